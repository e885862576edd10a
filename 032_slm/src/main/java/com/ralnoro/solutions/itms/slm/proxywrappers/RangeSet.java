/*
 * Wraps a range set proxy. Ranges are read as Range wrappers through getAssociation and added by a
 * reflective call, while removal, clearing and the version and catalog attributes go straight to
 * the RANGESETInterface. duplicateToContractDomain follows the same steps as
 * ProxyWrapper.duplicate but returns the copy typed as a RangeSet.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.collection.hlist.DoubleItem;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.RANGESETInterface;

import java.util.ArrayList;
import java.util.List;

public class RangeSet extends NamedObject {

	private RANGESETInterface rangeSetInterface = null;
	
	private static Class proxyClass =  (null != RangeSet.rangeSetInterfaceClass ? RangeSet.rangeSetInterfaceClass : (RangeSet.rangeSetInterfaceClass = classForName( "com.ralnoro.solutions.itms.slm.proxies.RANGESETInterface" )));
	
	public RangeSet( Connection con ) {
		super( con, proxyClass );
		rangeSetInterface = (RANGESETInterface) getProxy();
	}
	
	public RangeSet( Connection con, Double objID ) {
		super( con, proxyClass, objID );
		rangeSetInterface = (RANGESETInterface) getProxy();
	}
	
    /**
     * Has the (Connection, Class, Double) signature that ProxyWrapper.list looks up reflectively;
     * the given class replaces the default proxy type.
     */
    public RangeSet(Connection con, Class proxyClass, Double objID) {
        super(con, proxyClass, objID);
        rangeSetInterface = (RANGESETInterface) getProxy();
    }

	public List getRanges() throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		// As with any association, an empty range list gives a list holding one null instead of an
		// empty list.
		return getAssociation("getRanges", (null != rangeClass ? rangeClass : (rangeClass = classForName( "com.ralnoro.solutions.itms.slm.proxywrappers.Range" ))));
	}

	public void addRange(Range range) throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		// Declaring Object as the parameter type lets the lookup find addRange(Object) whatever
		// the proxy's runtime class is. Because this is a one-argument call, a double result of
		// -6.0 raises ObjectNotSavedException.
		invokeMethod("addRange", range.getProxy(), (null != objectClass ? objectClass : (objectClass = classForName( "java.lang.Object" ))));
	}

	public void removeRange(Range range) {
		// Calls the interface directly, so neither a reflective lookup nor a sentinel check is
		// involved.
		rangeSetInterface.removeRange(range.getProxy());
	}

	public void clearRanges() {
		rangeSetInterface.clearRanges();
	}

	public void setVersion(String version) {
		rangeSetInterface.setVersion(version);
	}

	public String getVersion() {
		return rangeSetInterface.getVersion();
	}

	public String getIsInCatalog() {
		return rangeSetInterface.getIsInCatalog();
	}

	public RangeSet duplicateToContractDomain()
			throws SLMInternalException, EnvironmentIOException,
			ObjectNotSavedException {
		// Each returned id becomes an instance of the runtime class through its (Connection,
		// Double) constructor. An empty list returns null, and a -5.0 id raises
		// EnvironmentIOException.
		HListInterface pwDoubles = (HListInterface) invokeMethod("duplicateToContractDomain");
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
		return (RangeSet) pws.get(0);
	}
	/**
	 * These caches hide the same-named static fields of ProxyWrapper, so this class fills its own
	 * copies.
	 */
	static Class rangeSetInterfaceClass, rangeClass, objectClass, connectionClass, doubleClass;
	static Class classForName( String className ) {
		try {
			return Class.forName( className );
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
