/*
 * Contract for the bean instance class: the session lifecycle callbacks plus operations on the
 * members of a dimension, each of which takes a SecurityDTO as its last argument.
 * MemberManager_blfgb4_Impl implements it. The local home looks up ejbCreate on this interface by
 * reflection during class initialization, so changing the name or parameters of ejbCreate here
 * stops that home class from loading.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.etl.ETLMemberPropertyValue;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface MemberManager_blfgb4_Intf extends WLEnterpriseBean
{

public void ejbActivate()
    throws  EJBException, RemoteException;

public void ejbPassivate()
    throws  EJBException, RemoteException;

public void ejbRemove()
    throws  EJBException, RemoteException;

public void setSessionContext(SessionContext arg0)
    throws  EJBException, RemoteException;

public void ejbCreate()
    throws    CreateException;

/**
 * The two createMembers overloads differ in how the dimension is given: a DimensionType plus a
 * Dimension, or a DimensionID. In both, property values come as a two-dimensional array next to
 * the member array.
 */
public MemberDTO[] createMembers(DimensionType arg0, Dimension arg1, MemberDTO[] arg2, MemberPropertyValueDTO[][] arg3, CreateOptions arg4, SecurityDTO arg5);

public MemberDTO[] createMembers(DimensionID arg0, MemberDTO[] arg1, MemberPropertyValueDTO[][] arg2, CreateOptions arg3, SecurityDTO arg4);

public void defineDimension(Integer arg0, Integer arg1, MemberDTO[] arg2, MemberPropertyValueDTO[][] arg3, CreateOptions arg4, SecurityDTO arg5);

/**
 * deleteMembers and copyMembers identify members by MemberID arrays; copyMembers also takes a
 * second DimensionID.
 */
public void deleteMembers(DimensionID arg0, MemberID[] arg1, DeleteOptions arg2, SecurityDTO arg3);

public void setPropertyValue(DimensionID arg0, MemberPropertyValueDTO[] arg1, SecurityDTO arg2);

public MemberDTO[] updateMembers(MemberDTO[] arg0, UpdateOptions arg1, SecurityDTO arg2);

public void etlMembers(DimensionID arg0, ETLMember[] arg1, CreateOptions arg2, SecurityDTO arg3);

public void etlPropertyValues(DimensionID arg0, ETLMemberPropertyValue[] arg1, CreateOptions arg2, SecurityDTO arg3);

public void copyMembers(DimensionID arg0, MemberID[] arg1, DimensionID arg2, CopyOptions arg3, SecurityDTO arg4);

}
