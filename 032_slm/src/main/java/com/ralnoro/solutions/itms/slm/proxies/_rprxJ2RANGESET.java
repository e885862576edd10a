package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

public class _rprxJ2RANGESET extends J2BaseClient implements
		RANGESETInterface, DelegationModelInterface {

	// variables to hold remote handle
	protected AfRequestInterface remoteObject;
	protected String name;

	// utility variables used by remote calls
	protected String methodName;
	protected int pmode;

	static Class rangesetDelegateClass;

	/**
	 * Clears the remote handle and parameter mode before the superclass shuts down. Calls made
	 * after this point pass pmode 0 and use a null remoteObject.
	 */
	public void stop() {
		remoteObject = null;
		name = null;
		methodName = null;
		pmode = 0;
		super.stop();
	}

	// methods to support the DelegationModelInterface
	public void _setRemoteHandle(Object h) {
		// The handle passed in is ignored. The remote object comes only from
		// _RemoteObject_getUtility in getInstance/newInstance.
		return;
	}

	// constructor
	public _rprxJ2RANGESET() {

		// setup remote object configuration
		_RemoteObject_setCatalog("SLMLIB.SLMENV.RANGESET.CLASS");
		// These settings must be in place before _RemoteObject_getInstance or
		// _RemoteObject_newInstance runs, because those calls connect to the object configured
		// here.
		_RemoteObject_setName("RANGESET");
		// false means each proxy instance does not reuse a single shared delegate.
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.RANGESET");
	}

	// instance control methods
	public void _RemoteObject_getInstance() throws Exception {

		// get a remote instance
		super._RemoteObject_getInstance();

		// set parameter mode based on the server version of the method
		pmode = _RemoteObject_updateParms() ? 11 : 10;

		// get the remote object
		remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
	}

	/**
	 * Same steps as _RemoteObject_getInstance, but it creates a fresh remote instance instead of
	 * getting one. pmode and remoteObject must be reset here too, or the stubs keep the values
	 * from an earlier instance.
	 */
	public void _RemoteObject_newInstance() throws Exception {

		// create a new remote instance
		super._RemoteObject_newInstance();

		// set parameter mode based on the server version of the method
		pmode = _RemoteObject_updateParms() ? 11 : 10;

		// get the remote object
		remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
	}

	// return the interface version implemented by the remote object
	public int _RemoteObject_version() {
		// A fixed value reported to the remote framework. Change it only together with the
		// server-side class.
		return 12;
	}

	// delegate accessor method
	public Class _getDelegateClass() {
		// Loaded lazily and cached in a static field. No lock is held, so two threads may both
		// load the class; both get the same Class, so the only cost is a repeated lookup.
		return (rangesetDelegateClass == null) ? (rangesetDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.RANGESETDelegate"))
				: rangesetDelegateClass;
	}

	// instance method stubs
	public String getName() {
		String retSASR0 = null;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("getName");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addStringArgument(null, 12);

			// Reads back the slot added with mode 12 above. If the call fails, the initial null is
			// returned instead.
			remoteObject.invokeRemoteMethod("getName");

			// remote call return values
			retSASR0 = remoteObject.getStringArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			// RemoteSasException is passed on as an IOException that carries only its toString()
			// text, not the original exception as a cause.
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			// Runs even if _RemoteObject_enter threw, in which case entryCnt is still null when it
			// reaches _RemoteObject_exit.
			_RemoteObject_exit("getName", entryCnt);
		}
		return retSASR0;
	}

	public HListInterface getParent() {
		HListInterface retSASARG1 = null;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("getParent");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addListArgument(null, 12);

			remoteObject.invokeRemoteMethod("getParent");

			// remote call return values
			retSASARG1 = remoteObject.getListArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("getParent", entryCnt);
		}
		return retSASARG1;
	}

	/**
	 * Same calling pattern as every stub in this class: the output slot goes first with mode 12,
	 * then the inputs with pmode in the order the server method declares them, then the call, then
	 * the slot is read back. Reordering the add calls shifts every value by one position on the
	 * server side.
	 */
	public HListInterface load(double domain_id) {
		HListInterface retSASARG2 = null;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("load");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addListArgument(null, 12);
			// Inputs use pmode, never 12, so they stay inputs. pmode is 0 until an instance has
			// been obtained and again after stop().
			remoteObject.addDoubleArgument(domain_id, pmode);

			remoteObject.invokeRemoteMethod("load");

			// remote call return values
			retSASARG2 = remoteObject.getListArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("load", entryCnt);
		}
		return retSASARG2;
	}

	public void setName(String newName) {
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("setName");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addStringArgument(newName, pmode);

			remoteObject.invokeRemoteMethod("setName");

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("setName", entryCnt);
		}
	}

	public HListInterface list() {
		HListInterface retSASARG4 = null;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("list");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addListArgument(null, 12);

			remoteObject.invokeRemoteMethod("list");

			// remote call return values
			retSASARG4 = remoteObject.getListArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("list", entryCnt);
		}
		return retSASARG4;
	}

	public double save() {
		double retSASRE5 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("save");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("save");

			// remote call return values
			retSASRE5 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("save", entryCnt);
		}
		return retSASRE5;
	}

	public double removeRange(Object range) {
		double retSASRE6 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("removeRange");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);
			// Object arguments go through the superclass helper, not remoteObject, but they still
			// use pmode and follow the slot.
			_j2bc_addObjectArgument(range, pmode);

			remoteObject.invokeRemoteMethod("removeRange");

			// remote call return values
			retSASRE6 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("removeRange", entryCnt);
		}
		return retSASRE6;
	}

	public double delete() {
		double retSASRE7 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("delete");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("delete");

			// remote call return values
			retSASRE7 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("delete", entryCnt);
		}
		return retSASRE7;
	}

	public HListInterface duplicate() {
		HListInterface retSASARG8 = null;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("duplicate");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addListArgument(null, 12);

			remoteObject.invokeRemoteMethod("duplicate");

			// remote call return values
			retSASARG8 = remoteObject.getListArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("duplicate", entryCnt);
		}
		return retSASARG8;
	}

	public double addURL(Object url) {
		double retSASRE9 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("addURL");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);
			_j2bc_addObjectArgument(url, pmode);

			remoteObject.invokeRemoteMethod("addURL");

			// remote call return values
			retSASRE9 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("addURL", entryCnt);
		}
		return retSASRE9;
	}

	public HListInterface getURLs() {
		HListInterface retSASARG10 = null;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("getURLs");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addListArgument(null, 12);

			remoteObject.invokeRemoteMethod("getURLs");

			// remote call return values
			retSASARG10 = remoteObject.getListArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("getURLs", entryCnt);
		}
		return retSASARG10;
	}

	public String getVersion() {
		String retSASR11 = null;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("getVersion");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getVersion");

			// remote call return values
			retSASR11 = remoteObject.getStringArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("getVersion", entryCnt);
		}
		return retSASR11;
	}

	public void setVersion(String version) {
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("setVersion");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addStringArgument(version, pmode);

			remoteObject.invokeRemoteMethod("setVersion");

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("setVersion", entryCnt);
		}
	}

	public double validate(Object range) {
		double retSASRE12 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("validate");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);
			_j2bc_addObjectArgument(range, pmode);

			remoteObject.invokeRemoteMethod("validate");

			// remote call return values
			retSASRE12 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("validate", entryCnt);
		}
		return retSASRE12;
	}

	public double saveValues(double flag) {
		double retSASRE13 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("saveValues");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.addDoubleArgument(flag, pmode);

			remoteObject.invokeRemoteMethod("saveValues");

			// remote call return values
			retSASRE13 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("saveValues", entryCnt);
		}
		return retSASRE13;
	}

	public String getIsInCatalog() {
		String retSASR14 = null;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("getIsInCatalog");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getIsInCatalog");

			// remote call return values
			retSASR14 = remoteObject.getStringArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("getIsInCatalog", entryCnt);
		}
		return retSASR14;
	}

	/**
	 * No slot and no arguments are added, so nothing is read back after the call.
	 */
	public void putInContract() {
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("putInContract");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.

			remoteObject.invokeRemoteMethod("putInContract");

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("putInContract", entryCnt);
		}
	}

	public HListInterface getRanges() {
		HListInterface retSASARG16 = null;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("getRanges");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addListArgument(null, 12);

			remoteObject.invokeRemoteMethod("getRanges");

			// remote call return values
			retSASARG16 = remoteObject.getListArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("getRanges", entryCnt);
		}
		return retSASARG16;
	}

	public double addRange(Object range) {
		double retSASRE17 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("addRange");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);
			_j2bc_addObjectArgument(range, pmode);

			remoteObject.invokeRemoteMethod("addRange");

			// remote call return values
			retSASRE17 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("addRange", entryCnt);
		}
		return retSASRE17;
	}

	public double clearRanges() {
		double retSASRE18 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("clearRanges");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("clearRanges");

			// remote call return values
			retSASRE18 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("clearRanges", entryCnt);
		}
		return retSASRE18;
	}

	public HListInterface duplicateToContractDomain() {
		HListInterface retSASARG19 = null;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("duplicateToContractDomain");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addListArgument(null, 12);

			remoteObject.invokeRemoteMethod("duplicateToContractDomain");

			// remote call return values
			retSASARG19 = remoteObject.getListArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("duplicateToContractDomain", entryCnt);
		}
		return retSASARG19;
	}

	public double generateCode(String natureCode, String codeSet,
			String codeKey, String codeDescription, String componentCode) {
		double retSASRE20 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("generateCode");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);
			// The five strings are positional. Their order must match the server-side generateCode
			// signature, because the arguments carry no names.
			remoteObject.addStringArgument(natureCode, pmode);
			remoteObject.addStringArgument(codeSet, pmode);
			remoteObject.addStringArgument(codeKey, pmode);
			remoteObject.addStringArgument(codeDescription, pmode);
			remoteObject.addStringArgument(componentCode, pmode);

			remoteObject.invokeRemoteMethod("generateCode");

			// remote call return values
			retSASRE20 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("generateCode", entryCnt);
		}
		return retSASRE20;
	}

	public String getNotes() {
		String retSASR21 = null;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("getNotes");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getNotes");

			// remote call return values
			retSASR21 = remoteObject.getStringArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("getNotes", entryCnt);
		}
		return retSASR21;
	}

	public void setNotes(String notes) {
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("setNotes");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addStringArgument(notes, pmode);

			remoteObject.invokeRemoteMethod("setNotes");

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("setNotes", entryCnt);
		}
	}

	public void submitLogEntry(String message, String detail) {
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("submitLogEntry");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addStringArgument(message, pmode);
			remoteObject.addStringArgument(detail, pmode);

			remoteObject.invokeRemoteMethod("submitLogEntry");

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("submitLogEntry", entryCnt);
		}
	}

	public double removeURL(Object obj) {
		double retSASRE24 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("removeURL");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);
			_j2bc_addObjectArgument(obj, pmode);

			remoteObject.invokeRemoteMethod("removeURL");

			// remote call return values
			retSASRE24 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("removeURL", entryCnt);
		}
		return retSASRE24;
	}

	public double clearURLs() {
		double retSASRE25 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("clearURLs");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("clearURLs");

			// remote call return values
			retSASRE25 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("clearURLs", entryCnt);
		}
		return retSASRE25;
	}

	public double loadKeepOpen(double domain_id, double keepOpen) {
		double retSASRE26 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("loadKeepOpen");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);
			// domain_id is sent before keepOpen. Swapping them would pass each value into the
			// other's parameter without any error.
			remoteObject.addDoubleArgument(domain_id, pmode);
			remoteObject.addDoubleArgument(keepOpen, pmode);

			remoteObject.invokeRemoteMethod("loadKeepOpen");

			// remote call return values
			retSASRE26 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("loadKeepOpen", entryCnt);
		}
		return retSASRE26;
	}

	public void addParent(Object parent) {
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("addParent");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			_j2bc_addObjectArgument(parent, pmode);

			remoteObject.invokeRemoteMethod("addParent");

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("addParent", entryCnt);
		}
	}

	public void removeParent(Object parent) {
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("removeParent");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			_j2bc_addObjectArgument(parent, pmode);

			remoteObject.invokeRemoteMethod("removeParent");

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("removeParent", entryCnt);
		}
	}

	public double getID() {
		double retSASRE29 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("getID");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("getID");

			// remote call return values
			retSASRE29 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("getID", entryCnt);
		}
		return retSASRE29;
	}

	public double refresh() {
		double retSASRE30 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("refresh");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("refresh");

			// remote call return values
			retSASRE30 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("refresh", entryCnt);
		}
		return retSASRE30;
	}

	public double refreshParents() {
		double retSASRE31 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("refreshParents");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("refreshParents");

			// remote call return values
			retSASRE31 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("refreshParents", entryCnt);
		}
		return retSASRE31;
	}

	public String getModuser() {
		String retSASR32 = null;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("getModuser");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getModuser");

			// remote call return values
			retSASR32 = remoteObject.getStringArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("getModuser", entryCnt);
		}
		return retSASR32;
	}

	public double saveWithAuditLogFlag(double auditLogFlag) {
		double retSASRE33 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("saveWithAuditLogFlag");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.addDoubleArgument(auditLogFlag, pmode);

			remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");

			// remote call return values
			retSASRE33 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", entryCnt);
		}
		return retSASRE33;
	}

	public double forceSave() {
		double retSASRE34 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("forceSave");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("forceSave");

			// remote call return values
			retSASRE34 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("forceSave", entryCnt);
		}
		return retSASRE34;
	}

	public String getDeleteFlag() {
		String retSASR35 = null;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("getDeleteFlag");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getDeleteFlag");

			// remote call return values
			retSASR35 = remoteObject.getStringArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("getDeleteFlag", entryCnt);
		}
		return retSASR35;
	}

	public String getCreated() {
		String retSASR36 = null;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("getCreated");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getCreated");

			// remote call return values
			retSASR36 = remoteObject.getStringArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("getCreated", entryCnt);
		}
		return retSASR36;
	}

	public String getModified() {
		String retSASR37 = null;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("getModified");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getModified");

			// remote call return values
			retSASR37 = remoteObject.getStringArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("getModified", entryCnt);
		}
		return retSASR37;
	}

	public String getDeleted() {
		String retSASR38 = null;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("getDeleted");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getDeleted");

			// remote call return values
			retSASR38 = remoteObject.getStringArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("getDeleted", entryCnt);
		}
		return retSASR38;
	}

	public String getSasSupplied() {
		String retSASR39 = null;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("getSasSupplied");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getSasSupplied");

			// remote call return values
			retSASR39 = remoteObject.getStringArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("getSasSupplied", entryCnt);
		}
		return retSASR39;
	}

	public void setSasSupplied(String sasSupplied) {
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("setSasSupplied");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addStringArgument(sasSupplied, pmode);

			remoteObject.invokeRemoteMethod("setSasSupplied");

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("setSasSupplied", entryCnt);
		}
	}

	public double getUpdateCount() {
		double retSASRE40 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("getUpdateCount");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("getUpdateCount");

			// remote call return values
			retSASRE40 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("getUpdateCount", entryCnt);
		}
		return retSASRE40;
	}

	public double getMasterId() {
		double retSASRE41 = 0;
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("getMasterId");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("getMasterId");

			// remote call return values
			retSASRE41 = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("getMasterId", entryCnt);
		}
		return retSASRE41;
	}

	public void setMasterId(double masterId) {
		Object entryCnt = null;

		try {
			entryCnt = this._RemoteObject_enter("setMasterId");
			remoteObject.clearArguments(); // make sure existing arguments are
											// cleared.
			// remote call arguments
			remoteObject.addDoubleArgument(masterId, pmode);

			remoteObject.invokeRemoteMethod("setMasterId");

		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e2) {
			_RemoteObject_broadcast(new IOException(e2.toString()));
		} finally {
			_RemoteObject_exit("setMasterId", entryCnt);
		}
	}

	// helper methods
	static Class classForName(String name) {
		try {
			// Resolves a class by its fully qualified name.
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// The checked lookup failure is turned into an Error so that _getDelegateClass can
			// stay free of checked exceptions. Only the message is kept.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
