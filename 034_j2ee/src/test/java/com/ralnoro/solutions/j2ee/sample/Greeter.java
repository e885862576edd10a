/*
 * Two remotely callable methods, one taking a primitive int, so callers exercise both object and
 * primitive parameters.
 */
package com.ralnoro.solutions.j2ee.sample;

import java.rmi.RemoteException;

/** A small service interface: the stub generator's input and the EJB invoker's target. */
public interface Greeter
{
    String greet(String name) throws RemoteException;

    int count(String text, int from) throws RemoteException;
}
