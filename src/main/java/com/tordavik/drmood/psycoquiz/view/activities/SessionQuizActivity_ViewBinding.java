/*
 * Binds SessionQuizActivity's quiz pager from its layout after the parent binding runs; unbind
 * clears it before releasing the parent.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.view.uicomponent.QuizViewPager;

public class SessionQuizActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SessionQuizActivity target;

  @UiThread
  public SessionQuizActivity_ViewBinding(SessionQuizActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SessionQuizActivity_ViewBinding(SessionQuizActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.quiz_viewpager, "field 'mViewPager'", QuizViewPager.class);
  }

  @Override
  public void unbind() {
    SessionQuizActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    super.unbind();
  }
}
