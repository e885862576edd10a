/*
 * Serves a bean's local interface by routing each call through the EJB container instead of
 * calling the bean directly. Each method borrows an EJSDeployedSupport record, packs the arguments
 * only if JACC asks for them, and gets a bean instance from preInvoke. It then delegates to that
 * instance and closes with postInvoke and putEJSDeployedSupport in nested finally blocks. The
 * integer given to preInvoke and postInvoke (0 to 2 here) must be the same in both calls of a
 * method. Declared ConnectionException is recorded and rethrown; other failures go to
 * setUncheckedLocalException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.ejb.LoadDetailFactsBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * The container used by every method is inherited from EJSLocalWrapper; this class adds no fields,
 * so each call keeps its data in locals.
 */
public class EJSLocalStatelessLoadDetailFacts_f12de33c extends EJSLocalWrapper
  implements LoadDetailFactsLocal
{
  public void cleanupDetailFacts(FactSetID[] factSetIDs, SecurityContext securityContext)
    throws ConnectionException
  {
    // This record goes to preInvoke, the exception setters and postInvoke, and is given back by
    // putEJSDeployedSupport in the innermost finally, so it is returned on every path.
    EJSDeployedSupport localEJSDeployedSupport = this.container.getEJSDeployedSupport(this);
    Object[] arrayOfObject = (Object[])null;
    try
    {
      // When JACC needs no arguments the array stays null and preInvoke receives null; otherwise
      // the elements follow parameter order.
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        arrayOfObject = new Object[] { factSetIDs, securityContext };
      }

      LoadDetailFactsBean localLoadDetailFactsBean = (LoadDetailFactsBean)this.container.preInvoke(this, 0, localEJSDeployedSupport, arrayOfObject);

      localLoadDetailFactsBean.cleanupDetailFacts(factSetIDs, securityContext);
    }
    catch (ConnectionException localConnectionException)
    {
      // ConnectionException is caught before RemoteException and Throwable, so the declared
      // exception reaches the caller as is instead of taking the unchecked route.
      localEJSDeployedSupport.setCheckedException(localConnectionException);

      throw localConnectionException;
    }
    catch (RemoteException localRemoteException)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localRemoteException);
    }
    catch (Throwable localThrowable)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localThrowable);
    }
    finally
    {
      try
      {
        this.container.postInvoke(this, 0, localEJSDeployedSupport);
      }
      catch (RemoteException localRemoteException1)
      {
        localEJSDeployedSupport.setUncheckedLocalException(localRemoteException1);
      }
      finally
      {
        // Sits in its own finally, so the record is returned even when postInvoke throws something
        // other than RemoteException.
        this.container.putEJSDeployedSupport(localEJSDeployedSupport);
      }
    }
  }

  /**
   * Declares no checked exception, so unlike the other two methods it has no setCheckedException
   * branch and every failure takes the unchecked route.
   */
  public void loadDetailFacts(VCubeID vcubeID, FactSetID detailFactSetID, FactSetID[] securedDetailFactSetIDs, Selector[] requiredFacts, SecurityContext securityContext)
  {
    EJSDeployedSupport localEJSDeployedSupport = this.container.getEJSDeployedSupport(this);
    Object[] arrayOfObject = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        arrayOfObject = new Object[] { vcubeID, detailFactSetID, securedDetailFactSetIDs, requiredFacts, securityContext };
      }

      // Index 1 stands for this method; the postInvoke call below repeats it.
      LoadDetailFactsBean localLoadDetailFactsBean = (LoadDetailFactsBean)this.container.preInvoke(this, 1, localEJSDeployedSupport, arrayOfObject);

      localLoadDetailFactsBean.loadDetailFacts(vcubeID, detailFactSetID, securedDetailFactSetIDs, requiredFacts, securityContext);
    }
    catch (RemoteException localRemoteException)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localRemoteException);
    }
    catch (Throwable localThrowable)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localThrowable);
    }
    finally
    {
      try
      {
        this.container.postInvoke(this, 1, localEJSDeployedSupport);
      }
      catch (RemoteException localRemoteException1)
      {
        localEJSDeployedSupport.setUncheckedLocalException(localRemoteException1);
      }
      finally
      {
        this.container.putEJSDeployedSupport(localEJSDeployedSupport);
      }
    }
  }

  public void writeDetailFacts(FactDTO[] facts, FactSetID factSetIDOfLastFactDTO, SecurityContext securityContext)
    throws ConnectionException
  {
    EJSDeployedSupport localEJSDeployedSupport = this.container.getEJSDeployedSupport(this);
    Object[] arrayOfObject = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        arrayOfObject = new Object[] { facts, factSetIDOfLastFactDTO, securityContext };
      }

      // Index 2, matched again by the postInvoke call in the finally block.
      LoadDetailFactsBean localLoadDetailFactsBean = (LoadDetailFactsBean)this.container.preInvoke(this, 2, localEJSDeployedSupport, arrayOfObject);

      localLoadDetailFactsBean.writeDetailFacts(facts, factSetIDOfLastFactDTO, securityContext);
    }
    catch (ConnectionException localConnectionException)
    {
      localEJSDeployedSupport.setCheckedException(localConnectionException);

      throw localConnectionException;
    }
    catch (RemoteException localRemoteException)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localRemoteException);
    }
    catch (Throwable localThrowable)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localThrowable);
    }
    finally
    {
      try
      {
        this.container.postInvoke(this, 2, localEJSDeployedSupport);
      }
      catch (RemoteException localRemoteException1)
      {
        localEJSDeployedSupport.setUncheckedLocalException(localRemoteException1);
      }
      finally
      {
        this.container.putEJSDeployedSupport(localEJSDeployedSupport);
      }
    }
  }
}
