/*
 * Robolectric tests that drive the app's messaging screens against the test server from Host and
 * against IM clients that act as other user ids. setUp prepares the server, grants camera and
 * microphone, lists the app's process as foreground, logs in as a visitor and waits until the IM
 * client reports that user's id. Each test then acts through views and checks the server's state,
 * the intents the app started, or the history seen by the peer's client. Helpers at the end walk
 * the view tree by text, take the next started activity of a class, read a peer's history, and
 * send HTTP requests as other users.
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
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drametor.groove.activity.MainActivity;
import com.drametor.groove.activity.RechargeDialogActivity;
import com.drametor.groove.activity.home.NewPopularDetailsActivity;
import com.drametor.groove.activity.msg.MessageActivity;
import com.drametor.groove.activity.msg.NotifyActivity;
import com.drametor.groove.activity.msg.SearchActivity;
import com.drametor.groove.base.BaseApplication;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.utils.customize.CustomerTabLayout;
import com.drametor.groove.utils.dialog.GiftDialogFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imkit.conversation.messgelist.provider.GiftMessageContent;
import io.rong.imkit.conversation.messgelist.provider.SystemMessageContent;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Messages: the chat with its paywall and gifts, the conversation list, notifications, calls, matches, search, customer service. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private MainActivity main;
    /**
     * The logged-in user's id. It is compared with the IM client's user id and used in server keys
     * such as "<me>>12".
     */
    private int me;

    @Before
    public void setUp() throws Exception {
        Host.server();
        // Granted before any screen opens, so the permission checks in the tested flows already
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // As on a device, the app's own process is listed, in the foreground.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = BaseApplication.packageName;
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(List.of(process));
        // The MainActivity returned here is the base that tests tap tabs on and launch other
        // screens from.
        main = Host.loginAsVisitor();
        me = UserDataManager.getAstragaliCount();
        // The check is on strings because getCurrentUserId returns a String. No test may run
        // before the IM connection belongs to this user.
        Host.waitFor(() -> String.valueOf(me).equals(RongIMClient.getInstance().getCurrentUserId()));
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        Host.closeAll();
    }

    @Test
    public void chatWithUser() throws Exception {
        // Adding "<me>>11" to chatUnlocked lets the user write to user 11 without the paywall
        // dialog that chatPaywall meets with user 12.
        Host.server.chatUnlocked.add(me + ">11");
        MessageActivity chat = chatFromProfile(11);
        Host.waitFor(() -> text(chat, R.id.tv_name).equals("Mia"));
        assertEquals(chat.getString(R.string.Online), text(chat, R.id.tv_type));

        send(chat, "Hello Mia");
        Host.waitFor(() -> find(chat.findViewById(R.id.container), "Hello Mia") != null);
        // The message has to reach the peer as well. getClient("11") is user 11's client, and its
        // private history with me must contain the text.
        Host.waitFor(() -> history(RongIMClient.getClient("11"), String.valueOf(me)).contains("Hello Mia"));

        // User 11 replies through its own client. The target is me's id, so the reply lands in the
        // chat that is open.
        RongIMClient.getClient("11").sendMessage(Message.obtain(String.valueOf(me), Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("Hi there")), null, null, null);
        Host.waitFor(() -> find(chat.findViewById(R.id.container), "Hi there") != null);

        // The bubble is the text view's grandparent. A long press on it opens an item dialog, and
        // item 0 is expected to give the translation.
        View bubble = (View) find(chat.findViewById(R.id.container), "Hi there").getParent().getParent();
        assertTrue(bubble.performLongClick());
        Host.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The expected form is the app language in brackets before the text. If
        // BaseApplication.language were "en", it would be "[en] Hi there".
        String translated = "[" + BaseApplication.language + "] Hi there";
        Host.waitFor(() -> find(chat.findViewById(R.id.container), translated) != null);

        Host.tap(chat.findViewById(R.id.img_avatar));
        Intent profile = started(NewPopularDetailsActivity.class);
        assertEquals(11, profile.getIntExtra("userId", 0));
        assertEquals(1, profile.getIntExtra("type", 0));
    }

    @Test
    public void chatPaywall() throws Exception {
        // 100 coins are credited. The limit dialog names a price of 20, so confirming leaves 100 −
        // 20 = 80.
        Host.server.credit(me, 100, "Test");
        MessageActivity chat = openChat("12");
        // Without this wait the first send could pass before the server's answer arrives, and then
        // no limit dialog would appear.
        waitForCheck(chat, "Lena", 12);
        send(chat, "Hello Lena");
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) limit.findViewById(R.id.tv_content)).getText().toString().contains(" 20 "));
        // A send blocked by the paywall must not appear in the chat.
        assertNull(find(chat.findViewById(R.id.container), "Hello Lena"));

        Host.tap(limit.findViewById(R.id.tv_confirm));
        Host.waitFor(() -> Host.server.coins(me) == 80);
        // The user sends again until the chat is open (the app checks it again after the purchase).
        Host.waitFor(() -> {
            send(chat, "Hello Lena");
            return find(chat.findViewById(R.id.container), "Hello Lena") != null;
        });
        // Exactly one copy is in the peer's history. The blocked send never reached user 12, and
        // the loop stops at the first send that shows.
        assertEquals(List.of("Hello Lena"), history(RongIMClient.getClient("12"), String.valueOf(me)));
    }

    @Test
    public void chatPaywallWithoutCoinsOpensRecharge() throws Exception {
        // No coins are credited, so confirming the limit dialog sends the user to recharge instead
        // of unlocking.
        MessageActivity chat = openChat("12");
        waitForCheck(chat, "Lena", 12);
        send(chat, "Hello Lena");
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent recharge = started(RechargeDialogActivity.class);
        // Type 2 is the same value that the gift path passes in giftWithoutCoinsOpensRecharge.
        assertEquals(2, recharge.getIntExtra("type", 0));
        assertNull(find(chat.findViewById(R.id.container), "Hello Lena"));
    }

    @Test
    public void giftInChat() throws Exception {
        // With 100 coins, the gift sent by img_send (named Rose) leaves 90, so it costs 10.
        Host.server.credit(me, 100, "Test");
        MessageActivity chat = openChat("13");
        Host.waitFor(() -> text(chat, R.id.tv_name).equals("Aiko"));
        Host.tap(chat.findViewById(R.id.img_gift));
        Host.waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("giftDialogFragment") != null);
        GiftDialogFragment gifts = (GiftDialogFragment) chat.getSupportFragmentManager().findFragmentByTag("giftDialogFragment");
        // The recharge row of the gift dialog shows the balance just credited.
        assertEquals("100", text(gifts.getDialog().findViewById(R.id.lr_recharge).findViewById(R.id.tv_money)));
        Host.tap(gifts.getDialog().findViewById(R.id.img_send));
        Host.waitFor(() -> Host.server.coins(me) == 90);
        // A gift bubble in the chat is recognised by an img_gift view inside the message
        // container.
        Host.waitFor(() -> chat.findViewById(R.id.container).findViewById(R.id.img_gift) != null);
        // get(0) is the newest message in user 13's history with me, which is the gift.
        Message received = messages(RongIMClient.getClient("13"), String.valueOf(me)).get(0);
        assertEquals("Rose", ((GiftMessageContent) received.getContent()).getGiftName());
    }

    @Test
    public void giftWithoutCoinsOpensRecharge() throws Exception {
        MessageActivity chat = openChat("13");
        Host.waitFor(() -> text(chat, R.id.tv_name).equals("Aiko"));
        Host.tap(chat.findViewById(R.id.img_gift));
        Host.waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("giftDialogFragment") != null);
        Host.tap(((GiftDialogFragment) chat.getSupportFragmentManager().findFragmentByTag("giftDialogFragment")).getDialog().findViewById(R.id.img_send));
        assertEquals(2, started(RechargeDialogActivity.class).getIntExtra("type", 0));
        // Nothing was sent: there is no gift bubble in the chat and no message in the peer's
        // history.
        assertNull(chat.findViewById(R.id.container).findViewById(R.id.img_gift));
        assertTrue(messages(RongIMClient.getClient("13"), String.valueOf(me)).isEmpty());
    }

    @Test
    public void customerService() throws Exception {
        // Target "1" is the customer service account. It has no video button, and its avatar opens
        // a contact dialog instead of a profile.
        MessageActivity chat = openChat("1");
        assertEquals(View.GONE, chat.findViewById(R.id.img_video).getVisibility());
        Host.tap(chat.findViewById(R.id.img_avatar));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The waitFor is needed because the contact text is filled in only after the dialog
        // appears.
        Host.waitFor(() -> text(dialog.findViewById(R.id.tv_phone_number)).equals("support@app.example"));
        assertEquals("Customer Service", text(dialog.findViewById(R.id.tv_name)));
        // lr_copy puts the shown contact text on the system clipboard as the first item of the
        // primary clip.
        Host.tap(dialog.findViewById(R.id.lr_copy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("support@app.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void blockAndUnblockFromTheChatMenu() throws Exception {
        MessageActivity chat = openChat("12");
        Host.waitFor(() -> text(chat, R.id.tv_name).equals("Lena"));
        chatMenu(chat, "Block");
        // The server keeps blocks as "<me>>12" keys, and removing the block deletes the key again.
        Host.waitFor(() -> Host.server.blocks.contains(me + ">12"));
        // Once blocked, the menu offers the way back.
        chatMenu(chat, chat.getString(R.string.removed_block));
        Host.waitFor(() -> !Host.server.blocks.contains(me + ">12"));
    }

    /** Opens the chat's menu, which always offers Report, and taps the entry. */
    private static void chatMenu(MessageActivity chat, String entry) {
        Host.tap(chat.findViewById(R.id.img_more));
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Checking for "Report" proves that the menu dialog really opened before the entry is
        // tapped.
        assertNotNull(find(menu, "Report"));
        Host.tap(find(menu, entry));
    }

    @Test
    public void conversationList() throws Exception {
        // User 12 sends two messages and user 13 sends one, so the tab's unread total is 3 and the
        // rows show 2 and 1.
        for (String text : new String[]{"One", "Two"}) {
            RongIMClient.getClient("12").sendMessage(Message.obtain(String.valueOf(me), Conversation.ConversationType.PRIVATE,
                    TextMessage.obtain(text)), null, null, null);
        }
        RongIMClient.getClient("13").sendMessage(Message.obtain(String.valueOf(me), Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("Hey")), null, null, null);
        Host.tap(main.findViewById(R.id.radio_message));
        View root = main.getWindow().getDecorView();
        Host.waitFor(() -> find(root, "Lena") != null && find(root, "Aiko") != null);
        assertEquals("3", text(main.findViewById(R.id.ll_act_main).findViewById(R.id.tv_msg_number)));
        // A conversation row is the grandparent of its name view, and its unread count is searched
        // inside it.
        ViewGroup lena = (ViewGroup) find(root, "Lena").getParent().getParent();
        assertNotNull(find(lena, "2"));
        ViewGroup aiko = (ViewGroup) find(root, "Aiko").getParent().getParent();
        assertNotNull(find(aiko, "1"));
        // Child 0 of Aiko's row opens user 13's profile.
        Host.tap(aiko.getChildAt(0));
        assertEquals(13, started(NewPopularDetailsActivity.class).getIntExtra("userId", 0));

        // A long press on Lena's row, then confirm, deletes that conversation. The unread total
        // drops from 3 to Aiko's 1.
        assertTrue(lena.performLongClick());
        Host.idle();
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Host.waitFor(() -> find(root, "Lena") == null);
        assertNotNull(find(root, "Aiko"));
        assertEquals("1", text(main.findViewById(R.id.ll_act_main).findViewById(R.id.tv_msg_number)));
    }

    @Test
    public void notifications() throws Exception {
        // 20 notifications are seeded for me before the notification list first loads.
        for (int i = 0; i < 20; i++) {
            Host.server.notifications.get(me).add(Map.of("banger", "Note " + i, "hadst", "2026-12-02 10:00"));
        }
        Host.tap(main.findViewById(R.id.radio_message));
        // A system message from account "1" raises the notification badge on the message page to
        // 1.
        RongIMClient.getClient("1").sendMessage(Message.obtain(String.valueOf(me), Conversation.ConversationType.SYSTEM,
                SystemMessageContent.obtain("1004")), null, null, null);
        Host.waitFor(() -> main.findViewById(R.id.frameLayout_main).findViewById(R.id.rl_msg_number).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main.findViewById(R.id.frameLayout_main).findViewById(R.id.tv_msg_number)));

        Host.tap(main.findViewById(R.id.lr_notify));
        // Opening notifications hides the badge as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.frameLayout_main).findViewById(R.id.rl_msg_number).getVisibility());
        NotifyActivity notify = open(NotifyActivity.class, started(NotifyActivity.class));
        RecyclerView list = notify.findViewById(R.id.recycler);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Added after the first load, so it shows only once the pull-to-refresh reloads.
        Host.server.notifications.get(me).add(Map.of("banger", "Newest", "hadst", "2026-12-03 10:00"));
        pullDown(notify.findViewById(R.id.smart));
        Host.waitFor(() -> find(list, "Newest") != null);
        // The large offset scrolls past the end, which makes the list load more items. The test
        // then waits for 22.
        list.scrollBy(0, 100000);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 22);
    }

    @Test
    public void callsList() throws Exception {
        Host.server.credit(me, 200, "Test");
        // Mia called and was answered; Lena called and nobody answered.
        String answered = request(11, "upon", "monorchid=" + me);
        request(me, "spectacle", "bruges=" + answered);
        request(11, "extend", "bruges=" + answered);
        // The inner "upon" request runs first; its value is the one Lena's "extend" uses.
        request(12, "extend", "bruges=" + request(12, "upon", "monorchid=" + me));
        Host.tap(main.findViewById(R.id.radio_message));
        // Tab index 1 holds the calls list. The title's parent is the view that takes the tap.
        Host.tap((View) ((CustomerTabLayout) main.findViewById(R.id.tabLayout)).getTitleView(1).getParent());
        View calls = main.findViewById(R.id.viewPager);
        Host.waitFor(() -> find(calls, "Lena") != null && find(calls, "Mia") != null);
        // Lena's row shows the Missed text, and Mia's answered call shows a length of 00:00:00.
        assertNotNull(find((View) find(calls, "Lena").getParent(), main.getString(R.string.Missed)));
        assertNotNull(find((View) find(calls, "Mia").getParent(), "00:00:00"));

        // The call button on Lena's row starts a new call. The server records it with "desultory"
        // = me and "nonactin"."astragali" = 12.
        Host.tap(((View) find(calls, "Lena").getParent().getParent()).findViewById(R.id.img_call));
        Host.waitFor(() -> Host.server.calls.values().stream().anyMatch(c -> ((Number) c.get("desultory")).intValue() == me
                && ((Number) ((Map<?, ?>) c.get("nonactin")).get("astragali")).intValue() == 12));
    }

    @Test
    public void matchedList() throws Exception {
        // Sent as me about user 14, so Sofia appears in the matched list, which is tab index 2.
        request(me, "reinforce", "decouple=14&crackpot=0&sidewards=1&monorchid=14");
        Host.tap(main.findViewById(R.id.radio_message));
        Host.tap((View) ((CustomerTabLayout) main.findViewById(R.id.tabLayout)).getTitleView(2).getParent());
        View matched = main.findViewById(R.id.viewPager);
        Host.waitFor(() -> find(matched, "Sofia") != null);
        Host.tap(((View) find(matched, "Sofia").getParent().getParent()).findViewById(R.id.img_avatar));
        assertEquals(14, started(NewPopularDetailsActivity.class).getIntExtra("userId", 0));
    }

    @Test
    public void search() throws Exception {
        Host.tap(main.findViewById(R.id.radio_message));
        Host.tap(main.findViewById(R.id.lr_search));
        SearchActivity search = open(SearchActivity.class, started(SearchActivity.class));
        // An empty query does not search. It shows the search_hint toast.
        Host.tap(search.findViewById(R.id.img_search));
        assertEquals(search.getString(R.string.search_hint), ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.edit_search)).setText("200011");
        Host.tap(search.findViewById(R.id.img_search));
        RecyclerView list = search.findViewById(R.id.recycler);
        Host.waitFor(() -> find(list, "Mia") != null);
        Host.tap(list.getChildAt(0));
        assertEquals(11, started(NewPopularDetailsActivity.class).getIntExtra("userId", 0));
    }

    // ---- helpers

    private MessageActivity chatFromProfile(int userId) throws Exception {
        NewPopularDetailsActivity profile = open(NewPopularDetailsActivity.class,
                new Intent(main, NewPopularDetailsActivity.class).putExtra("userId", userId));
        // Waits until the profile has loaded a name, so img_msg acts on a loaded user.
        Host.waitFor(() -> !text(profile, R.id.tv_name).isEmpty());
        Host.tap(profile.findViewById(R.id.img_msg));
        return open(MessageActivity.class, started(MessageActivity.class));
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Host.launch(cls, intent);
    }

    /** The chat as the IM route opens it. */
    private MessageActivity openChat(String targetId) throws Exception {
        // Opened the way the IM library routes to a private chat. The started intent is then
        // picked up and launched as a real activity.
        RouteUtils.routeToConversationActivity(main, Conversation.ConversationType.PRIVATE, targetId, false);
        return open(MessageActivity.class, started(MessageActivity.class));
    }

    /**
     * Waits until the chat shows the user's name and the server has answered its check (may the
     * user write here?), and then a moment for the answer to reach the chat: until it does, every
     * send passes.
     */
    private void waitForCheck(MessageActivity chat, String name, int userId) throws Exception {
        Host.waitFor(() -> {
            // lastChecked is read under the server's lock because the server may be writing it
            // while it answers the app.
            synchronized (Host.server) {
                return Integer.valueOf(userId).equals(Host.server.lastChecked.get(me));
            }
        });
        Host.waitFor(() -> text(chat, R.id.tv_name).equals(name));
        // The extra second of wall-clock time is the moment for the check's answer to reach the
        // chat.
        long until = System.currentTimeMillis() + 1000;
        Host.waitFor(() -> System.currentTimeMillis() >= until);
    }

    /** Types the text into the chat's input and taps send. */
    private static void send(Activity chat, String text) {
        View container = chat.findViewById(R.id.container);
        // Only the first EditText in the chat container receives the text.
        all(container, EditText.class).get(0).setText(text);
        // Every Button in the container is tapped, so the send button is reached wherever it sits
        // in the layout.
        for (Button b : all(container, Button.class)) {
            Host.tap(b);
        }
    }

    /** A finger dragging the view down from its top and letting go. */
    private static void pullDown(View view) {
        // All events share the down time t. The drag runs at x=100 from y=10 through 300 to 600
        // over 300 ms, a 590-pixel pull.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 100, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 600, 0));
        // Lets the work queued by the gesture run before the caller checks the list.
        Host.idle();
    }

    /** The next activity the app started of this class (others started before it are skipped). */
    private static Intent started(Class<? extends Activity> cls) throws Exception {
        // A one-slot array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        Host.waitFor(() -> {
            Intent i;
            // Drains the started-activity queue. Intents of other classes are consumed and
            // dropped, so later calls never see them.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The messages of client's private conversation with targetId, newest first. */
    private static List<Message> messages(RongIMClient client, String targetId) {
        List<Message> out = new ArrayList<>();
        // -1 and 100 are passed as the starting message id and the number of messages.
        client.getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 100, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                out.addAll(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        // Runs pending work so the callback can fill the list. If onError fires, the list comes
        // back empty.
        Host.idle();
        return out;
    }

    private static List<String> history(RongIMClient client, String targetId) {
        List<String> out = new ArrayList<>();
        for (Message m : messages(client, targetId)) {
            // Non-text contents, such as gifts, are left out of the result.
            if (m.getContent() instanceof TextMessage) {
                out.add(((TextMessage) m.getContent()).getContent());
            }
        }
        return out;
    }

    /** A request to the server as another user (as that user's app would send it); answers the channel of a call. */
    private static String request(int user, String word, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(
                System.getProperty("groove.server") + "/groove/" + word).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The given user's token makes the server treat the request as coming from that user.
        c.setRequestProperty("authorization", "Bearer " + Host.server.tokenFor(user));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes("UTF-8"));
        String body = new String(c.getInputStream().readAllBytes(), "UTF-8");
        JsonElement counting = JsonParser.parseString(body).getAsJsonObject().get("counting");
        // Returns null unless the reply's "counting" is an object that holds "bruges".
        return counting != null && counting.isJsonObject() && counting.getAsJsonObject().has("bruges")
                ? counting.getAsJsonObject().get("bruges").getAsString() : null;
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The shown TextView under root whose text is exactly this. */
    private static TextView find(View root, String text) {
        for (TextView t : all(root, TextView.class)) {
            // isShown skips hidden views, and the first match in depth-first order wins.
            if (t.isShown() && t.getText().toString().equals(text)) {
                return t;
            }
        }
        return null;
    }

    /**
     * Walks the tree depth-first with root first, so the results follow layout order.
     */
    private static <T extends View> List<T> all(View root, Class<T> cls) {
        List<T> out = new ArrayList<>();
        if (cls.isInstance(root)) {
            out.add(cls.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), cls));
            }
        }
        return out;
    }
}
