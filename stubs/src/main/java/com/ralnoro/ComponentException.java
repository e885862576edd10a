// Stand-in for the maker's com.ralnoro.ComponentException: a component could not do its work (an unchecked failure with a cause).
package com.ralnoro;

public class ComponentException extends RuntimeException
{
    public ComponentException(Throwable cause)
    {
        super(cause);
    }
}
