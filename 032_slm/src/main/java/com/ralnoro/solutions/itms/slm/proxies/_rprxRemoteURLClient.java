/*
 * Client-side proxy that implements URLInterface by forwarding each call to a remote
 * _rprxRemoteURL object held in mObject. The inherited client supplies that object:
 * _RemoteObject_getInstance or _RemoteObject_newInstance must run before any forwarded call, since
 * each one fetches the object through _RemoteObject_getObject and caches it in mObject, and stop
 * clears it again. Every forwarded method uses the same bracket: _RemoteObject_enter returns a
 * mark, the remote call runs, any IOException (java.rmi.RemoteException is one) goes to
 * _RemoteObject_broadcast, and _RemoteObject_exit gets the method name and the mark in a finally
 * block. When the broadcast returns normally, the caller gets a default value: null for object
 * results and 0.0 for double results.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class _rprxRemoteURLClient extends com.ralnoro.rmi.RMIBaseClient implements URLInterface, com.ralnoro.ComponentInterface, com.ralnoro.rmi.DelegationModelInterface  {
//    Variables
      //Remote interface for the class
      private _rprxRemoteURL mObject;

      /**
       * This static field is shared by every instance of this proxy and is filled lazily by
       * _getDelegateClass.
       */
      static Class delegateClass;

//    ---------------------------------------------
//    Constructor
//    ---------------------------------------------

      public _rprxRemoteURLClient()
      {
         super();
         // The three calls below configure the inherited client with this proxy's remote name, a
         // false reuse-single-delegate flag and its fully qualified local class name.
         _RemoteObject_setName("URL");
         _RemoteObject_setReuseSingleDelegate(false);
         _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.URL");
      }

      /**
       * Both instance methods are synchronized, so the base lookup and the assignment to mObject
       * happen together for a given client object. The cast throws ClassCastException if the base
       * returns an object of another type.
       */
      public synchronized void _RemoteObject_getInstance() throws java.lang.Exception 
      {
         super._RemoteObject_getInstance();
         mObject = (_rprxRemoteURL)_RemoteObject_getObject();
      }

      /**
       * This differs from _RemoteObject_getInstance only in which base method runs first. Either
       * way, mObject is replaced with whatever _RemoteObject_getObject then returns.
       */
      public synchronized void _RemoteObject_newInstance() throws java.lang.Exception 
      {
         super._RemoteObject_newInstance();
         mObject = (_rprxRemoteURL)_RemoteObject_getObject();
      }

      public int _RemoteObject_version()
      {
         // The number is hard-coded and is the same for every instance.
         return 12;
      }

      public Class _getDelegateClass()
      {
         // The class is looked up by name on the first call and stored in the static field, so
         // later calls skip Class.forName. If the class is absent, NoClassDefFoundError comes out
         // of classForName.
         return (delegateClass == null) ? delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.URLDelegate") : delegateClass;
      }

      /**
       * This hook is empty on the client side. The remote object's hook runs only through
       * newRemoteObject.
       */
      public void _RemoteConstructor() throws Exception, java.rmi.RemoteException
      {
      }

      public void newRemoteObject() throws Exception
      {
           // This call has no enter/exit bracket and no IOException handler, so its exceptions
           // reach the caller directly. mObject must already be set.
           mObject._RemoteConstructor();
      }

//    ---------------------------------------------
//    Methods
//    ---------------------------------------------
    public String getName() {
        // Example: if mObject.getName() throws RemoteException, returnValue stays null and the
        // exception goes to _RemoteObject_broadcast. The finally block then calls
        // _RemoteObject_exit("getName", mark), and null is returned.
        String returnValue = null;
        // mark starts as null so the finally block still has a value to pass if
        // _RemoteObject_enter throws before returning one.
        Object mark = null;
        try {
            mark = _RemoteObject_enter("getName");
            returnValue = mObject.getName();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            // This runs on success and on failure alike, so each enter is paired with an exit
            // under the same method name string.
            _RemoteObject_exit("getName", mark);
        }
        return returnValue;
    }


    public com.ralnoro.collection.hlist.HListInterface getParent() {
        // After a broadcast failure this stays null, so a caller cannot tell a failed call from a
        // remote result of null.
        com.ralnoro.collection.hlist.HListInterface returnValue = null;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("getParent");
            returnValue = mObject.getParent();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getParent", mark);
        }
        return returnValue;
    }


    /**
     * The id is passed unchanged as a double, and null comes back when the call fails.
     */
    public com.ralnoro.collection.hlist.HListInterface load(double id) {
        com.ralnoro.collection.hlist.HListInterface returnValue = null;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("load");
            returnValue = mObject.load(id);
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("load", mark);
        }
        return returnValue;
    }


    /**
     * A setter has no result, so its failure shows only through _RemoteObject_broadcast and the
     * caller carries on as if the value were set.
     */
    public void setName(String name) {
        Object mark = null;
        try {
            mark = _RemoteObject_enter("setName");
            mObject.setName(name);
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("setName", mark);
        }
    }


    public double save() {
        // The 0.0 default is also the failure result. A caller that reads 0.0 cannot tell a
        // broadcast failure from a remote return of 0.0.
        double returnValue = 0.0d;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("save");
            returnValue = mObject.save();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("save", mark);
        }
        return returnValue;
    }


    /**
     * This has the same bracket and 0.0 default as save.
     */
    public double delete() {
        double returnValue = 0.0d;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("delete");
            returnValue = mObject.delete();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("delete", mark);
        }
        return returnValue;
    }


    /**
     * The returned list object comes straight from the remote call. It is null if the call fails.
     */
    public com.ralnoro.collection.hlist.HListInterface duplicate() {
        com.ralnoro.collection.hlist.HListInterface returnValue = null;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("duplicate");
            returnValue = mObject.duplicate();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("duplicate", mark);
        }
        return returnValue;
    }


    /**
     * The double flag is forwarded unchanged, and 0.0 comes back on failure.
     */
    public double saveValues(double flag) {
        double returnValue = 0.0d;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("saveValues");
            returnValue = mObject.saveValues(flag);
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("saveValues", mark);
        }
        return returnValue;
    }


    /**
     * The date travels as a String in both directions. No parsing or formatting happens in this
     * proxy.
     */
    public String getBeginDate() {
        String returnValue = null;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("getBeginDate");
            returnValue = mObject.getBeginDate();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getBeginDate", mark);
        }
        return returnValue;
    }


    public void setBeginDate(String beginDate) {
        Object mark = null;
        try {
            mark = _RemoteObject_enter("setBeginDate");
            mObject.setBeginDate(beginDate);
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("setBeginDate", mark);
        }
    }


    public String getEndDate() {
        String returnValue = null;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("getEndDate");
            returnValue = mObject.getEndDate();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getEndDate", mark);
        }
        return returnValue;
    }


    /**
     * The value is passed through as given, including null, with no check here.
     */
    public void setEndDate(String endDate) {
        Object mark = null;
        try {
            mark = _RemoteObject_enter("setEndDate");
            mObject.setEndDate(endDate);
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("setEndDate", mark);
        }
    }


    /**
     * The string is forwarded unchanged. Whether the value was accepted can be read back only with
     * getReportInclude.
     */
    public void setReportInclude(String reportInclude) {
        Object mark = null;
        try {
            mark = _RemoteObject_enter("setReportInclude");
            mObject.setReportInclude(reportInclude);
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("setReportInclude", mark);
        }
    }


    public String getReportInclude() {
        String returnValue = null;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("getReportInclude");
            returnValue = mObject.getReportInclude();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getReportInclude", mark);
        }
        return returnValue;
    }


    /**
     * A failed call yields null, the same as notes that are absent remotely.
     */
    public String getNotes() {
        String returnValue = null;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("getNotes");
            returnValue = mObject.getNotes();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getNotes", mark);
        }
        return returnValue;
    }


    public void setNotes(String notes) {
        Object mark = null;
        try {
            mark = _RemoteObject_enter("setNotes");
            mObject.setNotes(notes);
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("setNotes", mark);
        }
    }


    /**
     * The getter and setter pair for the url value forward strings unchanged, like the other
     * string properties.
     */
    public String getUrl() {
        String returnValue = null;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("getUrl");
            returnValue = mObject.getUrl();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getUrl", mark);
        }
        return returnValue;
    }


    public void setUrl(String url) {
        Object mark = null;
        try {
            mark = _RemoteObject_enter("setUrl");
            mObject.setUrl(url);
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("setUrl", mark);
        }
    }


    /**
     * Both strings are forwarded in the order given. Swapping them at a call site would not be
     * caught here, because both have the same type.
     */
    public void submitLogEntry(String logDescription, String logChgType) {
        Object mark = null;
        try {
            mark = _RemoteObject_enter("submitLogEntry");
            mObject.submitLogEntry(logDescription, logChgType);
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("submitLogEntry", mark);
        }
    }


    /**
     * Both arguments are doubles passed unchanged. The result is 0.0 when the call fails.
     */
    public double loadKeepOpen(double id, double loadMaster) {
        double returnValue = 0.0d;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("loadKeepOpen");
            returnValue = mObject.loadKeepOpen(id, loadMaster);
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("loadKeepOpen", mark);
        }
        return returnValue;
    }


    /**
     * The parent is passed as a plain Object without inspection. removeParent below uses the same
     * bracket.
     */
    public void addParent(Object parent) {
        Object mark = null;
        try {
            mark = _RemoteObject_enter("addParent");
            mObject.addParent(parent);
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("addParent", mark);
        }
    }


    public void removeParent(Object parent) {
        Object mark = null;
        try {
            mark = _RemoteObject_enter("removeParent");
            mObject.removeParent(parent);
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("removeParent", mark);
        }
    }


    /**
     * The id is a double. 0.0 is returned both on failure and when the remote call itself returns
     * 0.0.
     */
    public double getID() {
        double returnValue = 0.0d;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("getID");
            returnValue = mObject.getID();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getID", mark);
        }
        return returnValue;
    }


    /**
     * refresh and refreshParents return the remote double, or 0.0 after a broadcast failure.
     */
    public double refresh() {
        double returnValue = 0.0d;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("refresh");
            returnValue = mObject.refresh();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("refresh", mark);
        }
        return returnValue;
    }


    public double refreshParents() {
        double returnValue = 0.0d;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("refreshParents");
            returnValue = mObject.refreshParents();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("refreshParents", mark);
        }
        return returnValue;
    }


    /**
     * A failed call yields null.
     */
    public String getModuser() {
        String returnValue = null;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("getModuser");
            returnValue = mObject.getModuser();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getModuser", mark);
        }
        return returnValue;
    }


    /**
     * The audit-log flag is a double, not a boolean, and is forwarded unchanged.
     */
    public double saveWithAuditLogFlag(double writeAuditLog) {
        double returnValue = 0.0d;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("saveWithAuditLogFlag");
            returnValue = mObject.saveWithAuditLogFlag(writeAuditLog);
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("saveWithAuditLogFlag", mark);
        }
        return returnValue;
    }


    /**
     * This has the same shape as save, with the same 0.0 failure value.
     */
    public double forceSave() {
        double returnValue = 0.0d;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("forceSave");
            returnValue = mObject.forceSave();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("forceSave", mark);
        }
        return returnValue;
    }


    /**
     * The timestamp and flag getters that follow all return String, or null when the call fails.
     */
    public String getDeleteFlag() {
        String returnValue = null;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("getDeleteFlag");
            returnValue = mObject.getDeleteFlag();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getDeleteFlag", mark);
        }
        return returnValue;
    }


    public String getCreated() {
        String returnValue = null;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("getCreated");
            returnValue = mObject.getCreated();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getCreated", mark);
        }
        return returnValue;
    }


    public String getModified() {
        String returnValue = null;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("getModified");
            returnValue = mObject.getModified();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getModified", mark);
        }
        return returnValue;
    }


    public String getDeleted() {
        String returnValue = null;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("getDeleted");
            returnValue = mObject.getDeleted();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getDeleted", mark);
        }
        return returnValue;
    }


    /**
     * The getter and setter for this value forward strings unchanged.
     */
    public String getSasSupplied() {
        String returnValue = null;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("getSasSupplied");
            returnValue = mObject.getSasSupplied();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getSasSupplied", mark);
        }
        return returnValue;
    }


    public void setSasSupplied(String sasSupplied) {
        Object mark = null;
        try {
            mark = _RemoteObject_enter("setSasSupplied");
            mObject.setSasSupplied(sasSupplied);
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("setSasSupplied", mark);
        }
    }


    /**
     * A count of 0.0 may mean a failed call, not an empty count.
     */
    public double getUpdateCount() {
        double returnValue = 0.0d;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("getUpdateCount");
            returnValue = mObject.getUpdateCount();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getUpdateCount", mark);
        }
        return returnValue;
    }


    /**
     * getMasterId and setMasterId carry the id as a double, unchanged in both directions.
     */
    public double getMasterId() {
        double returnValue = 0.0d;
        Object mark = null;
        try {
            mark = _RemoteObject_enter("getMasterId");
            returnValue = mObject.getMasterId();
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getMasterId", mark);
        }
        return returnValue;
    }


    public void setMasterId(double masterId) {
        Object mark = null;
        try {
            mark = _RemoteObject_enter("setMasterId");
            mObject.setMasterId(masterId);
        } catch(java.io.IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("setMasterId", mark);
        }
    }


//    ---------------------------------------------
//    Helper methods
//    ---------------------------------------------
    static Class classForName(String className)
    {
       try
       {
          // A ClassNotFoundException becomes an unchecked NoClassDefFoundError carrying only the
          // message, so _getDelegateClass need not declare a checked exception. The original
          // exception is not attached as a cause.
          return Class.forName(className);
       }
       catch(java.lang.ClassNotFoundException e)
       {
          throw new java.lang.NoClassDefFoundError(e.getMessage());
       }
    }

      public void stop() {
          // mObject is cleared before the base stop runs. Forwarded calls after stop need one of
          // the instance methods to run again first.
          mObject=null;
          super.stop();
      }

      /**
       * This is a no-op, so a handle passed here is ignored. mObject is set only by the two
       * instance methods.
       */
      public void _setRemoteHandle(Object remoteHandle) {
      }
}
