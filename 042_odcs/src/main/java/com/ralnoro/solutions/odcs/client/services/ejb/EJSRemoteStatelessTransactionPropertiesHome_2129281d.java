/*
 * Serves the remote home operations for TransactionProperties by forwarding each call to the home
 * bean that the inherited container returns from preInvoke. All five methods share one pattern:
 * take an EJSDeployedSupport, build an argument array only if the container needs it, call
 * preInvoke with the method's own index (0 create, 1 getEJBMetaData, 2 getHomeHandle, 3 remove by
 * key, 4 remove by handle), call the bean, then call postInvoke with the same index and return the
 * support object. Declared checked exceptions are recorded and rethrown as they are, while other
 * Throwables are recorded and wrapped in a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessTransactionPropertiesHome_2129281d extends EJSWrapper implements
    TransactionPropertiesHome {

  public EJSRemoteStatelessTransactionPropertiesHome_2129281d() throws RemoteException {

  }

  public TransactionProperties create() throws CreateException, RemoteException {
    EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
    Object args[] = null;
    TransactionProperties remote = null;
    try {
      // A zero-length array rather than null: create takes no arguments, but the container still
      // asked for an argument list.
      if (container.doesJaccNeedsEJBArguments(this)) {
        args = (Object[]) new Object[0];
      }
      // Index 0 must match the index passed to postInvoke below; the home bean's create result is
      // what the caller receives.
      remote = ((EJSStatelessTransactionPropertiesHomeBean_2129281d) container.preInvoke(this, 0,
          ejsdeployedsupport, args)).create();
    }
    catch (CreateException createexception) {
      // create declares CreateException, so it is marked as checked on the support object and
      // passed to the caller unchanged.
      ejsdeployedsupport.setCheckedException(createexception);
      throw createexception;
    }
    catch (RemoteException remoteexception) {
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch (Throwable throwable) {
      // Anything else, such as a runtime exception from the bean, is recorded as unchecked and
      // reaches the caller wrapped in a RemoteException whose cause is the original.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally {
      // Nested finally: putEJSDeployedSupport runs even if postInvoke throws, so the support
      // object taken at the start goes back to the container on every path.
      try {
        container.postInvoke(this, 0, ejsdeployedsupport);
      }
      finally {
        container.putEJSDeployedSupport(ejsdeployedsupport);
      }
    }
    return remote;
  }

  public EJBMetaData getEJBMetaData() throws RemoteException {
    EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
    Object args[] = null;
    EJBMetaData ejbmetadata = null;
    try {
      if (container.doesJaccNeedsEJBArguments(this)) {
        args = (Object[]) new Object[0];
      }
      // Index 1 pairs this call with postInvoke(this, 1, ...); the metadata comes straight from
      // the home bean.
      ejbmetadata = ((EJSStatelessTransactionPropertiesHomeBean_2129281d) container.preInvoke(this,
          1, ejsdeployedsupport, args)).getEJBMetaData();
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
    return ejbmetadata;
  }

  public HomeHandle getHomeHandle() throws RemoteException {
    EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
    Object args[] = null;
    HomeHandle homehandle = null;
    try {
      if (container.doesJaccNeedsEJBArguments(this)) {
        args = (Object[]) new Object[0];
      }
      homehandle = ((EJSStatelessTransactionPropertiesHomeBean_2129281d) container.preInvoke(this,
          2, ejsdeployedsupport, args)).getHomeHandle();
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
        container.postInvoke(this, 2, ejsdeployedsupport);
      }
      finally {
        container.putEJSDeployedSupport(ejsdeployedsupport);
      }
    }
    return homehandle;
  }

  public void remove(Object primaryKey) throws RemoteException, RemoveException {
    EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
    Object args[] = null;
    try {
      // The key goes in slot 0 so the container sees the same argument the bean receives.
      if (container.doesJaccNeedsEJBArguments(this)) {
        args = (Object[]) new Object[1];
        args[0] = primaryKey;
      }
      ((EJSStatelessTransactionPropertiesHomeBean_2129281d) container.preInvoke(this, 3,
          ejsdeployedsupport, args)).remove(primaryKey);
    }
    catch (RemoteException remoteexception) {
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch (RemoveException removeexception) {
      // RemoveException is the declared checked failure here; it is recorded as checked and
      // rethrown unchanged, unlike the Throwables caught below.
      ejsdeployedsupport.setCheckedException(removeexception);
      throw removeexception;
    }
    catch (Throwable throwable) {
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally {
      try {
        container.postInvoke(this, 3, ejsdeployedsupport);
      }
      finally {
        container.putEJSDeployedSupport(ejsdeployedsupport);
      }
    }
  }

  public void remove(Handle handle) throws RemoteException, RemoveException {
    EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
    Object args[] = null;
    try {
      // Same flow as remove(Object) but with index 4, so the container can tell the two overloads
      // apart.
      if (container.doesJaccNeedsEJBArguments(this)) {
        args = (Object[]) new Object[1];
        args[0] = handle;
      }
      ((EJSStatelessTransactionPropertiesHomeBean_2129281d) container.preInvoke(this, 4,
          ejsdeployedsupport, args)).remove(handle);
    }
    catch (RemoteException remoteexception) {
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch (RemoveException removeexception) {
      ejsdeployedsupport.setCheckedException(removeexception);
      throw removeexception;
    }
    catch (Throwable throwable) {
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally {
      try {
        container.postInvoke(this, 4, ejsdeployedsupport);
      }
      finally {
        container.putEJSDeployedSupport(ejsdeployedsupport);
      }
    }
  }
}
