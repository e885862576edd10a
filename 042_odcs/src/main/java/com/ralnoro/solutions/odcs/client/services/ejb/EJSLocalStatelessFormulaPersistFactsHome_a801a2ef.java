/*
 * Serves the local home for FormulaPersistFacts. create asks the home bean for a
 * FormulaPersistFactsLocal, and remove passes a primary key to it. Both use the same preInvoke,
 * delegate, postInvoke sequence as the business wrappers, with method numbers 0 and 1, but let
 * their declared checked exceptions reach the caller.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessFormulaPersistFactsHome_a801a2ef extends EJSLocalWrapper implements FormulaPersistFactsLocalHome {

  public FormulaPersistFactsLocal create()
    throws javax.ejb.CreateException {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] objs = null;
    FormulaPersistFactsLocal retVal = null;
    try {
      if (container.doesJaccNeedsEJBArguments(this)) {
        // create has no parameters, so when JACC wants arguments it gets an empty array rather
        // than null.
        objs = new Object[0];
      }
      // Id of statelesssessionbeanhome is ====0
      EJSStatelessFormulaPersistFactsHomeBean_a801a2ef beanRef =
        (com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessFormulaPersistFactsHomeBean_a801a2ef)
        container.preInvoke(this,
                            0,
                            s,
                            objs);
      // The local business object comes from the home bean's create_Local rather than from a
      // business bean.
      retVal = beanRef.create_Local();
    }
    catch (javax.ejb.CreateException __ex) {
      // A CreateException is recorded as checked and then rethrown so the caller sees it; the
      // finally block still runs postInvoke first.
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
        objs[0] = primaryKey;
      }
      // Id of statelesssessionbeanhome is ====1
      EJSStatelessFormulaPersistFactsHomeBean_a801a2ef beanRef =
        (com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessFormulaPersistFactsHomeBean_a801a2ef)
        container.preInvoke(this,
                            1,
                            s,
                            objs);
      beanRef.remove(primaryKey);
    }
    catch (javax.ejb.RemoveException __ex) {
      s.setCheckedException(__ex);
      throw __ex;
    }
    catch (javax.ejb.EJBException __ex) {
      // EJBException is in the throws clause but handled like any unchecked failure: recorded, not
      // rethrown here.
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
        s.setUncheckedLocalException(__ex);
      }
      finally {
        container.putEJSDeployedSupport(s);
      }
    }
  }
}
