/*
 * Wraps a proxy for a component folder and maps its generic item and subfolder operations onto
 * Component and ComponentFolder wrappers, so folders can contain further folders. Listing and
 * adding use the inherited getAssociation and invokeMethod with remote method names. Removals call
 * the cast COMPONENTFOLDERInterface proxy directly.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.COMPONENTFOLDERInterface;

import java.util.List;

/**
 * Wrapper class for dynamic proxies to library.
 */
 
public class ComponentFolder extends NamedObject
{

    static Class componentFolderInterfaceClass;
	/**
	 * componentFolderInterfaceClass is declared first without an initializer, so it is null here
	 * and this expression loads and stores it.
	 */
	private static Class  proxyClass  = (componentFolderInterfaceClass == null) ? (componentFolderInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.COMPONENTFOLDERInterface"))  : componentFolderInterfaceClass;
	/**
	 * Assigned in each constructor from getProxy once NamedObject has created the proxy; only the
	 * remove methods use it.
	 */
	private COMPONENTFOLDERInterface componentFolderInterface = null;
	
	public ComponentFolder(Connection con)
	{
		super(con, proxyClass);
		this.componentFolderInterface = (COMPONENTFOLDERInterface) getProxy();
	}
	
	public ComponentFolder(Connection con, Double objID)
	{
		super(con,proxyClass, objID);
		this.componentFolderInterface = (COMPONENTFOLDERInterface) getProxy();
	}
	
			public List getComponents() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
            {
                // Components are the folder's items on the remote side; the second argument names
                // the wrapper class for each returned entry.
                return getAssociation("getItems",(componentClass == null) ? (componentClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Component"))  : componentClass);
            }
            public List getComponentFolders() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
            {
                return getAssociation("getSubfolders",(componentFolderClass == null) ? (componentFolderClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.ComponentFolder"))  : componentFolderClass);
            }
            public void addComponentFolder(ComponentFolder componentFolder) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
            {
                // Passes the child folder's proxy, with Object as the parameter type used for the
                // remote lookup of addSubfolder.
                invokeMethod("addSubfolder", componentFolder.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
            }
            public void addComponent(Component component) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
            {
                invokeMethod("addItem", component.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
            }
            public void removeComponentFolder(ComponentFolder componentFolder)
            {
                // Calls the proxy directly, so unlike the add methods it declares no checked
                // exceptions.
                componentFolderInterface.removeSubfolder(componentFolder.getProxy());
            }
            public void removeComponent(Component component)
            {
                componentFolderInterface.removeItem(component.getProxy());
            }


/**
 * Rethrows ClassNotFoundException as NoClassDefFoundError so the static field initializer can use
 * it.
 */
static Class  loadClass(String className) {
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError (e.getMessage());
	}
}
    
    /**
     * Lazy caches for loadClass results, null until first needed.
     */
    static Class componentClass;
    static Class componentFolderClass;
    static Class objectClass;
}
