/*
 * Declares the remote operations of a contract tree root on top of RMIBaseInterface. Every method
 * throws RemoteException, so callers must handle transport failure. Numeric results and ids are
 * doubles, and collections come back as HListInterface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

public interface _rprxRemoteCONTRACTTREEROOT extends RMIBaseInterface
{
	/**
	 * Also declares Exception, so an implementation may fail construction with any checked
	 * exception.
	 */
	void _RemoteConstructor() throws Exception, RemoteException;
	HListInterface getParent() throws RemoteException;
	HListInterface load(double hierId) throws RemoteException;
	double save() throws RemoteException;
	double delete() throws RemoteException;
	HListInterface duplicate() throws RemoteException;
	/**
	 * Takes no id, unlike load, which needs a hierId.
	 */
	HListInterface loadRoot() throws RemoteException;
	HListInterface getContracts() throws RemoteException;
	HListInterface getContractFolders() throws RemoteException;
	/**
	 * The add and remove methods take an untyped Object and return a double, so the interface
	 * fixes no element type.
	 */
	double addContract(Object value) throws RemoteException;
	double addContractFolder(Object value) throws RemoteException;
	double removeContractFolder(Object value) throws RemoteException;
	double removeContract(Object value) throws RemoteException;
	double loadKeepOpen(double hierId, double keepOpen) throws RemoteException;
	void addParent(Object value) throws RemoteException;
	void removeParent(Object value) throws RemoteException;
	double getID() throws RemoteException;
	double refresh() throws RemoteException;
	double refreshParents() throws RemoteException;
	String getModuser() throws RemoteException;
	void submitLogEntry(String param1, String param2) throws RemoteException;
	double saveValues(double flag) throws RemoteException;
	double saveWithAuditLogFlag(double param1) throws RemoteException;
	double forceSave() throws RemoteException;
	String getDeleteFlag() throws RemoteException;
	String getCreated() throws RemoteException;
	String getModified() throws RemoteException;
	String getDeleted() throws RemoteException;
	String getSasSupplied() throws RemoteException;
	void setSasSupplied(String param1) throws RemoteException;
	double getUpdateCount() throws RemoteException;
	double getMasterId() throws RemoteException;
	void setMasterId(double param1) throws RemoteException;
}
