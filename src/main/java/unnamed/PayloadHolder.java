package unnamed;

public class PayloadHolder {
    final p6 value;

    public PayloadHolder(p6 value) {
        this.value = value;
    }

    public p6 getValue() {
        return value;
    }
}
