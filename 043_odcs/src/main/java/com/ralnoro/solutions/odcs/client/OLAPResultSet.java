package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.VCubeID;

import java.io.Serializable;

/**
 * Base class representing the results of an OLAPQuery.
 */
public class OLAPResultSet implements Serializable
{
    /**
     * vector of the multidimensional results
     */
    protected MDVector mdvector;

    public OLAPResultSet()
    {
    }

    public OLAPResultSet(MDVector mdvector)
    {
        // Stores the vector as given; a null vector makes getVCubeID and toString throw
        // NullPointerException.
        this.mdvector = mdvector;
    }

    /**
     * getMdvector
     *
     * @return MDVector
     */
    public MDVector getMdvector()
    {
        return mdvector;
    }

    /**
     * mdvector - sets the value of mdvector
     *
     * @param mdvector The mdvector to set.
     */
    public void setMdvector(MDVector mdvector)
    {
        this.mdvector = mdvector;
    }

    /**
     * getVCubeID
     *
     * @return VCubeID
     */
    public VCubeID getVCubeID()
    {
        // Delegates to the vector, so mdvector must be set before this is called.
        return mdvector.getVCubeID();
    }

    public String toString()
    {
        return mdvector.toString();
    }
}
