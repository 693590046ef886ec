/*
 * Binds each UserInfoBean record to an item_exam_record row through UserInfoBinding3.
 */
package com.norlaro.exam.activity.mine;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.UserInfoBean;

import app.databinding.UserInfoBinding3;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 考试记录列表项
 */
public final class ExamRecordAdapter extends BaseQuickAdapter {

    public ExamRecordAdapter() {
        // Starts with no data; ExamRecordAc supplies the rows later through setList.
        super(R.layout.item_exam_record, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        BaseDataBindingHolder holder = (BaseDataBindingHolder) baseViewHolder;
        // Items must be UserInfoBean and holders must be BaseDataBindingHolder, or these casts
        // fail.
        UserInfoBean bean = (UserInfoBean) item;
        ((UserInfoBinding3) holder.getDataBinding()).setUserInfo(bean);
    }
}
