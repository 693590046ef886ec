/*
 * Sends parsed replies and errors through RxJava into an ApiObserver subclass that records each
 * callback as a string. It checks that code 200 hands the data to onSuccess and that another code
 * reaches onBusinessError with the server's message. It also checks that network errors become
 * code 100 business errors.
 */
package app.net.callback;

import static org.junit.Assert.assertEquals;

import com.common.app.base.BaseModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

public class ApiObserverTest {

    static final class Recorder extends ApiObserver<String> {
        final List<String> seen = new ArrayList<>();

        @Override
        public void onSuccess(String data) {
            seen.add("ok " + data);
        }

        @Override
        public void onBusinessError(BaseModel model) {
            seen.add(model.code + " " + model.msg);
        }

        @Override
        public void onComplete() {
            seen.add("done");
        }
    }

    private static BaseModel<String> parse(String json) {
        // The anonymous TypeToken subclass keeps the generic String argument, so Gson reads data
        // as a String.
        return new Gson().fromJson(json, new TypeToken<BaseModel<String>>() {}.getType());
    }

    @Test
    public void unwrapsRepliesAndNamesNetworkErrors() {
        Recorder replies = new Recorder();
        Observable.just(parse("{\"code\":\"200\",\"msg\":\"\",\"data\":\"paper\"}"),
                parse("{\"code\":\"202\",\"msg\":\"token expired\"}")).subscribe(replies);
        // done appears once, after both replies, because onComplete runs only when the source
        // ends.
        assertEquals(List.of("ok paper", "202 token expired", "done"), replies.seen);

        Recorder server = new Recorder();
        // An HTTP 500 and a refused connection each end their stream with onError, so neither list
        // records done.
        Observable.<BaseModel<String>>error(new HttpException(Response.error(500, ResponseBody.create(null, "")))).subscribe(server);
        Recorder offline = new Recorder();
        Observable.<BaseModel<String>>error(new ConnectException()).subscribe(offline);
        // Both errors map to code 100, each with a message of its own for its cause.
        assertEquals(List.of("100 服务器异常，稍后再试"), server.seen);
        assertEquals(List.of("100 连接错误，稍后再试"), offline.seen);
    }
}
