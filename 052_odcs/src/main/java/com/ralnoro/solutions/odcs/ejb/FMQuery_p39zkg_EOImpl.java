/*
 * Serves remote callers of the same query bean. Its three query methods follow the same sequence
 * as the local object: prepare, fetch the bean, swap the state, call, restore, complete.
 * Descriptors come from the remote home, and failures surface as RemoteException. Any exception
 * out of postInvoke that is not already a RemoteException is wrapped in
 * java.rmi.UnexpectedException, with its stack trace in the message. Unlike the local object, it
 * is not declared Serializable and defines no serialization hooks.
 */
package com.ralnoro.solutions.odcs.ejb;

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
 * Implements the remote FMQuery interface, so every business method and remove declare
 * RemoteException.
 */
final public class FMQuery_p39zkg_EOImpl
   extends StatelessEJBObject
   implements com.ralnoro.solutions.odcs.ejb.interfaces.FMQuery, PlatformConstants
{
   public FMQuery_p39zkg_EOImpl ()
   {
      super();
   }

   /**
    * Because the method declares RemoteException, remote callers see container failures as checked
    * exceptions rather than as EJBException.
    */
   public com.ralnoro.solutions.odcs.client.query.QueryResult query (com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.solutions.odcs.client.query.Selector[] querySelectors, com.ralnoro.solutions.odcs.client.QueryOptions queryOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto)
      throws RemoteException
   {
      Throwable _wl_currentException = null;

      InvocationWrapper _wl_wrap;
      // The home must be a FMQuery_p39zkg_HomeImpl, or this cast fails before preInvoke runs.
      MethodDescriptor _wl_md = ((FMQuery_p39zkg_HomeImpl)getEJBHome()).md_eo_query_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;

      try {
         // The shared dummy handler is tried first. A real EJBContextHandler carrying the
         // arguments is built only when the container demands one.
         _wl_wrap = super.preInvoke(_wl_md, DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError nrche) {
         _wl_wrap = super.preInvoke(_wl_md, new EJBContextHandler(_wl_md, new Object[] {vCubeID, querySelectors, queryOptions, callerDto}));
      }

      final FMQuery_p39zkg_Intf _wl_bean = (FMQuery_p39zkg_Intf)_wl_wrap.getBean();
      com.ralnoro.solutions.odcs.client.query.QueryResult _wl_retVal = null;

      // The prior state is saved so the finally block can restore it after the temporary value
      // 128.
      final int _wl_oldMethodState = _wl_bean.__WL_getMethodState();

      try {
         _wl_bean.__WL_setMethodState(128);

         _wl_retVal = _wl_bean.query(vCubeID, querySelectors, queryOptions, callerDto);
      }
      catch (Throwable _wl_ex) {
         // The bean's Throwable is not rethrown here; it is passed to postInvoke. If postInvoke
         // returns normally, _wl_retVal, still null, is returned.
         _wl_currentException = _wl_ex;
      }
      finally {
         _wl_bean.__WL_setMethodState(_wl_oldMethodState);
      }

      try {
         // postInvoke always runs after the bean call, receiving null on success or the caught
         // Throwable on failure.
         super.postInvoke(_wl_wrap, _wl_currentException);
         return _wl_retVal;
      }
      catch (Exception _WL_ex) {
         // Only Exception is caught, so Errors pass through. RemoteException is rethrown
         // unchanged, and anything else becomes an UnexpectedException with the original kept as
         // the cause.
         if (_WL_ex instanceof RemoteException) {
            throw (RemoteException)_WL_ex;
         }

         throw new UnexpectedException(
            "Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMQueryBean.query():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_WL_ex), _WL_ex);
      }
   }

   /**
    * Uses the same sequence as query for the three-argument elimQuery.
    */
   public com.ralnoro.solutions.odcs.client.ElimRuleResultSet elimQuery (com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.solutions.odcs.client.ElimRuleQuery elimQuery, com.ralnoro.solutions.security.dto.SecurityDTO callerDto)
      throws RemoteException
   {
      Throwable _wl_currentException = null;

      InvocationWrapper _wl_wrap;
      MethodDescriptor _wl_md = ((FMQuery_p39zkg_HomeImpl)getEJBHome()).md_eo_elimQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_ElimRuleQuerycom_sas_solutions_security_dto_SecurityDTO;

      try {
         _wl_wrap = super.preInvoke(_wl_md, DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError nrche) {
         // The argument array lists vCubeID, elimQuery and callerDto in parameter order.
         _wl_wrap = super.preInvoke(_wl_md, new EJBContextHandler(_wl_md, new Object[] {vCubeID, elimQuery, callerDto}));
      }

      final FMQuery_p39zkg_Intf _wl_bean = (FMQuery_p39zkg_Intf)_wl_wrap.getBean();
      com.ralnoro.solutions.odcs.client.ElimRuleResultSet _wl_retVal = null;

      final int _wl_oldMethodState = _wl_bean.__WL_getMethodState();

      try {
         _wl_bean.__WL_setMethodState(128);

         _wl_retVal = _wl_bean.elimQuery(vCubeID, elimQuery, callerDto);
      }
      catch (Throwable _wl_ex) {
         _wl_currentException = _wl_ex;
      }
      finally {
         _wl_bean.__WL_setMethodState(_wl_oldMethodState);
      }

      try {
         super.postInvoke(_wl_wrap, _wl_currentException);
         return _wl_retVal;
      }
      catch (Exception _WL_ex) {
         if (_WL_ex instanceof RemoteException) {
            throw (RemoteException)_WL_ex;
         }

         throw new UnexpectedException(
            "Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMQueryBean.elimQuery():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_WL_ex), _WL_ex);
      }
   }

   /**
    * Uses the same sequence as query but calls factQuery and returns FactQueryResults.
    */
   public com.ralnoro.solutions.odcs.client.FactQueryResults factQuery (com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.solutions.odcs.client.query.Selector[] querySelectors, com.ralnoro.solutions.odcs.client.QueryOptions queryOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto)
      throws RemoteException
   {
      Throwable _wl_currentException = null;

      InvocationWrapper _wl_wrap;
      MethodDescriptor _wl_md = ((FMQuery_p39zkg_HomeImpl)getEJBHome()).md_eo_factQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;

      try {
         _wl_wrap = super.preInvoke(_wl_md, DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError nrche) {
         _wl_wrap = super.preInvoke(_wl_md, new EJBContextHandler(_wl_md, new Object[] {vCubeID, querySelectors, queryOptions, callerDto}));
      }

      final FMQuery_p39zkg_Intf _wl_bean = (FMQuery_p39zkg_Intf)_wl_wrap.getBean();
      com.ralnoro.solutions.odcs.client.FactQueryResults _wl_retVal = null;

      final int _wl_oldMethodState = _wl_bean.__WL_getMethodState();

      try {
         _wl_bean.__WL_setMethodState(128);

         _wl_retVal = _wl_bean.factQuery(vCubeID, querySelectors, queryOptions, callerDto);
      }
      catch (Throwable _wl_ex) {
         _wl_currentException = _wl_ex;
      }
      finally {
         _wl_bean.__WL_setMethodState(_wl_oldMethodState);
      }

      try {
         super.postInvoke(_wl_wrap, _wl_currentException);
         return _wl_retVal;
      }
      catch (Exception _WL_ex) {
         if (_WL_ex instanceof RemoteException) {
            throw (RemoteException)_WL_ex;
         }

         throw new UnexpectedException(
            "Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMQueryBean.factQuery():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_WL_ex), _WL_ex);
      }
   }

   /**
    * Delegates to the superclass with the remove descriptor from the remote home. Both
    * RemoveException and RemoteException pass straight through.
    */
   public void remove ()
      throws RemoveException, RemoteException
   {
      super.remove(((FMQuery_p39zkg_HomeImpl)getEJBHome()).md_eo_remove);
   }
}
