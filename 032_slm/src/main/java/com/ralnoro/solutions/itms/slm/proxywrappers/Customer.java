package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.collection.hlist.DoubleItem;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.CUSTOMERInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides an interface representing an instance of Customer on the 
 * Midtier.
 */
public class Customer extends NamedObject
{
	/**
	 * The interface class is resolved once and cached; both constructors use it to create their
	 * proxy.
	 */
	private static Class proxyClass = (Customer.customerInterfaceClass==null)
			? Customer.customerInterfaceClass=classForName("com.ralnoro.solutions.itms.slm.proxies.CUSTOMERInterface")
			: Customer.customerInterfaceClass;

	/**
	 * Default constructor.
	 * @param con Connection
	 */
	public Customer(Connection con)
	{
		super(con, proxyClass);
		customerInterface = (CUSTOMERInterface)getProxy();
	}


	/**
	 * Returns the Customer with objID.
	 * @param con Connection
	 * @param objID Double
	 */
	public Customer(Connection con, Double objID)
	{
		super(con, proxyClass, objID);
		customerInterface = (CUSTOMERInterface)getProxy();
	}


	/**
	 * Returns the value indicating whether the customer is in the catalog
	 * @return  java.lang.String
	 */
	public String getIsInCatalog()
	{
		// The flag is a String from the server; no boolean conversion happens here.
		return customerInterface.getIsInCatalog();
	}


	/**
	 * Sets the value indicating whether the customer is in the catalog
	 * @param bit java.lang.String
	 */
	public void setIsInCatalog(String bit)
	{
		customerInterface.setIsInCatalog(bit);
	}


	/**
	 * Returns the first associated Contact. If there is none, get(0) throws
	 * IndexOutOfBoundsException rather than returning null.
	 */
	public Contact getPrimaryContact() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		List contacts = getAssociation("getPrimaryContact",(contactClass==null)?contactClass=classForName("com.ralnoro.solutions.itms.slm.proxywrappers.Contact"):contactClass);
		return (Contact)contacts.get(0);
	}


	/**
	 *  @param pc com.ralnoro.solutions.itms.slm.proxywrappers.Contact
	 */
	public void setPrimaryContact(Contact pc) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("setPrimaryContact",pc.getProxy(),(objectClass==null)?objectClass=classForName("java.lang.Object"):objectClass);
	}

	public void removePrimaryContact() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("removePrimaryContact");
	}

	public void removePrimaryApprover() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("removePrimaryApprover");
	}

	/**
	 * Like getPrimaryContact, this throws IndexOutOfBoundsException when there is no approver.
	 */
	public Contact getPrimaryApprover() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		List contacts = getAssociation("getPrimaryApprover",(contactClass==null)?contactClass=classForName("com.ralnoro.solutions.itms.slm.proxywrappers.Contact"):contactClass);
		return (Contact)contacts.get(0);
	}


	/**
	 *  @param pc com.ralnoro.solutions.itms.slm.proxywrappers.Contact
	 */
	public void setPrimaryApprover(Contact pc) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("setPrimaryApprover",pc.getProxy(),(objectClass==null)?objectClass=classForName("java.lang.Object"):objectClass);
	}


	/**
	 * Sets the entity
	 * @param ne String
	 */

	public void setEntity(String ne)
	{
		customerInterface.setEntity(ne);
	}


	/**
	 * Returns the entity
	 * @return  java.lang.String
	 */
	public String getEntity()
	{
		return customerInterface.getEntity();
	}


	/**
	 * Sets the company represented by this client
	 * @param bit java.lang.String
	 */
	public void setCompany(String bit)
	{
		customerInterface.setCompany(bit);
	}


	/**
	 * Returns the company represented by this client
	 * @return  java.lang.String
	 */
	public String getCompany()
	{
		return customerInterface.getCompany();
	}


	/**
	 * Returns the employees of this client
	 * @return  java.util.List
	 */
	public List getContacts() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		return getAssociation("getContacts",(contactClass==null)?contactClass=classForName("com.ralnoro.solutions.itms.slm.proxywrappers.Contact"):contactClass);
	}


	/**
	 * Adds contact as an employee of this client
	 * @param cont com.ralnoro.solutions.itms.slm.proxywrappers.Contact
	 */
	public void addContact(Contact cont) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("addContact",cont.getProxy(),(objectClass==null)?objectClass=classForName("java.lang.Object"):objectClass);
	}


	/**
	 * Removes contact as an employee of the client
	 * @param cont
	 */
	public void removeContact(Contact cont)
	{
		customerInterface.removeContact(cont.getProxy());
	}


	/**
	 * Removes all contacts as employees of the client
	 */
	public void clearContacts()
	{
		customerInterface.clearContacts();
	}
	
	/**
	 * Duplicates a customer to the Contract domain. Returns null if the
	 * server returns no object IDs; an ID of -5 signals an environment error.
	 */
	public Customer duplicateToContractDomain() throws SLMInternalException,EnvironmentIOException, ObjectNotSavedException
	{
		// The server returns an HList of new object IDs as DoubleItems.
		HListInterface pwDoubles = (HListInterface)invokeMethod("duplicateToContractDomain");
		List pws = new ArrayList();
		
		// A null list skips the loop, leaving pws empty, so pws.get(0) below throws
		// IndexOutOfBoundsException rather than returning null.
		if(pwDoubles!=null){
			if(pwDoubles.count()==0){
				return(null);
			}
			
			for (int i=0; i<pwDoubles.count(); i++){
				DoubleItem di = (DoubleItem)pwDoubles.get(i);
				Double d = new Double(di.getValue());
				// An ID of -5.0 is the environment-error signal; it aborts the whole duplication
				// even if earlier IDs were valid.
				if (0==Double.compare(d.doubleValue(),-5.0)){
					throw new EnvironmentIOException();
				}
				try{
					// The runtime class is used, so a subclass must declare a public (Connection,
					// Double) constructor. Any reflection failure becomes SLMInternalException.
					pws.add(getClass().getConstructor(new Class[]{connectionClass==null?connectionClass=classForName("com.ralnoro.rmi.Connection"):connectionClass,doubleClass==null?doubleClass=classForName("java.lang.Double"):doubleClass}).newInstance(new Object[]{con,d}));
				} catch(Exception e){
					throw new SLMInternalException(e);
				}
			}
		}
		// Every ID is wrapped, but only the first wrapper is returned.
		return((Customer)pws.get(0));
	}
	private CUSTOMERInterface customerInterface = null;
	static Class customerInterfaceClass;
	static Class contactClass;
	static Class objectClass;
	static Class connectionClass;
	static Class doubleClass;
	static Class classForName(String className){try{return Class.forName(className);}catch(ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage());}}
}
