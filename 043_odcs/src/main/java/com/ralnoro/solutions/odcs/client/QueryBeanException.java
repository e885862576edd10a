/*
 * Error type for query failures; each of its four constructors passes its message and/or cause
 * unchanged to the matching ODCSException constructor.
 */
package com.ralnoro.solutions.odcs.client;

/**
 * Class to report errors in queries.
 */
public class QueryBeanException extends ODCSException
{
    public QueryBeanException()
    {
        super();
    }

    public QueryBeanException(String msg)
    {
        super(msg);
    }

    public QueryBeanException(String msg, Throwable e)
    {
        super(msg, e);
    }

    public QueryBeanException(Throwable e)
    {
        super(e);
    }
}
