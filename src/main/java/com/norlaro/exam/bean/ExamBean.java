/*
 * Serializable exam record with picture, question count, timing, exam and video links, status,
 * class links and an integer score.
 */
package com.norlaro.exam.bean;

import java.io.Serializable;

public class ExamBean implements Serializable {
    public String pic_url;//图片
    public String id;
    public int title_count;
    public String title;
    public String time;
    public String exam;
    public String video;
    public String status;
    public String class_type;
    public String class_id;
    public String name;
    public int score;
}
