/*
 * Shows a question asking whether the mood is pleasant or unpleasant, and reports the user's
 * choice to the listener inherited from SimpleQuizFragment as an Emotion.Qualifier. The layout is
 * fixed in the constructor. inflateFragment sets the prompt text and wires the none button to
 * Qualifier.ALL. The pleasant and unpleasant choices reach the listener through click bindings, on
 * two views each.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;
import com.tordavik.drmood.psycoquiz.models.Emotion;
import com.tordavik.drmood.psycoquiz.models.profile.User;

import javax.inject.Inject;

public class EmotionQualificationFragment extends SimpleQuizFragment {

    @Inject
    User user;

    public EmotionQualificationFragment() {
        super();
        // Set in the constructor, so the field already holds this layout before any view is
        // created.
        fragmentLayoutResource = R.layout.fragment_positive_negative_quiz;
    }

    @Override
    public View inflateFragment(int fragmentLayoutResource, LayoutInflater inflater, ViewGroup container) {
        // The base inflation runs first, and the fields used below are read only after it returns.
        View v = super.inflateFragment(fragmentLayoutResource, inflater, container);
        question_number.setText(R.string.moodis);

        noneResponseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing none is reported as Qualifier.ALL rather than as the absence of a
                // qualifier.
                mListener.onEmotionQualifierSelected(Emotion.Qualifier.ALL);
            }
        });
        return v;
    }

    @OnClick({R.id.qualification_element_pleasant, R.id.qualification_element_pleasant_button})
    public void loadPleasant(View view) {
        // The null check lets a click that arrives while no listener is attached pass without
        // effect.
        if (mListener != null) {
            mListener.onEmotionQualifierSelected(Emotion.Qualifier.PLEASENT);
        }
    }

    @OnClick({R.id.qualification_element_unpleasant, R.id.qualification_element_unpleasant_button})
    public void loadUnpleasant(View view) {
        if (mListener != null) {
            mListener.onEmotionQualifierSelected(Emotion.Qualifier.UNPLEASENT);
        }
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }
}
