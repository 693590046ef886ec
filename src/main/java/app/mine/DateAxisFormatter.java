/*
 * Turns a chart axis value into the date of the list entry at that 1-based position, or an empty
 * string when no entry matches.
 */
package app.mine;

import com.norlaro.exam.bean.UserInfoBean;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public final class DateAxisFormatter extends ValueFormatter {
    public final List<UserInfoBean.LineChartData> items;

    public DateAxisFormatter(List<UserInfoBean.LineChartData> list) {
        this.items = list;
    }

    // Axis values are 1-based positions into the list.
    @Override
    public final String getFormattedValue(float value) {
        for (int index = 0; index < this.items.size(); index++) {
            // Exact float match: 2.0 gives items.get(1), while 2.5 or 0 give nothing.
            if (value == index + 1) {
                return this.items.get(index).date;
            }
        }
        return "";
    }
}
