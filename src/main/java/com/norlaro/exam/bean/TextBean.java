/*
 * Holds a QR code, an about text and a login text; the login text is exposed only as rendered
 * HTML.
 */
package com.norlaro.exam.bean;

import android.text.Html;
import android.text.Spanned;

import util.ListUtils;

import java.io.Serializable;

public class TextBean implements Serializable {

    public String qrcode;
    public String about_us;
    private String login_text;

    /**
     * A null or empty login_text yields an empty Spanned, so Html.fromHtml never receives null.
     */
    public Spanned getLogin_text() {
        return Html.fromHtml(ListUtils.isNotEmpty(login_text) ? login_text : "");
    }

}
