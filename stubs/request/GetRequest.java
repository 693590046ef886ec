// Stand-in for OkGo's GET request.
package request;

import base.BaseRequest;
import okhttp3.Request;

public class GetRequest<T> extends BaseRequest<T> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request build() {
        return new Request.Builder().url(url).tag(tag).get().build();
    }
}
