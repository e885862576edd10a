/*
 * Exposes each HierarchyManager operation as a remote-callable method that wraps a call on a bean
 * instance in container pre- and post-invocation steps. Every business method follows the same
 * sequence: read its MethodDescriptor from the home, get an InvocationWrapper from preInvoke, take
 * the bean from the wrapper, run the bean method with its method state temporarily set to 128,
 * then pass any caught Throwable to postInvoke. Exceptions that leave postInvoke reach the caller
 * as RemoteException. Value-returning methods hand back whatever the bean returned. remove skips
 * this sequence and delegates to the superclass with its own descriptor.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDTO;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDefaultMemberDTO;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyMemberDTO;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Holds no fields of its own, so all per-call data lives in locals. Every method casts getEJBHome
 * to HierarchyManager_m1c0ow_HomeImpl to read descriptors, so a home of another type fails each
 * call with ClassCastException before any container work starts.
 */
public final class HierarchyManager_m1c0ow_EOImpl
   extends StatelessEJBObject
   implements HierarchyManager, PlatformConstants
{
      /**
       * Forwards deleteHierarchy to the bean and returns nothing. A failure in the bean is not
       * thrown here directly but is handed to postInvoke, so whether the caller sees an exception
       * depends on what postInvoke throws.
       */
      public void deleteHierarchy(HierarchyID hierarchyId,
                                  DeleteOptions options,
                                  SecurityDTO security)
         throws java.rmi.RemoteException
      {
         HierarchyManager_m1c0ow_HomeImpl ejbHome =
            (HierarchyManager_m1c0ow_HomeImpl) getEJBHome();

         // Each business method reads its own descriptor field from the home. The same descriptor
         // object is then passed to both preInvoke attempts and to the EJBContextHandler, so all
         // three refer to one method.
         MethodDescriptor md =
            ejbHome.md_eo_deleteHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;

         InvocationWrapper wrapper = null;

         try {
            // The first attempt uses the shared DummyContextHandler.THE_ONE, so no argument array
            // is built on this path. A real handler is created only when preInvoke signals
            // NeedRealContextHandlerError.
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
         } catch (NeedRealContextHandlerError needRealContextHandler) {
            // The retry wraps the descriptor and the arguments in parameter order. An exception
            // from this second preInvoke propagates to the caller, and postInvoke is never
            // reached.
            wrapper =
               super.preInvoke(md, new EJBContextHandler(md,
                                                         new Object[]
                   { hierarchyId, options, security }));
         }

         // The bean instance comes from the wrapper that preInvoke returned, and the cast requires
         // it to implement HierarchyManager_m1c0ow_Intf.
         HierarchyManager_m1c0ow_Intf bean =
            (HierarchyManager_m1c0ow_Intf) wrapper.getBean();

         java.lang.Throwable ex = null;
         // The current method state is saved before the call so that it can be put back however
         // the bean method ends.
         int oldMethodState = bean.__WL_getMethodState();

         try {
            // The value 128 is in force only while the bean method runs. The finally block below
            // undoes it.
            bean.__WL_setMethodState(128);
            bean.deleteHierarchy(hierarchyId, options, security);
         } catch(java.lang.Throwable t) {
            // Catching Throwable, which includes Errors, means no failure can skip the state
            // restore or postInvoke. On success ex stays null.
            ex = t;
         } finally {
            // The restore runs before postInvoke, so postInvoke always sees the bean back in its
            // saved state.
            bean.__WL_setMethodState(oldMethodState);
         }

         try {
            // postInvoke receives the wrapper from preInvoke and either the caught Throwable or
            // null. This is the only point where the bean's failure can become a thrown exception.
            super.postInvoke(wrapper, ex);
         } catch(java.lang.Exception e) {
            // A RemoteException from postInvoke is rethrown unchanged. Any other Exception becomes
            // an UnexpectedException whose message names the bean method, joins the stack trace
            // text after EOL and keeps the original as cause. An Error from postInvoke is not
            // caught here and propagates as is.
            if (e instanceof java.rmi.RemoteException)
               throw (java.rmi.RemoteException)e;
            else
               throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.deleteHierarchy():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }

      }

      /**
       * Runs the same sequence as deleteHierarchy with four arguments. The members array reaches
       * the bean as the same reference, and this method makes no null or empty check of its own.
       */
      public void etlMembers(HierarchyID hierarchyId,
                             ETLHierarchyMemberDTO[] members,
                             CreateOptions options,
                             SecurityDTO security)
         throws java.rmi.RemoteException
      {
         HierarchyManager_m1c0ow_HomeImpl ejbHome =
            (HierarchyManager_m1c0ow_HomeImpl) getEJBHome();

         MethodDescriptor md =
            ejbHome.md_eo_etlMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_etl_ETLHierarchyMemberDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

         InvocationWrapper wrapper = null;

         try {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
         } catch (NeedRealContextHandlerError needRealContextHandler) {
            // The handler's argument array is hierarchyId, members, options, security, matching
            // the parameter list. Changing the signature means updating this array and the bean
            // call together.
            wrapper =
               super.preInvoke(md, new EJBContextHandler(md,
                                                         new Object[]
                   { hierarchyId, members, options, security }));
         }

         HierarchyManager_m1c0ow_Intf bean =
            (HierarchyManager_m1c0ow_Intf) wrapper.getBean();

         java.lang.Throwable ex = null;
         int oldMethodState = bean.__WL_getMethodState();

         try {
            bean.__WL_setMethodState(128);
            // The bean receives exactly the arguments the caller passed, in the same order.
            bean.etlMembers(hierarchyId, members, options, security);
         } catch(java.lang.Throwable t) {
            ex = t;
         } finally {
            bean.__WL_setMethodState(oldMethodState);
         }

         try {
            // ex is null here unless etlMembers threw, and postInvoke decides what happens to it.
            super.postInvoke(wrapper, ex);
         } catch(java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException)
               throw (java.rmi.RemoteException)e;
            else
               throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.etlMembers():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }

      }

      /**
       * Forwards the child-parent pairs to the bean unchanged. Nothing in this method validates,
       * copies or reorders the array.
       */
      public void moveMembers(HierarchyID hierarchyId,
                              ChildParentDTO[] childParents,
                              SecurityDTO security)
         throws java.rmi.RemoteException
      {
         HierarchyManager_m1c0ow_HomeImpl ejbHome =
            (HierarchyManager_m1c0ow_HomeImpl) getEJBHome();

         MethodDescriptor md =
            ejbHome.md_eo_moveMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_security_dto_SecurityDTO;

         InvocationWrapper wrapper = null;

         try {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
         } catch (NeedRealContextHandlerError needRealContextHandler) {
            // The retry builds its handler from the three parameters in declaration order, the
            // same order used in the bean call below.
            wrapper =
               super.preInvoke(md, new EJBContextHandler(md,
                                                         new Object[]
                   { hierarchyId, childParents, security }));
         }

         HierarchyManager_m1c0ow_Intf bean =
            (HierarchyManager_m1c0ow_Intf) wrapper.getBean();

         java.lang.Throwable ex = null;
         int oldMethodState = bean.__WL_getMethodState();

         try {
            bean.__WL_setMethodState(128);
            bean.moveMembers(hierarchyId, childParents, security);
         } catch(java.lang.Throwable t) {
            ex = t;
         } finally {
            // The saved state is restored even when moveMembers throws an Error, because the
            // restore sits in finally.
            bean.__WL_setMethodState(oldMethodState);
         }

         try {
            super.postInvoke(wrapper, ex);
         } catch(java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException)
               throw (java.rmi.RemoteException)e;
            else
               throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.moveMembers():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }

      }

      /**
       * Returns the bean's HierarchyDTO only after postInvoke has completed without throwing.
       * returnVal starts as null and stays null if the bean threw and postInvoke then returned
       * normally.
       */
      public HierarchyDTO updateHierarchy(HierarchyDTO hierarchy,
                                          UpdateOptions options,
                                          SecurityDTO security)
         throws java.rmi.RemoteException
      {
         HierarchyManager_m1c0ow_HomeImpl ejbHome =
            (HierarchyManager_m1c0ow_HomeImpl) getEJBHome();

         MethodDescriptor md =
            ejbHome.md_eo_updateHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;

         InvocationWrapper wrapper = null;

         try {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
         } catch (NeedRealContextHandlerError needRealContextHandler) {
            wrapper =
               super.preInvoke(md, new EJBContextHandler(md,
                                                         new Object[]
                   { hierarchy, options, security }));
         }

         HierarchyManager_m1c0ow_Intf bean =
            (HierarchyManager_m1c0ow_Intf) wrapper.getBean();

         java.lang.Throwable ex = null;
         // Declared outside the try so that the result survives the finally block and the
         // postInvoke step. Neither of those touches it.
         HierarchyDTO returnVal = null;
         int oldMethodState = bean.__WL_getMethodState();

         try {
            bean.__WL_setMethodState(128);
            // The assignment happens only if updateHierarchy returns. A throw leaves returnVal
            // null and records the cause in ex.
            returnVal = bean.updateHierarchy(hierarchy, options, security);
         } catch(java.lang.Throwable t) {
            ex = t;
         } finally {
            bean.__WL_setMethodState(oldMethodState);
         }

         try {
            super.postInvoke(wrapper, ex);
         } catch(java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException)
               throw (java.rmi.RemoteException)e;
            else
               throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.updateHierarchy():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }

         // Reached only when postInvoke did not throw, so the caller never gets a value alongside
         // an exception.
         return returnVal;
      }

      /**
       * Passes the memberIds array straight to the bean. This method adds no per-member handling,
       * so each member is processed entirely by the bean.
       */
      public void removeMembersAndDescendants(HierarchyID hierarchyId,
                                              MemberID[] memberIds,
                                              SecurityDTO security)
         throws java.rmi.RemoteException
      {
         HierarchyManager_m1c0ow_HomeImpl ejbHome =
            (HierarchyManager_m1c0ow_HomeImpl) getEJBHome();

         MethodDescriptor md =
            ejbHome.md_eo_removeMembersAndDescendants_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;

         InvocationWrapper wrapper = null;

         try {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
         } catch (NeedRealContextHandlerError needRealContextHandler) {
            // The three parameters go into the handler array in the order hierarchyId, memberIds,
            // security.
            wrapper =
               super.preInvoke(md, new EJBContextHandler(md,
                                                         new Object[]
                   { hierarchyId, memberIds, security }));
         }

         HierarchyManager_m1c0ow_Intf bean =
            (HierarchyManager_m1c0ow_Intf) wrapper.getBean();

         java.lang.Throwable ex = null;
         int oldMethodState = bean.__WL_getMethodState();

         try {
            bean.__WL_setMethodState(128);
            // Method state 128 is already set when this call starts and is restored in finally
            // after it ends.
            bean.removeMembersAndDescendants(hierarchyId, memberIds, security);
         } catch(java.lang.Throwable t) {
            ex = t;
         } finally {
            bean.__WL_setMethodState(oldMethodState);
         }

         try {
            super.postInvoke(wrapper, ex);
         } catch(java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException)
               throw (java.rmi.RemoteException)e;
            else
               throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.removeMembersAndDescendants():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }

      }

      /**
       * Takes the most arguments of any method here, six in all. The order in the context-handler
       * array and in the bean call must both match this parameter list, because EJBContextHandler
       * receives them as a plain positional array.
       */
      public HierarchyDTO createHierarchy(DimensionID dimensionId,
                                          HierarchyDTO hierarchy,
                                          ChildParentDTO[] childParents,
                                          MemberID memberId,
                                          CreateOptions options,
                                          SecurityDTO security)
         throws java.rmi.RemoteException
      {
         HierarchyManager_m1c0ow_HomeImpl ejbHome =
            (HierarchyManager_m1c0ow_HomeImpl) getEJBHome();

         MethodDescriptor md =
            ejbHome.md_eo_createHierarchy_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyDTOAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

         InvocationWrapper wrapper = null;

         try {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
         } catch (NeedRealContextHandlerError needRealContextHandler) {
            // The array holds dimensionId, hierarchy, childParents, memberId, options, security. A
            // swap here would misalign arguments only on the real-handler path, which makes it
            // easy to miss.
            wrapper =
               super.preInvoke(md, new EJBContextHandler(md,
                                                         new Object[]
                   { dimensionId, hierarchy, childParents, memberId, options, security }));
         }

         HierarchyManager_m1c0ow_Intf bean =
            (HierarchyManager_m1c0ow_Intf) wrapper.getBean();

         java.lang.Throwable ex = null;
         HierarchyDTO returnVal = null;
         int oldMethodState = bean.__WL_getMethodState();

         try {
            bean.__WL_setMethodState(128);
            // The bean's result is kept and returned only if postInvoke does not throw.
            returnVal =
                  bean.createHierarchy(dimensionId, hierarchy, childParents, memberId, options, security);
         } catch(java.lang.Throwable t) {
            ex = t;
         } finally {
            bean.__WL_setMethodState(oldMethodState);
         }

         try {
            super.postInvoke(wrapper, ex);
         } catch(java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException)
               throw (java.rmi.RemoteException)e;
            else
               throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.createHierarchy():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }

         // Returns null in the case where createHierarchy threw and postInvoke returned normally.
         return returnVal;
      }

      /**
       * Takes a dimension, hierarchy and member identifier plus security, and returns nothing.
       * Like the other void methods, it reports failure only through postInvoke.
       */
      public void setDefaultMember(DimensionID dimensionId,
                                   HierarchyID hierarchyId,
                                   MemberID memberId,
                                   SecurityDTO security)
         throws java.rmi.RemoteException
      {
         HierarchyManager_m1c0ow_HomeImpl ejbHome =
            (HierarchyManager_m1c0ow_HomeImpl) getEJBHome();

         MethodDescriptor md =
            ejbHome.md_eo_setDefaultMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;

         InvocationWrapper wrapper = null;

         try {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
         } catch (NeedRealContextHandlerError needRealContextHandler) {
            // All four parameters are wrapped, in declaration order, for the real context handler.
            wrapper =
               super.preInvoke(md, new EJBContextHandler(md,
                                                         new Object[]
                   { dimensionId, hierarchyId, memberId, security }));
         }

         HierarchyManager_m1c0ow_Intf bean =
            (HierarchyManager_m1c0ow_Intf) wrapper.getBean();

         java.lang.Throwable ex = null;
         int oldMethodState = bean.__WL_getMethodState();

         try {
            bean.__WL_setMethodState(128);
            bean.setDefaultMember(dimensionId, hierarchyId, memberId, security);
         } catch(java.lang.Throwable t) {
            ex = t;
         } finally {
            bean.__WL_setMethodState(oldMethodState);
         }

         try {
            super.postInvoke(wrapper, ex);
         } catch(java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException)
               throw (java.rmi.RemoteException)e;
            else
               throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.setDefaultMember():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }

      }

      /**
       * Has the same parameter types as moveMembers but uses a separate descriptor field and bean
       * method. When editing, keep the two from being crossed, since the compiler cannot catch a
       * swap between them.
       */
      public void addMembers(HierarchyID hierarchyId,
                             ChildParentDTO[] childParents,
                             SecurityDTO security)
         throws java.rmi.RemoteException
      {
         HierarchyManager_m1c0ow_HomeImpl ejbHome =
            (HierarchyManager_m1c0ow_HomeImpl) getEJBHome();

         MethodDescriptor md =
            ejbHome.md_eo_addMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_security_dto_SecurityDTO;

         InvocationWrapper wrapper = null;

         try {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
         } catch (NeedRealContextHandlerError needRealContextHandler) {
            // The handler array mirrors the parameters hierarchyId, childParents, security.
            wrapper =
               super.preInvoke(md, new EJBContextHandler(md,
                                                         new Object[]
                   { hierarchyId, childParents, security }));
         }

         HierarchyManager_m1c0ow_Intf bean =
            (HierarchyManager_m1c0ow_Intf) wrapper.getBean();

         java.lang.Throwable ex = null;
         int oldMethodState = bean.__WL_getMethodState();

         try {
            bean.__WL_setMethodState(128);
            bean.addMembers(hierarchyId, childParents, security);
         } catch(java.lang.Throwable t) {
            ex = t;
         } finally {
            bean.__WL_setMethodState(oldMethodState);
         }

         try {
            super.postInvoke(wrapper, ex);
         } catch(java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException)
               throw (java.rmi.RemoteException)e;
            else
               throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.addMembers():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }

      }

      /**
       * Keyed by DimensionID rather than HierarchyID, unlike the other bulk loaders here. The
       * hierarchies array goes to the bean unchanged.
       */
      public void etlHierarchies(DimensionID dimensionId,
                                 ETLHierarchyDTO[] hierarchies,
                                 CreateOptions options,
                                 SecurityDTO security)
         throws java.rmi.RemoteException
      {
         HierarchyManager_m1c0ow_HomeImpl ejbHome =
            (HierarchyManager_m1c0ow_HomeImpl) getEJBHome();

         MethodDescriptor md =
            ejbHome.md_eo_etlHierarchies_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_etl_ETLHierarchyDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

         InvocationWrapper wrapper = null;

         try {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
         } catch (NeedRealContextHandlerError needRealContextHandler) {
            // The retry wraps dimensionId, hierarchies, options and security in parameter order.
            wrapper =
               super.preInvoke(md, new EJBContextHandler(md,
                                                         new Object[]
                   { dimensionId, hierarchies, options, security }));
         }

         HierarchyManager_m1c0ow_Intf bean =
            (HierarchyManager_m1c0ow_Intf) wrapper.getBean();

         java.lang.Throwable ex = null;
         int oldMethodState = bean.__WL_getMethodState();

         try {
            bean.__WL_setMethodState(128);
            bean.etlHierarchies(dimensionId, hierarchies, options, security);
         } catch(java.lang.Throwable t) {
            ex = t;
         } finally {
            bean.__WL_setMethodState(oldMethodState);
         }

         try {
            super.postInvoke(wrapper, ex);
         } catch(java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException)
               throw (java.rmi.RemoteException)e;
            else
               throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.etlHierarchies():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }

      }

      /**
       * Takes both a HierarchyID and a HierarchyDTO and returns the bean's HierarchyDTO, under the
       * same null-on-swallowed-failure rule as updateHierarchy.
       */
      public HierarchyDTO copyHierarchy(HierarchyID hierarchyId,
                                        HierarchyDTO hierarchy,
                                        CopyOptions options,
                                        SecurityDTO security)
         throws java.rmi.RemoteException
      {
         HierarchyManager_m1c0ow_HomeImpl ejbHome =
            (HierarchyManager_m1c0ow_HomeImpl) getEJBHome();

         MethodDescriptor md =
            ejbHome.md_eo_copyHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_HierarchyDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;

         InvocationWrapper wrapper = null;

         try {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
         } catch (NeedRealContextHandlerError needRealContextHandler) {
            wrapper =
               super.preInvoke(md, new EJBContextHandler(md,
                                                         new Object[]
                   { hierarchyId, hierarchy, options, security }));
         }

         HierarchyManager_m1c0ow_Intf bean =
            (HierarchyManager_m1c0ow_Intf) wrapper.getBean();

         java.lang.Throwable ex = null;
         HierarchyDTO returnVal = null;
         int oldMethodState = bean.__WL_getMethodState();

         try {
            bean.__WL_setMethodState(128);
            // returnVal is assigned only if copyHierarchy returns normally.
            returnVal = bean.copyHierarchy(hierarchyId, hierarchy, options, security);
         } catch(java.lang.Throwable t) {
            ex = t;
         } finally {
            bean.__WL_setMethodState(oldMethodState);
         }

         try {
            super.postInvoke(wrapper, ex);
         } catch(java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException)
               throw (java.rmi.RemoteException)e;
            else
               throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.copyHierarchy():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }

         // Returned only after postInvoke has finished without throwing.
         return returnVal;
      }

      /**
       * The last bulk loader follows the standard sequence and passes the defaultMembers array
       * through unchanged.
       */
      public void etlDefaultMembers(HierarchyID hierarchyId,
                                    ETLHierarchyDefaultMemberDTO[] defaultMembers,
                                    SecurityDTO security)
         throws java.rmi.RemoteException
      {
         HierarchyManager_m1c0ow_HomeImpl ejbHome =
            (HierarchyManager_m1c0ow_HomeImpl) getEJBHome();

         MethodDescriptor md =
            ejbHome.md_eo_etlDefaultMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_etl_ETLHierarchyDefaultMemberDTOcom_sas_solutions_security_dto_SecurityDTO;

         InvocationWrapper wrapper = null;

         try {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
         } catch (NeedRealContextHandlerError needRealContextHandler) {
            // The handler array holds hierarchyId, defaultMembers, security in declaration order.
            wrapper =
               super.preInvoke(md, new EJBContextHandler(md,
                                                         new Object[]
                   { hierarchyId, defaultMembers, security }));
         }

         HierarchyManager_m1c0ow_Intf bean =
            (HierarchyManager_m1c0ow_Intf) wrapper.getBean();

         java.lang.Throwable ex = null;
         int oldMethodState = bean.__WL_getMethodState();

         try {
            bean.__WL_setMethodState(128);
            bean.etlDefaultMembers(hierarchyId, defaultMembers, security);
         } catch(java.lang.Throwable t) {
            ex = t;
         } finally {
            bean.__WL_setMethodState(oldMethodState);
         }

         try {
            super.postInvoke(wrapper, ex);
         } catch(java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException)
               throw (java.rmi.RemoteException)e;
            else
               throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.etlDefaultMembers():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }

      }


      /**
       * Runs none of the preInvoke, method-state or postInvoke steps itself. A RemoveException or
       * RemoteException from the superclass reaches the caller directly, with no
       * UnexpectedException wrapping.
       */
      public void remove()
         throws javax.ejb.RemoveException, java.rmi.RemoteException
      {
         HierarchyManager_m1c0ow_HomeImpl home =
            (HierarchyManager_m1c0ow_HomeImpl) getEJBHome();
         // Uses the home's md_eo_remove descriptor, which is separate from every business-method
         // descriptor above.
         super.remove(home.md_eo_remove);
      }


}
