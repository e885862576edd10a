/*
 * Wraps a remote proxy object, which a connection's class factory creates, and reaches its methods
 * by reflection, turning numeric sentinel results into checked exceptions. A constructor creates
 * the proxy, either new or bound to an object id, and the attribute and action methods go through
 * invokeMethod, which finds a proxy method by name and optional parameter type. The methods that
 * return ids (list, duplicate, getAssociation) read each DoubleItem from the returned
 * HListInterface and reflectively build a new wrapper for it on the same connection. Class objects
 * for those lookups are resolved by name on first use and cached in static fields.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.collection.hlist.DoubleItem;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.InterweavedUpdateException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.util.DatetimeTranslator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProxyWrapper {
	/**
	 * When the class factory throws, the exception is only printed, so the proxy stays null.
	 */
	private Object proxy = null;

	/**
	 * list() passes this Class on, so the wrappers it builds share this wrapper's proxy type.
	 */
	private Object proxyClass = null;

	protected Connection con = null;

	public ProxyWrapper(Connection con, Class proxyClass) {
		this.con = con;
		this.proxyClass = proxyClass;
		try {
			proxy = con.getClassFactory().newInstance(proxyClass, con);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ProxyWrapper(Connection con, Class proxyClass, Double objID) {
		this.con = con;
		this.proxyClass = proxyClass;
		try {
			// The Double id is narrowed with intValue, which drops any fraction: 42.0 becomes 42.
			proxy = con.getClassFactory().newInstance(proxyClass, con,
					objID.intValue());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ProxyWrapper(Connection con, Double objID) {
		// Falls back to the ROOTInterface proxy type and caches that class in rootInterfaceClass
		// on first use.
		this(con, (null != rootInterfaceClass ? rootInterfaceClass : (rootInterfaceClass = classForName( "com.ralnoro.solutions.itms.slm.proxies.ROOTInterface" ))), objID);
	}

	protected void setProxy(Object inProxy) {
		proxy = inProxy;
	}

	protected Object getProxy() {
		return proxy;
	}
	
	/**
	 * When the proxy returns an empty id list, getAssociation gives a list holding one null, so a
	 * wrapper without a parent yields null here.
	 */
	public ProxyWrapper getParent()
			throws SLMInternalException, EnvironmentIOException,
			ObjectNotSavedException {
		List parentList = getAssociation("getParent", (null != proxyWrapperClass ? proxyWrapperClass : (proxyWrapperClass = classForName( "com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper" ))));
		return (ProxyWrapper) parentList.get(0);
	}

	/**
	 * Wraps each id from the proxy's list in a new instance of this object's runtime class, using
	 * its public (Connection, Class, Double) constructor. If the subclass has no constructor of
	 * that shape, the NoSuchMethodException is wrapped in SLMInternalException. Unlike
	 * getAssociation, this method checks no id for sentinel values.
	 */
	public List list() throws SLMInternalException, EnvironmentIOException,
			ObjectNotSavedException {
		// First we get a reference to the correct method object
		Method list = null;
		// Then we store the return in this variable
		HListInterface hlist = null;
		// Then create a list to store the wrapper objects
		List proxyWrappers = new java.util.ArrayList();

		// Get the list method as a starting point
		try {
			list = proxy.getClass().getMethod("list", null);
		} catch (NoSuchMethodException nsme) {
			nsme.printStackTrace();
		} catch (SecurityException se) {
			se.printStackTrace();
		}

		// After receiving the list method try to get the list of id's
		try {
			hlist = (HListInterface) (list.invoke(proxy, null));

			// now use each id to build a wrapper of this class
			for (int i = 0; i < hlist.count(); i++) {
				DoubleItem di = (DoubleItem) hlist.get(i);
				Double d = new Double(di.getValue());
				Constructor constructor = getClass()
						.getConstructor(
								(null != connectionClass ? connectionClass : (connectionClass = classForName( "com.ralnoro.rmi.Connection" ))),
								(null != classClass ? classClass : (classClass = classForName( "java.lang.Class" ))),
								(null != doubleClass ? doubleClass : (doubleClass = classForName( "java.lang.Double" ))));
				ProxyWrapper ProxyWrapper = (ProxyWrapper) (constructor
						.newInstance(con, proxyClass, d));
				proxyWrappers.add(ProxyWrapper);
			}
			return proxyWrappers;
		} catch (NoSuchMethodException nsme) {
			throw new SLMInternalException(nsme);
		} catch (IllegalArgumentException iae) {
			throw new SLMInternalException(iae);
		} catch (IllegalAccessException iae) {
			throw new SLMInternalException(iae);
		} catch (InvocationTargetException ite) {
			throw new SLMInternalException(ite);
		} catch (InstantiationException ie) {
			throw new SLMInternalException(ie);
		}
	}

	// Basic methods that each ProxyWrapper will inherit
	protected Object invokeMethod(String methodName)
			throws SLMInternalException, EnvironmentIOException,
			ObjectNotSavedException {
		return invokeMethod(methodName, null);
	}

	/**
	 * Looks the method up by the argument's runtime class, so a parameter declared as a supertype
	 * is not matched; for that, callers use the three-argument form with an explicit type.
	 */
	protected Object invokeMethod(String methodName, Object o)
			throws SLMInternalException, EnvironmentIOException,
			ObjectNotSavedException {
		return invokeMethod(methodName, o, null);
	}

	/**
	 * With no argument and no type, a no-arg method is used; otherwise the explicit type c wins
	 * over the argument's runtime class. Lookup and invocation failures all surface as
	 * SLMInternalException, including exceptions thrown inside the proxy method, which arrive as
	 * InvocationTargetException.
	 */
	protected Object invokeMethod(String methodName, Object o, Class c)
			throws SLMInternalException, EnvironmentIOException,
			ObjectNotSavedException {
		Method m = null;

		try {
			if (null == o && null == c) {
				m = proxy.getClass().getMethod(methodName);
			} else {
				if (null == c) {
					m = proxy.getClass().getMethod(methodName, o.getClass());
				} else {
					m = proxy.getClass().getMethod(methodName, c);
				}
			}
		} catch (NoSuchMethodException nsme) {
			throw new SLMInternalException(nsme);
		} catch (SecurityException se) {
			throw new SLMInternalException(se);
		}

		try {
			if (o == null && c == null) {
				// With no argument, the result is returned as is, so the -6.0 check below only
				// applies to one-argument calls; a null argument with a declared type is passed on.
				return m.invoke(proxy, null);
			} else {
				// In the one-argument path, a method declared to return primitive double has its
				// result compared with -6.0, which raises ObjectNotSavedException instead of being
				// returned.
				if (m.getReturnType().equals(double.class)) {
					double rc = ((Double) m.invoke(proxy, o)).doubleValue();
					if (0 == Double.compare(rc, -6.0)) {
						throw new ObjectNotSavedException();
					} else {
						return new Double(rc);
					}
				} else {
					return m.invoke(proxy, o);
				}
			}
		} catch (IllegalArgumentException iae) {
			throw new SLMInternalException(iae);
		} catch (IllegalAccessException iae) {
			throw new SLMInternalException(iae);
		} catch (InvocationTargetException ite) {
			throw new SLMInternalException(ite);
		}
	}

	// Attribute getters
	public String getModUser() throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		return (String) invokeMethod("getModuser");
	}

	public String getUpdateCount() throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		return invokeMethod("getUpdateCount").toString();
	}

	public String getID() throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		// Non-negative ids are normalised through BigDecimal, which drops any fraction and expands
		// exponent notation: "42.0" becomes "42" and "1.0E7" becomes "10000000". A result starting
		// with "-" is returned unchanged, so it keeps its decimal form, e.g. "-1.0".
		String id = invokeMethod("getID").toString();
		if (id.substring(0, 1).equals("-"))
			return id;
		else
			return new java.math.BigDecimal(id).toBigInteger().toString();
	}

	public Date getModified() throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		String dateString = (String) invokeMethod("getModified");
		return DatetimeTranslator.getDate(dateString);
	}

	public Date getCreated() throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		String dateString = (String) invokeMethod("getCreated");
		return DatetimeTranslator.getDate(dateString);
	}

	public String getSasSupplied() throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		return (String) invokeMethod("getSasSupplied");
	}

	// Methods
	public void save() throws SLMInternalException, EnvironmentIOException,
			InterweavedUpdateException, ObjectNotSavedException {
		// save takes no argument, so invokeMethod returns the result unchecked. Here only -4.0 is
		// acted on and raises InterweavedUpdateException; any other value is discarded.
		double d = ((Double) invokeMethod("save")).doubleValue();
		if (0 == Double.compare(d, -4.0)) {
			throw new InterweavedUpdateException();
		}
	}

	public void forceSave() throws SLMInternalException, EnvironmentIOException,
			ObjectNotSavedException {
		invokeMethod("forceSave");
	}

	public void refresh() throws SLMInternalException, EnvironmentIOException,
			ObjectNotSavedException {
		invokeMethod("refresh");
	}

	public void delete() throws SLMInternalException, EnvironmentIOException,
			ObjectNotSavedException {
		invokeMethod("delete");
	}

	public ProxyWrapper duplicate() throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		// Builds wrappers of this object's runtime class through its (Connection, Double)
		// constructor and returns only the first. An empty id list returns null, and a -5.0 id
		// anywhere in the list raises EnvironmentIOException.
		HListInterface pwDoubles = (HListInterface) invokeMethod("duplicate");
		List pws = new ArrayList();
		double d;
		if (pwDoubles != null) {
			if (pwDoubles.count() == 0) {
				return null;
			}
			for (int i = 0; i < pwDoubles.count(); i++) {
				DoubleItem di = ((DoubleItem) pwDoubles.get(i));
				d = di.getValue();
				if (0 == Double.compare(d, -5.0)) {
					throw new EnvironmentIOException();
				} else {
					try {
						pws
								.add(getClass()
										.getConstructor(
												(null != connectionClass ? connectionClass : (connectionClass = classForName( "com.ralnoro.rmi.Connection" ))),
												(null != doubleClass ? doubleClass : (doubleClass = classForName( "java.lang.Double" ))))
										.newInstance(con, new Double(d)));
					} catch (Exception e) {
						throw new SLMInternalException(e);
					}
				}
			}
		}
		return (ProxyWrapper) pws.get(0);
	}

	/**
	 * Calls the named no-arg proxy method and turns each returned id into an instance of type
	 * through its public (Connection, Double) constructor. An empty id list gives a one-element
	 * list holding null, and a null result gives an empty list. A -5.0 id raises
	 * EnvironmentIOException and discards the wrappers already built; a constructor failure
	 * becomes SLMInternalException.
	 */
	protected List getAssociation(String methodName, Class type)
			throws SLMInternalException, EnvironmentIOException,
			ObjectNotSavedException {
		HListInterface pwDoubles = (HListInterface) invokeMethod(methodName);
		List pws = new ArrayList();
		double d;
		if (pwDoubles != null) {
			if (pwDoubles.count() == 0) {
				pws.add(null);
				return pws;
			}
			for (int i = 0; i < pwDoubles.count(); i++) {
				DoubleItem di = ((DoubleItem) pwDoubles.get(i));
				d = di.getValue();
				if (0 == Double.compare(d, -5.0)) {
					throw new EnvironmentIOException();
				} else {
					try {
						pws.add(type.getConstructor(
								(null != connectionClass ? connectionClass : (connectionClass = classForName( "com.ralnoro.rmi.Connection" ))),
								(null != doubleClass ? doubleClass : (doubleClass = classForName( "java.lang.Double" ))))
								.newInstance(con, new Double(d)));
					} catch (Exception e) {
						throw new SLMInternalException(e);
					}
				}
			}
			return pws;
		}
		return pws;
	}

	/**
	 * Lazy caches for reflective lookups, each filled by the first conditional expression that
	 * needs it. A subclass field with the same name hides the one here.
	 */
	static Class rootInterfaceClass,  proxyWrapperClass,  connectionClass,  classClass,  doubleClass;
	/**
	 * Rethrows ClassNotFoundException as the unchecked NoClassDefFoundError, so the method can be
	 * called inside field initialisers and expressions.
	 */
	static Class classForName( String className ) {
		try {
			return Class.forName( className );
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
