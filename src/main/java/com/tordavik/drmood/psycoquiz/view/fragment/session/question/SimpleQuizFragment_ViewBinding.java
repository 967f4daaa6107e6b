/*
 * Butter Knife binding for SimpleQuizFragment. It binds the optional title and none-response
 * button and clears them on unbind. It is the base that the subclass bindings extend.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;

public class SimpleQuizFragment_ViewBinding implements Unbinder {
  private SimpleQuizFragment target;

  @UiThread
  public SimpleQuizFragment_ViewBinding(SimpleQuizFragment target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout lacks the id, which is why the
    // fragment checks these fields for null.
    target.question_number = Utils.findOptionalViewAsType(source, R.id.fragment_text_quiz_view_number, "field 'question_number'", TextView.class);
    target.noneResponseButton = Utils.findOptionalViewAsType(source, R.id.none_response, "field 'noneResponseButton'", Button.class);
  }

  /**
   * Subclass bindings must call this after clearing their own fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    SimpleQuizFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_number = null;
    target.noneResponseButton = null;
  }
}
