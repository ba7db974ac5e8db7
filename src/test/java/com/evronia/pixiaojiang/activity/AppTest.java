/*
 * Robolectric tests that drive the screens against ApiServer. They build activities, click views
 * and check titles, list sizes, loaded URLs, toasts, shared text and the recorded request paths.
 * Before each test the server runs, its log is cleared and the io scheduler becomes a trampoline.
 * Helpers open the activity named by a source's next started intent and reach fragment views by
 * their index in the fragment manager.
 */
package com.evronia.pixiaojiang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evronia.pixiaojiang.R;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.ApiServer;

// Requests run in place against the API stand-in; answers wait on the main looper.
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    MainActivity main;

    @Before
    public void startServer() throws Exception {
        ApiServer.start();
        // Cleared so that each test's assertions see only its own requests.
        ApiServer.REQUESTS.clear();
        // With a trampoline, work passed to subscribeOn(Schedulers.io()) runs on the subscribing
        // thread during subscribe.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    MainActivity home() {
        main = Robolectric.setupActivity(MainActivity.class);
        return main;
    }

    <T extends Activity> T opened(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row open two
        // different launches.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static ListView list(FragmentActivity activity, int index) {
        // Casts the fragment's root view, which matches PostListFragment, whose root is its
        // ListView.
        return (ListView) activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    static String loadedUrl(FragmentActivity activity) {
        return shadowOf((WebView) activity.getSupportFragmentManager().getFragments().get(0).getView()).getLastLoadedUrl();
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Reads the chooser that ShareAction.share starts: its EXTRA_INTENT is the ACTION_SEND
     * carrying UMWeb.toString().
     */
    static String sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    static PostDetailActivity post(String postId) {
        return Robolectric.buildActivity(PostDetailActivity.class, new Intent().putExtra(PostDetailActivity.KEY_POST_ID, postId)).setup().get();
    }

    @Test
    public void homeBuildsATabAndPagePerNodeAndOnlyLaterPagesFetchTheirPosts() {
        // Set to true first, so reading false after home() shows that setup changed it.
        Beta.enableHotfix = true;
        home();
        assertFalse(Beta.enableHotfix);
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        assertEquals(4, main.vpMain.getAdapter().getCount());
        assertEquals(4, list(main, 0).getCount());
        assertEquals(2, list(main, 1).getCount());
        // Exactly two index requests are recorded, node 0 then node 1, both page 1, although four
        // pages exist.
        assertEquals(Arrays.asList("/api/index?node=0&page=1", "/api/index?node=1&page=1"), ApiServer.REQUESTS);
        ((ViewGroup) ((ViewGroup) main.magicIndicator.getChildAt(0)).getChildAt(0)).getChildAt(3).performClick();
        assertEquals(3, main.vpMain.getCurrentItem());
    }

    @Test
    public void aFailedIndexRequestBuildsNothing() {
        // Nothing listens on port 1, so the request fails and BaseObserver toasts a message naming
        // the address.
        System.setProperty("api.url", "http://127.0.0.1:1/api/");
        home();
        assertNull(main.vpMain.getAdapter());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
    }

    @Test
    public void tappingAPostOpensItsDetail() {
        // Row 1 of the second list is post "102".
        shadowOf(list(home(), 1)).performItemClick(1);
        assertEquals("102", opened(main, PostDetailActivity.class).mPostID);
    }

    @Test
    public void theMenuOpensAndCloses() {
        home();
        // Two rounds: the menu is closed once by ivClose and once by tapping rlMenu itself.
        for (View close : new View[]{main.ivClose, main.rlMenu}) {
            main.ivMenu.performClick();
            assertEquals(View.VISIBLE, main.rlMenu.getVisibility());
            // Lets the work the click posted on the main looper finish before the next click.
            idleMainLooper();
            close.performClick();
            assertEquals(View.GONE, main.rlMenu.getVisibility());
            idleMainLooper();
        }
    }

    @Test
    public void backAsksBeforeItFinishes() {
        home();
        // Negative comes first, so the activity must still be running at the second round;
        // positive then finishes it.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(main.isFinishing());
            assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            idleMainLooper();
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void aPostIdExtraOpensThatPostAtStartAndLater() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("postID", "103")).setup();
        assertEquals("103", opened(controller.get(), PostDetailActivity.class).mPostID);
        // A later intent with another postID opens that post too.
        controller.newIntent(new Intent().putExtra("postID", "104"));
        assertEquals("104", opened(controller.get(), PostDetailActivity.class).mPostID);
    }

    @Test
    public void aPostsDetailLoadsItsUrlUnderTheTitleBar() {
        PostDetailActivity activity = post("103");
        assertEquals("帖子详情", title(activity));
        // The page URL ends with the post id.
        assertEquals("http://www.handcraft.example/topic/show/103", loadedUrl(activity));
    }

    @Test
    public void aPageThatComesAfterTheScreenStopsOrTurnsShowsOnce() {
        // Requests now wait on this scheduler until triggerActions, so each screen is paused and
        // stopped before any reply exists.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        for (ActivityController<? extends FragmentActivity> controller : Arrays.asList(
                Robolectric.buildActivity(PostDetailActivity.class, new Intent().putExtra(PostDetailActivity.KEY_POST_ID, "103")),
                Robolectric.buildActivity(BrowserActivity.class, new Intent().putExtra(BrowserActivity.KEY_PAGE_TYPE, 1)))) {
            controller.setup().pause().stop();
            for (int turn = 0; turn < 2; turn++) {
                // Runs the pending request, then delivers its reply. Exactly one fragment must
                // result both after the stop and after recreate, never two.
                io.triggerActions();
                idleMainLooper();
                assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
                controller.recreate();
            }
        }
    }

    @Test
    public void anUnknownPostLoadsNothing() {
        // Post 999 yields no fragment at all.
        assertTrue(post("999").getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void eachShareButtonSharesThePostsLinkAndClosesThePanel() {
        PostDetailActivity activity = post("101");
        // rlShare itself also closes the panel, but only the three icons share, so the check below
        // skips it.
        for (View button : new View[]{activity.ivWxFriend, activity.ivWxMoment, activity.ivWxFav, activity.rlShare}) {
            activity.ivMore.performClick();
            assertEquals(View.VISIBLE, activity.rlShare.getVisibility());
            // Idling lets the binding's DebouncingOnClickListener run its posted reset; without
            // it, the next click on a bound view is dropped.
            idleMainLooper();
            button.performClick();
            assertEquals(View.GONE, activity.rlShare.getVisibility());
            idleMainLooper();
            if (button != activity.rlShare) {
                // Title, description and link, one per line, as UMWeb.toString joins them.
                assertEquals("手缝长钱包教程\n皮小匠·手工皮具教程\nhttp://www.handcraft.example/topic/show/101", sharedText(activity));
            }
        }
    }

    @Test
    public void theShareScreenSharesTheSitesLink() {
        home().llShare.performClick();
        ShareActivity share = opened(main, ShareActivity.class);
        assertEquals("分享", title(share));
        share.findViewById(R.id.iv_wx_moment).performClick();
        // The app name is the title and the site root is the link, as ShareActivity builds them.
        assertEquals("皮小匠\n皮小匠·手工皮具教程\nhttp://www.handcraft.example/", sharedText(share));
    }

    @Test
    public void aboutAndContactFromTheMenuLoadTheServersUrlsUnderTheirTitles() {
        home().llAbout.performClick();
        BrowserActivity about = opened(main, BrowserActivity.class);
        assertEquals("关于我们", title(about));
        assertEquals("http://www.handcraft.example/about", loadedUrl(about));
        main.llContact.performClick();
        BrowserActivity contact = opened(main, BrowserActivity.class);
        assertEquals("联系我们", title(contact));
        assertEquals("http://www.handcraft.example/contact", loadedUrl(contact));
    }

    @Test
    public void aUrlWithATitleOpensAsGiven() {
        BrowserActivity from = Robolectric.setupActivity(BrowserActivity.class);
        // Starting from a BrowserActivity with no extras, the url and title given to start come
        // back unchanged.
        BrowserActivity.start(from, "http://www.handcraft.example/topic/show/104", "菱斩");
        BrowserActivity page = opened(from, BrowserActivity.class);
        assertEquals("菱斩", title(page));
        assertEquals("http://www.handcraft.example/topic/show/104", loadedUrl(page));
    }

    @Test
    public void aPageTypeItDoesNotKnowLeavesTheScreenEmpty() {
        BrowserActivity from = Robolectric.setupActivity(BrowserActivity.class);
        // Type 3 gives an empty title, no fragment and no request.
        BrowserActivity.start(from, 3);
        BrowserActivity page = opened(from, BrowserActivity.class);
        assertEquals("", title(page));
        assertTrue(page.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(ApiServer.REQUESTS.isEmpty());
    }

    SearchActivity search(String keyword) {
        home().findViewById(R.id.rl_search).performClick();
        SearchActivity activity = opened(main, SearchActivity.class);
        // Drops the home screen's index requests so the search tests see only what the search
        // sends.
        ApiServer.REQUESTS.clear();
        ((EditText) activity.findViewById(R.id.et_keyword)).setText(keyword);
        activity.findViewById(R.id.btn_search).performClick();
        // Delivers any search reply queued on the main looper.
        idleMainLooper();
        return activity;
    }

    @Test
    public void aKeywordListsTheMatchingPostsAndATapOpensOne() {
        SearchActivity activity = search("钱包");
        assertEquals(2, list(activity, 0).getCount());
        shadowOf(list(activity, 0)).performItemClick(1);
        assertEquals("102", opened(activity, PostDetailActivity.class).mPostID);
    }

    @Test
    public void anEmptyKeywordSendsNoRequest() {
        // A single space trims to empty, giving a toast and no request.
        search(" ");
        assertTrue(ApiServer.REQUESTS.isEmpty());
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
    }
}
