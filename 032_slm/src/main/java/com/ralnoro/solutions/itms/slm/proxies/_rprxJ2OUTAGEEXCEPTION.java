/*
 * Forwards calls on an OUTAGEEXCEPTION object to an out-of-process implementation through a
 * request handle supplied by the J2BaseClient base class. _RemoteObject_getInstance or
 * _RemoteObject_newInstance stores that handle in remoteObject and picks the parameter mode pmode,
 * and one of them must have run before any proxy method is used. Each proxy method opens with
 * _RemoteObject_enter, clears the shared argument list, pushes its arguments in a fixed order,
 * invokes the remote method by name, reads any result back and closes with _RemoteObject_exit.
 * Server-busy timeouts and remote errors are broadcast through the base class instead of being
 * thrown, and the caller gets null, 0.0 or a plain return. After stop the handle is null until one
 * of the two instance methods runs again.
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
 * A class which provides a front-end for the out-of-process implementation of the OUTAGEEXCEPTION object.
 **/
public class _rprxJ2OUTAGEEXCEPTION extends J2BaseClient implements OUTAGEEXCEPTIONInterface, DelegationModelInterface{


	/**
	 * A variable used to store the RemoteHandle.
	 **/
	protected AfRequestInterface remoteObject;
	
	/**
	 * A variable used to store the name of the object class.
	 */
	protected String name;

	/**
	 * A variable used to store a method name.
	 */
	protected String methodName;


	/**
	 * Clears this proxy's own fields before handing off to the base class's stop. Afterwards
	 * remoteObject is null, so no proxy method may be called until _RemoteObject_getInstance or
	 * _RemoteObject_newInstance has run again.
	 */
	public void stop(){
	  remoteObject = null;
	  name = null;
	  methodName = null;
	  // pmode goes back to 0, which is outside the 10 and 11 that the instance methods assign.
	  pmode = 0;
	  super.stop();
	}
	//The remote handle passed in is ignored
	public void _setRemoteHandle(Object remoteHandle){
	}
	/**
	 * The constructor for this class.
	 **/
	public _rprxJ2OUTAGEEXCEPTION() {
		super();
		// The catalog path, object name and local class name are registered with the base class at
		// construction, before any remote instance is fetched or created. Reuse of a single
		// delegate is switched off.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.OUTAGEEXCEPTION.CLASS");
  	   	_RemoteObject_setName("OUTAGEEXCEPTION");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.OUTAGEEXCEPTION");
		
	}


	/**
	 * This method is use by the super class (J2BaseClient). This method will retrieve
	 * the remote object and set the parameter mode (11 when parameters are updated, else 10).
	 */
	public void _RemoteObject_getInstance() throws Exception  {
		// The base call runs first, then pmode is picked from _RemoteObject_updateParms (true
		// gives 11, false gives 10). The base utility is then cast to AfRequestInterface, and that
		// cast throws ClassCastException out of this method if the utility does not implement the
		// interface.
		super._RemoteObject_getInstance();
		pmode = (_RemoteObject_updateParms()) ? 11 : 10;
		remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
  	 }


	/**
	 * This method is use by the super class (J2BaseClient). This method will create a
	 * new remote object remotely. 
	 */
	public void _RemoteObject_newInstance() throws Exception  {
		// Takes the same two steps as _RemoteObject_getInstance, but after the base class creates
		// a new remote object rather than retrieving one. Both pmode and remoteObject are
		// overwritten either way.
		super._RemoteObject_newInstance();
		pmode = (_RemoteObject_updateParms()) ? 11 : 10;
		remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
  	 }


  	 /**
  	  * A method which returns the version of this proxy.
  	  * @return int A numeric representation of the version information.
  	  **/
  	 public int _RemoteObject_version(){
   	    return 12;
   	 }


	/**
	 * A method used by the delegation model to actually get the delegate class.
	 * @return Class The delegate class.
	 */
	static Class delegateClass;
	/**
	 * Loads the delegate class by name on the first call and caches it in the static field, so all
	 * instances of this proxy share one lookup. If the class is missing, class$ surfaces that as
	 * NoClassDefFoundError.
	 */
	public Class _getDelegateClass() {
		 if(delegateClass == null){
		           delegateClass = class$("com.ralnoro.solutions.itms.slm.proxies.OUTAGEEXCEPTIONDelegate");
    	 }
    	 return delegateClass;
 	     
    }


	/**
	 * This mode is sent with every input argument. It is 0 until an instance method sets it to 10
	 * or 11, and stop resets it to 0.
	 */
	protected int pmode;

	/**
	 * 
	 * This method will get the parent of the OUTAGEEXCEPTIONInterface.
	 * 
	 * @return HListInterface This method will return null on failure.
	 * 
	 */
	public HListInterface getParent(){
		// Every proxy method follows this pattern. retval starts at the value returned on failure,
		// null here. tmethodName starts null so the finally block can still call
		// _RemoteObject_exit if an exception comes before the token from _RemoteObject_enter is
		// assigned.
		HListInterface retval = null;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("getParent");
			// The argument list on remoteObject is shared state that every call reuses, so each
			// call clears it before adding its own arguments.
			remoteObject.clearArguments();
			// The result placeholder goes in first, with the fixed mode 12 rather than pmode.
			// After invokeRemoteMethod returns, getListArgument supplies the result.
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getParent");
			retval = remoteObject.getListArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 // A server-busy timeout is broadcast unchanged and null is returned. The finally
			 // block still calls _RemoteObject_exit before that return completes.
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 // Other remote errors are rewrapped as an IOException that carries only the
			 // original's toString text. The original exception is not attached as the cause, so
			 // its stack trace is not passed on.
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 // This runs on success, on either caught exception and on any uncaught runtime
			 // exception, so every enter is matched by an exit.
			 _RemoteObject_exit("getParent", tmethodName);
		}
	 return retval;
	}
	/**
	 * Sends the list placeholder first, then value with pmode. Arguments are positional, so this
	 * order must be kept. Returns null on a caught failure.
	 */
	public HListInterface load(double value){
		HListInterface retval = null;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("load");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.addDoubleArgument(value,pmode);
			remoteObject.invokeRemoteMethod("load");
			retval = remoteObject.getListArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("load", tmethodName);
		}
	 return retval;
	}
	/**
	 * Double-valued calls use 0.0 both as the placeholder sent with mode 12 and as the failure
	 * result. A caller therefore cannot tell a remote 0.0 from a broadcast error by the return
	 * value alone.
	 */
	public double save(){
		double retval = 0.0;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("save");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.invokeRemoteMethod("save");
			retval = remoteObject.getDoubleArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("save", tmethodName);
		}
	 return retval;
	}
	/**
	 * Same shape as save: no inputs, one double result read back with getDoubleArgument, and 0.0
	 * on a caught failure.
	 */
	public double delete(){
		double retval = 0.0;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("delete");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.invokeRemoteMethod("delete");
			retval = remoteObject.getDoubleArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("delete", tmethodName);
		}
	 return retval;
	}
	/**
	 * List-valued like getParent: a null placeholder with mode 12, the result from
	 * getListArgument, and null if the call fails.
	 */
	public HListInterface duplicate(){
		HListInterface retval = null;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("duplicate");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("duplicate");
			retval = remoteObject.getListArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("duplicate", tmethodName);
		}
	 return retval;
	}
	/**
	 * solutionObjectId goes after the result placeholder. For example, with pmode 11 the remote
	 * call receives 0.0 with mode 12, then solutionObjectId with mode 11.
	 */
	public double saveValues(double solutionObjectId){
		double retval = 0.0;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("saveValues");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.addDoubleArgument(solutionObjectId,pmode);
			remoteObject.invokeRemoteMethod("saveValues");
			retval = remoteObject.getDoubleArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("saveValues", tmethodName);
		}
	 return retval;
	}
	
	/**
	 * Gets the EXCEPTION_DATE
	 * @return String
	 **/
	public String getExceptionDate(){
		// String getters send a null string placeholder with mode 12 and read the reply with
		// getStringArgument. They return null on a caught failure.
		String retval = null;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("getExceptionDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getExceptionDate");
		        retval = remoteObject.getStringArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("getExceptionDate", tmethodName);
		}
	 return retval;
	}
	

	/**
	 * Sets the EXCEPTION_DATE
	 * @param value
	 **/
	public void setExceptionDate(String value){
		// Setters send only the new value, with pmode and no result placeholder, and read nothing
		// back. A failure is broadcast and the method returns normally, so the call itself gives
		// the caller no sign of failure.
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("setExceptionDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(value, pmode);
			remoteObject.invokeRemoteMethod("setExceptionDate");
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return;
		} finally{
			 _RemoteObject_exit("setExceptionDate", tmethodName);
		}
	}
	

	/**
	 * Gets the REASON
	 * @return String
	 **/
	public String getReason(){
		// Same string-getter shape as getExceptionDate, under the remote name getReason.
		String retval = null;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("getReason");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getReason");
		        retval = remoteObject.getStringArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("getReason", tmethodName);
		}
	 return retval;
	}
	

	/**
	 * Sets the REASON
	 * @param value
	 **/
	public void setReason(String value){
		// Same setter shape as setExceptionDate. The value is passed to addStringArgument as
		// given.
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("setReason");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(value, pmode);
			remoteObject.invokeRemoteMethod("setReason");
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return;
		} finally{
			 _RemoteObject_exit("setReason", tmethodName);
		}
	}
	/**
	 * Sends three arguments in order: the 0.0 result placeholder with mode 12, then value and
	 * value1 with pmode. Swapping value and value1 changes which one the remote method receives
	 * first.
	 */
	public double loadKeepOpen(double value,double value1){
		double retval = 0.0;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("loadKeepOpen");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.addDoubleArgument(value,pmode);
			remoteObject.addDoubleArgument(value1,pmode);
			remoteObject.invokeRemoteMethod("loadKeepOpen");
			retval = remoteObject.getDoubleArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("loadKeepOpen", tmethodName);
		}
	 return retval;
	}
	/**
	 * The parent goes through the base-class helper _j2bc_addObjectArgument rather than an add
	 * method on remoteObject, still with pmode. There is no result placeholder and nothing is read
	 * back.
	 */
	public void addParent(Object parent){
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("addParent");
			remoteObject.clearArguments();
			_j2bc_addObjectArgument(parent,pmode);
			remoteObject.invokeRemoteMethod("addParent");
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return;
		} finally{
			 _RemoteObject_exit("addParent", tmethodName);
		}
	}
	/**
	 * Mirrors addParent with the same single object argument. Failures are broadcast and the
	 * method returns normally.
	 */
	public void removeParent(Object parent){
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("removeParent");
			remoteObject.clearArguments();
			_j2bc_addObjectArgument(parent,pmode);
			remoteObject.invokeRemoteMethod("removeParent");
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return;
		} finally{
			 _RemoteObject_exit("removeParent", tmethodName);
		}
	}
	/**
	 * Reads the identifier as a double, with no inputs. Returns 0.0 on a caught failure, which
	 * cannot be told apart from a remote 0.0.
	 */
	public double getID(){
		double retval = 0.0;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("getID");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.invokeRemoteMethod("getID");
			retval = remoteObject.getDoubleArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("getID", tmethodName);
		}
	 return retval;
	}
	/**
	 * Double result with no inputs. Returns 0.0 when a busy timeout or remote error is broadcast.
	 */
	public double refresh(){
		double retval = 0.0;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("refresh");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.invokeRemoteMethod("refresh");
			retval = remoteObject.getDoubleArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("refresh", tmethodName);
		}
	 return retval;
	}
	/**
	 * Same shape as refresh, but the remote method is named refreshParents.
	 */
	public double refreshParents(){
		double retval = 0.0;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("refreshParents");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.invokeRemoteMethod("refreshParents");
			retval = remoteObject.getDoubleArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("refreshParents", tmethodName);
		}
	 return retval;
	}
	
	/**
	 * Gets the MODUSER
	 * @return String
	 **/
	public String getModuser(){
		// String getter. Returns null on a caught failure.
		String retval = null;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("getModuser");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getModuser");
		        retval = remoteObject.getStringArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("getModuser", tmethodName);
		}
	 return retval;
	}
	/**
	 * Two string inputs, both with pmode and in this order. There is no result placeholder because
	 * nothing is returned.
	 */
	public void submitLogEntry(String value,String value1){
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("submitLogEntry");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(value, pmode);
			remoteObject.addStringArgument(value1, pmode);
			remoteObject.invokeRemoteMethod("submitLogEntry");
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return;
		} finally{
			 _RemoteObject_exit("submitLogEntry", tmethodName);
		}
	}
	/**
	 * The flag travels as a double after the placeholder. The return is whatever double the remote
	 * call puts back, or 0.0 on a caught failure.
	 */
	public double saveWithAuditLogFlag(double value){
		double retval = 0.0;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("saveWithAuditLogFlag");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.addDoubleArgument(value,pmode);
			remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
			retval = remoteObject.getDoubleArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("saveWithAuditLogFlag", tmethodName);
		}
	 return retval;
	}
	/**
	 * Same shape as save, under the remote name forceSave: no inputs, and a double result or 0.0.
	 */
	public double forceSave(){
		double retval = 0.0;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("forceSave");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.invokeRemoteMethod("forceSave");
			retval = remoteObject.getDoubleArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("forceSave", tmethodName);
		}
	 return retval;
	}
	
	/**
	 * Gets the DELETE_FLAG
	 * @return String
	 **/
	public String getDeleteFlag(){
		// The flag comes back as a String, not a boolean. It is null on a caught failure.
		String retval = null;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("getDeleteFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getDeleteFlag");
		        retval = remoteObject.getStringArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("getDeleteFlag", tmethodName);
		}
	 return retval;
	}
	
	/**
	 * Gets the CREATED
	 * @return String
	 **/
	public String getCreated(){
		// String getter with the usual null placeholder and null on failure.
		String retval = null;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("getCreated");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getCreated");
		        retval = remoteObject.getStringArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("getCreated", tmethodName);
		}
	 return retval;
	}
	
	/**
	 * Gets the MODIFIED
	 * @return String
	 **/
	public String getModified(){
		// String getter with the usual null placeholder and null on failure.
		String retval = null;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("getModified");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getModified");
		        retval = remoteObject.getStringArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("getModified", tmethodName);
		}
	 return retval;
	}
	
	/**
	 * Gets the DELETED
	 * @return String
	 **/
	public String getDeleted(){
		// String getter with the usual null placeholder and null on failure.
		String retval = null;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("getDeleted");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getDeleted");
		        retval = remoteObject.getStringArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("getDeleted", tmethodName);
		}
	 return retval;
	}
	
	/**
	 * Gets the SASSUPPLIED
	 * @return String
	 **/
	public String getSasSupplied(){
		// String getter with the usual null placeholder and null on failure.
		String retval = null;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("getSasSupplied");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getSasSupplied");
		        retval = remoteObject.getStringArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("getSasSupplied", tmethodName);
		}
	 return retval;
	}
	

	/**
	 * Sets the SASSUPPLIED
	 * @param value
	 **/
	public void setSasSupplied(String value){
		// Setter that sends one string with pmode and reads nothing back.
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("setSasSupplied");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(value, pmode);
			remoteObject.invokeRemoteMethod("setSasSupplied");
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return;
		} finally{
			 _RemoteObject_exit("setSasSupplied", tmethodName);
		}
	}
	/**
	 * The count also crosses as a double and is returned without rounding. It is 0.0 on a caught
	 * failure.
	 */
	public double getUpdateCount(){
		double retval = 0.0;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("getUpdateCount");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.invokeRemoteMethod("getUpdateCount");
			retval = remoteObject.getDoubleArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("getUpdateCount", tmethodName);
		}
	 return retval;
	}
	/**
	 * Double getter with no inputs. Returns 0.0 on a caught failure.
	 */
	public double getMasterId(){
		double retval = 0.0;
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("getMasterId");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.invokeRemoteMethod("getMasterId");
			retval = remoteObject.getDoubleArgument();
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return retval;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return retval;
		} finally{
			 _RemoteObject_exit("getMasterId", tmethodName);
		}
	 return retval;
	}
	/**
	 * Numeric setter: one double with pmode, no placeholder and no result.
	 */
	public void setMasterId(double value){
		Object tmethodName = null;
		try {
			tmethodName = _RemoteObject_enter("setMasterId");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(value,pmode);
			remoteObject.invokeRemoteMethod("setMasterId");
		} catch (ServerBusyTimeoutException tServerBusyException ){
			 _RemoteObject_broadcast(tServerBusyException);
			 return;
		} catch (RemoteSasException tRemoteException){
			 _RemoteObject_broadcast(new IOException(tRemoteException.toString()));
			 return;
		} finally{
			 _RemoteObject_exit("setMasterId", tmethodName);
		}
	}
	/**
	 * Resolves a class by name with Class.forName. It rethrows ClassNotFoundException as the
	 * unchecked NoClassDefFoundError with the same message, so _getDelegateClass does not have to
	 * declare a checked exception.
	 */
	static Class class$(String tClassName){
	    try{
           return Class.forName(tClassName);
        }catch(ClassNotFoundException cE){
           throw new NoClassDefFoundError(cE.getMessage());
        }
   }
}
