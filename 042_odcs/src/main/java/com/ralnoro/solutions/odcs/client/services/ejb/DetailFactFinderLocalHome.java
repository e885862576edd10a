package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * DetailFactFinderLocalHome.
 */
public interface DetailFactFinderLocalHome
    extends EJBLocalHome
{
    /** Component name. */
    String COMP_NAME = "java:comp/env/ejb/DetailFactFinderLocal";

    /** JNDI name. */
    String JNDI_NAME = "sas/solutions/odcs/DetailFactFinderLocal";


    /** Creates the local interface. */
    public DetailFactFinderLocal create()
        throws CreateException;
}
