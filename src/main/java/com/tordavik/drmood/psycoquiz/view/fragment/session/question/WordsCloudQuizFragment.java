/*
 * Shows a question whose answers are tappable buttons placed in a WrapLayout, together with a
 * cloud of words drawn by a WordCloudView. Text responses become buttons that report their
 * response to the listener. Cloud responses pass their locale words to the cloud view.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.models.InternationalText;
import com.tordavik.drmood.psycoquiz.models.quiz.Question;
import com.tordavik.drmood.psycoquiz.models.response.Response;
import com.tordavik.drmood.psycoquiz.models.response.ResponseCloud;
import com.tordavik.drmood.psycoquiz.models.response.ResponseText;
import com.tordavik.drmood.psycoquiz.view.layouts.WrapLayout;
import com.tordavik.drmood.psycoquiz.view.uicomponent.WordCloudView;

import java.util.ArrayList;

public class WordsCloudQuizFragment extends SimpleQuizFragment {

    @BindView(R.id.fragment_text_quiz_view_responses_layout) WrapLayout responsesLayout;

    @BindView(R.id.fragment_words_cloud_quiz) WordCloudView cloud;

    public WordsCloudQuizFragment() {
        // Set at construction, so this fragment always uses the cloud layout and makes no choice
        // by response count.
        fragmentLayoutResource = R.layout.fragment_cloud_quiz;
    }

    @Override
    public View inflateFragment(int fragmentLayoutResource, LayoutInflater inflater, ViewGroup container) {
        View v = super.inflateFragment(fragmentLayoutResource, inflater, container);

        // Get the question
        Question question = getExamination().getQuestion();
        // The header keeps its inflated text when the view is absent or the question has no text
        // for the locale.
        if(question_number != null && question.getText().getLocaleText() != null) {
            question_number.setText(question.getText().getLocaleText());
        }

        for(Response response : getExamination().getResponses()) {
            // Inflated with no parent, the button has no layout params, so adding it to the
            // WrapLayout gives it that layout's default wrap-content params.
            final Button button = (Button)getActivity().getLayoutInflater().inflate(R.layout.template_button, null);

            // The response can be a 'text' format (standard button)
            if(response instanceof ResponseText) {
                final ResponseText responseText = (ResponseText)response;
                button.setText(responseText.getText());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        mListener.onResponseSelected(responseText);
                    }
                });
                responsesLayout.addView(button);
            } else if(response instanceof ResponseCloud) {
                // Pass the parameters to the words cloud
                InternationalText[] words = ((ResponseCloud) response).getWords();
                ArrayList<String> texts = new ArrayList<>();
                // Words with no locale text are skipped. A null word array leaves the cloud as it
                // was, and a later cloud response replaces the words of an earlier one.
                if(words != null) {
                    for(InternationalText t : words) {
                        String text = t.getLocaleText();
                        if(text != null) texts.add(text);
                    }
                    cloud.setTexts(texts);
                }
            }
        }

        // The cloud is shown whatever was passed to it; it draws nothing with fewer than three
        // words.
        cloud.setVisibility(View.VISIBLE);

        return v;
    }
}
