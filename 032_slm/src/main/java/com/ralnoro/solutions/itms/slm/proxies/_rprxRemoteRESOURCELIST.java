/*
 * Declares the remote side of a RESOURCELIST component: record lifecycle calls (load, save,
 * delete, duplicate, refresh), six column value, column type and column description pairs, and
 * operations on a collection of SLM resources. Every method declares RemoteException, so a client
 * forwarding to it must handle remote failures, and _RemoteConstructor can also throw any
 * Exception. Keys, flags, counts and status results all travel as double, and collection arguments
 * as plain Object.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

public interface _rprxRemoteRESOURCELIST extends RMIBaseInterface {
	
	/**
	 * The only member declaring Exception besides RemoteException, so a caller must handle any
	 * checked exception from remote construction.
	 */
	public void _RemoteConstructor() 
	throws Exception, RemoteException;
	
	//--------------------------------------------------------------------------------------
	// ---- CUSTOM DEFINED METHODS FOR THIS REMOTE OBJECT USED BY LOCAL COMPONENT CODE ----
	//--------------------------------------------------------------------------------------

	public HListInterface getParent() 
	throws RemoteException;

	/**
	 * Takes the record key as a double and hands back an HListInterface rather than a status
	 * number.
	 */
	public HListInterface load(double recordKey) 
	throws RemoteException;

	public double save() 
	throws RemoteException;

	public double delete() 
	throws RemoteException;

	public HListInterface duplicate() 
	throws RemoteException;

	/**
	 * Both arguments are plain Object; this interface fixes no type for the message list or rc.
	 */
	public double validate(Object messageHList, Object rc) 
	throws RemoteException;

	/**
	 * RecordKey is a double, like the key load takes.
	 */
	public double saveValues(double RecordKey) 
	throws RemoteException;

	public String getColumn1() 
	throws RemoteException;

	public void setColumn1(String column1) 
	throws RemoteException;

	public String getColumn2() 
	throws RemoteException;

	public void setColumn2(String column2) 
	throws RemoteException;

	public String getColumn3() 
	throws RemoteException;

	public void setColumn3(String column3) 
	throws RemoteException;

	public String getColumn4() 
	throws RemoteException;

	public void setColumn4(String column4) 
	throws RemoteException;

	public String getColumn5() 
	throws RemoteException;

	public void setColumn5(String column5) 
	throws RemoteException;

	public String getColumn6() 
	throws RemoteException;

	public void setColumn6(String column6) 
	throws RemoteException;

	/**
	 * Column types come in six get/set pairs that line up by number with the Column1 to Column6
	 * pairs above.
	 */
	public String getColumnType1() 
	throws RemoteException;

	public void setColumnType1(String columnType1) 
	throws RemoteException;

	public String getColumnType2() 
	throws RemoteException;

	public void setColumnType2(String columnType2) 
	throws RemoteException;

	public String getColumnType3() 
	throws RemoteException;

	public void setColumnType3(String columnType3) 
	throws RemoteException;

	public String getColumnType4() 
	throws RemoteException;

	public void setColumnType4(String columnType4) 
	throws RemoteException;

	public String getColumnType5() 
	throws RemoteException;

	public void setColumnType5(String columnType5) 
	throws RemoteException;

	public String getColumnType6() 
	throws RemoteException;

	public void setColumnType6(String columnType6) 
	throws RemoteException;

	/**
	 * Column descriptions follow the same six-pair numbering as values and types.
	 */
	public String getColumnDesc1() 
	throws RemoteException;

	public void setColumnDesc1(String columnDesc1) 
	throws RemoteException;

	public String getColumnDesc2() 
	throws RemoteException;

	public void setColumnDesc2(String columnDesc2) 
	throws RemoteException;

	public String getColumnDesc3() 
	throws RemoteException;

	public void setColumnDesc3(String columnDesc3) 
	throws RemoteException;

	public String getColumnDesc4() 
	throws RemoteException;

	public void setColumnDesc4(String columnDesc4) 
	throws RemoteException;

	public String getColumnDesc5() 
	throws RemoteException;

	public void setColumnDesc5(String columnDesc5) 
	throws RemoteException;

	public String getColumnDesc6() 
	throws RemoteException;

	public void setColumnDesc6(String columnDesc6) 
	throws RemoteException;

	/**
	 * Returns the resource collection as an HListInterface, the same type load and duplicate
	 * return.
	 */
	public HListInterface getSLMResources() 
	throws RemoteException;

	/**
	 * The resource is passed as plain Object and the outcome comes back as a double;
	 * removeSLMResource has the same shape.
	 */
	public double addSLMResource(Object itrgrTerr) 
	throws RemoteException;

	public double removeSLMResource(Object itrgrTerr) 
	throws RemoteException;

	public double clearResources() 
	throws RemoteException;

	/**
	 * Two separate counts are declared, one of resource keys and one of resources, each returned
	 * as a double.
	 */
	public double getResourceKeyCount() 
	throws RemoteException;

	public double getResourceCount() 
	throws RemoteException;

	/**
	 * This group through createResourceWorkSASDataSet returns nothing to the caller except
	 * getSASResourceKeyString, the only one yielding a value.
	 */
	public void createPDBClassVars() 
	throws RemoteException;

	public void createPDBResourceVariables() 
	throws RemoteException;

	public void generateKeepRenameCode() 
	throws RemoteException;

	/**
	 * filter is an untyped Object, like the other collection arguments here.
	 */
	public void buildFilterCode(Object filter) 
	throws RemoteException;

	public void buildSQLResourceKeyCode() 
	throws RemoteException;

	public String getSASResourceKeyString() 
	throws RemoteException;

	/**
	 * sortKey is the only String argument in this generation group.
	 */
	public void generateSortByKeysCode(String sortKey) 
	throws RemoteException;

	public void createResourceWorkSASDataSet() 
	throws RemoteException;

	/**
	 * Same signature as loadKeepOpen on the RESOURCE client, which forwards both doubles.
	 */
	public double loadKeepOpen(double id, double KeepOpenFlag) 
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

	public void submitLogEntry(String area, String data) 
	throws RemoteException;

	/**
	 * auditEntry arrives as a double, not a boolean.
	 */
	public double saveWithAuditLogFlag(double auditEntry) 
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
	 * Takes the same double type that getMasterId returns.
	 */
	public void setMasterId(double masterid) 
	throws RemoteException;

}
