package com.ralnoro.solutions.odcs.client;

import javax.ejb.EJBException;

/**
 * Thrown instead of EJBException to provide better info on failures. Use getCause to unwrap.
 */
public class ODCSEJBException extends EJBException
{
    /**
     * Carries a message only, so getCause returns null unless initCause is called later.
     */
    public ODCSEJBException(String msg)
    {
        super(msg);
    }


    public ODCSEJBException(Throwable cause)
    {
        this(cause.toString(), cause);
    }


    public ODCSEJBException(Exception cause)
    {
        this(cause.toString(), cause);
    }


    /**
     * Calls initCause after super(msg) so getCause returns the wrapped failure.
     */
    public ODCSEJBException(String msg, Throwable cause)
    {
        super(msg);
        initCause(cause);
    }


    /**
     * @param msg - message
     * @param e - cause
     */
    public ODCSEJBException(String msg, Exception e)
    {
        // super(msg, e) already records the cause; calling initCause again may throw
        // IllegalStateException.
        super(msg, e);
        if (getCause() == null)
        {
            initCause(e);
        }
    }

}
