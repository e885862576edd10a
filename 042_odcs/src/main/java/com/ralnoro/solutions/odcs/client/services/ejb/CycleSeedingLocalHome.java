package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * CycleSeedingLocalHome.
 */
public interface CycleSeedingLocalHome
    extends EJBLocalHome
{
    /** Component name. */
    String COMP_NAME = "java:comp/env/ejb/CycleSeedingLocal";

    /** JNDI name. */
    String JNDI_NAME = "sas/solutions/odcs/CycleSeedingLocal";


    /** Creates the local interface. */
    public CycleSeedingLocal create()
        throws CreateException;
}
