/*
 * Forwards remote calls on the CPO business interface to a pooled bean instance and wraps each
 * call in the container's pre- and post-call handling. Each of the five business methods takes its
 * method descriptor from the home and gets an invocation wrapper from the superclass preInvoke. It
 * then calls the same-named method on the bean that wrapper supplies, and hands the wrapper plus
 * any throwable from the bean to postInvoke. The home's descriptor fields must be set before any
 * call, because every method reads them through getEJBHome. remove delegates to the superclass
 * with the home's remove descriptor.
 */
package com.ralnoro.solutions.odcs.ejb;

import weblogic.ejb20.internal.NeedRealContextHandlerError;

//
// Remote EJB object for the stateless CPO bean; each call runs between the
// container's preInvoke and postInvoke.
//
public final class CPO_jvtsa8_EOImpl
   extends weblogic.ejb20.internal.StatelessEJBObject
   implements com.ralnoro.solutions.odcs.client.services.ejb.CPO, weblogic.utils.PlatformConstants
{
   /**
    * Returns what the bean's getPOCFactors returned. If the bean threw, the result stays null and
    * the throwable goes to postInvoke instead of being rethrown here.
    */
   public com.ralnoro.solutions.odcs.client.POCFactors getPOCFactors(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeID, com.ralnoro.solutions.security.dto.SecurityDTO securityContext)
      throws java.rmi.RemoteException
   {
      weblogic.ejb20.internal.MethodDescriptor md = null;
      com.ralnoro.solutions.odcs.client.POCFactors __return_value = null;
      java.lang.Throwable __currentTransaction = null;
      weblogic.ejb20.internal.InvocationWrapper __wrapper = null; 

      com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_HomeImpl) this.getEJBHome();
      // Each overload has its own descriptor field on the home. The field name encodes the
      // parameter types, which is how the two getAssociations and the two getRelationsClosure
      // variants are told apart.
      md = home.md_eo_getPOCFactors_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_security_dto_SecurityDTO;

      try
      {
           // The first attempt uses the shared placeholder context handler, so no argument array
           // is built unless preInvoke asks for one.
           __wrapper = super.preInvoke(md, 
                 weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError needRealCtx2)
      {
           // preInvoke signals with NeedRealContextHandlerError that it needs the actual
           // arguments. The retry wraps the descriptor and the arguments, in parameter order, in
           // an EJBContextHandler.
           __wrapper = super.preInvoke(md, 
                 new weblogic.ejb20.internal.EJBContextHandler(md, 
                    new Object[] { vcubeID, securityContext }));
      }
      
      // The wrapper carries the bean instance chosen for this call. It is cast to the bean
      // interface, which exposes the method-state accessors used below.
      com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_Intf)__wrapper.getBean();
      // The prior state is saved so that the finally block can put it back however the business
      // call ends.
      int oldState = beanRef.__WL_getMethodState();
      try
      {
         // The fixed value 128 is in force only while the business method runs.
         beanRef.__WL_setMethodState(128);
         __return_value = beanRef.getPOCFactors(vcubeID, securityContext);
      }
      catch (java.lang.Throwable e)
      {
         // Every Throwable, Errors included, is caught and kept. Despite its name, the variable
         // holds the bean's failure, not a transaction.
         __currentTransaction = e;
      } 
      finally
      {
         // The state is restored before postInvoke runs, so the container sees the bean in its
         // earlier state.
         beanRef.__WL_setMethodState(oldState); 
      }
   
      try
      {
         // postInvoke runs on both paths, with null when the bean returned normally.
         super.postInvoke(__wrapper, __currentTransaction);
      } 
      catch (Exception __Ex)
      {
         // Only Exception subclasses are caught here; an Error thrown by postInvoke propagates
         // unchanged.
         if (__Ex instanceof java.rmi.RemoteException)
         {
            throw (java.rmi.RemoteException)__Ex;
         } 
         else
         {
             // Any exception other than RemoteException is wrapped, so the method keeps its
             // RemoteException-only throws clause. The message joins the bean method name, the
             // platform line separator and the full stack trace text, and the original exception
             // stays attached as the cause.
             throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.CPOBean.getPOCFactors():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(__Ex), __Ex);
         } 
      } 
      return __return_value;
   } 
   /**
    * Same flow as getPOCFactors, using the descriptor for the VCubeID/FactSetID overload. The
    * three arguments reach the context handler in declaration order.
    */
   public com.ralnoro.solutions.odcs.client.finance.POCAssociations getRelationsClosure(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeID, com.ralnoro.solutions.odcs.client.model.FactSetID factSet, com.ralnoro.solutions.security.dto.SecurityDTO securityContext)
      throws java.rmi.RemoteException
   {
      weblogic.ejb20.internal.MethodDescriptor md = null;
      com.ralnoro.solutions.odcs.client.finance.POCAssociations __return_value = null;
      java.lang.Throwable __currentTransaction = null;
      weblogic.ejb20.internal.InvocationWrapper __wrapper = null; 

      com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_HomeImpl) this.getEJBHome();
      md = home.md_eo_getRelationsClosure_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_FactSetIDcom_sas_solutions_security_dto_SecurityDTO;

      try
      {
           __wrapper = super.preInvoke(md, 
                 weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError needRealCtx3)
      {
           // Both the array here and the argument list of the bean call must match the parameter
           // list if a parameter is added.
           __wrapper = super.preInvoke(md, 
                 new weblogic.ejb20.internal.EJBContextHandler(md, 
                    new Object[] { vcubeID, factSet, securityContext }));
      }
      
      com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_Intf)__wrapper.getBean();
      int oldState = beanRef.__WL_getMethodState();
      try
      {
         beanRef.__WL_setMethodState(128);
         // The bean call runs between the set and the restore of the method state, so a throw from
         // it still reaches the restore in finally.
         __return_value = beanRef.getRelationsClosure(vcubeID, factSet, securityContext);
      }
      catch (java.lang.Throwable e)
      {
         __currentTransaction = e;
      } 
      finally
      {
         beanRef.__WL_setMethodState(oldState); 
      }
   
      try
      {
         super.postInvoke(__wrapper, __currentTransaction);
      } 
      catch (Exception __Ex)
      {
         if (__Ex instanceof java.rmi.RemoteException)
         {
            throw (java.rmi.RemoteException)__Ex;
         } 
         else
         {
             throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.CPOBean.getRelationsClosure():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(__Ex), __Ex);
         } 
      } 
      return __return_value;
   } 
   /**
    * The overload that takes dimension and fact arrays. The arrays are passed to the bean exactly
    * as received, and the same references go into the context handler's Object array.
    */
   public com.ralnoro.solutions.odcs.client.POCFactors getAssociations(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeID, com.ralnoro.solutions.odcs.client.model.DimensionID[] dimensionIDs, com.ralnoro.solutions.odcs.client.model.FactDTO[] factToExcludeFromResultDTOs, com.ralnoro.solutions.security.dto.SecurityDTO securityContext)
      throws java.rmi.RemoteException
   {
      weblogic.ejb20.internal.MethodDescriptor md = null;
      com.ralnoro.solutions.odcs.client.POCFactors __return_value = null;
      java.lang.Throwable __currentTransaction = null;
      weblogic.ejb20.internal.InvocationWrapper __wrapper = null; 

      com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_HomeImpl) this.getEJBHome();
      md = home.md_eo_getAssociations_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_security_dto_SecurityDTO;

      try
      {
           __wrapper = super.preInvoke(md, 
                 weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError needRealCtx4)
      {
           // The four arguments go in parameter order, with the two arrays as single elements
           // rather than spread out.
           __wrapper = super.preInvoke(md, 
                 new weblogic.ejb20.internal.EJBContextHandler(md, 
                    new Object[] { vcubeID, dimensionIDs, factToExcludeFromResultDTOs, securityContext }));
      }
      
      com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_Intf)__wrapper.getBean();
      int oldState = beanRef.__WL_getMethodState();
      try
      {
         beanRef.__WL_setMethodState(128);
         __return_value = beanRef.getAssociations(vcubeID, dimensionIDs, factToExcludeFromResultDTOs, securityContext);
      }
      catch (java.lang.Throwable e)
      {
         __currentTransaction = e;
      } 
      finally
      {
         beanRef.__WL_setMethodState(oldState); 
      }
   
      try
      {
         super.postInvoke(__wrapper, __currentTransaction);
      } 
      catch (Exception __Ex)
      {
         if (__Ex instanceof java.rmi.RemoteException)
         {
            throw (java.rmi.RemoteException)__Ex;
         } 
         else
         {
             throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.CPOBean.getAssociations():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(__Ex), __Ex);
         } 
      } 
      return __return_value;
   } 
   /**
    * Shares its name with the array overload above but reads a different descriptor field.
    */
   public com.ralnoro.solutions.odcs.client.POCFactors getAssociations(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeID, com.ralnoro.solutions.odcs.client.model.FactSetID factSet, com.ralnoro.solutions.security.dto.SecurityDTO securityContext)
      throws java.rmi.RemoteException
   {
      weblogic.ejb20.internal.MethodDescriptor md = null;
      com.ralnoro.solutions.odcs.client.POCFactors __return_value = null;
      java.lang.Throwable __currentTransaction = null;
      weblogic.ejb20.internal.InvocationWrapper __wrapper = null; 

      com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_HomeImpl) this.getEJBHome();
      md = home.md_eo_getAssociations_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_FactSetIDcom_sas_solutions_security_dto_SecurityDTO;

      try
      {
           __wrapper = super.preInvoke(md, 
                 weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError needRealCtx5)
      {
           __wrapper = super.preInvoke(md, 
                 new weblogic.ejb20.internal.EJBContextHandler(md, 
                    new Object[] { vcubeID, factSet, securityContext }));
      }
      
      com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_Intf)__wrapper.getBean();
      int oldState = beanRef.__WL_getMethodState();
      try
      {
         beanRef.__WL_setMethodState(128);
         // If the bean returns null, the caller gets null, since the value goes back unchanged
         // after postInvoke.
         __return_value = beanRef.getAssociations(vcubeID, factSet, securityContext);
      }
      catch (java.lang.Throwable e)
      {
         __currentTransaction = e;
      } 
      finally
      {
         beanRef.__WL_setMethodState(oldState); 
      }
   
      try
      {
         super.postInvoke(__wrapper, __currentTransaction);
      } 
      catch (Exception __Ex)
      {
         if (__Ex instanceof java.rmi.RemoteException)
         {
            throw (java.rmi.RemoteException)__Ex;
         } 
         else
         {
             throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.CPOBean.getAssociations():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(__Ex), __Ex);
         } 
      } 
      return __return_value;
   } 
   /**
    * Mirrors the array overload of getAssociations, but calls getRelationsClosure and returns
    * POCAssociations.
    */
   public com.ralnoro.solutions.odcs.client.finance.POCAssociations getRelationsClosure(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeID, com.ralnoro.solutions.odcs.client.model.DimensionID[] dimensionIDs, com.ralnoro.solutions.odcs.client.model.FactDTO[] factToExcludeFromResultDTOs, com.ralnoro.solutions.security.dto.SecurityDTO securityContext)
      throws java.rmi.RemoteException
   {
      weblogic.ejb20.internal.MethodDescriptor md = null;
      com.ralnoro.solutions.odcs.client.finance.POCAssociations __return_value = null;
      java.lang.Throwable __currentTransaction = null;
      weblogic.ejb20.internal.InvocationWrapper __wrapper = null; 

      com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_HomeImpl) this.getEJBHome();
      md = home.md_eo_getRelationsClosure_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_security_dto_SecurityDTO;

      try
      {
           __wrapper = super.preInvoke(md, 
                 weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError needRealCtx6)
      {
           __wrapper = super.preInvoke(md, 
                 new weblogic.ejb20.internal.EJBContextHandler(md, 
                    new Object[] { vcubeID, dimensionIDs, factToExcludeFromResultDTOs, securityContext }));
      }
      
      com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_Intf)__wrapper.getBean();
      int oldState = beanRef.__WL_getMethodState();
      try
      {
         beanRef.__WL_setMethodState(128);
         __return_value = beanRef.getRelationsClosure(vcubeID, dimensionIDs, factToExcludeFromResultDTOs, securityContext);
      }
      catch (java.lang.Throwable e)
      {
         __currentTransaction = e;
      } 
      finally
      {
         beanRef.__WL_setMethodState(oldState); 
      }
   
      try
      {
         // The throwable saved above, or null, decides what postInvoke is told about the bean
         // call.
         super.postInvoke(__wrapper, __currentTransaction);
      } 
      catch (Exception __Ex)
      {
         if (__Ex instanceof java.rmi.RemoteException)
         {
            throw (java.rmi.RemoteException)__Ex;
         } 
         else
         {
             throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.CPOBean.getRelationsClosure():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(__Ex), __Ex);
         } 
      } 
      return __return_value;
   } 
   /**
    * Removing this remote object goes through the superclass with the home's remove descriptor.
    * The cast is needed to read that field from getEJBHome's result.
    */
   public void remove()
      throws javax.ejb.RemoveException,
      java.rmi.RemoteException
   {
      super.remove(((com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_HomeImpl)this.getEJBHome()).md_eo_remove);
   }
}
