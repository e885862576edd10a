/*
 * Remote home for MemberFinder: create() returns a bean reference, and the two constants hold its
 * component-environment and global JNDI lookup names.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface MemberFinderHome extends EJBHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/MemberFinder";
    public static final String JNDI_NAME = "sas/solutions/odcs/MemberFinder";

    MemberFinder create( ) throws CreateException, RemoteException;
}
