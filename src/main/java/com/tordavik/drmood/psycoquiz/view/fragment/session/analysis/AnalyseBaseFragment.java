/*
 * Displays one analysis result: a title button with a leading icon, an avatar image,
 * HTML-formatted result text and, when the layout has a share button, a link share. newInstance
 * packs resource ids and strings into the argument bundle under the key constants. onCreateView
 * reads them back, inflates and binds the layout, then fills each view. A null share text hides
 * the share button.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.analysis;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;
import com.tordavik.drmood.psycoquiz.tools.StringUtils;
import com.tordavik.drmood.psycoquiz.view.fragment.session.BaseFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class AnalyseBaseFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read by onCreateView; both sides must use these
     * constants.
     */
    private static final String TITLE_ID = "analyse_title_id";
    private static final String CONTENT = "analyse_content";
    private static final String SHARE_STRING = "analyse_share";
    private static final String TITLE_IMAGE_ID = "analyse_title_image_id";
    private static final String AVATAR_IMAGE_ID = "analyse_avatar_image_id";
    /**
     * Optional binding: a layout without share_btn leaves this null, and onCreateView checks for
     * that before use.
     */
    @Nullable
    @BindView(R.id.share_btn)
    ShareButton shareButton;
    @BindView(R.id.diagnostic_title)
    Button titleView;
    @BindView(R.id.diagnostic_first_image)
    ImageView avatarView;
    @BindView(R.id.result_text)
    TextView resultView;
    private Unbinder unbinder;

    public AnalyseBaseFragment() {
        // Required empty public constructor
    }

    /**
     * titleRes must be a valid string id, and titleImageRes and avatarRes valid drawable ids,
     * because onCreateView loads all three without checks. A null share hides sharing.
     */
    public static AnalyseBaseFragment newInstance(@StringRes int titleRes, @DrawableRes int titleImageRes, @DrawableRes int avatarRes, String content, String share) {
        AnalyseBaseFragment fragment = new AnalyseBaseFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(TITLE_ID, titleRes);
        bundle.putInt(TITLE_IMAGE_ID, titleImageRes);
        bundle.putString(CONTENT, content);
        bundle.putString(SHARE_STRING, share);
        bundle.putInt(AVATAR_IMAGE_ID, avatarRes);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments, the method returns null, so no view is created and unbinder stays
        // null.
        if (getArguments() != null) {
            int titleRes = getArguments().getInt(TITLE_ID);
            int titleImageRes = getArguments().getInt(TITLE_IMAGE_ID);
            String content = getArguments().getString(CONTENT);
            String shareText = getArguments().getString(SHARE_STRING);
            int avatarRes = getArguments().getInt(AVATAR_IMAGE_ID);

            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.fragment_result_diagnostic_quiz, container, false);
            unbinder = ButterKnife.bind(this, view);

            titleView.setText(titleRes);
            // The drawable goes in the left slot at its intrinsic size, so no setBounds call is
            // needed.
            Drawable drawable = getContext().getResources().getDrawable(titleImageRes);
            titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            avatarView.setImageResource(avatarRes);

            if (shareButton != null) {
                if (shareText != null) {
                    // The shared link uses shareText as its title and the URL from the share_url
                    // string resource.
                    ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                            .setContentTitle(shareText)
                            .setContentUrl(Uri.parse(getString(R.string.share_url)))
                            .build();
                    shareButton.setShareContent(shareLinkContent);
                } else {
                    shareButton.setVisibility(View.GONE);
                }
            }

            // Set analyse content too
            resultView.setText(StringUtils.fromHtml(content));

            return view;
        }

        return null;
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null when onCreateView returned early because there were no arguments.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
