/*
 * Binds the sample Greeter home once for the class. The tests then check that a BaseDelegate
 * subclass reaches the bean through getEJBObject, and that a home with nothing bound fails.
 */
package com.ralnoro.solutions.j2ee.client;

import static org.junit.Assert.assertEquals;

import com.ralnoro.solutions.j2ee.sample.GreeterBean;
import com.ralnoro.solutions.j2ee.sample.GreeterHome;
import com.ralnoro.solutions.j2ee.sample.GreeterRemote;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;

import org.junit.BeforeClass;
import org.junit.Test;

public class BaseDelegateTest
{
    /** A home whose JNDI name nothing is bound to. */
    public interface UnboundHome extends EJBHome
    {
        String JNDI_NAME = "sample/Unbound";
    }

    /**
     * Exposes getEJBObject to the tests and casts what it returns to GreeterRemote.
     */
    static class GreeterDelegate extends BaseDelegate
    {
        String greet(Class homeClass, String name) throws RemoteException
        {
            return ((GreeterRemote)getEJBObject(homeClass, GreeterRemote.class)).greet(name);
        }
    }

    @BeforeClass
    public static void bindHome() throws Exception
    {
        GreeterBean.bindHome();
    }

    @Test
    public void callsTheBeanThatTheFactoryCreatesThroughTheHome() throws Exception
    {
        GreeterDelegate delegate = new GreeterDelegate();
        assertEquals("Hello, World", delegate.greet(GreeterHome.class, "World"));
        // A second call through the same delegate must also reach the bean.
        assertEquals("Hello, again", delegate.greet(GreeterHome.class, "again"));
    }

    /**
     * The failure must surface as IllegalArgumentException, not as the RemoteException that greet
     * declares.
     */
    @Test(expected = IllegalArgumentException.class)
    public void anUnboundHomeIsAnIllegalArgument() throws Exception
    {
        new GreeterDelegate().greet(UnboundHome.class, "World");
    }
}
