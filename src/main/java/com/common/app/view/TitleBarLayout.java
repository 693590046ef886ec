/*
 * Vertical container that places a title bar, built on first use, above its content.
 * Single-argument addView gives each content child full width and weight 1. setTitle inflates the
 * bar once, inserts it at index 0 and then shows it. setTitleBarBg needs setTitle to have run
 * first, because titleBarView is null until then.
 */
package com.common.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaro.exam.R;

public class TitleBarLayout extends LinearLayout {

    public Context context;

    public LinearLayout titleBarView = null;
    public TextView titleView = null;

    public TitleBarLayout(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public final void addView(View child) {
        super.addView(child, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, 1.0f));
    }

    public void setTitleBarBg(int colorBg) {
        titleBarView.setBackgroundColor(colorBg);
    }

    public void setTitle(String title) {
        if (titleBarView == null) {
            synchronized (TitleBarLayout.class) {
                if (titleBarView == null) {
                    titleBarView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.title_base, null, false);
                    titleView = titleBarView.findViewById(R.id.title_base_title);
                    // The two-argument addView skips the weighted override, so the bar gets
                    // LinearLayout's default vertical params: full width and wrapped height.
                    addView(titleBarView, 0);
                }
            }
        }
        titleBarView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setText("");
        }

    }
}
