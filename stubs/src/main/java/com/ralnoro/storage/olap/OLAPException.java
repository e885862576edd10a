// Stand-in for the maker's com.ralnoro.storage.olap.OLAPException: a checked OLAP failure with an optional cause and error code.
package com.ralnoro.storage.olap;

public class OLAPException extends Exception
{
    private final int errorCode;

    public OLAPException(String message)
    {
        this(null, message, 0);
    }

    public OLAPException(String message, int errorCode)
    {
        this(null, message, errorCode);
    }

    public OLAPException(Throwable cause)
    {
        this(cause, cause == null ? null : cause.getMessage(), 0);
    }

    public OLAPException(Throwable cause, String message)
    {
        this(cause, message, 0);
    }

    public OLAPException(Throwable cause, String message, int errorCode)
    {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /** The code given when thrown; 0 when none was given. */
    public int getErrorCode()
    {
        return errorCode;
    }
}
