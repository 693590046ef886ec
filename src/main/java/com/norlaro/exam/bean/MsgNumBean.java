/*
 * Holds a single integer count.
 */
package com.norlaro.exam.bean;

public class MsgNumBean {

    public int count;
}
