/*
 * Click handler that opens the notice list screen from the held exam fragment, ignoring which view
 * was clicked.
 */
package exam.fragment;

import android.view.View;

import com.norlaro.exam.activity.home.NoticeListAc;

/**
 * Description: 跳转通知列表
 */
public final class NoticeClickListener implements View.OnClickListener {
    public final ExamFragment fragment;


    public NoticeClickListener(ExamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(NoticeListAc.class);
    }

}
