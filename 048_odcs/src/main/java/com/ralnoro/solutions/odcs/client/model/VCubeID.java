package com.ralnoro.solutions.odcs.client.model;

/**
 * A typesafe id for a VCube
 */
public final class VCubeID extends BaseEntityID
{
    private static final long serialVersionUID = 1L;
    
    public VCubeID()
    {
    }

    /**
     * Wraps an integer id so it cannot be passed where another entity's id is expected.
     */
    public VCubeID(int id)
    {
        super(id);
    }
}
