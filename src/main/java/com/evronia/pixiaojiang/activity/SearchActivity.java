/*
 * Search screen. A button press reads the keyword, calls the search endpoint and shows the reply
 * as a PostListFragment in fl_fragment. The reply is turned back into JSON and handed over as the
 * fragment's argument, so the fragment shows it without making a request of its own.
 */
package com.evronia.pixiaojiang.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.evronia.pixiaojiang.R;
import com.evronia.pixiaojiang.bean.IndexData;
import com.evronia.pixiaojiang.core.BaseActivity;
import com.evronia.pixiaojiang.fragment.PostListFragment;
import com.evronia.pixiaojiang.net.BaseObserver;
import com.evronia.pixiaojiang.net.RetrofitUtil;
import com.evronia.pixiaojiang.net.Transformer;
import com.google.gson.Gson;

public class SearchActivity extends BaseActivity implements PostListFragment.OnFragmentInteractionListener {

    EditText etKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        etKeyword = findViewById(R.id.et_keyword);
        findViewById(R.id.btn_search).setOnClickListener(v -> load());
    }

    @Override
    protected void load() {
        // Trimming makes a blank entry empty, so " " only shows the toast and sends nothing.
        String keyword = etKeyword.getText().toString().trim();
        if (keyword.isEmpty()) {
            Toast.makeText(this, "请输入关键词", Toast.LENGTH_SHORT).show();
            return;
        }
        RetrofitUtil.getPiXiaoJiangService()
                .search(keyword)
                .compose(Transformer.<IndexData>switchSchedulers())
                .subscribe(new BaseObserver<IndexData>(this) {
                    @Override
                    public void onSuccess(IndexData indexData) {
                        // replace swaps out any earlier result. commitAllowingStateLoss lets a
                        // reply that lands after the state is saved still commit instead of
                        // throwing.
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fl_fragment, PostListFragment.newInstance("", new Gson().toJson(indexData)))
                                .commitAllowingStateLoss();
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    /**
     * Kept empty; it exists only because PostListFragment.onAttach rejects hosts without this
     * interface.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }
}
