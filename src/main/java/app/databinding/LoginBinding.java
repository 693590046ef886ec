/*
 * Binds the account and password fields of a login screen both ways to the LoginBean held in a
 * LoginViewModel's LiveData, and passes work on to an included white title bar. setSettings(),
 * invalidateAll() and onFieldChange() set dirty bits. executeBindings() takes a copy of the bits
 * and clears them, re-registers observers on the LiveData and on its current bean, and rewrites
 * only the fields whose bits are set. Two InverseBindingListeners carry typed text back into the
 * bean, and they are attached only on a pass that carries the invalidateAll() bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.LoginBean;

import androidx.databinding.adapters.TextViewBindingAdapter;
import databinding.TitleBaseWhiteBinding;
import viewmodel.LoginViewModel;

public final class LoginBinding extends SettingsBinding  {
    /**
     * Eleven slots; slot 3 holds the title_base_white include binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 10 are found by id; slots 0 to 3 are not in this map.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Not final, but it is set once in the constructor, and executeBindings() attaches it to the
     * first edit text.
     */
    public androidx.databinding.InverseBindingListener accountWatcher;
    public final TitleBaseWhiteBinding mboundView1;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces it with 0x20.
     */
    public long mDirtyFlags = -1;
    public androidx.databinding.InverseBindingListener pwdWatcher;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        (sViewsWithIds = new SparseIntArray()).put(R.id.cb_login_type, 4);
        LoginBinding.sViewsWithIds.put(R.id.tv_forget_pwd, 5);
        LoginBinding.sViewsWithIds.put(R.id.tv_regist, 6);
        LoginBinding.sViewsWithIds.put(R.id.cb_agree, 7);
        LoginBinding.sViewsWithIds.put(R.id.tv_agreement, 8);
        LoginBinding.sViewsWithIds.put(R.id.tv_privacy, 9);
        LoginBinding.sViewsWithIds.put(R.id.btn_login, 10);
        LoginBinding.sIncludes.setIncludes(new String[] { "title_base_white" }, new int[] { 3 }, new int[] { R.layout.title_base_white });
    }
    public LoginBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, LoginBinding.sIncludes, LoginBinding.sViewsWithIds));
    }
    // The views are mapped once, before the superclass is built
    private LoginBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
        // Passed in parameter order: the agree box (slot 7), the login-type box (slot 4), the
        // first edit text (slot 1), the second edit text (slot 2) and the register text (slot 6).
        super(bindingComponent, root, (CheckBox)bindings[7], (CheckBox)bindings[4], (EditText)bindings[1], (EditText)bindings[2], (TextView)bindings[6]);
        // Writes the edited account back into the view model's login bean
        this.accountWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Each change reads the full text again. The write is dropped whenever the view
                // model, its LiveData or the bean is null.
                final String text = LoginBinding.this.editTextOne.getText().toString();
                final LoginViewModel settings = LoginBinding.this.settings;
                if(settings != null) {
                    final LiveData login = settings.login;
                    if(login != null) {
                        // The bean is fetched on each change, so a new value posted to the
                        // LiveData receives later edits.
                        final LoginBean loginBean = (LoginBean)login.getValue();
                        if(loginBean != null) {
                            loginBean.setAccount(text);
                        }
                    }
                }
            }
        };
        // Writes the edited password back into the view model's login bean
        this.pwdWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = LoginBinding.this.editTextTwo.getText().toString();
                final LoginViewModel settings = LoginBinding.this.settings;
                if(settings != null) {
                    final LiveData login = settings.login;
                    if(login != null) {
                        final LoginBean loginBean = (LoginBean)login.getValue();
                        if(loginBean != null) {
                            loginBean.setPwd(text);
                        }
                    }
                }
            }
        };
        final Button button = (Button)bindings[10];
        final TextView agreementText = (TextView)bindings[8];
        final TextView forgetPwdText = (TextView)bindings[5];
        final TextView privacyText = (TextView)bindings[9];
        // Clears the tags that mapBindings used to find the two edit texts.
        this.editTextOne.setTag((Object)null);
        this.editTextTwo.setTag((Object)null);
        this.mboundView1 = (TitleBaseWhiteBinding)bindings[3];
        if(this.mboundView1 != null) {
            // Rebind requests from the title are forwarded to this binding.
            this.mboundView1.mContainingBinding = this;
        }
        final LinearLayout rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() sets 0x20, the only bit under which executeBindings() attaches the watchers above.
        this.invalidateAll();
    }
    @Override
    public final void executeBindings() {
        // Bits: 0x1 is bean field id 0, 0x2 the LiveData value, 0x4 a new view model, 0x8 bean
        // field id 1, 0x10 bean field id 5 and 0x20 a full invalidation.
        long dirtyFlags;
        String account;
        String pwd;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LoginViewModel settings = this.settings;
        // 0x3F covers all six bits, so any change re-registers both observers before the texts are
        // read.
        if((dirtyFlags & 0x3FL) != 0x0L) {
            LiveData login;
            if(settings != null) {
                // With a null view model, the LiveData and the bean are null too. For example, a
                // pass with 0x20 then sets both edit texts to null.
                login = settings.login;
            }
            else {
                login = null;
            }
            // mInLiveDataRegisterObserver is cleared in finally, so it is reset even if the call throws.
            mInLiveDataRegisterObserver = true;
            try {
                // Slot 1 is the login LiveData. Changes reported for it reach onFieldChange() as case 1 and
                // set 0x2.
                this.updateRegistration(1, login, ViewDataBinding.CREATE_LIVE_DATA_LISTENER);
            }
            finally {
                mInLiveDataRegisterObserver = false;
            }
            LoginBean loginBean;
            if(login != null) {
                loginBean = (LoginBean)login.getValue();
            }
            else {
                loginBean = null;
            }
            // Slot 0 is the bean held by the LiveData. onFieldChange() case 0 maps its field ids 0, 1 and 5 to
            // bits 0x1, 0x8 and 0x10.
            this.updateRegistration(0, loginBean, ViewDataBinding.CREATE_PROPERTY_LISTENER);
            String accountValue;
            String pwdValue;
            // 0x2F leaves out 0x10. For example, flags of 0x10 give 0x10 & 0x2F = 0, so the
            // account is not read and the first edit text is not written.
            if((dirtyFlags & 0x2FL) != 0x0L) {
                if(loginBean != null) {
                    accountValue = loginBean.getAccount();
                }
                else {
                    accountValue = null;
                }
            }
            else {
                accountValue = null;
            }
            // 0x37 leaves out 0x8. Flags of 0x8 give 0x8 & 0x37 = 0, so the password is neither
            // read nor written.
            if((dirtyFlags & 0x37L) != 0x0L) {
                if(loginBean != null) {
                    pwdValue = loginBean.getPwd();
                }
                else {
                    pwdValue = null;
                }
            }
            else {
                pwdValue = null;
            }
            pwd = pwdValue;
            account = accountValue;
        }
        else {
            account = null;
            pwd = null;
        }
        // Uses the same mask as the read, so a null reaches the view only when the account was due
        // to be refreshed.
        if((dirtyFlags & 0x2FL) != 0x0L) {
            TextViewBindingAdapter.setText(this.editTextOne, account);
        }
        // The watchers are attached only on the pass after invalidateAll(). Later passes only rewrite text.
        if((dirtyFlags & 0x20L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.editTextOne, this.accountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.editTextTwo, this.pwdWatcher);
        }
        if((dirtyFlags & 0x37L) != 0x0L) {
            TextViewBindingAdapter.setText(this.editTextTwo, pwd);
        }
        // The title's pending work runs on every pass.
        executeBindingsOn(this.mboundView1);
    }
    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has any bit set; otherwise pending only if the title is.
        dirty:
        {
            synchronized(this) {
                if(this.mDirtyFlags != 0L) {
                    break dirty;
                }
            }
            if(this.mboundView1.hasPendingBindings()) {
                return true;
            }
            else {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x20L;
        }
        // Also invalidates the included title.
        this.mboundView1.invalidateAll();
        this.requestRebind();
    }
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration: 1 is the LiveData and 0 is the
        // bean.
        switch(localFieldId) {
            default: {
                return false;
            }
            case 1: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
                // Only field id 0 on the LiveData counts. It sets 0x2, which falls inside every
                // read mask.
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
            case 0: {
                final LoginBean loginBean = (LoginBean)object;
                // 0x1 lies in both 0x2F and 0x37, so both fields are read again.
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                // 0x8 is in 0x2F but not in 0x37, so only the account is refreshed.
                if(fieldId == 1) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x8L;
                        return true;
                    }
                }
                // 0x10 is in 0x37 but not in 0x2F, so only the password is refreshed.
                if(fieldId == 5) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x10L;
                        return true;
                    }
                }
                // Any other field id returns false, so no rebind is requested.
                return false;
            }
        }
    }
    @Override
    public final void setSettings(final LoginViewModel settings) {
        this.settings = settings;
        synchronized(this) {
            // 0x4 is in both read masks, so the next pass registers on the new model's LiveData
            // and reads both texts again.
            this.mDirtyFlags |= 0x4L;
        }
        // Property id 7 is reported before the rebind is scheduled.
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }
}
