/*
 * Wraps the member manager's local home in the same container pattern: create (index 0) returns a
 * MemberManagerLocal from the home bean's create_Local, and remove (index 1) passes the primary
 * key on. Each method takes an EJSDeployedSupport record before preInvoke and returns it in the
 * innermost finally after postInvoke, so the record is released on success and on failure alike.
 * Declared CreateException and RemoveException are marked with setCheckedException and rethrown;
 * all else goes to setUncheckedLocalException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessMemberManagerHome_004ba04d extends EJSLocalWrapper
  implements MemberManagerLocalHome
{
  public MemberManagerLocal create()
    throws CreateException
  {
    EJSDeployedSupport localEJSDeployedSupport = this.container.getEJSDeployedSupport(this);
    Object[] arrayOfObject = (Object[])null;

    // Declared outside the try so the return after the finally blocks can read it; it stays null
    // if create_Local is never reached or never returns.
    MemberManagerLocal localMemberManagerLocal = null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        arrayOfObject = new Object[0];
      }

      // If preInvoke returned some other type, the cast would throw ClassCastException, which the
      // Throwable catch handles.
      EJSStatelessMemberManagerHomeBean_004ba04d localEJSStatelessMemberManagerHomeBean_004ba04d = (EJSStatelessMemberManagerHomeBean_004ba04d)this.container.preInvoke(this, 0, localEJSDeployedSupport, arrayOfObject);

      localMemberManagerLocal = localEJSStatelessMemberManagerHomeBean_004ba04d.create_Local();
    }
    catch (CreateException localCreateException1)
    {
      localEJSDeployedSupport.setCheckedException(localCreateException1);

      // Rethrown after recording, so the caller sees the CreateException itself.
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

    return localMemberManagerLocal;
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
        arrayOfObject = new Object[] { primaryKey };
      }

      // Index 1 must agree with the postInvoke call in the finally block below.
      EJSStatelessMemberManagerHomeBean_004ba04d localEJSStatelessMemberManagerHomeBean_004ba04d = (EJSStatelessMemberManagerHomeBean_004ba04d)this.container.preInvoke(this, 1, localEJSDeployedSupport, arrayOfObject);

      localEJSStatelessMemberManagerHomeBean_004ba04d.remove(primaryKey);
    }
    catch (RemoveException localRemoveException)
    {
      localEJSDeployedSupport.setCheckedException(localRemoveException);

      throw localRemoveException;
    }
    catch (EJBException localEJBException)
    {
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
        // A RemoteException from postInvoke is reported as unchecked, and the finally that follows
        // still returns the record.
        localEJSDeployedSupport.setUncheckedLocalException(localRemoteException1);
      }
      finally
      {
        this.container.putEJSDeployedSupport(localEJSDeployedSupport);
      }
    }
  }
}
