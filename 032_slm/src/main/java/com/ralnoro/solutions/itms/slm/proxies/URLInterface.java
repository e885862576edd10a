/*
 * Declares the operations of a URL component. These are string getters and setters for the begin
 * and end dates, report include, name, notes, URL and SAS-supplied fields; persistence calls such
 * as load, save, forceSave, refresh, delete and duplicate; and parent links added or removed one
 * object at a time. Numeric arguments and results are doubles, and lists come back as
 * HListInterface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface URLInterface extends ComponentInterface {
    /**
     * Interface fields are implicitly public static final, so these two strings are compile-time
     * constants.
     */
    String MODULE_NAME= "com.ralnoro.solutions.itms.slm.proxies.corba.url";
    String contextClasspath= "SLMLIB.SLMENV.URL.CLASS";
    
    double saveValues(double operation);
    
    String getBeginDate();
    
    void setBeginDate(String beginDate);
    
    String getEndDate();
    
    void setEndDate(String endDate);
    
    void setReportInclude(String reportInclude);
    
    String getReportInclude();
    
    String getName();
    
    void setName(String name);
    
    String getNotes();
    
    void setNotes(String notes);
    
    String getUrl();
    
    void setUrl(String url);
    
    void submitLogEntry(String message, String message2);
    
    HListInterface load(double flags);
    
    double loadKeepOpen(double flags, double idx);
    
    HListInterface getParent();
    
    void addParent(Object parent);
    
    void removeParent(Object parent);
    
    double getID();
    
    double refresh();
    
    double refreshParents();
    
    String getModuser();
    
    double saveWithAuditLogFlag(double save);
    
    double save();
    
    double forceSave();
    
    String getDeleteFlag();
    
    String getCreated();
    
    String getModified();
    
    String getDeleted();
    
    String getSasSupplied();
    
    void setSasSupplied(String sasSupplied);
    
    double getUpdateCount();
    
    double getMasterId();
    
    void setMasterId(double masterId);
    
    double delete();
    
    HListInterface duplicate();
}
