/*
 * Forwards the two remote TransactionProperties calls to the TransactionPropertiesBean that the
 * inherited container returns from preInvoke, bracketing each with postInvoke and then returning
 * the EJSDeployedSupport. getPropertiesMap uses index 0 and setProperty index 1; each index must
 * stay the same in its preInvoke and postInvoke calls.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.ejb.TransactionPropertiesBean;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Map;

public class EJSRemoteStatelessTransactionProperties_2129281d extends EJSWrapper implements
    TransactionProperties {

  public EJSRemoteStatelessTransactionProperties_2129281d() throws RemoteException {

  }

  public Map getPropertiesMap() throws RemoteException {
    EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
    Object args[] = null;
    Map map = null;
    try {
      if (container.doesJaccNeedsEJBArguments(this)) {
        args = (Object[]) new Object[0];
      }
      // No checked exceptions are declared here, so any Throwable other than RemoteException is
      // recorded as unchecked and rethrown as a RemoteException with it as cause.
      map = ((TransactionPropertiesBean) container.preInvoke(this, 0, ejsdeployedsupport, args))
          .getPropertiesMap();
    }
    catch (RemoteException remoteexception) {
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch (Throwable throwable) {
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally {
      try {
        container.postInvoke(this, 0, ejsdeployedsupport);
      }
      finally {
        container.putEJSDeployedSupport(ejsdeployedsupport);
      }
    }
    return map;
  }

  public Map setProperty(String pstring, Serializable pobject) throws RemoteException {
    EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
    Object args[] = null;
    Map map = null;
    try {
      if (container.doesJaccNeedsEJBArguments(this)) {
        // The name goes in slot 0 and the Serializable value in slot 1, matching the order in
        // which setProperty receives them.
        args = (Object[]) new Object[2];
        args[0] = pstring;
        args[1] = pobject;
      }
      // Whatever map setProperty returns is handed to the caller; when an exception is wrapped and
      // thrown, no value is returned.
      map = ((TransactionPropertiesBean) container.preInvoke(this, 1, ejsdeployedsupport, args))
          .setProperty(pstring, pobject);
    }
    catch (RemoteException remoteexception) {
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch (Throwable throwable) {
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally {
      try {
        container.postInvoke(this, 1, ejsdeployedsupport);
      }
      finally {
        container.putEJSDeployedSupport(ejsdeployedsupport);
      }
    }
    return map;
  }
}
