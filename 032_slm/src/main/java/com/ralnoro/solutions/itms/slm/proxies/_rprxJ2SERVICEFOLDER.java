/*
 * A client-side proxy that forwards each folder operation to a remote object through an
 * AfRequestInterface request handle and returns whatever value the remote side hands back. The
 * _RemoteObject_getInstance or _RemoteObject_newInstance override must run before any operation.
 * It stores the request handle and chooses the argument mode that every input argument is sent
 * with. Each operation then follows one pattern: enter a call, clear the argument list, push a
 * return slot (for non-void methods) and then the inputs in order, invoke the remote method with
 * the same name as the Java method, read the result back, and exit in a finally block. stop()
 * drops the handle, so later calls need an instance method to run again.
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
 * Implements the folder interface by remote forwarding and the delegation interface by reporting a
 * delegate class that is resolved by its string name and cached in a static field.
 */
public class _rprxJ2SERVICEFOLDER extends J2BaseClient implements SERVICEFOLDERInterface, DelegationModelInterface{
   /**
    * Request handle used by every operation. It is null until one of the two instance methods
    * stores the utility object, and null again after stop(). A call made while it is null fails
    * with NullPointerException at clearArguments, and the finally block still calls
    * _RemoteObject_exit.
    */
   protected AfRequestInterface remoteObject;
   protected String name;
   protected String methodName;
   /**
    * Mode sent with every input argument. It is 11 when _RemoteObject_updateParms() returned true
    * during the instance call and 10 when it returned false. It is 0 before either instance method
    * runs and after stop(). Return slots never use it; they always pass the literal 12.
    */
   protected int pmode;
  /**
   * Static, so one cached Class is shared by every proxy instance; it is filled on the first
   * successful _getDelegateClass call and stop() leaves it untouched.
   */
  static Class serviceFolderDelegateClass;


  /**
   * Resets this proxy's own fields before the base class stops, so a stale handle or mode cannot
   * be used by a later call. The static delegate class cache is not cleared and stays available to
   * other instances.
   */
  public void stop(){
    remoteObject = null;
    name = null;
    methodName = null;
    pmode = 0;
    super.stop();
  }


  /**
   * The argument is ignored. The handle this proxy uses comes only from _RemoteObject_getUtility
   * in the two instance methods.
   */
  public void _setRemoteHandle(Object dummy){}

  /**
   * Only records identifying strings and a reuse flag with the base class. remoteObject and pmode
   * keep their defaults (null and 0) here, so an operation called straight after construction has
   * no handle to use.
   */
  public _rprxJ2SERVICEFOLDER(){
    _RemoteObject_setCatalog("SLMLIB.SLMENV.SERVICEFOLDER.CLASS");
    _RemoteObject_setName("SERVICEFOLDER");
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SERVICEFOLDER");
  }

  /**
   * The base call runs first and the mode and handle are read only after it returns. If super
   * throws, neither field changes. If the utility object is not an AfRequestInterface, the cast
   * throws ClassCastException and remoteObject keeps its previous value, though pmode has already
   * been updated by then.
   */
  public void _RemoteObject_getInstance() throws Exception{
    super._RemoteObject_getInstance();
    pmode = (this._RemoteObject_updateParms()) ? 11 : 10;
    remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
  }

  /**
   * Same two follow-up steps as _RemoteObject_getInstance, but after the base newInstance call.
   * For example, if updateParms returns true here, pmode becomes 11 and every later input argument
   * is sent with 11.
   */
  public void _RemoteObject_newInstance() throws Exception{
    super._RemoteObject_newInstance();
    pmode = (this._RemoteObject_updateParms()) ? 11 : 10;
    remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
  }

  public int _RemoteObject_version(){
    return 12;
  }

  /**
   * Lazily resolves the delegate class by its fully qualified name and caches it, so later calls
   * return the cached Class without a lookup. The null check is unsynchronized, so two threads on
   * a first call may each run classForName and each store the result. If the class cannot be
   * found, NoClassDefFoundError propagates and the cache stays null, so the next call tries again.
   */
  public Class _getDelegateClass() {
    return serviceFolderDelegateClass ==null? (serviceFolderDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.SERVICEFOLDERDelegate")):serviceFolderDelegateClass;
  }

  /**
   * String-valued pattern: a null string slot with mode 12 is pushed as the holder for the answer,
   * which is read back with getStringArgument. If one of the two caught exceptions occurs and
   * _RemoteObject_broadcast returns normally, the caller gets null.
   */
  public String getName(){
    String _qoq$retVal = null;
    String comment="getName";
    Object _o = null;
     // _RemoteObject_enter runs inside the try, so if it throws, the finally block still runs and
     // passes a null token to _RemoteObject_exit. Otherwise the token enter returns is the one
     // handed to exit.
     try{{_o=_RemoteObject_enter(comment);
    // The list is reset before every call, and the return slot is added before any input, so the
    // inputs follow it in the order their add calls appear.
    remoteObject.clearArguments();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getName");
    _qoq$retVal = (String)remoteObject.getStringArgument();
  }} catch (ServerBusyTimeoutException sbte){
     // A busy timeout is passed to _RemoteObject_broadcast unchanged, not wrapped.
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     // The RemoteSasException is replaced by a new IOException whose message is rse.toString(),
     // which includes the exception's class name. The original is not attached as the cause, so
     // its stack trace is not carried along.
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   // Reached after a successful call or after a caught exception was broadcast and broadcast
   // returned. Any other exception leaves the method once the finally block has run, so
   // _RemoteObject_exit runs on every path.
   return(_qoq$retVal);
 }

  /**
   * List-valued pattern: a null list slot with mode 12 holds the answer, which is read with
   * getListArgument and cast to HListInterface. A caught failure leaves the result null.
   */
  public HListInterface getParent(){
    HListInterface _qoq$retVal = null;
    String comment="getParent";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("getParent");
    _qoq$retVal = (HListInterface)remoteObject.getListArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * Arguments go in the order they are added: the list return slot with mode 12 first, then option
   * with pmode. For example, after updateParms returned false, option travels with mode 10.
   */
  public HListInterface load(double option){
    HListInterface _qoq$retVal = null;
    String comment="load";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addListArgument(null,12);
    remoteObject.addDoubleArgument(option,this.pmode);
    remoteObject.invokeRemoteMethod("load");
    _qoq$retVal = (HListInterface)remoteObject.getListArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * Void, so no return slot is pushed and only the input goes out. The parameter shadows the field
   * of the same name, so the value sent is the argument and the field is neither read nor changed.
   */
  public void setName(String name){
    String comment="setName";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addStringArgument(name,this.pmode);
    remoteObject.invokeRemoteMethod("setName");
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
 }

  /**
   * Same shape as getParent: no inputs, only the list return slot, and a null result if a caught
   * failure is broadcast.
   */
  public HListInterface list(){
    HListInterface _qoq$retVal = null;
    String comment="list";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("list");
    _qoq$retVal = (HListInterface)remoteObject.getListArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * Double-valued pattern: the return slot is a 0 with mode 12. That 0 is also what the caller
   * receives when a caught exception is broadcast and broadcast returns, so a returned 0 does not
   * on its own tell success from a broadcast failure.
   */
  public double save(){
    double _qoq$retVal = 0;
    String comment="save";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("save");
    _qoq$retVal = (double)remoteObject.getDoubleArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * Same double-valued shape as save, with no inputs; only the remote method name differs.
   */
  public double delete(){
    double _qoq$retVal = 0;
    String comment="delete";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("delete");
    _qoq$retVal = (double)remoteObject.getDoubleArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * List-returning call with no inputs; null is returned when a caught failure is broadcast.
   */
  public HListInterface duplicate(){
    HListInterface _qoq$retVal = null;
    String comment="duplicate";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("duplicate");
    _qoq$retVal = (HListInterface)remoteObject.getListArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * Object inputs go through the inherited _j2bc_addObjectArgument helper rather than a
   * remoteObject add method, still with pmode. The double return slot is added before the object.
   */
  public double addURL(Object url){
    double _qoq$retVal = 0;
    String comment="addURL";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(url, (this.pmode));
    remoteObject.invokeRemoteMethod("addURL");
    _qoq$retVal = (double)remoteObject.getDoubleArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * No inputs; the list holder with mode 12 is the only argument.
   */
  public HListInterface getURLs(){
    HListInterface _qoq$retVal = null;
    String comment="getURLs";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("getURLs");
    _qoq$retVal = (HListInterface)remoteObject.getListArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * Same list-returning shape as getURLs with a different remote name.
   */
  public HListInterface getItems(){
    HListInterface _qoq$retVal = null;
    String comment="getItems";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("getItems");
    _qoq$retVal = (HListInterface)remoteObject.getListArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * List-returning call with no inputs, like getItems.
   */
  public HListInterface getSubfolders(){
    HListInterface _qoq$retVal = null;
    String comment="getSubfolders";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addListArgument(null,12);
    remoteObject.invokeRemoteMethod("getSubfolders");
    _qoq$retVal = (HListInterface)remoteObject.getListArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * Return slot first, then the item through _j2bc_addObjectArgument with pmode; a caught failure
   * yields 0.
   */
  public double addItem(Object item){
    double _qoq$retVal = 0;
    String comment="addItem";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(item, (this.pmode));
    remoteObject.invokeRemoteMethod("addItem");
    _qoq$retVal = (double)remoteObject.getDoubleArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * Same shape as addItem: a double return slot followed by one object input.
   */
  public double addSubfolder(Object subfolder){
    double _qoq$retVal = 0;
    String comment="addSubfolder";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(subfolder, (this.pmode));
    remoteObject.invokeRemoteMethod("addSubfolder");
    _qoq$retVal = (double)remoteObject.getDoubleArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * Double return slot, then the item as an object argument with pmode.
   */
  public double removeItem(Object item){
    double _qoq$retVal = 0;
    String comment="removeItem";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(item, (this.pmode));
    remoteObject.invokeRemoteMethod("removeItem");
    _qoq$retVal = (double)remoteObject.getDoubleArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * Same shape as removeItem, with the subfolder as the single object input.
   */
  public double removeSubfolder(Object subfolder){
    double _qoq$retVal = 0;
    String comment="removeSubfolder";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(subfolder, (this.pmode));
    remoteObject.invokeRemoteMethod("removeSubfolder");
    _qoq$retVal = (double)remoteObject.getDoubleArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * Two arguments in order: the return slot, then saveModuser as a double with pmode. For example,
   * saveValues(1) after updateParms returned true pushes 0 with mode 12, then 1 with mode 11.
   */
  public double saveValues(double saveModuser){
    double _qoq$retVal = 0;
    String comment="saveValues";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.addDoubleArgument(saveModuser,this.pmode);
    remoteObject.invokeRemoteMethod("saveValues");
    _qoq$retVal = (double)remoteObject.getDoubleArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * String-returning call with no inputs; null comes back on a broadcast failure.
   */
  public String getNotes(){
    String _qoq$retVal = null;
    String comment="getNotes";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getNotes");
    _qoq$retVal = (String)remoteObject.getStringArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * Void setter: no return slot, only notes with pmode, so nothing reports a result to the caller.
   */
  public void setNotes(String notes){
    String comment="setNotes";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addStringArgument(notes,this.pmode);
    remoteObject.invokeRemoteMethod("setNotes");
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
 }

  /**
   * Two string inputs, logType then message, both sent with pmode and in that order. Void, so no
   * return slot is pushed first.
   */
  public void submitLogEntry(String logType, String message){
    String comment="submitLogEntry";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addStringArgument(logType,this.pmode);
    remoteObject.addStringArgument(message,this.pmode);
    remoteObject.invokeRemoteMethod("submitLogEntry");
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
 }

  /**
   * Double return slot followed by the url as an object argument, mirroring addURL.
   */
  public double removeURL(Object url){
    double _qoq$retVal = 0;
    String comment="removeURL";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(0,12);
    _j2bc_addObjectArgument(url, (this.pmode));
    remoteObject.invokeRemoteMethod("removeURL");
    _qoq$retVal = (double)remoteObject.getDoubleArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * No inputs; only the double return slot with mode 12.
   */
  public double clearURLs(){
    double _qoq$retVal = 0;
    String comment="clearURLs";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("clearURLs");
    _qoq$retVal = (double)remoteObject.getDoubleArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * Three arguments, in order: 0 with mode 12 as the return slot, option with pmode, then keepOpen
   * with pmode. For example, loadKeepOpen(2, 1) with pmode 11 sends (0, 12), (2, 11), (1, 11) and
   * returns the double read back afterwards.
   */
  public double loadKeepOpen(double option,double keepOpen){
    double _qoq$retVal = 0;
    String comment="loadKeepOpen";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.addDoubleArgument(option,this.pmode);
    remoteObject.addDoubleArgument(keepOpen,this.pmode);
    remoteObject.invokeRemoteMethod("loadKeepOpen");
    _qoq$retVal = (double)remoteObject.getDoubleArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * Void and object-only: no return slot, just the parent through _j2bc_addObjectArgument with
   * pmode.
   */
  public void addParent(Object parent){
    String comment="addParent";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    _j2bc_addObjectArgument(parent, (this.pmode));
    remoteObject.invokeRemoteMethod("addParent");
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
 }

  /**
   * Same shape as addParent, sent under the remote name removeParent.
   */
  public void removeParent(Object parent){
    String comment="removeParent";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    _j2bc_addObjectArgument(parent, (this.pmode));
    remoteObject.invokeRemoteMethod("removeParent");
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
 }

  /**
   * Double-valued getter with no inputs; 0 is returned on a broadcast failure.
   */
  public double getID(){
    double _qoq$retVal = 0;
    String comment="getID";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("getID");
    _qoq$retVal = (double)remoteObject.getDoubleArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * No inputs; the double read from the handle after invoking is returned.
   */
  public double refresh(){
    double _qoq$retVal = 0;
    String comment="refresh";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("refresh");
    _qoq$retVal = (double)remoteObject.getDoubleArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * Same shape as refresh, with a different remote name.
   */
  public double refreshParents(){
    double _qoq$retVal = 0;
    String comment="refreshParents";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("refreshParents");
    _qoq$retVal = (double)remoteObject.getDoubleArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * String getter with no inputs; null on a broadcast failure.
   */
  public String getModuser(){
    String _qoq$retVal = null;
    String comment="getModuser";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getModuser");
    _qoq$retVal = (String)remoteObject.getStringArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * Same argument layout as saveValues: the return slot, then saveModuser with pmode.
   */
  public double saveWithAuditLogFlag(double saveModuser){
    double _qoq$retVal = 0;
    String comment="saveWithAuditLogFlag";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.addDoubleArgument(saveModuser,this.pmode);
    remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
    _qoq$retVal = (double)remoteObject.getDoubleArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * No inputs, double result; a caught failure gives 0.
   */
  public double forceSave(){
    double _qoq$retVal = 0;
    String comment="forceSave";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("forceSave");
    _qoq$retVal = (double)remoteObject.getDoubleArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * The answer comes back as a String, not a boolean or number; it is null on a broadcast failure.
   */
  public String getDeleteFlag(){
    String _qoq$retVal = null;
    String comment="getDeleteFlag";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getDeleteFlag");
    _qoq$retVal = (String)remoteObject.getStringArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * String getter; the value is passed through exactly as the handle returns it.
   */
  public String getCreated(){
    String _qoq$retVal = null;
    String comment="getCreated";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getCreated");
    _qoq$retVal = (String)remoteObject.getStringArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * String getter with the same null-on-failure rule as getCreated.
   */
  public String getModified(){
    String _qoq$retVal = null;
    String comment="getModified";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getModified");
    _qoq$retVal = (String)remoteObject.getStringArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * String getter with no inputs, like getModified.
   */
  public String getDeleted(){
    String _qoq$retVal = null;
    String comment="getDeleted";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getDeleted");
    _qoq$retVal = (String)remoteObject.getStringArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * String getter; it pairs with setSasSupplied below, which sends the value the other way.
   */
  public String getSasSupplied(){
    String _qoq$retVal = null;
    String comment="getSasSupplied";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addStringArgument(null,12);
    remoteObject.invokeRemoteMethod("getSasSupplied");
    _qoq$retVal = (String)remoteObject.getStringArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * Void setter: one string input with pmode and no return slot.
   */
  public void setSasSupplied(String sasSupplied){
    String comment="setSasSupplied";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addStringArgument(sasSupplied,this.pmode);
    remoteObject.invokeRemoteMethod("setSasSupplied");
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
 }

  /**
   * Double getter with no inputs; 0 on a broadcast failure.
   */
  public double getUpdateCount(){
    double _qoq$retVal = 0;
    String comment="getUpdateCount";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("getUpdateCount");
    _qoq$retVal = (double)remoteObject.getDoubleArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * The id is carried as a double; 0 is returned on a broadcast failure.
   */
  public double getMasterId(){
    double _qoq$retVal = 0;
    String comment="getMasterId";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(0,12);
    remoteObject.invokeRemoteMethod("getMasterId");
    _qoq$retVal = (double)remoteObject.getDoubleArgument();
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
   return(_qoq$retVal);
 }

  /**
   * Void setter: masterId goes out as a double with pmode and no return slot, unlike the getter,
   * which pushes a slot with mode 12.
   */
  public void setMasterId(double masterId){
    String comment="setMasterId";
    Object _o = null;
     try{{_o=_RemoteObject_enter(comment);
    remoteObject.clearArguments();
    remoteObject.addDoubleArgument(masterId,this.pmode);
    remoteObject.invokeRemoteMethod("setMasterId");
  }} catch (ServerBusyTimeoutException sbte){
     _RemoteObject_broadcast(sbte);
  } catch (RemoteSasException rse) {
     _RemoteObject_broadcast(new IOException(rse.toString()));
  }finally{_RemoteObject_exit(comment, _o);}
 }

      /**
       * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
       * _getDelegateClass needs no throws clause. Only the message is kept, not the cause.
       * Class.forName with one argument also initializes the class and uses this class's loader.
       */
      static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
