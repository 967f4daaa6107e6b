package com.tordavik.drmood.psycoquiz.tools;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Counts down from numberBaseMilliseconds against SystemClock.elapsedRealtime(), which keeps
 * running in deep sleep. It posts a tick about every 200 ms on the thread that created the Handler
 * until the remaining time reaches zero.
 */
public class HourglassTimer {
    private static final String TAG = "HourglassTimer";

    /**
     * The interval in millis that the user receives callbacks
     */
    private static final int tickInterval = 200;
    private static final int TICK_WHAT = 2;
    private int numberBaseMilliseconds = 20 * 1000;

    /**
     * boolean representing if the timer is running
     */
    private boolean mRunning = false;
    private HourglassTimerListener hourglassTimerListener;
    private long mBase;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // A message that arrives after the countdown has finished posts nothing further, so
            // the tick loop ends here.
            if (mRunning) {

                dispatchHourglassTick();
                sendMessageDelayed(Message.obtain(this, TICK_WHAT), tickInterval);
            }
        }
    };

    public HourglassTimer(int numberBaseMilliseconds) {
        this.numberBaseMilliseconds = numberBaseMilliseconds;
    }

    public void setHourglassTimerListener(HourglassTimerListener hourglassTimerListener) {
        this.hourglassTimerListener = hourglassTimerListener;
    }

    public HourglassTimerListener getHourglassTimerListener() {
        return hourglassTimerListener;
    }

    /**
     * Restarts the countdown at the full duration and fires one tick at once, without waiting for
     * the first delay.
     */
    public void init() {
        mRunning = true;
        // reset the base
        mBase = SystemClock.elapsedRealtime();
        dispatchHourglassTick();
    }

    public void start() {
        init();
        mHandler.sendMessageDelayed(Message.obtain(mHandler, TICK_WHAT), tickInterval);
    }

    public void stop() {
        mHandler.removeMessages(TICK_WHAT);
    }

    /**
     * Computes the time left before the timer ends.
     *
     * @return the remaining milliseconds, negative once the time is up
     */
    private int getRemainingMilliseconds() {

        long now = SystemClock.elapsedRealtime();
        long delta = now - mBase;

        // With a 20000 ms duration and 5300 ms elapsed, this gives 14700. The value turns negative
        // once the duration has passed.
        return (int) (numberBaseMilliseconds - delta);
    }

    void dispatchHourglassTick() {

        if (hourglassTimerListener != null) {
            // check for end of hourglass
            if (getRemainingMilliseconds() <= 0) {
                mRunning = false;
                mHandler.removeMessages(TICK_WHAT);
                dispatchHourglassFinished();
            }

            // The time is read again here, so it can differ by a few milliseconds from the value
            // checked above.
            hourglassTimerListener.onHourglassTick(getRemainingMilliseconds());
        }
    }

    void dispatchHourglassFinished() {

        if (hourglassTimerListener != null) {
            hourglassTimerListener.onHourglassFinished();
        }
    }

    public interface HourglassTimerListener {
        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished The amount of time until finished.
         */
        void onHourglassTick(int millisUntilFinished);

        /**
         * Callback fired when the time is up.
         */
        void onHourglassFinished();
    }
}
