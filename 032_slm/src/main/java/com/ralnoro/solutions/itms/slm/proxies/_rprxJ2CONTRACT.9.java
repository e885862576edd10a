package com.ralnoro.solutions.itms.slm.proxies;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

/**
 * Client proxy for the remote CONTRACT object. Each method sends one call: clear the shared
 * argument list, add arguments in order, invoke by name, then read any return slot back. Failures
 * never reach the caller as exceptions. They go to _RemoteObject_broadcast and the method returns
 * its default (0.0 or null), so a caller cannot tell a failed call from a real 0.0 or null result.
 */
public class _rprxJ2CONTRACT
  extends J2BaseClient
  implements CONTRACTInterface, DelegationModelInterface
{
  // -- Remote Declaration
  protected AfRequestInterface remoteObject;
  /**
   * Mode used for every caller-supplied argument. Return slots use the fixed mode 12 instead, so
   * the two kinds of argument are marshalled differently.
   */
  protected int pmode;
  
  
  /**
   * Returns the remote result as a double, or 0.0 if the call failed and the failure was
   * broadcast.
   */
  public double updatePDBTableLabel ()
  {
    // Default returned when the call fails before the return slot is read.
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      // The method name passed here and to _RemoteObject_exit in the finally block must match, so
      // the enter and exit are paired for the same call.
      unitOfWork = _RemoteObject_enter ("updatePDBTableLabel");
      // The argument list lives on the shared remoteObject. Without this clear, arguments left
      // from an earlier call would be sent along with this one.
      remoteObject.clearArguments ();
      // the first argument is the slot that receives the return value
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.invokeRemoteMethod ("updatePDBTableLabel");
      // Reads back the slot added first. Anything read before invokeRemoteMethod would still hold
      // the 0.0 placeholder.
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      // Busy-server timeouts are broadcast unchanged rather than thrown. The method then returns
      // 0.0.
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      // Only the text of the remote exception is kept. The IOException carries e.toString() as its
      // message, with no cause attached, so the original stack trace is not passed to listeners.
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      // Runs on success, on both caught failures and on any unchecked exception. If
      // _RemoteObject_enter itself threw, unitOfWork is still null when it is passed here.
      _RemoteObject_exit ("updatePDBTableLabel", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Sends selection as an object argument. Nothing comes back, and failures are only broadcast.
   */
  public void generateOutageCode (Object selection)
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("generateOutageCode");
      remoteObject.clearArguments ();
      // The object argument goes through _j2bc_addObjectArgument rather than a typed add call on
      // remoteObject.
      _j2bc_addObjectArgument (selection, pmode);
      remoteObject.invokeRemoteMethod ("generateOutageCode");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("generateOutageCode", unitOfWork);
    }
  }
  
  
  /**
   * Same calling pattern as generateOutageCode: one object argument, no return value.
   */
  public void buildDateRangeFilterCode (Object selection)
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("buildDateRangeFilterCode");
      remoteObject.clearArguments ();
      _j2bc_addObjectArgument (selection, pmode);
      remoteObject.invokeRemoteMethod ("buildDateRangeFilterCode");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("buildDateRangeFilterCode", unitOfWork);
    }
  }
  
  
  /**
   * Returns null both when the remote side yields no string and when the call fails.
   */
  public String getSynchAction (String whichOne)
  {
    String ret = null;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getSynchAction");
      remoteObject.clearArguments ();
      // Return slot for the string result. It must be added before whichOne so that it stays the
      // first argument.
      remoteObject.addStringArgument (null, 12);
      // Positional input that follows the return slot. Changing the order of the add calls changes
      // what the remote method receives.
      remoteObject.addStringArgument (whichOne, pmode);
      remoteObject.invokeRemoteMethod ("getSynchAction");
      ret = remoteObject.getStringArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getSynchAction", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * No arguments are sent. clearArguments still runs so that nothing left from an earlier call is
   * sent with this one.
   */
  public void clearSynchActions ()
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("clearSynchActions");
      remoteObject.clearArguments ();
      remoteObject.invokeRemoteMethod ("clearSynchActions");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("clearSynchActions", unitOfWork);
    }
  }
  
  
  /**
   * Sends action with pmode. A null action is passed as given to addStringArgument.
   */
  public void clearSynchAction (String action)
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("clearSynchAction");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (action, pmode);
      remoteObject.invokeRemoteMethod ("clearSynchAction");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("clearSynchAction", unitOfWork);
    }
  }
  
  
  /**
   * The result is a double, not a boolean. On failure it is 0.0, which may be indistinguishable
   * from a real "no data" answer.
   */
  public double hasData ()
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("hasData");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.invokeRemoteMethod ("hasData");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("hasData", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Returns null on failure, as well as when the remote value is null.
   */
  public String getNotes ()
  {
    String ret = null;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getNotes");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (null, 12);
      remoteObject.invokeRemoteMethod ("getNotes");
      ret = remoteObject.getStringArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getNotes", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Sends notes as the single input. A failed call leaves no sign for the caller apart from the
   * broadcast.
   */
  public void setNotes (String notes)
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("setNotes");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (notes, pmode);
      remoteObject.invokeRemoteMethod ("setNotes");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("setNotes", unitOfWork);
    }
  }
  
  
  /**
   * Two positional inputs. logClass must be added before text to match the remote signature order.
   */
  public void submitLogEntry (String logClass, String text)
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("submitLogEntry");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (logClass, pmode);
      remoteObject.addStringArgument (text, pmode);
      remoteObject.invokeRemoteMethod ("submitLogEntry");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("submitLogEntry", unitOfWork);
    }
  }
  
  
  /**
   * The return slot comes first, then the object argument. Returns 0.0 on failure.
   */
  public double removeURL (Object urlToRemove)
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("removeURL");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      _j2bc_addObjectArgument (urlToRemove, pmode);
      remoteObject.invokeRemoteMethod ("removeURL");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("removeURL", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Returns the remote double, or 0.0 on failure.
   */
  public double clearURLs ()
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("clearURLs");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.invokeRemoteMethod ("clearURLs");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("clearURLs", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Argument order is the return slot, then id, then keepOpen. Swapping the two add calls would
   * swap the values the remote side receives, because both are doubles and the types cannot catch
   * it.
   */
  public double loadKeepOpen (double id, double keepOpen)
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("loadKeepOpen");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.addDoubleArgument (id, pmode);
      remoteObject.addDoubleArgument (keepOpen, pmode);
      remoteObject.invokeRemoteMethod ("loadKeepOpen");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("loadKeepOpen", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Sends one object argument and returns nothing. Failures are only broadcast.
   */
  public void addParent (Object parentToAdd)
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("addParent");
      remoteObject.clearArguments ();
      _j2bc_addObjectArgument (parentToAdd, pmode);
      remoteObject.invokeRemoteMethod ("addParent");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("addParent", unitOfWork);
    }
  }
  
  
  /**
   * Mirror of addParent, with the same single object argument.
   */
  public void removeParent (Object parentToRemove)
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("removeParent");
      remoteObject.clearArguments ();
      _j2bc_addObjectArgument (parentToRemove, pmode);
      remoteObject.invokeRemoteMethod ("removeParent");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("removeParent", unitOfWork);
    }
  }
  
  
  /**
   * The id travels as a double. On failure it reads 0.0, which callers should not treat as a valid
   * id without checking.
   */
  public double getID ()
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getID");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.invokeRemoteMethod ("getID");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getID", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Returns the remote double result, or 0.0 when the call fails.
   */
  public double refresh ()
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("refresh");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.invokeRemoteMethod ("refresh");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("refresh", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Same return convention as refresh.
   */
  public double refreshParents ()
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("refreshParents");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.invokeRemoteMethod ("refreshParents");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("refreshParents", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Returns null on failure.
   */
  public String getModuser ()
  {
    String ret = null;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getModuser");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (null, 12);
      remoteObject.invokeRemoteMethod ("getModuser");
      ret = remoteObject.getStringArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getModuser", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * saveAuditLog is sent as a double after the return slot. Returns 0.0 on failure.
   */
  public double saveWithAuditLogFlag (double saveAuditLog)
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("saveWithAuditLogFlag");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.addDoubleArgument (saveAuditLog, pmode);
      remoteObject.invokeRemoteMethod ("saveWithAuditLogFlag");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("saveWithAuditLogFlag", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * No inputs, only the return slot. Returns 0.0 on failure.
   */
  public double forceSave ()
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("forceSave");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.invokeRemoteMethod ("forceSave");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("forceSave", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * The flag comes back as a String, or null on failure.
   */
  public String getDeleteFlag ()
  {
    String ret = null;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getDeleteFlag");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (null, 12);
      remoteObject.invokeRemoteMethod ("getDeleteFlag");
      ret = remoteObject.getStringArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getDeleteFlag", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * The value comes back as a String exactly as the remote side returns it, or null on failure.
   */
  public String getCreated ()
  {
    String ret = null;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getCreated");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (null, 12);
      remoteObject.invokeRemoteMethod ("getCreated");
      ret = remoteObject.getStringArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getCreated", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * No arguments and no return value. The remote side decides the time that is set.
   */
  public void setCreatedToNow ()
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("setCreatedToNow");
      remoteObject.clearArguments ();
      remoteObject.invokeRemoteMethod ("setCreatedToNow");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("setCreatedToNow", unitOfWork);
    }
  }
  
  
  /**
   * Same string return convention as getCreated.
   */
  public String getModified ()
  {
    String ret = null;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getModified");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (null, 12);
      remoteObject.invokeRemoteMethod ("getModified");
      ret = remoteObject.getStringArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getModified", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Same string return convention as getCreated.
   */
  public String getDeleted ()
  {
    String ret = null;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getDeleted");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (null, 12);
      remoteObject.invokeRemoteMethod ("getDeleted");
      ret = remoteObject.getStringArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getDeleted", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Returns null on failure.
   */
  public String getSasSupplied ()
  {
    String ret = null;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getSasSupplied");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (null, 12);
      remoteObject.invokeRemoteMethod ("getSasSupplied");
      ret = remoteObject.getStringArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getSasSupplied", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Sends the value as a string. A null value is passed as given.
   */
  public void setSasSupplied (String sasSupplied)
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("setSasSupplied");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (sasSupplied, pmode);
      remoteObject.invokeRemoteMethod ("setSasSupplied");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("setSasSupplied", unitOfWork);
    }
  }
  
  
  /**
   * The count arrives as a double. On failure it is 0.0.
   */
  public double getUpdateCount ()
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getUpdateCount");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.invokeRemoteMethod ("getUpdateCount");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getUpdateCount", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Returns 0.0 on failure, the same value as an unset or zero id.
   */
  public double getMasterId ()
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getMasterId");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.invokeRemoteMethod ("getMasterId");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getMasterId", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Sends masterId as the only input. There is no return slot, so no acknowledgement comes back.
   */
  public void setMasterId (double masterId)
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("setMasterId");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (masterId, pmode);
      remoteObject.invokeRemoteMethod ("setMasterId");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("setMasterId", unitOfWork);
    }
  }
}
