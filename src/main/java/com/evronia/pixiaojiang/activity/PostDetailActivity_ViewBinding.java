/*
 * Binds five views of PostDetailActivity (ivMore, ivWxFriend, ivWxMoment, ivWxFav and rlShare)
 * into its fields and sends their clicks to onViewClicked. unbind undoes both. The constructor
 * looks up each view under a root, casts it into the field, keeps the raw view and attaches one
 * shared listener. unbind may run once per binding.
 */
package com.evronia.pixiaojiang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evronia.pixiaojiang.R;

public class PostDetailActivity_ViewBinding implements Unbinder {
  private PostDetailActivity target;

  /**
   * Raw views are kept apart from the target's fields so that unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View viewIvMore;
  private View viewIvWxFriend;
  private View viewIvWxMoment;
  private View viewIvWxFav;
  private View viewRlShare;

  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
    this.target = target;

    // One listener serves all five views. Because it is a DebouncingOnClickListener, it drops any
    // click that comes before the main thread has run the reset posted by the previous click.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    View view;
    // findRequiredView throws when the id is absent under source, and castView throws when the
    // view is not of the given class. The description strings only feed those error messages.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.iv_wx_friend, "field 'ivWxFriend' and method 'onViewClicked'");
    target.ivWxFriend = Utils.castView(view, R.id.iv_wx_friend, "field 'ivWxFriend'", ImageView.class);
    viewIvWxFriend = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.iv_wx_moment, "field 'ivWxMoment' and method 'onViewClicked'");
    target.ivWxMoment = Utils.castView(view, R.id.iv_wx_moment, "field 'ivWxMoment'", ImageView.class);
    viewIvWxMoment = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.iv_wx_fav, "field 'ivWxFav' and method 'onViewClicked'");
    target.ivWxFav = Utils.castView(view, R.id.iv_wx_fav, "field 'ivWxFav'", ImageView.class);
    viewIvWxFav = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    viewRlShare = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    PostDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMore = null;
    target.ivWxFriend = null;
    target.ivWxMoment = null;
    target.ivWxFav = null;
    target.rlShare = null;

    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvWxFriend.setOnClickListener(null);
    viewIvWxFriend = null;
    viewIvWxMoment.setOnClickListener(null);
    viewIvWxMoment = null;
    viewIvWxFav.setOnClickListener(null);
    viewIvWxFav = null;
    viewRlShare.setOnClickListener(null);
    viewRlShare = null;
  }
}
