package com.tordavik.drmood.psycoquiz;

import android.os.Looper;

import com.tordavik.drmood.psycoquiz.injections.components.ApplicationComponent;
import com.tordavik.drmood.stubs.AccountServer;
import com.tordavik.drmood.stubs.QuizDataServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the stand-in servers at the addresses the app's settings name, the app's component,
 * and a bounded wait that runs the main looper (where the account service's answers arrive).
 */
public final class TestApp {
    private static QuizDataServer quizData;
    private static AccountServer accounts;

    private TestApp() {
    }

    public static void startServers() throws IOException {
        quizData = new QuizDataServer(URI.create(BuildConfig.MOOD_SERVICE_URL).getPort());
        accounts = new AccountServer(URI.create(BuildConfig.MOODWALK_CONNECT_URL).getPort());
        quizData.start();
        accounts.start();
    }

    public static void stopServers() {
        if (accounts != null) accounts.stop();
        if (quizData != null) quizData.stop();
        accounts = null;
        quizData = null;
    }

    /**
     * The stand-in servers for the length of each test: {@code @Rule public final TestRule servers =
     * TestApp.servers();}. At the end the main looper runs once, so that ButterKnife's buttons, which
     * ignore taps until it ran after a tap, take taps again in later tests.
     */
    public static TestRule servers() {
        return new ExternalResource() {
            @Override
            protected void before() throws IOException {
                startServers();
            }

            @Override
            protected void after() {
                shadowOf(Looper.getMainLooper()).idle();
                stopServers();
            }
        };
    }

    public static ApplicationComponent component() {
        return ((MoodApp) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /**
     * Waits, up to ten seconds, until the quiz manager has its data.
     */
    public static void awaitQuizData() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return component().quizManager().isInitialized();
            }
        });
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at most.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.call());
    }
}
