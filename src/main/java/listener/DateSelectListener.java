/*
 * Turns a date picker choice into a yyyy-MM-dd string and passes it to
 * WelfareCenterActivity.setDate.
 */
package listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ralrenia.cache.ui.page.activity.WelfareCenterActivity;

import java.util.Locale;

public final class DateSelectListener implements DatePickerDialog.OnDateSetListener {
	private final WelfareCenterActivity activity;

	public DateSelectListener(WelfareCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		// The picker's month is zero-based, hence the +1: month 0 and day 5 print as -01-05 after
		// the zero-padded year. Locale.US keeps the digits in ASCII.
		activity.setDate(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
	}
}
