/*
 * Lists posts by title and opens the tapped one in PostDetailActivity. Given JSON, it parses it
 * and fills the list before returning its view. Given none, it requests page 1 of the node's index
 * and fills the list when the reply reaches the main thread. Its host must implement
 * OnFragmentInteractionListener.
 */
package com.evronia.pixiaojiang.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evronia.pixiaojiang.activity.PostDetailActivity;
import com.evronia.pixiaojiang.bean.IndexData;
import com.evronia.pixiaojiang.net.BaseObserver;
import com.evronia.pixiaojiang.net.RetrofitUtil;
import com.evronia.pixiaojiang.net.Transformer;
import com.google.gson.Gson;

public class PostListFragment extends Fragment {

    private ListView listView;

    public static PostListFragment newInstance(String nodeId, String json) {
        PostListFragment fragment = new PostListFragment();
        Bundle args = new Bundle();
        args.putString("node_id", nodeId);
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host lacking the interface makes attaching throw at once.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        // Rows hold IndexData.Post items, so the tapped post's id goes to
        // PostDetailActivity.start. In the tests, row 1 of the second home list opens post "102".
        listView.setOnItemClickListener((parent, view, position, id) ->
                PostDetailActivity.start(view.getContext(), ((IndexData.Post) parent.getItemAtPosition(position)).getId()));
        String json = getArguments().getString("json");
        // isEmpty treats null and "" alike, so either one fetches from the server.
        if (TextUtils.isEmpty(json)) {
            RetrofitUtil.getPiXiaoJiangService()
                    .getIndexData(getArguments().getString("node_id"), "1")
                    .compose(Transformer.<IndexData>switchSchedulers())
                    .subscribe(new BaseObserver<IndexData>(listView.getContext()) {
                        @Override
                        public void onSuccess(IndexData indexData) {
                            showPosts(indexData);
                        }

                        // Left empty because BaseObserver has already shown the toast; the list
                        // keeps no adapter.
                        @Override
                        public void onError(String msg) {
                        }
                    });
        } else {
            // Runs synchronously, before the view is returned.
            showPosts(new Gson().fromJson(json, IndexData.class));
        }
        return listView;
    }

    private void showPosts(IndexData indexData) {
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, indexData.getPost()));
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
