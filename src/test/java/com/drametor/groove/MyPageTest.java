/*
 * Robolectric tests of the Me tab and the screens it opens, run against the GrooveServer that
 * Host.server() returns. Tests write the server's maps (users, follows, blocks, feedback, files)
 * directly, sometimes under its lock, then drive views and check both the server and what the
 * screens show. meTab is the usual entry point; it returns the page only after the server's name
 * appears, so later reads see loaded data. fragment and find look one level into child fragments,
 * shown finds a view by exact text, and next takes the next activity from Host and checks its
 * class.
 */
package com.drametor.groove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drametor.groove.activity.FullImgActivity;
import com.drametor.groove.activity.MainActivity;
import com.drametor.groove.activity.home.NewPopularDetailsActivity;
import com.drametor.groove.activity.my.BlockListActivity;
import com.drametor.groove.activity.my.EditNicknameActivity;
import com.drametor.groove.activity.my.EditPorfileActivity;
import com.drametor.groove.activity.my.FeedbackActivity;
import com.drametor.groove.activity.my.FollowActivity;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.fragment.home.PopularFragment;
import com.drametor.groove.fragment.main.MyHomeFragment;
import com.drametor.groove.fragment.my.FollowListFragment;
import com.drametor.groove.server.GrooveServer;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Me tab: profile summary, editing the avatar and nickname, follow lists, block list, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    /**
     * The server's maps are keyed by user id, for example users.get(me). Tests read them and write
     * them directly.
     */
    private GrooveServer server;
    private MainActivity main;
    private int me;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        main = Host.loginAsVisitor();
        // The saved user's astragali field is the key into server.users and the number in follow
        // and block keys.
        me = UserDataManager.getUserData().astragali;
    }

    @After
    public void tearDown() {
        Host.closeAll();
    }

    /** Opens the Me tab and waits until it shows the server's name for the user. */
    private View meTab() throws Exception {
        Host.tap(main.findViewById(R.id.radio_center));
        View page = fragment(main, MyHomeFragment.class).getView();
        // Waiting for the server's "bosie" value means the page has loaded. Reading it earlier
        // would show the layout's default text.
        Host.waitFor(() -> text(page, R.id.tv_name).equals(server.users.get(me).get("bosie")));
        return page;
    }

    /**
     * Checks the top-level fragments first, then one level of children of each added fragment.
     * Returns null if none match.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T inner = f.isAdded() ? find(f, cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static <T extends Fragment> T find(Fragment parent, Class<T> cls) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root that shows this text, or null. */
    private static View shown(View root, String text) {
        // Depth-first, first match wins. Unlike the text search in MessagesTest, hidden views
        // count too.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static void tapDialogItem(int stringId) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The item text comes from the string resource, so the match holds in any locale.
        Host.tap(shown(root, RuntimeEnvironment.getApplication().getString(stringId)));
    }

    private static <T extends Activity> T next(Class<T> cls) throws Exception {
        Activity next = Host.next();
        // The test fails if the next activity is a different screen.
        assertEquals(cls, next.getClass());
        return cls.cast(next);
    }

    @Test
    public void meTabShowsTheServersProfile() throws Exception {
        Map<String, Object> u = server.users.get(me);
        u.put("bosie", "Rita");
        u.put("fantasia", 31);
        u.put("stateside", "Chile");
        u.put("computation", 250);
        // "11>" + me means user 11 follows me, which gives 1 follower and 0 following.
        server.follows.add("11>" + me);
        View page = meTab();
        assertEquals("31", text(page, R.id.tv_age));
        // The displayed id ends with the user's "among" value.
        assertTrue(text(page, R.id.tv_id).endsWith(String.valueOf(u.get("among"))));
        assertEquals("Chile", text(page, R.id.tv_address));
        assertEquals("1", text(page, R.id.tv_followers_number));
        assertEquals("0", text(page, R.id.tv_following_number));
        assertEquals("250", text(page, R.id.tv_coin_number));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_subscribe_vip).getVisibility());
        // The saved user follows the server.
        assertEquals("Rita", UserDataManager.getUserData().bosie);

        Host.tap(page.findViewById(R.id.img_avatar));
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FullImgActivity.class.getName(), full.getComponent().getClassName());
        // The full-size viewer receives the server's "plotty" value as its first image.
        assertEquals(u.get("plotty"), full.getStringArrayListExtra("imgList").get(0));
    }

    @Test
    public void changeNickname() throws Exception {
        View page = meTab();
        Host.tap(page.findViewById(R.id.img_modify));
        // img_modify leads to the profile editor, and rl_name leads on to the nickname screen.
        EditPorfileActivity edit = next(EditPorfileActivity.class);
        Host.tap(edit.findViewById(R.id.rl_name));
        EditNicknameActivity nick = next(EditNicknameActivity.class);
        ((EditText) nick.findViewById(R.id.edit_nick_name)).setText("Nova");
        Host.tap(nick.findViewById(R.id.img_confirm));
        Host.waitFor(nick::isFinishing);
        // The new name is stored on the server, shown on the editor, and shown on the Me tab once
        // it reloads.
        assertEquals("Nova", server.users.get(me).get("bosie"));
        assertEquals("Nova", text(edit.getWindow().getDecorView(), R.id.tv_name));
        Host.waitFor(() -> text(page, R.id.tv_name).equals("Nova"));
    }

    /** The user's avatar becomes a file on the server holding exactly these bytes. */
    private void assertAvatarUploaded(byte[] bytes) throws Exception {
        // The avatar URL changes to a file URL. Its last path segment is the key into
        // server.files.
        Host.waitFor(() -> String.valueOf(server.users.get(me).get("plotty")).contains("/groove/file/"));
        String url = (String) server.users.get(me).get("plotty");
        // ISO-8859-1 maps each byte to one char, so comparing the strings compares the bytes
        // exactly.
        assertEquals(new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1),
                new String(server.files.get(url.substring(url.lastIndexOf('/') + 1)), java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    @Test
    public void pickAvatarFromGallery() throws Exception {
        View page = meTab();
        Host.tap(page.findViewById(R.id.img_modify));
        EditPorfileActivity edit = next(EditPorfileActivity.class);
        // Media permissions are granted first, so choosing the album goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Host.tap(edit.findViewById(R.id.img_avatar));
        tapDialogItem(R.string.alumb);

        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri image = Uri.parse("content://media/external/images/media/42");
        // The bytes start with FF D8 and end with FF D9, the JPEG start and end markers.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        // The content resolver serves these bytes for the picked URI.
        shadowOf(edit.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(bytes));
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));

        assertAvatarUploaded(bytes);
    }

    @Test
    public void takeAvatarWithCamera() throws Exception {
        View page = meTab();
        Host.tap(page.findViewById(R.id.img_modify));
        EditPorfileActivity edit = next(EditPorfileActivity.class);
        // A camera app on the device, and the user allows the camera.
        android.content.pm.ResolveInfo cameraApp = new android.content.pm.ResolveInfo();
        cameraApp.activityInfo = new android.content.pm.ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "Camera";
        // Registered so the capture intent resolves to an app on the device.
        shadowOf(edit.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Host.tap(edit.findViewById(R.id.img_avatar));
        tapDialogItem(R.string.camera);

        Intent shot = shadowOf(edit).getNextStartedActivityForResult().intent;
        Uri output = shot.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The output URI belongs to the app's own provider, and its last segment names the file.
        assertEquals("com.drametor.groove.provider", output.getAuthority());
        // The camera app writes the photo where the app asked.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 9, 8, 7, (byte) 0xFF, (byte) 0xD9};
        // The test writes the photo into the Pictures folder under the name the app chose.
        java.nio.file.Files.write(new java.io.File(edit.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), bytes);
        // The result intent is empty. The app has to read the file it named itself.
        shadowOf(edit).receiveResult(shot, Activity.RESULT_OK, new Intent());

        assertAvatarUploaded(bytes);
    }

    @Test
    public void followersAndFollowing() throws Exception {
        // The new user follows two seed users, and a third follows the new user (set under the
        // server's lock, as it may be answering the app).
        synchronized (server) {
            server.follows.add(me + ">11");
            server.follows.add(me + ">13");
            server.follows.add("14>" + me);
        }

        View page = meTab();
        // Waits for the count rather than the name alone, because the counts can arrive after the
        // name.
        Host.waitFor(() -> text(page, R.id.tv_following_number).equals("2"));
        assertEquals("1", text(page, R.id.tv_followers_number));

        Host.tap(page.findViewById(R.id.lr_following));
        FollowActivity follow = next(FollowActivity.class);
        // Type 1 is the following list, and type 2 is the followers list.
        View following = followList(follow, 1);
        Host.waitFor(() -> shown(following, "Mia") != null && shown(following, "Aiko") != null);
        View followers = followList(follow, 2);
        Host.waitFor(() -> shown(followers, "Sofia") != null);
        // Mia is followed by me but does not follow me, so she is absent from followers.
        assertNull(shown(followers, "Mia"));

        // An avatar opens that user's profile.
        View row = shown(following, "Aiko");
        // Climbs from the name view until a parent holds the avatar, which is that user's row.
        while (row.findViewById(R.id.img_avatar) == null) {
            row = (View) row.getParent();
        }
        Host.tap(row.findViewById(R.id.img_avatar));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewPopularDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(13, open.getIntExtra("userId", 0));
    }

    /** The view of the FollowListFragment of this type (1 following, 2 followers). */
    private static View followList(FollowActivity activity, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The list type is read from each fragment's "type" argument.
            if (f instanceof FollowListFragment && f.getArguments().getInt("type") == type) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void blockListRemoveUnblocks() throws Exception {
        // The user has blocked Lena; the home tab reloads its grid without her.
        synchronized (server) {
            server.blocks.add(me + ">12");
        }
        Host.tap(main.findViewById(R.id.radio_home_page));
        View grid = fragment(main, PopularFragment.class).getView();
        // With the block in place, the home grid reloads without user 12.
        Host.waitFor(() -> shown(grid, "Lena") == null);

        View page = meTab();
        Host.tap(page.findViewById(R.id.rl_block_list));
        BlockListActivity blockList = next(BlockListActivity.class);
        View list = blockList.findViewById(R.id.recycler);
        Host.waitFor(() -> shown(list, "Lena") != null);
        // Only Lena is blocked, so the first img_remove belongs to her row.
        Host.tap(list.findViewById(R.id.img_remove));
        Host.waitFor(() -> shown(list, "Lena") == null);
        assertFalse(server.blocks.contains(me + ">12"));

        Host.tap(main.findViewById(R.id.radio_home_page));
        // After the unblock, returning to home brings Lena back into the grid.
        Host.waitFor(() -> shown(grid, "Lena") != null);
    }

    @Test
    public void feedbackWithTextReachesTheServer() throws Exception {
        View page = meTab();
        Host.tap(page.findViewById(R.id.rl_feedback));
        FeedbackActivity feedback = next(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("  Calls drop at night ");
        Host.tap(feedback.findViewById(R.id.tv_confirm));
        Host.waitFor(feedback::isFinishing);
        // The newest entry is last in the server's feedback list.
        Map<String, Object> sent = server.feedback.get(server.feedback.size() - 1);
        assertEquals("Calls drop at night", sent.get("banger"));
        assertEquals(me, sent.get("user"));
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        int before = server.feedback.size();
        FeedbackActivity feedback = Host.launch(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("   ");
        Host.tap(feedback.findViewById(R.id.tv_confirm));
        assertEquals(feedback.getString(R.string.edit_feedback_hint), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The screen stays open and the server's feedback count is unchanged.
        assertFalse(feedback.isFinishing());
        assertEquals(before, server.feedback.size());
    }
}
