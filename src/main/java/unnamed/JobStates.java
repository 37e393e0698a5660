package unnamed;

// kotlinx JobSupportKt under the name JobStates: unboxState unboxes a job's state to its value.
public final class JobStates {
    private JobStates() {
    }

    public static Object unboxState(Object state) {
        return StateSymbols.unwrapNullable(state);
    }
}
