/*
 * Draws a list of words at random spots inside the view, each word shrunk to fit a width chosen
 * for its spot. Every draw shuffles the words, then for each word tries thirty random spots and
 * keeps the one that spreads farthest from the words already placed. The width and height cached
 * at the last size change drive the choice of spots, and new texts take effect at the next draw.
 */
package com.tordavik.drmood.psycoquiz.view.uicomponent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.tordavik.drmood.psycoquiz.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WordCloudView extends View {
    /**
     * Last size given by onSizeChanged; both are zero before the first call.
     */
    private int w, h;
    private List<String> texts;
    private Paint paint;

    public WordCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WordCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.words_cloud);
        paint = new Paint();
    }

    public WordCloudView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.w = w;
        this.h = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(final Canvas canvas)
    {
        // Fewer than three words draw nothing.
        if(texts == null || texts.size() < 3) return;

        List<Integer> candidates = new ArrayList<>();
        for(int i = 0; i < texts.size(); i++)
            candidates.add(i);

        Random random = new Random();
        List<Bound> bounds = new ArrayList<>();
        for(int i = 0; i < texts.size(); i++) {
            // Taking a random remaining index each time places every word once, in random order.
            int r = random.nextInt(candidates.size());
            int index = candidates.remove(r);

            Bound bestGenerated = null;
            int bestSpread = 0;

            Bound alreadyGenerated = getRandomRect();

            // Keeps the trial whose smallest spreading to the placed words is largest. For the
            // first word the list is empty, so the minimum is 999999 and the first trial wins.
            for(int j = 0; j < 30; j++) {
                Bound tested = getRandomRect();
                int spreading = tested.minimumSpreading(bounds);
                if(spreading > bestSpread) {
                    bestSpread = spreading;
                    bestGenerated = tested;
                }
            }
            // A spot drawn before the trials is used when no trial scores above zero.
            if(bestGenerated == null) bestGenerated = alreadyGenerated;

            bounds.add(bestGenerated);
            drawText(canvas, texts.get(index), bestGenerated.width, bestGenerated.x, bestGenerated.y);
        }
    }

    private void drawText(Canvas canvas, String text, int maxWidth, int x, int y) {
        Paint p = new Paint();
        Random r = new Random();

        // Styles 0 to 3 are the Typeface normal, bold, italic and bold italic styles.
        int typefaceCoef = r.nextInt(4);
        p.setTypeface(Typeface.create(Typeface.DEFAULT, typefaceCoef));

        Rect bounds = new Rect();
        int size = 70;
        // The size starts at 69 and drops by one until the text fits maxWidth or the size reaches
        // 1. At size 1 the text is drawn whatever its width.
        do {
            size--;
            p.setTextSize(size);
            p.getTextBounds(text, 0, text.length(), bounds);
        } while(bounds.width() > maxWidth && size > 1);

        // x is the left edge of the text and y its baseline.
        canvas.drawText(text, x, y, p);
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
    }

    enum CLOUD_Y { TOP, CENTER_TOP, CENTER_BOTTOM, BOTTOM }
    CLOUD_Y getCloudPosition(int y) {
        // With h = 1000 the bands end at 400, 650 and 900.
        if(y < h * 40 / 100) return CLOUD_Y.TOP;
        if(y < h * 65 / 100) return CLOUD_Y.CENTER_TOP;
        if(y < h * 90 / 100) return CLOUD_Y.CENTER_BOTTOM;
        return CLOUD_Y.BOTTOM;
    }

    public Bound getRandomRect() {
        Random r = new Random();
        int x = w/2;
        int width = w/6;
        // y runs from 16% to just under 96% of the height; with h = 1000 it runs from 160 to 959.
        int y = r.nextInt(h * 4 / 5) + h * 8 / 50;
        switch(getCloudPosition(y)) {
            case TOP:
                x = w * 30/100 + r.nextInt(w/4);
                break;
            case CENTER_TOP:
                x = w/4 + r.nextInt(w/2);
                // The width is at least w/6 and is capped so the right edge stays w/10 inside the
                // view. With w = 600 and x = 400, it is at most 140 wide.
                width = Math.max(width, r.nextInt(w / 2) + w/4);
                width = Math.min(width, w - x - w/10);
                break;
            case CENTER_BOTTOM:
                // Left edges stop at 85% of the width, so the word keeps some width.
                x = r.nextInt(w * 16/20) + w/20;
                width = r.nextInt(w - width) + width;
                width = Math.min(width, w - x - w/10);
                break;
            case BOTTOM:
                // Bottom words start between w/15 and w/3 and are at least w/6 wide.
                x = r.nextInt(w / 3 - w / 15) + w / 15;
                width = Math.max(r.nextInt(w / 5), width);
                break;
            default: break;
        }
        return new Bound(x, y, width);
    }

    class Bound {
        int x, y, width;
        public Bound(int x, int y, int width) {
            this.x = x;
            this.y = y;
            this.width = width;
        }

        public Bound(Rect rect) {
            x = rect.left;
            y = rect.top;
            width = rect.right - rect.left;
        }

        public int minimumSpreading(List<Bound> bounds) {
            int min = 999999;
            for(Bound b : bounds) {
                int spreading = spreading(b);
                if(spreading < min) min = spreading;
            }
            return min;
        }

        //return the spreading between two bounds
        public int spreading(Bound b) {
            // The score is the area of the box around both words, each taken as 50 high. Two
            // 100-wide words side by side at the same height score 200 × 50 = 10000.
            int maxRight = Math.max(width + x, b.width + b.x);
            int minLeft = Math.min(x, b.x);

            int maxBot = Math.max(y, b.y) + 50;
            int minTop = Math.min(y, b.y);
            return (maxRight - minLeft) * (maxBot - minTop);
        }
    }
}
