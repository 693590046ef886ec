/*
 * Test paper response with title, total score, rules, audience and timing, whose getDuration reads
 * the minute count out of the duration text.
 */
package com.norlaro.exam.bean.net;

import android.text.TextUtils;

public class RespTestPaperBean extends BaseResponse {

    public String id;//试卷id
    public String tp_title;//试卷标题
    public String tp_score;//试卷总分

    public String rule;//试卷规则
    public String exam_object;//考试对象
    public String exam_time;//考试日期
    public String exam_duration;//考试时间 eg:30分钟

    public int is_exam;

    /**
     * Returns 0 when exam_duration is null or empty, or when its number part does not parse.
     */
    public int getDuration() {
        int time = 0;
        if (!TextUtils.isEmpty(exam_duration)) {
            // Keeps the text before the first "分", e.g. "30分钟" gives "30" and then 30; text
            // without it, such as "45", is parsed whole.
            String mins = exam_duration.indexOf("分") == -1 ? exam_duration : exam_duration.substring(0, exam_duration.indexOf("分"));
            try {
                time = Integer.parseInt(mins);
            } catch (Exception e) {
                // A parse failure is printed and time stays 0.
                e.printStackTrace();
            }
        }
        return time;
    }
}
