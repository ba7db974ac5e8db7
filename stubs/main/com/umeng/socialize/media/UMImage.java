// Stand-in for the Umeng share SDK, which no registry here serves.
package com.umeng.socialize.media;

import android.content.Context;

/** A picture by url; the system share sheet takes text only, so it is not sent. */
public class UMImage {

    public UMImage(Context context, String url) {
    }
}
