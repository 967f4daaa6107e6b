/*
 * Shows a question with its answer buttons, picking the layout from the number of responses. With
 * two responses the header shows a yes/no label and the question goes below it. With other counts
 * the header shows the question text. Each button reports its own response to the listener when
 * tapped.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.models.InternationalText;
import com.tordavik.drmood.psycoquiz.models.response.Response;
import com.tordavik.drmood.psycoquiz.models.response.ResponseText;

import java.util.List;

public class TextQuizFragment extends SimpleQuizFragment {

    @BindView(R.id.fragment_text_quiz_view_question) @Nullable TextView question;

    @BindViews({R.id.fragment_text_response_1,
                R.id.fragment_text_response_2,
                R.id.fragment_text_response_3,
                R.id.fragment_text_response_4,
                R.id.fragment_text_response_5}) @Nullable
    List<Button> buttons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any other count, zero or six and up included, gets the simple quiz layout.
        switch(getExamination().getResponses().length) {
            case 2:
                fragmentLayoutResource = R.layout.fragment_text_yesno_quiz;
                break;
            case 3:
                fragmentLayoutResource = R.layout.fragment_text_three_quiz;
                break;
            case 4:
                fragmentLayoutResource = R.layout.fragment_text_four_quiz;
                break;
            case 5:
                fragmentLayoutResource = R.layout.fragment_text_five_quiz;
                break;
            default:
                fragmentLayoutResource = R.layout.fragment_simple_quiz;
                break;
        }
        // Hands the chosen layout on, so the header, question and buttons are filled in once it is
        // inflated.
        return inflateFragment(fragmentLayoutResource, inflater, container);
    }

    @Override
    public View inflateFragment(int fragmentLayoutResource, LayoutInflater inflater, ViewGroup container) {
        View v = super.inflateFragment(fragmentLayoutResource, inflater, container);

        // Get the question text
        InternationalText questionText = getExamination().getQuestion().getText();

        // For a 2 button layout (yes/no) the header shows the yes/no label and the question goes below it; otherwise the header shows the question.
        if(getExamination().getResponses().length == 2)  {
            question_number.setText(R.string.quizz_yesno);
            if(questionText != null) question.setText(questionText.getLocaleText());
        }
        else if(questionText != null && !TextUtils.isEmpty(questionText.getLocaleText())){
            question_number.setText(questionText.getLocaleText());
        }

        // Response i goes to button i. With five buttons a sixth response gets no button, and a
        // response that is not a ResponseText leaves its button untouched.
        for(int i = 0; i < getExamination().getResponses().length; i++) {
            final Response r = getExamination().getResponses()[i];
            Button b = i < buttons.size() ? buttons.get(i) : null;
            if(b != null && r instanceof ResponseText){
                final ResponseText responseText = (ResponseText) r;
                b.setText(responseText.getText());
                // The listener captures the response itself, so a tap reports that ResponseText
                // rather than a position.
                b.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        mListener.onResponseSelected(responseText);
                    }
                });
            }
        }
        return v;
    }
}
