/*
 * Connects HistoricalDetailView to its layout. The constructor finds each required child by id in
 * the source view and stores it in the target's package-visible fields. It also sends clicks on
 * the two arrows to leftClick and rightClick through debouncing listeners, and keeps both arrow
 * views so unbind can detach those listeners later. unbind clears the target's fields and this
 * object's own references, and it can run only once.
 */
package com.tordavik.drmood.psycoquiz.view.uicomponent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;

public class HistoricalDetailView_ViewBinding implements Unbinder {
  private HistoricalDetailView target;

  private View leftArrowView;
  private View rightArrowView;

  @UiThread
  public HistoricalDetailView_ViewBinding(HistoricalDetailView target) {
    // With one argument, the target view itself is searched for its children.
    this(target, target);
  }

  @UiThread
  public HistoricalDetailView_ViewBinding(HistoricalDetailView target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, and the description string names the
    // field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.historical_detail_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.calendar_detail_left_arrow, "field 'leftArrow' and method 'leftClick'");
    target.leftArrow = view;
    leftArrowView = view;
    // The debouncing listener drops a click that comes right after another before the main thread
    // runs again, so a quick double tap moves one session.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_detail_right_arrow, "field 'rightArrow' and method 'rightClick'");
    target.rightArrow = view;
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick(p0);
      }
    });
    target.sessionDate = Utils.findRequiredViewAsType(source, R.id.calendar_detail_month_year_textview, "field 'sessionDate'", TextView.class);
    target.emotionProgress = Utils.findRequiredViewAsType(source, R.id.calendar_detail_emotion, "field 'emotionProgress'", TextView.class);
    target.emotionTitle = Utils.findRequiredViewAsType(source, R.id.calendar_detail_emotion_title, "field 'emotionTitle'", TextView.class);
    target.detailNote = Utils.findRequiredViewAsType(source, R.id.historical_detail_note, "field 'detailNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalDetailView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.leftArrow = null;
    target.rightArrow = null;
    target.sessionDate = null;
    target.emotionProgress = null;
    target.emotionTitle = null;
    target.detailNote = null;

    // Removing the listeners stops the arrow views from keeping a reference to the old target.
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
  }
}
