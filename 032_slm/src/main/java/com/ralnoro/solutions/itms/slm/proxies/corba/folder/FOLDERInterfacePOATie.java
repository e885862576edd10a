/*
 * Lets an object that only implements FOLDERInterfaceOperations act as a folder servant. The
 * inherited invoke decodes each request and calls the methods here, and each one forwards to the
 * held delegate. An optional POA, when given, replaces the one the servant would otherwise report
 * as its default.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.folder;

import org.omg.PortableServer.POA;

public class FOLDERInterfacePOATie extends FOLDERInterfacePOA {
	// Constructor
	public FOLDERInterfacePOATie(FOLDERInterfaceOperations delegate) {
		// The one-argument form leaves poa null, so _default_POA falls back to the inherited
		// choice.
		this.delegate = delegate;
	}

	public FOLDERInterfacePOATie(FOLDERInterfaceOperations delegate, POA poa) {
		this.delegate = delegate;
		this.poa = poa;
	}

	public FOLDERInterfaceOperations _delegate() {
		// Returns the object that currently receives every forwarded call.
		return delegate;
	}

	public void _delegate(FOLDERInterfaceOperations delegate) {
		// Replacing the delegate affects every later request, because each forwarding method reads
		// the field at the time of the call.
		this.delegate = delegate;
	}

	public POA _default_POA() {
		// Returns the POA given to the constructor when one was supplied, otherwise the inherited
		// default.
		if (poa != null)
			return poa;
		else
			return super._default_POA();
	}

	// implementation of methods
	public byte[] getItems() {
		// Each method below passes its arguments and its result through unchanged; no conversion
		// or checking happens here.
		return delegate.getItems();
	}

	public byte[] getSubfolders() {
		return delegate.getSubfolders();
	}

	public double addItem(org.omg.CORBA.Object item) {
		return delegate.addItem(item);
	}

	public double addSubfolder(org.omg.CORBA.Object folder) {
		return delegate.addSubfolder(folder);
	}

	public double removeItem(org.omg.CORBA.Object item) {
		return delegate.removeItem(item);
	}

	public double removeSubfolder(org.omg.CORBA.Object folder) {
		return delegate.removeSubfolder(folder);
	}

	public double delete() {
		return delegate.delete();
	}

	public byte[] duplicate() {
		return delegate.duplicate();
	}

	public double saveValues(double dsid) {
		return delegate.saveValues(dsid);
	}

	public String getName() {
		return delegate.getName();
	}

	public void setName(String inName) {
		delegate.setName(inName);
	}

	public String getNotes() {
		return delegate.getNotes();
	}

	public void setNotes(String innotes) {
		delegate.setNotes(innotes);
	}

	public void submitLogEntry(String inAction, String inDescription) {
		delegate.submitLogEntry(inAction, inDescription);
	}

	public byte[] list() {
		return delegate.list();
	}

	public byte[] getURLs() {
		return delegate.getURLs();
	}

	public double addURL(org.omg.CORBA.Object inURL) {
		return delegate.addURL(inURL);
	}

	public double removeURL(org.omg.CORBA.Object inURL) {
		return delegate.removeURL(inURL);
	}

	public double clearURLs() {
		return delegate.clearURLs();
	}

	public byte[] load(double idx) {
		return delegate.load(idx);
	}

	public double loadKeepOpen(double idx, double dsid) {
		return delegate.loadKeepOpen(idx, dsid);
	}

	public byte[] getParent() {
		return delegate.getParent();
	}

	public void addParent(org.omg.CORBA.Object inParent) {
		delegate.addParent(inParent);
	}

	public void removeParent(org.omg.CORBA.Object inParent) {
		delegate.removeParent(inParent);
	}

	public double getID() {
		return delegate.getID();
	}

	public double refresh() {
		return delegate.refresh();
	}

	public double refreshParents() {
		return delegate.refreshParents();
	}

	public String getModuser() {
		return delegate.getModuser();
	}

	public double saveWithAuditLogFlag(double auditLogFlag) {
		return delegate.saveWithAuditLogFlag(auditLogFlag);
	}

	public double save() {
		return delegate.save();
	}

	public double forceSave() {
		return delegate.forceSave();
	}

	public String getDeleteFlag() {
		return delegate.getDeleteFlag();
	}

	public String getCreated() {
		return delegate.getCreated();
	}

	public String getModified() {
		return delegate.getModified();
	}

	public String getDeleted() {
		return delegate.getDeleted();
	}

	public String getSasSupplied() {
		return delegate.getSasSupplied();
	}

	public void setSasSupplied(String inSasSupplied) {
		delegate.setSasSupplied(inSasSupplied);
	}

	public double getUpdateCount() {
		return delegate.getUpdateCount();
	}

	public double getMasterId() {
		return delegate.getMasterId();
	}

	public void setMasterId(double inMasterId) {
		delegate.setMasterId(inMasterId);
	}

	// instance variables
	private FOLDERInterfaceOperations delegate = null;
	/**
	 * Stays null unless the two-argument constructor is used.
	 */
	private POA poa = null;
}
