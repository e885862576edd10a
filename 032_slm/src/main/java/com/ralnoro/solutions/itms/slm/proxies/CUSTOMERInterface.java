/*
 * Declares the operations of a customer component. These cover a primary approver and a primary
 * contact, each with get, set and remove; a contacts list; catalog, entity and company fields;
 * several duplicate variants; and the shared name, notes, URL, loading, parent, save, audit and
 * delete calls. Setters for single links take Object and return a double, while the matching
 * getters return HListInterface lists rather than a single object. Text fields, including the
 * catalog marker, are exchanged as Strings.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public abstract interface CUSTOMERInterface extends ComponentInterface
{
  public static final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.customer";
  public static final String contextClasspath = "SLMLIB.SLMENV.CUSTOMER.CLASS";

  public abstract double saveValues(double flag);

  /**
   * The primary approver and primary contact each have a getter, a setter and a no-argument
   * remover; removal takes nothing because there is only one slot to clear.
   */
  public abstract HListInterface getPrimaryApprover();

  public abstract double setPrimaryApprover(Object approver);

  public abstract double removePrimaryApprover();

  public abstract HListInterface getPrimaryContact();

  public abstract double setPrimaryContact(Object contact);

  public abstract double removePrimaryContact();

  /**
   * The catalog marker is a String, not a boolean, so callers compare text rather than test a
   * flag.
   */
  public abstract String getIsInCatalog();

  public abstract void setIsInCatalog(String isInCatalog);

  /**
   * putInContract takes no arguments and returns nothing, so any effect is visible only through
   * later reads.
   */
  public abstract void putInContract();

  public abstract void setEntity(String entity);

  public abstract String getEntity();

  public abstract String getCompany();

  public abstract void setCompany(String company);

  public abstract HListInterface getContacts();

  public abstract double addContact(Object contact);

  public abstract double removeContact(Object contact);

  public abstract double clearContacts();

  /**
   * Three ways to copy are declared: duplicateCatalogObject takes a double flag,
   * duplicateToContractDomain takes nothing, and duplicate takes nothing. Each returns a list.
   */
  public abstract HListInterface duplicateCatalogObject(double flag);

  public abstract HListInterface duplicateToContractDomain();

  public abstract HListInterface duplicate();

  public abstract double delete();

  public abstract String getName();

  public abstract void setName(String name);

  public abstract String getNotes();

  public abstract void setNotes(String notes);

  public abstract void submitLogEntry(String type, String message);

  public abstract HListInterface list();

  public abstract HListInterface getURLs();

  public abstract double addURL(Object url);

  public abstract double removeURL(Object url);

  public abstract double clearURLs();

  public abstract HListInterface load(double id);

  public abstract double loadKeepOpen(double id, double keepOpen);

  public abstract HListInterface getParent();

  public abstract void addParent(Object parent);

  public abstract void removeParent(Object parent);

  public abstract double getID();

  public abstract double refresh();

  public abstract double refreshParents();

  public abstract String getModuser();

  public abstract double saveWithAuditLogFlag(double auditLogFlag);

  public abstract double save();

  public abstract double forceSave();

  public abstract String getDeleteFlag();

  public abstract String getCreated();

  public abstract String getModified();

  public abstract String getDeleted();

  public abstract String getSasSupplied();

  public abstract void setSasSupplied(String sasSupplied);

  public abstract double getUpdateCount();

  public abstract double getMasterId();

  public abstract void setMasterId(double masterId);
}
