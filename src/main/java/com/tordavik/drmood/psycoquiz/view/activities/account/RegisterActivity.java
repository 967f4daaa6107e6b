/*
 * Creates an account either from a form with first name, name, email, password and gender, or from
 * a Facebook profile, and finishes with RESULT_OK once moodwalkConnect.createAccount succeeds.
 * Both paths share one MoodCallback created in onCreate, whose onComplete hides the progress bar.
 * The Facebook path runs in two asynchronous steps. First, LoginManager reports a login to
 * onSuccess through callbackManager, which needs onActivityResult to forward results. Then
 * onSuccess requests the profile fields and calls createAccount only when the email permission was
 * granted and an email came back. A link switches to LoginActivity and passes the caller's result
 * through.
 */
package com.tordavik.drmood.psycoquiz.view.activities.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;
import com.tordavik.drmood.psycoquiz.models.profile.User;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.MoodwalkConnect;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.models.Account;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.models.AuthenticationTokens;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.models.MoodwalkError;
import com.tordavik.drmood.psycoquiz.view.activities.BaseActivity;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements FacebookCallback<LoginResult> {

    @BindView(R.id.register_fistname)
    EditText firstnameText;

    @BindView(R.id.register_name)
    EditText nameText;

    @BindView(R.id.register_email)
    EditText emailText;

    @BindView(R.id.register_password)
    EditText passwordText;

    @BindView(R.id.radio_group_gender)
    RadioGroup radioGroupGender;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Receives Facebook login results only because onActivityResult forwards them to it.
     */
    private CallbackManager callbackManager;
    /**
     * Typed on AuthenticationTokens, unlike the sign-in screen's Account callback. The tokens
     * themselves are not read here, only whether the call succeeded or failed.
     */
    private MoodwalkConnect.MoodCallback<AuthenticationTokens> moodwalkConnectCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        ButterKnife.bind(this);
        setBackToolbar();

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, this);

        moodwalkConnectCallback = new MoodwalkConnect.MoodCallback<AuthenticationTokens>() {
            @Override
            public void onSuccess(AuthenticationTokens authenticationTokens) {
                // RESULT_OK reaches this screen's caller. When this screen was opened from
                // LoginActivity with FORWARD_RESULT, it reaches the caller of that screen instead.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(MoodwalkError error) {
                showError(error.getError());
            }

            @Override
            public void onException(Throwable throwable) {
                showError(getString(R.string.technical_error));
            }

            @Override
            public void onComplete() {
                progressBar.setVisibility(View.GONE);
            }
        };
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this, the Facebook login never reports to onSuccess, onCancel or onError.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @OnClick(R.id.already_registered)
    void goToLoginActivity() {

        Intent intent = new Intent(this, LoginActivity.class);
        // Paired with finish, so LoginActivity's result goes to the activity that started this
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.register_validate)
    void registerAccount() {

        // Invalid fields stop the request, with their errors already shown.
        if (!validateRegisterForm()) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        String name = nameText.getText().toString();
        String firstname = firstnameText.getText().toString();
        String email = emailText.getText().toString();
        String password = passwordText.getText().toString();
        // Any id other than radio_woman gives MALE. That includes no selection at all, where
        // getCheckedRadioButtonId returns -1.
        final User.GENDER gender = radioGroupGender.getCheckedRadioButtonId() == R.id.radio_woman ? User.GENDER.FEMALE : User.GENDER.MALE;

        // The last argument records which provider the account comes from. The Facebook path uses
        // the same constructor with FACEBOOK and puts the access token in the position this call
        // uses for the password.
        final Account account = new Account(firstname, name, email, password, gender, Account.ACCOUNT_PROVIDER.EMAIL);

        moodwalkConnect.createAccount(account, moodwalkConnectCallback);
    }

    @OnClick(R.id.login_register_facebook)
    void loginFacebook() {

        // Logging out first clears any cached Facebook session before asking again for the profile
        // and email permissions.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    /**
     * All four checks always run, so every bad field gets its own error at once. Returns true only
     * when none failed.
     */
    boolean validateRegisterForm() {
        // Reset errors.
        ((TextInputLayout) findViewById(R.id.register_name_layout)).setError(null);
        ((TextInputLayout) findViewById(R.id.register_fistname_layout)).setError(null);
        ((TextInputLayout) findViewById(R.id.register_email_layout)).setError(null);
        ((TextInputLayout) findViewById(R.id.register_password_layout)).setError(null);

        boolean cancel = false;
        View focusView = null;

        // Only emptiness is checked for the names, so a value of spaces alone counts as filled.
        if (TextUtils.isEmpty(nameText.getText())) {
            TextInputLayout inputLayout = findViewById(R.id.register_name_layout);
            inputLayout.setError(getString(R.string.error_field_required));
            focusView = nameText;
            cancel = true;
        }

        if (TextUtils.isEmpty(firstnameText.getText())) {
            TextInputLayout inputLayout = findViewById(R.id.register_fistname_layout);
            inputLayout.setError(getString(R.string.error_field_required));
            focusView = firstnameText;
            cancel = true;
        }

        if (!isEmailValid(emailText.getText().toString())) {
            TextInputLayout inputLayout = findViewById(R.id.register_email_layout);
            inputLayout.setError(getString(R.string.error_invalid_email));
            focusView = emailText;
            cancel = true;
        }

        // Check for a valid password.
        if (TextUtils.isEmpty(passwordText.getText()) || passwordText.getText().length() < 8) {

            // An empty password or one under 8 characters, for example 7, fails. Length is the
            // only rule.
            TextInputLayout inputLayout = findViewById(R.id.register_password_layout);
            inputLayout.setError(getString(R.string.error_password_too_short));
            focusView = passwordText;
            cancel = true;
        }

        // The checks run name, first name, email, password, so focus lands on the last one that
        // failed. For example, if only name and email fail, focus goes to email.
        if (focusView != null) {
            // There was an error; focus the last checked field with an error.
            focusView.requestFocus();
        }
        return !cancel;
    }

    private boolean isEmailValid(String emailString) {
        return !TextUtils.isEmpty(emailString) && Patterns.EMAIL_ADDRESS.matcher(emailString).matches();
    }


    @Override
    public void onSuccess(LoginResult loginResult) {

        // The Graph callback runs only after the request returns, so the parameter setup and
        // executeAsync below run before it.
        GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {

                try {

                    // If the user refused the email permission in the Facebook dialog, the flow
                    // stops with a message and no account is created.
                    if (!AccessToken.getCurrentAccessToken().getPermissions().contains("email")) {
                        showError("Email non autorisé par Facebook");
                        return;
                    }
                    // A granted permission does not guarantee the field is present, so the
                    // response is checked for it separately.
                    if (!response.getJSONObject().has("email")) {
                        showError("Aucun email fourni par Facebook");
                        return;
                    }

                    final String email = response.getJSONObject().getString("email");
                    // getString throws JSONException when a name field is missing, and the catch
                    // below turns that into a message.
                    final String firstname = response.getJSONObject().getString("first_name");
                    final String lastname = response.getJSONObject().getString("last_name");
                    // Only the exact value "female" gives FEMALE, and any other value gives MALE.
                    // A missing gender field throws into the catch.
                    final User.GENDER gender = response.getJSONObject().getString("gender").equals("female") ? User.GENDER.FEMALE : User.GENDER.MALE;
                    final String accessToken = loginResult.getAccessToken().getToken();

                    Account account = new Account(firstname, lastname, email, accessToken, gender, Account.ACCOUNT_PROVIDER.FACEBOOK);
                    moodwalkConnect.createAccount(account, moodwalkConnectCallback);
                    // The progress bar appears only after the request has been started, and only
                    // when every field was read.
                    progressBar.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    showError("Une erreur est intervenue lors de la récupération des informations Facebook");
                }
            }
        });

        Bundle parameters = new Bundle();
        // Lists the profile fields the Graph request returns. Each field read in the callback must
        // be among them.
        parameters.putString("fields", "id,email,first_name,last_name,gender");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
    }

    @Override
    public void onCancel() {
        // Nothing to do
    }

    @Override
    public void onError(FacebookException error) {
        // Facebook login failures show the exception message directly, without going through the
        // shared MoodCallback.
        showError(error.getMessage());
    }

    @Override
    protected String getScreenName() {
        return "register";
    }
}
