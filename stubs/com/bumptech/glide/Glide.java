// Stand-in for Glide: the entry points that hand out request managers.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class Glide {
    private static final RequestManagerRetriever RETRIEVER = new RequestManagerRetriever();

    public static RequestManager with(Context context) {
        // Glide hands back the same manager for one context; this makes a new one on every call.
        return new RequestManager(context);
    }

    public static RequestManagerRetriever getRetriever(Context context) {
        return RETRIEVER;
    }
}
