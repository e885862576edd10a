package com.ralnoro.solutions.j2ee.webservice;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * JavaWebServiceHandler is the interface for a stateless session EJB
 * that executes arbitrary Java methods on arbitrary beans.
 *
 */
public interface JavaWebServiceHandler extends Remote {
  /**
   * Executes method <TT>methodName</TT> on a target object.<BR>
   * <TT>ejbHomeJNDIName</TT> is the JNDI name the target's home interface
   * is bound to. The no-argument <TT>create()</TT> method of the home
   * interface is executed; the object it returns is the target object.<BR>
   * <TT>arguments</TT> is a serialized stream holding the number of
   * arguments as an int, followed by each argument object. This method
   * returns a serialized object representing the result of the method call.
   */
  public byte[] executeJavaMethod(String ejbHomeJNDIName, String methodName,
                                  byte[] arguments) throws RemoteException;
}
