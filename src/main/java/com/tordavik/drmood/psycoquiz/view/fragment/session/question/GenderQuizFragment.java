/*
 * Asks the user's gender, stores the answer on the injected User, and then moves on through the
 * base class's onNoneResponse. The layout is fixed in the constructor. inflateFragment hides the
 * none button, so only male or female can be chosen, and sets the prompt text. Clicks on either
 * view of each pair reach the gender handlers through click bindings.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;
import com.tordavik.drmood.psycoquiz.models.profile.User;

import javax.inject.Inject;

public class GenderQuizFragment extends SimpleQuizFragment {

    @Inject
    User user;

    public GenderQuizFragment() {
        super();
        fragmentLayoutResource = R.layout.fragment_gender_quiz;
    }

    @Override
    public View inflateFragment(int fragmentLayoutResource, LayoutInflater inflater, ViewGroup container) {
        View v = super.inflateFragment(fragmentLayoutResource, inflater, container);
        // The null check covers a layout without this button; INVISIBLE keeps the button's space
        // in the layout.
        if (noneResponseButton != null)
            noneResponseButton.setVisibility(View.INVISIBLE);
        question_number.setText(R.string.youare);
        return v;
    }

    @OnClick({R.id.gender_element_male, R.id.gender_element_male_button})
    public void setUserAsMale(View view) {
        setGender(User.GENDER.MALE);
    }

    @OnClick({R.id.gender_element_female, R.id.gender_element_female_button})
    public void setUserAsFemale(View view) {
        setGender(User.GENDER.FEMALE);
    }

    /**
     * Both click handlers end here: the gender is written to the User before onNoneResponse is
     * called.
     */
    private void setGender(User.GENDER gender) {
        user.setGender(gender);
        onNoneResponse();
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        // Routes injection through the activity component, which fills the user field.
        activityComponent.inject(this);
    }
}
