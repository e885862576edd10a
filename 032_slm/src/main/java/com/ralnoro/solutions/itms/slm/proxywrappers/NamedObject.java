/*
 * Forwards name, notes and URL association calls to the server proxy through the inherited
 * invokeMethod and getAssociation. URL wrappers are sent as their proxies with an Object parameter
 * type, and the URL and Object classes are loaded once into static fields by loadClass.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;

import java.util.List;

/**
 * <p>Abstract superclass of proxy wrappers which have Name and Notes
 * properties and may have associations with URLs. Wraps methods on the
 * server object in local methods.</p>
 *
 */

public abstract class NamedObject extends ProxyWrapper {

	public NamedObject(Connection con, Class proxyClass) {
		super(con, proxyClass);
	}

	protected NamedObject(Connection con, Class proxyClass, Double objID)
	{
		super(con, proxyClass, objID);
	}

	public void setName(String name)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
			invokeMethod("setName", name);
	}

	public void setNotes(String notes)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
			invokeMethod("setNotes", notes);
	}

	public String getNotes() throws SLMInternalException, EnvironmentIOException,
		ObjectNotSavedException
	{
		return (String) invokeMethod("getNotes");
	}

	public String getName() throws SLMInternalException, EnvironmentIOException,
		ObjectNotSavedException
	{
		return (String) invokeMethod("getName");
	}

	public List getURLs()
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// The URL class is cached in urlClass on first use and passed to getAssociation along with
		// the server method name.
		return this.getAssociation("getURLs", urlClass != null? urlClass :
			(urlClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.URL")));
	}

	public void addURL(URL inURL)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// A null inURL throws NullPointerException at getProxy() before any remote call; the
		// Object parameter type decides which server method signature is matched.
		this.invokeMethod("addURL", inURL.getProxy(), objectClass != null? objectClass :
			(objectClass = loadClass("java.lang.Object")));
	}

	public void removeURL(URL inURL)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// Same null rule and Object signature as addURL.
		this.invokeMethod("removeURL", inURL.getProxy(), objectClass != null? objectClass :
			(objectClass = loadClass("java.lang.Object")));
	}

	public void clearURLs()
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		this.invokeMethod("clearURLs");
	}

	// Class references for proxy call parameter types, loaded on first use
	static Class urlClass;
	/**
	 * Static and shared by every NamedObject; MeasurableNode declares its own field of the same
	 * name, which hides this one inside that class.
	 */
	static Class objectClass;
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// A missing class surfaces as an unchecked NoClassDefFoundError, not as one of the
			// declared exceptions.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
