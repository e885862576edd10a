/*
 * Client-side proxy for a folder object: each public operation is passed on to the object held in
 * mObject, which is taken from the base class after _RemoteObject_getInstance or
 * _RemoteObject_newInstance runs. Every wrapped call follows the same pattern: _RemoteObject_enter
 * with the method name returns a monitor, the call goes to mObject, an IOException goes to
 * _RemoteObject_broadcast, and _RemoteObject_exit gets the same name and monitor in a finally
 * block. One of the two instance methods must run before any wrapped call, and stop clears mObject
 * again. Only IOException is caught; other exceptions still pass through exit and reach the
 * caller.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

public class _rprxRemoteRANGESETFOLDERClient
  extends RMIBaseClient
  implements RANGESETFOLDERInterface, ComponentInterface, DelegationModelInterface
{
  /**
   * Set only by the two instance methods and cleared by stop. While it is null, every wrapped
   * method and newRemoteObject throw NullPointerException, and that is not caught by the
   * IOException handlers.
   */
  private _rprxRemoteRANGESETFOLDER mObject;
  
  
  /**
   * Clears the local reference before the base class stops, so no later wrapped call can reach the
   * old object; a new instance call is needed before reuse.
   */
  public void stop()
  {
    this.mObject = null;
    super.stop();
  }
  
  /**
   * Ignores its argument; the reference used for calls comes only from _RemoteObject_getObject in
   * the two instance methods.
   */
  public void _setRemoteHandle(Object remoteHandle) {}
  
  /**
   * Registers the remote name, the local class name and the delegate reuse setting with the base
   * class before any instance is obtained.
   */
  public _rprxRemoteRANGESETFOLDERClient()
  {
    _RemoteObject_setName("RANGESETFOLDER");
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.RANGESETFOLDER");
  }
  
  /**
   * Synchronized, so the base class lookup and the mObject assignment happen together with respect
   * to other synchronized methods of this client.
   */
  public synchronized void _RemoteObject_getInstance() throws Exception
  {
    super._RemoteObject_getInstance();
    // The cast needs the base class object to be a _rprxRemoteRANGESETFOLDER; any other type
    // throws ClassCastException and leaves mObject as it was.
    this.mObject = ((_rprxRemoteRANGESETFOLDER)_RemoteObject_getObject());
  }
  
  /**
   * Same sequence as _RemoteObject_getInstance, but through the base class newInstance path; both
   * end with mObject refreshed from _RemoteObject_getObject.
   */
  public synchronized void _RemoteObject_newInstance()
    throws Exception
  {
    super._RemoteObject_newInstance();
    this.mObject = ((_rprxRemoteRANGESETFOLDER)_RemoteObject_getObject());
  }
  
  /**
   * Fixed constant that does not depend on instance state.
   */
  public int _RemoteObject_version()
  {
    return 12;
  }
  
  // Delegate class, looked up on first use and then cached
  static Class rangeSetFolderDelegateClass;
  
  /**
   * The field is not guarded by a lock, so two threads may both run the lookup; each stores the
   * class found by name. If classForName throws, the field stays null and the next call tries
   * again.
   */
  public Class _getDelegateClass()
  {
    return rangeSetFolderDelegateClass == null ? (rangeSetFolderDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.RANGESETFOLDERDelegate")) : rangeSetFolderDelegateClass;
  }
  
  /**
   * Has no body here; newRemoteObject runs the constructor on the held object instead.
   */
  public void _RemoteConstructor()
    throws Exception, RemoteException
  {}
  
  /**
   * Runs the constructor step on the object already obtained, so an instance method must have
   * filled mObject first.
   */
  public void newRemoteObject()
    throws Exception
  {
    this.mObject._RemoteConstructor();
  }
  
  /**
   * Returns the name from the held object. On IOException it returns the initial null, so a null
   * result can mean either a null name or a failed call.
   */
  public String getName()
  {
    String row = null;
    Object monitor = null;
    try
    {
      // The monitor from enter is passed back to exit under the same method name; each wrapped
      // method pairs them this way.
      monitor = _RemoteObject_enter("getName");
      row = this.mObject.getName();
      
      return row;
    }
    catch (IOException err)
    {
      // The exception is handed to the base class and not rethrown, so execution falls through to
      // the default return below the finally block.
      _RemoteObject_broadcast(err);
    }
    finally
    {
      // Runs on every path: after the return in the try block, after a caught IOException, and
      // when any other exception propagates.
      _RemoteObject_exit("getName", monitor);
    }
    // Reached only after an IOException, when row still holds its initial value.
    return row;
  }
  
  public HListInterface getParent()
  {
    HListInterface row = null;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("getParent");
      row = this.mObject.getParent();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("getParent", monitor);
    }
    return row;
  }
  
  /**
   * Passes the id unchanged and returns the held object's result, or null after an IOException.
   */
  public HListInterface load(double id)
  {
    HListInterface row = null;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("load");
      row = this.mObject.load(id);
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("load", monitor);
    }
    return row;
  }
  
  /**
   * Void wrappers end silently after an IOException, so the caller gets no sign that the name was
   * not set.
   */
  public void setName(String newName)
  {
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("setName");
      this.mObject.setName(newName);
      
      // The finally block still calls exit before this return completes.
      return;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("setName", monitor);
    }
  }
  
  /**
   * Returns the held object's list result, or null if the call threw an IOException.
   */
  public HListInterface list()
  {
    HListInterface row = null;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("list");
      row = this.mObject.list();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("list", monitor);
    }
    return row;
  }
  
  /**
   * Returns 0.0 after an IOException, so the caller cannot tell a failed call from the held object
   * returning 0.0.
   */
  public double save()
  {
    double row = 0.0D;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("save");
      row = this.mObject.save();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("save", monitor);
    }
    return row;
  }
  
  /**
   * Same result rule as save: 0.0 is returned both from the held object and after an IOException.
   */
  public double delete()
  {
    double row = 0.0D;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("delete");
      row = this.mObject.delete();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("delete", monitor);
    }
    return row;
  }
  
  /**
   * The returned list comes straight from the held object with no local processing.
   */
  public HListInterface duplicate()
  {
    HListInterface row = null;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("duplicate");
      row = this.mObject.duplicate();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("duplicate", monitor);
    }
    return row;
  }
  
  /**
   * The node is passed through as an Object without any type check here; any type problem shows up
   * in the held object.
   */
  public double addURL(Object urlNode)
  {
    double row = 0.0D;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("addURL");
      row = this.mObject.addURL(urlNode);
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("addURL", monitor);
    }
    return row;
  }
  
  /**
   * getURLs, getItems and getSubfolders each return null after an IOException.
   */
  public HListInterface getURLs()
  {
    HListInterface row = null;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("getURLs");
      row = this.mObject.getURLs();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("getURLs", monitor);
    }
    return row;
  }
  
  public HListInterface getItems()
  {
    HListInterface row = null;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("getItems");
      row = this.mObject.getItems();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("getItems", monitor);
    }
    return row;
  }
  
  public HListInterface getSubfolders()
  {
    HListInterface row = null;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("getSubfolders");
      row = this.mObject.getSubfolders();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("getSubfolders", monitor);
    }
    return row;
  }
  
  /**
   * Item and subfolder add and remove wrappers all return the held object's double, or 0.0 after
   * an IOException.
   */
  public double addItem(Object newItemFL)
  {
    double row = 0.0D;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("addItem");
      row = this.mObject.addItem(newItemFL);
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("addItem", monitor);
    }
    return row;
  }
  
  public double addSubfolder(Object newSubfolderPS)
  {
    double row = 0.0D;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("addSubfolder");
      row = this.mObject.addSubfolder(newSubfolderPS);
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("addSubfolder", monitor);
    }
    return row;
  }
  
  public double removeItem(Object itemFL)
  {
    double row = 0.0D;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("removeItem");
      row = this.mObject.removeItem(itemFL);
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("removeItem", monitor);
    }
    return row;
  }
  
  public double removeSubfolder(Object subfolderPS)
  {
    double row = 0.0D;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("removeSubfolder");
      row = this.mObject.removeSubfolder(subfolderPS);
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("removeSubfolder", monitor);
    }
    return row;
  }
  
  /**
   * The double argument is passed unchanged; for example, 3.0 reaches the held object as 3.0.
   */
  public double saveValues(double folderNotes)
  {
    double row = 0.0D;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("saveValues");
      row = this.mObject.saveValues(folderNotes);
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("saveValues", monitor);
    }
    return row;
  }
  
  public String getNotes()
  {
    String row = null;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("getNotes");
      row = this.mObject.getNotes();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("getNotes", monitor);
    }
    return row;
  }
  
  /**
   * The notes string, null included, is passed unchanged to the held object.
   */
  public void setNotes(String NOTES)
  {
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("setNotes");
      this.mObject.setNotes(NOTES);
      
      return;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("setNotes", monitor);
    }
  }
  
  /**
   * Both strings are passed in order, logId first; argument order is the only thing this wrapper
   * defines.
   */
  public void submitLogEntry(String logId, String entryText)
  {
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("submitLogEntry");
      this.mObject.submitLogEntry(logId, entryText);
      
      return;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("submitLogEntry", monitor);
    }
  }
  
  public double removeURL(Object urlNode)
  {
    double row = 0.0D;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("removeURL");
      row = this.mObject.removeURL(urlNode);
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("removeURL", monitor);
    }
    return row;
  }
  
  /**
   * Takes no argument and returns the held object's double, or 0.0 after an IOException.
   */
  public double clearURLs()
  {
    double row = 0.0D;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("clearURLs");
      row = this.mObject.clearURLs();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("clearURLs", monitor);
    }
    return row;
  }
  
  /**
   * Both doubles are forwarded in their given order; for example, loadKeepOpen(7.0, 1.0) calls the
   * held object with id 7.0 and force 1.0.
   */
  public double loadKeepOpen(double id, double force)
  {
    double row = 0.0D;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("loadKeepOpen");
      row = this.mObject.loadKeepOpen(id, force);
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("loadKeepOpen", monitor);
    }
    return row;
  }
  
  /**
   * addParent and removeParent pass the parent unchanged and return nothing, even after an
   * IOException.
   */
  public void addParent(Object parent)
  {
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("addParent");
      this.mObject.addParent(parent);
      
      return;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("addParent", monitor);
    }
  }
  
  public void removeParent(Object parent)
  {
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("removeParent");
      this.mObject.removeParent(parent);
      
      return;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("removeParent", monitor);
    }
  }
  
  /**
   * Returns 0.0 after an IOException, the same value the caller sees from a held object whose id
   * is 0.0.
   */
  public double getID()
  {
    double row = 0.0D;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("getID");
      row = this.mObject.getID();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("getID", monitor);
    }
    return row;
  }
  
  public double refresh()
  {
    double row = 0.0D;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("refresh");
      row = this.mObject.refresh();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("refresh", monitor);
    }
    return row;
  }
  
  public double refreshParents()
  {
    double row = 0.0D;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("refreshParents");
      row = this.mObject.refreshParents();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("refreshParents", monitor);
    }
    return row;
  }
  
  public String getModuser()
  {
    String row = null;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("getModuser");
      row = this.mObject.getModuser();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("getModuser", monitor);
    }
    return row;
  }
  
  /**
   * The flag is passed through as the double it was given; this wrapper does not check its range.
   */
  public double saveWithAuditLogFlag(double _i)
  {
    double row = 0.0D;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("saveWithAuditLogFlag");
      row = this.mObject.saveWithAuditLogFlag(_i);
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("saveWithAuditLogFlag", monitor);
    }
    return row;
  }
  
  /**
   * Uses the same enter, call, exit sequence as save, under its own method name.
   */
  public double forceSave()
  {
    double row = 0.0D;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("forceSave");
      row = this.mObject.forceSave();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("forceSave", monitor);
    }
    return row;
  }
  
  /**
   * The string getters from getDeleteFlag through getSasSupplied each return null after an
   * IOException.
   */
  public String getDeleteFlag()
  {
    String row = null;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("getDeleteFlag");
      row = this.mObject.getDeleteFlag();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("getDeleteFlag", monitor);
    }
    return row;
  }
  
  public String getCreated()
  {
    String row = null;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("getCreated");
      row = this.mObject.getCreated();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("getCreated", monitor);
    }
    return row;
  }
  
  public String getModified()
  {
    String row = null;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("getModified");
      row = this.mObject.getModified();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("getModified", monitor);
    }
    return row;
  }
  
  public String getDeleted()
  {
    String row = null;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("getDeleted");
      row = this.mObject.getDeleted();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("getDeleted", monitor);
    }
    return row;
  }
  
  public String getSasSupplied()
  {
    String row = null;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("getSasSupplied");
      row = this.mObject.getSasSupplied();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("getSasSupplied", monitor);
    }
    return row;
  }
  
  /**
   * The flag string is passed as given; this wrapper does no checking of its value.
   */
  public void setSasSupplied(String Y_N_Flag)
  {
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("setSasSupplied");
      this.mObject.setSasSupplied(Y_N_Flag);
      
      return;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("setSasSupplied", monitor);
    }
  }
  
  /**
   * getUpdateCount and getMasterId return 0.0 after an IOException.
   */
  public double getUpdateCount()
  {
    double row = 0.0D;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("getUpdateCount");
      row = this.mObject.getUpdateCount();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("getUpdateCount", monitor);
    }
    return row;
  }
  
  public double getMasterId()
  {
    double row = 0.0D;
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("getMasterId");
      row = this.mObject.getMasterId();
      
      return row;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("getMasterId", monitor);
    }
    return row;
  }
  
  /**
   * Forwards the id to the held object; an IOException leaves the caller unaware that it was not
   * set.
   */
  public void setMasterId(double ID)
  {
    Object monitor = null;
    try
    {
      monitor = _RemoteObject_enter("setMasterId");
      this.mObject.setMasterId(ID);
      
      return;
    }
    catch (IOException err)
    {
      _RemoteObject_broadcast(err);
    }
    finally
    {
      _RemoteObject_exit("setMasterId", monitor);
    }
  }
  
  /**
   * Turns the checked ClassNotFoundException into an unchecked error, so _getDelegateClass needs
   * no throws clause.
   */
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException err)
    {
      // Only the message of the original exception is kept; the original exception is not attached
      // as the cause.
      throw new NoClassDefFoundError(err.getMessage());
    }
  }
}
