/*
 * Holds an app version's name, download link, update log and type.
 */
package com.norlaro.exam.bean;

public class AppVersionBean {
    public String version_name;// 版本名称
    public String url;// 下载链接
    public String updateLog;// 更新日志
    public String type;
}
