/*
 * Design-time client proxy for a provider folder. A folder holds a list of items and a list of
 * subfolders, plus name, notes and URLs, all read from the inherited property store by keys built
 * from property and type names. The constructor sets catalog entry and name. The getters cast the
 * values held under those keys. The add and remove methods for items, subfolders and URLs, and the
 * load, save and refresh methods, return 0 or null and write no key, so in this class only the
 * name, notes, SasSupplied and MasterId setters change stored values.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimePROVIDERFOLDER extends   RemoteDesignTimeBaseClient
implements PROVIDERFOLDERInterface, ComponentInterface
{
    /**
     * Same serialization identifier as the other proxies in this package.
     */
    static final long serialVersionUID = 4392522388994828023L;
    /**
     * Fully qualified names of two sibling proxy classes for the folder component.
     */
    String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2PROVIDERFOLDER";
    String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLPROVIDERFOLDER";
    public _rprxRemoteDesignTimePROVIDERFOLDER()
    {
        // Set at construction, so the catalog entry is in place before items or subfolders are
        // read.
        _RemoteObject_setCatalog("SLMLIB.SLMENV.PROVIDERFOLDER.CLASS");
        _RemoteObject_setName("PROVIDERFOLDER");
    }

    public int _RemoteObject_version()
    {
        return 12;
    }
    /**
     * Always throws; folders cannot be cloned.
     */
    public Object clone() throws CloneNotSupportedException
    {
        throw new CloneNotSupportedException();
    }

    public String getName()
    {
        return (String)_getValue("Name.java.lang.String");
    }

    public HListInterface getParent()
    {
        return (HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
    }

/*!!remote*/ public HListInterface load(/*!!in*/double ID)
    {
        return null;
    }

    public void setName(String str)
    {
        _setValue("Name.java.lang.String",str);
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

/*!!remote*/ public double addURL(/*!!in*/Object obj)
    {
        return 0;
    }

    public HListInterface getURLs()
    {
        return (HListInterface)_getValue("URLs.com.sas.collection.hlist.HListInterface");
    }

    public HListInterface getItems()
    {
        // Items and Subfolders use separate keys, so a folder's contents and its child folders are
        // two distinct lists.
        return (HListInterface)_getValue("Items.com.sas.collection.hlist.HListInterface");
    }

    public HListInterface getSubfolders()
    {
        return (HListInterface)_getValue("Subfolders.com.sas.collection.hlist.HListInterface");
    }

    public double addItem(/*!!in*/Object item)
    {
        // Returns 0 for any item, including null, and leaves Items unchanged.
        return 0;
    }

    public double addSubfolder(/*!!in*/Object folder)
    {
        // Returns 0 for any folder, including this one or null, and leaves Subfolders unchanged.
        return 0;
    }

    public double removeItem(/*!!in*/Object item)
    {
        return 0;
    }

    public double removeSubfolder(/*!!in*/Object folder)
    {
        return 0;
    }

/*!!remote*/ public double saveValues(/*!!in*/double nValuesToSave)
    {
        // nValuesToSave is ignored; 0 is returned whatever count is passed.
        return 0;
    }

    public String getNotes()
    {
        return (String)_getValue("Notes.java.lang.String");
    }

    public void setNotes(String lpszNotes)
    {
        _setValue("Notes.java.lang.String",lpszNotes);

    }

/*!!remote*/ public void submitLogEntry(/*!!in*/String str, /*!!in*/String selector)
    {
    }

    public double removeURL(/*!!in*/Object obj)
    {
        return 0;
    }

    public double clearURLs()
    {
        // Returns 0 and leaves the URLs value as it was.
        return 0;
    }

/*!!remote*/ public double loadKeepOpen(/*!!in*/double ID, /*!!in*/double unkown)
    {
        return 0;
    }

/*!!remote*/ public void addParent(/*!!in*/Object parent)
    {
    }

    public void removeParent(/*!!in*/Object parent)
    {
    }

    public double getID()
    {
        // Read-only here under ID.double.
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
        return (String)_getValue("Moduser.java.lang.String");
    }

/*!!remote*/ public double saveWithAuditLogFlag(/*!!in*/double bool)
    {
        return 0;
    }

    public double forceSave()
    {
        // Returns 0 without writing anything.
        return 0;
    }

    public String getDeleteFlag()
    {
          return (String)_getValue("DeleteFlag.java.lang.String");
    }



     public String getCreated()
     {
         return (String)_getValue("Created.java.lang.String");
     }

     public String getModified()
     {
         return (String)_getValue("Modified.java.lang.String");
     }

     public String getDeleted()
     {
         return (String)_getValue("Deleted.java.lang.String");
     }

     public String getSasSupplied()
     {
         return (String)_getValue("SasSupplied.java.lang.String");
     }

     public void setSasSupplied(String SasSupplied)
     {
           _setValue("SasSupplied.java.lang.String",SasSupplied);

     }

     public double getUpdateCount()
     {
         // No setter for UpdateCount exists in this class.
         return _getDoubleValue("UpdateCount.double");
     }



     public double getMasterId()
     {
         return _getDoubleValue("MasterId.double");
     }

     public void setMasterId(double a_MasterId)
     {
           // Writes the MasterId.double key that getMasterId reads.
           _setValue("MasterId.double",a_MasterId);

     }

}
