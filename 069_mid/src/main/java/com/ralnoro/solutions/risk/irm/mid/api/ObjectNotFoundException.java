/*
 * Checked exception for a lookup that found no object, optionally carrying the requested class
 * name and primary key so the caller can report which object was missing.
 */
package com.ralnoro.solutions.risk.irm.mid.api;

/**
 * Reports that an object of the supplied handle has not been found.
 * 
 */
public class ObjectNotFoundException extends Exception
{
    private static final long serialVersionUID = -9167388322197307821L;

    private String _classname;

    private long _primaryKey;

    public ObjectNotFoundException()
    {
        super();
    }

    public ObjectNotFoundException(Class targetClass)
    {
        // A null class leaves the class name null and the message unset.
        if (targetClass != null)
        {
            _classname = targetClass.getName();
        }
    }

    public ObjectNotFoundException(String aMsg)
    {
        super(aMsg);
    }

    public ObjectNotFoundException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public ObjectNotFoundException(String aMsg,
                                   String missingObjectClassName,
                                   long missingObjectPrimaryKey)
    {
        super(aMsg);
        _classname = missingObjectClassName;
        // The constructors that take no key leave the requested primary key at 0.
        _primaryKey = missingObjectPrimaryKey;
    }

    public ObjectNotFoundException(Throwable cause)
    {
        super(cause);
    }

    public String getRequestedClassName()
    {
        return _classname;
    }

    public long getRequestedPrimaryKey()
    {
        return _primaryKey;
    }
}
