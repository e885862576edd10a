package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.PropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

/**
 * Remote view for changing vCubes. Every call takes a SecurityDTO, and create and update return
 * arrays of VCubeDTO, unlike delete and setPropertyValues, which return nothing.
 */
public interface VCubeManager extends javax.ejb.EJBObject {

    /**
     * @exception java.rmi.RemoteException if this operation causes a
     *      java.rmi.RemoteException
     */
    VCubeDTO[] createVCubes(
        VCubeDTO[] vCubes,
        CreateOptions options,
        SecurityDTO securityDTO)
        throws java.rmi.RemoteException;

    /**
     * @exception java.rmi.RemoteException if this operation causes a
     *      java.rmi.RemoteException
     */
    VCubeDTO[] updateVCubes(
        VCubeDTO[] vCubes,
        UpdateOptions options,
        SecurityDTO securityDTO)
        throws java.rmi.RemoteException;

    /**
     * @exception java.rmi.RemoteException if this operation causes a
     *      java.rmi.RemoteException
     */
    void deleteVCubes(
        VCubeID[] ids,
        DeleteOptions options,
        SecurityDTO securityDTO)
        throws java.rmi.RemoteException;

    /**
     * Sets the propertyValues attribute of the VCubeManager object
     *
     * @exception java.rmi.RemoteException if this operation causes a
     *      java.rmi.RemoteException
     */
    void setPropertyValues(
        VCubeID vCubeID,
        PropertyValueDTO[] propertyValues,
        SecurityDTO securityDTO)
        throws java.rmi.RemoteException;
}
