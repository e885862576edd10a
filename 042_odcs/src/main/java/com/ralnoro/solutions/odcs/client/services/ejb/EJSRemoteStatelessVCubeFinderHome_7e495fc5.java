/*
 * Serves the remote home operations for VCubeFinder by forwarding each call to the
 * EJSStatelessVCubeFinderHomeBean_7e495fc5 instance that the inherited container returns from
 * preInvoke. The five methods follow one sequence: get an EJSDeployedSupport, build arguments only
 * when the container needs them, call preInvoke with a fixed index (0 create, 1 getEJBMetaData, 2
 * getHomeHandle, 3 remove by key, 4 remove by handle), invoke the bean, then call postInvoke with
 * that index and give the support object back in a nested finally. CreateException and
 * RemoveException pass through unchanged after being marked checked; other Throwables become a
 * RemoteException.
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

public class EJSRemoteStatelessVCubeFinderHome_7e495fc5 extends EJSWrapper implements
    VCubeFinderHome {

  public EJSRemoteStatelessVCubeFinderHome_7e495fc5() throws RemoteException {

  }

  public VCubeFinder create() throws CreateException, RemoteException {
    EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
    Object args[] = null;
    VCubeFinder remote = null;
    try {
      // With no parameters the array is empty but not null, which preInvoke only receives when the
      // container reports it needs EJB arguments.
      if (container.doesJaccNeedsEJBArguments(this)) {
        args = (Object[]) new Object[0];
      }
      // preInvoke with index 0 yields the home bean whose create builds the VCubeFinder reference
      // returned below; postInvoke must use the same 0.
      remote = ((EJSStatelessVCubeFinderHomeBean_7e495fc5) container.preInvoke(this, 0,
          ejsdeployedsupport, args)).create();
    }
    catch (CreateException createexception) {
      // The declared CreateException is marked as checked so the container can tell it from a
      // failure, then rethrown unchanged to the caller.
      ejsdeployedsupport.setCheckedException(createexception);
      throw createexception;
    }
    catch (RemoteException remoteexception) {
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch (Throwable throwable) {
      // Undeclared failures, for example a RuntimeException from the bean, are recorded as
      // unchecked and wrapped so the remote signature stays limited to its declared exceptions.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally {
      // putEJSDeployedSupport sits in an inner finally so the support object is returned even when
      // postInvoke itself throws.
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
      // Index 1 ties this metadata request to postInvoke(this, 1, ...).
      ejbmetadata = ((EJSStatelessVCubeFinderHomeBean_7e495fc5) container.preInvoke(this, 1,
          ejsdeployedsupport, args)).getEJBMetaData();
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
      // Index 2 identifies getHomeHandle to both container calls.
      homehandle = ((EJSStatelessVCubeFinderHomeBean_7e495fc5) container.preInvoke(this, 2,
          ejsdeployedsupport, args)).getHomeHandle();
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
      // The primary key is placed in slot 0, matching the single argument forwarded to the bean.
      if (container.doesJaccNeedsEJBArguments(this)) {
        args = (Object[]) new Object[1];
        args[0] = primaryKey;
      }
      ((EJSStatelessVCubeFinderHomeBean_7e495fc5) container.preInvoke(this, 3, ejsdeployedsupport,
          args)).remove(primaryKey);
    }
    catch (RemoteException remoteexception) {
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch (RemoveException removeexception) {
      // RemoveException is declared by remove, so it is recorded as checked and rethrown as it is
      // rather than wrapped.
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
      // Mirrors remove(Object) but uses index 4, keeping the two overloads distinct to the
      // container.
      if (container.doesJaccNeedsEJBArguments(this)) {
        args = (Object[]) new Object[1];
        args[0] = handle;
      }
      ((EJSStatelessVCubeFinderHomeBean_7e495fc5) container.preInvoke(this, 4, ejsdeployedsupport,
          args)).remove(handle);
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
