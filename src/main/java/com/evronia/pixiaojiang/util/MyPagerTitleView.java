/*
 * Title view with no behavior beyond SimplePagerTitleView; its constructor only passes the context
 * on.
 */
package com.evronia.pixiaojiang.util;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyPagerTitleView extends SimplePagerTitleView {

    public MyPagerTitleView(Context context) {
        super(context);
    }
}
