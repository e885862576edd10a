package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.VCubesBeanException;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

/**
 * Contains the remote methods that can be accessed via the home interface.
 */
public interface VCubesBeanInterface extends ODCSEJBStatusInterface {

    /**
     * VCube DTO Creation.
     */
    public VCubeDTO createVCube(SecurityDTO securityDTO, VCubeDTO vcube) throws RemoteException;

    /**
     * VCube DTO retrieval.
     */
    public VCubeDTO getVCube(SecurityDTO securityDTO, String code, Locator locator) throws NotFoundException, RemoteException,
            VCubesBeanException;

    /**
     * VCube DTO retrieval.
     */
    public VCubeDTO getVCube(SecurityDTO securityDTO, VCubeID id, Locator locator) throws NotFoundException, RemoteException,
            VCubesBeanException;

    /**
     * VCube DTO Update.
     */
    public VCubeDTO updateVCube(SecurityDTO securityDTO, VCubeDTO vCube, Locator locator) throws RemoteException;

    /**
     * VCube DTO Deletion.
     */
    public void deleteVCube(SecurityDTO securityDTO, VCubeID id, DeleteOptions deleteOptions) throws RemoteException;

    /**
     * VCube DTO Deletion.
     */
    public void removeVCube(SecurityDTO securityDTO, VCubeID id, Locator locator) throws RemoteException;

    /**
     * Get All VCubes.
     */
    public VCubeDTO[] getVCubes(SecurityDTO securityDTO, Locator locator) throws NotFoundException, VCubesBeanException, RemoteException;

    /**
     * Get VCube component information.
     */
    public VCubeComponentDTOHolder getVCubeComponentDTOs(SecurityDTO securityDTO, VCubeID vCubeID, Locator locator) throws NotFoundException, VCubesBeanException, RemoteException;

    /**
     * VCubePropertyValue Creation.
     */
    public VCubePropertyValueDTO createVCubePropertyValue(SecurityDTO securityDTO, VCubePropertyValueDTO value) throws NotFoundException, VCubesBeanException, RemoteException;

    /**
     * VCubePropertyValue Update.
     */
    public VCubePropertyValueDTO updateVCubePropertyValue(SecurityDTO securityDTO, VCubePropertyValueDTO value, Locator locator)
            throws NotFoundException, VCubesBeanException, RemoteException;

    /**
     * VCubePropertyValue retrieval.
     */
    public VCubePropertyValueDTO getVCubePropertyValue(SecurityDTO securityDTO, VCubeID vCubeID, PropertyID propertyID,
            Locator locator) throws NotFoundException, VCubesBeanException, RemoteException;

    /**
     * Get all VCube properties.
     */
    public VCubePropertyValueDTO[] getVCubePropertyValues(SecurityDTO securityDTO, VCubeID vCubeID, Locator locator) throws NotFoundException, VCubesBeanException, RemoteException;

    /**
     * VCubePropertyValue Deletion.
     */
    public void deleteVCubePropertyValue(SecurityDTO securityDTO, VCubeID vCubeID, PropertyID propertyID, DeleteOptions deleteOptions) throws NotFoundException,
            VCubesBeanException, RemoteException;

    /**
     * Get VCubes with specified property/value.
     */
    public VCubeDTO[] getVCubesWithProperty(SecurityDTO securityDTO, String propertyID, String value, Locator locator) throws NotFoundException, VCubesBeanException,
            RemoteException;

    /**
     * Convert Value Object to SOAPVCubeDTO.
     */
    public com.ralnoro.solutions.odcs.client.soap.VCubeDTO convertToSoap(SecurityDTO securityDTO, VCubeDTO model, Locator locator) throws NotFoundException, VCubesBeanException, RemoteException;

}
