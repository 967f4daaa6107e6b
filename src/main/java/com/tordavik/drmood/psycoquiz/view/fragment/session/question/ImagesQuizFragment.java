/*
 * Shows a question whose answers are images and reports the tapped image's response to the
 * listener. onCreateView picks a layout with two to five image slots from the number of responses.
 * inflateFragment then sets the question text. For each ResponseImage, it resolves the image name
 * to a drawable in the app package and sets it on the slot at the same index. Image names
 * containing "$sex" are rewritten from the user's gender.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.models.InternationalText;
import com.tordavik.drmood.psycoquiz.models.profile.User;
import com.tordavik.drmood.psycoquiz.models.response.Response;
import com.tordavik.drmood.psycoquiz.models.response.ResponseImage;

import java.util.List;

public class ImagesQuizFragment extends SimpleQuizFragment {

    /**
     * Optional, so the field stays null when the chosen layout lacks this id.
     */
    @Nullable
    @BindView(R.id.fragment_text_quiz_view_number)
    TextView question;

    /**
     * Slot i shows response i; the list holds only the slots present in the inflated layout.
     */
    @Nullable
    @BindViews({R.id.fragment_quiz_images_1, R.id.fragment_quiz_images_2, R.id.fragment_quiz_images_3, R.id.fragment_quiz_images_4, R.id.fragment_quiz_images_5})
    List<ImageView> imageViewList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Example: three responses select the three-image layout. Other counts keep the current
        // value of fragmentLayoutResource.
        switch (getExamination().getResponses().length) {
            case 2:
                fragmentLayoutResource = R.layout.fragment_images_two_quiz;
                break;
            case 3:
                fragmentLayoutResource = R.layout.fragment_images_three_quiz;
                break;
            case 4:
                fragmentLayoutResource = R.layout.fragment_images_four_quiz;
                break;
            case 5:
                fragmentLayoutResource = R.layout.fragment_images_five_quiz;
                break;
        }
        return inflateFragment(fragmentLayoutResource, inflater, container);
    }

    @Override
    public View inflateFragment(int fragmentLayoutResource, LayoutInflater inflater, ViewGroup container) {
        View v = super.inflateFragment(fragmentLayoutResource, inflater, container);

        InternationalText quiz_text = getExamination().getQuestion().getText();
        // Falls back to the quiz_choice_image string when the question text, or its locale text,
        // is null.
        if (question != null)
            question.setText(quiz_text == null || quiz_text.getLocaleText() == null ? getResources().getString(R.string.quiz_choice_image) : quiz_text.getLocaleText());

        // Drawables are looked up by name within this app's package.
        String packageName = getActivity().getPackageName();
        // i counts every response, not only images, so a non-image response still uses up one slot
        // index.
        int i = 0;
        for (Response response : getExamination().getResponses()) {
            // Responses past the number of bound slots, or whose slot is null, are skipped.
            if (response instanceof ResponseImage)
                if (imageViewList.size() > i && imageViewList.get(i) != null) {
                    final ResponseImage responseImage = (ResponseImage) response;
                    if (responseImage != null) {
                        // Example: "$sex_happy" becomes "woman_happy" for a female user and
                        // "man_happy" for any other gender value; only the first occurrence is
                        // replaced.
                        String imageName = responseImage.getImage();
                        // "$sex" in the image name is replaced according to the user's gender
                        if (imageName.contains("$"))
                            imageName = imageName.replaceFirst("\\$sex", user.getGender() == User.GENDER.FEMALE ? "woman" : "man");
                        Log.e("Image", imageName);
                        // getIdentifier returns 0 when no drawable has that name; such a slot gets
                        // neither an image nor a click listener here.
                        int imageResId = getResources().getIdentifier(imageName, "drawable", packageName);
                        if (imageResId != 0) {
                            imageViewList.get(i).setImageResource(imageResId);
                            imageViewList.get(i).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each listener captures its own final responseImage, so every
                                    // slot reports the response it shows.
                                    mListener.onResponseSelected(responseImage);
                                }
                            });
                        }
                    }
                }
            i++;
        }
        return v;
    }
}
