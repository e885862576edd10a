/*
 * Acts as the client-side proxy for the DimensionManager remote interface over RMI-IIOP. Each
 * method either writes its arguments into a CORBA request and reads back the reply, or, when the
 * target lives in the same ORB, calls the servant directly on copies of the arguments and result.
 * All methods share the same retry loop, the lazily filled static Class fields used as marshalling
 * types, and the rethrow helper that lets any caught Throwable escape unchanged. Arguments are
 * written in declaration order because the receiving side reads them back from the stream in that
 * same order.
 */
package com.ralnoro.solutions.odcs.client.services;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Util;

/**
 * The Stub base class supplies _request, _invoke, _releaseReply, _servant_preinvoke,
 * _servant_postinvoke and _orb, and all of them work through the delegate the ORB attaches to this
 * stub. The stub therefore has to be connected to an ORB before any interface method is called.
 */
public class _DimensionManager_Stub extends javax.rmi.CORBA.Stub implements com.ralnoro.solutions.odcs.client.services.DimensionManager {

  // repository ids
  private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.DimensionManager:0000000000000000", };

  /**
   * Returns the repository ids the ORB uses to check whether this reference supports
   * DimensionManager, for example when narrowing. The single entry is in RMI form and built from
   * the interface's fully qualified name.
   */
  public String[] _ids() { return _type_ids; }

  // cast helpers
  private java.io.Serializable cast_array(java.lang.Object obj) { return (java.io.Serializable) obj; }

  // loadclass helper
  static java.lang.Class loadClass(java.lang.String clsName) {
	  // Uses Class.forName, so lookups go through the class loader of this stub. Callers pass
	  // either fully qualified class names or JVM array descriptors such as "[L...;" for array
	  // types.
	  try {
		  return java.lang.Class.forName(clsName);
	  } catch (java.lang.ClassNotFoundException ex) {
		  // Turns a missing class into NoClassDefFoundError, an unchecked Error that keeps the
		  // lookup message. The marshalling expressions that call this need no checked-exception
		  // handling, and the error reaches the caller through the outer catch and rethrow.
		  throw new java.lang.NoClassDefFoundError(ex.getMessage());
	  }
  }

  // cached class objects
  static /* package-private */ java.lang.Class etlDimensionClass, etlOptionsClass,
	  securityContextClass, dimensionManagerClass,
	  dimensionDTOClass, memberDTOArrayClass, memberPropertyValueDTOArrayArrayClass,
	  createOptionsClass, dimensionIDClass,
	  copyOptionsClass, updateOptionsClass, localizationArrayClass, deleteOptionsClass;

  // method: copyDimension
	public com.ralnoro.solutions.odcs.client.model.DimensionDTO copyDimension(com.ralnoro.solutions.odcs.client.model.DimensionID arg0, com.ralnoro.solutions.odcs.client.model.DimensionDTO arg1, com.ralnoro.solutions.odcs.client.CopyOptions arg2, com.ralnoro.svcs.authentication.client.SecurityContext arg3
		) throws java.rmi.RemoteException {
		// Catches every Throwable, including the RemoteException subclasses created further down,
		// and hands it to rethrow. The exception then leaves unchanged even though the signature
		// declares only RemoteException.
		try {
			// Ends only through a return or a throw. It repeats after a RemarshalException or when
			// no local servant is handed out, and each pass decides again between the remote and
			// the local path.
			while (true) {
				// Util.isLocal asks the delegate whether the target object lives in this ORB; when
				// it does not, the call is sent over the wire.
				if (!javax.rmi.CORBA.Util.isLocal(this)) {
					// Both streams start as null so the finally block can run even when the
					// request fails before any reply exists.
					org.omg.CORBA_2_3.portable.OutputStream _os = null;
					org.omg.CORBA_2_3.portable.InputStream _is = null;
					try {
						try {
							// Opens a request under the operation name the server dispatches on;
							// true means a reply is expected. Methods that are not overloaded are
							// sent under their plain name.
							_os = (org.omg.CORBA_2_3.portable.OutputStream) _request("copyDimension", true);
							// Writes each argument as a value with its declared class. The class
							// is looked up on first use and kept in a static field for later
							// calls. The fields are assigned without locking, so two threads may
							// both do the lookup, and both store the Class that Class.forName
							// returns for that name.
							_os.write_value(arg0, (dimensionIDClass != null)
								? dimensionIDClass
								: (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
							_os.write_value(arg1, (dimensionDTOClass != null)
								? dimensionDTOClass
								: (dimensionDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
							_os.write_value(arg2, (copyOptionsClass != null)
								? copyOptionsClass
								: (copyOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")));
							_os.write_value(arg3, (securityContextClass != null)
								? securityContextClass
								: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
							// _invoke sends the request and waits for the reply stream. It throws
							// ApplicationException when the server answers with a user exception
							// and RemarshalException when the request must be sent again.
							_is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
							// Reads the result with the same DimensionDTO class used for the
							// argument, so the caller gets whatever the server wrote, null
							// included.
							return (com.ralnoro.solutions.odcs.client.model.DimensionDTO) _is.read_value((dimensionDTOClass != null)
								? dimensionDTOClass
								: (dimensionDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
						} catch (org.omg.CORBA.portable.ApplicationException _aex) {
							// An exception reply starts with the repository id of the exception
							// raised on the server. This stub maps no id to a specific type, so
							// only the id is read and it becomes the message of an
							// UnexpectedException.
							_is = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
							String id = _is.read_string();
							throw new UnexpectedException(id);
						} catch (org.omg.CORBA.portable.RemarshalException _rm) {
							// retry the request
						}
					} catch (org.omg.CORBA.SystemException ex) {
						// Util.mapSystemException converts a CORBA system exception, such as a
						// communication failure, into the matching java.rmi exception before it
						// leaves the method.
						throw javax.rmi.CORBA.Util.mapSystemException(ex);
					} finally {
						// Runs on every exit from this pass, including the retry after
						// RemarshalException, so each reply stream goes back to the ORB before the
						// next request is opened. _is is still null when no reply was received.
						this._releaseReply(_is);
					}
				} else {
					// On the local path, _servant_preinvoke asks the ORB for the colocated servant
					// for this operation, checked against the DimensionManager interface class.
					org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("copyDimension", (dimensionManagerClass != null)
						? dimensionManagerClass
						: (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionManager")));
					// A null ServantObject means the servant cannot be called directly at the
					// moment. The loop starts over and isLocal is asked again, which may now send
					// the call remotely.
					if (_so == null) {
						continue;
					}
					try {
						// Util.copyObjects copies all four arguments in one pass, keeping any
						// object sharing between them. The servant never receives the caller's own
						// instances, which keeps the by-value behaviour of a remote call.
						java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] { arg0, arg1, arg2, arg3 }, _orb());
						// The copies come back in argument order, so index 0 is the DimensionID
						// and index 1 the DimensionDTO. Reordering the array above would break
						// these casts.
						com.ralnoro.solutions.odcs.client.model.DimensionID copy1 = (com.ralnoro.solutions.odcs.client.model.DimensionID) copies[0];
						com.ralnoro.solutions.odcs.client.model.DimensionDTO copy2 = (com.ralnoro.solutions.odcs.client.model.DimensionDTO) copies[1];
						com.ralnoro.solutions.odcs.client.CopyOptions copy3 = (com.ralnoro.solutions.odcs.client.CopyOptions) copies[2];
						com.ralnoro.svcs.authentication.client.SecurityContext copy4 = (com.ralnoro.svcs.authentication.client.SecurityContext) copies[3];
						com.ralnoro.solutions.odcs.client.model.DimensionDTO _res;
						_res = ((com.ralnoro.solutions.odcs.client.services.DimensionManager) _so.servant).copyDimension(copy1, copy2, copy3, copy4);
						// Copies the result as well, so the caller and the servant never hold the
						// same DimensionDTO instance.
						return (com.ralnoro.solutions.odcs.client.model.DimensionDTO) javax.rmi.CORBA.Util.copyObject(_res, _orb());
					} catch (java.lang.Throwable ex) {
						// Copies whatever the servant throws, including a failed cast above, so
						// its state is separate from the servant's. Util.wrapException then turns
						// it into the exception a remote caller would receive.
						Throwable ex2 = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
						throw javax.rmi.CORBA.Util.wrapException(ex2);
					} finally {
						// Releases the servant obtained from _servant_preinvoke whether the call
						// returned or threw.
						_servant_postinvoke(_so);
					}
				}
			}
		} catch (java.lang.Throwable t) {
			// rethrow throws t itself, so the caller sees the RemoteException, Error or runtime
			// exception exactly as it was raised in this method.
			throw rethrow(t);
		}
	}

  // method: createDimension
	public com.ralnoro.solutions.odcs.client.model.DimensionDTO createDimension(com.ralnoro.solutions.odcs.client.model.DimensionDTO arg0, com.ralnoro.solutions.odcs.client.model.MemberDTO[] arg1, com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] arg2, com.ralnoro.solutions.odcs.client.CreateOptions arg3, com.ralnoro.svcs.authentication.client.SecurityContext arg4
		) throws java.rmi.RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					org.omg.CORBA_2_3.portable.OutputStream _os = null;
					org.omg.CORBA_2_3.portable.InputStream _is = null;
					try {
						try {
							// Follows the same flow as copyDimension with five values in
							// declaration order: the DimensionDTO, the MemberDTO array, the
							// two-level MemberPropertyValueDTO array, the options and the security
							// context.
							_os = (org.omg.CORBA_2_3.portable.OutputStream) _request("createDimension", true);
							_os.write_value(arg0, (dimensionDTOClass != null)
								? dimensionDTOClass
								: (dimensionDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
							// cast_array only views the array as Serializable for write_value;
							// every Java array implements Serializable, so this cast cannot fail.
							// The marshalling type is the array class, named by its JVM
							// descriptor.
							_os.write_value(cast_array(arg1), (memberDTOArrayClass != null)
								? memberDTOArrayClass
								: (memberDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
							// Writes the two-level array as a single value whose type is the class
							// named by the "[[L...;" descriptor.
							_os.write_value(cast_array(arg2), (memberPropertyValueDTOArrayArrayClass != null)
								? memberPropertyValueDTOArrayArrayClass
								: (memberPropertyValueDTOArrayArrayClass = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")));
							_os.write_value(arg3, (createOptionsClass != null)
								? createOptionsClass
								: (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
							_os.write_value(arg4, (securityContextClass != null)
								? securityContextClass
								: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
							_is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
							return (com.ralnoro.solutions.odcs.client.model.DimensionDTO) _is.read_value((dimensionDTOClass != null)
								? dimensionDTOClass
								: (dimensionDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
						} catch (org.omg.CORBA.portable.ApplicationException _aex) {
							_is = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
							String id = _is.read_string();
							throw new UnexpectedException(id);
						} catch (org.omg.CORBA.portable.RemarshalException _rm) {
							// retry the request
						}
					} catch (org.omg.CORBA.SystemException ex) {
						// Maps system exceptions here just as in copyDimension, so a network
						// failure during a large member upload surfaces as a java.rmi exception.
						throw javax.rmi.CORBA.Util.mapSystemException(ex);
					} finally {
						this._releaseReply(_is);
					}
				} else {
					org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createDimension", (dimensionManagerClass != null)
						? dimensionManagerClass
						: (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionManager")));
					// Without a servant the loop runs again, and the five arguments are not copied
					// until one is obtained.
					if (_so == null) {
						continue;
					}
					try {
						// Copies both arrays together with the other three arguments, so the
						// servant cannot change the caller's arrays or their elements.
						java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] { arg0, arg1, arg2, arg3, arg4 }, _orb());
						com.ralnoro.solutions.odcs.client.model.DimensionDTO copy1 = (com.ralnoro.solutions.odcs.client.model.DimensionDTO) copies[0];
						com.ralnoro.solutions.odcs.client.model.MemberDTO[] copy2 = (com.ralnoro.solutions.odcs.client.model.MemberDTO[]) copies[1];
						com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] copy3 = (com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][]) copies[2];
						com.ralnoro.solutions.odcs.client.CreateOptions copy4 = (com.ralnoro.solutions.odcs.client.CreateOptions) copies[3];
						com.ralnoro.svcs.authentication.client.SecurityContext copy5 = (com.ralnoro.svcs.authentication.client.SecurityContext) copies[4];
						com.ralnoro.solutions.odcs.client.model.DimensionDTO _res;
						_res = ((com.ralnoro.solutions.odcs.client.services.DimensionManager) _so.servant).createDimension(copy1, copy2, copy3, copy4, copy5);
						// The DimensionDTO returned by the servant is copied before the caller
						// sees it.
						return (com.ralnoro.solutions.odcs.client.model.DimensionDTO) javax.rmi.CORBA.Util.copyObject(_res, _orb());
					} catch (java.lang.Throwable ex) {
						Throwable ex2 = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
						throw javax.rmi.CORBA.Util.wrapException(ex2);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		} catch (java.lang.Throwable t) {
			throw rethrow(t);
		}
	}

  // method: createDimensionAlias
	public com.ralnoro.solutions.odcs.client.model.DimensionDTO createDimensionAlias(com.ralnoro.solutions.odcs.client.model.DimensionID arg0, com.ralnoro.solutions.odcs.client.model.DimensionDTO arg1, com.ralnoro.solutions.odcs.client.CreateOptions arg2, com.ralnoro.svcs.authentication.client.SecurityContext arg3
		) throws java.rmi.RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					org.omg.CORBA_2_3.portable.OutputStream _os = null;
					org.omg.CORBA_2_3.portable.InputStream _is = null;
					try {
						try {
							// The argument layout matches copyDimension except that the third
							// value is marshalled with the CreateOptions class.
							_os = (org.omg.CORBA_2_3.portable.OutputStream) _request("createDimensionAlias", true);
							_os.write_value(arg0, (dimensionIDClass != null)
								? dimensionIDClass
								: (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
							_os.write_value(arg1, (dimensionDTOClass != null)
								? dimensionDTOClass
								: (dimensionDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
							_os.write_value(arg2, (createOptionsClass != null)
								? createOptionsClass
								: (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
							_os.write_value(arg3, (securityContextClass != null)
								? securityContextClass
								: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
							_is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
							// Reads the reply with the cached DimensionDTO class that was also
							// used to write the second argument.
							return (com.ralnoro.solutions.odcs.client.model.DimensionDTO) _is.read_value((dimensionDTOClass != null)
								? dimensionDTOClass
								: (dimensionDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
						} catch (org.omg.CORBA.portable.ApplicationException _aex) {
							_is = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
							String id = _is.read_string();
							throw new UnexpectedException(id);
						} catch (org.omg.CORBA.portable.RemarshalException _rm) {
							// retry the request
						}
					} catch (org.omg.CORBA.SystemException ex) {
						throw javax.rmi.CORBA.Util.mapSystemException(ex);
					} finally {
						this._releaseReply(_is);
					}
				} else {
					// Passes the plain operation name here too; it has to match the name used for
					// the remote request above.
					org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createDimensionAlias", (dimensionManagerClass != null)
						? dimensionManagerClass
						: (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionManager")));
					if (_so == null) {
						continue;
					}
					try {
						// Copies the four arguments together, in the same order as the casts below
						// read them.
						java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] { arg0, arg1, arg2, arg3 }, _orb());
						com.ralnoro.solutions.odcs.client.model.DimensionID copy1 = (com.ralnoro.solutions.odcs.client.model.DimensionID) copies[0];
						com.ralnoro.solutions.odcs.client.model.DimensionDTO copy2 = (com.ralnoro.solutions.odcs.client.model.DimensionDTO) copies[1];
						com.ralnoro.solutions.odcs.client.CreateOptions copy3 = (com.ralnoro.solutions.odcs.client.CreateOptions) copies[2];
						com.ralnoro.svcs.authentication.client.SecurityContext copy4 = (com.ralnoro.svcs.authentication.client.SecurityContext) copies[3];
						com.ralnoro.solutions.odcs.client.model.DimensionDTO _res;
						_res = ((com.ralnoro.solutions.odcs.client.services.DimensionManager) _so.servant).createDimensionAlias(copy1, copy2, copy3, copy4);
						return (com.ralnoro.solutions.odcs.client.model.DimensionDTO) javax.rmi.CORBA.Util.copyObject(_res, _orb());
					} catch (java.lang.Throwable ex) {
						Throwable ex2 = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
						throw javax.rmi.CORBA.Util.wrapException(ex2);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		} catch (java.lang.Throwable t) {
			// Hands every Throwable from this method to rethrow unchanged.
			throw rethrow(t);
		}
	}

  // method: deleteDimension
	public void deleteDimension(com.ralnoro.solutions.odcs.client.model.DimensionID arg0, com.ralnoro.solutions.odcs.client.DeleteOptions arg1, com.ralnoro.svcs.authentication.client.SecurityContext arg2
		) throws java.rmi.RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					org.omg.CORBA_2_3.portable.OutputStream _os = null;
					// This reply variable is the plain CORBA InputStream type, because it is only
					// assigned in the exception branch.
					org.omg.CORBA.portable.InputStream _is = null;
					try {
						try {
							_os = (org.omg.CORBA_2_3.portable.OutputStream) _request("deleteDimension", true);
							_os.write_value(arg0, (dimensionIDClass != null)
								? dimensionIDClass
								: (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
							_os.write_value(arg1, (deleteOptionsClass != null)
								? deleteOptionsClass
								: (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
							_os.write_value(arg2, (securityContextClass != null)
								? securityContextClass
								: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
							// A successful reply carries nothing to read because the operation
							// returns void. The returned stream is discarded and _is stays null
							// for the finally block.
							_invoke(_os);
							return;
						} catch (org.omg.CORBA.portable.ApplicationException _aex) {
							// Narrows the exception stream to the CORBA_2_3 type before reading
							// the exception id, as the other methods do.
							_is = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
							String id = _is.read_string();
							throw new UnexpectedException(id);
						} catch (org.omg.CORBA.portable.RemarshalException _rm) {
							// retry the request
						}
					} catch (org.omg.CORBA.SystemException ex) {
						throw javax.rmi.CORBA.Util.mapSystemException(ex);
					} finally {
						// Calls _releaseReply with null after a successful void call, because _is
						// is only set when an exception reply arrives.
						this._releaseReply(_is);
					}
				} else {
					org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("deleteDimension", (dimensionManagerClass != null)
						? dimensionManagerClass
						: (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionManager")));
					// No servant was handed out, so the call is retried from the top of the loop.
					if (_so == null) {
						continue;
					}
					try {
						// Copies the three arguments together, in the order the casts below
						// expect.
						java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] { arg0, arg1, arg2 }, _orb());
						com.ralnoro.solutions.odcs.client.model.DimensionID copy1 = (com.ralnoro.solutions.odcs.client.model.DimensionID) copies[0];
						com.ralnoro.solutions.odcs.client.DeleteOptions copy2 = (com.ralnoro.solutions.odcs.client.DeleteOptions) copies[1];
						com.ralnoro.svcs.authentication.client.SecurityContext copy3 = (com.ralnoro.svcs.authentication.client.SecurityContext) copies[2];
						((com.ralnoro.solutions.odcs.client.services.DimensionManager) _so.servant).deleteDimension(copy1, copy2, copy3);
						// Returns directly after the servant call; a void operation has no result
						// to copy.
						return;
					} catch (java.lang.Throwable ex) {
						Throwable ex2 = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
						throw javax.rmi.CORBA.Util.wrapException(ex2);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		} catch (java.lang.Throwable t) {
			throw rethrow(t);
		}
	}

  // method: etlDimension
	public com.ralnoro.solutions.odcs.client.etl.ETLDimension etlDimension(com.ralnoro.solutions.odcs.client.etl.ETLDimension arg0, com.ralnoro.solutions.odcs.client.etl.ETLOptions arg1, com.ralnoro.svcs.authentication.client.SecurityContext arg2
		) throws java.rmi.RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					org.omg.CORBA_2_3.portable.OutputStream _os = null;
					org.omg.CORBA_2_3.portable.InputStream _is = null;
					try {
						try {
							// Both the first argument and the result of this operation use the one
							// cached class, etlDimensionClass.
							_os = (org.omg.CORBA_2_3.portable.OutputStream)_request("etlDimension", true);
							_os.write_value(arg0, (etlDimensionClass != null)
								? etlDimensionClass
								: (etlDimensionClass = loadClass("com.ralnoro.solutions.odcs.client.etl.ETLDimension")));
							_os.write_value(arg1, (etlOptionsClass != null)
								? etlOptionsClass
								: (etlOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.etl.ETLOptions")));
							_os.write_value(arg2, (securityContextClass != null)
								? securityContextClass
								: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
							_is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
							// Reads the reply as an ETLDimension, the same type that was sent as
							// the first argument.
							return (com.ralnoro.solutions.odcs.client.etl.ETLDimension) _is.read_value((etlDimensionClass != null)
								? etlDimensionClass
								: (etlDimensionClass = loadClass("com.ralnoro.solutions.odcs.client.etl.ETLDimension")));
						} catch (org.omg.CORBA.portable.ApplicationException _aex) {
							_is = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
							String id = _is.read_string();
							throw new UnexpectedException(id);
						} catch (org.omg.CORBA.portable.RemarshalException _rm) {
							// retry the request
						}
					} catch (org.omg.CORBA.SystemException ex) {
						throw javax.rmi.CORBA.Util.mapSystemException(ex);
					} finally {
						this._releaseReply(_is);
					}
				} else {
					org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("etlDimension", (dimensionManagerClass != null)
						? dimensionManagerClass
						: (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionManager")));
					if (_so == null) {
						continue;
					}
					try {
						// Copies the ETLDimension, its options and the security context before the
						// servant sees them.
						java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] { arg0, arg1, arg2 }, _orb());
						com.ralnoro.solutions.odcs.client.etl.ETLDimension copy1 = (com.ralnoro.solutions.odcs.client.etl.ETLDimension) copies[0];
						com.ralnoro.solutions.odcs.client.etl.ETLOptions copy2 = (com.ralnoro.solutions.odcs.client.etl.ETLOptions) copies[1];
						com.ralnoro.svcs.authentication.client.SecurityContext copy3 = (com.ralnoro.svcs.authentication.client.SecurityContext) copies[2];
						com.ralnoro.solutions.odcs.client.etl.ETLDimension _res;
						_res = ((com.ralnoro.solutions.odcs.client.services.DimensionManager) _so.servant).etlDimension(copy1, copy2, copy3);
						// Copies the ETLDimension returned by the servant, so the caller never
						// shares the servant's instance.
						return (com.ralnoro.solutions.odcs.client.etl.ETLDimension) javax.rmi.CORBA.Util.copyObject(_res, _orb());
					} catch (java.lang.Throwable ex) {
						Throwable ex2 = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
						throw javax.rmi.CORBA.Util.wrapException(ex2);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		} catch (java.lang.Throwable t) {
			throw rethrow(t);
		}
	}

  // method: updateDimension
	public com.ralnoro.solutions.odcs.client.model.DimensionDTO updateDimension(com.ralnoro.solutions.odcs.client.model.DimensionDTO arg0, com.ralnoro.solutions.odcs.client.UpdateOptions arg1, com.ralnoro.svcs.authentication.client.SecurityContext arg2
		) throws java.rmi.RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					org.omg.CORBA_2_3.portable.OutputStream _os = null;
					org.omg.CORBA_2_3.portable.InputStream _is = null;
					try {
						try {
							// The interface overloads updateDimension, so each overload is sent
							// under a name extended with its parameter types. Dots become
							// underscores and double underscores separate the parameters. The
							// server side must use exactly the same string to select this
							// overload.
							_os = (org.omg.CORBA_2_3.portable.OutputStream) _request("updateDimension__com_ralnoro_solutions_odcs_client_model_DimensionDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
							_os.write_value(arg0, (dimensionDTOClass != null)
								? dimensionDTOClass
								: (dimensionDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
							_os.write_value(arg1, (updateOptionsClass != null)
								? updateOptionsClass
								: (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
							_os.write_value(arg2, (securityContextClass != null)
								? securityContextClass
								: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
							// Reads the reply stream only after all three values are written.
							_is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
							return (com.ralnoro.solutions.odcs.client.model.DimensionDTO) _is.read_value((dimensionDTOClass != null)
								? dimensionDTOClass
								: (dimensionDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
						} catch (org.omg.CORBA.portable.ApplicationException _aex) {
							_is = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
							String id = _is.read_string();
							throw new UnexpectedException(id);
						} catch (org.omg.CORBA.portable.RemarshalException _rm) {
							// retry the request
						}
					} catch (org.omg.CORBA.SystemException ex) {
						throw javax.rmi.CORBA.Util.mapSystemException(ex);
					} finally {
						this._releaseReply(_is);
					}
				} else {
					// Uses the same extended name as the remote request; changing one without the
					// other would make the two paths address different operations.
					org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("updateDimension__com_ralnoro_solutions_odcs_client_model_DimensionDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", (dimensionManagerClass != null)
						? dimensionManagerClass
						: (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionManager")));
					if (_so == null) {
						continue;
					}
					try {
						// Copies the three arguments together, keeping the order the casts below
						// read them in.
						java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] { arg0, arg1, arg2 }, _orb());
						com.ralnoro.solutions.odcs.client.model.DimensionDTO copy1 = (com.ralnoro.solutions.odcs.client.model.DimensionDTO) copies[0];
						com.ralnoro.solutions.odcs.client.UpdateOptions copy2 = (com.ralnoro.solutions.odcs.client.UpdateOptions) copies[1];
						com.ralnoro.svcs.authentication.client.SecurityContext copy3 = (com.ralnoro.svcs.authentication.client.SecurityContext) copies[2];
						com.ralnoro.solutions.odcs.client.model.DimensionDTO _res;
						_res = ((com.ralnoro.solutions.odcs.client.services.DimensionManager) _so.servant).updateDimension(copy1, copy2, copy3);
						// Copies the updated DimensionDTO before returning it, as on the remote
						// path where the result is unmarshalled fresh.
						return (com.ralnoro.solutions.odcs.client.model.DimensionDTO) javax.rmi.CORBA.Util.copyObject(_res, _orb());
					} catch (java.lang.Throwable ex) {
						Throwable ex2 = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
						throw javax.rmi.CORBA.Util.wrapException(ex2);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		} catch (java.lang.Throwable t) {
			throw rethrow(t);
		}
	}

  // method: updateDimension
	public void updateDimension(com.ralnoro.solutions.odcs.client.model.DimensionID arg0, com.ralnoro.solutions.odcs.client.model.Localization[] arg1, com.ralnoro.solutions.odcs.client.UpdateOptions arg2, com.ralnoro.svcs.authentication.client.SecurityContext arg3
		) throws java.rmi.RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					org.omg.CORBA_2_3.portable.OutputStream _os = null;
					org.omg.CORBA.portable.InputStream _is = null;
					try {
						try {
							// The array parameter appears in the name as a boxed sequence of
							// Localization, which separates this overload from the DimensionDTO
							// one.
							_os = (org.omg.CORBA_2_3.portable.OutputStream) _request("updateDimension__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
							_os.write_value(arg0, (dimensionIDClass != null)
								? dimensionIDClass
								: (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
							// Passes the Localization array through cast_array and marshals it
							// with its array class, as createDimension does with its member
							// arrays.
							_os.write_value(cast_array(arg1), (localizationArrayClass != null)
								? localizationArrayClass
								: (localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
							_os.write_value(arg2, (updateOptionsClass != null)
								? updateOptionsClass
								: (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
							_os.write_value(arg3, (securityContextClass != null)
								? securityContextClass
								: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
							// The operation returns void, so the reply stream is discarded and _is
							// stays null unless an exception reply arrives.
							_invoke(_os);
							return;
						} catch (org.omg.CORBA.portable.ApplicationException _aex) {
							_is = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
							String id = _is.read_string();
							throw new UnexpectedException(id);
						} catch (org.omg.CORBA.portable.RemarshalException _rm) {
							// retry the request
						}
					} catch (org.omg.CORBA.SystemException ex) {
						throw javax.rmi.CORBA.Util.mapSystemException(ex);
					} finally {
						this._releaseReply(_is);
					}
				} else {
					// Repeats the long extended name exactly, so the local lookup targets the same
					// overload as the remote request.
					org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("updateDimension__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", (dimensionManagerClass != null)
						? dimensionManagerClass
						: (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionManager")));
					if (_so == null) {
						continue;
					}
					try {
						// Copies the Localization array with the other three arguments, so the
						// servant works on its own array.
						java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] { arg0, arg1, arg2, arg3 }, _orb());
						com.ralnoro.solutions.odcs.client.model.DimensionID copy1 = (com.ralnoro.solutions.odcs.client.model.DimensionID) copies[0];
						com.ralnoro.solutions.odcs.client.model.Localization[] copy2 = (com.ralnoro.solutions.odcs.client.model.Localization[]) copies[1];
						com.ralnoro.solutions.odcs.client.UpdateOptions copy3 = (com.ralnoro.solutions.odcs.client.UpdateOptions) copies[2];
						com.ralnoro.svcs.authentication.client.SecurityContext copy4 = (com.ralnoro.svcs.authentication.client.SecurityContext) copies[3];
						((com.ralnoro.solutions.odcs.client.services.DimensionManager) _so.servant).updateDimension(copy1, copy2, copy3, copy4);
						// There is nothing to copy back after this void call.
						return;
					} catch (java.lang.Throwable ex) {
						Throwable ex2 = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
						throw javax.rmi.CORBA.Util.wrapException(ex2);
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		} catch (java.lang.Throwable t) {
			// Hands every Throwable from this overload to rethrow unchanged.
			throw rethrow(t);
		}
	}



  // rethrows any throwable without having to declare it
  private static <T extends Throwable> RuntimeException rethrow( Throwable ex ) throws T {
    // The cast to T is unchecked and erased, so no check happens at runtime and the original
    // Throwable is thrown as it is. At the call sites T is inferred as RuntimeException, which
    // lets checked exceptions pass without a declaration. The callers' "throw" keyword is there
    // only for the compiler, because this method never returns normally.
    throw (T)ex;
  }

}
