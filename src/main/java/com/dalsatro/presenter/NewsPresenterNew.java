/*
 * Fetches the news categories through NewsApi's static request and hands the result's data list to
 * the view.
 */
package com.dalsatro.presenter;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.dalsatro.api.ApiSubcriber;
import com.dalsatro.api.ListResult;
import com.dalsatro.api.Result;
import com.dalsatro.api.service.NewsApi;
import com.dalsatro.bean.NewsType;
import com.dalsatro.contact.NewsContactNew;

import java.util.List;

public class NewsPresenterNew extends BasePresenterImpl<NewsContactNew.view> implements NewsContactNew.presenter{

    public NewsPresenterNew(NewsContactNew.view mView) {
        super(mView);
    }

    //获取新闻分类
    @Override
    public void getNewsType() {
        NewsApi.getNewsDTypeImpl().subscribe(new ApiSubcriber<ListResult<NewsType>>() {

            @Override
            public void onResult(ListResult<NewsType> result) {
                // ApiSubcriber's own result handling runs before result.data is forwarded
                // unchanged to the view.
                super.onResult(result);
                List<NewsType> data = result.data;
                view.setNewsType(data);
            }

            @Override
            public void onFailed(Result result) {
                // Failures get only the base ApiSubcriber handling; the view is not called.
                super.onFailed(result);
            }
        });
    }




}
