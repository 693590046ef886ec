/*
 * getIntentData reads the user id from the arguments, and initNetRequest asks EnterprisePresenter
 * to load that user. onHttpResultSuccess puts the reply into the binding and draws each chart
 * whose month data came back. Both charts go through showChart and differ only in data, label,
 * colour and axis formatter. The fragment keeps no state besides userId.
 */
package app.mine;

import android.graphics.Color;

import com.common.app.base.BaseFragment;
import com.common.app.base.BasePresenter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.UserInfoBean;

import app.databinding.ScoreChartsBinding;
import presenter.EnterprisePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Score page: the user's score, ranks, and two charts over the months, scores (month_user) and
 * exams taken (exam_month). Loads the user given by "extra_id", or the logged-in user.
 */
public class PersonalScoreFragment extends BaseFragment<ScoreChartsBinding, EnterprisePresenter> {
    public String userId;

    @Override
    public final EnterprisePresenter createPresenter() {
        return new EnterprisePresenter(this);
    }

    @Override
    public final void getIntentData() {
        if (getArguments() != null) {
            // userId stays null when the fragment has no arguments.
            userId = getArguments().getString("extra_id");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fm_score_info;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initViewListener() {
    }

    @Override
    public final void initNetRequest() {
        mPresenter.loadUserInfo(userId);
    }

    @Override
    public final void onHttpResultSuccess(String url, Object obj) {
        // Every success is read as a UserInfoBean, whatever the url.
        UserInfoBean userInfo = (UserInfoBean) obj;
        mBinding.setUserInfo(userInfo);
        // A missing month list leaves its chart without data.
        if (userInfo.month_user != null) {
            showChart(mBinding.scoreChart, userInfo.month_user.data, "成绩", Color.rgb(64, 140, 255),
                    new DateAxisFormatter(userInfo.month_user.data));
        }
        if (userInfo.exam_month != null) {
            showChart(mBinding.answerChart, userInfo.exam_month.data, "答题", Color.rgb(255, 140, 0),
                    new LabelAxisFormatter(userInfo.exam_month.data));
        }
    }

    /** One point per item at x = 1..n, so the axis formatter labels each with its date. */
    private static void showChart(LineChart chart, List<UserInfoBean.LineChartData> items, String label, int color,
                                  ValueFormatter formatter) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; items != null && i < items.size(); i++) {
            // total is text and must parse as a float: totals "80" and "92" give the points (1,
            // 80) and (2, 92). A null list gives an empty data set.
            entries.add(new Entry(i + 1, Float.parseFloat(items.get(i).total)));
        }
        LineDataSet dataSet = new LineDataSet(entries, label);
        dataSet.setColor(color);
        chart.getXAxis().setValueFormatter(formatter);
        chart.setData(new LineData(dataSet));
    }
}
