/*
 * Checks that a background task stopped before it ever ran never runs. The task starts with a
 * period of 1 and is stopped after 300 ms. It is then watched for another 1500 ms, and its run
 * counter must stay at zero.
 */
package com.ralnoro.solutions.risk.irm.mid.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * Running a background task every period, and stopping it.
 */
public class ServerBackgroundTaskTest
{
    @Test
    public void taskStoppedWhileWaitingDoesNotRunAgain() throws Exception
    {
        final AtomicInteger runs = new AtomicInteger();
        ServerBackgroundTask task = new ServerBackgroundTask()
        {
            public boolean run()
            {
                runs.incrementAndGet();
                return true;
            }

            public boolean isValid()
            {
                return true;
            }
        };
        // init must succeed before the task is configured and started.
        assertTrue(task.init(null, ServerBackgroundTask.MIN_PERIOD));
        task.setPeriod(1);
        task.start();
        Thread.sleep(300);
        task.stop();
        Thread.sleep(1500);

        assertEquals(0, runs.get());
    }
}
