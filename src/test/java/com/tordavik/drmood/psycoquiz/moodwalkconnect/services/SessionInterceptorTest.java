/*
 * Checks that after an account is created, MoodwalkConnect's requests carry the session. It reads
 * the private service by reflection and calls sign-out directly before and after createAccount,
 * expecting 404 and then 200. The rule starts and stops the servers around the test.
 */
package com.tordavik.drmood.psycoquiz.moodwalkconnect.services;

import com.tordavik.drmood.psycoquiz.TestApp;
import com.tordavik.drmood.psycoquiz.models.profile.User;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.MoodwalkConnect;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.models.Account;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.models.AuthenticationTokens;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.models.MoodwalkError;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SessionInterceptorTest {

    @Rule
    public final TestRule servers = TestApp.servers();

    /** The stand-in knows a session only by the header, so sign-out is accepted only once it is sent. */
    @Test
    public void laterRequestsCarryTheSessionToken() throws Exception {
        final MoodwalkConnect moodwalkConnect = TestApp.component().moodwalkConnect();
        // The service is a private field, reached by reflection so that sign-out can be called
        // without going through MoodwalkConnect.
        Field field = MoodwalkConnect.class.getDeclaredField("services");
        field.setAccessible(true);
        MoodwalkConnectService service = (MoodwalkConnectService) field.get(moodwalkConnect);
        // execute() runs the call synchronously; before any account exists, the server answers
        // 404.
        assertEquals(404, service.signOut().execute().code());

        moodwalkConnect.createAccount(new Account("Anne", "Durand", "anne@example.fr", "abcdefgh",
                User.GENDER.FEMALE, Account.ACCOUNT_PROVIDER.EMAIL), new MoodwalkConnect.MoodCallback<AuthenticationTokens>() {
            public void onSuccess(AuthenticationTokens tokens) { }
            public void onError(MoodwalkError error) { }
            public void onException(Throwable throwable) { }
            public void onComplete() { }
        });
        // waitFor runs the main looper, where the account service's answers arrive, until the
        // connection is set.
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return moodwalkConnect.isConnected();
            }
        });
        // The same call now carries the session header and is accepted.
        assertEquals(200, service.signOut().execute().code());
    }
}
