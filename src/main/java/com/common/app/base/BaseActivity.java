/*
 * Base screen for data-bound activities in a presenter/view setup. onCreate registers the activity
 * with AppManager, tints the status bar, then inflates and binds the layout. It creates and
 * attaches the presenter, then runs getIntentData, initView, initViewListener and initNetRequest
 * in that order. onDestroy clears the handler, drops the activity from the stack and detaches the
 * presenter. A counter shared by showProgress and closeProgress keeps one loading dialog on screen
 * while requests overlap, and the title bar helpers route back and right clicks through onClick by
 * view ID.
 */
package com.common.app.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.main.AppManager;
import app.main.SecurePrefs;
import app.main.StatusBarUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlaro.exam.R;

import compat.ColorCompat;

import logging.AppLogger;

import widget.LoadingDialog;
import widget.ToastHelper;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public abstract class BaseActivity<T extends ViewDataBinding,P extends BasePresenter> extends FragmentActivity implements BaseView, View.OnClickListener {
	public P mPresenter;
	public T mBinding;
	private ToastHelper mToast;
	/**
	 * The handler holds the activity only weakly, and onDestroy removes its pending messages, so
	 * queued messages do not keep a destroyed screen alive.
	 */
	public Handler mHandler=new MsgHandler(this);
	public int runningRequestCount = 0;//正在执行的网路请求数

	/**
	 * Passes msg.what and msg.obj to onReceiveMessage, skips the message once the activity has
	 * been collected, and prints any exception instead of letting it escape.
	 */
	public static class MsgHandler extends Handler {
		public WeakReference<BaseActivity> mActivity;

		public MsgHandler(BaseActivity activity) {
			mActivity = new WeakReference(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			try {
				BaseActivity activity = mActivity.get();
				if (activity != null) {
					activity.onReceiveMessage(msg.what, msg.obj);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 收到消息
	 * @param msgWhat
	 */
	public void onReceiveMessage(int msgWhat, Object obj){

	}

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
		AppManager.openActivity(this,mClass,mBundle );
	}

	/**
	 * 绑定presenter
	 **/
	public abstract P createPresenter();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.SingletonHolder.instance.pushActivity(this);
		StatusBarUtil.setStatusBarColor(this,ColorCompat.getColor(this,R.color.color_blue));
		StatusBarUtil.setStatusBarDarkMode(this,false);
		// A zero layout ID skips setContentView, so mBinding stays null and initBaseTitle's
		// lookups fail inside its catch.
		if(getLayoutId()!=0){
			int layoutResID = getLayoutId();
			setContentView(layoutResID);
			ViewGroup contentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
			ViewGroup rootView=contentView;
			// bindToAddedViews binds the views that setContentView put under android.R.id.content,
			// starting at child 0, through the generated mapper for this layout ID.
			mBinding= (T) DataBindingUtil.bindToAddedViews(rootView,0,layoutResID);
		}
		// If creating or attaching the presenter throws, the error is only printed and setup
		// continues with mPresenter possibly null.
		try{
			mToast=new ToastHelper(this);
			mPresenter=createPresenter();
			if (mPresenter != null) mPresenter.attachView(this);
		}catch(Exception e){
			e.printStackTrace();
		}
		// getIntentData runs first so that initView can use the extras; an exception in any step
		// skips the steps after it.
		try {
			getIntentData();
			initView();
			initViewListener();
			initNetRequest();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try{
			mHandler.removeCallbacksAndMessages(null);
			// closeProgress skips a finishing screen, so a dialog still showing goes with it here.
			if(loadingDialog!=null&&loadingDialog.isShowing()) loadingDialog.dismiss();
			// The activity is removed from AppManager's stack here, mirroring the push in
			// onCreate.
			AppManager.SingletonHolder.instance.activityStack.remove(this);
			this.finish();
			if (mPresenter != null) {
				mPresenter.detachView();
				mPresenter =null;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void showToast(String text) {
		mToast.show(text);
	}

	private LoadingDialog loadingDialog;

	public void showProgress(String tips) {
		try{
			// Every call is counted, but a dialog is only built when none is showing. For example,
			// two calls followed by one closeProgress leave the count at 1, so the dialog stays
			// up.
			runningRequestCount++;
			if(!this.isFinishing()&&(loadingDialog==null||!loadingDialog.isShowing())){
				View mview;
				LoadingDialog dialog;
				// An empty or null tip falls back to the default loading text.
				if (TextUtils.isEmpty(tips)){
					tips="加载中...";
				}
				mview = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
				dialog= new LoadingDialog(this);
				TextView textView=mview.findViewById(R.id.tipTextView);
				textView.setText(tips);
				dialog.setContentView(mview);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				loadingDialog=dialog;
				loadingDialog.show();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void closeProgress() {
		try{
			runningRequestCount--;
			// The dialog stays while a request remains after decrementing.
			if(runningRequestCount>0) return;
			if (this.isFinishing()) return;
			if(loadingDialog!=null&&loadingDialog.isShowing()) loadingDialog.dismiss();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onHttpResultSuccess(String url, Object result) {

	}

	@Override
	public void onHttpResultFailure(String url, BaseModel baseModel) {
		if(baseModel!=null){
			showToast(baseModel.msg);
			// A failure code of "202" shows the server message and then logs the user out.
			if("202".equals(baseModel.code)){
				logout();
			}
		}
	}

	/**
	 * Removes the stored token with a synchronous commit, finishes every tracked activity and
	 * routes to the login selection screen.
	 */
	public void logout(){
		SecurePrefs.SingletonHolder.instance.getPrefs().edit().remove("token").commit();
		AppManager.SingletonHolder.instance.finishAllActivities();
		ARouter.getInstance().build("/exam/login/EnterSelectActivity").navigation();
	}
	public void initBaseTitle(String strCenter) {
		initBaseTitle(true, strCenter);
	}

	public void initBaseTitle(Boolean ifFinish, String strCenter) {
		initBaseTitle(ifFinish, strCenter, "");
	}

	public void initBaseTitle(Boolean ifFinish, String strCenter, String strRight) {
		initBaseTitle(ifFinish, strCenter, strRight, 0);
	}

	/**
	 * The shorter overloads default to a visible back button, no right text and a colorRight of 0,
	 * which keeps the layout's own colour.
	 */
	public void initBaseTitle(Boolean ifBack, String strCenter, String strRight, int colorRight) {
		try {
			// The layout must include the title_base views; a missing view throws, is logged, and
			// leaves the later parts of the title unset.
			TextView tTitle = mBinding.getRoot().findViewById(R.id.title_base_title);
			tTitle.setText(strCenter);

			// With empty right text, the right view keeps its layout text and gets no click
			// listener.
			if (!TextUtils.isEmpty(strRight)) {
				TextView tTitleRight = mBinding.getRoot().findViewById(R.id.title_base_right);
				tTitleRight.setText(strRight);
				if (colorRight != 0)
					tTitleRight.setTextColor(ColorCompat.getColor(this, colorRight));
				tTitleRight.setOnClickListener(this);
			}

			ImageView iv = mBinding.getRoot().findViewById(R.id.title_base_back);
			if (ifBack) {
				iv.setVisibility(View.VISIBLE);
				iv.setOnClickListener(this);
			} else {
				iv.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.log("标题栏设置异常");
		}
	}

	@Override
	public void onClick(View v) {
		try {
			// Exceptions thrown by subclass click handlers are printed here rather than crashing
			// the app.
			onClick(v.getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * A subclass that overrides this loses the title back and right handling unless it calls
	 * super.
	 */
	public void onClick(int viewId) {
		if (viewId == R.id.title_base_back) {
			doTitleLeftListener();
		} else if (viewId == R.id.title_base_right) {
			doTitleRightListener();
		}
	}

	/**
	 * 标题栏返回按钮点击事件
	 */
	public void doTitleLeftListener() {
		onBackPressed();
	}

	/**
	 * 标题栏右边点击事件
	 */
	public void doTitleRightListener() {
	}
}
