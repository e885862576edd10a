package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

/**
 * Remote proxy class for the {@link URL} utility.
 *
*/

public class _rprxJ2URL 
   extends J2BaseClient
   implements URLInterface, DelegationModelInterface
{
   // Remote handle.
   protected AfRequestInterface remoteObject;

   /**
    * Cleared in stop() together with methodName.
    */
   protected String name;
   protected String methodName;

   // Some internal class fields:
   protected int pmode; // Parameter mode to use for passed arguments.


   /**
    * This is the "stop" method for the class.
    */
   public void stop()
   {
      // Dropping the handle means any adapter called after stop() fails with a
      // NullPointerException at clearArguments, which the catch blocks do not handle; the exit in
      // finally still runs.
      remoteObject = null;
      name = null;
      methodName = null;
      // Resets pmode to 0, a value neither instance path ever assigns, until a new instance is
      // obtained.
      pmode = 0;

      // The subclass fields are cleared before the superclass stop runs.
      super.stop();
   }


   /**
    * Does nothing.
    */
   public void _setRemoteHandle(Object handle)
   {
   }


   /**
    * Default constructor.
    * Assigns all pre-determinable information for "_RemoteObject".
    */
   public _rprxJ2URL()
   {
      super();

      // The catalog entry, remote class name and local class name identify the remote class; these
      // must match the server side or instance creation fails.
      this._RemoteObject_setCatalog("SLMLIB.SLMENV.URL.CLASS");
      this._RemoteObject_setName("URL");
      // Single-delegate reuse is disabled, so each proxy gets its own delegate and not a shared
      // one.
      this._RemoteObject_setReuseSingleDelegate(false);
      this._RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.URL");
   }


   /**
    * This method obtains an instance of the remote object for _any_ of its
    * constructors other than the default constructor.
    */
   public void _RemoteObject_getInstance()
      throws Exception
   {
      super._RemoteObject_getInstance();

      // Derive "pmode" based on remote method's parameters:
      pmode = _RemoteObject_updateParms() ? 11 : 10;

      // Get interface to the module containing our remote object:
      this.remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
   }


   /**
    * This method obtains an instance of the remote object for the default
    * constructor.
    */
   public void _RemoteObject_newInstance()
      throws Exception
   {
      super._RemoteObject_newInstance();

      // Derive "pmode" based on remote method's parameters:
      pmode = _RemoteObject_updateParms() ? 11 : 10;

      // Get interface to the module containing our remote object:
      this.remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
   }


   /**
    * This returns the version number for the class corresponding to the
    * remote proxy.
    */
   public int _RemoteObject_version()
   {
      // The version is fixed at 12 for this proxy; a mismatch with the remote class is detected by
      // the base client.
      return 12;
   }


  /**
   * This method provides the _getDelegateClass() method for this
   * remote proxy, in the case that single-delegate mode is requested.
   */
   public Class _getDelegateClass()
   {
      // Lazily resolves and caches the delegate class in a static field; the check-then-assign is
      // unsynchronized, so two threads may both resolve it, which is harmless because both store
      // the same Class.
      return (_rprxJ2URL.urlDelegateClass == null ?
               (_rprxJ2URL.urlDelegateClass = _rprxJ2URL.classForName(
                                                 "com.ralnoro.solutions.itms.slm.proxies.URLDelegate")
               ) :
               _rprxJ2URL.urlDelegateClass);
   }



//
// Remote Method Adapters.
//

   /**
    * Get the name of an object.<br>
    * Java signature is <code>public String getName()</code>.
    *
    * @return
    *         Returns the name of the object.
    */
   public String getName()
   {
      // Remains null when a handled remote failure occurs, so callers cannot tell a failure from a
      // null name on the server.
      String returnValue = null;


      // Holds the token from _RemoteObject_enter; it stays null if enter itself throws, and the
      // finally block still passes it to exit.
      Object _o = null;

      try
      {
         // Every adapter follows the same order: enter, clear the argument list, add the
         // return-value slot first, then the inputs in declaration order, invoke, read the result,
         // and exit in finally. The server matches arguments by position, so the return slot must
         // stay first.
         _o = this._RemoteObject_enter("getName");
         // Clears arguments left from the previous call on this shared remote handle; without it
         // they would be sent again.
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addStringArgument(null, 12);

         this.remoteObject.invokeRemoteMethod("getName");
         // Reads back the string the server placed in the return slot added above.
         returnValue = this.remoteObject.getStringArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         // A busy-server timeout is not rethrown; it is passed to broadcast listeners and the
         // caller gets the default value, here null.
         this._RemoteObject_broadcast(e);

         // Returns the untouched default; the finally block still runs before the return.
         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         // Remote errors reach listeners wrapped as IOException carrying only the original message
         // text; the caller again receives null.
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         // Runs on success and on both handled failures, so every _RemoteObject_enter is paired
         // with an exit under the same method name and token.
         this._RemoteObject_exit("getName", _o);
      }


      return returnValue;
   }


   /**
    *
    * Get the parent of an object.<br>
    * Java signature is <code>public HListInterface getParent()</code>.
    * @return
    *        Returns the parent of the object.
    *
    */
   public com.ralnoro.collection.hlist.HListInterface getParent()
   {
      com.ralnoro.collection.hlist.HListInterface returnValue = null;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("getParent");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addListArgument( null, 12);

         this.remoteObject.invokeRemoteMethod("getParent");
         // Returns the parent list from the server, or null if a handled failure occurs.
         returnValue = this.remoteObject.getListArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("getParent", _o);
      }


      return returnValue;
   }


   /**
    *
    * Loads an item from the provided id.<br>
    * Java signature is <code>public HListInterface load(double value)</code>.
    *
    * @param value - id of item to be loaded.
    *
    * @return Returns the loaded item.
    *
    */
   public com.ralnoro.collection.hlist.HListInterface load(double value)
   {
      com.ralnoro.collection.hlist.HListInterface returnValue = null;


      Object _o = null;

      try
      {
         // The name passed to enter, invoke and exit must be identical, or the bracketing of the
         // call is mismatched.
         _o = this._RemoteObject_enter("load");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addListArgument( null, 12);

         // The id follows the return slot, matching the server's parameter order.
         this.remoteObject.addDoubleArgument(value, this.pmode);

         this.remoteObject.invokeRemoteMethod("load");
         // On ServerBusyTimeoutException or RemoteSasException this method returns null, not an
         // empty list.
         returnValue = this.remoteObject.getListArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("load", _o);
      }


      return returnValue;
   }


   /**
    * set the name of an object.<br>
    * Java signature is
    * <code>public void setName( String value )</code>.
    *
    * @param value
    *            Name to be changed to.
    */
   public void setName(String value)
   {
      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("setName");
         this.remoteObject.clearArguments();

         // No return value for this method.

         this.remoteObject.addStringArgument(value, this.pmode);

         // Setters have no return slot, so the value is the only argument; a failure is only
         // visible to broadcast listeners.
         this.remoteObject.invokeRemoteMethod("setName");
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return;
      }
      finally
      {
         this._RemoteObject_exit("setName", _o);
      }

   }


   /**
    * Save the object to the table.
    *
    * Java signature is
    * <code>public double save()</code>.
    *
    * @return    Returns the value of update count if successful.
    */
   public double save()
   {
      // 0 is returned on handled failure, which is indistinguishable from an update count of 0.
      double returnValue = 0;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("save");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addDoubleArgument( 0, 12);

         this.remoteObject.invokeRemoteMethod("save");
         // Reads the update count from the return slot; it is a double because the remote side
         // passes numbers as doubles.
         returnValue = this.remoteObject.getDoubleArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("save", _o);
      }


      return returnValue;
   }


//method details start <b>delete</b>
   //--------------------------------------------------
   // <b>delete</b>
   //--------------------------------------------------
   /**
    * Marks the object as deleted.
    * Java signature is <code>public double delete()</code>.
    *
    * @return    Returns the value of update count if successful.
    */
   public double delete()
   {
      double returnValue = 0;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("delete");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addDoubleArgument( 0, 12);

         this.remoteObject.invokeRemoteMethod("delete");
         // Like save, yields 0 if the call is not completed.
         returnValue = this.remoteObject.getDoubleArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("delete", _o);
      }


      return returnValue;
   }



//method details start <b>duplicate</b>
   //--------------------------------------------------
   // <b>duplicate</b>
   //--------------------------------------------------
   /**
    * Create a copy of this object.
    *
    * Java signature is
    * <code>public HListInterface duplicate()</code>.
    *
    * @return    Returns a new copy of the object.
    */
   public com.ralnoro.collection.hlist.HListInterface duplicate()
   {
      com.ralnoro.collection.hlist.HListInterface returnValue = null;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("duplicate");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addListArgument( null, 12);

         this.remoteObject.invokeRemoteMethod("duplicate");
         // A new list for the copy, or null on handled failure.
         returnValue = this.remoteObject.getListArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("duplicate", _o);
      }


      return returnValue;
   }



//method details start <b>saveValues</b>
   //--------------------------------------------------
   // <b>saveValues</b>
   //--------------------------------------------------
   /**
    *  This method saves the object to the database
    * with an update count passed in.
    *
    * Java signature is
    * <code>public double saveValues( double update_count )</code>.
    *
    * @param update_count  update count which should be given value.
    *
    * @return    Returns the object's update count.
    */
   public double saveValues(double update_count)
   {
      double returnValue = 0;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("saveValues");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addDoubleArgument( 0, 12);

         // The update count the caller supplies goes after the return slot.
         this.remoteObject.addDoubleArgument(update_count, this.pmode);

         this.remoteObject.invokeRemoteMethod("saveValues");
         returnValue = this.remoteObject.getDoubleArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("saveValues", _o);
      }


      return returnValue;
   }



//method details start <b>getBeginDate</b>
   //--------------------------------------------------
   // <b>getBeginDate</b>
   //--------------------------------------------------
   /**
    * method to get the begin date of URL object
    * Java signature is
    * <code>public String getBeginDate()</code>.
    *
    * @return    Returns the begin date.
    */
   public String getBeginDate()
   {
      String returnValue = null;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("getBeginDate");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addStringArgument(null, 12);

         this.remoteObject.invokeRemoteMethod("getBeginDate");
         returnValue = this.remoteObject.getStringArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("getBeginDate", _o);
      }


      return returnValue;
   }



//method details start <b>setBeginDate</b>
   //--------------------------------------------------
   // <b>setBeginDate</b>
   //--------------------------------------------------
   /**
    * method to set the begin date of URL object
    *
    * Java signature is
    * <code>public void setBeginDate( String value )</code>.
    *
    * @param  value  begin date passed in from user.
    */
   public void setBeginDate(String value)
   {
      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("setBeginDate");
         this.remoteObject.clearArguments();

         // No return value for this method.

         this.remoteObject.addStringArgument(value, this.pmode);

         this.remoteObject.invokeRemoteMethod("setBeginDate");
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return;
      }
      finally
      {
         this._RemoteObject_exit("setBeginDate", _o);
      }

   }



//method details start <b>getEndDate</b>
   //--------------------------------------------------
   // <b>getEndDate</b>
   //--------------------------------------------------
   /**
   * Method to get the EndDate of URL object
   * Java signature is
    * <code>public String getEndDate()</code>.
    *
    * @return    Returns the end date.
    */
   public String getEndDate()
   {
      String returnValue = null;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("getEndDate");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addStringArgument(null, 12);

         this.remoteObject.invokeRemoteMethod("getEndDate");
         returnValue = this.remoteObject.getStringArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("getEndDate", _o);
      }


      return returnValue;
   }



//method details start <b>setEndDate</b>
   //--------------------------------------------------
   // <b>setEndDate</b>
   //--------------------------------------------------
   /**
    *  Method to set the EndDate of URL object
    * Java signature is
    * <code>public void setEndDate( String value )</code>.
    *
    * @param  value  end date passed in from user.
    */
   public void setEndDate(String value)
   {
      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("setEndDate");
         this.remoteObject.clearArguments();

         // No return value for this method.

         this.remoteObject.addStringArgument(value, this.pmode);

         this.remoteObject.invokeRemoteMethod("setEndDate");
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return;
      }
      finally
      {
         this._RemoteObject_exit("setEndDate", _o);
      }

   }



//method details start <b>setReportInclude</b>
   //--------------------------------------------------
   // <b>setReportInclude</b>
   //--------------------------------------------------
   /**
    * method to set the report include value of URL object
    *
    * Java signature is
    * <code>public void setReportInclude( String value )</code>.
    *
    * @param  value  reportInclude passed in from user.
    */
   public void setReportInclude(String value)
   {
      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("setReportInclude");
         this.remoteObject.clearArguments();

         // No return value for this method.

         this.remoteObject.addStringArgument(value, this.pmode);

         this.remoteObject.invokeRemoteMethod("setReportInclude");
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return;
      }
      finally
      {
         this._RemoteObject_exit("setReportInclude", _o);
      }

   }



//method details start <b>getReportInclude</b>
   //--------------------------------------------------
   // <b>getReportInclude</b>
   //--------------------------------------------------
   /**
    * method to get the report include value of URL object
    * Java signature is
    * <code>public String getReportInclude()</code>.
    *
    * @return    Returns the report include value.
    */
   public String getReportInclude()
   {
      String returnValue = null;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("getReportInclude");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addStringArgument(null, 12);

         this.remoteObject.invokeRemoteMethod("getReportInclude");
         returnValue = this.remoteObject.getStringArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("getReportInclude", _o);
      }


      return returnValue;
   }



//method details start <b>getNotes</b>
   //--------------------------------------------------
   // <b>getNotes</b>
   //--------------------------------------------------
   /**
    * method to get the notes of URL object
    * Java signature is
    * <code>public String getNotes()</code>.
    *
    * @return    Returns the notes.
    */
   public String getNotes()
   {
      String returnValue = null;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("getNotes");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addStringArgument(null, 12);

         this.remoteObject.invokeRemoteMethod("getNotes");
         returnValue = this.remoteObject.getStringArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("getNotes", _o);
      }


      return returnValue;
   }



//method details start <b>setNotes</b>
   //--------------------------------------------------
   // <b>setNotes</b>
   //--------------------------------------------------
   /**
    * method to set the notes of URL object
    *
    * Java signature is
    * <code>public void setNotes( String value )</code>.
    *
    * @param  value  notes passed in
    */
   public void setNotes(String value)
   {
      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("setNotes");
         this.remoteObject.clearArguments();

         // No return value for this method.

         this.remoteObject.addStringArgument(value, this.pmode);

         this.remoteObject.invokeRemoteMethod("setNotes");
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return;
      }
      finally
      {
         this._RemoteObject_exit("setNotes", _o);
      }

   }



//method details start <b>getUrl</b>
   //--------------------------------------------------
   // <b>getUrl</b>
   //--------------------------------------------------
   /**
    * method to get the URL of a URL object
    * Java signature is
    * <code>public String getUrl()</code>.
    *
    * @return    Returns the URL.
    */
   public String getUrl()
   {
      String returnValue = null;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("getUrl");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addStringArgument(null, 12);

         this.remoteObject.invokeRemoteMethod("getUrl");
         returnValue = this.remoteObject.getStringArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("getUrl", _o);
      }


      return returnValue;
   }



//method details start <b>setUrl</b>
   //--------------------------------------------------
   // <b>setUrl</b>
   //--------------------------------------------------
   /**
    * method to set the URL of a URL object
    *
    * Java signature is
    * <code>public void setUrl( String value )</code>.
    *
    * @param  value  - The URL passed in
    */
   public void setUrl(String value)
   {
      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("setUrl");
         this.remoteObject.clearArguments();

         // No return value for this method.

         this.remoteObject.addStringArgument(value, this.pmode);

         this.remoteObject.invokeRemoteMethod("setUrl");
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return;
      }
      finally
      {
         this._RemoteObject_exit("setUrl", _o);
      }

   }



//method details start <b>submitLogEntry</b>
   //--------------------------------------------------
   // <b>submitLogEntry</b>
   //--------------------------------------------------
   /**
    * method to submit an entry to the log
    * Java signature is
    * <code>public void submitLogEntry( String entryType, String entryText)</code>.
    *
    * @param  entryType  type of the entry
    * @param  entryText  text of the entry
    */
   public void submitLogEntry(String entryType, String entryText)
   {
      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("submitLogEntry");
         this.remoteObject.clearArguments();

         // No return value for this method.

         this.remoteObject.addStringArgument(entryType, this.pmode);
         // entryType is sent first and entryText second; swapping these lines swaps the meaning on
         // the server.
         this.remoteObject.addStringArgument(entryText, this.pmode);

         this.remoteObject.invokeRemoteMethod("submitLogEntry");
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return;
      }
      finally
      {
         this._RemoteObject_exit("submitLogEntry", _o);
      }

   }



//method details start <b>loadKeepOpen</b>
   //--------------------------------------------------
   // <b>loadKeepOpen</b>
   //--------------------------------------------------
   /**
    *
    * this method loads the id, optionally keeping the record open, and returns the update count
    *
    * Java signature is
    * <code>public double loadKeepOpen( double id, double keepOpen)</code>.
    *
    * @param  id - id in URL table
    * @param keepOpen - whether the record is kept open
    * @return    Returns the update count.
    */
   public double loadKeepOpen(double id, double keepOpen)
   {
      double returnValue = 0;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("loadKeepOpen");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addDoubleArgument( 0, 12);

         // id comes before keepOpen; both are sent as doubles, so keepOpen is a numeric flag, not
         // a boolean.
         this.remoteObject.addDoubleArgument(id, this.pmode);
         this.remoteObject.addDoubleArgument(keepOpen, this.pmode);

         this.remoteObject.invokeRemoteMethod("loadKeepOpen");
         returnValue = this.remoteObject.getDoubleArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("loadKeepOpen", _o);
      }


      return returnValue;
   }



//method details start <b>addParent</b>
   //--------------------------------------------------
   // <b>addParent</b>
   //--------------------------------------------------
   /**
    *
    * this method will add a parent to the object.
    *
    * Java signature is
    * <code>public void addParent( Object obj)</code>.
    *
    * @param  obj - object to add as a parent
    */
   public void addParent(Object obj)
   {
      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("addParent");
         this.remoteObject.clearArguments();

         // No return value for this method.

         this._j2bc_addObjectArgument(obj, this.pmode);

         this.remoteObject.invokeRemoteMethod("addParent");
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return;
      }
      finally
      {
         this._RemoteObject_exit("addParent", _o);
      }

   }



//method details start <b>removeParent</b>
   //--------------------------------------------------
   // <b>removeParent</b>
   //--------------------------------------------------
   /**
    *
    * this method will remove the parent from the object.
    *
    * Java signature is
    * <code>public void removeParent( Object obj)</code>.
    *
    * @param  obj - parent to remove.
    */
   public void removeParent(Object obj)
   {
      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("removeParent");
         this.remoteObject.clearArguments();

         // No return value for this method.

         this._j2bc_addObjectArgument(obj, this.pmode);

         this.remoteObject.invokeRemoteMethod("removeParent");
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return;
      }
      finally
      {
         this._RemoteObject_exit("removeParent", _o);
      }

   }



//method details start <b>getID</b>
   //--------------------------------------------------
   // <b>getID</b>
   //--------------------------------------------------
   /**
    * method to get the ID of a URL object
    * Java signature is
    * <code>public double getID()</code>.
    *
    * @return    Returns the ID.
    */
   public double getID()
   {
      double returnValue = 0;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("getID");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addDoubleArgument( 0, 12);

         this.remoteObject.invokeRemoteMethod("getID");
         // Ids are doubles on the remote side; 0 is also what a handled failure returns.
         returnValue = this.remoteObject.getDoubleArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("getID", _o);
      }


      return returnValue;
   }



//method details start <b>refresh</b>
   //--------------------------------------------------
   // <b>refresh</b>
   //--------------------------------------------------
   /**
    *
    * this method will refresh the current data with the database fields.
    *
    * Java signature is
    * <code>public double refresh()</code>.
    *
    * @return    Returns the object's update count.
    */
   public double refresh()
   {
      double returnValue = 0;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("refresh");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addDoubleArgument( 0, 12);

         this.remoteObject.invokeRemoteMethod("refresh");
         returnValue = this.remoteObject.getDoubleArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("refresh", _o);
      }


      return returnValue;
   }



//method details start <b>refreshParents</b>
   //--------------------------------------------------
   // <b>refreshParents</b>
   //--------------------------------------------------
   /**
    *
    * this method will refresh the parents of the current data.
    *
    * Java signature is
    * <code>public double refreshParents()</code>.
    *
    * @return    Returns the object's update count.
    */
   public double refreshParents()
   {
      double returnValue = 0;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("refreshParents");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addDoubleArgument( 0, 12);

         this.remoteObject.invokeRemoteMethod("refreshParents");
         returnValue = this.remoteObject.getDoubleArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("refreshParents", _o);
      }


      return returnValue;
   }



//method details start <b>getModuser</b>
   //--------------------------------------------------
   // <b>getModuser</b>
   //--------------------------------------------------
   /**
    * This gets the Modified user metadata of the current object.
    * Java signature is
    * <code>public String getModuser()</code>.
    *
    * @return    The Modified User
    */
   public String getModuser()
   {
      String returnValue = null;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("getModuser");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addStringArgument(null, 12);

         this.remoteObject.invokeRemoteMethod("getModuser");
         returnValue = this.remoteObject.getStringArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("getModuser", _o);
      }


      return returnValue;
   }



//method details start <b>saveWithAuditLogFlag</b>
   //--------------------------------------------------
   // <b>saveWithAuditLogFlag</b>
   //--------------------------------------------------
   /**
    * Saves the object with an audit log flag.
    * Java signature is
    * <code>public double saveWithAuditLogFlag( double auditLogFlag )</code>.
    *
    * @param auditLogFlag - whether an audit log record is created
    * @return    Returns the value of update count if successful.
    */
   public double saveWithAuditLogFlag(double auditLogFlag)
   {
      double returnValue = 0;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("saveWithAuditLogFlag");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addDoubleArgument( 0, 12);

         // The audit flag is a numeric value, sent after the return slot.
         this.remoteObject.addDoubleArgument(auditLogFlag, this.pmode);

         this.remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
         returnValue = this.remoteObject.getDoubleArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("saveWithAuditLogFlag", _o);
      }


      return returnValue;
   }



//method details start <b>forceSave</b>
   //--------------------------------------------------
   // <b>forceSave</b>
   //--------------------------------------------------
   /**
    * This method will save any value to the database even if it has not been
    * updated.
    *
    * Java signature is
    * <code>public double forceSave()</code>.
    *
    * @return    Returns the value of update count if successful.
    */
   public double forceSave()
   {
      double returnValue = 0;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("forceSave");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addDoubleArgument( 0, 12);

         this.remoteObject.invokeRemoteMethod("forceSave");
         returnValue = this.remoteObject.getDoubleArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("forceSave", _o);
      }


      return returnValue;
   }



//method details start <b>getDeleteFlag</b>
   //--------------------------------------------------
   // <b>getDeleteFlag</b>
   //--------------------------------------------------
   /**
    * This gets the deleted flag.
    * Java signature is
    * <code>public String getDeleteFlag()</code>.
    *
    * @return    Returns the deleted flag
    */
   public String getDeleteFlag()
   {
      String returnValue = null;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("getDeleteFlag");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addStringArgument(null, 12);

         this.remoteObject.invokeRemoteMethod("getDeleteFlag");
         returnValue = this.remoteObject.getStringArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("getDeleteFlag", _o);
      }


      return returnValue;
   }



//method details start <b>getCreated</b>
   //--------------------------------------------------
   // <b>getCreated</b>
   //--------------------------------------------------
   /**
    * This gets the created metadata of the current object.
    * Java signature is
    * <code>public String getCreated()</code>.
    *
    * @return    The Created
    */
   public String getCreated()
   {
      String returnValue = null;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("getCreated");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addStringArgument(null, 12);

         this.remoteObject.invokeRemoteMethod("getCreated");
         returnValue = this.remoteObject.getStringArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("getCreated", _o);
      }


      return returnValue;
   }



//method details start <b>getModified</b>
   //--------------------------------------------------
   // <b>getModified</b>
   //--------------------------------------------------
   /**
    * This gets the Modified metadata of the current object.
    * Java signature is
    * <code>public String getModified()</code>.
    *
    * @return    The Modified
    */
   public String getModified()
   {
      String returnValue = null;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("getModified");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addStringArgument(null, 12);

         this.remoteObject.invokeRemoteMethod("getModified");
         returnValue = this.remoteObject.getStringArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("getModified", _o);
      }


      return returnValue;
   }



//method details start <b>getDeleted</b>
   //--------------------------------------------------
   // <b>getDeleted</b>
   //--------------------------------------------------
   /**
    * This gets the Deleted metadata of the current object.
    * Java signature is
    * <code>public String getDeleted()</code>.
    *
    * @return    The Deleted
    */
   public String getDeleted()
   {
      String returnValue = null;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("getDeleted");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addStringArgument(null, 12);

         this.remoteObject.invokeRemoteMethod("getDeleted");
         returnValue = this.remoteObject.getStringArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("getDeleted", _o);
      }


      return returnValue;
   }



//method details start <b>getSasSupplied</b>
   //--------------------------------------------------
   // <b>getSasSupplied</b>
   //--------------------------------------------------
   /**
    * This gets the Sas Supplied Value
    * Java signature is
    * <code>public String getSasSupplied()</code>.
    *
    * @return    The sas supplied
    */
   public String getSasSupplied()
   {
      String returnValue = null;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("getSasSupplied");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addStringArgument(null, 12);

         this.remoteObject.invokeRemoteMethod("getSasSupplied");
         returnValue = this.remoteObject.getStringArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("getSasSupplied", _o);
      }


      return returnValue;
   }



//method details start <b>setSasSupplied</b>
   //--------------------------------------------------
   // <b>setSasSupplied</b>
   //--------------------------------------------------
   /**
    * This sets the Sas Supplied Flag
    * Java signature is
    * <code>public void setSasSupplied( String value)</code>.
    *
    * @param value - the sas supplied flag
    */
   public void setSasSupplied(String value)
   {
      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("setSasSupplied");
         this.remoteObject.clearArguments();

         // No return value for this method.

         this.remoteObject.addStringArgument(value, this.pmode);

         this.remoteObject.invokeRemoteMethod("setSasSupplied");
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return;
      }
      finally
      {
         this._RemoteObject_exit("setSasSupplied", _o);
      }

   }



//method details start <b>getUpdateCount</b>
   //--------------------------------------------------
   // <b>getUpdateCount</b>
   //--------------------------------------------------
   /**
    *
    * @return    Returns the update count.
    */
   public double getUpdateCount()
   {
      double returnValue = 0;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("getUpdateCount");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addDoubleArgument( 0, 12);

         this.remoteObject.invokeRemoteMethod("getUpdateCount");
         returnValue = this.remoteObject.getDoubleArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("getUpdateCount", _o);
      }


      return returnValue;
   }



//method details start <b>getMasterId</b>
   //--------------------------------------------------
   // <b>getMasterId</b>
   //--------------------------------------------------
   /**
    * Method to obtain the Master ID for the URL Object.
    * Java signature is
    * <code>public double getMasterId()</code>.
    *
    * @return    The master ID.
    */
   public double getMasterId()
   {
      double returnValue = 0;


      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("getMasterId");
         this.remoteObject.clearArguments();

         // The return value:
         this.remoteObject.addDoubleArgument( 0, 12);

         this.remoteObject.invokeRemoteMethod("getMasterId");
         // Returns 0 on handled failure, as with getID.
         returnValue = this.remoteObject.getDoubleArgument();
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return returnValue;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return returnValue;
      }
      finally
      {
         this._RemoteObject_exit("getMasterId", _o);
      }


      return returnValue;
   }



//method details start <b>setMasterId</b>
   //--------------------------------------------------
   // <b>setMasterId</b>
   //--------------------------------------------------
   /**
    * Method to set the master ID of a URL object
    * Java signature is
    * <code>public void setMasterId( double value )</code>.
    *
    * @param value   The master ID.
    */
   public void setMasterId(double value)
   {
      Object _o = null;

      try
      {
         _o = this._RemoteObject_enter("setMasterId");
         this.remoteObject.clearArguments();

         // No return value for this method.

         this.remoteObject.addDoubleArgument(value, this.pmode);

         this.remoteObject.invokeRemoteMethod("setMasterId");
      }
      // Catch exceptions that can occur in J2AbstractBaseClient and exist
      // in wrapped form in user code:
      catch (ServerBusyTimeoutException e)
      {
         this._RemoteObject_broadcast(e);

         return;
      }
      catch (com.ralnoro.net.server.RemoteSasException e)
      {
         this._RemoteObject_broadcast(new IOException(e.toString()));

         return;
      }
      finally
      {
         this._RemoteObject_exit("setMasterId", _o);
      }

   }


   /**
    * Resolves a class by name, failing with NoClassDefFoundError rather than a checked exception.
    */
   static Class classForName(String name)
   {
      try
      {
         return Class.forName(name);
      }
      catch (ClassNotFoundException e)
      {
         // Turns the checked ClassNotFoundException into an Error so _getDelegateClass need not
         // declare it; the delegate class is expected to be on the classpath, and its absence
         // fails hard instead of returning null.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }


   /**
    * Cache for the delegate class, shared by all instances; null until the first _getDelegateClass
    * call.
    */
   static Class urlDelegateClass;
}
