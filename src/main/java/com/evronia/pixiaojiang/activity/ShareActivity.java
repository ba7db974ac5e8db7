/*
 * Share screen for the site itself. It reuses the post layout, retitles it and wires the three
 * share icons here without a binding class. Each tap shares a web link, titled with the app name
 * and carrying a fixed description, to the platform chosen by which icon was tapped.
 */
package com.evronia.pixiaojiang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evronia.pixiaojiang.R;
import com.evronia.pixiaojiang.core.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

// Uses the post screen's layout with its share panel open.
public class ShareActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        changeTitle("分享");
        findViewById(R.id.rl_share).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_wx_friend).setOnClickListener(this);
        findViewById(R.id.iv_wx_moment).setOnClickListener(this);
        findViewById(R.id.iv_wx_fav).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        UMWeb web = new UMWeb("http://www.handcraft.example/");
        web.setTitle(getString(R.string.app_name));
        web.setDescription("皮小匠·手工皮具教程");
        // iv_wx_friend gives WEIXIN and iv_wx_moment gives WEIXIN_CIRCLE. Anything else gives
        // WEIXIN_FAVORITE, which here can only be iv_wx_fav, since no other view has this
        // listener.
        SHARE_MEDIA platform = view.getId() == R.id.iv_wx_friend ? SHARE_MEDIA.WEIXIN
                : view.getId() == R.id.iv_wx_moment ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN_FAVORITE;
        new ShareAction(this).setPlatform(platform).withMedia(web).share();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShareActivity.class));
    }
}
