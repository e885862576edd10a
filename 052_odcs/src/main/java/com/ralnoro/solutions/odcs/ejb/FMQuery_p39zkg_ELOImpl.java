/*
 * Serves local callers of a query bean. Each of the three query methods first asks the container
 * to prepare the call and then takes a bean instance from it. It forwards the arguments unchanged
 * and hands the outcome back to the container before returning. Method descriptors are fetched
 * from the local home, so that home must be a FMQuery_p39zkg_LocalHomeImpl, or the cast fails. The
 * bean's method state is set to 128 only while the business call runs and is then restored.
 * Writing or reading an instance through an object stream is always refused.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBLocalObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Although Serializable appears in its implements list, its writeObject and readObject always
 * throw. As a result, any attempt to serialize or deserialize an instance ends in an EJBException.
 */
final public class FMQuery_p39zkg_ELOImpl
   extends StatelessEJBLocalObject
   implements com.ralnoro.solutions.odcs.ejb.interfaces.FMQueryLocal, PlatformConstants, Serializable
{
   public FMQuery_p39zkg_ELOImpl ()
   {
      super();
   }

   /**
    * Every business method here follows the same sequence: preInvoke, fetch the bean, swap the
    * method state, call the bean, restore the state, then postInvoke.
    */
   public com.ralnoro.solutions.odcs.client.query.QueryResult query (com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.solutions.odcs.client.query.Selector[] querySelectors, com.ralnoro.solutions.odcs.client.QueryOptions queryOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto)
   {
      Throwable _wl_currentException = null;

      InvocationWrapper _wl_wrap;
      // The descriptor identifies this exact method and signature to the container during both
      // preInvoke and postInvoke.
      MethodDescriptor _wl_md = ((FMQuery_p39zkg_LocalHomeImpl)getEJBLocalHome()).md_eo_query_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;

      try {
         // The shared dummy handler is tried first. Only when the container throws
         // NeedRealContextHandlerError is a real EJBContextHandler built with the call's
         // arguments, so that argument array is allocated only on demand.
         _wl_wrap = super.preInvoke(_wl_md, DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError nrche) {
         _wl_wrap = super.preInvoke(_wl_md, new EJBContextHandler(_wl_md, new Object[] {vCubeID, querySelectors, queryOptions, callerDto}));
      }

      final FMQuery_p39zkg_Intf _wl_bean = (FMQuery_p39zkg_Intf)_wl_wrap.getBean();
      com.ralnoro.solutions.odcs.client.query.QueryResult _wl_retVal = null;

      // The old state is captured before it is overwritten, so the finally block can put back
      // whatever state the instance had.
      final int _wl_oldMethodState = _wl_bean.__WL_getMethodState();

      try {
         _wl_bean.__WL_setMethodState(128);

         _wl_retVal = _wl_bean.query(vCubeID, querySelectors, queryOptions, callerDto);
      }
      catch (Throwable _wl_ex) {
         // Any Throwable, including Errors, is kept instead of rethrown and is passed to
         // postInvoke, which decides the outcome. If postInvoke returns normally, the method
         // returns _wl_retVal, which is still null after a failed call.
         _wl_currentException = _wl_ex;
      }
      finally {
         // This restore runs whether the bean call returned or threw.
         _wl_bean.__WL_setMethodState(_wl_oldMethodState);
      }

      try {
         // postInvoke runs on both success and failure, so the container can complete the call it
         // opened in preInvoke.
         super.postInvoke(_wl_wrap, _wl_currentException);
         return _wl_retVal;
      }
      catch (Exception _WL_ex) {
         if (_WL_ex instanceof EJBException) {
            throw (EJBException)_WL_ex;
         }

         throw new EJBException(
            "Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMQueryBean.query():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_WL_ex), _WL_ex);
      }
   }

   /**
    * Uses the same sequence as query, with three arguments and an ElimRuleResultSet result.
    */
   public com.ralnoro.solutions.odcs.client.ElimRuleResultSet elimQuery (com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.solutions.odcs.client.ElimRuleQuery elimQuery, com.ralnoro.solutions.security.dto.SecurityDTO callerDto)
   {
      Throwable _wl_currentException = null;

      InvocationWrapper _wl_wrap;
      MethodDescriptor _wl_md = ((FMQuery_p39zkg_LocalHomeImpl)getEJBLocalHome()).md_eo_elimQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_ElimRuleQuerycom_sas_solutions_security_dto_SecurityDTO;

      try {
         _wl_wrap = super.preInvoke(_wl_md, DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError nrche) {
         // The argument array must match this method's three parameters in order.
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
         if (_WL_ex instanceof EJBException) {
            throw (EJBException)_WL_ex;
         }

         throw new EJBException(
            "Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMQueryBean.elimQuery():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_WL_ex), _WL_ex);
      }
   }

   /**
    * Takes the same arguments as query but returns FactQueryResults and uses its own descriptor.
    */
   public com.ralnoro.solutions.odcs.client.FactQueryResults factQuery (com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.solutions.odcs.client.query.Selector[] querySelectors, com.ralnoro.solutions.odcs.client.QueryOptions queryOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto)
   {
      Throwable _wl_currentException = null;

      InvocationWrapper _wl_wrap;
      MethodDescriptor _wl_md = ((FMQuery_p39zkg_LocalHomeImpl)getEJBLocalHome()).md_eo_factQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;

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
         if (_WL_ex instanceof EJBException) {
            throw (EJBException)_WL_ex;
         }

         throw new EJBException(
            "Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMQueryBean.factQuery():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_WL_ex), _WL_ex);
      }
   }

   /**
    * Delegates removal to the superclass with the remove descriptor from the local home. Any
    * RemoveException comes from there.
    */
   public void remove ()
      throws RemoveException
   {
      super.remove(((FMQuery_p39zkg_LocalHomeImpl)getEJBLocalHome()).md_eo_remove);
   }

   /**
    * Throws the unchecked EJBException rather than the declared IOException, so serialization
    * always fails.
    */
   private void writeObject (ObjectOutputStream out) throws IOException
   {
      throw new EJBException(
         "Attempt to pass a reference to an EJBLocalObject " +
         "to a remote client.  " +
         "A local EJB component may only be accessed by " +
         "clients co-located in the same ear or standalone jar file.");

   }

   /**
    * Deserialization is refused in the same way, so a local reference cannot be rebuilt from a
    * stream.
    */
   private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException
   {
      throw new EJBException(
         "Attempt to pass a reference to an EJBLocalObject " +
         "to a remote client.  " +
         "A local EJB component may only be accessed by " +
         "clients co-located in the same ear or standalone jar file.");

   }
}
