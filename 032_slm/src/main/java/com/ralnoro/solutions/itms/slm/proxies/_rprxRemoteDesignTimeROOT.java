/*
 * Implements ROOTInterface on RemoteDesignTimeBaseClient with the smallest property set of these
 * proxies: no name, notes, child lists or column slots, only common record properties such as
 * Parent, ID and MasterId. The constructor binds the instance to catalog SLMLIB.SLMENV.ROOT.CLASS
 * with name ROOT, and the accessors read and write through the inherited _getValue,
 * _getDoubleValue and _setValue using Property.type keys.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimeROOT extends RemoteDesignTimeBaseClient implements ROOTInterface, ComponentInterface
{
    /*
     * Class names of the Java2 and RSCL proxy implementations.
     */
    String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2ROOT";
    String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLROOT";
 
    /**
     * Shared serialVersionUID with the other proxies.
     */
    static final long serialVersionUID = 4392522388994828023l;

    public _rprxRemoteDesignTimeROOT()
    {
        super();
        _RemoteObject_setCatalog("SLMLIB.SLMENV.ROOT.CLASS");
        // Name ROOT repeats the third catalog segment.
        _RemoteObject_setName("ROOT");
    }

    public int _RemoteObject_version() 
    {
        return 12;
    }

    public Object clone() throws CloneNotSupportedException 
    {
        // Always throws, so clone never copies this proxy.
        throw new CloneNotSupportedException();
    }
 
    public HListInterface getParent()
    {
        // Parent arrives as an Object and is cast to HListInterface; null passes through
        // unchanged.
        return (HListInterface) _getValue("Parent.com.sas.collection.hlist.HListInterface");
    }

    public HListInterface load(double p0)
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
        // Primitive double via _getDoubleValue, so ID is never null.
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

    public void submitLogEntry(java.lang.String p0, java.lang.String p1)
    {
    }

    public double saveValues(double p0)
    {
        return 0;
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
        // These four fields are read-only through this proxy.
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
        // UpdateCount has no setter here.
        return _getDoubleValue("UpdateCount.double");
    }


    public double getMasterId()
    {
        return _getDoubleValue("MasterId.double");
    }


    public void setMasterId(double p0)
    {
        // Writes under the key getMasterId reads.
        _setValue("MasterId.double", p0);
    }


}
