/*
 * Serves the dimension type finder home interface by forwarding the create, metadata, home handle
 * and remove calls to a home bean returned by the container's preInvoke. Each call follows the
 * same bracket: take an EJSDeployedSupport, build an argument array only if JACC needs it,
 * preInvoke with a method index, call, then run postInvoke and putEJSDeployedSupport in nested
 * finally blocks. Declared CreateException and RemoveException are recorded as checked and
 * rethrown unchanged. Other non-remote failures become RemoteException.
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

public class EJSRemoteStatelessDimensionTypeFinderHome_4c900b59 extends EJSWrapper
  implements DimensionTypeFinderHome
{
  public EJSRemoteStatelessDimensionTypeFinderHome_4c900b59()
    throws RemoteException
  {
  }

  public DimensionTypeFinder create()
    throws CreateException, RemoteException
  {
    DimensionTypeFinder _result = null;
    EJSDeployedSupport __s = 
      this.container.getEJSDeployedSupport(this);
    Object[] __ia = (Object[])null;

    try
    {
      // With no parameters, the array is empty when the container asks for arguments and null
      // otherwise.
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        __ia = new Object[0];
      }
      // Index 0 pairs this create call with the postInvoke in its finally block.
      _result = ((EJSStatelessDimensionTypeFinderHomeBean_4c900b59)this.container.preInvoke(this, 0, __s, __ia)).create();
    }
    catch (CreateException ex) {
      // CreateException is a declared checked exception, so it is recorded with
      // setCheckedException and rethrown as is; it is caught before Throwable so it is not
      // wrapped.
      __s.setCheckedException(ex);
      throw ex;
    } catch (RemoteException ex) {
      __s.setUncheckedException(ex);
    } catch (Throwable ex) {
      __s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally { try { this.container.postInvoke(this, 0, __s); } finally { this.container.putEJSDeployedSupport(__s); }
    }

    return _result;
  }

  public EJBMetaData getEJBMetaData() throws RemoteException
  {
    EJBMetaData _result = null;
    EJSDeployedSupport __s = 
      this.container.getEJSDeployedSupport(this);
    Object[] __ia = (Object[])null;

    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        __ia = new Object[0];
      }
      // Index 1 brackets the metadata call.
      _result = ((EJSStatelessDimensionTypeFinderHomeBean_4c900b59)this.container.preInvoke(this, 1, __s, __ia)).getEJBMetaData();
    }
    catch (RemoteException ex) {
      __s.setUncheckedException(ex);
    } catch (Throwable ex) {
      __s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally { try { this.container.postInvoke(this, 1, __s); } finally { this.container.putEJSDeployedSupport(__s); }
    }

    return _result;
  }

  public HomeHandle getHomeHandle() throws RemoteException
  {
    HomeHandle _result = null;
    EJSDeployedSupport __s = 
      this.container.getEJSDeployedSupport(this);
    Object[] __ia = (Object[])null;

    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        __ia = new Object[0];
      }
      // Index 2 brackets the home handle call.
      _result = ((EJSStatelessDimensionTypeFinderHomeBean_4c900b59)this.container.preInvoke(this, 2, __s, __ia)).getHomeHandle();
    }
    catch (RemoteException ex) {
      __s.setUncheckedException(ex);
    } catch (Throwable ex) {
      __s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally { try { this.container.postInvoke(this, 2, __s); } finally { this.container.putEJSDeployedSupport(__s); }
    }

    return _result;
  }

  public void remove(Handle in0) throws RemoveException, RemoteException
  {
    EJSDeployedSupport __s = 
      this.container.getEJSDeployedSupport(this);
    Object[] __ia = (Object[])null;

    try
    {
      // remove(Handle) uses index 4 while remove(Object) below uses 3; the indices are not in
      // declaration order, so each number belongs to its method, not to its place in the file.
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        __ia = new Object[1];
        __ia[0] = in0;
      }
      ((EJSStatelessDimensionTypeFinderHomeBean_4c900b59)this.container.preInvoke(this, 4, __s, __ia)).remove(in0);
    }
    catch (RemoteException ex) {
      __s.setUncheckedException(ex);
    } catch (RemoveException ex) {
      // The RemoteException and RemoveException catches cover different types, so their order
      // between them does not matter, but both must come before Throwable.
      __s.setCheckedException(ex);
      throw ex;
    } catch (Throwable ex) {
      __s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally { try { this.container.postInvoke(this, 4, __s); } finally { this.container.putEJSDeployedSupport(__s); }
    }

  }

  public void remove(Object in0) throws RemoveException, RemoteException
  {
    EJSDeployedSupport __s = 
      this.container.getEJSDeployedSupport(this);
    Object[] __ia = (Object[])null;

    try
    {
      // The single Object argument goes into slot 0 unchanged, whatever its runtime type.
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        __ia = new Object[1];
        __ia[0] = in0;
      }
      ((EJSStatelessDimensionTypeFinderHomeBean_4c900b59)this.container.preInvoke(this, 3, __s, __ia)).remove(in0);
    }
    catch (RemoteException ex) {
      __s.setUncheckedException(ex);
    } catch (RemoveException ex) {
      __s.setCheckedException(ex);
      throw ex;
    } catch (Throwable ex) {
      __s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally { try { this.container.postInvoke(this, 3, __s); } finally { this.container.putEJSDeployedSupport(__s); }
    }

  }
}
