/*
 * Implements RESOURCEInterface on RemoteDesignTimeBaseClient, bound by the constructor to catalog
 * SLMLIB.SLMENV.RESOURCE.CLASS with name RESOURCE. Its own data is six String slots, ColumnValue1
 * through ColumnValue6, each read and written through the inherited _getValue and _setValue under
 * a key such as ColumnValue3.java.lang.String. The remaining properties follow the same
 * Property.type key scheme. Unlike the range-set proxies it has no Name, Notes or URL properties,
 * and methods other than the accessors do not call the base class.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimeRESOURCE extends RemoteDesignTimeBaseClient implements RESOURCEInterface, ComponentInterface
{
    /*
     * Class names of the Java2 and RSCL proxy implementations.
     */
    String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2RESOURCE";
    String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLRESOURCE";
 
    /**
     * Same serialVersionUID as the sibling proxies; relevant only when instances are serialized.
     */
    static final long serialVersionUID = 4392522388994828023l;

    public _rprxRemoteDesignTimeRESOURCE()
    {
        super();
        // The name RESOURCE matches the third segment of the catalog path.
        _RemoteObject_setCatalog("SLMLIB.SLMENV.RESOURCE.CLASS");
        _RemoteObject_setName("RESOURCE");
    }

    public int _RemoteObject_version() 
    {
        return 12;
    }

    public Object clone() throws CloneNotSupportedException 
    {
        // Always throws CloneNotSupportedException, so no copy is ever made through clone.
        throw new CloneNotSupportedException();
    }
 
    public HListInterface getParent()
    {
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

    public double saveValues(double p0)
    {
        return 0;
    }

    public String getColumnValue1()
    {
        // Slot keys differ only in their digit, so a wrong digit in a key reads or writes the
        // neighbouring slot instead.
        return (String) _getValue("ColumnValue1.java.lang.String");
    }

    public void setColumnValue1(java.lang.String p0)
    {
        // Writes under the same key getColumnValue1 reads; each of the six pairs below repeats
        // this pairing with its own digit.
        _setValue("ColumnValue1.java.lang.String", p0);
    }

    public String getColumnValue2()
    {
        return (String) _getValue("ColumnValue2.java.lang.String");
    }

    public void setColumnValue2(java.lang.String p0)
    {
        _setValue("ColumnValue2.java.lang.String", p0);
    }

    public String getColumnValue3()
    {
        return (String) _getValue("ColumnValue3.java.lang.String");
    }

    public void setColumnValue3(java.lang.String p0)
    {
        _setValue("ColumnValue3.java.lang.String", p0);
    }

    public String getColumnValue4()
    {
        return (String) _getValue("ColumnValue4.java.lang.String");
    }

    public void setColumnValue4(java.lang.String p0)
    {
        _setValue("ColumnValue4.java.lang.String", p0);
    }

    public String getColumnValue5()
    {
        return (String) _getValue("ColumnValue5.java.lang.String");
    }

    public void setColumnValue5(java.lang.String p0)
    {
        _setValue("ColumnValue5.java.lang.String", p0);
    }

    public String getColumnValue6()
    {
        return (String) _getValue("ColumnValue6.java.lang.String");
    }

    public void setColumnValue6(java.lang.String p0)
    {
        // Last slot; there is no seventh key, so a seventh value has no accessor here.
        _setValue("ColumnValue6.java.lang.String", p0);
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
        // ID comes back as a primitive double through _getDoubleValue, so it is never null.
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
        // DeleteFlag, Created, Modified and Deleted are read-only in this class; none of their
        // keys is written here.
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
        // No setter for UpdateCount.double exists here.
        return _getDoubleValue("UpdateCount.double");
    }


    public double getMasterId()
    {
        return _getDoubleValue("MasterId.double");
    }


    public void setMasterId(double p0)
    {
        // Same key as getMasterId, passing the double straight to _setValue.
        _setValue("MasterId.double", p0);
    }


}
