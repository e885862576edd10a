// Stand-in for the maker's com.ralnoro.util.Log: a named logger, written to log4j.
package com.ralnoro.util;

import org.apache.log4j.Logger;

public final class Log
{
    private final Logger logger;

    private Log(String name)
    {
        logger = Logger.getLogger(name);
    }

    public static Log getInstance(String name)
    {
        return new Log(name);
    }

    public void debug(Object message)
    {
        logger.debug(message);
    }

    /** Logs an exception with its stack trace, anything else as its text. */
    public void error(Object message)
    {
        if (message instanceof Throwable)
        {
            logger.error(((Throwable) message).getMessage(), (Throwable) message);
        }
        else
        {
            logger.error(message);
        }
    }
}
