// Stand-in for ARouter's InterceptorService (arouter-api is an AAR): runs the interceptors before a navigation.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

public interface InterceptorService extends IProvider {
    /**
     * ARouter declares this as the separate InterceptorCallback interface.
     */
    interface Callback {
        void onContinue(Postcard postcard);

        void onInterrupt(Throwable exception);
    }

    void doInterceptions(Postcard postcard, Callback callback);
}
