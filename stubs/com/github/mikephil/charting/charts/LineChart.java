// Stand-in for MPAndroidChart's LineChart: draws its lines of (x, y) entries on a grid, with y labels
// on the left and a label under each x value, taken from the x axis' formatter when it has one.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

/**
 * A plain View with no touch, zoom, animation, legend, description or right-hand axis; the
 * library's chart is a ViewGroup, and it shows a legend, a description and a right axis by
 * default.
 */
public class LineChart extends View {
    private static final int Y_LABELS = 5;

    private final XAxis xAxis = new XAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
        gridPaint.setColor(Color.LTGRAY);
    }

    public void setData(LineData data) {
        this.data = data;
        // Redraws at once, where the library's setData leaves the redraw to a later invalidate()
        // call.
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Entry> all = new ArrayList<>();
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                all.addAll(set.getEntries());
            }
        }
        float density = getResources().getDisplayMetrics().density;
        if (all.isEmpty()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = -Float.MAX_VALUE;
        TreeSet<Float> xs = new TreeSet<>();
        for (Entry e : all) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
            xs.add(e.getX());
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        float left = getPaddingLeft() + 32 * density;
        float right = getWidth() - getPaddingRight() - 16 * density;
        float top = getPaddingTop() + 12 * density;
        float bottom = getHeight() - getPaddingBottom() - 20 * density;
        float xRange = xMax > xMin ? xMax - xMin : 1;

        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= Y_LABELS; i++) {
            float value = yMin + (yMax - yMin) * i / Y_LABELS;
            float y = bottom - (bottom - top) * i / Y_LABELS;
            canvas.drawLine(left, y, right, y, gridPaint);
            canvas.drawText(format(value), left - 4 * density, y + textPaint.getTextSize() / 3, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        // One label is drawn under the plot for each distinct x value; the library's x axis spaces
        // its labels at intervals and sits at the top by default.
        ValueFormatter formatter = xAxis.getValueFormatter();
        for (float x : xs) {
            float px = xMax > xMin ? left + (x - xMin) / xRange * (right - left) : (left + right) / 2;
            String label = formatter != null ? formatter.getFormattedValue(x) : format(x);
            canvas.drawText(label, px, bottom + 14 * density, textPaint);
        }
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = new ArrayList<>(set.getEntries());
            entries.sort(Comparator.comparingDouble(Entry::getX));
            Path path = new Path();
            linePaint.setColor(set.getColor());
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float px = xMax > xMin ? left + (e.getX() - xMin) / xRange * (right - left) : (left + right) / 2;
                float py = bottom - (e.getY() - yMin) / (yMax - yMin) * (bottom - top);
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
                linePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(px, py, 3 * density, linePaint);
            }
            linePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, linePaint);
        }
    }

    private static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.1f", value);
    }
}
