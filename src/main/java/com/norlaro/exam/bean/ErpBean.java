/*
 * Plain data holder for one directory entry; the fields are public and the getters only read them.
 */
package com.norlaro.exam.bean;

/**
 * An enterprise of the supervisor's directory; key is its initial letter ("0" and "1" head the
 * located and popular sections).
 */
public class ErpBean {
    public String id;
    public String name;
    public String key;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
