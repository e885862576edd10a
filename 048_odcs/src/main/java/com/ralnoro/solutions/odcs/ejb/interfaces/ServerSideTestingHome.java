package com.ralnoro.solutions.odcs.ejb.interfaces;

/**
 * ServerSideTestingHome is the interface of ServerSideTesting's Enterprise JavaBean factory.
 */
public interface ServerSideTestingHome extends javax.ejb.EJBHome {

    /**
     * COMP_NAME is the bean's name in the component's own environment, so a lookup needs a
     * matching ejb-ref; JNDI_NAME is the global binding.
     */
    String COMP_NAME = "java:comp/env/ejb/ServerSideTesting";
    String JNDI_NAME = "sas/solutions/odcs/ServerSideTesting";

    ServerSideTesting create() throws javax.ejb.CreateException, java.rmi.RemoteException;

}
