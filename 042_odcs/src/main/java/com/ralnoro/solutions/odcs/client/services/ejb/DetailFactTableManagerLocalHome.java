package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * DetailFactTableManagerLocalHome.
 */
public interface DetailFactTableManagerLocalHome
    extends EJBLocalHome
{
    /** Component name. */
    String COMP_NAME = "java:comp/env/ejb/DetailFactTableManagerLocal";

    /** JNDI name. */
    String JNDI_NAME = "sas/solutions/odcs/DetailFactTableManagerLocal";


    /** Creates the local interface. */
    public DetailFactTableManagerLocal create()
        throws CreateException;
}
