package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxies.PEOPLECATALOGTREEROOTInterface;

import java.util.List;

/**
* PeopleCatalogTreeRoot wraps the PEOPLECATALOGTREEROOTInterface proxy class.
*/
public class PeopleCatalogTreeRoot extends ProxyWrapper
{
    /** Local copy of proxy interface reference. */
    private PEOPLECATALOGTREEROOTInterface peopleCatalogInterface = null;

    /** Local copy of proxy class. */
    private static Class proxyClass =
        PeopleCatalogTreeRoot.peopleCatalogTreeRootInterfaceClass ==
            null
        ? PeopleCatalogTreeRoot.peopleCatalogTreeRootInterfaceClass =
            PeopleCatalogTreeRoot.loadClass("com.ralnoro.solutions.itms.slm.proxies.PEOPLECATALOGTREEROOTInterface")
        : PeopleCatalogTreeRoot.peopleCatalogTreeRootInterfaceClass;

    /** Local cache for Class info */
    static Class peopleCatalogTreeRootInterfaceClass;


    /**
    * Creates a new PeopleCatalogTreeRoot object.  Creates an SLM-managed object proxy of type
    * PEOPLECATALOGTREEROOTInterface and sets its internal state from the SLM environment.
    */
    public PeopleCatalogTreeRoot(
        Connection con)
    {
        // proxyClass is resolved once, during class initialization. A missing proxy interface
        // therefore fails with NoClassDefFoundError when the class loads, not here.
        super(con, PeopleCatalogTreeRoot.proxyClass);
        // This cast must come after super(), because getProxy() only returns the proxy created by
        // the base constructor. load() replaces this reference straight afterwards.
        this.peopleCatalogInterface = (PEOPLECATALOGTREEROOTInterface)this.getProxy();

        try
        {
            // The constructor without an id always swaps the new proxy for the catalog root read
            // from the environment. Every instance built this way stands for the existing root,
            // not a new object.
            this.load();
        }
        catch (SLMMidTierException smte)
        {
            // Load failures are printed and rethrown unchecked, so no object holding the newly
            // created proxy instead of the root is returned.
            smte.printStackTrace();
            throw new RuntimeException("Could not load the people catalog root", smte);
        }
    }


    /**
    * Creates a new PeopleCatalogTreeRoot object.
    * Creates an SLM-managed object proxy of type PEOPLECATALOGTREEROOTInterface and sets its
    * internal state from the SLM environment.
    */
    public PeopleCatalogTreeRoot(
        Connection con,
        Double objID)
    {
        // With an object id no load() is done, and the state comes from the base constructor
        // alone.
        super(con, PeopleCatalogTreeRoot.proxyClass, objID);
        this.peopleCatalogInterface = (PEOPLECATALOGTREEROOTInterface)this.getProxy();
    }


    /**
    * Corresponds to the loadRoot method in the corresponding  Interface class.
    */
    public void load()
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        List catList = null;
        // loadRoot results are wrapped as PeopleCatalogTreeRoot instances. Only the first one is
        // used, and an empty list makes get(0) throw IndexOutOfBoundsException.
        catList = this.getAssociation("loadRoot", PeopleCatalogTreeRoot.class);
        // The typed field and the base proxy must point to the same root. The remove methods go
        // through this field, while getAssociation and invokeMethod go through the base proxy.
        this.peopleCatalogInterface = (PEOPLECATALOGTREEROOTInterface)((PeopleCatalogTreeRoot)catList.get(0)).getProxy();
        this.setProxy(((PeopleCatalogTreeRoot)catList.get(0)).getProxy());
    }


    /**
    * Corresponds to the getCustomers method in the corresponding  Interface class.
    */
    public List getCustomers()
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        // Each returned element is a Customer wrapper built from the association result.
        return this.getAssociation("getCustomers", Customer.class);
    }


    /**
    * Corresponds to the getProviders method in the corresponding  Interface class.
    */
    public List getProviders()
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        return this.getAssociation("getProviders", Provider.class);
    }


    /**
    * Corresponds to the getContacts method in the corresponding  Interface class.
    */
    public List getContacts()
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        return this.getAssociation("getContacts", Contact.class);
    }


    /**
    * Corresponds to the addCustomer method in the corresponding  Interface class.
    */
    public void addCustomer(
        Customer customer)
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        // The add methods pass the raw proxy through invokeMethod, with Object as the declared
        // parameter type. A null customer throws NullPointerException before any remote call.
        this.invokeMethod("addCustomer", customer.getProxy(), Object.class);
    }


    /**
    * Corresponds to the addContact method in the corresponding  Interface class.
    */
    public void addContact(
        Contact contact)
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        this.invokeMethod("addContact", contact.getProxy(), Object.class);
    }


    /**
    * Corresponds to the addProvider method in the corresponding  Interface class.
    */
    public void addProvider(
        Provider provider)
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        this.invokeMethod("addProvider", provider.getProxy(), Object.class);
    }


    /**
    * Corresponds to the removeCustomer method in the corresponding  Interface class.
    */
    public void removeCustomer(
        Customer customer)
    {
        // The remove methods call the typed interface directly, not through invokeMethod, so they
        // declare no checked SLM exceptions.
        this.peopleCatalogInterface.removeCustomer(customer.getProxy());
    }


    /**
    * Corresponds to the removeContact method in the corresponding  Interface class.
    */
    public void removeContact(
        Contact contact)
    {
        this.peopleCatalogInterface.removeContact(contact.getProxy());
    }


    /**
    * Corresponds to the removeProvider method in the corresponding  Interface class.
    */
    public void removeProvider(
        Provider provider)
    {
        this.peopleCatalogInterface.removeProvider(provider.getProxy());
    }


    /**
    * Corresponds to the getCustomerFolders method in the corresponding  Interface class.
    */
    public List getCustomerFolders()
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        // Folder lists are wrapped the same way as the item lists, one wrapper per result.
        return this.getAssociation("getCustomerFolders", CustomerFolder.class);
    }


    /**
    * Corresponds to the getProviderFolders method in the corresponding  Interface class.
    */
    public List getProviderFolders()
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        return this.getAssociation("getProviderFolders", ProviderFolder.class);
    }


    /**
    * Corresponds to the getContactFolders method in the corresponding  Interface class.
    */
    public List getContactFolders()
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        return this.getAssociation("getContactFolders", ContactFolder.class);
    }


    /**
    * Corresponds to the addCustomerFolder method in the corresponding  Interface class.
    */
    public void addCustomerFolder(
        CustomerFolder customerFolder)
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        this.invokeMethod("addCustomerFolder", customerFolder.getProxy(), Object.class);
    }


    /**
    * Corresponds to the addContactFolder method in the corresponding  Interface class.
    */
    public void addContactFolder(
        ContactFolder contactFolder)
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        this.invokeMethod("addContactFolder", contactFolder.getProxy(), Object.class);
    }


    /**
    * Corresponds to the addProviderFolder method in the corresponding  Interface class.
    */
    public void addProviderFolder(
        ProviderFolder providerFolder)
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        this.invokeMethod("addProviderFolder", providerFolder.getProxy(), Object.class);
    }


    /**
    * Corresponds to the removeCustomerFolder method in the corresponding  Interface class.
    */
    public void removeCustomerFolder(
        CustomerFolder customerFolder)
    {
        this.peopleCatalogInterface.removeCustomerFolder(customerFolder.getProxy());
    }


    /**
    * Corresponds to the removeContactFolder method in the corresponding  Interface class.
    */
    public void removeContactFolder(
        ContactFolder contactFolder)
    {
        this.peopleCatalogInterface.removeContactFolder(contactFolder.getProxy());
    }


    /**
    * Corresponds to the removeProviderFolder method in the corresponding  Interface class.
    */
    public void removeProviderFolder(
        ProviderFolder providerFolder)
    {
        this.peopleCatalogInterface.removeProviderFolder(providerFolder.getProxy());
    }


    /**
    * Load a class by name.
    *
    * @param className    The name of the class to be loaded.
    *
    * @return        The Class object with the given name.
    */
    static Class loadClass(
        String className)
    {
        try
        {
            // The class is resolved with the defining loader of this class.
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            // The checked ClassNotFoundException becomes an Error so it can be thrown from a
            // static field initializer.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
