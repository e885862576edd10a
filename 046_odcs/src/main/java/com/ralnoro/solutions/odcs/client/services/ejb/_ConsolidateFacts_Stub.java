/*
 * Acts as the client-side RMI-IIOP proxy for the ConsolidateFacts remote component, forwarding its
 * two consolidation operations and the EJBObject operations getEJBHome, getHandle, getPrimaryKey,
 * isIdentical and remove. Every method runs the same loop: when the target is not local it
 * marshals the arguments into a request, invokes it and decodes the reply; when it is co-located
 * it asks the ORB for the servant and calls it directly on copied arguments. Application
 * exceptions in replies, CORBA system exceptions and servant-thrown throwables are turned into
 * RemoteException forms, with RemoveException from remove passed through as itself. The static
 * Class fields form a lazily filled cache shared by all instances and methods, populated through
 * classForName.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Inherits from javax.rmi.CORBA.Stub the request, invoke, reply-release and servant
 * pre/post-invoke calls that every method here uses, and implements the business interface so
 * callers can use it in place of the remote object.
 */
public class _ConsolidateFacts_Stub extends Stub implements ConsolidateFacts {
	/**
	 * Repository ids the ORB reports for this object, most specific first; the ids are kept
	 * verbatim and must match what the server side registers.
	 */
	private static final String[] _type_ids = {
			"RMI:com.ralnoro.solutions.odcs.client.services.ejb.ConsolidateFacts:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000",
			"RMI:com.ralnoro.solutions.odcs.client.services.ConsolidateFacts:0000000000000000" };

	/**
	 * Returns the shared static array itself rather than a copy, so callers must not modify its
	 * elements.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Each Class field is null until the first method that needs it calls classForName, then
	 * reused; for example, after one consolidateFacts call the six argument-type fields are
	 * filled, so a following consolidateCompressedFacts call performs no class lookups for its
	 * arguments.
	 */
	static Class ejbHomeClass;
	static Class ejbObjectClass;
	static Class removeExceptionClass;
	static Class handleClass;
	static Class vCubeIdClass;
	static Class serverIdClass;
	static Class factSetIdClass;
	static Class collectionClass;
	static Class selectorArrayClass;
	static Class securityContextClass;
	static Class consolidateFactsClass;

	/**
	 * Sends six value-type arguments and expects no result; on return the call has completed
	 * either remotely or on the local servant.
	 */
	public void consolidateCompressedFacts(VCubeID paramVCubeID,
			ServerID paramServerID, FactSetID paramFactSetID,
			Collection paramCollection, Selector[] paramArrayOfSelector,
			SecurityContext paramSecurityContext) throws RemoteException {
		// retried after a remarshal request or when no local servant is available
		do {
			org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
			try {
				// The local and remote branches are chosen anew on every pass of the loop, so a
				// pass that finds no servant can take the remote branch next time.
				if (!Util.isLocal(this)) {
					try {
						// The true flag asks for a reply, so _invoke waits for the server to
						// finish rather than sending one-way.
						OutputStream localOutputStream = (OutputStream) _request(
								"consolidateCompressedFacts", true);
						localOutputStream
								.write_value(
										paramVCubeID,
										(vCubeIdClass != null ? vCubeIdClass
												: (vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID"))));
						localOutputStream
								.write_value(
										paramServerID,
										(serverIdClass != null ? serverIdClass
												: (serverIdClass = classForName("com.ralnoro.solutions.odcs.client.model.ServerID"))));
						localOutputStream
								.write_value(
										paramFactSetID,
										(factSetIdClass != null ? factSetIdClass
												: (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
						// The Collection is cast to Serializable before marshalling, so a
						// collection class that is not Serializable fails here with
						// ClassCastException, which none of the catch clauses below handle.
						localOutputStream
								.write_value(
										(Serializable) paramCollection,
										(collectionClass != null ? collectionClass
												: (collectionClass = classForName("java.util.Collection"))));
						// The array is passed with its exact array class name so the receiver
						// rebuilds a Selector array rather than an Object array.
						localOutputStream
								.write_value(
										cast_array(paramArrayOfSelector),
										(selectorArrayClass != null ? selectorArrayClass
												: (selectorArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.query.Selector;"))));
						localOutputStream
								.write_value(
										paramSecurityContext,
										(securityContextClass != null ? securityContextClass
												: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
						// For a void operation the reply stream is not read, which leaves
						// localInputStream null for the finally clause below.
						_invoke(localOutputStream);
						return;
					} catch (ApplicationException localApplicationException) {
						// An ApplicationException carries a reply stream whose first value is the
						// repository id of the thrown exception; this operation declares no
						// checked exceptions besides RemoteException, so any id becomes an
						// UnexpectedException holding that id.
						try {
							localInputStream = (org.omg.CORBA_2_3.portable.InputStream) localApplicationException
									.getInputStream();
							String str = localInputStream.read_string();
							throw new UnexpectedException(str);
						} catch (SystemException localSystemException) {
							// A system exception raised while reading the error reply is mapped
							// the same way as one raised during the call itself.
							throw Util.mapSystemException(localSystemException);
						}
					} catch (RemarshalException localRemarshalException) {
						continue;
					} catch (SystemException localSystemException) {
						throw Util.mapSystemException(localSystemException);
					} finally {
						// Runs on success, on every caught exception and before a continue,
						// returning the reply stream to the ORB; it is given null when no reply
						// stream was obtained.
						_releaseReply(localInputStream);
					}
				}
				// Asks the ORB for the co-located servant, checked against the ConsolidateFacts
				// business interface; the matching _servant_postinvoke in the finally clause below
				// must run exactly once for each non-null result.
				ServantObject localServantObject = _servant_preinvoke(
						"consolidateCompressedFacts",
						(consolidateFactsClass != null ? consolidateFactsClass
								: (consolidateFactsClass = classForName("com.ralnoro.solutions.odcs.client.services.ConsolidateFacts"))));

				if (localServantObject == null)
					continue;
				try {
					// Copies all six arguments in one call through the ORB so the servant gets
					// values with call-by-value meaning, and objects shared between arguments stay
					// shared in the copies.
					Object[] arrayOfObject = Util
							.copyObjects(
									new Object[] { paramVCubeID, paramServerID,
											paramFactSetID, paramCollection,
											paramArrayOfSelector,
											paramSecurityContext },
									_orb());
					// Indices 0 to 5 follow the order of the array built above, so the argument
					// list and these casts must change together.
					paramVCubeID = (VCubeID) arrayOfObject[0];
					paramServerID = (ServerID) arrayOfObject[1];
					paramFactSetID = (FactSetID) arrayOfObject[2];
					paramCollection = (Collection) arrayOfObject[3];
					paramArrayOfSelector = (Selector[]) arrayOfObject[4];
					paramSecurityContext = (SecurityContext) arrayOfObject[5];
					((com.ralnoro.solutions.odcs.client.services.ConsolidateFacts) localServantObject.servant)
							.consolidateCompressedFacts(paramVCubeID,
									paramServerID, paramFactSetID,
									paramCollection, paramArrayOfSelector,
									paramSecurityContext);
					return;
				} catch (Throwable localThrowable) {
					// The throwable is copied through the ORB before being rethrown, so the caller
					// receives the same kind of copy a remote reply would give, and
					// Util.wrapException then turns it into the form a remote call would raise.
					Throwable localThrowable1 = (Throwable) Util.copyObject(
							localThrowable, _orb());
					throw Util.wrapException(localThrowable1);
				} finally {
					// Always releases the servant taken by _servant_preinvoke, whether the call
					// returned or threw.
					_servant_postinvoke(localServantObject);
				}
			} finally {
			}
		} while (true);
	}

	/**
	 * Follows the same flow as consolidateCompressedFacts with the same six arguments, differing
	 * only in the wire operation name and the servant method it calls.
	 */
	public void consolidateFacts(VCubeID paramVCubeID,
			ServerID paramServerID, FactSetID paramFactSetID,
			Collection paramCollection, Selector[] paramArrayOfSelector,
			SecurityContext paramSecurityContext) throws RemoteException {
		do {
			org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
			try {
				if (!Util.isLocal(this)) {
					try {
						OutputStream localOutputStream = (OutputStream) _request(
								"consolidateFacts_", true);
						localOutputStream
								.write_value(
										paramVCubeID,
										(vCubeIdClass != null ? vCubeIdClass
												: (vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID"))));
						localOutputStream
								.write_value(
										paramServerID,
										(serverIdClass != null ? serverIdClass
												: (serverIdClass = classForName("com.ralnoro.solutions.odcs.client.model.ServerID"))));
						localOutputStream
								.write_value(
										paramFactSetID,
										(factSetIdClass != null ? factSetIdClass
												: (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
						localOutputStream
								.write_value(
										(Serializable) paramCollection,
										(collectionClass != null ? collectionClass
												: (collectionClass = classForName("java.util.Collection"))));
						localOutputStream
								.write_value(
										cast_array(paramArrayOfSelector),
										(selectorArrayClass != null ? selectorArrayClass
												: (selectorArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.query.Selector;"))));
						localOutputStream
								.write_value(
										paramSecurityContext,
										(securityContextClass != null ? securityContextClass
												: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
						// As with the other void operation, the reply is not read and
						// localInputStream stays null unless an application exception supplies
						// one.
						_invoke(localOutputStream);
						return;
					} catch (ApplicationException localApplicationException) {
						try {
							localInputStream = (org.omg.CORBA_2_3.portable.InputStream) localApplicationException
									.getInputStream();
							String str = localInputStream.read_string();
							throw new UnexpectedException(str);
						} catch (SystemException localSystemException) {
							throw Util.mapSystemException(localSystemException);
						}
					} catch (RemarshalException localRemarshalException) {
						continue;
					} catch (SystemException localSystemException) {
						throw Util.mapSystemException(localSystemException);
					} finally {
						_releaseReply(localInputStream);
					}
				}
				// The operation name passed here is the wire name with the underscore, matching
				// the remote branch.
				ServantObject localServantObject = _servant_preinvoke(
						"consolidateFacts_",
						(consolidateFactsClass != null ? consolidateFactsClass
								: (consolidateFactsClass = classForName("com.ralnoro.solutions.odcs.client.services.ConsolidateFacts"))));

				if (localServantObject == null)
					continue;
				try {
					Object[] arrayOfObject = Util
							.copyObjects(
									new Object[] { paramVCubeID, paramServerID,
											paramFactSetID, paramCollection,
											paramArrayOfSelector,
											paramSecurityContext },
									_orb());
					paramVCubeID = (VCubeID) arrayOfObject[0];
					paramServerID = (ServerID) arrayOfObject[1];
					paramFactSetID = (FactSetID) arrayOfObject[2];
					paramCollection = (Collection) arrayOfObject[3];
					paramArrayOfSelector = (Selector[]) arrayOfObject[4];
					paramSecurityContext = (SecurityContext) arrayOfObject[5];
					((com.ralnoro.solutions.odcs.client.services.ConsolidateFacts) localServantObject.servant)
							.consolidateFacts(paramVCubeID, paramServerID,
									paramFactSetID, paramCollection,
									paramArrayOfSelector, paramSecurityContext);
					return;
				} catch (Throwable localThrowable) {
					Throwable localThrowable1 = (Throwable) Util.copyObject(
							localThrowable, _orb());
					throw Util.wrapException(localThrowable1);
				} finally {
					_servant_postinvoke(localServantObject);
				}
			} finally {
			}
		} while (true);
	}

	/**
	 * Reads the home as a CORBA object reference in the remote branch and, in the local branch,
	 * copies the home the servant returns.
	 */
	public EJBHome getEJBHome() throws RemoteException {
		do {
			InputStream localInputStream = null;
			try {
				if (!Util.isLocal(this)) {
					try {
						org.omg.CORBA.portable.OutputStream localOutputStream = _request(
								"_get_EJBHome", true);
						// The reply stream is kept in localInputStream so the finally clause
						// releases it after the result has been read.
						localInputStream = _invoke(localOutputStream);
						EJBHome localEJBHome = (EJBHome) localInputStream
								.read_Object(ejbHomeClass != null ? ejbHomeClass
										: (ejbHomeClass = classForName("javax.ejb.EJBHome")));

						return localEJBHome;
					} catch (ApplicationException localApplicationException) {
						try {
							localInputStream = localApplicationException
									.getInputStream();
							String str = localInputStream.read_string();
							throw new UnexpectedException(str);
						} catch (SystemException localSystemException) {
							throw Util.mapSystemException(localSystemException);
						}
					} catch (RemarshalException localRemarshalException) {
						continue;
					} catch (SystemException localSystemException) {
						throw Util.mapSystemException(localSystemException);
					} finally {
						_releaseReply(localInputStream);
					}
				}
				// EJBObject operations check the servant against javax.ejb.EJBObject, not the
				// business interface, since getEJBHome is declared there.
				ServantObject localServantObject = _servant_preinvoke(
						"_get_EJBHome",
						(ejbObjectClass != null ? ejbObjectClass
								: (ejbObjectClass = classForName("javax.ejb.EJBObject"))));

				if (localServantObject == null)
					continue;
				try {
					// The returned home is copied through the ORB so the local caller gets the
					// same kind of value as a remote caller.
					EJBHome localEJBHome1 = (EJBHome) Util.copyObject(
							((EJBObject) localServantObject.servant)
									.getEJBHome(), _orb());
					return localEJBHome1;
				} catch (Throwable localThrowable) {
					Throwable localThrowable1 = (Throwable) Util.copyObject(
							localThrowable, _orb());
					throw Util.wrapException(localThrowable1);
				} finally {
					_servant_postinvoke(localServantObject);
				}
			} finally {
			}
		} while (true);
	}

	/**
	 * A Handle is read as an abstract interface, which allows the reply to carry it either as an
	 * object reference or as a value, unlike the plain object reference read for the home.
	 */
	public Handle getHandle() throws RemoteException {
		do {
			org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
			try {
				if (!Util.isLocal(this)) {
					try {
						org.omg.CORBA.portable.OutputStream localOutputStream = _request("_get_handle",
								true);
						localInputStream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(localOutputStream);
						// The cast requires the CORBA_2_3 input stream, which provides
						// read_abstract_interface, so this method declares its stream with that
						// type.
						Handle localHandle = (Handle) localInputStream
								.read_abstract_interface((handleClass != null ? handleClass
										: (handleClass = classForName("javax.ejb.Handle"))));

						return localHandle;
					} catch (ApplicationException localApplicationException) {
						try {
							localInputStream = (org.omg.CORBA_2_3.portable.InputStream) localApplicationException
									.getInputStream();
							String str = localInputStream.read_string();
							throw new UnexpectedException(str);
						} catch (SystemException localSystemException) {
							throw Util.mapSystemException(localSystemException);
						}
					} catch (RemarshalException localRemarshalException) {
						continue;
					} catch (SystemException localSystemException) {
						throw Util.mapSystemException(localSystemException);
					} finally {
						_releaseReply(localInputStream);
					}
				}
				ServantObject localServantObject = _servant_preinvoke(
						"_get_handle",
						(ejbObjectClass != null ? ejbObjectClass
								: (ejbObjectClass = classForName("javax.ejb.EJBObject"))));

				if (localServantObject == null)
					continue;
				try {
					Handle localHandle1 = (Handle) Util.copyObject(
							((EJBObject) localServantObject.servant)
									.getHandle(), _orb());
					return localHandle1;
				} catch (Throwable localThrowable) {
					Throwable localThrowable1 = (Throwable) Util.copyObject(
							localThrowable, _orb());
					throw Util.wrapException(localThrowable1);
				} finally {
					_servant_postinvoke(localServantObject);
				}
			} finally {
			}
		} while (true);
	}

	/**
	 * The primary key has no fixed type, so it is read as a CORBA any and returned as a plain
	 * Object.
	 */
	public Object getPrimaryKey() throws RemoteException {
		do {
			InputStream localInputStream = null;
			try {
				if (!Util.isLocal(this)) {
					try {
						org.omg.CORBA.portable.OutputStream localOutputStream = _request(
								"_get_primaryKey", true);
						localInputStream = _invoke(localOutputStream);
						// Util.readAny decodes the key from the reply stream whatever its type;
						// the result may need a cast by the caller.
						Object localObject1 = Util.readAny(localInputStream);

						return localObject1;
					} catch (ApplicationException localApplicationException) {
						try {
							localInputStream = localApplicationException
									.getInputStream();
							String str = localInputStream.read_string();
							throw new UnexpectedException(str);
						} catch (SystemException localSystemException) {
							throw Util.mapSystemException(localSystemException);
						}
					} catch (RemarshalException localRemarshalException) {
						continue;
					} catch (SystemException localSystemException) {
						throw Util.mapSystemException(localSystemException);
					} finally {
						_releaseReply(localInputStream);
					}
				}
				ServantObject localServantObject = _servant_preinvoke(
						"_get_primaryKey",
						(ejbObjectClass != null ? ejbObjectClass
								: (ejbObjectClass = classForName("javax.ejb.EJBObject"))));

				if (localServantObject == null)
					continue;
				try {
					Object localObject1 = Util.copyObject(((EJBObject) localServantObject.servant)
									.getPrimaryKey(), _orb());
					return localObject1;
				} catch (Throwable localThrowable) {
					Throwable localThrowable1 = (Throwable) Util.copyObject(
							localThrowable, _orb());
					throw Util.wrapException(localThrowable1);
				} finally {
					_servant_postinvoke(localServantObject);
				}
			} finally {
			}
		} while (true);
	}

	/**
	 * Compares this object with another EJB object, sending that object as a remote reference and
	 * reading a boolean answer.
	 */
	public boolean isIdentical(EJBObject paramEJBObject)
			throws RemoteException {
		do {
			InputStream localInputStream = null;
			try {
				if (!Util.isLocal(this)) {
					try {
						org.omg.CORBA.portable.OutputStream localOutputStream = _request(
								"isIdentical", true);
						// Util.writeRemoteObject writes the argument as an object reference so the
						// server compares references rather than a copied value.
						Util.writeRemoteObject(localOutputStream,
								paramEJBObject);
						localInputStream = _invoke(localOutputStream);
						boolean bool = localInputStream.read_boolean();

						return bool;
					} catch (ApplicationException localApplicationException) {
						try {
							localInputStream = localApplicationException
									.getInputStream();
							String str = localInputStream.read_string();
							throw new UnexpectedException(str);
						} catch (SystemException localSystemException) {
							throw Util.mapSystemException(localSystemException);
						}
					} catch (RemarshalException localRemarshalException) {
						continue;
					} catch (SystemException localSystemException) {
						throw Util.mapSystemException(localSystemException);
					} finally {
						_releaseReply(localInputStream);
					}
				}
				ServantObject localServantObject = _servant_preinvoke(
						"isIdentical",
						(ejbObjectClass != null ? ejbObjectClass
								: (ejbObjectClass = classForName("javax.ejb.EJBObject"))));

				if (localServantObject == null)
					continue;
				try {
					// The argument is copied before the local servant compares it, matching the
					// copying applied to every other local call.
					EJBObject localObject1 = (EJBObject) Util.copyObject(
							paramEJBObject, _orb());
					boolean bool = ((EJBObject) localServantObject.servant)
							.isIdentical(localObject1);
					return bool;
				} catch (Throwable localThrowable) {
					Throwable localThrowable1 = (Throwable) Util.copyObject(
							localThrowable, _orb());
					throw Util.wrapException(localThrowable1);
				} finally {
					_servant_postinvoke(localServantObject);
				}
			} finally {
			}
		} while (true);
	}

	/**
	 * The one method here with a checked application exception besides RemoteException, so both
	 * the reply decoding and the local path test for RemoveException before falling back to the
	 * general handling.
	 */
	public void remove() throws RemoteException, RemoveException {
		do {
			org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
			try {
				if (!Util.isLocal(this)) {
					try {
						org.omg.CORBA.portable.OutputStream localOutputStream = _request("remove",
								true);
						_invoke(localOutputStream);
						return;
					} catch (ApplicationException localApplicationException) {
						try {
							localInputStream = (org.omg.CORBA_2_3.portable.InputStream) localApplicationException
									.getInputStream();
							String str = localInputStream.read_string();
							// The id read from the reply is compared with this fixed repository
							// id; when it matches, the RemoveException value that follows in the
							// stream is read and thrown as itself.
							if (str.equals("IDL:javax/ejb/RemoveEx:1.0"))
								throw ((RemoveException) localInputStream
										.read_value(removeExceptionClass != null ? removeExceptionClass
												: (removeExceptionClass = classForName("javax.ejb.RemoveException"))));

							// Any other repository id in the reply is unknown to this method and
							// is reported as an UnexpectedException carrying that id.
							throw new UnexpectedException(str);
						} catch (SystemException localSystemException) {
							throw Util.mapSystemException(localSystemException);
						}
					} catch (RemarshalException localRemarshalException) {
						continue;
					} catch (SystemException localSystemException) {
						throw Util.mapSystemException(localSystemException);
					} finally {
						_releaseReply(localInputStream);
					}
				}
				ServantObject localServantObject = _servant_preinvoke(
						"remove",
						(ejbObjectClass != null ? ejbObjectClass
								: (ejbObjectClass = classForName("javax.ejb.EJBObject"))));

				if (localServantObject == null)
					continue;
				try {
					((EJBObject) localServantObject.servant).remove();
					return;
				} catch (Throwable localThrowable) {
					// The servant's throwable is copied first, and the instanceof test below is
					// made on the copy.
					Throwable localThrowable1 = (Throwable) Util.copyObject(
							localThrowable, _orb());
					// A RemoveException is rethrown unchanged so callers can catch the declared
					// checked exception; anything else goes through Util.wrapException.
					if ((localThrowable1 instanceof RemoveException))
						throw ((RemoveException) localThrowable1);
					throw Util.wrapException(localThrowable1);
				} finally {
					_servant_postinvoke(localServantObject);
				}
			} finally {
			}
		} while (true);
	}

	/**
	 * Only widens the reference so write_value accepts the array; arrays are Serializable, so this
	 * never fails for a Selector array and passes null through unchanged.
	 */
	private Serializable cast_array(Object paramObject) {
		return ((Serializable) paramObject);
	}

	/**
	 * Loads a class by its binary name, as used for the lazy Class fields above, including the
	 * array name form beginning with a left bracket.
	 */
	static Class classForName(String paramString) {
		try {
			return Class.forName(paramString);
		} catch (ClassNotFoundException localClassNotFoundException) {
			// A missing class becomes an unchecked NoClassDefFoundError carrying the lookup
			// message, so the proxy methods do not have to declare ClassNotFoundException.
			throw new NoClassDefFoundError(localClassNotFoundException
					.getMessage());
		}
	}
}
