package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

// This interface declares remote methods for ROOT.

public interface _rprxRemoteROOT extends RMIBaseInterface
{
	/** Remote constructor implementation.  See delegate for details */
	public void _RemoteConstructor()
	throws Exception, RemoteException
	;
	/**
 		* Get – Gets the value of the PARENT column
	 	*
 		* @return HListInterface
 		*					An HList of DTO objects in an exception or warning condition. If non-null, use this to
 		*					notify the user of the exception or warning condition and then discard the value
 		* @param 	
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public HListInterface getParent()
		throws RemoteException
		;
	/**
 		* Load – Loads a root or list control with data associated with the primary key id specified
 		*	
	 	*
 		* @return HListInterface
 		*					An HList of DTO objects in an exception or warning condition. If non-null, use this to
 		*					notify the user of the exception or warning condition and then discard the value
 		* @param 	the primary key of the object to load
	 	*			id
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public HListInterface load(
		 double id)
		throws RemoteException
		;
	/**
 		* Save – Commits changes to the DB for this object and its children
 		*	
	 	*
 		* @return double
 		*					the primary key of the newly created object
 		* @param 	
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public double save()
		throws RemoteException
		;
	/**
 		* Delete – either logical or physically deletes this object and its children depending on the
 		*	 	The “cascading delete” property set in COM Explorer.
 		*	
	 	*
 		* @return double
 		*					the primary key of the deleted object
 		* @param 	
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public double delete()
		throws RemoteException
		;
	/**
 		* Duplicate – creates a copy of this object with the exception of its primary key. A new record
 		*	 	is added to the DB.
 		*	
	 	*
 		* @return HListInterface
 		*					An HList of DTO objects in an exception or warning condition. If non-null, use this to
 		*					notify the user of the exception or warning condition and then discard the value
 		* @param 	
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public HListInterface duplicate()
		throws RemoteException
		;
	/**
 		* Load Keep Open – Loads a root or list control with data associated with the primary key id specified,
 		*	 	overriding the Keep Open Attribute
 		*	
	 	*
 		* @return double
 		*					the primary key of the root
 		* @param 	the primary key of the object to load
	 	*			id
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public double loadKeepOpen(
		 double id,
		 double keepOpen)
		throws RemoteException
		;
	/**
 		* Add Parent – Adds a parent to the object. (Never called explicitly by Dispensable
 		*	 	Objects…used by CTM Explorer for many-to-many relationships)
 		*	
	 	*
 		* @return void
 		* @param 	the parent to be added
	 	*			parent
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public void addParent(
		 Object parent)
		throws RemoteException
		;
	/**
 		* Remove Parent – Removes a parent from the object. (Never called explicitly by Dispensable
 		*	 	Objects…used by CTM Explorer for many-to-many relationships)
 		*	
	 	*
 		* @return void
 		* @param 	the parent to be removed
	 	*			parent
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public void removeParent(
		 Object parent)
		throws RemoteException
		;
	/**
 		* Get ID – Gets the value of the ID attribute of the object
 		*	
	 	*
 		* @return double
 		*					the value of the ID attribute
 		* @param 	
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public double getID()
		throws RemoteException
		;
	/**
 		* Refresh – Reloads data from the DB without destroying the object
 		*	
	 	*
 		* @return double
 		*					the primary key of the refreshed object
 		* @param 	
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public double refresh()
		throws RemoteException
		;
	/**
 		* Refresh Parents–Reloads each parent from the database without destroying the object.
 		*	
	 	*
 		* @return double
 		* @param 	
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public double refreshParents()
		throws RemoteException
		;
	/**
 		* Get MODUSER – Gets the value of the MODUSER column
 		*	
	 	*
 		* @return String
 		*					the user running it
 		* @param 	
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public String getModuser()
		throws RemoteException
		;
	/**
 		* Submit Log Entry - Allows the user to submit an entry into the audit log
 		*	
	 	*
 		* @return void
 		* @param 	1-Character reason code. These are defined in Save Logging Options in COM
 		*	Explorer
 		*		entryType
	 	*		1 text of this log entry. The logged text may automatically be appended with the values of certain
 		*	attributes (see auditLogFlag below)
 		*		entryText
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public void submitLogEntry(
		 String entryType,
		 String entryText)
		throws RemoteException
		;
	/**
 		* Save Values – Commits changes to the DB for this object with values passed in by a transfer object
 		*	
	 	*
 		* @return double
 		*					the primary key of the newly created object
 		* @param 	a data transfer object containing attribute values to be assigned to the object
	 	*			valuesObject
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public double saveValues(
		 double valuesObject)
		throws RemoteException
		;
	/**
 		* Save With Audit Log Flag – Commits changes to the DB for this object and its children
 		*	 	adds a “Data Changes” audit entry to the audit log detailing any data changes made to the object.
 		*	 	Only applies to high risk (type H) entities
 		*	
	 	*
 		* @return double
 		*					the primary key of the newly created object
 		* @param 	passing 1 creates the “Data Changes” output. Passing 0 bypasses the output
	 	*			auditLogFlag
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public double saveWithAuditLogFlag(
		 double auditLogFlag)
		throws RemoteException
		;
	/**
 		* Force Save – Forces a save even if no modifications have been detected. This is useful when the
 		*	 	developer needs to save data attached to the object.
 		*	
	 	*
 		* @return double
 		*					the primary key of the newly created object
 		* @param 	
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public double forceSave()
		throws RemoteException
		;
	/**
 		* Get DELETE_FLAG – Gets the value of the DELETE_FLAG column
 		*	
	 	*
 		* @return String
 		* 
 		* @param 	
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public String getDeleteFlag()
		throws RemoteException
		;
	/**
 		* Get CREATED – Gets the value of the CREATED column
 		*	
	 	*
 		* @return String
 		* @param 	
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public String getCreated()
		throws RemoteException
		;
	/**
 		* Get MODIFIED– Gets the value of the MODIFIED column
 		*	
	 	*
 		* @return String
 		* 
 		* @param 	
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public String getModified()
		throws RemoteException
		;
	/**
 		* Get DELETED– Gets the value of the DELETED column
 		*	
	 	*
 		* @return String
 		* @param 	
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public String getDeleted()
		throws RemoteException
		;
	/**
 		* Get SAS_SUPPLIED– Gets the value of the SAS SUPPLIED column
 		*	
	 	*
 		* @return String
 		* @param 	
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public String getSasSupplied()
		throws RemoteException
		;
	/**
 		* Set SAS_SUPPLIED – Sets the SAS Supplied indicator
 		*	
	 	*
 		* @return void
 		* @param 	New string representing the value of the SAS Supplied indicator
	 	*			sasSupplied
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public void setSasSupplied(
		 String sasSupplied)
		throws RemoteException
		;
	/**
 		* Get UPDATE_COUNT – Gets the value of the UPDATE_COUNT column
 		*	
	 	*
 		* @return double
 		* @param 	
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public double getUpdateCount()
		throws RemoteException
		;
	/**
 		* Get MASTER_ID– Gets the value of the SITEM column
 		*	
	 	*
 		* @return double
 		* @param 	
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public double getMasterId()
		throws RemoteException
		;
	/**
 		* Set MASTER_ID– Sets a value in the SITEM column
 		*	
	 	*
 		* @return void
 		* @param 	New double representing the value of the SITEM column
	 	*			masterId
 		* 
 		* @exception 	RemoteException
 		*				When a comm level error occurs
 		*/
	public void setMasterId(
		 double masterId)
		throws RemoteException
		;
};
