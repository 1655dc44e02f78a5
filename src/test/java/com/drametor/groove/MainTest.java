/*
 * Robolectric tests of the main screen, driven through the shared Host helper. Each test gets the
 * server in setUp and closes everything in tearDown. It then logs in, usually as a visitor, taps
 * views and polls with Host.waitFor until asynchronous results appear, such as started intents,
 * the IM connection, badge text or server action records. loginWithPopups edits the new visitor's
 * server-side pop-up flags after login but before MainActivity launches, so the main screen's
 * first request already sees them. The private helpers read back the visible tab fragment, a tab
 * button's icon resource, the bottom bar's badge and counts of recorded server actions.
 */
package com.drametor.groove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drametor.groove.activity.MainActivity;
import com.drametor.groove.activity.VipPopularDetailsDialogActivity;
import com.drametor.groove.activity.login.LoginActivity;
import com.drametor.groove.activity.msg.MessageActivity;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.fragment.main.HomeFragment;
import com.drametor.groove.fragment.main.MatchingFragment;
import com.drametor.groove.fragment.main.MessageFragment;
import com.drametor.groove.fragment.main.MyHomeFragment;
import com.drametor.groove.utils.SharedPreferencesUtils;

import io.rong.imkit.conversation.messgelist.provider.SystemMessageContent;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.Map;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The main screen: tabs, configuration and IM, launch pop-ups, the message badge, back, analytics. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one reaches a server through Host; the Host.closeAll
        // call in tearDown is its counterpart.
        Host.server();
    }

    @After
    public void tearDown() {
        Host.closeAll();
    }

    /** A visitor login whose server pop-up flags are set before the main screen opens. */
    private MainActivity loginWithPopups(Consumer<Map<String, Object>> flags) throws Exception {
        // Robolectric records started activities without creating them, so the login screen's
        // start of the main screen has to be caught and launched by hand.
        LoginActivity login = Host.launch(LoginActivity.class);
        Host.tap(login.findViewById(R.id.img_choose));
        Host.tap(login.findViewById(R.id.rl_visitor_login));
        // The one-element array lets the lambda store the caught intent, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        Host.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The flags are set only after login, because the user's server entry is found through the
        // id login stores; they are set before the launch so the main screen's first fetch sees
        // them.
        flags.accept(popups());
        return Host.launch(MainActivity.class, started[0]);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> popups() {
        // The current user's id keys the server's user table. The returned map is that user's own
        // "popups" entry, so changes made to it reach the server data directly.
        return (Map<String, Object>) Host.server.users.get(UserDataManager.getAstragaliCount()).get("popups");
    }

    /**
     * Scans the fragments in the main container. It fails if more than one is visible and returns
     * null if none is.
     */
    private static Fragment shown(MainActivity main) {
        Fragment front = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frameLayout_main && !f.isHidden()) {
                assertNull("two tabs shown", front);
                front = f;
            }
        }
        return front;
    }

    private static int icon(MainActivity main, int id) {
        // getCreatedFromResId gives the resource id the drawable was built from, so a selected or
        // unselected tab icon can be compared with R.mipmap ids.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void send(String from, MessageContent content) {
        // Sends through the IM client of the sender id to the logged-in user in a private
        // conversation, passing null for the remaining three arguments.
        RongIMClient.getClient(from).sendMessage(Message.obtain(String.valueOf(UserDataManager.getAstragaliCount()),
                Conversation.ConversationType.PRIVATE, content), null, null, null);
    }

    private static String badge(MainActivity main) {
        // The bottom bar's badge (the message list has views of the same ids).
        View bar = main.findViewById(R.id.ll_act_main);
        // A hidden badge reads as "", so a waitFor comparing with a count keeps polling until the
        // badge is both visible and correct.
        return bar.findViewById(R.id.rl_msg_number).getVisibility() == View.VISIBLE
                ? ((TextView) bar.findViewById(R.id.tv_msg_number)).getText().toString() : "";
    }

    private static long actions(java.util.function.Predicate<Map<String, Object>> which) {
        // Counts while holding the monitor of Host.server, the same lock as any code that
        // synchronizes on that object.
        synchronized (Host.server) {
            return Host.server.actions.stream().filter(which).count();
        }
    }

    @Test
    public void bottomButtonsSwitchTabs() throws Exception {
        MainActivity main = Host.loginAsVisitor();
        // Home is the tab shown right after login.
        assertTrue(shown(main) instanceof HomeFragment);
        Host.tap(main.findViewById(R.id.radio_matching));
        assertTrue(shown(main) instanceof MatchingFragment);
        assertEquals(R.mipmap.icon_matching, icon(main, R.id.radio_matching));
        assertEquals(R.mipmap.icon_home_un, icon(main, R.id.radio_home_page));
        Host.tap(main.findViewById(R.id.radio_message));
        assertTrue(shown(main) instanceof MessageFragment);
        Host.tap(main.findViewById(R.id.radio_center));
        assertTrue(shown(main) instanceof MyHomeFragment);
        assertEquals(R.mipmap.icon_me, icon(main, R.id.radio_center));
        Host.tap(main.findViewById(R.id.radio_home_page));
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(R.mipmap.icon_home, icon(main, R.id.radio_home_page));
    }

    @Test
    public void configArrivesDecodedAndIMConnects() throws Exception {
        Host.loginAsVisitor();
        // Polling for a non-empty IM_KEY waits until the configuration has been stored before the
        // values are compared.
        Host.waitFor(() -> !SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "IM_KEY", "").toString().isEmpty());
        Map<?, ?> config = (Map<?, ?>) Host.server.seed.get("config");
        // Each pair maps a preference key to the field name of the seed config; the stored value
        // must equal the server's value exactly.
        for (String[] pair : new String[][]{{"IM_KEY", "epural"}, {"AGOTA_APP_ID", "fermanagh"}, {"IM_DOMAIN", "autoff"}, {"IM_NAVI_SERVER", "roadhouse"}}) {
            assertEquals(config.get(pair[1]), SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), pair[0], ""));
        }
        String me = String.valueOf(UserDataManager.getAstragaliCount());
        // The IM connection counts as made once the client reports this user's id as current.
        Host.waitFor(() -> me.equals(RongIMClient.getInstance().getCurrentUserId()));
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED, RongIMClient.getInstance().getCurrentConnectionStatus());
    }

    @Test
    public void vipFlagOpensVipDialog() throws Exception {
        loginWithPopups(p -> p.put("gompa", true));
        Intent[] started = new Intent[1];
        // The next activity the app starts after the main screen must be the VIP dialog, which
        // "gompa" set to true asks for.
        Host.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(VipPopularDetailsDialogActivity.class.getName(), started[0].getComponent().getClassName());
        VipPopularDetailsDialogActivity vip = Host.launch(VipPopularDetailsDialogActivity.class, started[0]);
        TextView price = vip.findViewById(R.id.tv_vip_price);
        // The price text ends with the month string only once its data has loaded, so the test
        // waits for that.
        Host.waitFor(() -> price.getText().toString().endsWith(vip.getString(R.string.month)));
        assertFalse(vip.isFinishing());
    }

    @Test
    public void guideDialogOpensGuideUrlAndHomeShowsTime() throws Exception {
        MainActivity main = loginWithPopups(p -> {
            // Three flags: the guide URL, the confirm button's label, and the number the Home tab
            // shows.
            p.put("hypogastrium", "https://api.service.example/guide");
            p.put("earnings", "Go");
            p.put("neurocyte", 30);
        });
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog guide = ShadowDialog.getLatestDialog();
        TextView go = guide.findViewById(R.id.tv_confirm);
        assertEquals("Go", go.getText().toString());
        Host.tap(go);
        // Tapping confirm starts an ACTION_VIEW intent on the guide URL.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://api.service.example/guide", browser.getDataString());
        // Home is still the visible tab, so its view holds the time text, "30" followed by the
        // time string.
        TextView time = shown(main).getView().findViewById(R.id.tv_time);
        assertEquals("30" + main.getString(R.string.time), time.getText().toString());
    }

    @Test
    public void badgeCountsChatsAndSystemPushes() throws Exception {
        MainActivity main = Host.loginAsVisitor();
        String me = String.valueOf(UserDataManager.getAstragaliCount());
        Host.waitFor(() -> me.equals(RongIMClient.getInstance().getCurrentUserId()));
        // Any existing server user can serve as the chat sender; the first key is used.
        String other = Host.server.users.keySet().iterator().next().toString();
        for (int i = 0; i < 3; i++) {
            send(other, TextMessage.obtain("hello " + i));
        }
        // The system pushes come from user "1". Worked count: 3 chats plus the two "1004" pushes
        // make 5; the "1003" push is left out.
        send("1", SystemMessageContent.obtain("1004"));
        send("1", SystemMessageContent.obtain("1003"));
        send("1", SystemMessageContent.obtain("1004"));
        // Only the type-1004 pushes count.
        Host.waitFor(() -> "5".equals(badge(main)));
        // Up to 99 the number shows, above it "99+".
        for (int i = 0; i < 94; i++) {
            // 94 more "1004" pushes give 96 system plus 3 chats, which is 99.
            send("1", SystemMessageContent.obtain("1004"));
        }
        Host.waitFor(() -> "99".equals(badge(main)));
        // One more push makes 100, which is above 99.
        send("1", SystemMessageContent.obtain("1004"));
        Host.waitFor(() -> "99+".equals(badge(main)));
        // Opening the notifications clears the system part.
        Host.tap(main.findViewById(R.id.radio_message));
        Host.tap(main.findViewById(R.id.lr_notify));
        // The 3 chat messages remain after the system part is cleared.
        assertEquals("3", badge(main));
    }

    @Test
    public void chatMessageOnAnotherTabShowsTopPopup() throws Exception {
        MainActivity main = Host.loginAsVisitor();
        String me = String.valueOf(UserDataManager.getAstragaliCount());
        Host.waitFor(() -> me.equals(RongIMClient.getInstance().getCurrentUserId()));
        Map<String, Object> sender = Host.server.users.values().iterator().next();
        // The sender's IM id is the "astragali" field of its server record.
        send(sender.get("astragali").toString(), TextMessage.obtain("are you there?"));
        // The top pop-up is a view added through the window manager, so the shadow's view list is
        // searched for it.
        ShadowWindowManagerImpl windows = Shadow.extract(main.getWindowManager());
        View[] popup = new View[1];
        Host.waitFor(() -> {
            for (View v : windows.getViews()) {
                // The pop-up is the window view that contains a reply button.
                if (v.findViewById(R.id.tv_reply) != null) {
                    popup[0] = v;
                }
            }
            return popup[0] != null;
        });
        assertEquals("are you there?", ((TextView) popup[0].findViewById(R.id.tv_content)).getText().toString());
        // The name shown is the sender's "bosie" field.
        assertEquals(sender.get("bosie"), ((TextView) popup[0].findViewById(R.id.tv_name)).getText().toString());
        Host.tap(popup[0].findViewById(R.id.tv_reply));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        // On the message tab itself no pop-up comes.
        Host.tap(main.findViewById(R.id.radio_message));
        send(sender.get("astragali").toString(), TextMessage.obtain("second"));
        // The badge reaches 2, the first and the second message, but the old pop-up still holds
        // the first text.
        Host.waitFor(() -> "2".equals(badge(main)));
        assertEquals("are you there?", ((TextView) popup[0].findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void backOnceShowsToast() throws Exception {
        MainActivity main = Host.loginAsVisitor();
        // A second press within 3 s ends the process (System.exit), which a test can't survive.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The toast joins the Quit string and the app name with a single space.
        assertEquals(main.getString(R.string.Quit) + " " + main.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void analyticsReachServer() throws Exception {
        // Counted before login, so only records added during this test satisfy the wait below.
        long trackers = actions(a -> "Organic".equals(a.get("seismocardiogram")));
        MainActivity main = Host.loginAsVisitor();
        int me = UserDataManager.getAstragaliCount();
        // Adjust reports the install's attribution once the app runs; its tracker name is stored.
        Host.waitFor(() -> actions(a -> "Organic".equals(a.get("seismocardiogram"))) > trackers);
        Host.tap(main.findViewById(R.id.radio_matching));
        // Requires exactly one 3003 action for this user, whose "counting" holds JSON text. If a
        // second one were recorded, the count would pass 1 and the wait would not succeed.
        Host.waitFor(() -> actions(a -> Integer.valueOf(me).equals(a.get("user"))
                && String.valueOf(a.get("counting")).contains("\"action_code\":3003")) == 1);
    }
}
