/*
 * Client side of an HTTP call to a session bean. executeMethod serializes the arguments into a
 * byte array and posts it, with the bean's JNDI name and the method name, to the URL held in the
 * system property named by component. It then deserializes the response body into the result.
 * getHttpService finds an HTTP service class for a business interface by naming convention and
 * instantiates it. The fields are fixed at construction, so one instance always names the same
 * bean, but the endpoint URL is read again on every call.
 */
package com.ralnoro.solutions.j2ee.client;

import com.ralnoro.solutions.SASSolutionsRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.rmi.RemoteException;

/**
 * Base class of the HTTP services ({@code {0}HttpService}, as written by
 * {@link HttpServiceStubGenerator}): each call runs a method of the session EJB bound under the
 * service's JNDI name, through the {@link com.ralnoro.solutions.j2ee.webservice.JavaWebServiceHandler}
 * behind an HTTP endpoint. The endpoint URL is the value of the system property named by the
 * software component (a {@link com.ralnoro.solutions.keys.SolutionsKey}).
 * <p>
 * The request body is the serialized JNDI name, method name and argument bytes of
 * {@code JavaWebServiceHandler.executeJavaMethod}; the response body is the byte array that method
 * returns.
 */
public abstract class WebServiceBaseDelegate implements Serializable
{
    /**
     * Sent as the first object of every request body.
     */
    private final String jndiName;
    /** The home interface's class name, kept for reference: the handler finds the home by JNDI name. */
    private final String homeClassName;
    /**
     * The name of a system property, not a URL: executeMethod reads System.getProperty(component)
     * on each call, so changing the property redirects later calls.
     */
    private final String component;

    protected WebServiceBaseDelegate(String jndiName, String component)
    {
        // Leaves homeClassName null; executeMethod never reads it.
        this(jndiName, null, component);
    }

    protected WebServiceBaseDelegate(String jndiName, String homeClassName, String component)
    {
        this.jndiName = jndiName;
        this.homeClassName = homeClassName;
        this.component = component;
    }

    /**
     * Runs {@code methodName} on the remote bean.
     * @param argTypes the parameter types of the method
     * @param argValues the arguments, primitives wrapped
     * @param reserved every caller passes false; no behaviour is attached to it
     * @return the method's result, or the {@link java.lang.reflect.InvocationTargetException}
     *         that wraps what the method threw
     * @throws RemoteException the endpoint is not configured or can't be reached
     */
    protected Object executeMethod(String methodName, Class[] argTypes, Object[] argValues, boolean reserved)
        throws RemoteException
    {
        // Read per call rather than at construction, so the property may be set after the service
        // is created.
        String endpoint = System.getProperty(this.component);
        if (endpoint == null)
        {
            throw new RemoteException("System property \"" + this.component + "\" (the HTTP endpoint URL) is not set.");
        }
        try
        {
            // The arguments in the form JavaWebServiceHandler reads: their count, then each one.
            ByteArrayOutputStream arguments = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(arguments);
            // An empty array writes only the count 0. A null argValues throws
            // NullPointerException, which no catch below turns into a RemoteException.
            out.writeInt(argValues.length);
            for (int i = 0; i < argValues.length; i++)
            {
                out.writeObject(argValues[i]);
            }
            // Closing flushes the ObjectOutputStream's buffer into arguments; calling toByteArray
            // before this would miss the tail of the data.
            out.close();

            HttpURLConnection connection = (HttpURLConnection)new URL(endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-java-serialized-object");
            // A second stream, separate from the one above, so the argument bytes travel as a
            // single byte[] object inside the request.
            ObjectOutputStream request = new ObjectOutputStream(connection.getOutputStream());
            request.writeObject(this.jndiName);
            request.writeObject(methodName);
            request.writeObject(arguments.toByteArray());
            // The body must be complete before getResponseCode below, which waits for the server's
            // answer.
            request.close();

            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK)
            {
                // RemoteException extends IOException, so this exception is caught by the
                // IOException handler below and becomes the cause of the "Call of ... failed."
                // RemoteException.
                throw new RemoteException("HTTP " + status + " from " + endpoint + " for " + this.jndiName + '.' + methodName);
            }
            InputStream response = connection.getInputStream();
            byte[] result = response.readAllBytes();
            response.close();
            // The body is buffered whole before deserializing, so the connection's stream is
            // already closed even when readObject fails.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(result));
            return in.readObject();
        }
        catch (IOException ex)
        {
            throw new RemoteException("Call of " + this.jndiName + '.' + methodName + " failed.", ex);
        }
        catch (ClassNotFoundException ex)
        {
            throw new RemoteException("Result of " + this.jndiName + '.' + methodName + " can't be read.", ex);
        }
    }

    /**
     * Returns a new HTTP service for {@code businessInterface}: the class
     * {@code <package>.http.<Name>HttpService}, else {@code <package>.<Name>HttpService}.
     */
    public static Object getHttpService(Class businessInterface)
    {
        // Example: for com.x.Greeter, pkg is "com.x" and name is "GreeterHttpService", so
        // com.x.http.GreeterHttpService is tried before com.x.GreeterHttpService.
        String pkg = businessInterface.getPackage().getName();
        String name = businessInterface.getName().substring(pkg.length() + 1) + "HttpService";
        String[] classNames = {pkg + ".http." + name, pkg + '.' + name};
        for (int i = 0; i < classNames.length; i++)
        {
            try
            {
                // Only a missing class moves on to the next name. A class that exists but can't be
                // instantiated, for example one with no no-argument constructor, stops the search
                // at once.
                return Class.forName(classNames[i]).getDeclaredConstructor().newInstance();
            }
            catch (ClassNotFoundException ex)
            {
                // try the next place
            }
            catch (Exception ex)
            {
                throw new SASSolutionsRuntimeException("Can't create " + classNames[i], ex);
            }
        }
        // Reached only when neither class exists.
        throw new SASSolutionsRuntimeException("No HTTP service for " + businessInterface.getName());
    }
}
