package com.evronia.pixiaojiang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evronia.pixiaojiang.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.ApiServer;

public class MainActivityTest extends AppTest {

    static ListView page(MainActivity activity, int index) {
        return (ListView) activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void homeBuildsATabAndPagePerNodeAndOnlyLaterPagesFetchTheirPosts() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(4, activity.vpMain.getAdapter().getCount());
        assertEquals(5, page(activity, 0).getCount());
        assertEquals(2, page(activity, 1).getCount());
        assertEquals(Arrays.asList("/api/index?node=0&page=1", "/api/index?node=1&page=1"), ApiServer.REQUESTS);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.magicIndicator.getChildAt(0)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        assertEquals(3, activity.vpMain.getCurrentItem());
    }

    @Test
    public void aFailedIndexRequestBuildsNothing() {
        System.setProperty("api.url", "http://127.0.0.1:1/api/");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNull(activity.vpMain.getAdapter());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
    }

    @Test
    public void tappingAPostOpensItsDetail() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(page(activity, 1)).performItemClick(1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("102", started.getStringExtra(PostDetailActivity.KEY_POST_ID));
    }

    @Test
    public void theMenuOpensAndCloses() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (View close : new View[]{activity.ivClose, activity.rlMenu}) {
            activity.ivMenu.performClick();
            assertEquals(View.VISIBLE, activity.rlMenu.getVisibility());
            idleMainLooper();
            close.performClick();
            assertEquals(View.GONE, activity.rlMenu.getVisibility());
            idleMainLooper();
        }
    }

    @Test
    public void backAsksBeforeItFinishes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(activity.isFinishing());
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            idleMainLooper();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPostIdExtraOpensThatPostAtStartAndLater() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("postID", "103")).setup();
        assertEquals("103", shadowOf(controller.get()).getNextStartedActivity().getStringExtra(PostDetailActivity.KEY_POST_ID));
        controller.newIntent(new Intent().putExtra("postID", "104"));
        assertEquals("104", shadowOf(controller.get()).getNextStartedActivity().getStringExtra(PostDetailActivity.KEY_POST_ID));
    }
}
