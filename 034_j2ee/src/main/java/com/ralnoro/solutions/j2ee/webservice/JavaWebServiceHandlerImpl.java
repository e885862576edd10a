/*
 * Runs a named method on a newly created session bean for a remote caller, with the arguments and
 * the result crossing the wire as Java-serialized byte arrays. The argument stream is read into
 * values and their runtime classes, the home is found through the JNDI locator, and create()
 * yields the target, whose method is then chosen by those classes. An exception thrown by the
 * target comes back serialized as the result, while lookup, matching, access and stream failures
 * become RemoteException.
 */
package com.ralnoro.solutions.j2ee.webservice;

import com.ralnoro.solutions.framework.config.locator.LookupException;
import com.ralnoro.solutions.j2ee.naming.JNDISupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;

import org.apache.commons.lang.reflect.MethodUtils;

/**
 * JavaWebServiceHandlerImpl is the implementation class for the
 * associated stateless session EJB component.
 */
public abstract class JavaWebServiceHandlerImpl implements JavaWebServiceHandler
{
	/**
	 * One locator per handler instance, used for every home lookup this instance makes.
	 */
	private JNDISupport locator = new JNDISupport();

	public byte[] executeJavaMethod(String ejbHomeJNDIName,String methodName,byte[] arguments) throws RemoteException {

		Object result = null;
		try {
			// deserialize the method call arguments
			ObjectInputStream stream = new ObjectInputStream(new ByteArrayInputStream(arguments));
			// the arguments come from any client: only the JDK's and the suite's classes are made
			stream.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;javax.**;com.ralnoro.**;!*"));
			// The stream holds an int count followed by that many objects; for example, a count of
			// 2 followed by "a" and null gives argumentClassTypes {String.class, null}.
			int numberOfArguments = stream.readInt();
			Object[] argumentArray = new Object[numberOfArguments];
			Class[] argumentClassTypes = new Class[numberOfArguments];
			for (int i = 0; i < numberOfArguments; i++) {
				Object argument = stream.readObject();
				argumentArray[i] = argument;
				// a null argument fits any parameter but a primitive one
				argumentClassTypes[i] = argument == null ? null : argument.getClass();
			}
			stream.close();

			// lookup the ejb's home interface
			EJBHome home = (EJBHome) locator.lookup(ejbHomeJNDIName);

			// invoke the home create method to obtain an instance of the ejb bean
			Object ejbBean = home.getClass().getMethod("create", new Class[0]).invoke(home, new Object[0]);
			// find the desired method on the ejb bean object: a primitive parameter takes its wrapper
			Method ejbBeanMethod = MethodUtils.getMatchingAccessibleMethod(ejbBean.getClass(), methodName, argumentClassTypes);
			// MethodUtils returns null rather than throwing when no accessible method fits the
			// name and types, so this turns that case into the RemoteException path below.
			if (ejbBeanMethod == null)
				throw new NoSuchMethodException(ejbBean.getClass().getName() + "." + methodName);

			// invoke the method on the ejb bean
			result = ejbBeanMethod.invoke(ejbBean, argumentArray);

		} catch (InvocationTargetException e) {
			// the exception itself is returned as the result
			result = e;
		} catch (NoSuchMethodException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (IllegalAccessException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (LookupException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (ClassNotFoundException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (IOException e) {
			throw new RemoteException(e.getMessage(), e);
		}

		try {
			// serialize the result
			ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
			ObjectOutputStream objectOS = new ObjectOutputStream(byteArrayOS);
			objectOS.writeObject(result);
			// Closing flushes the object stream's buffer into byteArrayOS, and reading the bytes
			// before this could yield a truncated stream.
			objectOS.close();
			return byteArrayOS.toByteArray();

		} catch (IOException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}
}
