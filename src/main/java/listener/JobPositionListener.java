/*
 * Records the chosen job on the registration screen both as a code and as visible text.
 */
package listener;

import com.norlaro.exam.activity.login.RegistAc;

import app.databinding.RegisterBindingBase;
import app.privacy.BottomListDialog;

/**
 * The picked job: its index in job_position_array is sent as jobs_type, its name is shown.
 */
public final class JobPositionListener implements BottomListDialog.BottomListCallback {
    public final RegistAc activity;

    public JobPositionListener(RegistAc activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, String option) {
        // The code is the zero-based row position as text: the third option gives "2".
        activity.jobsType = String.valueOf(position);
        ((RegisterBindingBase) activity.mBinding).tvJobPosition.setText(option);
    }
}
