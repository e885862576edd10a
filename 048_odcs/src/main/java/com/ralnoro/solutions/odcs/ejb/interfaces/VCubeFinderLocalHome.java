package com.ralnoro.solutions.odcs.ejb.interfaces;

/**
 * VCubeFinderLocalHome is the interface of VCubeFinderLocal's Enterprise JavaBean factory.
 */
public interface VCubeFinderLocalHome extends javax.ejb.EJBLocalHome {

    /**
     * COMP_NAME works only within a component that declares a local ejb reference; JNDI_NAME is
     * the global binding for the local home.
     */
    String COMP_NAME = "java:comp/env/ejb/VCubeFinderLocal";
    String JNDI_NAME = "sas/solutions/odcs/VCubeFinderLocal";

    /**
     * Local homes throw only CreateException, because no remote call is involved.
     */
    VCubeFinderLocal create() throws javax.ejb.CreateException;

}
