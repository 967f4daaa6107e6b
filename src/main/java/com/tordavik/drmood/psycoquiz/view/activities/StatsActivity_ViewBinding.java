/*
 * Binds StatsActivity's view fields to the views with matching ids under a root view. Utils throws
 * if any view is missing or has the wrong type. Clicks on the stats_timelapse view go to
 * choiceTimelapse through a debouncing listener. unbind reverses all of this and then hands off to
 * the BaseActivity binding, and calling it a second time throws IllegalStateException.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.tordavik.drmood.psycoquiz.R;

public class StatsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StatsActivity target;

  private View view2131296603;

  @UiThread
  public StatsActivity_ViewBinding(StatsActivity target) {
    // When no root is given, the activity window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatsActivity_ViewBinding(final StatsActivity target, View source) {
    // The BaseActivity binding runs first, so inherited fields are bound before this class's own
    // fields.
    super(target, source);

    this.target = target;

    View view;
    target.chart = Utils.findRequiredViewAsType(source, R.id.stats_chart_pie, "field 'chart'", PieChart.class);
    target.firstProgress = Utils.findRequiredViewAsType(source, R.id.stats_progress_first, "field 'firstProgress'", ProgressBar.class);
    target.secondProgress = Utils.findRequiredViewAsType(source, R.id.stats_progress_second, "field 'secondProgress'", ProgressBar.class);
    target.firstProgressText = Utils.findRequiredViewAsType(source, R.id.stats_progress_first_emotion, "field 'firstProgressText'", TextView.class);
    target.secondProgressText = Utils.findRequiredViewAsType(source, R.id.stats_progress_second_emotion, "field 'secondProgressText'", TextView.class);
    target.progressDesc = Utils.findRequiredViewAsType(source, R.id.stats_progress_text, "field 'progressDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stats_timelapse, "method 'choiceTimelapse'");
    // Kept so that unbind can remove the click listener from the same view.
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choiceTimelapse(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StatsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call hit the exception above.
    this.target = null;

    target.chart = null;
    target.firstProgress = null;
    target.secondProgress = null;
    target.firstProgressText = null;
    target.secondProgressText = null;
    target.progressDesc = null;

    view2131296603.setOnClickListener(null);
    view2131296603 = null;

    super.unbind();
  }
}
