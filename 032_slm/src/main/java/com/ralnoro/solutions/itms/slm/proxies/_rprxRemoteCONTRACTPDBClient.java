/*
 * Client-side proxy that forwards each CONTRACTPDB operation to a remote object held in mObject.
 * The handle is set only by _RemoteObject_getInstance or _RemoteObject_newInstance, which ask the
 * base class for the object and then read it back through _RemoteObject_getObject; stop() clears
 * it again. Every forwarding method uses the same bracket: _RemoteObject_enter returns a status
 * token, the call goes through mObject, an IOException is handed to _RemoteObject_broadcast, and
 * _RemoteObject_exit receives the method name and token in a finally block. The delegate class is
 * resolved by name once and kept in a static field shared by all instances.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

public class _rprxRemoteCONTRACTPDBClient extends RMIBaseClient implements
		CONTRACTPDBInterface, ComponentInterface, DelegationModelInterface {
	/**
	 * Remote handle that every forwarding method calls through. It is null from construction until
	 * getInstance or newInstance runs, and again after stop(). A forwarding call outside that
	 * window throws NullPointerException, which the IOException handler does not catch, though the
	 * finally block still calls _RemoteObject_exit.
	 */
	private _rprxRemoteCONTRACTPDB mObject = null;
	/**
	 * Clears the handle before the base class stops, so later forwarding calls through this client
	 * fail at once instead of reaching the old remote object.
	 */
	public void stop() {
		mObject = null;
		super.stop();
	}
	public void _setRemoteHandle(Object _Remote_) {
	}
	/**
	 * gets an interface instance whose implementation
	 *              executes remotely
	 **/
	public _rprxRemoteCONTRACTPDBClient() {
		// Only registers names and settings with the base class: the remote name, single-delegate
		// reuse turned off, and the fully qualified local class name. No remote object is fetched
		// here, so mObject stays null.
		_RemoteObject_setName("CONTRACTPDB");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTPDB");
	}

	/**
	 * Synchronized, like _RemoteObject_newInstance, so the base lookup and the assignment to
	 * mObject run as one step with respect to this client's other synchronized methods. The cast
	 * throws ClassCastException if the base hands back an object of another type.
	 */
	public synchronized void _RemoteObject_getInstance() throws Exception {
		super._RemoteObject_getInstance();
		mObject = (_rprxRemoteCONTRACTPDB)_RemoteObject_getObject();
	}
	/**
	 * Differs from _RemoteObject_getInstance only in which base method runs first. Both then read
	 * the handle from _RemoteObject_getObject and replace mObject.
	 */
	public synchronized void _RemoteObject_newInstance() throws Exception {
		super._RemoteObject_newInstance();
		mObject = (_rprxRemoteCONTRACTPDB)_RemoteObject_getObject();
	}

	public int _RemoteObject_version() {
		return 12;
	}

	/**
	 * Shared by all instances of this client and filled on the first call to _getDelegateClass.
	 */
	static java.lang.Class cachedDelegateClass;
	public java.lang.Class _getDelegateClass() {
		// Lazy lookup: the assignment inside the conditional both stores and returns the loaded
		// class, so later calls skip Class.forName. A missing class surfaces as
		// NoClassDefFoundError thrown from classForName.
		return cachedDelegateClass == null 
			 ? 
			cachedDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTPDBDelegate") 
			: cachedDelegateClass;
	}

	public  void _RemoteConstructor() throws Exception,java.rmi.RemoteException{
	}

	/**
	 * Runs the remote constructor through the current handle, so mObject must already be set by
	 * one of the instance methods. Unlike the forwarding methods, it has no enter/exit bracket and
	 * lets every exception propagate, as its throws clause allows.
	 */
	public  void newRemoteObject() throws Exception{
		mObject._RemoteConstructor();
	}

	public String getName() {
		// Pattern shared by every forwarding method below. If _RemoteObject_enter itself throws an
		// IOException, _Status_ is still null when the catch and finally run, so
		// _RemoteObject_exit receives null.
		Object _Status_ = null;
		String _result_ = null;
		try {
			_Status_ = _RemoteObject_enter("getName");
			_result_ = (String)mObject.getName();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("getName",_Status_);
		}
		return _result_;
	}
	public com.ralnoro.collection.hlist.HListInterface getParent() {
		Object _Status_ = null;
		com.ralnoro.collection.hlist.HListInterface _result_ = null;
		try {
			_Status_ = _RemoteObject_enter("getParent");
			_result_ = (com.ralnoro.collection.hlist.HListInterface)mObject.getParent();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("getParent",_Status_);
		}
		return _result_;
	}
	public com.ralnoro.collection.hlist.HListInterface load(double id) {
		Object _Status_ = null;
		com.ralnoro.collection.hlist.HListInterface _result_ = null;
		try {
			_Status_ = _RemoteObject_enter("load");
			_result_ = (com.ralnoro.collection.hlist.HListInterface)mObject.load(id);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("load",_Status_);
		}
		return _result_;
	}
	/**
	 * Void forwarders use the same bracket without a result. If the call fails with an IOException
	 * and _RemoteObject_broadcast returns normally, the caller sees an ordinary return.
	 */
	public void setName(String name) {
		Object _Status_ = null;
		try {
			_Status_ = _RemoteObject_enter("setName");
			mObject.setName(name);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("setName",_Status_);
		}
	}
	public com.ralnoro.collection.hlist.HListInterface list() {
		Object _Status_ = null;
		com.ralnoro.collection.hlist.HListInterface _result_ = null;
		try {
			_Status_ = _RemoteObject_enter("list");
			_result_ = (com.ralnoro.collection.hlist.HListInterface)mObject.list();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("list",_Status_);
		}
		return _result_;
	}
	/**
	 * For double results the value returned after a broadcast IOException is the initial 0. A
	 * remote result of 0 and a failed call therefore yield the same number, and only the broadcast
	 * tells them apart.
	 */
	public double save() {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("save");
			_result_ = (double)mObject.save();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("save",_Status_);
		}
		return _result_;
	}
	public double delete() {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("delete");
			_result_ = (double)mObject.delete();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("delete",_Status_);
		}
		return _result_;
	}
	public String getPath() {
		Object _Status_ = null;
		String _result_ = null;
		try {
			_Status_ = _RemoteObject_enter("getPath");
			_result_ = (String)mObject.getPath();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("getPath",_Status_);
		}
		return _result_;
	}
	public com.ralnoro.collection.hlist.HListInterface duplicate() {
		Object _Status_ = null;
		com.ralnoro.collection.hlist.HListInterface _result_ = null;
		try {
			_Status_ = _RemoteObject_enter("duplicate");
			_result_ = (com.ralnoro.collection.hlist.HListInterface)mObject.duplicate();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("duplicate",_Status_);
		}
		return _result_;
	}
	/**
	 * The url argument is typed as Object and passed on unchanged, so what the remote side accepts
	 * is decided there, not here.
	 */
	public double addURL(Object url) {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("addURL");
			_result_ = (double)mObject.addURL(url);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("addURL",_Status_);
		}
		return _result_;
	}
	public com.ralnoro.collection.hlist.HListInterface getURLs() {
		Object _Status_ = null;
		com.ralnoro.collection.hlist.HListInterface _result_ = null;
		try {
			_Status_ = _RemoteObject_enter("getURLs");
			_result_ = (com.ralnoro.collection.hlist.HListInterface)mObject.getURLs();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("getURLs",_Status_);
		}
		return _result_;
	}
	/**
	 * All three arguments, the password included, are passed through exactly as given, with no
	 * checks or changes in this proxy.
	 */
	public double validate(Object newParms,double newOriginNumber,String passWord) {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("validate");
			_result_ = (double)mObject.validate(newParms,newOriginNumber,passWord);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("validate",_Status_);
		}
		return _result_;
	}
	public double pdbExists() {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("pdbExists");
			_result_ = (double)mObject.pdbExists();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("pdbExists",_Status_);
		}
		return _result_;
	}
	/**
	 * iforce arrives as a double and is forwarded as is. This client neither interprets nor
	 * range-checks it.
	 */
	public double saveValues(double iforce) {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("saveValues");
			_result_ = (double)mObject.saveValues(iforce);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("saveValues",_Status_);
		}
		return _result_;
	}
	public void setPath(String newPath) {
		Object _Status_ = null;
		try {
			_Status_ = _RemoteObject_enter("setPath");
			mObject.setPath(newPath);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("setPath",_Status_);
		}
	}
	public double deactivate() {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("deactivate");
			_result_ = (double)mObject.deactivate();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("deactivate",_Status_);
		}
		return _result_;
	}
	public double setStartOfWeek(String startOfWeekStr) {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("setStartOfWeek");
			_result_ = (double)mObject.setStartOfWeek(startOfWeekStr);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("setStartOfWeek",_Status_);
		}
		return _result_;
	}
	/**
	 * Same bracket as the other numeric forwarders: the number and password go through unchanged,
	 * and a broadcast IOException leaves the result at 0.
	 */
	public double createPDB(double newOriginNumber,String password) {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("createPDB");
			_result_ = (double)mObject.createPDB(newOriginNumber,password);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("createPDB",_Status_);
		}
		return _result_;
	}
	public double activateForRead(double newOriginNumber,String password) {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("activateForRead");
			_result_ = (double)mObject.activateForRead(newOriginNumber,password);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("activateForRead",_Status_);
		}
		return _result_;
	}
	/**
	 * Shares its argument shape with activateForRead and createPDB. The three differ only in the
	 * remote method name used for enter, exit and the call.
	 */
	public double activateForWrite(double newOriginNumber,String password) {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("activateForWrite");
			_result_ = (double)mObject.activateForWrite(newOriginNumber,password);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("activateForWrite",_Status_);
		}
		return _result_;
	}
	public com.ralnoro.collection.hlist.HListInterface getTables() {
		Object _Status_ = null;
		com.ralnoro.collection.hlist.HListInterface _result_ = null;
		try {
			_Status_ = _RemoteObject_enter("getTables");
			_result_ = (com.ralnoro.collection.hlist.HListInterface)mObject.getTables();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("getTables",_Status_);
		}
		return _result_;
	}
	public String getNotes() {
		Object _Status_ = null;
		String _result_ = null;
		try {
			_Status_ = _RemoteObject_enter("getNotes");
			_result_ = (String)mObject.getNotes();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("getNotes",_Status_);
		}
		return _result_;
	}
	public void setNotes(String notes) {
		Object _Status_ = null;
		try {
			_Status_ = _RemoteObject_enter("setNotes");
			mObject.setNotes(notes);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("setNotes",_Status_);
		}
	}
	public void submitLogEntry(String logCategory,String entryText) {
		Object _Status_ = null;
		try {
			_Status_ = _RemoteObject_enter("submitLogEntry");
			mObject.submitLogEntry(logCategory,entryText);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("submitLogEntry",_Status_);
		}
	}
	public double removeURL(Object url) {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("removeURL");
			_result_ = (double)mObject.removeURL(url);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("removeURL",_Status_);
		}
		return _result_;
	}
	public double clearURLs() {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("clearURLs");
			_result_ = (double)mObject.clearURLs();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("clearURLs",_Status_);
		}
		return _result_;
	}
	/**
	 * Both numeric arguments travel as doubles without conversion. The result defaults to 0 when
	 * the call fails with an IOException that _RemoteObject_broadcast absorbs.
	 */
	public double loadKeepOpen(double id,double keepOpenIn) {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("loadKeepOpen");
			_result_ = (double)mObject.loadKeepOpen(id,keepOpenIn);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("loadKeepOpen",_Status_);
		}
		return _result_;
	}
	/**
	 * newParent is typed as Object and forwarded unchanged, as is oldParent in removeParent below.
	 */
	public void addParent(Object newParent) {
		Object _Status_ = null;
		try {
			_Status_ = _RemoteObject_enter("addParent");
			mObject.addParent(newParent);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("addParent",_Status_);
		}
	}
	public void removeParent(Object oldParent) {
		Object _Status_ = null;
		try {
			_Status_ = _RemoteObject_enter("removeParent");
			mObject.removeParent(oldParent);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("removeParent",_Status_);
		}
	}
	public double getID() {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("getID");
			_result_ = (double)mObject.getID();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("getID",_Status_);
		}
		return _result_;
	}
	public double refresh() {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("refresh");
			_result_ = (double)mObject.refresh();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("refresh",_Status_);
		}
		return _result_;
	}
	public double refreshParents() {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("refreshParents");
			_result_ = (double)mObject.refreshParents();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("refreshParents",_Status_);
		}
		return _result_;
	}
	public String getModuser() {
		Object _Status_ = null;
		String _result_ = null;
		try {
			_Status_ = _RemoteObject_enter("getModuser");
			_result_ = (String)mObject.getModuser();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("getModuser",_Status_);
		}
		return _result_;
	}
	/**
	 * The flag is a double rather than a boolean and is forwarded unchanged. Any meaning given to
	 * particular values is decided by the remote side.
	 */
	public double saveWithAuditLogFlag(double writeAuditLogEntry) {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("saveWithAuditLogFlag");
			_result_ = (double)mObject.saveWithAuditLogFlag(writeAuditLogEntry);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag",_Status_);
		}
		return _result_;
	}
	public double forceSave() {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("forceSave");
			_result_ = (double)mObject.forceSave();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("forceSave",_Status_);
		}
		return _result_;
	}
	public String getDeleteFlag() {
		Object _Status_ = null;
		String _result_ = null;
		try {
			_Status_ = _RemoteObject_enter("getDeleteFlag");
			_result_ = (String)mObject.getDeleteFlag();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("getDeleteFlag",_Status_);
		}
		return _result_;
	}
	public String getCreated() {
		Object _Status_ = null;
		String _result_ = null;
		try {
			_Status_ = _RemoteObject_enter("getCreated");
			_result_ = (String)mObject.getCreated();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("getCreated",_Status_);
		}
		return _result_;
	}
	public String getModified() {
		Object _Status_ = null;
		String _result_ = null;
		try {
			_Status_ = _RemoteObject_enter("getModified");
			_result_ = (String)mObject.getModified();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("getModified",_Status_);
		}
		return _result_;
	}
	public String getDeleted() {
		Object _Status_ = null;
		String _result_ = null;
		try {
			_Status_ = _RemoteObject_enter("getDeleted");
			_result_ = (String)mObject.getDeleted();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("getDeleted",_Status_);
		}
		return _result_;
	}
	public String getSasSupplied() {
		Object _Status_ = null;
		String _result_ = null;
		try {
			_Status_ = _RemoteObject_enter("getSasSupplied");
			_result_ = (String)mObject.getSasSupplied();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("getSasSupplied",_Status_);
		}
		return _result_;
	}
	/**
	 * Another void forwarder: after a broadcast IOException the caller cannot see from the return
	 * that the value was not set.
	 */
	public void setSasSupplied(String supplied) {
		Object _Status_ = null;
		try {
			_Status_ = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(supplied);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("setSasSupplied",_Status_);
		}
	}
	public double getUpdateCount() {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("getUpdateCount");
			_result_ = (double)mObject.getUpdateCount();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("getUpdateCount",_Status_);
		}
		return _result_;
	}
	public double getMasterId() {
		Object _Status_ = null;
		double _result_ = 0;
		try {
			_Status_ = _RemoteObject_enter("getMasterId");
			_result_ = (double)mObject.getMasterId();
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("getMasterId",_Status_);
		}
		return _result_;
	}
	/**
	 * The id is forwarded as a double exactly as given. The matching getter returns 0 if its own
	 * call fails with an absorbed IOException.
	 */
	public void setMasterId(double masterId) {
		Object _Status_ = null;
		try {
			_Status_ = _RemoteObject_enter("setMasterId");
			mObject.setMasterId(masterId);
		} catch (java.io.IOException _Exception_) {
			_RemoteObject_broadcast(_Exception_);
		} finally {
			_RemoteObject_exit("setMasterId",_Status_);
		}
	}
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
	 * _getDelegateClass can load lazily without declaring a checked exception. Only the original
	 * message is kept; the exception itself is not attached as the cause.
	 */
	static java.lang.Class classForName(String name) {
		try {
			return java.lang.Class.forName(name);
		} catch (ClassNotFoundException ex) {
			  throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
