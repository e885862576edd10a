/*
 * Client-side RMI-IIOP stub that routes every call on the exchange rate manager interface, and the
 * five inherited EJBObject operations, to the bean object through the ORB. Each method first asks
 * Util.isLocal whether the target lives in this JVM. If not, it opens a request under the
 * operation's IDL name, writes the arguments in parameter order, invokes it and reads the reply.
 * If so, it gets the servant from _servant_preinvoke, copies the arguments with the ORB, calls the
 * servant directly and copies any result back. The static Class fields are a lazily filled cache
 * shared by all methods and all instances. A RemarshalException or a missing local servant makes a
 * method start over, by recursion or by looping.
 */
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
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import org.omg.CORBA.portable.ObjectImpl;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import javax.ejb.RemoveException;

// IIOP stub for the exchange rate manager remote interface. Each call is either sent over the
// wire or, when the servant is local, run directly on copies of the arguments.
public class _ExchangeRateManager_Stub extends Stub implements ExchangeRateManager {
	// Type ID
	private static final String[] _type_ids = new String[] { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateManager:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.ExchangeRateManager:0000000000000000" };

	/**
	 * Returns the repository IDs this reference supports, which ObjectImpl consults when the ORB
	 * asks whether the reference is of a given type. The static array itself is returned, not a
	 * copy, so a caller that wrote into it would change the answer for every instance of this
	 * stub.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	// Cast from java.lang.Object to Serializable for ValueType
	private Serializable cast_array(Object obj) {
		// write_value takes a Serializable, and every Java array implements Serializable, so each
		// array parameter passes through this cast before it is marshalled. A null array casts to
		// null without error and is then written as a null value.
		return (Serializable) obj;
	}

	/**
	 * Class objects for the declared argument, result and servant types, each filled on first use
	 * through class$ and reused by every later call on any instance. A null field only means that
	 * type has not been needed yet; the inline conditionals at each use site fill it.
	 */
	static Class class$javax$ejb$EJBHome;
	/**
	 * Expected servant type passed to _servant_preinvoke by the inherited EJBObject operations, as
	 * opposed to the manager interface class used by the manager's own operations.
	 */
	static Class class$javax$ejb$EJBObject;
	/**
	 * Used only by remove, to unmarshal the RemoveException value that follows its repository ID
	 * in an application exception reply.
	 */
	static Class class$javax$ejb$RemoveException;
	/**
	 * Declared type handed to read_abstract_interface when getHandle reads its reply.
	 */
	static Class class$javax$ejb$Handle;
	static Class class$com$sas$solutions$odcs$client$model$ExchangeRateSetID;
	/**
	 * Declared class for the plain String arguments, the rate type in one deleteExchangeRates
	 * overload and the file path in importExchangeRates.
	 */
	static Class class$java$lang$String;
	static Class class$com$sas$solutions$odcs$client$CreateOptions;
	static Class class$com$sas$svcs$authentication$client$SecurityContext;
	/**
	 * Expected servant type for every manager operation on the local path; the servant is also
	 * cast to this interface before it is called.
	 */
	static Class class$com$sas$solutions$odcs$client$services$ExchangeRateManager;
	static Class class$com$sas$solutions$odcs$client$DeleteOptions;
	/**
	 * Array class fields are resolved from the JVM binary name of the array type: one opening
	 * bracket, then L, the element's class name and a semicolon. Class.forName accepts that form
	 * directly.
	 */
	static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO;
	static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO;
	/**
	 * The doubled dollar marks the two-dimensional ExchangeRateDTO array, looked up with two
	 * leading brackets; it describes the ExchangeRateDTO[][] arguments of createExchangeRateGroup
	 * and createExchangeRateSets.
	 */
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
	 * Loads a class by name with this stub's own class loader for the caches above. Because the
	 * result is stored in a static field, each name is looked up at most once per field once the
	 * store has happened.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError with
			// the same message, so the many inline lookups need no try blocks and a missing type
			// fails as a linkage error.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Remote branch writes four value arguments and reads one ExchangeRateGroupDTO from the reply.
	 * Local branch copies all four arguments with the ORB, calls the servant, then copies the
	 * returned DTO, so caller and servant never share objects. Both retry cases, a null servant
	 * and a RemarshalException, call this same method again instead of looping, so each retry adds
	 * a stack frame and re-runs the isLocal test.
	 */
	public ExchangeRateGroupDTO copyExchangeRateGroup(ExchangeRateGroupID groupId, ExchangeRateGroupDTO group, CopyOptions options, SecurityContext context) throws RemoteException {
		try {
			// isLocal is evaluated afresh on every entry, so a retry through recursion may take
			// the other branch from the first attempt.
			if (!Util.isLocal(this)) {
				try {
					// Declared outside the inner try so the finally can release whatever reply
					// stream was obtained; it stays null when _invoke threw before returning one.
					InputStream in = null;
					try {
						// The true flag requests a two-way call, so _invoke waits for the reply
						// and returns its stream. The operation name is the plain method name,
						// unlike the underscore-mangled names the deleteExchangeRates overloads
						// need.
						OutputStream out = (OutputStream) this._request("copyExchangeRateGroup", true);
						// Arguments go out in parameter order, each tagged with its declared
						// class. The receiving side unmarshals them in the same order with the
						// same types, so reordering these writes or changing a class would make
						// the request unreadable there.
						out.write_value(groupId, (class$com$sas$solutions$odcs$client$model$ExchangeRateGroupID != null) ? class$com$sas$solutions$odcs$client$model$ExchangeRateGroupID : (class$com$sas$solutions$odcs$client$model$ExchangeRateGroupID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID")));
						out.write_value(group, (class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null) ? class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO : (class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO")));
						out.write_value(options, (class$com$sas$solutions$odcs$client$CopyOptions != null) ? class$com$sas$solutions$odcs$client$CopyOptions : (class$com$sas$solutions$odcs$client$CopyOptions = class$("com.ralnoro.solutions.odcs.client.CopyOptions")));
						// The security context travels last as an ordinary value argument, just
						// like the other manager operations that take one.
						out.write_value(context, (class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
						in = (InputStream) this._invoke(out);
						// The reply body holds only the return value, read back with the same
						// declared class used when the group was written.
						ExchangeRateGroupDTO __result = (ExchangeRateGroupDTO) in.read_value((class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null) ? class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO : (class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO")));
						return __result;
					} catch (ApplicationException ex) {
						in = (InputStream) ex.getInputStream();
						// An ApplicationException means the server raised a user exception, and
						// its stream is positioned at that exception's repository ID. This
						// operation declares none besides RemoteException, so any ID read here is
						// reported as UnexpectedException with the ID as its message.
						String _id = in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException ex) {
						// The ORB asked for the request to be sent again
						return copyExchangeRateGroup(groupId, group, options, context);
					} finally {
						// Runs on success, application exception and remarshal alike, handing the
						// reply stream back to the ORB. The return value was already read before
						// this runs, so releasing cannot affect it.
						this._releaseReply(in);
					}
				} catch (SystemException ex) {
					// Util.mapSystemException turns a CORBA system exception raised while
					// building, sending or reading the request into the matching RemoteException;
					// for example OBJECT_NOT_EXIST becomes NoSuchObjectException.
					throw Util.mapSystemException(ex);
				}
			} else {
				// _servant_preinvoke returns a ServantObject whose servant is of the given
				// interface type, or null when the delegate will not allow a local call. Every
				// non-null result must be matched by _servant_postinvoke, which the finally below
				// does.
				ServantObject so = _servant_preinvoke("copyExchangeRateGroup", (class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null) ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
				// With no servant handed out, no postinvoke is needed; the method calls itself so
				// isLocal is tested again and the remote branch can be taken.
				if (so == null)
					return copyExchangeRateGroup(groupId, group, options, context);
				try {
					// copyObjects copies the four arguments in one call and keeps sharing between
					// them; if the same object were passed twice, the servant would also see one
					// shared copy. The servant can then change what it gets without touching the
					// caller's objects, as if the call had gone over the wire.
					Object[] tmpobj = Util.copyObjects(new Object[] { groupId, group, options, context }, _orb());
					groupId = (ExchangeRateGroupID) tmpobj[0];
					group = (ExchangeRateGroupDTO) tmpobj[1];
					options = (CopyOptions) tmpobj[2];
					context = (SecurityContext) tmpobj[3];
					// The servant is called through the manager interface given to
					// _servant_preinvoke, not through this stub's own interface type.
					ExchangeRateGroupDTO __result = (ExchangeRateGroupDTO) ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager) so.servant).copyExchangeRateGroup(groupId, group, options, context);
					// Copying the result gives the caller its own DTO, matching the by-value
					// result a remote reply would deliver.
					__result = (ExchangeRateGroupDTO) Util.copyObject(__result, _orb());
					return __result;
				} catch (Throwable ex) {
					// Whatever the servant throws is copied first so the caller never holds the
					// servant's exception object, then wrapException converts it into the
					// corresponding client-side exception, which is thrown here.
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				} finally {
					// Ends the local call whether the servant returned or threw; leaving it out
					// would leave the delegate's preinvoke unmatched.
					_servant_postinvoke(so);
				}
			}
		} catch (Throwable undeclared$) {
			// Catches any Throwable from both branches and hands it to rethrow$, which throws the
			// same object unchanged, so nothing is translated at this level.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Void operation taking two set IDs plus copy options and context. The remote branch ignores
	 * the reply body because nothing comes back. The local branch copies the arguments and has no
	 * result to copy. A null servant or a RemarshalException re-enters the method, and the
	 * re-entered call performs the whole operation.
	 */
	public void copyExchangeRates(ExchangeRateSetID sourceId, ExchangeRateSetID targetId, CopyOptions options, SecurityContext context) throws RemoteException {
		try {
			if (!Util.isLocal(this)) {
				try {
					// Never assigned from _invoke, because a void reply is not read; it only
					// receives a stream when an application exception supplies one.
					InputStream in = null;
					try {
						OutputStream out = (OutputStream) this._request("copyExchangeRates", true);
						out.write_value(sourceId, (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null) ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
						// Source and target share one cached class, so the second write never
						// triggers a lookup even on the first call.
						out.write_value(targetId, (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null) ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
						out.write_value(options, (class$com$sas$solutions$odcs$client$CopyOptions != null) ? class$com$sas$solutions$odcs$client$CopyOptions : (class$com$sas$solutions$odcs$client$CopyOptions = class$("com.ralnoro.solutions.odcs.client.CopyOptions")));
						out.write_value(context, (class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
						// The reply stream returned by _invoke is dropped, since the operation
						// returns nothing; the return below then leaves through the finally.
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
						// On the remarshal path the recursive call has already completed the whole
						// operation when this release runs, and this attempt then ends without a
						// second send of its own.
						this._releaseReply(in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			} else {
				// Same preinvoke step as in copyExchangeRateGroup; the expected type is the
				// manager interface.
				ServantObject so = _servant_preinvoke("copyExchangeRates", (class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null) ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
				// With no local servant the method re-enters itself and returns at once, so the
				// operation runs a single time through whichever branch the fresh isLocal check
				// picks.
				if (so == null) {
					copyExchangeRates(sourceId, targetId, options, context);
					return;
				}
				try {
					// Passing the same ID object as source and target yields one shared copy for
					// both parameters, because the two are copied in the same call.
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


	/**
	 * Same operation pattern in loop form: a null servant or a RemarshalException causes continue,
	 * and the loop tests isLocal again. Besides the group DTO it carries an array of set DTOs and
	 * a two-dimensional ExchangeRateDTO array, both marshalled as value arrays. There is no outer
	 * catch-all here; exceptions leave the method directly, which matches what a catch that
	 * rethrows unchanged would do.
	 */
	public ExchangeRateGroupDTO createExchangeRateGroup(ExchangeRateGroupDTO input, ExchangeRateSetDTO[] rates, ExchangeRateDTO[][] rdto, CreateOptions opts, SecurityContext ctx) throws RemoteException {
		// Each pass is one attempt; every path inside either returns, throws or continues, so the
		// loop only ends by return or exception.
		while (true) {
			if (Util.isLocal(this)) {
				ServantObject servobj = _servant_preinvoke("createExchangeRateGroup", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
				if (servobj != null) {
					// Kept as Object because copyObject returns Object; the cast to the DTO
					// happens only at the return.
					Object __result = null;
					try {
						com.ralnoro.solutions.odcs.client.services.ExchangeRateManager servant = (com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)servobj.servant;
						// All five arguments are copied in one call so sharing among them is
						// preserved; the copies then replace the parameters before the servant
						// sees them.
						Object args[] = Util.copyObjects(new Object[] {input, rates, rdto, opts, ctx}, _orb());
						input = (ExchangeRateGroupDTO)args[0];
						rates = (ExchangeRateSetDTO[])args[1];
						rdto = (ExchangeRateDTO[][])args[2];
						opts = (CreateOptions)args[3];
						ctx = (SecurityContext)args[4];
						// The servant may alter the copies freely, since the caller still holds
						// its original objects.
						__result = servant.createExchangeRateGroup(input, rates, rdto, opts, ctx);
						__result = Util.copyObject(__result, _orb());
						return (ExchangeRateGroupDTO)__result;
					}
					catch (Throwable throwable) {
						// The servant's throwable is replaced by its ORB copy before wrapping, so
						// the caller never holds the servant's own exception instance.
						throwable = (Throwable)Util.copyObject(throwable, _orb());
						throw Util.wrapException(throwable);
					}
					finally {
						// Runs before the return above completes and before any exception leaves,
						// so the servant is always released.
						_servant_postinvoke(servobj);
					}
				}
				// no local servant available: check again
				continue;
			}
			// Declared inside the loop, so each remarshalled attempt starts without a reply
			// stream; the finally releases this attempt's stream before the next pass.
			InputStream _is = null;
			try {
				try {
					// _request starts a fresh request on each pass, so a remarshal resends every
					// argument from the beginning.
					OutputStream os = (OutputStream)_request("createExchangeRateGroup", true);
					os.write_value(input, class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO : (class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO")));
					// The set DTO array is written through cast_array with the one-dimensional
					// array class as its declared type.
					os.write_value(cast_array(rates), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
					// rdto is declared with the two-dimensional array class, whose binary name
					// begins with two brackets, to describe an ExchangeRateDTO[][] value.
					os.write_value(cast_array(rdto), array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO != null ? array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO : (array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
					os.write_value(opts, class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")));
					os.write_value(ctx, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
					_is = (InputStream)_invoke(os);
					ExchangeRateGroupDTO result = (ExchangeRateGroupDTO)_is.read_value(class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO : (class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO")));
					return result;
				}
				catch (ApplicationException _ex2) {
					// The exception's stream is stored in _is so the finally releases it along
					// with normal replies; the repository ID read next becomes the message of
					// UnexpectedException.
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
				// Reached for system exceptions from _request, the writes, _invoke or reading the
				// reply, all mapped to a RemoteException.
				throw Util.mapSystemException(_ex);
			}
			finally {
				// Runs before each continue as well, so every pass releases its own stream before
				// the next request is built.
				_releaseReply(_is);
			}
		}
	}

	/**
	 * Batch form of createExchangeRateGroup: an array of group DTOs goes out and an array comes
	 * back, read with the same array class that was written. Retry handling matches that method's
	 * loop.
	 */
	public ExchangeRateGroupDTO[] createExchangeRateGroups(ExchangeRateGroupDTO[] gdto, CreateOptions opts, SecurityContext ctx) throws RemoteException {
		while (true) {
			if (Util.isLocal(this)) {
				ServantObject servobj = _servant_preinvoke("createExchangeRateGroups", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
				if (servobj != null) {
					Object __result = null;
					try {
						com.ralnoro.solutions.odcs.client.services.ExchangeRateManager servant = (com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)servobj.servant;
						// Copying gdto copies the array together with its elements, so the servant
						// cannot alter the caller's array slots.
						Object args[] = Util.copyObjects(new Object[] {gdto, opts, ctx}, _orb());
						gdto = (ExchangeRateGroupDTO[])args[0];
						opts = (CreateOptions)args[1];
						ctx = (SecurityContext)args[2];
						__result = servant.createExchangeRateGroups(gdto, opts, ctx);
						// The returned array is copied as well, so a caller changing it cannot
						// reach the servant's array.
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
					// The group array class field written here is the same one used to read the
					// result below.
					os.write_value(cast_array(gdto), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));
					os.write_value(opts, class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")));
					os.write_value(ctx, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
					_is = (InputStream)_invoke(os);
					// Whatever array the reply holds is returned as is; the stub does not compare
					// it with gdto.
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
	 * Sends an array of set DTOs and a two-dimensional ExchangeRateDTO array, and returns the set
	 * DTO array from the reply. Retries and exception handling follow the createExchangeRateGroup
	 * loop.
	 */
	public ExchangeRateSetDTO[] createExchangeRateSets(ExchangeRateSetDTO[] ratesets, ExchangeRateDTO[][] rates, CreateOptions opts, SecurityContext ctx) throws RemoteException {
		while (true) {
			if (Util.isLocal(this)) {
				ServantObject servobj = _servant_preinvoke("createExchangeRateSets", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
				if (servobj != null) {
					Object __result = null;
					try {
						com.ralnoro.solutions.odcs.client.services.ExchangeRateManager servant = (com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)servobj.servant;
						// The four arguments are copied together, including the nested rate arrays
						// inside rates.
						Object args[] = Util.copyObjects(new Object[] {ratesets, rates, opts, ctx}, _orb());
						ratesets = (ExchangeRateSetDTO[])args[0];
						rates = (ExchangeRateDTO[][])args[1];
						opts = (CreateOptions)args[2];
						ctx = (SecurityContext)args[3];
						__result = servant.createExchangeRateSets(ratesets, rates, opts, ctx);
						__result = Util.copyObject(__result, _orb());
						// Cast only after copying, because copyObject returns Object.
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
					// Declared with the two-dimensional array class, matching the
					// ExchangeRateDTO[][] type of rates.
					os.write_value(cast_array(rates), array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO != null ? array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO : (array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
					os.write_value(opts, class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")));
					os.write_value(ctx, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
					_is = (InputStream)_invoke(os);
					// Read with the one-dimensional set array class, the same class used for the
					// ratesets argument.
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

    /**
     * Checks isLocal positively and recurses on a null servant and on remarshal, like
     * copyExchangeRateGroup. Its SystemException handler sits beside the others on the single try.
     * The ApplicationException handler adds its own SystemException catch because a system
     * exception thrown inside a catch block would skip the sibling handler; reading the ID from
     * the reply can fail that way.
     */
    @Override
    public MemberDTO[] createExchangeRateTypes(MemberDTO[] exchangeRateTypes, CreateOptions createOptions, SecurityContext securityContext) throws RemoteException {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = this._servant_preinvoke("createExchangeRateTypes", class$com$sas$solutions$odcs$client$services$ExchangeRateManager == null ? (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")) : class$com$sas$solutions$odcs$client$services$ExchangeRateManager);
                // A null servant re-enters the method and returns its result, so the next isLocal
                // test decides the branch.
                if (so == null) {
                    return this.createExchangeRateTypes(exchangeRateTypes, createOptions, securityContext);
                }
                try {
                    // The copies are passed straight into the servant call; the parameters keep
                    // the caller's objects.
                    Object[] amb = Util.copyObjects(new Object[]{exchangeRateTypes, createOptions, securityContext}, this._orb());
                    MemberDTO[] copyResult = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager) so.servant).createExchangeRateTypes((MemberDTO[]) amb[0], (CreateOptions) amb[1], (SecurityContext) amb[2]);
                    // The servant's array result is copied before return, so the caller gets its
                    // own array and elements.
                    return (MemberDTO[]) Util.copyObject(copyResult, this._orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(so);
                }
            } else {
                InputStream $in = null;
                try {
                    OutputStream $out = (OutputStream) this._request("createExchangeRateTypes", true);
                    // The MemberDTO array is written as a value with the array class; the same
                    // class reads the result below.
                    $out.write_value(this.cast_array(exchangeRateTypes), array$Lcom$sas$solutions$odcs$client$model$MemberDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : array$Lcom$sas$solutions$odcs$client$model$MemberDTO);
                    $out.write_value(createOptions, class$com$sas$solutions$odcs$client$CreateOptions == null ? (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")) : class$com$sas$solutions$odcs$client$CreateOptions);
                    $out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                    $in = (InputStream) this._invoke($out);
                    MemberDTO[] $result = (MemberDTO[]) $in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : array$Lcom$sas$solutions$odcs$client$model$MemberDTO);
                    return $result;
                } catch (ApplicationException aex) {
                    // Wrapped in its own try so a system exception from read_string is mapped here
                    // rather than escaping unmapped.
                    try {
                        $in = (InputStream) aex.getInputStream();
                        String id = $in.read_string();
                        throw new UnexpectedException(id);
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (RemarshalException ex) {
                    // Recursion restarts the whole call, isLocal check included; once it returns,
                    // this attempt's finally releases $in, still null because _invoke threw before
                    // assigning it.
                    return this.createExchangeRateTypes(exchangeRateTypes, createOptions, securityContext);
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    // Covers the success, application-exception and remarshal paths; on success
                    // the array was already read.
                    this._releaseReply($in);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Takes one set ID and a one-dimensional ExchangeRateDTO array and returns an array of the
     * same element type; otherwise it follows createExchangeRateTypes step for step.
     */
    @Override
    public ExchangeRateDTO[] createExchangeRates(ExchangeRateSetID exchangeRateSet, ExchangeRateDTO[] exchangeRateDTO, CreateOptions createOptions, SecurityContext securityContext) throws RemoteException {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = this._servant_preinvoke("createExchangeRates", class$com$sas$solutions$odcs$client$services$ExchangeRateManager == null ? (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")) : class$com$sas$solutions$odcs$client$services$ExchangeRateManager);
                if (so == null) {
                    return this.createExchangeRates(exchangeRateSet, exchangeRateDTO, createOptions, securityContext);
                }
                try {
                    // Set ID, rate array, options and context are copied together before the
                    // servant call.
                    Object[] amb = Util.copyObjects(new Object[]{exchangeRateSet, exchangeRateDTO, createOptions, securityContext}, this._orb());
                    ExchangeRateDTO[] copyResult = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager) so.servant).createExchangeRates((ExchangeRateSetID) amb[0], (ExchangeRateDTO[]) amb[1], (CreateOptions) amb[2], (SecurityContext) amb[3]);
                    return (ExchangeRateDTO[]) Util.copyObject(copyResult, this._orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(so);
                }
            } else {
                InputStream $in = null;
                try {
                    OutputStream $out = (OutputStream) this._request("createExchangeRates", true);
                    $out.write_value(exchangeRateSet, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID == null ? (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")) : class$com$sas$solutions$odcs$client$model$ExchangeRateSetID);
                    // The ExchangeRateDTO array class written here also reads the result, so
                    // argument and reply use one declared type.
                    $out.write_value(this.cast_array(exchangeRateDTO), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO);
                    $out.write_value(createOptions, class$com$sas$solutions$odcs$client$CreateOptions == null ? (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")) : class$com$sas$solutions$odcs$client$CreateOptions);
                    $out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                    $in = (InputStream) this._invoke($out);
                    ExchangeRateDTO[] $result = (ExchangeRateDTO[]) $in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO);
                    return $result;
                } catch (ApplicationException aex) {
                    try {
                        $in = (InputStream) aex.getInputStream();
                        String id = $in.read_string();
                        throw new UnexpectedException(id);
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (RemarshalException ex) {
                    // As in createExchangeRateTypes, the retry is a recursive call whose result is
                    // returned directly.
                    return this.createExchangeRates(exchangeRateSet, exchangeRateDTO, createOptions, securityContext);
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply($in);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Void variant of the createExchangeRateTypes pattern. Neither branch returns after a
     * successful call: the local branch falls through its finally, and the remote branch leaves
     * the try after _invoke, so both reach the end of the method normally. A null servant and a
     * remarshal each re-enter the method.
     */
    @Override
    public void deleteExchangeRateGroups(ExchangeRateGroupID[] exchangeRateGroups, DeleteOptions deleteOptions, SecurityContext securityContext) throws RemoteException {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = this._servant_preinvoke("deleteExchangeRateGroups", class$com$sas$solutions$odcs$client$services$ExchangeRateManager == null ? (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")) : class$com$sas$solutions$odcs$client$services$ExchangeRateManager);
                // Without a servant the method re-enters itself and then returns, so it does not
                // drop into the remote branch of this attempt.
                if (so == null) {
                    this.deleteExchangeRateGroups(exchangeRateGroups, deleteOptions, securityContext);
                    return;
                }
                try {
                    // The copied group ID array and options go directly into the servant call.
                    Object[] amb = Util.copyObjects(new Object[]{exchangeRateGroups, deleteOptions, securityContext}, this._orb());
                    ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager) so.servant).deleteExchangeRateGroups((ExchangeRateGroupID[]) amb[0], (DeleteOptions) amb[1], (SecurityContext) amb[2]);
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(so);
                }
            } else {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    OutputStream $out = (OutputStream) this._request("deleteExchangeRateGroups", true);
                    $out.write_value(this.cast_array(exchangeRateGroups), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID);
                    $out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
                    $out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                    // The reply is not read; execution leaves the try normally and passes through
                    // the finally.
                    this._invoke($out);
                } catch (ApplicationException aex) {
                    try {
                        $in = (InputStream) aex.getInputStream();
                        String id = $in.read_string();
                        throw new UnexpectedException(id);
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (RemarshalException ex) {
                    // The recursive call performs the whole operation; afterwards this attempt
                    // releases its null stream and ends.
                    this.deleteExchangeRateGroups(exchangeRateGroups, deleteOptions, securityContext);
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply($in);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

  /**
   * Loop form with the remote branch first. A RemarshalException is caught and ignored, so the
   * loop sends again. On the local branch a null servant skips the if and reaches the loop end,
   * leading to a new isLocal test. Successful calls leave only through the explicit returns.
   */
  public void deleteExchangeRateSets( ExchangeRateSetID[] exchangeRateSetIDArray, DeleteOptions deleteOptions, SecurityContext securityContext)
          throws java.rmi.RemoteException
      {
        // Every pass ends in return, throw, or a retry that comes back here.
        while (true) {
        if (!Util.isLocal(this)) {
          try {
            OutputStream _out = null;
            InputStream _in = null;
            try {
              _out = (OutputStream) this._request("deleteExchangeRateSets", true);
              // The class$ calls are qualified with this stub's class name; they reach the same
              // static helper and caches as the unqualified calls elsewhere.
              _out.write_value(cast_array(exchangeRateSetIDArray), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;")));
              _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
              _out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

              _invoke(_out);
              return;
            } catch (ApplicationException _ex) {
              // The ID read here names the server's exception; it becomes the message of
              // UnexpectedException.
              _in = (InputStream) _ex.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException _rm) {
              // retry the request
            } catch (SystemException _sysEx) {
              throw Util.mapSystemException(_sysEx);
            } finally {
              this._releaseReply(_in);
            }
          } catch (SystemException ex) {
            // This outer handler catches system exceptions the inner catch cannot: those thrown
            // while reading the exception ID in the ApplicationException handler, or by
            // _releaseReply in the finally.
            throw Util.mapSystemException(ex);
          }
        } else {
          // Reached only when isLocal is true, with the same expected servant type as the other
          // manager operations.
          ServantObject _so = _servant_preinvoke("deleteExchangeRateSets", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));

          // When preinvoke returns null there is no call and no postinvoke; control falls to the
          // loop end.
          if (_so != null) {
            try {
              Object[] _args = Util.copyObjects(new Object[] { exchangeRateSetIDArray, deleteOptions, securityContext }, this._orb());
              ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)_so.servant).deleteExchangeRateSets((ExchangeRateSetID[])_args[0], (DeleteOptions)_args[1], (SecurityContext)_args[2]);

              // Returning inside the try still runs the finally, so postinvoke completes before
              // the caller resumes.
              return;
            } catch (Throwable _ex) {
              Throwable _exCopy = (Throwable)Util.copyObject(_ex, this._orb());
              throw Util.wrapException(_exCopy);
            } finally {
              this._servant_postinvoke(_so);
            }
          }
        }
        }
      }

  /**
   * Same structure as deleteExchangeRateSets, carrying an array of MemberID values with the delete
   * options and security context; remarshal and a missing servant both loop back to the isLocal
   * test.
   */
  public void deleteExchangeRateTypes( MemberID[] exchangeRateTypeIDArray, DeleteOptions deleteOptions, SecurityContext securityContext)
          throws java.rmi.RemoteException
      {
        while (true) {
        if (!Util.isLocal(this)) {
          try {
            OutputStream _out = null;
            InputStream _in = null;
            try {
              _out = (OutputStream) this._request("deleteExchangeRateTypes", true);
              // The MemberID array class field is shared with the six-argument deleteExchangeRates
              // overload, which writes its curIds with it.
              _out.write_value(cast_array(exchangeRateTypeIDArray), array$Lcom$sas$solutions$odcs$client$model$MemberID != null ? array$Lcom$sas$solutions$odcs$client$model$MemberID : (array$Lcom$sas$solutions$odcs$client$model$MemberID = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
              _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
              _out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

              _invoke(_out);
              return;
            } catch (ApplicationException _ex) {
              _in = (InputStream) _ex.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException _rm) {
              // retry the request
            } catch (SystemException _sysEx) {
              throw Util.mapSystemException(_sysEx);
            } finally {
              this._releaseReply(_in);
            }
          } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
          }
        } else {
          ServantObject _so = _servant_preinvoke("deleteExchangeRateTypes", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));

          // A null servant leads to the end of the loop body and another pass.
          if (_so != null) {
            try {
              Object[] _args = Util.copyObjects(new Object[] { exchangeRateTypeIDArray, deleteOptions, securityContext }, this._orb());
              ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)_so.servant).deleteExchangeRateTypes((MemberID[])_args[0], (DeleteOptions)_args[1], (SecurityContext)_args[2]);

              return;
            } catch (Throwable _ex) {
              Throwable _exCopy = (Throwable)Util.copyObject(_ex, this._orb());
              throw Util.wrapException(_exCopy);
            } finally {
              this._servant_postinvoke(_so);
            }
          }
        }
        }
      }

  /**
   * One of four deleteExchangeRates overloads, so both paths identify it by a mangled operation
   * name rather than the plain method name. It sends a set ID, two MemberID values, options and
   * context. Loop, retry and exception handling match deleteExchangeRateSets.
   */
  public void deleteExchangeRates( ExchangeRateSetID exchangeRateSetID, MemberID currencyID, MemberID baseCurrencyID, DeleteOptions deleteOptions, SecurityContext securityContext)
          throws java.rmi.RemoteException
      {
        while (true) {
        if (!Util.isLocal(this)) {
          try {
            OutputStream _out = null;
            InputStream _in = null;
            try {
              // IDL has no overloading, so the name is the method name followed by a double
              // underscore and each parameter's fully qualified type with dots turned into
              // underscores, parameters joined by double underscores; for example
              // ExchangeRateSetID contributes com_..._model_ExchangeRateSetID. The server
              // dispatches on this exact string, so any change to a parameter type changes the
              // name.
              _out = (OutputStream) this._request("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
              _out.write_value(exchangeRateSetID, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
              // Both MemberID arguments use the same cached class; currencyID is written before
              // baseCurrencyID, and the receiver reads them in that order.
              _out.write_value(currencyID, class$com$sas$solutions$odcs$client$model$MemberID != null ? class$com$sas$solutions$odcs$client$model$MemberID : (class$com$sas$solutions$odcs$client$model$MemberID = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.MemberID")));
              _out.write_value(baseCurrencyID, class$com$sas$solutions$odcs$client$model$MemberID != null ? class$com$sas$solutions$odcs$client$model$MemberID : (class$com$sas$solutions$odcs$client$model$MemberID = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.MemberID")));
              _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
              _out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

              _invoke(_out);
              return;
            } catch (ApplicationException _ex) {
              _in = (InputStream) _ex.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException _rm) {
              // retry the request
            } catch (SystemException _sysEx) {
              throw Util.mapSystemException(_sysEx);
            } finally {
              this._releaseReply(_in);
            }
          } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
          }
        } else {
          // The local call passes the same mangled name, so the delegate sees the same operation
          // identifier a remote request would carry.
          ServantObject _so = _servant_preinvoke("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));

          if (_so != null) {
            try {
              Object[] _args = Util.copyObjects(new Object[] { exchangeRateSetID, currencyID, baseCurrencyID, deleteOptions, securityContext }, this._orb());
              ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)_so.servant).deleteExchangeRates((ExchangeRateSetID)_args[0], (MemberID)_args[1], (MemberID)_args[2], (DeleteOptions)_args[3], (SecurityContext)_args[4]);

              return;
            } catch (Throwable _ex) {
              Throwable _exCopy = (Throwable)Util.copyObject(_ex, this._orb());
              throw Util.wrapException(_exCopy);
            } finally {
              this._servant_postinvoke(_so);
            }
          }
        }
        }
      }

    /**
     * Loop with the local branch first; the ORB copies go into new local variables instead of
     * replacing the parameters, so a later pass would still start from the caller's objects. The
     * mangled name shows how arrays are named on the wire: MemberID[] becomes
     * org_omg_boxedRMI_..._seq1_MemberID, where seq1 marks a one-dimensional sequence.
     */
    public void deleteExchangeRates(ExchangeRateSetID rateSetId, MemberID orgId, MemberID custId, MemberID[] curIds, DeleteOptions options, SecurityContext securityContext) throws RemoteException {
        try {
            // Retry until the call is either delivered or fails for good.
            while (true) {
                if (Util.isLocal(this)) {

                    // Stub already extends ObjectImpl, so the cast does not change which
                    // _servant_preinvoke runs.
                    ServantObject object = ((ObjectImpl) this)._servant_preinvoke("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
                    // No servant: the loop restarts and tests isLocal again before trying
                    // preinvoke once more.
                    if (object == null) {
                        continue;
                    }
                    try {
                        // All six arguments are copied in one call, including the curIds array, so
                        // shared objects among them stay shared in the copies.
                        Object[] args = Util.copyObjects(new Object[] {
                                rateSetId, orgId, custId, curIds, options, securityContext}, this._orb());
                        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID localRateSetId = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) args[0];
                        com.ralnoro.solutions.odcs.client.model.MemberID localOrgId = (com.ralnoro.solutions.odcs.client.model.MemberID) args[1];
                        com.ralnoro.solutions.odcs.client.model.MemberID localCustId = (com.ralnoro.solutions.odcs.client.model.MemberID) args[2];
                        com.ralnoro.solutions.odcs.client.model.MemberID[] localCurIds = (com.ralnoro.solutions.odcs.client.model.MemberID[]) args[3];
                        com.ralnoro.solutions.odcs.client.DeleteOptions localOptions = (com.ralnoro.solutions.odcs.client.DeleteOptions) args[4];
                        com.ralnoro.svcs.authentication.client.SecurityContext localSecurityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) args[5];
                        ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager) object.servant).deleteExchangeRates(localRateSetId, localOrgId, localCustId, localCurIds, localOptions, localSecurityContext);
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(object);
                    }
                    // Reached only when the servant call returned normally, after the finally has
                    // run postinvoke.
                    return;
                }

                // Declared per pass so the finally of each attempt releases only that attempt's
                // stream.
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {

                        // _request returns the base portable stream, so each write casts to the
                        // CORBA 2.3 stream, which defines write_value with a Class argument.
                        org.omg.CORBA.portable.OutputStream out = _request("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);

                        ((OutputStream) out).write_value(rateSetId, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
                        ((OutputStream) out).write_value(orgId, class$com$sas$solutions$odcs$client$model$MemberID != null ? class$com$sas$solutions$odcs$client$model$MemberID : (class$com$sas$solutions$odcs$client$model$MemberID = class$("com.ralnoro.solutions.odcs.client.model.MemberID")));
                        ((OutputStream) out).write_value(custId, class$com$sas$solutions$odcs$client$model$MemberID != null ? class$com$sas$solutions$odcs$client$model$MemberID : (class$com$sas$solutions$odcs$client$model$MemberID = class$("com.ralnoro.solutions.odcs.client.model.MemberID")));
                        ((OutputStream) out).write_value(cast_array(curIds), array$Lcom$sas$solutions$odcs$client$model$MemberID != null ? array$Lcom$sas$solutions$odcs$client$model$MemberID : (array$Lcom$sas$solutions$odcs$client$model$MemberID = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                        ((OutputStream) out).write_value(options, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        ((OutputStream) out).write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

                        _invoke(out);
                        return;

                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) {
                        // The finally releases in before the loop sends the request again.
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


    /**
     * Overload distinguished by a String second argument. In the mangled name the String appears
     * as CORBA_WStringValue, the IDL boxed wide string that a Java String maps to. Structure
     * matches the six-argument overload: local branch first, copies kept in new locals, and
     * remarshal or a null servant continuing the loop.
     */
    public void deleteExchangeRates(ExchangeRateSetID rateSetId, String rateType, DeleteOptions options, SecurityContext securityContext) throws RemoteException {
        try {
            // Retry until the call is either delivered or fails for good.
            while (true) {
                if (Util.isLocal(this)) {

                    // The mangled name carries CORBA_WStringValue for the String parameter; it
                    // must equal the name used for the remote request below.
                    ServantObject object = ((ObjectImpl) this)._servant_preinvoke("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
                    if (object == null) {
                        continue;
                    }
                    try {
                        Object[] args = Util.copyObjects(new Object[] {
                                rateSetId, rateType, options, securityContext}, this._orb());
                        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID localRateSetId = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) args[0];
                        // The copied rate type is cast back to String before the servant call.
                        java.lang.String localRateType = (java.lang.String) args[1];
                        com.ralnoro.solutions.odcs.client.DeleteOptions localOptions = (com.ralnoro.solutions.odcs.client.DeleteOptions) args[2];
                        com.ralnoro.svcs.authentication.client.SecurityContext localSecurityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) args[3];
                        ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager) object.servant).deleteExchangeRates(localRateSetId, localRateType, localOptions, localSecurityContext);
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(object);
                    }
                    return;
                }

                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {

                        // Same name as the local path; a remote call and a colocated call reach
                        // the same operation.
                        org.omg.CORBA.portable.OutputStream out = _request("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);

                        ((OutputStream) out).write_value(rateSetId, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
                        ((OutputStream) out).write_value(rateType, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                        ((OutputStream) out).write_value(options, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        ((OutputStream) out).write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

                        _invoke(out);
                        return;

                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Differs from the String overload only in its second parameter, an ExchangeRateDTO array, so
     * the two are kept apart on the wire solely by their mangled names: one contains
     * CORBA_WStringValue, this one the boxed seq1_ExchangeRateDTO sequence.
     */
    public void deleteExchangeRates(ExchangeRateSetID rateSetId, ExchangeRateDTO[] exchangeRateMap, DeleteOptions options, SecurityContext securityContext) throws RemoteException {
        try {
            // Retry until the call is either delivered or fails for good.
            while (true) {
                if (Util.isLocal(this)) {

                    // The boxed sequence segment in this name stands for the one-dimensional
                    // ExchangeRateDTO array parameter.
                    ServantObject object = ((ObjectImpl) this)._servant_preinvoke("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
                    if (object == null) {
                        continue;
                    }
                    try {
                        Object[] args = Util.copyObjects(new Object[] {
                                rateSetId, exchangeRateMap, options, securityContext}, this._orb());
                        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID localRateSetId = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) args[0];
                        com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] localExchangeRateMap = (com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[]) args[1];
                        com.ralnoro.solutions.odcs.client.DeleteOptions localOptions = (com.ralnoro.solutions.odcs.client.DeleteOptions) args[2];
                        com.ralnoro.svcs.authentication.client.SecurityContext localSecurityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) args[3];
                        ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager) object.servant).deleteExchangeRates(localRateSetId, localExchangeRateMap, localOptions, localSecurityContext);
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(object);
                    }
                    return;
                }

                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {

                        // Identical mangled name to the local branch; changing the array parameter
                        // type would require changing both.
                        org.omg.CORBA.portable.OutputStream out = _request("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);

                        ((OutputStream) out).write_value(rateSetId, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
                        ((OutputStream) out).write_value(cast_array(exchangeRateMap), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
                        ((OutputStream) out).write_value(options, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        ((OutputStream) out).write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

                        _invoke(out);
                        return;

                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The EJBObject getter maps to the IDL attribute accessor _get_EJBHome. Remote: the home comes
     * back as an object reference read with read_Object and the EJBHome class, so the caller
     * receives a reference rather than a copied value. Local: the servant is fetched with the
     * EJBObject class as expected type. RemarshalException or a null servant repeat the loop.
     */
    public EJBHome getEJBHome() throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA.portable.InputStream _is = null;
                    try {
                        try {
                            // The accessor takes no arguments, so the request is created and
                            // invoked in one expression.
                            _is = this._invoke(this._request("_get_EJBHome", true));
                            // read_Object with the EJBHome class yields a reference of that type,
                            // which the cast relies on.
                            return (EJBHome) _is.read_Object(class$javax$ejb$EJBHome != null
                                    ? class$javax$ejb$EJBHome
                                    : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
                        } catch (ApplicationException _anEx) {
                            _is = _anEx.getInputStream();
                            String _id = _is.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _rm) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch (SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        this._releaseReply(_is);
                    }
                }

                // Reached only when isLocal is true, because every path of the remote branch
                // returns, throws or continues.
                ServantObject _so = this._servant_preinvoke("_get_EJBHome",
                        class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
                        : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                // A null servant falls out of the if to the end of the loop body, repeating the
                // whole decision.
                if (_so != null) {
                    try {
                        EJBObject _servant = (EJBObject) _so.servant;
                        // The home reference is passed through copyObject, as local results are
                        // elsewhere in this stub.
                        return (EJBHome) Util.copyObject(_servant.getEJBHome(), this._orb());
                    } catch (Throwable _ex) {
                        throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Accessor for the inherited handle, named _get_handle on the wire. Same loop layout as
     * getEJBHome, differing in how the reply is read.
     */
    public Handle getHandle() throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _is = null;
                    try {
                        try {
                            _is = (InputStream) this._invoke(this._request("_get_handle", true));
                            // read_abstract_interface accepts either an object reference or a
                            // value in the reply, so the handle arrives in whichever form the
                            // server wrote.
                            return (Handle) _is.read_abstract_interface(class$javax$ejb$Handle != null
                                    ? class$javax$ejb$Handle
                                    : (class$javax$ejb$Handle = class$("javax.ejb.Handle")));
                        } catch (ApplicationException _anEx) {
                            _is = (InputStream) _anEx.getInputStream();
                            String _id = _is.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _rm) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch (SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        this._releaseReply(_is);
                    }
                }

                ServantObject _so = this._servant_preinvoke("_get_handle",
                        class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
                        : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (_so != null) {
                    try {
                        EJBObject _servant = (EJBObject) _so.servant;
                        return (Handle) Util.copyObject(_servant.getHandle(), this._orb());
                    } catch (Throwable _ex) {
                        throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Accessor for the primary key, named _get_primaryKey. Its type is not fixed by the interface,
     * so the remote reply is read as a CORBA any and the local result is returned as a plain
     * copied Object.
     */
    public Object getPrimaryKey() throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA.portable.InputStream _is = null;
                    try {
                        try {
                            _is = this._invoke(this._request("_get_primaryKey", true));
                            // Util.readAny reads a CORBA any and returns the Java object it
                            // contains.
                            return Util.readAny(_is);
                        } catch (ApplicationException _anEx) {
                            _is = _anEx.getInputStream();
                            String _id = _is.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _rm) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch (SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        this._releaseReply(_is);
                    }
                }

                ServantObject _so = this._servant_preinvoke("_get_primaryKey",
                        class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
                        : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (_so != null) {
                    try {
                        EJBObject _servant = (EJBObject) _so.servant;
                        // The key is copied before return, keeping the servant's own key object
                        // out of the caller's hands.
                        return Util.copyObject(_servant.getPrimaryKey(), this._orb());
                    } catch (Throwable _ex) {
                        throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Sends a set ID, a file path as a String value, create options and context, and reads no
     * result. Remote branch first; a remarshal continues the loop and a null servant reaches the
     * loop end. The local branch copies into new locals before calling the servant.
     */
    public void importExchangeRates(ExchangeRateSetID rateSetId, String filePath, CreateOptions createOptions, SecurityContext securityContext) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA.portable.InputStream _is = null;
                    try {
                        try {
                            OutputStream _os = (OutputStream) this._request("importExchangeRates", true);
                            _os.write_value(rateSetId,
                                    class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null
                                    ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID
                                    : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
                            // The path is written as a value with the String class, not as a
                            // primitive string, so it follows the same value marshalling as the
                            // other arguments.
                            _os.write_value(filePath,
                                    class$java$lang$String != null ? class$java$lang$String
                                    : (class$java$lang$String = class$("java.lang.String")));
                            _os.write_value(createOptions,
                                    class$com$sas$solutions$odcs$client$CreateOptions != null
                                    ? class$com$sas$solutions$odcs$client$CreateOptions
                                    : (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")));
                            _os.write_value(securityContext,
                                    class$com$sas$svcs$authentication$client$SecurityContext != null
                                    ? class$com$sas$svcs$authentication$client$SecurityContext
                                    : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            this._invoke(_os);
                            return;
                        } catch (ApplicationException _anEx) {
                            _is = (InputStream) _anEx.getInputStream();
                            String _id = _is.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _rm) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch (SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        this._releaseReply(_is);
                    }
                }

                // Only reached on the local branch; the expected type is the manager interface.
                ServantObject _so = this._servant_preinvoke("importExchangeRates",
                        class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null
                        ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager
                        : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
                if (_so != null) {
                    try {
                        // The four arguments are copied together and cast one by one into the
                        // locals below.
                        Object[] _o = Util.copyObjects(new Object[]{rateSetId, filePath, createOptions, securityContext},
                                this._orb());
                        ExchangeRateSetID rateSetIdCopy = (ExchangeRateSetID) _o[0];
                        String filePathCopy = (String) _o[1];
                        CreateOptions createOptionsCopy = (CreateOptions) _o[2];
                        SecurityContext securityContextCopy = (SecurityContext) _o[3];
                        com.ralnoro.solutions.odcs.client.services.ExchangeRateManager _servant = (com.ralnoro.solutions.odcs.client.services.ExchangeRateManager) _so.servant;
                        _servant.importExchangeRates(rateSetIdCopy, filePathCopy, createOptionsCopy, securityContextCopy);
                        // The servant call returned normally; the return still runs the finally
                        // first.
                        return;
                    } catch (Throwable _ex) {
                        throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

	/**
	 * Identity test against another EJB object. The remote branch writes the argument with
	 * Util.writeRemoteObject, as an object reference rather than a value, and reads a boolean
	 * reply. The local branch copies the single argument with copyObject. An empty
	 * RemarshalException handler and a null servant both lead back to the top of the loop.
	 */
	public boolean isIdentical(EJBObject paramEJBObject)
		throws RemoteException
	{

		// Starts false and is read only after one of the branches has set it.
		boolean __result = false;
		// Starts over when no local servant is available or the ORB asks for remarshalling.
		while (true)
		{
			if (Util.isLocal(this))
			{
				ServantObject so = _servant_preinvoke("isIdentical", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));

				if (so != null)
				{

					try
					{
						// Only one argument, so copyObject is used instead of copyObjects.
						EJBObject copiedParamEJBObject = (EJBObject)Util.copyObject(paramEJBObject, _orb());

						__result = ((EJBObject)so.servant).isIdentical(copiedParamEJBObject);

					}
					catch (Throwable t)
					{
						Throwable exCopy = (Throwable)Util.copyObject(t, _orb());
						throw Util.wrapException(exCopy);

					}
					finally
					{
						_servant_postinvoke(so);
					}
					// Reached after postinvoke when the servant call returned without throwing.
					return __result;
				}
				// No servant: the loop restarts, testing isLocal again.
				continue;
			}

			org.omg.CORBA.portable.InputStream in = null;
			try
			{
				try
				{
					org.omg.CORBA.portable.OutputStream out = _request("isIdentical", true);



					// writeRemoteObject writes the argument as a CORBA object reference, exporting
					// it through its tie first when it is an RMI-IIOP server object.
					Util.writeRemoteObject(out, paramEJBObject);
					in = _invoke(out);

					// The result is a primitive boolean, read directly with no declared class.
					__result = in.read_boolean();


					return __result;

				}
				catch (ApplicationException ex)
				{
					in = ex.getInputStream();
					String id = in.read_string();
					throw new UnexpectedException(id);
				}
				catch (RemarshalException ex)
				{
				}
			}
			catch (SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	/**
	 * The only operation here that declares an application exception: RemoveException reaches the
	 * caller unwrapped from both branches, while everything else is wrapped or mapped. The
	 * operation takes no arguments, and retries loop like isIdentical.
	 */
	public void remove()
		throws RemoteException, RemoveException
	{
		while (true)
		{
			if (Util.isLocal(this))
			{
				ServantObject so = _servant_preinvoke("remove", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));


				if (so != null)
				{

					try
					{
						((EJBObject)so.servant).remove();

					}
					catch (Throwable t)
					{
						Throwable exCopy = (Throwable)Util.copyObject(t, _orb());
						// The copied exception is tested before wrapping; a RemoveException is
						// declared by this method, so it is thrown as is, while anything else goes
						// through wrapException.
						if ((exCopy instanceof RemoveException))
						{
							throw ((RemoveException)exCopy);
						}

						throw Util.wrapException(exCopy);

					}
					finally
					{
						_servant_postinvoke(so);
					}
					// Reached only when the servant's remove returned normally.
					return;
				}
				continue;
			}

			InputStream in = null;
			try
			{
				try
				{
					org.omg.CORBA.portable.OutputStream out = _request("remove", true);



					// No arguments are written; the request body is empty.
					_invoke(out);

					return;

				}
				catch (ApplicationException ex)
				{
					in = (InputStream)ex.getInputStream();
					String id = in.read_string();
					// The repository ID is compared with the IDL name for RemoveException; on a
					// match the exception value that follows the ID in the same stream is
					// unmarshalled and thrown as the checked exception.
					if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw ((RemoveException)in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException"))));
					}

					// Any other repository ID is not declared by remove and becomes
					// UnexpectedException.
					throw new UnexpectedException(id);
				}
				catch (RemarshalException ex)
				{
				}
			}
			catch (SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	/**
	 * Three-argument void operation: set ID, rate array and context, with no options argument. The
	 * local branch copies and then replaces the parameters before the servant call. An empty
	 * RemarshalException handler and a null servant both continue the loop.
	 */
	public void setExchangeRates(ExchangeRateSetID paramExchangeRateSetID, ExchangeRateDTO[] paramArrayOfExchangeRateDTO, SecurityContext paramSecurityContext)
		throws RemoteException
	{
		while (true)
		{
			if (Util.isLocal(this))
			{
				ServantObject so = _servant_preinvoke("setExchangeRates", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));


				if (so != null)
				{

					try
					{
						// The rate array and its elements are copied together with the set ID and
						// context, keeping any sharing among them.
						Object[] copies = Util.copyObjects(new Object[] { paramExchangeRateSetID, paramArrayOfExchangeRateDTO, paramSecurityContext }, _orb());


						paramExchangeRateSetID = (ExchangeRateSetID)copies[0];

						paramArrayOfExchangeRateDTO = (ExchangeRateDTO[])copies[1];

						paramSecurityContext = (SecurityContext)copies[2];

						((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)so.servant).setExchangeRates(paramExchangeRateSetID, paramArrayOfExchangeRateDTO, paramSecurityContext);

					}
					catch (Throwable t)
					{
						Throwable exCopy = (Throwable)Util.copyObject(t, _orb());
						throw Util.wrapException(exCopy);

					}
					finally
					{
						_servant_postinvoke(so);
					}
					return;
				}
				// Only reached when preinvoke returned null, since the if block above always
				// returns or throws.
				continue;
			}

			org.omg.CORBA.portable.InputStream in = null;
			try
			{
				try
				{
					// Argument order on the wire is set ID, rate array, context.
					OutputStream out = (OutputStream)_request("setExchangeRates", true);







					out.write_value(paramExchangeRateSetID, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));

					out.write_value(cast_array(paramArrayOfExchangeRateDTO), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));


					out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));


					_invoke(out);






					// The reply carries nothing to read; release happens in the finally.
					return;
				}
				catch (ApplicationException ex)
				{
					in = (InputStream)ex.getInputStream();
					String id = in.read_string();
					throw new UnexpectedException(id);
				}
				catch (RemarshalException ex)
				{
				}
			}
			catch (SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	/**
	 * Batch update of group DTOs returning an array of them. The local branch copies the
	 * arguments, calls the servant and copies its result in a single expression. Remote and local
	 * retries loop as in setExchangeRates.
	 */
	public ExchangeRateGroupDTO[] updateExchangeRateGroups(ExchangeRateGroupDTO[] paramArrayOfExchangeRateGroupDTO, UpdateOptions paramUpdateOptions, SecurityContext paramSecurityContext)
		throws RemoteException
	{
		while (true)
		{
			if (Util.isLocal(this))
			{
				ServantObject so = _servant_preinvoke("updateExchangeRateGroups", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));


				if (so != null)
				{

					try
					{
						Object[] copies = Util.copyObjects(new Object[] { paramArrayOfExchangeRateGroupDTO, paramUpdateOptions, paramSecurityContext }, _orb());


						paramArrayOfExchangeRateGroupDTO = (ExchangeRateGroupDTO[])copies[0];

						paramUpdateOptions = (UpdateOptions)copies[1];

						paramSecurityContext = (SecurityContext)copies[2];

						// The servant's result goes straight into copyObject, so no reference to
						// the servant's own array is ever held here.
						ExchangeRateGroupDTO[] __result = (ExchangeRateGroupDTO[])Util.copyObject(((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)so.servant).updateExchangeRateGroups(paramArrayOfExchangeRateGroupDTO, paramUpdateOptions, paramSecurityContext), _orb());

						return __result;
					}
					catch (Throwable t)
					{
						Throwable exCopy = (Throwable)Util.copyObject(t, _orb());
						throw Util.wrapException(exCopy);

					}
					finally
					{
						_servant_postinvoke(so);
					}
				}
				// Reached only with a null servant, because the if block always returns or throws.
				continue;
			}

			InputStream in = null;
			try
			{
				try
				{
					OutputStream out = (OutputStream)_request("updateExchangeRateGroups", true);



					out.write_value(cast_array(paramArrayOfExchangeRateGroupDTO), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));


					out.write_value(paramUpdateOptions, class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions : (class$com$sas$solutions$odcs$client$UpdateOptions = class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));


					out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));


					in = (InputStream)_invoke(out);
					// The result is read with the same group array class used for the argument.
					ExchangeRateGroupDTO[] __result1 = (ExchangeRateGroupDTO[])in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));



					return __result1;
				}
				catch (ApplicationException ex)
				{
					in = (InputStream)ex.getInputStream();
					String id = in.read_string();
					throw new UnexpectedException(id);
				}
				catch (RemarshalException ex)
				{
				}
			}
			catch (SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

    /**
     * Remote branch first, with all handlers on one try: RemarshalException continues,
     * SystemException is mapped, and the finally releases _in before the next pass. The local
     * branch routes the arguments through Object temporaries before copying, then replaces the
     * parameters with the copies.
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] updateExchangeRateSets(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] arg0, com.ralnoro.solutions.odcs.client.UpdateOptions arg1, com.ralnoro.svcs.authentication.client.SecurityContext arg2) throws java.rmi.RemoteException {
        try {
            while (true) {
                // The negated test puts the remote path first; the else holds the colocated path.
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) _request("updateExchangeRateSets", true);
                        _out.write_value(cast_array(arg0), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
                        _out.write_value(arg1, class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions : (class$com$sas$solutions$odcs$client$UpdateOptions = class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        _out.write_value(arg2, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) _invoke(_out);
                        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] _ret = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[]) _in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
                        return _ret;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                        // continue runs the finally first, so the stream from this pass is
                        // released before the next request.
                        continue;
                    } catch (org.omg.CORBA.SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    }finally{
                        _releaseReply(_in);
                    }
                } else {
                    // No servant: the loop repeats the isLocal test.
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("updateExchangeRateSets", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // The temporaries only build the argument array; copyObjects does the
                        // copying.
                        Object _ob_arg0 = (Object)arg0;
                        Object _ob_arg1 = (Object)arg1;
                        Object _ob_arg2 = (Object)arg2;
                        Object[] _args = new Object[]{ _ob_arg0, _ob_arg1, _ob_arg2 };
                        Object[] _copies = Util.copyObjects(_args, _orb());
                        arg0 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[])_copies[0];
                        arg1 = (com.ralnoro.solutions.odcs.client.UpdateOptions)_copies[1];
                        arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext)_copies[2];
                        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] result =
                            ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)_so.servant).updateExchangeRateSets(arg0, arg1, arg2);
                        // The servant's returned array is copied before it reaches the caller.
                        return (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[])Util.copyObject(result, _orb());
                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable x) {
            throw rethrow$(x);
        }
    }

    /**
     * Same structure as updateExchangeRateSets, for MemberDTO arrays: it sends the array, update
     * options and context, and returns the array the reply or servant provides.
     */
    public com.ralnoro.solutions.odcs.client.model.MemberDTO[] updateExchangeRateTypes(com.ralnoro.solutions.odcs.client.model.MemberDTO[] arg0, com.ralnoro.solutions.odcs.client.UpdateOptions arg1, com.ralnoro.svcs.authentication.client.SecurityContext arg2) throws java.rmi.RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) _request("updateExchangeRateTypes", true);
                        _out.write_value(cast_array(arg0), array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                        _out.write_value(arg1, class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions : (class$com$sas$solutions$odcs$client$UpdateOptions = class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        _out.write_value(arg2, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) _invoke(_out);
                        // Read with the same MemberDTO array class used for the first argument.
                        com.ralnoro.solutions.odcs.client.model.MemberDTO[] _ret = (com.ralnoro.solutions.odcs.client.model.MemberDTO[]) _in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                        return _ret;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                        continue;
                    } catch (org.omg.CORBA.SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    }finally{
                        _releaseReply(_in);
                    }
                } else {
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("updateExchangeRateTypes", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        Object _ob_arg0 = (Object)arg0;
                        Object _ob_arg1 = (Object)arg1;
                        Object _ob_arg2 = (Object)arg2;
                        Object[] _args = new Object[]{ _ob_arg0, _ob_arg1, _ob_arg2 };
                        Object[] _copies = Util.copyObjects(_args, _orb());
                        arg0 = (com.ralnoro.solutions.odcs.client.model.MemberDTO[])_copies[0];
                        arg1 = (com.ralnoro.solutions.odcs.client.UpdateOptions)_copies[1];
                        arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext)_copies[2];
                        com.ralnoro.solutions.odcs.client.model.MemberDTO[] result =
                            ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)_so.servant).updateExchangeRateTypes(arg0, arg1, arg2);
                        // The servant's array result is copied, giving the caller its own array.
                        return (com.ralnoro.solutions.odcs.client.model.MemberDTO[])Util.copyObject(result, _orb());
                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable x) {
            throw rethrow$(x);
        }
    }

    /**
     * Void update taking a set ID, a rate array, update options and context; otherwise laid out
     * like updateExchangeRateSets, with a remote branch that ignores the reply body.
     */
    public void updateExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID arg0, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] arg1, com.ralnoro.solutions.odcs.client.UpdateOptions arg2, com.ralnoro.svcs.authentication.client.SecurityContext arg3) throws java.rmi.RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA.portable.InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) _request("updateExchangeRates", true);
                        _out.write_value(arg0, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
                        _out.write_value(cast_array(arg1), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
                        _out.write_value(arg2, class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions : (class$com$sas$solutions$odcs$client$UpdateOptions = class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        _out.write_value(arg3, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // The reply carries no value, so its stream is not kept; the return still
                        // runs the finally.
                        _invoke(_out);
                        return;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                        continue;
                    } catch (org.omg.CORBA.SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    }finally{
                        _releaseReply(_in);
                    }
                } else {
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("updateExchangeRates", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        Object _ob_arg0 = (Object)arg0;
                        Object _ob_arg1 = (Object)arg1;
                        Object _ob_arg2 = (Object)arg2;
                        Object _ob_arg3 = (Object)arg3;
                        Object[] _args = new Object[]{ _ob_arg0, _ob_arg1, _ob_arg2, _ob_arg3 };
                        Object[] _copies = Util.copyObjects(_args, _orb());
                        arg0 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID)_copies[0];
                        arg1 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[])_copies[1];
                        arg2 = (com.ralnoro.solutions.odcs.client.UpdateOptions)_copies[2];
                        arg3 = (com.ralnoro.svcs.authentication.client.SecurityContext)_copies[3];
                        ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)_so.servant).updateExchangeRates(arg0, arg1, arg2, arg3);
                        // Reached after the servant call returned; the finally runs postinvoke
                        // before the method ends.
                        return;
                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable x) {
            throw rethrow$(x);
        }
    }

    /**
     * Throws any Throwable without the compiler treating it as checked. At each call site T
     * appears only in the throws clause, so it is inferred as RuntimeException, and the cast to T
     * is erased, so the original object is thrown unchanged. The RuntimeException return type lets
     * callers write throw rethrow$(x), so the compiler knows the call never completes normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable x) throws T {
      throw (T)x;
    }
}
