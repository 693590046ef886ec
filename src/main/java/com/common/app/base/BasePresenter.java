/*
 * Base presenter that holds its view only through a weak reference. attachView must run before
 * getView returns anything, and detachView clears the link. getView returns null when the
 * presenter is detached or the view has been collected, and isViewAttached checks both cases.
 */
package com.common.app.base;

import app.network.RequestHelper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends BaseView> {
    public Reference<V> mViewRef;
    public RequestHelper requestManager=RequestHelper.SingletonHolder.instance;

    /**
     * The constructor ignores its argument; the view is linked only through attachView, which the
     * base activity and fragment call.
     */
    public BasePresenter(V view) {}

    /**
     * activity与presenter建立链接
     **/
    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }
    /**
     * 解除引用
     **/
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }
    public V getView() {
        if(mViewRef!=null){
            return mViewRef.get();
        }
        return null;
    }
    /**
     * 判断是否与View建立连接
     **/
    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }
}
