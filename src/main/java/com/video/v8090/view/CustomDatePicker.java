package com.video.v8090.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择: 在 start 和 end ("yyyy-MM-dd HH:mm") 之间选; 选好后 handler 收到 "yyyy-MM-dd HH:mm"。
 * showSpecificTime(false) 时只选日期 (时间为 00:00)。
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    private final long start;
    private final long end;
    private boolean specificTime = true;
    private DatePickerDialog dialog;

    public CustomDatePicker(Context context, ResultHandler handler, String start, String end) {
        this.context = context;
        this.handler = handler;
        this.start = parse(start);
        this.end = parse(end);
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat(time.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    public void showSpecificTime(boolean show) {
        specificTime = show;
    }

    /** 日期滚轮是否循环; 系统的日期对话框自己决定, 这里不用。 */
    public void setIsLoop(boolean isLoop) {
    }

    /** 打开选择, 先停在 time (超出范围时停在最近的一端)。 */
    public void show(String time) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(Math.max(start, Math.min(end, parse(time))));
        final int hour = specificTime ? at.get(Calendar.HOUR_OF_DAY) : 0;
        final int minute = specificTime ? at.get(Calendar.MINUTE) : 0;
        dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                if (specificTime) {
                    new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timeView, int hourOfDay, int min) {
                            handler.handle(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hourOfDay, min));
                        }
                    }, hour, minute, true).show();
                    return;
                }
                handler.handle(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute));
            }
        }, at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(start);
        dialog.getDatePicker().setMaxDate(end);
        dialog.show();
    }
}
