// Stand-in for OkGo's response model: what a call gave (the saved file) and OkHttp's response, when one came.
package model;

import okhttp3.Response;

public class HttpResult<T> {
    public final T file;
    public final Response rawResponse;

    public HttpResult(T file, Response rawResponse) {
        this.file = file;
        this.rawResponse = rawResponse;
    }
}
