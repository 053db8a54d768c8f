package ycyh.com.driver.utils;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a Runnable over and over on a Handler, every interval ms, until endPolling.
 */
public class PollingUtil
{
    private final Handler mHandler;
    private final Map<Runnable, Runnable> mTaskMap = new HashMap<>();

    public PollingUtil(Handler handler)
    {
        mHandler = handler;
    }

    /**
     * Starts polling runnable every interval ms. With runNow it runs at once (posted, not inline),
     * else first after one interval. Starting the same runnable again restarts it.
     */
    public void startPolling(final Runnable runnable, final long interval, boolean runNow)
    {
        endPolling(runnable);
        Runnable task = new Runnable()
        {
            @Override
            public void run()
            {
                runnable.run();
                // Re-posted only while still registered, so endPolling from inside run() stops it.
                if (mTaskMap.get(runnable) == this)
                {
                    mHandler.postDelayed(this, interval);
                }
            }
        };
        mTaskMap.put(runnable, task);
        if (runNow)
        {
            mHandler.post(task);
        } else
        {
            mHandler.postDelayed(task, interval);
        }
    }

    /**
     * Stops polling runnable; a runnable that is not polling is ignored.
     */
    public void endPolling(Runnable runnable)
    {
        Runnable task = mTaskMap.remove(runnable);
        if (task != null)
        {
            mHandler.removeCallbacks(task);
        }
    }
}
