package com.ralnoro.solutions.odcs.client.services.ejb;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Timestamp;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

// CORBA/RMI stub that forwards MemberFinder calls to the remote EJB or to a local servant.
public class _MemberFinder_Stub extends Stub implements MemberFinder {
	// Lazily resolved classes used for marshalling
	static Class class$javax$ejb$EJBHome;
	static Class class$javax$ejb$EJBObject;
	static Class class$javax$ejb$Handle;
	static Class class$com$sas$solutions$odcs$client$model$DimensionTypeID;
	static Class array$Lcom$sas$solutions$odcs$client$model$MemberID;
	static Class class$com$sas$svcs$authentication$client$SecurityContext;
	static Class array$Ljava$lang$String;
	static Class class$com$sas$solutions$odcs$client$services$MemberFinder;
	static Class class$java$sql$Timestamp;
	static Class class$com$sas$solutions$odcs$client$model$Locator;
	static Class class$com$sas$solutions$odcs$client$model$HierarchyID;

	public EJBHome getEJBHome() throws RemoteException {
		try {
			while (true) {
				// Each pass of the loop re-decides between the remote and the co-located path. A
				// retry can therefore switch paths if the object's locality changed.
				if (!Util.isLocal(this)) {
					org.omg.CORBA.portable.InputStream in = null;
					try {
						org.omg.CORBA.portable.OutputStream out = null;
						try {
							out = this._request("_get_EJBHome", true);
							in = this._invoke(out);
							EJBHome $result = (EJBHome) in.read_Object(class$javax$ejb$EJBHome == null
									? (class$javax$ejb$EJBHome = _MemberFinder_Stub.class$("javax.ejb.EJBHome"))
									: class$javax$ejb$EJBHome);
							return $result;
						} catch (ApplicationException e) {
							in = e.getInputStream();
							// An application exception carries its repository id first. No checked
							// exceptions are declared here, so any such id surfaces as an
							// UnexpectedException.
							String _id = in.read_string();
							throw new UnexpectedException(_id);
						} catch (RemarshalException e) {
							// The ORB asked for the request to be sent again, so the whole call is
							// rebuilt from the top of the loop.
							continue;
						} finally {
							// The reply stream is released on every exit, including returns and
							// exceptions. When the request itself fails, the stream is still null
							// at this point.
							this._releaseReply(in);
						}
					} catch (SystemException e) {
						// CORBA system exceptions are converted into their RMI RemoteException
						// equivalents for the caller.
						throw Util.mapSystemException(e);
					}
				}
				// Local path: this asks for the servant, typed against EJBObject because
				// getEJBHome and getHandle belong to that interface.
				ServantObject so = this._servant_preinvoke("_get_EJBHome",
						class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = _MemberFinder_Stub.class$("javax.ejb.EJBObject"))
								: class$javax$ejb$EJBObject);
				// A null servant means the local dispatch is unavailable right now, so the loop
				// retries. On the next pass the call may go remote.
				if (so == null) {
					continue;
				}
				try {
					EJBHome $result = (EJBHome) Util.copyObject(((javax.ejb.EJBObject) so.servant).getEJBHome(),
							this._orb());
					return $result;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
					throw Util.wrapException(exCopy);
				} finally {
					// The postinvoke call must pair with every successful preinvoke, whatever the
					// outcome.
					this._servant_postinvoke(so);
				}
			}
		} catch (Throwable undeclared$) {
			// This handles any throwable that escaped the checked handling above.
			throw rethrow$(undeclared$);
		}
	}

	public Handle getHandle() throws RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream in = null;
					try {
						org.omg.CORBA.portable.OutputStream out = null;
						try {
							out = this._request("_get_handle", true);
							in = (InputStream) this._invoke(out);
							// A Handle is read as an abstract interface, so the reply can hold
							// either an object reference or a value.
							Handle $result = (Handle) in.read_abstract_interface(class$javax$ejb$Handle == null
									? (class$javax$ejb$Handle = _MemberFinder_Stub.class$("javax.ejb.Handle")) : class$javax$ejb$Handle);
							return $result;
						} catch (ApplicationException e) {
							in = (InputStream) e.getInputStream();
							String _id = in.read_string();
							throw new UnexpectedException(_id);
						} catch (RemarshalException e) {
							continue;
						} finally {
							this._releaseReply(in);
						}
					} catch (SystemException e) {
						throw Util.mapSystemException(e);
					}
				}
				ServantObject so = this._servant_preinvoke("_get_handle",
						class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = _MemberFinder_Stub.class$("javax.ejb.EJBObject"))
								: class$javax$ejb$EJBObject);
				if (so == null) {
					continue;
				}
				try {
					Handle $result = (Handle) Util.copyObject(((javax.ejb.EJBObject) so.servant).getHandle(), this._orb());
					return $result;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
					throw Util.wrapException(exCopy);
				} finally {
					this._servant_postinvoke(so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public MemberID[] getFormulaMembers(HierarchyID hierarchyId, boolean recursiveAssociation, Locator loc,
			SecurityContext secContext) throws RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream in = null;
					try {
						OutputStream out = null;
						try {
							out = (OutputStream) this._request("getFormulaMembers", true);
							// Arguments are written in the order the remote skeleton reads them:
							// hierarchy, flag, locator, security context. Reordering or inserting
							// a write without matching the server breaks decoding.
							out.write_value(hierarchyId, class$com$sas$solutions$odcs$client$model$HierarchyID == null
									? (class$com$sas$solutions$odcs$client$model$HierarchyID = _MemberFinder_Stub.class$("com.ralnoro.solutions.odcs.client.model.HierarchyID"))
											: class$com$sas$solutions$odcs$client$model$HierarchyID);
							// The flag is a primitive and is written directly rather than as a
							// value type.
							out.write_boolean(recursiveAssociation);
							out.write_value(loc, class$com$sas$solutions$odcs$client$model$Locator == null
									? (class$com$sas$solutions$odcs$client$model$Locator = _MemberFinder_Stub.class$("com.ralnoro.solutions.odcs.client.model.Locator"))
											: class$com$sas$solutions$odcs$client$model$Locator);
							out.write_value(secContext, class$com$sas$svcs$authentication$client$SecurityContext == null
									? (class$com$sas$svcs$authentication$client$SecurityContext = _MemberFinder_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
											: class$com$sas$svcs$authentication$client$SecurityContext);
							in = (InputStream) this._invoke(out);
							// The reply is decoded as a MemberID array value type, matching what
							// the server writes.
							MemberID[] $result = (MemberID[]) in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberID == null
									? (array$Lcom$sas$solutions$odcs$client$model$MemberID = _MemberFinder_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))
											: array$Lcom$sas$solutions$odcs$client$model$MemberID);
							return $result;
						} catch (ApplicationException e) {
							in = (InputStream) e.getInputStream();
							String _id = in.read_string();
							throw new UnexpectedException(_id);
						} catch (RemarshalException e) {
							continue;
						} finally {
							this._releaseReply(in);
						}
					} catch (SystemException e) {
						throw Util.mapSystemException(e);
					}
				}
				// Preinvoke for business methods is typed against the MemberFinder interface, not
				// EJBObject.
				ServantObject so = this._servant_preinvoke("getFormulaMembers",
						class$com$sas$solutions$odcs$client$services$MemberFinder == null
								? (class$com$sas$solutions$odcs$client$services$MemberFinder = _MemberFinder_Stub.class$("com.ralnoro.solutions.odcs.client.services.MemberFinder"))
								: class$com$sas$solutions$odcs$client$services$MemberFinder);
				if (so == null) {
					continue;
				}
				try {
					// Local calls keep pass-by-value semantics by copying the object arguments
					// through the ORB first, so the servant cannot mutate the caller's instances.
					// The boolean is a primitive and needs no copy.
					Object[] args = Util.copyObjects(new Object[] { hierarchyId, loc, secContext }, this._orb());
					hierarchyId = (HierarchyID) args[0];
					loc = (Locator) args[1];
					secContext = (SecurityContext) args[2];
					// The result is copied back for the same reason, so the caller and the servant
					// never share the returned array.
					MemberID[] $result = (MemberID[]) Util.copyObject(((com.ralnoro.solutions.odcs.client.services.MemberFinder) so.servant)
							.getFormulaMembers(hierarchyId, recursiveAssociation, loc, secContext), this._orb());
					return $result;
				} catch (Throwable ex) {
					// The thrown exception is copied before wrapping so the caller gets its own
					// instance rather than the servant's.
					Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
					throw Util.wrapException(exCopy);
				} finally {
					this._servant_postinvoke(so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public String[] getActiveMemberCodes(DimensionTypeID dimTypeId, Timestamp effectiveDate, SecurityContext secContext)
			throws RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream in = null;
					try {
						OutputStream out = null;
						try {
							// The write order is dimension type, effective date, then security
							// context, and it must match the server's read order.
							out = (OutputStream) this._request("getActiveMemberCodes", true);
							out.write_value(dimTypeId, class$com$sas$solutions$odcs$client$model$DimensionTypeID == null
									? (class$com$sas$solutions$odcs$client$model$DimensionTypeID = _MemberFinder_Stub.class$("com.ralnoro.solutions.odcs.client.model.DimensionTypeID"))
											: class$com$sas$solutions$odcs$client$model$DimensionTypeID);
							out.write_value(effectiveDate, class$java$sql$Timestamp == null
									? (class$java$sql$Timestamp = _MemberFinder_Stub.class$("java.sql.Timestamp"))
											: class$java$sql$Timestamp);
							out.write_value(secContext, class$com$sas$svcs$authentication$client$SecurityContext == null
									? (class$com$sas$svcs$authentication$client$SecurityContext = _MemberFinder_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
											: class$com$sas$svcs$authentication$client$SecurityContext);
							in = (InputStream) this._invoke(out);
							// The result is read as a String array value.
							String[] $result = (String[]) in.read_value(array$Ljava$lang$String == null
									? (array$Ljava$lang$String = _MemberFinder_Stub.class$("[Ljava.lang.String;"))
											: array$Ljava$lang$String);
							return $result;
						} catch (ApplicationException e) {
							in = (InputStream) e.getInputStream();
							String _id = in.read_string();
							throw new UnexpectedException(_id);
						} catch (RemarshalException e) {
							continue;
						} finally {
							this._releaseReply(in);
						}
					} catch (SystemException e) {
						throw Util.mapSystemException(e);
					}
				}
				ServantObject so = this._servant_preinvoke("getActiveMemberCodes",
						class$com$sas$solutions$odcs$client$services$MemberFinder == null
								? (class$com$sas$solutions$odcs$client$services$MemberFinder = _MemberFinder_Stub.class$("com.ralnoro.solutions.odcs.client.services.MemberFinder"))
								: class$com$sas$solutions$odcs$client$services$MemberFinder);
				if (so == null) {
					continue;
				}
				try {
					// Copying the Timestamp protects the caller's mutable date from changes made
					// by the servant.
					Object[] args = Util.copyObjects(new Object[] { dimTypeId, effectiveDate, secContext }, this._orb());
					dimTypeId = (DimensionTypeID) args[0];
					effectiveDate = (Timestamp) args[1];
					secContext = (SecurityContext) args[2];
					String[] $result = (String[]) Util.copyObject(((com.ralnoro.solutions.odcs.client.services.MemberFinder) so.servant)
							.getActiveMemberCodes(dimTypeId, effectiveDate, secContext), this._orb());
					return $result;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
					throw Util.wrapException(exCopy);
				} finally {
					this._servant_postinvoke(so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
}
