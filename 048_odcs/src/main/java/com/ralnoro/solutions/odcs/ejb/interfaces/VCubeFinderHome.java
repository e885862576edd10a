package com.ralnoro.solutions.odcs.ejb.interfaces;

/**
 * VCubeFinderHome is the interface of VCubeFinder's Enterprise JavaBean factory.
 */
public interface VCubeFinderHome extends javax.ejb.EJBHome {

    /**
     * COMP_NAME resolves only inside a component that declares the ejb reference; JNDI_NAME is the
     * global name clients look up.
     */
    String COMP_NAME = "java:comp/env/ejb/VCubeFinder";
    String JNDI_NAME = "sas/solutions/odcs/VCubeFinder";

    /**
     * Returns a remote VCubeFinder; lookups through the global name need narrowing to this home
     * type.
     */
    VCubeFinder create() throws javax.ejb.CreateException, java.rmi.RemoteException;

}
