/*
 * Wraps a local home: create hands back a MemberFinderLocal, and remove forwards a primary key.
 * Both go through the container's preInvoke and postInvoke with method index 0 or 1. The borrowed
 * EJSDeployedSupport record is released in a nested finally whatever the outcome. CreateException
 * and RemoveException are recorded as checked and rethrown; other failures, EJBException included,
 * go to setUncheckedLocalException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessMemberFinderHome_83661d87 extends EJSLocalWrapper
  implements MemberFinderLocalHome
{
  public MemberFinderLocal create()
    throws CreateException
  {
    EJSDeployedSupport localEJSDeployedSupport = this.container.getEJSDeployedSupport(this);
    Object[] arrayOfObject = (Object[])null;

    // Starts as null and changes only once create_Local returns, so null is what the final return
    // gives if that call never completes and no exception leaves the method.
    MemberFinderLocal localMemberFinderLocal = null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        // create takes no parameters, so the JACC argument array is empty rather than null.
        arrayOfObject = new Object[0];
      }

      EJSStatelessMemberFinderHomeBean_83661d87 localEJSStatelessMemberFinderHomeBean_83661d87 = (EJSStatelessMemberFinderHomeBean_83661d87)this.container.preInvoke(this, 0, localEJSDeployedSupport, arrayOfObject);

      // The home bean instance comes from preInvoke; create_Local supplies the local object handed
      // back to the caller.
      localMemberFinderLocal = localEJSStatelessMemberFinderHomeBean_83661d87.create_Local();
    }
    catch (CreateException localCreateException1)
    {
      localEJSDeployedSupport.setCheckedException(localCreateException1);

      throw localCreateException1;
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
        this.container.putEJSDeployedSupport(localEJSDeployedSupport);
      }
    }

    return localMemberFinderLocal;
  }

  public void remove(Object primaryKey)
    throws RemoveException, EJBException
  {
    EJSDeployedSupport localEJSDeployedSupport = this.container.getEJSDeployedSupport(this);
    Object[] arrayOfObject = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        // Single-element array holding the primary key, used only when JACC needs the arguments.
        arrayOfObject = new Object[] { primaryKey };
      }

      EJSStatelessMemberFinderHomeBean_83661d87 localEJSStatelessMemberFinderHomeBean_83661d87 = (EJSStatelessMemberFinderHomeBean_83661d87)this.container.preInvoke(this, 1, localEJSDeployedSupport, arrayOfObject);

      localEJSStatelessMemberFinderHomeBean_83661d87.remove(primaryKey);
    }
    catch (RemoveException localRemoveException)
    {
      localEJSDeployedSupport.setCheckedException(localRemoveException);

      throw localRemoveException;
    }
    catch (EJBException localEJBException)
    {
      // EJBException gets its own catch but is handled the same way as any other Throwable.
      localEJSDeployedSupport.setUncheckedLocalException(localEJBException);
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
}
