// Stand-in for ARouter's interceptor service (arouter-api is an AAR): the app declares no interceptor, so every
// navigation goes on.
package com.alibaba.android.arouter.core;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.InterceptorService;

@Route(path = "/arouter/service/interceptor")
public class InterceptorServiceImpl implements InterceptorService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void doInterceptions(Postcard postcard, Callback callback) {
        // Continues at once on the calling thread, unlike ARouter, which runs interceptors on its
        // pool with a timeout.
        callback.onContinue(postcard);
    }
}
