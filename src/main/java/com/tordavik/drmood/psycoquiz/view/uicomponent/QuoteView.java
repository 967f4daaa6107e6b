/*
 * A text view that builds one display string from a ResponseQuote and passes it to the inherited
 * setText.
 */
package com.tordavik.drmood.psycoquiz.view.uicomponent;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.tordavik.drmood.psycoquiz.models.response.Quote;
import com.tordavik.drmood.psycoquiz.models.response.ResponseQuote;

/**
 * Shows a quote answer: the quote, then its author on the next line.
 */
public class QuoteView extends AppCompatTextView {

    public QuoteView(Context context) {
        super(context);
    }

    public QuoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This overloads TextView's setText. With content A and author B, the view shows « A » and
     * then — B on the next line. Without an author, only the quoted line is shown.
     */
    public void setText(ResponseQuote responseQuote) {
        Quote quote = responseQuote.getQuote();
        String text = "« " + quote.getContent().getLocaleText() + " »";
        if (quote.getAuthor() != null) {
            text += "\n— " + quote.getAuthor().getLocaleText();
        }
        setText(text);
    }
}
