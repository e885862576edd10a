/*
 * Forwards each remote dimension-type lookup to a DimensionTypeFinderBean obtained from the
 * container's preInvoke, using the same bracket as the other wrappers. A support object is taken
 * first, and the argument array is built only when JACC needs arguments. The bean method is called
 * under a per-method index from 0 to 5, and postInvoke with that index and putEJSDeployedSupport
 * run in nested finally blocks. Non-remote failures are recorded on the support object and
 * rethrown wrapped in RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.ejb.DimensionTypeFinderBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

public class EJSRemoteStatelessDimensionTypeFinder_4c900b59 extends EJSWrapper
  implements DimensionTypeFinder
{
  public EJSRemoteStatelessDimensionTypeFinder_4c900b59()
    throws RemoteException
  {
  }

  public DimensionTypeDTO[] findDimensionTypes(DimensionTypeID[] in0, Locator in1, SecurityContext in2)
    throws RemoteException
  {
    // The null cast only gives the literal the array type; _result stays null unless the bean call
    // returns.
    DimensionTypeDTO[] _result = (DimensionTypeDTO[])null;
    EJSDeployedSupport __s = 
      this.container.getEJSDeployedSupport(this);
    Object[] __ia = (Object[])null;

    try
    {
      // The array keeps parameter order: the ID array, then the Locator, then the SecurityContext.
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        __ia = new Object[3];
        __ia[0] = in0; __ia[1] = in1; __ia[2] = in2;
      }
      // Index 0 must match the postInvoke call in the finally block.
      _result = ((DimensionTypeFinderBean)this.container.preInvoke(this, 0, __s, __ia)).findDimensionTypes(in0, in1, in2);
    }
    catch (RemoteException ex) {
      // RemoteException is caught first so the Throwable clause below does not wrap it.
      __s.setUncheckedException(ex);
    } catch (Throwable ex) {
      __s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally { try { this.container.postInvoke(this, 0, __s); } finally { this.container.putEJSDeployedSupport(__s); }
    }

    return _result;
  }

  public DimensionTypeDTO[] findDimensionTypesByCode(String[] in0, Locator in1, SecurityContext in2)
    throws RemoteException
  {
    DimensionTypeDTO[] _result = (DimensionTypeDTO[])null;
    EJSDeployedSupport __s = 
      this.container.getEJSDeployedSupport(this);
    Object[] __ia = (Object[])null;

    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        __ia = new Object[3];
        __ia[0] = in0; __ia[1] = in1; __ia[2] = in2;
      }
      // Index 1 brackets the lookup by code strings.
      _result = ((DimensionTypeFinderBean)this.container.preInvoke(this, 1, __s, __ia)).findDimensionTypesByCode(in0, in1, in2);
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

  public DimensionTypeDTO[] findDimensionTypesByDimension(DimensionID[] in0, Locator in1, SecurityContext in2)
    throws RemoteException
  {
    DimensionTypeDTO[] _result = (DimensionTypeDTO[])null;
    EJSDeployedSupport __s = 
      this.container.getEJSDeployedSupport(this);
    Object[] __ia = (Object[])null;

    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        __ia = new Object[3];
        __ia[0] = in0; __ia[1] = in1; __ia[2] = in2;
      }
      // Index 2 brackets the lookup by dimension IDs.
      _result = ((DimensionTypeFinderBean)this.container.preInvoke(this, 2, __s, __ia)).findDimensionTypesByDimension(in0, in1, in2);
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

  public DimensionTypeDTO[] getDimensionTypes(Locator in0, SecurityContext in1)
    throws RemoteException
  {
    DimensionTypeDTO[] _result = (DimensionTypeDTO[])null;
    EJSDeployedSupport __s = 
      this.container.getEJSDeployedSupport(this);
    Object[] __ia = (Object[])null;

    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        // This overload has two parameters, so the array has two slots.
        __ia = new Object[2];
        __ia[0] = in0; __ia[1] = in1;
      }
      // This getDimensionTypes overload uses index 3 and the int overload uses 4, so overloads are
      // told apart by index.
      _result = ((DimensionTypeFinderBean)this.container.preInvoke(this, 3, __s, __ia)).getDimensionTypes(in0, in1);
    }
    catch (RemoteException ex) {
      __s.setUncheckedException(ex);
    } catch (Throwable ex) {
      __s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally { try { this.container.postInvoke(this, 3, __s); } finally { this.container.putEJSDeployedSupport(__s); }
    }

    return _result;
  }

  public DimensionTypeDTO[] getDimensionTypes(int in0, Locator in1, SecurityContext in2)
    throws RemoteException
  {
    DimensionTypeDTO[] _result = (DimensionTypeDTO[])null;
    EJSDeployedSupport __s = 
      this.container.getEJSDeployedSupport(this);
    Object[] __ia = (Object[])null;

    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        __ia = new Object[3];
        // Object[] holds only references, so the int is boxed: for in0 = 5, slot 0 holds an
        // Integer with value 5, while the bean still receives the primitive.
        __ia[0] = new Integer(in0); __ia[1] = in1; __ia[2] = in2;
      }
      // Index 4 is used for both preInvoke and postInvoke of this overload.
      _result = ((DimensionTypeFinderBean)this.container.preInvoke(this, 4, __s, __ia)).getDimensionTypes(in0, in1, in2);
    }
    catch (RemoteException ex) {
      __s.setUncheckedException(ex);
    } catch (Throwable ex) {
      __s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally { try { this.container.postInvoke(this, 4, __s); } finally { this.container.putEJSDeployedSupport(__s); }
    }

    return _result;
  }

  public Localization[] getLocalizations(DimensionTypeID in0, LocaleID[] in1, SecurityContext in2)
    throws RemoteException
  {
    Localization[] _result = (Localization[])null;
    EJSDeployedSupport __s = 
      this.container.getEJSDeployedSupport(this);
    Object[] __ia = (Object[])null;

    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        __ia = new Object[3];
        __ia[0] = in0; __ia[1] = in1; __ia[2] = in2;
      }
      // Index 5 brackets the localization lookup, the last index used in this class.
      _result = ((DimensionTypeFinderBean)this.container.preInvoke(this, 5, __s, __ia)).getLocalizations(in0, in1, in2);
    }
    catch (RemoteException ex) {
      __s.setUncheckedException(ex);
    } catch (Throwable ex) {
      // The original throwable is kept as the cause of the RemoteException, so callers can still
      // reach it.
      __s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally { try { this.container.postInvoke(this, 5, __s); } finally { this.container.putEJSDeployedSupport(__s); }
    }

    return _result;
  }
}
