/*
 * Holds the registration screen as the target of the enterprise dialog's selection callback; the
 * screen is given at construction and never changes.
 */
package listener;

import com.norlaro.exam.activity.login.RegistAc;

import app.privacy.EnterpriseDialog;

/**
 * The enterprise dialog's callback on the registration screen: the picked enterprise is written into activity.
 */
public final class RegistSelectListener implements EnterpriseDialog.EnterpriseSelectListener {
    public final RegistAc activity;

    public RegistSelectListener(RegistAc activity) {
        this.activity = activity;
    }
}
