/*
 * Client-side proxy that forwards each folder operation to a remote object held in mObject, using
 * machinery inherited from RMIBaseClient. Before any forwarding method can work,
 * _RemoteObject_getInstance or _RemoteObject_newInstance must fill mObject, and stop clears it
 * again. Every forwarding method follows the same steps: take a ticket from _RemoteObject_enter,
 * call the same-named method on mObject, hand any IOException to _RemoteObject_broadcast, and
 * always call _RemoteObject_exit with the name and ticket. When a call fails this way, the method
 * returns a default value (null or 0.0) instead of throwing. The delegate class is loaded once by
 * name and cached in a static field shared by all instances.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

public class _rprxRemoteCONTRACTPDBFOLDERClient extends RMIBaseClient
  implements CONTRACTPDBFOLDERInterface, ComponentInterface, DelegationModelInterface
{
  /**
   * The remote object that every forwarding method calls. Only _RemoteObject_getInstance and
   * _RemoteObject_newInstance set it, and stop sets it back to null. While it is null, each
   * forwarding method throws NullPointerException, because only IOException is caught; the finally
   * block still calls _RemoteObject_exit.
   */
  private _rprxRemoteCONTRACTPDBFOLDER mObject;
  /**
   * Shared by all instances of this client and filled on the first _getDelegateClass call, so
   * later calls skip the class lookup.
   */
  static Class contractPdbFolderDelegateClass;

  /**
   * mObject is cleared before the base stop runs. After this, every forwarding method fails with
   * NullPointerException until one of the instance methods runs again.
   */
  public void stop()
  {
    this.mObject = null;

    super.stop();
  }

  /**
   * The handle argument is ignored. Nothing here changes mObject or any other state.
   */
  public void _setRemoteHandle(Object handle)
  {
  }

  /**
   * Only sets the remote name, the local class name and the single-delegate reuse flag through
   * inherited setters. No remote object is fetched here, so mObject stays null until an instance
   * method is called.
   */
  public _rprxRemoteCONTRACTPDBFOLDERClient()
  {
    _RemoteObject_setName("CONTRACTPDBFOLDER");

    _RemoteObject_setReuseSingleDelegate(false);

    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTPDBFOLDER");
  }

  /**
   * Synchronized, so it cannot overlap with _RemoteObject_newInstance on the same client. If the
   * base call throws, the assignment below is skipped and mObject keeps its previous value.
   */
  public synchronized void _RemoteObject_getInstance()
    throws Exception
  {
    super._RemoteObject_getInstance();

    // The cast throws ClassCastException if the base class returns any other type. In that case
    // mObject is not changed.
    this.mObject = ((_rprxRemoteCONTRACTPDBFOLDER)_RemoteObject_getObject());
  }

  /**
   * Same steps as _RemoteObject_getInstance but goes through the base newInstance. Either method
   * replaces whatever mObject held before.
   */
  public synchronized void _RemoteObject_newInstance()
    throws Exception
  {
    super._RemoteObject_newInstance();

    this.mObject = ((_rprxRemoteCONTRACTPDBFOLDER)_RemoteObject_getObject());
  }

  /**
   * Returns a fixed constant whatever the client's state.
   */
  public int _RemoteObject_version()
  {
    return 12;
  }

  /**
   * The first call loads the class by its full name through loadClass and stores it in the static
   * field. Each later call returns the stored Class without any lookup.
   */
  public Class _getDelegateClass()
  {
    return contractPdbFolderDelegateClass == null ? (contractPdbFolderDelegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.CONTRACTPDBFOLDERDelegate")) : contractPdbFolderDelegateClass;
  }

  /**
   * Empty on the client side. The remote constructor is reached through newRemoteObject instead.
   */
  public void _RemoteConstructor()
    throws Exception, RemoteException
  {
  }

  /**
   * Calls the remote object's constructor method directly, without the enter, exit and broadcast
   * steps the other methods use. Any exception, including a NullPointerException when mObject is
   * unset, goes straight to the caller.
   */
  public void newRemoteObject()
    throws Exception
  {
    this.mObject._RemoteConstructor();
  }

  /**
   * Returns the remote name, or null when the remote call fails with an IOException that broadcast
   * has already handled.
   */
  public String getName()
  {
    String result = null;

    Object ticket = null;
    try
    {
      // If _RemoteObject_enter itself throws an IOException, ticket is still null, and the finally
      // block passes that null to _RemoteObject_exit.
      ticket = _RemoteObject_enter("getName");
      result = this.mObject.getName();
    }
    catch (IOException e)
    {
      // RemoteException extends IOException, so remote call failures land here. The exception is
      // passed to broadcast and not rethrown, and result keeps its null default.
      _RemoteObject_broadcast(e);
    }
    finally
    {
      // Runs on success, on a caught IOException and on any unchecked exception alike. The name
      // given here must match the one given to _RemoteObject_enter, so renaming a method means
      // changing both strings.
      _RemoteObject_exit("getName", ticket);
    }

    return result;
  }

  public HListInterface getParent()
  {
    HListInterface result = null;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("getParent");
      result = this.mObject.getParent();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("getParent", ticket);
    }

    return result;
  }

  /**
   * The id is forwarded to the remote load exactly as given. The result is null when the call
   * fails with an IOException.
   */
  public HListInterface load(double id)
  {
    HListInterface result = null;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("load");
      result = this.mObject.load(id);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("load", ticket);
    }

    return result;
  }

  /**
   * Has no return value, so a failed remote call shows up only through _RemoteObject_broadcast.
   * The caller cannot tell that the name was not set.
   */
  public void setName(String name)
  {
    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("setName");
      this.mObject.setName(name);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("setName", ticket);
    }
  }

  public HListInterface list()
  {
    HListInterface result = null;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("list");
      result = this.mObject.list();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("list", ticket);
    }

    return result;
  }

  /**
   * When the call fails, result stays 0.0. Because the remote side may also return 0.0, a caller
   * cannot tell a failure from a real zero by the value alone.
   */
  public double save()
  {
    double result = 0.0D;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("save");
      result = this.mObject.save();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("save", ticket);
    }

    return result;
  }

  /**
   * Same failure rule as save: an IOException gives 0.0.
   */
  public double delete()
  {
    double result = 0.0D;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("delete");
      result = this.mObject.delete();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("delete", ticket);
    }

    return result;
  }

  /**
   * Returns whatever list the remote duplicate produces, or null on a caught IOException.
   */
  public HListInterface duplicate()
  {
    HListInterface result = null;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("duplicate");
      result = this.mObject.duplicate();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("duplicate", ticket);
    }

    return result;
  }

  /**
   * The url is passed on as a plain Object. No type is checked here, so any checks are up to the
   * remote side.
   */
  public double addURL(Object url)
  {
    double result = 0.0D;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("addURL");
      result = this.mObject.addURL(url);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("addURL", ticket);
    }

    return result;
  }

  public HListInterface getURLs()
  {
    HListInterface result = null;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("getURLs");
      result = this.mObject.getURLs();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("getURLs", ticket);
    }

    return result;
  }

  public HListInterface getItems()
  {
    HListInterface result = null;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("getItems");
      result = this.mObject.getItems();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("getItems", ticket);
    }

    return result;
  }

  public HListInterface getSubfolders()
  {
    HListInterface result = null;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("getSubfolders");
      result = this.mObject.getSubfolders();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("getSubfolders", ticket);
    }

    return result;
  }

  /**
   * The item is forwarded untyped like the url in addURL. The result is 0.0 on a caught
   * IOException.
   */
  public double addItem(Object item)
  {
    double result = 0.0D;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("addItem");
      result = this.mObject.addItem(item);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("addItem", ticket);
    }

    return result;
  }

  public double addSubfolder(Object subfolder)
  {
    double result = 0.0D;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("addSubfolder");
      result = this.mObject.addSubfolder(subfolder);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("addSubfolder", ticket);
    }

    return result;
  }

  public double removeItem(Object item)
  {
    double result = 0.0D;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("removeItem");
      result = this.mObject.removeItem(item);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("removeItem", ticket);
    }

    return result;
  }

  public double removeSubfolder(Object subfolder)
  {
    double result = 0.0D;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("removeSubfolder");
      result = this.mObject.removeSubfolder(subfolder);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("removeSubfolder", ticket);
    }

    return result;
  }

  /**
   * The option value is passed through unchanged, and the result is 0.0 when the call fails.
   */
  public double saveValues(double option)
  {
    double result = 0.0D;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("saveValues");
      result = this.mObject.saveValues(option);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("saveValues", ticket);
    }

    return result;
  }

  public String getNotes()
  {
    String result = null;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("getNotes");
      result = this.mObject.getNotes();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("getNotes", ticket);
    }

    return result;
  }

  public void setNotes(String notes)
  {
    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("setNotes");
      this.mObject.setNotes(notes);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("setNotes", ticket);
    }
  }

  /**
   * Both strings are forwarded in the order given. Failures are only broadcast, since the method
   * returns nothing.
   */
  public void submitLogEntry(String entryType, String entryText)
  {
    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("submitLogEntry");
      this.mObject.submitLogEntry(entryType, entryText);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("submitLogEntry", ticket);
    }
  }

  public double removeURL(Object url)
  {
    double result = 0.0D;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("removeURL");
      result = this.mObject.removeURL(url);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("removeURL", ticket);
    }

    return result;
  }

  public double clearURLs()
  {
    double result = 0.0D;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("clearURLs");
      result = this.mObject.clearURLs();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("clearURLs", ticket);
    }

    return result;
  }

  /**
   * Unlike load, which returns a list, this returns a double. Both arguments are forwarded as
   * given, and the result is 0.0 on a caught IOException.
   */
  public double loadKeepOpen(double id, double keepOpen)
  {
    double result = 0.0D;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("loadKeepOpen");
      result = this.mObject.loadKeepOpen(id, keepOpen);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("loadKeepOpen", ticket);
    }

    return result;
  }

  /**
   * Has no return value, so a caller learns of a failed remote call only through
   * _RemoteObject_broadcast.
   */
  public void addParent(Object parent)
  {
    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("addParent");
      this.mObject.addParent(parent);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("addParent", ticket);
    }
  }

  /**
   * Mirrors addParent: the parent is forwarded untyped and failures are only broadcast.
   */
  public void removeParent(Object parent)
  {
    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("removeParent");
      this.mObject.removeParent(parent);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("removeParent", ticket);
    }
  }

  /**
   * Gives 0.0 when the remote call fails, which callers may take for a real id unless they watch
   * the broadcast.
   */
  public double getID()
  {
    double result = 0.0D;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("getID");
      result = this.mObject.getID();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("getID", ticket);
    }

    return result;
  }

  /**
   * Returns the remote result, or 0.0 after a caught IOException.
   */
  public double refresh()
  {
    double result = 0.0D;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("refresh");
      result = this.mObject.refresh();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("refresh", ticket);
    }

    return result;
  }

  public double refreshParents()
  {
    double result = 0.0D;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("refreshParents");
      result = this.mObject.refreshParents();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("refreshParents", ticket);
    }

    return result;
  }

  public String getModuser()
  {
    String result = null;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("getModuser");
      result = this.mObject.getModuser();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("getModuser", ticket);
    }

    return result;
  }

  /**
   * The flag is a double and is forwarded unchanged. The result is 0.0 when the call fails.
   */
  public double saveWithAuditLogFlag(double auditLogFlag)
  {
    double result = 0.0D;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("saveWithAuditLogFlag");
      result = this.mObject.saveWithAuditLogFlag(auditLogFlag);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("saveWithAuditLogFlag", ticket);
    }

    return result;
  }

  /**
   * Uses the same enter, call and exit steps as save. Its own name string keeps its enter and exit
   * calls paired separately from save's.
   */
  public double forceSave()
  {
    double result = 0.0D;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("forceSave");
      result = this.mObject.forceSave();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("forceSave", ticket);
    }

    return result;
  }

  public String getDeleteFlag()
  {
    String result = null;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("getDeleteFlag");
      result = this.mObject.getDeleteFlag();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("getDeleteFlag", ticket);
    }

    return result;
  }

  public String getCreated()
  {
    String result = null;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("getCreated");
      result = this.mObject.getCreated();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("getCreated", ticket);
    }

    return result;
  }

  public String getModified()
  {
    String result = null;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("getModified");
      result = this.mObject.getModified();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("getModified", ticket);
    }

    return result;
  }

  public String getDeleted()
  {
    String result = null;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("getDeleted");
      result = this.mObject.getDeleted();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("getDeleted", ticket);
    }

    return result;
  }

  public String getSasSupplied()
  {
    String result = null;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("getSasSupplied");
      result = this.mObject.getSasSupplied();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("getSasSupplied", ticket);
    }

    return result;
  }

  /**
   * Forwards the string as is. A failed call leaves the remote value unchanged and is visible only
   * through broadcast.
   */
  public void setSasSupplied(String sasSupplied)
  {
    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("setSasSupplied");
      this.mObject.setSasSupplied(sasSupplied);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("setSasSupplied", ticket);
    }
  }

  public double getUpdateCount()
  {
    double result = 0.0D;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("getUpdateCount");
      result = this.mObject.getUpdateCount();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("getUpdateCount", ticket);
    }

    return result;
  }

  public double getMasterId()
  {
    double result = 0.0D;

    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("getMasterId");
      result = this.mObject.getMasterId();
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("getMasterId", ticket);
    }

    return result;
  }

  /**
   * The master id is sent as the given double. Nothing is returned, so failures reach only
   * _RemoteObject_broadcast.
   */
  public void setMasterId(double masterId)
  {
    Object ticket = null;
    try
    {
      ticket = _RemoteObject_enter("setMasterId");
      this.mObject.setMasterId(masterId);
    }
    catch (IOException e)
    {
      _RemoteObject_broadcast(e);
    }
    finally
    {
      _RemoteObject_exit("setMasterId", ticket);
    }
  }

  /**
   * Resolves the class with Class.forName, which uses the class loader that loaded this class.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Turns the checked ClassNotFoundException into an Error that keeps the same message. This
      // lets _getDelegateClass declare no checked exception, and callers see the failure as
      // NoClassDefFoundError.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
