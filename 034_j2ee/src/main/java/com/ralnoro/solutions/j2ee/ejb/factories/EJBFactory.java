/*
 * Resolves a home interface to its JNDI name, looks the home up through one shared JNDISupport,
 * narrows it when it is a remote stub, and invokes create() reflectively. The three
 * createRemoteEJB overloads chain in that order. Every failure on the way arrives as an
 * EJBFactoryException whose cause is the underlying error.
 */
package com.ralnoro.solutions.j2ee.ejb.factories;

import com.ralnoro.solutions.framework.config.locator.LookupException;
import com.ralnoro.solutions.j2ee.naming.JNDISupport;

import java.lang.reflect.InvocationTargetException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.rmi.PortableRemoteObject;

/**
 * Creates remote EJBs: looks up the home interface in JNDI and calls its no-argument
 * {@code create()} method.
 */
public final class EJBFactory
{
    private static final EJBFactory instance = new EJBFactory();

    /** Name of the static field of a home interface that holds its JNDI name. */
    private static final String JNDI_NAME = "JNDI_NAME";

    private final JNDISupport locator = new JNDISupport();

    private EJBFactory()
    {
    }

    public static EJBFactory getInstance()
    {
        return instance;
    }

    /**
     * Creates an EJB through the home bound under the JNDI name that {@code homeClass} declares in
     * its {@code JNDI_NAME} field.
     */
    public EJBObject createRemoteEJB(Class homeClass) throws EJBFactoryException
    {
        String jndiName;
        try
        {
            // get(null) reads a static field. A missing or non-public field, or a value that is
            // not a String, all land in the catch below.
            jndiName = (String)homeClass.getField(JNDI_NAME).get(null);
        }
        catch (Exception ex)
        {
            throw new EJBFactoryException("No " + JNDI_NAME + " in " + homeClass.getName(), ex);
        }
        return createRemoteEJB(homeClass, jndiName);
    }

    /** Creates an EJB through the home of type {@code homeClass} bound under {@code jndiName}. */
    public EJBObject createRemoteEJB(Class homeClass, String jndiName) throws EJBFactoryException
    {
        Object home;
        try
        {
            home = locator.lookup(jndiName);
        }
        catch (LookupException ex)
        {
            throw new EJBFactoryException("Can't find the home " + jndiName, ex);
        }
        // A local object is already of the home's type; a remote stub must be narrowed.
        if (!homeClass.isInstance(home))
        {
            home = PortableRemoteObject.narrow(home, homeClass);
        }
        return createRemoteEJB((EJBHome)home);
    }

    /** Creates an EJB through {@code home}. */
    public EJBObject createRemoteEJB(EJBHome home) throws EJBFactoryException
    {
        try
        {
            // Reflection is used because EJBHome declares no create(). getMethod finds only a
            // public no-argument create, and a result that is not an EJBObject fails the cast
            // inside this try.
            return (EJBObject)home.getClass().getMethod("create").invoke(home);
        }
        catch (InvocationTargetException ex)
        {
            // The cause is unwrapped, so the exception carries what create() itself threw rather
            // than the reflection wrapper.
            throw new EJBFactoryException("create() failed on " + home, ex.getCause());
        }
        catch (Exception ex)
        {
            throw new EJBFactoryException("Can't call create() on " + home, ex);
        }
    }
}
