/*
 * A client-side proxy that forwards each RANGESET operation to a remote object held in mObject.
 * _RemoteObject_getInstance or _RemoteObject_newInstance sets mObject from the base class, and
 * stop clears it. Every forwarding method follows the same path: take a token from
 * _RemoteObject_enter, call the same-named method on mObject, then hand the token back to
 * _RemoteObject_exit in a finally block. An IOException from that path is re-wrapped and passed to
 * _RemoteObject_broadcast, and the method then returns null or 0.0 instead of throwing. Object
 * arguments that are RemoteBaseClient proxies are unwrapped to their remote objects before a CORBA
 * cast, and list-valued results pass through ByteArrayToHList.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

/**
 * _getDelegateInterfaceClass and _getDelegateClass below report the two classes for the delegation
 * model: the corba RANGESETInterface and RANGESETDelegate.
 */
public class _rprxIOMRANGESET
  extends IOMBaseClient
  implements RANGESETInterface, DelegationModelInterface
{
  /**
   * Typed handle to the remote object. It is null until _RemoteObject_getInstance or
   * _RemoteObject_newInstance assigns it, and null again after stop. A forwarding method called in
   * those windows throws NullPointerException, which its IOException handler does not catch,
   * though its finally block still calls _RemoteObject_exit.
   */
  protected com.ralnoro.solutions.itms.slm.proxies.corba.rangeset.RANGESETInterface mObject;

  public void stop()
  {
    // Cleared before super.stop() so this proxy no longer reaches the old remote object. Another
    // getInstance or newInstance call is needed before any forwarding method works again.
    this.mObject = null;
    super.stop();
  }

  public Class _getDelegateInterfaceClass() {
    // Loaded by name on first call and cached in a static field shared by every instance. The null
    // check has no lock, so concurrent first calls may each run the lookup, and both store the
    // same Class object for the same name and loader.
    if (rangeSetInterfaceClass == null) {
      rangeSetInterfaceClass = classForName("com.ralnoro.solutions.itms.slm.proxies.corba.rangeset.RANGESETInterface");
    }
    return rangeSetInterfaceClass;
  }

  public void _setRemoteHandle(Object handle) {
  }

  /**
   * Sets four remote-object properties through inherited setters while mObject is still null. A
   * _RemoteObject_getInstance or _RemoteObject_newInstance call must follow before any RANGESET
   * method is used.
   */
  public _rprxIOMRANGESET()
  {
    _RemoteObject_setCatalog("SLMLIB.SLMENV.RANGESET.CLASS");
    _RemoteObject_setName("RANGESET");
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.RANGESET");
  }

  public synchronized void _RemoteObject_getInstance()
    throws Exception
  {
    // Runs before the cast below so that _RemoteObject_getObject is read after the superclass step
    // completes. If that object does not implement the corba RANGESETInterface, the cast throws
    // ClassCastException and mObject keeps its previous value.
    super._RemoteObject_getInstance();
    mObject = ((com.ralnoro.solutions.itms.slm.proxies.corba.rangeset.RANGESETInterface)_RemoteObject_getObject());
  }

  public synchronized void _RemoteObject_newInstance()
    throws Exception
  {
    // Same order as _RemoteObject_getInstance: superclass step first, then the typed cache. Both
    // methods synchronize on this proxy, so they cannot interleave with each other, but stop does
    // not take that lock.
    super._RemoteObject_newInstance();
    mObject = ((com.ralnoro.solutions.itms.slm.proxies.corba.rangeset.RANGESETInterface)_RemoteObject_getObject());
  }

  public int _RemoteObject_version()
  {
    // A fixed value, independent of mObject and of any remote call.
    return 12;
  }
  public Class _getDelegateClass() {
    // Same lazy caching as _getDelegateInterfaceClass, but using rangeSetDelegateClass. If the
    // class cannot load, classForName throws NoClassDefFoundError and the field stays null, so
    // every later call retries the lookup.
    if (rangeSetDelegateClass == null) {
      rangeSetDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.RANGESETDelegate");
    }
    return rangeSetDelegateClass;
  }
  public String getName()
  {
    String value = null; Object token = null;
    // The token from _RemoteObject_enter is given back to _RemoteObject_exit under the same method
    // name. If enter itself throws, token is still null, and exit receives null from the finally
    // block.
    try { token = _RemoteObject_enter("getName");

      value = mObject.getName();
    } catch (IOException e) {
      // The caught exception is replaced by a new IOException that holds only its toString text,
      // so the original stack trace is not passed on. After the broadcast, execution falls through
      // to return the default value rather than rethrowing.
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally {
      _RemoteObject_exit("getName", token);
    }
    // Null here means either that the remote call returned null or that an IOException was
    // broadcast. The return value alone cannot tell the two apart.
    return value;
  }
  public HListInterface getParent() {
    HListInterface value = null; Object token = null;
    try { token = _RemoteObject_enter("getParent");

      // The remote result goes through ByteArrayToHList before being returned. An IOException from
      // either the remote call or that conversion lands in the same handler and leaves value null.
      HListInterface hlist = ByteArrayToHList(mObject.getParent());
      value = hlist; } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally {
      _RemoteObject_exit("getParent", token);
    }
    return value;
  }
  public HListInterface load(double arg) {
    HListInterface value = null; Object token = null;
    try { token = _RemoteObject_enter("load");

      // The double argument is forwarded unchanged. As with getParent, the result is converted by
      // ByteArrayToHList, and null comes back after a broadcast failure.
      HListInterface hlist = ByteArrayToHList(mObject.load(arg));
      value = hlist; } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally {
      _RemoteObject_exit("load", token);
    }
    return value;
  }
  public void setName(String name) {
    Object token = null;
    try {
      token = _RemoteObject_enter("setName");

      // Void forwarders like this one give the caller no sign of failure. An IOException is only
      // broadcast, and the method returns normally.
      mObject.setName(name);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("setName", token);
    }
  }
  public HListInterface list() {
    HListInterface value = null; Object token = null;
    try { token = _RemoteObject_enter("list");

      HListInterface hlist = ByteArrayToHList(mObject.list());
      value = hlist; } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally {
      _RemoteObject_exit("list", token);
    }
    return value;
  }
  public double save() {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("save");

      // A value of 0.0 is also the fallback after a broadcast IOException, so a caller cannot tell
      // it apart from a genuine remote result of 0.0.
      value = mObject.save();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("save", token);
    }
    return value;
  }
  public double removeRange(Object range) {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("removeRange");

      // pass the underlying remote object for proxy arguments
      if ((range instanceof RemoteBaseClient)) {
        range = ((RemoteBaseClient)range)._RemoteObject_getObject();
      }
      // A non-proxy argument is cast as it stands. Null passes through the cast unchanged, while
      // any other object that is not a CORBA object throws ClassCastException, which the
      // IOException handler does not catch; _RemoteObject_exit still runs in finally.
      value = mObject.removeRange((org.omg.CORBA.Object)range);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("removeRange", token);
    }
    return value;
  }
  public double delete() {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("delete");

      value = mObject.delete();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("delete", token);
    }
    return value;
  }
  public HListInterface duplicate() {
    HListInterface value = null; Object token = null;
    try { token = _RemoteObject_enter("duplicate");

      HListInterface hlist = ByteArrayToHList(mObject.duplicate());
      value = hlist; } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally {
      _RemoteObject_exit("duplicate", token);
    }
    return value;
  }
  public double addURL(Object url) {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("addURL");

      // Same unwrapping as removeRange: a RemoteBaseClient proxy is swapped for its underlying
      // remote object, so the remote call receives a CORBA reference rather than the local proxy.
      if ((url instanceof RemoteBaseClient)) {
        url = ((RemoteBaseClient)url)._RemoteObject_getObject();
      }
      value = mObject.addURL((org.omg.CORBA.Object)url);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("addURL", token);
    }
    return value;
  }
  public HListInterface getURLs() {
    HListInterface value = null; Object token = null;
    try { token = _RemoteObject_enter("getURLs");

      // Converted through ByteArrayToHList like the other list-valued results. The result is null
      // if either step throws IOException.
      HListInterface hlist = ByteArrayToHList(mObject.getURLs());
      value = hlist; } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally {
      _RemoteObject_exit("getURLs", token);
    }
    return value;
  }
  public String getVersion() {
    String value = null; Object token = null;
    try { token = _RemoteObject_enter("getVersion");

      value = mObject.getVersion();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally {
      _RemoteObject_exit("getVersion", token);
    }
    return value;
  }
  public void setVersion(String version) {
    Object token = null;
    try {
      token = _RemoteObject_enter("setVersion");

      mObject.setVersion(version);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("setVersion", token);
    }
  }
  public double validate(Object target) {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("validate");

      // Validates against the unwrapped remote object when given a proxy. It returns 0.0 both for
      // a remote result of 0.0 and after a broadcast IOException.
      if ((target instanceof RemoteBaseClient)) {
        target = ((RemoteBaseClient)target)._RemoteObject_getObject();
      }
      value = mObject.validate((org.omg.CORBA.Object)target);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("validate", token);
    }
    return value;
  }
  public double saveValues(double arg) {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("saveValues");

      value = mObject.saveValues(arg);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("saveValues", token);
    }
    return value;
  }
  public String getIsInCatalog() {
    String value = null; Object token = null;
    try { token = _RemoteObject_enter("getIsInCatalog");

      value = mObject.getIsInCatalog();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally {
      _RemoteObject_exit("getIsInCatalog", token);
    }
    return value;
  }
  public void putInContract() {
    Object token = null;
    try {
      token = _RemoteObject_enter("putInContract");

      mObject.putInContract();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("putInContract", token);
    }
  }
  public HListInterface getRanges() {
    HListInterface value = null; Object token = null;
    try { token = _RemoteObject_enter("getRanges");

      // Ranges come back through the same ByteArrayToHList conversion as list, getURLs and
      // duplicate.
      HListInterface hlist = ByteArrayToHList(mObject.getRanges());
      value = hlist; } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally {
      _RemoteObject_exit("getRanges", token);
    }
    return value;
  }
  public double addRange(Object range) {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("addRange");

      // Unwrapped the same way as in removeRange, so adding and removing accept either a proxy or
      // a raw CORBA object.
      if ((range instanceof RemoteBaseClient)) {
        range = ((RemoteBaseClient)range)._RemoteObject_getObject();
      }
      value = mObject.addRange((org.omg.CORBA.Object)range);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("addRange", token);
    }
    return value;
  }
  public double clearRanges() {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("clearRanges");

      value = mObject.clearRanges();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("clearRanges", token);
    }
    return value;
  }
  public HListInterface duplicateToContractDomain() {
    HListInterface value = null; Object token = null;
    try { token = _RemoteObject_enter("duplicateToContractDomain");

      // Follows the duplicate pattern: the remote result is converted to an HList, or null is
      // returned when an IOException is broadcast.
      HListInterface hlist = ByteArrayToHList(mObject.duplicateToContractDomain());
      value = hlist; } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally {
      _RemoteObject_exit("duplicateToContractDomain", token);
    }
    return value;
  }
  public double generateCode(String arg1, String arg2, String arg3, String arg4, String arg5) {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("generateCode");

      // All five strings are forwarded in order with no local checks, so nulls go straight to the
      // remote call.
      value = mObject.generateCode(arg1, arg2, arg3, arg4, arg5);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("generateCode", token);
    }
    return value;
  }
  public String getNotes() {
    String value = null; Object token = null;
    try { token = _RemoteObject_enter("getNotes");

      value = mObject.getNotes();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally {
      _RemoteObject_exit("getNotes", token);
    }
    return value;
  }
  public void setNotes(String notes) {
    Object token = null;
    try {
      token = _RemoteObject_enter("setNotes");

      mObject.setNotes(notes);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("setNotes", token);
    }
  }
  public void submitLogEntry(String arg1, String arg2) {
    Object token = null;
    try {
      token = _RemoteObject_enter("submitLogEntry");

      // Both strings are forwarded in order. A failure is only broadcast, as with the other void
      // forwarders.
      mObject.submitLogEntry(arg1, arg2);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("submitLogEntry", token);
    }
  }
  public double removeURL(Object url) {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("removeURL");

      if ((url instanceof RemoteBaseClient)) {
        url = ((RemoteBaseClient)url)._RemoteObject_getObject();
      }
      value = mObject.removeURL((org.omg.CORBA.Object)url);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("removeURL", token);
    }
    return value;
  }
  public double clearURLs() {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("clearURLs");

      value = mObject.clearURLs();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("clearURLs", token);
    }
    return value;
  }
  public double loadKeepOpen(double arg1, double arg2) {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("loadKeepOpen");

      // Both doubles are forwarded unchanged and in order. Unlike load, the result is a double
      // passed straight back, not converted to an HList.
      value = mObject.loadKeepOpen(arg1, arg2);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("loadKeepOpen", token);
    }
    return value;
  }
  public void addParent(Object parent) {
    Object token = null;
    try {
      token = _RemoteObject_enter("addParent");

      // A proxy parent is unwrapped before the CORBA cast. Because the method returns nothing, a
      // broadcast IOException is the only trace of a failed call.
      if ((parent instanceof RemoteBaseClient)) {
        parent = ((RemoteBaseClient)parent)._RemoteObject_getObject();
      }
      mObject.addParent((org.omg.CORBA.Object)parent);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("addParent", token);
    }
  }
  public void removeParent(Object parent) {
    Object token = null;
    try {
      token = _RemoteObject_enter("removeParent");

      // Mirrors addParent, so the same parent proxy can be passed to both methods.
      if ((parent instanceof RemoteBaseClient)) {
        parent = ((RemoteBaseClient)parent)._RemoteObject_getObject();
      }
      mObject.removeParent((org.omg.CORBA.Object)parent);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("removeParent", token);
    }
  }
  public double getID() {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("getID");

      // The identifier arrives as a double. A value of 0.0 is also what is returned after a
      // broadcast failure.
      value = mObject.getID();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getID", token);
    }
    return value;
  }
  public double refresh() {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("refresh");

      value = mObject.refresh();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("refresh", token);
    }
    return value;
  }
  public double refreshParents() {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("refreshParents");

      value = mObject.refreshParents();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("refreshParents", token);
    }
    return value;
  }
  public String getModuser() {
    String value = null; Object token = null;
    try { token = _RemoteObject_enter("getModuser");

      // Strings such as this are returned exactly as the remote call produced them, with null
      // standing for either a remote null or a broadcast failure.
      value = mObject.getModuser();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally {
      _RemoteObject_exit("getModuser", token);
    }
    return value;
  }
  public double saveWithAuditLogFlag(double auditLogFlag) {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("saveWithAuditLogFlag");

      // The flag is forwarded as a double with no local check on its value.
      value = mObject.saveWithAuditLogFlag(auditLogFlag);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("saveWithAuditLogFlag", token);
    }
    return value;
  }
  public double forceSave() {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("forceSave");

      value = mObject.forceSave();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("forceSave", token);
    }
    return value;
  }
  public String getDeleteFlag() {
    String value = null; Object token = null;
    try { token = _RemoteObject_enter("getDeleteFlag");

      value = mObject.getDeleteFlag();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally {
      _RemoteObject_exit("getDeleteFlag", token);
    }
    return value;
  }
  public String getCreated() {
    String value = null; Object token = null;
    try { token = _RemoteObject_enter("getCreated");

      value = mObject.getCreated();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally {
      _RemoteObject_exit("getCreated", token);
    }
    return value;
  }
  public String getModified() {
    String value = null; Object token = null;
    try { token = _RemoteObject_enter("getModified");

      value = mObject.getModified();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally {
      _RemoteObject_exit("getModified", token);
    }
    return value;
  }
  public String getDeleted() {
    String value = null; Object token = null;
    try { token = _RemoteObject_enter("getDeleted");

      value = mObject.getDeleted();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally {
      _RemoteObject_exit("getDeleted", token);
    }
    return value;
  }
  public String getSasSupplied() {
    String value = null; Object token = null;
    try { token = _RemoteObject_enter("getSasSupplied");

      value = mObject.getSasSupplied();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally {
      _RemoteObject_exit("getSasSupplied", token);
    }
    return value;
  }
  public void setSasSupplied(String sasSupplied) {
    Object token = null;
    try {
      token = _RemoteObject_enter("setSasSupplied");

      mObject.setSasSupplied(sasSupplied);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("setSasSupplied", token);
    }
  }
  public double getUpdateCount() {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("getUpdateCount");

      // Nothing is cached locally: each call asks the remote object again, so the count reflects
      // the remote state at call time.
      value = mObject.getUpdateCount();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getUpdateCount", token);
    }
    return value;
  }
  public double getMasterId() {
    double value = 0.0D; Object token = null;
    try { token = _RemoteObject_enter("getMasterId");

      value = mObject.getMasterId();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getMasterId", token);
    }
    return value;
  }
  public void setMasterId(double masterId) {
    Object token = null;
    try {
      token = _RemoteObject_enter("setMasterId");

      // Forwarded without a local copy, so getMasterId always reads the value back from the remote
      // object.
      mObject.setMasterId(masterId);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("setMasterId", token);
    }
  }
  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying the
   * same message, so the delegate-class getters need no throws clause. The original exception is
   * not attached as the cause.
   */
  static Class classForName(String className) { try { return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    } }
  /**
   * Static caches filled on first use by _getDelegateInterfaceClass and _getDelegateClass. They
   * are shared by every proxy instance loaded by the same class loader.
   */
  static Class rangeSetInterfaceClass;
  static Class rangeSetDelegateClass;
}
