// Stand-in for Glide's manager.RequestManagerRetriever: a request manager for an activity.
package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {
    public RequestManager get(Activity activity) {
        // Glide keeps one manager per activity; this makes a new one on every call.
        return new RequestManager(activity);
    }
}
