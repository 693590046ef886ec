/*
 * When run, reports a saved cache path to the presenter's CacheView. TextCachePresenter posts it
 * to the main thread, and the path is empty if writing failed.
 */
package exam.presenter;

public final class CacheResultRunnable implements Runnable {

    public final TextCachePresenter callback;
    public final String path;

    public CacheResultRunnable(TextCachePresenter callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public final void run() {
        callback.getView().onCacheSaved(path);
    }
}
