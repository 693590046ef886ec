// Stands in for androidx.arch.core's ArchTaskExecutor: the shared executor whose main-thread part the app posts to.
package androidx.arch.core.executor;

/**
 * No task-posting methods here, unlike the library's class.
 */
public final class ArchTaskExecutor {
    private static final ArchTaskExecutor INSTANCE = new ArchTaskExecutor();

    public final DefaultTaskExecutor mainThread = new DefaultTaskExecutor();

    public static ArchTaskExecutor getInstance() {
        return INSTANCE;
    }
}
