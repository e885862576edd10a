// Stand-in for the maker's com.ralnoro.table.SortException: a table could not be sorted as asked.
package com.ralnoro.table;

public class SortException extends Exception
{
    public SortException()
    {
        super();
    }

    public SortException(Throwable cause)
    {
        super(cause);
    }
}
