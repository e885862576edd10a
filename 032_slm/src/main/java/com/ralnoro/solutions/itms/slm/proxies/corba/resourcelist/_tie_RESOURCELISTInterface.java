/*
 * Wraps a RESOURCELISTInterfaceOperations implementation in the ImplBase model. Because it extends
 * _RESOURCELISTInterfaceImplBase, the wrapper is itself the CORBA servant, and each operation
 * forwards to the delegate given at construction. Unlike RESOURCELISTInterfacePOATie, it has no
 * POA field and no way to replace the delegate, so the wrapped instance stays fixed for the life
 * of this object. Arguments and results pass through unchanged in both directions.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.resourcelist;

public class _tie_RESOURCELISTInterface extends _RESOURCELISTInterfaceImplBase
{
  /**
   * Set once in the constructor; no setter exists, so it stays fixed after construction, although
   * the field is not final.
   */
  private RESOURCELISTInterfaceOperations _delegate = null;
  /**
   * A null argument is accepted here but makes every later operation throw NullPointerException.
   */
  public _tie_RESOURCELISTInterface(RESOURCELISTInterfaceOperations obj)
  {
    this._delegate = obj;
  } // ctor 
	/**
	 * Each method below calls the delegate method of the same name with its arguments in the same
	 * order and returns the result as is; exceptions from the delegate leave this method
	 * unchanged.
	 */
	public double saveValues(double inDS) {
		return _delegate.saveValues(inDS);
	} // saveValues
	/**
	 * Column, ColumnType and ColumnDesc each have numbered slots 1 to 6, and slot n here only ever
	 * reaches the delegate's slot n.
	 */
	public String getColumn1() {
		return _delegate.getColumn1();
	} // getColumn1
	public void setColumn1(String inColumn1) {
		_delegate.setColumn1(inColumn1);
	} // setColumn1
	public String getColumn2() {
		return _delegate.getColumn2();
	} // getColumn2
	public void setColumn2(String inColumn2) {
		_delegate.setColumn2(inColumn2);
	} // setColumn2
	public String getColumn3() {
		return _delegate.getColumn3();
	} // getColumn3
	public void setColumn3(String inColumn3) {
		_delegate.setColumn3(inColumn3);
	} // setColumn3
	public String getColumn4() {
		return _delegate.getColumn4();
	} // getColumn4
	public void setColumn4(String inColumn4) {
		_delegate.setColumn4(inColumn4);
	} // setColumn4
	public String getColumn5() {
		return _delegate.getColumn5();
	} // getColumn5
	public void setColumn5(String inColumn5) {
		_delegate.setColumn5(inColumn5);
	} // setColumn5
	public String getColumn6() {
		return _delegate.getColumn6();
	} // getColumn6
	public void setColumn6(String inColumn6) {
		_delegate.setColumn6(inColumn6);
	} // setColumn6
	public String getColumnType1() {
		return _delegate.getColumnType1();
	} // getColumnType1
	public void setColumnType1(String inColumnType1) {
		_delegate.setColumnType1(inColumnType1);
	} // setColumnType1
	public String getColumnType2() {
		return _delegate.getColumnType2();
	} // getColumnType2
	public void setColumnType2(String inColumnType2) {
		_delegate.setColumnType2(inColumnType2);
	} // setColumnType2
	public String getColumnType3() {
		return _delegate.getColumnType3();
	} // getColumnType3
	public void setColumnType3(String inColumnType3) {
		_delegate.setColumnType3(inColumnType3);
	} // setColumnType3
	public String getColumnType4() {
		return _delegate.getColumnType4();
	} // getColumnType4
	public void setColumnType4(String inColumnType4) {
		_delegate.setColumnType4(inColumnType4);
	} // setColumnType4
	public String getColumnType5() {
		return _delegate.getColumnType5();
	} // getColumnType5
	public void setColumnType5(String inColumnType5) {
		_delegate.setColumnType5(inColumnType5);
	} // setColumnType5
	public String getColumnType6() {
		return _delegate.getColumnType6();
	} // getColumnType6
	public void setColumnType6(String inColumnType6) {
		_delegate.setColumnType6(inColumnType6);
	} // setColumnType6
	public String getColumnDesc1() {
		return _delegate.getColumnDesc1();
	} // getColumnDesc1
	public void setColumnDesc1(String inColumnDesc1) {
		_delegate.setColumnDesc1(inColumnDesc1);
	} // setColumnDesc1
	public String getColumnDesc2() {
		return _delegate.getColumnDesc2();
	} // getColumnDesc2
	public void setColumnDesc2(String inColumnDesc2) {
		_delegate.setColumnDesc2(inColumnDesc2);
	} // setColumnDesc2
	public String getColumnDesc3() {
		return _delegate.getColumnDesc3();
	} // getColumnDesc3
	public void setColumnDesc3(String inColumnDesc3) {
		_delegate.setColumnDesc3(inColumnDesc3);
	} // setColumnDesc3
	public String getColumnDesc4() {
		return _delegate.getColumnDesc4();
	} // getColumnDesc4
	public void setColumnDesc4(String inColumnDesc4) {
		_delegate.setColumnDesc4(inColumnDesc4);
	} // setColumnDesc4
	public String getColumnDesc5() {
		return _delegate.getColumnDesc5();
	} // getColumnDesc5
	public void setColumnDesc5(String inColumnDesc5) {
		_delegate.setColumnDesc5(inColumnDesc5);
	} // setColumnDesc5
	public String getColumnDesc6() {
		return _delegate.getColumnDesc6();
	} // getColumnDesc6
	public void setColumnDesc6(String inColumnDesc6) {
		_delegate.setColumnDesc6(inColumnDesc6);
	} // setColumnDesc6
	/**
	 * The arrays returned by getSLMResources, duplicate, load and getParent are passed back
	 * without a copy being made in this class.
	 */
	public byte[] getSLMResources() {
		return _delegate.getSLMResources();
	} // getSLMResources
	/**
	 * Untyped object arguments are forwarded without narrowing, so the delegate receives exactly
	 * the reference the caller passed.
	 */
	public double addSLMResource(org.omg.CORBA.Object inResource) {
		return _delegate.addSLMResource(inResource);
	} // addSLMResource
	public double removeSLMResource(org.omg.CORBA.Object inResource) {
		return _delegate.removeSLMResource(inResource);
	} // removeSLMResource
	public double clearResources() {
		return _delegate.clearResources();
	} // clearResources
	/**
	 * getResourceKeyCount and getResourceCount are separate delegate calls returning doubles; this
	 * class does not relate one to the other.
	 */
	public double getResourceKeyCount() {
		return _delegate.getResourceKeyCount();
	} // getResourceKeyCount
	public double getResourceCount() {
		return _delegate.getResourceCount();
	} // getResourceCount
	public byte[] duplicate() {
		return _delegate.duplicate();
	} // duplicate
	public double delete() {
		return _delegate.delete();
	} // delete
	/**
	 * The void steps from createPDBClassVars to createResourceWorkSASDataSet return nothing here,
	 * so any calling order they need among themselves is left to the delegate and its callers.
	 */
	public void createPDBClassVars() {
		_delegate.createPDBClassVars();
	} // createPDBClassVars
	public void createPDBResourceVariables() {
		_delegate.createPDBResourceVariables();
	} // createPDBResourceVariables
	public void generateKeepRenameCode() {
		_delegate.generateKeepRenameCode();
	} // generateKeepRenameCode
	public void buildFilterCode(org.omg.CORBA.Object inResource) {
		_delegate.buildFilterCode(inResource);
	} // buildFilterCode
	public void buildSQLResourceKeyCode() {
		_delegate.buildSQLResourceKeyCode();
	} // buildSQLResourceKeyCode
	public String getSASResourceKeyString() {
		return _delegate.getSASResourceKeyString();
	} // getSASResourceKeyString
	/**
	 * inGroupByField is forwarded as is; RESOURCELISTInterface names the same String parameter
	 * inDataSet.
	 */
	public void generateSortByKeysCode(String inGroupByField) {
		_delegate.generateSortByKeysCode(inGroupByField);
	} // generateSortByKeysCode
	public void createResourceWorkSASDataSet() {
		_delegate.createResourceWorkSASDataSet();
	} // createResourceWorkSASDataSet
	/**
	 * Argument order is kept: the first reference becomes inModifier and the second inLog.
	 */
	public double validate(org.omg.CORBA.Object inModifier, org.omg.CORBA.Object inLog) {
		return _delegate.validate(inModifier,inLog);
	} // validate
	public byte[] load(double inID) {
		return _delegate.load(inID);
	} // load
	/**
	 * Both doubles keep their order; since they share a type, a caller that swaps them still
	 * compiles.
	 */
	public double loadKeepOpen(double inID, double inWhichDS) {
		return _delegate.loadKeepOpen(inID,inWhichDS);
	} // loadKeepOpen
	public byte[] getParent() {
		return _delegate.getParent();
	} // getParent
	public void addParent(org.omg.CORBA.Object inNew) {
		_delegate.addParent(inNew);
	} // addParent
	public void removeParent(org.omg.CORBA.Object inOld) {
		_delegate.removeParent(inOld);
	} // removeParent
	public double getID() {
		return _delegate.getID();
	} // getID
	public double refresh() {
		return _delegate.refresh();
	} // refresh
	public double refreshParents() {
		return _delegate.refreshParents();
	} // refreshParents
	public String getModuser() {
		return _delegate.getModuser();
	} // getModuser
	/**
	 * The action code goes first and the description second, both forwarded as given.
	 */
	public void submitLogEntry(String inActionCode, String inDescription) {
		_delegate.submitLogEntry(inActionCode,inDescription);
	} // submitLogEntry
	/**
	 * saveWithAuditLogFlag, save and forceSave are three distinct delegate calls; none of them
	 * calls another here.
	 */
	public double saveWithAuditLogFlag(double auditLogFlag) {
		return _delegate.saveWithAuditLogFlag(auditLogFlag);
	} // saveWithAuditLogFlag
	public double save() {
		return _delegate.save();
	} // save
	public double forceSave() {
		return _delegate.forceSave();
	} // forceSave
	/**
	 * The delete flag and the created, modified and deleted values can only be read through this
	 * class, as no setters exist for them.
	 */
	public String getDeleteFlag() {
		return _delegate.getDeleteFlag();
	} // getDeleteFlag
	public String getCreated() {
		return _delegate.getCreated();
	} // getCreated
	public String getModified() {
		return _delegate.getModified();
	} // getModified
	public String getDeleted() {
		return _delegate.getDeleted();
	} // getDeleted
	public String getSasSupplied() {
		return _delegate.getSasSupplied();
	} // getSasSupplied
	public void setSasSupplied(String inSasSupplied) {
		_delegate.setSasSupplied(inSasSupplied);
	} // setSasSupplied
	public double getUpdateCount() {
		return _delegate.getUpdateCount();
	} // getUpdateCount
	 
	/**
	 * The master ID is both read and set as a double, with no conversion in between.
	 */
	public double getMasterId() {
		return _delegate.getMasterId();
	}
	public void setMasterId(double inMasterId) {
		_delegate.setMasterId(inMasterId);
	}
} // _tie_RESOURCELISTInterface
