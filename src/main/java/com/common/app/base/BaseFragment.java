/*
 * Fragment counterpart of BaseActivity. onCreate caches the host activity and attaches the
 * presenter. onCreateView inflates and binds the layout, then runs getIntentData, initView and
 * initViewListener. initNetRequest runs on every onResume. Toasts, progress and logout are
 * delegated to the host, so the fragment shares its request counter and loading dialog. onVisible
 * and onInvisible follow the user-visible hint.
 */
package com.common.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.main.AppManager;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment<T extends ViewDataBinding,P extends BasePresenter> extends Fragment implements BaseView, View.OnClickListener {

    public T mBinding;

    public P mPresenter;
    /**
     * Set by a cast in onCreate, so the host must be a BaseActivity or the cast throws
     * ClassCastException.
     */
    public BaseActivity mContext;
    private View view;

    /**
     * 布局文件ID
     *
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 初始化监听器
     */
    public abstract void initViewListener();
    /**
     * 初始化网络请求数据和界面
     */
    public abstract void initNetRequest();

    public void getIntentData(){}

    public void startActivity(Class<?> mClass){
        startActivity(mClass,null);
    }
    public void startActivity(Class<?> mClass, Bundle mBundle){
        AppManager.openActivity(mContext,mClass,mBundle );
    }

    /**
     * 绑定presenter
     **/
    public abstract P createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DataBindingUtil.inflate returns null for a layout without data binding; the fallback
        // inflates a plain view so the fragment still works with mBinding null.
        mBinding=(T) DataBindingUtil.inflate(inflater,getLayoutId(),container,false);
        view=mBinding==null? inflater.inflate(getLayoutId(), container, false):mBinding.getRoot();
        getIntentData();
        initView();
        initViewListener();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (BaseActivity) getActivity();
        mPresenter=createPresenter();
        if (mPresenter != null) mPresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so network loads repeat each time the fragment
        // returns.
        initNetRequest();
        if (!getUserVisibleHint()) {
            return;
        }
        onVisible();
    }

    @Deprecated
    public void onVisible() {
    }

    @Override
    @Deprecated
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // onInvisible also fires when the hint becomes true before the fragment is resumed.
        if (getUserVisibleHint() && isResumed()) {
            onVisible();
        } else {
            onInvisible();
        }
    }
    @Deprecated
    public void onInvisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter =null;
        }
    }


    @Override
    public void showToast(String text) {
        mContext.showToast(text);
    }

    @Override
    public void showProgress(String tips) {
        mContext.showProgress(tips);
    }

    @Override
    public void closeProgress() {
        mContext.closeProgress();
    }

    @Override
    public void onHttpResultSuccess(String url, Object result) {

    }

    @Override
    public void onHttpResultFailure(String url, BaseModel baseModel) {
        if(baseModel!=null){
            showToast(baseModel.msg);
            if("202".equals(baseModel.code)){
                mContext.logout();
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            onClick(v.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Empty by default; unlike the activity, there is no title bar dispatch here.
     */
    public void onClick(int viewId) {
    }
}
