package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _ExchangeRateManager_Stub extends Stub implements ExchangeRateManager {
	
	static Class class$com$sas$solutions$odcs$client$CreateOptions;
	static Class class$com$sas$svcs$authentication$client$SecurityContext;
	static Class class$com$sas$solutions$odcs$client$services$ExchangeRateManager;
	static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO;
	static Class array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO;
	static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO;
	static Class class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO;

	public ExchangeRateGroupDTO createExchangeRateGroup(ExchangeRateGroupDTO input, ExchangeRateSetDTO[] rates, ExchangeRateDTO[][] rdto, CreateOptions opts, SecurityContext ctx) throws RemoteException {
		while (true) {
			// Each pass of the loop re-checks whether the target lives in this JVM, because the
			// servant can change between a local and a remote one between calls. A null servant or
			// a remarshal request sends control back here instead of failing.
			if (Util.isLocal(this)) {
				ServantObject servobj = _servant_preinvoke("createExchangeRateGroup", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
				if (servobj != null) {
					Object __result = null;
					try {
						com.ralnoro.solutions.odcs.client.services.ExchangeRateManager servant = (com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)servobj.servant;
						// A local call still copies every argument through the ORB. The servant
						// then gets its own objects, as it would over the wire, and a change it
						// makes to the caller's DTOs or arrays is not seen by the caller. The copy
						// is made in one call so that objects shared between the arguments stay
						// shared in the copy.
						Object args[] = Util.copyObjects(new Object[] {input, rates, rdto, opts, ctx}, _orb());
						input = (ExchangeRateGroupDTO)args[0];
						rates = (ExchangeRateSetDTO[])args[1];
						rdto = (ExchangeRateDTO[][])args[2];
						opts = (CreateOptions)args[3];
						ctx = (SecurityContext)args[4];
						__result = servant.createExchangeRateGroup(input, rates, rdto, opts, ctx);
						// The result is copied before it is returned, so caller and servant never
						// hold the same instance once the call ends.
						__result = Util.copyObject(__result, _orb());
						return (ExchangeRateGroupDTO)__result;
					}
					catch (Throwable throwable) {
						// A thrown exception is copied for the same reason before being wrapped.
						// Util.wrapException hands back RemoteException and checked exceptions as
						// they are and wraps everything else, so the caller sees the same
						// exception types a remote call would raise.
						throwable = (Throwable)Util.copyObject(throwable, _orb());
						throw Util.wrapException(throwable);
					}
					finally {
						// The servant must be released on every exit path, whether the call
						// returns or throws. Otherwise the ORB keeps the preinvoke hold on it.
						_servant_postinvoke(servobj);
					}
				}
				// no local servant available: check again
				continue;
			}
			InputStream _is = null;
			try {
				try {
					OutputStream os = (OutputStream)_request("createExchangeRateGroup", true);
					// The parameters are written in the order of the method signature, and the
					// server reads them in the same order, so reordering or adding a write breaks
					// the call. Each type is loaded on first use and then kept in its static
					// field.
					os.write_value(input, class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO : (class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO")));
					// cast_array and the array class names written out in full let the arrays go
					// over the wire as value types. A null array or a null element is written as a
					// null value.
					os.write_value(cast_array(rates), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
					// The two-dimensional array is declared as "[[L...;", so rows of different
					// lengths go over the wire as they are.
					os.write_value(cast_array(rdto), array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO != null ? array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO : (array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
					os.write_value(opts, class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")));
					os.write_value(ctx, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
					// _invoke blocks until the reply arrives. The stream it returns must be handed
					// to _releaseReply, which the finally block does on every path, including when
					// reading the result fails.
					_is = (InputStream)_invoke(os);
					ExchangeRateGroupDTO result = (ExchangeRateGroupDTO)_is.read_value(class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO : (class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO")));
					return result;
				}
				catch (ApplicationException _ex2) {
					// ApplicationException covers only exception types this stub does not declare.
					// The repository id at the start of the reply is read and passed on unchanged
					// as the message of the UnexpectedException.
					_is = (InputStream)_ex2.getInputStream();
					String _id = _is.read_string();
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException _ex3) {
					// resend the request
					continue;
				}
			}
			catch (SystemException _ex) {
				// CORBA system exceptions are mapped to RemoteException subclasses, or to
				// RuntimeException, so callers deal only with Java RMI types.
				throw Util.mapSystemException(_ex);
			}
			finally {
				// _is may still be null here if the request failed before a reply came.
				// _releaseReply is called in that case too.
				_releaseReply(_is);
			}
		}
	}

	/**
	 * Same local-then-remote pattern as createExchangeRateGroup, with a single group array in
	 * place of the group, set and rate arguments.
	 */
	public ExchangeRateGroupDTO[] createExchangeRateGroups(ExchangeRateGroupDTO[] gdto, CreateOptions opts, SecurityContext ctx) throws RemoteException {
		while (true) {
			if (Util.isLocal(this)) {
				ServantObject servobj = _servant_preinvoke("createExchangeRateGroups", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
				if (servobj != null) {
					Object __result = null;
					try {
						com.ralnoro.solutions.odcs.client.services.ExchangeRateManager servant = (com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)servobj.servant;
						// The array is copied along with the options and context, so the servant's
						// changes to the groups stay out of the caller's array.
						Object args[] = Util.copyObjects(new Object[] {gdto, opts, ctx}, _orb());
						gdto = (ExchangeRateGroupDTO[])args[0];
						opts = (CreateOptions)args[1];
						ctx = (SecurityContext)args[2];
						__result = servant.createExchangeRateGroups(gdto, opts, ctx);
						__result = Util.copyObject(__result, _orb());
						return (ExchangeRateGroupDTO[])__result;
					}
					catch (Throwable throwable) {
						throwable = (Throwable)Util.copyObject(throwable, _orb());
						throw Util.wrapException(throwable);
					}
					finally {
						_servant_postinvoke(servobj);
					}
				}
				// no local servant available: check again
				continue;
			}
			InputStream _is = null;
			try {
				try {
					OutputStream os = (OutputStream)_request("createExchangeRateGroups", true);
					// The group array is written first, then the options, then the context, to
					// match the order the server reads them in.
					os.write_value(cast_array(gdto), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));
					os.write_value(opts, class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")));
					os.write_value(ctx, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
					_is = (InputStream)_invoke(os);
					// The reply is read as the same array type that was written, so a null array
					// comes back as null.
					ExchangeRateGroupDTO result[] = (ExchangeRateGroupDTO[])_is.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));
					return result;
				}
				catch (ApplicationException _ex2) {
					_is = (InputStream)_ex2.getInputStream();
					String _id = _is.read_string();
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException _ex3) {
					// resend the request
					continue;
				}
			}
			catch (SystemException _ex) {
				throw Util.mapSystemException(_ex);
			}
			finally {
				_releaseReply(_is);
			}
		}
	}

	/**
	 * Same pattern as the other two calls. The rates matrix is copied or marshalled whole as one
	 * argument.
	 */
	public ExchangeRateSetDTO[] createExchangeRateSets(ExchangeRateSetDTO[] ratesets, ExchangeRateDTO[][] rates, CreateOptions opts, SecurityContext ctx) throws RemoteException {
		while (true) {
			if (Util.isLocal(this)) {
				ServantObject servobj = _servant_preinvoke("createExchangeRateSets", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
				if (servobj != null) {
					Object __result = null;
					try {
						com.ralnoro.solutions.odcs.client.services.ExchangeRateManager servant = (com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)servobj.servant;
						// ratesets and rates are copied together in one call, so any objects the
						// two share stay shared in the servant's copy.
						Object args[] = Util.copyObjects(new Object[] {ratesets, rates, opts, ctx}, _orb());
						ratesets = (ExchangeRateSetDTO[])args[0];
						rates = (ExchangeRateDTO[][])args[1];
						opts = (CreateOptions)args[2];
						ctx = (SecurityContext)args[3];
						__result = servant.createExchangeRateSets(ratesets, rates, opts, ctx);
						__result = Util.copyObject(__result, _orb());
						return (ExchangeRateSetDTO[])__result;
					}
					catch (Throwable throwable) {
						throwable = (Throwable)Util.copyObject(throwable, _orb());
						throw Util.wrapException(throwable);
					}
					finally {
						_servant_postinvoke(servobj);
					}
				}
				// no local servant available: check again
				continue;
			}
			InputStream _is = null;
			try {
				try {
					OutputStream os = (OutputStream)_request("createExchangeRateSets", true);
					os.write_value(cast_array(ratesets), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
					// rates is written after ratesets as one two-dimensional value and is read
					// back on the server in that order.
					os.write_value(cast_array(rates), array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO != null ? array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO : (array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
					os.write_value(opts, class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")));
					os.write_value(ctx, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
					_is = (InputStream)_invoke(os);
					ExchangeRateSetDTO result[] = (ExchangeRateSetDTO[])_is.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
					return result;
				}
				catch (ApplicationException _ex2) {
					_is = (InputStream)_ex2.getInputStream();
					String _id = _is.read_string();
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException _ex3) {
					// resend the request
					continue;
				}
			}
			catch (SystemException _ex) {
				throw Util.mapSystemException(_ex);
			}
			finally {
				_releaseReply(_is);
			}
		}
	}

}
