/*
 * Holds one banner's video, picture URL, class type and exam id.
 */
package com.norlaro.exam.bean;

public class BannerBean {
    public String videos;
    public String pics_url;
    public String class_type;
    public String exam_id;
}
