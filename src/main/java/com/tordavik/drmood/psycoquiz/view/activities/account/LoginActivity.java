/*
 * Signs a user in either with an email and password form or through Facebook login, and finishes
 * with RESULT_OK once moodwalkConnect.authenticate succeeds. onCreate sets up two callback paths.
 * The Facebook LoginManager reports to this activity through callbackManager, which
 * onActivityResult must feed. A single MoodCallback handles the server reply for both paths. The
 * email path validates the form and shows the progress bar first, while the Facebook path builds
 * an Account from the access token alone. Errors from either path end in showError, and onComplete
 * hides the progress bar.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.MoodwalkConnect;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.models.Account;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.models.MoodwalkError;
import com.tordavik.drmood.psycoquiz.view.activities.BaseActivity;

import java.util.Arrays;

public class LoginActivity extends BaseActivity implements FacebookCallback<LoginResult> {

    @BindView(R.id.login_email)
    EditText emailText;

    @BindView(R.id.login_password)
    EditText passwordText;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Created in onCreate. It receives the Facebook login result only because onActivityResult
     * forwards each activity result to it.
     */
    private CallbackManager callbackManager;
    /**
     * Shared by loginAccount and onSuccess so both sign-in paths finish the same way.
     */
    private MoodwalkConnect.MoodCallback<Account> moodwalkConnectCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setBackToolbar();

        callbackManager = CallbackManager.Factory.create();
        // This must be registered before loginFacebook runs, or the Facebook result would reach no
        // callback.
        LoginManager.getInstance().registerCallback(callbackManager, this);

        moodwalkConnectCallback = new MoodwalkConnect.MoodCallback<Account>() {

            @Override
            public void onSuccess(Account account) {
                // The caller receives RESULT_OK, and finish closes this screen.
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
        // Without this forward, the Facebook login flow, which returns through an activity result,
        // would never call onSuccess, onCancel or onError.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @OnClick(R.id.login_create_account)
    void goToRegisterActivity() {

        Intent intent = new Intent(this, RegisterActivity.class);
        // With FORWARD_RESULT plus finish, the result RegisterActivity sets goes to whoever
        // started this screen, so a registration ends the caller's wait just as a sign-in would.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.login_validate)
    void loginAccount() {

        // Invalid input stops here, with the errors already shown on the fields and no request
        // sent.
        if (!validateLoginForm()) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        String email = emailText.getText().toString();
        String password = passwordText.getText().toString();

        final Account account = new Account(email, password);
        // The progress bar shown above stays visible until the callback's onComplete.
        moodwalkConnect.authenticate(account, moodwalkConnectCallback);
    }

    @OnClick(R.id.login_facebook)
    void loginFacebook() {

        // Logging out first drops any cached Facebook session, so the login is asked for again,
        // and its result comes back through callbackManager.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    /**
     * Checks both fields every time and marks each failure on its layout. Returns true only when
     * neither check failed.
     */
    boolean validateLoginForm() {
        // Reset errors.
        ((TextInputLayout) findViewById(R.id.register_email_layout)).setError(null);
        ((TextInputLayout) findViewById(R.id.register_password_layout)).setError(null);

        boolean cancel = false;
        View focusView = null;

        if (!isEmailValid(emailText.getText().toString())) {
            TextInputLayout inputLayout = findViewById(R.id.register_email_layout);
            inputLayout.setError(getString(R.string.error_invalid_email));
            focusView = emailText;
            cancel = true;
        }

        // Check for a valid password.
        if (TextUtils.isEmpty(passwordText.getText()) || passwordText.getText().length() < 8) {

            // A 7-character password such as "abc1234" fails here, as does an empty one. Any 8 or
            // more characters pass.
            TextInputLayout inputLayout = findViewById(R.id.register_password_layout);
            inputLayout.setError(getString(R.string.error_password_too_short));
            focusView = passwordText;
            cancel = true;
        }

        // If both fields fail, the password check ran last, so focus goes to the password field.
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
    public void onSuccess(LoginResult result) {

        // Only the Facebook token goes into the Account. Unlike loginAccount, this path does not
        // show the progress bar before calling authenticate.
        final String accessToken = result.getAccessToken().getToken();
        Account account = new Account(accessToken);
        moodwalkConnect.authenticate(account, moodwalkConnectCallback);
    }


    @Override
    public void onCancel() {
        // Nothing to do
    }


    @Override
    public void onError(FacebookException error) {
        // Facebook failures show the exception message directly, without going through the shared
        // MoodCallback.
        showError(error.getMessage());
    }

    @Override
    protected String getScreenName() {
        return "login";
    }
}
