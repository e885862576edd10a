/*
 * Holds the localized name, description and revision for one cube and locale, and reports
 * "odcs/vcube" as its object type for auditing.
 */
package com.ralnoro.solutions.odcs.data;

/**
 * NLS peer of VCube entities.
 *
 */
public final class VCubeNLS
    extends VersionedNLSEntity
{
    public VCubeNLS(){}

    VCubeNLS(int cubeId, int localeId, String name, String desc, int revision)
    {
        super(cubeId, localeId, name, desc, revision);
    }
    
    public String getObjectTypeName()
    {
        return "odcs/vcube";
    }
}
