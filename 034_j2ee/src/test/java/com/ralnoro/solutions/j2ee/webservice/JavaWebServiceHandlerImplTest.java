/*
 * Drives the handler directly with serialized requests against the Greeter home bound under
 * sample/Greeter. The handler creates a bean, picks a method by name and argument types, runs it
 * and serializes the outcome. A thrown exception comes back as the result rather than failing the
 * call.
 */
package com.ralnoro.solutions.j2ee.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.j2ee.sample.GreeterBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import org.junit.BeforeClass;
import org.junit.Test;

public class JavaWebServiceHandlerImplTest
{
    private final JavaWebServiceHandler handler = new JavaWebServiceHandlerImpl() {};

    @BeforeClass
    public static void bindHome() throws Exception
    {
        GreeterBean.bindHome();
    }

    private Object call(String method, Object... arguments) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // Request format: the argument count as an int, then each argument as an object; the reply
        // is one serialized object.
        out.writeInt(arguments.length);
        for (Object argument : arguments)
        {
            out.writeObject(argument);
        }
        // Closing flushes the object stream's buffer; without it the byte array could be
        // incomplete.
        out.close();
        byte[] result = handler.executeJavaMethod("sample/Greeter", method, bytes.toByteArray());
        return new ObjectInputStream(new ByteArrayInputStream(result)).readObject();
    }

    @Test
    public void runsTheMethodOnABeanCreatedByTheHome() throws Exception
    {
        assertEquals("Hello, World", call("greet", "World"));
    }

    @Test
    public void returnsWhatTheMethodThrowsAsTheResult() throws Exception
    {
        Object result = call("greet", "");
        assertTrue(result instanceof InvocationTargetException);
        assertEquals("no name", ((InvocationTargetException)result).getCause().getMessage());
    }

    @Test
    public void aPrimitiveParameterTakesItsWrapperAndANullFitsAnObjectParameter() throws Exception
    {
        // The Integer 2 must match the int parameter of count: 5 - 2 = 3.
        assertEquals(3, call("count", "World", 2));
        // greet(null) is found and run: what it throws comes back as the result
        assertTrue(call("greet", (Object)null) instanceof InvocationTargetException);
    }

    @Test(expected = RemoteException.class)
    public void argumentsThatNoMethodTakesAreRefused() throws Exception
    {
        // A String where count takes an int matches no method, and the handler reports that as
        // RemoteException.
        call("count", "World", "2");
    }
}
