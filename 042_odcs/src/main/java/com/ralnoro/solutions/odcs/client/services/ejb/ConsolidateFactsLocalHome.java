package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * ConsolidateFactsLocalHome.
 */
public interface ConsolidateFactsLocalHome
    extends EJBLocalHome
{
    /** Component name. */
    String COMP_NAME = "java:comp/env/ejb/ConsolidateFactsLocal";

    /** JNDI name. */
    String JNDI_NAME = "sas/solutions/odcs/ConsolidateFactsLocal";


    /** Creates the local interface. */
    public ConsolidateFactsLocal create()
        throws CreateException;
}
