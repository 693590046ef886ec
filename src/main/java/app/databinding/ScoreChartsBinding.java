/*
 * Abstract base that holds an answer chart, a score chart and a UserInfoBean field; subclasses
 * implement setUserInfo() to accept the bean.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.UserInfoBean;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ScoreChartsBinding extends ViewDataBinding  {

    public final LineChart answerChart;
    public final LineChart scoreChart;
    public UserInfoBean userInfo;

    public ScoreChartsBinding(final Object o, final View view, final LineChart answerChart, final LineChart scoreChart) {
        super(0, view, o);
        this.answerChart = answerChart;
        this.scoreChart = scoreChart;
    }

    public abstract void setUserInfo(UserInfoBean userInfo);
}
