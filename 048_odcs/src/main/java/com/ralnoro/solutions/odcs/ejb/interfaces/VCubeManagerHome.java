package com.ralnoro.solutions.odcs.ejb.interfaces;

/**
 * VCubeManagerHome is the interface of VCubeManager's Enterprise JavaBean factory.
 */
public interface VCubeManagerHome extends javax.ejb.EJBHome {

    /**
     * Keep these names matched to the deployment descriptor; COMP_NAME needs an ejb-ref in the
     * calling component.
     */
    String COMP_NAME = "java:comp/env/ejb/VCubeManager";
    String JNDI_NAME = "sas/solutions/odcs/VCubeManager";

    /**
     * Each call yields a remote VCubeManager; remote lookups must be narrowed to this home type
     * first.
     */
    VCubeManager create() throws javax.ejb.CreateException, java.rmi.RemoteException;

}
