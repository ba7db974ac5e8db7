/*
 * Shows one web page in a BrowserFragment placed in fl_fragment. The caller either passes a URL
 * and a title, or passes a page type. For a page type, the activity first requests the page's URL
 * from the service and loads it when the reply arrives. The two start methods build the matching
 * intents.
 */
package com.evronia.pixiaojiang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evronia.pixiaojiang.R;
import com.evronia.pixiaojiang.bean.AboutData;
import com.evronia.pixiaojiang.bean.ContactData;
import com.evronia.pixiaojiang.core.BaseActivity;
import com.evronia.pixiaojiang.fragment.BrowserFragment;
import com.evronia.pixiaojiang.net.BaseObserver;
import com.evronia.pixiaojiang.net.RetrofitUtil;
import com.evronia.pixiaojiang.net.Transformer;

public class BrowserActivity extends BaseActivity {

    /**
     * Keys for the intent extras; the start overloads write them and onCreate reads them.
     */
    public static final String KEY_URL = "key_url";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_PAGE_TYPE = "key_page_type";
    /**
     * The page types are nonzero because onCreate treats 0 as the plain URL case; 0 is also the
     * default when no page type is passed.
     */
    public static final int PAGE_TYPE_ABOUT = 1;
    public static final int PAGE_TYPE_CONTACT = 2;

    String mUrl;
    String mTitle;
    int mPageType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        // With no extras at all, neither branch runs and no fragment is added.
        if (getIntent().getExtras() != null) {
            // An intent from start(context, url, title) has no KEY_PAGE_TYPE, so this reads 0 and
            // takes the else branch.
            mPageType = getIntent().getExtras().getInt(KEY_PAGE_TYPE, 0);
            if (mPageType != 0) {
                getPageData();
            } else {
                mUrl = getIntent().getExtras().getString(KEY_URL);
                // The title falls back to "" when the key is absent.
                mTitle = getIntent().getExtras().getString(KEY_TITLE, "");
                changeTitle(mTitle);
                loadHtml(mUrl);
            }
        }

    }

    /**
     * Replaces any BrowserFragment in fl_fragment, also after the screen stops.
     */
    private void loadHtml(String url) {
        mUrl = url;
        // replace swaps out whatever fragment fl_fragment already holds, so only one page is shown
        // at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, BrowserFragment.newInstance(mUrl, "")).commitAllowingStateLoss();
    }

    private void getPageData() {
        // The title is set before the request, so it shows while the URL is still loading. A
        // nonzero type other than the two constants matches neither branch and loads nothing.
        if (mPageType == PAGE_TYPE_ABOUT) {
            changeTitle("关于我们");
            // Transformer.switchSchedulers is applied to the request before subscribing. onSuccess
            // passes the returned URL on to loadHtml.
            RetrofitUtil.getPiXiaoJiangService().getAbout()
                    .compose(Transformer.<AboutData>switchSchedulers())
                    .subscribe(new BaseObserver<AboutData>(this) {
                        @Override
                        public void onSuccess(AboutData aboutData) {
                            loadHtml(aboutData.getAbout().getUrl());
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    });
        } else if (mPageType == PAGE_TYPE_CONTACT) {
            changeTitle("联系我们");
            RetrofitUtil.getPiXiaoJiangService().getContact()
                    .compose(Transformer.<ContactData>switchSchedulers())
                    .subscribe(new BaseObserver<ContactData>(this) {
                        @Override
                        public void onSuccess(ContactData contactData) {
                            loadHtml(contactData.getContact().getUrl());
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    });
        }
    }

    /**
     * Sends no page type, so onCreate loads url directly.
     */
    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, BrowserActivity.class);
        starter.putExtra(BrowserActivity.KEY_URL, url);
        starter.putExtra(BrowserActivity.KEY_TITLE, title);
        context.startActivity(starter);
    }

    /**
     * Only PAGE_TYPE_ABOUT and PAGE_TYPE_CONTACT make getPageData send a request.
     */
    public static void start(Context context, int pageType) {
        Intent starter = new Intent(context, BrowserActivity.class);
        starter.putExtra(BrowserActivity.KEY_PAGE_TYPE, pageType);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("test", "ac销毁");
    }
}
