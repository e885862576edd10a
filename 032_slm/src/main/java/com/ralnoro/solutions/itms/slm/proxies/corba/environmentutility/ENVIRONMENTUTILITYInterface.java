/*
 * CORBA object reference type that carries the two remote operations callers invoke.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.environmentutility;

public interface ENVIRONMENTUTILITYInterface extends org.omg.CORBA.Object {
	public double isEnvironmentValid(String path);

	public void primeSession(String inUserName);
}
