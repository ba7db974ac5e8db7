/*
 * Home screen that fetches the index data once and builds one PostListFragment page per node in
 * that data. A MagicIndicator tab strip is linked to the ViewPager. Both adapters read the shared
 * indexData on every call, so the pager and the tabs are set up only after a reply that has a node
 * list. A menu overlay opens the About, Share, Contact and Search screens. An intent carrying a
 * postID opens PostDetailActivity, and the back key asks for confirmation before the activity
 * finishes.
 */
package com.evronia.pixiaojiang.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evronia.pixiaojiang.R;
import com.evronia.pixiaojiang.bean.IndexData;
import com.evronia.pixiaojiang.core.BaseActivity;
import com.evronia.pixiaojiang.fragment.PostListFragment;
import com.evronia.pixiaojiang.net.BaseObserver;
import com.evronia.pixiaojiang.net.RetrofitUtil;
import com.evronia.pixiaojiang.net.Transformer;
import com.evronia.pixiaojiang.util.DpOrPxUtils;
import com.evronia.pixiaojiang.util.MyPagerTitleView;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MainActivity extends BaseActivity implements PostListFragment.OnFragmentInteractionListener {

    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.rl_menu)
    RelativeLayout rlMenu;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Assigned in load's onSuccess. getCount, getItem and the tab titles all index into getNode()
     * of this value.
     */
    IndexData indexData;

    MainVPAdapter mainVPAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs the launch intent through the same postID handling as later intents, so a launch
        // carrying postID opens the post detail screen at once. This uses no bound views, so it
        // can run before ButterKnife.bind.
        onNewIntent(getIntent());
        // Binding has to come before load, because the success path reaches initView, which uses
        // vpMain and magicIndicator.
        ButterKnife.bind(this);
        load();
        Beta.enableHotfix = false;
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * The adapter must be set on vpMain before initMagicIndicator, which binds the indicator to
     * this pager.
     */
    private void initView() {
        mainVPAdapter = new MainVPAdapter(getSupportFragmentManager());
        vpMain.setAdapter(mainVPAdapter);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns the same count as MainVPAdapter.getCount, so tab i matches page i.
                return indexData.getNode().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new MyPagerTitleView(context);
                // Adds 13dp of horizontal padding on each side, converted to pixels, and no
                // vertical padding.
                simplePagerTitleView.setPadding(DpOrPxUtils.dip2px(
                        MainActivity.this, 13),
                        0,
                        DpOrPxUtils.dip2px(
                                MainActivity.this, 13),
                        0);
                // The normal and selected colors are set to the same value.
                simplePagerTitleView.setNormalColor(Color.WHITE);
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText(indexData.getNode().get(index).getCname());
                // index is final so this listener captures it; tapping a tab moves the pager to
                // that page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpMain.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the indicator line is as wide as the title's content.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(DpOrPxUtils.dip2px(MainActivity.this, 2));
                indicator.setColors(Color.WHITE);
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-selection events to the indicator, so the tab strip
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, vpMain);
    }

    @Override
    protected void load() {
        // The reply comes through switchSchedulers into the observer. onSuccess stores the data
        // before checking it.
        RetrofitUtil.getPiXiaoJiangService()
                .getIndexData("0", "1")
                .compose(Transformer.<IndexData>switchSchedulers())
                .subscribe(new BaseObserver<IndexData>(this) {
                    @Override
                    public void onSuccess(IndexData indexData) {
                        MainActivity.this.indexData = indexData;
                        // A null reply or a null node list returns early, so the pager and tabs
                        // are never built.
                        if (indexData == null || indexData.getNode() == null) {
                            return;
                        }
                        initView();
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    /**
     * The pager adapter. getItem runs only when the FragmentManager has no fragment yet for that
     * position.
     */
    public class MainVPAdapter extends FragmentPagerAdapter {

        public MainVPAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // The first page also receives the whole IndexData serialized to JSON with Gson. Every
            // other page gets an empty string. nodeid + "" turns the node id into a string.
            if (i == 0) {
                return PostListFragment.newInstance(indexData.getNode().get(i).getNodeid() + "", new Gson().toJson(indexData));
            } else {
                return PostListFragment.newInstance(indexData.getNode().get(i).getNodeid() + "", "");
            }

        }

        @Override
        public int getCount() {
            return indexData.getNode().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return indexData.getNode().get(position).getCname();
        }
    }

    /**
     * One handler serves seven views. rl_search has no field, only this click binding.
     */
    @OnClick({R.id.iv_menu, R.id.iv_close, R.id.ll_about, R.id.ll_share, R.id.ll_contact, R.id.rl_menu, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                // iv_menu shows the rlMenu overlay. iv_close, or a tap on rlMenu itself, hides it
                // again.
                rlMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close:
                rlMenu.setVisibility(View.GONE);
                break;
            case R.id.ll_about:
                // Each menu entry starts its screen and then hides the overlay, so the menu is
                // closed when the user comes back.
                BrowserActivity.start(this, BrowserActivity.PAGE_TYPE_ABOUT);
                rlMenu.setVisibility(View.GONE);
                break;
            case R.id.ll_share:
                ShareActivity.start(this);
                rlMenu.setVisibility(View.GONE);
                break;
            case R.id.ll_contact:
                BrowserActivity.start(this, BrowserActivity.PAGE_TYPE_CONTACT);
                rlMenu.setVisibility(View.GONE);
                break;
            case R.id.rl_menu:
                rlMenu.setVisibility(View.GONE);
                break;
            case R.id.rl_search:
                SearchActivity.start(this);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent may carry no extras; in that case nothing happens.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.d("umPush", bundle.toString() + "置:" + bundle.getString("test"));
            // The postID value is passed to PostDetailActivity.start, which puts it under
            // KEY_POST_ID.
            if (bundle.containsKey("postID")) {
                PostDetailActivity.start(this, bundle.getString("postID"));
            }
        }
    }

    /**
     * Required by PostListFragment.OnFragmentInteractionListener; it does nothing here.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the activity stays open until the
        // positive button calls finish(). The negative button only dismisses the dialog. Every
        // other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确认退出皮小匠吗?");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
