/*
 * Declares the remote operations a client can invoke on a contact record. They cover a shared core
 * of load, save, delete, duplicate, URL, parent, notes, log-entry and audit-field calls. On top of
 * that come contact fields for names, title, department, address lines, location codes, phone,
 * pager, fax, email and three flags. Every method declares java.rmi.RemoteException, so every
 * caller must handle a failed remote call.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;

/**
 * Values cross this interface only as String, double, Object or HListInterface. Ids and most
 * operation results are doubles, and every contact field, the flags included, is a String.
 */
public interface _rprxRemoteCONTACT
  extends com.ralnoro.rmi.RMIBaseInterface
{
  /**
   * Only _RemoteConstructor also declares plain Exception, so callers of it must handle any
   * checked exception, not just RemoteException.
   */
  void _RemoteConstructor()
    throws Exception, java.rmi.RemoteException;

  String getName()
    throws java.rmi.RemoteException;

  HListInterface getParent()
    throws java.rmi.RemoteException;

  /**
   * load returns an HListInterface, while loadKeepOpen takes the same id plus keepOpen and returns
   * a double. The two calls are not interchangeable for a caller.
   */
  HListInterface load(double id)
    throws java.rmi.RemoteException;

  void setName(String name)
    throws java.rmi.RemoteException;

  HListInterface list()
    throws java.rmi.RemoteException;

  double save()
    throws java.rmi.RemoteException;

  double delete()
    throws java.rmi.RemoteException;

  HListInterface duplicate()
    throws java.rmi.RemoteException;

  double addURL(Object url)
    throws java.rmi.RemoteException;

  HListInterface getURLs()
    throws java.rmi.RemoteException;

  double saveValues(double flag)
    throws java.rmi.RemoteException;

  /**
   * putInContract takes no argument and returns nothing. It and duplicateToContractDomain appear
   * here but not in the folder operations elsewhere in this document.
   */
  void putInContract()
    throws java.rmi.RemoteException;

  String getIsInCatalog()
    throws java.rmi.RemoteException;

  void setIsInCatalog(String isInCatalog)
    throws java.rmi.RemoteException;

  String getName1()
    throws java.rmi.RemoteException;

  void setName1(String name1)
    throws java.rmi.RemoteException;

  String getName2()
    throws java.rmi.RemoteException;

  void setName2(String name2)
    throws java.rmi.RemoteException;

  String getName3()
    throws java.rmi.RemoteException;

  void setName3(String name3)
    throws java.rmi.RemoteException;

  String getName4()
    throws java.rmi.RemoteException;

  void setName4(String name4)
    throws java.rmi.RemoteException;

  String getTitle()
    throws java.rmi.RemoteException;

  void setTitle(String title)
    throws java.rmi.RemoteException;

  String getDepartment()
    throws java.rmi.RemoteException;

  void setDepartment(String department)
    throws java.rmi.RemoteException;

  String getAddress1()
    throws java.rmi.RemoteException;

  void setAddress1(String address1)
    throws java.rmi.RemoteException;

  String getAddress2()
    throws java.rmi.RemoteException;

  void setAddress2(String address2)
    throws java.rmi.RemoteException;

  String getAddress3()
    throws java.rmi.RemoteException;

  void setAddress3(String address3)
    throws java.rmi.RemoteException;

  String getAddress4()
    throws java.rmi.RemoteException;

  void setAddress4(String address4)
    throws java.rmi.RemoteException;

  String getCity()
    throws java.rmi.RemoteException;

  void setCity(String city)
    throws java.rmi.RemoteException;

  String getCountycd()
    throws java.rmi.RemoteException;

  void setCountycd(String countycd)
    throws java.rmi.RemoteException;

  String getStatecd()
    throws java.rmi.RemoteException;

  void setStatecd(String statecd)
    throws java.rmi.RemoteException;

  String getCountrycd()
    throws java.rmi.RemoteException;

  void setCountrycd(String countrycd)
    throws java.rmi.RemoteException;

  String getPostalcd()
    throws java.rmi.RemoteException;

  void setPostalcd(String postalcd)
    throws java.rmi.RemoteException;

  String getPhone()
    throws java.rmi.RemoteException;

  void setPhone(String phone)
    throws java.rmi.RemoteException;

  String getPager()
    throws java.rmi.RemoteException;

  void setPager(String pager)
    throws java.rmi.RemoteException;

  String getFax()
    throws java.rmi.RemoteException;

  void setFax(String fax)
    throws java.rmi.RemoteException;

  String getEmail()
    throws java.rmi.RemoteException;

  void setEmail(String email)
    throws java.rmi.RemoteException;

  /**
   * The customer, provider and service-component flags are typed as String rather than boolean.
   * Callers pass and compare whatever text the implementation stores.
   */
  String getCustomerFlag()
    throws java.rmi.RemoteException;

  void setCustomerFlag(String customerFlag)
    throws java.rmi.RemoteException;

  String getProviderFlag()
    throws java.rmi.RemoteException;

  void setProviderFlag(String providerFlag)
    throws java.rmi.RemoteException;

  String getServiceComponentFlag()
    throws java.rmi.RemoteException;

  void setServiceComponentFlag(String serviceComponentFlag)
    throws java.rmi.RemoteException;

  HListInterface duplicateToContractDomain()
    throws java.rmi.RemoteException;

  String getNotes()
    throws java.rmi.RemoteException;

  void setNotes(String notes)
    throws java.rmi.RemoteException;

  /**
   * entryType comes before entryText. Both are Strings, so swapped arguments compile without any
   * error.
   */
  void submitLogEntry(String entryType,
                      String entryText)
    throws java.rmi.RemoteException;

  double removeURL(Object url)
    throws java.rmi.RemoteException;

  double clearURLs()
    throws java.rmi.RemoteException;

  double loadKeepOpen(double id,
                      double keepOpen)
    throws java.rmi.RemoteException;

  void addParent(Object parent)
    throws java.rmi.RemoteException;

  void removeParent(Object parent)
    throws java.rmi.RemoteException;

  double getID()
    throws java.rmi.RemoteException;

  double refresh()
    throws java.rmi.RemoteException;

  double refreshParents()
    throws java.rmi.RemoteException;

  String getModuser()
    throws java.rmi.RemoteException;

  double saveWithAuditLogFlag(double auditLogFlag)
    throws java.rmi.RemoteException;

  double forceSave()
    throws java.rmi.RemoteException;

  String getDeleteFlag()
    throws java.rmi.RemoteException;

  String getCreated()
    throws java.rmi.RemoteException;

  String getModified()
    throws java.rmi.RemoteException;

  String getDeleted()
    throws java.rmi.RemoteException;

  String getSasSupplied()
    throws java.rmi.RemoteException;

  void setSasSupplied(String sasSupplied)
    throws java.rmi.RemoteException;

  double getUpdateCount()
    throws java.rmi.RemoteException;

  /**
   * getMasterId and setMasterId carry the id as a double, like load and getID.
   */
  double getMasterId()
    throws java.rmi.RemoteException;

  void setMasterId(double masterId)
    throws java.rmi.RemoteException;

}
