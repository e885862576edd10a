/*
 * Declares the typed remote reference for an outage exception record. It combines the operations
 * listed in OUTAGEEXCEPTIONInterfaceOperations with org.omg.CORBA.Object, so a reference can pass
 * through an ORB. OUTAGEEXCEPTIONInterfaceHelper.narrow produces this type.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.outageexception;

public interface OUTAGEEXCEPTIONInterface extends org.omg.CORBA.Object 
{
   double saveValues(double dsid);
   String getExceptionDate();
   void setExceptionDate(String inExceptionDate);
   String getReason();
   void setReason(String inReason);
   byte[] load(double idx);
   double loadKeepOpen(double idx, double dsid);
   byte[] getParent();
   /**
    * addParent and removeParent accept any CORBA object reference rather than this interface; the
    * servant unpacks the argument as tk_objref.
    */
   void addParent(org.omg.CORBA.Object inParent);
   void removeParent(org.omg.CORBA.Object inParent);
   double getID();
   double refresh();
   double refreshParents();
   String getModuser();
   void submitLogEntry(String inAction, String inDescription);
   double saveWithAuditLogFlag(double auditLogFlag);
   double save();
   double forceSave();
   String getDeleteFlag();
   String getCreated();
   String getModified();
   String getDeleted();
   String getSasSupplied();
   void setSasSupplied(String inSasSupplied);
   double getUpdateCount();
   double getMasterId();
   void setMasterId(double inMasterId);
   double delete();
   byte[] duplicate();
}
