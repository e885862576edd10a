/*
 * Declares the remote operations of a range set object: editing its name, notes, version and
 * flags; managing collections of ranges, URLs and parents passed as generic object references; and
 * loading, saving, duplicating and deleting it. Many calls return a double status or a byte array
 * instead of typed results.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.rangeset;

/**
 * Extending org.omg.CORBA.Object makes each instance an object reference, so a range set can
 * itself be passed to methods taking org.omg.CORBA.Object.
 */
public interface RANGESETInterface extends org.omg.CORBA.Object
{
  double saveValues (double auditFlag);

  String getIsInCatalog ();

  void putInContract ();

  void setVersion (String newVal);

  String getVersion ();

  byte[] getRanges ();

  /**
   * Any object reference is accepted here; the compiler does not check that it is a range.
   */
  double addRange (org.omg.CORBA.Object range);

  double removeRange (org.omg.CORBA.Object range);

  double clearRanges ();

  byte[] duplicate ();

  byte[] duplicateToContractDomain ();

  double delete ();

  double generateCode (String checksum, String digits, String prefix, String suffix, String returnType);

  double validate (org.omg.CORBA.Object target);

  String getName ();

  void setName (String s);

  String getNotes ();

  void setNotes (String s);

  void submitLogEntry (String text, String logType);

  byte[] list ();

  byte[] getURLs ();

  double addURL (org.omg.CORBA.Object newVal);

  double removeURL (org.omg.CORBA.Object newVal);

  double clearURLs ();

  byte[] load (double id);

  double loadKeepOpen (double id, double userID);

  byte[] getParent ();

  void addParent (org.omg.CORBA.Object newVal);

  void removeParent (org.omg.CORBA.Object delVal);

  double getID ();

  double refresh ();

  double refreshParents ();

  String getModuser ();

  double saveWithAuditLogFlag (double auditFlag);

  double save ();

  double forceSave ();

  String getDeleteFlag ();

  String getCreated ();

  String getModified ();

  String getDeleted ();

  String getSasSupplied ();

  void setSasSupplied (String s);

  double getUpdateCount ();

  double getMasterId ();

  void setMasterId (double newMasterID);
} // interface RANGESETInterface
