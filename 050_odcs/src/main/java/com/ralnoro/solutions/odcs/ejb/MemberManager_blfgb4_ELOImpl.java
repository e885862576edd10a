/*
 * Routes local callers' member-management requests (copy, update, create, delete, ETL,
 * define-dimension and property-value calls) to a pooled bean instance under the EJB container's
 * control. Every business method follows the same sequence: fetch its method descriptor from the
 * local home, call preInvoke to get an invocation wrapper holding the bean, switch the bean's
 * method state, delegate the call, restore the state, and then call postInvoke with whatever the
 * bean threw. Exceptions from postInvoke reach the caller as EJBException. Removal goes straight
 * to the superclass, and both serialization hooks refuse to run, so a reference can't leave the
 * local JVM.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.MemberManagerLocal;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.ejb.EJBException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBLocalObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Local object handed to same-application callers; its only state lives in the superclass, which
 * supplies the local home, preInvoke, postInvoke and remove used by every method below.
 */
public final class MemberManager_blfgb4_ELOImpl extends StatelessEJBLocalObject
   implements MemberManagerLocal, PlatformConstants, Serializable
{

   /**
    * Delegates copyMembers to the bean without return value; the caller sees only an EJBException
    * when postInvoke fails.
    */
   public void copyMembers(com.ralnoro.solutions.odcs.client.model.DimensionID sourceDimension, com.ralnoro.solutions.odcs.client.model.MemberID[] members, com.ralnoro.solutions.odcs.client.model.DimensionID targetDimension, com.ralnoro.solutions.odcs.client.CopyOptions copyOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
   {
      Throwable __ex = null;
      // The descriptor is read from the local home on every call rather than cached here; the cast
      // assumes the home is this bean's home implementation, otherwise it throws
      // ClassCastException before any container work starts.
      MethodDescriptor md = ((MemberManager_blfgb4_LocalHomeImpl) getEJBLocalHome()).md_eo_copyMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper __wrapper;
      try
      {
         // The shared dummy context handler is tried first so no argument array is built in the
         // common case.
         __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError e)
      {
         // Retry path: when preInvoke signals that it needs a real handler, a new one is built
         // from the descriptor and the five arguments in declared order, so the container can
         // inspect them.
         __wrapper = super.preInvoke(md, 
               new EJBContextHandler(md, new Object[] {sourceDimension, members, targetDimension, copyOptions, securityDTO}));
      }
      // The wrapper owns the bean instance for this call; the cast to the bean's interface gives
      // access to both the business methods and the method-state accessors.
      MemberManager_blfgb4_Intf __bean = (MemberManager_blfgb4_Intf) __wrapper.getBean();
      // Read before the state is changed so the finally block can put back exactly this value,
      // whatever it was.
      int __oldMethodState = __bean.__WL_getMethodState();

      // the bean runs the call in method state 128; the previous state is restored afterwards
      try
      {
         __bean.__WL_setMethodState(128);
         __bean.copyMembers(sourceDimension, members, targetDimension, copyOptions, securityDTO);
      }
      catch (Throwable t)
      {
         // Every Throwable, Errors included, is captured instead of propagated, so the state
         // restore and postInvoke below always run; the bean's exception is never rethrown from
         // this method itself.
         __ex = t;
      }
      finally
      {
         __bean.__WL_setMethodState(__oldMethodState);
      }

      try
      {
         // postInvoke gets the captured throwable, or null on success, and alone decides whether
         // the bean's failure reaches the caller.
         super.postInvoke(__wrapper, __ex);
      }
      catch (Exception e)
      {
         // An EJBException from postInvoke passes through unchanged so it isn't wrapped twice.
         if (e instanceof EJBException)
            throw (EJBException) e;
         // Any other Exception, checked or runtime, becomes an EJBException whose message names
         // the bean method, then a line break, then the full stack trace text, with the original
         // kept as cause; Errors thrown by postInvoke are not caught and pass straight through.
         throw new EJBException(new StringBuffer()
               .append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.copyMembers():")
               .append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }
   }

   /**
    * Same delegation sequence as copyMembers, applied to updateMember with five arguments and no
    * result.
    */
   public void updateMember(com.ralnoro.solutions.odcs.client.model.DimensionID dimension, com.ralnoro.solutions.odcs.client.model.MemberID member, com.ralnoro.solutions.odcs.client.model.Localization[] localizations, com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
   {
      Throwable __ex = null;
      MethodDescriptor md = ((MemberManager_blfgb4_LocalHomeImpl) getEJBLocalHome()).md_eo_updateMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_MemberIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper __wrapper;
      try
      {
         __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError e)
      {
         // The argument array order dimension, member, localizations, updateOptions, securityDTO
         // matches the method signature, which the real context handler relies on.
         __wrapper = super.preInvoke(md, 
               new EJBContextHandler(md, new Object[] {dimension, member, localizations, updateOptions, securityDTO}));
      }
      MemberManager_blfgb4_Intf __bean = (MemberManager_blfgb4_Intf) __wrapper.getBean();
      int __oldMethodState = __bean.__WL_getMethodState();

      try
      {
         __bean.__WL_setMethodState(128);
         __bean.updateMember(dimension, member, localizations, updateOptions, securityDTO);
      }
      catch (Throwable t)
      {
         __ex = t;
      }
      finally
      {
         __bean.__WL_setMethodState(__oldMethodState);
      }

      try
      {
         super.postInvoke(__wrapper, __ex);
      }
      catch (Exception e)
      {
         if (e instanceof EJBException)
            throw (EJBException) e;
         throw new EJBException(new StringBuffer()
               .append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.updateMember():")
               .append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }
   }

   /**
    * Unlike the void methods, etl hands the bean's map back to the caller, but only after
    * postInvoke has completed.
    */
   public com.ralnoro.solutions.odcs.util.ObjObjMap etl(java.lang.Integer publishLockId, java.lang.Integer targetFolderId, com.ralnoro.solutions.odcs.client.etl.ETLMember[] etlMembers, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
   {
      Throwable __ex = null;
      MethodDescriptor md = ((MemberManager_blfgb4_LocalHomeImpl) getEJBLocalHome()).md_eo_etl_IIAcom_sas_solutions_odcs_client_etl_ETLMembercom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper __wrapper;
      try
      {
         __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError e)
      {
         __wrapper = super.preInvoke(md, 
               new EJBContextHandler(md, new Object[] {publishLockId, targetFolderId, etlMembers, securityDTO}));
      }
      MemberManager_blfgb4_Intf __bean = (MemberManager_blfgb4_Intf) __wrapper.getBean();
      // Starts as null so that, if the bean throws, the variable still holds a defined value when
      // the finally block and postInvoke run.
      com.ralnoro.solutions.odcs.util.ObjObjMap __result = null;
      int __oldMethodState = __bean.__WL_getMethodState();

      try
      {
         __bean.__WL_setMethodState(128);
         // The assignment only happens when the bean returns normally; a throwing bean leaves the
         // null set above.
         __result = __bean.etl(publishLockId, targetFolderId, etlMembers, securityDTO);
      }
      catch (Throwable t)
      {
         __ex = t;
      }
      finally
      {
         __bean.__WL_setMethodState(__oldMethodState);
      }

      try
      {
         super.postInvoke(__wrapper, __ex);

         // Returning inside the try means a failing postInvoke replaces the result with an
         // exception; if the bean threw yet postInvoke still returns normally, the caller receives
         // null.
         return __result;
      }
      catch (Exception e)
      {
         if (e instanceof EJBException)
            throw (EJBException) e;
         throw new EJBException(new StringBuffer()
               .append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.etl():")
               .append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }
   }

   /**
    * Batch update that returns the bean's MemberDTO array, following the same result handling as
    * etl.
    */
   public com.ralnoro.solutions.odcs.client.model.MemberDTO[] updateMembers(com.ralnoro.solutions.odcs.client.model.MemberDTO[] memberDTOs, com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
   {
      Throwable __ex = null;
      MethodDescriptor md = ((MemberManager_blfgb4_LocalHomeImpl) getEJBLocalHome()).md_eo_updateMembers_Acom_sas_solutions_odcs_client_model_MemberDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper __wrapper;
      try
      {
         __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError e)
      {
         __wrapper = super.preInvoke(md, 
               new EJBContextHandler(md, new Object[] {memberDTOs, updateOptions, securityDTO}));
      }
      MemberManager_blfgb4_Intf __bean = (MemberManager_blfgb4_Intf) __wrapper.getBean();
      com.ralnoro.solutions.odcs.client.model.MemberDTO[] __result = null;
      int __oldMethodState = __bean.__WL_getMethodState();

      try
      {
         __bean.__WL_setMethodState(128);
         // The returned array reaches the caller as the same reference the bean produced.
         __result = __bean.updateMembers(memberDTOs, updateOptions, securityDTO);
      }
      catch (Throwable t)
      {
         __ex = t;
      }
      finally
      {
         __bean.__WL_setMethodState(__oldMethodState);
      }

      try
      {
         super.postInvoke(__wrapper, __ex);

         // Returned only when postInvoke completes; a bean failure that postInvoke lets pass
         // yields null here.
         return __result;
      }
      catch (Exception e)
      {
         if (e instanceof EJBException)
            throw (EJBException) e;
         throw new EJBException(new StringBuffer()
               .append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.updateMembers():")
               .append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }
   }

   /**
    * The createMembers overload keyed by DimensionID; the parallel two-dimensional property array
    * travels to the bean unchanged.
    */
   public com.ralnoro.solutions.odcs.client.model.MemberDTO[] createMembers(com.ralnoro.solutions.odcs.client.model.DimensionID dimension, com.ralnoro.solutions.odcs.client.model.MemberDTO[] memberDTOs, com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] memberPropertyValueDTOs, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
   {
      Throwable __ex = null;
      MethodDescriptor md = ((MemberManager_blfgb4_LocalHomeImpl) getEJBLocalHome()).md_eo_createMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper __wrapper;
      try
      {
         __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError e)
      {
         // The real handler receives all five arguments, including the two-dimensional property
         // array as a single element.
         __wrapper = super.preInvoke(md, 
               new EJBContextHandler(md, new Object[] {dimension, memberDTOs, memberPropertyValueDTOs, options, securityDTO}));
      }
      MemberManager_blfgb4_Intf __bean = (MemberManager_blfgb4_Intf) __wrapper.getBean();
      com.ralnoro.solutions.odcs.client.model.MemberDTO[] __result = null;
      int __oldMethodState = __bean.__WL_getMethodState();

      try
      {
         __bean.__WL_setMethodState(128);
         __result = __bean.createMembers(dimension, memberDTOs, memberPropertyValueDTOs, options, securityDTO);
      }
      catch (Throwable t)
      {
         __ex = t;
      }
      finally
      {
         __bean.__WL_setMethodState(__oldMethodState);
      }

      try
      {
         super.postInvoke(__wrapper, __ex);

         // The created DTOs come back only after postInvoke succeeds; otherwise the caller gets an
         // EJBException or, if the bean threw and postInvoke returned, null.
         return __result;
      }
      catch (Exception e)
      {
         if (e instanceof EJBException)
            throw (EJBException) e;
         throw new EJBException(new StringBuffer()
               .append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.createMembers():")
               .append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }
   }

   /**
    * Void delegation of defineDimension with six arguments, the longest argument list in this
    * class; no result is carried back.
    */
   public void defineDimension(java.lang.Integer publishLockId, java.lang.Integer targetFolderId, com.ralnoro.solutions.odcs.client.model.MemberDTO[] memberDTOs, com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] memberPropertyValueDTOs, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
   {
      Throwable __ex = null;
      MethodDescriptor md = ((MemberManager_blfgb4_LocalHomeImpl) getEJBLocalHome()).md_eo_defineDimension_IIAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper __wrapper;
      try
      {
         __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError e)
      {
         __wrapper = super.preInvoke(md, 
               new EJBContextHandler(md, new Object[] {publishLockId, targetFolderId, memberDTOs, memberPropertyValueDTOs, options, securityDTO}));
      }
      MemberManager_blfgb4_Intf __bean = (MemberManager_blfgb4_Intf) __wrapper.getBean();
      int __oldMethodState = __bean.__WL_getMethodState();

      try
      {
         __bean.__WL_setMethodState(128);
         __bean.defineDimension(publishLockId, targetFolderId, memberDTOs, memberPropertyValueDTOs, options, securityDTO);
      }
      catch (Throwable t)
      {
         __ex = t;
      }
      finally
      {
         __bean.__WL_setMethodState(__oldMethodState);
      }

      try
      {
         // With no result to return, a successful postInvoke simply lets the method end.
         super.postInvoke(__wrapper, __ex);
      }
      catch (Exception e)
      {
         if (e instanceof EJBException)
            throw (EJBException) e;
         throw new EJBException(new StringBuffer()
               .append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.defineDimension():")
               .append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }
   }

   /**
    * Void delegation of deleteMembers; all outcome reporting goes through postInvoke and the
    * exception translation below.
    */
   public void deleteMembers(com.ralnoro.solutions.odcs.client.model.DimensionID dimension, com.ralnoro.solutions.odcs.client.model.MemberID[] members, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
   {
      Throwable __ex = null;
      MethodDescriptor md = ((MemberManager_blfgb4_LocalHomeImpl) getEJBLocalHome()).md_eo_deleteMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper __wrapper;
      try
      {
         __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError e)
      {
         __wrapper = super.preInvoke(md, 
               new EJBContextHandler(md, new Object[] {dimension, members, deleteOptions, securityDTO}));
      }
      MemberManager_blfgb4_Intf __bean = (MemberManager_blfgb4_Intf) __wrapper.getBean();
      int __oldMethodState = __bean.__WL_getMethodState();

      try
      {
         __bean.__WL_setMethodState(128);
         // The bean runs the deletion while in method state 128, the same state every business
         // method here uses.
         __bean.deleteMembers(dimension, members, deleteOptions, securityDTO);
      }
      catch (Throwable t)
      {
         __ex = t;
      }
      finally
      {
         __bean.__WL_setMethodState(__oldMethodState);
      }

      try
      {
         super.postInvoke(__wrapper, __ex);
      }
      catch (Exception e)
      {
         if (e instanceof EJBException)
            throw (EJBException) e;
         throw new EJBException(new StringBuffer()
               .append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.deleteMembers():")
               .append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }
   }

   /**
    * The second createMembers overload, keyed by a DimensionType and a lookup Dimension; it uses
    * its own method descriptor, so the container treats it as a distinct method.
    */
   public com.ralnoro.solutions.odcs.client.model.MemberDTO[] createMembers(com.ralnoro.solutions.odcs.data.DimensionType dimtype, com.ralnoro.solutions.odcs.data.Dimension lookupDimension, com.ralnoro.solutions.odcs.client.model.MemberDTO[] memberDTOs, com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] memberPropertyValueDTOs, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
   {
      Throwable __ex = null;
      MethodDescriptor md = ((MemberManager_blfgb4_LocalHomeImpl) getEJBLocalHome()).md_eo_createMembers_com_ralnoro_solutions_odcs_data_DimensionTypecom_sas_solutions_odcs_data_DimensionAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper __wrapper;
      try
      {
         __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError e)
      {
         __wrapper = super.preInvoke(md, 
               new EJBContextHandler(md, new Object[] {dimtype, lookupDimension, memberDTOs, memberPropertyValueDTOs, options, securityDTO}));
      }
      MemberManager_blfgb4_Intf __bean = (MemberManager_blfgb4_Intf) __wrapper.getBean();
      com.ralnoro.solutions.odcs.client.model.MemberDTO[] __result = null;
      int __oldMethodState = __bean.__WL_getMethodState();

      try
      {
         __bean.__WL_setMethodState(128);
         // Overload resolution on the bean interface picks the six-argument variant that matches
         // these parameter types.
         __result = __bean.createMembers(dimtype, lookupDimension, memberDTOs, memberPropertyValueDTOs, options, securityDTO);
      }
      catch (Throwable t)
      {
         __ex = t;
      }
      finally
      {
         __bean.__WL_setMethodState(__oldMethodState);
      }

      try
      {
         super.postInvoke(__wrapper, __ex);

         return __result;
      }
      catch (Exception e)
      {
         if (e instanceof EJBException)
            throw (EJBException) e;
         // The message text is identical to the other createMembers overload, so only the attached
         // stack trace tells the two apart.
         throw new EJBException(new StringBuffer()
               .append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.createMembers():")
               .append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }
   }

   /**
    * Void delegation of setPropertyValue with three arguments.
    */
   public void setPropertyValue(com.ralnoro.solutions.odcs.client.model.DimensionID dimension, com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[] memberPropertyValueDTOs, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
   {
      Throwable __ex = null;
      MethodDescriptor md = ((MemberManager_blfgb4_LocalHomeImpl) getEJBLocalHome()).md_eo_setPropertyValue_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper __wrapper;
      try
      {
         __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
      }
      catch (NeedRealContextHandlerError e)
      {
         __wrapper = super.preInvoke(md, 
               new EJBContextHandler(md, new Object[] {dimension, memberPropertyValueDTOs, securityDTO}));
      }
      MemberManager_blfgb4_Intf __bean = (MemberManager_blfgb4_Intf) __wrapper.getBean();
      int __oldMethodState = __bean.__WL_getMethodState();

      try
      {
         __bean.__WL_setMethodState(128);
         // Runs in method state 128; the saved state is put back in the finally block even if this
         // call throws.
         __bean.setPropertyValue(dimension, memberPropertyValueDTOs, securityDTO);
      }
      catch (Throwable t)
      {
         __ex = t;
      }
      finally
      {
         __bean.__WL_setMethodState(__oldMethodState);
      }

      try
      {
         super.postInvoke(__wrapper, __ex);
      }
      catch (Exception e)
      {
         if (e instanceof EJBException)
            throw (EJBException) e;
         throw new EJBException(new StringBuffer()
               .append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.setPropertyValue():")
               .append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }
   }

   /**
    * Removal skips the preInvoke, method-state and postInvoke sequence and passes the remove
    * descriptor directly to the superclass, which owns the whole operation and may throw
    * RemoveException.
    */
   public void remove()
      throws javax.ejb.RemoveException
   {
      super.remove(((MemberManager_blfgb4_LocalHomeImpl) getEJBLocalHome()).md_eo_remove);
   }

   /**
    * Java serialization calls this private hook when the object is written; throwing the unchecked
    * EJBException stops any write, even though the class declares Serializable.
    */
   private void writeObject(ObjectOutputStream out)
      throws IOException
   {
      throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
   }

   private void readObject(ObjectInputStream in)
      throws java.io.IOException, java.lang.ClassNotFoundException
   {
      // Deserialization is refused the same way, so a serialized copy can never be turned back
      // into a live local reference.
      throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
   }

}
