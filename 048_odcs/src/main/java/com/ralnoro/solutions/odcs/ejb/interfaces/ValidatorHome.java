package com.ralnoro.solutions.odcs.ejb.interfaces;

/**
 * ValidatorHome is the interface of Validator's Enterprise JavaBean factory.
 */
public interface ValidatorHome extends javax.ejb.EJBHome {

    /**
     * COMP_NAME needs an ejb-ref in the calling component; JNDI_NAME is the global binding and
     * must match deployment.
     */
    String COMP_NAME = "java:comp/env/ejb/Validator";
    String JNDI_NAME = "sas/solutions/odcs/Validator";

    /**
     * Returns a remote Validator; remote lookups must be narrowed to this home type first.
     */
    Validator create() throws javax.ejb.CreateException, java.rmi.RemoteException;

}
