/*
 * Writes the date picked in the dialog into the shared calendar, then shows it in the registration
 * form's certificate-time field.
 */
package listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.norlaro.exam.activity.login.RegistAc;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.databinding.RegisterBindingBase;

/**
 * The picked certificate date, shown as yyyy-MM-dd.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final RegistAc activity;
    public final Calendar calendar;

    public DateSetListener(RegistAc activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based like Calendar's, so it goes in unchanged; the calendar
        // is updated in place for whoever holds it.
        calendar.set(year, month, dayOfMonth);
        ((RegisterBindingBase) activity.mBinding).tvCertificateTime.setText(
                new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime()));
    }
}
