/*
 * Implements RESOURCELISTInterface on RemoteDesignTimeBaseClient, bound by the constructor to
 * catalog SLMLIB.SLMENV.RESOURCELIST.CLASS with name RESOURCELIST. It carries eighteen String
 * properties in three parallel sets of six, Column, ColumnType and ColumnDesc numbered 1 to 6, so
 * slot 2 uses the keys Column2, ColumnType2 and ColumnDesc2, each with the suffix
 * .java.lang.String. It also exposes an SLMResources list plus ResourceKeyCount and ResourceCount
 * as doubles. Every property accessor goes through the inherited _getValue, _getDoubleValue or
 * _setValue; the other methods do not call the base class.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimeRESOURCELIST extends RemoteDesignTimeBaseClient implements RESOURCELISTInterface, ComponentInterface
{
    /*
     * Class names of the Java2 and RSCL proxy implementations.
     */
    String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2RESOURCELIST";
    String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLRESOURCELIST";
 
    /**
     * Same serialVersionUID as the other proxies; only checked when instances are deserialized.
     */
    static final long serialVersionUID = 4392522388994828023l;

    public _rprxRemoteDesignTimeRESOURCELIST()
    {
        super();
        // The name RESOURCELIST equals the third segment of the catalog path.
        _RemoteObject_setCatalog("SLMLIB.SLMENV.RESOURCELIST.CLASS");
        _RemoteObject_setName("RESOURCELIST");
    }

    public int _RemoteObject_version() 
    {
        // Fixed version 12, the same as the sibling proxies.
        return 12;
    }

    public Object clone() throws CloneNotSupportedException 
    {
        // Always throws, so Object.clone never copies this proxy.
        throw new CloneNotSupportedException();
    }
 
    public HListInterface getParent()
    {
        // The Parent value is cast to HListInterface; another type fails at this cast and null
        // passes through.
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

    public double validate(java.lang.Object p0, java.lang.Object p1)
    {
        return 0;
    }

    public double saveValues(double p0)
    {
        return 0;
    }

    public String getColumn1()
    {
        // Column1 to Column6 use keys that differ only in the digit; traced for Column4,
        // getColumn4 reads Column4.java.lang.String, the very key setColumn4 writes.
        return (String) _getValue("Column1.java.lang.String");
    }

    public void setColumn1(java.lang.String p0)
    {
        // Each setter writes the exact key of its getter; a mismatch between the two in any of the
        // eighteen pairs would break the round trip for that slot.
        _setValue("Column1.java.lang.String", p0);
    }

    public String getColumn2()
    {
        return (String) _getValue("Column2.java.lang.String");
    }

    public void setColumn2(java.lang.String p0)
    {
        _setValue("Column2.java.lang.String", p0);
    }

    public String getColumn3()
    {
        return (String) _getValue("Column3.java.lang.String");
    }

    public void setColumn3(java.lang.String p0)
    {
        _setValue("Column3.java.lang.String", p0);
    }

    public String getColumn4()
    {
        return (String) _getValue("Column4.java.lang.String");
    }

    public void setColumn4(java.lang.String p0)
    {
        _setValue("Column4.java.lang.String", p0);
    }

    public String getColumn5()
    {
        return (String) _getValue("Column5.java.lang.String");
    }

    public void setColumn5(java.lang.String p0)
    {
        _setValue("Column5.java.lang.String", p0);
    }

    public String getColumn6()
    {
        return (String) _getValue("Column6.java.lang.String");
    }

    public void setColumn6(java.lang.String p0)
    {
        // Column6 is the last of the Column set; the ColumnType set that follows restarts at 1
        // with the same numbering.
        _setValue("Column6.java.lang.String", p0);
    }

    public String getColumnType1()
    {
        // ColumnType values are plain Strings like the other sets; nothing here converts or checks
        // them before they reach _setValue.
        return (String) _getValue("ColumnType1.java.lang.String");
    }

    public void setColumnType1(java.lang.String p0)
    {
        _setValue("ColumnType1.java.lang.String", p0);
    }

    public String getColumnType2()
    {
        return (String) _getValue("ColumnType2.java.lang.String");
    }

    public void setColumnType2(java.lang.String p0)
    {
        _setValue("ColumnType2.java.lang.String", p0);
    }

    public String getColumnType3()
    {
        return (String) _getValue("ColumnType3.java.lang.String");
    }

    public void setColumnType3(java.lang.String p0)
    {
        _setValue("ColumnType3.java.lang.String", p0);
    }

    public String getColumnType4()
    {
        return (String) _getValue("ColumnType4.java.lang.String");
    }

    public void setColumnType4(java.lang.String p0)
    {
        _setValue("ColumnType4.java.lang.String", p0);
    }

    public String getColumnType5()
    {
        return (String) _getValue("ColumnType5.java.lang.String");
    }

    public void setColumnType5(java.lang.String p0)
    {
        _setValue("ColumnType5.java.lang.String", p0);
    }

    public String getColumnType6()
    {
        return (String) _getValue("ColumnType6.java.lang.String");
    }

    public void setColumnType6(java.lang.String p0)
    {
        // Closes the ColumnType set; the numbering of Column, ColumnType and ColumnDesc lines up
        // slot by slot.
        _setValue("ColumnType6.java.lang.String", p0);
    }

    public String getColumnDesc1()
    {
        // ColumnDesc1 to ColumnDesc6 follow the same getter and setter pattern under keys
        // ColumnDesc1.java.lang.String through ColumnDesc6.java.lang.String.
        return (String) _getValue("ColumnDesc1.java.lang.String");
    }

    public void setColumnDesc1(java.lang.String p0)
    {
        _setValue("ColumnDesc1.java.lang.String", p0);
    }

    public String getColumnDesc2()
    {
        return (String) _getValue("ColumnDesc2.java.lang.String");
    }

    public void setColumnDesc2(java.lang.String p0)
    {
        _setValue("ColumnDesc2.java.lang.String", p0);
    }

    public String getColumnDesc3()
    {
        return (String) _getValue("ColumnDesc3.java.lang.String");
    }

    public void setColumnDesc3(java.lang.String p0)
    {
        _setValue("ColumnDesc3.java.lang.String", p0);
    }

    public String getColumnDesc4()
    {
        return (String) _getValue("ColumnDesc4.java.lang.String");
    }

    public void setColumnDesc4(java.lang.String p0)
    {
        _setValue("ColumnDesc4.java.lang.String", p0);
    }

    public String getColumnDesc5()
    {
        return (String) _getValue("ColumnDesc5.java.lang.String");
    }

    public void setColumnDesc5(java.lang.String p0)
    {
        _setValue("ColumnDesc5.java.lang.String", p0);
    }

    public String getColumnDesc6()
    {
        return (String) _getValue("ColumnDesc6.java.lang.String");
    }

    public void setColumnDesc6(java.lang.String p0)
    {
        // Last of the eighteen String setters; all of them pass their argument unchanged to
        // _setValue.
        _setValue("ColumnDesc6.java.lang.String", p0);
    }

    public HListInterface getSLMResources()
    {
        // The list is read as one HListInterface under the SLMResources key; a null value passes
        // the cast unchanged.
        return (HListInterface) _getValue("SLMResources.com.sas.collection.hlist.HListInterface");
    }

    public double addSLMResource(java.lang.Object p0)
    {
        return 0;
    }

    public double removeSLMResource(java.lang.Object p0)
    {
        return 0;
    }

    public double clearResources()
    {
        return 0;
    }

    public double getResourceKeyCount()
    {
        // Both count properties are read with _getDoubleValue, so they are primitive doubles and
        // never null; neither has a setter in this class.
        return _getDoubleValue("ResourceKeyCount.double");
    }

    public double getResourceCount()
    {
        return _getDoubleValue("ResourceCount.double");
    }

    public void createPDBClassVars()
    {
    }

    public void createPDBResourceVariables()
    {
    }

    public void generateKeepRenameCode()
    {
    }

    public void buildFilterCode(java.lang.Object p0)
    {
    }

    public void buildSQLResourceKeyCode()
    {
    }

    public String getSASResourceKeyString()
    {
        // Read as an Object and cast to String; a non-String value fails at this cast.
        return (String) _getValue("SASResourceKeyString.java.lang.String");
    }

    public void generateSortByKeysCode(java.lang.String p0)
    {
    }

    public void createResourceWorkSASDataSet()
    {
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
        // ID uses the .double key scheme and _getDoubleValue, like the two count properties above.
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
        // Moduser is only read; no method here writes its key.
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
        // DeleteFlag, Created, Modified and Deleted are read-only through this proxy.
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
        // Writes under the key its getter reads.
        _setValue("SasSupplied.java.lang.String", p0);
    }


    public double getUpdateCount()
    {
        // No setter for UpdateCount in this class.
        return _getDoubleValue("UpdateCount.double");
    }


    public double getMasterId()
    {
        return _getDoubleValue("MasterId.double");
    }


    public void setMasterId(double p0)
    {
        // Writes MasterId as a double under the key getMasterId reads.
        _setValue("MasterId.double", p0);
    }


}
