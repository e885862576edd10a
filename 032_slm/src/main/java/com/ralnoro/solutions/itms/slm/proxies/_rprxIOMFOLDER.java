/*
 * Client-side proxy for a remote folder object: each public method forwards one call to the CORBA
 * object in mObject, adapting arguments and results between local and remote forms. Setup order
 * matters: the constructor sets catalog, name and local class name, then _RemoteObject_getInstance
 * or _RemoteObject_newInstance fills mObject, and stop clears it again. Every forwarding method
 * follows one pattern: _RemoteObject_enter returns a token, the remote call runs, an IOException
 * is rebroadcast as a fresh IOException and yields a default result, and _RemoteObject_exit
 * receives the token in finally. List-valued results arrive as byte arrays and become
 * HListInterface values; object arguments are unwrapped from local proxies.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

public class _rprxIOMFOLDER extends IOMBaseClient implements FOLDERInterface, DelegationModelInterface {

  /**
   * Remote object cast to the folder CORBA interface. Every forwarding method dereferences it, so
   * an instance call must set it first; it becomes null again after stop.
   */
  protected com.ralnoro.solutions.itms.slm.proxies.corba.folder.FOLDERInterface mObject;

  /**
   * Static caches shared by every instance, filled on first use by the two class getters and never
   * cleared.
   */
  static Class corbaInterfaceClass;

  static Class delegateClass;

  /**
   * Drops the remote reference before the superclass stops, so later forwarding calls throw
   * NullPointerException instead of using the old reference.
   */
  public void stop() {
    this.mObject = null;
    super.stop();
  }

  /**
   * Loads the CORBA interface class only when the static cache is still null; later calls return
   * the cached Class.
   */
  public Class _getDelegateInterfaceClass() {
    if (corbaInterfaceClass == null)
      corbaInterfaceClass =
          loadClass("com.ralnoro.solutions.itms.slm.proxies.corba.folder.FOLDERInterface");
    return corbaInterfaceClass;
  }

  public void _setRemoteHandle(Object handle) {

  }

  /**
   * Registers the catalog path, remote name and local class name before any instance is obtained,
   * and passes false to _RemoteObject_setReuseSingleDelegate.
   */
  public _rprxIOMFOLDER() {
    this._RemoteObject_setCatalog("SLMLIB.SLMENV.FOLDER.CLASS");
    this._RemoteObject_setName("FOLDER");
    this._RemoteObject_setReuseSingleDelegate(false);
    this._RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.FOLDER");
  }


  /**
   * Synchronized, so the superclass lookup and the refresh of mObject happen as one step relative
   * to other synchronized calls on this proxy; the forwarding methods themselves are not
   * synchronized.
   */
  public synchronized void _RemoteObject_getInstance() throws Exception {

    super._RemoteObject_getInstance();
    this.mObject =
        (com.ralnoro.solutions.itms.slm.proxies.corba.folder.FOLDERInterface) this._RemoteObject_getObject();
  }

  /**
   * Works like _RemoteObject_getInstance but for a newly created remote instance; mObject is
   * replaced with the new object.
   */
  public synchronized void _RemoteObject_newInstance() throws Exception {

    super._RemoteObject_newInstance();
    this.mObject =
        (com.ralnoro.solutions.itms.slm.proxies.corba.folder.FOLDERInterface) this._RemoteObject_getObject();
  }

  /**
   * Constant reported to the remote-object framework; the environment-utility proxy returns the
   * same value.
   */
  public int _RemoteObject_version() {
    return 12;
  }


  /**
   * Same lazy static caching as _getDelegateInterfaceClass, here for the delegate class in this
   * package.
   */
  public Class _getDelegateClass() {
    if (delegateClass == null)
      delegateClass =
          loadClass("com.ralnoro.solutions.itms.slm.proxies.FOLDERDelegate");
    return delegateClass;
  }


  /**
   * Returns the remote string as it is, or null after the IOException broadcast.
   */
  public String getName() {
    String value = null;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("getName");
      value = this.mObject.getName();
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("getName", __invokeObj);
    }
    return value;
  }

  /**
   * The remote side returns the parent as a byte array, which the inherited ByteArrayToHList turns
   * into an HListInterface; if the remote call fails first, null is returned.
   */
  public HListInterface getParent() {
    HListInterface value = null;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("getParent");
      byte[] __returnByteArray = this.mObject.getParent();
      HListInterface __hlistRetValue = ByteArrayToHList(__returnByteArray);
      value = __hlistRetValue;
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      // Runs on success, on the early return from the catch block, and when an unchecked exception
      // escapes, so each enter is paired with an exit using the same token; if _RemoteObject_enter
      // itself throws, exit receives null.
      this._RemoteObject_exit("getParent", __invokeObj);
    }
    return value;
  }

  /**
   * Passes the id as a double, the numeric type this interface uses throughout; the loaded data
   * comes back as bytes and is converted to an HList.
   */
  public HListInterface load(double id) {
    HListInterface value = null;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("load");
      byte[] __returnByteArray = this.mObject.load(id);
      HListInterface __hlistRetValue = ByteArrayToHList(__returnByteArray);
      value = __hlistRetValue;
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("load", __invokeObj);
    }
    return value;
  }

  public void setName(String name) {
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("setName");
      this.mObject.setName(name);
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return;
    } finally {
      this._RemoteObject_exit("setName", __invokeObj);
    }
  }

  /**
   * Same byte-array-to-HList conversion as getParent; null after a failed call.
   */
  public HListInterface list() {
    HListInterface value = null;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("list");
      byte[] __returnByteArray = this.mObject.list();
      HListInterface __hlistRetValue = ByteArrayToHList(__returnByteArray);
      value = __hlistRetValue;
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("list", __invokeObj);
    }
    return value;
  }

  /**
   * Returns the remote numeric result, or 0 after an IOException, so a 0 can also mean the call
   * did not complete.
   */
  public double save() {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("save");
      value = this.mObject.save();
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("save", __invokeObj);
    }
    return value;
  }

  /**
   * Same numeric pattern as save: the remote result, or 0 on IOException.
   */
  public double delete() {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("delete");
      value = this.mObject.delete();
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("delete", __invokeObj);
    }
    return value;
  }

  /**
   * The copy comes back as bytes and is converted to HListInterface like the other list-valued
   * results.
   */
  public HListInterface duplicate() {
    HListInterface value = null;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("duplicate");
      byte[] __returnByteArray = this.mObject.duplicate();
      HListInterface __hlistRetValue = ByteArrayToHList(__returnByteArray);
      value = __hlistRetValue;
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("duplicate", __invokeObj);
    }
    return value;
  }

  /**
   * Accepts any object. A local proxy (a RemoteBaseClient) is replaced by the remote object it
   * wraps, and anything else is passed through and cast to org.omg.CORBA.Object. A plain Java
   * object that is not a CORBA object therefore throws ClassCastException, which the IOException
   * handler does not catch.
   */
  public double addURL(Object url) {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("addURL");
      Object __corbaObject = url;
      // For example, passing another _rprxIOMFOLDER sends its underlying remote object; passing
      // null skips this branch and forwards null through the cast.
      if (url instanceof RemoteBaseClient) {
        __corbaObject = ((RemoteBaseClient) url)._RemoteObject_getObject();
      }
      value = this.mObject.addURL((org.omg.CORBA.Object) __corbaObject);
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("addURL", __invokeObj);
    }
    return value;
  }

  /**
   * Converts the returned bytes to an HList the same way getParent does.
   */
  public HListInterface getURLs() {
    HListInterface value = null;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("getURLs");
      byte[] __returnByteArray = this.mObject.getURLs();
      HListInterface __hlistRetValue = ByteArrayToHList(__returnByteArray);
      value = __hlistRetValue;
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("getURLs", __invokeObj);
    }
    return value;
  }

  /**
   * Same conversion of the returned bytes into an HList.
   */
  public HListInterface getItems() {
    HListInterface value = null;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("getItems");
      byte[] __returnByteArray = this.mObject.getItems();
      HListInterface __hlistRetValue = ByteArrayToHList(__returnByteArray);
      value = __hlistRetValue;
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("getItems", __invokeObj);
    }
    return value;
  }

  /**
   * Same conversion of the returned bytes into an HList.
   */
  public HListInterface getSubfolders() {
    HListInterface value = null;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("getSubfolders");
      byte[] __returnByteArray = this.mObject.getSubfolders();
      HListInterface __hlistRetValue = ByteArrayToHList(__returnByteArray);
      value = __hlistRetValue;
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("getSubfolders", __invokeObj);
    }
    return value;
  }

  /**
   * Unwraps a local proxy as addURL does; the numeric result comes straight from the remote call,
   * or 0 on IOException.
   */
  public double addItem(Object item) {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("addItem");
      Object __corbaObject = item;
      if (item instanceof RemoteBaseClient) {
        __corbaObject = ((RemoteBaseClient) item)._RemoteObject_getObject();
      }
      value = this.mObject.addItem((org.omg.CORBA.Object) __corbaObject);
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("addItem", __invokeObj);
    }
    return value;
  }

  /**
   * Same unwrap-then-cast handling of the argument as addItem.
   */
  public double addSubfolder(Object subfolder) {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("addSubfolder");
      Object __corbaObject = subfolder;
      if (subfolder instanceof RemoteBaseClient) {
        __corbaObject = ((RemoteBaseClient) subfolder)._RemoteObject_getObject();
      }
      value = this.mObject.addSubfolder((org.omg.CORBA.Object) __corbaObject);
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("addSubfolder", __invokeObj);
    }
    return value;
  }

  /**
   * Same argument unwrapping as addItem; a non-proxy argument must already be a CORBA object, or
   * the cast fails.
   */
  public double removeItem(Object item) {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("removeItem");
      Object __corbaObject = item;
      if (item instanceof RemoteBaseClient) {
        __corbaObject = ((RemoteBaseClient) item)._RemoteObject_getObject();
      }
      value = this.mObject.removeItem((org.omg.CORBA.Object) __corbaObject);
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("removeItem", __invokeObj);
    }
    return value;
  }

  /**
   * Same unwrapping as the other object-taking methods.
   */
  public double removeSubfolder(Object subfolder) {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("removeSubfolder");
      Object __corbaObject = subfolder;
      if (subfolder instanceof RemoteBaseClient) {
        __corbaObject = ((RemoteBaseClient) subfolder)._RemoteObject_getObject();
      }
      value = this.mObject.removeSubfolder((org.omg.CORBA.Object) __corbaObject);
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("removeSubfolder", __invokeObj);
    }
    return value;
  }

  /**
   * Forwards flags unchanged and returns the remote result, or 0 after an IOException.
   */
  public double saveValues(double flags) {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("saveValues");
      value = this.mObject.saveValues(flags);
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("saveValues", __invokeObj);
    }
    return value;
  }

  public String getNotes() {
    String value = null;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("getNotes");
      value = this.mObject.getNotes();
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("getNotes", __invokeObj);
    }
    return value;
  }

  /**
   * Void forwarding call: after an IOException it simply returns, so the broadcast is the only
   * sign the notes were not sent.
   */
  public void setNotes(String notes) {
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("setNotes");
      this.mObject.setNotes(notes);
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return;
    } finally {
      this._RemoteObject_exit("setNotes", __invokeObj);
    }
  }

  /**
   * Both strings are forwarded unchanged; a failure is visible only through the broadcast, since
   * nothing is returned.
   */
  public void submitLogEntry(String category, String comments) {
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("submitLogEntry");
      this.mObject.submitLogEntry(category, comments);
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return;
    } finally {
      this._RemoteObject_exit("submitLogEntry", __invokeObj);
    }
  }

  /**
   * Same unwrapping as addURL before the remote removal.
   */
  public double removeURL(Object url) {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("removeURL");
      Object __corbaObject = url;
      if (url instanceof RemoteBaseClient) {
        __corbaObject = ((RemoteBaseClient) url)._RemoteObject_getObject();
      }
      value = this.mObject.removeURL((org.omg.CORBA.Object) __corbaObject);
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("removeURL", __invokeObj);
    }
    return value;
  }

  /**
   * Takes no arguments and returns the remote numeric result, or 0 on IOException.
   */
  public double clearURLs() {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("clearURLs");
      value = this.mObject.clearURLs();
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("clearURLs", __invokeObj);
    }
    return value;
  }

  /**
   * Unlike load, returns the remote numeric result directly rather than an HList built from bytes.
   */
  public double loadKeepOpen(double id, double keepOpen) {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("loadKeepOpen");
      value = this.mObject.loadKeepOpen(id, keepOpen);
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("loadKeepOpen", __invokeObj);
    }
    return value;
  }

  /**
   * Unwraps a local proxy as the add methods do, but returns nothing, so a failure shows only
   * through the broadcast.
   */
  public void addParent(Object obj) {
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("addParent");
      Object __corbaObject = obj;
      if (obj instanceof RemoteBaseClient) {
        __corbaObject = ((RemoteBaseClient) obj)._RemoteObject_getObject();
      }
      this.mObject.addParent((org.omg.CORBA.Object) __corbaObject);
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return;
    } finally {
      this._RemoteObject_exit("addParent", __invokeObj);
    }
  }

  /**
   * Mirror of addParent with the same argument unwrapping.
   */
  public void removeParent(Object obj) {
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("removeParent");
      Object __corbaObject = obj;
      if (obj instanceof RemoteBaseClient) {
        __corbaObject = ((RemoteBaseClient) obj)._RemoteObject_getObject();
      }
      this.mObject.removeParent((org.omg.CORBA.Object) __corbaObject);
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return;
    } finally {
      this._RemoteObject_exit("removeParent", __invokeObj);
    }
  }

  /**
   * A failed call yields 0 here rather than an exception.
   */
  public double getID() {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("getID");
      value = this.mObject.getID();
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("getID", __invokeObj);
    }
    return value;
  }

  /**
   * Numeric result from the remote side, or 0 after an IOException.
   */
  public double refresh() {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("refresh");
      value = this.mObject.refresh();
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("refresh", __invokeObj);
    }
    return value;
  }

  /**
   * Same numeric pattern as refresh.
   */
  public double refreshParents() {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("refreshParents");
      value = this.mObject.refreshParents();
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("refreshParents", __invokeObj);
    }
    return value;
  }

  /**
   * Returns the remote string, or null after an IOException.
   */
  public String getModuser() {
    String value = null;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("getModuser");
      value = this.mObject.getModuser();
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("getModuser", __invokeObj);
    }
    return value;
  }

  /**
   * Forwards flags unchanged, like saveValues.
   */
  public double saveWithAuditLogFlag(double flags) {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("saveWithAuditLogFlag");
      value = this.mObject.saveWithAuditLogFlag(flags);
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("saveWithAuditLogFlag", __invokeObj);
    }
    return value;
  }

  /**
   * Numeric remote result, or 0 after an IOException.
   */
  public double forceSave() {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("forceSave");
      value = this.mObject.forceSave();
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("forceSave", __invokeObj);
    }
    return value;
  }

  /**
   * String getter; null after an IOException.
   */
  public String getDeleteFlag() {
    String value = null;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("getDeleteFlag");
      value = this.mObject.getDeleteFlag();
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("getDeleteFlag", __invokeObj);
    }
    return value;
  }

  /**
   * String getter; null after an IOException.
   */
  public String getCreated() {
    String value = null;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("getCreated");
      value = this.mObject.getCreated();
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("getCreated", __invokeObj);
    }
    return value;
  }

  /**
   * String getter; null after an IOException.
   */
  public String getModified() {
    String value = null;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("getModified");
      value = this.mObject.getModified();
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("getModified", __invokeObj);
    }
    return value;
  }

  /**
   * String getter; null after an IOException.
   */
  public String getDeleted() {
    String value = null;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("getDeleted");
      value = this.mObject.getDeleted();
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("getDeleted", __invokeObj);
    }
    return value;
  }

  /**
   * String getter; null after an IOException.
   */
  public String getSasSupplied() {
    String value = null;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("getSasSupplied");
      value = this.mObject.getSasSupplied();
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("getSasSupplied", __invokeObj);
    }
    return value;
  }

  /**
   * Sends the flag string unchanged; nothing is returned on failure.
   */
  public void setSasSupplied(String flag) {
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("setSasSupplied");
      this.mObject.setSasSupplied(flag);
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return;
    } finally {
      this._RemoteObject_exit("setSasSupplied", __invokeObj);
    }
  }

  /**
   * Returns 0 when the remote call fails.
   */
  public double getUpdateCount() {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("getUpdateCount");
      value = this.mObject.getUpdateCount();
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("getUpdateCount", __invokeObj);
    }
    return value;
  }

  /**
   * Returns 0 when the remote call fails.
   */
  public double getMasterId() {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("getMasterId");
      value = this.mObject.getMasterId();
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("getMasterId", __invokeObj);
    }
    return value;
  }

  /**
   * Forwards the value unchanged; a failure is reported only through the broadcast.
   */
  public void setMasterId(double masterId) {
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("setMasterId");
      this.mObject.setMasterId(masterId);
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return;
    } finally {
      this._RemoteObject_exit("setMasterId", __invokeObj);
    }
  }


  // Resolves a class by name, turning a missing class into a linkage error.
  static Class loadClass(String pathName) {
    // ClassNotFoundException is checked, so it is rethrown as the unchecked NoClassDefFoundError,
    // which lets the class getters declare no exceptions.
    try {
      return Class.forName(pathName);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
