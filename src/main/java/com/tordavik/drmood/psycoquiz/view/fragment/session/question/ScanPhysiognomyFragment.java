/*
 * Shows a scan-style question: it picks a body drawing by the user's gender and the question's
 * zone, and fills up to three pictogram slots from the examination's responses. After layout, a
 * marker is placed over the drawing at the question's area coordinates. When the next button is
 * pressed, the seek bar position is turned into one of the end responses plus an intensity. The
 * chosen response goes to the activity listener.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;
import com.tordavik.drmood.psycoquiz.models.profile.User;
import com.tordavik.drmood.psycoquiz.models.quiz.Question;
import com.tordavik.drmood.psycoquiz.models.response.Response;
import com.tordavik.drmood.psycoquiz.models.response.ResponsePicto;

import java.util.List;

import javax.inject.Inject;

// View with a scan

public class ScanPhysiognomyFragment extends SimpleQuizFragment {

    /**
     * Hides the superclass field of the same name; this class's code reads this one, which its own
     * members injector sets after the superclass injector has run.
     */
    @Inject
    User user;

    public ScanPhysiognomyFragment()
    {
        // Set in the constructor so the base class's onCreateView inflates the scan layout instead
        // of its default one.
        fragmentLayoutResource=R.layout.fragment_scan_physiognomy;
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @BindView(R.id.fragment_scan_image_body)
    ImageView imageBody;

    @BindView(R.id.fragment_scan_area)
    View areaPicto;

    @BindView(R.id.fragment_scan_area_picto)
    ImageView areaImagePicto;

    @BindView(R.id.fragment_scan_seekbar)
    SeekBar scanBar;

    /**
     * The left and right views appear in both the three-slot and two-slot lists, so the two lists
     * share the same view objects.
     */
    @BindViews({R.id.fragment_scan_picto_left,R.id.fragment_scan_picto_middle,R.id.fragment_scan_picto_right})
    List<ImageView> images;

    @BindViews({R.id.fragment_scan_picto_left,R.id.fragment_scan_picto_right})
    List<ImageView> images2Questions;

    @BindViews({R.id.fragment_scan_text_left,R.id.fragment_scan_text_middle,R.id.fragment_scan_text_right})
    List<TextView> texts;

    @BindViews({R.id.fragment_scan_text_left,R.id.fragment_scan_text_right})
    List<TextView> texts2Questions;

    /**
     * Kept in a field so the same listener instance stays reachable after inflation; it
     * repositions the marker each time it is called.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Calls the base inflation first so the bound views and the question_number title exist before
     * they are filled in.
     */
    @Override
    public View inflateFragment(int layoutResource, LayoutInflater inflater, ViewGroup container) {
        View v=super.inflateFragment(layoutResource,inflater,container);
        final byte NB_IMAGES=3;

        final Question question = getExamination().getQuestion();

        // Captured as final so the layout listener can use them later; x sets the horizontal place
        // and y the height on the body drawing.
        final short x=question.getArea().getPosition().getX();
        final short y=question.getArea().getPosition().getY();
        // choose the image of body
        if(user==null || user.getGender()== User.GENDER.MALE) {
            // Any zone other than "bottom", including a null zone, selects the top drawing. A null
            // user or a male user gets the man drawings, and any other gender gets the woman
            // drawings.
            if ("bottom".equals(question.getArea().getZone()))
                imageBody.setImageResource(R.drawable.scan_man_bottom);
            else
                imageBody.setImageResource(R.drawable.scan_man_top);


        }
        else
        {
            if ("bottom".equals(question.getArea().getZone()))
                imageBody.setImageResource(R.drawable.scan_woman_bottom);
            else
                imageBody.setImageResource(R.drawable.scan_woman_top);
        }

        // change the title
        question_number.setText(question.getText().getLocaleText());

        // if image exists display
        View areaMarker=null;
        // Any exception while resolving the icon is swallowed, which leaves areaMarker null so the
        // default bubble is used.
        try {
            if (question.getArea().getIcon() != null) {
                String packageName = getActivity().getPackageName();
                String iconName = question.getArea().getIcon();
                if (iconName != null) {
                    int iconId = getResources().getIdentifier(iconName, "drawable", packageName);
                    // getIdentifier returns 0 when no drawable has that name; the pictogram view
                    // is then not used as the marker.
                    if(iconId!=0) {
                        areaImagePicto.setImageResource(iconId);
                        // i set the right picture
                        areaMarker = areaImagePicto;
                    }
                }
            }

        }catch(Exception e)
        {

        }
        // if no image we take the standard bubble
        if (areaMarker == null)
            areaMarker = areaPicto;

        // A final copy is needed so the anonymous layout listener can capture the chosen marker.
        final View areaScanView=areaMarker;



        // fill images and let them if needed
        Response[] responses=getExamination().getResponses();

        String packageName = getActivity().getPackageName();
        List<ImageView> current_images=images;
        List<TextView> current_texts=texts;
        // With exactly two responses, only the left and right slots are filled, so the middle slot
        // keeps whatever the layout gives it.
        if(responses.length==2)
        {
            current_images=images2Questions;
            current_texts=texts2Questions;
        }


        // At most three responses are shown. A single response goes into the left slot of the
        // three-slot lists. Responses that are not ResponsePicto leave their slot as laid out.
        for(int i=0;i<Math.min(responses.length,NB_IMAGES);i++)
        {
            Response response=responses[i];
            if(response instanceof ResponsePicto)
            {
                ResponsePicto responsePicto=(ResponsePicto)response;
                String imageName=responsePicto.getImage();
                if(imageName!=null) {
                    int imageId = getResources().getIdentifier(imageName, "drawable", packageName);
                    // An unknown image name resolves to 0 and leaves the slot's current image
                    // unchanged.
                    if (imageId!=0)
                        current_images.get(i).setImageResource(imageId);
                }
                String text=responsePicto.getText();
                if(text!=null)
                {
                    current_texts.get(i).setText(text);
                }
            }
        }
        // at the end of the layout add area instructions

        layoutListener=new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Checks for null because the bound field can be cleared while the listener is
                // still registered.
                if (imageBody != null) {


                    // Integer maths: for a width of 400, x=0 gives 400*50/100=200, the horizontal
                    // centre; x=-50 gives the left edge and x=50 the right edge.
                    float areaX=imageBody.getX()+imageBody.getWidth()*(x+50)/100;
                    // y counts up from the bottom: for a height of 600, y=25 gives 600*75/100=450
                    // pixels down from the top of the drawing.
                    float areaY=imageBody.getY()+imageBody.getHeight()*(100-y)/100;

                    // Places the marker so its horizontal centre and its bottom edge sit on the
                    // computed point, so it points at the spot from above.
                    areaScanView.setX(areaX-areaScanView.getWidth()/2);
                    areaScanView.setY(areaY-areaScanView.getHeight());


                    // The marker is made visible only once it has been placed, so it never shows
                    // at its layout position.
                    areaScanView.setVisibility(View.VISIBLE);
                }
            }
        };

        // Positions depend on measured sizes, which are only known after layout, so placement
        // waits for the global layout callback.
        imageBody.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);


        return v;
    }

    /**
     * Bound to the next button through the generated view binding.
     */
    @OnClick(R.id.fragment_scan_next_button)
    void GoToNext()
    {
        Response[] responses=getExamination().getResponses();
        // Needs at least two responses; otherwise no response is reported.
        if(responses.length>1) {
            // no middle of scan
            int rightIndex = responses.length - 1;
            // Maps the seek bar to the range -100..100 when the bar's maximum is 100: progress 75
            // gives 50, and progress 20 gives -60.
            int progress=scanBar.getProgress()*2-100;
            // Zero and above pick the last response and below zero picks the first. For example,
            // -60 picks index 0 with intensity 0.6, and progress 50 gives 0, which picks the last
            // response with intensity 0.
            int indexSelected = (progress >= 0) ? rightIndex : 0;
            Response responseSelected = responses[indexSelected];
            mListener.onScanSelected(responseSelected, (float) (Math.abs(progress))/100);
        }
        else
        {
            // A null selection is the same signal the base class sends for the none-response
            // button.
            mListener.onResponseSelected(null);
        }


    }
}
