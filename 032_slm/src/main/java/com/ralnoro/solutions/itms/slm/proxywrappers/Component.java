/*
 * Wraps a proxy for a component object, reached through COMPONENTInterface, and exposes its
 * catalog flags, its contact and its resource list as wrapper objects. Each constructor lets
 * MeasurableNode build the proxy, then casts it once for the direct getters and setters.
 * Association reads and the set and remove calls go through the inherited getAssociation and
 * invokeMethod by remote method name. The two duplicate methods turn a returned list of object ids
 * into new wrappers of the same runtime class.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.collection.hlist.DoubleItem;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.COMPONENTInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper class for dynamic proxies to library.
 */
 
public class Component extends MeasurableNode
{

    /**
     * Filled by every constructor after super returns; the cast throws ClassCastException if the
     * proxy does not implement COMPONENTInterface.
     */
    private COMPONENTInterface componentInterface = null;
    static Class componentInterfaceClass;
	/**
	 * componentInterfaceClass has no initializer and is declared first, so it is null here and
	 * this expression sets both fields.
	 */
	private static Class proxyClass = (componentInterfaceClass == null) ? (componentInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.COMPONENTInterface"))  : componentInterfaceClass;

	public Component(Connection con)
    {
        super(con, proxyClass);
        this.componentInterface = (COMPONENTInterface) getProxy();
    }
    
	/**
	 * Its (Connection, Double) signature is what the duplicate methods look up by reflection, so
	 * it must stay public.
	 */
	public Component(Connection con, Double objID)
    {
        super(con,proxyClass, objID);
        this.componentInterface = (COMPONENTInterface) getProxy();
    }
    
    /**
     * A caller-supplied proxy class must still yield a proxy implementing COMPONENTInterface for
     * the cast to work.
     */
    public Component(Connection con, Class proxyClass, Double objID)
    {
        super(con,proxyClass,objID);
        this.componentInterface = (COMPONENTInterface) getProxy();
    }
	


    public java.lang.String getIsInCatalog()
    {
        return componentInterface.getIsInCatalog();
    }
    public java.lang.String getShowContact()
    {
        return componentInterface.getShowContact();
    }
    public void setShowContact(java.lang.String showContact)
    {
        componentInterface.setShowContact(showContact);
    }
    public Contact getContact() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        // The contact association comes back as a list; its first entry is taken as the
        // component's single contact.
        List contacts = getAssociation("getContact",(contactClass == null) ? (contactClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Contact"))  : contactClass);
        return (Contact) contacts.get(0);
    }
    public void setContact(Contact c) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        invokeMethod("setContact", c.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
    }
    public void removeContact() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        invokeMethod("removeContact");
    }
    public ResourceList getResourceList() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        // As with the contact, the resource list is read as a list and its first entry is
        // returned.
        List resourceLists = getAssociation("getResourceList",(resourceListClass == null) ? (resourceListClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.ResourceList"))  : resourceListClass);
        return (ResourceList) resourceLists.get(0);
    }
    public void setResourceList(ResourceList c) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        // Passes the resource list's proxy, with Object as the parameter type used for the remote
        // lookup.
        invokeMethod("setResourceList", c.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
    }
    public void removeResourceList() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        invokeMethod("removeResourceList");
    }

	/**
	 * Requests catalog copies from the proxy and wraps each returned id in a new instance of this
	 * object's runtime class, returning the first. For ids [7.0, 8.0] two wrappers are built and
	 * the one for 7.0 is returned; an empty list returns null.
	 */
	public ProxyWrapper duplicate() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		HListInterface pwDoubles = this.componentInterface.duplicateCatalogObject(0);
		List pws = new ArrayList();
		if ( pwDoubles != null ) {
			if ( pwDoubles.count() == 0 ) {
				return null;
			}
			for ( int i = 0; i < pwDoubles.count() ; i++) {
				DoubleItem di = (DoubleItem) pwDoubles.get(i);
				Double d = new Double(di.getValue());
				// A value equal to -5 ends the call with EnvironmentIOException, discarding any
				// wrappers already built.
				if (0 == Double.compare(d,-5)) {
					throw new EnvironmentIOException();
				} else {
					try {
						// getConstructor sees only public constructors, so a subclass needs a
						// public (Connection, Double) constructor or this fails into
						// SLMInternalException; con comes from the superclass.
						pws.add( this.getClass().getConstructor(new Class[] {(connectionClass == null) ? (connectionClass = loadClass("com.ralnoro.rmi.Connection"))  : connectionClass, (doubleClass == null) ? (doubleClass = loadClass("java.lang.Double")) : doubleClass}).newInstance(new Object[] {con, d}));
					} catch (Exception e) {
						// Any reflective failure, including one raised by the constructor, is
						// rethrown as SLMInternalException.
						throw new com.ralnoro.solutions.itms.slm.SLMInternalException(e);
					}
				}
			}
		}
		return (ProxyWrapper) pws.get(0);		
	}
	
	
	
	
    /**
     * Same loop as duplicate, but the copy request goes through invokeMethod by name and the first
     * wrapper is cast to Component.
     */
    public Component duplicateToContractDomain() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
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
        return (Component) pws.get(0);
    }
    

/**
 * Converts ClassNotFoundException into NoClassDefFoundError so the static initializer and lazy
 * lookups can call it without a try block.
 */
static Class  loadClass(String className) {
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError (e.getMessage());
	}
}
    
    /**
     * Caches for loadClass results, filled on first use by the null-check-and-assign expressions
     * above.
     */
    static Class contactClass;
    static Class objectClass;
    static Class resourceListClass;
    static Class connectionClass;
    static Class doubleClass;
}
