/*
 * Client-side proxy that forwards each operation to a CORBA stub kept in mObject, wrapping every
 * call between _RemoteObject_enter and _RemoteObject_exit on the base client under the operation's
 * name. The stub is set by _RemoteObject_getInstance or _RemoteObject_newInstance and cleared by
 * stop(), so one of the two must run before any forwarding method. Collection results arrive as
 * byte arrays and are rebuilt with ByteArrayToHList. Object arguments that are RemoteBaseClient
 * proxies are swapped for the remote object they wrap. An IOException is rebroadcast rather than
 * thrown, and the method returns null, 0.0 or nothing.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

/**
 * <pre>
 * HListInterface
 *     load(	double key );
 * 
 * HListInterface
 *     list(	 );
 * 
 * double 
 *     save(	 );
 * 
 * double 
 *     delete(	 );
 * 
 * HListInterface
 *     duplicate(	 );
 * 
 * String
 *     getName(	 );
 * 
 * HListInterface
 *     getParent(	 );
 * 
 * void
 *     setName(	 String name );
 * 
 * double 
 *     addURL(	 org.omg.CORBA.Object url );
 * 
 * double 
 *     removeURL(	 org.omg.CORBA.Object url );
 * 
 * double 
 *     clearURLs(	 );
 * 
 * double 
 *     getID(	 );
 * 
 * HListInterface
 *     getURLs(	 );
 * 
 * String
 *     getNotes(	 );
 * 
 * void
 *     setNotes(	 String notes );
 * 
 * void
 *     submitLogEntry(	 String item, String comments );
 * 
 * void
 *     addParent(	 org.omg.CORBA.Object parent );
 * 
 * void
 *     removeParent(	 org.omg.CORBA.Object parent );
 * 
 * double 
 *     loadKeepOpen(	 double key, double load );
 * 
 * double 
 *     forceSave(	 );
 * 
 * double 
 *     refreshParents(	 );
 * 
 * double 
 *     refresh(	 );
 * 
 * String
 *     getModuser(	 );
 * 
 * double 
 *     saveWithAuditLogFlag(	 double retainAuditLogFlg );
 * 
 * void
 *     setSasSupplied(	 String sasSupplied );
 * 
 * String
 *     getSasSupplied(	 );
 * 
 * String
 *     getDeleteFlag(	 );
 * 
 * String
 *     getCreated(	 );
 * 
 * String
 *     getModified(	 );
 * 
 * String
 *     getDeleted(	 );
 * 
 * double 
 *     getUpdateCount(	 );
 * 
 * void
 *     setMasterId(	 double masterId );
 * 
 * double 
 *     getMasterId(	 );
 * 
 * double 
 *     saveValues(	 double masterId );
 * 
 * HListInterface
 *     getSubfolders(	 );
 * 
 * double 
 *     addSubfolder(	 org.omg.CORBA.Object item );
 * 
 * double 
 *     removeSubfolder(	 org.omg.CORBA.Object item );
 * 
 * HListInterface
 *     getItems(	 );
 * 
 * double 
 *     addItem(	 org.omg.CORBA.Object item );
 * 
 * double 
 *     removeItem(	 org.omg.CORBA.Object item );
 * </pre>
 */
public class _rprxIOMRANGESETFOLDER extends IOMBaseClient
    implements RANGESETFOLDERInterface, DelegationModelInterface {
  /**
   * Every forwarding method calls this stub directly. It stays null until one of the instance
   * methods casts the base client's object into it, and it is null again after stop(). Calling a
   * forwarding method while it is null throws NullPointerException, which the IOException handlers
   * do not catch.
   */
  protected com.ralnoro.solutions.itms.slm.proxies.corba.rangesetfolder.RANGESETFOLDERInterface
      mObject;

  /**
   * The stub reference is dropped before the base class stops, so a later forwarding call fails at
   * once instead of reaching the stub after the base client has stopped.
   */
  public void stop() {
    this.mObject = null;
    super.stop();
  }

  /**
   * Sets the catalog path, remote name and local class name on the base client and turns off reuse
   * of a single delegate. No remote object is obtained here, so mObject is still null when the
   * constructor returns.
   */
  public _rprxIOMRANGESETFOLDER() {
    _RemoteObject_setCatalog("SLMLIB.SLMENV.RANGESETFOLDER.CLASS");
    _RemoteObject_setName("RANGESETFOLDER");
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.RANGESETFOLDER");
  }

  /**
   * The superclass runs first, and only then is its object read back through
   * _RemoteObject_getObject, so mObject matches what that call set up. The cast throws
   * ClassCastException if the object does not implement the CORBA interface. The method is
   * synchronized on this proxy, so it cannot interleave with _RemoteObject_newInstance.
   */
  public synchronized void _RemoteObject_getInstance() throws Exception {
    super._RemoteObject_getInstance();
    this.mObject =
        ((com.ralnoro.solutions.itms.slm.proxies.corba.rangesetfolder.RANGESETFOLDERInterface)
            _RemoteObject_getObject());
  }

  /**
   * Follows the same sequence as _RemoteObject_getInstance, but on top of
   * super._RemoteObject_newInstance(). Whichever of the two ran last decides which object mObject
   * holds.
   */
  public synchronized void _RemoteObject_newInstance() throws Exception {
    super._RemoteObject_newInstance();
    this.mObject =
        ((com.ralnoro.solutions.itms.slm.proxies.corba.rangesetfolder.RANGESETFOLDERInterface)
            _RemoteObject_getObject());
  }

  /**
   * A fixed value that the base protocol can query; nothing in this class reads it.
   */
  public int _RemoteObject_version() {
    return 12;
  }

  /**
   * On the first call this loads the stub interface class by name and keeps it in a static field,
   * so all instances share it and later calls skip Class.forName. The check and the assignment are
   * not synchronized, so two threads may both perform the lookup for the same name.
   */
  public Class _getDelegateInterfaceClass() {
    return rangesetFolderInterfaceClass == null
        ? (rangesetFolderInterfaceClass =
            loadClass(
                "com.ralnoro.solutions.itms.slm.proxies.corba.rangesetfolder.RANGESETFOLDERInterface"))
        : rangesetFolderInterfaceClass;
  }

  /**
   * Shared cache for _getDelegateInterfaceClass; null means the class has not been loaded yet.
   */
  static Class rangesetFolderInterfaceClass;

  /**
   * Uses the same lazy load-and-cache pattern as the interface getter, for the delegate class. A
   * missing class surfaces as NoClassDefFoundError from loadClass.
   */
  public Class _getDelegateClass() {
    return rangesetFolderDelegateClass == null
        ? (rangesetFolderDelegateClass =
            loadClass("com.ralnoro.solutions.itms.slm.proxies.RANGESETFOLDERDelegate"))
        : rangesetFolderDelegateClass;
  }

  /**
   * Shared cache for _getDelegateClass, filled on first use.
   */
  static Class rangesetFolderDelegateClass;

  /**
   * Ignores the handle it receives; the stub reaches mObject only through the two instance
   * methods.
   */
  public void _setRemoteHandle(Object paramObject) {}

  /**
   * Template for every forwarding method below. It gets a token from _RemoteObject_enter, calls
   * the stub, and passes the same name and token to _RemoteObject_exit in finally. Exit therefore
   * runs on success, on IOException and on any other exception. An IOException yields null; any
   * other exception propagates after exit.
   */
  public String getName() {
    String value = null;
    // The token starts as null so that finally still has a defined value to pass to
    // _RemoteObject_exit when the enter call itself throws.
    Object token = null;
    try {
      token = _RemoteObject_enter("getName");

      value = this.mObject.getName();
    } catch (IOException e) {
      // Listeners receive a new IOException built from e.toString(). It carries the original class
      // name and message, but not the stack trace or cause.
      _RemoteObject_broadcast(new IOException(e.toString()));
      // Returns the initial null, because the assignment from the stub never completed.
      return value;
    } finally {
      _RemoteObject_exit("getName", token);
    }

    return value;
  }

  /**
   * The parent arrives as a byte array and is rebuilt as an HListInterface. The conversion sits
   * inside the try, so an IOException from either the call or the conversion yields null after the
   * broadcast.
   */
  public HListInterface getParent() {
    HListInterface value = null;
    Object token = null;
    try {
      token = _RemoteObject_enter("getParent");

      byte[] bytes = this.mObject.getParent();

      HListInterface result = ByteArrayToHList(bytes);

      value = result;
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("getParent", token);
    }

    return value;
  }

  /**
   * The key is forwarded unchanged. For example, load(42.0) sends 42.0 and converts whatever bytes
   * come back; on IOException the caller gets null.
   */
  public HListInterface load(double key) {
    HListInterface value = null;
    Object token = null;
    try {
      token = _RemoteObject_enter("load");

      byte[] bytes = this.mObject.load(key);

      HListInterface result = ByteArrayToHList(bytes);

      value = result;
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("load", token);
    }

    return value;
  }

  /**
   * As a void setter there is no result to fall back to. An IOException is only broadcast and the
   * method returns normally, so the caller cannot tell from the call alone whether the name was
   * set.
   */
  public void setName(String name) {
    Object token = null;
    try {
      token = _RemoteObject_enter("setName");

      this.mObject.setName(name);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    } finally {
      _RemoteObject_exit("setName", token);
    }
  }

  /**
   * Follows the same byte-array-to-HList path as getParent, with no arguments sent.
   */
  public HListInterface list() {
    HListInterface value = null;
    Object token = null;
    try {
      token = _RemoteObject_enter("list");

      byte[] bytes = this.mObject.list();

      HListInterface result = ByteArrayToHList(bytes);

      value = result;
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("list", token);
    }

    return value;
  }

  /**
   * Numeric results default to 0.0. After an IOException the caller therefore receives 0.0, which
   * by value alone cannot be told apart from a remote result of 0.0; only the broadcast marks the
   * failure.
   */
  public double save() {
    double value = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("save");

      value = this.mObject.save();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("save", token);
    }

    return value;
  }

  /**
   * Returns the stub's double as is, or 0.0 after a broadcast IOException, the same as save.
   */
  public double delete() {
    double value = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("delete");

      value = this.mObject.delete();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("delete", token);
    }

    return value;
  }

  /**
   * The copy comes back as bytes and is converted before returning; a failed call returns null.
   */
  public HListInterface duplicate() {
    HListInterface value = null;
    Object token = null;
    try {
      token = _RemoteObject_enter("duplicate");

      byte[] bytes = this.mObject.duplicate();

      HListInterface result = ByteArrayToHList(bytes);

      value = result;
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("duplicate", token);
    }

    return value;
  }

  /**
   * Arguments are translated before they reach the stub. A RemoteBaseClient proxy is replaced by
   * the remote object it wraps, and anything else is passed as given. Either way the value is cast
   * to org.omg.CORBA.Object, so a value that is neither throws an uncaught ClassCastException,
   * while null passes through as null.
   */
  public double addURL(Object url) {
    double value = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("addURL");

      Object remoteArg = url;
      // For example, passing another proxy p sends p._RemoteObject_getObject() rather than p
      // itself, because the stub parameter is an org.omg.CORBA.Object.
      if ((url instanceof RemoteBaseClient)) {
        remoteArg = ((RemoteBaseClient) url)._RemoteObject_getObject();
      }
      value = this.mObject.addURL((org.omg.CORBA.Object) remoteArg);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("addURL", token);
    }

    return value;
  }

  /**
   * The URL collection is decoded from the stub's byte array on each call; the proxy caches
   * nothing.
   */
  public HListInterface getURLs() {
    HListInterface value = null;
    Object token = null;
    try {
      token = _RemoteObject_enter("getURLs");

      byte[] bytes = this.mObject.getURLs();

      HListInterface result = ByteArrayToHList(bytes);

      value = result;
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("getURLs", token);
    }

    return value;
  }

  /**
   * Decodes the item collection the same way as getURLs, and returns null on IOException.
   */
  public HListInterface getItems() {
    HListInterface value = null;
    Object token = null;
    try {
      token = _RemoteObject_enter("getItems");

      byte[] bytes = this.mObject.getItems();

      HListInterface result = ByteArrayToHList(bytes);

      value = result;
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("getItems", token);
    }

    return value;
  }

  /**
   * Decodes the subfolder collection the same way; each call is a new round trip to the stub.
   */
  public HListInterface getSubfolders() {
    HListInterface value = null;
    Object token = null;
    try {
      token = _RemoteObject_enter("getSubfolders");

      byte[] bytes = this.mObject.getSubfolders();

      HListInterface result = ByteArrayToHList(bytes);

      value = result;
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("getSubfolders", token);
    }

    return value;
  }

  /**
   * Unwraps a proxy argument exactly as addURL does. It returns the stub's double, or 0.0 after a
   * broadcast IOException.
   */
  public double addItem(Object item) {
    double value = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("addItem");

      Object remoteArg = item;
      if ((item instanceof RemoteBaseClient)) {
        remoteArg = ((RemoteBaseClient) item)._RemoteObject_getObject();
      }
      value = this.mObject.addItem((org.omg.CORBA.Object) remoteArg);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("addItem", token);
    }

    return value;
  }

  /**
   * Applies the same unwrap-and-cast rule, so both a proxy of this kind and a raw CORBA reference
   * are accepted.
   */
  public double addSubfolder(Object subfolder) {
    double value = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("addSubfolder");

      Object remoteArg = subfolder;
      if ((subfolder instanceof RemoteBaseClient)) {
        remoteArg = ((RemoteBaseClient) subfolder)._RemoteObject_getObject();
      }
      value = this.mObject.addSubfolder((org.omg.CORBA.Object) remoteArg);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("addSubfolder", token);
    }

    return value;
  }

  /**
   * Mirrors addItem, with the same argument translation and the same 0.0 fallback.
   */
  public double removeItem(Object item) {
    double value = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("removeItem");

      Object remoteArg = item;
      if ((item instanceof RemoteBaseClient)) {
        remoteArg = ((RemoteBaseClient) item)._RemoteObject_getObject();
      }
      value = this.mObject.removeItem((org.omg.CORBA.Object) remoteArg);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("removeItem", token);
    }

    return value;
  }

  /**
   * Mirrors addSubfolder under the name removeSubfolder, which is the name enter and exit receive.
   */
  public double removeSubfolder(Object subfolder) {
    double value = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("removeSubfolder");

      Object remoteArg = subfolder;
      if ((subfolder instanceof RemoteBaseClient)) {
        remoteArg = ((RemoteBaseClient) subfolder)._RemoteObject_getObject();
      }
      value = this.mObject.removeSubfolder((org.omg.CORBA.Object) remoteArg);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("removeSubfolder", token);
    }

    return value;
  }

  /**
   * masterId is forwarded unchanged. For example, saveValues(7.0) sends 7.0 and returns the stub's
   * double, or 0.0 after an IOException.
   */
  public double saveValues(double masterId) {
    double value = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("saveValues");

      value = this.mObject.saveValues(masterId);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("saveValues", token);
    }

    return value;
  }

  /**
   * Returns the stub's string; a broadcast IOException leaves it null.
   */
  public String getNotes() {
    String value = null;
    Object token = null;
    try {
      token = _RemoteObject_enter("getNotes");

      value = this.mObject.getNotes();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("getNotes", token);
    }

    return value;
  }

  /**
   * Uses the same void pattern as setName: the notes are sent as given, and a failure is visible
   * only through the broadcast.
   */
  public void setNotes(String notes) {
    Object token = null;
    try {
      token = _RemoteObject_enter("setNotes");

      this.mObject.setNotes(notes);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    } finally {
      _RemoteObject_exit("setNotes", token);
    }
  }

  /**
   * Both strings go to the stub in the order item, comments. Nothing is returned, so failures show
   * only through the broadcast.
   */
  public void submitLogEntry(String item, String comments) {
    Object token = null;
    try {
      token = _RemoteObject_enter("submitLogEntry");

      this.mObject.submitLogEntry(item, comments);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    } finally {
      _RemoteObject_exit("submitLogEntry", token);
    }
  }

  /**
   * Translates the argument as addURL does, then calls removeURL on the stub.
   */
  public double removeURL(Object url) {
    double value = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("removeURL");

      Object remoteArg = url;
      if ((url instanceof RemoteBaseClient)) {
        remoteArg = ((RemoteBaseClient) url)._RemoteObject_getObject();
      }
      value = this.mObject.removeURL((org.omg.CORBA.Object) remoteArg);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("removeURL", token);
    }

    return value;
  }

  /**
   * Takes no arguments and returns the stub's double, or 0.0 after an IOException.
   */
  public double clearURLs() {
    double value = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("clearURLs");

      value = this.mObject.clearURLs();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("clearURLs", token);
    }

    return value;
  }

  /**
   * Both doubles are passed in the order key, load. The proxy gives neither any meaning and only
   * forwards them.
   */
  public double loadKeepOpen(double key, double load) {
    double value = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("loadKeepOpen");

      value = this.mObject.loadKeepOpen(key, load);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("loadKeepOpen", token);
    }

    return value;
  }

  /**
   * Void form of the argument translation: a proxy parent is unwrapped to its remote object. With
   * no return value, an IOException is only broadcast.
   */
  public void addParent(Object parent) {
    Object token = null;
    try {
      token = _RemoteObject_enter("addParent");

      Object remoteArg = parent;
      if ((parent instanceof RemoteBaseClient)) {
        remoteArg = ((RemoteBaseClient) parent)._RemoteObject_getObject();
      }
      this.mObject.addParent((org.omg.CORBA.Object) remoteArg);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    } finally {
      _RemoteObject_exit("addParent", token);
    }
  }

  /**
   * Counterpart of addParent, with the same unwrapping and the same silent completion on
   * IOException.
   */
  public void removeParent(Object parent) {
    Object token = null;
    try {
      token = _RemoteObject_enter("removeParent");

      Object remoteArg = parent;
      if ((parent instanceof RemoteBaseClient)) {
        remoteArg = ((RemoteBaseClient) parent)._RemoteObject_getObject();
      }
      this.mObject.removeParent((org.omg.CORBA.Object) remoteArg);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    } finally {
      _RemoteObject_exit("removeParent", token);
    }
  }

  /**
   * Reads the identifier from the stub on every call rather than caching it; returns 0.0 on
   * IOException.
   */
  public double getID() {
    double value = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("getID");

      value = this.mObject.getID();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("getID", token);
    }

    return value;
  }

  /**
   * Returns the stub's double, or 0.0 when an IOException is broadcast.
   */
  public double refresh() {
    double value = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("refresh");

      value = this.mObject.refresh();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("refresh", token);
    }

    return value;
  }

  /**
   * Follows the same pattern as refresh under its own operation name for enter and exit.
   */
  public double refreshParents() {
    double value = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("refreshParents");

      value = this.mObject.refreshParents();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("refreshParents", token);
    }

    return value;
  }

  /**
   * Returns the string as the stub gives it, or null after an IOException.
   */
  public String getModuser() {
    String value = null;
    Object token = null;
    try {
      token = _RemoteObject_enter("getModuser");

      value = this.mObject.getModuser();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("getModuser", token);
    }

    return value;
  }

  /**
   * The flag is forwarded as a double without any check, so 1.0 is sent as 1.0 and any other value
   * as is.
   */
  public double saveWithAuditLogFlag(double retainAuditLogFlg) {
    double value = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("saveWithAuditLogFlag");

      value = this.mObject.saveWithAuditLogFlag(retainAuditLogFlg);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("saveWithAuditLogFlag", token);
    }

    return value;
  }

  /**
   * Same shape as save, but registered with enter and exit as forceSave.
   */
  public double forceSave() {
    double value = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("forceSave");

      value = this.mObject.forceSave();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("forceSave", token);
    }

    return value;
  }

  /**
   * The flag is returned as an unparsed string, or null on IOException.
   */
  public String getDeleteFlag() {
    String value = null;
    Object token = null;
    try {
      token = _RemoteObject_enter("getDeleteFlag");

      value = this.mObject.getDeleteFlag();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("getDeleteFlag", token);
    }

    return value;
  }

  /**
   * The string is returned exactly as the stub gives it; the proxy does no parsing.
   */
  public String getCreated() {
    String value = null;
    Object token = null;
    try {
      token = _RemoteObject_enter("getCreated");

      value = this.mObject.getCreated();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("getCreated", token);
    }

    return value;
  }

  /**
   * Returns an unparsed string like getCreated; null after IOException.
   */
  public String getModified() {
    String value = null;
    Object token = null;
    try {
      token = _RemoteObject_enter("getModified");

      value = this.mObject.getModified();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("getModified", token);
    }

    return value;
  }

  /**
   * Returns an unparsed string like getModified; null after IOException.
   */
  public String getDeleted() {
    String value = null;
    Object token = null;
    try {
      token = _RemoteObject_enter("getDeleted");

      value = this.mObject.getDeleted();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("getDeleted", token);
    }

    return value;
  }

  /**
   * Returns the stub's string, or null when an IOException is broadcast.
   */
  public String getSasSupplied() {
    String value = null;
    Object token = null;
    try {
      token = _RemoteObject_enter("getSasSupplied");

      value = this.mObject.getSasSupplied();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("getSasSupplied", token);
    }

    return value;
  }

  /**
   * Void setter: the value is sent as given, and a failure shows only through the broadcast.
   */
  public void setSasSupplied(String sasSupplied) {
    Object token = null;
    try {
      token = _RemoteObject_enter("setSasSupplied");

      this.mObject.setSasSupplied(sasSupplied);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    } finally {
      _RemoteObject_exit("setSasSupplied", token);
    }
  }

  /**
   * Returns the stub's count as a double, or 0.0 after an IOException.
   */
  public double getUpdateCount() {
    double value = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("getUpdateCount");

      value = this.mObject.getUpdateCount();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("getUpdateCount", token);
    }

    return value;
  }

  /**
   * Returns the stub's double, or 0.0 after an IOException.
   */
  public double getMasterId() {
    double value = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("getMasterId");

      value = this.mObject.getMasterId();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
      return value;
    } finally {
      _RemoteObject_exit("getMasterId", token);
    }

    return value;
  }

  /**
   * The double is forwarded unchanged. An IOException is broadcast and the method returns
   * normally.
   */
  public void setMasterId(double masterId) {
    Object token = null;
    try {
      token = _RemoteObject_enter("setMasterId");

      this.mObject.setMasterId(masterId);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    } finally {
      _RemoteObject_exit("setMasterId", token);
    }
  }

  /**
   * Shared by both class getters. It turns the checked ClassNotFoundException into
   * NoClassDefFoundError, so the getters need no throws clause and a missing class fails as an
   * Error.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
