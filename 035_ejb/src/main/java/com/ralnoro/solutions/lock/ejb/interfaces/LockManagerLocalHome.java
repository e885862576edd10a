package com.ralnoro.solutions.lock.ejb.interfaces;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * This is the local interface (for internal callers) to the
 * lock manager
 */
public interface LockManagerLocalHome extends EJBLocalHome {

    /**
     * COMP_NAME is the name looked up from within a component's environment. JNDI_NAME is the
     * global binding.
     */
    public static final String COMP_NAME = "java:comp/env/ejb/LockManagerLocal";
    public static final String JNDI_NAME = "ejb/sas/solutions/LockManagerLocal";

    public LockManagerLocal create() throws CreateException;
}
