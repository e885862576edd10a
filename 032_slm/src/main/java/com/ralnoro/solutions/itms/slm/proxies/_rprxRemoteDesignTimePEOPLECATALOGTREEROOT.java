/*
 * Design-time client proxy for the root of a people catalog tree. It exposes lists of providers,
 * customers and contacts, and of their folders, as HListInterface values read from the inherited
 * property store. The constructor sets the catalog entry and name first. Each list getter then
 * casts whatever _getValue returns for a key made of the list name and the HListInterface type
 * name. The add and remove methods for items and folders, loadRoot and the persistence methods
 * return 0 or null, and nothing in this class writes to those lists.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimePEOPLECATALOGTREEROOT extends   RemoteDesignTimeBaseClient
implements PEOPLECATALOGTREEROOTInterface, ComponentInterface
{
    /**
     * Same serialization identifier as the other proxies in this package.
     */
    static final long serialVersionUID = 4392522388994828023L;
    /**
     * Fully qualified names of two sibling proxy classes for the same root component, held as
     * strings.
     */
    String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2PEOPLECATALOGTREEROOT";
    String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLPEOPLECATALOGTREEROOT";
    public _rprxRemoteDesignTimePEOPLECATALOGTREEROOT()
    {
        // Set during construction, so every instance carries its catalog entry before any list is
        // read.
        _RemoteObject_setCatalog("SLMLIB.SLMENV.PEOPLECATALOGTREEROOT.CLASS");
        _RemoteObject_setName("PEOPLECATALOGTREEROOT");
    }

    public int _RemoteObject_version()
    {
        return 12;
    }
    /**
     * Cloning is refused unconditionally; build a new proxy instead.
     */
    public Object clone() throws CloneNotSupportedException
    {
        throw new CloneNotSupportedException();
    }

    public HListInterface getParent()
    {
        return (HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
    }

/*!!remote*/ public HListInterface load(/*!!in*/double ID)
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

    public HListInterface getProviders()
    {
        // Providers and ProviderFolders are separate keys, so providers and their folders are held
        // as two distinct lists.
        return (HListInterface)_getValue("Providers.com.sas.collection.hlist.HListInterface");
    }

/*!!remote*/ public double addProvider(/*!!in*/Object obj)
    {
        // Returns 0 for any argument, including null, and leaves the Providers value unchanged.
        return 0;
    }

    public double removeProvider(/*!!in*/Object obj)
    {
        return 0;
    }

    public HListInterface loadRoot()
    {
        // Returns null rather than a root list, so callers must not assume a loaded tree.
        return null;
    }

    public HListInterface getContacts()
    {
        return (HListInterface)_getValue("Contacts.com.sas.collection.hlist.HListInterface");
    }

    public HListInterface getCustomers()
    {
        return (HListInterface)_getValue("Customers.com.sas.collection.hlist.HListInterface");
    }

/*!!remote*/ public double addContact(/*!!in*/Object obj)
    {
        // The contact is neither stored nor checked; 0 comes back whatever is passed.
        return 0;
    }

/*!!remote*/ public double addCustomer(/*!!in*/Object obj)
    {
        return 0;
    }

    public double removeCustomer(/*!!in*/Object obj)
    {
        return 0;
    }

    public double removeContact(/*!!in*/Object obj)
    {
        return 0;
    }

/*!!remote*/ public double addCustomerFolder(/*!!in*/Object obj)
    {
        return 0;
    }

    /**
     * Unlike addCustomerFolder and addContactFolder, this carries no remote marker, but like them
     * it returns 0 and changes nothing.
     */
    public double addProviderFolder(/*!!in*/Object obj)
    {
        return 0;
    }

/*!!remote*/ public double addContactFolder(/*!!in*/Object obj)
    {
        return 0;
    }

    public HListInterface getCustomerFolders()
    {
        // The cast yields ClassCastException if the stored value is not an HListInterface; a null
        // value stays null.
        return (HListInterface)_getValue("CustomerFolders.com.sas.collection.hlist.HListInterface");
    }

    public HListInterface getProviderFolders()
    {
        return (HListInterface)_getValue("ProviderFolders.com.sas.collection.hlist.HListInterface");
    }

    public HListInterface getContactFolders()
    {
        return (HListInterface)_getValue("ContactFolders.com.sas.collection.hlist.HListInterface");
    }

    public double removeCustomerFolder(/*!!in*/Object obj)
    {
        return 0;
    }

    public double removeProviderFolder(/*!!in*/Object obj)
    {
        return 0;
    }

    public double removeContactFolder(/*!!in*/Object obj)
    {
        return 0;
    }

/*!!remote*/ public double loadKeepOpen(/*!!in*/double ID, /*!!in*/double unkown)
    {
        // Both arguments are ignored and 0 is returned.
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
        // ID has no setter in this class; it is read only through the double accessor under
        // ID.double.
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

/*!!remote*/ public void submitLogEntry(/*!!in*/String str, /*!!in*/String selector)
    {
    }

/*!!remote*/ public double saveValues(/*!!in*/double nValuesToSave)
    {
        // The requested count is ignored, so 0 is returned for 1, 100 or any other value.
        return 0;
    }

/*!!remote*/ public double saveWithAuditLogFlag(/*!!in*/double bool)
    {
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
         // Read-only here: UpdateCount has no setter in this class.
         return _getDoubleValue("UpdateCount.double");
     }



     public double getMasterId()
     {
         return _getDoubleValue("MasterId.double");
     }

     public void setMasterId(double a_MasterId)
     {
           // Uses the same MasterId.double key as getMasterId.
           _setValue("MasterId.double",a_MasterId);

     }

}
