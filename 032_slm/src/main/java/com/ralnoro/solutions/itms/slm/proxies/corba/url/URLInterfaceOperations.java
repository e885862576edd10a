package com.ralnoro.solutions.itms.slm.proxies.corba.url;

/**
 * Server-side operation signatures that servants implement through URLInterfacePOA. They must stay
 * in step with URLInterface and with the POA's dispatch table.
 */
public interface URLInterfaceOperations {

    /**
     * stub to call the saveValues method on remote corba server
     */
    public abstract double saveValues(double dsid);

    /**
     * stub to call the getBeginDate method on remote corba server
     */
    public abstract String getBeginDate();

    /**
     * stub to call the setBeginDate method on remote corba server
     */
    public abstract void setBeginDate(String inbeginDate);

    /**
     * stub to call the getEndDate method on remote corba server
     */
    public abstract String getEndDate();

    /**
     * stub to call the setEndDate method on remote corba server
     */
    public abstract void setEndDate(String inendDate);

    /**
     * stub to call the setReportInclude method on remote corba server
     */
    public abstract void setReportInclude(String inReportInclude);

    /**
     * stub to call the getReportInclude method on remote corba server
     */
    public abstract String getReportInclude();

    /**
     * stub to call the getName method on remote corba server
     */
    public abstract String getName();

    /**
     * stub to call the setName method on remote corba server
     */
    public abstract void setName(String inname);

    /**
     * stub to call the getNotes method on remote corba server
     */
    public abstract String getNotes();

    /**
     * stub to call the setNotes method on remote corba server
     */
    public abstract void setNotes(String innotes);

    /**
     * stub to call the getUrl method on remote corba server
     */
    public abstract String getUrl();

    /**
     * stub to call the setUrl method on remote corba server
     */
    public abstract void setUrl(String inurl);

    /**
     * stub to call the submitLogEntry method on remote corba server
     */
    public abstract void submitLogEntry(String inAction, String inDescription);

    /**
     * stub to call the load method on remote corba server
     */
    public abstract byte[] load(double idx);

    /**
     * stub to call the loadKeepOpen method on remote corba server
     */
    public abstract double loadKeepOpen(double idx, double dsid);

    /**
     * stub to call the getParent method on remote corba server
     */
    public abstract byte[] getParent();

    /**
     * stub to call the addParent method on remote corba server
     */
    public abstract void addParent(org.omg.CORBA.Object inParent);

    /**
     * stub to call the removeParent method on remote corba server
     */
    public abstract void removeParent(org.omg.CORBA.Object inParent);

    /**
     * stub to call the getID method on remote corba server
     */
    public abstract double getID();

    /**
     * stub to call the refresh method on remote corba server
     */
    public abstract double refresh();

    /**
     * stub to call the refreshParents method on remote corba server
     */
    public abstract double refreshParents();

    /**
     * stub to call the getModuser method on remote corba server
     */
    public abstract String getModuser();

    /**
     * stub to call the saveWithAuditLogFlag method on remote corba server
     */
    public abstract double saveWithAuditLogFlag(double auditLogFlag);

    /**
     * stub to call the save method on remote corba server
     */
    public abstract double save();

    /**
     * stub to call the forceSave method on remote corba server
     */
    public abstract double forceSave();

    /**
     * stub to call the getDeleteFlag method on remote corba server
     */
    public abstract String getDeleteFlag();

    /**
     * stub to call the getCreated method on remote corba server
     */
    public abstract String getCreated();

    /**
     * stub to call the getModified method on remote corba server
     */
    public abstract String getModified();

    /**
     * stub to call the getDeleted method on remote corba server
     */
    public abstract String getDeleted();

    /**
     * stub to call the getSasSupplied method on remote corba server
     */
    public abstract String getSasSupplied();

    /**
     * stub to call the setSasSupplied method on remote corba server
     */
    public abstract void setSasSupplied(String inSasSupplied);

    /**
     * stub to call the getUpdateCount method on remote corba server
     */
    public abstract double getUpdateCount();

    /**
     * stub to call the getMasterId method on remote corba server
     */
    public abstract double getMasterId();

    /**
     * stub to call the setMasterId method on remote corba server
     */
    public abstract void setMasterId(double inMasterId);

    /**
     * stub to call the delete method on remote corba server
     */
    public abstract double delete();

    /**
     * stub to call the duplicate method on remote corba server
     */
    public abstract byte[] duplicate();
}
