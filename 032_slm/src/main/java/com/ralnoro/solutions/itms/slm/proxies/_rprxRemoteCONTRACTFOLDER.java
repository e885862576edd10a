/*
 * Declares the remote operations of a folder node that holds items and subfolders. getItems and
 * getSubfolders each return a set as an HListInterface, and addItem, addSubfolder, removeItem and
 * removeSubfolder take an untyped Object and return a double. The other methods repeat, with
 * identical signatures, the naming, URL, load, save, parent, refresh and audit methods of
 * _rprxRemoteCONTRACT. Neither interface extends the other, so code must call these shared methods
 * through each type separately.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public interface _rprxRemoteCONTRACTFOLDER extends com.ralnoro.rmi.RMIBaseInterface
{
  /**
   * As in the contract interface, _RemoteConstructor is the only method that also declares
   * java.lang.Exception.
   */
  public void _RemoteConstructor()
    throws java.lang.Exception, java.rmi.RemoteException;
  public java.lang.String getName()
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getParent()
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface load(double node)
    throws java.rmi.RemoteException;
  public void setName(java.lang.String node)
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface list()
    throws java.rmi.RemoteException;
  public double save()
    throws java.rmi.RemoteException;
  public double delete()
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface duplicate()
    throws java.rmi.RemoteException;
  public double addURL(java.lang.Object node)
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getURLs()
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getItems()
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getSubfolders()
    throws java.rmi.RemoteException;
  /**
   * Items and subfolders are added through separate methods that both take an Object, so the
   * compiler does not stop a folder from being passed to addItem.
   */
  public double addItem(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double addSubfolder(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double removeItem(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double removeSubfolder(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double saveValues(double node)
    throws java.rmi.RemoteException;
  public java.lang.String getNotes()
    throws java.rmi.RemoteException;
  public void setNotes(java.lang.String node)
    throws java.rmi.RemoteException;
  public void submitLogEntry(java.lang.String p_title, java.lang.String p_text)
    throws java.rmi.RemoteException;
  public double removeURL(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double clearURLs()
    throws java.rmi.RemoteException;
  public double loadKeepOpen(double node, double node1)
    throws java.rmi.RemoteException;
  public void addParent(java.lang.Object node)
    throws java.rmi.RemoteException;
  public void removeParent(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double getID()
    throws java.rmi.RemoteException;
  public double refresh()
    throws java.rmi.RemoteException;
  public double refreshParents()
    throws java.rmi.RemoteException;
  public java.lang.String getModuser()
    throws java.rmi.RemoteException;
  public double saveWithAuditLogFlag(double node)
    throws java.rmi.RemoteException;
  public double forceSave()
    throws java.rmi.RemoteException;
  public java.lang.String getDeleteFlag()
    throws java.rmi.RemoteException;
  /**
   * This interface has no setCreatedToNow, so the creation timestamp can only be read through it.
   */
  public java.lang.String getCreated()
    throws java.rmi.RemoteException;
  public java.lang.String getModified()
    throws java.rmi.RemoteException;
  public java.lang.String getDeleted()
    throws java.rmi.RemoteException;
  public java.lang.String getSasSupplied()
    throws java.rmi.RemoteException;
  public void setSasSupplied(java.lang.String node)
    throws java.rmi.RemoteException;
  public double getUpdateCount()
    throws java.rmi.RemoteException;
  public double getMasterId()
    throws java.rmi.RemoteException;
  public void setMasterId(double node)
    throws java.rmi.RemoteException;
}
