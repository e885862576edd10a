/*
 * Local home for MemberFinderLocal; create() throws only CreateException, and the constants name
 * its environment and global lookup entries.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface MemberFinderLocalHome extends EJBLocalHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/MemberFinderLocal";
    public static final String JNDI_NAME = "sas/solutions/odcs/MemberFinderLocal";

    MemberFinderLocal create( ) throws CreateException;
}
