/*
 * ButterKnife binding for EmotionQualificationFragment. The constructor looks up the pleasant and
 * unpleasant views in the source view and attaches listeners that call loadPleasant or
 * loadUnpleasant on the fragment. unbind detaches those listeners. The SimpleQuizFragment binding
 * runs first in the constructor and last in unbind, so it wraps this class's work.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;

public class EmotionQualificationFragment_ViewBinding extends SimpleQuizFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; clearing it lets a second unbind be detected.
   */
  private EmotionQualificationFragment target;

  /**
   * Each view field is kept so that unbind can clear the listener on exactly the view it was
   * attached to.
   */
  private View view2131296520;

  private View view2131296521;

  private View view2131296522;

  private View view2131296523;

  @UiThread
  public EmotionQualificationFragment_ViewBinding(final EmotionQualificationFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the description names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.qualification_element_pleasant, "method 'loadPleasant'");
    view2131296520 = view;
    // A debouncing listener filters rapid repeated taps before it calls into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadPleasant(p0);
      }
    });
    // The element and its button both lead to loadPleasant, matching the two ids in its @OnClick.
    view = Utils.findRequiredView(source, R.id.qualification_element_pleasant_button, "method 'loadPleasant'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadPleasant(p0);
      }
    });
    // The unpleasant element and its button are bound the same way to loadUnpleasant.
    view = Utils.findRequiredView(source, R.id.qualification_element_unpleasant, "method 'loadUnpleasant'");
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadUnpleasant(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualification_element_unpleasant_button, "method 'loadUnpleasant'");
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadUnpleasant(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of touching the views again.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their captured references to the fragment.
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;

    // Base bindings are released only after this class's own.
    super.unbind();
  }
}
