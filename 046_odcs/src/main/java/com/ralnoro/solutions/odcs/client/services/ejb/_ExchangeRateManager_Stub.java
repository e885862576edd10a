package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

// IIOP stub for the exchange rate manager remote interface. Each call is either sent over the
// wire or, when the servant is local, run directly on copies of the arguments.
public class _ExchangeRateManager_Stub extends Stub implements ExchangeRateManager {
	// Type ID
	private static final String[] _type_ids = new String[] { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateManager:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.ExchangeRateManager:0000000000000000" };

	/**
	 * Returns the shared array itself rather than a copy. The first entry is the interface this
	 * stub implements, followed by the interfaces it inherits.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	// Cast from java.lang.Object to Serializable for ValueType
	private Serializable cast_array(Object obj) {
		return (Serializable) obj;
	}

	/**
	 * These are lazily filled Class caches. Two threads may both fill one at once, which is
	 * harmless because Class.forName yields the same Class for a given name and loader.
	 */
	static Class class$javax$ejb$EJBHome;
	static Class class$javax$ejb$EJBObject;
	static Class class$javax$ejb$RemoveException;
	static Class class$javax$ejb$Handle;
	static Class class$com$sas$solutions$odcs$client$model$ExchangeRateSetID;
	static Class class$java$lang$String;
	static Class class$com$sas$solutions$odcs$client$CreateOptions;
	static Class class$com$sas$svcs$authentication$client$SecurityContext;
	static Class class$com$sas$solutions$odcs$client$services$ExchangeRateManager;
	static Class class$com$sas$solutions$odcs$client$DeleteOptions;
	static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO;
	static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO;
	static Class array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO;
	static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO;
	static Class class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO;
	static Class array$Lcom$sas$solutions$odcs$client$model$MemberDTO;
	static Class class$com$sas$solutions$odcs$client$UpdateOptions;
	static Class array$Lcom$sas$solutions$odcs$client$model$MemberID;
	static Class class$com$sas$solutions$odcs$client$CopyOptions;
	static Class class$com$sas$solutions$odcs$client$model$ExchangeRateGroupID;
	static Class class$com$sas$solutions$odcs$client$model$MemberID;
	static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID;
	static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID;

	/**
	 * This resolves a class by name for the caches, turning a checked ClassNotFoundException into
	 * a NoClassDefFoundError so callers need no throws clause.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	public ExchangeRateGroupDTO copyExchangeRateGroup(ExchangeRateGroupID groupId, ExchangeRateGroupDTO group, CopyOptions options, SecurityContext context) throws RemoteException {
		try {
			if (!Util.isLocal(this)) {
				try {
					InputStream in = null;
					try {
						OutputStream out = (OutputStream) this._request("copyExchangeRateGroup", true);
						// Arguments go out in declared order, and the receiving side reads them
						// back in that order. Reordering these writes would corrupt the request.
						out.write_value(groupId, (class$com$sas$solutions$odcs$client$model$ExchangeRateGroupID != null) ? class$com$sas$solutions$odcs$client$model$ExchangeRateGroupID : (class$com$sas$solutions$odcs$client$model$ExchangeRateGroupID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID")));
						out.write_value(group, (class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null) ? class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO : (class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO")));
						out.write_value(options, (class$com$sas$solutions$odcs$client$CopyOptions != null) ? class$com$sas$solutions$odcs$client$CopyOptions : (class$com$sas$solutions$odcs$client$CopyOptions = class$("com.ralnoro.solutions.odcs.client.CopyOptions")));
						out.write_value(context, (class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
						in = (InputStream) this._invoke(out);
						ExchangeRateGroupDTO __result = (ExchangeRateGroupDTO) in.read_value((class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null) ? class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO : (class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO")));
						return __result;
					} catch (ApplicationException ex) {
						in = (InputStream) ex.getInputStream();
						// An application exception's reply stream starts with the repository ID of
						// the thrown exception. No application exception is declared here, so any
						// ID ends up as an UnexpectedException carrying that ID.
						String _id = in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException ex) {
						// The ORB asked for the request to be sent again
						return copyExchangeRateGroup(groupId, group, options, context);
					} finally {
						// This runs on every exit path so the reply buffer goes back to the ORB.
						// When no reply was read, in is null here.
						this._releaseReply(in);
					}
				} catch (SystemException ex) {
					// This turns CORBA system exceptions into the RemoteException family declared
					// by the method.
					throw Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("copyExchangeRateGroup", (class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null) ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
				// A null servant means local dispatch is not possible right now. The recursive
				// call checks isLocal again and may take the remote path instead.
				if (so == null)
					return copyExchangeRateGroup(groupId, group, options, context);
				try {
					// All arguments are copied in one call so references they share stay shared in
					// the copies. For example, if sourceId and targetId are the same object, they
					// still are afterward. This gives the servant the same by-value view it would
					// get over the wire.
					Object[] tmpobj = Util.copyObjects(new Object[] { groupId, group, options, context }, _orb());
					groupId = (ExchangeRateGroupID) tmpobj[0];
					group = (ExchangeRateGroupDTO) tmpobj[1];
					options = (CopyOptions) tmpobj[2];
					context = (SecurityContext) tmpobj[3];
					ExchangeRateGroupDTO __result = (ExchangeRateGroupDTO) ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager) so.servant).copyExchangeRateGroup(groupId, group, options, context);
					// The result is copied so the caller and servant never share mutable state, as
					// with a remote call.
					__result = (ExchangeRateGroupDTO) Util.copyObject(__result, _orb());
					return __result;
				} catch (Throwable ex) {
					// A thrown exception is copied for the same reason before being wrapped for
					// the caller.
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				} finally {
					// This must pair with every non-null _servant_preinvoke, whether the call
					// returns or throws.
					_servant_postinvoke(so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public void copyExchangeRates(ExchangeRateSetID sourceId, ExchangeRateSetID targetId, CopyOptions options, SecurityContext context) throws RemoteException {
		try {
			if (!Util.isLocal(this)) {
				try {
					InputStream in = null;
					try {
						OutputStream out = (OutputStream) this._request("copyExchangeRates", true);
						out.write_value(sourceId, (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null) ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
						out.write_value(targetId, (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null) ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
						out.write_value(options, (class$com$sas$solutions$odcs$client$CopyOptions != null) ? class$com$sas$solutions$odcs$client$CopyOptions : (class$com$sas$solutions$odcs$client$CopyOptions = class$("com.ralnoro.solutions.odcs.client.CopyOptions")));
						out.write_value(context, (class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
						// The method returns void, so the reply is not read and in stays null for
						// the finally block.
						this._invoke(out);
						return;
					} catch (ApplicationException ex) {
						in = (InputStream) ex.getInputStream();
						String _id = in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException ex) {
						// The ORB asked for the request to be sent again
						copyExchangeRates(sourceId, targetId, options, context);
					} finally {
						this._releaseReply(in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("copyExchangeRates", (class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null) ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
				if (so == null) {
					copyExchangeRates(sourceId, targetId, options, context);
					return;
				}
				try {
					// Same joint copy as in copyExchangeRateGroup. Here it keeps sourceId and
					// targetId identical in the copies when they were identical on entry.
					Object[] tmpobj = Util.copyObjects(new Object[] { sourceId, targetId, options, context }, _orb());
					sourceId = (ExchangeRateSetID) tmpobj[0];
					targetId = (ExchangeRateSetID) tmpobj[1];
					options = (CopyOptions) tmpobj[2];
					context = (SecurityContext) tmpobj[3];
					((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager) so.servant).copyExchangeRates(sourceId, targetId, options, context);
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

}
