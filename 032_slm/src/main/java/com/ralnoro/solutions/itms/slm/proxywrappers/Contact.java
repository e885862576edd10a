/*
 * Wraps a remote contact object behind typed getters and setters, each of which forwards straight
 * to a CONTACTInterface proxy obtained from the NamedObject base at construction. The proxy class
 * is resolved once, when the class is loaded, and handed to the base constructor, which must
 * already have produced a proxy by the time getProxy is called, since every constructor casts it
 * immediately. duplicateToContractDomain is the one operation that goes through reflective
 * invocation instead of the proxy: it gets back a list of object IDs and rebuilds wrappers around
 * them with the same Connection. Classes needed for that reflection are loaded lazily and cached
 * in static fields.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.collection.hlist.DoubleItem;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.CONTACTInterface;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
  * Proxy wrapper class for CONTACT objects.
  *
  * @see CONTACTInterface
 */
public class Contact extends NamedObject {  

	//private fields
	private CONTACTInterface contactInterface = null;
	
	//
	// Initialize static vars by loading their classes
	//
	private static Class proxyClass = (Contact.contactInterfaceClass == null) ? (Contact.contactInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.CONTACTInterface")) : Contact.contactInterfaceClass;

	//
	// Cached classes used in reflection methods in this class
	//
	static Class contactInterfaceClass;
	/**
	 * Null until duplicateToContractDomain first runs, then reused by every later call from any
	 * instance.
	 */
	static Class connectionClass;
	static Class doubleClass;
	
	/**
	  * Convenience constructor for creation.
	  * @param con the connection to the object server
	 */
	
	public Contact(Connection con) {
		// The cast below throws ClassCastException if the base hands back a proxy that does not
		// implement CONTACTInterface.
		super(con, proxyClass);
		contactInterface = (CONTACTInterface)getProxy();
	}
	/**
	  * Convenience constructor for existing Contacts.
	  * @param con the connection to the object server
	  * @param objID the objectID of the Contact instance.
	 */
	public Contact(Connection con, Double objID) {
		super(con, proxyClass, objID);
		contactInterface = (CONTACTInterface)getProxy();
	}
	/**
	  * Constructor for subclasses.
	  * @param con the connection to the object server
	  * @param proxyClass the proxy class for this instance
	  * @param objID the objectID of the Contact instance.
	 */
	public Contact(Connection con, Class proxyClass, Double objID) {
		// Subclasses pass their own proxy class here; it must still yield a proxy implementing
		// CONTACTInterface, because the cast below is unconditional.
		super(con, proxyClass, objID);
		contactInterface = (CONTACTInterface)getProxy();
	}

	/**
	 * Every accessor from here down is a one-line pass-through with no checks or conversion, so
	 * null and empty strings reach the proxy exactly as given.
	 */
	public String getName1() {
		return(contactInterface.getName1());
	}
	
	public void setName1(String name1) {
		contactInterface.setName1(name1);
	}
	
	public String getName2() {
		return(contactInterface.getName2());
	}
	
	public void setName2(String name2) {
		contactInterface.setName2(name2);
	}
	
	public String getName3() {
		return(contactInterface.getName3());
	}
	
	public void setName3(String name3) {
		contactInterface.setName3(name3);
	}
	
	public String getName4() {
		return(contactInterface.getName4());
	}
	
	public void setName4(String name4) {
		contactInterface.setName4(name4);
	}
	
	public String getTitle() {
		return(contactInterface.getTitle());
	}
	
	public void setTitle(String title) {
		contactInterface.setTitle(title);
	}
	
	public String getDepartment() {
		return(contactInterface.getDepartment());
	}
	
	public void setDepartment(String department) {
		contactInterface.setDepartment(department);
	}
	
	public String getAddress1() {
		return(contactInterface.getAddress1());
	}
	
	public void setAddress1(String address1) {
		contactInterface.setAddress1(address1);
	}
	
	public String getAddress2() {
		return(contactInterface.getAddress2());
	}
	
	public void setAddress2(String address2) {
		contactInterface.setAddress2(address2);
	}
	
	public String getAddress3() {
		return(contactInterface.getAddress3());
	}
	
	public void setAddress3(String address3) {
		contactInterface.setAddress3(address3);
	}
	
	public String getAddress4() {
		return(contactInterface.getAddress4());
	}
	
	public void setAddress4(String address4) {
		contactInterface.setAddress4(address4);
	}
	
	public String getCity() {
		return(contactInterface.getCity());
	}
	
	public void setCity(String city) {
		contactInterface.setCity(city);
	}
	
	public String getCountycd() {
		return(contactInterface.getCountycd());
	}
	
	public void setCountycd(String countycd) {
		contactInterface.setCountycd(countycd);
	}
	
	public String getStatecd() {
		return(contactInterface.getStatecd());
	}
	
	public void setStatecd(String statecd) {
		contactInterface.setStatecd(statecd);
	}
	
	public String getCountrycd() {
		return(contactInterface.getCountrycd());
	}
	
	public void setCountrycd(String countrycd) {
		contactInterface.setCountrycd(countrycd);
	}
	
	public String getPostalcd() {
		return(contactInterface.getPostalcd());
	}
	
	public void setPostalcd(String postalcd) {
		contactInterface.setPostalcd(postalcd);
	}
	
	public String getPhone() {
		return(contactInterface.getPhone());
	}
	
	public void setPhone(String phone) {
		contactInterface.setPhone(phone);
	}
	
	public String getPager() {
		return(contactInterface.getPager());
	}
	
	public void setPager(String pager) {
		contactInterface.setPager(pager);
	}
	
	public String getFax() {
		return(contactInterface.getFax());
	}
	
	public void setFax(String fax) {
		contactInterface.setFax(fax);
	}
	
	public String getEmail() {
		return(contactInterface.getEmail());
	}
	
	public void setEmail(String email) {
		contactInterface.setEmail(email);
	}
	
	public String getCustomerFlag() {
		return(contactInterface.getCustomerFlag());
	}
	
	public void setCustomerFlag(String customerFlag) {
		contactInterface.setCustomerFlag(customerFlag);
	}
	
	public String getProviderFlag() {
		return(contactInterface.getProviderFlag());
	}
	
	public void setProviderFlag(String providerFlag) {
		contactInterface.setProviderFlag(providerFlag);
	}
	
	public String getServiceComponentFlag() {
		return(contactInterface.getServiceComponentFlag());
	}
	
	public void setServiceComponentFlag(String serviceComponentFlag) {
		contactInterface.setServiceComponentFlag(serviceComponentFlag);
	}
	
	public String getIsInCatalog() {
		return(contactInterface.getIsInCatalog());
	}
	
	public void setIsInCatalog(String isInCatalog) {
		contactInterface.setIsInCatalog(isInCatalog);
	}  

	/**
	  * Duplicates this Contact to the contract domain and returns the resulting Contact.
	  * @return Contact the resulting Contact
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException If the object has not been saved yet
	 */
	public Contact duplicateToContractDomain() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		// The reflective call yields a list of DoubleItem values, each holding an object ID.
		HListInterface pwDoubles = (HListInterface)invokeMethod("duplicateToContractDomain");
		List pws = new ArrayList();
		if (pwDoubles != null) {
			// An empty list makes the method return null rather than throw.
			if (pwDoubles.count() == 0) {
				return(null);
			}
			// Every ID is turned into a wrapper even though only the first is returned, and a -5
			// at any position aborts the whole call, discarding wrappers already built.
			for (int i = 0;i < pwDoubles.count(); i++) {
				DoubleItem di = (DoubleItem)pwDoubles.get(i);
				Double dd = new Double(di.getValue());			
				
				// -5 signals an environment I/O failure
				if (0 == Double.compare(dd.doubleValue(), -5.0)) {
					throw new EnvironmentIOException();
				}
				
				try {
					// The constructor is looked up on the runtime class, so a subclass is rebuilt
					// as its own type and must declare a public (Connection, Double) constructor;
					// without one getConstructor throws NoSuchMethodException, which becomes
					// SLMInternalException below. A NoClassDefFoundError from loadClass is an
					// Error and escapes the catch. Example: IDs 12.0 and 13.0 yield two wrappers
					// on the same con, and the one for 12.0 is returned.
					Constructor c = this.getClass().getConstructor(new Class[] {connectionClass = (connectionClass != null) ? connectionClass : (connectionClass = loadClass("com.ralnoro.rmi.Connection")), doubleClass = (doubleClass != null) ? doubleClass : (doubleClass = loadClass("java.lang.Double")) });
					// Inserting at index i is an append, because i always equals the current list
					// size.
					pws.add(i, c.newInstance(new Object[] {con, dd}));
				} catch (Exception e) {
					throw new SLMInternalException(e);
				}
			}    
		} 
		// The cast holds because every element was created from this.getClass(), which is Contact
		// or a subclass.
		return ((Contact)pws.get(0));
	}
	
	/**
	  * @param sClass name of the class to load
	  * @return loaded class
	  * @throws NoClassDefFoundError
	  * <p>This is a utility method used during initialization of static fields.
	 */
	static Class loadClass(String sClass) {
		try {
			// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so
			// this can be called from static field initializers, where a checked exception is not
			// allowed; a missing class then fails initialization of the class.
			return(Class.forName(sClass));
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		} 
	}
	
}
