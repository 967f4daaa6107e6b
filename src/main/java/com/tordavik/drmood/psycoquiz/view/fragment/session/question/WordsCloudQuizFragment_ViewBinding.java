/*
 * Binds the response layout and the word cloud of a WordsCloudQuizFragment after the base views,
 * and on unbind clears them before the base fields.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.view.layouts.WrapLayout;
import com.tordavik.drmood.psycoquiz.view.uicomponent.WordCloudView;

public class WordsCloudQuizFragment_ViewBinding extends SimpleQuizFragment_ViewBinding {
  private WordsCloudQuizFragment target;

  @UiThread
  public WordsCloudQuizFragment_ViewBinding(WordsCloudQuizFragment target, View source) {
    super(target, source);
    this.target = target;

    // Both views are required, so a layout missing either makes the binding fail rather than leave
    // a null field.
    target.responsesLayout = Utils.findRequiredViewAsType(source, R.id.fragment_text_quiz_view_responses_layout, "field 'responsesLayout'", WrapLayout.class);
    target.cloud = Utils.findRequiredViewAsType(source, R.id.fragment_words_cloud_quiz, "field 'cloud'", WordCloudView.class);
  }

  @Override
  public void unbind() {
    WordsCloudQuizFragment target = this.target;
    // Unbinding a second time throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.responsesLayout = null;
    target.cloud = null;

    super.unbind();
  }
}
