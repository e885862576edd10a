package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

/**
 * Local view of the same finder operations, without RemoteException. It is usable only from the
 * same application, where arguments can be passed by reference.
 */
public interface VCubeFinderLocal extends javax.ejb.EJBLocalObject {

    /**
     * Gets the vCubeComponentHolders attribute of the VCubeFinder object
     *
     * @param ids the vCubes whose component descriptions should be returned
     * @param locator the way to figure out exactly what to return
     * @return the vCubeComponentHolders value
     */
    VCubeComponentDTOHolder[] findVCubeComponentHolders(
        VCubeID[] ids, 
        Locator locator,
        SecurityDTO securityDTO);

    /**
     * Gets the vCube attribute of the VCubeFinder object
     *
     * @return the vCube value
     */
    VCubeDTO[] findVCubes(
        VCubeID[] ids,
        Locator locator,
        SecurityDTO securityDTO);

    /*
     * Gets the Vcube with the specified name.
     */
     VCubeDTO[] findVCubes(
        String[] ids,
        Locator locator,
        SecurityDTO securityDTO);
    /**
     * Gets the vCubes attribute of the VCubeFinder object
     *
     * @param locator the way to figure out exactly what to return
     * @return the vCubes value
     */
    VCubeDTO[] getVCubes(
        Locator locator,
        SecurityDTO securityDTO);

    /**
     * Gets the propertyValues attribute of the VCubeFinder object
     *
     * @return the propertyValues value
     */
    VCubePropertyValueDTO[] getPropertyValues(
        VCubeID vCubeID,
        Locator locator,
        SecurityDTO securityDTO);
}
