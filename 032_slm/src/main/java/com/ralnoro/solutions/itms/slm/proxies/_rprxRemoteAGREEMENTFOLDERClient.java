/*
 * Client-side proxy for a folder object: each interface method forwards to a remote counterpart
 * held in mObject, inside bracketing calls inherited from RMIBaseClient. mObject is filled only by
 * _RemoteObject_getInstance or _RemoteObject_newInstance, which let the base class produce the
 * object and then read it back with _RemoteObject_getObject. stop clears it again, so forwarding
 * works only between one of those calls and stop. Every forwarding method passes its own name to
 * _RemoteObject_enter, hands any IOException to _RemoteObject_broadcast, and calls
 * _RemoteObject_exit in a finally block. If broadcast returns normally, the caller gets null or
 * 0.0. The delegate class is resolved by name on first request and cached in a static field shared
 * by all instances.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

public class _rprxRemoteAGREEMENTFOLDERClient extends RMIBaseClient
	implements AGREEMENTFOLDERInterface, ComponentInterface, DelegationModelInterface{

	/**
	 * Remote target of every forwarding method. It is null until an instance is fetched and again
	 * after stop. No method checks it for null, so a call in that window throws
	 * NullPointerException, which the IOException handlers do not catch.
	 */
	private _rprxRemoteAGREEMENTFOLDER mObject;
	/**
	 * Package-private static cache filled lazily by _getDelegateClass. It is not synchronized, so
	 * two threads may both resolve the name; Class.forName yields the same Class for the same
	 * loader, so either write leaves the same value.
	 */
	static Class agreementFolderDelegateClass;

	/**
	 * The reference is dropped before super.stop runs, so later forwarding calls fail fast instead
	 * of reaching the old remote object.
	 */
	public void stop(){
		mObject = null;
		super.stop();
	}

	/**
	 * The handle passed in is ignored; mObject is set only through the two instance-fetching
	 * methods.
	 */
	public void _setRemoteHandle(Object obj){
	}

	/**
	 * These settings configure the base class before any instance is fetched. They must run first,
	 * because _RemoteObject_getInstance and _RemoteObject_newInstance read them through super.
	 */
	public _rprxRemoteAGREEMENTFOLDERClient(){
		_RemoteObject_setName("AGREEMENTFOLDER");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.AGREEMENTFOLDER");
	}

	/**
	 * Synchronized so the base fetch and the assignment to mObject happen as one step per client.
	 * super must run first because _RemoteObject_getObject returns what it produced. The cast
	 * throws ClassCastException if that object is of another type.
	 */
	public synchronized void _RemoteObject_getInstance() throws Exception{
		super._RemoteObject_getInstance();
		mObject = (_rprxRemoteAGREEMENTFOLDER)_RemoteObject_getObject();
	}

	/**
	 * Same sequence as _RemoteObject_getInstance, but it goes through the base class's
	 * new-instance path before reading the object back.
	 */
	public synchronized void _RemoteObject_newInstance() throws Exception{
		super._RemoteObject_newInstance();
		mObject = (_rprxRemoteAGREEMENTFOLDER)_RemoteObject_getObject();
	}

	public int _RemoteObject_version(){
		return 12;
	}

	/**
	 * On the first call the static field is null, so classForName loads the delegate by its fully
	 * qualified name and stores it. Later calls return the cached Class. If loading fails,
	 * NoClassDefFoundError propagates, the field stays null, and the next call tries again.
	 */
	public Class _getDelegateClass(){
		return agreementFolderDelegateClass != null ? agreementFolderDelegateClass : (agreementFolderDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.AGREEMENTFOLDERDelegate"));
	}

	/**
	 * Empty on the client side; newRemoteObject is what reaches the remote object's
	 * _RemoteConstructor.
	 */
	public void _RemoteConstructor() throws Exception, RemoteException{
	}

	/**
	 * Requires mObject to be set first. Unlike the interface methods, it has no enter/exit bracket
	 * and no IOException handler, so any failure, including RemoteException, propagates to the
	 * caller.
	 */
	public void newRemoteObject() throws Exception{
		mObject._RemoteConstructor();
	}

	/**
	 * Template for every forwarding method below. The return variable starts at its default, so an
	 * IOException (RemoteException is one) yields null here once broadcast returns. The helper
	 * starts null, so if _RemoteObject_enter throws, the finally block still calls
	 * _RemoteObject_exit with null.
	 */
	public String getName(){
		String __return__ = null;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("getName");
			__return__ = mObject.getName();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("getName", _RemoteObject_helper);
		}
		return __return__;
	}

	public HListInterface getParent(){
		HListInterface __return__ = null;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("getParent");
			__return__ = mObject.getParent();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("getParent", _RemoteObject_helper);
		}
		return __return__;
	}

	/**
	 * d is passed through unchanged. On an IOException the caller gets null, the same as a remote
	 * load that returned null.
	 */
	public HListInterface load(double d){
		HListInterface __return__ = null;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("load");
			__return__ = mObject.load(d);
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("load", _RemoteObject_helper);
		}
		return __return__;
	}

	/**
	 * Void forward: a failed call leaves no return value to check, only whatever
	 * _RemoteObject_broadcast does with the exception.
	 */
	public void setName(String s){
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("setName");
			mObject.setName(s);
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("setName", _RemoteObject_helper);
		}
	}

	public HListInterface list(){
		HListInterface __return__ = null;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("list");
			__return__ = mObject.list();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("list", _RemoteObject_helper);
		}
		return __return__;
	}

	/**
	 * Returns 0.0 when the call fails, so a caller cannot tell a failure from a remote result of
	 * 0.0 by the value alone.
	 */
	public double save(){
		double __return__ = 0.0D;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("save");
			__return__ = mObject.save();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("save", _RemoteObject_helper);
		}
		return __return__;
	}

	/**
	 * Same 0.0-on-failure rule as save. The remote return value is passed back unchanged.
	 */
	public double delete(){
		double __return__ = 0.0D;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("delete");
			__return__ = mObject.delete();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("delete", _RemoteObject_helper);
		}
		return __return__;
	}

	/**
	 * Returns whatever list the remote side builds, or null after an IOException.
	 */
	public HListInterface duplicate(){
		HListInterface __return__ = null;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("duplicate");
			__return__ = mObject.duplicate();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("duplicate", _RemoteObject_helper);
		}
		return __return__;
	}

	/**
	 * The argument is typed Object and sent as is; any constraint on its type is left to the
	 * remote implementation.
	 */
	public double addURL(Object url){
		double __return__ = 0.0D;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("addURL");
			__return__ = mObject.addURL(url);
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("addURL", _RemoteObject_helper);
		}
		return __return__;
	}

	public HListInterface getURLs(){
		HListInterface __return__ = null;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("getURLs");
			__return__ = mObject.getURLs();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("getURLs", _RemoteObject_helper);
		}
		return __return__;
	}

	public HListInterface getItems(){
		HListInterface __return__ = null;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("getItems");
			__return__ = mObject.getItems();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("getItems", _RemoteObject_helper);
		}
		return __return__;
	}

	public HListInterface getSubfolders(){
		HListInterface __return__ = null;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("getSubfolders");
			__return__ = mObject.getSubfolders();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("getSubfolders", _RemoteObject_helper);
		}
		return __return__;
	}

	public double addItem(Object item){
		double __return__ = 0.0D;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("addItem");
			__return__ = mObject.addItem(item);
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("addItem", _RemoteObject_helper);
		}
		return __return__;
	}

	/**
	 * The parameter is forwarded under its spelling as declared; renaming it affects nothing
	 * outside this method.
	 */
	public double addSubfolder(Object subfolfer){
		double __return__ = 0.0D;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("addSubfolder");
			__return__ = mObject.addSubfolder(subfolfer);
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("addSubfolder", _RemoteObject_helper);
		}
		return __return__;
	}

	public double removeItem(Object item){
		double __return__ = 0.0D;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("removeItem");
			__return__ = mObject.removeItem(item);
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("removeItem", _RemoteObject_helper);
		}
		return __return__;
	}

	public double removeSubfolder(Object subfolder){
		double __return__ = 0.0D;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("removeSubfolder");
			__return__ = mObject.removeSubfolder(subfolder);
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("removeSubfolder", _RemoteObject_helper);
		}
		return __return__;
	}

	/**
	 * flag is a double and is passed through without conversion or range checking.
	 */
	public double saveValues(double flag){
		double __return__ = 0.0D;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("saveValues");
			__return__ = mObject.saveValues(flag);
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("saveValues", _RemoteObject_helper);
		}
		return __return__;
	}

	public String getNotes(){
		String __return__ = null;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("getNotes");
			__return__ = mObject.getNotes();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("getNotes", _RemoteObject_helper);
		}
		return __return__;
	}

	public void setNotes(String n){
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("setNotes");
			mObject.setNotes(n);
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("setNotes", _RemoteObject_helper);
		}
	}

	/**
	 * Arguments go to the remote method in the same order, msg then user. Swapping them here would
	 * compile silently, since both are String.
	 */
	public void submitLogEntry(String msg, String user){
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("submitLogEntry");
			mObject.submitLogEntry(msg, user);
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("submitLogEntry", _RemoteObject_helper);
		}
	}

	public double removeURL(Object url){
		double __return__ = 0.0D;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("removeURL");
			__return__ = mObject.removeURL(url);
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("removeURL", _RemoteObject_helper);
		}
		return __return__;
	}

	public double clearURLs(){
		double __return__ = 0.0D;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("clearURLs");
			__return__ = mObject.clearURLs();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("clearURLs", _RemoteObject_helper);
		}
		return __return__;
	}

	/**
	 * Both doubles are forwarded in declaration order, id then keepOpen. The 0.0 default applies
	 * on failure.
	 */
	public double loadKeepOpen(double id, double keepOpen){
		double __return__ = 0.0D;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("loadKeepOpen");
			__return__ = mObject.loadKeepOpen(id, keepOpen);
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("loadKeepOpen", _RemoteObject_helper);
		}
		return __return__;
	}

	/**
	 * Void forward of an Object argument. addParent and removeParent share the same pattern with
	 * no local bookkeeping of parents.
	 */
	public void addParent(Object obj){
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("addParent");
			mObject.addParent(obj);
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("addParent", _RemoteObject_helper);
		}
	}

	public void removeParent(Object obj){
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("removeParent");
			mObject.removeParent(obj);
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("removeParent", _RemoteObject_helper);
		}
	}

	/**
	 * A failed call reports 0.0 as the ID, so callers that treat 0.0 as a real ID cannot spot the
	 * failure.
	 */
	public double getID(){
		double __return__ = 0.0D;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("getID");
			__return__ = mObject.getID();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("getID", _RemoteObject_helper);
		}
		return __return__;
	}

	public double refresh(){
		double __return__ = 0.0D;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("refresh");
			__return__ = mObject.refresh();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("refresh", _RemoteObject_helper);
		}
		return __return__;
	}

	/**
	 * The remote result passes back unchanged; this client keeps no state that a refresh would
	 * update.
	 */
	public double refreshParents(){
		double __return__ = 0.0D;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("refreshParents");
			__return__ = mObject.refreshParents();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("refreshParents", _RemoteObject_helper);
		}
		return __return__;
	}

	public String getModuser(){
		String __return__ = null;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("getModuser");
			__return__ = mObject.getModuser();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("getModuser", _RemoteObject_helper);
		}
		return __return__;
	}

	/**
	 * flag is forwarded unchanged. The 0.0 default on failure matches save and forceSave.
	 */
	public double saveWithAuditLogFlag(double flag){
		double __return__ = 0.0D;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("saveWithAuditLogFlag");
			__return__ = mObject.saveWithAuditLogFlag(flag);
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("saveWithAuditLogFlag", _RemoteObject_helper);
		}
		return __return__;
	}

	public double forceSave(){
		double __return__ = 0.0D;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("forceSave");
			__return__ = mObject.forceSave();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("forceSave", _RemoteObject_helper);
		}
		return __return__;
	}

	/**
	 * String getters such as this one and those after it return null after an IOException. That is
	 * the same value a remote null would give.
	 */
	public String getDeleteFlag(){
		String __return__ = null;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("getDeleteFlag");
			__return__ = mObject.getDeleteFlag();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("getDeleteFlag", _RemoteObject_helper);
		}
		return __return__;
	}

	public String getCreated(){
		String __return__ = null;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("getCreated");
			__return__ = mObject.getCreated();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("getCreated", _RemoteObject_helper);
		}
		return __return__;
	}

	public String getModified(){
		String __return__ = null;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("getModified");
			__return__ = mObject.getModified();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("getModified", _RemoteObject_helper);
		}
		return __return__;
	}

	public String getDeleted(){
		String __return__ = null;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("getDeleted");
			__return__ = mObject.getDeleted();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("getDeleted", _RemoteObject_helper);
		}
		return __return__;
	}

	public String getSasSupplied(){
		String __return__ = null;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("getSasSupplied");
			__return__ = mObject.getSasSupplied();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("getSasSupplied", _RemoteObject_helper);
		}
		return __return__;
	}

	/**
	 * Void setter: a failed call is reported only through _RemoteObject_broadcast.
	 */
	public void setSasSupplied(String s){
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(s);
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("setSasSupplied", _RemoteObject_helper);
		}
	}

	/**
	 * The count is read from the remote side on every call; nothing is cached here.
	 */
	public double getUpdateCount(){
		double __return__ = 0.0D;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("getUpdateCount");
			__return__ = mObject.getUpdateCount();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("getUpdateCount", _RemoteObject_helper);
		}
		return __return__;
	}

	public double getMasterId(){
		double __return__ = 0.0D;
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("getMasterId");
			__return__ = mObject.getMasterId();
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("getMasterId", _RemoteObject_helper);
		}
		return __return__;
	}

	/**
	 * The parameter is a double even though getMasterId also returns a double; the value travels
	 * unchanged both ways.
	 */
	public void setMasterId(double l){
		Object _RemoteObject_helper = null;
		try{
			_RemoteObject_helper = _RemoteObject_enter("setMasterId");
			mObject.setMasterId(l);
		}catch(IOException _$e){
			_RemoteObject_broadcast(_$e);
		}finally{
			_RemoteObject_exit("setMasterId", _RemoteObject_helper);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so
	 * _getDelegateClass needs no throws clause. Only the message is copied; the original exception
	 * is not attached as the cause.
	 */
	static Class classForName(String theName){
		try{
			return Class.forName(theName);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
