/*
 * Local home that hands out FMWritebackLocal objects to callers in the same JVM.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface FMWritebackLocalHome extends EJBLocalHome
{
    public static final String JNDI_NAME = "sas/solutions/odcs/FMWritebackLocal";
    public static final String COMP_NAME = "java:comp/env/ejb/FMWritebackLocal";

    /**
     * Declares only CreateException, because a local call has no remote transport to fail.
     */
    public FMWritebackLocal create() throws CreateException;
}
