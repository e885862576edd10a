/*
 * Client-side proxy for the ServerFinder lookup service that passes each of its eight lookup
 * methods either over IIOP to a remote object or straight to a servant in the same ORB. Every
 * method runs the same loop. When Util.isLocal reports a remote target, it writes the arguments in
 * declaration order onto a request stream, invokes it and reads back a ServerDTO, a ServerDTO
 * array or a ServerID array. Otherwise it fetches the local servant and calls it on copies of the
 * arguments. A remarshal request or a missing servant sends control round the loop again, so a
 * call ends only with a return or a thrown exception.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.ServerDTO;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends the RMI-IIOP Stub base, so the delegate and the request helpers used below (_request,
 * _invoke, _releaseReply, _servant_preinvoke, _orb) come from ObjectImpl; only the type id list is
 * defined here.
 */
public class _ServerFinder_Stub extends Stub implements ServerFinder {
	/**
	 * Returns the type ids
	 * 
	 * @see org.omg.CORBA.portable.ObjectImpl#_ids()
	 */
	public String[] _ids() {
		// Hands out the shared static array itself, not a copy.
		return typeIds;
	}

	/**
	 * One entry, so this stub reports exactly one type: the ServerFinder interface.
	 */
	private static final String[] typeIds = {
		"RMI:com.ralnoro.solutions.odcs.client.services.ServerFinder:0000000000000000", };

	/**
	 * Casting to Serializable makes the call bind to write_value(Serializable, Class); an argument
	 * whose runtime class is not Serializable fails here with ClassCastException before anything
	 * is sent.
	 */
	private Serializable castArray(Object x) {
		return (Serializable) x;
	}

	/**
	 * @see com.ralnoro.solutions.odcs.client.services.ServerFinder#findByCode(java.lang.String,
	 *      com.ralnoro.svcs.authentication.client.SecurityContext)
	 */
	public ServerDTO findByCode(String code, SecurityContext securityContext)
			throws RemoteException {
		// Each pass rechecks whether the target is local, so a retry can switch between the remote
		// and local branches.
		while (true) {
			if (!Util.isLocal(this)) {
				// Both streams start null so the finally block can release whatever reply exists,
				// including none when _request or _invoke fails first.
				OutputStream _out = null;
				InputStream _in = null;
				try {
					try {
						// The true flag asks for a reply; the operation name must match the one
						// the server dispatches on.
						_out = (OutputStream) this
								._request(
										"findByCode",
										true);
						// Arguments are written in parameter order and read back by the server in
						// that same order, so reordering these writes would break the call.
						_out.write_value(
								code,
										String.class);

						_out.write_value(
										securityContext,
										SecurityContext.class);

						// _invoke sends the request and waits for the reply stream; a user
						// exception arrives as ApplicationException and a request to resend as
						// RemarshalException.
						_in = (InputStream) this
								._invoke(_out);
						return (ServerDTO) _in
								.read_value(
										ServerDTO.class);

					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						// An exception reply begins with the repository id of the thrown
						// exception. The interface declares only RemoteException, so any
						// application exception is reported as UnexpectedException carrying that
						// id.
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);

					} catch (org.omg.CORBA.portable.RemarshalException _ex) {
						// the request is sent again on the next pass
					}
				} catch (SystemException _ex) {
					// ORB system exceptions are converted into the matching RemoteException for
					// the caller.
					throw Util.mapSystemException(_ex);
				} finally {
					// Runs on return, throw and retry alike; _in may still be null here.
					this._releaseReply(_in);
				}
			} else {
				// Returns a handle to the local servant when it can be called directly, otherwise
				// null; null skips the block below and the loop tries again.
				org.omg.CORBA.portable.ServantObject _so = this
						._servant_preinvoke(
								"findByCode",
								ServerFinder.class);

				// no local servant available: try again
				if (_so != null) {
					try {
						// Copying both arguments in one call gives the servant the same by-value
						// view as a remote call and keeps any object the two arguments share
						// shared in the copies.
						Object[] _args = Util
								.copyObjects(
										new java.lang.Object[] {
												code, securityContext },
										this._orb());

						java.lang.String code_copy = (java.lang.String) _args[0];
						com.ralnoro.svcs.authentication.client.SecurityContext securityContext_copy = (com.ralnoro.svcs.authentication.client.SecurityContext) _args[1];
						// The result is copied as well, so the caller cannot change objects the
						// servant still holds.
						ServerDTO _result = (ServerDTO) Util
								.copyObject(
										((ServerFinder) _so.servant)
												.findByCode(
														code_copy,
														securityContext_copy),
										this._orb());

						return _result;

					} catch (java.lang.Throwable _ex) {
						// Anything the servant throws, checked or not, is copied and then turned
						// by Util.wrapException into the exception a remote caller would see.
						Throwable _ex_copy = (Throwable) Util.copyObject(_ex,
								this._orb());

						throw Util.wrapException(_ex_copy);

					} finally {
						// Pairs each successful preinvoke, on return or throw, so the ORB can
						// release the servant.
						this._servant_postinvoke(_so);
					}
				}
			}
		}
	}

	/**
	 * @see com.ralnoro.solutions.odcs.client.services.ServerFinder#findByIds(java.util.Collection,
	 *      com.ralnoro.svcs.authentication.client.SecurityContext)
	 */
	public ServerDTO[] findByIds(Collection ids,
			SecurityContext securityContext) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				OutputStream _out = null;
				InputStream _in = null;
				try {
					try {
						// Plain operation name, unlike the two get methods, whose names carry
						// their parameter types to tell the overloads apart.
						_out = (OutputStream) this
								._request(
										"findByIds",
										true);
						// The Collection goes through castArray, so its runtime class must be
						// Serializable.
						_out.write_value(
								castArray(ids),
										Collection.class);

						_out.write_value(
										securityContext,
										SecurityContext.class);

						_in = (InputStream) this
								._invoke(_out);
						// The reply is read as a ServerDTO array valuetype.
						return (ServerDTO[]) _in
								.read_value(
										ServerDTO[].class);

					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);

					} catch (org.omg.CORBA.portable.RemarshalException _ex) {
						// the request is sent again on the next pass
					}
				} catch (SystemException _ex) {
					throw Util.mapSystemException(_ex);
				} finally {
					this._releaseReply(_in);
				}
			} else {
				// Same lookup as the remote name, so the local servant is selected for the same
				// operation.
				org.omg.CORBA.portable.ServantObject _so = this
						._servant_preinvoke(
								"findByIds",
								ServerFinder.class);

				// no local servant available: try again
				if (_so != null) {
					try {
						// The servant gets its own copy of the Collection and may change it
						// without touching the caller's.
						Object[] _args = Util
								.copyObjects(
										new java.lang.Object[] {
												ids, securityContext },
										this._orb());

						java.util.Collection ids_copy = (java.util.Collection) _args[0];
						com.ralnoro.svcs.authentication.client.SecurityContext securityContext_copy = (com.ralnoro.svcs.authentication.client.SecurityContext) _args[1];
						ServerDTO[] _result = (ServerDTO[]) Util.copyObject(
								((ServerFinder) _so.servant).findByIds(
										ids_copy, securityContext_copy),
								this._orb());

						return _result;

					} catch (java.lang.Throwable _ex) {
						Throwable _ex_copy = (Throwable) Util.copyObject(_ex,
								this._orb());

						// Copy first, then wrap, as in the other methods, so a local failure looks
						// like a remote one.
						throw Util.wrapException(_ex_copy);

					} finally {
						this._servant_postinvoke(_so);
					}
				}
			}
		}
	}

	/**
	 * @see com.ralnoro.solutions.odcs.client.services.ServerFinder#findIdsByVCubeIds(com.ralnoro.solutions.odcs.client.model.VCubeID[],
	 *      com.ralnoro.svcs.authentication.client.SecurityContext)
	 */
	public ServerID[] findIdsByVCubeIds(VCubeID[] vcubeIds,
			SecurityContext securityContext) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				OutputStream _out = null;
				InputStream _in = null;
				try {
					try {
						_out = (OutputStream) this
								._request(
										"findIdsByVCubeIds",
										true);
						// The array goes through castArray and is written with VCubeID[] as its
						// declared type.
						_out.write_value(
								castArray(vcubeIds),
										VCubeID[].class);

						_out.write_value(
										securityContext,
										SecurityContext.class);

						_in = (InputStream) this
								._invoke(_out);
						// Only ServerID values come back here, not full ServerDTO records.
						return (ServerID[]) _in
								.read_value(
										ServerID[].class);

					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);

					} catch (org.omg.CORBA.portable.RemarshalException _ex) {
						// the request is sent again on the next pass
					}
				} catch (SystemException _ex) {
					throw Util.mapSystemException(_ex);
				} finally {
					this._releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = this
						._servant_preinvoke(
								"findIdsByVCubeIds",
								ServerFinder.class);

				// no local servant available: try again
				if (_so != null) {
					try {
						Object[] _args = Util
								.copyObjects(
										new java.lang.Object[] {
												vcubeIds, securityContext },
										this._orb());

						// Casts are safe because copyObjects returns the copies at the same
						// positions as the input array.
						com.ralnoro.solutions.odcs.client.model.VCubeID[] vcubeIds_copy = (com.ralnoro.solutions.odcs.client.model.VCubeID[]) _args[0];
						com.ralnoro.svcs.authentication.client.SecurityContext securityContext_copy = (com.ralnoro.svcs.authentication.client.SecurityContext) _args[1];
						ServerID[] _result = (ServerID[]) Util.copyObject(
								((ServerFinder) _so.servant)
										.findIdsByVCubeIds(
												vcubeIds_copy,
												securityContext_copy),
								this._orb());

						// Returns the copied ServerID array, never the servant's own instance.
						return _result;

					} catch (java.lang.Throwable _ex) {
						Throwable _ex_copy = (Throwable) Util.copyObject(_ex,
								this._orb());

						throw Util.wrapException(_ex_copy);

					} finally {
						this._servant_postinvoke(_so);
					}
				}
			}
		}
	}

	/**
	 * @see com.ralnoro.solutions.odcs.client.services.ServerFinder#get(com.ralnoro.solutions.odcs.client.model.ServerID,
	 *      com.ralnoro.svcs.authentication.client.SecurityContext)
	 */
	public ServerDTO get(ServerID id, SecurityContext securityContext)
			throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				OutputStream _out = null;
				InputStream _in = null;
				try {
					try {
						// The name encodes the parameter types because get is overloaded; it must
						// stay identical to the server's name and to the one in the local branch
						// below.
						_out = (OutputStream) this
								._request(
										"get__com_ralnoro_solutions_odcs_client_model_ServerID__com_ralnoro_svcs_authentication_client_SecurityContext",
										true);
						// A single ServerID is written as a value of its own class.
						_out.write_value(
								id,
										ServerID.class);

						_out.write_value(
										securityContext,
										SecurityContext.class);

						_in = (InputStream) this
								._invoke(_out);
						return (ServerDTO) _in
								.read_value(
										ServerDTO.class);

					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);

					} catch (org.omg.CORBA.portable.RemarshalException _ex) {
						// the request is sent again on the next pass
					}
				} catch (SystemException _ex) {
					throw Util.mapSystemException(_ex);
				} finally {
					this._releaseReply(_in);
				}
			} else {
				// Must repeat the exact mangled name used for the remote request.
				org.omg.CORBA.portable.ServantObject _so = this
						._servant_preinvoke(
								"get__com_ralnoro_solutions_odcs_client_model_ServerID__com_ralnoro_svcs_authentication_client_SecurityContext",
								ServerFinder.class);

				// no local servant available: try again
				if (_so != null) {
					try {
						Object[] _args = Util
								.copyObjects(
										new java.lang.Object[] {
												id, securityContext },
										this._orb());

						com.ralnoro.solutions.odcs.client.model.ServerID id_copy = (com.ralnoro.solutions.odcs.client.model.ServerID) _args[0];
						com.ralnoro.svcs.authentication.client.SecurityContext securityContext_copy = (com.ralnoro.svcs.authentication.client.SecurityContext) _args[1];
						// Copy of the servant's answer for the single-id lookup.
						ServerDTO _result = (ServerDTO) Util.copyObject(
								((ServerFinder) _so.servant).get(id_copy,
										securityContext_copy),
								this._orb());

						return _result;

					} catch (java.lang.Throwable _ex) {
						Throwable _ex_copy = (Throwable) Util.copyObject(_ex,
								this._orb());

						throw Util.wrapException(_ex_copy);

					} finally {
						// Releases the servant after the single-id lookup, whether it returned or
						// threw.
						this._servant_postinvoke(_so);
					}
				}
			}
		}
	}

	/**
	 * @see com.ralnoro.solutions.odcs.client.services.ServerFinder#get(com.ralnoro.solutions.odcs.client.model.ServerID[],
	 *      com.ralnoro.svcs.authentication.client.SecurityContext)
	 */
	public ServerDTO[] get(ServerID[] ids, SecurityContext securityContext)
			throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				OutputStream _out = null;
				InputStream _in = null;
				try {
					try {
						// Mangled name for the array overload: the boxedRMI and seq1 parts mark a
						// one-dimensional ServerID array, which separates it from the single-id
						// get above.
						_out = (OutputStream) this
								._request(
										"get__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ServerID__com_ralnoro_svcs_authentication_client_SecurityContext",
										true);
						// The ServerID array is cast to Serializable like the other array
						// arguments.
						_out.write_value(
								castArray(ids),
										ServerID[].class);

						_out.write_value(
										securityContext,
										SecurityContext.class);

						_in = (InputStream) this
								._invoke(_out);
						// One ServerDTO array comes back for the whole ids array.
						return (ServerDTO[]) _in
								.read_value(
										ServerDTO[].class);

					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);

					} catch (org.omg.CORBA.portable.RemarshalException _ex) {
						// the request is sent again on the next pass
					}
				} catch (SystemException _ex) {
					throw Util.mapSystemException(_ex);
				} finally {
					this._releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = this
						._servant_preinvoke(
								"get__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ServerID__com_ralnoro_svcs_authentication_client_SecurityContext",
								ServerFinder.class);

				// no local servant available: try again
				if (_so != null) {
					try {
						Object[] _args = Util
								.copyObjects(
										new java.lang.Object[] {
												ids, securityContext },
										this._orb());

						// The servant receives a copy of the ids array, so reordering or nulling
						// its entries does not affect the caller.
						com.ralnoro.solutions.odcs.client.model.ServerID[] ids_copy = (com.ralnoro.solutions.odcs.client.model.ServerID[]) _args[0];
						com.ralnoro.svcs.authentication.client.SecurityContext securityContext_copy = (com.ralnoro.svcs.authentication.client.SecurityContext) _args[1];
						ServerDTO[] _result = (ServerDTO[]) Util.copyObject(
								((ServerFinder) _so.servant).get(ids_copy,
										securityContext_copy),
								this._orb());

						// The copied result array is returned.
						return _result;

					} catch (java.lang.Throwable _ex) {
						Throwable _ex_copy = (Throwable) Util.copyObject(_ex,
								this._orb());

						throw Util.wrapException(_ex_copy);

					} finally {
						this._servant_postinvoke(_so);
					}
				}
			}
		}
	}

	/**
	 * @see com.ralnoro.solutions.odcs.client.services.ServerFinder#getMasterServer(com.ralnoro.svcs.authentication.client.SecurityContext)
	 */
	public ServerDTO getMasterServer(SecurityContext securityContext)
			throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				OutputStream _out = null;
				InputStream _in = null;
				try {
					try {
						_out = (OutputStream) this
								._request(
										"getMasterServer",
										true);
						// Only the security context is sent; the reply is a single ServerDTO.
						_out.write_value(
								securityContext,
										SecurityContext.class);

						_in = (InputStream) this
								._invoke(_out);
						return (ServerDTO) _in
								.read_value(
										ServerDTO.class);

					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);

					} catch (org.omg.CORBA.portable.RemarshalException _ex) {
						// the request is sent again on the next pass
					}
				} catch (SystemException _ex) {
					throw Util.mapSystemException(_ex);
				} finally {
					this._releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = this
						._servant_preinvoke(
								"getMasterServer",
								ServerFinder.class);

				// no local servant available: try again
				if (_so != null) {
					try {
						// With one argument there is nothing shared to preserve, so
						// Util.copyObject is used instead of copyObjects.
						com.ralnoro.svcs.authentication.client.SecurityContext securityContext_copy = (com.ralnoro.svcs.authentication.client.SecurityContext) Util
								.copyObject(securityContext, this._orb());
						// Result copied like the others so the servant's instance stays private.
						ServerDTO _result = (ServerDTO) Util.copyObject(
								((ServerFinder) _so.servant)
										.getMasterServer(securityContext_copy),
								this._orb());

						return _result;

					} catch (java.lang.Throwable _ex) {
						Throwable _ex_copy = (Throwable) Util.copyObject(_ex,
								this._orb());

						throw Util.wrapException(_ex_copy);

					} finally {
						// Postinvoke runs even when the servant throws.
						this._servant_postinvoke(_so);
					}
				}
			}
		}
	}

	/**
	 * @see com.ralnoro.solutions.odcs.client.services.ServerFinder#getServers(com.ralnoro.svcs.authentication.client.SecurityContext)
	 */
	public ServerDTO[] getServers(SecurityContext securityContext)
			throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				OutputStream _out = null;
				InputStream _in = null;
				try {
					try {
						_out = (OutputStream) this
								._request(
										"getServers",
										true);
						// As in getMasterServer, the security context is the only argument
						// written.
						_out.write_value(
								securityContext,
										SecurityContext.class);

						_in = (InputStream) this
								._invoke(_out);
						// The reply is a ServerDTO array.
						return (ServerDTO[]) _in
								.read_value(
										ServerDTO[].class);

					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);

					} catch (org.omg.CORBA.portable.RemarshalException _ex) {
						// the request is sent again on the next pass
					}
				} catch (SystemException _ex) {
					throw Util.mapSystemException(_ex);
				} finally {
					this._releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = this
						._servant_preinvoke(
								"getServers",
								ServerFinder.class);

				// no local servant available: try again
				if (_so != null) {
					try {
						// Single-argument copy of the security context, as in getMasterServer.
						com.ralnoro.svcs.authentication.client.SecurityContext securityContext_copy = (com.ralnoro.svcs.authentication.client.SecurityContext) Util
								.copyObject(securityContext, this._orb());
						// The whole array returned by the servant is copied, including its
						// ServerDTO elements.
						ServerDTO[] _result = (ServerDTO[]) Util.copyObject(
								((ServerFinder) _so.servant)
										.getServers(securityContext_copy),
								this._orb());

						return _result;

					} catch (java.lang.Throwable _ex) {
						Throwable _ex_copy = (Throwable) Util.copyObject(_ex,
								this._orb());

						// The copied throwable is wrapped the same way as in every other method.
						throw Util.wrapException(_ex_copy);

					} finally {
						this._servant_postinvoke(_so);
					}
				}
			}
		}
	}

	/**
	 * @see com.ralnoro.solutions.odcs.client.services.ServerFinder#getVerifiedServers(com.ralnoro.svcs.authentication.client.SecurityContext)
	 */
	public ServerDTO[] getVerifiedServers(SecurityContext securityContext)
			throws RemoteException {
		while (true) {
			if (!Util.isLocal(this)) {
				OutputStream _out = null;
				InputStream _in = null;
				try {
					try {
						_out = (OutputStream) this
								._request(
										"getVerifiedServers",
										true);
						// Same request shape as getServers; only the operation name differs.
						_out.write_value(
								securityContext,
										SecurityContext.class);

						_in = (InputStream) this
								._invoke(_out);
						// Reads a ServerDTO array, the same return type as getServers.
						return (ServerDTO[]) _in
								.read_value(
										ServerDTO[].class);

					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_in = (InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);

					} catch (org.omg.CORBA.portable.RemarshalException _ex) {
						// the request is sent again on the next pass
					}
				} catch (SystemException _ex) {
					throw Util.mapSystemException(_ex);
				} finally {
					this._releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = this
						._servant_preinvoke(
								"getVerifiedServers",
								ServerFinder.class);

				// no local servant available: try again
				if (_so != null) {
					try {
						// The security context is copied before the servant sees it.
						com.ralnoro.svcs.authentication.client.SecurityContext securityContext_copy = (com.ralnoro.svcs.authentication.client.SecurityContext) Util
								.copyObject(securityContext, this._orb());
						// The servant's array is copied before it reaches the caller.
						ServerDTO[] _result = (ServerDTO[]) Util.copyObject(
								((ServerFinder) _so.servant)
										.getVerifiedServers(securityContext_copy),
								this._orb());

						return _result;

					} catch (java.lang.Throwable _ex) {
						Throwable _ex_copy = (Throwable) Util.copyObject(_ex,
								this._orb());

						throw Util.wrapException(_ex_copy);

					} finally {
						// Last step of the local path, after the return or the throw has been
						// prepared.
						this._servant_postinvoke(_so);
					}
				}
			}
		}
	}
}
