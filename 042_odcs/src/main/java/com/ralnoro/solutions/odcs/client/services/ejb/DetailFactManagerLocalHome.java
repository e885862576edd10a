package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * DetailFactManagerLocalHome.
 */
public interface DetailFactManagerLocalHome
    extends EJBLocalHome
{
    /** Component name. */
    String COMP_NAME = "java:comp/env/ejb/DetailFactManagerLocal";

    /** JNDI name. */
    String JNDI_NAME = "sas/solutions/odcs/DetailFactManagerLocal";


    /** Creates the local interface. */
    public DetailFactManagerLocal create()
        throws CreateException;
}
