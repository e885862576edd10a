/*
 * A self-contained bean and home: bindHome points names under "sample" at an in-memory JNDI and
 * binds a Home there. Each create on that Home gives a fresh, stateless GreeterBean whose business
 * methods compute their results directly.
 */
package com.ralnoro.solutions.j2ee.sample;

import com.ralnoro.solutions.j2ee.naming.JNDISupport;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

/** The session bean behind {@link Greeter}, with the home that creates it, as a container would bind it. */
public class GreeterBean implements GreeterRemote
{
    public String greet(String name)
    {
        // An empty name is refused with IllegalArgumentException; a null name fails earlier, on
        // length(), with NullPointerException.
        if (name.length() == 0)
        {
            throw new IllegalArgumentException("no name");
        }
        return "Hello, " + name;
    }

    public int count(String text, int from)
    {
        // No bounds check: count("World", 2) is 5 - 2 = 3, and a from beyond the length gives a
        // negative result.
        return text.length() - from;
    }

    public Handle getHandle()
    {
        // Handle has the single method getEJBObject, so the lambda gives back this very bean.
        return () -> this;
    }

    public EJBHome getEJBHome()
    {
        return new Home();
    }

    public Object getPrimaryKey()
    {
        return null;
    }

    public void remove()
    {
    }

    public boolean isIdentical(EJBObject other)
    {
        return other == this;
    }

    /** Binds the home under {@link GreeterHome#JNDI_NAME} in an in-memory JNDI. */
    public static void bindHome() throws Exception
    {
        System.setProperty("sample.java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
        System.setProperty("sample.org.osjava.sj.jndi.shared", "true");
        System.setProperty("sample.org.osjava.sj.jndi.ignoreClose", "true");
        System.setProperty("sample.org.osjava.sj.delimiter", "/");
        new JNDISupport().bind(GreeterHome.JNDI_NAME, new Home());
    }

    public static class Home implements GreeterHome
    {
        public GreeterRemote create()
        {
            return new GreeterBean();
        }

        public void remove(Handle handle)
        {
        }

        public void remove(Object primaryKey)
        {
        }

        public EJBMetaData getEJBMetaData()
        {
            return null;
        }

        public HomeHandle getHomeHandle()
        {
            return null;
        }
    }
}
