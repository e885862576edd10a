/*
 * Client-side property holder for a remote component. The constructor fixes its catalog and name.
 * Getters and setters pass through the inherited _getValue, _getDoubleValue and _setValue, under a
 * key built from the property name and its type. The load, save, delete and similar methods return
 * constants without reaching the base class. Callers can read and write property values through
 * this class, but those operations have no effect here.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimeURL
    extends RemoteDesignTimeBaseClient
    implements URLInterface, ComponentInterface
{
    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    final static long serialVersionUID = 4392522388994828023L;
    String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2URL",
        m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLURL";

    public _rprxRemoteDesignTimeURL()
    {
        // Catalog and name are set once, here, on every new instance; nothing else in this class
        // changes them.
        _RemoteObject_setCatalog("SLMLIB.SLMENV.URL.CLASS");
        _RemoteObject_setName("URL");
    }

    public int _RemoteObject_version()
    {
        // Constant 12, the same value the ENVIRONMENTUTILITY client reports.
        return 12;
    }

    public java.lang.Object clone()
        throws java.lang.CloneNotSupportedException
    {
        // Always throws, so instances cannot be copied with clone().
        throw new java.lang.CloneNotSupportedException();
    }

    public java.lang.String getName()
    {
        // Keys combine property name and type, here "Name.java.lang.String"; the cast throws
        // ClassCastException if a non-String value was stored under that key.
        return (java.lang.String)_getValue("Name.java.lang.String");
    }

    public com.ralnoro.collection.hlist.HListInterface getParent()
    {
        return (com.ralnoro.collection.hlist.HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
    }

    /**
     * Returns null regardless of p1 and calls nothing, so callers must handle a null list.
     */
    public com.ralnoro.collection.hlist.HListInterface load(double p1) {return null;}

    public void setName(java.lang.String p1)
    {
        _setValue("Name.java.lang.String", p1);
    }

    /**
     * Returns 0.0 without calling the base class; delete, saveValues, loadKeepOpen, refresh,
     * refreshParents, saveWithAuditLogFlag and forceSave below behave the same way.
     */
    public double save() {return 0.0;}

    public double delete() {return 0.0;}

    public com.ralnoro.collection.hlist.HListInterface duplicate() {return null;}

    public double saveValues(double p1) {return 0.0;}

    public java.lang.String getBeginDate()
    {
        return (java.lang.String)_getValue("BeginDate.java.lang.String");
    }

    public void setBeginDate(java.lang.String p1)
    {
        _setValue("BeginDate.java.lang.String", p1);
    }

    public java.lang.String getEndDate()
    {
        return (java.lang.String)_getValue("EndDate.java.lang.String");
    }

    public void setEndDate(java.lang.String p1)
    {
        _setValue("EndDate.java.lang.String", p1);
    }

    public void setReportInclude(java.lang.String p1)
    {
        _setValue("ReportInclude.java.lang.String", p1);
    }

    public java.lang.String getReportInclude()
    {
        return (java.lang.String)_getValue("ReportInclude.java.lang.String");
    }

    public java.lang.String getNotes()
    {
        return (java.lang.String)_getValue("Notes.java.lang.String");
    }

    public void setNotes(java.lang.String p1)
    {
        _setValue("Notes.java.lang.String", p1);
    }

    public java.lang.String getUrl()
    {
        return (java.lang.String)_getValue("Url.java.lang.String");
    }

    public void setUrl(java.lang.String p1)
    {
        _setValue("Url.java.lang.String", p1);
    }

    /**
     * Does nothing; addParent and removeParent below are likewise empty.
     */
    public void submitLogEntry(java.lang.String p1, java.lang.String p2) {}

    public double loadKeepOpen(double p1, double p2) {return 0.0;}

    public void addParent(java.lang.Object p1) {}

    public void removeParent(java.lang.Object p1) {}

    public double getID()
    {
        // Numeric properties use the ".double" key suffix and _getDoubleValue, so no cast is
        // needed.
        return _getDoubleValue("ID.double");
    }

    public double refresh() {return 0.0;}

    public double refreshParents() {return 0.0;}

    /**
     * Moduser, DeleteFlag, Created, Modified, Deleted, ID and UpdateCount have getters only; this
     * class offers no way to set them.
     */
    public java.lang.String getModuser()
    {
        return (java.lang.String)_getValue("Moduser.java.lang.String");
    }

    public double saveWithAuditLogFlag(double p1) {return 0.0;}

    public double forceSave() {return 0.0;}

    public java.lang.String getDeleteFlag()
    {
        return (java.lang.String)_getValue("DeleteFlag.java.lang.String");
    }

    public java.lang.String getCreated()
    {
        return (java.lang.String)_getValue("Created.java.lang.String");
    }

    public java.lang.String getModified()
    {
        return (java.lang.String)_getValue("Modified.java.lang.String");
    }

    public java.lang.String getDeleted()
    {
        return (java.lang.String)_getValue("Deleted.java.lang.String");
    }

    public java.lang.String getSasSupplied()
    {
        return (java.lang.String)_getValue("SasSupplied.java.lang.String");
    }

    public void setSasSupplied(java.lang.String p1)
    {
        _setValue("SasSupplied.java.lang.String", p1);
    }

    public double getUpdateCount()
    {
        return _getDoubleValue("UpdateCount.double");
    }

    public double getMasterId()
    {
        return _getDoubleValue("MasterId.double");
    }

    public void setMasterId(double p1)
    {
        // Writes the same "MasterId.double" key that getMasterId reads.
        _setValue("MasterId.double", p1);
    }

}
