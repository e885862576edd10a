/*
 * Declares the methods Admin_lf7vao_Impl must provide: the five lifecycle callbacks, which Impl
 * overrides to track its method state, and four business methods taking a SecurityDTO, which Impl
 * does not declare and so takes from AdminBean.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Date;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface Admin_lf7vao_Intf extends WLEnterpriseBean
{
    void ejbActivate() throws EJBException, RemoteException;

    void setSessionContext(final SessionContext p0) throws EJBException, RemoteException;

    void ejbRemove() throws EJBException, RemoteException;

    void ejbPassivate() throws EJBException, RemoteException;

    void ejbCreate() throws CreateException;

    Date getDateTime(final SecurityDTO p0);

    Timestamp getTimestamp(final SecurityDTO p0);

    /**
     * Both registration methods take the same parameters: an address, an int, a Class array and
     * credentials.
     */
    void registerChangeEventListener(final InetAddress p0, final int p1, final Class[] p2, final SecurityDTO p3);

    void registerVetoableChangeEventListener(final InetAddress p0, final int p1, final Class[] p2, final SecurityDTO p3);
}
