/*
 * ButterKnife binding for GenderQuizFragment. The constructor finds the male and female views and
 * attaches listeners that call setUserAsMale or setUserAsFemale. unbind removes the listeners and
 * clears the stored views. The SimpleQuizFragment binding is set up before and released after this
 * class's own work.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;

public class GenderQuizFragment_ViewBinding extends SimpleQuizFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; null afterwards, which marks the binding as cleared.
   */
  private GenderQuizFragment target;

  /**
   * The four view fields remember the views whose listeners unbind must remove.
   */
  private View view2131296421;

  private View view2131296422;

  private View view2131296419;

  private View view2131296420;

  @UiThread
  public GenderQuizFragment_ViewBinding(final GenderQuizFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails if the layout lacks this id; the description names setUserAsMale in the error.
    view = Utils.findRequiredView(source, R.id.gender_element_male, "method 'setUserAsMale'");
    view2131296421 = view;
    // The debouncing listener filters fast repeat taps before it sets the gender.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUserAsMale(p0);
      }
    });
    // The male button shares setUserAsMale with the male element.
    view = Utils.findRequiredView(source, R.id.gender_element_male_button, "method 'setUserAsMale'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUserAsMale(p0);
      }
    });
    // The female element and its button are wired the same way to setUserAsFemale.
    view = Utils.findRequiredView(source, R.id.gender_element_female, "method 'setUserAsFemale'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUserAsFemale(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_element_female_button, "method 'setUserAsFemale'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUserAsFemale(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners stops the views from holding the fragment.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;

    // The base binding is released last.
    super.unbind();
  }
}
