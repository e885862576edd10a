/*
 * Client-side proxy that exposes folder operations by forwarding each one to a CORBA-typed remote
 * object cached in mObject. The constructor only registers lookup identifiers with the base class.
 * Either _RemoteObject_getInstance or _RemoteObject_newInstance must run before any forwarding
 * method, because only they fill mObject, and stop empties it again. Every forwarding method
 * brackets its remote call between _RemoteObject_enter and _RemoteObject_exit, sharing a token
 * between the two. It turns byte-array replies into HListInterface values and unwraps
 * RemoteBaseClient arguments to their underlying object. An IOException is rebuilt, passed to
 * _RemoteObject_broadcast and swallowed, so the caller gets null or 0 instead of an exception.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

/**
 * Implements the local AGREEMENTFOLDERInterface while delegating to a corba-package interface with
 * the same simple name, which is why the field and casts spell out the fully qualified name.
 */
public class _rprxIOMAGREEMENTFOLDER extends IOMBaseClient
    implements AGREEMENTFOLDERInterface, DelegationModelInterface
{
  /**
   * Null until _RemoteObject_getInstance or _RemoteObject_newInstance runs, and null again after
   * stop. No forwarding method checks it, so a call made while it is null throws
   * NullPointerException. That exception is not an IOException, so it escapes to the caller,
   * although the finally block still calls _RemoteObject_exit.
   */
  protected com.ralnoro.solutions.itms.slm.proxies.corba.agreementfolder.AGREEMENTFOLDERInterface mObject; 
  /**
   * Static caches filled on the first call of the matching getter, then shared by every instance
   * of this class.
   */
  static Class agreementFolderInterfaceClass;
  static Class agreementFolderDelegateClass;

  
  /**
   * The reference is dropped before the base class shuts down. Forwarding calls made afterwards
   * hit a null mObject until an instance is obtained again.
   */
  public void stop()
  {
      this.mObject = null;
      super.stop();
  }
  
  /**
   * The assignment inside the conditional both stores and returns the resolved Class, so
   * Class.forName runs only while the cache is still null.
   */
  public Class _getDelegateInterfaceClass()
  { return (agreementFolderInterfaceClass == null) ? (agreementFolderInterfaceClass = classForName("com.ralnoro.solutions.itms.slm.proxies.corba.agreementfolder.AGREEMENTFOLDERInterface")) : agreementFolderInterfaceClass; }

  /**
   * The handle is ignored. The remote reference comes only from _RemoteObject_getObject after
   * getInstance or newInstance.
   */
  public void _setRemoteHandle(Object handle)
  { }

  /**
   * Only sets the identifiers the base class uses later; no remote object is obtained here, so
   * mObject stays null after construction.
   */
  public _rprxIOMAGREEMENTFOLDER()
  {
    _RemoteObject_setCatalog("SLMLIB.SLMENV.AGREEMENTFOLDER.CLASS");
    _RemoteObject_setName("AGREEMENTFOLDER");
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.AGREEMENTFOLDER");
  }

  /**
   * Synchronized, so the base lookup and the caching of its result run as one step against
   * newInstance on the same proxy. The cast throws ClassCastException if the base holds an object
   * of another type.
   */
  public synchronized void _RemoteObject_getInstance()
    throws Exception
  {
    super._RemoteObject_getInstance();
    this.mObject = ((com.ralnoro.solutions.itms.slm.proxies.corba.agreementfolder.AGREEMENTFOLDERInterface)_RemoteObject_getObject());
  }

  /**
   * Same sequence as _RemoteObject_getInstance but through the base's newInstance path; either
   * method leaves mObject usable.
   */
  public synchronized void _RemoteObject_newInstance()
    throws Exception
  {
    super._RemoteObject_newInstance();
    this.mObject = ((com.ralnoro.solutions.itms.slm.proxies.corba.agreementfolder.AGREEMENTFOLDERInterface)_RemoteObject_getObject());
  }

  public int _RemoteObject_version()
  { return 12; }

  /**
   * Resolved and cached the same way as the interface class; a missing class surfaces as
   * NoClassDefFoundError from classForName.
   */
  public Class _getDelegateClass()
  { return (agreementFolderDelegateClass == null) ? (agreementFolderDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.AGREEMENTFOLDERDelegate")) : agreementFolderDelegateClass; }

  
  /**
   * Pattern shared by every forwarding method below. The token from _RemoteObject_enter is handed
   * back to _RemoteObject_exit in finally, so exit runs even when the call fails. If enter itself
   * fails, exit receives a null token. On IOException the method returns null, so null can mean
   * either failure or a null name.
   */
  public String getName()
  {
    String value = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getName");
      value = this.mObject.getName();
    }
    catch (IOException e)
    {
      // The new IOException carries only the original's toString text (class name plus message);
      // the cause and stack trace are not kept.
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getName", token);
    }
    return value;
  }

  /**
   * The remote side answers with a byte array, and the inherited ByteArrayToHList rebuilds it into
   * an HListInterface. If the call fails, value stays null and no conversion happens.
   */
  public HListInterface getParent()
  {
    HListInterface value = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getParent");
      byte[] bytes = this.mObject.getParent();
      HListInterface hlist = ByteArrayToHList(bytes);
      value = hlist;
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getParent", token);
    }
    return value;
  }

  /**
   * The double argument is passed through unchanged; the reply is converted exactly as in
   * getParent.
   */
  public HListInterface load(double arg)
  {
    HListInterface value = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("load");
      byte[] bytes = this.mObject.load(arg);
      HListInterface hlist = ByteArrayToHList(bytes);
      value = hlist;
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("load", token);
    }
    return value;
  }

  /**
   * Because failures are only broadcast, a failed setName returns normally and the caller cannot
   * see the error here.
   */
  public void setName(String name)
  {
    Object token = null;
    try
    {
      token = _RemoteObject_enter("setName");
      this.mObject.setName(name);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("setName", token);
    }
  }

  
  /**
   * Same byte-array-to-HList path as getParent; null on failure.
   */
  public HListInterface list()
  {
    HListInterface value = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("list");
      byte[] bytes = this.mObject.list();
      HListInterface hlist = ByteArrayToHList(bytes);
      value = hlist;
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("list", token);
    }
    return value;
  }

  /**
   * The remote result is a double. A failed call returns the initial 0, so 0 cannot be told apart
   * from a real zero result.
   */
  public double save()
  {
    double value = 0;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("save");
      value = this.mObject.save();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("save", token);
    }
    return value;
  }

  
  /**
   * Same as save: 0 is returned both for a zero result and for a broadcast failure.
   */
  public double delete()
  {
    double value = 0;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("delete");
      value = this.mObject.delete();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("delete", token);
    }
    return value;
  }

  
  /**
   * The duplicated data comes back as bytes and is rebuilt with ByteArrayToHList.
   */
  public HListInterface duplicate()
  {
    HListInterface value = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("duplicate");
      byte[] bytes = this.mObject.duplicate();
      HListInterface hlist = ByteArrayToHList(bytes);
      value = hlist;
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("duplicate", token);
    }
    return value;
  }

  
  /**
   * A RemoteBaseClient proxy is replaced by its _RemoteObject_getObject result. Any other value is
   * cast directly to org.omg.CORBA.Object; a non-matching type throws ClassCastException, which is
   * not caught. A null target fails the instanceof test, casts fine and is forwarded as null. For
   * example, passing another folder proxy sends that proxy's remote object, not the proxy itself.
   */
  public double addURL(Object target)
  {
    double value = 0;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("addURL");
      // remote proxies are passed on as their underlying CORBA object
      Object corbaArg = target;
      if ( target instanceof RemoteBaseClient )
        corbaArg = ((RemoteBaseClient) target)._RemoteObject_getObject();
      value = this.mObject.addURL((org.omg.CORBA.Object) corbaArg);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("addURL", token);
    }
    return value;
  }

  
  /**
   * Same conversion as getParent; null on failure.
   */
  public HListInterface getURLs()
  {
    HListInterface value = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getURLs");
      byte[] bytes = this.mObject.getURLs();
      HListInterface hlist = ByteArrayToHList(bytes);
      value = hlist;
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getURLs", token);
    }
    return value;
  }

  
  /**
   * Same conversion as getParent; null on failure.
   */
  public HListInterface getItems()
  {
    HListInterface value = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getItems");
      byte[] bytes = this.mObject.getItems();
      HListInterface hlist = ByteArrayToHList(bytes);
      value = hlist;
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getItems", token);
    }
    return value;
  }

  
  /**
   * Same conversion as getParent; null on failure.
   */
  public HListInterface getSubfolders()
  {
    HListInterface value = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getSubfolders");
      byte[] bytes = this.mObject.getSubfolders();
      HListInterface hlist = ByteArrayToHList(bytes);
      value = hlist;
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getSubfolders", token);
    }
    return value;
  }

  
  /**
   * Unwraps and casts the argument exactly as addURL does, with the same ClassCastException and
   * null behaviour.
   */
  public double addItem(Object target)
  {
    double value = 0;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("addItem");
      Object corbaArg = target;
      if ( target instanceof RemoteBaseClient )
        corbaArg = ((RemoteBaseClient) target)._RemoteObject_getObject();
      value = this.mObject.addItem((org.omg.CORBA.Object) corbaArg);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("addItem", token);
    }
    return value;
  }

  
  /**
   * Same argument unwrapping as addURL.
   */
  public double addSubfolder(Object target)
  {
    double value = 0;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("addSubfolder");
      Object corbaArg = target;
      if ( target instanceof RemoteBaseClient )
        corbaArg = ((RemoteBaseClient) target)._RemoteObject_getObject();
      value = this.mObject.addSubfolder((org.omg.CORBA.Object) corbaArg);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("addSubfolder", token);
    }
    return value;
  }

  
  /**
   * Same argument unwrapping as addURL; returns 0 on broadcast failure.
   */
  public double removeItem(Object target)
  {
    double value = 0;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("removeItem");
      Object corbaArg = target;
      if ( target instanceof RemoteBaseClient )
        corbaArg = ((RemoteBaseClient) target)._RemoteObject_getObject();
      value = this.mObject.removeItem((org.omg.CORBA.Object) corbaArg);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("removeItem", token);
    }
    return value;
  }

  
  /**
   * Same argument unwrapping as addURL; returns 0 on broadcast failure.
   */
  public double removeSubfolder(Object target)
  {
    double value = 0;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("removeSubfolder");
      Object corbaArg = target;
      if ( target instanceof RemoteBaseClient )
        corbaArg = ((RemoteBaseClient) target)._RemoteObject_getObject();
      value = this.mObject.removeSubfolder((org.omg.CORBA.Object) corbaArg);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("removeSubfolder", token);
    }
    return value;
  }

  
  /**
   * Forwards the double unchanged; 0 on failure.
   */
  public double saveValues(double arg)
  {
    double value = 0;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("saveValues");
      value = this.mObject.saveValues(arg);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("saveValues", token);
    }
    return value;
  }

  
  /**
   * Returns null either when the remote value is null or when the call failed.
   */
  public String getNotes()
  {
    String value = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getNotes");
      value = this.mObject.getNotes();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getNotes", token);
    }
    return value;
  }

  /**
   * Failure is broadcast, not thrown, as in setName.
   */
  public void setNotes(String notes)
  {
    Object token = null;
    try
    {
      token = _RemoteObject_enter("setNotes");
      this.mObject.setNotes(notes);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("setNotes", token);
    }
  }

  
  /**
   * Both strings are forwarded in the order given; nothing is returned, so failure is visible only
   * through the broadcast.
   */
  public void submitLogEntry(String arg1, String arg2)
  {
    Object token = null;
    try
    {
      token = _RemoteObject_enter("submitLogEntry");
      this.mObject.submitLogEntry(arg1, arg2);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("submitLogEntry", token);
    }
  }

  /**
   * Same argument unwrapping as addURL.
   */
  public double removeURL(Object target)
  {
    double value = 0;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("removeURL");
      Object corbaArg = target;
      if ( target instanceof RemoteBaseClient )
        corbaArg = ((RemoteBaseClient) target)._RemoteObject_getObject();
      value = this.mObject.removeURL((org.omg.CORBA.Object) corbaArg);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("removeURL", token);
    }
    return value;
  }

  
  /**
   * Takes no argument; 0 on failure, as with the other double-returning calls.
   */
  public double clearURLs()
  {
    double value = 0;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("clearURLs");
      value = this.mObject.clearURLs();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("clearURLs", token);
    }
    return value;
  }

  
  /**
   * Both doubles are passed through in order without conversion.
   */
  public double loadKeepOpen(double arg1, double arg2)
  {
    double value = 0;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("loadKeepOpen");
      value = this.mObject.loadKeepOpen(arg1, arg2);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("loadKeepOpen", token);
    }
    return value;
  }

  
  /**
   * Unwraps the argument like addURL but returns nothing, so a failed call looks like success to
   * the caller.
   */
  public void addParent(Object target)
  {
    Object token = null;
    try
    {
      token = _RemoteObject_enter("addParent");
      Object corbaArg = target;
      if ( target instanceof RemoteBaseClient )
        corbaArg = ((RemoteBaseClient) target)._RemoteObject_getObject();
      this.mObject.addParent((org.omg.CORBA.Object) corbaArg);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("addParent", token);
    }
  }

  /**
   * Mirrors addParent, with the same unwrapping and silent failure.
   */
  public void removeParent(Object target)
  {
    Object token = null;
    try
    {
      token = _RemoteObject_enter("removeParent");
      Object corbaArg = target;
      if ( target instanceof RemoteBaseClient )
        corbaArg = ((RemoteBaseClient) target)._RemoteObject_getObject();
      this.mObject.removeParent((org.omg.CORBA.Object) corbaArg);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("removeParent", token);
    }
  }

  /**
   * The identifier is a double here; a failed call yields 0.
   */
  public double getID()
  {
    double value = 0;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getID");
      value = this.mObject.getID();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getID", token);
    }
    return value;
  }

  /**
   * 0 on failure, as with the other double-returning calls.
   */
  public double refresh()
  {
    double value = 0;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("refresh");
      value = this.mObject.refresh();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("refresh", token);
    }
    return value;
  }

  /**
   * 0 on failure, as with the other double-returning calls.
   */
  public double refreshParents()
  {
    double value = 0;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("refreshParents");
      value = this.mObject.refreshParents();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("refreshParents", token);
    }
    return value;
  }

  
  /**
   * String getter; null on failure.
   */
  public String getModuser()
  {
    String value = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getModuser");
      value = this.mObject.getModuser();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getModuser", token);
    }
    return value;
  }

  /**
   * The flag is forwarded as a double without checking its value.
   */
  public double saveWithAuditLogFlag(double auditLogFlag)
  {
    double value = 0;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("saveWithAuditLogFlag");
      value = this.mObject.saveWithAuditLogFlag(auditLogFlag);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("saveWithAuditLogFlag", token);
    }
    return value;
  }

  
  /**
   * 0 on failure, as with save.
   */
  public double forceSave()
  {
    double value = 0;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("forceSave");
      value = this.mObject.forceSave();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("forceSave", token);
    }
    return value;
  }

  /**
   * The flag is returned as a string; null on failure.
   */
  public String getDeleteFlag()
  {
    String value = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getDeleteFlag");
      value = this.mObject.getDeleteFlag();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getDeleteFlag", token);
    }
    return value;
  }

  /**
   * String getter; null on failure, like the other string getters.
   */
  public String getCreated()
  {
    String value = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCreated");
      value = this.mObject.getCreated();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getCreated", token);
    }
    return value;
  }

  
  /**
   * String getter; null on failure, like the other string getters.
   */
  public String getModified()
  {
    String value = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getModified");
      value = this.mObject.getModified();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getModified", token);
    }
    return value;
  }

  
  /**
   * String getter; null on failure, like the other string getters.
   */
  public String getDeleted()
  {
    String value = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getDeleted");
      value = this.mObject.getDeleted();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getDeleted", token);
    }
    return value;
  }

  /**
   * String getter; null on failure.
   */
  public String getSasSupplied()
  {
    String value = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getSasSupplied");
      value = this.mObject.getSasSupplied();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getSasSupplied", token);
    }
    return value;
  }

  /**
   * Failure is broadcast, not thrown.
   */
  public void setSasSupplied(String sasSupplied)
  {
    Object token = null;
    try
    {
      token = _RemoteObject_enter("setSasSupplied");
      this.mObject.setSasSupplied(sasSupplied);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("setSasSupplied", token);
    }
  }

  /**
   * 0 on failure, indistinguishable from a count of 0.
   */
  public double getUpdateCount()
  {
    double value = 0;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getUpdateCount");
      value = this.mObject.getUpdateCount();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getUpdateCount", token);
    }
    return value;
  }

  /**
   * 0 on failure.
   */
  public double getMasterId()
  {
    double value = 0;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getMasterId");
      value = this.mObject.getMasterId();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getMasterId", token);
    }
    return value;
  }

  /**
   * Forwards the double unchanged; failure is only broadcast.
   */
  public void setMasterId(double masterId)
  {
    Object token = null;
    try
    {
      token = _RemoteObject_enter("setMasterId");
      this.mObject.setMasterId(masterId);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("setMasterId", token);
    }
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the two
   * cached-class getters need no throws clause. Only the message is carried over; the original
   * exception is not attached as a cause.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
