/*
 * Binds the views of a TextMultipleQuizFragment after the base binding, and on unbind clears them
 * before the base fields.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.view.layouts.WrapLayout;

public class TextMultipleQuizFragment_ViewBinding extends SimpleQuizFragment_ViewBinding {
  private TextMultipleQuizFragment target;

  @UiThread
  public TextMultipleQuizFragment_ViewBinding(TextMultipleQuizFragment target, View source) {
    super(target, source);
    this.target = target;

    // The question view is optional, so a layout without it leaves the field null. The responses
    // layout is required, and a missing one makes the binding fail.
    target.question = Utils.findOptionalViewAsType(source, R.id.fragment_text_quiz_view_question, "field 'question'", TextView.class);
    target.responsesLayout = Utils.findRequiredViewAsType(source, R.id.fragment_text_quiz_view_responses_layout, "field 'responsesLayout'", WrapLayout.class);
  }

  @Override
  public void unbind() {
    TextMultipleQuizFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.responsesLayout = null;

    super.unbind();
  }
}
