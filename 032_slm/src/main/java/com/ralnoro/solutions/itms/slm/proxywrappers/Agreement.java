/*
 * Wraps a proxy for an agreement object, reached through AGREEMENTInterface, and exposes its
 * catalog flags, its single contact and its component and service lists as wrapper objects. Each
 * constructor hands the connection and proxy class to MeasurableNode, then casts the resulting
 * proxy once and keeps it for the direct getters, setters and removals. Association reads and the
 * add and set calls go instead through the inherited getAssociation and invokeMethod, which name
 * the remote method as a string. The two duplicate methods turn a returned list of object ids into
 * new wrappers of the same runtime class.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.collection.hlist.DoubleItem;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.AGREEMENTInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper class for dynamic proxies to library.
 */
 
public class Agreement extends MeasurableNode
{

    /**
     * Set by every constructor right after super returns; the cast throws ClassCastException if
     * the proxy does not implement AGREEMENTInterface.
     */
    private AGREEMENTInterface agreementInterface = null;
    static Class agreementInterfaceClass;
	/**
	 * Static fields initialize in text order, so agreementInterfaceClass is still null here and
	 * this expression sets both fields to the same Class.
	 */
	private static Class proxyClass = (agreementInterfaceClass == null) ? (agreementInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.AGREEMENTInterface"))  : agreementInterfaceClass;

	public Agreement(Connection con)
    {
        super(con, proxyClass);
        this.agreementInterface = (AGREEMENTInterface) getProxy();
    }
    
	/**
	 * Has the (Connection, Double) signature that duplicate and duplicateToContractDomain look up
	 * by reflection, so it must stay public.
	 */
	public Agreement(Connection con, Double objID)
    {
        super(con,proxyClass, objID);
        this.agreementInterface = (AGREEMENTInterface) getProxy();
    }
    
    /**
     * Lets a caller supply its own proxy class; whatever proxy it yields must still implement
     * AGREEMENTInterface for the cast below to succeed.
     */
    public Agreement(Connection con, Class proxyClass, Double objID)
    {
        super(con,proxyClass,objID);
        this.agreementInterface = (AGREEMENTInterface) getProxy();
    }
	


    public java.lang.String getIsInCatalog()
    {
        return agreementInterface.getIsInCatalog();
    }
    public java.lang.String getShowContact()
    {
        return agreementInterface.getShowContact();
    }
    public void setShowContact(java.lang.String showContact)
    {
        agreementInterface.setShowContact(showContact);
    }
    public Contact getContact() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        // Returns null when the association holds no entry.
        List contacts = getAssociation("getContact",(contactClass == null) ? (contactClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Contact"))  : contactClass);
        if (contacts.isEmpty()) {
            return null;
        }
        return (Contact) contacts.get(0);
    }
    public void setContact(Contact c) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        // The contact is passed as its proxy, with Object as the parameter type used for the
        // remote lookup of setContact.
        invokeMethod("setContact", c.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
    }
    public void removeContact() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        invokeMethod("removeContact");
    }
    public List getComponents() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        return getAssociation("getComponents",(componentClass == null) ? (componentClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Component"))  : componentClass);
    }
    public void addComponent(Component component) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        invokeMethod("addComponent", component.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
    }
    /**
     * Calls the proxy directly, unlike addComponent, so it declares none of the checked exceptions
     * that invokeMethod can raise.
     */
    public void removeComponent(Component component)
    {
        agreementInterface.removeComponent(component.getProxy());
    }
    public List getServices() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        return getAssociation("getServices",(serviceClass == null) ? (serviceClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Service"))  : serviceClass);
    }
    public void addService(Service service) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        invokeMethod("addService", service.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
    }
    public void removeService(Service service)
    {
        agreementInterface.removeService(service.getProxy());
    }

	/**
	 * Asks the proxy for catalog copies and wraps each returned id in a new instance of this
	 * object's runtime class, returning the first one. For ids [12.0, 13.0] two wrappers are built
	 * and the one for 12.0 is returned; an empty list returns null before any wrapper is built.
	 */
	public ProxyWrapper duplicate() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		HListInterface pwDoubles = this.agreementInterface.duplicateCatalogObject(0);
		List pws = new ArrayList();
		if ( pwDoubles != null ) {
			if ( pwDoubles.count() == 0 ) {
				return null;
			}
			for ( int i = 0; i < pwDoubles.count() ; i++) {
				DoubleItem di = (DoubleItem) pwDoubles.get(i);
				Double d = new Double(di.getValue());
				// An entry equal to -5 aborts the whole call with EnvironmentIOException, even
				// when earlier entries were already wrapped.
				if (0 == Double.compare(d,-5)) {
					throw new EnvironmentIOException();
				} else {
					try {
						// getConstructor finds only public constructors, so a subclass without a
						// public (Connection, Double) constructor ends in the SLMInternalException
						// below; con is the connection held by the superclass.
						pws.add( this.getClass().getConstructor(new Class[] {(connectionClass == null) ? (connectionClass = loadClass("com.ralnoro.rmi.Connection"))  : connectionClass, (doubleClass == null) ? (doubleClass = loadClass("java.lang.Double")) : doubleClass}).newInstance(new Object[] {con, d}));
					} catch (Exception e) {
						// Any reflective failure, including an exception thrown inside the
						// constructor, is rethrown as SLMInternalException so callers see only the
						// declared exception types.
						throw new com.ralnoro.solutions.itms.slm.SLMInternalException(e);
					}
				}
			}
		}
		return (ProxyWrapper) pws.get(0);		
	}
	
	
	
	
    /**
     * Runs the same loop as duplicate, but requests the copy through invokeMethod by name and
     * casts the first wrapper to Agreement.
     */
    public Agreement duplicateToContractDomain() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        HListInterface pwDoubles = (HListInterface) invokeMethod("duplicateToContractDomain");
        List pws = new ArrayList();
        if ( pwDoubles != null ) {
        	if ( pwDoubles.count() == 0 ) {
        		return null;
        	}
            for ( int i = 0; i < pwDoubles.count() ; i++) {
                DoubleItem di = (DoubleItem) pwDoubles.get(i);
                Double d = new Double(di.getValue());
                if (0 == Double.compare(d,-5)) {
                	throw new EnvironmentIOException();
                } else {
                	try {
	                	pws.add( this.getClass().getConstructor(new Class[] {(connectionClass == null) ? (connectionClass = loadClass("com.ralnoro.rmi.Connection"))  : connectionClass, (doubleClass == null) ? (doubleClass = loadClass("java.lang.Double")) : doubleClass}).newInstance(new Object[] {con, d}));
                	} catch (Exception e) {
                		throw new com.ralnoro.solutions.itms.slm.SLMInternalException(e);
                	}
	            }
            }
        }
        return (Agreement) pws.get(0);
    }
    

/**
 * Resolves a class by name with Class.forName; a missing class is rethrown as
 * NoClassDefFoundError, an unchecked Error, so static initializers and the lazy lookups need no
 * try block.
 */
static Class  loadClass(String className) {
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError (e.getMessage());
	}
}
    
    /**
     * Caches for loadClass results, null until the first method that needs one runs its
     * null-check-and-assign expression.
     */
    static Class contactClass;
    static Class objectClass;
    static Class componentClass;
    static Class serviceClass;
    static Class connectionClass;
    static Class doubleClass;
}
