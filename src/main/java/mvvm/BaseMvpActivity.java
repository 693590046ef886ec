package mvvm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.common.app.base.BaseModel;
import com.norlaro.exam.R;

import app.main.AppManager;
import app.main.SecurePrefs;
import app.route.RouterFacade;
import widget.ToastHelper;

/**
 * Base of the screens whose state lives in a view model (the presenter): binds the layout, runs the
 * init hooks in order, and shows a failed reply's message (code "202" ends the session).
 */
public abstract class BaseMvpActivity extends FragmentActivity implements View.OnClickListener {
    public ViewDataBinding binding;
    public BaseMvpPresenter presenter;
    private ToastHelper toast;

    public abstract BaseMvpPresenter createPresenter();

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initViewListener();

    public abstract void initNetRequest();

    public void getIntentData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.SingletonHolder.instance.pushActivity(this);
        toast = new ToastHelper(this);
        setContentView(getLayoutId());
        binding = DataBindingUtil.b(findViewById(android.R.id.content), 0, getLayoutId());
        presenter = createPresenter();
        presenter.baseModel.observe(this, new Observer<BaseModel>() {
            @Override
            public void onChanged(BaseModel model) {
                toast.show(model.msg);
                if ("202".equals(model.code)) {
                    SecurePrefs.SingletonHolder.instance.getPrefs().edit().remove("token").commit();
                    AppManager.SingletonHolder.instance.finishAllActivities();
                    RouterFacade.getInstance().build("/exam/login/EnterSelectActivity").navigation();
                }
            }
        });
        getIntentData();
        initView();
        initViewListener();
        initNetRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.SingletonHolder.instance.activityStack.remove(this);
    }

    public void initBaseTitle(boolean ifBack, String title) {
        ((TextView) findViewById(R.id.title_base_title)).setText(title);
        ImageView back = findViewById(R.id.title_base_back);
        back.setVisibility(ifBack ? View.VISIBLE : View.GONE);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_base_back) {
            onBackPressed();
        }
    }
}
