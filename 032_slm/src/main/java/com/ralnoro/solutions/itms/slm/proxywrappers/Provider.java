package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.collection.hlist.DoubleItem;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.PROVIDERInterface;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
* Provider wraps the PROVIDERInterface proxy class.
*/
public class Provider extends NamedObject
{
    /** Local copy of proxy interface reference. */
    private PROVIDERInterface providerInterface = null;

    /** Local copy of proxy class. */
    private static Class proxyClass =
        Provider.providerInterfaceClass ==
            null
        ? Provider.providerInterfaceClass =
            Provider.loadClass("com.ralnoro.solutions.itms.slm.proxies.PROVIDERInterface")
        : Provider.providerInterfaceClass;

    /** Local cache for Class info */
    static Class providerInterfaceClass;
    /**
     * These caches hold the constructor parameter types that duplicateToContractDomain looks up by
     * reflection.
     */
    static Class connectionClass;
    static Class doubleClass;


    /**
    * Creates a new Provider object.  Creates an SLM-managed object proxy of type
    * PROVIDERInterface.
    */
    public Provider(
        Connection con)
    {
        // No load is done here; the proxy starts from the base constructor's state.
        super(con, Provider.proxyClass);
        this.providerInterface = (PROVIDERInterface)this.getProxy();
    }


    /**
    * Creates a new Provider object.  Creates an SLM-managed object proxy of type
    * PROVIDERInterface and sets its internal state from the SLM environment.
    */
    public Provider(
        Connection con,
        Double objID)
    {
        // State for objID is set by the base constructor; this line only keeps the typed view.
        super(con, Provider.proxyClass, objID);
        this.providerInterface = (PROVIDERInterface)this.getProxy();
    }


    /**
    * Corresponds to the getIsInCatalog method in the corresponding  Interface class.
    */
    public String getIsInCatalog()
    {
        // The catalog flag is passed through as a String with no conversion.
        return this.providerInterface.getIsInCatalog();
    }


    /**
    * Corresponds to the setIsInCatalog method in the corresponding  Interface class.
    */
    public void setIsInCatalog(
        String isInCatalog)
    {
        this.providerInterface.setIsInCatalog(isInCatalog);
    }


    /**
    * Corresponds to the getPrimaryContact method in the corresponding  Interface class.
    */
    public Contact getPrimaryContact()
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        List contacts = null;
        contacts = this.getAssociation("getPrimaryContact", Contact.class);
        // Only the first associated contact is returned. An empty result makes get(0) throw
        // IndexOutOfBoundsException.
        return (Contact)contacts.get(0);
    }


    /**
    * Corresponds to the setPrimaryContact method in the corresponding  Interface class.
    */
    public void setPrimaryContact(
        Contact c)
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        // A null contact throws NullPointerException before invokeMethod runs.
        this.invokeMethod("setPrimaryContact", c.getProxy(), Object.class);
    }


    /**
    * Corresponds to the removePrimaryContact method in the corresponding  Interface class.
    */
    public void removePrimaryContact()
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        this.invokeMethod("removePrimaryContact");
    }


    /**
    * Corresponds to the removePrimaryApprover method in the corresponding  Interface class.
    */
    public void removePrimaryApprover()
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        this.invokeMethod("removePrimaryApprover");
    }


    /**
    * Corresponds to the getPrimaryApprover method in the corresponding  Interface class.
    */
    public Contact getPrimaryApprover()
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        List contacts = null;
        contacts = this.getAssociation("getPrimaryApprover", Contact.class);
        // The approver is read like the primary contact, taking the first list element.
        return (Contact)contacts.get(0);
    }


    /**
    * Corresponds to the setPrimaryApprover method in the corresponding  Interface class.
    */
    public void setPrimaryApprover(
        Contact c)
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        this.invokeMethod("setPrimaryApprover", c.getProxy(), Object.class);
    }


    /**
    * Corresponds to the setEntity method in the corresponding  Interface class.
    */
    public void setEntity(
        String entity)
    {
        this.providerInterface.setEntity(entity);
    }


    /**
    * Corresponds to the getEntity method in the corresponding  Interface class.
    */
    public String getEntity()
    {
        return this.providerInterface.getEntity();
    }


    /**
    * Corresponds to the setCompany method in the corresponding  Interface class.
    */
    public void setCompany(
        String company)
    {
        this.providerInterface.setCompany(company);
    }


    /**
    * Corresponds to the getCompany method in the corresponding  Interface class.
    */
    public String getCompany()
    {
        return this.providerInterface.getCompany();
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
    * Corresponds to the addContact method in the corresponding  Interface class.
    */
    public void addContact(
        Contact contact)
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        this.invokeMethod("addContact", contact.getProxy(), Object.class);
    }


    /**
    * Corresponds to the removeContact method in the corresponding  Interface class.
    */
    public void removeContact(
        Contact contact)
    {
        // This is a direct proxy call, so no checked SLM exceptions are declared.
        this.providerInterface.removeContact(contact.getProxy());
    }


    /**
    * Corresponds to the clearContacts method in the corresponding  Interface class.
    */
    public void clearContacts()
    {
        this.providerInterface.clearContacts();
    }


    /**
    * Corresponds to the duplicateToContractDomain method in the corresponding  Interface class.
    */
    public Provider duplicateToContractDomain()
        throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
    {
        // The remote method returns a list of object ids, and each id is turned into a new
        // wrapper.
        HListInterface pwDoubles = (HListInterface)this.invokeMethod("duplicateToContractDomain");

        List pws = new ArrayList();

        // With a null result no wrapper is built, so get(0) below throws
        // IndexOutOfBoundsException.
        if (pwDoubles != null)
        {
            // An empty id list is reported as null instead of an exception.
            if (pwDoubles.count() == 0)
            {
                return null;
            }

            for (int i = 0; i < pwDoubles.count(); i++)
            {
                DoubleItem di = (DoubleItem)pwDoubles.get(i);
                // Each id is boxed because the reflective constructor takes a Double parameter.
                Double d = new Double(di.getValue());

                // a double value of -5 is reported as an environment I/O failure
                if (0 == Double.compare(d.doubleValue(), -5))
                {
                    throw new EnvironmentIOException();
                }

                try
                {
                    // getClass() finds the runtime class's constructor. A subclass therefore gets
                    // instances of its own type, and it must declare a public (Connection, Double)
                    // constructor.
                    Class[] cArgs = new Class[]{(connectionClass == null ? connectionClass = Provider.loadClass("com.ralnoro.rmi.Connection") : connectionClass), (doubleClass == null ? doubleClass = Provider.loadClass("java.lang.Double") : doubleClass)};
                    Constructor c = this.getClass().getConstructor(cArgs);
                    pws.add(c.newInstance(new Object[]{this.con, d}));
                }
                catch (Exception e)
                {
                    // Any reflection failure, including one thrown inside the constructor, is
                    // wrapped as SLMInternalException.
                    throw new SLMInternalException(e);
                }
            }
        }

        // Every id is wrapped, but only the first wrapper is returned.
        return (Provider)pws.get(0);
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
            // The class is resolved with the defining loader of Provider.
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            // The checked exception becomes an Error so it can be raised from a static
            // initializer.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
