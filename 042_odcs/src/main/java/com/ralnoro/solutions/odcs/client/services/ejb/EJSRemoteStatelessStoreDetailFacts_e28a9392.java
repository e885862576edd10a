/*
 * Exposes the remote storeDetailFacts call by routing it through the inherited container: it
 * fetches an EJSDeployedSupport, calls preInvoke with method index 0 to get the bean, forwards the
 * four arguments, then calls postInvoke with the same index and hands the support object back.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.ejb.StoreDetailFactsBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Map;

public class EJSRemoteStatelessStoreDetailFacts_e28a9392 extends EJSWrapper implements
    StoreDetailFacts {

  public EJSRemoteStatelessStoreDetailFacts_e28a9392() throws RemoteException {

  }

  public void storeDetailFacts(Map pDocFacts, int pDetailFacts, int pHeaderFacts, SecurityContext pContext)
      throws RemoteException {
    EJSDeployedSupport ejsdeployedsupport = container
        .getEJSDeployedSupport(this);
    Object args[] = null;
    try {
      // The argument array is built only when the container asks for it; otherwise preInvoke
      // receives null. The two int counts are boxed to fit the Object array, kept in parameter
      // order.
      if (container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[4];
        args[0] = pDocFacts;
        args[1] = new Integer(pDetailFacts);
        args[2] = new Integer(pHeaderFacts);
        args[3] = pContext;
      }
      ((StoreDetailFactsBean) container.preInvoke(this, 0,
          ejsdeployedsupport, args)).storeDetailFacts(pDocFacts,
          pDetailFacts, pHeaderFacts, pContext);
    }
    catch (RemoteException remoteexception) {
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch (Throwable throwable) {
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception",
          throwable);
    }
    finally {
      try {
        container.postInvoke(this, 0, ejsdeployedsupport);
      }
      finally {
        container.putEJSDeployedSupport(ejsdeployedsupport);
      }
    }

  }
}
