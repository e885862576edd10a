/*
 * Design-time client proxy for a provider component. Its string properties are name, catalog flag,
 * entity, company and notes. Its list properties are contacts, URLs, primary approver and primary
 * contact. The constructor sets catalog entry and name. Getters then cast the result of the
 * inherited _getValue or _getDoubleValue, and the string setters pass the same key to _setValue.
 * The set and remove methods for approver and contact, the contact and URL list edits, the
 * duplicate methods and the persistence calls return 0 or null without writing any key.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimePROVIDER extends   RemoteDesignTimeBaseClient
implements PROVIDERInterface, ComponentInterface
{
    /**
     * Shared serialization identifier across this package's proxies.
     */
    static final long serialVersionUID = 4392522388994828023L;
    /**
     * Fully qualified names of two sibling proxy classes for the provider component.
     */
    String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2PROVIDER";
    String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLPROVIDER";
    public _rprxRemoteDesignTimePROVIDER()
    {
        // Catalog entry and name are fixed here, before any property access on the instance.
        _RemoteObject_setCatalog("SLMLIB.SLMENV.PROVIDER.CLASS");
        _RemoteObject_setName("PROVIDER");
    }

    public int _RemoteObject_version()
    {
        return 12;
    }
    /**
     * Always throws, so providers are never copied through clone.
     */
    public Object clone() throws CloneNotSupportedException
    {
        throw new CloneNotSupportedException();
    }

    public String getName()
    {
        // setName writes the same Name.java.lang.String key.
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
        // Returns null, so iterating the result without a check throws NullPointerException.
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

/*!!remote*/ public double saveValues(/*!!in*/double nValuesToSave)
    {
        return 0;
    }

    public HListInterface getPrimaryApprover()
    {
        // The primary approver is read as a list, not a single object, and setPrimaryApprover
        // below writes nothing to this key.
        return (HListInterface)_getValue("PrimaryApprover.com.sas.collection.hlist.HListInterface");
    }

/*!!remote*/ public double setPrimaryApprover(/*!!in*/Object approver)
    {
        return 0;
    }

    public double removePrimaryApprover()
    {
        return 0;
    }

    public HListInterface getPrimaryContact()
    {
        return (HListInterface)_getValue("PrimaryContact.com.sas.collection.hlist.HListInterface");
    }

/*!!remote*/ public double setPrimaryContact(/*!!in*/Object contact)
    {
        // Returns 0 and does not store the contact, so getPrimaryContact is unaffected.
        return 0;
    }

    public double removePrimaryContact()
    {
        return 0;
    }

    public String getIsInCatalog()
    {
        // The catalog flag is a String, not a boolean, so callers compare text; setIsInCatalog
        // writes the same key.
        return (String)_getValue("IsInCatalog.java.lang.String");
    }

/*!!remote*/ public void setIsInCatalog(/*!!in*/String val)
    {
        _setValue("IsInCatalog.java.lang.String",val);

    }

/*!!remote*/ public void putInContract()
    {
    }

/*!!remote*/ public void setEntity(/*!!in*/String entity)
    {
        // Stored under Entity.java.lang.String, the key getEntity reads.
        _setValue("Entity.java.lang.String",entity);

    }

    public String getEntity()
    {
        return (String)_getValue("Entity.java.lang.String");
    }

    public String getCompany()
    {
        return (String)_getValue("Company.java.lang.String");
    }

/*!!remote*/ public void setCompany(/*!!in*/String altName)
    {
        // Stored under Company.java.lang.String, the key getCompany reads.
        _setValue("Company.java.lang.String",altName);

    }

    public HListInterface getContacts()
    {
        return (HListInterface)_getValue("Contacts.com.sas.collection.hlist.HListInterface");
    }

/*!!remote*/ public double addContact(/*!!in*/Object oCat)
    {
        // Returns 0 for any object and does not change the Contacts list.
        return 0;
    }

    public double removeContact(/*!!in*/Object oContact)
    {
        return 0;
    }

    public double clearContacts()
    {
        return 0;
    }

    public HListInterface duplicateCatalogObject(/*!!in*/double dblID)
    {
        // Returns null for every dblID, so the caller gets no duplicate to work with.
        return null;
    }

/*!!remote*/ public HListInterface duplicateToContractDomain()
    {
        // Also returns null; callers must check before use.
        return null;
    }

    public String getNotes()
    {
        return (String)_getValue("Notes.java.lang.String");
    }

    public void setNotes(String lpszNotes)
    {
        // Has no remote marker, unlike setNotes in the penalty proxy, but it still writes the
        // Notes key directly.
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
        return 0;
    }

/*!!remote*/ public double loadKeepOpen(/*!!in*/double ID, /*!!in*/double unkown)
    {
        // Ignores both arguments and returns 0.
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
        // Read-only under ID.double; no method in this class writes it.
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
        // The flag value is ignored; 0 is returned whether it is 0, 1 or anything else.
        return 0;
    }

    public double forceSave()
    {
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
         // No setter exists for UpdateCount in this class.
         return _getDoubleValue("UpdateCount.double");
     }



     public double getMasterId()
     {
         return _getDoubleValue("MasterId.double");
     }

     public void setMasterId(double a_MasterId)
     {
           // Writes the same key that getMasterId reads.
           _setValue("MasterId.double",a_MasterId);

     }

}
