package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;

/** Client-side stub for the LocaleFinder EJB object.
* Each call is forwarded through the remote reference to
* {@link com.ralnoro.solutions.odcs.ejb.LocaleFinder_j54mz4_EOImpl_WLSkel}.
* 
* @see com.ralnoro.solutions.odcs.ejb.LocaleFinder_j54mz4_EOImpl_WLSkel
*/
public final class LocaleFinder_j54mz4_EOImpl_813_WLStub 
	extends Stub
	implements StubInfoIntf , com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinder, javax.ejb.EJBObject, com.ralnoro.solutions.odcs.client.services.LocaleFinder, BaseEJBObjectIntf 
{
	/** Creates a new instance given a {@link weblogic.rmi.internal.StubInfo} */
	public LocaleFinder_j54mz4_EOImpl_813_WLStub(StubInfo info) 
	{
		super(info);
		this.stubinfo = info;
		// Descriptors are static and shared by every stub. The first constructor builds them, so
		// they exist before any instance can invoke a remote method.
		ensureInitialized(info);
		// Read after the superclass has been built from the same info.
		this.remoteRef = stubinfo.getRemoteRef();
	}

	/** Returns the stub information this stub was created with */
	public StubInfo getStubInfo()
	{
			return stubinfo;
	}

	/** Builds the method descriptors once, on first use */
	private static synchronized  void ensureInitialized(StubInfo info)
	{
		// The flag is read under the class lock, because the method is static synchronized.
		// Concurrent constructors build the descriptors once; later calls return at once.
		if (!initialized)
		{
			// The remote methods are taken in this array's order: getAllLocales,
			// getApplicableLocaleIds, getDefaultLocale, getEJBHome, getHandle, getPrimaryKey,
			// isIdentical, remove. This matches the skeleton's case numbers 0 to 7. Any other
			// order would pair a descriptor with the wrong method.
			methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(info.getInterfaces(info.getClassLoader()));
			// The interface class is resolved on first use and reused for all eight descriptors. A
			// missing class ends construction with NoClassDefFoundError.
			allLocalesDescriptor = new MethodDescriptor(methods[0],
				(localeFinderClass == null) ? (localeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinder")) : localeFinderClass, false, true, false, false, 0);
			applicableLocaleIdsDescriptor = new MethodDescriptor(methods[1],
				(localeFinderClass == null) ? (localeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinder")) : localeFinderClass, false, true, false, false, 0);
			defaultLocaleDescriptor = new MethodDescriptor(methods[2],
				(localeFinderClass == null) ? (localeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinder")) : localeFinderClass, false, true, false, false, 0);
			ejbHomeDescriptor = new MethodDescriptor(methods[3],
				(localeFinderClass == null) ? (localeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinder")) : localeFinderClass, false, true, false, false, 0);
			handleDescriptor = new MethodDescriptor(methods[4],
				(localeFinderClass == null) ? (localeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinder")) : localeFinderClass, false, true, false, false, 0);
			primaryKeyDescriptor = new MethodDescriptor(methods[5],
				(localeFinderClass == null) ? (localeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinder")) : localeFinderClass, false, true, false, false, 0);
			identicalDescriptor = new MethodDescriptor(methods[6],
				(localeFinderClass == null) ? (localeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinder")) : localeFinderClass, false, true, false, false, 0);
			removeDescriptor = new MethodDescriptor(methods[7],
				(localeFinderClass == null) ? (localeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinder")) : localeFinderClass, false, true, false, false, 0);
			// The flag is set last. If a lookup above throws, it stays false and the next
			// constructor tries again.
			initialized = true;
		}
	}

	/** Used internally for class resolution */
	static Class classForName(String className) 
	{
		try 
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) 
		{
			// The checked ClassNotFoundException becomes an Error so callers need no throws
			// clause. Only the message is kept, not the original exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/** The proxied method is
	*  <p><pre>
	* public DataLocale[] getAllLocales(SecurityDTO securityDTO)
	*      throws RemoteException;
	* </pre> 
	* @see com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinder
	*/	 
	public DataLocale[] getAllLocales(SecurityDTO securityDTO) throws RemoteException 
	{
		DataLocale[] result = null;
		// Errors, runtime exceptions and RemoteException pass through unchanged. Any other
		// Throwable is wrapped in RemoteRuntimeException, because only RemoteException is
		// declared.
		try 
		{
			final Object[] args = new Object[1];
			args[0] = securityDTO;
			// The result is cast to the declared return type. A value of another type raises
			// ClassCastException, which passes through like any runtime exception.
			result = (DataLocale[]) remoteRef.invoke(null, allLocalesDescriptor
				, args, methods[0]);
			return result;
		}
		catch (Error e) {throw e;}
		catch (RuntimeException e) {throw e;}
		catch (RemoteException e) {throw e;}
		catch (Throwable e) {throw new RemoteRuntimeException("Unexpected Exception", e);}
	}
	/** The proxied method is
	*  <p><pre>
	* public LocaleID[] getApplicableLocaleIds(String request, String resourceId,
	*                         String objectId, SecurityDTO securityDTO)
	*      throws RemoteException;
	* </pre> 
	* @see com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinder
	*/	 
	public LocaleID[] getApplicableLocaleIds(String request, String resourceId, String objectId, SecurityDTO securityDTO) throws RemoteException 
	{
		LocaleID[] result = null;
		try 
		{
			// Arguments go in declaration order. The skeleton reads three Strings and then the
			// SecurityDTO, so the three same-typed strings must not be reordered.
			final Object[] args = new Object[4];
			args[0] = request;
			args[1] = resourceId;
			args[2] = objectId;
			args[3] = securityDTO;
			result = (LocaleID[]) remoteRef.invoke(null, applicableLocaleIdsDescriptor
				, args, methods[1]);
			return result;
		}
		catch (Error e) {throw e;}
		catch (RuntimeException e) {throw e;}
		catch (RemoteException e) {throw e;}
		catch (Throwable e) {throw new RemoteRuntimeException("Unexpected Exception", e);}
	}
	/** The proxied method is
	*  <p><pre>
	* public DataLocale getDefaultLocale(SecurityDTO securityDTO)
	*      throws RemoteException;
	* </pre> 
	* @see com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinder
	*/	 
	public DataLocale getDefaultLocale(SecurityDTO securityDTO) throws RemoteException 
	{
		DataLocale result = null;
		try 
		{
			final Object[] args = new Object[1];
			args[0] = securityDTO;
			result = (DataLocale) remoteRef.invoke(null, defaultLocaleDescriptor
				, args, methods[2]);
			return result;
		}
		catch (Error e) {throw e;}
		catch (RuntimeException e) {throw e;}
		catch (RemoteException e) {throw e;}
		catch (Throwable e) {throw new RemoteRuntimeException("Unexpected Exception", e);}
	}
	/** The proxied method is
	*  <p><pre>
	* public javax.ejb.EJBHome getEJBHome()
	*      throws RemoteException;
	* </pre> 
	* @see javax.ejb.EJBObject
	*/	 
	public javax.ejb.EJBHome getEJBHome() throws RemoteException 
	{
		javax.ejb.EJBHome result = null;
		try 
		{
			// Methods without parameters send an empty array.
			final Object[] args = new Object[0];
			result = (javax.ejb.EJBHome) remoteRef.invoke(null, ejbHomeDescriptor
				, args, methods[3]);
			return result;
		}
		catch (Error e) {throw e;}
		catch (RuntimeException e) {throw e;}
		catch (RemoteException e) {throw e;}
		catch (Throwable e) {throw new RemoteRuntimeException("Unexpected Exception", e);}
	}
	/** The proxied method is
	*  <p><pre>
	* public javax.ejb.Handle getHandle()
	*      throws RemoteException;
	* </pre> 
	* @see javax.ejb.EJBObject
	*/	 
	public javax.ejb.Handle getHandle() throws RemoteException 
	{
		javax.ejb.Handle result = null;
		try 
		{
			final Object[] args = new Object[0];
			result = (javax.ejb.Handle) remoteRef.invoke(null, handleDescriptor
				, args, methods[4]);
			return result;
		}
		catch (Error e) {throw e;}
		catch (RuntimeException e) {throw e;}
		catch (RemoteException e) {throw e;}
		catch (Throwable e) {throw new RemoteRuntimeException("Unexpected Exception", e);}
	}
	/** The proxied method is
	*  <p><pre>
	* public Object getPrimaryKey()
	*      throws RemoteException;
	* </pre> 
	* @see javax.ejb.EJBObject
	*/	 
	public Object getPrimaryKey() throws RemoteException 
	{
		Object result = null;
		try 
		{
			final Object[] args = new Object[0];
			result = (Object) remoteRef.invoke(null, primaryKeyDescriptor
				, args, methods[5]);
			return result;
		}
		catch (Error e) {throw e;}
		catch (RuntimeException e) {throw e;}
		catch (RemoteException e) {throw e;}
		catch (Throwable e) {throw new RemoteRuntimeException("Unexpected Exception", e);}
	}
	/** The proxied method is
	*  <p><pre>
	* public boolean isIdentical(javax.ejb.EJBObject eObject)
	*      throws RemoteException;
	* </pre> 
	* @see javax.ejb.EJBObject
	*/	 
	public boolean isIdentical(javax.ejb.EJBObject eObject) throws RemoteException 
	{
		Boolean result = null;
		try 
		{
			final Object[] args = new Object[1];
			args[0] = eObject;
			result = (Boolean) remoteRef.invoke(null, identicalDescriptor
				, args, methods[6]);
			// The answer comes back as a Boolean wrapper and is unboxed for the primitive return
			// type.
			boolean bResult = result.booleanValue();
			return bResult;
		}
		catch (Error e) {throw e;}
		catch (RuntimeException e) {throw e;}
		catch (RemoteException e) {throw e;}
		catch (Throwable e) {throw new RemoteRuntimeException("Unexpected Exception", e);}
	}
	/** The proxied method is
	*  <p><pre>
	* public void remove()
	*      throws RemoteException, RemoveException;
	* </pre> 
	* @see javax.ejb.EJBObject
	*/	 
	public void remove() throws RemoteException, RemoveException 
	{
		// RemoveException is declared here, so it passes through unwrapped, unlike other checked
		// exceptions.
		try 
		{
			final Object[] args = new Object[0];
			remoteRef.invoke(null, removeDescriptor
				, args, methods[7]);
			return ;
		}
		catch (Error e) {throw e;}
		catch (RuntimeException e) {throw e;}
		catch (RemoteException e) {throw e;}
		catch (RemoveException e) {throw e;}
		catch (Throwable e) {throw new RemoteRuntimeException("Unexpected Exception", e);}
	}

	/** Returns the string form of the stub info */
	public String toString()
	{
			return stubinfo.toString();
	}

	/** The remote methods of the stub's interfaces, indexed like the descriptors */
	private static Method[] methods;
	/** Method description of com.ralnoro.solutions.odcs.ejb.LocaleFinder_j54mz4_EOImpl.getAllLocales(com.ralnoro.solutions.security.dto.SecurityDTO) */
	private static RuntimeMethodDescriptor allLocalesDescriptor;
	/** Method description of com.ralnoro.solutions.odcs.ejb.LocaleFinder_j54mz4_EOImpl.getApplicableLocaleIds(java.lang.String, java.lang.String, java.lang.String, com.ralnoro.solutions.security.dto.SecurityDTO) */
	private static RuntimeMethodDescriptor applicableLocaleIdsDescriptor;
	/** Method description of com.ralnoro.solutions.odcs.ejb.LocaleFinder_j54mz4_EOImpl.getDefaultLocale(com.ralnoro.solutions.security.dto.SecurityDTO) */
	private static RuntimeMethodDescriptor defaultLocaleDescriptor;
	/** Method description of javax.ejb.EJBObject.getEJBHome() */
	private static RuntimeMethodDescriptor ejbHomeDescriptor;
	/** Method description of javax.ejb.EJBObject.getHandle() */
	private static RuntimeMethodDescriptor handleDescriptor;
	/** Method description of javax.ejb.EJBObject.getPrimaryKey() */
	private static RuntimeMethodDescriptor primaryKeyDescriptor;
	/** Method description of javax.ejb.EJBObject.isIdentical(javax.ejb.EJBObject) */
	private static RuntimeMethodDescriptor identicalDescriptor;
	/** Method description of javax.ejb.EJBObject.remove() */
	private static RuntimeMethodDescriptor removeDescriptor;
	/** Field storing the Stub Information */
	private final StubInfo stubinfo;
	/** Field storing the remote reference */
	private final RemoteReference remoteRef;
	/** Simple boolean to record if descriptors are inited*/
	private static boolean initialized = false;
	/** Cached LocaleFinder interface class */
	private static Class localeFinderClass = null;
}
