package unnamed;

import androidx.lifecycle.MutableLiveData;

/** Hands reward-amount effects to whoever shows them. */
public final class PlaybackEvents {
    public static final PlaybackEvents instance = new PlaybackEvents();
    private final MutableLiveData<PlaybackEvent> events = new MutableLiveData<>();

    private PlaybackEvents() {
    }

    public final void emit(PlaybackEvent event) {
        this.events.postValue(event);
    }
}
