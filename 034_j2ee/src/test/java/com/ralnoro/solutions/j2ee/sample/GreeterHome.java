/*
 * Home of the Greeter bean; JNDI_NAME lies under the "sample" prefix that GreeterBean.bindHome
 * configures.
 */
package com.ralnoro.solutions.j2ee.sample;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface GreeterHome extends EJBHome
{
    String JNDI_NAME = "sample/Greeter";

    GreeterRemote create() throws RemoteException, CreateException;
}
