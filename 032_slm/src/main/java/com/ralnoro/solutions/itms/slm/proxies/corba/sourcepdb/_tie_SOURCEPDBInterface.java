/*
 * Adapts a SOURCEPDBInterfaceOperations object to the _SOURCEPDBInterfaceImplBase type, so any
 * plain implementation of the operations can stand where that base type is expected. A delegate is
 * supplied once through the constructor and then held for the life of the tie. Every public method
 * forwards its arguments unchanged to the same-named method of the delegate and returns the
 * delegate's result as it is. The tie adds no checks, conversions, caching or exception handling
 * of its own.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb;

public class _tie_SOURCEPDBInterface extends _SOURCEPDBInterfaceImplBase
{
	/**
	 * The field initializer on _delegate runs before this body, so the null default is always
	 * replaced here; a null argument leaves it null, and any later call then throws
	 * NullPointerException.
	 */
	public _tie_SOURCEPDBInterface(SOURCEPDBInterfaceOperations delegate)
	{
		this._delegate = delegate;
	}

	/**
	 * Each forwarder below is a single delegate call, so results, side effects and any runtime
	 * exception come straight from the delegate implementation.
	 */
	public double isPDBCorrectVersion() {
		return this._delegate.isPDBCorrectVersion();
	}
	public double saveValues(double dsid) {
		return this._delegate.saveValues(dsid);
	}
	public void setPath(String inpath) {
		this._delegate.setPath(inpath);
	}
	public String getPath() {
		return this._delegate.getPath();
	}
	/**
	 * The CORBA object reference is passed through without narrowing or checking its type;
	 * interpreting it is left to the delegate.
	 */
	public double setConnection(org.omg.CORBA.Object inConnection) {
		return this._delegate.setConnection(inConnection);
	}
	/**
	 * The returned array is the very reference the delegate returns; the tie makes no copy of it.
	 */
	public byte[] getConnection() {
		return this._delegate.getConnection();
	}
	public double removeConnection() {
		return this._delegate.removeConnection();
	}
	public byte[] duplicate() {
		return this._delegate.duplicate();
	}
	public double delete() {
		return this._delegate.delete();
	}
	public org.omg.CORBA.Object getConnectionObject() {
		return this._delegate.getConnectionObject();
	}
	public double assign(String libref) {
		return this._delegate.assign(libref);
	}
	public double deassign(String libref) {
		return this._delegate.deassign(libref);
	}
	public double assignDictlib() {
		return this._delegate.assignDictlib();
	}
	public double deassignDictlib() {
		return this._delegate.deassignDictlib();
	}
	public double assignDetail() {
		return this._delegate.assignDetail();
	}
	public double deassignDetail() {
		return this._delegate.deassignDetail();
	}
	public double assignAll() {
		return this._delegate.assignAll();
	}
	public double deassignAll() {
		return this._delegate.deassignAll();
	}
	public byte[] getTables() {
		return this._delegate.getTables();
	}
	public byte[] getClassValues(String table, String columns) {
		return this._delegate.getClassValues(table, columns);
	}
	public byte[] getColumns(String table, String attrList, String whereClause, String sortOrder) {
		return this._delegate.getColumns(table, attrList, whereClause, sortOrder);
	}
	public byte[] getMeasureColumns(String table) {
		return this._delegate.getMeasureColumns(table);
	}
	public byte[] getWeightColumns(String table, String measure) {
		return this._delegate.getWeightColumns(table, measure);
	}
	public byte[] getAllResourceColumns(String table) {
		return this._delegate.getAllResourceColumns(table);
	}
	public byte[] getClassResourceColumns(String table) {
		return this._delegate.getClassResourceColumns(table);
	}
	public double isFormulaVariable(String table, String column) {
		return this._delegate.isFormulaVariable(table, column);
	}
	/**
	 * The log object goes to the delegate as a plain org.omg.CORBA.Object, just as it was
	 * received.
	 */
	public double validate(org.omg.CORBA.Object inLog) {
		return this._delegate.validate(inLog);
	}
	public String getName() {
		return this._delegate.getName();
	}
	public void setName(String inName) {
		this._delegate.setName(inName);
	}
	public String getNotes() {
		return this._delegate.getNotes();
	}
	public void setNotes(String innotes) {
		this._delegate.setNotes(innotes);
	}
	public void submitLogEntry(String inAction, String inDescription) {
		this._delegate.submitLogEntry(inAction, inDescription);
	}
	public byte[] list() {
		return this._delegate.list();
	}
	public byte[] getURLs() {
		return this._delegate.getURLs();
	}
	public double addURL(org.omg.CORBA.Object inURL) {
		return this._delegate.addURL(inURL);
	}
	public double removeURL(org.omg.CORBA.Object inURL) {
		return this._delegate.removeURL(inURL);
	}
	public double clearURLs() {
		return this._delegate.clearURLs();
	}
	/**
	 * Index and dataset arguments stay double from caller to delegate; the tie performs no
	 * rounding or range check.
	 */
	public byte[] load(double idx) {
		return this._delegate.load(idx);
	}
	public double loadKeepOpen(double idx, double dsid) {
		return this._delegate.loadKeepOpen(idx, dsid);
	}
	public byte[] getParent() {
		return this._delegate.getParent();
	}
	public void addParent(org.omg.CORBA.Object inParent) {
		this._delegate.addParent(inParent);
	}
	public void removeParent(org.omg.CORBA.Object inParent) {
		this._delegate.removeParent(inParent);
	}
	public double getID() {
		return this._delegate.getID();
	}
	public double refresh() {
		return this._delegate.refresh();
	}
	public double refreshParents() {
		return this._delegate.refreshParents();
	}
	public String getModuser() {
		return this._delegate.getModuser();
	}
	/**
	 * The audit flag reaches the delegate as the double it was given; save and forceSave below are
	 * separate delegate calls, not routed through this one.
	 */
	public double saveWithAuditLogFlag(double auditLogFlag) {
		return this._delegate.saveWithAuditLogFlag(auditLogFlag);
	}
	public double save() {
		return this._delegate.save();
	}
	public double forceSave() {
		return this._delegate.forceSave();
	}
	public String getDeleteFlag() {
		return this._delegate.getDeleteFlag();
	}
	public String getCreated() {
		return this._delegate.getCreated();
	}
	public void setCreatedToNow() {
		this._delegate.setCreatedToNow();
	}
	public String getModified() {
		return this._delegate.getModified();
	}
	public String getDeleted() {
		return this._delegate.getDeleted();
	}
	public String getSasSupplied() {
		return this._delegate.getSasSupplied();
	}
	public void setSasSupplied(String inSasSupplied) {
		this._delegate.setSasSupplied(inSasSupplied);
	}
	public double getUpdateCount() {
		return this._delegate.getUpdateCount();
	}
	public double getMasterId() {
		return this._delegate.getMasterId();
	}
	public void setMasterId(double inMasterId) {
		this._delegate.setMasterId(inMasterId);
	}

	/**
	 * The single piece of state in the tie, read by every forwarding method and written only by
	 * the constructor.
	 */
	private SOURCEPDBInterfaceOperations _delegate = null;
}
