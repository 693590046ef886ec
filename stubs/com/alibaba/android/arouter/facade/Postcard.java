// Stand-in for ARouter's Postcard (arouter-api is an AAR): a route request, completed from the route table.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Has no withXxx setters, flags or timeout, unlike ARouter's Postcard.
 */
public final class Postcard extends RouteMeta {
    private final Bundle extras = new Bundle();
    private IProvider provider;
    private boolean greenChannel;

    public Postcard(String path, String group) {
        setPath(path);
        setGroup(group);
    }

    public Bundle getExtras() {
        return extras;
    }

    public IProvider getProvider() {
        return provider;
    }

    public Postcard setProvider(IProvider provider) {
        this.provider = provider;
        return this;
    }

    public boolean isGreenChannel() {
        return greenChannel;
    }

    public Postcard greenChannel() {
        greenChannel = true;
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this);
    }
}
