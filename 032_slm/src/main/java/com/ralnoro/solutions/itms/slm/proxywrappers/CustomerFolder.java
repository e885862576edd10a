/*
 * Wraps a remote customer folder so callers can list, add and remove the customers and subfolders
 * it holds. Each constructor passes the CUSTOMERFOLDERInterface class to the superclass and then
 * casts the resulting proxy into a typed field. Listing and adding go through the inherited
 * getAssociation and invokeMethod by remote method name. Removing calls the typed proxy directly.
 * Class objects are loaded on first use and kept in static fields shared by every instance.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.CUSTOMERFOLDERInterface;

import java.util.List;

public class CustomerFolder extends NamedObject {

  /**
   * Static fields initialize in textual order. customerFolderInterfaceClass is declared further
   * down with no initializer, so it is still null here. The ternary loads the class and stores it
   * in both fields, and the later declaration leaves that value in place.
   */
  private static Class proxyClass = 
          (CustomerFolder.customerFolderInterfaceClass == null) ?
		  (customerFolderInterfaceClass = classForName("com.ralnoro.solutions.itms.slm.proxies.CUSTOMERFOLDERInterface")):
		  CustomerFolder.customerFolderInterfaceClass;

  private CUSTOMERFOLDERInterface customerFolderInterface = null;

	public CustomerFolder (Connection con) {
		super(con,proxyClass);
		// getProxy must return an object implementing CUSTOMERFOLDERInterface, or construction
		// fails with ClassCastException.
		customerFolderInterface = (CUSTOMERFOLDERInterface)getProxy();
	}

	public CustomerFolder (Connection con, Double objID) {
		super(con,proxyClass,objID);
		customerFolderInterface = (CUSTOMERFOLDERInterface)getProxy();
	}

	public List getCustomers() throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
	    // The Customer class is loaded on the first call and then reused from customerClass by
	    // every later call on any instance.
	    return getAssociation("getItems",
			        customerClass == null ?
			        (customerClass = classForName("com.ralnoro.solutions.itms.slm.proxywrappers.Customer"))
			        :
			        customerClass
			        );
	}

	public List getCustomerFolders() throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
	    return getAssociation("getSubfolders",
			        customerFolderClass == null ?
			        (customerFolderClass = classForName("com.ralnoro.solutions.itms.slm.proxywrappers.CustomerFolder"))
			        :
			        customerFolderClass
			        );
	  	}

	public void addCustomerFolder(CustomerFolder customerFolder) throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		// The subfolder proxy is passed with the Object class. addCustomer reuses the same cached
		// objectClass.
		invokeMethod("addSubfolder",customerFolder.getProxy(),
			     objectClass == null ?
			     (objectClass = classForName("java.lang.Object"))
			     :
			     objectClass
			     );
	}

	public void addCustomer(Customer customer) throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		invokeMethod("addItem",customer.getProxy(),
			     objectClass == null ?
			     (objectClass = classForName("java.lang.Object"))
			     :
			     objectClass
			     );
	}

	public void removeCustomerFolder( CustomerFolder customerFolder ){
		// Unlike the add methods, removal calls the typed proxy directly, so it declares no
		// checked exceptions.
		customerFolderInterface.removeSubfolder(customerFolder.getProxy());
    }

	public void removeCustomer( Customer customer ){
		customerFolderInterface.removeItem(customer.getProxy());
    }

    //------------------------------------------------------------

    /*
     * static holders caching the loaded classes; one copy is held
     * for all objects and not one per object.
     */
    static Class customerFolderInterfaceClass;
    static Class customerClass;
    static Class customerFolderClass;
    static Class objectClass;
    /*
     * classForName
     *
     * loads the named class, rethrowing a missing class as
     * NoClassDefFoundError.
     *
     * @param  className  name of class to create
     * @return Class      returned class for the input
     */
    static Class classForName( String className ) {
        try {
            return Class.forName( className );
        } catch (ClassNotFoundException e) {
            // Because a missing class surfaces as an Error, the class-loading ternaries need no
            // checked handling. The message of the ClassNotFoundException is kept, but it is not
            // attached as the cause.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    } //end classForName

    //------------------------------------------------------------

}
