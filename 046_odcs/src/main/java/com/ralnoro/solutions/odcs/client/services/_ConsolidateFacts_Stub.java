/*
 * Acts as a client-side RMI-IIOP proxy for ConsolidateFacts, with two methods that share the same
 * six-argument shape. Each method writes its arguments, in declaration order, into a CORBA request
 * when the target is remote, or calls the in-process servant on ORB copies when it is local. Both
 * methods share the lazily filled static Class caches, so whichever runs first resolves a type and
 * the other reuses it. A remarshal request or a missing local servant restarts the loop and
 * repeats the local-or-remote check.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _ConsolidateFacts_Stub extends Stub implements ConsolidateFacts {
	/**
	 * Repository ID the ORB compares against to confirm this reference supports ConsolidateFacts.
	 */
	private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.ConsolidateFacts:0000000000000000" };
	/**
	 * Class caches start null and are filled on first use by classFor; both methods read and fill
	 * the same fields.
	 */
	static Class vCubeIdClass, serverIdClass, factSetIdClass,
			collectionClass, selectorArrayClass, securityContextClass,
			consolidateFactsClass;

	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * write_value takes a Serializable, and Java arrays always implement Serializable, so casting
	 * a Selector[] (or null) here cannot fail.
	 */
	private Serializable castArray(Object o) {
		return (Serializable) o;
	}

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError, keeping the class lookups free of
	 * checked exceptions.
	 */
	static Class classFor(String pClassName) {
		try {
			return Class.forName(pClassName);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Remote path: marshal the six arguments and invoke. Local path: copy the arguments and call
	 * the servant. Each pass through the loop picks a path by calling Util.isLocal.
	 */
	public void consolidateCompressedFacts(VCubeID paramVCubeID,
			ServerID paramServerID, FactSetID paramFactSetID,
			Collection paramCollection, Selector[] paramArrayOfSelector,
			SecurityContext paramSecurityContext) throws RemoteException {
		while (true) {
			if (!(Util.isLocal(this))) {
				InputStream _in = null;
				try {
					try {
						// True requests a reply, so _invoke blocks until the server answers or
						// raises an exception.
						OutputStream _out = ((OutputStream) (_request(
								"consolidateCompressedFacts", true)));
						_out.write_value(paramVCubeID, (vCubeIdClass == null) ? (vCubeIdClass = classFor("com.ralnoro.solutions.odcs.client.model.VCubeID"))
								: vCubeIdClass);

						_out.write_value(paramServerID, (serverIdClass == null) ? (serverIdClass = classFor("com.ralnoro.solutions.odcs.client.model.ServerID"))
								: serverIdClass);

						_out.write_value(paramFactSetID, (factSetIdClass == null) ? (factSetIdClass = classFor("com.ralnoro.solutions.odcs.client.model.FactSetID"))
								: factSetIdClass);

						// Throws ClassCastException before _invoke if the given Collection
						// implementation is not Serializable.
						_out.write_value((Serializable) paramCollection, (collectionClass == null) ? (collectionClass = classFor("java.util.Collection"))
								: collectionClass);

						// "[L...;" is the JVM binary name of the Selector[] array class, the form
						// Class.forName needs to load array types.
						_out.write_value(castArray(paramArrayOfSelector),
								(selectorArrayClass == null) ? (selectorArrayClass = classFor("[Lcom.ralnoro.solutions.odcs.client.query.Selector;"))
										: selectorArrayClass);

						// The security context is written last and must stay in this position,
						// because the arguments are marshalled in declaration order.
						_out.write_value(paramSecurityContext,
								(securityContextClass == null) ? (securityContextClass = classFor("com.ralnoro.svcs.authentication.client.SecurityContext"))
										: securityContextClass);

						// Sends the request. An ApplicationException or RemarshalException thrown
						// here is handled by the catches below.
						_invoke(_out);
					} catch (ApplicationException _apx) {
						// The reply begins with the exception's repository ID; because the
						// interface declares no application exceptions, it is reported as
						// UnexpectedException.
						_in = ((org.omg.CORBA_2_3.portable.InputStream) (_apx.getInputStream()));
						String _exName = _in.read_string();
						throw new UnexpectedException(_exName);
					} catch (RemarshalException _rx) {
						// the request has to be sent again
						continue;
					}
				} catch (SystemException _sx) {
					// Maps a CORBA system exception to the corresponding RemoteException type.
					throw Util.mapSystemException(_sx);
				} finally {
					// Releases the reply stream on every exit, including the continue after a
					// remarshal; _in stays null unless an application exception was read.
					_releaseReply(_in);
				}
				// A completed remote call leaves the loop here; the local branch below runs only
				// when isLocal was true.
				break;
			}

			// Asks the ORB for a same-process servant that matches the ConsolidateFacts class.
			ServantObject _so = _servant_preinvoke(
					"consolidateCompressedFacts",
					(consolidateFactsClass == null) ? (consolidateFactsClass = classFor("com.ralnoro.solutions.odcs.client.services.ConsolidateFacts"))
							: consolidateFactsClass);

			// no local servant available, try again
			if (_so == null) {
				// A null servant restarts the loop, so isLocal is checked again and the remote
				// path may be taken instead.
				continue;
			}
			try {
				// Arguments are copied through the ORB, so the servant works on copies and not on
				// the caller's objects.
				Object[] _args = Util.copyObjects(new Object[] { paramVCubeID,
						paramServerID, paramFactSetID, paramCollection,
						paramArrayOfSelector, paramSecurityContext }, _orb());

				((ConsolidateFacts) _so.servant).consolidateCompressedFacts(
						(VCubeID) _args[0], (ServerID) _args[1],
						(FactSetID) _args[2], (Collection) _args[3],
						(Selector[]) _args[4], (SecurityContext) _args[5]);

			} catch (Throwable ex) {
				// Copies the thrown exception before rethrowing, so caller and servant share no
				// state; wrapException turns checked exceptions into RemoteException.
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			} finally {
				// Pairs with _servant_preinvoke and runs whether the servant returned or threw.
				_servant_postinvoke(_so);
			}

			break;
		}
	}

	/**
	 * Follows the same marshal, invoke and local-fallback sequence as consolidateCompressedFacts,
	 * but sends the operation label "consolidateFacts_" both in the request and to
	 * _servant_preinvoke.
	 */
	public void consolidateFacts(VCubeID paramVCubeID,
			ServerID paramServerID, FactSetID paramFactSetID,
			Collection paramCollection, Selector[] paramArrayOfSelector,
			SecurityContext paramSecurityContext) throws RemoteException {
		while (true) {
			if (!(Util.isLocal(this))) {
				InputStream _in = null;
				try {
					try {
						OutputStream _out = ((OutputStream) (_request(
								"consolidateFacts_", true)));
						_out.write_value(paramVCubeID, (vCubeIdClass == null) ? (vCubeIdClass = classFor("com.ralnoro.solutions.odcs.client.model.VCubeID"))
								: vCubeIdClass);

						_out.write_value(paramServerID, (serverIdClass == null) ? (serverIdClass = classFor("com.ralnoro.solutions.odcs.client.model.ServerID"))
								: serverIdClass);

						_out.write_value(paramFactSetID, (factSetIdClass == null) ? (factSetIdClass = classFor("com.ralnoro.solutions.odcs.client.model.FactSetID"))
								: factSetIdClass);

						_out.write_value((Serializable) paramCollection, (collectionClass == null) ? (collectionClass = classFor("java.util.Collection"))
								: collectionClass);

						_out.write_value(castArray(paramArrayOfSelector),
								(selectorArrayClass == null) ? (selectorArrayClass = classFor("[Lcom.ralnoro.solutions.odcs.client.query.Selector;"))
										: selectorArrayClass);

						_out.write_value(paramSecurityContext,
								(securityContextClass == null) ? (securityContextClass = classFor("com.ralnoro.svcs.authentication.client.SecurityContext"))
										: securityContextClass);

						_invoke(_out);
					} catch (ApplicationException _apx) {
						_in = ((org.omg.CORBA_2_3.portable.InputStream) (_apx.getInputStream()));
						String _exName = _in.read_string();
						throw new UnexpectedException(_exName);
					} catch (RemarshalException _rx) {
						// the request has to be sent again
						continue;
					}
				} catch (SystemException _sx) {
					throw Util.mapSystemException(_sx);
				} finally {
					_releaseReply(_in);
				}
				// Ends the loop after a successful remote invocation.
				break;
			}

			// The same operation label is passed here, so the local dispatch matches the one used
			// for remote requests.
			ServantObject _so = _servant_preinvoke(
					"consolidateFacts_",
					(consolidateFactsClass == null) ? (consolidateFactsClass = classFor("com.ralnoro.solutions.odcs.client.services.ConsolidateFacts"))
							: consolidateFactsClass);

			// no local servant available, try again
			if (_so == null) {
				// No local servant was returned, so the call is retried from the top of the loop.
				continue;
			}
			try {
				Object[] _args = Util.copyObjects(new Object[] { paramVCubeID,
						paramServerID, paramFactSetID, paramCollection,
						paramArrayOfSelector, paramSecurityContext }, _orb());

				((ConsolidateFacts) _so.servant).consolidateFacts(
						(VCubeID) _args[0], (ServerID) _args[1],
						(FactSetID) _args[2], (Collection) _args[3],
						(Selector[]) _args[4], (SecurityContext) _args[5]);

			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}

			// Reached only after the local servant returned normally, because every exception path
			// above rethrows.
			break;
		}
	}
}
