/*
 * Client-side proxy that carries out each SERVICE operation on a remote object and returns what
 * comes back. _RemoteObject_getInstance or _RemoteObject_newInstance must run first: they store
 * the request handle in remoteObject and choose pmode. After that, each operation method runs the
 * same sequence. It enters with its own name, clears the argument list, adds a result placeholder
 * when it has a result, then adds its inputs, invokes the remote method by that name, reads the
 * result and exits with the token in a finally block. The ROLLUP_THIS_NODE and CHANGED_ accessors
 * instead read and write named character attributes through the handle from
 * _RemoteObject_getSCLHandle. Server-busy timeouts are passed to _RemoteObject_broadcast
 * unchanged, a RemoteSasException is first wrapped in an IOException, and stop clears the
 * per-instance state.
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
 * Implements SERVICEInterface on top of the J2BaseClient call machinery, and supplies the delegate
 * class that DelegationModelInterface asks for through _getDelegateClass. Every argument-list
 * operation builds its arguments on the one remoteObject field, so all calls made through one
 * instance share that request handle and the pmode chosen when the instance was obtained.
 */
public class _rprxJ2SERVICE extends J2BaseClient implements SERVICEInterface , DelegationModelInterface{
/**
 * Request handle cast from _RemoteObject_getUtility when an instance is obtained or created. Each
 * argument-list method writes its arguments to it and reads its result from it. stop sets it back
 * to null, so one of the two instance methods must run again before those methods are used.
 */
protected AfRequestInterface remoteObject;
protected String name;
protected String methodName;
/**
 * Mode passed with every input argument: 11 when _RemoteObject_updateParms returned true at
 * instance setup, otherwise 10. Result placeholders use the fixed value 12 instead. It is 0 from
 * construction until an instance method runs, and stop resets it to 0, a value neither instance
 * method assigns.
 */
protected int pmode;
/**
 * Delegate class cache shared by all instances because it is static. _getDelegateClass fills it on
 * its first successful call and it is kept from then on. stop does not clear it, so stopping one
 * proxy does not force the next one to look the class up again.
 */
static Class serviceDelegateClass;

/**
 * Drops this proxy's connection state before handing off to J2BaseClient.stop. The request handle,
 * the two name fields and pmode are reset first, so this class keeps no reference to the handle
 * once the base class has stopped. After this, argument-list calls need _RemoteObject_getInstance
 * or _RemoteObject_newInstance again before they have a handle to write to.
 */
public void stop(){
  remoteObject =null;  
  name =null;  
  methodName =null;  
  pmode =0;  
  super.stop();
}

public void _setRemoteHandle(Object handle){
}

/**
 * Registers the catalog entry, the remote name SERVICE and the local interface name with the base
 * class before any instance exists. No handle is fetched here, so remoteObject is still null and
 * pmode is 0 until _RemoteObject_getInstance or _RemoteObject_newInstance is called.
 */
public _rprxJ2SERVICE() {
  super();
  _RemoteObject_setCatalog( "SLMLIB.SLMENV.SERVICE.CLASS"  );
  _RemoteObject_setName   ( "SERVICE"  );
  // The false value is passed through as given, and no other method in this class changes the
  // setting afterwards.
  _RemoteObject_setReuseSingleDelegate(false);
  _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SERVICE");
}

/**
 * Attaches to an existing remote instance through the base class, then prepares this proxy for
 * calls. The order matters: super._RemoteObject_getInstance must succeed before
 * _RemoteObject_updateParms and _RemoteObject_getUtility are asked for anything. If the super call
 * throws, pmode and remoteObject keep their previous values.
 */
public void _RemoteObject_getInstance() throws Exception {
  super._RemoteObject_getInstance();
  // Example: if _RemoteObject_updateParms returns true, pmode becomes 11, and a later setName with
  // the value x sends x with mode 11. If it returns false, the same call sends x with mode 10.
  pmode = _RemoteObject_updateParms() ? 11 : 10;
  // If the utility is not an AfRequestInterface, the cast throws ClassCastException. pmode has
  // already been updated at that point, but remoteObject keeps its old value.
  remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
}

/**
 * Same setup as _RemoteObject_getInstance, but it starts from super._RemoteObject_newInstance.
 * Both paths must leave pmode and remoteObject set the same way, because every operation method
 * relies on them whichever path created the instance.
 */
public void _RemoteObject_newInstance() throws Exception{
  super._RemoteObject_newInstance();
  pmode = _RemoteObject_updateParms() ? 11 : 10;
  remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
}

/**
 * Reports the fixed value 12 to the base class. This literal is not tied in code to the 12 used
 * for result placeholders, so changing one does not change the other.
 */
public int _RemoteObject_version(){
 return 12;
}

/**
 * Loads SERVICEDelegate by name on the first call and stores it in the static field, so later
 * calls on any instance return the cached Class without another lookup. If the class is missing,
 * loadClass throws NoClassDefFoundError and the field stays null, so the next call tries the
 * lookup again.
 */
public Class _getDelegateClass(){
  return serviceDelegateClass==null?serviceDelegateClass=loadClass("com.ralnoro.solutions.itms.slm.proxies.SERVICEDelegate"):serviceDelegateClass;
}

/**
 * Fetches the name from the remote side. A null string placeholder with mode 12 reserves the
 * result slot, and the value is read back after the invocation. If an exception is caught here and
 * _RemoteObject_broadcast returns normally, the method returns null.
 */
public String getName(){
  String retVal0=null;
  // token starts as null so the finally block can pass it to _RemoteObject_exit even when
  // _RemoteObject_enter itself throws.
  Object token=null;
  try{
    // _RemoteObject_enter gets the same string that is later passed to invokeRemoteMethod and
    // _RemoteObject_exit. Keeping all three identical in each method pairs the enter and exit for
    // that call.
    token=_RemoteObject_enter("getName");
    // Clearing first makes the placeholder added next the start of this call's argument list.
    // Without it, values added by the previous call on the same remoteObject could come before it.
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    // The string selects the remote method by name. Renaming it here without a matching method on
    // the remote side makes the invocation target a different name.
    remoteObject.invokeRemoteMethod("getName");
    // Reached only when invokeRemoteMethod returns normally. It reads back the string result for
    // the placeholder added above.
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    // A busy timeout is handed to _RemoteObject_broadcast as the same exception object, so
    // listeners see its original type.
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    // The RemoteSasException is not passed on itself. Only its toString text goes on, wrapped in a
    // new IOException, so listeners receive an IOException whose message is that text.
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    // Runs whether the body completes, a listed exception is caught, or some other exception
    // escapes, so every entered call is matched by an exit carrying the same method name.
    _RemoteObject_exit("getName",token);
  }
  // Still null if a catch branch ran, because retVal0 is only assigned after a successful
  // invocation.
  return retVal0;
}
/**
 * Same sequence as getName, but with a list result. addListArgument(null,12) reserves the slot,
 * and getListArgument supplies the HListInterface after the call, or the method returns null when
 * an exception was handled.
 */
public HListInterface getParent(){
  HListInterface retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getParent");
    remoteObject.clearArguments  ();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("getParent");
    retVal0  =remoteObject.getListArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getParent",token);
  }
  return retVal0;
}
/**
 * Sends two slots: first the list placeholder for the result, then p0 as a double with pmode.
 * Example: load(3.0) on an instance whose pmode is 10 sends a list placeholder with mode 12
 * followed by 3.0 with mode 10. It returns the list read back, or null after a handled failure.
 */
public HListInterface load(double p0){
  HListInterface retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("load");
    remoteObject.clearArguments  ();
    // Must stay ahead of the input. Every result-returning method here adds its placeholder before
    // its inputs, and moving it after p0 would shift the position of each value in the argument
    // list.
    remoteObject.addListArgument(null,12);
    remoteObject.addDoubleArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("load");
    retVal0  =remoteObject.getListArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("load",token);
  }
  return retVal0;
}
/**
 * A void setter sends only its input: no result placeholder is added and nothing is read after
 * invokeRemoteMethod. A null p0 is handed to addStringArgument as it is, with no check in this
 * proxy.
 */
public void setName(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setName");
    remoteObject.clearArguments  ();
    // pmode is read at call time, so the mode sent reflects the most recent instance setup. Before
    // any setup it is still 0.
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setName");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setName",token);
  }
}
/**
 * Takes no inputs. The result list comes back through the single placeholder slot, and null is
 * returned when the call fails and the broadcast returns.
 */
public HListInterface list(){
  HListInterface retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("list");
    remoteObject.clearArguments  ();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("list");
    retVal0  =remoteObject.getListArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("list",token);
  }
  return retVal0;
}
/**
 * Numeric results use addDoubleArgument(0,12) as the placeholder, and retVal0 also starts at 0. A
 * caller therefore cannot tell a remote result of 0 from a handled failure by the return value
 * alone.
 */
public double save(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("save");
    remoteObject.clearArguments  ();
    // This 0 only reserves the result slot. The 0 returned after a failure comes from retVal0's
    // own initial value, not from this argument.
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("save");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("save",token);
  }
  return retVal0;
}
/**
 * Same slot layout as save: one double placeholder and no inputs. It returns 0 when the remote
 * call fails and the failure is only broadcast.
 */
public double delete(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("delete");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("delete");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("delete",token);
  }
  return retVal0;
}
/**
 * Sends only the list placeholder. The HListInterface read back after the call is returned as it
 * is, or null after a handled failure.
 */
public HListInterface duplicate(){
  HListInterface retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("duplicate");
    remoteObject.clearArguments  ();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("duplicate");
    retVal0  =remoteObject.getListArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("duplicate",token);
  }
  return retVal0;
}
/**
 * Object inputs do not go through remoteObject directly but through the inherited
 * _j2bc_addObjectArgument, still with pmode and still after the double placeholder. Example:
 * addURL(u) sends 0 with mode 12, then u with pmode, and returns the double read back by
 * getDoubleArgument.
 */
public double addURL(Object p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("addURL");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    // Called on this proxy rather than on remoteObject, so how p0 is placed into the argument list
    // is decided by the inherited helper.
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("addURL");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("addURL",token);
  }
  return retVal0;
}
/**
 * List-result call with no inputs. Each call goes to the remote side and returns the list read
 * back; nothing added by addURL or removed by removeURL is tracked in this proxy.
 */
public HListInterface getURLs(){
  HListInterface retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getURLs");
    remoteObject.clearArguments  ();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("getURLs");
    retVal0  =remoteObject.getListArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getURLs",token);
  }
  return retVal0;
}
/**
 * String-result call with no inputs. It sends a null placeholder of mode 12 and returns null on a
 * handled failure.
 */
public String getVersion(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getVersion");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getVersion");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getVersion",token);
  }
  return retVal0;
}
/**
 * Sends p0 alone with pmode. The value is not kept in this proxy, so getVersion always asks the
 * remote side again.
 */
public void setVersion(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setVersion");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setVersion");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setVersion",token);
  }
}
/**
 * Single string input and no result, so a failure shows up only through _RemoteObject_broadcast,
 * never in a return value.
 */
public void setDayOfWeek(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setDayOfWeek");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setDayOfWeek");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setDayOfWeek",token);
  }
}
/**
 * Reads the value back from the remote side on every call. Nothing passed to setDayOfWeek is kept
 * locally.
 */
public String getDayOfWeek(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getDayOfWeek");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getDayOfWeek");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getDayOfWeek",token);
  }
  return retVal0;
}
/**
 * Sends the double placeholder and then p0 through _j2bc_addObjectArgument. The double read back
 * is the only result, and 0 is returned when a failure was handled.
 */
public double validate(Object p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("validate");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("validate");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("validate",token);
  }
  return retVal0;
}
/**
 * Unlike the argument-list calls, this getter reads a character attribute directly:
 * getCharacterAttributeValue receives the handle from _RemoteObject_getSCLHandle and the attribute
 * name ROLLUP_THIS_NODE. remoteObject and pmode are not touched on this path.
 */
public String getROLLUP_THIS_NODE(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getROLLUP_THIS_NODE");
    // The handle is fetched on each call rather than kept in a field, so each read uses whatever
    // handle the base class holds at that moment.
    retVal0 =getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"ROLLUP_THIS_NODE"  );
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getROLLUP_THIS_NODE",token);
  }
  return retVal0;
}
/**
 * Writes p0 under the same attribute name that the getter reads. No mode is passed, because
 * setCharacterAttributeValue takes only the handle, the name and the value.
 */
public void setROLLUP_THIS_NODE(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setROLLUP_THIS_NODE");
    setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"ROLLUP_THIS_NODE"  ,p0);
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setROLLUP_THIS_NODE",token);
  }
}
/**
 * Attribute read keyed by the literal CHANGED_START_OF_WEEK. The handle is queried with that
 * string, while the enter and exit name is the Java method name with its get prefix; the two
 * strings are independent.
 */
public String getCHANGED_START_OF_WEEK(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getCHANGED_START_OF_WEEK");
    retVal0 =getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_START_OF_WEEK"  );
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getCHANGED_START_OF_WEEK",token);
  }
  return retVal0;
}
/**
 * Uses the same key as the getter above. A typo in either literal would make the getter and setter
 * address different attributes without any error in this class.
 */
public void setCHANGED_START_OF_WEEK(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setCHANGED_START_OF_WEEK");
    setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_START_OF_WEEK"  ,p0);
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setCHANGED_START_OF_WEEK",token);
  }
}
/**
 * Returns null, not an empty string, when the attribute read fails and the broadcast returns,
 * because retVal0 is only assigned from getCharacterAttributeValue.
 */
public String getCHANGED_TABLE_LABEL(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getCHANGED_TABLE_LABEL");
    retVal0 =getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_TABLE_LABEL"  );
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getCHANGED_TABLE_LABEL",token);
  }
  return retVal0;
}
/**
 * Attribute write that does not clear or send any argument list, so remoteObject is left exactly
 * as the last argument-list call left it.
 */
public void setCHANGED_TABLE_LABEL(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setCHANGED_TABLE_LABEL");
    setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_TABLE_LABEL"  ,p0);
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setCHANGED_TABLE_LABEL",token);
  }
}
/**
 * The try block still catches ServerBusyTimeoutException and RemoteSasException, so if the
 * attribute call throws either one, it is reported the same way as a failed remote method call.
 */
public String getCHANGED_SCORE_CALCULATION(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getCHANGED_SCORE_CALCULATION");
    retVal0 =getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_SCORE_CALCULATION"  );
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getCHANGED_SCORE_CALCULATION",token);
  }
  return retVal0;
}
/**
 * Passes p0 straight through as the new attribute value. No null or format check is made on it
 * here.
 */
public void setCHANGED_SCORE_CALCULATION(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setCHANGED_SCORE_CALCULATION");
    setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_SCORE_CALCULATION"  ,p0);
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setCHANGED_SCORE_CALCULATION",token);
  }
}
/**
 * Keyed by CHANGED_TARGET_CALCULATION. The enter and exit names carry the get prefix, which keeps
 * them distinct from the setter's pair below.
 */
public String getCHANGED_TARGET_CALCULATION(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getCHANGED_TARGET_CALCULATION");
    retVal0 =getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_TARGET_CALCULATION"  );
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getCHANGED_TARGET_CALCULATION",token);
  }
  return retVal0;
}
/**
 * Writes p0 under CHANGED_TARGET_CALCULATION through the current handle. A failure is only
 * broadcast, so the caller gets no signal from the void return.
 */
public void setCHANGED_TARGET_CALCULATION(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setCHANGED_TARGET_CALCULATION");
    setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_TARGET_CALCULATION"  ,p0);
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setCHANGED_TARGET_CALCULATION",token);
  }
}
/**
 * Reads CHANGED_COMPOSITE_CALCULATION from the current handle, returning null when a caught
 * exception is broadcast instead.
 */
public String getCHANGED_COMPOSITE_CALCULATION(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getCHANGED_COMPOSITE_CALCULATION");
    retVal0 =getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_COMPOSITE_CALCULATION"  );
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getCHANGED_COMPOSITE_CALCULATION",token);
  }
  return retVal0;
}
/**
 * Writes CHANGED_COMPOSITE_CALCULATION. The value goes out in the same call as the key, with no
 * separate argument-building step.
 */
public void setCHANGED_COMPOSITE_CALCULATION(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setCHANGED_COMPOSITE_CALCULATION");
    setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_COMPOSITE_CALCULATION"  ,p0);
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setCHANGED_COMPOSITE_CALCULATION",token);
  }
}
/**
 * Reads CHANGED_OUTAGES_POST_FACTO through the handle. The attribute string and the enter and exit
 * name must both be kept if the key is renamed, since neither is derived from the other.
 */
public String getCHANGED_OUTAGES_POST_FACTO(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getCHANGED_OUTAGES_POST_FACTO");
    retVal0 =getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_OUTAGES_POST_FACTO"  );
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getCHANGED_OUTAGES_POST_FACTO",token);
  }
  return retVal0;
}
/**
 * Writes p0 as CHANGED_OUTAGES_POST_FACTO. A null p0 is passed on unchanged.
 */
public void setCHANGED_OUTAGES_POST_FACTO(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setCHANGED_OUTAGES_POST_FACTO");
    setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_OUTAGES_POST_FACTO"  ,p0);
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setCHANGED_OUTAGES_POST_FACTO",token);
  }
}
/**
 * Reads CHANGED_CUSTOM_CODE through getCharacterAttributeValue, returning the string as received
 * or null after a handled failure.
 */
public String getCHANGED_CUSTOM_CODE(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getCHANGED_CUSTOM_CODE");
    retVal0 =getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_CUSTOM_CODE"  );
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getCHANGED_CUSTOM_CODE",token);
  }
  return retVal0;
}
/**
 * Writes CHANGED_CUSTOM_CODE. Like every attribute setter here, it does not depend on pmode, so it
 * behaves the same before and after _RemoteObject_updateParms has been consulted.
 */
public void setCHANGED_CUSTOM_CODE(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setCHANGED_CUSTOM_CODE");
    setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_CUSTOM_CODE"  ,p0);
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setCHANGED_CUSTOM_CODE",token);
  }
}
/**
 * Reads CHANGED_CALCULATION_METHOD. The finally exit runs even when the read throws something
 * other than the two caught types.
 */
public String getCHANGED_CALCULATION_METHOD(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getCHANGED_CALCULATION_METHOD");
    retVal0 =getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_CALCULATION_METHOD"  );
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getCHANGED_CALCULATION_METHOD",token);
  }
  return retVal0;
}
/**
 * Writes CHANGED_CALCULATION_METHOD through the handle current at call time.
 */
public void setCHANGED_CALCULATION_METHOD(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setCHANGED_CALCULATION_METHOD");
    setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_CALCULATION_METHOD"  ,p0);
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setCHANGED_CALCULATION_METHOD",token);
  }
}
/**
 * Reads CHANGED_NODE_NAME, an attribute separate from the value that getName fetches through
 * invokeRemoteMethod. The two paths share no cached value in this class.
 */
public String getCHANGED_NODE_NAME(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getCHANGED_NODE_NAME");
    retVal0 =getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_NODE_NAME"  );
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getCHANGED_NODE_NAME",token);
  }
  return retVal0;
}
/**
 * Writes CHANGED_NODE_NAME. This does not call setName or send anything through remoteObject.
 */
public void setCHANGED_NODE_NAME(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setCHANGED_NODE_NAME");
    setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_NODE_NAME"  ,p0);
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setCHANGED_NODE_NAME",token);
  }
}
/**
 * Double result and one double input: the 0 placeholder goes first with mode 12, then p0 with
 * pmode. Example: with pmode 11, saveValues(1) sends 0 with mode 12 and 1 with mode 11, and
 * returns the double read back.
 */
public double saveValues(double p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("saveValues");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.addDoubleArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("saveValues");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("saveValues",token);
  }
  return retVal0;
}
/**
 * Like includeRollupCommonPart3 and clearSynchAction, it sends no argument at all. The list is
 * cleared and the remote method is invoked with it empty, and nothing is read back.
 */
public void putInContract(){
  Object token=null;
  try{
    token=_RemoteObject_enter("putInContract");
    remoteObject.clearArguments  ();
    remoteObject.invokeRemoteMethod("putInContract");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("putInContract",token);
  }
}
/**
 * String-result call with no inputs. The string comes back as the remote side sent it, with no
 * conversion to a boolean here.
 */
public String getIsInCatalog(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getIsInCatalog");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getIsInCatalog");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getIsInCatalog",token);
  }
  return retVal0;
}
/**
 * Reads the value back through a string placeholder. null is returned if the call fails and the
 * broadcast returns.
 */
public String getShowContact(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getShowContact");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getShowContact");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getShowContact",token);
  }
  return retVal0;
}
/**
 * Sends p0 with pmode as the only argument. Its value can be read again only through
 * getShowContact, which asks the remote side.
 */
public void setShowContact(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setShowContact");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setShowContact");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setShowContact",token);
  }
}
/**
 * Returns the contact data as an HListInterface read from the list placeholder, or null after a
 * handled failure.
 */
public HListInterface getContact(){
  HListInterface retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getContact");
    remoteObject.clearArguments  ();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("getContact");
    retVal0  =remoteObject.getListArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getContact",token);
  }
  return retVal0;
}
/**
 * Unlike the string setters, it takes an Object and returns a double, so a double placeholder is
 * reserved before p0 is added through _j2bc_addObjectArgument.
 */
public double setContact(Object p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("setContact");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setContact");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setContact",token);
  }
  return retVal0;
}
/**
 * No input; the remote side is invoked with only a double placeholder, and the double read back,
 * or 0 after a handled failure, is returned.
 */
public double removeContact(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("removeContact");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("removeContact");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("removeContact",token);
  }
  return retVal0;
}
/**
 * List-result call with no inputs. Each call builds a fresh argument list, so repeated calls do
 * not accumulate placeholders.
 */
public HListInterface getComponents(){
  HListInterface retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getComponents");
    remoteObject.clearArguments  ();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("getComponents");
    retVal0  =remoteObject.getListArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getComponents",token);
  }
  return retVal0;
}
/**
 * Double placeholder first, then p0 through the inherited object helper with pmode. The returned
 * double is whatever getDoubleArgument yields after the call.
 */
public double addComponent(Object p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("addComponent");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("addComponent");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("addComponent",token);
  }
  return retVal0;
}
/**
 * List-result call with no inputs, returning null when a failure is broadcast instead of thrown.
 */
public HListInterface getServices(){
  HListInterface retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getServices");
    remoteObject.clearArguments  ();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("getServices");
    retVal0  =remoteObject.getListArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getServices",token);
  }
  return retVal0;
}
/**
 * Same list-result layout as getServices. The returned HListInterface is the one read from
 * remoteObject after the call.
 */
public HListInterface getChildren(){
  HListInterface retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getChildren");
    remoteObject.clearArguments  ();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("getChildren");
    retVal0  =remoteObject.getListArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getChildren",token);
  }
  return retVal0;
}
/**
 * Double result, one Object input added after the placeholder. A null p0 is handed to
 * _j2bc_addObjectArgument as it is.
 */
public double addService(Object p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("addService");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("addService");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("addService",token);
  }
  return retVal0;
}
/**
 * Same layout as addService: placeholder, then p0 with pmode. 0 is returned when the call fails
 * and the broadcast returns.
 */
public double removeService(Object p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("removeService");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("removeService");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("removeService",token);
  }
  return retVal0;
}
/**
 * Double placeholder then p0. The argument positions match addComponent, so the same kind of value
 * fits both calls.
 */
public double removeComponent(Object p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("removeComponent");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("removeComponent");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("removeComponent",token);
  }
  return retVal0;
}
/**
 * List result with one double input: the list placeholder goes first, then p0 with pmode. Example:
 * duplicateCatalogObject(2) sends a list placeholder with mode 12 followed by 2 with pmode.
 */
public HListInterface duplicateCatalogObject(double p0){
  HListInterface retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("duplicateCatalogObject");
    remoteObject.clearArguments  ();
    remoteObject.addListArgument(null,12);
    remoteObject.addDoubleArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("duplicateCatalogObject");
    retVal0  =remoteObject.getListArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("duplicateCatalogObject",token);
  }
  return retVal0;
}
/**
 * List-result call with no inputs. The returned list is read only after invokeRemoteMethod returns
 * normally.
 */
public HListInterface duplicateToContractDomain(){
  HListInterface retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("duplicateToContractDomain");
    remoteObject.clearArguments  ();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("duplicateToContractDomain");
    retVal0  =remoteObject.getListArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("duplicateToContractDomain",token);
  }
  return retVal0;
}
/**
 * Double-result call with no inputs. A 0 return can mean either a remote result of 0 or a handled
 * failure.
 */
public double createPDBTable(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("createPDBTable");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("createPDBTable");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("createPDBTable",token);
  }
  return retVal0;
}
/**
 * Sends one string with pmode and reads nothing back. The registration can be seen again only
 * through getSynchAction.
 */
public void registerSynchAction(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("registerSynchAction");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("registerSynchAction");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("registerSynchAction",token);
  }
}
/**
 * Two string inputs, added in parameter order: p0 first, then p1, both with pmode. Swapping the
 * two add calls would swap what the remote side receives in each position.
 */
public void registerSynchActionPerObjective(String p0,String p1){
  Object token=null;
  try{
    token=_RemoteObject_enter("registerSynchActionPerObjective");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.addStringArgument(p1,pmode);
    remoteObject.invokeRemoteMethod("registerSynchActionPerObjective");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("registerSynchActionPerObjective",token);
  }
}
/**
 * String-result call with no inputs. The type value is fetched from the remote side each time and
 * not cached.
 */
public String getNodeType(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getNodeType");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getNodeType");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getNodeType",token);
  }
  return retVal0;
}
/**
 * Reads a string result through the placeholder, returning null after a handled failure.
 */
public String getOutageCode(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getOutageCode");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getOutageCode");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getOutageCode",token);
  }
  return retVal0;
}
/**
 * String-result call with no inputs; the value is read back through getStringArgument.
 */
public String getTableName(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getTableName");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getTableName");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getTableName",token);
  }
  return retVal0;
}
/**
 * Sends p0 with pmode and reads nothing back. This goes through invokeRemoteMethod, not through an
 * attribute write as the CHANGED_ setters do.
 */
public void setTableName(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setTableName");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setTableName");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setTableName",token);
  }
}
/**
 * Reads the string result for the earliest data datetime. No parsing happens here, so the text is
 * returned exactly as received.
 */
public String getEarliestDataDatetime(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getEarliestDataDatetime");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getEarliestDataDatetime");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getEarliestDataDatetime",token);
  }
  return retVal0;
}
/**
 * Sends p0 as a string with pmode. Any date format in p0 is passed through without validation.
 */
public void setEarliestDataDatetime(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setEarliestDataDatetime");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setEarliestDataDatetime");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setEarliestDataDatetime",token);
  }
}
/**
 * String-result read through the placeholder, with null as the fallback after a handled failure.
 */
public String getLatestDataDatetime(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getLatestDataDatetime");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getLatestDataDatetime");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getLatestDataDatetime",token);
  }
  return retVal0;
}
/**
 * Single string input, no result. A failure reaches callers only through _RemoteObject_broadcast.
 */
public void setLatestDataDatetime(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setLatestDataDatetime");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setLatestDataDatetime");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setLatestDataDatetime",token);
  }
}
/**
 * Reads a string result with no inputs. The text is not converted to a date in this proxy.
 */
public String getEffectiveDate(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getEffectiveDate");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getEffectiveDate");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getEffectiveDate",token);
  }
  return retVal0;
}
/**
 * Sends p0 with pmode. Nothing is read back, so the caller learns nothing about how the value was
 * stored.
 */
public void setEffectiveDate(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setEffectiveDate");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setEffectiveDate");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setEffectiveDate",token);
  }
}
/**
 * String-result call, returning null when the call fails and the broadcast returns.
 */
public String getExpirationDate(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getExpirationDate");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getExpirationDate");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getExpirationDate",token);
  }
  return retVal0;
}
/**
 * Sends p0 alone. The value is held only on the remote side, not in this proxy.
 */
public void setExpirationDate(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setExpirationDate");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setExpirationDate");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setExpirationDate",token);
  }
}
/**
 * String-result call with no inputs. The flag comes back as a string, not a boolean.
 */
public String getExternalFlag(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getExternalFlag");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getExternalFlag");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getExternalFlag",token);
  }
  return retVal0;
}
/**
 * Sends the flag text p0 with pmode. No check of allowed values happens here.
 */
public void setExternalFlag(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setExternalFlag");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setExternalFlag");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setExternalFlag",token);
  }
}
/**
 * Double-result call with no inputs. An identifier of 0 is also what a handled failure returns.
 */
public double getAvailSLOId(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("getAvailSLOId");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("getAvailSLOId");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getAvailSLOId",token);
  }
  return retVal0;
}
/**
 * Double input with pmode and no result. Example: setAvailSLOId(5) on an instance whose pmode is
 * 10 sends 5 with mode 10 as the only argument.
 */
public void setAvailSLOId(double p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setAvailSLOId");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setAvailSLOId");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setAvailSLOId",token);
  }
}
/**
 * Double-result read with a 0 placeholder of mode 12, returning 0 after a handled failure.
 */
public double getCompSLOId(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("getCompSLOId");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("getCompSLOId");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getCompSLOId",token);
  }
  return retVal0;
}
/**
 * Sends p0 as the only argument, as a double with pmode. The value is not kept locally.
 */
public void setCompSLOId(double p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setCompSLOId");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setCompSLOId");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setCompSLOId",token);
  }
}
/**
 * Double-result call with no inputs, read back through getDoubleArgument.
 */
public double getRespSLOId(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("getRespSLOId");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("getRespSLOId");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getRespSLOId",token);
  }
  return retVal0;
}
/**
 * Single double input, no result. Failures reach callers only through the broadcast.
 */
public void setRespSLOId(double p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setRespSLOId");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setRespSLOId");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setRespSLOId",token);
  }
}
/**
 * Double-result call. The 0 placeholder and the 0 initial value of retVal0 both use 0, but only
 * retVal0 is returned after a failure.
 */
public double getThruSLOId(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("getThruSLOId");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("getThruSLOId");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getThruSLOId",token);
  }
  return retVal0;
}
/**
 * Sends p0 as a double with pmode and reads nothing back.
 */
public void setThruSLOId(double p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setThruSLOId");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setThruSLOId");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setThruSLOId",token);
  }
}
/**
 * String-result call with no inputs. The time text is returned without parsing.
 */
public String getBeginTime(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getBeginTime");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getBeginTime");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getBeginTime",token);
  }
  return retVal0;
}
/**
 * Sends p0 with pmode. Any time format in p0 is passed on unchecked.
 */
public void setBeginTime(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setBeginTime");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setBeginTime");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setBeginTime",token);
  }
}
/**
 * String-result call, null after a handled failure.
 */
public String getEndTime(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getEndTime");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getEndTime");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getEndTime",token);
  }
  return retVal0;
}
/**
 * Single string input, no result, built on a freshly cleared argument list.
 */
public void setEndTime(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setEndTime");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setEndTime");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setEndTime",token);
  }
}
/**
 * String-result read. It asks the remote side on every call, so values set with setBeginDate are
 * not served from a local copy.
 */
public String getBeginDate(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getBeginDate");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getBeginDate");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getBeginDate",token);
  }
  return retVal0;
}
/**
 * Sends p0 as the only argument. The remote side receives it with the current pmode.
 */
public void setBeginDate(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setBeginDate");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setBeginDate");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setBeginDate",token);
  }
}
/**
 * String-result call with no inputs, returning null when a caught failure is broadcast.
 */
public String getEndDate(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getEndDate");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getEndDate");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getEndDate",token);
  }
  return retVal0;
}
/**
 * Single string input with pmode, nothing read back.
 */
public void setEndDate(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setEndDate");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setEndDate");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setEndDate",token);
  }
}
/**
 * Sends the pattern text p0 with pmode. This proxy does not interpret the pattern.
 */
public void setRecurrencePattern(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setRecurrencePattern");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setRecurrencePattern");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setRecurrencePattern",token);
  }
}
/**
 * String-result call. The pattern comes back as the remote side sent it.
 */
public String getRecurrencePattern(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getRecurrencePattern");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getRecurrencePattern");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getRecurrencePattern",token);
  }
  return retVal0;
}
/**
 * Double input with pmode and no result. Fractional or out-of-range values are sent as given,
 * since nothing here checks them.
 */
public void setDayOfMonth(double p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setDayOfMonth");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setDayOfMonth");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setDayOfMonth",token);
  }
}
/**
 * Double-result call with no inputs, returning 0 after a handled failure, a value that may not be
 * a valid day.
 */
public double getDayOfMonth(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("getDayOfMonth");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("getDayOfMonth");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getDayOfMonth",token);
  }
  return retVal0;
}
/**
 * Sends p0 as a double with pmode. No range check is made in this proxy.
 */
public void setWeekInMonth(double p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setWeekInMonth");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setWeekInMonth");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setWeekInMonth",token);
  }
}
/**
 * Double-result read through a 0 placeholder of mode 12, returning the value read back or 0.
 */
public double getWeekInMonth(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("getWeekInMonth");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("getWeekInMonth");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getWeekInMonth",token);
  }
  return retVal0;
}
/**
 * Takes a string rather than a double, unlike setDayOfMonth. It is sent with pmode and nothing is
 * read back.
 */
public void setLastDayOfMonth(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setLastDayOfMonth");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setLastDayOfMonth");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setLastDayOfMonth",token);
  }
}
/**
 * String-result call with no inputs, null after a handled failure.
 */
public String getLastDayOfMonth(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getLastDayOfMonth");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getLastDayOfMonth");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getLastDayOfMonth",token);
  }
  return retVal0;
}
/**
 * String-result call. Each weekday getter is a separate remote method, so reading all seven takes
 * seven round trips.
 */
public String getSunday(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getSunday");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getSunday");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getSunday",token);
  }
  return retVal0;
}
/**
 * Sends p0 with pmode for this single weekday. The other six days are unaffected by this call on
 * the proxy side.
 */
public void setSunday(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setSunday");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setSunday");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setSunday",token);
  }
}
/**
 * String-result read for one weekday, null on a handled failure.
 */
public String getMonday(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getMonday");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getMonday");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getMonday",token);
  }
  return retVal0;
}
/**
 * Single string input for one weekday, sent with pmode.
 */
public void setMonday(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setMonday");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setMonday");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setMonday",token);
  }
}
/**
 * String-result read with no inputs, built on a cleared list like every argument-list call.
 */
public String getTuesday(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getTuesday");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getTuesday");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getTuesday",token);
  }
  return retVal0;
}
/**
 * Sends p0 and reads nothing back. Failures reach callers only through the broadcast.
 */
public void setTuesday(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setTuesday");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setTuesday");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setTuesday",token);
  }
}
/**
 * String-result read; the text is returned as received.
 */
public String getWednesday(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getWednesday");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getWednesday");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getWednesday",token);
  }
  return retVal0;
}
/**
 * Single string input with pmode. A null p0 is passed on unchanged.
 */
public void setWednesday(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setWednesday");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setWednesday");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setWednesday",token);
  }
}
/**
 * String-result read for this weekday. A value of null can mean either a remote null or a handled
 * failure.
 */
public String getThursday(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getThursday");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getThursday");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getThursday",token);
  }
  return retVal0;
}
/**
 * Sends p0 with pmode as the only argument.
 */
public void setThursday(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setThursday");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setThursday");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setThursday",token);
  }
}
/**
 * String-result read through the placeholder, with no inputs.
 */
public String getFriday(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getFriday");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getFriday");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getFriday",token);
  }
  return retVal0;
}
/**
 * Single string input, no result, for this weekday only.
 */
public void setFriday(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setFriday");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setFriday");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setFriday",token);
  }
}
/**
 * String-result read, the last of the seven weekday getters, each using the same layout.
 */
public String getSaturday(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getSaturday");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getSaturday");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getSaturday",token);
  }
  return retVal0;
}
/**
 * Sends p0 with pmode; it closes the set of weekday setters, each with the same single-argument
 * shape.
 */
public void setSaturday(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setSaturday");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setSaturday");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setSaturday",token);
  }
}
/**
 * List-result call with no inputs. The objective comes back as an HListInterface, while the setter
 * below takes an Object.
 */
public HListInterface getAvailabilityObjective(){
  HListInterface retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getAvailabilityObjective");
    remoteObject.clearArguments  ();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("getAvailabilityObjective");
    retVal0  =remoteObject.getListArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getAvailabilityObjective",token);
  }
  return retVal0;
}
/**
 * Object input after a double placeholder. The double read back is returned, and the objective is
 * not cached here, so getAvailabilityObjective asks the remote side again.
 */
public double setAvailabilityObjective(Object p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("setAvailabilityObjective");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setAvailabilityObjective");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setAvailabilityObjective",token);
  }
  return retVal0;
}
/**
 * List-result call, null after a handled failure.
 */
public HListInterface getThroughputObjective(){
  HListInterface retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getThroughputObjective");
    remoteObject.clearArguments  ();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("getThroughputObjective");
    retVal0  =remoteObject.getListArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getThroughputObjective",token);
  }
  return retVal0;
}
/**
 * Double placeholder, then p0 through _j2bc_addObjectArgument with pmode, returning the double
 * read back.
 */
public double setThroughputObjective(Object p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("setThroughputObjective");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setThroughputObjective");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setThroughputObjective",token);
  }
  return retVal0;
}
/**
 * List-result call with no inputs.
 */
public HListInterface getCompositeObjective(){
  HListInterface retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getCompositeObjective");
    remoteObject.clearArguments  ();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("getCompositeObjective");
    retVal0  =remoteObject.getListArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getCompositeObjective",token);
  }
  return retVal0;
}
/**
 * Same layout as setThroughputObjective: double placeholder first, then the Object input.
 */
public double setCompositeObjective(Object p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("setCompositeObjective");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setCompositeObjective");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setCompositeObjective",token);
  }
  return retVal0;
}
/**
 * List-result call. The list is read only after invokeRemoteMethod returns normally.
 */
public HListInterface getResponseTimeObjective(){
  HListInterface retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getResponseTimeObjective");
    remoteObject.clearArguments  ();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("getResponseTimeObjective");
    retVal0  =remoteObject.getListArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getResponseTimeObjective",token);
  }
  return retVal0;
}
/**
 * Double placeholder then Object input. 0 is returned when the call fails and the broadcast
 * returns.
 */
public double setResponseTimeObjective(Object p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("setResponseTimeObjective");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setResponseTimeObjective");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setResponseTimeObjective",token);
  }
  return retVal0;
}
/**
 * List-result call with no inputs. The outages list is not cached between calls.
 */
public HListInterface getOutages(){
  HListInterface retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getOutages");
    remoteObject.clearArguments  ();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("getOutages");
    retVal0  =remoteObject.getListArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getOutages",token);
  }
  return retVal0;
}
/**
 * Double result, Object input after the placeholder. Example: addOutage(o) sends 0 with mode 12,
 * then o with pmode, and returns the double read back.
 */
public double addOutage(Object p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("addOutage");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("addOutage");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("addOutage",token);
  }
  return retVal0;
}
/**
 * Same argument layout as addOutage, invoked under the name removeOutage.
 */
public double removeOutage(Object p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("removeOutage");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("removeOutage");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("removeOutage",token);
  }
  return retVal0;
}
/**
 * Double-result call with no inputs. It takes no selector, unlike removeOutage.
 */
public double clearOutages(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("clearOutages");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("clearOutages");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("clearOutages",token);
  }
  return retVal0;
}
/**
 * Double-result call with no inputs, returning 0 after a handled failure.
 */
public double generatePDBFormulas(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("generatePDBFormulas");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("generatePDBFormulas");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("generatePDBFormulas",token);
  }
  return retVal0;
}
/**
 * Void call with one Object input and no placeholder, so p0 is the first and only value in the
 * argument list.
 */
public void purgeDataStats(Object p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("purgeDataStats");
    remoteObject.clearArguments  ();
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("purgeDataStats");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("purgeDataStats",token);
  }
}
/**
 * Double placeholder first, then p0 through the inherited object helper. Unlike purgeDataStats, it
 * reads a double result back.
 */
public double purgePDBTable(Object p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("purgePDBTable");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("purgePDBTable");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("purgePDBTable",token);
  }
  return retVal0;
}
/**
 * Double result and one Object input, added in that order.
 */
public double prepareNodeForRefresh(Object p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("prepareNodeForRefresh");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("prepareNodeForRefresh");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("prepareNodeForRefresh",token);
  }
  return retVal0;
}
/**
 * Double-result call with no inputs.
 */
public double updatePDBTableLabel(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("updatePDBTableLabel");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("updatePDBTableLabel");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("updatePDBTableLabel",token);
  }
  return retVal0;
}
/**
 * Void call with a single Object input and nothing read back; the outage code can be read through
 * getOutageCode.
 */
public void generateOutageCode(Object p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("generateOutageCode");
    remoteObject.clearArguments  ();
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("generateOutageCode");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("generateOutageCode",token);
  }
}
/**
 * Sends an empty argument list. Only the method name distinguishes this call on the remote side.
 */
public void includeRollupCommonPart3(){
  Object token=null;
  try{
    token=_RemoteObject_enter("includeRollupCommonPart3");
    remoteObject.clearArguments  ();
    remoteObject.invokeRemoteMethod("includeRollupCommonPart3");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("includeRollupCommonPart3",token);
  }
}
/**
 * Three slots in fixed order: the double placeholder with mode 12, p0 through
 * _j2bc_addObjectArgument, then p1 as a string. Both inputs use pmode.
 */
public double Rollup(Object p0,String p1){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("Rollup");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    // The Object input must be added before the string, since the two are positional and of
    // different kinds.
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.addStringArgument(p1,pmode);
    remoteObject.invokeRemoteMethod("Rollup");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("Rollup",token);
  }
  return retVal0;
}
/**
 * String-result call returning what was registered through the registerSynchAction calls, as
 * stored on the remote side.
 */
public String getSynchAction(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getSynchAction");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getSynchAction");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getSynchAction",token);
  }
  return retVal0;
}
/**
 * Sends an empty argument list and reads nothing back.
 */
public void clearSynchAction(){
  Object token=null;
  try{
    token=_RemoteObject_enter("clearSynchAction");
    remoteObject.clearArguments  ();
    remoteObject.invokeRemoteMethod("clearSynchAction");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("clearSynchAction",token);
  }
}
/**
 * Double result with one Object input after the placeholder. The returned double is 0 after a
 * handled failure.
 */
public double synch(Object p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("synch");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("synch");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("synch",token);
  }
  return retVal0;
}
/**
 * String-result call with no inputs. Notes text is returned as received, or null.
 */
public String getNotes(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getNotes");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getNotes");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getNotes",token);
  }
  return retVal0;
}
/**
 * Sends p0 with pmode. Long or null text is passed on without change.
 */
public void setNotes(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setNotes");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setNotes");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setNotes",token);
  }
}
/**
 * Two string inputs, p0 then p1, each with pmode, and no result. Order decides which value the
 * remote side gets in each position.
 */
public void submitLogEntry(String p0,String p1){
  Object token=null;
  try{
    token=_RemoteObject_enter("submitLogEntry");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.addStringArgument(p1,pmode);
    remoteObject.invokeRemoteMethod("submitLogEntry");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("submitLogEntry",token);
  }
}
/**
 * Double placeholder then Object input, mirroring addURL under another name.
 */
public double removeURL(Object p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("removeURL");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("removeURL");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("removeURL",token);
  }
  return retVal0;
}
/**
 * Double-result call with no inputs. It takes no selector, unlike removeURL.
 */
public double clearURLs(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("clearURLs");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("clearURLs");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("clearURLs",token);
  }
  return retVal0;
}
/**
 * Three double slots: placeholder 0 with mode 12, then p0 and p1 with pmode. Example:
 * loadKeepOpen(4,1) on pmode 11 sends 0 with mode 12, 4 with mode 11 and 1 with mode 11.
 */
public double loadKeepOpen(double p0,double p1){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("loadKeepOpen");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.addDoubleArgument(p0,pmode);
    remoteObject.addDoubleArgument(p1,pmode);
    remoteObject.invokeRemoteMethod("loadKeepOpen");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("loadKeepOpen",token);
  }
  return retVal0;
}
/**
 * Void call with one Object input added through the inherited helper. Nothing is read back.
 */
public void addParent(Object p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("addParent");
    remoteObject.clearArguments  ();
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("addParent");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("addParent",token);
  }
}
/**
 * Same single-Object layout as addParent, invoked under the name removeParent.
 */
public void removeParent(Object p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("removeParent");
    remoteObject.clearArguments  ();
    _j2bc_addObjectArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("removeParent");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("removeParent",token);
  }
}
/**
 * Double-result call. An ID of 0 is indistinguishable from a handled failure.
 */
public double getID(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("getID");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("getID");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getID",token);
  }
  return retVal0;
}
/**
 * Double-result call with no inputs, returning the double read back or 0.
 */
public double refresh(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("refresh");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("refresh");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("refresh",token);
  }
  return retVal0;
}
/**
 * Double-result call with no inputs, separate from refresh on the remote side.
 */
public double refreshParents(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("refreshParents");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("refreshParents");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("refreshParents",token);
  }
  return retVal0;
}
/**
 * String-result call with no inputs; the value is read back through getStringArgument.
 */
public String getModuser(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getModuser");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getModuser");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getModuser",token);
  }
  return retVal0;
}
/**
 * Double result and one double input, in the order placeholder then p0.
 */
public double saveWithAuditLogFlag(double p0){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("saveWithAuditLogFlag");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.addDoubleArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("saveWithAuditLogFlag",token);
  }
  return retVal0;
}
/**
 * Double-result call with no inputs. It sends the same placeholder as save but under another
 * remote name.
 */
public double forceSave(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("forceSave");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("forceSave");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("forceSave",token);
  }
  return retVal0;
}
/**
 * String-result call. The flag is returned as text, not converted.
 */
public String getDeleteFlag(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getDeleteFlag");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getDeleteFlag");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getDeleteFlag",token);
  }
  return retVal0;
}
/**
 * String-result call with no inputs, null after a handled failure.
 */
public String getCreated(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getCreated");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getCreated");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getCreated",token);
  }
  return retVal0;
}
/**
 * String-result read; the text is returned as received from the remote side.
 */
public String getModified(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getModified");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getModified");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getModified",token);
  }
  return retVal0;
}
/**
 * String-result call with no inputs.
 */
public String getDeleted(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getDeleted");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getDeleted");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getDeleted",token);
  }
  return retVal0;
}
/**
 * String-result call. The flag text comes back unparsed.
 */
public String getSasSupplied(){
  String retVal0=null;
  Object token=null;
  try{
    token=_RemoteObject_enter("getSasSupplied");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getSasSupplied");
    retVal0  =remoteObject.getStringArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getSasSupplied",token);
  }
  return retVal0;
}
/**
 * Sends p0 with pmode, nothing read back.
 */
public void setSasSupplied(String p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setSasSupplied");
    remoteObject.clearArguments  ();
    remoteObject.addStringArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setSasSupplied");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setSasSupplied",token);
  }
}
/**
 * Double-result call with no inputs, returning 0 after a handled failure.
 */
public double getUpdateCount(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("getUpdateCount");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("getUpdateCount");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getUpdateCount",token);
  }
  return retVal0;
}
/**
 * Double-result read through a 0 placeholder of mode 12.
 */
public double getMasterId(){
  double retVal0=0;
  Object token=null;
  try{
    token=_RemoteObject_enter("getMasterId");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("getMasterId");
    retVal0  =remoteObject.getDoubleArgument();
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("getMasterId",token);
  }
  return retVal0;
}
/**
 * Single double input with pmode, no result; the value is not kept in this proxy.
 */
public void setMasterId(double p0){
  Object token=null;
  try{
    token=_RemoteObject_enter("setMasterId");
    remoteObject.clearArguments  ();
    remoteObject.addDoubleArgument(p0,pmode);
    remoteObject.invokeRemoteMethod("setMasterId");
  }catch(ServerBusyTimeoutException e){ 
    _RemoteObject_broadcast(e);
  }catch(RemoteSasException e){ 
    _RemoteObject_broadcast(new IOException(e.toString()));
  }finally{ 
    _RemoteObject_exit("setMasterId",token);
  }
}
    /**
     * Looks a class up by name with Class.forName and returns it. It is used by _getDelegateClass
     * to fill the static cache.
     */
    static Class loadClass(String name){
      try{
        return Class.forName(name);
      }catch(ClassNotFoundException e){
        // Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError with
        // the same message, so callers such as _getDelegateClass need no throws clause.
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
