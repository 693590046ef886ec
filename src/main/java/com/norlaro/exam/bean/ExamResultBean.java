/*
 * Holds an exam result with per-answer status, and builds the certificate title, issue line and
 * body text by concatenating its fields.
 */
package com.norlaro.exam.bean;

import java.util.List;

public class ExamResultBean {

    public boolean status;
    public String name;
    public String title;
    public String time;
    public String score;
    public String created_at;
    public int count;
    public String sure;
    public String msg;
    public String cert;
    public String cert_time;
    public String rand;
    public List<AnswerBean> answer;

    public class AnswerBean {

        public String id;
        public String answer;
        public String num;
        public int status;

        /**
         * A status of 0 counts as right; any other value counts as wrong.
         */
        public boolean isRight() {
            return status == 0;
        }
    }

    // 获取证书标题
    public String getExamCertTitle() {
        return cert + "证书";
    }

    public String getExamCertTime() {
        return created_at + "颁发";
    }

    /**
     * Uses created_at as the issue date and cert_time as the end of validity; a null field appears
     * as the word "null" in the text.
     */
    public String getExamCertContent() {
        return "　　鉴于您于" + created_at + "，在" + title + "考试中合格通过，特发此证，有效期至" + cert_time;
    }
}
