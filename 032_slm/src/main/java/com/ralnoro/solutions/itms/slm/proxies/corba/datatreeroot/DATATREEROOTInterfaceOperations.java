/*
 * Lists the same method signatures as DATATREEROOTInterface, in the same order, but does not
 * extend org.omg.CORBA.Object. This lets a class provide these calls without being a CORBA
 * reference itself. Neither interface extends the other, so any change to one method list must be
 * copied to the other to keep them matching.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.datatreeroot;

public interface DATATREEROOTInterfaceOperations {
   byte[] loadRoot();

   byte[] getContractPDBs();

   byte[] getSourcePDBs();

   byte[] getConnections();

   /**
    * Child add and remove calls take untyped CORBA references, so nothing at compile time limits
    * which kind of object is passed.
    */
   double addContractPDB(org.omg.CORBA.Object contractPDB);

   double addSourcePDB(org.omg.CORBA.Object sourcePDB);

   double addConnection(org.omg.CORBA.Object connection);

   double removeSourcePDB(org.omg.CORBA.Object sourcePDB);

   double removeContractPDB(org.omg.CORBA.Object contractPDB);

   double removeConnection(org.omg.CORBA.Object connection);

   double addSourcePDBFolder(org.omg.CORBA.Object folder);

   double addConnectionFolder(org.omg.CORBA.Object folder);

   double addContractPDBFolder(org.omg.CORBA.Object folder);

   byte[] getSourcePDBFolders();

   byte[] getConnectionFolders();

   byte[] getContractPDBFolders();

   double removeSourcePDBFolder(org.omg.CORBA.Object folder);

   double removeConnectionFolder(org.omg.CORBA.Object folder);

   double removeContractPDBFolder(org.omg.CORBA.Object folder);

   byte[] load(double id);

   double loadKeepOpen(double id, double keepOpen);

   /**
    * getParent returns bytes, while addParent and removeParent take a reference and return
    * nothing.
    */
   byte[] getParent();

   void addParent(org.omg.CORBA.Object parent);

   void removeParent(org.omg.CORBA.Object parent);

   double getID();

   double refresh();

   double refreshParents();

   String getModuser();

   void submitLogEntry(String type, String message);

   double saveValues(double flag);

   double saveWithAuditLogFlag(double auditLogFlag);

   double save();

   double forceSave();

   String getDeleteFlag();

   String getCreated();

   String getModified();

   String getDeleted();

   String getSasSupplied();

   void setSasSupplied(String sasSupplied);

   double getUpdateCount();

   double getMasterId();

   void setMasterId(double masterId);

   double delete();

   /**
    * duplicate returns a byte array rather than a new reference.
    */
   byte[] duplicate();
}
