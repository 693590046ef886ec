/*
 * Runs ContentPresenter requests against TestBackend with a View stub that records the last key,
 * result or failure. The stub counts progress shows minus closes. Callbacks arrive asynchronously,
 * so each test waits with TestBackend.await before checking the parsed type. A final progress of 0
 * means every showProgress was matched by a closeProgress.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.TestBackend;
import com.norlaro.exam.bean.CommonBean;
import com.norlaro.exam.bean.TextBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

import app.exam.home.ContentPresenter;
import http.HttpResultCallback;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    static final class View implements BaseView {
        String key;
        Object result;
        BaseModel failure;
        int progress;

        @Override public void showToast(String text) { }
        @Override public void showProgress(String tips) { progress++; }
        @Override public void closeProgress() { progress--; }
        @Override public void onHttpResultSuccess(String urlAPI, Object o) { key = urlAPI; result = o; }
        @Override public void onHttpResultFailure(String urlAPI, BaseModel baseModel) { key = urlAPI; failure = baseModel; }
    }

    private final View view = new View();
    private ContentPresenter presenter;

    @Before
    public void setUp() {
        TestBackend.baseUrl();
        presenter = new ContentPresenter(view);
        presenter.attachView(view);
    }

    @Test
    public void requestHelperHandsTheParsedListOn() throws Exception {
        // Logs in first, because the third test shows this endpoint answers 202 without a login.
        TestBackend.login("13800000001", "enterprise", "1");
        presenter.loadIndexContent("law", "");
        TestBackend.await(() -> view.result != null || view.failure != null);
        // The view learns which request answered through this key.
        assertEquals("index_content", view.key);
        List<?> laws = (List<?>) view.result;
        assertFalse(laws.isEmpty());
        // The result arrives as a list of already parsed CommonBean objects.
        assertTrue(((CommonBean) laws.get(0)).title.length() > 0);
        assertEquals(0, view.progress);
    }

    @Test
    public void apiServiceHandsTheParsedObjectOn() throws Exception {
        presenter.loadUserText("1");
        TestBackend.await(() -> view.result != null || view.failure != null);
        assertEquals("get_user_text", view.key);
        // Here the result is a single parsed TextBean rather than a list.
        assertNotNull(((TextBean) view.result).about_us);
    }

    @Test
    public void aMissingTokenAndARefusedConnectionReachOnFailure() throws Exception {
        // No login happens in this test, so the backend answers with business code 202, which
        // reaches the view as a failure.
        presenter.loadIndexContent("law", "");
        TestBackend.await(() -> view.failure != null);
        assertEquals("202", view.failure.code);

        final BaseModel[] refused = new BaseModel[1];
        // Nothing is expected to listen on port 1 of localhost, so the connection is refused and
        // the callback receives code 100.
        RequestHelper.getRequest("http://127.0.0.1:1/banner_list", new HashMap(),
                new HttpResultCallback<CommonBean>(view, CommonBean.class, 0) {
                    // Overriding onFailure captures the model here instead of passing it to the
                    // view.
                    @Override
                    public void onFailure(BaseModel model) {
                        refused[0] = model;
                    }
                });
        TestBackend.await(() -> refused[0] != null);
        assertEquals("100", refused[0].code);
        // Progress still balances when requests fail.
        assertEquals(0, view.progress);
    }
}
