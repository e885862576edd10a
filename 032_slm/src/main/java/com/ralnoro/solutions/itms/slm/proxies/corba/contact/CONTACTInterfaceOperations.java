/*
 * Lists the contact object's operations without any CORBA base type, so the server-side
 * implementation can be a plain Java class handed to CONTACTInterfacePOATie or
 * _tie_CONTACTInterface, each of which forwards every operation to it. The list matches
 * CONTACTInterface method for method, and a new operation needs a matching forwarding method in
 * both tie classes.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contact;

public interface CONTACTInterfaceOperations 
{

  /**
   * All numeric arguments and results are doubles; both ties return the implementation's value to
   * the caller unchanged.
   */
  double saveValues (double dsid);
  void putInContract ();
  String getIsInCatalog ();
  void setIsInCatalog (String inIsInCatalog);
  String getName1 ();
  void setName1 (String inName1);
  String getName2 ();
  void setName2 (String inName2);
  String getName3 ();
  void setName3 (String inName3);
  String getName4 ();
  void setName4 (String inName4);
  String getTitle ();
  void setTitle (String inTitle);
  String getDepartment ();
  void setDepartment (String inDepartment);
  String getAddress1 ();
  void setAddress1 (String inAddress1);
  String getAddress2 ();
  void setAddress2 (String inAddress2);
  String getAddress3 ();
  void setAddress3 (String inAddress3);
  String getAddress4 ();
  void setAddress4 (String inAddress4);
  String getCity ();
  void setCity (String inCity);
  String getCountycd ();
  void setCountycd (String inCountycd);
  String getStatecd ();
  void setStatecd (String inStatecd);
  String getCountrycd ();
  void setCountrycd (String inCountrycd);
  String getPostalcd ();
  void setPostalcd (String inPostalcd);
  String getPhone ();
  void setPhone (String inPhone);
  String getPager ();
  void setPager (String inPager);
  String getFax ();
  void setFax (String inFax);
  String getEmail ();
  void setEmail (String inEmail);
  String getCustomerFlag ();
  void setCustomerFlag (String inCustomerFlag);
  String getProviderFlag ();
  void setProviderFlag (String inProviderFlag);
  String getServiceComponentFlag ();
  void setServiceComponentFlag (String inServiceComponentFlag);
  /**
   * Byte array results reach the caller as whatever array the implementation returns, with no copy
   * made by the ties.
   */
  byte[] duplicateToContractDomain ();
  double delete ();
  String getName ();
  void setName (String inName);
  String getNotes ();
  void setNotes (String innotes);
  /**
   * Returns nothing, so an implementation can report failure only by throwing.
   */
  void submitLogEntry (String inAction, String inDescription);
  byte[] list ();
  byte[] getURLs ();
  double addURL (org.omg.CORBA.Object inURL);
  double removeURL (org.omg.CORBA.Object inURL);
  double clearURLs ();
  byte[] duplicate ();
  byte[] load (double idx);
  double loadKeepOpen (double idx, double dsid);
  byte[] getParent ();
  /**
   * Parents, like URLs, arrive as generic CORBA object references; an implementation that needs a
   * specific type must narrow them itself.
   */
  void addParent (org.omg.CORBA.Object inParent);
  void removeParent (org.omg.CORBA.Object inParent);
  double getID ();
  double refresh ();
  double refreshParents ();
  String getModuser ();
  double saveWithAuditLogFlag (double auditLogFlag);
  double save ();
  double forceSave ();
  /**
   * These values have getters only, so an implementation must set them by its own means.
   */
  String getDeleteFlag ();
  String getCreated ();
  String getModified ();
  String getDeleted ();
  String getSasSupplied ();
  void setSasSupplied (String inSasSupplied);
  double getUpdateCount ();
  double getMasterId ();
  void setMasterId (double inMasterId);
} // interface CONTACTInterfaceOperations
