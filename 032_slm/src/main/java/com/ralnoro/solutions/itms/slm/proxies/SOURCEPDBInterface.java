/*
 * Declares, beyond ComponentInterface, the calls on an object with a path and a connection: assign
 * and deassign calls, table, column and class-value queries keyed by librefName and tableName
 * strings, and a validate call. These are followed by the same name, notes, URL, load, save and
 * parent methods as the folder interface, plus setCreatedToNow. Query results come back as
 * HListInterface, and isPDBCorrectVersion and isFormulaVariable return double like most changing
 * calls.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

//--------------------------------------------------------------------
//  SOURCEPDBInterface.java
//--------------------------------------------------------------------

public interface SOURCEPDBInterface
    extends
        ComponentInterface

{
    /**
     * Follows the same pattern as the other interfaces: proxies, then corba, then the interface
     * name in lower case; contextClasspath likewise uses SLMLIB.SLMENV, the name and CLASS.
     */
    public static final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb";
    public static final String contextClasspath = "SLMLIB.SLMENV.SOURCEPDB.CLASS";
    
    
    //----------------------------------------------------------------
    //  Public methods
    //----------------------------------------------------------------
    

    public double isPDBCorrectVersion();

    public double saveValues(double propagateChild);

    public void setPath(String path);

    public String getPath();

    /**
     * setConnection takes the connection as Object and returns double, while getConnection returns
     * an HListInterface and getConnectionObject an Object.
     */
    public double setConnection(Object connection);

    public HListInterface getConnection();

    public double removeConnection();

    public HListInterface duplicate();

    public double delete();

    public Object getConnectionObject();

    /**
     * assign and deassign take an entryType string; the dictlib, detail and all forms below take
     * none.
     */
    public double assign(String entryType);

    public double deassign(String entryType);

    public double assignDictlib();

    public double deassignDictlib();

    public double assignDetail();

    public double deassignDetail();

    public double assignAll();

    public double deassignAll();

    public HListInterface getTables();

    public HListInterface getClassValues(String librefName, String tableName);

    /**
     * getColumns takes four strings (libref, table, column name and label), the most arguments of
     * any method here.
     */
    public HListInterface getColumns(String librefName, String tableName, String columnName, String columnLabel);

    public HListInterface getMeasureColumns(String librefName);

    public HListInterface getWeightColumns(String librefName, String columnName);

    public HListInterface getAllResourceColumns(String librefName);

    public HListInterface getClassResourceColumns(String librefName);

    public double isFormulaVariable(String librefName, String columnName);

    public double validate(Object scpAsHandle);

    public String getName();

    public void setName(String name);

    public String getNotes();

    public void setNotes(String notes);

    public void submitLogEntry(String releaseId, String entryText);

    public HListInterface list();

    public HListInterface getURLs();

    public double addURL(Object insertBeforeURL);

    public double removeURL(Object deleteURL);

    public double clearURLs();

    public HListInterface load(double loadFilter);

    public double loadKeepOpen(double loadFilter, double keepOpen);

    public HListInterface getParent();

    public void addParent(Object parent);

    public void removeParent(Object parent);

    public double getID();

    public double refresh();

    public double refreshParents();

    public String getModuser();

    public double saveWithAuditLogFlag(double auditLogFlag);

    public double save();

    public double forceSave();

    public String getDeleteFlag();

    public String getCreated();

    /**
     * setCreatedToNow takes no arguments and has no counterpart in SOURCEPDBFOLDERInterface.
     */
    public void setCreatedToNow();

    public String getModified();

    public String getDeleted();

    public String getSasSupplied();

    public void setSasSupplied(String sasSupplied);

    public double getUpdateCount();

    public double getMasterId();

    public void setMasterId(double masterId);
}
