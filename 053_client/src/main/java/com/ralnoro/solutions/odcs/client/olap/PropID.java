/*
 * Wraps an optional PropertyID in a holder whose equality and hash come only from a sequence
 * number assigned at construction, not from the wrapped PropertyID.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.PropertyID;

class PropID
{

    /**
     * Shared by all instances; each constructor takes the current value and then advances it, so
     * the first id is 1.
     */
    private static int NEXT = 1;

    private PropertyID _pid;
    private int _id;

    public PropID()
    {
        this(null);
    }

    public PropID(PropertyID pid)
    {
        _pid = pid;
        _id = NEXT++;
    }

    public PropertyID getPropertyID()
    {
        return _pid;
    }

    public void setPropertyID(PropertyID pid)
    {
        _pid = pid;
    }

    public int hashCode()
    {
        return _id;
    }

    public boolean equals(Object o)
    {
        return (o instanceof PropID &&
                _id == ((PropID) o)._id);
    }

}
