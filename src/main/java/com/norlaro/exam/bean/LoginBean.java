/*
 * Observable login model. Each setter stores its value and then notifies its binding field id, so
 * two-way bound views refresh. token has no setter and sends no notification.
 */
package com.norlaro.exam.bean;

import androidx.databinding.BaseObservable;

/**
 * The login form, bound both ways (account is field 1, pwd field 5), and what login answers: the
 * token.
 */
public class LoginBean extends BaseObservable {
    private String account;
    private String pwd;
    public String token;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
        notifyPropertyChanged(1);
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
        notifyPropertyChanged(5);
    }
}
