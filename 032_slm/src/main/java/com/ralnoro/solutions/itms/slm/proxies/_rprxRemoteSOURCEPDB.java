/*
 * Declares the operations a client can call over Java RMI on a remote SOURCEPDB proxy, and extends
 * RMIBaseInterface so the type can serve as a remote interface. Every method declares the checked
 * java.rmi.RemoteException, so each call site must catch or propagate it, and _RemoteConstructor
 * also declares Exception. Numeric parameters and results are doubles, including identifiers and
 * flags such as sourcepdb_id and isForcedSave, and collections come back as HListInterface. Any
 * signature change here must be matched by every implementing class, and both client and server
 * must be rebuilt against it.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

/**
 * RMI remote interface of the SOURCEPDB proxy.
 */
public interface _rprxRemoteSOURCEPDB extends RMIBaseInterface {

	/*
	 * *********************************************** 
	 * * _RemoteConstructor 
	 * ***********************************************
	 */
	void _RemoteConstructor() throws RemoteException, Exception;

	/*
	 * *********************************************** * getName
	 * ***********************************************
	 */
	String getName() throws RemoteException;

	/*
	 * *********************************************** * getParent
	 * ***********************************************
	 */
	HListInterface getParent() throws RemoteException;

	/*
	 * *********************************************** * load
	 * ***********************************************
	 */
	HListInterface load(double sourcepdb_id) throws RemoteException;

	/*
	 * *********************************************** * setName
	 * ***********************************************
	 */
	void setName(String name) throws RemoteException;

	/*
	 * *********************************************** * list
	 * ***********************************************
	 */
	HListInterface list() throws RemoteException;

	/*
	 * *********************************************** * save
	 * ***********************************************
	 */
	double save() throws RemoteException;

	/*
	 * *********************************************** * delete
	 * ***********************************************
	 */
	double delete() throws RemoteException;

	/*
	 * *********************************************** * getPath
	 * ***********************************************
	 */
	String getPath() throws RemoteException;

	/*
	 * *********************************************** * duplicate
	 * ***********************************************
	 */
	HListInterface duplicate() throws RemoteException;

	/*
	 * *********************************************** * addURL
	 * ***********************************************
	 */
	double addURL(Object StorRemoteURLRef) throws RemoteException;

	/*
	 * *********************************************** * getURLs
	 * ***********************************************
	 */
	HListInterface getURLs() throws RemoteException;

	/*
	 * *********************************************** * validate
	 * ***********************************************
	 */
	double validate(Object validateCutOff) throws RemoteException;

	/*
	 * *********************************************** 
	 * * isPDBCorrectVersion 
	 * ***********************************************
	 */
	double isPDBCorrectVersion() throws RemoteException;

	/*
	 * *********************************************** * saveValues
	 * ***********************************************
	 */
	double saveValues(double isForcedSave) throws RemoteException;

	/*
	 * *********************************************** * setPath
	 * ***********************************************
	 */
	void setPath(String path) throws RemoteException;

	/*
	 * *********************************************** * setConnection
	 * ***********************************************
	 */
	double setConnection(Object StorRemoteConnectionRef) throws RemoteException;

	/*
	 * *********************************************** * getConnection
	 * ***********************************************
	 */
	HListInterface getConnection() throws RemoteException;

	/*
	 * *********************************************** 
	 * * removeConnection
	 * ***********************************************
	 */
	double removeConnection() throws RemoteException;

	/*
	 * *********************************************** * getConnectionObject
	 * ***********************************************
	 */
	Object getConnectionObject() throws RemoteException;

	/**
	 * Returns a double rather than a boolean, so any result has to be read from the number; the
	 * assign and deassign methods below follow the same pattern.
	 */
	public double assign(String libref) throws java.rmi.RemoteException;

	public double deassign(String libref) throws java.rmi.RemoteException;

	public double assignDictlib() throws java.rmi.RemoteException;

	public double deassignDictlib() throws java.rmi.RemoteException;

	public double assignDetail() throws java.rmi.RemoteException;

	public double deassignDetail() throws java.rmi.RemoteException;

	public double assignAll() throws java.rmi.RemoteException;

	public double deassignAll() throws java.rmi.RemoteException;

	public HListInterface getTables() throws java.rmi.RemoteException;

	/**
	 * Arguments go in (lib, dsn) order, the same order getWeightColumns and getColumns use.
	 */
	public HListInterface getClassValues(String lib, String dsn) throws java.rmi.RemoteException;

	/**
	 * All four parameters are Strings, so the compiler cannot catch arguments passed in the wrong
	 * order; keep lib, dsn, type, colName as declared.
	 */
	public HListInterface getColumns(String lib, String dsn, String type, String colName)
			throws java.rmi.RemoteException;

	public HListInterface getMeasureColumns(String dsn) throws java.rmi.RemoteException;

	public HListInterface getWeightColumns(String lib, String dsn) throws java.rmi.RemoteException;

	public HListInterface getAllResourceColumns(String resource) throws java.rmi.RemoteException;

	public HListInterface getClassResourceColumns(String resource) throws java.rmi.RemoteException;

	/**
	 * Answers with a double, not a boolean, so callers compare the returned number themselves.
	 */
	public double isFormulaVariable(String dsn, String columnName) throws java.rmi.RemoteException;

	/*
	 * *********************************************** * getNotes
	 * ***********************************************
	 */
	String getNotes() throws RemoteException;

	/*
	 * *********************************************** * setNotes
	 * ***********************************************
	 */
	void setNotes(String notes) throws RemoteException;

	/**
	 * Logs a message with the server's logging system. Depending upon the type
	 * parameter, the message is treated as an informational entry, a warning
	 * or an error.
	 * 
	 * @param message
	 *            the message to log
	 * @param type
	 *            the kind of log entry
	 */
	void submitLogEntry(String message, String type) throws java.rmi.RemoteException;

	/**
	 * RMI marshals the Object parameter, so at runtime it must be serializable or an exported
	 * remote object; otherwise the call fails with a RemoteException subclass. The same holds for
	 * addURL, setConnection, addParent and removeParent.
	 */
	double removeURL(Object obj) throws java.rmi.RemoteException;

	double clearURLs() throws java.rmi.RemoteException;

	/**
	 * Both arguments are doubles, so a call that swaps sourcepdbId and keepOpen still compiles.
	 */
	double loadKeepOpen(double sourcepdbId, double keepOpen) throws java.rmi.RemoteException;

	void addParent(Object obj) throws java.rmi.RemoteException;

	void removeParent(Object obj) throws java.rmi.RemoteException;

	/**
	 * Identifiers travel as doubles, which hold every integer exactly only up to 2^53; for
	 * example, 9007199254740993 would arrive as 9007199254740992. getMasterId and setMasterId
	 * share this limit.
	 */
	double getID() throws java.rmi.RemoteException;

	double refresh() throws java.rmi.RemoteException;

	double refreshParents() throws java.rmi.RemoteException;

	String getModuser() throws java.rmi.RemoteException;

	/**
	 * The audit flag is a double, not a boolean, like isForcedSave in saveValues.
	 */
	double saveWithAuditLogFlag(double auditLogFlag) throws java.rmi.RemoteException;

	double forceSave() throws java.rmi.RemoteException;

	String getDeleteFlag() throws java.rmi.RemoteException;

	/**
	 * Comes back as a String, not a date type, so any parsing or comparison is left to the caller;
	 * getModified and getDeleted do the same.
	 */
	String getCreated() throws java.rmi.RemoteException;

	/**
	 * Takes no argument, so the value it sets is chosen by the server-side implementation, not by
	 * the client.
	 */
	void setCreatedToNow() throws java.rmi.RemoteException;

	String getModified() throws java.rmi.RemoteException;

	String getDeleted() throws java.rmi.RemoteException;

	String getSasSupplied() throws java.rmi.RemoteException;

	void setSasSupplied(String sasSupplied) throws java.rmi.RemoteException;

	/**
	 * Returned as a double, so the precision limit described at getID applies here too.
	 */
	double getUpdateCount() throws java.rmi.RemoteException;

	double getMasterId() throws java.rmi.RemoteException;

	/**
	 * A masterId above 2^53 may already be rounded in the double the caller passes, as described
	 * at getID.
	 */
	void setMasterId(double masterId) throws java.rmi.RemoteException;

}
