// Stand-in for the platform's com.ralnoro.arm.log4jappender.ArmAppender (log events to an ARM measurement agent, which is not here: events are dropped).
package com.ralnoro.arm.log4jappender;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Would hand events to an ARM agent; with none present they are dropped.
 */
public class ArmAppender extends AppenderSkeleton {
    protected void append(LoggingEvent event) {
    }

    public void close() {
        closed = true;
    }

    public boolean requiresLayout() {
        return true;
    }
}
