/*
 * Server-side tie that puts a separate implementation object behind the
 * _CONNECTIONFOLDERInterfaceImplBase type by forwarding every operation to it. Each method passes
 * its arguments straight to the delegate and returns the delegate's result, so return values, side
 * effects and exceptions all come from the delegate. The delegate is fixed once in the constructor
 * and never reassigned.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.connectionfolder;

/**
 * Extends the ImplBase class, so the delegate only needs to implement the plain Operations
 * interface.
 */
public class _tie_CONNECTIONFOLDERInterface extends _CONNECTIONFOLDERInterfaceImplBase {
/**
 * The delegate must be non-null, because every forwarding method dereferences it and would throw a
 * NullPointerException otherwise.
 */
public _tie_CONNECTIONFOLDERInterface( CONNECTIONFOLDERInterfaceOperations delegate )
{
_delegate = delegate;
}
public byte[] getItems () {
return _delegate.getItems();
}
public byte[] getSubfolders () {
return _delegate.getSubfolders();
}
public double addItem (org.omg.CORBA.Object item) {
return _delegate.addItem(item);
}
public double addSubfolder (org.omg.CORBA.Object folder) {
return _delegate.addSubfolder(folder);
}
public double removeItem (org.omg.CORBA.Object item) {
return _delegate.removeItem(item);
}
public double removeSubfolder (org.omg.CORBA.Object folder) {
return _delegate.removeSubfolder(folder);
}
public double delete () {
return _delegate.delete();
}
public byte[] duplicate () {
return _delegate.duplicate();
}
public double saveValues (double dsid) {
return _delegate.saveValues(dsid);
}
public String getName () {
return _delegate.getName();
}
public void setName (String inName) {
_delegate.setName(inName);
}
public String getNotes () {
return _delegate.getNotes();
}
public void setNotes (String innotes) {
_delegate.setNotes(innotes);
}
public void submitLogEntry (String inAction, String inDescription) {
_delegate.submitLogEntry(inAction, inDescription);
}
public byte[] list () {
return _delegate.list();
}
public byte[] getURLs () {
return _delegate.getURLs();
}
public double addURL (org.omg.CORBA.Object inURL) {
return _delegate.addURL(inURL);
}
public double removeURL (org.omg.CORBA.Object inURL) {
return _delegate.removeURL(inURL);
}
public double clearURLs () {
return _delegate.clearURLs();
}
/**
 * Returns the delegate's byte array as-is, with no copying or checking.
 */
public byte[] load (double idx) {
return _delegate.load(idx);
}
public double loadKeepOpen (double idx, double dsid) {
return _delegate.loadKeepOpen(idx, dsid);
}
public byte[] getParent () {
return _delegate.getParent();
}
public void addParent (org.omg.CORBA.Object inParent) {
_delegate.addParent(inParent);
}
public void removeParent (org.omg.CORBA.Object inParent) {
_delegate.removeParent(inParent);
}
public double getID () {
return _delegate.getID();
}
public double refresh () {
return _delegate.refresh();
}
public double refreshParents () {
return _delegate.refreshParents();
}
public String getModuser () {
return _delegate.getModuser();
}
public double saveWithAuditLogFlag (double auditLogFlag) {
return _delegate.saveWithAuditLogFlag(auditLogFlag);
}
public double save () {
return _delegate.save();
}
public double forceSave () {
return _delegate.forceSave();
}
public String getDeleteFlag () {
return _delegate.getDeleteFlag();
}
public String getCreated () {
return _delegate.getCreated();
}
public String getModified () {
return _delegate.getModified();
}
public String getDeleted () {
return _delegate.getDeleted();
}
public String getSasSupplied () {
return _delegate.getSasSupplied();
}
public void setSasSupplied (String inSasSupplied) {
_delegate.setSasSupplied(inSasSupplied);
}
public double getUpdateCount () {
return _delegate.getUpdateCount();
}
public double getMasterId () {
return _delegate.getMasterId();
}
public void setMasterId (double inMasterId) {
_delegate.setMasterId(inMasterId);
}
/**
 * Holds the only reference to the implementation; the constructor overwrites the null initializer,
 * and nothing else writes to the field.
 */
private CONNECTIONFOLDERInterfaceOperations _delegate = null;
}
