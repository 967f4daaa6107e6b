/*
 * Checks four custom views inside a bare Activity built by Robolectric. The tests cover the pixels
 * Hourglass draws from its attributes and how it turns remaining seconds into progress, and how
 * FontFitTextView shrinks text to fit. They also cover how WrapLayout places and centres rows, and
 * that AnalysisViewPager scrolls along the vertical axis. Views are either measured with exact
 * specs from exactly() or laid out by idling the main looper after setContentView.
 */
package com.tordavik.drmood.psycoquiz.view.uicomponent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.view.layouts.WrapLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UiComponentsTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static int exactly(int size) {
        // An EXACTLY spec, so the view has to take this size.
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    @Test
    public void hourglassDrawsItsAttributesAndRemainingTime() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.hourglass_progress_color, "#FFFF0000")
                .addAttribute(R.attr.hourglass_progress_background_color, "#FF0000FF")
                .addAttribute(R.attr.hourglass_center_background, "#FF00FF00")
                .addAttribute(R.attr.hourglass_center_background_visible, "true")
                .addAttribute(R.attr.hourglass_progress, "0.25")
                .addAttribute(R.attr.hourglass_marker_visible, "false")
                .addAttribute(R.attr.hourglass_thumb_visible, "false")
                .addAttribute(R.attr.hourglass_stroke_width, "20px")
                .build();
        Hourglass hourglass = new Hourglass(activity, attrs);
        hourglass.measure(exactly(300), exactly(300));
        // The view's centre is (150, 150), which is the origin of the pixel checks below.
        hourglass.layout(0, 0, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // (245, 55) lies 134.35 px from the centre and (150, 285) lies 135 px from it. Both are
        // inside the band from 129.5 to 149.5 that a 20 px stroke covers.
        hourglass.draw(new Canvas(bitmap));

        // Ring of radius 139.5 and stroke 20 (a 10 px stroke would leave radius 135 to the centre).
        assertEquals(0xFFFF0000, bitmap.getPixel(150 + 95, 150 - 95)); // filled quarter, 1:30
        assertEquals(0xFF0000FF, bitmap.getPixel(150, 150 + 135));     // rest of the ring, 6:00
        assertEquals(0xFF00FF00, bitmap.getPixel(150, 150));           // centre background
        // The corner (3, 3), about 208 px from the centre, is left transparent, which reads as 0.
        assertEquals(0, bitmap.getPixel(3, 3));

        hourglass.setRemainingSeconds(30, 120);
        // Progress is the elapsed share: 1 - 30 / 120 = 0.75.
        assertEquals(0.75f, hourglass.getProgress(), 1e-6f);
        // A negative remaining time still yields a progress of 1, not more.
        hourglass.setRemainingSeconds(-5, 120);
        assertEquals(1f, hourglass.getProgress(), 1e-6f);
    }

    @Test
    public void fontFitTextViewShrinksLongTextToFit() throws InterruptedException {
        FontFitTextView shortText = new FontFitTextView(activity);
        shortText.setText("Oui");
        // Both views get the same 400 x 600 space, so the text sizes they choose can be compared.
        shortText.measure(exactly(400), exactly(600));
        String text = "Un des partenaires fait parfois des crises de colère et cela dure longtemps, vraiment très longtemps";
        FontFitTextView longText = new FontFitTextView(activity);
        longText.setText(text);
        longText.measure(exactly(400), exactly(600));

        assertTrue(longText.getTextSize() < shortText.getTextSize());
        // Fitted to the height less the 350 px onMeasure holds back.
        assertTrue(longText.getHeightOfMultiLineText(text, longText.getTextSize(), 400) <= 250);

        // Narrower than one character: fitting still ends (on a thread of its own, which a hang leaves behind).
        FontFitTextView narrow = new FontFitTextView(activity);
        narrow.setText("Oui");
        Thread fit = new Thread(() -> narrow.measure(exactly(5), exactly(600)));
        // A daemon thread does not keep the JVM alive, so a measure that never ends cannot stop
        // the test run from exiting.
        fit.setDaemon(true);
        fit.start();
        // Waits at most five seconds; a thread still alive after that means fitting did not end.
        fit.join(5000);
        assertFalse(fit.isAlive());
    }

    private View box(int width, int height) {
        // The measured size is fixed whatever specs the parent passes, so the layout works with
        // exact child sizes.
        return new View(activity) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                setMeasuredDimension(width, height);
            }
        };
    }

    @Test
    public void wrapLayoutCentresRowsWithinItsPaddingAndGrowsForRowsAddedLater() {
        WrapLayout wrap = new WrapLayout(activity);
        // 100 px of left padding on a 500 px width leaves 400 px for the rows.
        wrap.setPadding(100, 0, 0, 0);
        wrap.addView(box(100, 50));
        activity.setContentView(wrap, new ViewGroup.LayoutParams(500, ViewGroup.LayoutParams.WRAP_CONTENT));
        shadowOf(Looper.getMainLooper()).idle();
        // A lone 100 px child is centred in the 400 px: 100 + (400 - 100) / 2 = 250.
        assertEquals(100 + (400 - 100) / 2, wrap.getChildAt(0).getLeft());

        // 100 + 60 + 150 fit the 400 px, a second 150 wraps: two rows of 50 px, 30 px apart.
        for (int i = 0; i < 3; i++) wrap.addView(box(150, 50));
        // Children added after the first layout request a new layout, which this idle runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(80, wrap.getChildAt(2).getTop());
        // The WRAP_CONTENT height grows from the single row's 50 px to 50 + 30 + 50 = 130.
        assertEquals(130, wrap.getHeight());
    }

    @Test
    public void analysisViewPagerPagesVertically() {
        AnalysisViewPager pager = new AnalysisViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 4; }
            // Each page is its own key, because instantiateItem returns the view itself.
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                // The position tag lets findViewWithTag find this page below; the boxed Integer
                // tag is matched with equals.
                page.setTag(position);
                container.addView(page);
                return page;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        activity.setContentView(pager, new ViewGroup.LayoutParams(400, 600));
        shadowOf(Looper.getMainLooper()).idle();

        // Passing false jumps without a smooth scroll, so the position is final after a single
        // idle.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // Pages are 600 px tall, so page 2 starts at 2 × 600 = 1200 on the y axis, with no
        // horizontal offset.
        assertEquals(1200, pager.getScrollY());
        View page = pager.findViewWithTag(2);
        assertEquals(0, page.getLeft());
        assertEquals(1200, page.getTop());
        assertEquals(600, page.getHeight());
    }
}
