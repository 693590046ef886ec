// Stand-in for MPAndroidChart's components.XAxis: how the x values under the chart are labelled.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis {
    private ValueFormatter valueFormatter;

    /**
     * This stub returns null until a formatter is set, unlike MPAndroidChart, which falls back to
     * a default axis formatter.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
