/*
 * Labels a chart axis with list dates by position: value n shows the date field of entry n-1, the
 * same mapping as DateAxisFormatter.
 */
package app.mine;

import com.norlaro.exam.bean.UserInfoBean;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public final class LabelAxisFormatter extends ValueFormatter {
    public final List<UserInfoBean.LineChartData> items;

    public LabelAxisFormatter(List<UserInfoBean.LineChartData> list) {
        this.items = list;
    }

    // Axis values are 1-based positions into the list.
    @Override
    public final String getFormattedValue(float value) {
        for (int index = 0; index < this.items.size(); index++) {
            // Values outside 1..size, or values that are not whole numbers, match nothing and fall
            // through to an empty string.
            if (value == index + 1) {
                return this.items.get(index).date;
            }
        }
        return "";
    }
}
