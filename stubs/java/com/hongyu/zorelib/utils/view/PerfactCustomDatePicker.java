// Stand-in for the com.hongyu.zorelib base library: a date (and optional time) picker dialog limited to a range.
package com.hongyu.zorelib.utils.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.hongyu.zorelib.utils.MyTimeUtils;

import java.util.Calendar;

public class PerfactCustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    private final long startMillis;
    private final long endMillis;
    private boolean showTime = true;

    /**
     * start and end are "yyyy-MM-dd HH:mm" (a trailing ":ss" is accepted), as MyTimeUtils.get2OldYell()
     * and getTodayTime() give them.
     */
    public PerfactCustomDatePicker(Context context, ResultHandler handler, String start, String end) {
        this.context = context;
        this.handler = handler;
        this.startMillis = MyTimeUtils.getLongTime(MyTimeUtils.PICKER_PATTERN, start);
        this.endMillis = MyTimeUtils.getLongTime(MyTimeUtils.PICKER_PATTERN, end);
    }

    /** false: only the date is picked and the result's time is 00:00:00. */
    public void showDaySpecificTime(boolean show) {
        showTime = show;
    }

    /** Opens on time ("yyyy-MM-dd HH:mm[:ss]", kept inside the range); confirm hands back "yyyy-MM-dd HH:mm:ss". */
    public void show(String time) {
        long millis = MyTimeUtils.getLongTime(MyTimeUtils.PICKER_PATTERN, time);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Math.max(startMillis, Math.min(endMillis, millis)));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = new DatePicker(context);
        datePicker.setMinDate(startMillis);
        datePicker.setMaxDate(endMillis);
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        layout.addView(datePicker);
        TimePicker timePicker = showTime ? new TimePicker(context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(c.get(Calendar.MINUTE));
            layout.addView(timePicker);
        }

        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker == null ? 0 : timePicker.getHour(), timePicker == null ? 0 : timePicker.getMinute(), 0);
                    handler.handle(MyTimeUtils.getTime("yyyy-MM-dd HH:mm:ss", picked.getTimeInMillis()));
                })
                .show();
    }
}
