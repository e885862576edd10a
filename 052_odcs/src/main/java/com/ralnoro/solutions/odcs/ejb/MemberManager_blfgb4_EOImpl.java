/*
 * Forwards each remote member-manager call to a bean instance supplied by the container,
 * bracketing the call with preInvoke and postInvoke from the StatelessEJBObject superclass. Every
 * business method follows the same order. It reads its method descriptor from the home object and
 * gets an invocation wrapper, retrying with an argument-carrying context handler if the container
 * asks. It then sets the bean's method state while the call runs, captures any throwable and hands
 * it to postInvoke. Exceptions from postInvoke that are not RemoteException reach the caller
 * wrapped in UnexpectedException, and remove delegates straight to the superclass.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.etl.ETLMemberPropertyValue;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Remote object for the stateless member manager bean. Each call is wrapped in the
 * container's preInvoke/postInvoke; if the container asks for a real context handler,
 * the call is retried with one that carries the call arguments.
 */
public final class MemberManager_blfgb4_EOImpl extends StatelessEJBObject implements MemberManager, PlatformConstants
{
  /**
   * Sets the pattern that the other six business methods repeat, differing only in descriptor,
   * argument list and whether a result is returned.
   */
  public void etlMembers(DimensionID dimensionId, ETLMember[] members, CreateOptions options, SecurityDTO securityDto) throws RemoteException
  {
    // Stays null when the bean call completes normally, so postInvoke then receives null.
    Throwable throwable = null;

    // The descriptor is read from a field of the home object on every call; the cast throws
    // ClassCastException if getEJBHome returns anything other than MemberManager_blfgb4_HomeImpl.
    MethodDescriptor descriptor = ((MemberManager_blfgb4_HomeImpl)getEJBHome()).md_eo_etlMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_etl_ETLMembercom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try
    {
      // The first attempt passes the shared dummy handler, so the argument array is only built
      // when the container demands it.
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError error)
    {
      // Reached only on NeedRealContextHandlerError; the handler gets the four arguments in
      // declared order. If this second preInvoke throws, the exception leaves the method and the
      // bean is never called.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { dimensionId, members, options, securityDto }));
    }

    // The wrapper from preInvoke supplies the bean instance that serves this call.
    MemberManager_blfgb4_Intf bean = (MemberManager_blfgb4_Intf)wrapper.getBean();
    // Saved so the finally block can put back whatever state the bean had before this call.
    int previousState = bean.__WL_getMethodState();
    try
    {
      // The value 128 is held only for the duration of the business call and replaced by the saved
      // value afterwards.
      bean.__WL_setMethodState(128);
      bean.etlMembers(dimensionId, members, options, securityDto);
    }
    catch (Throwable caught) {
      // Catching Throwable keeps even Errors from escaping here, so postInvoke always runs after a
      // successful preInvoke.
      throwable = caught;
    } finally {
      // Runs whether or not the bean threw, so the bean never keeps state 128 after the call.
      bean.__WL_setMethodState(previousState);
    }

    try
    {
      // The bean's throwable reaches the caller only if postInvoke throws; if postInvoke returns
      // normally, this method returns normally.
      super.postInvoke(wrapper, throwable);
    } catch (Exception ex) {
      // A RemoteException from postInvoke is rethrown unchanged.
      if ((ex instanceof RemoteException)) {
        throw ((RemoteException)ex);
      }

      // Any other Exception is wrapped: the message is the bean method name, a platform line
      // separator, then the full stack trace, and the original stays attached as the cause. Errors
      // thrown by postInvoke are not caught by this clause and propagate as they are.
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.etlMembers():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
    }
  }

  /**
   * Same flow as etlMembers but with no options argument.
   */
  public void setPropertyValue(DimensionID dimensionId, MemberPropertyValueDTO[] values, SecurityDTO securityDto) throws RemoteException
  {
    Throwable throwable = null;

    MethodDescriptor descriptor = ((MemberManager_blfgb4_HomeImpl)getEJBHome()).md_eo_setPropertyValue_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError error)
    {
      // Three-element argument array: dimensionId, values, securityDto.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { dimensionId, values, securityDto }));
    }

    MemberManager_blfgb4_Intf bean = (MemberManager_blfgb4_Intf)wrapper.getBean();
    int previousState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.setPropertyValue(dimensionId, values, securityDto);
    }
    catch (Throwable caught) {
      throwable = caught;
    } finally {
      bean.__WL_setMethodState(previousState);
    }

    try
    {
      super.postInvoke(wrapper, throwable);
    } catch (Exception ex) {
      if ((ex instanceof RemoteException)) {
        throw ((RemoteException)ex);
      }

      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.setPropertyValue():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
    }
  }

  /**
   * Same flow as etlMembers; the descriptor and argument array follow deleteMembers' four
   * parameters.
   */
  public void deleteMembers(DimensionID dimensionId, MemberID[] memberIds, DeleteOptions options, SecurityDTO securityDto) throws RemoteException
  {
    Throwable throwable = null;

    MethodDescriptor descriptor = ((MemberManager_blfgb4_HomeImpl)getEJBHome()).md_eo_deleteMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError error)
    {
      // Argument order matches the signature: dimensionId, memberIds, options, securityDto.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { dimensionId, memberIds, options, securityDto }));
    }

    MemberManager_blfgb4_Intf bean = (MemberManager_blfgb4_Intf)wrapper.getBean();
    int previousState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.deleteMembers(dimensionId, memberIds, options, securityDto);
    }
    catch (Throwable caught) {
      throwable = caught;
    } finally {
      bean.__WL_setMethodState(previousState);
    }

    try
    {
      super.postInvoke(wrapper, throwable);
    } catch (Exception ex) {
      if ((ex instanceof RemoteException)) {
        throw ((RemoteException)ex);
      }

      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.deleteMembers():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
    }
  }

  /**
   * The first of two methods that return a value from the bean; there is no dimension argument
   * here.
   */
  public MemberDTO[] updateMembers(MemberDTO[] members, UpdateOptions options, SecurityDTO securityDto) throws RemoteException
  {
    Throwable throwable = null;

    MethodDescriptor descriptor = ((MemberManager_blfgb4_HomeImpl)getEJBHome()).md_eo_updateMembers_Acom_sas_solutions_odcs_client_model_MemberDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError error)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { members, options, securityDto }));
    }

    MemberManager_blfgb4_Intf bean = (MemberManager_blfgb4_Intf)wrapper.getBean();
    // Starts null and is only assigned if the bean call returns normally.
    MemberDTO[] result = null;
    int previousState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      // If updateMembers throws, result stays null and the throwable goes to postInvoke instead.
      result = bean.updateMembers(members, options, securityDto);
    }
    catch (Throwable caught) {
      throwable = caught;
    } finally {
      bean.__WL_setMethodState(previousState);
    }

    try
    {
      super.postInvoke(wrapper, throwable);
      // The return sits after postInvoke, so the array is handed back only once postInvoke has
      // completed; when the bean threw but postInvoke does not rethrow, the caller receives null.
      return result;
    } catch (Exception ex) {
      if ((ex instanceof RemoteException)) {
        throw ((RemoteException)ex);
      }

      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.updateMembers():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
    }
  }

  /**
   * propertyValues is a two-dimensional array passed through untouched; the returned array follows
   * the same null rules as updateMembers.
   */
  public MemberDTO[] createMembers(DimensionID dimensionId, MemberDTO[] members, MemberPropertyValueDTO[][] propertyValues, CreateOptions options, SecurityDTO securityDto) throws RemoteException
  {
    Throwable throwable = null;

    MethodDescriptor descriptor = ((MemberManager_blfgb4_HomeImpl)getEJBHome()).md_eo_createMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError error)
    {
      // Five-element argument array in declared order, with the nested propertyValues array as the
      // third element.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { dimensionId, members, propertyValues, options, securityDto }));
    }

    MemberManager_blfgb4_Intf bean = (MemberManager_blfgb4_Intf)wrapper.getBean();
    MemberDTO[] result = null;
    int previousState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.createMembers(dimensionId, members, propertyValues, options, securityDto);
    }
    catch (Throwable caught) {
      throwable = caught;
    } finally {
      bean.__WL_setMethodState(previousState);
    }

    try
    {
      super.postInvoke(wrapper, throwable);
      // As in updateMembers, the result is returned only after postInvoke succeeds.
      return result;
    } catch (Exception ex) {
      if ((ex instanceof RemoteException)) {
        throw ((RemoteException)ex);
      }

      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.createMembers():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
    }
  }

  /**
   * Takes both a source and a target dimension and forwards them to the bean in that order.
   */
  public void copyMembers(DimensionID sourceDimensionId, MemberID[] memberIds, DimensionID targetDimensionId, CopyOptions options, SecurityDTO securityDto) throws RemoteException
  {
    Throwable throwable = null;

    MethodDescriptor descriptor = ((MemberManager_blfgb4_HomeImpl)getEJBHome()).md_eo_copyMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError error)
    {
      // Example: copying from dimension A to B gives {A, memberIds, B, options, securityDto}, so
      // the two dimension IDs keep their positions.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { sourceDimensionId, memberIds, targetDimensionId, options, securityDto }));
    }

    MemberManager_blfgb4_Intf bean = (MemberManager_blfgb4_Intf)wrapper.getBean();
    int previousState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      // Returns nothing, so only the captured throwable matters to postInvoke.
      bean.copyMembers(sourceDimensionId, memberIds, targetDimensionId, options, securityDto);
    }
    catch (Throwable caught) {
      throwable = caught;
    } finally {
      bean.__WL_setMethodState(previousState);
    }

    try
    {
      super.postInvoke(wrapper, throwable);
    } catch (Exception ex) {
      if ((ex instanceof RemoteException)) {
        throw ((RemoteException)ex);
      }

      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.copyMembers():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
    }
  }

  /**
   * Same four-argument flow as etlMembers, with property values in place of members.
   */
  public void etlPropertyValues(DimensionID dimensionId, ETLMemberPropertyValue[] values, CreateOptions options, SecurityDTO securityDto) throws RemoteException
  {
    Throwable throwable = null;

    MethodDescriptor descriptor = ((MemberManager_blfgb4_HomeImpl)getEJBHome()).md_eo_etlPropertyValues_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_etl_ETLMemberPropertyValuecom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError error)
    {
      // Argument array: dimensionId, values, options, securityDto.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { dimensionId, values, options, securityDto }));
    }

    MemberManager_blfgb4_Intf bean = (MemberManager_blfgb4_Intf)wrapper.getBean();
    int previousState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.etlPropertyValues(dimensionId, values, options, securityDto);
    }
    catch (Throwable caught) {
      throwable = caught;
    } finally {
      bean.__WL_setMethodState(previousState);
    }

    try
    {
      super.postInvoke(wrapper, throwable);
    } catch (Exception ex) {
      if ((ex instanceof RemoteException)) {
        throw ((RemoteException)ex);
      }

      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.etlPropertyValues():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
    }
  }

  /**
   * Unlike the business methods, there is no preInvoke/postInvoke bracketing or method-state
   * change here.
   */
  public void remove() throws RemoveException, RemoteException
  {
    // The superclass performs removal using the home's remove descriptor; RemoveException and
    // RemoteException come from that call.
    super.remove(((MemberManager_blfgb4_HomeImpl)getEJBHome()).md_eo_remove);
  }
}
