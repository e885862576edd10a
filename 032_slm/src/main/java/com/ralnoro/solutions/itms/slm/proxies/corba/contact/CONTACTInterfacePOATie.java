/*
 * Lets a plain CONTACTInterfaceOperations object answer CORBA requests through the POA: each
 * operation method forwards to the current delegate and returns its result unchanged. The delegate
 * can be replaced at run time through _delegate(delegate), which redirects all later calls. A POA
 * given to the constructor overrides the one the superclass would report from _default_POA. Calls
 * made before a delegate is set, or after it is set to null, throw NullPointerException.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contact;

public class CONTACTInterfacePOATie extends CONTACTInterfacePOA
{

  // Constructors

  public CONTACTInterfacePOATie (CONTACTInterfaceOperations delegate)
  {
    // Without a POA argument _poa stays null, so _default_POA falls back to the superclass's
    // choice.
    this._delegate = delegate;
  }

  public CONTACTInterfacePOATie (CONTACTInterfaceOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    // Storing the POA here makes _default_POA return it for this servant instead of the superclass
    // default.
    this._poa = poa;
  }

  public CONTACTInterfaceOperations _delegate ()
  {
    // Returns the current delegate, which may have been replaced since construction.
    return this._delegate;
  }

  public void _delegate (CONTACTInterfaceOperations delegate)
  {
    // Later forwarded calls go to the new delegate; passing null makes them throw
    // NullPointerException.
    this._delegate = delegate;
  }

  public org.omg.PortableServer.POA _default_POA ()
  {
    // A null _poa means the one-argument constructor was used and no POA was set afterwards.
    if (this._poa != null)
    {
      return this._poa;
    }
    else
    {
      return super._default_POA ();
    }
  }

  public double saveValues (double dsid)
  {
    // The result passes straight through; the tie adds no checks, conversion or rounding.
    return 
     _delegate.saveValues (dsid);
  }

  public void putInContract ()
  {
    // Void operations give the caller nothing back, so only an exception from the delegate can
    // signal failure.
    _delegate.putInContract ();
  }

  public String getIsInCatalog ()
  {
    return 
     _delegate.getIsInCatalog ();
  }

  public void setIsInCatalog (String inIsInCatalog)
  {
    // The argument passes through as is, null included; any validation is left to the delegate.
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
    // The delegate's array is returned as the same object, with no copy.
    return 
     _delegate.duplicateToContractDomain ();
  }

  public double delete ()
  {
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
    // Both strings keep their order, action then description.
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
    // The reference arrives untyped and goes to the delegate unchanged; any narrowing is up to the
    // delegate.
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
    return 
     _delegate.load (idx);
  }

  public double loadKeepOpen (double idx, double dsid)
  {
    // The arguments keep their order, idx then dsid, so swapping them here would load with the
    // wrong values.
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
    // The flag stays a double; the tie does not turn it into a boolean.
    return 
     _delegate.saveWithAuditLogFlag (auditLogFlag);
  }

  public double save ()
  {
    // save, forceSave and saveWithAuditLogFlag each map to their own delegate call; the tie never
    // routes one through another.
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
    // A setter for a double value, forwarded without conversion.
    _delegate.setMasterId (inMasterId);
  }

  /**
   * Null until a constructor or _delegate(delegate) sets it; every operation method dereferences
   * it.
   */
  private CONTACTInterfaceOperations _delegate = null;
  /**
   * Set only by the two-argument constructor; null tells _default_POA to use the superclass
   * default.
   */
  private org.omg.PortableServer.POA _poa = null;
} // class CONTACTInterfacePOATie
