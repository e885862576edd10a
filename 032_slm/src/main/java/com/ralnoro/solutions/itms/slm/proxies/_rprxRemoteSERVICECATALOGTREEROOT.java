/*
 * Declares the remote contract for one catalog tree root object, and the matching client class in
 * this package wraps each of its operations. Every operation is a remote call that may throw
 * java.rmi.RemoteException. Read operations hand back HListInterface lists or Strings, while most
 * mutating, counting and identifier operations return a double. _RemoteConstructor is the only
 * member that also declares a plain Exception, so it can fail for reasons beyond transport.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;

/**
*  This interface allows the interaction of java code with system beans.
*/
public interface _rprxRemoteSERVICECATALOGTREEROOT extends com.ralnoro.rmi.RMIBaseInterface {
  /**
   * Returns an HListInterface rather than a typed object, so callers read the result through that
   * list interface; the same holds for every list-returning method here.
   */
  public HListInterface getParent() throws java.rmi.RemoteException;
  public HListInterface load ( 
    double arg0) throws java.rmi.RemoteException;
  public double save() throws java.rmi.RemoteException;
  public double delete() throws java.rmi.RemoteException;
  public HListInterface duplicate() throws java.rmi.RemoteException;
  public HListInterface loadRoot() throws java.rmi.RemoteException;
  public HListInterface getServices() throws java.rmi.RemoteException;
  public HListInterface getComponents() throws java.rmi.RemoteException;
  public HListInterface getServiceFolders() throws java.rmi.RemoteException;
  public HListInterface getComponentFolders() throws java.rmi.RemoteException;
  /**
   * The add and remove methods from here on take an untyped Object and return a double, so the
   * compiler cannot check what kind of entry is passed.
   */
  public double addService ( 
    Object arg0) throws java.rmi.RemoteException;
  public double addComponent ( 
    Object arg0) throws java.rmi.RemoteException;
  public double addServiceFolder ( 
    Object arg0) throws java.rmi.RemoteException;
  public double addComponentFolder ( 
    Object arg0) throws java.rmi.RemoteException;
  public double removeComponent ( 
    Object arg0) throws java.rmi.RemoteException;
  public double removeService ( 
    Object arg0) throws java.rmi.RemoteException;
  public double removeServiceFolder ( 
    Object arg0) throws java.rmi.RemoteException;
  public double removeComponentFolder ( 
    Object arg0) throws java.rmi.RemoteException;
  public HListInterface getAgreements() throws java.rmi.RemoteException;
  public HListInterface getAgreementFolders() throws java.rmi.RemoteException;
  public double addAgreement ( 
    Object arg0) throws java.rmi.RemoteException;
  public double addAgreementFolder ( 
    Object arg0) throws java.rmi.RemoteException;
  public double removeAgreement ( 
    Object arg0) throws java.rmi.RemoteException;
  public double removeAgreementFolder ( 
    Object arg0) throws java.rmi.RemoteException;
  public HListInterface getRangeSets() throws java.rmi.RemoteException;
  public HListInterface getRangeSetFolders() throws java.rmi.RemoteException;
  public double addRangeSet ( 
    Object arg0) throws java.rmi.RemoteException;
  public double addRangeSetFolder ( 
    Object arg0) throws java.rmi.RemoteException;
  public double removeRangeSet ( 
    Object arg0) throws java.rmi.RemoteException;
  public double removeRangeSetFolder ( 
    Object arg0) throws java.rmi.RemoteException;
  /**
   * Takes two doubles and returns a double; the client forwards both arguments in this same order.
   */
  public double loadKeepOpen ( 
    double arg0, 
    double arg1) throws java.rmi.RemoteException;
  public void addParent ( 
    Object arg0) throws java.rmi.RemoteException;
  public void removeParent ( 
    Object arg0) throws java.rmi.RemoteException;
  public double getID() throws java.rmi.RemoteException;
  public double refresh() throws java.rmi.RemoteException;
  public double refreshParents() throws java.rmi.RemoteException;
  public String getModuser() throws java.rmi.RemoteException;
  public void submitLogEntry ( 
    String arg0, 
    String arg1) throws java.rmi.RemoteException;
  public double saveValues ( 
    double arg0) throws java.rmi.RemoteException;
  public double saveWithAuditLogFlag ( 
    double arg0) throws java.rmi.RemoteException;
  public double forceSave() throws java.rmi.RemoteException;
  public String getDeleteFlag() throws java.rmi.RemoteException;
  public String getCreated() throws java.rmi.RemoteException;
  public String getModified() throws java.rmi.RemoteException;
  public String getDeleted() throws java.rmi.RemoteException;
  public String getSasSupplied() throws java.rmi.RemoteException;
  public void setSasSupplied ( 
    String arg0) throws java.rmi.RemoteException;
  public double getUpdateCount() throws java.rmi.RemoteException;
  public double getMasterId() throws java.rmi.RemoteException;
  public void setMasterId ( 
    double arg0) throws java.rmi.RemoteException;
  /**
   * Written without public, but as an interface member it is implicitly public; the client reaches
   * it through newRemoteObject, and it alone also declares java.lang.Exception.
   */
  void _RemoteConstructor() throws Exception ,java.rmi.RemoteException;
}
