/*
 * Wraps a proxy for an agreement folder and maps its generic item and subfolder operations onto
 * Agreement and AgreementFolder wrappers, so folders can nest inside folders. Listing and adding
 * go through the inherited getAssociation and invokeMethod by method name. Removals instead call
 * the cast AGREEMENTFOLDERInterface proxy directly.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.AGREEMENTFOLDERInterface;

import java.util.List;

/**
 * Wrapper class for dynamic proxies to library.
 */
 
public class AgreementFolder extends NamedObject
{

    static Class agreementFolderInterfaceClass;
	/**
	 * agreementFolderInterfaceClass is declared first and has no initializer, so it is null here
	 * and gets set by this expression.
	 */
	private static Class  proxyClass  = (agreementFolderInterfaceClass == null) ? (agreementFolderInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.AGREEMENTFOLDERInterface"))  : agreementFolderInterfaceClass;
	/**
	 * Set in each constructor from getProxy after NamedObject has built the proxy; only the remove
	 * methods use it.
	 */
	private AGREEMENTFOLDERInterface agreementFolderInterface = null;
	
	public AgreementFolder(Connection con)
	{
		super(con, proxyClass);
		this.agreementFolderInterface = (AGREEMENTFOLDERInterface) getProxy();
	}
	
	public AgreementFolder(Connection con, Double objID)
	{
		super(con,proxyClass, objID);
		this.agreementFolderInterface = (AGREEMENTFOLDERInterface) getProxy();
	}
	
			public List getAgreements() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
            {
                // The remote side calls agreements items; the second argument names the wrapper
                // class used for each returned entry.
                return getAssociation("getItems",(agreementClass == null) ? (agreementClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Agreement"))  : agreementClass);
            }
            public List getAgreementFolders() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
            {
                return getAssociation("getSubfolders",(agreementFolderClass == null) ? (agreementFolderClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.AgreementFolder"))  : agreementFolderClass);
            }
            public void addAgreementFolder(AgreementFolder agreementFolder) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
            {
                // Adds by passing the child's proxy, with Object as the parameter type used for
                // the remote lookup.
                invokeMethod("addSubfolder", agreementFolder.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
            }
            public void addAgreement(Agreement agreement) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
            {
                invokeMethod("addItem", agreement.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
            }
            public void removeAgreementFolder(AgreementFolder agreementFolder)
            {
                // Goes straight to the proxy, so unlike the add methods it declares no checked
                // exceptions.
                agreementFolderInterface.removeSubfolder(agreementFolder.getProxy());
            }
            public void removeAgreement(Agreement agreement)
            {
                agreementFolderInterface.removeItem(agreement.getProxy());
            }


/**
 * Turns ClassNotFoundException into NoClassDefFoundError so the static field initializer above can
 * call it without a try block.
 */
static Class  loadClass(String className) {
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError (e.getMessage());
	}
}
    
    /**
     * Lazy caches for loadClass results, null until the first method that needs one runs.
     */
    static Class agreementClass;
    static Class agreementFolderClass;
    static Class objectClass;
}
