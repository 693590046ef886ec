/*
 * Opens the answer detail screen for a tapped answer-sheet item of the exam result activity. It
 * passes that answer's id under "extra_id" and the activity's exam id under "class_id".
 */
package exam.fragment;

import android.os.Bundle;

import com.norlaro.exam.activity.exam.AnswerDetailActivity;
import com.norlaro.exam.activity.exam.ExamResultActivity;

import listener.AnswerSheetSelectListener;
import config.AppBuildConfig;

public final class AnswerClickListener implements AnswerSheetSelectListener {

    public final ExamResultActivity activity;

    public AnswerClickListener(ExamResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int type, int position) {
        if (AppBuildConfig.isFastClick()) return;
        Bundle bundle = new Bundle();
        // The position indexes the activity's answer list, and the type argument is unused.
        bundle.putString("extra_id", activity.result.answer.get(position).id);
        // The class id is the hosting activity's exam id, so every item sends the same value and
        // only the answer id varies.
        bundle.putString("class_id", activity.examId);
        activity.startActivity(AnswerDetailActivity.class, bundle);
    }
}
