/*
 * Operation signatures without CORBA types, implemented by servants and tie delegates.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.environmentutility;

public interface ENVIRONMENTUTILITYInterfaceOperations {
	public double isEnvironmentValid(String path);
	public void primeSession(String inUserName);
}
