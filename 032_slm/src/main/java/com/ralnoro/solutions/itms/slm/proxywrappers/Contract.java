/*
 * Wraps a remote contract, a MeasurableNode, around a CONTRACTInterface proxy. Scalar attributes
 * are plain pass-throughs to the proxy. Associations take three shapes: lists of Agreement,
 * Component, Service and Outage wrappers read through getAssociation; single links to Customer,
 * ContractPDB, Provider, Penalty and Credit read as the first element of such a list; and links
 * written through invokeMethod but removed by calling the proxy directly. The last group of
 * methods runs validation, synchronization and ETL on the proxy and turns each operation's log
 * list into one string with a line per entry. Reflection target classes are loaded on first use
 * and cached statically.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.CONTRACTInterface;

import java.util.List;

public class Contract extends MeasurableNode {

	//private fields
	private CONTRACTInterface contractInterface = null;
	
	//
	// Initialize static vars by loading their classes
	//
	private static Class proxyClass = (Contract.contractInterfaceClass == null) ? (Contract.contractInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.CONTRACTInterface")) : Contract.contractInterfaceClass;
	
	//
	// Cached classes used in reflection methods in this class
	//
	static Class contractInterfaceClass;
	static Class agreementClass;
	/**
	 * Shared by every add and set method as the type handed to invokeMethod with the argument's
	 * proxy.
	 */
	static Class objectClass;
	static Class componentClass;
	static Class serviceClass;
	static Class customerClass;
	static Class contractPDBClass;
	static Class providerClass;
	static Class penaltyClass;
	static Class creditClass;
	/**
	 * Each of these stays null until the matching getter first runs, then is reused for every
	 * later call from any instance.
	 */
	static Class outageClass;  
	/**
	  * Convenience constructor for creation.
	  * @param con the connection to the object server
	 */
	public Contract(Connection con) {
		// The base constructor must already have created the proxy, because the cast below is
		// unconditional.
		super(con, proxyClass);
		contractInterface = (CONTRACTInterface)getProxy();
	}
	/**
	  * Convenience constructor for an existing contract
	  * @param con the connection to the object server
	  * @param objID the objectID of the Contract instance.
	 */
	public Contract(Connection con, Double objID) {
		super(con, proxyClass, objID);
		contractInterface = (CONTRACTInterface)getProxy();
	}
	/**
	  * Constructor for subclasses.
	  * @param con the connection to the object server
	  * @param proxyClass the proxy class for this instance
	  * @param objID the objectID of the Contract instance.
	 */
	public Contract(Connection con, Class proxyClass, Double objID) {
		// Subclasses supply their own proxy class, which still has to implement CONTRACTInterface
		// or the cast below throws ClassCastException.
		super(con, proxyClass, objID);
		contractInterface = (CONTRACTInterface)getProxy();
	}

	/**
	 * Attribute accessors from here on forward to the proxy unchanged, so date, flag, price and
	 * status values stay strings and are neither parsed nor validated in this wrapper.
	 */
	public String getReportPath() {
		return(contractInterface.getReportPath());
	}
	
	public void setReportPath(String reportPath) {
		contractInterface.setReportPath(reportPath);
	}
	
	public String getReportUrl() {
		return(contractInterface.getReportUrl());
	}
	
	public void setReportUrl(String reportUrl) {
		contractInterface.setReportUrl(reportUrl);
	}
	
	public String getDetailReportFlag() {
		return(contractInterface.getDetailReportFlag());
	}
	
	public void setDetailReportFlag(String detailReportFlag) {
		contractInterface.setDetailReportFlag(detailReportFlag);
	}
	
	public String getDayReportFlag() {
		return(contractInterface.getDayReportFlag());
	}
	
	public void setDayReportFlag(String dayReportFlag) {
		contractInterface.setDayReportFlag(dayReportFlag);
	}
	
	public String getMonthReportFlag() {
		return(contractInterface.getMonthReportFlag());
	}
	
	public void setMonthReportFlag(String monthReportFlag) {
		contractInterface.setMonthReportFlag(monthReportFlag);
	}
	
	public String getCycle() {
		return(contractInterface.getCycle());
	}
	
	public void setCycle(String cycle) {
		contractInterface.setCycle(cycle);
	}
	
	public String getCurrency() {
		return(contractInterface.getCurrency());
	}
	
	public void setCurrency(String currency) {
		contractInterface.setCurrency(currency);
	}
	
	public Double getAggregationTimePeriod() {
		// A new Double is created on every call, so two calls return equal but distinct objects;
		// compare results with equals, not ==.
		return(new Double(contractInterface.getAggregationTimePeriod()));
	}
	
	public void setAggregationTimePeriod(Double aggregationTimePeriod) {
		contractInterface.setAggregationTimePeriod(aggregationTimePeriod);
	}
	
	public String getPrice() {
		return(contractInterface.getPrice());
	}
	
	public void setPrice(String price) {
		contractInterface.setPrice(price);
	}
	
	public String getTerm() {
		return(contractInterface.getTerm());
	}
	
	public void setTerm(String term) {
		contractInterface.setTerm(term);
	}
	
	public String getStartOfWeek() {
		return(contractInterface.getStartOfWeek());
	}
	
	public void setStartOfWeek(String inStartOfWeek) {
		contractInterface.setStartOfWeek(inStartOfWeek);
	}
	
	public String getCustomerApprovalDate() {
		return(contractInterface.getCustomerApprovalDate());
	}
	
	public void setCustomerApprovalDate(String customerApprovalDate) {
		contractInterface.setCustomerApprovalDate(customerApprovalDate);
	}
	
	public String getProviderApprovalDate() {
		return(contractInterface.getProviderApprovalDate());
	}
	
	public void setProviderApprovalDate(String providerApprovalDate) {
		contractInterface.setProviderApprovalDate(providerApprovalDate);
	}
	
	public String getNextScheduledReviewDate() {
		return(contractInterface.getNextScheduledReviewDate());
	}
	
	public void setNextScheduledReviewDate(String nextScheduledReviewDate) {
		contractInterface.setNextScheduledReviewDate(nextScheduledReviewDate);
	}
	
	public String getStatus() {
		return(contractInterface.getStatus());
	}
	
	public void setStatus(String status) {
		contractInterface.setStatus(status);
	}
	/**
	  * Gets Agreements held by this Contract
	  * @return List of Agreements
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public List getAgreements() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		// Each element is an Agreement wrapper for one associated object, in the order
		// getAssociation returns.
		return(getAssociation("getAgreements", agreementClass = (agreementClass != null) ? agreementClass : (agreementClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Agreement"))));
	}
	/**
	  * Adds an Agreement to this Contract.
	  * @param agreement Agreement to add
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public void addAgreement(Agreement agreement) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		// agreement must be non-null because its proxy is fetched before the call; invokeMethod
		// receives that proxy together with the Object type.
		invokeMethod("addAgreement", agreement.getProxy(), objectClass = (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
	}
	/**
	  * Removes a association with an Agreement.
	  * @param agreement Agreement to remove
	 */
	public void removeAgreement(Agreement agreement) {
		// Calls the proxy directly instead of invokeMethod, so no checked SLM exceptions are
		// declared for removal.
		contractInterface.removeAgreement(agreement.getProxy());
	}
	/**
	  * Gets Components held by this Contract
	  * @return List of Components
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public List getComponents() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		// Same pattern as getAgreements, producing Component wrappers from the remote
		// "getComponents" association.
		return(getAssociation("getComponents", componentClass = (componentClass != null) ? componentClass : (componentClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Component"))));
	}
	/**
	  * Adds a Component to this Contract.
	  * @param component Component to add
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public void addComponent(Component component) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		invokeMethod("addComponent", component.getProxy(), objectClass = (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
	}
	/**
	  * Removes a association with a Component.
	  * @param component Component to remove
	 */
	public void removeComponent(Component component) {
		contractInterface.removeComponent(component.getProxy());
	}
	/**
	  * Gets Services held by this Contract
	  * @return List of Services
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public List getServices() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		// Same pattern again, producing Service wrappers.
		return(getAssociation("getServices", serviceClass = (serviceClass != null) ? serviceClass : (serviceClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Service"))));
	}
	/**
	  * Adds a Service to this Contract.
	  * @param service Service to add
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public void addService(Service service) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		invokeMethod("addService", service.getProxy(), objectClass = (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
	}
	/**
	  * Removes a association with a Service.
	  * @param service Service to remove
	 */
	public void removeService(Service service) {
		contractInterface.removeService(service.getProxy());
	}
	/**
	  * Gets the one and only Customer to which this contract provides services.
	  * @return Customer Customer to which this contract provides services
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public Customer getCustomer() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		// The single customer link is still read as a list through the generic association helper.
		List customers = getAssociation("getCustomer", customerClass = (customerClass != null) ? customerClass : (customerClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Customer")));
		// Only the first element is used; further elements are ignored, and an empty list makes
		// List.get(0) throw IndexOutOfBoundsException.
		return((Customer)customers.get(0));
	}
	/**
	  * Attaches a customer to this contract.
	  * @param c customer to attach
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public void setCustomer(Customer c) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		// c must be non-null since its proxy is fetched first; the link is cleared with
		// removeCustomer rather than by passing null.
		invokeMethod("setCustomer", c.getProxy(), objectClass = (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
	}
	/**
	  * Removes association between this Contract and the Customer to which this Contract provides services.
	 */
	public void removeCustomer() {
		// Takes no argument because the link holds at most one customer.
		contractInterface.removeCustomer();
	}
	/**
	  * Get the PDB child
	  * @return PDB child
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public ContractPDB getPDB() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		// The association name is sent exactly as "getpdb"; the first element is taken the same
		// way as in getCustomer.
		List pdbs = getAssociation("getpdb", contractPDBClass = (contractPDBClass != null) ? contractPDBClass : (contractPDBClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.ContractPDB")));
		return((ContractPDB)pdbs.get(0));
	}
	/**
	  * Attaches a PDB to this contract.
	  * @param c PDB to attach
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public void setPDB(ContractPDB c) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		// Attaches by sending the PDB's proxy through invokeMethod, matching the other single-link
		// setters.
		invokeMethod("setPDB", c.getProxy(), objectClass = (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
	}
	/**
	  * Gets the one and only Provider from which this contract receives services.
	  * @return Provider Provider from which this contract receives services
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public Provider getProvider() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		List providers = getAssociation("getProvider", providerClass = (providerClass != null) ? providerClass : (providerClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Provider")));
		// Same first-element rule as getCustomer: an empty list throws IndexOutOfBoundsException.
		return((Provider)providers.get(0));
	}
	/**
	  * Attaches a provider to this contract.
	  * @param c provider to attach
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public void setProvider(Provider c) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		invokeMethod("setProvider", c.getProxy(), objectClass = (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
	}
	/**
	  * Removes association between this Contract and the Provider to which this Contract receives services.
	 */
	public void removeProvider() {
		contractInterface.removeProvider();
	}
	/**
	  * Get the Penalty child
	  * @return Penalty child
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public Penalty getPenalty() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		List penalties = getAssociation("getPenalty", penaltyClass = (penaltyClass != null) ? penaltyClass : (penaltyClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Penalty")));
		// Same first-element rule, yielding the Penalty wrapper.
		return((Penalty)penalties.get(0));
	}
	/**
	  * Attaches a Penalty to this contract.
	  * @param c Penalty to attach
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public void setPenalty(Penalty c) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		invokeMethod("setPenalty", c.getProxy(), objectClass = (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
	}
	/**
	  * Removes association between this Contract and its Penalty calculation information.
	 */
	public void removePenalty() {
		contractInterface.removePenalty();
	}
	/**
	  * Get the credit child.
	  * @return credit child
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public Credit getCredit() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		List credits = getAssociation("getCredit", creditClass = (creditClass != null) ? creditClass : (creditClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Credit")));
		// Same first-element rule, yielding the Credit wrapper.
		return((Credit)credits.get(0));
	}
	/**
	  * Attaches a Credit to this contract.
	  * @param c Credit to attach
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public void setCredit(Credit c) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		invokeMethod("setCredit", c.getProxy(), objectClass = (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
	}
	/**
	  * Removes association between this Contract and its Credit calculation information.
	 */
	public void removeCredit() {
		contractInterface.removeCredit();
	}

	public List getAllChildOutages() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		// Collects Outage wrappers from the remote "getAllChildOutages" association and returns
		// the whole list.
		return(getAssociation("getAllChildOutages", outageClass = (outageClass != null) ? outageClass : (outageClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Outage"))));
	}
	
	public double validateForETL() {
		// The numeric result is passed through uninterpreted; the matching messages are fetched
		// separately with getValidationLog.
		return(contractInterface.validateForETL());
	}

	public String getValidationLog() {
		// Each entry of the returned list becomes one output line.
		HListInterface lines = contractInterface.getValidationLog();
		StringBuffer sb = new StringBuffer("");
		// Every line, including the last, is followed by the platform line separator, so an empty
		// log yields "" and a log with entries a and b on a system whose separator is a newline
		// yields a, newline, b, newline.
		for (int i = 0; i < lines.count(); i++) {
			sb.append(lines.getString(i));
			sb.append(System.getProperty("line.separator"));
		}
		return (sb.toString());
	}

	public double synchronize() {
		// Delegates to synchronizeContract on the proxy; its messages are read afterwards with
		// getSynchLog.
		return(contractInterface.synchronizeContract());
	}
	
	public String getSynchLog() {
		// Same joining rule as getValidationLog, applied to the synchronize log.
		HListInterface lines = contractInterface.getSynchronizeLog();
		StringBuffer sb = new StringBuffer("");
		for (int i = 0; i < lines.count(); i++) {
			sb.append(lines.getString(i));
			sb.append(System.getProperty("line.separator"));
		}
		return (sb.toString());
	}
	
	
	public double etl() {
		// Returns the proxy's numeric ETL result untouched; getETLLog gives the messages.
		return contractInterface.etl();
	}

	public String getETLLog() {
		// Same joining rule as the other two log getters.
		HListInterface lines = contractInterface.getETLLog();
		StringBuffer sb = new StringBuffer("");
		for (int i = 0; i < lines.count(); i++) {
			sb.append(lines.getString(i));
			sb.append(System.getProperty("line.separator"));
		}
		return (sb.toString());
	}

    public double generateETLJob(String filename) {
        // The filename goes to the proxy unchanged; this wrapper neither checks it nor touches the
        // file system.
        return contractInterface.generateETLJob(filename);
            
    }
    
    public String verifyPDB(String mode) {
        // mode is passed through as given, and the proxy's string is returned directly rather than
        // assembled from a log list.
        return contractInterface.verifyPDB(mode);
    }
    
	/**
	  * @param sClass name of the class to load
	  * @return loaded class
	  * @throws NoClassDefFoundError
	  * <p>This is a utility method used during initialization of static fields.
	 */
	static Class loadClass(String sClass) {
		try {
			// Converts ClassNotFoundException into NoClassDefFoundError so the static proxyClass
			// initializer can call this; a missing interface therefore makes initialization of
			// Contract fail.
			return(Class.forName(sClass));
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		} 
	}

	
}
