/*
 * Lists the outage exception operations with no CORBA object behaviour attached, so an ordinary
 * Java class can implement them. Such a class can be handed to OUTAGEEXCEPTIONInterfacePOATie, and
 * OUTAGEEXCEPTIONInterfacePOA's invoke dispatches incoming requests to these methods by operation
 * name.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.outageexception;

public interface OUTAGEEXCEPTIONInterfaceOperations 
{
   double saveValues(double dsid);
   String getExceptionDate();
   void setExceptionDate(String inExceptionDate);
   String getReason();
   void setReason(String inReason);
   /**
    * byte[] results such as load's are sent back as an octet sequence through OctetSeqHelper in
    * the servant.
    */
   byte[] load(double idx);
   double loadKeepOpen(double idx, double dsid);
   byte[] getParent();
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
