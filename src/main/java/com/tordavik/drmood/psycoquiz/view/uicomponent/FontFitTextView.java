package com.tordavik.drmood.psycoquiz.view.uicomponent;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView which automatically calculates the optimal text size
 * to fill its parent.
 */
public class FontFitTextView extends TextView {

    private Paint mTestPaint;

    public FontFitTextView(Context context) {
        super(context);
        initialise();
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise();
    }

    private void initialise() {
        mTestPaint = new Paint();
        mTestPaint.set(this.getPaint());
    }

    /*
     * Binary search for the largest text size between 20 and 70 px whose
     * wrapped height fits into targetHeight.
     */
    private void refitText(String text, int targetHeight, int targetWidth) {
        // With no width yet, nothing can be broken into lines, so fitting is skipped and the
        // current size stays.
        if (targetWidth <= 0) {
            return;
        }
        float hi = 70;
        float low = 20;
        // Halves the 20 to 70 px range until the bounds are within 0.5 px. The first try is 45.
        // low always holds a size that fit, or 20 if none did.
        while ((hi - low) > 0.5f) {
            float size = (hi + low) / 2;
            int height = getHeightOfMultiLineText(text, size, targetWidth);
            if (height > targetHeight) {
                hi = size; // too big
            } else {
                low = size;
            }
        }
        // Use low, our stable lower value
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
    }

    /**
     * Counts wrapped lines, cutting each fitted run at its last space, then estimates the height
     * from the bounds of "Yy" plus 25% spacing per line. Example: 3 lines at 40 px give 3*40 +
     * 3*40*0.25 = 150.
     */
    public int getHeightOfMultiLineText(String text, Float size, int targetWidth) {
        mTestPaint.set(this.getPaint());
        mTestPaint.setTextSize(size);
        int index = 0;
        int lineCount = 0;
        while (index < text.length()) {
            int addRead = mTestPaint.breakText(text, index, text.length(), true, targetWidth, null);
            int lastSpace = text.substring(index, index + addRead).lastIndexOf(' ');
            if (lastSpace > 0) {
                addRead = lastSpace;
            }
            // A line takes at least one character, even when none fits the width.
            index += Math.max(addRead, 1);
            lineCount++;
        }
        // Use the bounds height of "Yy" as the per-line height and assume 25% line spacing
        Rect tempRect = new Rect();
        mTestPaint.getTextBounds("Yy", 0, 2, tempRect);
        return (int) Math.floor(lineCount * tempRect.height() + (Math.max(0, lineCount) * tempRect.height() * 0.25));
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        // 350 px of the parent's height is held back from the height the text is fitted to.
        refitText(this.getText().toString(), parentHeight - 350, parentWidth);
        this.setMeasuredDimension(parentWidth, parentHeight);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        refitText(text.toString(), this.getHeight(), this.getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            refitText(this.getText().toString(), h, w);
        }
    }
}
