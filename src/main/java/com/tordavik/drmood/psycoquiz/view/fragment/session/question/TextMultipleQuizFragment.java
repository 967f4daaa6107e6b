/*
 * Shows a text question with one button per text response in a wrapping layout. It uses its own
 * layout, which is set in onCreateView. A two-answer question shows a yes/no header with the
 * question text below it. Otherwise the question text, or a generic choice prompt, goes in the
 * header. A tapped button reports its response to the activity listener.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.models.InternationalText;
import com.tordavik.drmood.psycoquiz.models.response.Response;
import com.tordavik.drmood.psycoquiz.models.response.ResponseText;
import com.tordavik.drmood.psycoquiz.view.layouts.WrapLayout;

public class TextMultipleQuizFragment extends SimpleQuizFragment {


    /**
     * Marked nullable, so the binding leaves it null if the layout lacks the view.
     */
    @Nullable
    @BindView(R.id.fragment_text_quiz_view_question)
    TextView question;
    @BindView(R.id.fragment_text_quiz_view_responses_layout)
    WrapLayout responsesLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set here, not in a constructor, just before the base inflation reads it.
        fragmentLayoutResource=R.layout.fragment_text_multiple_quiz;
        return inflateFragment(fragmentLayoutResource,inflater,container);
    }

    @Override
    public View inflateFragment(int layoutResource, LayoutInflater inflater, ViewGroup container) {
        View v=super.inflateFragment(layoutResource,inflater,container);
        InternationalText text=getExamination().getQuestion().getText();
        String questionText = null;
        // With no question text, questionText stays null.
        if(text!= null)
            questionText=text.getLocaleText();
        // Two responses are treated as a yes/no question: a fixed prompt goes in the header and
        // the question text goes in the separate question view.
        if(getExamination().getResponses().length==2)
        {
            question_number.setText(R.string.quizz_yesno);
            question.setText(questionText);
        }
        else
        {
            // With more or fewer than two responses, the header falls back to the generic choice
            // prompt when there is no question text.
            if (questionText != null)
                question_number.setText(questionText);
            else
                question_number.setText(R.string.quiz_choice_text);
        }
        for(Response r:getExamination().getResponses())
        {
            Button button= (Button) getActivity().getLayoutInflater().inflate(R.layout.template_button, null);
            // Responses that are not ResponseText get no button, and the inflated button is
            // dropped.
            if(r instanceof ResponseText)
            {
                final ResponseText responseText=(ResponseText)r;
                button.setText(responseText.getText());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onResponseSelected(responseText);
                    }
                });
                responsesLayout.addView(button);
            }
        }

        return v;
    }
}
