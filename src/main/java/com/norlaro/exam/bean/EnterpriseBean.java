/*
 * Extends the shared record with an enterprise's type, picture, tag, address, phone, class, name,
 * offset and a selection flag.
 */
package com.norlaro.exam.bean;

public class EnterpriseBean extends CommonBean {
    public String type;
    public String pics_url;//图片
    public String tab;//标签
    public String address;//地址
    public String phone;//手机号
    public String en_class;
    public String name;
    public String offset;
    public boolean isChecked;

    public EnterpriseBean() {
    }

    /**
     * Sets only name and the inherited id; every other field stays null or false.
     */
    public EnterpriseBean(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
