/*
 * Shows one web page: newInstance puts the url in the arguments, and onCreateView builds a WebView
 * that loads it.
 */
package com.evronia.pixiaojiang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class BrowserFragment extends Fragment {

    public static BrowserFragment newInstance(String url, String param) {
        BrowserFragment fragment = new BrowserFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // Arguments are kept across recreation, so a rebuilt fragment loads the same url again in
        // a fresh WebView.
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }
}
