package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.proxies.PENALTYInterface;

/**
 * This is the abstraction for a penalty when an SLA violation occurs.
 */
public class Penalty extends NamedObject {

	private PENALTYInterface penaltyInterface = null;
	/**
	 * Assigned before the static field declared below it is initialized. That field has no
	 * initializer, so the value assigned here persists.
	 */
	private static Class proxyClass =
	(Penalty.penaltyInterfaceClass == null ? (Penalty.penaltyInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.PENALTYInterface")) : Penalty.penaltyInterfaceClass);

	static Class penaltyInterfaceClass;

	/**
	 * Creates a wrapper with no object ID, for a penalty that has not yet been saved.
	 */
	public Penalty(Connection con) {
		super(con, proxyClass);
		penaltyInterface = (PENALTYInterface)getProxy();
	}

	/**
	 * Wraps the existing penalty whose ID is objID.
	 */
	public Penalty(Connection con, Double objID) {
		super(con, proxyClass, objID);
		penaltyInterface = (PENALTYInterface)getProxy();
	}

/**
 * Used to return the currency type applicable for this penalty value.
 */
	public String getCurrency() {
		return penaltyInterface.getCurrency();
	}

/**
 * Used to set the currency type applicable for this penalty value.
 */
	public void setCurrency(String currency) {
		penaltyInterface.setCurrency(currency);
	}

/**
 * Used to return the penalty amount.
 */
	public String getAmount() {
		// The amount is returned unparsed as a String, so any numeric handling is left to the
		// caller.
		return penaltyInterface.getAmount();
	}

/**
 * Used to set the penalty amount.
 */
	public void setAmount(String amount) {
		penaltyInterface.setAmount(amount);
	}

/**
 * Used to return the penalty term.
 */
	public String getTerm() {
		return penaltyInterface.getTerm();
	}

/**
 * Used to set the penalty term.
 */
	public void setTerm(String term) {
		penaltyInterface.setTerm(term);
	}

	// Loads a class by name, reporting a missing class as NoClassDefFoundError.
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
    }

}
