/*
 * Robolectric tests cover starting the app and logging in, checking each flow on both sides: the
 * shared test server's users and tokens, and the UserDataBean rows stored through LitePal. The
 * flows are a cold start through the splash, a visitor login gated by the agreement dialog, and a
 * Google login driven by the activity result fed back to the login screen. They also cover the web
 * pages linked from the login text, sign out and account deletion from About, and the logout that
 * follows a token the server no longer knows. Two helpers drain the application's queue of started
 * intents: one waits for a given screen and launches it through Host, the other checks that a
 * screen was not opened.
 */
package com.drametor.groove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.drametor.groove.activity.LunchActivity;
import com.drametor.groove.activity.MainActivity;
import com.drametor.groove.activity.login.LoginActivity;
import com.drametor.groove.activity.my.AboutUsActivity;
import com.drametor.groove.base.BaseApplication;
import com.drametor.groove.base.BaseWebActivity;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.bean.UserDataBean;
import com.drametor.groove.server.GrooveServer;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import io.rong.imlib.RongIMClient;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The start and log in (visitor, Google), the web pages, About with sign out and delete account, forced logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The same server instance as Host.server, kept here to read its users and tokens.
     */
    private GrooveServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
    }

    @After
    public void tearDown() {
        Host.closeAll();
    }

    /** The activity of this class that the app started, launched (other starts in between are passed over). */
    private static <T extends Activity> T started(Class<T> cls) throws Exception {
        // The matching intent is passed out through a one-element array because the lambda cannot
        // assign a local; non-matching intents are consumed and lost, and after Host's wait limit
        // the test fails.
        Intent[] intent = new Intent[1];
        Host.waitFor(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    intent[0] = i;
                    return true;
                }
            }
            return false;
        });
        return Host.launch(cls, intent[0]);
    }

    /** Whether the app opened no screen of this class since the last look. */
    private static boolean notStarted(Class<?> cls) {
        // Consumes every pending start, so a later check sees only starts made after this one; an
        // empty queue counts as not started.
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return false;
            }
        }
        return true;
    }

    /**
     * A visitor's server record has the credential "device:" plus the Android id; because setUp
     * gives each test a new id, only a visitor created in this test matches, and null means none
     * exists.
     */
    private Map<String, Object> deviceUser() {
        for (Map<String, Object> u : server.users.values()) {
            if (("device:" + BaseApplication.androidId).equals(u.get("credential"))) {
                return u;
            }
        }
        return null;
    }

    private static DialogFragment loginDialog(LoginActivity login) {
        return (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("dialogFragment");
    }

    private static AboutUsActivity openAbout(MainActivity main) throws Exception {
        // radio_center is the Me tab, where the About entry sits.
        Host.tap(main.findViewById(R.id.radio_center));
        Host.tap(main.findViewById(R.id.rl_about_us));
        return started(AboutUsActivity.class);
    }

    private static void confirm() {
        // Confirms whichever dialog opened last, here the sign-out or delete prompt.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Host.tap(dialog.findViewById(R.id.tv_confirm));
    }

    @Test
    public void visitorLoginAsksForAgreementFirst() throws Exception {
        // A cold start: the splash opens the login screen.
        Host.launch(LunchActivity.class);
        // Moving the looper's clock forward lets the splash's delayed work run and start the login
        // screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        LoginActivity login = started(LoginActivity.class);

        Host.tap(login.findViewById(R.id.rl_visitor_login));
        // Disagreeing must neither open the main screen nor create a server user.
        Host.tap(loginDialog(login).getDialog().findViewById(R.id.tv_disagree));
        assertTrue(notStarted(MainActivity.class));
        assertNull(deviceUser());
        // The box stays unticked: the next tap asks again.
        Host.tap(login.findViewById(R.id.rl_visitor_login));
        Host.tap(loginDialog(login).getDialog().findViewById(R.id.tv_agree));

        started(MainActivity.class);
        Map<String, Object> user = deviceUser();
        assertNotNull(user);
        // Exactly one user is stored on the device, with the same id the server gave.
        assertEquals(1, LitePal.findAll(UserDataBean.class).size());
        assertEquals(((Number) user.get("astragali")).intValue(), (int) UserDataManager.getUserData().astragali);

        // A restart goes straight to the main screen.
        assertTrue(notStarted(LunchActivity.class));
        // Running the application's onCreate again stands for a new process reading the saved
        // user.
        RuntimeEnvironment.getApplication().onCreate();
        Host.launch(LunchActivity.class);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googleLoginUsesTheChosenAccount() throws Exception {
        LoginActivity login = Host.launch(LoginActivity.class);
        Host.tap(login.findViewById(R.id.img_choose));

        // The user cancels on the sign-in screen.
        Host.tap(login.findViewById(R.id.rl_google_login));
        // Google sign-in is started for a result; the test hands the result back itself.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, new Intent());
        Host.idle();
        assertEquals(login.getString(R.string.login_cancel), ShadowToast.getTextOfLatestToast());
        assertTrue(notStarted(MainActivity.class));
        // Backing out of it returns no intent at all.
        Host.tap(login.findViewById(R.id.rl_google_login));
        signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        ShadowToast.reset();
        // A null result intent takes the same cancel path, and the loading dialog must close.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        Host.idle();
        assertEquals(login.getString(R.string.login_cancel), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A random token keeps this Google credential unique across tests that share the server.
        String token = "google-" + UUID.randomUUID();
        GoogleSignIn.setNextAccount(GoogleSignInAccount.create("g1", token, "ann@example.com", "Ann Lee"));
        Host.tap(login.findViewById(R.id.rl_google_login));
        signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        started(MainActivity.class);
        for (Map<String, Object> u : server.users.values()) {
            if (("google:" + token).equals(u.get("credential"))) {
                // The server named the new user after the account's display name.
                assertEquals("Ann Lee", u.get("bosie"));
                return;
            }
        }
        throw new AssertionError("no Google user on the server");
    }

    @Test
    public void webPagesOpenWithTheirTitle() throws Exception {
        LoginActivity login = Host.launch(LoginActivity.class);
        TextView content = login.findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The second link in the login text opens the privacy policy page, titled by login_text4.
        links[1].onClick(content);
        BaseWebActivity web = started(BaseWebActivity.class);
        assertEquals(login.getString(R.string.login_text4), ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://api.app.example/page/privacy_policy", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void signOutThenDeleteAccount() throws Exception {
        AboutUsActivity about = openAbout(Host.loginAsVisitor());
        // The version label is "V" followed by the installed versionName.
        assertEquals("V" + about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        // The session token is kept to check afterwards that the server dropped it.
        String token = UserDataManager.getPoem();
        Host.tap(about.findViewById(R.id.tv_sign_out));
        confirm();
        started(LoginActivity.class);
        // Signing out also disconnects the IM client, which then reports no current user.
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        // The local rows disappear after the login screen opens, so this waits for them.
        Host.waitFor(() -> LitePal.findAll(UserDataBean.class).isEmpty());
        assertFalse(server.tokens.containsKey(token));

        about = openAbout(Host.loginAsVisitor());
        // The id is read before deleting, since deletion removes the record it comes from.
        Object id = deviceUser().get("astragali");
        Host.tap(about.findViewById(R.id.tv_delete_account));
        confirm();
        started(LoginActivity.class);
        assertFalse(server.users.containsKey(((Number) id).intValue()));
        assertEquals(0, LitePal.findAll(UserDataBean.class).size());
    }

    @Test
    public void unknownTokenLogsOutOnce() throws Exception {
        MainActivity main = Host.loginAsVisitor();
        // The server forgets the session, as after a sign out elsewhere.
        server.tokens.remove(UserDataManager.getPoem());
        Host.tap(main.findViewById(R.id.radio_center));
        // The next request with that token opens the login screen and clears the stored user.
        started(LoginActivity.class);
        assertEquals(0, LitePal.findAll(UserDataBean.class).size());

        // A second such answer (the Me tab shows its message) does not open Login again.
        Host.tap(main.findViewById(R.id.radio_home_page));
        ShadowToast.reset();
        Host.tap(main.findViewById(R.id.radio_center));
        Host.waitFor(() -> "Unknown token".equals(ShadowToast.getTextOfLatestToast()));
        // Only the first unknown-token answer opens the login screen; later ones just show the
        // server's message.
        assertTrue(notStarted(LoginActivity.class));
    }
}
