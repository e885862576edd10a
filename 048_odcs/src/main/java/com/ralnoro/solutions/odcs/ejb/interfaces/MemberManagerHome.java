/*
 * Remote home for MemberManager; create() yields a bean reference, and the constants hold its
 * component-environment and global JNDI names.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface MemberManagerHome extends EJBHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/MemberManager";
    public static final String JNDI_NAME = "sas/solutions/odcs/MemberManager";

    MemberManager create( ) throws CreateException, RemoteException;
}
