package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.proxies.CREDITInterface;

/**
 * Provides a interface representing an instance of Credit on the 
 * Midtier.
 */
public class Credit extends NamedObject
{
	/**
	 * The interface class is resolved once and cached; both constructors use it to create their
	 * proxy.
	 */
	private static Class proxyClass = (Credit.creditInterfaceClass==null)?(Credit.creditInterfaceClass=classForName("com.ralnoro.solutions.itms.slm.proxies.CREDITInterface")):Credit.creditInterfaceClass;


	/**
	 * Default constructor.
	 * @param con Connection
	 */
	public Credit(Connection con)
	{
		super(con, proxyClass);
		creditInterface = (CREDITInterface)getProxy();
	}


	/**
	 * Returns Credit definition from the attribute space of the Credit Class
	 * @param con Connection
	 * @param objID Double
	 */
	public Credit(Connection con, Double objID)
	{
		super(con, proxyClass, objID);
		creditInterface = (CREDITInterface)getProxy();
	}


	/**
	 * Returns the currency
	 * @return  java.lang.String
	 */
	public String getCurrency()
	{
		return creditInterface.getCurrency();
	}


	/**
	 * Sets the currency
	 * @param currency java.lang.String
	 */
	public void setCurrency(String currency)
	{
		creditInterface.setCurrency(currency);
	}


	/**
	 * Returns the credit amount
	 * @return  java.lang.String
	 */
	public String getAmount()
	{
		// The amount travels as a String both ways; no numeric parsing or validation happens here.
		return creditInterface.getAmount();
	}


	/**
	 * Sets the credit amount
	 * @param amt  java.lang.String
	 */
	public void setAmount(String amt)
	{
		// The value is passed to the server unchanged, with no numeric parsing or validation.
		creditInterface.setAmount(amt);
	}


	/**
	 * Returns the credit term
	 * @return  java.lang.String
	 */
	public String getTerm()
	{
		return creditInterface.getTerm();
	}


	/**
	 * Sets the credit term
	 * @param term java.lang.String
	 */
	public void setTerm(String term)
	{
		creditInterface.setTerm(term);
	}

	private CREDITInterface creditInterface = null;
	static Class creditInterfaceClass;
	static Class classForName(String className){try{return Class.forName(className);}catch(ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage());}}
}
