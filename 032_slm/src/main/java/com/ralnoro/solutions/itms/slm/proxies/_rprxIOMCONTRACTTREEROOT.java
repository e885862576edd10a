/*
 * Client-side proxy that forwards contract-tree-root operations to a remote CORBA stub held in
 * mObject. mObject is filled only by _RemoteObject_getInstance or _RemoteObject_newInstance, which
 * cast whatever the inherited _RemoteObject_getObject returns, and stop() clears it. Business
 * calls therefore work only between one of those two calls and stop. Each forwarding method
 * brackets its remote call with _RemoteObject_enter and _RemoteObject_exit, decodes byte-array
 * results into HListInterface values, and unwraps proxy arguments to their remote objects before
 * sending them. An IOException is rebroadcast and replaced by a default return value instead of
 * being thrown to the caller.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

public class _rprxIOMCONTRACTTREEROOT
  extends IOMBaseClient
  implements CONTRACTTREEROOTInterface, DelegationModelInterface
{
  /**
   * Typed remote stub that every forwarding method dereferences without a null check; while it is
   * null a call throws NullPointerException, which no catch block here handles, though the finally
   * block still runs _RemoteObject_exit.
   */
  protected com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterface mObject;
  /**
   * Static cache shared by all instances and filled on the first _getDelegateInterfaceClass call;
   * the fill is not synchronized, so concurrent first calls may each resolve the class by name.
   */
  static Class delegateInterfaceClass;
  
  /**
   * Clears the stub before the inherited shutdown so that later calls on this proxy cannot reach
   * the old remote object; _RemoteObject_getInstance or _RemoteObject_newInstance must run again
   * before the proxy is usable.
   */
  public void stop()
  {
    mObject = null;
    super.stop();
  }
  
  /**
   * Resolves the CORBA-side interface through classForName, so a missing class surfaces as
   * NoClassDefFoundError; if resolution fails the cache stays null and the next call tries again.
   */
  public Class _getDelegateInterfaceClass()
  {
    return delegateInterfaceClass == null ? 
      (delegateInterfaceClass = classForName(
      "com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterface")) : 
      delegateInterfaceClass;
  }
  
  /**
   * Ignores its argument, so nothing passed here changes mObject; the stub comes only from
   * _RemoteObject_getObject inside the two instance methods.
   */
  public void _setRemoteHandle(Object obj) {}
  
  /**
   * Configures the inherited remote-object settings (catalog, remote name, local class name) and
   * passes false to _RemoteObject_setReuseSingleDelegate; the constructor itself does not assign
   * mObject.
   */
  public _rprxIOMCONTRACTTREEROOT()
  {
    this._RemoteObject_setCatalog("SLMLIB.SLMENV.CONTRACTTREEROOT.CLASS");
    this._RemoteObject_setName("CONTRACTTREEROOT");
    this._RemoteObject_setReuseSingleDelegate(false);
    this._RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTTREEROOT");
  }
  
  /**
   * Runs the inherited lookup, then caches its object as the typed stub; the cast throws
   * ClassCastException if that object does not implement the CORBA-side CONTRACTTREEROOTInterface.
   * Both steps run under this proxy's monitor, shared with _RemoteObject_newInstance, though the
   * forwarding methods do not take that monitor.
   */
  public synchronized void _RemoteObject_getInstance()
    throws Exception
  {
    super._RemoteObject_getInstance();
    mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterface)_RemoteObject_getObject();
  }
  
  /**
   * Same caching as _RemoteObject_getInstance but after the inherited newInstance step; one of the
   * two must run before any forwarding method.
   */
  public synchronized void _RemoteObject_newInstance()
    throws Exception
  {
    super._RemoteObject_newInstance();
    mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterface)_RemoteObject_getObject();
  }
  
  public int _RemoteObject_version()
  {
    return 12;
  }
  
  /**
   * Second lazily filled static cache, for the delegate class, with the same unsynchronized
   * first-call resolution and retry on failure.
   */
  static Class delegateClass;
  
  public Class _getDelegateClass()
  {
    return delegateClass == null ? (delegateClass = classForName(
      "com.ralnoro.solutions.itms.slm.proxies.CONTRACTTREEROOTDelegate")) : delegateClass;
  }
  
  /**
   * Fetches serialized bytes from the stub and decodes them with the inherited ByteArrayToHList;
   * an IOException from either step leaves ret null, so callers must treat null as a possible
   * failure.
   */
  public HListInterface getParent()
  {
    // Starts null so the finally block can still hand something to _RemoteObject_exit if
    // _RemoteObject_enter throws before assigning it.
    Object traceID = null;
    HListInterface ret = null;
    try
    {
      traceID = this._RemoteObject_enter("getParent");
      byte[] returnByteArray = this.mObject.getParent();
      HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      ret = hlistRetValue;
    }
    catch (IOException ex)
    {
      // Only the text of the original exception survives: the broadcast IOException is built from
      // ex.toString() and carries no cause or original stack trace.
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      // Runs on success, after a caught IOException, and when an unchecked exception such as a
      // NullPointerException from a null stub propagates.
      this._RemoteObject_exit("getParent", traceID);
    }
    return ret;
  }
  
  /**
   * The id is sent unchanged as a double; the reply goes through the same byte-array decoding as
   * getParent, with null on IOException.
   */
  public HListInterface load(double p_id)
  {
    Object traceID = null;
    HListInterface ret = null;
    try
    {
      traceID = this._RemoteObject_enter("load");
      byte[] returnByteArray = this.mObject.load(p_id);
      HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      ret = hlistRetValue;
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("load", traceID);
    }
    return ret;
  }
  
  /**
   * Returns the remote double as is; on IOException the initial 0.0D is returned, so a remote
   * result of 0.0 and a failed call look the same to the caller.
   */
  public double save()
  {
    Object traceID = null;
    double ret = 0.0D;
    try
    {
      traceID = this._RemoteObject_enter("save");
      ret = this.mObject.save();
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("save", traceID);
    }
    return ret;
  }
  
  /**
   * Same enter/forward/exit shape as save; a failure yields 0.0D.
   */
  public double delete()
  {
    Object traceID = null;
    double ret = 0.0D;
    try
    {
      traceID = this._RemoteObject_enter("delete");
      ret = this.mObject.delete();
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("delete", traceID);
    }
    return ret;
  }
  
  /**
   * Decodes the reply into an HListInterface like getParent; null means the call or the decoding
   * raised IOException.
   */
  public HListInterface duplicate()
  {
    Object traceID = null;
    HListInterface ret = null;
    try
    {
      traceID = this._RemoteObject_enter("duplicate");
      byte[] returnByteArray = this.mObject.duplicate();
      HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      ret = hlistRetValue;
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("duplicate", traceID);
    }
    return ret;
  }
  
  /**
   * Takes no id, unlike load; decoding and the null-on-failure rule match getParent.
   */
  public HListInterface loadRoot()
  {
    Object traceID = null;
    HListInterface ret = null;
    try
    {
      traceID = this._RemoteObject_enter("loadRoot");
      byte[] returnByteArray = this.mObject.loadRoot();
      HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      ret = hlistRetValue;
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("loadRoot", traceID);
    }
    return ret;
  }
  
  /**
   * Decodes the remote byte array into an HListInterface; null on IOException.
   */
  public HListInterface getContracts()
  {
    Object traceID = null;
    HListInterface ret = null;
    try
    {
      traceID = this._RemoteObject_enter("getContracts");
      byte[] returnByteArray = this.mObject.getContracts();
      HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      ret = hlistRetValue;
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("getContracts", traceID);
    }
    return ret;
  }
  
  /**
   * Same decoding path as getContracts; null on IOException.
   */
  public HListInterface getContractFolders()
  {
    Object traceID = null;
    HListInterface ret = null;
    try
    {
      traceID = this._RemoteObject_enter("getContractFolders");
      byte[] returnByteArray = this.mObject.getContractFolders();
      HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      ret = hlistRetValue;
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("getContractFolders", traceID);
    }
    return ret;
  }
  
  /**
   * Forwards an object argument after unwrapping it, and returns 0.0D on IOException.
   */
  public double addContract(Object p_value)
  {
    Object traceID = null;
    double ret = 0.0D;
    try
    {
      traceID = this._RemoteObject_enter("addContract");
      Object p_valueObject = p_value;
      // A RemoteBaseClient proxy is replaced by its own remote object; a raw org.omg.CORBA.Object
      // passes unchanged; null fails the instanceof test and casts to null, so null reaches the
      // remote call; any other type throws ClassCastException, which is not caught but still
      // triggers _RemoteObject_exit.
      if ((p_value instanceof RemoteBaseClient)) {
        p_valueObject = ((RemoteBaseClient)p_value)._RemoteObject_getObject();
      }
      ret = this.mObject.addContract((org.omg.CORBA.Object)p_valueObject);
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("addContract", traceID);
    }
    return ret;
  }
  
  /**
   * Unwraps and casts its argument exactly as addContract does before forwarding.
   */
  public double addContractFolder(Object p_value)
  {
    Object traceID = null;
    double ret = 0.0D;
    try
    {
      traceID = this._RemoteObject_enter("addContractFolder");
      Object p_valueObject = p_value;
      if ((p_value instanceof RemoteBaseClient)) {
        p_valueObject = ((RemoteBaseClient)p_value)._RemoteObject_getObject();
      }
      ret = this.mObject.addContractFolder((org.omg.CORBA.Object)p_valueObject);
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("addContractFolder", traceID);
    }
    return ret;
  }
  
  /**
   * Same argument unwrapping as addContract; 0.0D on IOException.
   */
  public double removeContractFolder(Object p_value)
  {
    Object traceID = null;
    double ret = 0.0D;
    try
    {
      traceID = this._RemoteObject_enter("removeContractFolder");
      Object p_valueObject = p_value;
      if ((p_value instanceof RemoteBaseClient)) {
        p_valueObject = ((RemoteBaseClient)p_value)._RemoteObject_getObject();
      }
      ret = this.mObject.removeContractFolder((org.omg.CORBA.Object)p_valueObject);
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("removeContractFolder", traceID);
    }
    return ret;
  }
  
  /**
   * Same argument unwrapping as addContract; 0.0D on IOException.
   */
  public double removeContract(Object p_value)
  {
    Object traceID = null;
    double ret = 0.0D;
    try
    {
      traceID = this._RemoteObject_enter("removeContract");
      Object p_valueObject = p_value;
      if ((p_value instanceof RemoteBaseClient)) {
        p_valueObject = ((RemoteBaseClient)p_value)._RemoteObject_getObject();
      }
      ret = this.mObject.removeContract((org.omg.CORBA.Object)p_valueObject);
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("removeContract", traceID);
    }
    return ret;
  }
  
  /**
   * Both doubles are forwarded unchanged with no range check here; 0.0D on IOException.
   */
  public double loadKeepOpen(double p_id, double p_read_for_update)
  {
    Object traceID = null;
    double ret = 0.0D;
    try
    {
      traceID = this._RemoteObject_enter("loadKeepOpen");
      ret = this.mObject.loadKeepOpen(p_id, p_read_for_update);
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("loadKeepOpen", traceID);
    }
    return ret;
  }
  
  /**
   * Unwraps its argument like addContract; being void, it gives the caller no sign of an
   * IOException beyond the broadcast.
   */
  public void addParent(Object p_value)
  {
    Object traceID = null;
    try
    {
      traceID = this._RemoteObject_enter("addParent");
      Object p_valueObject = p_value;
      if ((p_value instanceof RemoteBaseClient)) {
        p_valueObject = ((RemoteBaseClient)p_value)._RemoteObject_getObject();
      }
      this.mObject.addParent((org.omg.CORBA.Object)p_valueObject);
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("addParent", traceID);
    }
  }
  
  /**
   * Mirrors addParent, including the unwrapping and the silent return after a broadcast failure.
   */
  public void removeParent(Object p_value)
  {
    Object traceID = null;
    try
    {
      traceID = this._RemoteObject_enter("removeParent");
      Object p_valueObject = p_value;
      if ((p_value instanceof RemoteBaseClient)) {
        p_valueObject = ((RemoteBaseClient)p_value)._RemoteObject_getObject();
      }
      this.mObject.removeParent((org.omg.CORBA.Object)p_valueObject);
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("removeParent", traceID);
    }
  }
  
  /**
   * Returns the remote id, or 0.0D after an IOException, which callers cannot tell apart from a
   * real id of 0.
   */
  public double getID()
  {
    Object traceID = null;
    double ret = 0.0D;
    try
    {
      traceID = this._RemoteObject_enter("getID");
      ret = this.mObject.getID();
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("getID", traceID);
    }
    return ret;
  }
  
  /**
   * Remote double returned unchanged; 0.0D on IOException.
   */
  public double refresh()
  {
    Object traceID = null;
    double ret = 0.0D;
    try
    {
      traceID = this._RemoteObject_enter("refresh");
      ret = this.mObject.refresh();
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("refresh", traceID);
    }
    return ret;
  }
  
  /**
   * Same shape as refresh, with 0.0D on IOException.
   */
  public double refreshParents()
  {
    Object traceID = null;
    double ret = 0.0D;
    try
    {
      traceID = this._RemoteObject_enter("refreshParents");
      ret = this.mObject.refreshParents();
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("refreshParents", traceID);
    }
    return ret;
  }
  
  /**
   * Returns the remote string, or null after an IOException.
   */
  public String getModuser()
  {
    Object traceID = null;
    String ret = null;
    try
    {
      traceID = this._RemoteObject_enter("getModuser");
      ret = this.mObject.getModuser();
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("getModuser", traceID);
    }
    return ret;
  }
  
  /**
   * Both strings are forwarded unchanged, null included; failure is visible only through the
   * broadcast.
   */
  public void submitLogEntry(String p_event_type, String p_description)
  {
    Object traceID = null;
    try
    {
      traceID = this._RemoteObject_enter("submitLogEntry");
      this.mObject.submitLogEntry(p_event_type, p_description);
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("submitLogEntry", traceID);
    }
  }
  
  /**
   * The flag travels as a double and is passed through unchanged; 0.0D on IOException.
   */
  public double saveValues(double p_call_post)
  {
    Object traceID = null;
    double ret = 0.0D;
    try
    {
      traceID = this._RemoteObject_enter("saveValues");
      ret = this.mObject.saveValues(p_call_post);
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("saveValues", traceID);
    }
    return ret;
  }
  
  /**
   * The flag is forwarded unchanged as a double; 0.0D on IOException.
   */
  public double saveWithAuditLogFlag(double p_insert_audit_rec_flag)
  {
    Object traceID = null;
    double ret = 0.0D;
    try
    {
      traceID = this._RemoteObject_enter("saveWithAuditLogFlag");
      ret = this.mObject.saveWithAuditLogFlag(p_insert_audit_rec_flag);
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("saveWithAuditLogFlag", traceID);
    }
    return ret;
  }
  
  /**
   * Same shape as save; 0.0D on IOException.
   */
  public double forceSave()
  {
    Object traceID = null;
    double ret = 0.0D;
    try
    {
      traceID = this._RemoteObject_enter("forceSave");
      ret = this.mObject.forceSave();
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("forceSave", traceID);
    }
    return ret;
  }
  
  /**
   * This and the following string getters return the remote value or null after an IOException, so
   * a null may mean either.
   */
  public String getDeleteFlag()
  {
    Object traceID = null;
    String ret = null;
    try
    {
      traceID = this._RemoteObject_enter("getDeleteFlag");
      ret = this.mObject.getDeleteFlag();
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("getDeleteFlag", traceID);
    }
    return ret;
  }
  
  public String getCreated()
  {
    Object traceID = null;
    String ret = null;
    try
    {
      traceID = this._RemoteObject_enter("getCreated");
      ret = this.mObject.getCreated();
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("getCreated", traceID);
    }
    return ret;
  }
  
  public String getModified()
  {
    Object traceID = null;
    String ret = null;
    try
    {
      traceID = this._RemoteObject_enter("getModified");
      ret = this.mObject.getModified();
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("getModified", traceID);
    }
    return ret;
  }
  
  /**
   * Same null-on-IOException rule as the other string getters.
   */
  public String getDeleted()
  {
    Object traceID = null;
    String ret = null;
    try
    {
      traceID = this._RemoteObject_enter("getDeleted");
      ret = this.mObject.getDeleted();
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("getDeleted", traceID);
    }
    return ret;
  }
  
  public String getSasSupplied()
  {
    Object traceID = null;
    String ret = null;
    try
    {
      traceID = this._RemoteObject_enter("getSasSupplied");
      ret = this.mObject.getSasSupplied();
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("getSasSupplied", traceID);
    }
    return ret;
  }
  
  /**
   * The value is forwarded unchanged; a failure shows only as a broadcast.
   */
  public void setSasSupplied(String p_sas_supplied_val)
  {
    Object traceID = null;
    try
    {
      traceID = this._RemoteObject_enter("setSasSupplied");
      this.mObject.setSasSupplied(p_sas_supplied_val);
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("setSasSupplied", traceID);
    }
  }
  
  /**
   * Returns the remote count, or 0.0D after an IOException.
   */
  public double getUpdateCount()
  {
    Object traceID = null;
    double ret = 0.0D;
    try
    {
      traceID = this._RemoteObject_enter("getUpdateCount");
      ret = this.mObject.getUpdateCount();
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("getUpdateCount", traceID);
    }
    return ret;
  }
  
  /**
   * Returns the remote id, or 0.0D after an IOException.
   */
  public double getMasterId()
  {
    Object traceID = null;
    double ret = 0.0D;
    try
    {
      traceID = this._RemoteObject_enter("getMasterId");
      ret = this.mObject.getMasterId();
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("getMasterId", traceID);
    }
    return ret;
  }
  
  /**
   * The id is forwarded unchanged; a failed call returns normally after the broadcast.
   */
  public void setMasterId(double p_master_id_val)
  {
    Object traceID = null;
    try
    {
      traceID = this._RemoteObject_enter("setMasterId");
      this.mObject.setMasterId(p_master_id_val);
    }
    catch (IOException ex)
    {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
    }
    finally
    {
      this._RemoteObject_exit("setMasterId", traceID);
    }
  }
  
  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, which keeps only the
   * message, so both delegate getters can return a Class without declaring a checked exception.
   */
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnf)
    {
      throw new NoClassDefFoundError(cnf.getMessage());
    }
  }
}
