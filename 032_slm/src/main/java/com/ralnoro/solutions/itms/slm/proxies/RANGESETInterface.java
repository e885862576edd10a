/*
 * Declares the operations of a range set component. The range list has add, remove and clear
 * operations. A version string and a catalog flag accompany it, along with duplication into a copy
 * or into a contract domain and code generation from five field values. Validation takes an item,
 * and the shared load, save and audit-field block completes the interface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface RANGESETInterface extends ComponentInterface {

    String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.rangeset";
    String contextClasspath = "SLMLIB.SLMENV.RANGESET.CLASS";

    double saveValues(double flag);
    String getIsInCatalog();
    void putInContract();
    void setVersion(String version);
    String getVersion();
    HListInterface getRanges();
    double addRange(Object range);
    double removeRange(Object range);
    double clearRanges();
    HListInterface duplicate();
    HListInterface duplicateToContractDomain();
    double delete();
    /**
     * generateCode is the widest method here, taking five String field values and returning a
     * double.
     */
    double generateCode(String aField1Value, String aField2Value, String aField3Value, String aField4Value, String aField5Value);
    /**
     * validate takes an Object rangeSetItem, so the compiler does not restrict what is passed.
     */
    double validate(Object rangeSetItem);
    String getName();
    void setName(String name);
    String getNotes();
    void setNotes(String notes);
    void submitLogEntry(String logType, String logText);
    HListInterface list();
    HListInterface getURLs();
    double addURL(Object url);
    double removeURL(Object url);
    double clearURLs();
    HListInterface load(double id);
    double loadKeepOpen(double id, double keep);
    HListInterface getParent();
    void addParent(Object parent);
    void removeParent(Object parent);
    double getID();
    double refresh();
    double refreshParents();
    String getModuser();
    double saveWithAuditLogFlag(double flag);
    double save();
    double forceSave();
    String getDeleteFlag();
    String getCreated();
    String getModified();
    String getDeleted();
    String getSasSupplied();
    void setSasSupplied(String suppliedFlag);
    double getUpdateCount();
    double getMasterId();
    void setMasterId(double masterId);
}
