/*
 * Gives callers a local object that implements RANGESETInterface by extending
 * RemoteDesignTimeBaseClient. The constructor binds each instance to the catalog entry
 * SLMLIB.SLMENV.RANGESET.CLASS under the name RANGESET. From then on, each property accessor goes
 * through the inherited _getValue, _getDoubleValue or _setValue with a string key of the form
 * Property.type, for example Name.java.lang.String. Only the constructor and these accessors call
 * into the base class; the remaining interface methods finish locally with a fixed result.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimeRANGESET extends RemoteDesignTimeBaseClient implements RANGESETInterface, ComponentInterface
{
    /*
     * Class names of the Java2 and RSCL proxy implementations.
     */
    String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2RANGESET";
    String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLRANGESET";
 
    /**
     * If instances are serialized, Java compares this value on reading and rejects a stream
     * written under a different one; all five proxy classes here declare the same number.
     */
    static final long serialVersionUID = 4392522388994828023l;

    public _rprxRemoteDesignTimeRANGESET()
    {
        super();
        // Catalog and name are set only after the base constructor has run, so both setters act on
        // a fully built base object; the name repeats the third segment of the catalog path.
        _RemoteObject_setCatalog("SLMLIB.SLMENV.RANGESET.CLASS");
        _RemoteObject_setName("RANGESET");
    }

    public int _RemoteObject_version() 
    {
        // Constant version 12, the same value the RANGESETFOLDER, RESOURCE, RESOURCELIST and ROOT
        // proxies return.
        return 12;
    }

    public Object clone() throws CloneNotSupportedException 
    {
        // Every call throws, so Object.clone can never produce a copy of this proxy with its bound
        // catalog and name.
        throw new CloneNotSupportedException();
    }
 
    public String getName()
    {
        // The cast throws ClassCastException if the value under this key is not a String; a null
        // value passes the cast and is returned as null.
        return (String) _getValue("Name.java.lang.String");
    }

    public HListInterface getParent()
    {
        // The Object result is cast to HListInterface, so a stored value of any other type fails
        // here rather than at the caller.
        return (HListInterface) _getValue("Parent.com.sas.collection.hlist.HListInterface");
    }

    public HListInterface load(double p0)
    {
        return null;
    }

    public void setName(java.lang.String p0)
    {
        // Writes under exactly the key getName reads; changing the key text on one side only would
        // split the property in two.
        _setValue("Name.java.lang.String", p0);
    }

    public HListInterface list()
    {
        return null;
    }

    public double save()
    {
        return 0;
    }

    public double removeRange(java.lang.Object p0)
    {
        return 0;
    }

    public double delete()
    {
        return 0;
    }

    public HListInterface duplicate()
    {
        return null;
    }

    public double addURL(java.lang.Object p0)
    {
        return 0;
    }

    public HListInterface getURLs()
    {
        return (HListInterface) _getValue("URLs.com.sas.collection.hlist.HListInterface");
    }

    public String getVersion()
    {
        return (String) _getValue("Version.java.lang.String");
    }

    public void setVersion(java.lang.String p0)
    {
        _setValue("Version.java.lang.String", p0);
    }

    public double validate(java.lang.Object p0)
    {
        return 0;
    }

    public double saveValues(double p0)
    {
        return 0;
    }

    public String getIsInCatalog()
    {
        // Read-only from this class: no method here writes the IsInCatalog key.
        return (String) _getValue("IsInCatalog.java.lang.String");
    }

    public void putInContract()
    {
    }

    public HListInterface getRanges()
    {
        // A null list from the base passes through the cast, so callers must be ready for null.
        return (HListInterface) _getValue("Ranges.com.sas.collection.hlist.HListInterface");
    }

    public double addRange(java.lang.Object p0)
    {
        return 0;
    }

    public double clearRanges()
    {
        return 0;
    }

    public HListInterface duplicateToContractDomain()
    {
        return null;
    }

    public double generateCode(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4)
    {
        return 0;
    }

    public String getNotes()
    {
        return (String) _getValue("Notes.java.lang.String");
    }

    public void setNotes(java.lang.String p0)
    {
        _setValue("Notes.java.lang.String", p0);
    }

    public void submitLogEntry(java.lang.String p0, java.lang.String p1)
    {
    }

    public double removeURL(java.lang.Object p0)
    {
        return 0;
    }

    public double clearURLs()
    {
        return 0;
    }

    public double loadKeepOpen(double p0, double p1)
    {
        return 0;
    }

    public void addParent(java.lang.Object p0)
    {
    }

    public void removeParent(java.lang.Object p0)
    {
    }

    public double getID()
    {
        // Numeric properties go through _getDoubleValue with a key ending in .double, so the
        // result is a primitive double and can never be null, unlike the String and list getters.
        return _getDoubleValue("ID.double");
    }

    public double refresh()
    {
        return 0;
    }

    public double refreshParents()
    {
        return 0;
    }

    public String getModuser()
    {
        return (String) _getValue("Moduser.java.lang.String");
    }

    public double saveWithAuditLogFlag(double p0)
    {
        return 0;
    }

    public double forceSave()
    {
        return 0;
    }


    public String getDeleteFlag()
    {
        // DeleteFlag, Created, Modified and Deleted are only read: none of their keys is written
        // anywhere in this class.
        return (String) _getValue("DeleteFlag.java.lang.String");
    }


    public String getCreated()
    {
        return (String) _getValue("Created.java.lang.String");
    }


    public String getModified()
    {
        return (String) _getValue("Modified.java.lang.String");
    }


    public String getDeleted()
    {
        return (String) _getValue("Deleted.java.lang.String");
    }


    public String getSasSupplied()
    {
        return (String) _getValue("SasSupplied.java.lang.String");
    }


    public void setSasSupplied(java.lang.String p0)
    {
        _setValue("SasSupplied.java.lang.String", p0);
    }


    public double getUpdateCount()
    {
        // UpdateCount has no setter here, so callers can read but not change it through this
        // proxy.
        return _getDoubleValue("UpdateCount.double");
    }


    public double getMasterId()
    {
        return _getDoubleValue("MasterId.double");
    }


    public void setMasterId(double p0)
    {
        // The double goes to the same _setValue the String setters use, under the key getMasterId
        // reads.
        _setValue("MasterId.double", p0);
    }


}
