package com.drametor.groove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drametor.groove.activity.MainActivity;
import com.drametor.groove.activity.RechargeDialogActivity;
import com.drametor.groove.activity.home.NewPopularDetailsActivity;
import com.drametor.groove.activity.match.CallUpActivity;
import com.drametor.groove.activity.match.MatchingActivity;
import com.drametor.groove.activity.match.MatchingHistoryActivity;
import com.drametor.groove.activity.match.StartMatchActivity;
import com.drametor.groove.base.UserDataManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Matching: the random video match, live-meet swiping, the matching tab and the match history. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    @Before
    public void setUp() throws Exception {
        Host.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        Host.closeAll();
    }

    /** Another person: a new user logged in on the server, with the token it calls the server with. */
    private static final class Peer {
        int id;
        String token;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> post(String token, String word, String form) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(System.getProperty("groove.server") + "/groove/" + word))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form));
        if (token != null) {
            request.header("authorization", "Bearer " + token);
        }
        String body = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        return new Gson().fromJson(body, Map.class);
    }

    @SuppressWarnings("unchecked")
    private static Peer peer() throws Exception {
        Map<String, Object> data = (Map<String, Object>) post(null, "agony", "thiophenol=7&trichogen=1&louisianian=" + UUID.randomUUID()).get("counting");
        Peer peer = new Peer();
        peer.id = ((Number) data.get("astragali")).intValue();
        peer.token = (String) data.get("poem");
        return peer;
    }

    /** The activity of this class that the app started (others it started on the way are passed over). */
    private static Intent started(Class<? extends Activity> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        Host.waitFor(() -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void randomMatchRetriesUntilAPeerWaitsThenTalksAndHangsUp() throws Exception {
        MainActivity main = Host.loginAsVisitor();
        int me = UserDataManager.getAstragaliCount();
        Host.server.credit(me, 600, "Test coins");

        Host.tap(main.findViewById(R.id.rl_start_match));
        StartMatchActivity screen = Host.launch(StartMatchActivity.class, started(StartMatchActivity.class));
        // Nobody waits: the screen searches and stays queued on the server (code 7, retried every 3 s).
        Host.waitFor(() -> Host.server.matchQueue.contains(me));
        assertTrue(shown(screen, R.id.rl_search_view));

        // The peer asks for a match and is paired with this user; the screen's next retry gets the session.
        Peer peer = peer();
        Host.server.credit(peer.id, 600, "Test coins");
        List<Message> received = new ArrayList<>();
        RongIMClient.getClient(peer.id + "").addReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                return received.add(message);
            }
        });
        Map<String, Object> session = post(peer.token, "pale", "");
        assertEquals(0, ((Number) session.get("louisianian")).intValue());
        String channel = (String) ((Map<String, Object>) session.get("counting")).get("bruges");
        Host.waitFor(() -> !Host.server.matchFound.containsKey(me));

        // The screen sends the call-up message to the peer over IM.
        Host.waitFor(() -> !received.isEmpty());
        assertEquals("app:call_up", received.get(0).getObjectName());

        // The peer joins the channel: the connected screen with the peer's name and the greeting row.
        RtcEngine peerEngine = RtcEngine.create(RuntimeEnvironment.getApplication(), "rtc-app-id", new IRtcEngineEventHandler() { });
        peerEngine.joinChannel(null, channel, null, peer.id);
        Host.waitFor(() -> shown(screen, R.id.lr_remote_video));
        assertFalse(shown(screen, R.id.rl_search_view));
        assertEquals("Guest" + peer.id, ((TextView) screen.findViewById(R.id.tv_names)).getText().toString());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycler_chat)).getAdapter().getItemCount());

        // Hang up, confirmed: the session ends on the server and the history holds the match.
        Host.tap(screen.findViewById(R.id.img_finish));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Host.waitFor(screen::isFinishing);
        assertEquals("用户主动挂断", Host.server.calls.get(channel).get("ended"));
        List<Map<String, Object>> history = Host.server.matchRecords.get(me);
        assertEquals(1, history.size());
        assertEquals(peer.id, ((Map<String, Object>) history.get(0).get("overzeal")).get("astragali"));
        // The peer made the pair and pays the started minute, as the caller of a call does.
        assertEquals(600 - 60, Host.server.coins(peer.id));
        peerEngine.leaveChannel();
    }

    @Test
    public void matchWithoutCoinsOpensTheRechargeDialog() throws Exception {
        MainActivity main = Host.loginAsVisitor();
        int me = UserDataManager.getAstragaliCount();

        Host.tap(main.findViewById(R.id.rl_start_match));
        Intent recharge = started(RechargeDialogActivity.class);
        assertEquals(2, recharge.getIntExtra("type", 0));
        assertFalse(Host.server.matchQueue.contains(me));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void liveMeetSkipsAndLikesBackToASuccessThatCalls() throws Exception {
        // The seed candidates' videos are on a host this machine can't reach, and a video that never
        // plays never starts its 10 s window; so here they are shown by their avatars (the app's
        // path for a candidate without a video).
        Map<Integer, Object> videos = new HashMap<>();
        for (int id : new int[]{11, 12, 14}) {
            videos.put(id, Host.server.users.get(id).put("pupiform", ""));
        }
        try {
            MainActivity main = Host.loginAsVisitor();
            int me = UserDataManager.getAstragaliCount();
            Host.server.credit(me, 600, "Test coins");
            Host.tap(main.findViewById(R.id.radio_matching));
            Host.tap(main.findViewById(R.id.rl_start_live_meet));
            MatchingActivity meet = Host.launch(MatchingActivity.class, started(MatchingActivity.class));

            // The first candidate with the 10 s bar and, the first time, the guide.
            Host.waitFor(() -> shown(meet, R.id.rl_like));
            assertEquals("Mia", ((TextView) meet.findViewById(R.id.tv_name)).getText().toString());
            assertTrue(shown(meet, R.id.anim_view));
            assertTrue(shown(meet, R.id.lr_matching_guide));

            // Skip: two are left, so more are fetched, and the next one shows.
            Host.tap(meet.findViewById(R.id.lr_skip));
            Host.waitFor(() -> "Lena".equals(((TextView) meet.findViewById(R.id.tv_name)).getText().toString()) && shown(meet, R.id.rl_like));

            // Like: the candidate's side likes back at its second, and the success panel shows.
            Host.tap(meet.findViewById(R.id.rl_like));
            Host.waitFor(() -> shown(meet, R.id.rl_matching_success));
            assertTrue(Host.server.actions.stream().anyMatch(a -> "12".equals(a.get("monorchid")) && "2".equals(a.get("crackpot"))));

            // "Say hello" puts the match in the history.
            Host.tap(meet.findViewById(R.id.lr_say_hello));
            Host.waitFor(() -> Host.server.matchRecords.containsKey(me));
            assertEquals(12, num(((Map<String, Object>) Host.server.matchRecords.get(me).get(0).get("overzeal")).get("astragali")));

            // Its video-call button places a call to that candidate, and records the match no second time.
            Host.tap(meet.findViewById(R.id.lr_private_video_chat));
            started(CallUpActivity.class);
            assertTrue(Host.server.calls.values().stream().anyMatch(c -> num(c.get("desultory")) == me
                    && num(((Map<String, Object>) c.get("nonactin")).get("astragali")) == 12));
            Host.waitFor(() -> Host.server.actions.stream().anyMatch(a -> "3".equals(a.get("sidewards"))));
            assertEquals(1, Host.server.matchRecords.get(me).size());

            // A new batch leaves out the candidates skipped (Mia) and liked (Lena).
            MatchingActivity again = Host.launch(MatchingActivity.class);
            Host.waitFor(() -> shown(again, R.id.rl_like));
            assertEquals("Sofia", ((TextView) again.findViewById(R.id.tv_name)).getText().toString());
        } finally {
            for (Map.Entry<Integer, Object> video : videos.entrySet()) {
                Host.server.users.get(video.getKey()).put("pupiform", video.getValue());
            }
        }
    }

    private static int num(Object o) {
        return ((Number) o).intValue();
    }

    @Test
    public void matchingTabShowsCoinsAndHistoryPagesOpensProfileAndCalls() throws Exception {
        MainActivity main = Host.loginAsVisitor();
        int me = UserDataManager.getAstragaliCount();
        Host.server.credit(me, 250, "Test coins");
        // 21 mutual likes on the server, the newest with Aiko (13): one more than a page.
        String token = UserDataManager.getUserData().poem;
        for (int i = 0; i < 21; i++) {
            post(token, "reinforce", "decouple=" + i + "&crackpot=0&sidewards=1&monorchid=" + (i == 20 ? 13 : 11));
        }

        // The tab shows the server's coin balance.
        Host.tap(main.findViewById(R.id.radio_matching));
        Host.waitFor(() -> "250".equals(((TextView) main.findViewById(R.id.tv_coin_number)).getText().toString()));

        // The history lists a page, newest first, and loads the next one at the end of the list.
        Host.tap(main.findViewById(R.id.rl_history));
        MatchingHistoryActivity history = Host.launch(MatchingHistoryActivity.class, started(MatchingHistoryActivity.class));
        RecyclerView list = history.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        Host.waitFor(() -> rows.getData().size() == 20);
        Host.idle();
        assertEquals("Aiko", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.scrollBy(0, 100000);
        Host.waitFor(() -> rows.getData().size() == 21);

        // Pulling down reloads the first page.
        list.scrollToPosition(0);
        Host.idle();
        View pull = history.findViewById(R.id.smartRefresh);
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400, 0));
        Host.waitFor(() -> rows.getData().size() == 20);

        // A row's avatar opens that user's profile; its video button calls that user.
        Host.tap(list.getChildAt(0).findViewById(R.id.img_avatar));
        assertEquals(13, started(NewPopularDetailsActivity.class).getIntExtra("userId", 0));
        // The app drops a tap that comes within a second of the one before (FastClickUtil).
        long later = System.currentTimeMillis() + 1000;
        Host.waitFor(() -> System.currentTimeMillis() >= later);
        Host.tap(list.getChildAt(0).findViewById(R.id.img_video));
        started(CallUpActivity.class);
        assertTrue(Host.server.calls.values().stream().anyMatch(c -> num(c.get("desultory")) == me
                && num(((Map<?, ?>) c.get("nonactin")).get("astragali")) == 13));
    }
}
