/*
 * Shared serializable record of id, title, content, creation date, count, read status, intro and
 * video links, which other beans extend.
 */
package com.norlaro.exam.bean;

import java.io.Serializable;

public class CommonBean implements Serializable {
    public String id;
    public String title;
    public String content;
    public String created_at;
    public String count;
    public boolean read_status;
    public String intro;
    public String video_urls;
    public String contents;
}
