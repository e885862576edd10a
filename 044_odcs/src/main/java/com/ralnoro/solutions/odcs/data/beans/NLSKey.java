/*
 * Equality key that pairs an object's record key with a locale key, built by MemberNLS.toNLSKey.
 */
package com.ralnoro.solutions.odcs.data.beans;

/**
 * Key class for a bean that has NLS language support.
 */
public class NLSKey
{
    private int id;
    private int localeId;

    public NLSKey(int id, int localeId)
    {
        this.id = id;
        this.localeId = localeId;
    }

    public boolean equals(Object o)
    {
        if (o instanceof NLSKey)
        {
            return equals((NLSKey) o);
        }
        return false;
    }

    /**
     * Throws NullPointerException on null, whereas the Object overload returns false.
     */
    public boolean equals(NLSKey o)
    {
        boolean isEqual = false;
        if (id == o.id)
        {
            if (localeId == o.localeId)
            {
                isEqual = true;
            }
        }

        return isEqual;
    }

    /**
     * Returns the id.
     */
    public int hashCode()
    {
        // Leaves the locale out, so every locale of one id shares a hash bucket.
        return id;
    }
}
