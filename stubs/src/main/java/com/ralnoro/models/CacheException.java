// Stand-in for the maker's com.ralnoro.models.CacheException: a cache could not read or store its values.
package com.ralnoro.models;

public class CacheException extends Exception
{
    public CacheException(String message)
    {
        super(message);
    }

    public CacheException(Throwable cause)
    {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
