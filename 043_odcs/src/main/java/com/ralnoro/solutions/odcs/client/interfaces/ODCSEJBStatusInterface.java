/*
 * Declares two calls inherited by extending interfaces: hello returning a String, and
 * throwException declaring ODCSException.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.ODCSException;

import java.rmi.RemoteException;

public interface ODCSEJBStatusInterface {
	public String hello () throws RemoteException;
	public void throwException () throws ODCSException, RemoteException;

}
