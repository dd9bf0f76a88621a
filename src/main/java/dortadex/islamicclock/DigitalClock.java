/*
 * Displays a time string in a TextView that is driven by a DigitalClockTicker. A new ticker is
 * created and run on each attach to a window, and the stopped flag is raised on detach. The ticker
 * receives this view, so it can read the shared calendar, format, handler and stopped fields.
 */
package dortadex.islamicclock;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Shows the time, ticked by DigitalClockTicker while the view is attached to a window.
 */
public class DigitalClock extends TextView {
    Calendar calendar;
    String format;
    boolean stopped = false;
    Handler handler;
    Runnable tickerRunnable;

    public DigitalClock(Context context) {
        super(context);
        initClock(context);
    }

    public DigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClock(context);
    }

    private void initClock(Context context) {
        calendar = Calendar.getInstance();
        // is24HourFormat follows the device's 24-hour setting. "k" gives hours 1 to 24, and "h"
        // with "aa" gives a 12-hour time with an AM/PM marker.
        format = DateFormat.is24HourFormat(context) ? "k:mm:ss" : "h:mm:ss aa";
    }

    @Override
    protected void onAttachedToWindow() {
        // This is cleared before the new ticker runs, so a view that was detached and attached
        // again ticks anew.
        stopped = false;
        super.onAttachedToWindow();
        handler = new Handler();
        tickerRunnable = new DigitalClockTicker(this);
        // The first tick runs at once on the attaching thread, not after a delay.
        tickerRunnable.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopped = true;
    }
}
