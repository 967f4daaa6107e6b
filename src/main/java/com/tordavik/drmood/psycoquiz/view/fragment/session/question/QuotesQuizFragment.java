/*
 * Shows a question whose answers are quotes and reports the tapped quote's response to the
 * listener. onCreateView chooses a layout with two to four quote slots from the number of
 * responses. inflateFragment sets the question text and hands each ResponseQuote to the QuoteView
 * at the same index, with a click listener for that response.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.models.InternationalText;
import com.tordavik.drmood.psycoquiz.models.response.Response;
import com.tordavik.drmood.psycoquiz.models.response.ResponseQuote;
import com.tordavik.drmood.psycoquiz.view.uicomponent.QuoteView;

import java.util.List;

public class QuotesQuizFragment extends SimpleQuizFragment {

    /**
     * Optional, so the field stays null when the layout lacks this id.
     */
    @Nullable
    @BindView(R.id.fragment_text_quiz_view_number)
    TextView question;

    /**
     * Holds at most four quote slots, in id order.
     */
    @Nullable
    @BindViews({R.id.fragment_quiz_quote_1, R.id.fragment_quiz_quote_2, R.id.fragment_quiz_quote_3, R.id.fragment_quiz_quote_4})
    List<QuoteView> quoteList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Example: four responses select the four-quote layout. Other counts keep the current
        // layout resource.
        switch (getExamination().getResponses().length) {
            case 2:
                fragmentLayoutResource = R.layout.fragment_quotes_two_quiz;
                break;
            case 3:
                fragmentLayoutResource = R.layout.fragment_quotes_three_quiz;
                break;
            case 4:
                fragmentLayoutResource = R.layout.fragment_quotes_four_quiz;
                break;
        }
        return inflateFragment(fragmentLayoutResource, inflater, container);
    }

    @Override
    public View inflateFragment(int fragmentLayoutResource, LayoutInflater inflater, ViewGroup container) {
        View v = super.inflateFragment(fragmentLayoutResource, inflater, container);

        InternationalText quiz_text = getExamination().getQuestion().getText();
        // The question view is written only when the question has text; the locale text is passed
        // on as is.
        if (quiz_text != null)
            question.setText(quiz_text.getLocaleText());

        // i advances for every response, so a non-quote response leaves its slot untouched.
        int i = 0;
        for (Response response : getExamination().getResponses()) {
            // Responses past the layout's quote views (all of them in the simple layout) are
            // skipped.
            if (response instanceof ResponseQuote && i < quoteList.size() && quoteList.get(i) != null) {
                final ResponseQuote responseQuote = (ResponseQuote) response;
                    // setText receives the ResponseQuote itself, not a string.
                    quoteList.get(i).setText(responseQuote);
                    quoteList.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the response bound to this slot.
                            mListener.onResponseSelected(responseQuote);
                        }
                    });
            }
            i++;
        }
        return v;
    }
}
