/*
 * Shows one post. It reads the post id from the intent, fetches the post detail, keeps its title
 * and picture, and loads its URL into a BrowserFragment. The iv_more button opens a share panel.
 * Three icons in that panel share a web card built from the id, title and picture to the WEIXIN,
 * WEIXIN_CIRCLE and WEIXIN_FAVORITE platforms, and then close the panel.
 */
package com.evronia.pixiaojiang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evronia.pixiaojiang.R;
import com.evronia.pixiaojiang.bean.PostDetailData;
import com.evronia.pixiaojiang.core.BaseActivity;
import com.evronia.pixiaojiang.fragment.BrowserFragment;
import com.evronia.pixiaojiang.net.BaseObserver;
import com.evronia.pixiaojiang.net.RetrofitUtil;
import com.evronia.pixiaojiang.net.Transformer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class PostDetailActivity extends BaseActivity {
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_wx_friend)
    ImageView ivWxFriend;
    @BindView(R.id.iv_wx_moment)
    ImageView ivWxMoment;
    @BindView(R.id.iv_wx_fav)
    ImageView ivWxFav;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;

    String mUrl;

    /**
     * Written by start and read in onCreate.
     */
    public static final String KEY_POST_ID = "post_id";
    String mPostID;
    /**
     * pic and title are set in load's onSuccess and read by onViewClicked to build the share card.
     * Until the reply arrives, both are null.
     */
    String pic;
    String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        ButterKnife.bind(this);
        changeTitle("帖子详情");
        // Shows iv_more so the share panel can be opened.
        ivMore.setVisibility(View.VISIBLE);
        if (getIntent().getExtras() != null) {
            // If there are no extras, mPostID stays null and load still requests with it.
            mPostID = getIntent().getExtras().getString(KEY_POST_ID);
        }
        load();
    }

    @Override
    protected void load() {
        RetrofitUtil.getPiXiaoJiangService().getPostDetail(mPostID)
                .compose(Transformer.<PostDetailData>switchSchedulers())
                .subscribe(new BaseObserver<PostDetailData>(this) {
                    @Override
                    public void onSuccess( PostDetailData postDetailData) {
                        // Title and picture are stored before the page loads, so they are ready by
                        // the time the user can reach the share panel.
                        title = postDetailData.getDetail().getTitle();
                        pic = postDetailData.getDetail().getPic();
                        loadHtml(postDetailData.getDetail().getUrl());
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * Replaces any BrowserFragment in fl_fragment, also after the screen stops.
     */
    private void loadHtml(String url) {
        mUrl = url;
        // Same container swap as in BrowserActivity; replace keeps a single fragment in
        // fl_fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, BrowserFragment.newInstance(mUrl, "")).commitAllowingStateLoss();
    }

    /**
     * MainActivity calls this when an incoming intent has a postID extra.
     */
    public static void start(Context context, String postID) {
        Intent starter = new Intent(context, PostDetailActivity.class);
        starter.putExtra(PostDetailActivity.KEY_POST_ID, postID);
        context.startActivity(starter);
    }

    @OnClick({R.id.iv_more, R.id.iv_wx_friend, R.id.iv_wx_moment, R.id.iv_wx_fav, R.id.rl_share})
    public void onViewClicked(View view) {
        // The card is built on every click, including iv_more and rl_share, which share nothing.
        // The link ends with mPostID.
        UMWeb web = new UMWeb("http://www.handcraft.example/topic/show/" + mPostID);
        // The thumbnail is made from the pic string stored from the detail reply.
        UMImage image = new UMImage(this, pic);//网络图片
        web.setTitle(title);//标题
        web.setThumb(image); //缩略图
        web.setDescription("皮小匠·手工皮具教程");
        switch (view.getId()) {
            case R.id.iv_more:
                rlShare.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_wx_friend:
                // Each share button hides the panel after calling share().
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                rlShare.setVisibility(View.GONE);
                break;
            case R.id.iv_wx_moment:
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                rlShare.setVisibility(View.GONE);
                break;
            case R.id.iv_wx_fav:
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE).withMedia(web).share();
                rlShare.setVisibility(View.GONE);
                break;
            // A tap on the rl_share panel itself closes it without sharing.
            case R.id.rl_share:
                rlShare.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
