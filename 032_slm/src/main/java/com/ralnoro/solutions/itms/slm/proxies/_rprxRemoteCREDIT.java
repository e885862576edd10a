/*
 * Declares the remote contract for a credit record: name, term, currency, amount and notes as
 * strings, a list of URLs managed through add, remove and clear, and the same load, save, parent,
 * audit and metadata operations seen on the contract tree root. Every method declares
 * RemoteException.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

public interface _rprxRemoteCREDIT 
	extends RMIBaseInterface
{
	/**
	 * Unlike the other methods, this one also declares plain Exception, so implementations may
	 * fail with any checked exception.
	 */
	public void _RemoteConstructor()
		throws Exception, RemoteException;

	public String getName()
		throws RemoteException;

	public HListInterface getParent()
		throws RemoteException;

	/**
	 * Ids and most status results are doubles on this contract, not integers.
	 */
	public HListInterface load(double id)
		throws RemoteException;

	public void setName(String s)
		throws RemoteException;

	public HListInterface list()
		throws RemoteException;

	public double save()
		throws RemoteException;

	public double delete()
		throws RemoteException;

	public HListInterface duplicate()
		throws RemoteException;

	/**
	 * URL entries are added and removed as untyped Objects and come back as an HListInterface from
	 * getURLs.
	 */
	public double addURL(Object obj)
		throws RemoteException;

	public HListInterface getURLs()
		throws RemoteException;

	public double saveValues(double i)
		throws RemoteException;

	public void setTerm(String s)
		throws RemoteException;

	public String getTerm()
		throws RemoteException;

	public String getCurrency()
		throws RemoteException;

	public void setCurrency(String s)
		throws RemoteException;

	public String getAmount()
		throws RemoteException;

	public void setAmount(String s)
		throws RemoteException;

	public String getNotes()
		throws RemoteException;

	public void setNotes(String s)
		throws RemoteException;

	public void submitLogEntry(String s, String s1)
		throws RemoteException;

	public double removeURL(Object obj)
		throws RemoteException;

	public double clearURLs()
		throws RemoteException;

	/**
	 * The second argument is a keep-open flag passed as a double.
	 */
	public double loadKeepOpen(double id, double keepOpenFlag)
		throws RemoteException;

	public void addParent(Object parent)
		throws RemoteException;

	public void removeParent(Object parent)
		throws RemoteException;

	public double getID()
		throws RemoteException;

	public double refresh()
		throws RemoteException;

	public double refreshParents()
		throws RemoteException;

	public String getModuser()
		throws RemoteException;

	public double saveWithAuditLogFlag(double i)
		throws RemoteException;

	public double forceSave()
		throws RemoteException;

	public String getDeleteFlag()
		throws RemoteException;

	public String getCreated()
		throws RemoteException;

	public String getModified()
		throws RemoteException;

	public String getDeleted()
		throws RemoteException;

	public String getSasSupplied()
		throws RemoteException;

	public void setSasSupplied(String sasSupplied)
		throws RemoteException;

	public double getUpdateCount()
		throws RemoteException;

	public double getMasterId()
		throws RemoteException;

	/**
	 * Master id is the only numeric setter on this contract; the other setters take strings.
	 */
	public void setMasterId(double masterID)
		throws RemoteException;

}
