/*
 * One tick of DigitalClock: it sets the text from the current time, then reposts the clock's
 * ticker runnable for the next whole second until stopped is set.
 */
package dortadex.islamicclock;

import android.os.SystemClock;
import android.text.format.DateFormat;

class DigitalClockTicker implements Runnable {
    final DigitalClock clock;

    DigitalClockTicker(final DigitalClock clock) {
        this.clock = clock;
    }

    @Override
    public void run() {
        if (clock.stopped) return;
        clock.calendar.setTimeInMillis(System.currentTimeMillis());
        clock.setText(DateFormat.format(clock.format, clock.calendar));
        clock.invalidate();

        // Schedule the next tick at the start of the next second
        long now = SystemClock.uptimeMillis();
        // Rounds up to the next multiple of 1000 ms: 12345 gives 13000, and exactly 12000 also
        // gives 13000.
        long next = now + (1000 - now % 1000);
        clock.handler.postAtTime(clock.tickerRunnable, next);
    }
}
