package com.evronia.pixiaojiang.core;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evronia.pixiaojiang.R;

/**
 * Base of every screen: writes the title bar and gives subclasses a load() to fetch their data.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Needs a tv_title view in the current layout, so call it after setContentView.
     */
    public void changeTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    protected void load() {
    }
}
