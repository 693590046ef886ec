// Stands in for androidx.arch.core's ArchTaskExecutor: the shared executor whose main-thread part the app posts to.
package executor;

public final class AppExecutors {
    private static final AppExecutors INSTANCE = new AppExecutors();

    public final MainThreadExecutor mainThread = new MainThreadExecutor();

    public static AppExecutors getInstance() {
        return INSTANCE;
    }
}
