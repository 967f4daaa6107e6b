package com.tordavik.drmood.psycoquiz.view.uicomponent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.tordavik.drmood.psycoquiz.R;

/**
 * Circular progress ring drawn around the origin after translating to the ring center. Progress 0
 * to 1 maps to 0 to 360 degrees, starting at the top (270 in drawArc).
 */
public class Hourglass  extends View {

    /**
     * Keys used to save the state of the Hourglass
     */
    private static final String INSTANCE_STATE_SAVEDSTATE = "saved_state";

    private static final String INSTANCE_STATE_PROGRESS = "progress";
    private static final String INSTANCE_STATE_MARKER_PROGRESS = "marker_progress";
    private static final String INSTANCE_STATE_PROGRESS_COLOR = "progress_color";
    private static final String INSTANCE_STATE_PROGRESS_BACKGROUND_COLOR = "progress_background_color";
    private static final String INSTANCE_STATE_CENTER_BACKGROUND_COLOR = "center_background_color";
    private static final String INSTANCE_STATE_CENTER_BACKGROUND_VISIBLE = "center_background_visible";
    private static final String INSTANCE_STATE_THUMB_VISIBLE = "thumb_visible";
    private static final String INSTANCE_STATE_MARKER_VISIBLE = "marker_visible";
    private static final String INSTANCE_STATE_OVERDRAW = "overdraw";

    private static final String TAG = Hourglass.class.getSimpleName();
    private final RectF mCircleBounds = new RectF();
    private final RectF mCenterCircleBounds = new RectF();
    private final RectF mSquareRect = new RectF();
    private Paint mBackgroundColorPaint = new Paint();
    private int mCenterBackgroundColor;
    private Paint mCenterBackgroundColorPaint = new Paint();
    private int mCircleStrokeWidth = 10;
    private int mGravity = Gravity.CENTER;
    private int mHorizontalInset = 0;
    private int mProgressColor;
    private Paint mProgressColorPaint;
    private int mProgressBackgroundColor;
    /**
     * While true, setProgress skips invalidate. The update methods invalidate regardless.
     */
    private boolean mIsInitializing = true;
    private boolean mIsCenterBackgroundEnabled;
    private boolean mIsMarkerEnabled = false;
    private boolean mIsThumbEnabled = true;
    private float mMarkerProgress = 0.0f;
    private Paint mMarkerColorPaint;
    /**
     * Set when progress exceeds 1. The whole ring is then drawn in the progress color and the
     * background arc is skipped.
     */
    private boolean mOverdraw = false;
    private float mProgress = 0.30f;
    private float mRadius;
    private Paint mThumbColorPaint = new Paint();
    private int mThumbRadius = 20;
    private float mThumbPosX;
    private float mThumbPosY;
    private float mTranslationOffsetX;
    private float mTranslationOffsetY;
    private String mText;
    private int mVerticalInset = 0;

    public Hourglass(Context context) {
        this(context, null);
    }

    public Hourglass(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hourglassStyle);
    }

    public Hourglass(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.Hourglass, defStyle, 0);

        if (a != null) {
            try {
                setProgressColor(a.getColor(R.styleable.Hourglass_hourglass_progress_color, 0xFF00FFFF));
                setProgressBackgroundColor(a.getColor(R.styleable.Hourglass_hourglass_progress_background_color, 0xFF00FF00));
                setCenterBackgroundColor(a.getColor(R.styleable.Hourglass_hourglass_center_background, Color.WHITE));
                setCenterBackgroundEnabled(a.getBoolean(R.styleable.Hourglass_hourglass_center_background_visible, false));
                setProgress(a.getFloat(R.styleable.Hourglass_hourglass_progress, 0.0f));
                setMarkerProgress(a.getFloat(R.styleable.Hourglass_hourglass_marker_progress, 0.0f));
                setWheelSize((int) a.getDimension(R.styleable.Hourglass_hourglass_stroke_width, 10));
                setThumbEnabled(a.getBoolean(R.styleable.Hourglass_hourglass_thumb_visible, true));
                // Must come after setMarkerProgress, which forces the marker on.
                setMarkerEnabled(a.getBoolean(R.styleable.Hourglass_hourglass_marker_visible, true));
                mGravity = a.getInt(R.styleable.Hourglass_android_gravity, Gravity.CENTER);
            } finally {
                a.recycle();
            }
        }
        // mThumbRadius is derived only here, from the stroke width (10 gives 20). Later
        // setWheelSize calls do not change it.
        mThumbRadius = 2 * mCircleStrokeWidth;

        updateBackgroundColor();
        updateMarkerColor();
        updateProgressColor();
        // From here on, progress changes trigger a redraw.
        mIsInitializing = false;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // All drawing below uses the ring center as origin. onMeasure computes it, including the
        // gravity insets.
        canvas.translate(mTranslationOffsetX, mTranslationOffsetY);
        float currentRotation = getCurrentRotation();
        /**
         * Draw the one main circle of the clock
         */
        // Draw the center background first.
        if (mIsCenterBackgroundEnabled) {
            canvas.drawArc(mCenterCircleBounds, 270, 360, false, mCenterBackgroundColorPaint);
        }

        /**
         *  Draw background hourglass line
         */
        if (!mOverdraw) {
            // The negative sweep covers the unfilled part, going the other way from the top.
            // Example: progress 0.25 gives a 90 degree progress arc and a -270 degree background
            // arc.
            canvas.drawArc(mCircleBounds, 270, -(360 - currentRotation), false, mBackgroundColorPaint);
        }

        /**
         *  Draw Progress hourglass line
         */
        canvas.drawArc(mCircleBounds, 270, mOverdraw ? 360 : currentRotation, false, mProgressColorPaint);

        Paint textPaint = new Paint();

        if (mText != null) {
            Typeface font = Typeface.create("Helvetica", Typeface.BOLD);
            textPaint.setTypeface(font);
            textPaint.setColor(Color.BLUE);
            textPaint.setTextSize(100);
            RectF textRectF = new RectF();
            textRectF.right = textPaint.measureText(mText, 0, mText.length());
            textRectF.bottom = textPaint.descent() - textPaint.ascent();
            // Text is centered horizontally, with its baseline just below the ring center.
            canvas.drawText(mText, -textRectF.right / 2, textPaint.descent() + 10, textPaint);

        }
        // Draw the center line at the marker's position
        if (mIsMarkerEnabled) {
            float markerRotation = getMarkerRotation();
            canvas.save();
            // Subtracting 90 moves the thumb anchor from 3 o'clock, where onMeasure places it, to
            // 12 o'clock at zero progress.
            canvas.rotate(markerRotation - 90);
            // The line spans the anchor by (mThumbRadius / 2) * 1.4 each side, with integer
            // division first. Radius 20 gives 14 each side.
            canvas.drawLine((float) (mThumbPosX + mThumbRadius / 2 * 1.4), mThumbPosY, (float) (mThumbPosX - mThumbRadius / 2 * 1.4), mThumbPosY, mMarkerColorPaint);
            canvas.restore();
        }


        /**
         * Draw the thumb as a square rotated by 45 degrees
         */

        if (isThumbEnabled()) {
            canvas.save();
            canvas.rotate(currentRotation - 90);
            // Turns the square 45 degrees about its own center into a diamond. Its half-side is
            // mThumbRadius / 3 in integer division (20 gives 6).
            canvas.rotate(45, mThumbPosX, mThumbPosY);

            mSquareRect.left = mThumbPosX - mThumbRadius / 3;
            mSquareRect.right =  mThumbPosX  + mThumbRadius / 3;
            mSquareRect.top = mThumbPosY -  mThumbRadius / 3;
            mSquareRect.bottom = mThumbPosY +  mThumbRadius / 3;

            canvas.drawRect(mSquareRect, mThumbColorPaint);
            canvas.restore();
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);

        int min;
        // A spec of 0 is UNSPECIFIED with size 0. The other dimension then decides the size and no
        // insets apply.
        if (heightMeasureSpec == 0) {
            computeInsets(0, 0);
            min = width;
        } else if (widthMeasureSpec == 0) {
            computeInsets(0, 0);
            min = height;
        } else {
            // We are trying to get a square so we are sizing to the smallest dimension
            min = Math.min(width, height);
            computeInsets(width - min, height - min);
        }

        setMeasuredDimension(min, min);

        float halfWidth = min * 0.5f;
        // if thumb enabled, then make the bound always inside the colored area
        // if thumb disabled, but marker enabled, then still get inside colored area
        float maxAllowWidth = 0;
        // Pulls the ring in so the thumb, marker or stroke stays inside the view. Example: side
        // 300 and thumb radius 20 give 150 - 16.67 - 0.5 = 132.83.
        if (isThumbEnabled()) {
            maxAllowWidth = ((1.0f / 1.2f) * mThumbRadius);
        } else if (isMarkerEnabled()) {
            maxAllowWidth = mCircleStrokeWidth * 1.4f;
        } else {
            maxAllowWidth = mCircleStrokeWidth / 2.0f;
        }
        mRadius = halfWidth - maxAllowWidth - 0.5f;
        mCircleBounds.set(-mRadius, -mRadius, mRadius, mRadius);
        // The center disc is inset from the ring by the same margin.
        mCenterCircleBounds.set(maxAllowWidth - mRadius, maxAllowWidth - mRadius, mRadius - maxAllowWidth, mRadius - maxAllowWidth);

        // The thumb anchor sits at angle 0, (mRadius, 0). onDraw rotates it into place.
        mThumbPosX = (float) (mRadius * Math.cos(0));
        mThumbPosY = (float) (mRadius * Math.sin(0));
        mTranslationOffsetX = halfWidth + mHorizontalInset;
        mTranslationOffsetY = halfWidth + mVerticalInset;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only the Bundle built by onSaveInstanceState is unpacked. Any other state goes straight
        // to super. A color's paint is rebuilt only if that color changed.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            setProgress(bundle.getFloat(INSTANCE_STATE_PROGRESS));
            setMarkerProgress(bundle.getFloat(INSTANCE_STATE_MARKER_PROGRESS));
            // After setProgress, which clears it for a wrapped value.
            mOverdraw = bundle.getBoolean(INSTANCE_STATE_OVERDRAW);
            int color = bundle.getInt(INSTANCE_STATE_PROGRESS_COLOR);
            if (color != mProgressColor) {
                mProgressColor = color;
                updateProgressColor();
            }

            color = bundle.getInt(INSTANCE_STATE_PROGRESS_BACKGROUND_COLOR);
            if (color != mProgressBackgroundColor) {
                mProgressBackgroundColor = color;
                updateMarkerColor();
                updateBackgroundColor();
            }


            color = bundle.getInt(INSTANCE_STATE_CENTER_BACKGROUND_COLOR);
            if (color != mCenterBackgroundColor) {
                mCenterBackgroundColor = color;
                updateCenterBackgroundColor();
            }
            mIsCenterBackgroundEnabled = bundle.getBoolean(INSTANCE_STATE_CENTER_BACKGROUND_VISIBLE);
            mIsThumbEnabled = bundle.getBoolean(INSTANCE_STATE_THUMB_VISIBLE);
            // Must follow setMarkerProgress, which forces the marker on, so the saved flag wins.
            mIsMarkerEnabled = bundle.getBoolean(INSTANCE_STATE_MARKER_VISIBLE);
            // The superclass state is nested under its own key.
            super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATE_SAVEDSTATE));
            return;
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {

        Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATE_SAVEDSTATE, super.onSaveInstanceState());
        bundle.putFloat(INSTANCE_STATE_PROGRESS, this.mProgress);
        bundle.putFloat(INSTANCE_STATE_MARKER_PROGRESS, this.mMarkerProgress);
        bundle.putInt(INSTANCE_STATE_PROGRESS_COLOR, this.mProgressColor);
        bundle.putInt(INSTANCE_STATE_PROGRESS_BACKGROUND_COLOR, this.mProgressBackgroundColor);
        bundle.putInt(INSTANCE_STATE_CENTER_BACKGROUND_COLOR, this.mCenterBackgroundColor);
        bundle.putBoolean(INSTANCE_STATE_CENTER_BACKGROUND_VISIBLE, this.mIsCenterBackgroundEnabled);
        bundle.putBoolean(INSTANCE_STATE_THUMB_VISIBLE, this.mIsThumbEnabled);
        bundle.putBoolean(INSTANCE_STATE_MARKER_VISIBLE, this.mIsMarkerEnabled);
        bundle.putBoolean(INSTANCE_STATE_OVERDRAW, this.mOverdraw);
        return bundle;
    }


///////////////////////////////////////////////////////////////
               /** Setter / Getter / Update **/

    /**
     * Return the width of the wheel.
     */
    public int getCircleStrokeWidth() {
        return mCircleStrokeWidth;
    }

    /**
     * Return the current center line's progress.
     *
     * @return percentage of the marker's progress.
     */
    public float getMarkerProgress() {
        return mMarkerProgress;
    }

    /**
     * Return the percentage of the circle that is filled by color.
     */
    public float getProgress() {
        return mProgress;
    }

    /**
     * Return the color used to progress the wheel.
     */
    public int getProgressColor() {
        return mProgressColor;
    }

    /**
     * Check whether the center line is enable or not
     *
     * @return * true if visible or false
     */
    public boolean isMarkerEnabled() {
        return mIsMarkerEnabled;
    }

    public boolean isThumbEnabled() {
        return mIsThumbEnabled;
    }

    /**
     * enable or disable the center line's visibility.
     *
     * @param mIsMarkerEnabled true if visible or false
     */
    public void setMarkerEnabled(boolean mIsMarkerEnabled) {
        this.mIsMarkerEnabled = mIsMarkerEnabled;
        // The marker changes the ring's radius, worked out in onMeasure.
        requestLayout();
        invalidate();
    }

    /**
     * Set the center line's progress. This also enables the center line.
     *
     * @param mMarkerProgress
     */
    public void setMarkerProgress(float mMarkerProgress) {
        // Setting marker progress always turns the marker on.
        this.mIsMarkerEnabled = true;
        this.mMarkerProgress = mMarkerProgress;
        invalidate();
    }

    /**
     * Set the progress to the elapsed share of largestRemainingSecond.
     * A negative remainingSecond counts as zero.
     *
     * @param remainingSecond
     * @param largestRemainingSecond
     */
    public void setRemainingSeconds(int remainingSecond, int largestRemainingSecond) {
        // Example: 30 of 120 remaining gives 0.75.
        remainingSecond = remainingSecond < 0 ? 0 : remainingSecond;
        setProgress((float) (largestRemainingSecond - remainingSecond) / largestRemainingSecond);
    }

    public void setProgress(float progress) {
        // An unchanged value returns early, without a redraw, unless it ends an overdraw.
        if (progress == mProgress && !mOverdraw) {
            return;
        }

        // Exactly 1 stays a full ring. Values above 1 wrap with overdraw: 1.25 stores 0.25 and
        // draws the full ring.
        if (progress == 1.0f) {
            mOverdraw = false;
            mProgress = 1.0f;
        } else {
            if (progress >= 1.0f) {
                mOverdraw = true;
            } else {
                mOverdraw = false;
            }
            mProgress = progress % 1.0f;
        }

        if (!mIsInitializing) {
            invalidate();
        }
    }

    /**
     * Set the color that will be used to draw the background of the wheel.
     */
    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.mProgressBackgroundColor = progressBackgroundColor;
        // The marker line shares the background color.
        updateMarkerColor();
        updateBackgroundColor();
    }

    /**
     * Set the color that will be used to draw the progress. The percentage filled
     * is set using setProgress( ).
     *
     * @param color
     */
    public void setProgressColor(int color) {
        mProgressColor = color;
        updateProgressColor();
    }

    /**
     * Set the color that will be used to draw the background. Make sure to enable or disable
     * by using setCenterBackgroundEnabled( ).
     *
     * @param color the color to set .
     */
    public void setCenterBackgroundColor(int color) {
        mCenterBackgroundColor = color;
        updateCenterBackgroundColor();
    }

    /**
     * Enable or disable the thumb to make handle visible or not
     *
     * @param enable * true if visible or false
     */
    public void setThumbEnabled(boolean enable) {
        this.mIsThumbEnabled = enable;
        // The thumb changes the ring's radius, worked out in onMeasure.
        requestLayout();
        invalidate();
    }

    /**
     * Enable or disable center background
     *
     * @param enable if true is visble and false is invisible
     */
    public void setCenterBackgroundEnabled(boolean enable) {
        this.mIsCenterBackgroundEnabled = enable;
        invalidate();
    }


    /**
     * Rebuilds the paints with the new stroke. The ring radius follows on the next measure.
     */
    public void setWheelSize(int circleSize) {
        this.mCircleStrokeWidth = circleSize;
        updateBackgroundColor();
        updateMarkerColor();
        updateProgressColor();
    }

    /**
     * Set the horizontal and vertical inset when we know the view width and height
     *
     * @param width
     * @param height
     */
    @SuppressLint("NewApi")
    private void computeInsets(int width, int height) {
        int layoutDirection;

        // On API 17+ relative gravity is resolved to left or right for the layout direction. Older
        // versions use the raw gravity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutDirection = getLayoutDirection();
            layoutDirection = Gravity.getAbsoluteGravity(this.mGravity, layoutDirection);
        } else {
            layoutDirection = this.mGravity;
        }

        // The inset is the leftover space placed before the ring on each axis.
        switch (layoutDirection & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                this.mHorizontalInset = 0;
                break;
            case Gravity.RIGHT:
                this.mHorizontalInset = width;
                break;
            case Gravity.CENTER_HORIZONTAL:
            default:
                this.mHorizontalInset = width / 2;
                break;
        }
        switch (layoutDirection & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                this.mVerticalInset = 0;
                break;
            case Gravity.BOTTOM:
                this.mVerticalInset = height;
                break;
            case Gravity.CENTER_VERTICAL:
            default:
                this.mVerticalInset = height / 2;
                break;
        }
    }

    /**
     * Translates from progress to degrees
     */
    private float getCurrentRotation() {
        return 360 * mProgress;
    }

    /**
     * Translates from marker progress to degrees
     */
    private float getMarkerRotation() {
        return 360 * mMarkerProgress;
    }

    /**
     * Update the background color of the circle.
     */
    private void updateBackgroundColor() {
        mBackgroundColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundColorPaint.setColor(mProgressBackgroundColor);
        mBackgroundColorPaint.setStyle(Style.STROKE);
        mBackgroundColorPaint.setStrokeWidth(mCircleStrokeWidth);
        invalidate();
    }

    /**
     * update center line's color
     */
    private void updateMarkerColor() {
        mMarkerColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMarkerColorPaint.setColor(mProgressBackgroundColor);
        mMarkerColorPaint.setStyle(Style.STROKE);
        // Marker stroke is half the wheel width in integer division (10 gives 5).
        mMarkerColorPaint.setStrokeWidth(mCircleStrokeWidth / 2);
        invalidate();
    }

    /**
     * Update the progress color of the circle
     */
    private void updateProgressColor() {
        mProgressColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressColorPaint.setColor(mProgressColor);
        mProgressColorPaint.setStyle(Style.STROKE);
        mProgressColorPaint.setStrokeWidth(mCircleStrokeWidth);

        // The thumb shares the progress color.
        mThumbColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mThumbColorPaint.setColor(mProgressColor);
        mThumbColorPaint.setStyle(Style.FILL_AND_STROKE);
        mThumbColorPaint.setStrokeWidth(mCircleStrokeWidth);
        invalidate();
    }

    private void updateCenterBackgroundColor() {
        mCenterBackgroundColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterBackgroundColorPaint.setColor(mCenterBackgroundColor);
        mCenterBackgroundColorPaint.setStyle(Style.FILL);
        invalidate();

    }

}
