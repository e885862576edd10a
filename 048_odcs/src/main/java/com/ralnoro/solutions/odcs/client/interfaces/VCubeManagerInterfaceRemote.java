/*
 * Declares the remote operations on virtual cubes: single and batch create, update and delete,
 * setting property values, creating and releasing snapshots, and loading a cube. Changing calls
 * take a matching options object (CreateOptions, UpdateOptions or DeleteOptions) alongside the
 * DTOs or ids.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;

import java.util.Collection;

/**
 * A remote interface to manage Virtual Cubes (VCubes)
 * 
 */
public interface VCubeManagerInterfaceRemote {
    
    public static final String SPRING_SERVICE_KEY = "odcs.vcubeManagerHttpService";

    public VCubeDTO createVCube(VCubeDTO vcube, CreateOptions opts);

    public VCubeDTO[] createVCubes(VCubeDTO[] VCubes, CreateOptions opts);

    public VCubeDTO[] updateVCubes(VCubeDTO[] VCubes, UpdateOptions opts);

    public void deleteVCube(VCubeID vcubeID, DeleteOptions opts);

    public void deleteVCubes(VCubeID[] vcubeIDs, DeleteOptions opts);

    public VCubePropertyValueDTO setPropertyValue(VCubePropertyValueDTO propVal);

    /**
     * Takes and returns a raw Collection, so the signature does not enforce element types.
     */
    public Collection setPropertyValues(VCubeID vcubePK, Collection propValsToDelete);

    public void setPropertyValues(VCubeID vcubePK, VCubePropertyValueDTO[] propVals);

    public HierarchyID[] createSnapshot(VCubeID vcubePK);

    public boolean releaseSnapshot(VCubeID vcubePK);

    public boolean loadVCube(VCubeID vcubePK);

    /**
     * Overload that names the cube by its code string instead of a VCubeID.
     */
    public boolean loadVCube(String vcubeCode);

    public VCubeDTO updateVCube(final VCubeDTO vcube, final UpdateOptions opts);

    /**
     * Overload that updates only the localizations of the cube identified by id, returning
     * nothing, unlike the DTO-based form.
     */
    public void updateVCube(final VCubeID id, final Localization[] localizations, final UpdateOptions opts);

}
