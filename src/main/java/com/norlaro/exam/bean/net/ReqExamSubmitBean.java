/*
 * Request body that carries a paper id, an integer score and a list of wrong question ids.
 */
package com.norlaro.exam.bean.net;

import java.util.List;

/**
 * 交卷
 */
public class ReqExamSubmitBean {

    public String id;//试卷id
    public int score;//分数
    public List<String> errorQuestId;

    // 参数未写入字段
    public ReqExamSubmitBean(String id, String answer) {
    }

}
