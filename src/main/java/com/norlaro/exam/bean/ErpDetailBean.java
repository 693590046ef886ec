/*
 * Holds an id, name, type and avatar string for one detail entry.
 */
package com.norlaro.exam.bean;

public class ErpDetailBean {
    public String avatars;
    public String id;
    public String name;
    public String type;
}
