/*
 * Client-side proxy for a remote object of the SAS_RANGE class in catalog
 * SLMLIB.SLMENV.RANGE.CLASS. Each interface method packs its arguments into the shared request
 * object, invokes the remote method of the same name and, for getters and actions, reads back one
 * list, number or string. _RemoteObject_getInstance or _RemoteObject_newInstance must run before
 * any remote method, because they set remoteObject and pmode, which every call reads. Each call is
 * bracketed by _RemoteObject_enter and _RemoteObject_exit with the same method name and token, and
 * the two remote exception types are handed to _RemoteObject_broadcast instead of being thrown to
 * the caller. stop clears this class's state before the base class stops.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

/**
 * Inherits the enter/exit, broadcast, object-argument and instance-creation calls from
 * J2BaseClient; the methods here only marshal arguments and results for each remote call.
 */
public class _rprxJ2SAS_RANGE extends J2BaseClient implements SAS_RANGEInterface, DelegationModelInterface {
	/**
	 * Clears this class's fields first, then calls super.stop. After this, remoteObject has to be
	 * set again by _RemoteObject_getInstance or _RemoteObject_newInstance before any remote method
	 * is used.
	 */
	public void stop() {
		remoteObject = null;
		name = null;
		methodName = null;
		pmode = 0;
		super.stop();
	}

	public void _setRemoteHandle(Object handle) {
	}

	/**
	 * Records the catalog, remote name and local class name and turns off reuse of a single
	 * delegate; remoteObject and pmode are left at null and 0 here, so the object cannot make
	 * remote calls until an instance method runs.
	 */
	public _rprxJ2SAS_RANGE() {
		this._RemoteObject_setCatalog("SLMLIB.SLMENV.RANGE.CLASS");
		this._RemoteObject_setName("SAS_RANGE");
		this._RemoteObject_setReuseSingleDelegate(false);
		this._RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SAS_RANGE");
	}

	/**
	 * Gets the remote instance through the base class, then derives pmode from
	 * _RemoteObject_updateParms: 11 when it returns true, 10 otherwise. The utility returned by
	 * _RemoteObject_getUtility is cast to AfRequestInterface; a ClassCastException would be thrown
	 * here if it were of another type.
	 */
	public void _RemoteObject_getInstance() throws Exception {
		super._RemoteObject_getInstance();
		pmode = this._RemoteObject_updateParms() ? 11 : 10;
		remoteObject = (AfRequestInterface) this._RemoteObject_getUtility();
	}

	/**
	 * Same setup as _RemoteObject_getInstance but through the base class's
	 * _RemoteObject_newInstance; keep the two in step, since every remote method reads both pmode
	 * and remoteObject.
	 */
	public void _RemoteObject_newInstance() throws Exception {
		super._RemoteObject_newInstance();
		pmode = this._RemoteObject_updateParms() ? 11 : 10;
		remoteObject = (AfRequestInterface) this._RemoteObject_getUtility();
	}

	public int _RemoteObject_version() {
		return 12;
	}

	/**
	 * Loads the delegate class by name on the first call and stores it in the static
	 * sasRangeDelegateClass, so later calls from any instance reuse the same Class object. If
	 * loading fails, loadClass throws NoClassDefFoundError, nothing is stored, and the next call
	 * tries again.
	 */
	public Class _getDelegateClass() {
		return _rprxJ2SAS_RANGE.sasRangeDelegateClass == null ? _rprxJ2SAS_RANGE.sasRangeDelegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.SAS_RANGEDelegate")
				: _rprxJ2SAS_RANGE.sasRangeDelegateClass;
	}

	/**
	 * Turns the checked ClassNotFoundException from Class.forName into an unchecked
	 * NoClassDefFoundError carrying the same message, so _getDelegateClass can load inside a
	 * conditional expression without a throws clause.
	 */
	static Class loadClass(String className) {
		Class loaded;
		try {
			loaded = Class.forName(className);
		}

		catch (ClassNotFoundException notFound) {
			throw new NoClassDefFoundError(notFound.getMessage());
		}

		return loaded;
	}

	/**
	 * Shows the pattern the remote methods below follow: enter with the method's name to get a
	 * token, clear the arguments, push a null list argument with mode 12, invoke remotely, then
	 * read the list back with getListArgument. A ServerBusyTimeoutException is broadcast as it is;
	 * a RemoteSasException is wrapped in an IOException built from its toString. In either case
	 * result stays null, and that null is returned if the broadcast returns normally.
	 */
	public HListInterface getParent() {
		HListInterface result = null;
		Object token = null;
		try {
			// If _RemoteObject_enter itself throws, token is still null and the finally block
			// passes that null to _RemoteObject_exit.
			token = this._RemoteObject_enter("getParent");
			// Clearing first keeps arguments left on the shared remoteObject by an earlier call
			// out of this request.
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getParent");
			result = remoteObject.getListArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			// Runs after success, after a caught exception and after any exception that escapes,
			// so each enter is paired with an exit under the same name.
			this._RemoteObject_exit("getParent", token);
		}
		return result;
	}

	/**
	 * The null list slot is pushed before the caller's number, so the remote side receives two
	 * arguments in that order, the number with pmode rather than 12. With pmode 10, load(5) sends
	 * (null, mode 12) then (5.0, mode 10) and returns the list read back.
	 */
	public HListInterface load(double arg1) {
		HListInterface result = null;
		Object token = null;
		try {
			token = this._RemoteObject_enter("load");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.addDoubleArgument(arg1, pmode);
			remoteObject.invokeRemoteMethod("load");
			result = remoteObject.getListArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("load", token);
		}
		return result;
	}

	/**
	 * Numeric form of the pattern: a 0 double argument with mode 12 goes first and
	 * getDoubleArgument supplies the result. After a caught and broadcast failure the method
	 * returns 0, which a caller cannot tell apart from a remote result of 0.
	 */
	public double save() {
		double result = 0;
		Object token = null;
		try {
			token = this._RemoteObject_enter("save");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("save");
			result = remoteObject.getDoubleArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("save", token);
		}
		return result;
	}

	/**
	 * Same shape as save but invoking delete; returns 0 if a caught exception was broadcast.
	 */
	public double delete() {
		double result = 0;
		Object token = null;
		try {
			token = this._RemoteObject_enter("delete");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("delete");
			result = remoteObject.getDoubleArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("delete", token);
		}
		return result;
	}

	/**
	 * Setter form: only the caller's value is pushed, with pmode, and nothing is read back after
	 * the invocation; a null value is handed to addStringArgument unchanged.
	 */
	public void setColor(String value) {
		Object token = null;
		try {
			token = this._RemoteObject_enter("setColor");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(value, pmode);
			remoteObject.invokeRemoteMethod("setColor");
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("setColor", token);
		}
	}

	/**
	 * Returns the list the remote duplicate call leaves for getListArgument, or null after a
	 * caught failure.
	 */
	public HListInterface duplicate() {
		HListInterface result = null;
		Object token = null;
		try {
			token = this._RemoteObject_enter("duplicate");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("duplicate");
			result = remoteObject.getListArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("duplicate", token);
		}
		return result;
	}

	/**
	 * Argument order is the numeric slot (0, mode 12) followed by arg1 with pmode; saveValues(1)
	 * with pmode 11 sends (0, 12) then (1.0, 11).
	 */
	public double saveValues(double arg1) {
		double result = 0;
		Object token = null;
		try {
			token = this._RemoteObject_enter("saveValues");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.addDoubleArgument(arg1, pmode);
			remoteObject.invokeRemoteMethod("saveValues");
			result = remoteObject.getDoubleArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("saveValues", token);
		}
		return result;
	}

	/**
	 * String-getter form: a null string with mode 12 is pushed and getStringArgument yields the
	 * result, which stays null when a caught exception was broadcast.
	 */
	public String getColor() {
		String result = null;
		Object token = null;
		try {
			token = this._RemoteObject_enter("getColor");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getColor");
			result = remoteObject.getStringArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("getColor", token);
		}
		return result;
	}

	/**
	 * Same string-getter shape as getColor, invoking getHigh; setHigh below writes the same remote
	 * property.
	 */
	public String getHigh() {
		String result = null;
		Object token = null;
		try {
			token = this._RemoteObject_enter("getHigh");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getHigh");
			result = remoteObject.getStringArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("getHigh", token);
		}
		return result;
	}

	/**
	 * Sends value with pmode to the remote setHigh; like every setter here it pushes no mode-12
	 * slot because nothing is read back.
	 */
	public void setHigh(String value) {
		Object token = null;
		try {
			token = this._RemoteObject_enter("setHigh");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(value, pmode);
			remoteObject.invokeRemoteMethod("setHigh");
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("setHigh", token);
		}
	}

	/**
	 * String getter for the remote getHighOperator; null after a caught failure.
	 */
	public String getHighOperator() {
		String result = null;
		Object token = null;
		try {
			token = this._RemoteObject_enter("getHighOperator");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getHighOperator");
			result = remoteObject.getStringArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("getHighOperator", token);
		}
		return result;
	}

	/**
	 * Sends value with pmode to the remote setHighOperator.
	 */
	public void setHighOperator(String value) {
		Object token = null;
		try {
			token = this._RemoteObject_enter("setHighOperator");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(value, pmode);
			remoteObject.invokeRemoteMethod("setHighOperator");
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("setHighOperator", token);
		}
	}

	/**
	 * String getter for the remote getLowOperator, mirroring getHighOperator.
	 */
	public String getLowOperator() {
		String result = null;
		Object token = null;
		try {
			token = this._RemoteObject_enter("getLowOperator");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getLowOperator");
			result = remoteObject.getStringArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("getLowOperator", token);
		}
		return result;
	}

	/**
	 * Sends value with pmode to the remote setLowOperator.
	 */
	public void setLowOperator(String value) {
		Object token = null;
		try {
			token = this._RemoteObject_enter("setLowOperator");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(value, pmode);
			remoteObject.invokeRemoteMethod("setLowOperator");
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("setLowOperator", token);
		}
	}

	/**
	 * String getter for the remote getLabel.
	 */
	public String getLabel() {
		String result = null;
		Object token = null;
		try {
			token = this._RemoteObject_enter("getLabel");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getLabel");
			result = remoteObject.getStringArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("getLabel", token);
		}
		return result;
	}

	/**
	 * Sends value with pmode to the remote setLabel; a failure is broadcast and the method returns
	 * normally if the broadcast does.
	 */
	public void setLabel(String value) {
		Object token = null;
		try {
			token = this._RemoteObject_enter("setLabel");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(value, pmode);
			remoteObject.invokeRemoteMethod("setLabel");
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("setLabel", token);
		}
	}

	/**
	 * String getter for the remote getLow, the read side of setLow below.
	 */
	public String getLow() {
		String result = null;
		Object token = null;
		try {
			token = this._RemoteObject_enter("getLow");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getLow");
			result = remoteObject.getStringArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("getLow", token);
		}
		return result;
	}

	/**
	 * Sends value with pmode to the remote setLow.
	 */
	public void setLow(String value) {
		Object token = null;
		try {
			token = this._RemoteObject_enter("setLow");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(value, pmode);
			remoteObject.invokeRemoteMethod("setLow");
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("setLow", token);
		}
	}

	/**
	 * Returns the score as the string the remote getScore hands back, not as a number.
	 */
	public String getScore() {
		String result = null;
		Object token = null;
		try {
			token = this._RemoteObject_enter("getScore");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getScore");
			result = remoteObject.getStringArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("getScore", token);
		}
		return result;
	}

	/**
	 * Sends value with pmode to the remote setScore.
	 */
	public void setScore(String value) {
		Object token = null;
		try {
			token = this._RemoteObject_enter("setScore");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(value, pmode);
			remoteObject.invokeRemoteMethod("setScore");
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("setScore", token);
		}
	}

	/**
	 * Pushes three numbers in order: the slot, arg1, arg2. With pmode 10, loadKeepOpen(3, 1) sends
	 * (0, mode 12), (3.0, mode 10), (1.0, mode 10) and returns the double read back, or 0 after a
	 * caught failure.
	 */
	public double loadKeepOpen(double arg1, double arg2) {
		double result = 0;
		Object token = null;
		try {
			token = this._RemoteObject_enter("loadKeepOpen");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.addDoubleArgument(arg1, pmode);
			remoteObject.addDoubleArgument(arg2, pmode);
			remoteObject.invokeRemoteMethod("loadKeepOpen");
			result = remoteObject.getDoubleArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("loadKeepOpen", token);
		}
		return result;
	}

	/**
	 * Object arguments go through the base-class helper _j2bc_addObjectArgument rather than
	 * straight onto remoteObject, still with pmode; how parent is encoded is up to that helper.
	 */
	public void addParent(Object parent) {
		Object token = null;
		try {
			token = this._RemoteObject_enter("addParent");
			remoteObject.clearArguments();
			this._j2bc_addObjectArgument(parent, pmode);
			remoteObject.invokeRemoteMethod("addParent");
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("addParent", token);
		}
	}

	/**
	 * Same marshalling as addParent, invoking removeParent; nothing is read back.
	 */
	public void removeParent(Object parent) {
		Object token = null;
		try {
			token = this._RemoteObject_enter("removeParent");
			remoteObject.clearArguments();
			this._j2bc_addObjectArgument(parent, pmode);
			remoteObject.invokeRemoteMethod("removeParent");
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("removeParent", token);
		}
	}

	/**
	 * Numeric getter: the identifier comes back as a double through getDoubleArgument, and 0 is
	 * returned after a caught failure.
	 */
	public double getID() {
		double result = 0;
		Object token = null;
		try {
			token = this._RemoteObject_enter("getID");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("getID");
			result = remoteObject.getDoubleArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("getID", token);
		}
		return result;
	}

	/**
	 * Invokes the remote refresh and returns the double it leaves for getDoubleArgument.
	 */
	public double refresh() {
		double result = 0;
		Object token = null;
		try {
			token = this._RemoteObject_enter("refresh");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("refresh");
			result = remoteObject.getDoubleArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("refresh", token);
		}
		return result;
	}

	/**
	 * Same numeric shape as refresh, invoking refreshParents.
	 */
	public double refreshParents() {
		double result = 0;
		Object token = null;
		try {
			token = this._RemoteObject_enter("refreshParents");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("refreshParents");
			result = remoteObject.getDoubleArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("refreshParents", token);
		}
		return result;
	}

	/**
	 * String getter for the remote getModuser.
	 */
	public String getModuser() {
		String result = null;
		Object token = null;
		try {
			token = this._RemoteObject_enter("getModuser");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getModuser");
			result = remoteObject.getStringArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("getModuser", token);
		}
		return result;
	}

	/**
	 * Both strings are pushed with pmode in parameter order, arg1 then arg2, with no result slot
	 * because nothing is read back.
	 */
	public void submitLogEntry(String arg1, String arg2) {
		Object token = null;
		try {
			token = this._RemoteObject_enter("submitLogEntry");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(arg1, pmode);
			remoteObject.addStringArgument(arg2, pmode);
			remoteObject.invokeRemoteMethod("submitLogEntry");
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("submitLogEntry", token);
		}
	}

	/**
	 * Sends the numeric slot and then auditLogFlag with pmode; the flag is passed as a double and
	 * its meaning is left to the remote side.
	 */
	public double saveWithAuditLogFlag(double auditLogFlag) {
		double result = 0;
		Object token = null;
		try {
			token = this._RemoteObject_enter("saveWithAuditLogFlag");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.addDoubleArgument(auditLogFlag, pmode);
			remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
			result = remoteObject.getDoubleArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("saveWithAuditLogFlag", token);
		}
		return result;
	}

	/**
	 * Same numeric shape as save, invoking forceSave; returns 0 after a caught failure.
	 */
	public double forceSave() {
		double result = 0;
		Object token = null;
		try {
			token = this._RemoteObject_enter("forceSave");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("forceSave");
			result = remoteObject.getDoubleArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("forceSave", token);
		}
		return result;
	}

	/**
	 * The delete flag is read back as a string, not as a boolean or number.
	 */
	public String getDeleteFlag() {
		String result = null;
		Object token = null;
		try {
			token = this._RemoteObject_enter("getDeleteFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getDeleteFlag");
			result = remoteObject.getStringArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("getDeleteFlag", token);
		}
		return result;
	}

	/**
	 * String getter for the remote getCreated; the value is returned exactly as the remote side
	 * formats it.
	 */
	public String getCreated() {
		String result = null;
		Object token = null;
		try {
			token = this._RemoteObject_enter("getCreated");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getCreated");
			result = remoteObject.getStringArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("getCreated", token);
		}
		return result;
	}

	/**
	 * String getter for the remote getModified, same shape as getCreated.
	 */
	public String getModified() {
		String result = null;
		Object token = null;
		try {
			token = this._RemoteObject_enter("getModified");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getModified");
			result = remoteObject.getStringArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("getModified", token);
		}
		return result;
	}

	/**
	 * String getter for the remote getDeleted, same shape as getCreated.
	 */
	public String getDeleted() {
		String result = null;
		Object token = null;
		try {
			token = this._RemoteObject_enter("getDeleted");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getDeleted");
			result = remoteObject.getStringArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("getDeleted", token);
		}
		return result;
	}

	/**
	 * String getter for the remote getSasSupplied.
	 */
	public String getSasSupplied() {
		String result = null;
		Object token = null;
		try {
			token = this._RemoteObject_enter("getSasSupplied");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getSasSupplied");
			result = remoteObject.getStringArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("getSasSupplied", token);
		}
		return result;
	}

	/**
	 * Sends value with pmode to the remote setSasSupplied.
	 */
	public void setSasSupplied(String value) {
		Object token = null;
		try {
			token = this._RemoteObject_enter("setSasSupplied");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(value, pmode);
			remoteObject.invokeRemoteMethod("setSasSupplied");
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("setSasSupplied", token);
		}
	}

	/**
	 * The count comes back as a double through getDoubleArgument; 0 after a caught failure.
	 */
	public double getUpdateCount() {
		double result = 0;
		Object token = null;
		try {
			token = this._RemoteObject_enter("getUpdateCount");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("getUpdateCount");
			result = remoteObject.getDoubleArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("getUpdateCount", token);
		}
		return result;
	}

	/**
	 * Numeric getter for the remote getMasterId; setMasterId below writes it.
	 */
	public double getMasterId() {
		double result = 0;
		Object token = null;
		try {
			token = this._RemoteObject_enter("getMasterId");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("getMasterId");
			result = remoteObject.getDoubleArgument();
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("getMasterId", token);
		}
		return result;
	}

	/**
	 * Numeric setter: masterId is pushed with pmode and no slot is added because nothing is read
	 * back.
	 */
	public void setMasterId(double masterId) {
		Object token = null;
		try {
			token = this._RemoteObject_enter("setMasterId");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(masterId, pmode);
			remoteObject.invokeRemoteMethod("setMasterId");
		}

		catch (ServerBusyTimeoutException timeout) {
			this._RemoteObject_broadcast(timeout);
		}

		catch (RemoteSasException sasError) {
			this._RemoteObject_broadcast(new IOException(sasError.toString()));
		}

		finally {
			this._RemoteObject_exit("setMasterId", token);
		}
	}

	/**
	 * Request object that each call of this instance builds on between clearArguments and the
	 * final read; set by the two instance methods and cleared by stop.
	 */
	protected AfRequestInterface remoteObject;
	/**
	 * Within this class name and methodName are only reset to null by stop; the remote calls pass
	 * their method names as literals.
	 */
	protected String name;
	protected String methodName;
	/**
	 * Mode for caller-supplied arguments: 10 or 11 once an instance method has run, 0 before that
	 * and after stop; result slots use the literal 12 instead.
	 */
	protected int pmode;
	/**
	 * Static, so one cached delegate Class is shared by all instances; filled lazily by
	 * _getDelegateClass.
	 */
	static Class sasRangeDelegateClass;
}
