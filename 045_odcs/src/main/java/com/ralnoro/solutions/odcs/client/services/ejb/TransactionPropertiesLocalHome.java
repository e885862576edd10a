/*
 * Local EJB home whose create throws only CreateException, with its own component-environment and
 * JNDI name constants.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface TransactionPropertiesLocalHome extends EJBLocalHome {

    TransactionPropertiesLocal create()
        throws CreateException;

    static final String COMP_NAME = "java:comp/env/ejb/TransactionPropertiesLocal";
    static final String JNDI_NAME = "sas/solutions/odcs/TransactionPropertiesLocal";
}
