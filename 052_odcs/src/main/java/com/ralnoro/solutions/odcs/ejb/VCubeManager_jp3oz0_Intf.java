/*
 * Declares the bean-side contract a container uses to drive a VCube manager session bean:
 * lifecycle callbacks for creation, activation, passivation, removal and session context, plus
 * business calls that create, update and delete VCubes in arrays and set property values on one
 * VCube by ID.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.PropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface VCubeManager_jp3oz0_Intf extends WLEnterpriseBean
{
    public void ejbActivate() throws EJBException, RemoteException;
    public void ejbCreate() throws CreateException;
    public void ejbPassivate() throws EJBException, RemoteException;
    public void ejbRemove() throws EJBException, RemoteException;
    /**
     * Create and update both take and return VCubeDTO arrays, while delete and property setting
     * return nothing; every business call takes a SecurityDTO.
     */
    public VCubeDTO[] createVCubes(VCubeDTO[] vCubes, CreateOptions options, SecurityDTO securityDTO);
    public void deleteVCubes(VCubeID[] ids, DeleteOptions options, SecurityDTO securityDTO);
    public void setPropertyValues(VCubeID id, PropertyValueDTO[] values, SecurityDTO securityDTO);
    public void setSessionContext(SessionContext context) throws EJBException, RemoteException;
    public VCubeDTO[] updateVCubes(VCubeDTO[] vCubes, UpdateOptions options, SecurityDTO securityDTO);
}
