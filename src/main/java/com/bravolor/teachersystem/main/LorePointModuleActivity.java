/*
 * Lists the knowledge modules of a LorePointModuleInfoBean passed in the intent and hands the same
 * bean back when the user leaves. initView reads the bean, and initData builds the list adapter
 * from its knowledgeModuleList. Both exit routes set result code TeacherConstant.COMMON_RESULT
 * with the bean under "bean".
 */
package com.bravolor.teachersystem.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity3;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.constant.TeacherConstant;
import com.bravolor.teachersystem.main.adapter.LorePointModuleAdapter;
import com.bravolor.teachersystem.main.model.LorePointModuleInfoBean;

public class LorePointModuleActivity extends BaseActivity3 {
    @BindView(R.id.headTitleBar)
    HeadTitleBar headTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Received under the "bean" extra and returned under the same key on exit.
     */
    private LorePointModuleInfoBean mLorePointModuleInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lore_point_module;
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Dereferences the bean and its data. It therefore needs initView to have read the extra
        // already, and the caller to have passed a bean with data.
        LorePointModuleAdapter lorePointModuleAdapter = new LorePointModuleAdapter(R.layout.item_lore_point_module, mLorePointModuleInfoBean.data.knowledgeModuleList);
        recyclerView.setAdapter(lorePointModuleAdapter);
    }

    @Override
    protected void initView() {
        // The title bar's back button sets the result and finishes directly, without going through
        // onBackPressed.
        headTitleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("bean", mLorePointModuleInfoBean);
                setResult(TeacherConstant.COMMON_RESULT, intent);
                finish();
            }
        });
        mLorePointModuleInfoBean = (LorePointModuleInfoBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("bean", mLorePointModuleInfoBean);
        setResult(TeacherConstant.COMMON_RESULT, intent);
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        super.onBackPressed();
    }
}
