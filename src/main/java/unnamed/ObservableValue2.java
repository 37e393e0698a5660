package unnamed;

import androidx.lifecycle.MutableLiveData;

public final class ObservableValue2<T> {
    private final MutableLiveData<T> liveData = new MutableLiveData<>();
    private T value;

    public ObservableValue2(T value) {
        this.value = value;
    }

    public final MutableLiveData<T> asLiveData() {
        return getLiveData();
    }

    public final MutableLiveData<T> getLiveData() {
        return this.liveData;
    }

    public final void setValue(T value) {
        this.value = value;
        this.liveData.setValue(value);
    }
}
