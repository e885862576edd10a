package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

/**
 * Remote view of the finder. Every call may throw RemoteException, and arguments and results are
 * passed by value across the remote boundary.
 */
public interface VCubeFinder extends javax.ejb.EJBObject {

    /**
     * Gets the vCubeComponentHolders attribute of the VCubeFinder object
     *
     * @param ids the vCubes whose component descriptions should be returned
     * @param locator the way to figure out exactly what to return
     * @return the vCubeComponentHolders value
     * @exception java.rmi.RemoteException if this operation causes a
     *      java.rmi.RemoteException
     */
    VCubeComponentDTOHolder[] findVCubeComponentHolders(
        VCubeID[] ids, 
        Locator locator,
        SecurityDTO securityDTO) 
        throws java.rmi.RemoteException;

    /**
     * Gets the vCube attribute of the VCubeFinder object
     *
     * @return the vCube value
     * @exception java.rmi.RemoteException if this operation causes a
     *      java.rmi.RemoteException
     */
    VCubeDTO[] findVCubes(
        VCubeID[] ids,
        Locator locator,
        SecurityDTO securityDTO)
        throws java.rmi.RemoteException;

    /*
     * Gets the Vcube with the specified name.
     */
	VCubeDTO[] findVCubes(
        String[] ids,
        Locator locator,
        SecurityDTO securityDTO)
        throws java.rmi.RemoteException;


    /**
     * Gets the vCubes attribute of the VCubeFinder object
     *
     * @param locator the way to figure out exactly what to return
     * @return the vCubes value
     * @exception java.rmi.RemoteException if this operation causes a
     *      java.rmi.RemoteException
     */
    VCubeDTO[] getVCubes(
        Locator locator,
        SecurityDTO securityDTO)
        throws java.rmi.RemoteException;

    /**
     * Gets the propertyValues attribute of the VCubeFinder object
     *
     * @return the propertyValues value
     * @exception java.rmi.RemoteException if this operation causes a
     *      java.rmi.RemoteException
     */
    VCubePropertyValueDTO[] getPropertyValues(
        VCubeID vCubeID,
        Locator locator,
        SecurityDTO securityDTO)
        throws java.rmi.RemoteException;
}
