// Stand-in for the MPAndroidChart class com.github.mikephil.charting.charts.PieChart, written for
// this project because the library is not available here. Draws the data set's entries as slices
// proportional to their values, starting at the rotation angle, each in its colour with the slice
// space (in degrees) as a gap; with the hole enabled the slices are ring segments and the hole is
// filled with the hole colour, so a transparent hole colour leaves the centre see-through. Value
// labels (and x labels when slice text is on) are drawn at the middle of each slice. animateY
// grows the slices with an eased phase. There is no touch handling, highlighting, legend,
// description or transparent circle: those setters only accept their arguments.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

public class PieChart extends View {

    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private PieData data;
    private boolean usePercentValues;
    private boolean drawHoleEnabled = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float rotationAngle = 270f;
    private boolean drawSliceText = true;
    private float phase = 1f;
    private ValueAnimator animator;

    public PieChart(Context context) {
        super(context);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** When true, value labels show each entry's percent of the total instead of its value. */
    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    /** Accepted for compatibility; no description is drawn. */
    public void setDescription(String description) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHoleEnabled = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    /** Hole radius in percent of the chart radius. */
    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    /** Accepted for compatibility; no transparent circle is drawn. */
    public void setTransparentCircleRadius(float percent) {
    }

    /** Angle in degrees, clockwise from 3 o'clock, where the first slice starts. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    /** Accepted for compatibility; the chart never rotates by touch. */
    public void setRotationEnabled(boolean enabled) {
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** The data last set, or null. */
    public PieData getData() {
        return data;
    }

    /** Whether each slice's x label is drawn under its value label. */
    public void setDrawSliceText(boolean enabled) {
        this.drawSliceText = enabled;
    }

    /** Accepted for compatibility; slices are never highlighted. */
    public void highlightValues(Entry[] highlights) {
    }

    /** Animates the drawn share of each slice from 0 to 1 over durationMillis with the easing. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        if (animator != null) {
            animator.cancel();
        }
        phase = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        List<Entry> entries = dataSet.getEntries();
        float total = 0f;
        for (Entry entry : entries) {
            total += entry.getVal();
        }
        if (total <= 0f) {
            return;
        }

        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = Math.min(width, height) / 2f;
        float inner = drawHoleEnabled ? radius * holeRadius / 100f : 0f;

        // With the hole, slices are thick arcs covering only the ring between inner and radius.
        float arcRadius = drawHoleEnabled ? (radius + inner) / 2f : radius;
        oval.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        slicePaint.setStyle(drawHoleEnabled ? Paint.Style.STROKE : Paint.Style.FILL);
        slicePaint.setStrokeWidth(radius - inner);

        List<Integer> colors = dataSet.getColors();
        float space = dataSet.getSliceSpace();
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getVal() / total * 360f * phase;
            if (sweep - space > 0f) {
                slicePaint.setColor(colors.get(i % colors.size()));
                canvas.drawArc(oval, angle + space / 2f, sweep - space, !drawHoleEnabled, slicePaint);
            }
            angle += sweep;
        }

        if (drawHoleEnabled) {
            holePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, inner, holePaint);
        }

        valuePaint.setColor(data.getValueTextColor());
        valuePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                data.getValueTextSize(), getResources().getDisplayMetrics()));
        float lineHeight = valuePaint.descent() - valuePaint.ascent();
        float centring = -(valuePaint.ascent() + valuePaint.descent()) / 2f;
        float labelRadius = (radius + inner) / 2f;
        PercentFormatter formatter = data.getValueFormatter();
        angle = rotationAngle;
        for (Entry entry : entries) {
            float sweep = entry.getVal() / total * 360f * phase;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) Math.cos(middle) * labelRadius;
            float y = cy + (float) Math.sin(middle) * labelRadius + centring;
            float value = usePercentValues ? entry.getVal() / total * 100f : entry.getVal();
            String text = formatter != null ? formatter.getFormattedValue(value) : String.format("%.1f", value);
            if (drawSliceText) {
                canvas.drawText(text, x, y - lineHeight / 2f, valuePaint);
                canvas.drawText(data.getXVals().get(entry.getXIndex()), x, y + lineHeight / 2f, valuePaint);
            } else {
                canvas.drawText(text, x, y, valuePaint);
            }
            angle += sweep;
        }
    }
}
