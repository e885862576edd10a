/*
 * Declares the operations a named object offers to remote callers: each may throw
 * java.rmi.RemoteException, and _RemoteConstructor may also throw any Exception.
 * _rprxRemoteNAMEDOBJECTClient holds a reference of this type and reaches every member from one of
 * its own methods, with _RemoteConstructor reached through newRemoteObject, so a signature change
 * here must be mirrored there. Ids and action results travel as double, grouped results as
 * HListInterface, and objects passed in as plain Object.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

public interface _rprxRemoteNAMEDOBJECT extends RMIBaseInterface {
   void _RemoteConstructor() throws java.lang.Exception, java.rmi.RemoteException;
   java.lang.String getName() throws java.rmi.RemoteException;
   HListInterface getParent() throws java.rmi.RemoteException;
   /**
    * load returns an HListInterface, while loadKeepOpen, which takes two doubles, returns only a
    * double.
    */
   HListInterface load(double parm1) throws java.rmi.RemoteException;
   void setName(java.lang.String parm1) throws java.rmi.RemoteException;
   HListInterface list() throws java.rmi.RemoteException;
   double save() throws java.rmi.RemoteException;
   double delete() throws java.rmi.RemoteException;
   HListInterface duplicate() throws java.rmi.RemoteException;
   double addURL(java.lang.Object parm1) throws java.rmi.RemoteException;
   HListInterface getURLs() throws java.rmi.RemoteException;
   double saveValues(double parm1) throws java.rmi.RemoteException;
   java.lang.String getNotes() throws java.rmi.RemoteException;
   void setNotes(java.lang.String parm1) throws java.rmi.RemoteException;
   void submitLogEntry(java.lang.String parm1, java.lang.String parm2) throws java.rmi.RemoteException;
   double removeURL(java.lang.Object parm1) throws java.rmi.RemoteException;
   double clearURLs() throws java.rmi.RemoteException;
   double loadKeepOpen(double parm1, double parm2) throws java.rmi.RemoteException;
   void addParent(java.lang.Object parm1) throws java.rmi.RemoteException;
   void removeParent(java.lang.Object parm1) throws java.rmi.RemoteException;
   /**
    * getID, getModuser, getDeleteFlag, getCreated, getModified, getDeleted and getUpdateCount have
    * no setters here, so they are read-only to callers of this interface.
    */
   double getID() throws java.rmi.RemoteException;
   double refresh() throws java.rmi.RemoteException;
   double refreshParents() throws java.rmi.RemoteException;
   java.lang.String getModuser() throws java.rmi.RemoteException;
   double saveWithAuditLogFlag(double parm1) throws java.rmi.RemoteException;
   double forceSave() throws java.rmi.RemoteException;
   java.lang.String getDeleteFlag() throws java.rmi.RemoteException;
   java.lang.String getCreated() throws java.rmi.RemoteException;
   java.lang.String getModified() throws java.rmi.RemoteException;
   java.lang.String getDeleted() throws java.rmi.RemoteException;
   java.lang.String getSasSupplied() throws java.rmi.RemoteException;
   void setSasSupplied(java.lang.String parm1) throws java.rmi.RemoteException;
   double getUpdateCount() throws java.rmi.RemoteException;
   double getMasterId() throws java.rmi.RemoteException;
   void setMasterId(double parm1) throws java.rmi.RemoteException;
}
