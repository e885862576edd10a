package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * CacheUpdateManagerLocalHome.
 */
public interface CacheUpdateManagerLocalHome
    extends EJBLocalHome
{
    /** Component name. */
    String COMP_NAME = "java:comp/env/ejb/CacheUpdateManagerLocal";

    /** JNDI name. */
    String JNDI_NAME = "sas/solutions/odcs/CacheUpdateManagerLocal";


    /** Creates the local interface. */
    public CacheUpdateManagerLocal create()
        throws CreateException;
}
