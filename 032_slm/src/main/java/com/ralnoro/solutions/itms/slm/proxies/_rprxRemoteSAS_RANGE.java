/*
 * Declares the remote operations that the client proxy in this package forwards over RMI:
 * persistence (load, save, delete, refresh), range attributes read and written as strings, parent
 * links, logging and record metadata. Each method declares java.rmi.RemoteException, so callers of
 * this interface must handle it, while _RemoteConstructor also declares Exception.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * <P>Title: com.ralnoro.solutions.itms.slm.proxies.SAS_RANGE</P>
 * 
 * <PRE>
 * This is the Remote Interface for the SAS_RANGE component.
 * </PRE>
 * 
 * @see com.ralnoro.solutions.itms.slm.proxies.SAS_RANGEDelegate
 */
public interface _rprxRemoteSAS_RANGE extends com.ralnoro.rmi.RMIBaseInterface 
{
   /**
    * Reached through the client's newRemoteObject, which lets its Exception escape rather than
    * catching it like the other forwarders do.
    */
   void _RemoteConstructor()
       throws Exception, java.rmi.RemoteException;

    /**
     * Returns the HListInterface across the RMI boundary, so the value the client gets back is
     * whatever RMI marshalling produces for it.
     */
    public com.ralnoro.collection.hlist.HListInterface getParent()
      throws java.rmi.RemoteException;

    /**
     * Takes a double key and returns an HListInterface, whereas loadKeepOpen below takes the same
     * kind of key and returns a double.
     */
    public com.ralnoro.collection.hlist.HListInterface load(double loadValue)
      throws java.rmi.RemoteException;

    public double save()
      throws java.rmi.RemoteException;

    public double delete()
      throws java.rmi.RemoteException;

    /**
     * All attribute setters except setMasterId take a String parameter named valuesIndPtr.
     */
    public void setColor(String valuesIndPtr)
      throws java.rmi.RemoteException;

    public com.ralnoro.collection.hlist.HListInterface duplicate()
      throws java.rmi.RemoteException;

    public double saveValues(double saveColor)
      throws java.rmi.RemoteException;

    public String getColor()
      throws java.rmi.RemoteException;

    public String getHigh()
      throws java.rmi.RemoteException;

    public void setHigh(String valuesIndPtr)
      throws java.rmi.RemoteException;

    public String getHighOperator()
      throws java.rmi.RemoteException;

    public void setHighOperator(String valuesIndPtr)
      throws java.rmi.RemoteException;

    public String getLowOperator()
      throws java.rmi.RemoteException;

    public void setLowOperator(String valuesIndPtr)
      throws java.rmi.RemoteException;

    public String getLabel()
      throws java.rmi.RemoteException;

    public void setLabel(String valuesIndPtr)
      throws java.rmi.RemoteException;

    public String getLow()
      throws java.rmi.RemoteException;

    public void setLow(String valuesIndPtr)
      throws java.rmi.RemoteException;

    public String getScore()
      throws java.rmi.RemoteException;

    public void setScore(String valuesIndPtr)
      throws java.rmi.RemoteException;

    /**
     * Takes two doubles, loadValue and keepOpen, and returns a double.
     */
    public double loadKeepOpen(double loadValue, double keepOpen)
      throws java.rmi.RemoteException;

    /**
     * The parent is an untyped Object; under RMI a non-remote argument must be serializable to be
     * marshalled.
     */
    public void addParent(Object parent)
      throws java.rmi.RemoteException;

    public void removeParent(Object parent)
      throws java.rmi.RemoteException;

    public double getID()
      throws java.rmi.RemoteException;

    public double refresh()
      throws java.rmi.RemoteException;

    public double refreshParents()
      throws java.rmi.RemoteException;

    public String getModuser()
      throws java.rmi.RemoteException;

    public void submitLogEntry(String submitLogType, String submitLogMessage)
      throws java.rmi.RemoteException;

    public double saveWithAuditLogFlag(double saveParam)
      throws java.rmi.RemoteException;

    public double forceSave()
      throws java.rmi.RemoteException;

    public String getDeleteFlag()
      throws java.rmi.RemoteException;

    public String getCreated()
      throws java.rmi.RemoteException;

    public String getModified()
      throws java.rmi.RemoteException;

    public String getDeleted()
      throws java.rmi.RemoteException;

    public String getSasSupplied()
      throws java.rmi.RemoteException;

    public void setSasSupplied(String valuesIndPtr)
      throws java.rmi.RemoteException;

    public double getUpdateCount()
      throws java.rmi.RemoteException;

    public double getMasterId()
      throws java.rmi.RemoteException;

    /**
     * The only setter that takes a double instead of a String, matching the double returned by
     * getMasterId.
     */
    public void setMasterId(double valuesIndPtr)
      throws java.rmi.RemoteException;
}
