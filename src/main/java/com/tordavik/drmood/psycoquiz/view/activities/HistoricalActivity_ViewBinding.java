/*
 * Looks up the history screen's calendar container, detail view and floating button by id and
 * assigns them directly to the activity's fields, then sends the button's clicks to goToStats
 * through a debouncing listener. Unbind reverses this by nulling the three fields and detaching
 * the listener, then lets the base binding clean up.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.view.uicomponent.HistoricalDetailView;

public class HistoricalActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HistoricalActivity target;

    private View statsButtonView;

    @UiThread
    public HistoricalActivity_ViewBinding(HistoricalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoricalActivity_ViewBinding(final HistoricalActivity target, View source) {
        super(target, source);

        this.target = target;

        target.calendar=Utils.findRequiredViewAsType(source,R.id.historical_calendar, "field 'calendar'", FrameLayout.class);
        target.historicalDetailView=Utils.findRequiredViewAsType(source,R.id.historical_detail, "field 'historicalDetailView'", HistoricalDetailView.class);

        View view;
        // The button view is found once and used twice: castView checks that it is a
        // FloatingActionButton for the field, and the untyped reference is kept so unbind can
        // remove its listener.
        view=Utils.findRequiredView(source,R.id.historical_stats_button,"field 'historicalButton' and method 'goToStats'");
        target.historicalButton=Utils.castView(view,R.id.historical_stats_button,"field 'historicalButton'", FloatingActionButton.class);
        statsButtonView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.goToStats(p0); }
        });
    }

    @Override
    public void unbind() {
        // Copying the target to a local lets the binding's own field be cleared first while the
        // activity's fields can still be nulled through the local.
        HistoricalActivity target=this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.calendar = null;
        target.historicalDetailView = null;
        target.historicalButton = null;

        statsButtonView.setOnClickListener(null);
        statsButtonView = null;
        super.unbind();
    }
}
