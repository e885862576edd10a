// Stand-in for the platform's workspace failure: a listing's field mask is not valid.
package com.ralnoro.iom.SAS;

import org.omg.CORBA.UserException;

public class InvalidFieldMask extends UserException
{
    private static final long serialVersionUID = 1L;

    public InvalidFieldMask(String message)
    {
        super(message);
    }
}
