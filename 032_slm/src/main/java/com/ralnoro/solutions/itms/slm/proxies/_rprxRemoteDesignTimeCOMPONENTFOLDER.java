/*
 * Lets design-time code treat a remote COMPONENTFOLDER object as a store of named properties. The
 * constructor records a catalog path and name in the inherited base client, and String and double
 * properties go through _getValue, _getDoubleValue and _setValue under "Property.type" keys. Every
 * operation method returns null, 0.0 or nothing. The folder adds Items and Subfolders lists, which
 * are read from the store but never written by addItem, addSubfolder or their remove counterparts.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimeCOMPONENTFOLDER extends RemoteDesignTimeBaseClient
  implements COMPONENTFOLDERInterface, ComponentInterface {
  /**
   * Holds the proxy class name as a plain string, so the compiler does not check a rename of that
   * class.
   */
  String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2COMPONENTFOLDER";

  String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLCOMPONENTFOLDER";

  /**
   * Has the same value as in the COMPONENT proxy. Changing it breaks deserialization of instances
   * serialized earlier.
   */
  static final long serialVersionUID = 4392522388994828023L;

  public _rprxRemoteDesignTimeCOMPONENTFOLDER() {
    _RemoteObject_setCatalog("SLMLIB.SLMENV.COMPONENTFOLDER.CLASS");
    _RemoteObject_setName("COMPONENTFOLDER");
  }

  public int _RemoteObject_version() {
    return 12;
  }

  /**
   * Always throws, so instances are never copied through clone.
   */
  public Object clone() throws CloneNotSupportedException {
    throw new CloneNotSupportedException();
  }

  public String getName() {
    return (String)_getValue("Name.java.lang.String");
  }

  public HListInterface getParent() {
    return (HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
  }

  public HListInterface load(double id) {
    return null;
  }

  public void setName(String value) {
    _setValue("Name.java.lang.String", value);
  }

  public HListInterface list() {
    return null;
  }

  public double save() {
    return (0.0D);
  }

  public double delete() {
    return (0.0D);
  }

  public HListInterface duplicate() {
    return null;
  }

  public double addURL(Object url) {
    return (0.0D);
  }

  public HListInterface getURLs() {
    return (HListInterface)_getValue("URLs.com.sas.collection.hlist.HListInterface");
  }

  /**
   * Read-only through this class: nothing here writes the Items key, and the same is true of
   * Subfolders.
   */
  public HListInterface getItems() {
    return (HListInterface)_getValue("Items.com.sas.collection.hlist.HListInterface");
  }

  public HListInterface getSubfolders() {
    return (HListInterface)_getValue("Subfolders.com.sas.collection.hlist.HListInterface");
  }

  /**
   * Returns 0.0 and leaves the Items key unchanged, so getItems does not show the added item.
   * addSubfolder, removeItem and removeSubfolder behave the same way for their lists.
   */
  public double addItem(Object item) {
    return (0.0D);
  }

  public double addSubfolder(Object subfolder) {
    return (0.0D);
  }

  public double removeItem(Object item) {
    return (0.0D);
  }

  public double removeSubfolder(Object subfolder) {
    return (0.0D);
  }

  public double saveValues(double flag) {
    return (0.0D);
  }

  public String getNotes() {
    return (String)_getValue("Notes.java.lang.String");
  }

  public void setNotes(String value) {
    _setValue("Notes.java.lang.String", value);
  }

  public void submitLogEntry(String type, String message) {
  }

  public double removeURL(Object url) {
    return (0.0D);
  }

  public double clearURLs() {
    return (0.0D);
  }

  public double loadKeepOpen(double id, double keepOpen) {
    return (0.0D);
  }

  public void addParent(Object parent) {
  }

  public void removeParent(Object parent) {
  }

  /**
   * ID, UpdateCount, Moduser and the Created, Modified and Deleted values have getters only. Only
   * MasterId, Name, Notes and SasSupplied can be written.
   */
  public double getID() {
    return _getDoubleValue("ID.double");
  }

  public double refresh() {
    return (0.0D);
  }

  public double refreshParents() {
    return (0.0D);
  }

  public String getModuser() {
    return (String)_getValue("Moduser.java.lang.String");
  }

  public double saveWithAuditLogFlag(double auditLogFlag) {
    return (0.0D);
  }

  public double forceSave() {
    return (0.0D);
  }

  public String getDeleteFlag() {
    return (String)_getValue("DeleteFlag.java.lang.String");
  }

  public String getCreated() {
    return (String)_getValue("Created.java.lang.String");
  }

  public String getModified() {
    return (String)_getValue("Modified.java.lang.String");
  }

  public String getDeleted() {
    return (String)_getValue("Deleted.java.lang.String");
  }

  public String getSasSupplied() {
    return (String)_getValue("SasSupplied.java.lang.String");
  }

  public void setSasSupplied(String value) {
    _setValue("SasSupplied.java.lang.String", value);
  }

  public double getUpdateCount() {
    return _getDoubleValue("UpdateCount.double");
  }

  public double getMasterId() {
    return _getDoubleValue("MasterId.double");
  }

  public void setMasterId(double value) {
    _setValue("MasterId.double", value);
  }
}
