/*
 * Client proxy that forwards folder operations to a CORBA delegate held in mObject, using the
 * remote-object machinery inherited from IOMBaseClient. _RemoteObject_getInstance or
 * _RemoteObject_newInstance must run before any forwarding method, because only they assign
 * mObject, and stop clears it again. Each forwarding method brackets the delegate call between
 * _RemoteObject_enter and _RemoteObject_exit, passing the token from enter to exit in a finally
 * block. Results that arrive as byte arrays are turned into HListInterface values through
 * ByteArrayToHList. Object arguments that are themselves RemoteBaseClient proxies are unwrapped to
 * their underlying object first. A caught IOException is handed to _RemoteObject_broadcast rather
 * than thrown, so the caller gets null, 0 or no result.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;

import java.io.IOException;

public class _rprxIOMCONTRACTPDBFOLDER extends IOMBaseClient implements CONTRACTPDBFOLDERInterface, DelegationModelInterface {
  /**
   * The delegate every forwarding method calls; it is null until one of the two instance methods
   * casts _RemoteObject_getObject() into it, and null again after stop.
   */
  protected com.ralnoro.solutions.itms.slm.proxies.corba.contractpdbfolder.CONTRACTPDBFOLDERInterface mObject;

  // Method: stop
  // Description: This method will stop the remote object
  public void stop() {
    // Clearing the reference before the base stop means a later forwarding call fails with a
    // NullPointerException inside its enter/exit bracket, rather than reaching the old delegate,
    // until a new instance is obtained.
    mObject = null;
    super.stop();
  }

  // Method: _getDelegateInterfaceClass
  // Description: This method returns to the caller the Java class object corresponding to the corba interface
  // for which this proxy object was generated.
  public Class _getDelegateInterfaceClass() {
    // The class is loaded by name on first use and cached in a static field shared by all
    // instances, so later calls skip the lookup; a missing class surfaces here as
    // NoClassDefFoundError from loadClass.
    return (corbaInterfaceClass == null) ? (corbaInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.corba.contractpdbfolder.CONTRACTPDBFOLDERInterface")) : corbaInterfaceClass;
  }

  // Method: _setRemoteHandle
  // Description: This method does nothing for this proxy.
  public void _setRemoteHandle(Object theObject) {
  }

  // Method: constructor
  // Description: This is the class constructor.
  public _rprxIOMCONTRACTPDBFOLDER() {
    // These four settings are made on every construction, before any instance is obtained through
    // _RemoteObject_getInstance or _RemoteObject_newInstance.
    _RemoteObject_setCatalog("SLMLIB.SLMENV.CONTRACTPDBFOLDER.CLASS");
    _RemoteObject_setName("CONTRACTPDBFOLDER");
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTPDBFOLDER");
  }

  // Method: _RemoteObject_getInstance
  // Description: This method instantiates the delegate class and sets the internal member variables
  public synchronized void _RemoteObject_getInstance() throws Exception {
    // The base call runs first so that _RemoteObject_getObject() has something to return; the cast
    // then throws ClassCastException if the object does not implement the CORBA folder interface.
    super._RemoteObject_getInstance();
    mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.contractpdbfolder.CONTRACTPDBFOLDERInterface) _RemoteObject_getObject();
  }

  // Method: _RemoteObject_newInstance
  // Description: This method creates a new instance of the delegate
  public synchronized void _RemoteObject_newInstance() throws Exception {
    // Same ordering as _RemoteObject_getInstance: the base creates the object, and only then is
    // mObject refreshed from it.
    super._RemoteObject_newInstance();
    mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.contractpdbfolder.CONTRACTPDBFOLDERInterface) _RemoteObject_getObject();
  }

  public int _RemoteObject_version() {
    // A fixed constant returned on every call, independent of any instance state.
    return 12;
  }

  public Class _getDelegateClass() {
    // Lazy, cached lookup like _getDelegateInterfaceClass, but for the delegate class, using the
    // separate static delegateClass field.
    return (delegateClass == null) ? (delegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.CONTRACTPDBFOLDERDelegate")) : delegateClass;
  }

  public String getName() {
    // Starts as null, so if the remote call raises an IOException the caller receives null.
    String value = null;
    Object _o = null;
    try {
      try {
        // The token from enter is kept so the matching exit in the finally block receives it; if
        // enter itself throws, exit still runs, with a null token.
        _o = _RemoteObject_enter("getName");
        value = mObject.getName();
      } catch (IOException __e) {
        // Only the message text travels on: a fresh IOException is built from the original's
        // toString and broadcast, and nothing is rethrown to the caller.
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      // Runs on success, on a caught IOException and on any unchecked exception, so every enter is
      // paired with an exit.
      _RemoteObject_exit("getName", _o);
    }
    return value;
  }

  public HListInterface getParent() {
    HListInterface value = null;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("getParent");
        // The delegate answers with a serialized byte array, not a list object; the conversion to
        // HListInterface happens on this side.
        byte[] returnByteArray = mObject.getParent();
        // The conversion sits inside the try, so an IOException from it is broadcast the same way
        // as one from the remote call.
        HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
        value = hlistRetValue;
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("getParent", _o);
    }
    return value;
  }

  public HListInterface load(double id) {
    HListInterface value = null;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("load");
        // The id is passed through unchanged as a double; the loaded data comes back as bytes and
        // is converted like getParent's result.
        byte[] returnByteArray = mObject.load(id);
        HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
        value = hlistRetValue;
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("load", _o);
    }
    return value;
  }

  public void setName(String name) {
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("setName");
        // No value is returned, so a caught IOException leaves the caller with no sign of failure
        // except the broadcast.
        mObject.setName(name);
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("setName", _o);
    }
  }

  public HListInterface list() {
    HListInterface value = null;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("list");
        // Same byte-array-to-HListInterface path as getParent and load; the result stays null if
        // an IOException is caught.
        byte[] returnByteArray = mObject.list();
        HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
        value = hlistRetValue;
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("list", _o);
    }
    return value;
  }

  public double save() {
    // The numeric result starts at 0, so a caught IOException yields 0, the same value the
    // delegate might return itself.
    double value = 0;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("save");
        value = mObject.save();
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("save", _o);
    }
    return value;
  }

  public double delete() {
    // Follows save: the delegate's double is returned as is, or 0 after a broadcast IOException.
    double value = 0;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("delete");
        value = mObject.delete();
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("delete", _o);
    }
    return value;
  }

  public HListInterface duplicate() {
    HListInterface value = null;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("duplicate");
        // The result comes back as a byte array and is converted to HListInterface here, not a new
        // proxy object.
        byte[] returnByteArray = mObject.duplicate();
        HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
        value = hlistRetValue;
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("duplicate", _o);
    }
    return value;
  }

  public double addURL(Object url) {
    double value = 0;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("addURL");
        // A RemoteBaseClient argument is swapped for its underlying object so the delegate
        // receives a CORBA reference rather than a client proxy; other values pass through
        // unchanged.
        Object corbaObject = url;
        if (url instanceof com.ralnoro.rmi.RemoteBaseClient) {
          corbaObject = ((com.ralnoro.rmi.RemoteBaseClient) url)._RemoteObject_getObject();
        }
        // A non-proxy argument that is not an org.omg.CORBA.Object fails this cast with
        // ClassCastException, which is not caught here; a null argument passes the cast as null.
        value = mObject.addURL((org.omg.CORBA.Object) corbaObject);
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("addURL", _o);
    }
    return value;
  }

  public HListInterface getURLs() {
    HListInterface value = null;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("getURLs");
        // Same byte-array conversion as the other list-returning methods.
        byte[] returnByteArray = mObject.getURLs();
        HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
        value = hlistRetValue;
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("getURLs", _o);
    }
    return value;
  }

  public HListInterface getItems() {
    HListInterface value = null;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("getItems");
        // Items are fetched as a serialized byte array and converted locally; the result is null
        // when an IOException is caught.
        byte[] returnByteArray = mObject.getItems();
        HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
        value = hlistRetValue;
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("getItems", _o);
    }
    return value;
  }

  public HListInterface getSubfolders() {
    HListInterface value = null;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("getSubfolders");
        // Converted with ByteArrayToHList like getItems.
        byte[] returnByteArray = mObject.getSubfolders();
        HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
        value = hlistRetValue;
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("getSubfolders", _o);
    }
    return value;
  }

  public double addItem(Object item) {
    double value = 0;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("addItem");
        // Unwrapping follows addURL: proxies become their underlying CORBA object before the cast.
        Object corbaObject = item;
        if (item instanceof com.ralnoro.rmi.RemoteBaseClient) {
          corbaObject = ((com.ralnoro.rmi.RemoteBaseClient) item)._RemoteObject_getObject();
        }
        value = mObject.addItem((org.omg.CORBA.Object) corbaObject);
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("addItem", _o);
    }
    return value;
  }

  public double addSubfolder(Object subfolder) {
    double value = 0;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("addSubfolder");
        // Same unwrap-and-cast step as addItem, applied to the subfolder argument.
        Object corbaObject = subfolder;
        if (subfolder instanceof com.ralnoro.rmi.RemoteBaseClient) {
          corbaObject = ((com.ralnoro.rmi.RemoteBaseClient) subfolder)._RemoteObject_getObject();
        }
        value = mObject.addSubfolder((org.omg.CORBA.Object) corbaObject);
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("addSubfolder", _o);
    }
    return value;
  }

  public double removeItem(Object item) {
    double value = 0;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("removeItem");
        // The argument is unwrapped exactly as in addItem.
        Object corbaObject = item;
        if (item instanceof com.ralnoro.rmi.RemoteBaseClient) {
          corbaObject = ((com.ralnoro.rmi.RemoteBaseClient) item)._RemoteObject_getObject();
        }
        value = mObject.removeItem((org.omg.CORBA.Object) corbaObject);
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("removeItem", _o);
    }
    return value;
  }

  public double removeSubfolder(Object subfolder) {
    double value = 0;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("removeSubfolder");
        // Unwrapped as in addSubfolder; a value that is neither a proxy nor a CORBA object throws
        // ClassCastException from the cast.
        Object corbaObject = subfolder;
        if (subfolder instanceof com.ralnoro.rmi.RemoteBaseClient) {
          corbaObject = ((com.ralnoro.rmi.RemoteBaseClient) subfolder)._RemoteObject_getObject();
        }
        value = mObject.removeSubfolder((org.omg.CORBA.Object) corbaObject);
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("removeSubfolder", _o);
    }
    return value;
  }

  public double saveValues(double saveMember) {
    double value = 0;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("saveValues");
        // The double argument goes through unchanged; the result is 0 if an IOException is caught.
        value = mObject.saveValues(saveMember);
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("saveValues", _o);
    }
    return value;
  }

  public String getNotes() {
    String value = null;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("getNotes");
        // Returns null when an IOException is caught, like getName.
        value = mObject.getNotes();
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("getNotes", _o);
    }
    return value;
  }

  public void setNotes(String pRowNotes) {
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("setNotes");
        // Void setter: a caught IOException is only broadcast.
        mObject.setNotes(pRowNotes);
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("setNotes", _o);
    }
  }

  public void submitLogEntry(String pEntryType, String pEntryText) {
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("submitLogEntry");
        // Both strings are forwarded in the given order; nothing is returned to show success.
        mObject.submitLogEntry(pEntryType, pEntryText);
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("submitLogEntry", _o);
    }
  }

  public double removeURL(Object url) {
    double value = 0;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("removeURL");
        // The same unwrap as addURL, so a proxy passed to addURL can be passed here as well.
        Object corbaObject = url;
        if (url instanceof com.ralnoro.rmi.RemoteBaseClient) {
          corbaObject = ((com.ralnoro.rmi.RemoteBaseClient) url)._RemoteObject_getObject();
        }
        value = mObject.removeURL((org.omg.CORBA.Object) corbaObject);
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("removeURL", _o);
    }
    return value;
  }

  public double clearURLs() {
    double value = 0;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("clearURLs");
        // Takes no arguments; the delegate's double result is returned, or 0 after a broadcast
        // IOException.
        value = mObject.clearURLs();
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("clearURLs", _o);
    }
    return value;
  }

  public double loadKeepOpen(double id, double locked) {
    double value = 0;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("loadKeepOpen");
        // Both doubles are forwarded unchanged in order (id, then locked); unlike load, the result
        // is a plain double, not a converted list.
        value = mObject.loadKeepOpen(id, locked);
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("loadKeepOpen", _o);
    }
    return value;
  }

  public void addParent(Object parent) {
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("addParent");
        // Proxy unwrapping as in the other Object-argument methods; the delegate's result is void,
        // so none is returned.
        Object corbaObject = parent;
        if (parent instanceof com.ralnoro.rmi.RemoteBaseClient) {
          corbaObject = ((com.ralnoro.rmi.RemoteBaseClient) parent)._RemoteObject_getObject();
        }
        mObject.addParent((org.omg.CORBA.Object) corbaObject);
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("addParent", _o);
    }
  }

  public void removeParent(Object parent) {
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("removeParent");
        // Unwrapped the same way as addParent.
        Object corbaObject = parent;
        if (parent instanceof com.ralnoro.rmi.RemoteBaseClient) {
          corbaObject = ((com.ralnoro.rmi.RemoteBaseClient) parent)._RemoteObject_getObject();
        }
        mObject.removeParent((org.omg.CORBA.Object) corbaObject);
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("removeParent", _o);
    }
  }

  public double getID() {
    double value = 0;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("getID");
        // Returns 0 when an IOException is caught.
        value = mObject.getID();
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("getID", _o);
    }
    return value;
  }

  public double refresh() {
    double value = 0;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("refresh");
        // The delegate's double result is returned unchanged, or 0 if the call raises an
        // IOException.
        value = mObject.refresh();
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("refresh", _o);
    }
    return value;
  }

  public double refreshParents() {
    double value = 0;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("refreshParents");
        // Handled like refresh: the delegate's double, or 0 after a caught IOException.
        value = mObject.refreshParents();
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("refreshParents", _o);
    }
    return value;
  }

  public String getModuser() {
    String value = null;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("getModuser");
        // Returns null if the remote call raises an IOException.
        value = mObject.getModuser();
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("getModuser", _o);
    }
    return value;
  }

  public double saveWithAuditLogFlag(double auditLogFlag) {
    double value = 0;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("saveWithAuditLogFlag");
        // The flag is passed as a double exactly as received.
        value = mObject.saveWithAuditLogFlag(auditLogFlag);
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("saveWithAuditLogFlag", _o);
    }
    return value;
  }

  public double forceSave() {
    double value = 0;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("forceSave");
        // Same result handling as save: 0 after a caught IOException.
        value = mObject.forceSave();
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("forceSave", _o);
    }
    return value;
  }

  public String getDeleteFlag() {
    String value = null;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("getDeleteFlag");
        // The flag comes back as a String from the delegate; it is null after a caught
        // IOException.
        value = mObject.getDeleteFlag();
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("getDeleteFlag", _o);
    }
    return value;
  }

  public String getCreated() {
    String value = null;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("getCreated");
        // Returned as the delegate's String without parsing.
        value = mObject.getCreated();
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("getCreated", _o);
    }
    return value;
  }

  public String getModified() {
    String value = null;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("getModified");
        // Null after a caught IOException, like the other String getters.
        value = mObject.getModified();
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("getModified", _o);
    }
    return value;
  }

  public String getDeleted() {
    String value = null;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("getDeleted");
        // Null after a caught IOException, like getModified.
        value = mObject.getDeleted();
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("getDeleted", _o);
    }
    return value;
  }

  public String getSasSupplied() {
    String value = null;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("getSasSupplied");
        // Null after a caught IOException.
        value = mObject.getSasSupplied();
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("getSasSupplied", _o);
    }
    return value;
  }

  public void setSasSupplied(String pSasSupplied) {
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("setSasSupplied");
        // Forwarded unchanged; failure is only broadcast.
        mObject.setSasSupplied(pSasSupplied);
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("setSasSupplied", _o);
    }
  }

  public double getUpdateCount() {
    double value = 0;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("getUpdateCount");
        // Returned as a double; 0 after a caught IOException.
        value = mObject.getUpdateCount();
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("getUpdateCount", _o);
    }
    return value;
  }

  public double getMasterId() {
    double value = 0;
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("getMasterId");
        // Returned as a double, or 0 after a caught IOException.
        value = mObject.getMasterId();
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("getMasterId", _o);
    }
    return value;
  }

  public void setMasterId(double masterId) {
    Object _o = null;
    try {
      try {
        _o = _RemoteObject_enter("setMasterId");
        // The double is forwarded unchanged; nothing is returned.
        mObject.setMasterId(masterId);
      } catch (IOException __e) {
        _RemoteObject_broadcast(new IOException(__e.toString()));
      }
    } finally {
      _RemoteObject_exit("setMasterId", _o);
    }
  }

  // Class Retrieval Function
  static Class loadClass(String name) {
    try {
      // ClassNotFoundException is checked, so it is rethrown as NoClassDefFoundError, an unchecked
      // Error, which lets the cached getters call this without declaring exceptions.
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Static, so one cached Class serves every proxy instance; the cached getters check and assign
   * it without synchronization.
   */
  static Class corbaInterfaceClass;
  /**
   * Filled on the first call to _getDelegateClass and reused afterwards.
   */
  static Class delegateClass;
}
