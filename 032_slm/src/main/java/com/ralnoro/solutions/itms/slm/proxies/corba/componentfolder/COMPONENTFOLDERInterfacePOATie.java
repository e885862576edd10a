/*
 * Tie servant that forwards every operation dispatched by the skeleton's invoke to a separate
 * COMPONENTFOLDERInterfaceOperations object. This lets an implementation serve requests without
 * extending the skeleton class. The delegate is set at construction and can be replaced later. An
 * optional POA passed to the constructor takes priority over the inherited default POA.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.componentfolder;

import org.omg.PortableServer.POA;

/**
 * Each operation method below passes its arguments unchanged to the current delegate and returns
 * the delegate's result as is.
 */
public class COMPONENTFOLDERInterfacePOATie extends COMPONENTFOLDERInterfacePOA {
//
// Constructor
//
public COMPONENTFOLDERInterfacePOATie (COMPONENTFOLDERInterfaceOperations _delegate) {
// The delegate is not checked, so a null here shows up as a NullPointerException on the first
// forwarded call.
this._delegate = _delegate;
}

public COMPONENTFOLDERInterfacePOATie (COMPONENTFOLDERInterfaceOperations _delegate, POA _poa) {
this._delegate = _delegate;
this._poa = _poa;
}

public COMPONENTFOLDERInterfaceOperations _delegate() {
return _delegate;
}

/**
 * Replacing the delegate redirects every later forwarded call to the new object, while the
 * servant's identity and POA stay the same.
 */
public void _delegate(COMPONENTFOLDERInterfaceOperations _delegate) {
this._delegate = _delegate;
}

/**
 * Returns the POA given to the two-argument constructor. When none was given, it falls back to the
 * inherited default.
 */
public POA _default_POA() {
if (_poa != null) {
return _poa;
} else {
return super._default_POA();
}
}

public byte[] getItems() {
return (byte [])_delegate.getItems();
}

public byte[] getSubfolders() {
return (byte [])_delegate.getSubfolders();
}

public double addItem(org.omg.CORBA.Object item) {
return _delegate.addItem( item);
}

public double addSubfolder(org.omg.CORBA.Object folder) {
return _delegate.addSubfolder( folder);
}

public double removeItem(org.omg.CORBA.Object item) {
return _delegate.removeItem( item);
}

public double removeSubfolder(org.omg.CORBA.Object folder) {
return _delegate.removeSubfolder( folder);
}

public double delete() {
return _delegate.delete();
}

public byte[] duplicate() {
return (byte [])_delegate.duplicate();
}

public double saveValues(double dsid) {
return _delegate.saveValues( dsid);
}

public String getName() {
return (String)_delegate.getName();
}

public void setName(String inName) {
_delegate.setName( inName);
}

public String getNotes() {
return (String)_delegate.getNotes();
}

public void setNotes(String innotes) {
_delegate.setNotes( innotes);
}

public void submitLogEntry(String inAction, String inDescription) {
_delegate.submitLogEntry( inAction,  inDescription);
}

public byte[] list() {
return (byte [])_delegate.list();
}

public byte[] getURLs() {
return (byte [])_delegate.getURLs();
}

public double addURL(org.omg.CORBA.Object inURL) {
return _delegate.addURL( inURL);
}

public double removeURL(org.omg.CORBA.Object inURL) {
return _delegate.removeURL( inURL);
}

public double clearURLs() {
return _delegate.clearURLs();
}

public byte[] load(double idx) {
return (byte [])_delegate.load( idx);
}

public double loadKeepOpen(double idx, double dsid) {
return _delegate.loadKeepOpen( idx,  dsid);
}

public byte[] getParent() {
return (byte [])_delegate.getParent();
}

public void addParent(org.omg.CORBA.Object inParent) {
_delegate.addParent( inParent);
}

public void removeParent(org.omg.CORBA.Object inParent) {
_delegate.removeParent( inParent);
}

public double getID() {
return _delegate.getID();
}

public double refresh() {
return _delegate.refresh();
}

public double refreshParents() {
return _delegate.refreshParents();
}

public String getModuser() {
return (String)_delegate.getModuser();
}

public double saveWithAuditLogFlag(double auditLogFlag) {
return _delegate.saveWithAuditLogFlag( auditLogFlag);
}

public double save() {
return _delegate.save();
}

public double forceSave() {
return _delegate.forceSave();
}

public String getDeleteFlag() {
return (String)_delegate.getDeleteFlag();
}

public String getCreated() {
return (String)_delegate.getCreated();
}

public String getModified() {
return (String)_delegate.getModified();
}

public String getDeleted() {
return (String)_delegate.getDeleted();
}

public String getSasSupplied() {
return (String)_delegate.getSasSupplied();
}

public void setSasSupplied(String inSasSupplied) {
_delegate.setSasSupplied( inSasSupplied);
}

public double getUpdateCount() {
return _delegate.getUpdateCount();
}

public double getMasterId() {
return _delegate.getMasterId();
}

public void setMasterId(double inMasterId) {
_delegate.setMasterId( inMasterId);
}

/**
 * Stays null only until a constructor assigns it; both constructors set it, and the setter above
 * can change it.
 */
private COMPONENTFOLDERInterfaceOperations _delegate = null;
/**
 * Left null by the one-argument constructor, which makes _default_POA use the inherited default.
 */
private POA _poa = null;
}
