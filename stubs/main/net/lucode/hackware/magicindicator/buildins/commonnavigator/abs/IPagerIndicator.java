// Stand-in for the MagicIndicator library, which no registry here serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    /** Marks the selected title; null when there is none. */
    void onPageSelected(View title);
}
