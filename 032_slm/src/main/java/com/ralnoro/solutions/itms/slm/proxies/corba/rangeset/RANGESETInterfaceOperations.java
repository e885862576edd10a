package com.ralnoro.solutions.itms.slm.proxies.corba.rangeset;

/**
 * Server-side signatures matching RANGESETInterface, without the CORBA base type; most results are
 * double status or id values.
 */
public interface RANGESETInterfaceOperations
{

  // Save values
  double saveValues (double auditFlag);

  // Is the object in the catalog
  String getIsInCatalog ();

  // Save object such that it's added to the contract
  void putInContract ();

  // Set Version Info
  void setVersion (String newVal);

  // Get Version Info
  String getVersion ();

  // Get all ranges
  byte[] getRanges ();

  // Add range to the range set
  double addRange (org.omg.CORBA.Object range);

  // Remove range from the range set
  double removeRange (org.omg.CORBA.Object range);

  // Clear all ranges
  double clearRanges ();

  // Duplicate
  byte[] duplicate ();

  // Duplicate to contract
  byte[] duplicateToContractDomain ();

  // Delete
  double delete ();

  // Generate code
  double generateCode (String checksum, String digits, String prefix, String suffix, String returnType);

  // Validate
  double validate (org.omg.CORBA.Object target);

  // Get name
  String getName ();

  // Set Name
  void setName (String s);

  // Get notes
  String getNotes ();

  // Set notes
  void setNotes (String s);

  // Submit a log entry
  void submitLogEntry (String text, String logType);

  // List objects of this type
  byte[] list ();

  // Get all urls for this object
  byte[] getURLs ();

  // Add a url
  double addURL (org.omg.CORBA.Object newVal);

  // Remove a url
  double removeURL (org.omg.CORBA.Object newVal);

  // Clear all URLs for this object
  double clearURLs ();

  // Load
  byte[] load (double id);

  // Load and keep open
  double loadKeepOpen (double id, double userID);

  // Get Parent
  byte[] getParent ();

  // Add Parent
  void addParent (org.omg.CORBA.Object newVal);

  // Remove Parent
  void removeParent (org.omg.CORBA.Object delVal);

  // Get ID
  double getID ();

  // Refresh the attributes
  double refresh ();

  // Refresh parent list
  double refreshParents ();

  // Get user
  String getModuser ();

  // Save w/flag to log or not
  double saveWithAuditLogFlag (double auditFlag);

  // Save
  double save ();

  // Save even if in error
  double forceSave ();

  // Get delete flag
  String getDeleteFlag ();

  // Get created date
  String getCreated ();

  // Get modified date
  String getModified ();

  // Get deleted date
  String getDeleted ();

  // Get SAS supplied flag
  String getSasSupplied ();

  // Set SAS supplied flag
  void setSasSupplied (String s);

  // Get update count
  double getUpdateCount ();

  // Get master id
  double getMasterId ();

  // Set master id
  void setMasterId (double newMasterID);
} // interface RANGESETInterfaceOperations
