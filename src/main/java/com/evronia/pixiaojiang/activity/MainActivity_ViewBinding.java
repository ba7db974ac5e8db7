/*
 * Binds MainActivity's view fields to views in its layout and routes clicks on seven views to
 * onViewClicked. It keeps a reference to each clicked view so that unbind can detach the listeners
 * later. unbind works only once: it clears the target first and throws if it is called again.
 */
package com.evronia.pixiaojiang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evronia.pixiaojiang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These fields are kept only so unbind can remove the click listeners.
   */
  private View viewIvMenu;
  private View viewIvClose;
  private View viewLlAbout;
  private View viewLlShare;
  private View viewLlContact;
  private View viewRlMenu;
  private View viewRlSearch;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window. setContentView
   * must have run first.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type. The text
    // names the field in the error message.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    // The view is looked up once and then used both as the field value and as the click target.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    viewIvMenu = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one.
    // Otherwise it calls doClick, which hands the view to onViewClicked, where it is told apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    viewLlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'onViewClicked'");
    target.llContact = Utils.castView(view, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    viewLlContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu, "field 'rlMenu' and method 'onViewClicked'");
    target.rlMenu = Utils.castView(view, R.id.rl_menu, "field 'rlMenu'", RelativeLayout.class);
    viewRlMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // rl_search only gets a listener and no field, so its message names only the method.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second call hits the check above.
    this.target = null;

    target.vpMain = null;
    target.ivMenu = null;
    target.ivClose = null;
    target.llAbout = null;
    target.llShare = null;
    target.llContact = null;
    target.rlMenu = null;
    target.magicIndicator = null;

    // Removing each listener drops the anonymous classes that hold the final target reference.
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlAbout.setOnClickListener(null);
    viewLlAbout = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    viewLlContact.setOnClickListener(null);
    viewLlContact = null;
    viewRlMenu.setOnClickListener(null);
    viewRlMenu = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
  }
}
