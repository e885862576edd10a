/*
 * Local proxy for the member-manager bean: each MemberManagerLocal call is sent to the bean
 * instance the container returns from preInvoke. Every business method runs the same steps. It
 * fetches its own MethodDescriptor from the local home and calls preInvoke with a shared dummy
 * context handler, retrying with a real EJBContextHandler only when told to. It then sets the
 * bean's method state to 128 around the delegated call, restores it, and passes any Throwable to
 * postInvoke. Exceptions from postInvoke come out as EJBException, and serialization of a
 * reference always fails.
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
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerLocal;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.IOException;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Implements PlatformConstants only to reach EOL for exception messages; it declares Serializable,
 * but the private writeObject and readObject hooks below throw on every attempt.
 */
public final class MemberManager_blfgb4_ELOImpl extends weblogic.ejb20.internal.StatelessEJBLocalObject implements MemberManagerLocal, PlatformConstants, java.io.Serializable
{

   /**
    * Forwards etlMembers with four arguments and returns nothing; the steps here are the template
    * that every other business method repeats, differing only in descriptor, argument count and
    * return handling.
    */
   public void etlMembers(DimensionID __param0, ETLMember[] __param1, CreateOptions __param2, SecurityDTO __param3)
   {
      Throwable error = null;
      // The cast requires the local home to be a MemberManager_blfgb4_LocalHomeImpl; any other
      // home type fails with ClassCastException before the bean is reached.
      MethodDescriptor __md = ((MemberManager_blfgb4_LocalHomeImpl)this.getEJBLocalHome()).md_eo_etlMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_etl_ETLMembercom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper __wrap = null;
      try
      {	
         // The shared DummyContextHandler.THE_ONE avoids allocating a handler per call; any
         // exception from preInvoke other than NeedRealContextHandlerError propagates straight out
         // and the bean is never touched.
         __wrap = preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch(NeedRealContextHandlerError ne)
      {
        // Fallback path: the arguments are packed into an Object array in declared parameter
        // order, so changing the signature means changing this array to match.
        __wrap = (InvocationWrapper)preInvoke(__md, new EJBContextHandler(__md, new Object[] {__param0, __param1, __param2, __param3}));
      }
      // The bean instance comes from the wrapper preInvoke produced, so this must run after
      // preInvoke succeeds on one of the two paths above.
      MemberManager_blfgb4_Intf __bean = (MemberManager_blfgb4_Intf) __wrap.getBean();
      // The prior method state is saved so it can be put back after the call, whatever value it
      // held.
      int oldState = __bean.__WL_getMethodState();
      try
      {
         // The state is switched to 128 before delegating; the finally block below guarantees it
         // is reset even if the bean throws.
         __bean.__WL_setMethodState(128);
		  __bean.etlMembers(__param0,__param1,__param2,__param3);
      }
      catch(Throwable th)
      {
         // Catching Throwable, Errors included, stores the failure instead of rethrowing it, so
         // postInvoke always runs; error stays null when the bean returns normally.
         error =  th;
      }
      finally
      {
         __bean.__WL_setMethodState(oldState);
      }
      try
      {
         // postInvoke gets the wrapper plus the stored error (null on success); the method returns
         // only if postInvoke completes without throwing.
         postInvoke(__wrap, error);
         return;
      }
      catch(Exception e)
      {
         // An EJBException from postInvoke is passed on unchanged, keeping its type and message
         // for the caller.
         if(e instanceof EJBException)
         {
            throw (EJBException) e;
         }
         // Any other Exception is wrapped with a message naming the bean method, a line separator
         // and the full stack trace text, and kept as the cause; Throwables that are not
         // Exceptions escape postInvoke unwrapped.
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.etlMembers():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e),e);
      }
   } 

   /**
    * Forwards setPropertyValue with three arguments; nothing is returned, so success is signalled
    * only by postInvoke not throwing.
    */
   public void setPropertyValue(DimensionID __param0, MemberPropertyValueDTO[] __param1, SecurityDTO __param2)
   {
      Throwable error = null;
      MethodDescriptor __md = ((MemberManager_blfgb4_LocalHomeImpl)this.getEJBLocalHome()).md_eo_setPropertyValue_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper __wrap = null;
      try
      {	
         __wrap = preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch(NeedRealContextHandlerError ne)
      {
        // The real-handler fallback here carries three arguments: the dimension ID, the
        // property-value array and the security object.
        __wrap = (InvocationWrapper)preInvoke(__md, new EJBContextHandler(__md, new Object[] {__param0, __param1, __param2}));
      }
      MemberManager_blfgb4_Intf __bean = (MemberManager_blfgb4_Intf) __wrap.getBean();
      int oldState = __bean.__WL_getMethodState();
      try
      {
         __bean.__WL_setMethodState(128);
		  // Delegation happens with the state already set to 128; a bean failure is captured below
		  // rather than escaping here.
		  __bean.setPropertyValue(__param0,__param1,__param2);
      }
      catch(Throwable th)
      {
         error =  th;
      }
      finally
      {
         __bean.__WL_setMethodState(oldState);
      }
      try
      {
         postInvoke(__wrap, error);
         return;
      }
      catch(Exception e)
      {
         if(e instanceof EJBException)
         {
            throw (EJBException) e;
         }
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.setPropertyValue():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e),e);
      }
   } 

   /**
    * Forwards deleteMembers with four arguments through the same preInvoke, state, postInvoke
    * sequence.
    */
   public void deleteMembers(DimensionID __param0, MemberID[] __param1, DeleteOptions __param2, SecurityDTO __param3)
   {
      Throwable error = null;
      MethodDescriptor __md = ((MemberManager_blfgb4_LocalHomeImpl)this.getEJBLocalHome()).md_eo_deleteMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper __wrap = null;
      try
      {	
         __wrap = preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch(NeedRealContextHandlerError ne)
      {
        // Arguments are packed in order: dimension ID, member ID array, delete options, security
        // object.
        __wrap = (InvocationWrapper)preInvoke(__md, new EJBContextHandler(__md, new Object[] {__param0, __param1, __param2, __param3}));
      }
      MemberManager_blfgb4_Intf __bean = (MemberManager_blfgb4_Intf) __wrap.getBean();
      int oldState = __bean.__WL_getMethodState();
      try
      {
         __bean.__WL_setMethodState(128);
		  __bean.deleteMembers(__param0,__param1,__param2,__param3);
      }
      catch(Throwable th)
      {
         error =  th;
      }
      finally
      {
         __bean.__WL_setMethodState(oldState);
      }
      try
      {
         postInvoke(__wrap, error);
         return;
      }
      catch(Exception e)
      {
         if(e instanceof EJBException)
         {
            throw (EJBException) e;
         }
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.deleteMembers():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e),e);
      }
   } 

   /**
    * Forwards defineDimension, the widest call here with six arguments including two Integers and
    * a two-dimensional property-value array.
    */
   public void defineDimension(Integer __param0, Integer __param1, MemberDTO[] __param2, MemberPropertyValueDTO[][] __param3, CreateOptions __param4, SecurityDTO __param5)
   {
      Throwable error = null;
      MethodDescriptor __md = ((MemberManager_blfgb4_LocalHomeImpl)this.getEJBLocalHome()).md_eo_defineDimension_IIAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper __wrap = null;
      try
      {	
         __wrap = preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch(NeedRealContextHandlerError ne)
      {
        // All six arguments, the two-dimensional array included, go into the handler array by
        // reference in parameter order.
        __wrap = (InvocationWrapper)preInvoke(__md, new EJBContextHandler(__md, new Object[] {__param0, __param1, __param2, __param3, __param4, __param5}));
      }
      MemberManager_blfgb4_Intf __bean = (MemberManager_blfgb4_Intf) __wrap.getBean();
      int oldState = __bean.__WL_getMethodState();
      try
      {
         __bean.__WL_setMethodState(128);
		  __bean.defineDimension(__param0,__param1,__param2,__param3,__param4,__param5);
      }
      catch(Throwable th)
      {
         error =  th;
      }
      finally
      {
         __bean.__WL_setMethodState(oldState);
      }
      try
      {
         postInvoke(__wrap, error);
         return;
      }
      catch(Exception e)
      {
         if(e instanceof EJBException)
         {
            throw (EJBException) e;
         }
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.defineDimension():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e),e);
      }
   } 

   /**
    * First createMembers overload, keyed by DimensionType and Dimension; unlike the void methods
    * it must carry the bean's result across postInvoke.
    */
   public MemberDTO[] createMembers(DimensionType __param0, Dimension __param1, MemberDTO[] __param2, MemberPropertyValueDTO[][] __param3, CreateOptions __param4, SecurityDTO __param5)
   {
      Throwable error = null;
      // This overload has its own descriptor, distinct from the DimensionID overload below, so the
      // two are dispatched separately by the home.
      MethodDescriptor __md = ((MemberManager_blfgb4_LocalHomeImpl)this.getEJBLocalHome()).md_eo_createMembers_com_ralnoro_solutions_odcs_data_DimensionTypecom_sas_solutions_odcs_data_DimensionAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper __wrap = null;
      try
      {	
         __wrap = preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch(NeedRealContextHandlerError ne)
      {
        __wrap = (InvocationWrapper)preInvoke(__md, new EJBContextHandler(__md, new Object[] {__param0, __param1, __param2, __param3, __param4, __param5}));
      }
      MemberManager_blfgb4_Intf __bean = (MemberManager_blfgb4_Intf) __wrap.getBean();
      // retVal starts as null; if the bean throws and postInvoke then returns normally, this
      // method returns null instead of an array.
      MemberDTO[] retVal = null;
      int oldState = __bean.__WL_getMethodState();
      try
      {
         __bean.__WL_setMethodState(128);
		  // The result is captured inside the try so the finally block can restore the method
		  // state before postInvoke runs.
		  retVal = __bean.createMembers(__param0,__param1,__param2,__param3,__param4,__param5);
      }
      catch(Throwable th)
      {
         error =  th;
      }
      finally
      {
         __bean.__WL_setMethodState(oldState);
      }
      try
      {
         postInvoke(__wrap, error);
         // The result is returned only after postInvoke succeeds, so a failure there discards it.
         return retVal;
      }
      catch(Exception e)
      {
         if(e instanceof EJBException)
         {
            throw (EJBException) e;
         }
         // The message text is the same for both createMembers overloads, so only the stack trace
         // in it shows which one failed.
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.createMembers():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e),e);
      }
   } 

   /**
    * Forwards updateMembers with three arguments and returns the bean's MemberDTO array, or null
    * as described for createMembers.
    */
   public MemberDTO[] updateMembers(MemberDTO[] __param0, UpdateOptions __param1, SecurityDTO __param2)
   {
      Throwable error = null;
      MethodDescriptor __md = ((MemberManager_blfgb4_LocalHomeImpl)this.getEJBLocalHome()).md_eo_updateMembers_Acom_sas_solutions_odcs_client_model_MemberDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper __wrap = null;
      try
      {	
         __wrap = preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch(NeedRealContextHandlerError ne)
      {
        __wrap = (InvocationWrapper)preInvoke(__md, new EJBContextHandler(__md, new Object[] {__param0, __param1, __param2}));
      }
      MemberManager_blfgb4_Intf __bean = (MemberManager_blfgb4_Intf) __wrap.getBean();
      // Same null-initialised result holder as the other array-returning methods.
      MemberDTO[] retVal = null;
      int oldState = __bean.__WL_getMethodState();
      try
      {
         __bean.__WL_setMethodState(128);
		  retVal = __bean.updateMembers(__param0,__param1,__param2);
      }
      catch(Throwable th)
      {
         error =  th;
      }
      finally
      {
         __bean.__WL_setMethodState(oldState);
      }
      try
      {
         postInvoke(__wrap, error);
         return retVal;
      }
      catch(Exception e)
      {
         if(e instanceof EJBException)
         {
            throw (EJBException) e;
         }
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.updateMembers():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e),e);
      }
   } 

   /**
    * Second createMembers overload, keyed by a DimensionID instead of a type and dimension, with
    * five arguments; it shares the result handling of the first overload.
    */
   public MemberDTO[] createMembers(DimensionID __param0, MemberDTO[] __param1, MemberPropertyValueDTO[][] __param2, CreateOptions __param3, SecurityDTO __param4)
   {
      Throwable error = null;
      MethodDescriptor __md = ((MemberManager_blfgb4_LocalHomeImpl)this.getEJBLocalHome()).md_eo_createMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper __wrap = null;
      try
      {	
         __wrap = preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch(NeedRealContextHandlerError ne)
      {
        // The fallback handler carries five arguments here against six in the other overload,
        // matching this signature.
        __wrap = (InvocationWrapper)preInvoke(__md, new EJBContextHandler(__md, new Object[] {__param0, __param1, __param2, __param3, __param4}));
      }
      MemberManager_blfgb4_Intf __bean = (MemberManager_blfgb4_Intf) __wrap.getBean();
      MemberDTO[] retVal = null;
      int oldState = __bean.__WL_getMethodState();
      try
      {
         __bean.__WL_setMethodState(128);
		  retVal = __bean.createMembers(__param0,__param1,__param2,__param3,__param4);
      }
      catch(Throwable th)
      {
         error =  th;
      }
      finally
      {
         __bean.__WL_setMethodState(oldState);
      }
      try
      {
         postInvoke(__wrap, error);
         return retVal;
      }
      catch(Exception e)
      {
         if(e instanceof EJBException)
         {
            throw (EJBException) e;
         }
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.createMembers():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e),e);
      }
   } 

   /**
    * Forwards copyMembers, which takes two DimensionID arguments in first and third position; they
    * are passed to the bean in that same order.
    */
   public void copyMembers(DimensionID __param0, MemberID[] __param1, DimensionID __param2, CopyOptions __param3, SecurityDTO __param4)
   {
      Throwable error = null;
      MethodDescriptor __md = ((MemberManager_blfgb4_LocalHomeImpl)this.getEJBLocalHome()).md_eo_copyMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper __wrap = null;
      try
      {	
         __wrap = preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch(NeedRealContextHandlerError ne)
      {
        // Argument order in this array mirrors the signature exactly, including both dimension
        // IDs.
        __wrap = (InvocationWrapper)preInvoke(__md, new EJBContextHandler(__md, new Object[] {__param0, __param1, __param2, __param3, __param4}));
      }
      MemberManager_blfgb4_Intf __bean = (MemberManager_blfgb4_Intf) __wrap.getBean();
      int oldState = __bean.__WL_getMethodState();
      try
      {
         __bean.__WL_setMethodState(128);
		  __bean.copyMembers(__param0,__param1,__param2,__param3,__param4);
      }
      catch(Throwable th)
      {
         error =  th;
      }
      finally
      {
         __bean.__WL_setMethodState(oldState);
      }
      try
      {
         postInvoke(__wrap, error);
         return;
      }
      catch(Exception e)
      {
         if(e instanceof EJBException)
         {
            throw (EJBException) e;
         }
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.copyMembers():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e),e);
      }
   } 

   /**
    * Forwards etlPropertyValues with four arguments through the same steps as etlMembers, using
    * its own descriptor.
    */
   public void etlPropertyValues(DimensionID __param0, ETLMemberPropertyValue[] __param1, CreateOptions __param2, SecurityDTO __param3)
   {
      Throwable error = null;
      MethodDescriptor __md = ((MemberManager_blfgb4_LocalHomeImpl)this.getEJBLocalHome()).md_eo_etlPropertyValues_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_etl_ETLMemberPropertyValuecom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper __wrap = null;
      try
      {	
         __wrap = preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch(NeedRealContextHandlerError ne)
      {
        // The handler array holds the dimension ID, ETL property-value array, create options and
        // security object in that order.
        __wrap = (InvocationWrapper)preInvoke(__md, new EJBContextHandler(__md, new Object[] {__param0, __param1, __param2, __param3}));
      }
      MemberManager_blfgb4_Intf __bean = (MemberManager_blfgb4_Intf) __wrap.getBean();
      int oldState = __bean.__WL_getMethodState();
      try
      {
         __bean.__WL_setMethodState(128);
		  __bean.etlPropertyValues(__param0,__param1,__param2,__param3);
      }
      catch(Throwable th)
      {
         error =  th;
      }
      finally
      {
         __bean.__WL_setMethodState(oldState);
      }
      try
      {
         postInvoke(__wrap, error);
         return;
      }
      catch(Exception e)
      {
         if(e instanceof EJBException)
         {
            throw (EJBException) e;
         }
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberManagerBean.etlPropertyValues():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e),e);
      }
   } 

   /**
    * Removal skips the preInvoke and method-state steps used by the business methods and hands its
    * own descriptor to the superclass remove, which may throw RemoveException.
    */
   public void remove() throws RemoveException
   {
      MethodDescriptor __md = ((MemberManager_blfgb4_LocalHomeImpl)this.getEJBLocalHome()).md_eo_remove;
      super.remove(__md);
   } 

   /**
    * Because the class is Serializable, this hook is what runs on writing; it always throws the
    * unchecked EJBException, so no local reference can be written out.
    */
   private void writeObject(java.io.ObjectOutputStream out) throws IOException
   {
     throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
   }

   /**
    * The matching read hook also always throws, so a stream holding this type cannot be turned
    * back into a live reference either.
    */
   private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
   {
     throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
   }
}
