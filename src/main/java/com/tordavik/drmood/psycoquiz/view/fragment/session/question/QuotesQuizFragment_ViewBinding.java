/*
 * Binds QuotesQuizFragment's question text and up to four QuoteView slots, each optional. unbind
 * clears these fields and then releases the SimpleQuizFragment bindings.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.view.uicomponent.QuoteView;

public class QuotesQuizFragment_ViewBinding extends SimpleQuizFragment_ViewBinding {
  private QuotesQuizFragment target;

  @UiThread
  public QuotesQuizFragment_ViewBinding(QuotesQuizFragment target, View source) {
    super(target, source);

    this.target = target;

    // Missing ids yield null rather than an error.
    target.question = Utils.findOptionalViewAsType(source, R.id.fragment_text_quiz_view_number, "field 'question'", TextView.class);
    // listOf leaves out the quote views the layout lacks, so the list size matches the slots
    // present; a two-quote layout gives two entries.
    target.quoteList = Utils.listOf(
        Utils.findOptionalViewAsType(source, R.id.fragment_quiz_quote_1, "field 'quoteList'", QuoteView.class), 
        Utils.findOptionalViewAsType(source, R.id.fragment_quiz_quote_2, "field 'quoteList'", QuoteView.class), 
        Utils.findOptionalViewAsType(source, R.id.fragment_quiz_quote_3, "field 'quoteList'", QuoteView.class), 
        Utils.findOptionalViewAsType(source, R.id.fragment_quiz_quote_4, "field 'quoteList'", QuoteView.class));
  }

  @Override
  public void unbind() {
    QuotesQuizFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.quoteList = null;

    // The base bindings are cleared after this class's fields.
    super.unbind();
  }
}
