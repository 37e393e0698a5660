package unnamed;

// A job seen as a handle: disposing it cancels the job.
final class JobDisposableHandle implements DisposableHandle {
    private final Job job;

    JobDisposableHandle(Job job) {
        this.job = job;
    }

    @Override
    public void dispose() {
        this.job.cancel(null);
    }
}
