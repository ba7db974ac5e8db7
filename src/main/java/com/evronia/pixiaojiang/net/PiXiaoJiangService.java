/*
 * Retrofit interface of five GET calls, each returning an RxJava Observable of a Gson-parsed body.
 */
package com.evronia.pixiaojiang.net;

import com.evronia.pixiaojiang.bean.AboutData;
import com.evronia.pixiaojiang.bean.ContactData;
import com.evronia.pixiaojiang.bean.IndexData;
import com.evronia.pixiaojiang.bean.PostDetailData;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PiXiaoJiangService {

    /**
     * Resolved against a base ending in /api/, getIndexData("0", "1") requests
     * /api/index?node=0&page=1, the path the tests expect.
     */
    @GET("index")
    Observable<IndexData> getIndexData(@Query("node") String node, @Query("page") String page);

    @GET("post")
    Observable<PostDetailData> getPostDetail(@Query("id") String id);

    @GET("about")
    Observable<AboutData> getAbout();

    @GET("contact")
    Observable<ContactData> getContact();

    @GET("search")
    Observable<IndexData> search(@Query("keyword") String keyword);
}
