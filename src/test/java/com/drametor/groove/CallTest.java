/*
 * Runs whole call flows of the app under Robolectric against a server reached over HTTP. Covered
 * flows: calling from the home grid, incoming calls in front and in the background, chat, follow
 * and report, gifts, and running out of coins then calling again. Each test logs the app in and
 * funds users with server.credit. It acts as the other user through that user's IM client, RTC
 * engine, RTM client and token. It then taps the app's views and waits until the server's call
 * map, the received messages or the started activities show the result.
 */
package com.drametor.groove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drametor.groove.activity.CallReportActivity;
import com.drametor.groove.activity.MainActivity;
import com.drametor.groove.activity.RechargeDialogActivity;
import com.drametor.groove.activity.match.AutomaticHangUpActivity;
import com.drametor.groove.activity.match.CallUpActivity;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.bean.CallBean;
import com.drametor.groove.bean.CallContentBean;
import com.drametor.groove.bean.RtmChatBean;
import com.drametor.groove.fragment.home.PopularFragment;
import com.drametor.groove.fragment.main.HomeFragment;
import com.drametor.groove.server.GrooveServer;
import com.google.gson.Gson;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;
import io.rong.imkit.conversation.messgelist.provider.CallUpMessageContent;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Calls: place a call, receive one (also as a push), talk, gifts, hang up, call again. The other
 * party is played through the stand-ins: its IM client sends the call-up messages, its RTC engine
 * joins the channel, its RTM client chats; its own server requests go over HTTP with its token.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    /**
     * Server id of the seed user the home grid lists under the name the tests look for. Tests act
     * as this user through its IM client id and a token from tokenOf.
     */
    private static final int MIA = 11;

    private GrooveServer server;
    /**
     * Intents drained from the shadow application, kept so several checks in one test can look
     * back at earlier starts. started() removes the intent it launches.
     */
    private final List<Intent> starts = new ArrayList<>();
    /**
     * Engines and chat clients opened as the other party, collected so tearDown can close them.
     */
    private final List<RtcEngine> peers = new ArrayList<>();
    private final List<RtmClient> chats = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        // Granted before any screen starts, so no permission request interrupts the call screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // A device that plays the ring.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The last test's taps are a user's pause behind (see userPause).
        userPause();
    }

    @After
    public void tearDown() {
        // Takes every engine out of its channel and logs every chat client out, so nothing opened
        // as the other party carries into the next test.
        for (RtcEngine peer : peers) {
            peer.leaveChannel();
        }
        for (RtmClient chat : chats) {
            chat.logout(null);
        }
        Host.closeAll();
    }

    // ---- the other party

    /** A new user of the server (a visitor on another device) with these coins; answers its token. */
    private String newUser(int coins) throws Exception {
        // Registers through the agony form with a random UUID in louisianian, so every call makes
        // a distinct user. No token is sent.
        Map<?, ?> reply = new Gson().fromJson(post(null, "agony", "thiophenol=7&louisianian=" + UUID.randomUUID() + "&trichogen=1"), Map.class);
        // The token is the reply's counting.poem value. The server's tokens map turns it into the
        // user id that gets the coins.
        String token = (String) ((Map<?, ?>) reply.get("counting")).get("poem");
        server.credit(server.tokens.get(token), coins, "test coins");
        return token;
    }

    private String tokenOf(int user) {
        // Any string becomes a token once it is in the server's map. For example, "test-11" makes
        // requests count as user 11.
        String token = "test-" + user;
        server.tokens.put(token, user);
        return token;
    }

    /** A form request to the server as the user of this token. */
    private static String post(String token, String word, String form) throws Exception {
        // The base address comes from the groove.server system property, and the word becomes a
        // path under /groove/.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("groove.server") + "/groove/" + word).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // A null token sends the request without an authorization header, as registration in
        // newUser does.
        if (token != null) {
            c.setRequestProperty("authorization", "Bearer " + token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole reply as UTF-8. An HTTP error status makes getInputStream throw, which
        // fails the test.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The call-up messages that reach a user. */
    private static List<CallUpMessageContent> callUpsTo(String userId) {
        // A thread-safe list, since the IM listener adds to it while the test polls it.
        List<CallUpMessageContent> got = new CopyOnWriteArrayList<>();
        RongIMClient.getClient(userId).addReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                if (message.getContent() instanceof CallUpMessageContent) {
                    got.add((CallUpMessageContent) message.getContent());
                }
                return false;
            }
        });
        return got;
    }

    /** Places a call as the caller of this token (upon, or pale for a match) and sends the "1000" invitation, as its app does. */
    private CallContentBean invite(String callerToken, String word, String form) throws Exception {
        // The reply's data holds both users' ids, nicknames and RTC tokens plus the channel. They
        // are copied into the bean that the app reads from a "1000" invitation.
        CallBean.DataBean d = new Gson().fromJson(post(callerToken, word, form), CallBean.class).data;
        CallContentBean c = new CallContentBean();
        c.id = d.id;
        c.channel = d.channel;
        c.is_match = d.is_match;
        c.uprice = d.uprice;
        c.review_value = d.review_value;
        c.sender = new CallContentBean.SenderBean();
        // Ids are numbers in the reply but strings in the bean, so + "" turns 42 into "42".
        c.sender.id = d.sender.id + "";
        c.sender.nickname = d.sender.nickname;
        c.sender.rtc_token = d.sender.rtc_token;
        c.target_user = new CallContentBean.TargetUserBean();
        c.target_user.id = d.target_user.id + "";
        c.target_user.nickname = d.target_user.nickname;
        c.target_user.rtc_token = d.target_user.rtc_token;
        // Sent from the caller's IM client to the callee after the server has made the call, with
        // the bean's JSON as content.
        sendCallUp(c.sender.id, c.target_user.id, "1000", new Gson().toJson(c));
        return c;
    }

    private static void sendCallUp(String from, String to, String type, String content) {
        // No callback is given: tests check what the receiver sees, not the send result.
        RongIMClient.getClient(from).sendMessage(Message.obtain(to, Conversation.ConversationType.PRIVATE,
                CallUpMessageContent.obtain(type, content)), null, null, null);
    }

    /** The other party's engine in the channel. */
    private RtcEngine joinAs(int uid, String channel) throws Exception {
        // Only joining and leaving are used, so the event handler overrides nothing.
        RtcEngine peer = RtcEngine.create(RuntimeEnvironment.getApplication(), "x", new IRtcEngineEventHandler() { });
        peers.add(peer);
        // Joins with a null token under the given uid, which the app then sees as the remote user
        // in that channel.
        peer.joinChannel(null, channel, null, uid);
        return peer;
    }

    /** The other party's RTM client, logged in; the texts it receives go to the list. */
    private RtmClient chatAs(int uid, List<String> received) throws Exception {
        RtmClient chat = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "x", new RtmClientListener() {
            @Override
            public void onConnectionStateChanged(int state, int reason) {
            }

            @Override
            public void onMessageReceived(RtmMessage message, String peerId) {
                // Every received text is appended in arrival order, so tests read messages by
                // index.
                received.add(message.getText());
            }

            @Override
            public void onTokenExpired() {
            }

            @Override
            public void onTokenPrivilegeWillExpire() {
            }

            @Override
            public void onPeersOnlineStatusChanged(Map<String, Integer> status) {
            }
        });
        chats.add(chat);
        // Logs in with a null token under the id as a string, the form that peerSends addresses
        // messages to.
        chat.login(null, uid + "", null);
        return chat;
    }

    private static RtmChatBean.UserBean userOf(CallContentBean invitation) {
        // The chat sender is the invitation's sender, so messages appear to come from the caller.
        RtmChatBean.UserBean user = new RtmChatBean.UserBean();
        user.userId = invitation.sender.id;
        user.nickname = invitation.sender.nickname;
        return user;
    }

    private static void peerSends(RtmClient chat, int to, RtmChatBean bean) {
        RtmMessage message = chat.createMessage();
        message.setText(new Gson().toJson(bean));
        // Sent with default options and no callback; tests judge delivery by what the app shows.
        chat.sendMessageToPeer(to + "", message, new SendMessageOptions(), null);
    }

    // ---- the app's screens

    /** Whether the app started an activity of this class (since the test began). */
    private boolean wasStarted(Class<? extends Activity> cls) {
        Intent intent;
        // getNextStartedActivity consumes each recorded intent. Draining them all into starts lets
        // later checks see them again.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            starts.add(intent);
        }
        return last(cls) != null;
    }

    /**
     * Scans all kept intents and returns the latest whose component class name matches. Intents
     * without a component are skipped, and null means no match.
     */
    private Intent last(Class<? extends Activity> cls) {
        Intent found = null;
        for (Intent intent : starts) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                found = intent;
            }
        }
        return found;
    }

    /** The activity of this class that the app started last, launched. */
    private <T extends Activity> T started(Class<T> cls) throws Exception {
        // The matching intent is taken out of starts, so a later call waits for a new start
        // instead of reusing this one. The activity is then launched with it.
        Host.waitFor(() -> wasStarted(cls));
        Intent intent = last(cls);
        starts.remove(intent);
        return Host.launch(cls, intent);
    }

    /** Lets the app's clock run a second at a time until the condition holds. */
    private static void runClockUntil(BooleanSupplier condition) throws Exception {
        Host.waitFor(() -> {
            // Each poll moves the main looper's clock one second and runs what became due, so
            // delayed posts such as countdowns advance in test time.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return condition.getAsBoolean();
        });
    }

    /**
     * A user's pause before the next tap: the app's guard against double taps (FastClickUtil)
     * reads the wall clock, which the looper's clock does not move.
     */
    private static void userPause() throws Exception {
        // Real time passes here, so each call costs the test about 1.1 seconds.
        long until = System.currentTimeMillis() + 1100;
        Host.waitFor(() -> System.currentTimeMillis() >= until);
    }

    private static View gridCallButton(MainActivity main, String name) throws Exception {
        // The grid lives in the home tab's PopularFragment, which must already have its view.
        RecyclerView grid = child(main, HomeFragment.class, PopularFragment.class).getView().findViewById(R.id.mList);
        View[] cell = new View[1];
        // Polls the cells currently attached to the grid until one's tv_name equals the name. A
        // one-element array carries that cell out of the lambda.
        Host.waitFor(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView text = grid.getChildAt(i).findViewById(R.id.tv_name);
                if (text != null && name.equals(text.getText().toString())) {
                    cell[0] = grid.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        // The call button of the matching cell.
        return cell[0].findViewById(R.id.img_call);
    }

    private static Fragment child(MainActivity main, Class<? extends Fragment> tab, Class<? extends Fragment> cls) {
        // Looks among top-level fragments of the tab class, then among their child fragments. It
        // throws AssertionError when none matches.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(c)) {
                        return c;
                    }
                }
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Whether a text view under this view shows the text. */
    private static boolean shows(View view, String text) {
        // Searches depth-first. A shown TextView whose text contains the string matches; because
        // it is a substring test, "] hi back" matches a prefixed line.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean visible(Activity activity, int id) {
        // isShown needs the view and all its ancestors to be visible. An id that is not in the
        // layout gives a null view, and isShown then throws NullPointerException.
        return activity.findViewById(id).isShown();
    }

    /** The payer's call session on the server (read under the server's lock, as it answers requests). */
    private Map<String, Object> callOf(int payer) {
        // Returns the first session whose desultory value equals the payer, or null when the payer
        // has none.
        synchronized (server) {
            for (Map<String, Object> c : server.calls.values()) {
                if (((Number) c.get("desultory")).intValue() == payer) {
                    return c;
                }
            }
            return null;
        }
    }

    private Map<String, Object> sessionOf(String channel) {
        synchronized (server) {
            // Sessions are keyed by channel; an unknown channel gives null.
            return server.calls.get(channel);
        }
    }

    /** Why the call on this channel ended; null while it lasts. */
    private String endOf(String channel) {
        synchronized (server) {
            // The session of the channel must exist, or the lookup on null throws.
            return (String) server.calls.get(channel).get("ended");
        }
    }

    /** The app user answers an incoming call: the screen opens, Answer is tapped (the server starts the call), the caller's engine joins. */
    private CallUpActivity answer(CallContentBean invitation) throws Exception {
        CallUpActivity call = started(CallUpActivity.class);
        Host.tap(call.findViewById(R.id.img_call_answer));
        // The caller's engine joins only after the server marks the session answered, so the
        // remote user appears once the app is already in the channel.
        Host.waitFor(() -> sessionOf(invitation.channel).containsKey("answered"));
        // The app is in the channel: the caller's engine, joining now, brings up its video.
        joinAs(Integer.parseInt(invitation.sender.id), invitation.channel);
        // The call counts as connected once remote video shows and the pb_load indicator is gone.
        Host.waitFor(() -> visible(call, R.id.lr_remote_video) && !visible(call, R.id.pb_load));
        return call;
    }

    // ---- job 1: call a user

    @Test
    public void callASeedUserFromTheGridTalkAndHangUp() throws Exception {
        MainActivity main = Host.loginAsVisitor();
        // The value stored for the logged-in visitor, used throughout as the app user's server id.
        int me = UserDataManager.getAstragaliCount();
        server.credit(me, 500, "test coins");
        // Registered before the tap, so the invitation to MIA is caught.
        List<CallUpMessageContent> miaGot = callUpsTo(MIA + "");

        View button = gridCallButton(main, "Mia");
        // Required before the tap, or the double-tap guard may drop it after recent taps.
        userPause();
        Host.tap(button);
        CallUpActivity call = started(CallUpActivity.class);
        // The session paid by the app user gives the channel name under bruges.
        String channel = (String) callOf(me).get("bruges");
        Host.waitFor(() -> !miaGot.isEmpty());
        // The first message MIA gets is the "1000" invitation, and its JSON carries that channel.
        assertEquals("1000", miaGot.get(0).getType().toString());
        assertTrue(miaGot.get(0).getContent().contains(channel));
        assertEquals("Mia", ((TextView) call.findViewById(R.id.tv_name)).getText().toString());
        // img_call_party is the control an outgoing call shows while it waits; tapping it cancels
        // the call in theCallerCancelsBeforeAnAnswer.
        assertTrue(visible(call, R.id.img_call_party));

        // Mia's app answers and joins.
        post(tokenOf(MIA), "spectacle", "bruges=" + channel);
        // MIA answers on the server through spectacle with its token, then its engine joins, which
        // brings up remote video in the app.
        joinAs(MIA, channel);
        Host.waitFor(() -> visible(call, R.id.lr_remote_video) && !visible(call, R.id.pb_load));
        TextView time = call.findViewById(R.id.tv_call_time);
        // The timer leaving 00:00 shows the app has started counting the call.
        Host.waitFor(() -> !time.getText().toString().equals("00:00"));

        // Hanging up asks for confirmation; tv_confirm of the latest dialog confirms it.
        Host.tap(call.findViewById(R.id.img_finish));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Host.waitFor(() -> endOf(channel) != null);
        assertEquals("用户主动挂断", endOf(channel));
        // One charge of 60 coins is taken from the 500 given.
        assertEquals(500 - 60, server.coins(me));
        // The app user's first call record has oxenstjerna 100 here, against 102 for the declined
        // call in declineAnIncomingCall.
        assertEquals(100, server.callRecords.get(me).get(0).get("oxenstjerna"));
        Host.waitFor(call::isFinishing);
    }

    @Test
    public void theCallerCancelsBeforeAnAnswer() throws Exception {
        MainActivity main = Host.loginAsVisitor();
        int me = UserDataManager.getAstragaliCount();
        server.credit(me, 500, "test coins");
        List<CallUpMessageContent> miaGot = callUpsTo(MIA + "");
        View button = gridCallButton(main, "Mia");
        userPause();
        Host.tap(button);
        CallUpActivity call = started(CallUpActivity.class);
        String channel = (String) callOf(me).get("bruges");

        // An outgoing call shows no answer control, only the cancel control.
        assertTrue(!visible(call, R.id.img_call_answer));
        Host.tap(call.findViewById(R.id.img_call_party));
        // Cancelling sets the session's end reason and sends MIA a second message, "1001", after
        // the invitation. No coins are taken.
        Host.waitFor(() -> "拨打方挂断".equals(endOf(channel)) && miaGot.size() == 2);
        assertEquals("1001", miaGot.get(1).getType().toString());
        assertEquals(500, server.coins(me));
        Host.waitFor(call::isFinishing);
    }

    @Test
    public void callWithoutCoinsOpensTheRechargeDialog() throws Exception {
        MainActivity main = Host.loginAsVisitor();
        View button = gridCallButton(main, "Mia");
        userPause();
        Host.tap(button);
        // With no coins the tap opens the recharge screen with type 2 instead of calling. The
        // server gets no session and no call screen opens.
        Host.waitFor(() -> wasStarted(RechargeDialogActivity.class));
        assertEquals(2, last(RechargeDialogActivity.class).getIntExtra("type", 0));
        assertNull(callOf(UserDataManager.getAstragaliCount()));
        assertTrue(!wasStarted(CallUpActivity.class));
    }

    // ---- job 2: receive a call

    @Test
    public void declineAnIncomingCall() throws Exception {
        Host.loginAsVisitor();
        int me = UserDataManager.getAstragaliCount();
        String caller = newUser(500);
        int callerId = server.tokens.get(caller);
        List<CallUpMessageContent> callerGot = callUpsTo(callerId + "");
        // The caller calls through upon with the app user's id in monorchid. invite then sends the
        // invitation over IM, so the app opens its incoming screen.
        CallContentBean invitation = invite(caller, "upon", "monorchid=" + me + "&thiophenol=1&purgatorial=true&polariscope=call_chat");

        CallUpActivity call = started(CallUpActivity.class);
        // Declining on the incoming screen sends "1002" to the caller and ends the session on the
        // server.
        Host.tap(call.findViewById(R.id.img_call_hang_up));
        Host.waitFor(() -> !callerGot.isEmpty() && endOf(invitation.channel) != null);
        assertEquals("1002", callerGot.get(0).getType().toString());
        assertEquals(102, server.callRecords.get(me).get(0).get("oxenstjerna"));
        Host.waitFor(call::isFinishing);
    }

    @Test
    public void backingOutOfAnIncomingCallTellsTheCaller() throws Exception {
        Host.loginAsVisitor();
        int me = UserDataManager.getAstragaliCount();
        String caller = newUser(500);
        List<CallUpMessageContent> callerGot = callUpsTo(server.tokens.get(caller) + "");
        invite(caller, "upon", "monorchid=" + me + "&thiophenol=1&purgatorial=true&polariscope=call_chat");

        CallUpActivity call = started(CallUpActivity.class);
        // Back on the incoming screen asks for confirmation. Confirming sends "1001" to the
        // caller, unlike the decline button's "1002".
        call.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Host.waitFor(() -> !callerGot.isEmpty());
        assertEquals("1001", callerGot.get(0).getType().toString());
    }

    @Test
    public void theCallerCancellingEndsTheIncomingCall() throws Exception {
        Host.loginAsVisitor();
        int me = UserDataManager.getAstragaliCount();
        String caller = newUser(500);
        CallContentBean invitation = invite(caller, "upon", "monorchid=" + me + "&thiophenol=1&purgatorial=true&polariscope=call_chat");

        CallUpActivity call = started(CallUpActivity.class);
        // The caller's "1001" without content reaches the ringing app. The app then ends the
        // session on the server and closes its screen.
        sendCallUp(invitation.sender.id, me + "", "1001", null);
        Host.waitFor(() -> "取消拨打".equals(endOf(invitation.channel)));
        Host.waitFor(call::isFinishing);
    }

    @Test
    public void anIncomingCallInTheBackgroundNotifiesAndOpensOnReturn() throws Exception {
        Host.loginAsVisitor();
        int me = UserDataManager.getAstragaliCount();
        // The process is reported as cached before the invitation arrives, so the app must notify
        // instead of opening the call screen.
        inFront(false);
        String caller = newUser(500);
        invite(caller, "upon", "monorchid=" + me + "&thiophenol=1&purgatorial=true&polariscope=call_chat");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification[] shown = new Notification[1];
        Host.waitFor(() -> {
            for (Notification n : shadowOf(notifications).getAllNotifications()) {
                // Checks every posted notification for the invitation text and keeps a match.
                if ("Receive a video invitation".equals(n.extras.getString(Notification.EXTRA_TEXT))) {
                    shown[0] = n;
                }
            }
            return shown[0] != null;
        });
        assertTrue(!wasStarted(CallUpActivity.class));

        // The user comes back through the notification: the main screen opens the call.
        inFront(true);
        // Relaunches MainActivity with the intent saved in the notification, and the main screen
        // then starts the call screen.
        Host.launch(MainActivity.class, shadowOf(shown[0].contentIntent).getSavedIntent());
        CallUpActivity call = started(CallUpActivity.class);
        // A visitor's nickname is Guest followed by its user id.
        assertEquals("Guest" + server.tokens.get(caller), ((TextView) call.findViewById(R.id.tv_name)).getText().toString());
        // lr_answer_party holds the controls of an incoming call.
        assertTrue(visible(call, R.id.lr_answer_party));
    }

    /** The app's process in front of the user, or in the background. */
    private static void inFront(boolean front) {
        // Only the app's process is listed, with foreground or cached importance, so code reading
        // the running processes sees that state.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = RuntimeEnvironment.getApplication().getPackageName();
        process.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(List.of(process));
    }

    /** A push as the push service delivers it: to the receiver the manifest declares for its action. */
    private static void push(String action, int type) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Builds the broadcast with action, package, objectName app:call_up and pushData JSON such
        // as {"type":1000}.
        Intent intent = new Intent(action).setPackage(app.getPackageName())
                .putExtra("objectName", "app:call_up").putExtra("pushData", "{\"type\":" + type + "}");
        // Takes the first receiver declared for the action and calls onReceive on a new instance
        // directly, so its effects are done when push returns.
        ResolveInfo receiver = app.getPackageManager().queryBroadcastReceivers(intent, 0).get(0);
        ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, intent);
    }

    @Test
    public void aCallPushRingsInTheBackgroundAndATapOpensTheApp() throws Exception {
        // Records every MediaPlayer the app creates, to tell whether a ring started.
        List<ShadowMediaPlayer> rings = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> rings.add(shadow));
        inFront(true);
        push("io.rong.push.intent.MESSAGE_ARRIVED", 1000);
        // With the app in front, a call push plays no ring.
        assertTrue(rings.isEmpty());

        inFront(false);
        push("io.rong.push.intent.MESSAGE_ARRIVED", 1000);
        // In the background, a 1000 push starts the ring; a 1001 push then stops and releases it,
        // which leaves the player in END.
        assertEquals(ShadowMediaPlayer.State.STARTED, rings.get(0).getState());
        push("io.rong.push.intent.MESSAGE_ARRIVED", 1001);
        assertEquals(ShadowMediaPlayer.State.END, rings.get(0).getState());

        push("io.rong.push.intent.MESSAGE_CLICKED", 1000);
        // A click on the push starts MainActivity with FLAG_ACTIVITY_NEW_TASK, as needed when
        // starting from a receiver.
        assertTrue(wasStarted(MainActivity.class));
        assertTrue((last(MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    // ---- job 3: talk in a call

    @Test
    public void talkInACall() throws Exception {
        Host.loginAsVisitor();
        int me = UserDataManager.getAstragaliCount();
        String caller = newUser(500);
        int callerId = server.tokens.get(caller);
        List<String> callerGot = new CopyOnWriteArrayList<>();
        // Logged in before the call, so the app's RTM messages to the caller can reach it.
        RtmClient callerChat = chatAs(callerId, callerGot);
        CallContentBean invitation = invite(caller, "upon", "monorchid=" + me + "&thiophenol=1&purgatorial=true&polariscope=call_chat");
        CallUpActivity call = answer(invitation);

        // A text message goes to the caller over RTM; the caller's reply shows and is translated.
        EditText edit = call.findViewById(R.id.edit_msg);
        edit.setText("hello there");
        // The keyboard's send action sends the typed text over RTM.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Host.waitFor(() -> !callerGot.isEmpty());
        RtmChatBean sent = new Gson().fromJson(callerGot.get(0), RtmChatBean.class);
        // Type 1 is a text message, used here in both directions.
        assertEquals(1, sent.type);
        assertEquals("hello there", sent.text);
        peerSends(callerChat, me, new RtmChatBean(1, invitation.channel, userOf(invitation), "hi back"));
        RecyclerView list = call.findViewById(R.id.recycler_chat);
        Host.waitFor(() -> shows(list, "hi back"));
        userPause();
        // The last cell holds the caller's reply. Tapping its lr_translate adds a line ending in
        // "] hi back".
        Host.tap(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.lr_translate));
        Host.waitFor(() -> shows(list, "] hi back"));

        // Follow and report.
        Host.tap(call.findViewById(R.id.img_follow));
        // Follows are kept as follower>followed strings, for example "5>9".
        Host.waitFor(() -> server.follows.contains(me + ">" + callerId));
        int reports = server.reports.size();
        Host.tap(call.findViewById(R.id.img_report));
        // Confirming the report screen with no choice made sends the Not_Interested text.
        Host.tap(started(CallReportActivity.class).findViewById(R.id.tv_confirm));
        Host.waitFor(() -> server.reports.size() == reports + 1);
        // The reason is stored under the empty key of the new report.
        assertEquals(call.getString(R.string.Not_Interested), server.reports.get(reports).get(""));

        // The caller leaving ends the call.
        peers.get(0).leaveChannel();
        // The app sees the remote user go offline and ends the session with a reason naming
        // onUserOffline.
        Host.waitFor(() -> "onUserOffline用户离开".equals(endOf(invitation.channel)));
        Host.waitFor(call::isFinishing);
    }

    // ---- job 4: gifts in a call

    @Test
    public void giftsInACall() throws Exception {
        Host.loginAsVisitor();
        int me = UserDataManager.getAstragaliCount();
        server.credit(me, 500, "test coins");
        String caller = newUser(500);
        int callerId = server.tokens.get(caller);
        List<String> callerGot = new CopyOnWriteArrayList<>();
        RtmClient callerChat = chatAs(callerId, callerGot);
        CallContentBean invitation = invite(caller, "upon", "monorchid=" + me + "&thiophenol=1&purgatorial=true&polariscope=call_chat");
        CallUpActivity call = answer(invitation);

        // The gift panel sends the gift chosen in it (a Heart, 50 coins).
        Host.tap(call.findViewById(R.id.img_gift));
        // The gift panel is the DialogFragment with tag giftDialogFragment; its cells sit in
        // grid_view.
        DialogFragment gifts = (DialogFragment) call.getSupportFragmentManager().findFragmentByTag("giftDialogFragment");
        RecyclerView grid = gifts.getDialog().findViewById(R.id.grid_view);
        Host.waitFor(() -> grid.getChildCount() > 1);
        // Cell 1 is the gift with id 2 at 50 coins, as the checks below expect.
        Host.tap(grid.getChildAt(1));
        Host.tap(gifts.getDialog().findViewById(R.id.img_send));
        Host.waitFor(() -> callerGot.size() == 1);
        RtmChatBean sent = new Gson().fromJson(callerGot.get(0), RtmChatBean.class);
        // Type 4 carries the sent gift. The server takes 50 coins from the app user, and
        // rl_send_gift shows in the call screen.
        assertEquals(4, sent.type);
        assertEquals(Integer.valueOf(2), sent.gift.id);
        assertEquals(500 - 50, server.coins(me));
        assertTrue(visible(call, R.id.rl_send_gift));
        gifts.dismiss();

        // The caller asks for a Rose (10 coins); the panel's Send gives it.
        RtmChatBean.GiftBean rose = new RtmChatBean.GiftBean();
        // Type 8 asks the app user for a gift, here id 1 at 10 coins.
        rose.id = 1;
        rose.name = "Rose";
        rose.price = 10;
        peerSends(callerChat, me, new RtmChatBean(8, invitation.channel, userOf(invitation), rose));
        // rl_ask_for_gift shows the request, and its tv_send gives that gift.
        Host.waitFor(() -> visible(call, R.id.rl_ask_for_gift));
        Host.tap(call.findViewById(R.id.tv_send));
        Host.waitFor(() -> callerGot.size() == 2);
        assertEquals(Integer.valueOf(1), new Gson().fromJson(callerGot.get(1), RtmChatBean.class).gift.id);
        // 500 - 50 - 10 leaves 440 after both gifts.
        assertEquals(500 - 50 - 10, server.coins(me));
        // The caller paid the first minute and got both gifts.
        assertEquals(500 - 60 + 50 + 10, server.coins(callerId));
    }

    @Test
    public void aGiftWithoutCoinsOpensTheRechargeDialog() throws Exception {
        Host.loginAsVisitor();
        int me = UserDataManager.getAstragaliCount();
        String caller = newUser(500);
        CallContentBean invitation = invite(caller, "upon", "monorchid=" + me + "&thiophenol=1&purgatorial=true&polariscope=call_chat");
        CallUpActivity call = answer(invitation);

        Host.tap(call.findViewById(R.id.img_gift));
        DialogFragment gifts = (DialogFragment) call.getSupportFragmentManager().findFragmentByTag("giftDialogFragment");
        Host.tap(gifts.getDialog().findViewById(R.id.img_send));
        Host.waitFor(() -> wasStarted(RechargeDialogActivity.class));
        assertEquals(2, last(RechargeDialogActivity.class).getIntExtra("type", 0));
        assertEquals(0, server.coins(me));
    }

    // ---- jobs 3 and 5: the balance runs out, then call again

    @Test
    public void theBalanceRunsOutThenCallAgain() throws Exception {
        MainActivity main = Host.loginAsVisitor();
        int me = UserDataManager.getAstragaliCount();
        server.credit(me, 100, "test coins");
        // A random match: the app user waits in the queue; the other user, with coins for one
        // minute, is paired with it and invites it. Nobody else waits.
        server.matchQueue.clear();
        // The app user waits in the emptied match queue after posting pale with an empty form.
        post(tokenOf(me), "pale", "=");
        // 60 coins cover one minute, so the call runs out of balance.
        String caller = newUser(60);
        int callerId = server.tokens.get(caller);
        List<CallUpMessageContent> callerGot = callUpsTo(callerId + "");
        // The caller's pale pairs it with the waiting app user, and the reply marks the call as a
        // match.
        CallContentBean invitation = invite(caller, "pale", "=");
        assertTrue(invitation.is_match);
        CallUpActivity call = answer(invitation);

        // The countdown shows once the balance gets short.
        Host.waitFor(() -> visible(call, R.id.lr_countdown));
        // Advancing the clock plays out the countdown: the recharge screen opens first, then the
        // automatic hang-up screen.
        runClockUntil(() -> wasStarted(RechargeDialogActivity.class));
        runClockUntil(() -> wasStarted(AutomaticHangUpActivity.class));
        // The session ends with the countdown's reason, and all of the caller's 60 coins are
        // spent.
        Host.waitFor(() -> "余额不足倒计时结束".equals(endOf(invitation.channel)));
        assertEquals(0, server.coins(callerId));

        AutomaticHangUpActivity ended = started(AutomaticHangUpActivity.class);
        // img_break opens a dialog, and its lr_call calls the same user again.
        Host.tap(ended.findViewById(R.id.img_break));
        userPause();
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.lr_call));
        Host.waitFor(() -> callOf(me) != null && !callerGot.isEmpty());
        // The new session is paid by the app user and names the caller under nonactin.astragali.
        // The caller receives a fresh "1000".
        assertEquals(callerId, ((Number) ((Map<?, ?>) callOf(me).get("nonactin")).get("astragali")).intValue());
        assertEquals("1000", callerGot.get(0).getType().toString());
    }
}
