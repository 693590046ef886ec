/*
 * Holds one ranking row: name, score, position index, class name and enterprise name.
 */
package com.norlaro.exam.bean;

public class ExamRankBean {

    public String name;
    public String score;
    public String index;
    public String class_name;
    public String enterprise_name;
}
