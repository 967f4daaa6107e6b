/*
 * Home screen that shows the main layout with a burger toolbar, sends three clicks to the
 * historical, about and quiz screens, and on each creation checks a stored flag to decide whether
 * to block the user with a validation dialog. The quiz manager and user are injected, and the quiz
 * entry does nothing until the quiz manager reports it is initialized. Acceptance is kept in
 * default shared preferences under "cgu:v1", so the dialog stops appearing once its button has
 * been pressed.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;
import com.tordavik.drmood.psycoquiz.managers.QuizManager;
import com.tordavik.drmood.psycoquiz.models.profile.User;

import javax.inject.Inject;

public class CommonMainActivity extends BaseActivity {


    @Inject
    QuizManager quizManager;
    @Inject
    User user;


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setBurgerToolbar();
        validateCGU();
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @OnClick(R.id.tracking_layout)
    public void goToHistorical(View v) {
        Intent i = new Intent(this, HistoricalActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.main_about_button)
    public void goToAbout(View v) {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @OnClick(R.id.main_session_button)
    public void goToQuiz(View v) {
        // Taps made before injection, or before the quiz manager has finished initializing, do
        // nothing instead of opening a session screen without a quiz.
        if (quizManager != null && quizManager.isInitialized()) {
            Intent i = new Intent(this, SessionQuizActivity.class);
            startActivity(i);
        }
    }

    public void validateCGU() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as false, so a fresh install shows the dialog, and renaming the key
        // would show it again to users who already accepted.
        Boolean cgu_validated = preferences.getBoolean("cgu:v1", false);
        Log.e("ValidateCGU", cgu_validated ? "TRUE" : "FALSE");

        if (!cgu_validated) {
            // The dialog cannot be dismissed with back or an outside tap, so its button is the
            // only way out, and pressing it writes the flag.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
            builder.setTitle("Veuillez valider les conditions générales d'utilisation")
                   .setCancelable(false)
                   .setIcon(R.drawable.logo)
                   .setView(LayoutInflater.from(this)
                   .inflate(R.layout.content_cgu, null))
                   .setPositiveButton("Valider", new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                           SharedPreferences.Editor editor = preferences.edit();
                           editor.putBoolean("cgu:v1", true);
                           // apply() writes to storage in the background, and the positive button
                           // closes the dialog after this listener returns.
                           editor.apply();
                       }
                   });
            builder.show();
        }
    }

    @Override
    protected String getScreenName() { return "Home"; }
}
