/*
 * Plays the training video of an exam item passed in the intent and, when that item belongs to a
 * class, offers a button that moves on to its questions. getIntentData is the only place examBean
 * is set, and initView and the submit click both read it. The player is driven through Jzvd's
 * static methods, so the pause, resume, back and destroy overrides forward each lifecycle step to
 * whichever video is current.
 */
package com.norlaro.exam.activity.exam;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.Jzvd;

import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.ExamBean;
import com.norlaro.exam.widget.customjzvd.MyJzvdStd;

import compat.ColorCompat;

import app.databinding.VideoBinding;

import logging.AppLogger;

import train.TrainExamPresenter;

import app.main.StatusBarUtil;

/**
 * 培训考试
 */
public class ExamTrainActivity extends BaseActivity {

    public ExamBean examBean;
    public static final int DEFAULT_TYPE = 0;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_train_exam;
    }

    @Override
    public final void initView() {
        initBaseTitle("培训考试");
        StatusBarUtil.setStatusBarColor(this, ColorCompat.getColor(this, R.color.color_white));
        StatusBarUtil.setStatusBarDarkMode(this, true);
        // With no bean in the intent, the title and status bar are still set, but no video loads
        // and the submit button keeps its layout default.
        if (examBean == null) return;
        ((VideoBinding) mBinding).duration.setText(examBean.name);
        ((VideoBinding) mBinding).jzVideo.setUp(examBean.video, "", 0);
        // The poster image is loaded from the video URL itself; no separate cover image is used.
        com.bumptech.glide.Glide.getRetriever(this).get(this).load(examBean.video).into(((VideoBinding) mBinding).jzVideo.posterImageView);
        ((VideoBinding) mBinding).jzVideo.startVideoAfterPreloading();
        AppLogger.log("videoPlayer  url: " + examBean.video);
        // An empty or null class_id hides the button, because the question screen is opened with
        // that id.
        if (TextUtils.isEmpty(examBean.class_id)) {
            ((VideoBinding) mBinding).btnSubmit.setVisibility(View.GONE);
        } else {
            ((VideoBinding) mBinding).btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void initViewListener() {
        // Progress saving is turned off so the video is not resumed from a stored position, and
        // the progress bar below is disabled so the learner cannot seek.
        Jzvd.SAVE_PROGRESS = false;
        ((VideoBinding) mBinding).jzVideo.setOnAutoCompletionListener(new MyJzvdStd.OnAutoCompletionListener() {
        });

        ((VideoBinding) mBinding).jzVideo.progressBar.setEnabled(false);
        ((VideoBinding) mBinding).btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("extra_id", examBean.class_id);
                // The question screen receives the class id together with type 1.
                bundle.putInt("extra_type", 1);
                startActivity(ExamQuestionActivity.class, bundle);
                // Closing this screen means back from the questions does not return to the video.
                ExamTrainActivity.this.finish();
            }
        });
    }

    @Override
    public final void initNetRequest() {

    }

    @Override
    public final void getIntentData() {
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            examBean = (ExamBean) extra.getSerializable("extra_bean");
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        return new TrainExamPresenter(this);
    }


    @Override
    public final void onBackPressed() {
        try {
            // backPress returns true when the player consumed the key itself, for example by
            // leaving fullscreen, and then the activity stays open.
            if (Jzvd.backPress()) {
                return;
            }
        } catch (Exception e) {
            // A failure inside the player is only printed, so back still reaches the default
            // handling below.
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releasing every video after the base teardown stops playback once the screen is gone.
        Jzvd.releaseAllVideos();
    }
}
