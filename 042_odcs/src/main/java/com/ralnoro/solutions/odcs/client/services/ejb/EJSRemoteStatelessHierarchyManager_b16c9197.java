/*
 * Each remote HierarchyManager call passes through an EJB container invocation to a
 * HierarchyManagerBean method of the same name. Every method runs the same steps. It takes a
 * per-call EJSDeployedSupport from the container, builds an argument array only when JACC
 * authorization asks for one, and calls preInvoke with a fixed method index to get the bean
 * instance. It then calls the bean, records any exception on the support object, calls postInvoke
 * with the same index, and returns the support object. The indices 0 to 8 tell the nine methods
 * apart, including the two updateHierarchy overloads.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

public class EJSRemoteStatelessHierarchyManager_b16c9197
              extends EJSWrapper
              implements HierarchyManager
{

  public HierarchyDTO copyHierarchy(HierarchyID originalHierarchyID, HierarchyDTO newHierarchy, CopyOptions copyOptions, SecurityContext sc)
               throws java.rmi.RemoteException
  {
    // The support object s carries this invocation's state from preInvoke to postInvoke and is
    // handed back to the container in the innermost finally, so it must not be used after this
    // method returns.
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    // Stays null unless the bean call completes and assigns a value.
    HierarchyDTO _EJS_result = null;
    try
    {
      Object[] _EJS_args = null;
      // The container is asked for an argument array only when JACC authorization needs the EJB
      // arguments; otherwise null goes to preInvoke and no array is allocated.
      if (container.doesJaccNeedsEJBArguments(this))
      {
        // Slots follow the parameter order, for example slot 0 holds originalHierarchyID and slot
        // 3 holds sc, so that the authorization sees the arguments as declared.
        _EJS_args = new Object[4];
        _EJS_args[0] = originalHierarchyID;
        _EJS_args[1] = newHierarchy;
        _EJS_args[2] = copyOptions;
        _EJS_args[3] = sc;
      }
      // preInvoke with index 0 does the container's pre-call work and returns the bean instance to
      // call; the same index 0 must be passed to postInvoke below.
      _EJS_result = ((HierarchyManagerBean)container.preInvoke(this, 0, s, _EJS_args)).copyHierarchy(originalHierarchyID, newHierarchy, copyOptions, sc);

    }
    catch (java.rmi.RemoteException ex)
    {
      // A RemoteException from the bean is recorded on s as unchecked before postInvoke runs.
      s.setUncheckedException(ex);
    }
    catch (Throwable ex)
    {
      // Any other Throwable, such as a runtime exception or an Error, is recorded on s first so
      // that postInvoke sees the failure.
      s.setUncheckedException(ex);
      // Wrapping it with the cause kept means callers of this remote interface only receive the
      // declared RemoteException type.
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        // Runs on success and on failure and closes the invocation that preInvoke opened for index
        // 0.
        container.postInvoke(this, 0, s);
    }
    finally
      {
        // The nested finally returns s to the container even when postInvoke itself throws.
        container.putEJSDeployedSupport(s);
      }
    }

    return _EJS_result;
  }
  /**
   * No state of its own; the container field used by every method comes from EJSWrapper.
   */
  public EJSRemoteStatelessHierarchyManager_b16c9197()
                throws java.rmi.RemoteException
  {
    super();
  }

  /**
   * Follows the copyHierarchy steps under method index 1, with a six-slot argument array in
   * parameter order.
   */
  public HierarchyDTO createHierarchy(DimensionID dimensionId, HierarchyDTO hierarchy, ChildParentDTO[] childParentDTOs, MemberID defaultMemberId, CreateOptions options, SecurityContext sc)
               throws java.rmi.RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    HierarchyDTO _EJS_result = null;
    try
    {
      Object[] _EJS_args = null;
      if (container.doesJaccNeedsEJBArguments(this))
      {
        _EJS_args = new Object[6];
        _EJS_args[0] = dimensionId;
        _EJS_args[1] = hierarchy;
        _EJS_args[2] = childParentDTOs;
        _EJS_args[3] = defaultMemberId;
        _EJS_args[4] = options;
        _EJS_args[5] = sc;
      }
      // Index 1 here and in the postInvoke call below identify createHierarchy to the container.
      _EJS_result = ((HierarchyManagerBean)container.preInvoke(this, 1, s, _EJS_args)).createHierarchy(dimensionId, hierarchy, childParentDTOs, defaultMemberId, options, sc);

    }
    catch (java.rmi.RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 1, s);
    }
    finally
      {
        container.putEJSDeployedSupport(s);
      }
    }

    // Null when the bean call did not return normally.
    return _EJS_result;
  }

  /**
   * This overload takes a HierarchyDTO and uses index 2, while the Localization[] overload uses
   * index 8, so the container can tell the two apart.
   */
  public HierarchyDTO updateHierarchy(HierarchyDTO hierarchy, UpdateOptions options, SecurityContext sc)
               throws java.rmi.RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    HierarchyDTO _EJS_result = null;
    try
    {
      Object[] _EJS_args = null;
      if (container.doesJaccNeedsEJBArguments(this))
      {
        _EJS_args = new Object[3];
        _EJS_args[0] = hierarchy;
        _EJS_args[1] = options;
        _EJS_args[2] = sc;
      }
      // Index 2 must match the postInvoke call in the finally block.
      _EJS_result = ((HierarchyManagerBean)container.preInvoke(this, 2, s, _EJS_args)).updateHierarchy(hierarchy, options, sc);

    }
    catch (java.rmi.RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 2, s);
    }
    finally
      {
        container.putEJSDeployedSupport(s);
      }
    }

    return _EJS_result;
  }

  /**
   * Has no return value, so there is no result variable; otherwise it follows the same steps as
   * copyHierarchy under index 3.
   */
  public void addMembers(HierarchyID hierarchyId, ChildParentDTO[] childParentDTOs, SecurityContext sc)
               throws java.rmi.RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    try
    {
      Object[] _EJS_args = null;
      if (container.doesJaccNeedsEJBArguments(this))
      {
        // Three slots hold hierarchyId, childParentDTOs and sc in parameter order.
        _EJS_args = new Object[3];
        _EJS_args[0] = hierarchyId;
        _EJS_args[1] = childParentDTOs;
        _EJS_args[2] = sc;
      }
      ((HierarchyManagerBean)container.preInvoke(this, 3, s, _EJS_args)).addMembers(hierarchyId, childParentDTOs, sc);

    }
    catch (java.rmi.RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        // Uses the same index 3 that was passed to preInvoke for this call.
        container.postInvoke(this, 3, s);
    }
    finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
  }

  /**
   * Delegates deletion to the bean under method index 4, with the same exception handling as the
   * other methods.
   */
  public void deleteHierarchy(HierarchyID hierarchyID, DeleteOptions options, SecurityContext sc)
               throws java.rmi.RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    try
    {
      Object[] _EJS_args = null;
      if (container.doesJaccNeedsEJBArguments(this))
      {
        _EJS_args = new Object[3];
        _EJS_args[0] = hierarchyID;
        _EJS_args[1] = options;
        _EJS_args[2] = sc;
      }
      ((HierarchyManagerBean)container.preInvoke(this, 4, s, _EJS_args)).deleteHierarchy(hierarchyID, options, sc);

    }
    catch (java.rmi.RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 4, s);
    }
    finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
  }

  /**
   * Delegates to the bean's moveMembers under method index 5.
   */
  public void moveMembers(HierarchyID hierarchyId, ChildParentDTO[] childParentDTOs, SecurityContext sc)
               throws java.rmi.RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    try
    {
      Object[] _EJS_args = null;
      if (container.doesJaccNeedsEJBArguments(this))
      {
        _EJS_args = new Object[3];
        _EJS_args[0] = hierarchyId;
        _EJS_args[1] = childParentDTOs;
        _EJS_args[2] = sc;
      }
      ((HierarchyManagerBean)container.preInvoke(this, 5, s, _EJS_args)).moveMembers(hierarchyId, childParentDTOs, sc);

    }
    catch (java.rmi.RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 5, s);
    }
    finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
  }

  /**
   * Delegates to the bean under method index 6; the memberIds array goes unchanged into slot 1 of
   * the argument array.
   */
  public void removeMembersAndDescendants(HierarchyID hierarchyId, MemberID[] memberIds, SecurityContext sc)
               throws java.rmi.RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    try
    {
      Object[] _EJS_args = null;
      if (container.doesJaccNeedsEJBArguments(this))
      {
        _EJS_args = new Object[3];
        _EJS_args[0] = hierarchyId;
        _EJS_args[1] = memberIds;
        _EJS_args[2] = sc;
      }
      ((HierarchyManagerBean)container.preInvoke(this, 6, s, _EJS_args)).removeMembersAndDescendants(hierarchyId, memberIds, sc);

    }
    catch (java.rmi.RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 6, s);
    }
    finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
  }

  /**
   * Delegates to the bean under method index 7 with four arguments: dimensionId, hierarchyId,
   * memberId and sc.
   */
  public void setDefaultMember(DimensionID dimensionId, HierarchyID hierarchyId, MemberID memberId, SecurityContext sc)
               throws java.rmi.RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    try
    {
      Object[] _EJS_args = null;
      if (container.doesJaccNeedsEJBArguments(this))
      {
        _EJS_args = new Object[4];
        _EJS_args[0] = dimensionId;
        _EJS_args[1] = hierarchyId;
        _EJS_args[2] = memberId;
        _EJS_args[3] = sc;
      }
      ((HierarchyManagerBean)container.preInvoke(this, 7, s, _EJS_args)).setDefaultMember(dimensionId, hierarchyId, memberId, sc);

    }
    catch (java.rmi.RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 7, s);
    }
    finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
  }

  /**
   * Returns nothing, unlike the DTO overload, and uses index 8 in both preInvoke and postInvoke.
   */
  public void updateHierarchy(HierarchyID hierarchyID, Localization[] localizations, UpdateOptions options, SecurityContext sc)
               throws java.rmi.RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    try
    {
      Object[] _EJS_args = null;
      if (container.doesJaccNeedsEJBArguments(this))
      {
        _EJS_args = new Object[4];
        _EJS_args[0] = hierarchyID;
        _EJS_args[1] = localizations;
        _EJS_args[2] = options;
        _EJS_args[3] = sc;
      }
      ((HierarchyManagerBean)container.preInvoke(this, 8, s, _EJS_args)).updateHierarchy(hierarchyID, localizations, options, sc);

    }
    catch (java.rmi.RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 8, s);
    }
    finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
  }
}
