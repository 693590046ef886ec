/*
 * Binds each UserInfoBean.ExamCertify in the list to an item_exam_certify row through its data
 * binding.
 */
package com.norlaro.exam.activity.mine;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.UserInfoBean;

import app.databinding.AbstractExamCertifyBinding;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 考试合格证列表
 */
public final class ExamCertifyAdapter extends BaseQuickAdapter {

    public ExamCertifyAdapter(List<UserInfoBean.ExamCertify> data) {
        super(R.layout.item_exam_certify, data);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        // These casts assume the holder is a BaseDataBindingHolder whose binding is
        // AbstractExamCertifyBinding. They also assume every item is an ExamCertify, as the
        // constructor's list type gives.
        BaseDataBindingHolder holder = (BaseDataBindingHolder) baseViewHolder;
        UserInfoBean.ExamCertify bean = (UserInfoBean.ExamCertify) item;
        ((AbstractExamCertifyBinding) holder.getDataBinding()).setCertify(bean);
    }
}
