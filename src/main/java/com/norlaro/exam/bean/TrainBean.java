/*
 * Adds a pics_url field to every field of the exam record.
 */
package com.norlaro.exam.bean;

public class TrainBean extends ExamBean {
    public String pics_url;
}
