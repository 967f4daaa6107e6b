/*
 * Shows a question with an image and one button per text response. After the base inflation, it
 * sets the title and resolves the image drawable by name, putting in a gender word where needed.
 * It then adds a button for each text response to a wrapping layout, and a tap reports that
 * response to the activity listener.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.models.profile.User;
import com.tordavik.drmood.psycoquiz.models.quiz.Question;
import com.tordavik.drmood.psycoquiz.models.response.Response;
import com.tordavik.drmood.psycoquiz.models.response.ResponseText;
import com.tordavik.drmood.psycoquiz.view.layouts.WrapLayout;

public class SimpleImageQuizFragment extends SimpleQuizFragment {


    public SimpleImageQuizFragment()
    {
        // Set before onCreateView so that the base class inflates the image layout.
        fragmentLayoutResource=R.layout.fragment_image_quiz;
    }

    @BindView(R.id.fragment_image_element_quiz)
    ImageView image;
    @BindView(R.id.fragment_text_quiz_view_responses_layout)
    WrapLayout responsesLayout;

    @Override
    public View inflateFragment(int layoutResource, LayoutInflater inflater, ViewGroup container) {
        View v=super.inflateFragment(layoutResource,inflater,container);
        final Question question = getExamination().getQuestion();
        // When the title view is missing or the question has no locale text, the image and the
        // response buttons are all skipped.
        if (question_number != null && question.getText().getLocaleText() != null)
        {
            question_number.setText(question.getText().getLocaleText());
            String iconName = question.getImage();
            if(image!=null && iconName!=null) {
                // The first "$sex" is replaced by "man", or by "woman" for a female user:
                // "face_$sex" becomes "face_woman". A name with "$" but no "$sex" is left as it
                // is.
                if(iconName.contains("$"))
                {
                    String genderTag="man";
                    if(user.getGender()== User.GENDER.FEMALE)
                        genderTag="woman";
                    iconName=iconName.replaceFirst("\\$sex",genderTag);
                }
                String packageName = getActivity().getPackageName();
                int iconId=getResources().getIdentifier(iconName, "drawable", packageName);
                // A 0 id means no drawable of that name exists, and the image then keeps its
                // layout content.
                if(iconId!=0)
                    image.setImageResource(iconId);
            }
            for(Response r:getExamination().getResponses())
            {
                // Inflated with no parent so that each button is new and not yet attached; the
                // wrap layout adds it below.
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
                            // The final copy captured here is the response reported when that
                            // button is tapped.
                            mListener.onResponseSelected(responseText);
                        }
                    });
                    responsesLayout.addView(button);
                }
            }
        }

        return v;

    }



}
