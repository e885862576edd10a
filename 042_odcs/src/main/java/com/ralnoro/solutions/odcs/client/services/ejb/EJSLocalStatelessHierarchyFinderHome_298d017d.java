/*
 * Serves the local home for HierarchyFinder with the same two entries as the FormulaPersistFacts
 * home. create, method number 0, gets a HierarchyFinderLocal from the home bean's create_Local.
 * remove, number 1, passes a primary key to the home bean. Each borrows an EJSDeployedSupport,
 * runs preInvoke and delegates, then runs postInvoke and hands the support object back in nested
 * finally blocks.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessHierarchyFinderHome_298d017d extends EJSLocalWrapper implements HierarchyFinderLocalHome {
  public HierarchyFinderLocal create()
    throws javax.ejb.CreateException {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] objs = null;
    HierarchyFinderLocal retVal = null;
    try {
      if (container.doesJaccNeedsEJBArguments(this)) {
        // A zero-length array, not null, when JACC wants arguments, since create takes none.
        objs = new Object[0];
      }
      // Id of statelesssessionbeanhome is ====0
      EJSStatelessHierarchyFinderHomeBean_298d017d beanRef =
        (com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessHierarchyFinderHomeBean_298d017d)
        container.preInvoke(this,
                            0,
                            s,
                            objs);
      retVal = beanRef.create_Local();
    }
    catch (javax.ejb.CreateException __ex) {
      s.setCheckedException(__ex);
      throw __ex;
    }
    catch (RemoteException __ex) {
      s.setUncheckedLocalException(__ex);
    }
    catch (Throwable __ex) {
      s.setUncheckedLocalException(__ex);
    }
    finally {
      try {
        container.postInvoke(this, 0, s);
      }
      catch (RemoteException __ex) {
        s.setUncheckedLocalException(__ex);
      }
      finally {
        container.putEJSDeployedSupport(s);
      }
    }
    return retVal;
  }

  public void remove(Object primaryKey)
    throws javax.ejb.RemoveException, javax.ejb.EJBException {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] objs = null;
    try {
      if (container.doesJaccNeedsEJBArguments(this)) {
        objs = new Object[1];
        // The primary key is the only argument, so it alone fills the JACC array.
        objs[0] = primaryKey;
      }
      // Id of statelesssessionbeanhome is ====1
      EJSStatelessHierarchyFinderHomeBean_298d017d beanRef =
        (com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessHierarchyFinderHomeBean_298d017d)
        container.preInvoke(this,
                            1,
                            s,
                            objs);
      beanRef.remove(primaryKey);
    }
    catch (javax.ejb.RemoveException __ex) {
      s.setCheckedException(__ex);
      // remove declares RemoveException, so after being recorded as checked it is rethrown to the
      // caller; other throwables, EJBException included, are only recorded.
      throw __ex;
    }
    catch (javax.ejb.EJBException __ex) {
      s.setUncheckedLocalException(__ex);
    }
    catch (RemoteException __ex) {
      s.setUncheckedLocalException(__ex);
    }
    catch (Throwable __ex) {
      s.setUncheckedLocalException(__ex);
    }
    finally {
      try {
        container.postInvoke(this, 1, s);
      }
      catch (RemoteException __ex) {
        // Failures in postInvoke are recorded too, and the inner finally still hands the support
        // object back.
        s.setUncheckedLocalException(__ex);
      }
      finally {
        container.putEJSDeployedSupport(s);
      }
    }
  }
}
