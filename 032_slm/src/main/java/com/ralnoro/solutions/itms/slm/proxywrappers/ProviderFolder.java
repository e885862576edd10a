package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.PROVIDERFOLDERInterface;

import java.util.List;

/**
* ProviderFolder wraps the PROVIDERFOLDERInterface proxy class.
*/
public class ProviderFolder extends NamedObject
{
    /** Local copy of proxy class. */
    private static Class proxyClass =
        ProviderFolder.providerFolderInterfaceClass ==
            null
        ? ProviderFolder.providerFolderInterfaceClass =
            ProviderFolder.loadClass("com.ralnoro.solutions.itms.slm.proxies.PROVIDERFOLDERInterface")
        : ProviderFolder.providerFolderInterfaceClass;

    /** Local copy of proxy interface reference. */
    private PROVIDERFOLDERInterface providerFolderInterface = null;

    /** Local cache for Class info */
    static Class providerFolderInterfaceClass;


    /**
    * Creates a new ProviderFolder object.  Creates an SLM-managed object proxy of type
    * PROVIDERFOLDERInterface.
    */
    public ProviderFolder(
        Connection con)
    {
        // No load is done here; the base constructor alone sets the proxy state.
        super(con, ProviderFolder.proxyClass);
        this.providerFolderInterface = (PROVIDERFOLDERInterface)this.getProxy();
    }


    /**
    * Creates a new ProviderFolder object.  Creates an SLM-managed object proxy of type
    * PROVIDERFOLDERInterface and sets its internal state from the SLM environment.
    */
    public ProviderFolder(
        Connection con,
        Double objID)
    {
        // The base constructor reads the state for objID, and this line only keeps the typed view.
        super(con, ProviderFolder.proxyClass, objID);
        this.providerFolderInterface = (PROVIDERFOLDERInterface)this.getProxy();
    }


    /**
    * Corresponds to the getItems method in the corresponding  Interface class.
    */
    public List getProviders()
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        // The remote method is the generic getItems, so the result is wrapped as Provider
        // instances.
        return this.getAssociation("getItems", Provider.class);
    }


    /**
    * Corresponds to the getSubfolders method in the corresponding  Interface class.
    */
    public List getProviderFolders()
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        // Subfolders are wrapped as ProviderFolder instances, which makes the tree recursive.
        return this.getAssociation("getSubfolders", ProviderFolder.class);
    }


    /**
    * Corresponds to the addSubfolder method in the corresponding  Interface class.
    */
    public void addProviderFolder(
        ProviderFolder providerFolder)
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        // The raw proxy is passed with Object as its declared type. A null folder throws
        // NullPointerException first.
        this.invokeMethod("addSubfolder", providerFolder.getProxy(), Object.class);
    }


    /**
    * Corresponds to the addItem method in the corresponding  Interface class.
    */
    public void addProvider(
        Provider provider)
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        // Items are added through the generic addItem, which this wrapper types as Provider.
        this.invokeMethod("addItem", provider.getProxy(), Object.class);
    }


    /**
    * Corresponds to the removeSubfolder method in the corresponding  Interface class.
    */
    public void removeProviderFolder(
        ProviderFolder providerFolder)
    {
        // This is a direct proxy call, so no checked SLM exceptions are declared.
        this.providerFolderInterface.removeSubfolder(providerFolder.getProxy());
    }


    /**
    * Corresponds to the removeItem method in the corresponding  Interface class.
    */
    public void removeProvider(
        Provider provider)
    {
        // The item is removed by its proxy reference, not by id.
        this.providerFolderInterface.removeItem(provider.getProxy());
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
            // The class is resolved with the defining loader of ProviderFolder.
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            // A missing class becomes NoClassDefFoundError so the static initializer can fail
            // without a checked exception.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
