/*
 * Holds a count, type, integer score and boolean status for one exam entry.
 */
package com.norlaro.exam.bean;

public class ExamIndexBean {
    public String count;
    public String type;
    public int score;
    public boolean status;
}
