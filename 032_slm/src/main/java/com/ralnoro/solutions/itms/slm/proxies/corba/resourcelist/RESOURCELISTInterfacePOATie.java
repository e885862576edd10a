/*
 * Lets a class that implements RESOURCELISTInterfaceOperations serve remote calls under the POA
 * model without extending a CORBA skeleton. It extends RESOURCELISTInterfacePOA and passes each
 * operation straight to the held delegate, returning its result unchanged. The delegate can be
 * swapped at runtime with _delegate(delegate). A POA given to the constructor overrides the
 * inherited default POA. No state is kept besides these two fields, and no argument or result is
 * checked or converted here.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.resourcelist;

import org.omg.PortableServer.POA;

public class RESOURCELISTInterfacePOATie extends RESOURCELISTInterfacePOA {

    /**
     * Target of every forwarded call; it must be non-null before any operation arrives, since each
     * method uses it without a check.
     */
    private RESOURCELISTInterfaceOperations _delegate = null;
    /**
     * Optional POA; null means _default_POA falls back to the inherited behaviour.
     */
    private POA _poa = null;

    /**
     * Constructor
     *
     * @param delegate        the delegate.
     */
    public RESOURCELISTInterfacePOATie(RESOURCELISTInterfaceOperations delegate) {
        // The POA stays null with this constructor, so _default_POA uses the superclass choice.
        _delegate = delegate;
    }
    
    /**
     * Constructor
     *
     * @param delegate        the delegate.
     * @param poa        the POA under which this servant is activated.
     */
    public RESOURCELISTInterfacePOATie(RESOURCELISTInterfaceOperations delegate, POA poa) {
        _delegate = delegate;
        _poa = poa;
    }
    
    // Get the delegate for this tie
    public RESOURCELISTInterfaceOperations _delegate() {
        return _delegate;
    }
    
    // Set the delegate for this tie
    public void _delegate(RESOURCELISTInterfaceOperations delegate) {
        // A new delegate takes effect for the next forwarded call; a call already running keeps
        // the instance it read. Passing null makes later operations throw NullPointerException.
        _delegate = delegate;
    }

    public POA _default_POA() {
        // Implicit activation, such as through _this(), uses whatever POA this method returns, so
        // the constructor's POA wins when one was given.
        if (_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    }
	/**
	 * Each method from here on calls the delegate method of the same name with its arguments in
	 * the same order and returns the delegate's result; exceptions the delegate throws leave this
	 * method unchanged.
	 */
	public double saveValues(double inDS) {
		return _delegate.saveValues(inDS);
	} // saveValues
	/**
	 * The six Column, six ColumnType and six ColumnDesc getter and setter pairs map one to one
	 * onto the delegate's methods of the same name and number, so Column3 here only ever reaches
	 * getColumn3 or setColumn3 there.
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
	 * The byte arrays from getSLMResources, duplicate, load and getParent are returned as the same
	 * reference the delegate gives; this class makes no copy.
	 */
	public byte[] getSLMResources() {
		return _delegate.getSLMResources();
	} // getSLMResources
	/**
	 * Untyped CORBA object arguments to addSLMResource, removeSLMResource, buildFilterCode,
	 * validate, addParent and removeParent are handed on without narrowing, so any type check
	 * happens in the delegate.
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
	public void generateSortByKeysCode(String inGroupByField) {
		_delegate.generateSortByKeysCode(inGroupByField);
	} // generateSortByKeysCode
	public void createResourceWorkSASDataSet() {
		_delegate.createResourceWorkSASDataSet();
	} // createResourceWorkSASDataSet
	/**
	 * Argument order is kept: the first reference goes to inModifier and the second to inLog.
	 */
	public double validate(org.omg.CORBA.Object inModifier, org.omg.CORBA.Object inLog) {
		return _delegate.validate(inModifier,inLog);
	} // validate
	public byte[] load(double inID) {
		return _delegate.load(inID);
	} // load
	/**
	 * inID stays first and inWhichDS second; both are doubles, so a caller that swaps them still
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
	 * The action code and description pass in that order; both are Strings, so a swapped call
	 * would still compile.
	 */
	public void submitLogEntry(String inActionCode, String inDescription) {
		_delegate.submitLogEntry(inActionCode,inDescription);
	} // submitLogEntry
	/**
	 * saveWithAuditLogFlag, save and forceSave are forwarded as separate calls; how they differ is
	 * decided in the delegate.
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
	 * The master ID crosses as a double in both directions, with no conversion here.
	 */
	public double getMasterId() {
		return _delegate.getMasterId();
	}
	public void setMasterId(double inMasterId) {
		_delegate.setMasterId(inMasterId);
	}
}
