/*
 * Local home for QueryLocal; create() throws only CreateException, and the constants name its
 * environment and global entries.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface QueryLocalHome extends EJBLocalHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/QueryLocal";
    public static final String JNDI_NAME = "sas/solutions/odcs/QueryLocal";

    QueryLocal create( ) throws CreateException;
}
