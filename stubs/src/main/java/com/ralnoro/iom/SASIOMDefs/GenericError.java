// Stand-in for the platform's workspace server failure (CORBA user exception).
package com.ralnoro.iom.SASIOMDefs;

import org.omg.CORBA.UserException;

public class GenericError extends UserException
{
    private static final long serialVersionUID = 1L;

    public GenericError(String message)
    {
        super(message);
    }
}
