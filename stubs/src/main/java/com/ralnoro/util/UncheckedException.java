// Stand-in for the maker's com.ralnoro.util.UncheckedException: carries a checked exception through code that may throw only unchecked ones.
package com.ralnoro.util;

public class UncheckedException extends RuntimeException
{
    /** <code>message</code> may be null: the cause's message is used then. */
    public UncheckedException(Throwable cause, String message)
    {
        super(message != null ? message : (cause == null ? null : cause.getMessage()), cause);
    }
}
