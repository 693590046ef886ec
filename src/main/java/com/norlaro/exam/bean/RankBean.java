/*
 * Holds one ranking row of title, name, average and total, all as strings.
 */
package com.norlaro.exam.bean;

public class RankBean {

    public String title;
    public String name;
    public String average;
    public String total;
}
