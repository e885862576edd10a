/*
 * Implements RANGESETFOLDERInterface over RemoteDesignTimeBaseClient the same way the RANGESET
 * proxy does. The constructor binds the instance to catalog SLMLIB.SLMENV.RANGESETFOLDER.CLASS and
 * name RANGESETFOLDER, and property accessors read and write through the inherited _getValue,
 * _getDoubleValue and _setValue with Property.type keys. Besides the common record properties, the
 * folder exposes two lists, Items and Subfolders, read through the same key scheme. Methods that
 * are not property accessors do not call the base class.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimeRANGESETFOLDER extends RemoteDesignTimeBaseClient implements RANGESETFOLDERInterface, ComponentInterface
{
    /*
     * Class names of the Java2 and RSCL proxy implementations.
     */
    String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2RANGESETFOLDER";
    String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLRANGESETFOLDER";
 
    /**
     * Identical to the other proxies' serialVersionUID; Java checks it only when an instance is
     * deserialized.
     */
    static final long serialVersionUID = 4392522388994828023l;

    public _rprxRemoteDesignTimeRANGESETFOLDER()
    {
        super();
        // The name set next repeats the third segment of this catalog path, RANGESETFOLDER.
        _RemoteObject_setCatalog("SLMLIB.SLMENV.RANGESETFOLDER.CLASS");
        _RemoteObject_setName("RANGESETFOLDER");
    }

    public int _RemoteObject_version() 
    {
        // Fixed version 12, matching the other proxies.
        return 12;
    }

    public Object clone() throws CloneNotSupportedException 
    {
        // Always throws, so this proxy cannot be copied through clone.
        throw new CloneNotSupportedException();
    }
 
    public String getName()
    {
        return (String) _getValue("Name.java.lang.String");
    }

    public HListInterface getParent()
    {
        // Parent is read as an HListInterface; a value of another type fails at this cast, while
        // null passes through.
        return (HListInterface) _getValue("Parent.com.sas.collection.hlist.HListInterface");
    }

    public HListInterface load(double p0)
    {
        return null;
    }

    public void setName(java.lang.String p0)
    {
        // Uses the key getName reads, so a value set here is the one getName asks the base for.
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

    public HListInterface getItems()
    {
        // Items and Subfolders are read under separate keys, each cast to HListInterface.
        return (HListInterface) _getValue("Items.com.sas.collection.hlist.HListInterface");
    }

    public HListInterface getSubfolders()
    {
        return (HListInterface) _getValue("Subfolders.com.sas.collection.hlist.HListInterface");
    }

    public double addItem(java.lang.Object p0)
    {
        return 0;
    }

    public double addSubfolder(java.lang.Object p0)
    {
        return 0;
    }

    public double removeItem(java.lang.Object p0)
    {
        return 0;
    }

    public double removeSubfolder(java.lang.Object p0)
    {
        return 0;
    }

    public double saveValues(double p0)
    {
        return 0;
    }

    public String getNotes()
    {
        return (String) _getValue("Notes.java.lang.String");
    }

    public void setNotes(java.lang.String p0)
    {
        // Shares its key with getNotes, keeping the pair in step.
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
        // Read with _getDoubleValue and a .double key, so ID comes back as a primitive double,
        // never null.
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
        // These four record fields are only read; this class writes none of their keys.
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
        // No setter exists for UpdateCount in this class.
        return _getDoubleValue("UpdateCount.double");
    }


    public double getMasterId()
    {
        return _getDoubleValue("MasterId.double");
    }


    public void setMasterId(double p0)
    {
        // MasterId is written as a double under the key getMasterId reads.
        _setValue("MasterId.double", p0);
    }


}
