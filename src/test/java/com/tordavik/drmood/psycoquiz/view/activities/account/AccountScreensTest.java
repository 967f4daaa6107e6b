/*
 * Exercises the sign-in and registration screens against the account service at
 * BuildConfig.MOODWALK_CONNECT_URL, with the servers rule applied to each test. Each test builds
 * LoginActivity or RegisterActivity, fills its fields and clicks through click(). It then waits
 * with awaitEnd() for the screen to finish with RESULT_OK, or with awaitSnackbar() for the error
 * text. The shared MoodwalkConnect tells whether a session was opened. Facebook flows are played
 * by setting the current AccessToken and the profile for its token, then calling the screen's
 * onSuccess directly, because LoginManager.logInWithReadPermissions only ever reports an error.
 */
package com.tordavik.drmood.psycoquiz.view.activities.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.tordavik.drmood.psycoquiz.BuildConfig;
import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.TestApp;
import com.tordavik.drmood.psycoquiz.models.profile.User;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.MoodwalkConnect;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.models.Account;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private MoodwalkConnect moodwalkConnect;

    @Rule
    public final TestRule servers = TestApp.servers();

    @Before
    public void setUp() {
        // Taken from TestApp's component; the tests read its connection state and account after
        // each flow.
        moodwalkConnect = TestApp.component().moodwalkConnect();
    }

    @Test
    public void createAccountFromSignIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_create_account);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // With FLAG_ACTIVITY_FORWARD_RESULT and the login screen finishing, the register screen's
        // result goes to whoever started LoginActivity rather than to login.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(login.isFinishing());

        // Built from the started intent, so the register screen runs with the flags that login
        // gave it.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        fillRegister(register, "anne@example.fr");
        ((RadioGroup) register.findViewById(R.id.radio_group_gender)).check(R.id.radio_woman);
        click(register, R.id.register_validate);
        // The account request completes asynchronously, so the result code is read only once the
        // screen is finishing.
        awaitEnd(register);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertTrue(moodwalkConnect.isConnected());
    }

    @Test
    public void signIn() throws Exception {
        // The account exists at the service before the screen opens, with the same password that
        // is typed below.
        seedAccount("anne@example.fr");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fillLogin(login, "anne@example.fr", "abcdefgh");
        // fillLogin has already clicked validate; this wait covers the sign-in request.
        awaitEnd(login);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(moodwalkConnect.isConnected());
    }

    @Test
    public void formRulesMarkEachFieldAndSendNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Empty fields fail both rules.
        fillLogin(login, "", "");
        assertEquals(login.getString(R.string.error_invalid_email), error(login, R.id.register_email_layout));
        assertEquals(login.getString(R.string.error_password_too_short), error(login, R.id.register_password_layout));
        // "anne@" is still rejected, and a seven-character password is still too short, whereas
        // the eight-character "abcdefgh" below passes.
        fillLogin(login, "anne@", "abcdefg");
        assertEquals(login.getString(R.string.error_invalid_email), error(login, R.id.register_email_layout));
        assertEquals(login.getString(R.string.error_password_too_short), error(login, R.id.register_password_layout));
        // A hidden progress bar shows that no request was started.
        assertEquals(View.GONE, login.findViewById(R.id.progress_bar).getVisibility());
        // Once corrected, the marks go and the request leaves.
        fillLogin(login, "anne@example.fr", "abcdefgh");
        // error() returns null once the layout's mark is cleared.
        assertNull(error(login, R.id.register_email_layout));
        assertNull(error(login, R.id.register_password_layout));
        assertEquals(View.VISIBLE, login.findViewById(R.id.progress_bar).getVisibility());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Nothing is filled in, so all four fields are marked at once.
        click(register, R.id.register_validate);
        assertEquals(register.getString(R.string.error_field_required), error(register, R.id.register_name_layout));
        assertEquals(register.getString(R.string.error_field_required), error(register, R.id.register_fistname_layout));
        assertEquals(register.getString(R.string.error_invalid_email), error(register, R.id.register_email_layout));
        assertEquals(register.getString(R.string.error_password_too_short), error(register, R.id.register_password_layout));
        assertEquals(View.GONE, register.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void serviceErrorsShowOnTheScreens() throws Exception {
        // Seeding first makes the registration below a duplicate of an existing e-mail.
        seedAccount("anne@example.fr");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fillRegister(register, "anne@example.fr");
        click(register, R.id.register_validate);
        assertEquals("Un compte existe déjà pour cet e-mail", awaitSnackbar(register));
        // A refused request leaves the screen open rather than finishing it.
        assertFalse(register.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only the last character of this password differs from the seeded one.
        fillLogin(login, "anne@example.fr", "abcdefgX");
        assertEquals("Identifiants incorrects", awaitSnackbar(login));
        assertFalse(login.isFinishing());
        // Neither refusal opened a session.
        assertFalse(moodwalkConnect.isConnected());
    }

    @Test
    public void unreachableServiceShowsTechnicalError() throws Exception {
        // Stops the servers before either screen sends anything; both screens are then expected to
        // show technical_error.
        TestApp.stopServers();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fillLogin(login, "anne@example.fr", "abcdefgh");
        assertEquals(login.getString(R.string.technical_error), awaitSnackbar(login));

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fillRegister(register, "anne@example.fr");
        click(register, R.id.register_validate);
        assertEquals(register.getString(R.string.technical_error), awaitSnackbar(register));
    }

    @Test
    public void facebookProfileCreatesAccountItsTokenSignsIn() throws Exception {
        // The token string "fb-anne" is the key under which setProfile stores the fields that a
        // "me" request for this token answers with.
        AccessToken token = new AccessToken("fb-anne", Arrays.asList("public_profile", "email"));
        AccessToken.setCurrentAccessToken(token);
        GraphRequest.setProfile("fb-anne", new JSONObject().put("email", "anne@fb.example")
                .put("first_name", "Anne").put("last_name", "Durand").put("gender", "female"));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Plays a successful Facebook login by handing the token straight to the screen's
        // onSuccess.
        register.onSuccess(new LoginResult(token));
        awaitEnd(register);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // The expected complete name is built from the profile's first_name and last_name.
        assertEquals("Anne Durand", moodwalkConnect.getAccount().getCompleteName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A new token object with the same string and fewer permissions still signs in to the
        // account created above.
        login.onSuccess(new LoginResult(new AccessToken("fb-anne", Arrays.asList("email"))));
        awaitEnd(login);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void facebookErrorsShowOnTheScreens() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_facebook);
        // The snackbar carries the message of the FacebookException that
        // LoginManager.logInWithReadPermissions reports to the registered callback.
        assertEquals("Facebook n'est pas joignable depuis cet appareil", awaitSnackbar(login));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.login_register_facebook);
        assertEquals("Facebook n'est pas joignable depuis cet appareil", awaitSnackbar(register));

        AccessToken token = new AccessToken("fb-no-email", Arrays.asList("public_profile", "email"));
        AccessToken.setCurrentAccessToken(token);
        // This profile has no "email" field.
        GraphRequest.setProfile("fb-no-email", new JSONObject().put("first_name", "Anne")
                .put("last_name", "Durand").put("gender", "female"));
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.onSuccess(new LoginResult(token));
        assertEquals("Aucun email fourni par Facebook", awaitSnackbar(register));
        // The missing e-mail stops the registration before any session opens.
        assertFalse(moodwalkConnect.isConnected());
    }

    /** An e-mail account with the password "abcdefgh", made at the stand-in without the app. */
    private static void seedAccount(String email) throws Exception {
        // The account fields as the screens would send them, serialised by Gson.
        String json = new Gson().toJson(new Account("Anne", "Durand", email, "abcdefgh",
                User.GENDER.FEMALE, Account.ACCOUNT_PROVIDER.EMAIL));
        // Posted synchronously on the test thread with a fresh OkHttpClient. close() releases the
        // response, whose status is never checked.
        new OkHttpClient().newCall(new Request.Builder().url(BuildConfig.MOODWALK_CONNECT_URL + "auth")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
    }

    /**
     * Unlike fillRegister, this helper also clicks validate, so each call submits the form.
     */
    private static void fillLogin(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.login_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        click(login, R.id.login_validate);
    }

    private static void fillRegister(RegisterActivity register, String email) {
        ((EditText) register.findViewById(R.id.register_name)).setText("Durand");
        ((EditText) register.findViewById(R.id.register_fistname)).setText("Anne");
        ((EditText) register.findViewById(R.id.register_email)).setText(email);
        ((EditText) register.findViewById(R.id.register_password)).setText("abcdefgh");
    }

    /** Lets ButterKnife's one-click-per-frame guard reset, as a new frame would, then clicks. */
    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static String error(Activity activity, int layoutId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        // Returns null when the layout shows no error, which lets assertNull check a cleared mark.
        return error == null ? null : error.toString();
    }

    private static void awaitEnd(final Activity activity) throws Exception {
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen counts as done once it is finishing; callers read the result code
                // only after that.
                return activity.isFinishing();
            }
        });
    }

    /** The text of the Snackbar showError puts on coordinator_layout, once it shows. */
    private static String awaitSnackbar(final Activity activity) throws Exception {
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The snackbar views exist only once it is shown, so their presence is the
                // condition.
                return activity.findViewById(android.support.design.R.id.snackbar_text) != null;
            }
        });
        return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }
}
