/*
 * Supplies a transformer that subscribes on the io scheduler and delivers on the Android main
 * thread, so onSuccess may touch views.
 */
package com.evronia.pixiaojiang.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Transformer {

    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
