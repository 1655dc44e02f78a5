/*
 * Robolectric tests drive the home screen of a newly logged-in visitor against the shared test
 * server held by Host. Helpers find the HomeFragment's child tabs through the fragment managers
 * and read a grid's names from its adapter data. Other helpers act as a user would: a
 * pull-to-refresh swipe, picks in the profile menu and the label filter dialog found by their
 * visible text, and profiles opened by user id. Tests shape what the screens show by changing the
 * server's users, blocks and follows, and they remove added users in finally blocks so later tests
 * see the seeded data. Every check on a reply goes through Host.waitFor, because network answers
 * arrive on other threads.
 */
package com.drametor.groove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.drametor.groove.activity.FullImgActivity;
import com.drametor.groove.activity.MainActivity;
import com.drametor.groove.activity.ReportActivity;
import com.drametor.groove.activity.home.NewPopularDetailsActivity;
import com.drametor.groove.adapter.home.UserStatusAdapter;
import com.drametor.groove.base.BaseWebActivity;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.bean.PopularListBean;
import com.drametor.groove.fragment.home.PopularFragment;
import com.drametor.groove.fragment.home.PopularOtherFragment;
import com.drametor.groove.fragment.main.HomeFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Home: the popular grids, the label filter, the banner, a user's profile, follow, block, report. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        // Besides starting the server once, this clears the saved user and gives the device a
        // fresh Android id, so each test's visitor login makes a new user with no follows or
        // blocks.
        Host.server();
    }

    @After
    public void tearDown() {
        // Finishes the activities that this test launched, so their listeners and timers cannot
        // fire during the next test.
        Host.closeAll();
    }

    /**
     * Looks through the activity's top-level fragments for the HomeFragment, then through its
     * child fragments for the first one of the wanted class; a missing tab fails the test with an
     * AssertionError naming the class.
     */
    private static Fragment tab(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (home instanceof HomeFragment) {
                for (Fragment f : home.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(f)) {
                        return f;
                    }
                }
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static RecyclerView grid(MainActivity main, Class<? extends Fragment> cls) {
        // Reads through the fragment's root view, so the tab must already have created its view,
        // or getView() answers null.
        return tab(main, cls).getView().findViewById(R.id.mList);
    }

    /** The names in the grid's list, in order. */
    private static List<String> names(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data instead of the laid-out children, so cells scrolled off screen
        // still count and the banner header does not: a grid with the header plus Mia, Lena and
        // Aiko gives three names.
        for (PopularListBean.CountingBean.RodsterBean item : ((UserStatusAdapter) grid.getAdapter()).getData()) {
            out.add(item.bosie);
        }
        return out;
    }

    /** The home screen of a new visitor, with the first page of the popular grid loaded. */
    private static MainActivity home() throws Exception {
        MainActivity main = Host.loginAsVisitor();
        RecyclerView grid = grid(main, PopularFragment.class);
        // Returning only once the first page has arrived means every test starts from a filled
        // grid, not from an empty adapter.
        Host.waitFor(() -> names(grid).size() > 0);
        return main;
    }

    /** A finger pulling the list down, as far as the refresh needs. */
    private static void pull(MainActivity main, Class<? extends Fragment> cls) throws Exception {
        SwipeRefreshLayout layout = tab(main, cls).getView().findViewById(R.id.refresh_layout);
        // The drag runs from y=10 through ten moves 60 px apart, 10 ms apart, to y=610, then lifts
        // at 200 ms: 600 px in all, which the assertion below confirms is enough to start the
        // refresh.
        long t = SystemClock.uptimeMillis();
        // The finger runs down the middle of the layout.
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 610, 0));
        assertTrue(layout.isRefreshing());
        // The spinner's move into place ends on a draw pass, which Robolectric does not run; end it
        // as that pass would, so the layout calls its refresh listener.
        View spinner = layout.getChildAt(layout.getChildAt(0) instanceof ImageView ? 0 : 1);
        // The spinner is whichever of the first two children is the ImageView; onAnimationEnd is
        // protected on View, so it is reached by reflection with setAccessible.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(spinner);
        // Running the main looper lets the refresh listener's work run, which sends the reload
        // request.
        Host.idle();
    }

    /**
     * Searches depth first and returns the first TextView whose whole text equals the given
     * string, or null when there is none; callers treat null as "entry absent".
     */
    private static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String shown(Activity activity, int id) {
        // The id must name a TextView in the activity's layout, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A profile opened by the user's id, as the other screens (search, chats, lists) open it. */
    private static NewPopularDetailsActivity profile(int userId) {
        // Launches the profile directly with only the "userId" extra, the same way a grid tap's
        // started intent would be launched, but without passing through the grid.
        return Host.launch(NewPopularDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewPopularDetailsActivity.class).putExtra("userId", userId));
    }

    /** Opens the profile menu and picks an entry. */
    private static void menu(NewPopularDetailsActivity profile, String entry) {
        // The latest dialog is taken as the menu, so this tap must open a new one; an entry that
        // is not shown makes text answer null and the next tap throw.
        Host.tap(profile.findViewById(R.id.img_more));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Host.tap(text(dialog.getWindow().getDecorView(), entry));
    }

    /** Opens the profile menu, tells whether it holds the entry, and closes it. */
    private static boolean menuOffers(NewPopularDetailsActivity profile, String entry) {
        // Closing with the cancel button after each look lets waitFor call this repeatedly, each
        // time from a closed menu.
        Host.tap(profile.findViewById(R.id.img_more));
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean found = text(dialog.getWindow().getDecorView(), entry) != null;
        Host.tap(dialog.findViewById(R.id.btn_cancel));
        return found;
    }

    /** Picks a label in the filter dialog and confirms; answers the dialog. */
    private static Dialog filter(MainActivity main, String label) throws Exception {
        // The labels appear in the dialog only after it shows, so this waits for the wanted label;
        // the tap goes to the label's parent, the clickable row, because Host.tap asserts the
        // click was handled.
        Host.tap(main.findViewById(R.id.img_filter));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View window = dialog.getWindow().getDecorView();
        Host.waitFor(() -> text(window, label) != null);
        Host.tap((View) text(window, label).getParent());
        Host.tap(window.findViewById(R.id.tv_confirm));
        return dialog;
    }

    /**
     * Builds one entry for the server's users map; tests put these under ids from 600 up, away
     * from the seeded users, and remove them afterwards.
     */
    private static Map<String, Object> user(int id, String name) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("astragali", id);
        u.put("bosie", name);
        u.put("plotty", "");
        u.put("trichogen", 2);
        u.put("fantasia", 20);
        u.put("stateside", "Peru");
        u.put("depose", true);
        u.put("types", List.of("1"));
        return u;
    }

    @Test
    public void homeShowsBannerAndGridAndPullRefreshes() throws Exception {
        MainActivity main = home();
        RecyclerView grid = grid(main, PopularFragment.class);
        // The seeded server users in the order the first page gives them.
        assertEquals(List.of("Mia", "Lena", "Aiko"), names(grid));
        // The banner header, then Mia's cell with her age and country.
        View header = grid.getChildAt(0);
        // The banner's first child is its ViewPager, which holds the two banner pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) header.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        View first = grid.getChildAt(1);
        assertEquals("Mia", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("23", ((TextView) first.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("Brazil", ((TextView) first.findViewById(R.id.tv_address)).getText().toString());

        // Nora is added only after the first load, so she can reach the grid only through the
        // refresh.
        Host.server.users.put(600, user(600, "Nora"));
        try {
            pull(main, PopularFragment.class);
            Host.waitFor(() -> names(grid).contains("Nora"));
        } finally {
            Host.server.users.remove(600);
        }
    }

    @Test
    public void scrollingPastTwentyLoadsTheNextPage() throws Exception {
        // Twenty extra users plus the three seeded ones make 23, more than the first page's 20.
        for (int id = 600; id < 620; id++) {
            Host.server.users.put(id, user(id, "Extra" + id));
        }
        try {
            MainActivity main = home();
            RecyclerView grid = grid(main, PopularFragment.class);
            assertEquals(20, names(grid).size());
            // A scroll far past any list length reaches the end, which asks for the next page;
            // that page brings the remaining three, ending with Extra619.
            grid.scrollBy(0, 100000);
            Host.waitFor(() -> names(grid).size() == 23);
            assertEquals("Extra619", names(grid).get(22));
        } finally {
            for (int id = 600; id < 620; id++) {
                Host.server.users.remove(id);
            }
        }
    }

    @Test
    public void serverDownShowsTheNetworkView() throws Exception {
        // The login saves a user first, so the relaunched main screen starts from that saved user
        // with no server reachable.
        Host.loginAsVisitor();
        Host.server.stop();
        // Clearing the field makes the next test's setUp start a new server.
        Host.server = null;
        MainActivity main = Host.launch(MainActivity.class);
        RecyclerView grid = grid(main, PopularFragment.class);
        // A single child means the grid shows only the network view, with no header or cells.
        Host.waitFor(() -> grid.getChildCount() == 1 && text(grid, "Network error, pull to refresh") != null);
    }

    @Test
    public void noUserLeftShowsTheEmptyView() throws Exception {
        MainActivity main = home();
        RecyclerView grid = grid(main, PopularFragment.class);
        // A block entry is the visitor's own id, then ">", then the blocked id; with the Games
        // label the grid otherwise shows only Aiko, so blocking user 13 here leaves the empty
        // view.
        Host.server.blocks.add(UserDataManager.getAstragaliCount() + ">13");
        filter(main, "Games");
        Host.waitFor(() -> grid.getChildCount() == 1 && text(grid, "No data yet") != null);
    }

    @Test
    public void filterByLabelThenAll() throws Exception {
        MainActivity main = home();
        RecyclerView grid = grid(main, PopularFragment.class);
        Dialog dialog = filter(main, "Games");
        // Confirming a label closes the dialog before the filtered reply arrives.
        assertFalse(dialog.isShowing());
        Host.waitFor(() -> names(grid).equals(List.of("Aiko")));

        // Choosing "All" asks again without a label and restores the full seeded list.
        filter(main, "All");
        Host.waitFor(() -> names(grid).equals(List.of("Mia", "Lena", "Aiko")));
    }

    @Test
    public void pullClearsTheLabelFilter() throws Exception {
        MainActivity main = home();
        RecyclerView grid = grid(main, PopularFragment.class);
        filter(main, "Games");
        Host.waitFor(() -> names(grid).equals(List.of("Aiko")));

        pull(main, PopularFragment.class);
        Host.waitFor(() -> names(grid).equals(List.of("Mia", "Lena", "Aiko")));
        // Event 23 cleared the choice: the dialog opens on "All" again.
        Host.tap(main.findViewById(R.id.img_filter));
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Host.waitFor(() -> text(window, "All") != null);
        // The chosen label is drawn in color_9875F8 and the others in color_686868, so the colours
        // show which label the dialog considers picked.
        assertEquals(main.getColor(R.color.color_9875F8), text(window, "All").getCurrentTextColor());
        assertEquals(main.getColor(R.color.color_686868), text(window, "Games").getCurrentTextColor());
    }

    @Test
    public void secondTabShowsTypeFourList() throws Exception {
        MainActivity main = home();
        RecyclerView other = grid(main, PopularOtherFragment.class);
        // The tab's parent fragment is the HomeFragment, whose pager and filter icon belong to the
        // whole home screen.
        View home = tab(main, PopularOtherFragment.class).getParentFragment().getView();
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(1);
        Host.idle();
        // The label filter is hidden while the second tab shows.
        assertEquals(View.GONE, home.findViewById(R.id.img_filter).getVisibility());
        Host.waitFor(() -> names(other).equals(List.of("Mia", "Aiko", "Sofia")));
    }

    @Test
    public void bannerOpensInAppPageOrBrowser() throws Exception {
        MainActivity main = home();
        // The banner sits in the grid's first child, the header.
        ViewGroup banner = grid(main, PopularFragment.class).getChildAt(0).findViewById(R.id.banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);

        // The first banner page opens inside the app in the web activity, with its title and its
        // page address.
        Host.tap(pager.getChildAt(0));
        Activity web = Host.next();
        assertTrue(web instanceof BaseWebActivity);
        assertEquals("Weekly event", shown(web, R.id.tv_title));
        assertEquals("https://api.service.example/page/event", shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        pager.setCurrentItem(1);
        Host.tap(pager.getChildAt(1));
        // The second page hands its address to an outside viewer through ACTION_VIEW, so the
        // intent is read from the application rather than launched.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://api.app.example/news", browser.getDataString());
    }

    @Test
    public void gridItemOpensTheProfileAndItsPhotos() throws Exception {
        MainActivity main = home();
        RecyclerView grid = grid(main, PopularFragment.class);
        // The second child is Mia's cell, since the first is the banner header.
        Host.tap(grid.getChildAt(1));
        NewPopularDetailsActivity profile = (NewPopularDetailsActivity) Host.next();
        Host.waitFor(() -> shown(profile, R.id.tv_name).equals("Mia"));
        assertEquals("23", shown(profile, R.id.tv_age));
        assertEquals("ID:200011", shown(profile, R.id.tv_id));
        assertEquals("Brazil", shown(profile, R.id.tv_address));
        assertEquals("Music and travel", shown(profile, R.id.tv_info));
        assertEquals("60/min", shown(profile, R.id.tv_ordinary_price));
        assertEquals("40/min", shown(profile, R.id.tv_vip_price));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.rl_video).getVisibility());

        // Two photos with two dots; the pager moves on by itself.
        ViewPager photos = profile.findViewById(R.id.viewPager);
        RecyclerView dots = profile.findViewById(R.id.recycler_icon);
        assertEquals(2, photos.getAdapter().getCount());
        assertEquals(2, dots.getAdapter().getItemCount());
        // Ticks are real 3 s timers: a slow machine may run two in one idle, so record each page.
        List<Integer> selected = new ArrayList<>();
        photos.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        // Passing once through page 1 proves the photo pager moved on by itself.
        Host.waitFor(() -> selected.contains(1));

        // The thumbnail strip below the pager; tapping its second photo opens the full-size viewer
        // on photo 2 of 2.
        RecyclerView strip = profile.findViewById(R.id.recycler);
        assertEquals(2, strip.getAdapter().getItemCount());
        Host.tap(strip.getChildAt(1));
        Activity full = Host.next();
        assertTrue(full instanceof FullImgActivity);
        assertEquals("2/2", shown(full, R.id.img_num_iv));
    }

    @Test
    public void followThenUnfollow() throws Exception {
        home();
        // The follows entry for the visitor following user 11, who is Mia; it uses the same
        // own-id, ">", target-id form as the block entries.
        String me = UserDataManager.getAstragaliCount() + ">11";
        NewPopularDetailsActivity profile = profile(11);
        Host.waitFor(() -> shown(profile, R.id.tv_name).equals("Mia"));
        View follow = profile.findViewById(R.id.img_follow);
        // The drawable's source resource shows the follow state: icon_my_home_follow_un while not
        // following, icon_my_home_follow after following.
        assertEquals(R.mipmap.icon_my_home_follow_un, shadowOf(follow.getBackground()).getCreatedFromResId());

        Host.tap(follow);
        // The server's record and the icon change at different times after the reply, so each is
        // waited for.
        Host.waitFor(() -> Host.server.follows.contains(me));
        Host.waitFor(() -> shadowOf(follow.getBackground()).getCreatedFromResId() == R.mipmap.icon_my_home_follow);

        Host.tap(follow);
        Host.waitFor(() -> !Host.server.follows.contains(me));
        Host.waitFor(() -> shadowOf(follow.getBackground()).getCreatedFromResId() == R.mipmap.icon_my_home_follow_un);
    }

    @Test
    public void blockClosesTheProfileAndUnblockBringsTheUserBack() throws Exception {
        MainActivity main = home();
        RecyclerView grid = grid(main, PopularFragment.class);
        String me = UserDataManager.getAstragaliCount() + ">11";
        NewPopularDetailsActivity profile = profile(11);
        Host.waitFor(() -> shown(profile, R.id.tv_name).equals("Mia"));

        menu(profile, "Block");
        // Blocking closes the profile, and the grid drops Mia without a pull.
        Host.waitFor(profile::isFinishing);
        assertTrue(Host.server.blocks.contains(me));
        Host.waitFor(() -> names(grid).equals(List.of("Lena", "Aiko")));

        // The profile is opened again by id, because Mia no longer appears in the grid.
        NewPopularDetailsActivity again = profile(11);
        Host.waitFor(() -> shown(again, R.id.tv_name).equals("Mia"));
        menu(again, "Remove from block list");
        Host.waitFor(() -> !Host.server.blocks.contains(me));
        // The profile stays and reloads: its menu offers Block again.
        assertFalse(again.isFinishing());
        Host.waitFor(() -> menuOffers(again, "Block"));
        // Mia comes back to the grid only after a pull, unlike the block, which removed her at
        // once.
        pull(main, PopularFragment.class);
        Host.waitFor(() -> names(grid).equals(List.of("Mia", "Lena", "Aiko")));
    }

    @Test
    public void reportSendsAndCloses() throws Exception {
        home();
        // User 12 is Lena.
        NewPopularDetailsActivity profile = profile(12);
        Host.waitFor(() -> shown(profile, R.id.tv_name).equals("Lena"));
        menu(profile, "Report");
        ReportActivity report = (ReportActivity) Host.next();
        RecyclerView reasons = report.findViewById(R.id.recycler);
        // The report screen lists seven reasons.
        assertEquals(7, reasons.getAdapter().getItemCount());
        // Nothing chosen yet means the first reason, which starts selected.
        int chosen = report.getColor(R.color.color_9875F8);
        assertEquals(chosen, ((TextView) reasons.getChildAt(0).findViewById(R.id.tv_text)).getCurrentTextColor());

        int before = Host.server.reports.size();
        // Tapping the third reason moves the highlight to it; its text, Vulgar_speech, is what the
        // report carries.
        Host.tap(reasons.getChildAt(2));
        assertEquals(chosen, ((TextView) reasons.getChildAt(2).findViewById(R.id.tv_text)).getCurrentTextColor());
        Host.tap(report.findViewById(R.id.tv_confirm));
        Host.waitFor(report::isFinishing);
        assertEquals(before + 1, Host.server.reports.size());
        // The report records the reporting visitor's own id under "user".
        assertEquals(UserDataManager.getAstragaliCount(), ((Number) Host.server.reports.get(before).get("user")).intValue());
        // The chosen reason goes with the report.
        assertEquals(report.getString(R.string.Vulgar_speech), Host.server.reports.get(before).get(""));
        assertEquals(1001, shadowOf(report).getResultCode());
    }
}
