/*
 * Wires a view model into the base activity. onCreate builds it and observes its baseModel, each
 * posted reply lowers the loading count and closes the dialog at zero, and onDestroy dismisses a
 * dialog that is still showing.
 */
package mvvm;

import android.app.Dialog;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;

/**
 * A screen on a view model instead of a presenter. The screen counts its requests in loadingCount and shows
 * loadingDialog; a reply on the view model's baseModel ends one and, when it failed, is shown as BaseActivity
 * shows a failed request.
 */
public abstract class BaseVmActivity<T extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<T, BasePresenter> {
    public VM mViewModel;
    public int loadingCount;
    public Dialog loadingDialog;

    public abstract BaseViewModel createViewModel();

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; requests go through the view model.
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, so mViewModel is already set while the base setup runs.
        mViewModel = (VM) createViewModel();
        mViewModel.baseModel.observe(this, model -> {
            // With two requests counted, the first reply leaves 1 and the dialog stays; the second
            // reaches 0 and closes it. A reply with no counted request pushes the count below 0.
            if (--loadingCount <= 0 && loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (model != null && !"200".equals(model.code)) {
                onHttpResultFailure(null, model);
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
