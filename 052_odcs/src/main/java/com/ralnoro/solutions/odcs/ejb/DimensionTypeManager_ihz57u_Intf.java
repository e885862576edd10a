/*
 * Declares the full method set of the dimension-type bean on top of WLEnterpriseBean: the business
 * operations and the lifecycle callbacks. Each business operation takes an options object and a
 * SecurityDTO as its last two parameters. DimensionTypeManager_ihz57u_Impl implements this
 * interface, overriding the lifecycle callbacks and inheriting the business operations from
 * DimensionTypeManagerBean.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public abstract interface DimensionTypeManager_ihz57u_Intf extends WLEnterpriseBean
{

    /**
     * Takes an array of types and returns an array of DTOs.
     */
    public abstract DimensionTypeDTO[] createDimensionType(DimensionTypeDTO[] dimensionTypes, CreateOptions options, SecurityDTO securityDTO);

    public abstract DimensionTypeDTO createDimensionTypeAlias(DimensionTypeID oid, DimensionTypeDTO dimensionType, CreateOptions options, SecurityDTO securityDTO);

    /**
     * The only business operation that takes int arrays and a two-dimensional property array. It
     * returns nothing, so callers see its effect only through later reads.
     */
    public abstract void defineDimensionType(DimensionTypeDTO dimensionType, DimensionDTO dimension, MemberDTO[] members, MemberPropertyValueDTO[][] memberProperties, HierarchyDTO hierarchy, int[] mappingLevels, int[] mappingMembers, CreateOptions options, SecurityDTO securityDTO);

    public abstract void deleteDimensionType(DimensionTypeID oid, DeleteOptions options, SecurityDTO securityDTO);

    /**
     * These lifecycle callbacks are the ones DimensionTypeManager_ihz57u_Impl wraps to set its
     * method-state code.
     */
    public abstract void ejbActivate() throws EJBException, RemoteException;

    public abstract void ejbCreate() throws CreateException;

    public abstract void ejbPassivate() throws EJBException, RemoteException;

    public abstract void ejbRemove() throws EJBException, RemoteException;

    public abstract void etlDimensionTypes(ETLDimensionTypeDTO[] dimensionTypes, CreateOptions options, SecurityDTO securityDTO);

    public abstract void setSessionContext(SessionContext ctx) throws EJBException, RemoteException;

    public abstract DimensionTypeDTO updateDimensionType(DimensionTypeDTO dimensionType, UpdateOptions options, SecurityDTO securityDTO);

}
