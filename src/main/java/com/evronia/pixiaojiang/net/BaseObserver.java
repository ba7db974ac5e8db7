/*
 * Observer that hands each item to onSuccess. On failure it shows the throwable's message as a
 * short toast using the given context, then passes that message to onError(String). Completion
 * does nothing.
 */
package com.evronia.pixiaojiang.net;

import android.content.Context;
import android.widget.Toast;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseObserver<T> extends DisposableObserver<T> {

    private final Context context;

    public BaseObserver(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(T t);

    public abstract void onError(String msg);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        onError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
