// Stand-in for OkGo's response model: what a call gave (the saved file) and OkHttp's response, when one came.
package com.lzy.okgo.model;

public class Response<T> {
    public final T file;
    public final okhttp3.Response rawResponse;

    public Response(T file, okhttp3.Response rawResponse) {
        this.file = file;
        this.rawResponse = rawResponse;
    }
}
