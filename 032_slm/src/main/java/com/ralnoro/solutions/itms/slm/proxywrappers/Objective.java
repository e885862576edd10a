/*
 * Objective is a client-side wrapper around a remote OBJECTIVE object, built on the ProxyWrapper
 * base and a Connection. Plain attributes pass straight through a typed OBJECTIVEInterface proxy.
 * The code, source PDB and range set links instead go through the inherited getAssociation and
 * invokeMethod calls, which name the remote method as a string. The Class objects those calls need
 * are loaded by name on first use and cached in static fields. Both constructors must finish
 * before any accessor is called, because the typed proxy is only assigned there.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.OBJECTIVEInterface;

import java.util.List;

public class Objective extends ProxyWrapper {

	/**
	 * Stays null until a constructor casts the superclass proxy into it; every plain getter and
	 * setter dereferences it.
	 */
	private OBJECTIVEInterface objectiveInterface = null;
	private static Class proxyClass =
	(Objective.objectiveInterfaceClass == null ? (Objective.objectiveInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.OBJECTIVEInterface")) : Objective.objectiveInterfaceClass);

	/**
	 * The four fields after this one start null and are filled the first time an association
	 * method needs them, then reused.
	 */
	static Class objectiveInterfaceClass;
	static Class codeClass;
	static Class objectClass;
	static Class sourcePdbClass;
	static Class rangeSetClass;

	/**
	 * The cast throws ClassCastException if the superclass proxy does not implement
	 * OBJECTIVEInterface.
	 */
	public Objective(Connection con) {
		super(con, proxyClass);
		objectiveInterface = (OBJECTIVEInterface)getProxy();
	}

	/**
	 * Same as the one-argument constructor, but objID is handed to the superclass along with the
	 * connection and proxy class.
	 */
	public Objective(Connection con, Double objID) {
		super(con, proxyClass, objID);
		objectiveInterface = (OBJECTIVEInterface)getProxy();
	}

	public String getPeriod() {
		return objectiveInterface.getPeriod();
	}

	public void setPeriod(String period) {
		objectiveInterface.setPeriod( period );
	}

	public void setReportStatistic (String reportStatistic) {
		objectiveInterface.setReportStatistic( reportStatistic );
	}

	public String getReportStatistic () {
		return objectiveInterface.getReportStatistic();
	}

	public void setProcessingStatus( String processingStatus ) {
		objectiveInterface.setProcessingStatus( processingStatus );
	}

	public String getProcessingStatus() {
		return objectiveInterface.getProcessingStatus();
	}

	public void setTargetEnabledFlag( String targetEnabledFlag ) {
		objectiveInterface.setTargetEnabledFlag( targetEnabledFlag );
	}

	public String getTargetEnabledFlag() {
		return objectiveInterface.getTargetEnabledFlag();
	}

    public String getRangeSetFlag() {
        return objectiveInterface.getRangeSetFlag();
    }

    public void setRangeSetFlag(String rangeSetFlag) {
        objectiveInterface.setRangeSetFlag( rangeSetFlag );
    }

	public String getOperator() {
		return objectiveInterface.getOperator();
	}

	public void setOperator(String op) {
		objectiveInterface.setOperator( op );
	}

	public String getObjectiveType() {
		return objectiveInterface.getObjectiveType();
	}

	public void setObjectiveType(String type) {
		objectiveInterface.setObjectiveType(type);
	}

	public Double getDataSourceInterval() {
		// Copies the proxy's value into a new Double, so callers get a distinct Double object on
		// each call.
		return new Double( objectiveInterface.getDataSourceInterval() );
	}

	public void setDataSourceInterval(Double dataSourceInterval) {
		objectiveInterface.setDataSourceInterval( dataSourceInterval );
	}

    public Double getRequestedPercentile() {
        return new Double( objectiveInterface.getRequestedPercentile() );
    }

    public void setRequestedPercentile(Double requestedPercentile) {
        objectiveInterface.setRequestedPercentile( requestedPercentile );
    }

	public Double getValue() {
		return new Double( objectiveInterface.getValue() );
	}

	public void setValue(Double val) {
		objectiveInterface.setValue( val );
	}

	public String getAvailCompFlag() {
		return objectiveInterface.getAvailCompFlag();
	}

	public void setAvailCompFlag(String availCompFlag) {
		objectiveInterface.setAvailCompFlag( availCompFlag );
	}

	public String getRespCompFlag() {
		return objectiveInterface.getRespCompFlag();
	}

	public void setRespCompFlag(String respCompFlag) {
		objectiveInterface.setRespCompFlag( respCompFlag );
	}

	public String getThruCompFlag() {
		return objectiveInterface.getThruCompFlag();
	}

	public void setThruCompFlag(String thruCompFlag) {
		objectiveInterface.setThruCompFlag( thruCompFlag );
	}

	public String getIndicatorType() {
		return objectiveInterface.getIndicatorType();
	}

	public void setIndicatorType(String indicatorType) {
		objectiveInterface.setIndicatorType( indicatorType );
	}

	public String getTargetType() {
		return objectiveInterface.getTargetType();
	}

	public void setTargetType(String targetType) {
		objectiveInterface.setTargetType( targetType );
	}

	public String getRollupMethod() {
		return objectiveInterface.getRollupMethod();
	}

	public void setRollupMethod(String rollupMethod) {
		objectiveInterface.setRollupMethod( rollupMethod );
	}

	public String getColumn() {
		return objectiveInterface.getColumn();
	}

	public void setColumn(String column) {
		objectiveInterface.setColumn( column );
	}

	public String getTable() {
		return objectiveInterface.getTable();
	}

	public void setTable(String table) {
		objectiveInterface.setTable( table );
	}

	public String getTableDesc() {
		return objectiveInterface.getTableDesc();
	}

	public void setTableDesc(String tableDesc) {
		objectiveInterface.setTableDesc( tableDesc );
	}

	public String getUnitLabel() {
		return objectiveInterface.getUnitLabel();
	}

	public void setUnitLabel(String unitLabel) {
		objectiveInterface.setUnitLabel( unitLabel );
	}

	public Code getCode() throws SLMInternalException, EnvironmentIOException,
			ObjectNotSavedException {
		// The named association comes back as a list of Code wrappers; only the first element is
		// returned, and an empty list makes get(0) throw IndexOutOfBoundsException.
		List code = getAssociation("getCode", codeClass == null ? (codeClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Code")) : codeClass);
		return (Code)code.get(0);
	}

	public void setCode(Code code) throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		// The raw proxy behind the Code wrapper is sent, not the wrapper itself, with Object as
		// the declared parameter type so the remote setter resolves; a null code throws
		// NullPointerException before the call.
		invokeMethod("setCode", code.getProxy(), objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
	}

	public SourcePDB getPDB() throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		// Same first-element pattern as getCode, but the remote method here is getSourcePDB rather
		// than the Java method's name.
		List pdb = getAssociation("getSourcePDB", sourcePdbClass == null ? (sourcePdbClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.SourcePDB")) : sourcePdbClass);
		return (SourcePDB)pdb.get(0);
	}

	public void setPDB(SourcePDB pdb) throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		invokeMethod("setSourcePDB", pdb.getProxy(), objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
	}

	/**
	 * Goes straight to the typed proxy, so unlike setPDB it declares no checked exceptions.
	 */
	public void removePDB() {
		objectiveInterface.removeSourcePDB();
	}

    public RangeSet getRangeSet() throws SLMInternalException,
        EnvironmentIOException, ObjectNotSavedException {
        // Returns only the first RangeSet in the list; an empty association throws
        // IndexOutOfBoundsException.
        List rangeSet = getAssociation("getRangeSet", rangeSetClass == null ? (rangeSetClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.RangeSet")) : rangeSetClass);
        return (RangeSet)rangeSet.get(0);
    }

    public void setRangeSet(RangeSet rangeSet) throws SLMInternalException,
        EnvironmentIOException, ObjectNotSavedException {
        invokeMethod("setRangeSet", rangeSet.getProxy(), objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
    }

    public void removeRangeSet()
    {
        objectiveInterface.removeRangeSet();
    }

    public Double getExtractionLstpdate() {
        // The date is carried as a Double, not a Date, unlike the string-based date translation
        // used elsewhere in this package.
        return new Double( objectiveInterface.getExtractionLSTPDATE() );
	}

    public void setExtractionLstpdate(Double date) {
        objectiveInterface.setExtractionLSTPDATE( date );
	}

    public String getWeight()
    {
        return objectiveInterface.getWeight();
    }

    public void setWeight(String weight)
    {
        objectiveInterface.setWeight(weight);
    }

    // Loads a class by name, reporting a missing class as NoClassDefFoundError.
    static Class loadClass(String className) {
		// Class.forName also initializes the loaded class, so the first association call may
		// trigger that class's static setup.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
    }


}
