/*
 * Client-side proxy that forwards each folder operation to a remote CORBA object held in mObject.
 * The instance initializer configures the catalog, instance name, delegate reuse and local class
 * name. Either _RemoteObject_getInstance or _RemoteObject_newInstance must run before any exposed
 * operation, because only they assign mObject, and stop() clears it again. Every operation
 * brackets its remote call with _RemoteObject_enter and a finally-block _RemoteObject_exit that
 * share one request id. An IOException is rewrapped and handed to _RemoteObject_broadcast instead
 * of being thrown, so the caller gets the default result. Byte-array results become HListInterface
 * values through ByteArrayToHList, and object arguments that are RemoteBaseClient proxies are
 * unwrapped to their underlying remote object before being passed on.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

/**
 * Acts both as the CONTRACTFOLDERInterface seen by callers and as a DelegationModelInterface,
 * while IOMBaseClient supplies the enter, exit, broadcast, lookup and conversion helpers.
 */
public class _rprxIOMCONTRACTFOLDER extends IOMBaseClient
    implements CONTRACTFOLDERInterface, DelegationModelInterface {

  /**
   * The Corba object this proxy forwards its calls to.
   *
   * @see com.ralnoro.solutions.itms.slm.proxies.corba.contractfolder.CONTRACTFOLDERInterface
   */
  protected com.ralnoro.solutions.itms.slm.proxies.corba.contractfolder.CONTRACTFOLDERInterface mObject  ;

  {
    // Specify the server catalog name, the assigned instance name, whether a single
    // instance of the Corba Object may be re-used, and the local class name
    //
    _RemoteObject_setCatalog("SLMLIB.SLMENV.CONTRACTFOLDER.CLASS");
    // The instance initializer runs before the constructor body on every construction, so these
    // settings are already in place when the base class later resolves the remote object.
    _RemoteObject_setName("CONTRACTFOLDER");
    // Passing false means each proxy asks for its own delegate instead of sharing one single
    // remote instance.
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTFOLDER");
  }

  /**
   * Handy method to get the java.lang.Class associated with this particular Corba interface
   * that we will be using
   *
   * @return  Class associated with the CONTRACTFOLDERInterface interface
   */
  public Class  _getDelegateInterfaceClass() {
    // Lazily loads the interface class on first call and caches it in a static field shared by all
    // instances. The check is unsynchronized, so two threads may both load it, but both store the
    // same Class. If the class is missing, classForName throws NoClassDefFoundError rather than
    // returning null.
    return  ((contractFolderInterfaceClass = ((contractFolderInterfaceClass == null)
        ? classForName("com.ralnoro.solutions.itms.slm.proxies.corba.contractfolder.CONTRACTFOLDERInterface") : contractFolderInterfaceClass)));
  }

  /**
   * Sets the RemoteBaseClient Remote handle associated with this particular
   * interface.  This implementation ignores it.
   *
   * @param handle  Handle of the Object
   */
  public void  _setRemoteHandle(Object handle) {
  }

  /**
   * Public constructor for instances of CONTRACTFOLDER.
   */
  public _rprxIOMCONTRACTFOLDER() {
  }

  /**
   * Method that is called to return an object reference to the actual corba object associated with this delegate.
   * The object is assigned to the <i>Object</i> member mObject;
   *
   * @exception Exception If RemoteBaseClient Helper class failed
   */
  public synchronized void  _RemoteObject_getInstance() throws Exception {
    // The base class must look up the remote object first, because _RemoteObject_getObject only
    // has something to return after this call.
    super._RemoteObject_getInstance();
    // The cast fails with ClassCastException if the base class yields an object that does not
    // implement the CORBA folder interface. Until this assignment succeeds, every exposed
    // operation would hit a null mObject.
    mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.contractfolder.CONTRACTFOLDERInterface) _RemoteObject_getObject();
  }
  /**
   * Method that is called to create a new Corba object on the server.
   * The object is assigned to the <i>Object</i> member mObject;
   *
   * @exception Exception If RemoteBaseClient Helper class failed
   */
  public synchronized void  _RemoteObject_newInstance() throws Exception {
    // Asks the base class to create a fresh server-side object rather than look up an existing
    // one. The two steps that follow are the same as in _RemoteObject_getInstance.
    super._RemoteObject_newInstance();
    mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.contractfolder.CONTRACTFOLDERInterface) _RemoteObject_getObject();
  }

  /**
   * Returns the fixed value 12 to the base class, whatever the state of this proxy.
   */
  public int  _RemoteObject_version() { return 12; }

  /**
   * Uses the same lazy static caching as _getDelegateInterfaceClass, here for the delegate class
   * that works with this proxy.
   */
  public Class  _getDelegateClass() {
    return  ((contractFolderDelegateClass = ((contractFolderDelegateClass == null)
        ? classForName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTFOLDERDelegate") : contractFolderDelegateClass)));
  }

  // The exposed operations ...
  public String  getName() {
    // Stays null when the remote call raises an IOException, so a null name can mean either a
    // failed call or a null value from the server.
    String  _co_returnValue = null;
    Object  _co_requestID = null;

    // If mObject has not been assigned yet, a NullPointerException escapes from this block
    // uncaught, although the finally block still calls _RemoteObject_exit.
    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("getName");
      // The request id is assigned before this call, so _RemoteObject_exit can match it. If
      // _RemoteObject_enter itself fails, exit receives the initial null id instead.
      _co_returnValue = mObject.getName();
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("getName", _co_requestID); }
      return  _co_returnValue;
  }

  public HListInterface  getParent() {
    // The remote side returns list results as a serialized byte array, not as an object.
    byte[]  _co_returnByteArray;
    HListInterface  _co_HList_return;
    HListInterface  _co_returnValue = null;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("getParent");
      _co_returnByteArray = mObject.getParent();
      // Rebuilds the HListInterface from the bytes. If the remote call fails, this step is skipped
      // and the method returns null.
      _co_HList_return = ByteArrayToHList(_co_returnByteArray);
      _co_returnValue = _co_HList_return;
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("getParent", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * The contract id travels as a double, which matches how every numeric value in this interface
   * is passed to the remote object.
   */
  public HListInterface  load(double in_contractid) {
    byte[]  _co_returnByteArray;
    HListInterface  _co_HList_return;
    HListInterface  _co_returnValue = null;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("load");
      // Sends the id unchanged and gets back the loaded data as bytes, which are converted to a
      // list in the same way as in getParent.
      _co_returnByteArray = mObject.load(in_contractid);
      _co_HList_return = ByteArrayToHList(_co_returnByteArray);
      _co_returnValue = _co_HList_return;
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("load", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Has no result to report, so a failed IOException call is visible to the caller only through
   * whatever listens to _RemoteObject_broadcast.
   */
  public void  setName(String in_name) {
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("setName");
      mObject.setName(in_name);
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("setName", _co_requestID); }
  }

  /**
   * Follows the same byte-array-to-HList pattern as getParent and returns null on an IOException.
   */
  public HListInterface  list() {
    byte[]  _co_returnByteArray;
    HListInterface  _co_HList_return;
    HListInterface  _co_returnValue = null;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("list");
      _co_returnByteArray = mObject.list();
      _co_HList_return = ByteArrayToHList(_co_returnByteArray);
      _co_returnValue = _co_HList_return;
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("list", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Returns 0 when the call fails with an IOException, which the caller cannot tell apart from a
   * genuine remote result of 0.
   */
  public double  save() {
    double  _co_returnValue = 0;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("save");
      _co_returnValue = mObject.save();
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("save", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Forwards directly with no argument, and returns 0 on failure in the same way as save.
   */
  public double  delete() {
    double  _co_returnValue = 0;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("delete");
      _co_returnValue = mObject.delete();
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("delete", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Returns the remote duplicate result as a list decoded from bytes, or null if the call fails.
   */
  public HListInterface  duplicate() {
    byte[]  _co_returnByteArray;
    HListInterface  _co_HList_return;
    HListInterface  _co_returnValue = null;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("duplicate");
      _co_returnByteArray = mObject.duplicate();
      _co_HList_return = ByteArrayToHList(_co_returnByteArray);
      _co_returnValue = _co_HList_return;
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("duplicate", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Accepts either a local proxy or a raw CORBA object, because the unwrapping below converts
   * proxies before the remote call.
   */
  public double  addURL(Object in_urlObject) {
    double  _co_returnValue = 0;
    Object  _co_inputObject;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("addURL");
      // The unwrapping happens inside the try, after _RemoteObject_enter, so it is covered by the
      // same enter and exit bracket as the remote call.
      _co_inputObject = in_urlObject;
      // A RemoteBaseClient proxy cannot cross the wire itself, so its underlying remote object is
      // passed instead. Any other value is passed on as it is, and null fails the instanceof test
      // and goes through unchanged.
      if (_co_inputObject instanceof RemoteBaseClient) {
        _co_inputObject = ((RemoteBaseClient) _co_inputObject)._RemoteObject_getObject();
      }
      // The cast throws ClassCastException if the argument is neither a proxy nor an
      // org.omg.CORBA.Object. That exception is not caught here, but exit still runs.
      _co_returnValue = mObject.addURL((org.omg.CORBA.Object) _co_inputObject);
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("addURL", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Same decoding path as getParent. A failed call yields null rather than an empty list.
   */
  public HListInterface  getURLs() {
    byte[]  _co_returnByteArray;
    HListInterface  _co_HList_return;
    HListInterface  _co_returnValue = null;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("getURLs");
      _co_returnByteArray = mObject.getURLs();
      _co_HList_return = ByteArrayToHList(_co_returnByteArray);
      _co_returnValue = _co_HList_return;
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("getURLs", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Returns the folder's items as an HList decoded from the remote byte array.
   */
  public HListInterface  getItems() {
    byte[]  _co_returnByteArray;
    HListInterface  _co_HList_return;
    HListInterface  _co_returnValue = null;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("getItems");
      _co_returnByteArray = mObject.getItems();
      _co_HList_return = ByteArrayToHList(_co_returnByteArray);
      _co_returnValue = _co_HList_return;
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("getItems", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Returns the subfolders as an HList decoded from bytes, or null on an IOException.
   */
  public HListInterface  getSubfolders() {
    byte[]  _co_returnByteArray;
    HListInterface  _co_HList_return;
    HListInterface  _co_returnValue = null;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("getSubfolders");
      _co_returnByteArray = mObject.getSubfolders();
      _co_HList_return = ByteArrayToHList(_co_returnByteArray);
      _co_returnValue = _co_HList_return;
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("getSubfolders", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Uses the same proxy unwrapping as addURL, so a folder item can be passed either as its proxy
   * or as its raw CORBA reference.
   */
  public double  addItem(Object in_itemObject) {
    double  _co_returnValue = 0;
    Object  _co_inputObject;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("addItem");
      _co_inputObject = in_itemObject;
      if (_co_inputObject instanceof RemoteBaseClient) {
        _co_inputObject = ((RemoteBaseClient) _co_inputObject)._RemoteObject_getObject();
      }
      // The double returned by the remote side is handed back unchanged, with 0 meaning either
      // that value or a failed call.
      _co_returnValue = mObject.addItem((org.omg.CORBA.Object) _co_inputObject);
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("addItem", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Unwraps a subfolder proxy in the same way as addItem before forwarding it.
   */
  public double  addSubfolder(Object in_subFolderObject) {
    double  _co_returnValue = 0;
    Object  _co_inputObject;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("addSubfolder");
      _co_inputObject = in_subFolderObject;
      if (_co_inputObject instanceof RemoteBaseClient) {
        _co_inputObject = ((RemoteBaseClient) _co_inputObject)._RemoteObject_getObject();
      }
      _co_returnValue = mObject.addSubfolder((org.omg.CORBA.Object) _co_inputObject);
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("addSubfolder", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * The argument should be the same remote object that was added; a proxy is reduced to its
   * underlying object first, so a proxy and its raw reference reach the server as one object.
   */
  public double  removeItem(Object in_itemObject) {
    double  _co_returnValue = 0;
    Object  _co_inputObject;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("removeItem");
      _co_inputObject = in_itemObject;
      if (_co_inputObject instanceof RemoteBaseClient) {
        _co_inputObject = ((RemoteBaseClient) _co_inputObject)._RemoteObject_getObject();
      }
      _co_returnValue = mObject.removeItem((org.omg.CORBA.Object) _co_inputObject);
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("removeItem", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Mirrors addSubfolder, with the same unwrapping and the same result of 0 on failure.
   */
  public double  removeSubfolder(Object in_subFolderObject) {
    double  _co_returnValue = 0;
    Object  _co_inputObject;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("removeSubfolder");
      _co_inputObject = in_subFolderObject;
      if (_co_inputObject instanceof RemoteBaseClient) {
        _co_inputObject = ((RemoteBaseClient) _co_inputObject)._RemoteObject_getObject();
      }
      _co_returnValue = mObject.removeSubfolder((org.omg.CORBA.Object) _co_inputObject);
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("removeSubfolder", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Passes the single numeric argument straight through without checking it, and returns the
   * remote double result.
   */
  public double  saveValues(double in_parm1) {
    double  _co_returnValue = 0;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("saveValues");
      _co_returnValue = mObject.saveValues(in_parm1);
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("saveValues", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Returns null on a failed call, like the other String getters.
   */
  public String  getNotes() {
    String  _co_returnValue = null;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("getNotes");
      _co_returnValue = mObject.getNotes();
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("getNotes", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * The notes string is forwarded as it is, null included.
   */
  public void  setNotes(String in_notes) {
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("setNotes");
      mObject.setNotes(in_notes);
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("setNotes", _co_requestID); }
  }

  /**
   * Both strings are forwarded in their declared order, so callers must supply the reason first
   * and the user second.
   */
  public void  submitLogEntry(String in_modRea1, String in_modUser1) {
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("submitLogEntry");
      mObject.submitLogEntry(in_modRea1, in_modUser1);
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("submitLogEntry", _co_requestID); }
  }

  /**
   * Unwraps a proxy argument as addURL does, so a URL passed as a proxy reaches the server as the
   * same remote object it was added as.
   */
  public double  removeURL(Object in_urlObject) {
    double  _co_returnValue = 0;
    Object  _co_inputObject;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("removeURL");
      _co_inputObject = in_urlObject;
      if (_co_inputObject instanceof RemoteBaseClient) {
        _co_inputObject = ((RemoteBaseClient) _co_inputObject)._RemoteObject_getObject();
      }
      _co_returnValue = mObject.removeURL((org.omg.CORBA.Object) _co_inputObject);
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("removeURL", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Takes no arguments, and its result is 0 when the call fails.
   */
  public double  clearURLs() {
    double  _co_returnValue = 0;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("clearURLs");
      _co_returnValue = mObject.clearURLs();
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("clearURLs", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Both numeric arguments are passed through in order, the contract id first, and the remote
   * double result is returned.
   */
  public double  loadKeepOpen(double in_contractid, double in_keepopen) {
    double  _co_returnValue = 0;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("loadKeepOpen");
      _co_returnValue = mObject.loadKeepOpen(in_contractid, in_keepopen);
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("loadKeepOpen", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Unwraps a parent proxy before forwarding. Being void, its failures are visible only through
   * the broadcast.
   */
  public void  addParent(Object in_parentObject) {
    Object  _co_inputObject;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("addParent");
      _co_inputObject = in_parentObject;
      if (_co_inputObject instanceof RemoteBaseClient) {
        _co_inputObject = ((RemoteBaseClient) _co_inputObject)._RemoteObject_getObject();
      }
      mObject.addParent((org.omg.CORBA.Object) _co_inputObject);
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("addParent", _co_requestID); }
  }

  /**
   * Mirrors addParent, using the same unwrapping and cast.
   */
  public void  removeParent(Object in_parentObject) {
    Object  _co_inputObject;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("removeParent");
      _co_inputObject = in_parentObject;
      if (_co_inputObject instanceof RemoteBaseClient) {
        _co_inputObject = ((RemoteBaseClient) _co_inputObject)._RemoteObject_getObject();
      }
      mObject.removeParent((org.omg.CORBA.Object) _co_inputObject);
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("removeParent", _co_requestID); }
  }

  /**
   * A result of 0 can come either from the server or from a caught IOException.
   */
  public double  getID() {
    double  _co_returnValue = 0;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("getID");
      _co_returnValue = mObject.getID();
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("getID", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Forwards without arguments and returns the server's double result.
   */
  public double  refresh() {
    double  _co_returnValue = 0;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("refresh");
      _co_returnValue = mObject.refresh();
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("refresh", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Works like refresh, but calls the remote refreshParents operation.
   */
  public double  refreshParents() {
    double  _co_returnValue = 0;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("refreshParents");
      _co_returnValue = mObject.refreshParents();
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("refreshParents", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Returns the remote string, or null if the call failed.
   */
  public String  getModuser() {
    String  _co_returnValue = null;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("getModuser");
      _co_returnValue = mObject.getModuser();
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("getModuser", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Passes the numeric flag through unchanged.
   */
  public double  saveWithAuditLogFlag(double in_parm1) {
    double  _co_returnValue = 0;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("saveWithAuditLogFlag");
      _co_returnValue = mObject.saveWithAuditLogFlag(in_parm1);
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("saveWithAuditLogFlag", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Takes the same path as save but calls the remote forceSave.
   */
  public double  forceSave() {
    double  _co_returnValue = 0;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("forceSave");
      _co_returnValue = mObject.forceSave();
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("forceSave", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * The flag comes back as a String. This proxy does not interpret it, and null means either a
   * null value or a failed call.
   */
  public String  getDeleteFlag() {
    String  _co_returnValue = null;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("getDeleteFlag");
      _co_returnValue = mObject.getDeleteFlag();
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("getDeleteFlag", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * The created value is returned as the remote side formats it. No parsing is done here.
   */
  public String  getCreated() {
    String  _co_returnValue = null;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("getCreated");
      _co_returnValue = mObject.getCreated();
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("getCreated", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Returned unparsed as a String, like getCreated.
   */
  public String  getModified() {
    String  _co_returnValue = null;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("getModified");
      _co_returnValue = mObject.getModified();
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("getModified", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Returned unparsed as a String, like getCreated.
   */
  public String  getDeleted() {
    String  _co_returnValue = null;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("getDeleted");
      _co_returnValue = mObject.getDeleted();
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("getDeleted", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Returns null on a failed call, like the other String getters.
   */
  public String  getSasSupplied() {
    String  _co_returnValue = null;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("getSasSupplied");
      _co_returnValue = mObject.getSasSupplied();
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("getSasSupplied", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Forwards the string, null included, and reports failures only through the broadcast.
   */
  public void  setSasSupplied(String in_val) {
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("setSasSupplied");
      mObject.setSasSupplied(in_val);
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("setSasSupplied", _co_requestID); }
  }

  /**
   * The count is a double on the wire, so a caller that needs an integer must convert it.
   */
  public double  getUpdateCount() {
    double  _co_returnValue = 0;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("getUpdateCount");
      _co_returnValue = mObject.getUpdateCount();
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("getUpdateCount", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * Returns 0 when the call fails, like the other numeric getters.
   */
  public double  getMasterId() {
    double  _co_returnValue = 0;
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("getMasterId");
      _co_returnValue = mObject.getMasterId();
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("getMasterId", _co_requestID); }
      return  _co_returnValue;
  }

  /**
   * The value is forwarded without any range check.
   */
  public void  setMasterId(double in_val) {
    Object  _co_requestID = null;

    try {
      // get the delegate and call the method ...
      _co_requestID = _RemoteObject_enter("setMasterId");
      mObject.setMasterId(in_val);
    } catch (IOException ex) { _RemoteObject_broadcast(new IOException(ex.toString()));
    } finally { _RemoteObject_exit("setMasterId", _co_requestID); }
  }

  public void stop() {
    // Clears the reference before the base class shuts down. Any later operation then fails with a
    // NullPointerException until the remote object is fetched again.
    mObject = null;
    super.stop();
  }

  /**
   *  Loads a class by name, turning a ClassNotFoundException into a NoClassDefFoundError
   *
   */
  static Class  classForName(String name) {
    // Shared by both lazy class getters. Turning the checked exception into an Error lets those
    // getters use it inside an expression without declaring a throws clause.
    try
    {
      return  (Class.forName(name));
    }
    catch (ClassNotFoundException _ex) {
      // Only the message of the original exception is carried over, not the exception itself as a
      // cause.
      throw new NoClassDefFoundError(_ex.getMessage());
    }
  }

  // Cached Class(es) ...
  static Class  contractFolderInterfaceClass;
  /**
   * Shared by all instances, so after the first lookup no proxy of this class loads these classes
   * by name again.
   */
  static Class  contractFolderDelegateClass;
}
