/*
 * Serves MemberManagerLocal by passing each call to a MemberManagerBean instance obtained from the
 * EJB container. Nine methods share one shape and differ only in arguments, result type and
 * container method index, which runs from 0 to 8 in declaration order. The two createMembers
 * overloads are told apart by indices 0 and 1. None declares a checked exception, so any failure
 * from preInvoke, the bean or postInvoke goes to setUncheckedLocalException. Methods with a result
 * hold it in a local set to null and return it after the cleanup blocks.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.ejb.MemberManagerBean;
import com.ralnoro.solutions.odcs.util.ObjObjMap;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Keeps no fields of its own; each call uses only locals and the inherited container.
 */
public class EJSLocalStatelessMemberManager_004ba04d extends EJSLocalWrapper
  implements MemberManagerLocal
{
  /**
   * Index 0 overload, keyed by DimensionID; all five arguments, the two-level propertyValues array
   * included, reach the bean in parameter order, and the array the bean returns is handed back as
   * is.
   */
  public MemberDTO[] createMembers(DimensionID dimensionID, MemberDTO[] memberDTOs, MemberPropertyValueDTO[][] propertyValues, CreateOptions createOptions, SecurityContext securityContext)
  {
    EJSDeployedSupport localEJSDeployedSupport = this.container.getEJSDeployedSupport(this);
    Object[] arrayOfObject = (Object[])null;

    // Stays null unless the bean call returns; the return after both finally blocks reads it.
    MemberDTO[] arrayOfMemberDTO = (MemberDTO[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        // Built only when the container reports that JACC needs EJB arguments; the elements mirror
        // the parameter list, so the check sees the same values the bean will get.
        arrayOfObject = new Object[] { dimensionID, memberDTOs, propertyValues, createOptions, securityContext };
      }

      MemberManagerBean localMemberManagerBean = (MemberManagerBean)this.container.preInvoke(this, 0, localEJSDeployedSupport, arrayOfObject);

      arrayOfMemberDTO = localMemberManagerBean.createMembers(dimensionID, memberDTOs, propertyValues, createOptions, securityContext);
    }
    catch (RemoteException localRemoteException1)
    {
      // Reached when a call in the try block throws RemoteException; it is reported as unchecked
      // because this method declares no checked exceptions.
      localEJSDeployedSupport.setUncheckedLocalException(localRemoteException1);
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
      catch (RemoteException localRemoteException2)
      {
        localEJSDeployedSupport.setUncheckedLocalException(localRemoteException2);
      }
      finally
      {
        // Returns the record in the innermost finally, so it is released even if postInvoke throws
        // something not caught here.
        this.container.putEJSDeployedSupport(localEJSDeployedSupport);
      }
    }
    // If setUncheckedLocalException returns without throwing, control still reaches here and null
    // is returned.
    return arrayOfMemberDTO;
  }

  /**
   * Index 1 overload, taking a DimensionType and a Dimension instead of a DimensionID; its own
   * index is what tells the container it is not the first createMembers.
   */
  public MemberDTO[] createMembers(DimensionType dimensionType, Dimension dim, MemberDTO[] memberDTOs, MemberPropertyValueDTO[][] propertyValues, CreateOptions createOptions, SecurityContext securityContext)
  {
    EJSDeployedSupport localEJSDeployedSupport = this.container.getEJSDeployedSupport(this);
    Object[] arrayOfObject = (Object[])null;

    MemberDTO[] arrayOfMemberDTO = (MemberDTO[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        // Six elements in parameter order, dimensionType first.
        arrayOfObject = new Object[] { dimensionType, dim, memberDTOs, propertyValues, createOptions, securityContext };
      }

      MemberManagerBean localMemberManagerBean = (MemberManagerBean)this.container.preInvoke(this, 1, localEJSDeployedSupport, arrayOfObject);

      arrayOfMemberDTO = localMemberManagerBean.createMembers(dimensionType, dim, memberDTOs, propertyValues, createOptions, securityContext);
    }
    catch (RemoteException localRemoteException1)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localRemoteException1);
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
      catch (RemoteException localRemoteException2)
      {
        localEJSDeployedSupport.setUncheckedLocalException(localRemoteException2);
      }
      finally
      {
        this.container.putEJSDeployedSupport(localEJSDeployedSupport);
      }
    }
    return arrayOfMemberDTO;
  }

  /**
   * Uses index 2 and returns the array the bean gives back, or null if the bean call never
   * returns.
   */
  public MemberDTO[] updateMembers(MemberDTO[] memberDTOs, UpdateOptions updateOptions, SecurityContext securityContext)
  {
    EJSDeployedSupport localEJSDeployedSupport = this.container.getEJSDeployedSupport(this);
    Object[] arrayOfObject = (Object[])null;

    MemberDTO[] arrayOfMemberDTO = (MemberDTO[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        arrayOfObject = new Object[] { memberDTOs, updateOptions, securityContext };
      }

      // preInvoke's result is cast to MemberManagerBean here, as in every method of this class.
      MemberManagerBean localMemberManagerBean = (MemberManagerBean)this.container.preInvoke(this, 2, localEJSDeployedSupport, arrayOfObject);

      arrayOfMemberDTO = localMemberManagerBean.updateMembers(memberDTOs, updateOptions, securityContext);
    }
    catch (RemoteException localRemoteException1)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localRemoteException1);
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
      catch (RemoteException localRemoteException2)
      {
        localEJSDeployedSupport.setUncheckedLocalException(localRemoteException2);
      }
      finally
      {
        this.container.putEJSDeployedSupport(localEJSDeployedSupport);
      }
    }
    return arrayOfMemberDTO;
  }

  /**
   * Uses index 3; the dimension and schema arrive as boxed Integers, so a null value is passed to
   * the bean as it is.
   */
  public ObjObjMap etl(Integer dimID, Integer schemaID, ETLMember[] etlMembers, SecurityContext securityContext)
  {
    EJSDeployedSupport localEJSDeployedSupport = this.container.getEJSDeployedSupport(this);
    Object[] arrayOfObject = (Object[])null;

    // Same null-start pattern as the array results, here for an ObjObjMap.
    ObjObjMap localObjObjMap = null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        arrayOfObject = new Object[] { dimID, schemaID, etlMembers, securityContext };
      }

      MemberManagerBean localMemberManagerBean = (MemberManagerBean)this.container.preInvoke(this, 3, localEJSDeployedSupport, arrayOfObject);

      // The map is returned exactly as the bean produced it.
      localObjObjMap = localMemberManagerBean.etl(dimID, schemaID, etlMembers, securityContext);
    }
    catch (RemoteException localRemoteException1)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localRemoteException1);
    }
    catch (Throwable localThrowable)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localThrowable);
    }
    finally
    {
      try
      {
        this.container.postInvoke(this, 3, localEJSDeployedSupport);
      }
      catch (RemoteException localRemoteException2)
      {
        localEJSDeployedSupport.setUncheckedLocalException(localRemoteException2);
      }
      finally
      {
        this.container.putEJSDeployedSupport(localEJSDeployedSupport);
      }
    }
    return localObjObjMap;
  }

  /**
   * Uses index 4 and returns nothing; the source dimension, member IDs and destination dimension
   * reach the bean in this order.
   */
  public void copyMembers(DimensionID sourceDimID, MemberID[] sourceIDs, DimensionID destinationDimID, CopyOptions options, SecurityContext securityContext)
  {
    EJSDeployedSupport localEJSDeployedSupport = this.container.getEJSDeployedSupport(this);
    Object[] arrayOfObject = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        // Both DimensionID values sit in the array at their parameter positions, first and third.
        arrayOfObject = new Object[] { sourceDimID, sourceIDs, destinationDimID, options, securityContext };
      }

      MemberManagerBean localMemberManagerBean = (MemberManagerBean)this.container.preInvoke(this, 4, localEJSDeployedSupport, arrayOfObject);

      // There is no result to keep, so the bean call is the last step of the try block before
      // cleanup.
      localMemberManagerBean.copyMembers(sourceDimID, sourceIDs, destinationDimID, options, securityContext);
    }
    catch (RemoteException localRemoteException1)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localRemoteException1);
    }
    catch (Throwable localThrowable)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localThrowable);
    }
    finally
    {
      try
      {
        this.container.postInvoke(this, 4, localEJSDeployedSupport);
      }
      catch (RemoteException localRemoteException2)
      {
        localEJSDeployedSupport.setUncheckedLocalException(localRemoteException2);
      }
      finally
      {
        this.container.putEJSDeployedSupport(localEJSDeployedSupport);
      }
    }
  }

  /**
   * Uses index 5 and, like etl, takes the dimension and schema as Integer values rather than a
   * DimensionID.
   */
  public void defineDimension(Integer dimID, Integer schemaID, MemberDTO[] memberDTOs, MemberPropertyValueDTO[][] propertyValues, CreateOptions createOptions, SecurityContext securityContext)
  {
    EJSDeployedSupport localEJSDeployedSupport = this.container.getEJSDeployedSupport(this);
    Object[] arrayOfObject = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        arrayOfObject = new Object[] { dimID, schemaID, memberDTOs, propertyValues, createOptions, securityContext };
      }

      // This index and the one given to postInvoke below must both be 5, so both container calls
      // name the same method.
      MemberManagerBean localMemberManagerBean = (MemberManagerBean)this.container.preInvoke(this, 5, localEJSDeployedSupport, arrayOfObject);

      localMemberManagerBean.defineDimension(dimID, schemaID, memberDTOs, propertyValues, createOptions, securityContext);
    }
    catch (RemoteException localRemoteException1)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localRemoteException1);
    }
    catch (Throwable localThrowable)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localThrowable);
    }
    finally
    {
      try
      {
        this.container.postInvoke(this, 5, localEJSDeployedSupport);
      }
      catch (RemoteException localRemoteException2)
      {
        localEJSDeployedSupport.setUncheckedLocalException(localRemoteException2);
      }
      finally
      {
        this.container.putEJSDeployedSupport(localEJSDeployedSupport);
      }
    }
  }

  /**
   * Uses index 6 and passes its four arguments through in order.
   */
  public void deleteMembers(DimensionID dimensionID, MemberID[] memberIDs, DeleteOptions deleteOptions, SecurityContext securityContext)
  {
    EJSDeployedSupport localEJSDeployedSupport = this.container.getEJSDeployedSupport(this);
    Object[] arrayOfObject = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        arrayOfObject = new Object[] { dimensionID, memberIDs, deleteOptions, securityContext };
      }

      MemberManagerBean localMemberManagerBean = (MemberManagerBean)this.container.preInvoke(this, 6, localEJSDeployedSupport, arrayOfObject);

      localMemberManagerBean.deleteMembers(dimensionID, memberIDs, deleteOptions, securityContext);
    }
    catch (RemoteException localRemoteException1)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localRemoteException1);
    }
    catch (Throwable localThrowable)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localThrowable);
    }
    finally
    {
      try
      {
        // Runs whether the bean call succeeded or failed, since it sits in the outer finally.
        this.container.postInvoke(this, 6, localEJSDeployedSupport);
      }
      catch (RemoteException localRemoteException2)
      {
        localEJSDeployedSupport.setUncheckedLocalException(localRemoteException2);
      }
      finally
      {
        this.container.putEJSDeployedSupport(localEJSDeployedSupport);
      }
    }
  }

  /**
   * Uses index 7 and forwards a one-level MemberPropertyValueDTO array, unlike the two-level
   * arrays that the create methods take.
   */
  public void setPropertyValue(DimensionID dimensionID, MemberPropertyValueDTO[] propertyValues, SecurityContext securityContext)
  {
    EJSDeployedSupport localEJSDeployedSupport = this.container.getEJSDeployedSupport(this);
    Object[] arrayOfObject = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        arrayOfObject = new Object[] { dimensionID, propertyValues, securityContext };
      }

      // The bean is obtained only after the JACC arguments, if any, are ready, because preInvoke
      // receives the array.
      MemberManagerBean localMemberManagerBean = (MemberManagerBean)this.container.preInvoke(this, 7, localEJSDeployedSupport, arrayOfObject);

      localMemberManagerBean.setPropertyValue(dimensionID, propertyValues, securityContext);
    }
    catch (RemoteException localRemoteException1)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localRemoteException1);
    }
    catch (Throwable localThrowable)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localThrowable);
    }
    finally
    {
      try
      {
        this.container.postInvoke(this, 7, localEJSDeployedSupport);
      }
      catch (RemoteException localRemoteException2)
      {
        localEJSDeployedSupport.setUncheckedLocalException(localRemoteException2);
      }
      finally
      {
        this.container.putEJSDeployedSupport(localEJSDeployedSupport);
      }
    }
  }

  /**
   * Uses index 8, the last one in this class, and forwards the Localization array together with
   * the member ID.
   */
  public void updateMember(DimensionID dimensionID, MemberID theMember, Localization[] localization, UpdateOptions updateOptions, SecurityContext securityContext)
  {
    EJSDeployedSupport localEJSDeployedSupport = this.container.getEJSDeployedSupport(this);
    Object[] arrayOfObject = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        arrayOfObject = new Object[] { dimensionID, theMember, localization, updateOptions, securityContext };
      }

      MemberManagerBean localMemberManagerBean = (MemberManagerBean)this.container.preInvoke(this, 8, localEJSDeployedSupport, arrayOfObject);

      localMemberManagerBean.updateMember(dimensionID, theMember, localization, updateOptions, securityContext);
    }
    catch (RemoteException localRemoteException1)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localRemoteException1);
    }
    catch (Throwable localThrowable)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localThrowable);
    }
    finally
    {
      try
      {
        // A RemoteException from postInvoke is recorded as unchecked rather than escaping
        // directly; the finally after it still returns the record.
        this.container.postInvoke(this, 8, localEJSDeployedSupport);
      }
      catch (RemoteException localRemoteException2)
      {
        localEJSDeployedSupport.setUncheckedLocalException(localRemoteException2);
      }
      finally
      {
        this.container.putEJSDeployedSupport(localEJSDeployedSupport);
      }
    }
  }
}
