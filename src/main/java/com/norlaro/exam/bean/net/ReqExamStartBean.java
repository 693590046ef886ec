/*
 * Request body with v_id and d_id fields for starting an exam.
 */
package com.norlaro.exam.bean.net;

/**
 * 开始考试
 */
public class ReqExamStartBean {

    public String v_id;
    public String d_id;

    // 参数未写入字段
    public ReqExamStartBean(String v_id, String d_id) {
    }

}
