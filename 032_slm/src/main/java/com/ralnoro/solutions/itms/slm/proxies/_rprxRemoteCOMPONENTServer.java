package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

/**
 * RMI proxy server that forwards each call to a COMPONENTInterface delegate. Every forwarding
 * method brackets the delegate call with _RemoteObject_enter and _RemoteObject_exit, using the
 * method's own name as the key, so renaming a method means updating both string literals.
 */
public class _rprxRemoteCOMPONENTServer
   extends RMIBaseServer
   implements _rprxRemoteCOMPONENT
{
   /**
    * Main entry point of the proxy server.
    *
    * @param args          the command line arguments
    */
   public static void main(String[] args)
   {
      // The component name and package passed here must match this class's name and package, so
      // that _RMIBaseServer_main can set up this server.
      _RMIBaseServer_main("COMPONENT", "com.ralnoro.solutions.itms.slm.proxies", args);
   }

   /**
    * Stop this server and release the delegate reference.
    */
   public void stop()
   {
      // Dropping the delegate reference before the base server stops means no later forwarding
      // call can reach the old delegate. Such a call would instead fail with a
      // NullPointerException inside its try block, and its exit hook would still run.
      mObject = null;
      // Reset together with the delegate, so a stopped server keeps no debug state from its last
      // instance.
      mTracing = false;
      // Called last so that this class's own state is cleared before the base server shuts down.
      super.stop();
   }

   /**
    * Default constructor; disables reuse of a single delegate.
    *
    * @exception Exception   when the server cannot be set up
    * @exception RemoteException   when any problem with RMI occurs
    */
   public _rprxRemoteCOMPONENTServer()
      throws RemoteException, Exception
   {
      // Each instance request should get its own delegate rather than one shared object. This is
      // why both instance hooks below re-read the delegate after the base call.
      _RMIBaseServer_setReuseSingleDelegate(false);
   }

   /**
    * Create a new delegate instance and cache it together with the debug flag.
    */

   public void _RemoteObject_newInstance()
      throws RemoteException, Exception
   {
      // The base call must run first because it creates the delegate that the next line reads. If
      // the order were swapped, mObject would hold the previous delegate or null.
      super._RemoteObject_newInstance();
      // The cast fails with a ClassCastException if the configured delegate does not implement
      // COMPONENTInterface. In that case mObject and mTracing keep their previous values.
      mObject = (COMPONENTInterface) _RMIBaseServer_getDelegate();
      // The debug flag is cached at the same moment as the delegate, so both always describe the
      // same instance.
      mTracing = _RemoteObject_getDebug();
   }

   /**
    * Obtain the delegate instance and cache it together with the debug flag.
    */

   public void _RemoteObject_getInstance()
      throws RemoteException, Exception
   {
      // Same order as _RemoteObject_newInstance: the base class resolves the delegate before it is
      // cached here.
      super._RemoteObject_getInstance();
      // Re-read on every call because delegate reuse is turned off in the constructor.
      mObject = (COMPONENTInterface) _RMIBaseServer_getDelegate();
      mTracing = _RemoteObject_getDebug();
   }

   /**
    * Remote constructor hook; does nothing.
    *
    * @exception RemoteException   when any problem with RMI occurs
    */
   public void _RemoteConstructor()
      throws RemoteException
   {
   }

   /**
    * The delegate object that receives the forwarded calls.
    */
   private COMPONENTInterface mObject;

   /**
    * Copy of the debug flag taken whenever the delegate is cached, and set back to false by stop.
    */
   private boolean mTracing;

   /**
    * Invoke the delegate's "getName" method.
    */
   public String getName()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         // The token starts as null so the finally block can pass a defined value even when
         // _RemoteObject_enter itself throws.
         Object _t=null;
         try {
            // The enter call sits inside the try so that _RemoteObject_exit runs on every path,
            // including when entry fails or the delegate throws. Every method below follows the
            // same pattern.
            _t = _RemoteObject_enter("getName");
            // Invoke remote delegate
            _$ = mObject.getName();
         }
         finally { _RemoteObject_exit("getName", _t); }
         // Reached only when the delegate returned normally. If it threw, the exception propagates
         // after the exit hook, and the null default is never returned to the caller.
         return (_$);
   }

   /**
    * Invoke the delegate's "getParent" method.
    */
   public HListInterface getParent()
      throws ServerBusyTimeoutException
   {
         // Returned value
         HListInterface _$ = null;
         // Same bracketing as getName. The exit hook receives whatever token entry produced, or
         // null if entry failed.
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getParent");
            // Invoke remote delegate
            _$ = mObject.getParent();
         }
         finally { _RemoteObject_exit("getParent", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "load" method.
    */
   public HListInterface load(double pa1)
      throws ServerBusyTimeoutException
   {
         // Returned value
         HListInterface _$ = null;
         Object _t=null;
         try {
            // The name passed to enter must equal the one passed to exit, or the two calls will
            // not pair up.
            _t = _RemoteObject_enter("load");
            // Invoke remote delegate
            _$ = mObject.load(pa1);
         }
         finally { _RemoteObject_exit("load", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setName" method.
    */
   public void setName(String pa1)
      throws ServerBusyTimeoutException
   {
         // Void forwarding methods keep only the token and the bracketing. Any exception from the
         // delegate reaches the caller unchanged after the exit hook runs.
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setName");
            // Invoke remote delegate
            mObject.setName(pa1);
         }
         finally { _RemoteObject_exit("setName", _t); }
   }

   /**
    * Invoke the delegate's "list" method.
    */
   public HListInterface list()
      throws ServerBusyTimeoutException
   {
         // Returned value
         HListInterface _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("list");
            // Invoke remote delegate
            _$ = mObject.list();
         }
         finally { _RemoteObject_exit("list", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "save" method.
    */
   public double save()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         // The 0 default exists only to make the variable definitely assigned. A delegate failure
         // propagates as an exception, so callers never see this 0 as a result.
         Object _t=null;
         try {
            _t = _RemoteObject_enter("save");
            // Invoke remote delegate
            _$ = mObject.save();
         }
         finally { _RemoteObject_exit("save", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "delete" method.
    */
   public double delete()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("delete");
            // Invoke remote delegate
            _$ = mObject.delete();
         }
         finally { _RemoteObject_exit("delete", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "duplicate" method.
    */
   public HListInterface duplicate()
      throws ServerBusyTimeoutException
   {
         // Returned value
         HListInterface _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("duplicate");
            // Invoke remote delegate
            _$ = mObject.duplicate();
         }
         finally { _RemoteObject_exit("duplicate", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "addURL" method.
    */
   public double addURL(Object pa1)
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("addURL");
            // Invoke remote delegate
            _$ = mObject.addURL(pa1);
         }
         finally { _RemoteObject_exit("addURL", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getURLs" method.
    */
   public HListInterface getURLs()
      throws ServerBusyTimeoutException
   {
         // Returned value
         HListInterface _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getURLs");
            // Invoke remote delegate
            _$ = mObject.getURLs();
         }
         finally { _RemoteObject_exit("getURLs", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getVersion" method.
    */
   public String getVersion()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getVersion");
            // Invoke remote delegate
            _$ = mObject.getVersion();
         }
         finally { _RemoteObject_exit("getVersion", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setVersion" method.
    */
   public void setVersion(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setVersion");
            // Invoke remote delegate
            mObject.setVersion(pa1);
         }
         finally { _RemoteObject_exit("setVersion", _t); }
   }

   /**
    * Invoke the delegate's "setDayOfWeek" method.
    */
   public void setDayOfWeek(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setDayOfWeek");
            // Invoke remote delegate
            mObject.setDayOfWeek(pa1);
         }
         finally { _RemoteObject_exit("setDayOfWeek", _t); }
   }

   /**
    * Invoke the delegate's "getDayOfWeek" method.
    */
   public String getDayOfWeek()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getDayOfWeek");
            // Invoke remote delegate
            _$ = mObject.getDayOfWeek();
         }
         finally { _RemoteObject_exit("getDayOfWeek", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "validate" method.
    */
   public double validate(Object pa1)
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("validate");
            // Invoke remote delegate
            _$ = mObject.validate(pa1);
         }
         finally { _RemoteObject_exit("validate", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getROLLUP_THIS_NODE" method.
    */
   public String getROLLUP_THIS_NODE()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getROLLUP_THIS_NODE");
            // Invoke remote delegate
            _$ = mObject.getROLLUP_THIS_NODE();
         }
         finally { _RemoteObject_exit("getROLLUP_THIS_NODE", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setROLLUP_THIS_NODE" method.
    */
   public void setROLLUP_THIS_NODE(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setROLLUP_THIS_NODE");
            // Invoke remote delegate
            mObject.setROLLUP_THIS_NODE(pa1);
         }
         finally { _RemoteObject_exit("setROLLUP_THIS_NODE", _t); }
   }

   /**
    * Invoke the delegate's "getCHANGED_START_OF_WEEK" method.
    */
   public String getCHANGED_START_OF_WEEK()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getCHANGED_START_OF_WEEK");
            // Invoke remote delegate
            _$ = mObject.getCHANGED_START_OF_WEEK();
         }
         finally { _RemoteObject_exit("getCHANGED_START_OF_WEEK", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setCHANGED_START_OF_WEEK" method.
    */
   public void setCHANGED_START_OF_WEEK(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setCHANGED_START_OF_WEEK");
            // Invoke remote delegate
            mObject.setCHANGED_START_OF_WEEK(pa1);
         }
         finally { _RemoteObject_exit("setCHANGED_START_OF_WEEK", _t); }
   }

   /**
    * Invoke the delegate's "getCHANGED_TABLE_LABEL" method.
    */
   public String getCHANGED_TABLE_LABEL()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getCHANGED_TABLE_LABEL");
            // Invoke remote delegate
            _$ = mObject.getCHANGED_TABLE_LABEL();
         }
         finally { _RemoteObject_exit("getCHANGED_TABLE_LABEL", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setCHANGED_TABLE_LABEL" method.
    */
   public void setCHANGED_TABLE_LABEL(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setCHANGED_TABLE_LABEL");
            // Invoke remote delegate
            mObject.setCHANGED_TABLE_LABEL(pa1);
         }
         finally { _RemoteObject_exit("setCHANGED_TABLE_LABEL", _t); }
   }

   /**
    * Invoke the delegate's "getCHANGED_SCORE_CALCULATION" method.
    */
   public String getCHANGED_SCORE_CALCULATION()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getCHANGED_SCORE_CALCULATION");
            // Invoke remote delegate
            _$ = mObject.getCHANGED_SCORE_CALCULATION();
         }
         finally { _RemoteObject_exit("getCHANGED_SCORE_CALCULATION", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setCHANGED_SCORE_CALCULATION" method.
    */
   public void setCHANGED_SCORE_CALCULATION(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setCHANGED_SCORE_CALCULATION");
            // Invoke remote delegate
            mObject.setCHANGED_SCORE_CALCULATION(pa1);
         }
         finally { _RemoteObject_exit("setCHANGED_SCORE_CALCULATION", _t); }
   }

   /**
    * Invoke the delegate's "getCHANGED_TARGET_CALCULATION" method.
    */
   public String getCHANGED_TARGET_CALCULATION()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getCHANGED_TARGET_CALCULATION");
            // Invoke remote delegate
            _$ = mObject.getCHANGED_TARGET_CALCULATION();
         }
         finally { _RemoteObject_exit("getCHANGED_TARGET_CALCULATION", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setCHANGED_TARGET_CALCULATION" method.
    */
   public void setCHANGED_TARGET_CALCULATION(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setCHANGED_TARGET_CALCULATION");
            // Invoke remote delegate
            mObject.setCHANGED_TARGET_CALCULATION(pa1);
         }
         finally { _RemoteObject_exit("setCHANGED_TARGET_CALCULATION", _t); }
   }

   /**
    * Invoke the delegate's "getCHANGED_COMPOSITE_CALCULATION" method.
    */
   public String getCHANGED_COMPOSITE_CALCULATION()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getCHANGED_COMPOSITE_CALCULATION");
            // Invoke remote delegate
            _$ = mObject.getCHANGED_COMPOSITE_CALCULATION();
         }
         finally { _RemoteObject_exit("getCHANGED_COMPOSITE_CALCULATION", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setCHANGED_COMPOSITE_CALCULATION" method.
    */
   public void setCHANGED_COMPOSITE_CALCULATION(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setCHANGED_COMPOSITE_CALCULATION");
            // Invoke remote delegate
            mObject.setCHANGED_COMPOSITE_CALCULATION(pa1);
         }
         finally { _RemoteObject_exit("setCHANGED_COMPOSITE_CALCULATION", _t); }
   }

   /**
    * Invoke the delegate's "getCHANGED_OUTAGES_POST_FACTO" method.
    */
   public String getCHANGED_OUTAGES_POST_FACTO()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getCHANGED_OUTAGES_POST_FACTO");
            // Invoke remote delegate
            _$ = mObject.getCHANGED_OUTAGES_POST_FACTO();
         }
         finally { _RemoteObject_exit("getCHANGED_OUTAGES_POST_FACTO", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setCHANGED_OUTAGES_POST_FACTO" method.
    */
   public void setCHANGED_OUTAGES_POST_FACTO(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setCHANGED_OUTAGES_POST_FACTO");
            // Invoke remote delegate
            mObject.setCHANGED_OUTAGES_POST_FACTO(pa1);
         }
         finally { _RemoteObject_exit("setCHANGED_OUTAGES_POST_FACTO", _t); }
   }

   /**
    * Invoke the delegate's "getCHANGED_CUSTOM_CODE" method.
    */
   public String getCHANGED_CUSTOM_CODE()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getCHANGED_CUSTOM_CODE");
            // Invoke remote delegate
            _$ = mObject.getCHANGED_CUSTOM_CODE();
         }
         finally { _RemoteObject_exit("getCHANGED_CUSTOM_CODE", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setCHANGED_CUSTOM_CODE" method.
    */
   public void setCHANGED_CUSTOM_CODE(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setCHANGED_CUSTOM_CODE");
            // Invoke remote delegate
            mObject.setCHANGED_CUSTOM_CODE(pa1);
         }
         finally { _RemoteObject_exit("setCHANGED_CUSTOM_CODE", _t); }
   }

   /**
    * Invoke the delegate's "getCHANGED_CALCULATION_METHOD" method.
    */
   public String getCHANGED_CALCULATION_METHOD()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getCHANGED_CALCULATION_METHOD");
            // Invoke remote delegate
            _$ = mObject.getCHANGED_CALCULATION_METHOD();
         }
         finally { _RemoteObject_exit("getCHANGED_CALCULATION_METHOD", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setCHANGED_CALCULATION_METHOD" method.
    */
   public void setCHANGED_CALCULATION_METHOD(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setCHANGED_CALCULATION_METHOD");
            // Invoke remote delegate
            mObject.setCHANGED_CALCULATION_METHOD(pa1);
         }
         finally { _RemoteObject_exit("setCHANGED_CALCULATION_METHOD", _t); }
   }

   /**
    * Invoke the delegate's "getCHANGED_NODE_NAME" method.
    */
   public String getCHANGED_NODE_NAME()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getCHANGED_NODE_NAME");
            // Invoke remote delegate
            _$ = mObject.getCHANGED_NODE_NAME();
         }
         finally { _RemoteObject_exit("getCHANGED_NODE_NAME", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setCHANGED_NODE_NAME" method.
    */
   public void setCHANGED_NODE_NAME(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setCHANGED_NODE_NAME");
            // Invoke remote delegate
            mObject.setCHANGED_NODE_NAME(pa1);
         }
         finally { _RemoteObject_exit("setCHANGED_NODE_NAME", _t); }
   }

   /**
    * Invoke the delegate's "saveValues" method.
    */
   public double saveValues(double pa1)
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("saveValues");
            // Invoke remote delegate
            _$ = mObject.saveValues(pa1);
         }
         finally { _RemoteObject_exit("saveValues", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getIsInCatalog" method.
    */
   public String getIsInCatalog()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getIsInCatalog");
            // Invoke remote delegate
            _$ = mObject.getIsInCatalog();
         }
         finally { _RemoteObject_exit("getIsInCatalog", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getShowContact" method.
    */
   public String getShowContact()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getShowContact");
            // Invoke remote delegate
            _$ = mObject.getShowContact();
         }
         finally { _RemoteObject_exit("getShowContact", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setShowContact" method.
    */
   public void setShowContact(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setShowContact");
            // Invoke remote delegate
            mObject.setShowContact(pa1);
         }
         finally { _RemoteObject_exit("setShowContact", _t); }
   }

   /**
    * Invoke the delegate's "putInContract" method.
    */
   public void putInContract()
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("putInContract");
            // Invoke remote delegate
            mObject.putInContract();
         }
         finally { _RemoteObject_exit("putInContract", _t); }
   }

   /**
    * Invoke the delegate's "getChildren" method.
    */
   public HListInterface getChildren()
      throws ServerBusyTimeoutException
   {
         // Returned value
         HListInterface _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getChildren");
            // Invoke remote delegate
            _$ = mObject.getChildren();
         }
         finally { _RemoteObject_exit("getChildren", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getContact" method.
    */
   public HListInterface getContact()
      throws ServerBusyTimeoutException
   {
         // Returned value
         HListInterface _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getContact");
            // Invoke remote delegate
            _$ = mObject.getContact();
         }
         finally { _RemoteObject_exit("getContact", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "removeContact" method.
    */
   public double removeContact()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("removeContact");
            // Invoke remote delegate
            _$ = mObject.removeContact();
         }
         finally { _RemoteObject_exit("removeContact", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setContact" method.
    */
   public double setContact(Object pa1)
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setContact");
            // Invoke remote delegate
            _$ = mObject.setContact(pa1);
         }
         finally { _RemoteObject_exit("setContact", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getResourceList" method.
    */
   public HListInterface getResourceList()
      throws ServerBusyTimeoutException
   {
         // Returned value
         HListInterface _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getResourceList");
            // Invoke remote delegate
            _$ = mObject.getResourceList();
         }
         finally { _RemoteObject_exit("getResourceList", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setResourceList" method.
    */
   public double setResourceList(Object pa1)
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setResourceList");
            // Invoke remote delegate
            _$ = mObject.setResourceList(pa1);
         }
         finally { _RemoteObject_exit("setResourceList", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "removeResourceList" method.
    */
   public double removeResourceList()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("removeResourceList");
            // Invoke remote delegate
            _$ = mObject.removeResourceList();
         }
         finally { _RemoteObject_exit("removeResourceList", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "duplicateCatalogObject" method.
    */
   public HListInterface duplicateCatalogObject(double pa1)
      throws ServerBusyTimeoutException
   {
         // Returned value
         HListInterface _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("duplicateCatalogObject");
            // Invoke remote delegate
            _$ = mObject.duplicateCatalogObject(pa1);
         }
         finally { _RemoteObject_exit("duplicateCatalogObject", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "duplicateToContractDomain" method.
    */
   public HListInterface duplicateToContractDomain()
      throws ServerBusyTimeoutException
   {
         // Returned value
         HListInterface _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("duplicateToContractDomain");
            // Invoke remote delegate
            _$ = mObject.duplicateToContractDomain();
         }
         finally { _RemoteObject_exit("duplicateToContractDomain", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "updatePDBTableLabel" method.
    */
   public double updatePDBTableLabel()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("updatePDBTableLabel");
            // Invoke remote delegate
            _$ = mObject.updatePDBTableLabel();
         }
         finally { _RemoteObject_exit("updatePDBTableLabel", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "purgeDataStats" method.
    */
   public void purgeDataStats(Object pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("purgeDataStats");
            // Invoke remote delegate
            mObject.purgeDataStats(pa1);
         }
         finally { _RemoteObject_exit("purgeDataStats", _t); }
   }

   /**
    * Invoke the delegate's "prepareNodeForRefresh" method.
    */
   public double prepareNodeForRefresh(Object pa1)
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("prepareNodeForRefresh");
            // Invoke remote delegate
            _$ = mObject.prepareNodeForRefresh(pa1);
         }
         finally { _RemoteObject_exit("prepareNodeForRefresh", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "generatePDBFormulas" method.
    */
   public double generatePDBFormulas()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("generatePDBFormulas");
            // Invoke remote delegate
            _$ = mObject.generatePDBFormulas();
         }
         finally { _RemoteObject_exit("generatePDBFormulas", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "synch" method.
    */
   public double synch(Object pa1)
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("synch");
            // Invoke remote delegate
            _$ = mObject.synch(pa1);
         }
         finally { _RemoteObject_exit("synch", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "createPDBTable" method.
    */
   public double createPDBTable()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("createPDBTable");
            // Invoke remote delegate
            _$ = mObject.createPDBTable();
         }
         finally { _RemoteObject_exit("createPDBTable", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "registerSynchAction" method.
    */
   public void registerSynchAction(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("registerSynchAction");
            // Invoke remote delegate
            mObject.registerSynchAction(pa1);
         }
         finally { _RemoteObject_exit("registerSynchAction", _t); }
   }

   /**
    * Invoke the delegate's "registerSynchActionPerObjective" method.
    */
   public void registerSynchActionPerObjective(String pa1, String pa2)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            // Both arguments are forwarded in the same order they were received.
            _t = _RemoteObject_enter("registerSynchActionPerObjective");
            // Invoke remote delegate
            mObject.registerSynchActionPerObjective(pa1, pa2);
         }
         finally { _RemoteObject_exit("registerSynchActionPerObjective", _t); }
   }

   /**
    * Invoke the delegate's "getNodeType" method.
    */
   public String getNodeType()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getNodeType");
            // Invoke remote delegate
            _$ = mObject.getNodeType();
         }
         finally { _RemoteObject_exit("getNodeType", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getOutageCode" method.
    */
   public String getOutageCode()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getOutageCode");
            // Invoke remote delegate
            _$ = mObject.getOutageCode();
         }
         finally { _RemoteObject_exit("getOutageCode", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getTableName" method.
    */
   public String getTableName()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getTableName");
            // Invoke remote delegate
            _$ = mObject.getTableName();
         }
         finally { _RemoteObject_exit("getTableName", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setTableName" method.
    */
   public void setTableName(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setTableName");
            // Invoke remote delegate
            mObject.setTableName(pa1);
         }
         finally { _RemoteObject_exit("setTableName", _t); }
   }

   /**
    * Invoke the delegate's "getEarliestDataDatetime" method.
    */
   public String getEarliestDataDatetime()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getEarliestDataDatetime");
            // Invoke remote delegate
            _$ = mObject.getEarliestDataDatetime();
         }
         finally { _RemoteObject_exit("getEarliestDataDatetime", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setEarliestDataDatetime" method.
    */
   public void setEarliestDataDatetime(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setEarliestDataDatetime");
            // Invoke remote delegate
            mObject.setEarliestDataDatetime(pa1);
         }
         finally { _RemoteObject_exit("setEarliestDataDatetime", _t); }
   }

   /**
    * Invoke the delegate's "getLatestDataDatetime" method.
    */
   public String getLatestDataDatetime()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getLatestDataDatetime");
            // Invoke remote delegate
            _$ = mObject.getLatestDataDatetime();
         }
         finally { _RemoteObject_exit("getLatestDataDatetime", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setLatestDataDatetime" method.
    */
   public void setLatestDataDatetime(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setLatestDataDatetime");
            // Invoke remote delegate
            mObject.setLatestDataDatetime(pa1);
         }
         finally { _RemoteObject_exit("setLatestDataDatetime", _t); }
   }

   /**
    * Invoke the delegate's "getEffectiveDate" method.
    */
   public String getEffectiveDate()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getEffectiveDate");
            // Invoke remote delegate
            _$ = mObject.getEffectiveDate();
         }
         finally { _RemoteObject_exit("getEffectiveDate", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setEffectiveDate" method.
    */
   public void setEffectiveDate(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setEffectiveDate");
            // Invoke remote delegate
            mObject.setEffectiveDate(pa1);
         }
         finally { _RemoteObject_exit("setEffectiveDate", _t); }
   }

   /**
    * Invoke the delegate's "getExpirationDate" method.
    */
   public String getExpirationDate()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getExpirationDate");
            // Invoke remote delegate
            _$ = mObject.getExpirationDate();
         }
         finally { _RemoteObject_exit("getExpirationDate", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setExpirationDate" method.
    */
   public void setExpirationDate(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setExpirationDate");
            // Invoke remote delegate
            mObject.setExpirationDate(pa1);
         }
         finally { _RemoteObject_exit("setExpirationDate", _t); }
   }

   /**
    * Invoke the delegate's "getExternalFlag" method.
    */
   public String getExternalFlag()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getExternalFlag");
            // Invoke remote delegate
            _$ = mObject.getExternalFlag();
         }
         finally { _RemoteObject_exit("getExternalFlag", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setExternalFlag" method.
    */
   public void setExternalFlag(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setExternalFlag");
            // Invoke remote delegate
            mObject.setExternalFlag(pa1);
         }
         finally { _RemoteObject_exit("setExternalFlag", _t); }
   }

   /**
    * Invoke the delegate's "getAvailSLOId" method.
    */
   public double getAvailSLOId()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getAvailSLOId");
            // Invoke remote delegate
            _$ = mObject.getAvailSLOId();
         }
         finally { _RemoteObject_exit("getAvailSLOId", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setAvailSLOId" method.
    */
   public void setAvailSLOId(double pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setAvailSLOId");
            // Invoke remote delegate
            mObject.setAvailSLOId(pa1);
         }
         finally { _RemoteObject_exit("setAvailSLOId", _t); }
   }

   /**
    * Invoke the delegate's "getCompSLOId" method.
    */
   public double getCompSLOId()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getCompSLOId");
            // Invoke remote delegate
            _$ = mObject.getCompSLOId();
         }
         finally { _RemoteObject_exit("getCompSLOId", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setCompSLOId" method.
    */
   public void setCompSLOId(double pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setCompSLOId");
            // Invoke remote delegate
            mObject.setCompSLOId(pa1);
         }
         finally { _RemoteObject_exit("setCompSLOId", _t); }
   }

   /**
    * Invoke the delegate's "getRespSLOId" method.
    */
   public double getRespSLOId()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getRespSLOId");
            // Invoke remote delegate
            _$ = mObject.getRespSLOId();
         }
         finally { _RemoteObject_exit("getRespSLOId", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setRespSLOId" method.
    */
   public void setRespSLOId(double pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setRespSLOId");
            // Invoke remote delegate
            mObject.setRespSLOId(pa1);
         }
         finally { _RemoteObject_exit("setRespSLOId", _t); }
   }

   /**
    * Invoke the delegate's "getThruSLOId" method.
    */
   public double getThruSLOId()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getThruSLOId");
            // Invoke remote delegate
            _$ = mObject.getThruSLOId();
         }
         finally { _RemoteObject_exit("getThruSLOId", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setThruSLOId" method.
    */
   public void setThruSLOId(double pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setThruSLOId");
            // Invoke remote delegate
            mObject.setThruSLOId(pa1);
         }
         finally { _RemoteObject_exit("setThruSLOId", _t); }
   }

   /**
    * Invoke the delegate's "getBeginTime" method.
    */
   public String getBeginTime()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getBeginTime");
            // Invoke remote delegate
            _$ = mObject.getBeginTime();
         }
         finally { _RemoteObject_exit("getBeginTime", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setBeginTime" method.
    */
   public void setBeginTime(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setBeginTime");
            // Invoke remote delegate
            mObject.setBeginTime(pa1);
         }
         finally { _RemoteObject_exit("setBeginTime", _t); }
   }

   /**
    * Invoke the delegate's "getEndTime" method.
    */
   public String getEndTime()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getEndTime");
            // Invoke remote delegate
            _$ = mObject.getEndTime();
         }
         finally { _RemoteObject_exit("getEndTime", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setEndTime" method.
    */
   public void setEndTime(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setEndTime");
            // Invoke remote delegate
            mObject.setEndTime(pa1);
         }
         finally { _RemoteObject_exit("setEndTime", _t); }
   }

   /**
    * Invoke the delegate's "getBeginDate" method.
    */
   public String getBeginDate()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getBeginDate");
            // Invoke remote delegate
            _$ = mObject.getBeginDate();
         }
         finally { _RemoteObject_exit("getBeginDate", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setBeginDate" method.
    */
   public void setBeginDate(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setBeginDate");
            // Invoke remote delegate
            mObject.setBeginDate(pa1);
         }
         finally { _RemoteObject_exit("setBeginDate", _t); }
   }

   /**
    * Invoke the delegate's "getEndDate" method.
    */
   public String getEndDate()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getEndDate");
            // Invoke remote delegate
            _$ = mObject.getEndDate();
         }
         finally { _RemoteObject_exit("getEndDate", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setEndDate" method.
    */
   public void setEndDate(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setEndDate");
            // Invoke remote delegate
            mObject.setEndDate(pa1);
         }
         finally { _RemoteObject_exit("setEndDate", _t); }
   }

   /**
    * Invoke the delegate's "setRecurrencePattern" method.
    */
   public void setRecurrencePattern(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setRecurrencePattern");
            // Invoke remote delegate
            mObject.setRecurrencePattern(pa1);
         }
         finally { _RemoteObject_exit("setRecurrencePattern", _t); }
   }

   /**
    * Invoke the delegate's "getRecurrencePattern" method.
    */
   public String getRecurrencePattern()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getRecurrencePattern");
            // Invoke remote delegate
            _$ = mObject.getRecurrencePattern();
         }
         finally { _RemoteObject_exit("getRecurrencePattern", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setDayOfMonth" method.
    */
   public void setDayOfMonth(double pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setDayOfMonth");
            // Invoke remote delegate
            mObject.setDayOfMonth(pa1);
         }
         finally { _RemoteObject_exit("setDayOfMonth", _t); }
   }

   /**
    * Invoke the delegate's "getDayOfMonth" method.
    */
   public double getDayOfMonth()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getDayOfMonth");
            // Invoke remote delegate
            _$ = mObject.getDayOfMonth();
         }
         finally { _RemoteObject_exit("getDayOfMonth", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setWeekInMonth" method.
    */
   public void setWeekInMonth(double pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setWeekInMonth");
            // Invoke remote delegate
            mObject.setWeekInMonth(pa1);
         }
         finally { _RemoteObject_exit("setWeekInMonth", _t); }
   }

   /**
    * Invoke the delegate's "getWeekInMonth" method.
    */
   public double getWeekInMonth()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getWeekInMonth");
            // Invoke remote delegate
            _$ = mObject.getWeekInMonth();
         }
         finally { _RemoteObject_exit("getWeekInMonth", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setLastDayOfMonth" method.
    */
   public void setLastDayOfMonth(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setLastDayOfMonth");
            // Invoke remote delegate
            mObject.setLastDayOfMonth(pa1);
         }
         finally { _RemoteObject_exit("setLastDayOfMonth", _t); }
   }

   /**
    * Invoke the delegate's "getLastDayOfMonth" method.
    */
   public String getLastDayOfMonth()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getLastDayOfMonth");
            // Invoke remote delegate
            _$ = mObject.getLastDayOfMonth();
         }
         finally { _RemoteObject_exit("getLastDayOfMonth", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getSunday" method.
    */
   public String getSunday()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getSunday");
            // Invoke remote delegate
            _$ = mObject.getSunday();
         }
         finally { _RemoteObject_exit("getSunday", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setSunday" method.
    */
   public void setSunday(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setSunday");
            // Invoke remote delegate
            mObject.setSunday(pa1);
         }
         finally { _RemoteObject_exit("setSunday", _t); }
   }

   /**
    * Invoke the delegate's "getMonday" method.
    */
   public String getMonday()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getMonday");
            // Invoke remote delegate
            _$ = mObject.getMonday();
         }
         finally { _RemoteObject_exit("getMonday", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setMonday" method.
    */
   public void setMonday(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setMonday");
            // Invoke remote delegate
            mObject.setMonday(pa1);
         }
         finally { _RemoteObject_exit("setMonday", _t); }
   }

   /**
    * Invoke the delegate's "getTuesday" method.
    */
   public String getTuesday()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getTuesday");
            // Invoke remote delegate
            _$ = mObject.getTuesday();
         }
         finally { _RemoteObject_exit("getTuesday", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setTuesday" method.
    */
   public void setTuesday(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setTuesday");
            // Invoke remote delegate
            mObject.setTuesday(pa1);
         }
         finally { _RemoteObject_exit("setTuesday", _t); }
   }

   /**
    * Invoke the delegate's "getWednesday" method.
    */
   public String getWednesday()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getWednesday");
            // Invoke remote delegate
            _$ = mObject.getWednesday();
         }
         finally { _RemoteObject_exit("getWednesday", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setWednesday" method.
    */
   public void setWednesday(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setWednesday");
            // Invoke remote delegate
            mObject.setWednesday(pa1);
         }
         finally { _RemoteObject_exit("setWednesday", _t); }
   }

   /**
    * Invoke the delegate's "getThursday" method.
    */
   public String getThursday()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getThursday");
            // Invoke remote delegate
            _$ = mObject.getThursday();
         }
         finally { _RemoteObject_exit("getThursday", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setThursday" method.
    */
   public void setThursday(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setThursday");
            // Invoke remote delegate
            mObject.setThursday(pa1);
         }
         finally { _RemoteObject_exit("setThursday", _t); }
   }

   /**
    * Invoke the delegate's "getFriday" method.
    */
   public String getFriday()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getFriday");
            // Invoke remote delegate
            _$ = mObject.getFriday();
         }
         finally { _RemoteObject_exit("getFriday", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setFriday" method.
    */
   public void setFriday(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setFriday");
            // Invoke remote delegate
            mObject.setFriday(pa1);
         }
         finally { _RemoteObject_exit("setFriday", _t); }
   }

   /**
    * Invoke the delegate's "getSaturday" method.
    */
   public String getSaturday()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getSaturday");
            // Invoke remote delegate
            _$ = mObject.getSaturday();
         }
         finally { _RemoteObject_exit("getSaturday", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setSaturday" method.
    */
   public void setSaturday(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setSaturday");
            // Invoke remote delegate
            mObject.setSaturday(pa1);
         }
         finally { _RemoteObject_exit("setSaturday", _t); }
   }

   /**
    * Invoke the delegate's "getAvailabilityObjective" method.
    */
   public HListInterface getAvailabilityObjective()
      throws ServerBusyTimeoutException
   {
         // Returned value
         HListInterface _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getAvailabilityObjective");
            // Invoke remote delegate
            _$ = mObject.getAvailabilityObjective();
         }
         finally { _RemoteObject_exit("getAvailabilityObjective", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setAvailabilityObjective" method.
    */
   public double setAvailabilityObjective(Object pa1)
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setAvailabilityObjective");
            // Invoke remote delegate
            _$ = mObject.setAvailabilityObjective(pa1);
         }
         finally { _RemoteObject_exit("setAvailabilityObjective", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getThroughputObjective" method.
    */
   public HListInterface getThroughputObjective()
      throws ServerBusyTimeoutException
   {
         // Returned value
         HListInterface _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getThroughputObjective");
            // Invoke remote delegate
            _$ = mObject.getThroughputObjective();
         }
         finally { _RemoteObject_exit("getThroughputObjective", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setThroughputObjective" method.
    */
   public double setThroughputObjective(Object pa1)
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setThroughputObjective");
            // Invoke remote delegate
            _$ = mObject.setThroughputObjective(pa1);
         }
         finally { _RemoteObject_exit("setThroughputObjective", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getCompositeObjective" method.
    */
   public HListInterface getCompositeObjective()
      throws ServerBusyTimeoutException
   {
         // Returned value
         HListInterface _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getCompositeObjective");
            // Invoke remote delegate
            _$ = mObject.getCompositeObjective();
         }
         finally { _RemoteObject_exit("getCompositeObjective", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setCompositeObjective" method.
    */
   public double setCompositeObjective(Object pa1)
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setCompositeObjective");
            // Invoke remote delegate
            _$ = mObject.setCompositeObjective(pa1);
         }
         finally { _RemoteObject_exit("setCompositeObjective", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getResponseTimeObjective" method.
    */
   public HListInterface getResponseTimeObjective()
      throws ServerBusyTimeoutException
   {
         // Returned value
         HListInterface _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getResponseTimeObjective");
            // Invoke remote delegate
            _$ = mObject.getResponseTimeObjective();
         }
         finally { _RemoteObject_exit("getResponseTimeObjective", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setResponseTimeObjective" method.
    */
   public double setResponseTimeObjective(Object pa1)
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setResponseTimeObjective");
            // Invoke remote delegate
            _$ = mObject.setResponseTimeObjective(pa1);
         }
         finally { _RemoteObject_exit("setResponseTimeObjective", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getOutages" method.
    */
   public HListInterface getOutages()
      throws ServerBusyTimeoutException
   {
         // Returned value
         HListInterface _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getOutages");
            // Invoke remote delegate
            _$ = mObject.getOutages();
         }
         finally { _RemoteObject_exit("getOutages", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "addOutage" method.
    */
   public double addOutage(Object pa1)
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("addOutage");
            // Invoke remote delegate
            _$ = mObject.addOutage(pa1);
         }
         finally { _RemoteObject_exit("addOutage", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "removeOutage" method.
    */
   public double removeOutage(Object pa1)
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("removeOutage");
            // Invoke remote delegate
            _$ = mObject.removeOutage(pa1);
         }
         finally { _RemoteObject_exit("removeOutage", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "clearOutages" method.
    */
   public double clearOutages()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("clearOutages");
            // Invoke remote delegate
            _$ = mObject.clearOutages();
         }
         finally { _RemoteObject_exit("clearOutages", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "purgePDBTable" method.
    */
   public double purgePDBTable(Object pa1)
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("purgePDBTable");
            // Invoke remote delegate
            _$ = mObject.purgePDBTable(pa1);
         }
         finally { _RemoteObject_exit("purgePDBTable", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "generateOutageCode" method.
    */
   public void generateOutageCode(Object pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("generateOutageCode");
            // Invoke remote delegate
            mObject.generateOutageCode(pa1);
         }
         finally { _RemoteObject_exit("generateOutageCode", _t); }
   }

   /**
    * Invoke the delegate's "includeRollupCommonPart3" method.
    */
   public void includeRollupCommonPart3()
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("includeRollupCommonPart3");
            // Invoke remote delegate
            mObject.includeRollupCommonPart3();
         }
         finally { _RemoteObject_exit("includeRollupCommonPart3", _t); }
   }

   /**
    * Invoke the delegate's "Rollup" method.
    */
   public double Rollup(Object pa1, String pa2)
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            // Both arguments are forwarded unchanged in their original order, the Object first and
            // the String second.
            _t = _RemoteObject_enter("Rollup");
            // Invoke remote delegate
            _$ = mObject.Rollup(pa1, pa2);
         }
         finally { _RemoteObject_exit("Rollup", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getSynchAction" method.
    */
   public String getSynchAction()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getSynchAction");
            // Invoke remote delegate
            _$ = mObject.getSynchAction();
         }
         finally { _RemoteObject_exit("getSynchAction", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "clearSynchAction" method.
    */
   public void clearSynchAction()
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("clearSynchAction");
            // Invoke remote delegate
            mObject.clearSynchAction();
         }
         finally { _RemoteObject_exit("clearSynchAction", _t); }
   }

   /**
    * Invoke the delegate's "getNotes" method.
    */
   public String getNotes()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getNotes");
            // Invoke remote delegate
            _$ = mObject.getNotes();
         }
         finally { _RemoteObject_exit("getNotes", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setNotes" method.
    */
   public void setNotes(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setNotes");
            // Invoke remote delegate
            mObject.setNotes(pa1);
         }
         finally { _RemoteObject_exit("setNotes", _t); }
   }

   /**
    * Invoke the delegate's "submitLogEntry" method.
    */
   public void submitLogEntry(String pa1, String pa2)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("submitLogEntry");
            // Invoke remote delegate
            mObject.submitLogEntry(pa1, pa2);
         }
         finally { _RemoteObject_exit("submitLogEntry", _t); }
   }

   /**
    * Invoke the delegate's "removeURL" method.
    */
   public double removeURL(Object pa1)
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("removeURL");
            // Invoke remote delegate
            _$ = mObject.removeURL(pa1);
         }
         finally { _RemoteObject_exit("removeURL", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "clearURLs" method.
    */
   public double clearURLs()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("clearURLs");
            // Invoke remote delegate
            _$ = mObject.clearURLs();
         }
         finally { _RemoteObject_exit("clearURLs", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "loadKeepOpen" method.
    */
   public double loadKeepOpen(double pa1, double pa2)
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            // Both doubles are passed through in order, with no conversion or range check at this
            // layer.
            _t = _RemoteObject_enter("loadKeepOpen");
            // Invoke remote delegate
            _$ = mObject.loadKeepOpen(pa1, pa2);
         }
         finally { _RemoteObject_exit("loadKeepOpen", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "addParent" method.
    */
   public void addParent(Object pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("addParent");
            // Invoke remote delegate
            mObject.addParent(pa1);
         }
         finally { _RemoteObject_exit("addParent", _t); }
   }

   /**
    * Invoke the delegate's "removeParent" method.
    */
   public void removeParent(Object pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("removeParent");
            // Invoke remote delegate
            mObject.removeParent(pa1);
         }
         finally { _RemoteObject_exit("removeParent", _t); }
   }

   /**
    * Invoke the delegate's "getID" method.
    */
   public double getID()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getID");
            // Invoke remote delegate
            _$ = mObject.getID();
         }
         finally { _RemoteObject_exit("getID", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "refresh" method.
    */
   public double refresh()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("refresh");
            // Invoke remote delegate
            _$ = mObject.refresh();
         }
         finally { _RemoteObject_exit("refresh", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "refreshParents" method.
    */
   public double refreshParents()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("refreshParents");
            // Invoke remote delegate
            _$ = mObject.refreshParents();
         }
         finally { _RemoteObject_exit("refreshParents", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getModuser" method.
    */
   public String getModuser()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getModuser");
            // Invoke remote delegate
            _$ = mObject.getModuser();
         }
         finally { _RemoteObject_exit("getModuser", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "saveWithAuditLogFlag" method.
    */
   public double saveWithAuditLogFlag(double pa1)
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("saveWithAuditLogFlag");
            // Invoke remote delegate
            _$ = mObject.saveWithAuditLogFlag(pa1);
         }
         finally { _RemoteObject_exit("saveWithAuditLogFlag", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "forceSave" method.
    */
   public double forceSave()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("forceSave");
            // Invoke remote delegate
            _$ = mObject.forceSave();
         }
         finally { _RemoteObject_exit("forceSave", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getDeleteFlag" method.
    */
   public String getDeleteFlag()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getDeleteFlag");
            // Invoke remote delegate
            _$ = mObject.getDeleteFlag();
         }
         finally { _RemoteObject_exit("getDeleteFlag", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getCreated" method.
    */
   public String getCreated()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getCreated");
            // Invoke remote delegate
            _$ = mObject.getCreated();
         }
         finally { _RemoteObject_exit("getCreated", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getModified" method.
    */
   public String getModified()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getModified");
            // Invoke remote delegate
            _$ = mObject.getModified();
         }
         finally { _RemoteObject_exit("getModified", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getDeleted" method.
    */
   public String getDeleted()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getDeleted");
            // Invoke remote delegate
            _$ = mObject.getDeleted();
         }
         finally { _RemoteObject_exit("getDeleted", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getSasSupplied" method.
    */
   public String getSasSupplied()
      throws ServerBusyTimeoutException
   {
         // Returned value
         String _$ = null;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getSasSupplied");
            // Invoke remote delegate
            _$ = mObject.getSasSupplied();
         }
         finally { _RemoteObject_exit("getSasSupplied", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setSasSupplied" method.
    */
   public void setSasSupplied(String pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setSasSupplied");
            // Invoke remote delegate
            mObject.setSasSupplied(pa1);
         }
         finally { _RemoteObject_exit("setSasSupplied", _t); }
   }

   /**
    * Invoke the delegate's "getUpdateCount" method.
    */
   public double getUpdateCount()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getUpdateCount");
            // Invoke remote delegate
            _$ = mObject.getUpdateCount();
         }
         finally { _RemoteObject_exit("getUpdateCount", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "getMasterId" method.
    */
   public double getMasterId()
      throws ServerBusyTimeoutException
   {
         // Returned value
         double _$ = 0;
         Object _t=null;
         try {
            _t = _RemoteObject_enter("getMasterId");
            // Invoke remote delegate
            _$ = mObject.getMasterId();
         }
         finally { _RemoteObject_exit("getMasterId", _t); }
         return (_$);
   }

   /**
    * Invoke the delegate's "setMasterId" method.
    */
   public void setMasterId(double pa1)
      throws ServerBusyTimeoutException
   {
         Object _t=null;
         try {
            _t = _RemoteObject_enter("setMasterId");
            // Invoke remote delegate
            mObject.setMasterId(pa1);
         }
         finally { _RemoteObject_exit("setMasterId", _t); }
   }
}
