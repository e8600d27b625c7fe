/*
 * Fills SortAdapter with ten fixed labels and hands each tapped row's position to
 * setCheckedPosition.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sun.baselib.mvpbase.BasePresenter;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.fragment.initial.adapter.SortAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试页：分类列表，点中的一行高亮
 */
public class TestActivity extends MVPBaseActivity {

    @BindView(R.id.rv_sort)
    RecyclerView rvSort;

    private SortAdapter sortAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        List<String> sortList = new ArrayList<>();
        // 1 to 10 inclusive gives ten labels, 分类1 to 分类10, at positions 0 to 9.
        for (int i = 1; i <= 10; i++) {
            sortList.add("分类" + i);
        }
        // The adapter receives the list directly, with no item layout id, unlike the other list
        // screens here.
        sortAdapter = new SortAdapter(sortList);
        rvSort.setLayoutManager(new LinearLayoutManager(this));
        rvSort.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sortAdapter.setCheckedPosition(position);
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created, and this screen makes no presenter calls.
        return null;
    }
}
