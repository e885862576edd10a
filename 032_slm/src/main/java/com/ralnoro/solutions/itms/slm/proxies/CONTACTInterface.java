/*
 * Declares the remote operations a CONTACT component offers. These are String getters and setters
 * for names, title, department, address, location codes, phone, pager, fax, email and three flags,
 * plus calls for loading, saving, duplicating, deleting, parents and URLs. Values cross the
 * interface only as String, double, Object or HListInterface: IDs and most results are double, and
 * lists come back as HListInterface. The calls from delete onward also appear in this package's
 * folder interfaces, which add their item and subfolder methods.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

/**
 * Interface class for server corba object CONTACT.
 */
public interface CONTACTInterface extends ComponentInterface{
   /**
    * Java package path name to the server module containing this proxy. 
    */
   String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.contact";
   /**
    * Remote server component that contains this proxy.
    */
   String contextClasspath = "SLMLIB.SLMENV.CONTACT.CLASS";


   /**
    * Saves values for the instance.
    */
   double saveValues(double returnOnVersionMismatch);
   /**
    * Takes no arguments and returns nothing, so the caller gets no result from this call through
    * the interface.
    */
   void putInContract();
   /**
    * Catalog membership is typed as a String, not a boolean, and so are the three Flag properties
    * below.
    */
   String getIsInCatalog();
   void setIsInCatalog(String isInCatalog);
   String getName1();
   void setName1(String contactName);
   String getName2();
   void setName2(String contactName);
   String getName3();
   void setName3(String contactName);
   String getName4();
   void setName4(String contactName);
   String getTitle();
   void setTitle(String title);
   String getDepartment();
   void setDepartment(String department);
   String getAddress1();
   void setAddress1(String address1);
   String getAddress2();
   void setAddress2(String address2);
   String getAddress3();
   void setAddress3(String address3);
   String getAddress4();
   void setAddress4(String address4);
   String getCity();
   void setCity(String city);
   /**
    * The county, state, country and postal values are named as codes and are typed as String.
    */
   String getCountycd();
   void setCountycd(String countycd);
   String getStatecd();
   void setStatecd(String statecd);
   String getCountrycd();
   void setCountrycd(String countrycd);
   String getPostalcd();
   void setPostalcd(String postalcd);
   String getPhone();
   void setPhone(String phone);
   String getPager();
   void setPager(String pager);
   String getFax();
   void setFax(String fax);
   String getEmail();
   void setEmail(String email);
   String getCustomerFlag();
   void setCustomerFlag(String customerFlag);
   String getProviderFlag();
   void setProviderFlag(String providerFlag);
   String getServiceComponentFlag();
   void setServiceComponentFlag(String serviceComponentFlag);
   /**
    * Duplicates the Contact to the contract domain.
    * @return a HierarchicalList containing the duplicated proxy.
    * @see com.ralnoro.collection.hlist.HList
    */
   HListInterface duplicateToContractDomain();
   /**
    * Like the other state-changing calls here, delete returns a double. The interface gives no
    * meaning for that value.
    */
   double delete();
   String getName();
   void setName(String name);
   String getNotes();
   void setNotes(String notes);
   void submitLogEntry(String logEntry,String category);
   HListInterface list();
   HListInterface getURLs();
   double addURL(Object url);
   double removeURL(Object url);
   double clearURLs();
   HListInterface duplicate();
   HListInterface load(double id);
   /**
    * Both the id and the suppressNotFound switch are passed as doubles. Unlike load, this call
    * returns a double rather than an HListInterface.
    */
   double loadKeepOpen(double id,double suppressNotFound);
   HListInterface getParent();
   void addParent(Object parent);
   void removeParent(Object parent);
   double getID();
   double refresh();
   double refreshParents();
   String getModuser();
   double saveWithAuditLogFlag(double suppressAuditLogWriting);
   double save();
   double forceSave();
   String getDeleteFlag();
   String getCreated();
   String getModified();
   String getDeleted();
   String getSasSupplied();
   void setSasSupplied(String supplied);
   double getUpdateCount();
   double getMasterId();
   void setMasterId(double mid);


}
