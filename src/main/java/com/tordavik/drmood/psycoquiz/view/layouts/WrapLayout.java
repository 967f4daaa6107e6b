/*
 * Lays children out in centred rows, filling each row left to right and wrapping when the next
 * child would pass the width. Each layout pass places the children row by row and stores the total
 * height of the rows. The next measure pass uses that stored height, so the view's size follows
 * its content only after one layout has run. Until then the stored height is zero and measuring
 * falls back to RelativeLayout.
 */
package com.tordavik.drmood.psycoquiz.view.layouts;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class WrapLayout extends RelativeLayout {

    //====================================================================================================================================================================
    // Static variables

    private static final int horizontalMargin = 60;
    /**
     * Pixel gaps: horizontalMargin goes between children in a row and verticalMargin between rows.
     * Neither is added before the first child or the first row.
     */
    private static final int verticalMargin = 30;

    //====================================================================================================================================================================
    // Instance variables

    private int layoutHeight = 0;

    //====================================================================================================================================================================
    // Constructors

    public WrapLayout(Context context) {
        super(context);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WrapLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    //====================================================================================================================================================================
    // Override functions

    @Override protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero means no layout pass has stored a height yet.
        if(layoutHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // With no width constraint the view asks for 600 pixels. An exact width is taken as given,
        // and an upper limit caps the 600.
        int desiredWidth = 600;
        int desiredHeight = layoutHeight;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY)
            desiredWidth = widthSize;
        else if (widthMode == MeasureSpec.AT_MOST)
            desiredWidth = Math.min(desiredWidth, widthSize);

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY)
            desiredHeight = Math.min(desiredHeight, heightSize);
        else if (heightMode == MeasureSpec.AT_MOST)
            desiredHeight = Math.min(desiredHeight, heightSize);

        // The height is the stored rows height, capped by the spec size under both EXACTLY and
        // AT_MOST. So an exact spec smaller than the rows wins, and a larger one is not filled:
        // with rows 230 high and an exact 400, the view measures 230 high.
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingRight = getPaddingRight();
        final int paddingBottom = getPaddingBottom();
        // These are the right and bottom content edges, so the available spaces below leave out
        // the padding on both sides.
        final int lineLimit = getMeasuredWidth() - paddingRight;
        final int parentTop = getMeasuredHeight() - paddingBottom;

        final int childCount = getChildCount();
        final int horizontalAvailableSpace = lineLimit - paddingLeft;
        final int verticalAvailableSpace = parentTop - paddingTop;

        int currentParentBottom = paddingTop;
        // The index advances by the number of children each row consumes, which is at least one,
        // so the loop ends.
        for (int i = 0; i < childCount; )
        {
            if (i != 0)
                currentParentBottom += verticalMargin;

            InlineInformations inlineInformations = countNumberChildsInline(i, horizontalAvailableSpace, verticalAvailableSpace, currentParentBottom);
            // Rows stack down from the top padding. With a top padding of 10 and rows 100 and 80
            // high, the second row starts at 140 and ends at 220.
            currentParentBottom += inlineInformations.getBottom();
            i += inlineInformations.getNumberOfItems();
        }
        // Stored, with the bottom padding, so the next measure pass can size the view to fit its
        // rows. New rows past the measured height (children added since) ask for that pass, once
        // this one is over, as a request made while laying out is dropped.
        int rowsHeight = currentParentBottom + paddingBottom;
        if (rowsHeight != layoutHeight && rowsHeight > getMeasuredHeight()) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
        layoutHeight = rowsHeight;
        invalidate();
    }

    /**
     * Measures children from position onward until one would pass the available width. It then
     * places that row with its top at currentParentBottom, and returns how many children the row
     * used and its height.
     */
    private InlineInformations countNumberChildsInline(int position, int horizontalAvailableSpace, int verticalAvailableSpace, int currentParentBottom)
    {
        int currentChildPosition = 0;
        int currentLineNumberChild = 0;
        int lineSpace = 0;
        int currentChildBottom = 0;

        for (int j = position; j < getChildCount(); j += 1)
        {
            View view = getChildAt(j);

            // Gone children still belong to the line but take no space
            if (view.getVisibility() == GONE) {
                ++currentLineNumberChild;
                continue;
            }
            // Each child is offered at most the whole content width and height.
            view.measure(View.MeasureSpec.makeMeasureSpec(horizontalAvailableSpace, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(verticalAvailableSpace, View.MeasureSpec.AT_MOST));
            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();

            // The first child of a row adds only its width; each later one adds its width plus the
            // 60 margin.
            lineSpace += childWidth + (position != j ? horizontalMargin : 0);
            // The child that wraps to the next row leaves this row's height alone, unless it is
            // the first, which keeps a row of its own.
            if (lineSpace <= horizontalAvailableSpace || position == j)
                currentChildBottom = Math.max(childHeight, currentChildBottom);
            if (lineSpace > horizontalAvailableSpace)
                break;

            int horizontalMarginToAdd = position == j ? 0 : horizontalMargin;
            currentChildPosition += childWidth + horizontalMarginToAdd;

            ++currentLineNumberChild;
        }

        // When the first child alone overflows, the loop breaks before counting it, so left adds
        // it back and it gets a row of its own.
        int left = position == position + currentLineNumberChild ? 1 : 0;
        int numberOfChildOnThisLine = position + currentLineNumberChild + left - position;
        // The leftover width is halved to centre the row. With 1000 free and 410 used, the row
        // starts 295 past the left padding.
        int leftoverWidth = (horizontalAvailableSpace - currentChildPosition);
        int leftMargin = getPaddingLeft() + leftoverWidth / 2;
        int childLeft = leftMargin;

        // Children are placed from the centred start, 60 apart, with their tops all on the row's
        // top.
        for (int j = position; j < position + numberOfChildOnThisLine; j += 1)
        {
            View view = getChildAt(j);

            int childTop = currentParentBottom;
            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();
            view.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);

            childLeft += childWidth + horizontalMargin;
        }
        // The height returned is that of the row's tallest child, not a position; onLayout adds it
        // to the running bottom.
        return new InlineInformations(numberOfChildOnThisLine, currentChildBottom);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    /**
     * Holds the result for one row: how many children it consumed, GONE ones included, and its
     * height.
     */
    private class InlineInformations {
        private int numberOfItems = 0;
        private int bottom = 0;

        private InlineInformations(int numberOfItems, int bottom) {
            this.numberOfItems = numberOfItems;
            this.bottom = bottom;
        }

        public int getBottom() { return bottom; }

        public int getNumberOfItems() { return numberOfItems; }
    }
}
