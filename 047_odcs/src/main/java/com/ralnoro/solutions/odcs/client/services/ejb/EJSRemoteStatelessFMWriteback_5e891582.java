package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeFormulasDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.ejb.FMWritebackBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * Remote wrapper for FMWritebackBean. Every method follows the same sequence: take a
 * deployed-support object, optionally collect the arguments, call preInvoke, call the bean, then
 * call postInvoke and release the support object. Each method passes its own index, 0 through 13,
 * to both preInvoke and postInvoke. Adding, removing or reordering methods means keeping each pair
 * of indexes matched and unique.
 */
public class EJSRemoteStatelessFMWriteback_5e891582 extends EJSWrapper implements FMWriteback {

  public EJSRemoteStatelessFMWriteback_5e891582() throws RemoteException {
  }

  /**
   * Index 0. If the bean throws a RemoteException, it is recorded and the method returns false,
   * which is the initial value.
   */
  public boolean isTokenValid(String in_token, int in_usage, SecurityContext in_security)
      throws RemoteException {
    // Get a stack-based EJSDeployedSupport.
    EJSDeployedSupport ___EJSbeanMethod = container.getEJSDeployedSupport(this);
    FMWritebackBean ___EJSBean;
    // Stays null unless the container asks for the arguments. In that case preInvoke receives null
    // instead of an array.
    Object[] ___EJSParms = null;
    boolean ___EJSReturnValue = false;
    try {
      // The arguments are copied only when the container's JACC check needs them. This avoids
      // boxing and array allocation on every call.
      if (container.doesJaccNeedsEJBArguments(this)) {
        ___EJSParms = new Object[3];
        ___EJSParms[0] = in_token;
        // Primitives are boxed so that they fit the Object[]. Array slots follow the declared
        // parameter order.
        ___EJSParms[1] = new Integer(in_usage);
        ___EJSParms[2] = in_security;
      }

      // Invoke preInvoke on the container.
      ___EJSBean = (FMWritebackBean) container.preInvoke(this, 0, ___EJSbeanMethod, ___EJSParms);

      // Invoke the bean method.
      ___EJSReturnValue = ___EJSBean.isTokenValid(in_token, in_usage, in_security);
    }
    catch (RemoteException ___EJSException) {
      // Recorded only; not rethrown here.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
    } catch (Throwable ___EJSException) {
      // Recorded before wrapping, so postInvoke sees the original throwable rather than the
      // RemoteException built on the next line.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
      throw new RemoteException("bean method raised unchecked exception", ___EJSException);
    } finally {
      // The nested finally blocks return the support object even when postInvoke itself throws.
      try {
        // Invoke postInvoke on the container.
        container.postInvoke(this, 0, ___EJSbeanMethod);
      } finally {
        // Hand the deployed support back to the container.
        container.putEJSDeployedSupport(___EJSbeanMethod);
      }
    }
    // Return the results.
    return ___EJSReturnValue;
  }

  /**
   * Index 1: the batch overload with a commit flag and no season or row ids. A swallowed
   * RemoteException yields 0.
   */
  public int executeBatchWriteback(String in_token, int in_usage, boolean in_commit, WritebackDTO[] in_writebackDTOs,
      int in_resultCode, SecurityContext in_security)
      throws RemoteException {
    // Get a stack-based EJSDeployedSupport.
    EJSDeployedSupport ___EJSbeanMethod = container.getEJSDeployedSupport(this);
    // Assigned only by preInvoke. If preInvoke throws, the bean is never called.
    FMWritebackBean ___EJSBean;
    Object[] ___EJSParms = null;
    int ___EJSReturnValue = 0;
    try {
      // The six slots mirror the six parameters, with in_commit boxed as a Boolean.
      if (container.doesJaccNeedsEJBArguments(this)) {
        ___EJSParms = new Object[6];
        ___EJSParms[0] = in_token;
        ___EJSParms[1] = new Integer(in_usage);
        ___EJSParms[2] = new Boolean(in_commit);
        ___EJSParms[3] = in_writebackDTOs;
        ___EJSParms[4] = new Integer(in_resultCode);
        ___EJSParms[5] = in_security;
      }

      // Invoke preInvoke on the container.
      ___EJSBean = (FMWritebackBean) container.preInvoke(this, 1, ___EJSbeanMethod, ___EJSParms);

      // Invoke the bean method.
      ___EJSReturnValue = ___EJSBean.executeBatchWriteback(in_token, in_usage, in_commit, in_writebackDTOs, in_resultCode,
          in_security);
    }
    catch (RemoteException ___EJSException) {
      // Recorded only; not rethrown here.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
    } catch (Throwable ___EJSException) {
      // Any non-remote throwable reaches the caller wrapped in a RemoteException, with the
      // original as its cause.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
      throw new RemoteException("bean method raised unchecked exception", ___EJSException);
    } finally {
      // postInvoke gets the same index, 1, as preInvoke above.
      try {
        // Invoke postInvoke on the container.
        container.postInvoke(this, 1, ___EJSbeanMethod);
      } finally {
        // Hand the deployed support back to the container.
        container.putEJSDeployedSupport(___EJSbeanMethod);
      }
    }
    // Return the results.
    return ___EJSReturnValue;
  }

  /**
   * Index 2: the batch overload with a commit flag plus season ids and row ids. The int[] and
   * int[][] arguments are passed by reference, not copied.
   */
  public int executeBatchWriteback(String in_token, int in_usage, boolean in_commit, WritebackDTO[] in_writebackDTOs,
      int in_resultCode, int[] in_seasonIds, int[][] in_rowIds, SecurityContext in_security)
      throws RemoteException {
    // Get a stack-based EJSDeployedSupport.
    EJSDeployedSupport ___EJSbeanMethod = container.getEJSDeployedSupport(this);
    FMWritebackBean ___EJSBean;
    Object[] ___EJSParms = null;
    int ___EJSReturnValue = 0;
    try {
      // Eight slots, in the same order as the eight parameters.
      if (container.doesJaccNeedsEJBArguments(this)) {
        ___EJSParms = new Object[8];
        ___EJSParms[0] = in_token;
        ___EJSParms[1] = new Integer(in_usage);
        ___EJSParms[2] = new Boolean(in_commit);
        ___EJSParms[3] = in_writebackDTOs;
        ___EJSParms[4] = new Integer(in_resultCode);
        ___EJSParms[5] = in_seasonIds;
        ___EJSParms[6] = in_rowIds;
        ___EJSParms[7] = in_security;
      }

      // Invoke preInvoke on the container.
      ___EJSBean = (FMWritebackBean) container.preInvoke(this, 2, ___EJSbeanMethod, ___EJSParms);

      // Invoke the bean method.
      ___EJSReturnValue = ___EJSBean.executeBatchWriteback(in_token, in_usage, in_commit, in_writebackDTOs, in_resultCode,
          in_seasonIds, in_rowIds, in_security);
    }
    catch (RemoteException ___EJSException) {
      // Recorded only; not rethrown here.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
    } catch (Throwable ___EJSException) {
      // The throwable is recorded on the support object first, then rethrown wrapped.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
      throw new RemoteException("bean method raised unchecked exception", ___EJSException);
    } finally {
      // The index must stay 2 to match the preInvoke call.
      try {
        // Invoke postInvoke on the container.
        container.postInvoke(this, 2, ___EJSbeanMethod);
      } finally {
        // Hand the deployed support back to the container.
        container.putEJSDeployedSupport(___EJSbeanMethod);
      }
    }
    // Return the results.
    return ___EJSReturnValue;
  }

  /**
   * Index 3: the batch overload without a commit flag. A RemoteException from the bean leaves the
   * result at 0.
   */
  public int executeBatchWriteback(String in_token, int in_usage, WritebackDTO[] in_writebackDTOs, int in_resultCode,
      SecurityContext in_security)
      throws RemoteException {
    // Get a stack-based EJSDeployedSupport.
    EJSDeployedSupport ___EJSbeanMethod = container.getEJSDeployedSupport(this);
    FMWritebackBean ___EJSBean;
    Object[] ___EJSParms = null;
    int ___EJSReturnValue = 0;
    try {
      // Five slots. With no commit flag, in_writebackDTOs moves to slot 2.
      if (container.doesJaccNeedsEJBArguments(this)) {
        ___EJSParms = new Object[5];
        ___EJSParms[0] = in_token;
        ___EJSParms[1] = new Integer(in_usage);
        ___EJSParms[2] = in_writebackDTOs;
        ___EJSParms[3] = new Integer(in_resultCode);
        ___EJSParms[4] = in_security;
      }

      // Invoke preInvoke on the container.
      ___EJSBean = (FMWritebackBean) container.preInvoke(this, 3, ___EJSbeanMethod, ___EJSParms);

      // Invoke the bean method.
      ___EJSReturnValue = ___EJSBean.executeBatchWriteback(in_token, in_usage, in_writebackDTOs, in_resultCode,
          in_security);
    }
    catch (RemoteException ___EJSException) {
      // Recorded only; not rethrown here.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
    } catch (Throwable ___EJSException) {
      // Same handling as the other methods: record the throwable, then wrap it.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
      throw new RemoteException("bean method raised unchecked exception", ___EJSException);
    } finally {
      // The index must stay 3 to match the preInvoke call.
      try {
        // Invoke postInvoke on the container.
        container.postInvoke(this, 3, ___EJSbeanMethod);
      } finally {
        // Hand the deployed support back to the container.
        container.putEJSDeployedSupport(___EJSbeanMethod);
      }
    }
    // Return the results.
    return ___EJSReturnValue;
  }

  /**
   * Index 4: the batch overload without a commit flag, with season ids and row ids.
   */
  public int executeBatchWriteback(String in_token, int in_usage, WritebackDTO[] in_writebackDTOs, int in_resultCode,
      int[] in_seasonIds, int[][] in_rowIds, SecurityContext in_security)
      throws RemoteException {
    // Get a stack-based EJSDeployedSupport.
    EJSDeployedSupport ___EJSbeanMethod = container.getEJSDeployedSupport(this);
    FMWritebackBean ___EJSBean;
    Object[] ___EJSParms = null;
    int ___EJSReturnValue = 0;
    try {
      // Seven slots following parameter order. The arrays are stored as they are.
      if (container.doesJaccNeedsEJBArguments(this)) {
        ___EJSParms = new Object[7];
        ___EJSParms[0] = in_token;
        ___EJSParms[1] = new Integer(in_usage);
        ___EJSParms[2] = in_writebackDTOs;
        ___EJSParms[3] = new Integer(in_resultCode);
        ___EJSParms[4] = in_seasonIds;
        ___EJSParms[5] = in_rowIds;
        ___EJSParms[6] = in_security;
      }

      // Invoke preInvoke on the container.
      ___EJSBean = (FMWritebackBean) container.preInvoke(this, 4, ___EJSbeanMethod, ___EJSParms);

      // Invoke the bean method.
      ___EJSReturnValue = ___EJSBean.executeBatchWriteback(in_token, in_usage, in_writebackDTOs, in_resultCode,
          in_seasonIds, in_rowIds, in_security);
    }
    catch (RemoteException ___EJSException) {
      // Recorded only; not rethrown here.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
    } catch (Throwable ___EJSException) {
      // Record the throwable, then wrap it for the remote caller.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
      throw new RemoteException("bean method raised unchecked exception", ___EJSException);
    } finally {
      // The index must stay 4 to match the preInvoke call.
      try {
        // Invoke postInvoke on the container.
        container.postInvoke(this, 4, ___EJSbeanMethod);
      } finally {
        // Hand the deployed support back to the container.
        container.putEJSDeployedSupport(___EJSbeanMethod);
      }
    }
    // Return the results.
    return ___EJSReturnValue;
  }

  /**
   * Index 5. All eighteen arguments are forwarded unchanged and in order to the bean's
   * executeChildWriteback.
   */
  public int executeChildWriteback(String in_token, int in_usage, int in_param2, int in_param3, int in_param4,
      double in_param5, double in_param6, int in_param7, int in_param8, int in_param9, int in_param10,
      int in_param11, int[] in_param12, int[] in_param13, int[] in_param14, int in_param15,
      int[] in_param16, SecurityContext in_security)
      throws RemoteException {
    // Get a stack-based EJSDeployedSupport.
    EJSDeployedSupport ___EJSbeanMethod = container.getEJSDeployedSupport(this);
    FMWritebackBean ___EJSBean;
    Object[] ___EJSParms = null;
    int ___EJSReturnValue = 0;
    try {
      // Eighteen slots. Int parameters are boxed as Integer, double parameters as Double, and
      // arrays are stored directly. Any shift in order misaligns every later slot.
      if (container.doesJaccNeedsEJBArguments(this)) {
        ___EJSParms = new Object[18];
        ___EJSParms[0] = in_token;
        ___EJSParms[1] = new Integer(in_usage);
        ___EJSParms[2] = new Integer(in_param2);
        ___EJSParms[3] = new Integer(in_param3);
        ___EJSParms[4] = new Integer(in_param4);
        // Parameters in_param5 and in_param6 are doubles, so they are boxed as Double, not
        // Integer.
        ___EJSParms[5] = new Double(in_param5);
        ___EJSParms[6] = new Double(in_param6);
        ___EJSParms[7] = new Integer(in_param7);
        ___EJSParms[8] = new Integer(in_param8);
        ___EJSParms[9] = new Integer(in_param9);
        ___EJSParms[10] = new Integer(in_param10);
        ___EJSParms[11] = new Integer(in_param11);
        ___EJSParms[12] = in_param12;
        ___EJSParms[13] = in_param13;
        ___EJSParms[14] = in_param14;
        ___EJSParms[15] = new Integer(in_param15);
        ___EJSParms[16] = in_param16;
        ___EJSParms[17] = in_security;
      }

      // Invoke preInvoke on the container.
      ___EJSBean = (FMWritebackBean) container.preInvoke(this, 5, ___EJSbeanMethod, ___EJSParms);

      // Invoke the bean method.
      ___EJSReturnValue = ___EJSBean.executeChildWriteback(in_token, in_usage, in_param2, in_param3, in_param4, in_param5,
          in_param6, in_param7, in_param8, in_param9, in_param10, in_param11, in_param12, in_param13, in_param14,
          in_param15, in_param16, in_security);
    }
    catch (RemoteException ___EJSException) {
      // Recorded only; not rethrown here.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
    } catch (Throwable ___EJSException) {
      // Record the throwable, then wrap it for the remote caller.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
      throw new RemoteException("bean method raised unchecked exception", ___EJSException);
    } finally {
      // The index must stay 5 to match the preInvoke call.
      try {
        // Invoke postInvoke on the container.
        container.postInvoke(this, 5, ___EJSbeanMethod);
      } finally {
        // Hand the deployed support back to the container.
        container.putEJSDeployedSupport(___EJSbeanMethod);
      }
    }
    // Return the results.
    return ___EJSReturnValue;
  }

  /**
   * Index 6: the formula overload that returns an int. The map is passed through without a copy.
   */
  public int executeFormulas(VCubeID in_vcubeId, Map in_map, DimensionTypeID in_dimensionTypeId,
      FactSetID in_factSetId, int in_param22, FormulaPersistFactsOptions in_options, SecurityContext in_security)
      throws RemoteException {
    // Get a stack-based EJSDeployedSupport.
    EJSDeployedSupport ___EJSbeanMethod = container.getEJSDeployedSupport(this);
    FMWritebackBean ___EJSBean;
    Object[] ___EJSParms = null;
    int ___EJSReturnValue = 0;
    try {
      // Seven slots. Only in_param22 needs boxing.
      if (container.doesJaccNeedsEJBArguments(this)) {
        ___EJSParms = new Object[7];
        ___EJSParms[0] = in_vcubeId;
        ___EJSParms[1] = in_map;
        ___EJSParms[2] = in_dimensionTypeId;
        ___EJSParms[3] = in_factSetId;
        ___EJSParms[4] = new Integer(in_param22);
        ___EJSParms[5] = in_options;
        ___EJSParms[6] = in_security;
      }

      // Invoke preInvoke on the container.
      ___EJSBean = (FMWritebackBean) container.preInvoke(this, 6, ___EJSbeanMethod, ___EJSParms);

      // Invoke the bean method.
      ___EJSReturnValue = ___EJSBean.executeFormulas(in_vcubeId, in_map, in_dimensionTypeId, in_factSetId, in_param22,
          in_options, in_security);
    }
    catch (RemoteException ___EJSException) {
      // Recorded only; not rethrown here.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
    } catch (Throwable ___EJSException) {
      // Record the throwable, then wrap it for the remote caller.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
      throw new RemoteException("bean method raised unchecked exception", ___EJSException);
    } finally {
      // The index must stay 6 to match the preInvoke call.
      try {
        // Invoke postInvoke on the container.
        container.postInvoke(this, 6, ___EJSbeanMethod);
      } finally {
        // Hand the deployed support back to the container.
        container.putEJSDeployedSupport(___EJSbeanMethod);
      }
    }
    // Return the results.
    return ___EJSReturnValue;
  }

  /**
   * Index 7: single-DTO writeback without season or row ids. A swallowed RemoteException yields 0.
   */
  public int executeWriteback(String in_token, int in_usage, WritebackDTO in_writebackDTO, int in_resultCode,
      SecurityContext in_security)
      throws RemoteException {
    // Get a stack-based EJSDeployedSupport.
    EJSDeployedSupport ___EJSbeanMethod = container.getEJSDeployedSupport(this);
    FMWritebackBean ___EJSBean;
    Object[] ___EJSParms = null;
    int ___EJSReturnValue = 0;
    try {
      // Five slots in parameter order.
      if (container.doesJaccNeedsEJBArguments(this)) {
        ___EJSParms = new Object[5];
        ___EJSParms[0] = in_token;
        ___EJSParms[1] = new Integer(in_usage);
        ___EJSParms[2] = in_writebackDTO;
        ___EJSParms[3] = new Integer(in_resultCode);
        ___EJSParms[4] = in_security;
      }

      // Invoke preInvoke on the container.
      ___EJSBean = (FMWritebackBean) container.preInvoke(this, 7, ___EJSbeanMethod, ___EJSParms);

      // Invoke the bean method.
      ___EJSReturnValue = ___EJSBean.executeWriteback(in_token, in_usage, in_writebackDTO, in_resultCode, in_security);
    }
    catch (RemoteException ___EJSException) {
      // Recorded only; not rethrown here.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
    } catch (Throwable ___EJSException) {
      // Record the throwable, then wrap it for the remote caller.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
      throw new RemoteException("bean method raised unchecked exception", ___EJSException);
    } finally {
      // The index must stay 7 to match the preInvoke call.
      try {
        // Invoke postInvoke on the container.
        container.postInvoke(this, 7, ___EJSbeanMethod);
      } finally {
        // Hand the deployed support back to the container.
        container.putEJSDeployedSupport(___EJSbeanMethod);
      }
    }
    // Return the results.
    return ___EJSReturnValue;
  }

  /**
   * Index 8: single-DTO writeback with season ids and row ids.
   */
  public int executeWriteback(String in_token, int in_usage, WritebackDTO in_writebackDTO, int in_resultCode,
      int[] in_seasonIds, int[][] in_rowIds, SecurityContext in_security)
      throws RemoteException {
    // Get a stack-based EJSDeployedSupport.
    EJSDeployedSupport ___EJSbeanMethod = container.getEJSDeployedSupport(this);
    FMWritebackBean ___EJSBean;
    Object[] ___EJSParms = null;
    int ___EJSReturnValue = 0;
    try {
      // Seven slots in parameter order.
      if (container.doesJaccNeedsEJBArguments(this)) {
        ___EJSParms = new Object[7];
        ___EJSParms[0] = in_token;
        ___EJSParms[1] = new Integer(in_usage);
        ___EJSParms[2] = in_writebackDTO;
        ___EJSParms[3] = new Integer(in_resultCode);
        ___EJSParms[4] = in_seasonIds;
        ___EJSParms[5] = in_rowIds;
        ___EJSParms[6] = in_security;
      }

      // Invoke preInvoke on the container.
      ___EJSBean = (FMWritebackBean) container.preInvoke(this, 8, ___EJSbeanMethod, ___EJSParms);

      // Invoke the bean method.
      ___EJSReturnValue = ___EJSBean.executeWriteback(in_token, in_usage, in_writebackDTO, in_resultCode, in_seasonIds,
          in_rowIds, in_security);
    }
    catch (RemoteException ___EJSException) {
      // Recorded only; not rethrown here.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
    } catch (Throwable ___EJSException) {
      // Record the throwable, then wrap it for the remote caller.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
      throw new RemoteException("bean method raised unchecked exception", ___EJSException);
    } finally {
      // The index must stay 8 to match the preInvoke call.
      try {
        // Invoke postInvoke on the container.
        container.postInvoke(this, 8, ___EJSbeanMethod);
      } finally {
        // Hand the deployed support back to the container.
        container.putEJSDeployedSupport(___EJSbeanMethod);
      }
    }
    // Return the results.
    return ___EJSReturnValue;
  }

  /**
   * Index 9. The result starts as null, so a RemoteException that is recorded but not rethrown
   * makes this method return null rather than an array.
   */
  public int[] executeBatchChildWriteback(String in_token, int in_usage, ChildWritebackDTO[] in_childWritebackDTOs,
      SecurityContext in_security)
      throws RemoteException {
    // Get a stack-based EJSDeployedSupport.
    EJSDeployedSupport ___EJSbeanMethod = container.getEJSDeployedSupport(this);
    FMWritebackBean ___EJSBean;
    Object[] ___EJSParms = null;
    // Null, not an empty array, is what callers get if the bean call does not complete normally.
    int[] ___EJSReturnValue = null;
    try {
      if (container.doesJaccNeedsEJBArguments(this)) {
        ___EJSParms = new Object[4];
        ___EJSParms[0] = in_token;
        ___EJSParms[1] = new Integer(in_usage);
        ___EJSParms[2] = in_childWritebackDTOs;
        ___EJSParms[3] = in_security;
      }

      // Invoke preInvoke on the container.
      ___EJSBean = (FMWritebackBean) container.preInvoke(this, 9, ___EJSbeanMethod, ___EJSParms);

      // Invoke the bean method.
      ___EJSReturnValue = ___EJSBean.executeBatchChildWriteback(in_token, in_usage, in_childWritebackDTOs, in_security);
    }
    catch (RemoteException ___EJSException) {
      // Recorded only; not rethrown here.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
    } catch (Throwable ___EJSException) {
      // Record the throwable, then wrap it for the remote caller.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
      throw new RemoteException("bean method raised unchecked exception", ___EJSException);
    } finally {
      // The index must stay 9 to match the preInvoke call.
      try {
        // Invoke postInvoke on the container.
        container.postInvoke(this, 9, ___EJSbeanMethod);
      } finally {
        // Hand the deployed support back to the container.
        container.putEJSDeployedSupport(___EJSbeanMethod);
      }
    }
    // Return the results.
    return ___EJSReturnValue;
  }

  /**
   * Index 10. There is no return value, so a recorded RemoteException simply ends the call
   * normally.
   */
  public void clearTokens(String in_token, SecurityContext in_security)
      throws RemoteException {
    // Get a stack-based EJSDeployedSupport.
    EJSDeployedSupport ___EJSbeanMethod = container.getEJSDeployedSupport(this);
    FMWritebackBean ___EJSBean;
    Object[] ___EJSParms = null;
    try {
      // Two slots: the token and the security context.
      if (container.doesJaccNeedsEJBArguments(this)) {
        ___EJSParms = new Object[2];
        ___EJSParms[0] = in_token;
        ___EJSParms[1] = in_security;
      }

      // Invoke preInvoke on the container.
      ___EJSBean = (FMWritebackBean) container.preInvoke(this, 10, ___EJSbeanMethod, ___EJSParms);

      // Invoke the bean method.
      ___EJSBean.clearTokens(in_token, in_security);
    }
    catch (RemoteException ___EJSException) {
      // Recorded only; not rethrown here.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
    } catch (Throwable ___EJSException) {
      // Record the throwable, then wrap it for the remote caller.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
      throw new RemoteException("bean method raised unchecked exception", ___EJSException);
    } finally {
      // The index must stay 10 to match the preInvoke call.
      try {
        // Invoke postInvoke on the container.
        container.postInvoke(this, 10, ___EJSbeanMethod);
      } finally {
        // Hand the deployed support back to the container.
        container.putEJSDeployedSupport(___EJSbeanMethod);
      }
    }
  }

  /**
   * Index 11: the formula overload that takes a DTO array and returns nothing. It is distinct from
   * index 6 despite sharing the name.
   */
  public void executeFormulas(VCubeFormulasDTO[] in_formulasDTOs, SecurityContext in_security)
      throws RemoteException {
    // Get a stack-based EJSDeployedSupport.
    EJSDeployedSupport ___EJSbeanMethod = container.getEJSDeployedSupport(this);
    FMWritebackBean ___EJSBean;
    Object[] ___EJSParms = null;
    try {
      // Two slots: the DTO array, stored as it is, and the security context.
      if (container.doesJaccNeedsEJBArguments(this)) {
        ___EJSParms = new Object[2];
        ___EJSParms[0] = in_formulasDTOs;
        ___EJSParms[1] = in_security;
      }

      // Invoke preInvoke on the container.
      ___EJSBean = (FMWritebackBean) container.preInvoke(this, 11, ___EJSbeanMethod, ___EJSParms);

      // Invoke the bean method.
      ___EJSBean.executeFormulas(in_formulasDTOs, in_security);
    }
    catch (RemoteException ___EJSException) {
      // Recorded only; not rethrown here.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
    } catch (Throwable ___EJSException) {
      // Record the throwable, then wrap it for the remote caller.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
      throw new RemoteException("bean method raised unchecked exception", ___EJSException);
    } finally {
      // The index must stay 11 to match the preInvoke call.
      try {
        // Invoke postInvoke on the container.
        container.postInvoke(this, 11, ___EJSbeanMethod);
      } finally {
        // Hand the deployed support back to the container.
        container.putEJSDeployedSupport(___EJSbeanMethod);
      }
    }
  }

  /**
   * Index 12. The void method gives the caller no result; a swallowed RemoteException is visible
   * only on the support object.
   */
  public void removeToken(String in_token, int in_usage, SecurityContext in_security)
      throws RemoteException {
    // Get a stack-based EJSDeployedSupport.
    EJSDeployedSupport ___EJSbeanMethod = container.getEJSDeployedSupport(this);
    FMWritebackBean ___EJSBean;
    Object[] ___EJSParms = null;
    try {
      // Three slots, with the usage value boxed.
      if (container.doesJaccNeedsEJBArguments(this)) {
        ___EJSParms = new Object[3];
        ___EJSParms[0] = in_token;
        ___EJSParms[1] = new Integer(in_usage);
        ___EJSParms[2] = in_security;
      }

      // Invoke preInvoke on the container.
      ___EJSBean = (FMWritebackBean) container.preInvoke(this, 12, ___EJSbeanMethod, ___EJSParms);

      // Invoke the bean method.
      ___EJSBean.removeToken(in_token, in_usage, in_security);
    }
    catch (RemoteException ___EJSException) {
      // Recorded only; not rethrown here.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
    } catch (Throwable ___EJSException) {
      // Record the throwable, then wrap it for the remote caller.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
      throw new RemoteException("bean method raised unchecked exception", ___EJSException);
    } finally {
      // The index must stay 12 to match the preInvoke call.
      try {
        // Invoke postInvoke on the container.
        container.postInvoke(this, 12, ___EJSbeanMethod);
      } finally {
        // Hand the deployed support back to the container.
        container.putEJSDeployedSupport(___EJSbeanMethod);
      }
    }
  }

  /**
   * Index 13, the last one. Any new method needs the next free index in both its preInvoke and
   * postInvoke calls.
   */
  public void setToken(String in_token, int in_usage, SecurityContext in_security)
      throws RemoteException {
    // Get a stack-based EJSDeployedSupport.
    EJSDeployedSupport ___EJSbeanMethod = container.getEJSDeployedSupport(this);
    FMWritebackBean ___EJSBean;
    Object[] ___EJSParms = null;
    try {
      // Three slots, with the usage value boxed.
      if (container.doesJaccNeedsEJBArguments(this)) {
        ___EJSParms = new Object[3];
        ___EJSParms[0] = in_token;
        ___EJSParms[1] = new Integer(in_usage);
        ___EJSParms[2] = in_security;
      }

      // Invoke preInvoke on the container.
      ___EJSBean = (FMWritebackBean) container.preInvoke(this, 13, ___EJSbeanMethod, ___EJSParms);

      // Invoke the bean method.
      ___EJSBean.setToken(in_token, in_usage, in_security);
    }
    catch (RemoteException ___EJSException) {
      // Recorded only; not rethrown here.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
    } catch (Throwable ___EJSException) {
      // Record the throwable, then wrap it for the remote caller.
      ___EJSbeanMethod.setUncheckedException(___EJSException);
      throw new RemoteException("bean method raised unchecked exception", ___EJSException);
    } finally {
      // The index must stay 13 to match the preInvoke call.
      try {
        // Invoke postInvoke on the container.
        container.postInvoke(this, 13, ___EJSbeanMethod);
      } finally {
        // Hand the deployed support back to the container.
        container.putEJSDeployedSupport(___EJSbeanMethod);
      }
    }
  }
}
