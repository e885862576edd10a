/*
 * Forwards each remote dimension-manager call to a DimensionManagerBean obtained from the
 * inherited container, wrapping every call in the same bracket. Each method takes an
 * EJSDeployedSupport from the container and builds an argument array only when the container
 * reports that JACC needs EJB arguments. It then calls preInvoke with a fixed method index to get
 * the bean and invokes the matching bean method. postInvoke with that same index, and then
 * putEJSDeployedSupport, run in nested finally blocks. Failures other than RemoteException reach
 * the caller wrapped in a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.ejb.DimensionManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

public class EJSRemoteStatelessDimensionManager_172abdcf extends EJSWrapper implements DimensionManager
{
  public EJSRemoteStatelessDimensionManager_172abdcf()
    throws RemoteException
  {
  }
  public ETLDimension etlDimension(ETLDimension in0, ETLOptions in1, SecurityContext in2) throws RemoteException
  {
    // _result starts as null because it must be definitely assigned at the return, which sits
    // after the whole try statement.
    ETLDimension _result = null;
    // The support object is taken before the try so the finally block can hand it back on every
    // path; the catch blocks also record exceptions on it before postInvoke runs.
    EJSDeployedSupport __s = 
      this.container.getEJSDeployedSupport(this);
    Object[] __ia = (Object[])null;

    // The try is closed by nested finally blocks: postInvoke runs with the same index as
    // preInvoke, and putEJSDeployedSupport runs even if postInvoke itself throws.
    try
    {
      // When the container does not ask for arguments, __ia stays null and preInvoke receives
      // null. Otherwise the array keeps parameter order, so in0 sits at index 0 and in2 at index
      // 2.
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        __ia = new Object[3];
        __ia[0] = in0; __ia[1] = in1; __ia[2] = in2;
      }
      // preInvoke returns the target instance, cast to DimensionManagerBean; index 0 must match
      // the postInvoke call below, and each method in this class uses its own index from 0 to 6.
      _result = ((DimensionManagerBean)this.container.preInvoke(this, 0, __s, __ia)).etlDimension(in0, in1, in2);
    }
    catch (RemoteException ex) {
      // A RemoteException is recorded as unchecked on __s; catching it before Throwable keeps it
      // from being wrapped a second time.
      __s.setUncheckedException(ex);
    } catch (Throwable ex) {
      // Any other throwable from preInvoke or the bean is recorded and rethrown as a
      // RemoteException with the original as its cause, so callers see only RemoteException.
      __s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally { try { this.container.postInvoke(this, 0, __s); } finally { this.container.putEJSDeployedSupport(__s); }
    }

    return _result;
  }
  public DimensionDTO copyDimension(DimensionID in0, DimensionDTO in1, CopyOptions in2, SecurityContext in3) throws RemoteException
  {
    DimensionDTO _result = null;
    EJSDeployedSupport __s = 
      this.container.getEJSDeployedSupport(this);
    Object[] __ia = (Object[])null;

    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        __ia = new Object[4];
        __ia[0] = in0; __ia[1] = in1; __ia[2] = in2; __ia[3] = in3;
      }
      // Index 1 pairs this call with its postInvoke in the finally block.
      _result = ((DimensionManagerBean)this.container.preInvoke(this, 1, __s, __ia)).copyDimension(in0, in1, in2, in3);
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
  public DimensionDTO createDimension(DimensionDTO in0, MemberDTO[] in1, MemberPropertyValueDTO[][] in2, CreateOptions in3, SecurityContext in4) throws RemoteException
  {
    DimensionDTO _result = null;
    EJSDeployedSupport __s = 
      this.container.getEJSDeployedSupport(this);
    Object[] __ia = (Object[])null;

    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        // The member array and the two-dimensional property value array each go into __ia as one
        // element; they are not spread out, so the array always has five slots.
        __ia = new Object[5];
        __ia[0] = in0; __ia[1] = in1; __ia[2] = in2; __ia[3] = in3; __ia[4] = in4;
      }
      // Index 2 brackets the create call; the bean receives the same five references the caller
      // passed.
      _result = ((DimensionManagerBean)this.container.preInvoke(this, 2, __s, __ia)).createDimension(in0, in1, in2, in3, in4);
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
  public DimensionDTO createDimensionAlias(DimensionID in0, DimensionDTO in1, CreateOptions in2, SecurityContext in3) throws RemoteException
  {
    DimensionDTO _result = null;
    EJSDeployedSupport __s = 
      this.container.getEJSDeployedSupport(this);
    Object[] __ia = (Object[])null;

    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        __ia = new Object[4];
        __ia[0] = in0; __ia[1] = in1; __ia[2] = in2; __ia[3] = in3;
      }
      // Index 3 belongs to the alias call; reusing another method's index would pair preInvoke and
      // postInvoke with different methods.
      _result = ((DimensionManagerBean)this.container.preInvoke(this, 3, __s, __ia)).createDimensionAlias(in0, in1, in2, in3);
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
  public DimensionDTO updateDimension(DimensionDTO in0, UpdateOptions in1, SecurityContext in2) throws RemoteException
  {
    DimensionDTO _result = null;
    EJSDeployedSupport __s = 
      this.container.getEJSDeployedSupport(this);
    Object[] __ia = (Object[])null;

    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        __ia = new Object[3];
        __ia[0] = in0; __ia[1] = in1; __ia[2] = in2;
      }
      // This updateDimension overload uses index 4 and the overload taking Localization[] uses 6,
      // so the two are told apart by index, not by name.
      _result = ((DimensionManagerBean)this.container.preInvoke(this, 4, __s, __ia)).updateDimension(in0, in1, in2);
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
  public void deleteDimension(DimensionID in0, DeleteOptions in1, SecurityContext in2) throws RemoteException
  {
    EJSDeployedSupport __s = 
      this.container.getEJSDeployedSupport(this);
    Object[] __ia = (Object[])null;

    try
    {
      // The method returns nothing, so no result variable is kept; the bean call below is
      // bracketed with index 5.
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        __ia = new Object[3];
        __ia[0] = in0; __ia[1] = in1; __ia[2] = in2;
      }
      ((DimensionManagerBean)this.container.preInvoke(this, 5, __s, __ia)).deleteDimension(in0, in1, in2);
    }
    catch (RemoteException ex) {
      __s.setUncheckedException(ex);
    } catch (Throwable ex) {
      __s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally { try { this.container.postInvoke(this, 5, __s); } finally { this.container.putEJSDeployedSupport(__s); }
    }

  }
  public void updateDimension(DimensionID in0, Localization[] in1, UpdateOptions in2, SecurityContext in3) throws RemoteException
  {
    EJSDeployedSupport __s = 
      this.container.getEJSDeployedSupport(this);
    Object[] __ia = (Object[])null;

    try
    {
      // Index 6 is used for this overload's preInvoke and postInvoke calls.
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        __ia = new Object[4];
        __ia[0] = in0; __ia[1] = in1; __ia[2] = in2; __ia[3] = in3;
      }
      ((DimensionManagerBean)this.container.preInvoke(this, 6, __s, __ia)).updateDimension(in0, in1, in2, in3);
    }
    catch (RemoteException ex) {
      __s.setUncheckedException(ex);
    } catch (Throwable ex) {
      __s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally { try { this.container.postInvoke(this, 6, __s); } finally { this.container.putEJSDeployedSupport(__s); }
    }

  }
}
