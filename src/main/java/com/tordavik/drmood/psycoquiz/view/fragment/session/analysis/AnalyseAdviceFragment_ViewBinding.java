/*
 * Binds and releases the views that AnalyseAdviceFragment declares for binding. The constructor
 * finds the title view and the seven advice buttons in the given root view, and it fails if any is
 * missing or of the wrong type. unbind clears those fields again.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;

public class AnalyseAdviceFragment_ViewBinding implements Unbinder {
    private AnalyseAdviceFragment target;

    @UiThread
    public AnalyseAdviceFragment_ViewBinding(AnalyseAdviceFragment target, View source) {
        this.target = target;

        target.adviceTitle = Utils.findRequiredView(source, R.id.diagnostic_title, "field 'adviceTitle'");
        // Array order follows the @BindViews id list, which the fragment relies on when pairing
        // buttons with themes.
        target.adviceButtons = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.advice_psy_button, "field 'adviceButtons'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.advice_science_button, "field 'adviceButtons'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.advice_music_button, "field 'adviceButtons'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.advice_movie_button, "field 'adviceButtons'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.advice_book_button, "field 'adviceButtons'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.advice_game_button, "field 'adviceButtons'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.advice_food_button, "field 'adviceButtons'", ImageButton.class));
    }

    @Override
    @CallSuper public void unbind() {
        AnalyseAdviceFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call, before the fields
        // are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adviceTitle = null;
        target.adviceButtons = null;
    }
}
