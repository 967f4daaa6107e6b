/*
 * Shows one piece of advice: a picture, an optional title and HTML-formatted text. All three are
 * read from the launching intent's extras, after the views are bound and the back toolbar is set.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;
import com.tordavik.drmood.psycoquiz.models.analyse.Analyse;
import com.tordavik.drmood.psycoquiz.tools.StringUtils;

public class AdviceActivity extends BaseActivity{

	public static final String EXTRA_PICTO_RESOURCE = "EXTRA_PICTO_RESOURCE";
	public static final String EXTRA_TITLE = "EXTRA_TITLE";
	public static final String EXTRA_ADVICE = "EXTRA_ADVICE";

	/**
	 * These fields are filled by AdviceActivity_ViewBinding during ButterKnife.bind, so they must
	 * stay non-private and are usable only after that call.
	 */
	@BindView(R.id.advice_button)
	protected ImageButton advicePicto;
	@BindView(R.id.advice_text)
	protected TextView textView;
	@BindView(R.id.advice_title)
	protected Button adviceTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advice);
		ButterKnife.bind(this);
		setBackToolbar();

		// Initialisateur de données
		final Bundle extras = getIntent().getExtras();
		// Callers must put extras on the intent; getInt yields 0 for an absent picture key.
		advicePicto.setImageResource(extras.getInt(EXTRA_PICTO_RESOURCE));
		// The advice is optional; without it the text view keeps its layout content.
		Analyse analyse = extras.getParcelable(EXTRA_ADVICE);
		if(analyse != null) {
			textView.setText(StringUtils.fromHtml(analyse.getText().getDefaultText()));
		}

		// A title of 0 means none was passed, so the label from the layout stays in place.
		int title = extras.getInt(EXTRA_TITLE);
		if (title != 0) {
			adviceTitle.setText(title);
		}
	}

	@Override
	protected void injectComponent(ActivityComponent activityComponent) {
		activityComponent.inject(this);
	}

	@Override
	protected String getScreenName(){
		return "cgu";
	}
}
