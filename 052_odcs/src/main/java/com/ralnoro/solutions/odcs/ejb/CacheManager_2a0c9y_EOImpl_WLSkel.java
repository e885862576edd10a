/*
 * Server-side dispatcher for the cache-manager remote bean. The RMI runtime passes a method number
 * and the target bean, and the matching case reads the arguments from the request, calls the
 * target, then writes any result to the response. Case numbers 0 to 9 follow the same order as the
 * client stub's methods array, so the two classes must change together. A second invoke overload
 * serves calls whose arguments are already an Object array, skipping the stream work. Parameter
 * and return types are resolved by name on first use and cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

public final class CacheManager_2a0c9y_EOImpl_WLSkel extends weblogic.rmi.internal.Skeleton
{

	/**
	 * Class objects cached lazily as type hints for readObject and writeObject; each stays null
	 * until the first request that needs it.
	 */
	private static Class handleClass = null;
	private static Class objectClass = null;
	private static Class securityDTOClass = null;
	private static Class ejbHomeClass = null;
	private static Class ejbObjectClass = null;
	private static Class cacheStatsDTOArrayClass = null;


	/**
	 * Every case keeps the same order: unmarshal the arguments, call the bean, associateTxContext,
	 * then marshal the return. Void methods write nothing after the context step.
	 */
	public weblogic.rmi.spi.OutboundResponse invoke(int methodIndex, weblogic.rmi.spi.InboundRequest request, weblogic.rmi.spi.OutboundResponse response, Object target) throws Exception {
		switch(methodIndex) {
			case 0:
			{
				Object[] params = null;
				try {
					Object obj;
					// The SecurityDTO class is looked up once and reused by cases 0, 1, 2, 6 and
					// 8.
					Class c = (securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass);
					obj = request.getMsgInput().readObject(c);
					params = new Object[1];
					params[0] = obj;
				} catch (java.io.IOException e) {
					// Stream and class-loading failures while reading become UnmarshalException,
					// thrown before the bean is reached, so the bean is never called with missing
					// arguments.
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				} catch(java.lang.ClassNotFoundException ee) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", ee);
				}

				((com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager)target).clearCaches((com.ralnoro.solutions.security.dto.SecurityDTO) params[0]);
				// The transaction context is attached after the bean returns and before any result
				// is written; if the bean throws, this step is skipped and the exception leaves
				// invoke.
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);

				return response;
			}
			case 1:
			{
				Object[] params = null;
				try {
					Object obj;
					Class c = (securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass);
					obj = request.getMsgInput().readObject(c);
					params = new Object[1];
					params[0] = obj;
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				} catch(java.lang.ClassNotFoundException ee) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", ee);
				}

				((com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager)target).clearStats((com.ralnoro.solutions.security.dto.SecurityDTO) params[0]);
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);

				return response;
			}
			case 2:
			{
				Object[] params = null;
				try {
					Object obj;
					Class c = (securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass);
					obj = request.getMsgInput().readObject(c);
					params = new Object[1];
					params[0] = obj;
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				} catch(java.lang.ClassNotFoundException ee) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", ee);
				}

				((com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager)target).gc((com.ralnoro.solutions.security.dto.SecurityDTO) params[0]);
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);

				return response;
			}
			case 3:
			{
				Object obj;
				// EJBObject methods such as getEJBHome take no arguments, so nothing is read from
				// the request.
				obj = ((javax.ejb.EJBObject)target).getEJBHome();
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
				try {
					response.getMsgOutput().writeObject((Object)obj, (ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass));
				} catch(java.io.IOException e) {
					// Failures while writing the return become MarshalException, which keeps them
					// apart from the argument-side UnmarshalException.
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				return response;
			}
			case 4:
			{
				Object obj;
				obj = ((javax.ejb.EJBObject)target).getHandle();
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
				try {
					response.getMsgOutput().writeObject((Object)obj, (handleClass == null ? (handleClass = classForName("javax.ejb.Handle")) : handleClass));
				} catch(java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				return response;
			}
			case 5:
			{
				Object obj;
				obj = ((javax.ejb.EJBObject)target).getPrimaryKey();
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
				try {
					// The primary key is written with Object as its declared type, matching the
					// Object return type of getPrimaryKey.
					response.getMsgOutput().writeObject((Object)obj, (objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass));
				} catch(java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				return response;
			}
			case 6:
			{
				Object[] params = null;
				try {
					Object obj;
					Class c = (securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass);
					obj = request.getMsgInput().readObject(c);
					params = new Object[1];
					params[0] = obj;
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				} catch(java.lang.ClassNotFoundException ee) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", ee);
				}

				Object obj = ((com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager)target).getStats((com.ralnoro.solutions.security.dto.SecurityDTO) params[0]);
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
				try {
					// Array classes are named in JVM descriptor form, so Class.forName needs the
					// leading bracket, the L and the trailing semicolon to find the CacheStatsDTO
					// array type.
					response.getMsgOutput().writeObject((Object)obj, (cacheStatsDTOArrayClass == null ? (cacheStatsDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.CacheStatsDTO;")) : cacheStatsDTOArrayClass));
				} catch(java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				return response;
			}
			case 7:
			{
				Object[] params = null;
				try {
					Object obj;
					// isIdentical is the only case whose argument is another EJBObject rather than
					// a SecurityDTO.
					Class c = (ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
					obj = request.getMsgInput().readObject(c);
					params = new Object[1];
					params[0] = obj;
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				} catch(java.lang.ClassNotFoundException ee) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", ee);
				}

				boolean obj = ((javax.ejb.EJBObject)target).isIdentical((javax.ejb.EJBObject) params[0]);
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
				// The primitive boolean is written straight through DataOutput instead of through
				// writeObject.
				try {
					((java.io.DataOutput) response.getMsgOutput()).writeBoolean(obj);
				} catch(java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				return response;
			}
			case 8:
			{
				Object[] params = null;
				try {
					Object obj;
					Class c = (securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass);
					obj = request.getMsgInput().readObject(c);
					params = new Object[1];
					params[0] = obj;
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				} catch(java.lang.ClassNotFoundException ee) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", ee);
				}

				((com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager)target).oom((com.ralnoro.solutions.security.dto.SecurityDTO) params[0]);
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);

				return response;
			}
			// remove has no arguments and no return value, so only the transaction context is
			// attached.
			case 9:
			{
				((javax.ejb.EJBObject)target).remove();
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
				return response;
			}
			default:
				// Any index outside 0 to 9, for example 10 or -1, ends here.
				throw new java.rmi.UnmarshalException("Method identifier ["+methodIndex+"] out of range");
		}
	}
	/**
	 * A missing class becomes NoClassDefFoundError, an Error, so the IOException and
	 * ClassNotFoundException catch blocks around argument reads do not catch it.
	 */
	static Class classForName(String name) {
		try { return Class.forName(name); }
		catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	}

	/**
	 * Local path: the arguments arrive already decoded, so each case only casts and calls, with no
	 * transaction-context step. Void methods return null, and isIdentical boxes its result in a
	 * new Boolean.
	 */
	public Object invoke(int methodIndex, Object[] arguments, Object target) throws Exception {
		switch(methodIndex) {
			case 0:
			{
				((com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager)target).clearCaches((com.ralnoro.solutions.security.dto.SecurityDTO) arguments[0]);
				return null;
			}
			case 1:
			{
				((com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager)target).clearStats((com.ralnoro.solutions.security.dto.SecurityDTO) arguments[0]);
				return null;
			}
			case 2:
			{
				((com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager)target).gc((com.ralnoro.solutions.security.dto.SecurityDTO) arguments[0]);
				return null;
			}
			case 3:
			{
				return ((javax.ejb.EJBObject)target).getEJBHome();
			}
			case 4:
			{
				return ((javax.ejb.EJBObject)target).getHandle();
			}
			case 5:
			{
				return ((javax.ejb.EJBObject)target).getPrimaryKey();
			}
			case 6:
			{
				return ((com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager)target).getStats((com.ralnoro.solutions.security.dto.SecurityDTO) arguments[0]);
			}
			case 7:
			{
				// Boxing is needed because this overload returns Object.
				return new Boolean(((javax.ejb.EJBObject)target).isIdentical((javax.ejb.EJBObject) arguments[0]));
			}
			case 8:
			{
				((com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager)target).oom((com.ralnoro.solutions.security.dto.SecurityDTO) arguments[0]);
				return null;
			}
			case 9:
			{
				((javax.ejb.EJBObject)target).remove();
				return null;
			}
			default:
				// Same range check as the stream-based overload.
				throw new java.rmi.UnmarshalException("Method identifier ["+methodIndex+"] out of range");
		}
	}
}
