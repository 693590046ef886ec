/*
 * Receives the result of a resource load: the resource, or a failure.
 */
package app.request.options;

public interface ResourceCallback<R> {
    void onResourceReady(Object resource);
    void onLoadFailed();

}
