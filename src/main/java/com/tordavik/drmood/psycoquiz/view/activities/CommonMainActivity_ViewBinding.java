/*
 * Connects the home screen's three clickable views to its navigation methods and undoes that on
 * unbind. The one-argument constructor searches the whole window decor view. The two-argument
 * constructor first runs the base binding, then looks up each view, keeps a reference to it and
 * installs a debouncing listener that forwards the click to the matching activity method. The kept
 * references exist so unbind can detach those listeners.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;

public class CommonMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommonMainActivity target;

  private View trackingLayoutView;
  private View aboutButtonView;
  private View sessionButtonView;

  @UiThread
  public CommonMainActivity_ViewBinding(CommonMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonMainActivity_ViewBinding(final CommonMainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description text names
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.tracking_layout, "method 'goToHistorical'");
    trackingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToHistorical(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_about_button, "method 'goToAbout'");
    aboutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAbout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_session_button, "method 'goToQuiz'");
    sessionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToQuiz(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    trackingLayoutView.setOnClickListener(null);
    trackingLayoutView = null;
    aboutButtonView.setOnClickListener(null);
    aboutButtonView = null;
    sessionButtonView.setOnClickListener(null);
    sessionButtonView = null;

    super.unbind();
  }
}
