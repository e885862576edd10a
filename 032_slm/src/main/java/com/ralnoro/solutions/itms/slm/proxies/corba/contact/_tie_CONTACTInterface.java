/*
 * Adapts a CONTACTInterfaceOperations object to the ImplBase servant model: the class extends
 * _CONTACTInterfaceImplBase, and each operation method forwards to the delegate given to the
 * constructor and returns its result unchanged. Unlike CONTACTInterfacePOATie, it has no POA
 * handling and no way to read or replace the delegate, so switching implementations means building
 * a new tie. Its methods must stay in step with CONTACTInterfaceOperations, and a null delegate
 * makes every forwarded call throw NullPointerException.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contact;

public class _tie_CONTACTInterface extends _CONTACTInterfaceImplBase
{
  public _tie_CONTACTInterface (CONTACTInterfaceOperations delegate)
  {
    // This is the only assignment to _delegate, so the delegate is fixed for the tie's lifetime.
    this._delegate = delegate;
  }

  public double saveValues (double dsid)
  {
    // The return value is the delegate's own, not modified here.
    return 
     _delegate.saveValues (dsid);
  }

  public void putInContract ()
  {
    // Nothing comes back, so failure can reach the caller only as an exception from the delegate.
    _delegate.putInContract ();
  }

  public String getIsInCatalog ()
  {
    return 
     _delegate.getIsInCatalog ();
  }

  public void setIsInCatalog (String inIsInCatalog)
  {
    // Null strings are passed on as is; this class does no validation.
    _delegate.setIsInCatalog (inIsInCatalog);
  }

  public String getName1 ()
  {
    return 
     _delegate.getName1 ();
  }

  public void setName1 (String inName1)
  {
    _delegate.setName1 (inName1);
  }

  public String getName2 ()
  {
    return 
     _delegate.getName2 ();
  }

  public void setName2 (String inName2)
  {
    _delegate.setName2 (inName2);
  }

  public String getName3 ()
  {
    return 
     _delegate.getName3 ();
  }

  public void setName3 (String inName3)
  {
    _delegate.setName3 (inName3);
  }

  public String getName4 ()
  {
    return 
     _delegate.getName4 ();
  }

  public void setName4 (String inName4)
  {
    _delegate.setName4 (inName4);
  }

  public String getTitle ()
  {
    return 
     _delegate.getTitle ();
  }

  public void setTitle (String inTitle)
  {
    _delegate.setTitle (inTitle);
  }

  public String getDepartment ()
  {
    return 
     _delegate.getDepartment ();
  }

  public void setDepartment (String inDepartment)
  {
    _delegate.setDepartment (inDepartment);
  }

  public String getAddress1 ()
  {
    return 
     _delegate.getAddress1 ();
  }

  public void setAddress1 (String inAddress1)
  {
    _delegate.setAddress1 (inAddress1);
  }

  public String getAddress2 ()
  {
    return 
     _delegate.getAddress2 ();
  }

  public void setAddress2 (String inAddress2)
  {
    _delegate.setAddress2 (inAddress2);
  }

  public String getAddress3 ()
  {
    return 
     _delegate.getAddress3 ();
  }

  public void setAddress3 (String inAddress3)
  {
    _delegate.setAddress3 (inAddress3);
  }

  public String getAddress4 ()
  {
    return 
     _delegate.getAddress4 ();
  }

  public void setAddress4 (String inAddress4)
  {
    _delegate.setAddress4 (inAddress4);
  }

  public String getCity ()
  {
    return 
     _delegate.getCity ();
  }

  public void setCity (String inCity)
  {
    _delegate.setCity (inCity);
  }

  public String getCountycd ()
  {
    return 
     _delegate.getCountycd ();
  }

  public void setCountycd (String inCountycd)
  {
    _delegate.setCountycd (inCountycd);
  }

  public String getStatecd ()
  {
    return 
     _delegate.getStatecd ();
  }

  public void setStatecd (String inStatecd)
  {
    _delegate.setStatecd (inStatecd);
  }

  public String getCountrycd ()
  {
    return 
     _delegate.getCountrycd ();
  }

  public void setCountrycd (String inCountrycd)
  {
    _delegate.setCountrycd (inCountrycd);
  }

  public String getPostalcd ()
  {
    return 
     _delegate.getPostalcd ();
  }

  public void setPostalcd (String inPostalcd)
  {
    _delegate.setPostalcd (inPostalcd);
  }

  public String getPhone ()
  {
    return 
     _delegate.getPhone ();
  }

  public void setPhone (String inPhone)
  {
    _delegate.setPhone (inPhone);
  }

  public String getPager ()
  {
    return 
     _delegate.getPager ();
  }

  public void setPager (String inPager)
  {
    _delegate.setPager (inPager);
  }

  public String getFax ()
  {
    return 
     _delegate.getFax ();
  }

  public void setFax (String inFax)
  {
    _delegate.setFax (inFax);
  }

  public String getEmail ()
  {
    return 
     _delegate.getEmail ();
  }

  public void setEmail (String inEmail)
  {
    _delegate.setEmail (inEmail);
  }

  public String getCustomerFlag ()
  {
    return 
     _delegate.getCustomerFlag ();
  }

  public void setCustomerFlag (String inCustomerFlag)
  {
    _delegate.setCustomerFlag (inCustomerFlag);
  }

  public String getProviderFlag ()
  {
    return 
     _delegate.getProviderFlag ();
  }

  public void setProviderFlag (String inProviderFlag)
  {
    _delegate.setProviderFlag (inProviderFlag);
  }

  public String getServiceComponentFlag ()
  {
    return 
     _delegate.getServiceComponentFlag ();
  }

  public void setServiceComponentFlag (String inServiceComponentFlag)
  {
    _delegate.setServiceComponentFlag (inServiceComponentFlag);
  }

  public byte[] duplicateToContractDomain ()
  {
    // The delegate's array is returned as the same object, not a copy.
    return 
     _delegate.duplicateToContractDomain ();
  }

  public double delete ()
  {
    // The delete result is the delegate's double, passed through unchanged.
    return 
     _delegate.delete ();
  }

  public String getName ()
  {
    return 
     _delegate.getName ();
  }

  public void setName (String inName)
  {
    _delegate.setName (inName);
  }

  public String getNotes ()
  {
    return 
     _delegate.getNotes ();
  }

  public void setNotes (String innotes)
  {
    _delegate.setNotes (innotes);
  }

  public void submitLogEntry (String inAction, String inDescription)
  {
    // Action and description are passed in the same order they were received.
    _delegate.submitLogEntry (inAction, inDescription);
  }

  public byte[] list ()
  {
    return 
     _delegate.list ();
  }

  public byte[] getURLs ()
  {
    return 
     _delegate.getURLs ();
  }

  public double addURL (org.omg.CORBA.Object inURL)
  {
    // The URL reference goes to the delegate untyped; narrowing, if needed, happens there.
    return 
     _delegate.addURL (inURL);
  }

  public double removeURL (org.omg.CORBA.Object inURL)
  {
    return 
     _delegate.removeURL (inURL);
  }

  public double clearURLs ()
  {
    return 
     _delegate.clearURLs ();
  }

  public byte[] duplicate ()
  {
    return 
     _delegate.duplicate ();
  }

  public byte[] load (double idx)
  {
    // Which idx values are valid is decided by the delegate; the tie passes any double through.
    return 
     _delegate.load (idx);
  }

  public double loadKeepOpen (double idx, double dsid)
  {
    // idx stays first and dsid second; the delegate relies on that order.
    return 
     _delegate.loadKeepOpen (idx, dsid);
  }

  public byte[] getParent ()
  {
    return 
     _delegate.getParent ();
  }

  public void addParent (org.omg.CORBA.Object inParent)
  {
    // Parent references are forwarded untyped, the same way as URLs.
    _delegate.addParent (inParent);
  }

  public void removeParent (org.omg.CORBA.Object inParent)
  {
    _delegate.removeParent (inParent);
  }

  public double getID ()
  {
    return 
     _delegate.getID ();
  }

  public double refresh ()
  {
    return 
     _delegate.refresh ();
  }

  public double refreshParents ()
  {
    return 
     _delegate.refreshParents ();
  }

  public String getModuser ()
  {
    return 
     _delegate.getModuser ();
  }

  public double saveWithAuditLogFlag (double auditLogFlag)
  {
    // The audit flag is passed as the same double the caller gave.
    return 
     _delegate.saveWithAuditLogFlag (auditLogFlag);
  }

  public double save ()
  {
    // Each save variant maps to its own delegate method; this class does not choose between them.
    return 
     _delegate.save ();
  }

  public double forceSave ()
  {
    return 
     _delegate.forceSave ();
  }

  public String getDeleteFlag ()
  {
    return 
     _delegate.getDeleteFlag ();
  }

  public String getCreated ()
  {
    return 
     _delegate.getCreated ();
  }

  public String getModified ()
  {
    return 
     _delegate.getModified ();
  }

  public String getDeleted ()
  {
    return 
     _delegate.getDeleted ();
  }

  public String getSasSupplied ()
  {
    return 
     _delegate.getSasSupplied ();
  }

  public void setSasSupplied (String inSasSupplied)
  {
    _delegate.setSasSupplied (inSasSupplied);
  }

  public double getUpdateCount ()
  {
    return 
     _delegate.getUpdateCount ();
  }

  public double getMasterId ()
  {
    return 
     _delegate.getMasterId ();
  }

  public void setMasterId (double inMasterId)
  {
    // The master id is forwarded as a double, with no conversion.
    _delegate.setMasterId (inMasterId);
  }

  /**
   * Set only in the constructor; every operation method dereferences it.
   */
  private CONTACTInterfaceOperations _delegate = null;
} // class _tie_CONTACTInterface
