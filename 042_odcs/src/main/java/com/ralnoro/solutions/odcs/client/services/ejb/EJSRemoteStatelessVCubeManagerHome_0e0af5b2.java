/*
 * Serves the remote home interface for VCubeManager by passing each call to the home bean object
 * that the container supplies. Each method borrows an EJSDeployedSupport and builds a JACC
 * argument array only when the container asks for one. It gets the home bean from preInvoke under
 * its method index: 0 create, 1 getEJBMetaData, 2 getHomeHandle, 3 remove(Object), 4
 * remove(Handle). It then makes the call and finishes with postInvoke and putEJSDeployedSupport in
 * nested finally blocks. CreateException and RemoveException are recorded as checked and rethrown
 * unchanged, while other throwables besides RemoteException come back wrapped in a
 * RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public class EJSRemoteStatelessVCubeManagerHome_0e0af5b2 extends com.ibm.ejs.container.EJSWrapper implements VCubeManagerHome {
//--------------------------------------------------------------------------
// EJSRemoteStatelessVCubeManagerHome_0e0af5b2
//--------------------------------------------------------------------------
  public EJSRemoteStatelessVCubeManagerHome_0e0af5b2() throws java.rmi.RemoteException { 
    // Declares no fields; the container used below is the one inherited from EJSWrapper.
    super();
  }
//--------------------------------------------------------------------------
// Method: create
//
// Wrapper method that invokes the matching create method on the 
// bean (from the home interface)
//--------------------------------------------------------------------------
  public VCubeManager create ()
    throws java.rmi.RemoteException, 
           javax.ejb.CreateException {
    // Holds the VCubeManager returned by the home bean's create; it stays null until that call
    // returns.
    VCubeManager result = null;
    // Borrowed before the try, so it is released only once it was actually obtained.
    com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this); 

    try {
      Object args[] = null;
      //----------------------------------------------------------------------
      // The arguments are only collected when JACC ( Java Authorization
      // Contract for Containers ) needs them.
      //----------------------------------------------------------------------
      if (container.doesJaccNeedsEJBArguments(this)) {  
         // create takes no arguments, so JACC gets an empty array rather than null. Null is passed
         // only when JACC does not ask.
         args = new Object[0];
      }
      // Index 0 identifies create and is reused in postInvoke. preInvoke returns the home bean
      // object, and its create result becomes this method's return value.
      result = ((EJSStatelessVCubeManagerHomeBean_0e0af5b2) container.preInvoke(this, 0, s, args)).create();
    }
    catch (javax.ejb.CreateException cex) {
      // CreateException is part of create's declared contract, so it is marked checked rather than
      // unchecked. Java requires this clause to come before the Throwable clause.
      s.setCheckedException(cex);
      // Rethrown as is, so the caller receives the original CreateException rather than a
      // RemoteException.
      throw cex;
    }
    catch (java.rmi.RemoteException ex) { 
      s.setUncheckedException(ex);
    }
    catch (Throwable ex) {
      // Anything not already handled above is recorded as unchecked on the support object.
      s.setUncheckedException(ex);
      // Wrapped so the caller sees only exception types that create declares, with the original as
      // the cause.
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally {
      try {
        // Runs after success or failure, with the same index 0 as preInvoke.
        container.postInvoke(this, 0, s);
      }
      finally {
        // Inner finally hands the support object back even if postInvoke throws.
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }
//--------------------------------------------------------------------------
// Method: getEJBMetaData
//--------------------------------------------------------------------------
  public javax.ejb.EJBMetaData getEJBMetaData()
    throws java.rmi.RemoteException {
    com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this); 
    javax.ejb.EJBMetaData result = null;
    try {
      Object args[] = null;
      //----------------------------------------------------------------------
      // The arguments are only collected when JACC ( Java Authorization
      // Contract for Containers ) needs them.
      //----------------------------------------------------------------------
      if (container.doesJaccNeedsEJBArguments(this)) {  
         // No arguments, so an empty array when JACC asks.
         args = new Object[0];
      }
      // Index 1 identifies getEJBMetaData, and the metadata comes from the home bean object.
      result = ((EJSStatelessVCubeManagerHomeBean_0e0af5b2) container.preInvoke(this, 1, s, args)).getEJBMetaData();
    }
    catch (java.rmi.RemoteException ex) {
      s.setUncheckedException(ex);
    }
    catch (Throwable ex) {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally {
      try {
        // Same index 1 as preInvoke.
        container.postInvoke(this, 1, s);
      }
      finally {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }
//--------------------------------------------------------------------------
// Method: getHomeHandle
//--------------------------------------------------------------------------
  public javax.ejb.HomeHandle getHomeHandle()
    throws java.rmi.RemoteException {
    com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this); 
    javax.ejb.HomeHandle result = null;
    try {
      Object args[] = null;
      //----------------------------------------------------------------------
      // The arguments are only collected when JACC ( Java Authorization
      // Contract for Containers ) needs them.
      //----------------------------------------------------------------------
      if (container.doesJaccNeedsEJBArguments(this)) {  
         args = new Object[0];
      }
      // Index 2 identifies getHomeHandle, on both the preInvoke call and postInvoke below.
      result = ((EJSStatelessVCubeManagerHomeBean_0e0af5b2) container.preInvoke(this, 2, s, args)).getHomeHandle();
    }
    catch (java.rmi.RemoteException ex) {
      s.setUncheckedException(ex);
    }
    catch (Throwable ex) {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally {
      try {
        // Same index 2 as preInvoke.
        container.postInvoke(this, 2, s);
      }
      finally {
        container.putEJSDeployedSupport(s);
      }
    }
    return result;
  }
//--------------------------------------------------------------------------
// Method: remove
//--------------------------------------------------------------------------
  public void remove(java.lang.Object p1)
    throws java.rmi.RemoteException, 
           javax.ejb.RemoveException {
    com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this); 
    try {
      Object args[] = null;
      //----------------------------------------------------------------------
      // The arguments are only collected when JACC ( Java Authorization
      // Contract for Containers ) needs them.
      //----------------------------------------------------------------------
      if (container.doesJaccNeedsEJBArguments(this)) {  
         // The object to remove is the only argument, so JACC gets a one-slot array.
         args = new Object[1];
         args[0] = p1;
      }
      ((EJSStatelessVCubeManagerHomeBean_0e0af5b2) container.preInvoke(this, 3, s, args)).remove(p1);
    }
    catch (java.rmi.RemoteException ex) { 
      s.setUncheckedException(ex);
    }
    catch (javax.ejb.RemoveException ex) { 
      // RemoveException is declared by remove, so it is recorded as checked.
      s.setCheckedException(ex);
      // Rethrown unchanged, unlike other throwables, which are wrapped below.
      throw ex;
    }
    catch (Throwable ex) {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally {
      try {
        // Index 3 matches the preInvoke call for this overload.
        container.postInvoke(this, 3, s);
      }
      finally {
        container.putEJSDeployedSupport(s);
      }
    }
  }
//--------------------------------------------------------------------------
// Method: remove
//--------------------------------------------------------------------------
  public void remove(javax.ejb.Handle p1)
    throws java.rmi.RemoteException, 
           javax.ejb.RemoveException {
    // Same path as remove(Object), but it takes a javax.ejb.Handle and uses method index 4, so the
    // container can tell the two overloads apart.
    com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this); 
    try {
      Object args[] = null;
      //----------------------------------------------------------------------
      // The arguments are only collected when JACC ( Java Authorization
      // Contract for Containers ) needs them.
      //----------------------------------------------------------------------
      if (container.doesJaccNeedsEJBArguments(this)) {  
         // The handle is the single JACC argument.
         args = new Object[1];
         args[0] = p1;
      }
      ((EJSStatelessVCubeManagerHomeBean_0e0af5b2) container.preInvoke(this, 4, s, args)).remove(p1);
    }
    catch (java.rmi.RemoteException ex) { 
      s.setUncheckedException(ex);
    }
    catch (javax.ejb.RemoveException ex) { 
      // Checked and rethrown as is, as in the other overload.
      s.setCheckedException(ex);
      throw ex;
    }
    catch (Throwable ex) {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally {
      try {
        // Index 4 matches this overload's preInvoke.
        container.postInvoke(this, 4, s);
      }
      finally {
        container.putEJSDeployedSupport(s);
      }
    }
  }
}
