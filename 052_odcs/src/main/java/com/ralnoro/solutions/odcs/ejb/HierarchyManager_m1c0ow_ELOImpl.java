/*
 * Routes each call made on a local hierarchy-manager reference to a bean instance through the
 * container's invocation steps. Each business method reads its own method descriptor from the
 * local home and gets an invocation wrapper from preInvoke. It then takes the bean from that
 * wrapper, sets the bean's method state around the business call and restores it, and passes any
 * throwable from the bean to postInvoke. The order preInvoke, bean call, state restore, postInvoke
 * is the same in every business method, and postInvoke always runs because the bean's throwable is
 * captured rather than propagated. Exceptions from postInvoke reach the caller as EJBException,
 * and the object refuses Java serialization in both directions.
 */
package com.ralnoro.solutions.odcs.ejb;

/**
 * Final local-object implementation of the hierarchy manager local interface. It declares no
 * fields, so all per-call state lives in locals and in the wrapper that preInvoke returns.
 * Serializable is declared, but writeObject and readObject below always throw, so no instance can
 * actually be written to or read from an object stream.
 */
public final class HierarchyManager_m1c0ow_ELOImpl
   extends weblogic.ejb20.internal.StatelessEJBLocalObject
   implements
      com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManagerLocal,
      weblogic.utils.PlatformConstants,
      java.io.Serializable
{
   /**
    * Forwards a hierarchy deletion to the bean with the id, delete options and security object
    * passed unchanged. It returns nothing, so a caller sees either a normal return or an exception
    * raised by postInvoke.
    */
   public void deleteHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyID p0, com.ralnoro.solutions.odcs.client.DeleteOptions p1, com.ralnoro.solutions.security.dto.SecurityDTO p2)
   {
      // The cast requires the home of this object to be HierarchyManager_m1c0ow_LocalHomeImpl,
      // because the descriptors are fields of that class; any other home type fails here with
      // ClassCastException before preInvoke runs.
      HierarchyManager_m1c0ow_LocalHomeImpl h = (HierarchyManager_m1c0ow_LocalHomeImpl)getEJBLocalHome();
      // Each business method reads its own descriptor field, named after the method and its
      // parameter types. preInvoke, the context handler and postInvoke all get this same md, so
      // using another method's field would run this call under that method's descriptor.
      weblogic.ejb20.internal.MethodDescriptor md = h.md_eo_deleteHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper wrapper = null;
      try {
         // The first attempt passes the shared dummy context handler, which carries no arguments;
         // the argument array is built only if this attempt throws NeedRealContextHandlerError.
         wrapper = preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
         // Fallback retries with a real EJBContextHandler that holds the arguments in parameter
         // order, here three: id, options, security. Any other exception from the first preInvoke
         // is not caught and leaves the method before the bean is called.
         wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0,p1,p2}));
      }
      // Holds whatever the bean throws, including Errors, so it can be handed to postInvoke
      // instead of escaping; it stays null when the bean returns normally.
      java.lang.Throwable __ee_throwable = null;
      // The bean instance comes from the wrapper that preInvoke returned; this object holds no
      // bean reference of its own, so the wrapper must be obtained first.
      HierarchyManager_m1c0ow_Intf bean = (HierarchyManager_m1c0ow_Intf)wrapper.getBean();
      // Saves the bean's current method state so the finally block can put it back, leaving any
      // earlier state intact whether the call returns or throws.
      int old_state = bean.__WL_getMethodState();
      try {
         // The state is set to 128 only for the span of the business call; finally restores
         // old_state before postInvoke runs, so postInvoke sees the saved state rather than 128.
         bean.__WL_setMethodState(128);
            bean.deleteHierarchy(
               p0, p1, p2);
        } catch (java.lang.Throwable th) { __ee_throwable = th; }
      finally { bean.__WL_setMethodState(old_state); }
      try {
         // postInvoke receives the captured throwable, and whether a bean exception reaches the
         // caller is decided there; this method never rethrows __ee_throwable itself.
         super.postInvoke(wrapper, __ee_throwable);
      } catch (java.lang.Exception e) {
         // An EJBException from postInvoke passes through unchanged instead of being wrapped
         // twice. Other exceptions are wrapped below, and Errors bypass this catch entirely
         // because it catches only Exception.
         if (e instanceof javax.ejb.EJBException) {
            throw (javax.ejb.EJBException)e;
         }
         // The wrapped message is the fixed text naming the bean method, then a platform line
         // separator, then the full stack trace of e as text. e is also kept as the cause, so its
         // trace appears both in the message and in the cause chain.
         throw new javax.ejb.EJBException(
         "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.deleteHierarchy():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), (java.lang.Throwable)e);
      }
   }

   /**
    * Forwards an ETL load of member DTOs into one hierarchy, using create options. The array
    * reference is passed to the bean as given, and on the fallback path that same reference goes
    * into the context handler's argument array.
    */
   public void etlMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID p0, com.ralnoro.solutions.odcs.client.etl.ETLHierarchyMemberDTO[] p1, com.ralnoro.solutions.odcs.client.CreateOptions p2, com.ralnoro.solutions.security.dto.SecurityDTO p3)
   {
      HierarchyManager_m1c0ow_LocalHomeImpl h = (HierarchyManager_m1c0ow_LocalHomeImpl)getEJBLocalHome();
      weblogic.ejb20.internal.MethodDescriptor md = h.md_eo_etlMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_etl_ETLHierarchyMemberDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper wrapper = null;
      try {
         wrapper = preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
         // Four arguments here, so the handler's array has length 4, in the order id, member
         // array, options, security.
         wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0,p1,p2,p3}));
      }
      java.lang.Throwable __ee_throwable = null;
      HierarchyManager_m1c0ow_Intf bean = (HierarchyManager_m1c0ow_Intf)wrapper.getBean();
      // Same state bracket as deleteHierarchy: the saved state comes back in finally even when the
      // load throws.
      int old_state = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
            bean.etlMembers(
               p0, p1, p2, p3);
        } catch (java.lang.Throwable th) { __ee_throwable = th; }
      finally { bean.__WL_setMethodState(old_state); }
      try {
         // A bean failure during the load surfaces only through what postInvoke does with
         // __ee_throwable.
         super.postInvoke(wrapper, __ee_throwable);
      } catch (java.lang.Exception e) {
         if (e instanceof javax.ejb.EJBException) {
            throw (javax.ejb.EJBException)e;
         }
         throw new javax.ejb.EJBException(
         "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.etlMembers():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), (java.lang.Throwable)e);
      }
   }

   /**
    * Forwards child-parent pairs for one hierarchy to the bean's moveMembers. Its parameter types
    * match the first addMembers overload, but it reads a separate descriptor field, so the two
    * calls are never confused at the container level.
    */
   public void moveMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID p0, com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] p1, com.ralnoro.solutions.security.dto.SecurityDTO p2)
   {
      HierarchyManager_m1c0ow_LocalHomeImpl h = (HierarchyManager_m1c0ow_LocalHomeImpl)getEJBLocalHome();
      weblogic.ejb20.internal.MethodDescriptor md = h.md_eo_moveMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper wrapper = null;
      try {
         wrapper = preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
         // Three-element argument array on the fallback path: hierarchy id, pair array, security.
         wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0,p1,p2}));
      }
      java.lang.Throwable __ee_throwable = null;
      HierarchyManager_m1c0ow_Intf bean = (HierarchyManager_m1c0ow_Intf)wrapper.getBean();
      int old_state = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
            // The bean method is void, so a throwable captured here is the only result carried
            // forward to postInvoke.
            bean.moveMembers(
               p0, p1, p2);
        } catch (java.lang.Throwable th) { __ee_throwable = th; }
      finally { bean.__WL_setMethodState(old_state); }
      try {
         super.postInvoke(wrapper, __ee_throwable);
      } catch (java.lang.Exception e) {
         if (e instanceof javax.ejb.EJBException) {
            throw (javax.ejb.EJBException)e;
         }
         throw new javax.ejb.EJBException(
         "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.moveMembers():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), (java.lang.Throwable)e);
      }
   }

   /**
    * Takes a boxed Integer first argument and passes it to the bean as is, so a null reaches the
    * bean without any unboxing here.
    */
   public void defineHierarchy(java.lang.Integer p0, com.ralnoro.solutions.odcs.client.model.HierarchyDTO p1, com.ralnoro.solutions.odcs.data.HierarchyMember[] p2, com.ralnoro.solutions.odcs.client.CreateOptions p3, com.ralnoro.solutions.security.dto.SecurityDTO p4)
   {
      HierarchyManager_m1c0ow_LocalHomeImpl h = (HierarchyManager_m1c0ow_LocalHomeImpl)getEJBLocalHome();
      weblogic.ejb20.internal.MethodDescriptor md = h.md_eo_defineHierarchy_Icom_sas_solutions_odcs_client_model_HierarchyDTOAcom_sas_solutions_odcs_data_HierarchyMembercom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper wrapper = null;
      try {
         wrapper = preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
         // Five arguments are packed on the fallback path: Integer, hierarchy DTO, member array,
         // create options, security.
         wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0,p1,p2,p3,p4}));
      }
      java.lang.Throwable __ee_throwable = null;
      HierarchyManager_m1c0ow_Intf bean = (HierarchyManager_m1c0ow_Intf)wrapper.getBean();
      int old_state = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
            bean.defineHierarchy(
               p0, p1, p2, p3, p4);
        } catch (java.lang.Throwable th) { __ee_throwable = th; }
      finally { bean.__WL_setMethodState(old_state); }
      try {
         super.postInvoke(wrapper, __ee_throwable);
      } catch (java.lang.Exception e) {
         if (e instanceof javax.ejb.EJBException) {
            throw (javax.ejb.EJBException)e;
         }
         throw new javax.ejb.EJBException(
         "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.defineHierarchy():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), (java.lang.Throwable)e);
      }
   }

   /**
    * Returns the bean's HierarchyDTO result, but only from inside the postInvoke try, after
    * postInvoke completes without throwing.
    */
   public com.ralnoro.solutions.odcs.client.model.HierarchyDTO updateHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyDTO p0, com.ralnoro.solutions.odcs.client.UpdateOptions p1, com.ralnoro.solutions.security.dto.SecurityDTO p2)
   {
      HierarchyManager_m1c0ow_LocalHomeImpl h = (HierarchyManager_m1c0ow_LocalHomeImpl)getEJBLocalHome();
      weblogic.ejb20.internal.MethodDescriptor md = h.md_eo_updateHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper wrapper = null;
      try {
         wrapper = preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
         wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0,p1,p2}));
      }
      java.lang.Throwable __ee_throwable = null;
      HierarchyManager_m1c0ow_Intf bean = (HierarchyManager_m1c0ow_Intf)wrapper.getBean();
      // retVal starts as null and is assigned only if the bean call returns. When the bean throws
      // and postInvoke returns normally, this null is what the caller receives.
      com.ralnoro.solutions.odcs.client.model.HierarchyDTO retVal = null;
      int old_state = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
            retVal = bean.updateHierarchy(
               p0, p1, p2);
        } catch (java.lang.Throwable th) { __ee_throwable = th; }
      finally { bean.__WL_setMethodState(old_state); }
      try {
         super.postInvoke(wrapper, __ee_throwable);
         // Because the return sits inside the try, an exception from postInvoke discards retVal
         // even when the bean produced one.
         return retVal;
      } catch (java.lang.Exception e) {
         if (e instanceof javax.ejb.EJBException) {
            throw (javax.ejb.EJBException)e;
         }
         throw new javax.ejb.EJBException(
         "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.updateHierarchy():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), (java.lang.Throwable)e);
      }
   }

   /**
    * Forwards a MemberID array for one hierarchy; an empty or null array is passed through to the
    * bean with no check in this method.
    */
   public void removeMembersAndDescendants(com.ralnoro.solutions.odcs.client.model.HierarchyID p0, com.ralnoro.solutions.odcs.client.model.MemberID[] p1, com.ralnoro.solutions.security.dto.SecurityDTO p2)
   {
      HierarchyManager_m1c0ow_LocalHomeImpl h = (HierarchyManager_m1c0ow_LocalHomeImpl)getEJBLocalHome();
      weblogic.ejb20.internal.MethodDescriptor md = h.md_eo_removeMembersAndDescendants_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper wrapper = null;
      try {
         wrapper = preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
         // Three arguments on the fallback path: hierarchy id, member id array, security.
         wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0,p1,p2}));
      }
      java.lang.Throwable __ee_throwable = null;
      HierarchyManager_m1c0ow_Intf bean = (HierarchyManager_m1c0ow_Intf)wrapper.getBean();
      int old_state = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
            bean.removeMembersAndDescendants(
               p0, p1, p2);
        } catch (java.lang.Throwable th) { __ee_throwable = th; }
      finally { bean.__WL_setMethodState(old_state); }
      try {
         // As in the void methods, nothing is returned, so postInvoke alone decides whether the
         // caller sees a bean exception.
         super.postInvoke(wrapper, __ee_throwable);
      } catch (java.lang.Exception e) {
         if (e instanceof javax.ejb.EJBException) {
            throw (javax.ejb.EJBException)e;
         }
         throw new javax.ejb.EJBException(
         "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.removeMembersAndDescendants():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), (java.lang.Throwable)e);
      }
   }

   /**
    * Widest signature of the interface, with six arguments: dimension id, hierarchy DTO,
    * child-parent pairs, a member id, create options and security. It returns the bean's DTO under
    * the same null and return rules as updateHierarchy.
    */
   public com.ralnoro.solutions.odcs.client.model.HierarchyDTO createHierarchy(com.ralnoro.solutions.odcs.client.model.DimensionID p0, com.ralnoro.solutions.odcs.client.model.HierarchyDTO p1, com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] p2, com.ralnoro.solutions.odcs.client.model.MemberID p3, com.ralnoro.solutions.odcs.client.CreateOptions p4, com.ralnoro.solutions.security.dto.SecurityDTO p5)
   {
      HierarchyManager_m1c0ow_LocalHomeImpl h = (HierarchyManager_m1c0ow_LocalHomeImpl)getEJBLocalHome();
      weblogic.ejb20.internal.MethodDescriptor md = h.md_eo_createHierarchy_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyDTOAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper wrapper = null;
      try {
         wrapper = preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
         // Six-element array, for example {dimension, dto, pairs, member, options, security}, in
         // the same order as the parameters, because the handler receives them by position.
         wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0,p1,p2,p3,p4,p5}));
      }
      java.lang.Throwable __ee_throwable = null;
      HierarchyManager_m1c0ow_Intf bean = (HierarchyManager_m1c0ow_Intf)wrapper.getBean();
      // Same null starting value as in updateHierarchy; it is overwritten only by a successful
      // bean call.
      com.ralnoro.solutions.odcs.client.model.HierarchyDTO retVal = null;
      int old_state = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
            retVal = bean.createHierarchy(
               p0, p1, p2, p3, p4, p5);
        } catch (java.lang.Throwable th) { __ee_throwable = th; }
      finally { bean.__WL_setMethodState(old_state); }
      try {
         super.postInvoke(wrapper, __ee_throwable);
         // Reached only when postInvoke completes; any exception it throws skips this return and
         // goes to the wrapping below.
         return retVal;
      } catch (java.lang.Exception e) {
         if (e instanceof javax.ejb.EJBException) {
            throw (javax.ejb.EJBException)e;
         }
         throw new javax.ejb.EJBException(
         "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.createHierarchy():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), (java.lang.Throwable)e);
      }
   }

   /**
    * Takes both a DimensionID and a HierarchyID along with the MemberID and security, and forwards
    * all four unchanged to the bean's setDefaultMember.
    */
   public void setDefaultMember(com.ralnoro.solutions.odcs.client.model.DimensionID p0, com.ralnoro.solutions.odcs.client.model.HierarchyID p1, com.ralnoro.solutions.odcs.client.model.MemberID p2, com.ralnoro.solutions.security.dto.SecurityDTO p3)
   {
      HierarchyManager_m1c0ow_LocalHomeImpl h = (HierarchyManager_m1c0ow_LocalHomeImpl)getEJBLocalHome();
      weblogic.ejb20.internal.MethodDescriptor md = h.md_eo_setDefaultMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper wrapper = null;
      try {
         wrapper = preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
         // Four-element array: dimension id, hierarchy id, member id, security.
         wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0,p1,p2,p3}));
      }
      java.lang.Throwable __ee_throwable = null;
      HierarchyManager_m1c0ow_Intf bean = (HierarchyManager_m1c0ow_Intf)wrapper.getBean();
      int old_state = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
            bean.setDefaultMember(
               p0, p1, p2, p3);
        } catch (java.lang.Throwable th) { __ee_throwable = th; }
      finally { bean.__WL_setMethodState(old_state); }
      try {
         super.postInvoke(wrapper, __ee_throwable);
      } catch (java.lang.Exception e) {
         if (e instanceof javax.ejb.EJBException) {
            throw (javax.ejb.EJBException)e;
         }
         throw new javax.ejb.EJBException(
         "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.setDefaultMember():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), (java.lang.Throwable)e);
      }
   }

   /**
    * First of two addMembers overloads, chosen by Java from the static type ChildParentDTO[] of
    * the second argument. It reads the descriptor field whose name includes ChildParentDTO.
    */
   public void addMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID p0, com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] p1, com.ralnoro.solutions.security.dto.SecurityDTO p2)
   {
      HierarchyManager_m1c0ow_LocalHomeImpl h = (HierarchyManager_m1c0ow_LocalHomeImpl)getEJBLocalHome();
      weblogic.ejb20.internal.MethodDescriptor md = h.md_eo_addMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper wrapper = null;
      try {
         wrapper = preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
         // Three arguments on the fallback path: hierarchy id, pair array, security.
         wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0,p1,p2}));
      }
      java.lang.Throwable __ee_throwable = null;
      HierarchyManager_m1c0ow_Intf bean = (HierarchyManager_m1c0ow_Intf)wrapper.getBean();
      int old_state = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
            bean.addMembers(
               p0, p1, p2);
        } catch (java.lang.Throwable th) { __ee_throwable = th; }
      finally { bean.__WL_setMethodState(old_state); }
      try {
         super.postInvoke(wrapper, __ee_throwable);
      } catch (java.lang.Exception e) {
         if (e instanceof javax.ejb.EJBException) {
            throw (javax.ejb.EJBException)e;
         }
         throw new javax.ejb.EJBException(
         "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.addMembers():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), (java.lang.Throwable)e);
      }
   }

   /**
    * Loads ETL hierarchy DTOs under a dimension id rather than a hierarchy id, using create
    * options, and forwards them to the bean's etlHierarchies.
    */
   public void etlHierarchies(com.ralnoro.solutions.odcs.client.model.DimensionID p0, com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDTO[] p1, com.ralnoro.solutions.odcs.client.CreateOptions p2, com.ralnoro.solutions.security.dto.SecurityDTO p3)
   {
      HierarchyManager_m1c0ow_LocalHomeImpl h = (HierarchyManager_m1c0ow_LocalHomeImpl)getEJBLocalHome();
      weblogic.ejb20.internal.MethodDescriptor md = h.md_eo_etlHierarchies_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_etl_ETLHierarchyDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper wrapper = null;
      try {
         wrapper = preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
         // Four-element array: dimension id, hierarchy DTO array, options, security.
         wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0,p1,p2,p3}));
      }
      java.lang.Throwable __ee_throwable = null;
      HierarchyManager_m1c0ow_Intf bean = (HierarchyManager_m1c0ow_Intf)wrapper.getBean();
      int old_state = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
            bean.etlHierarchies(
               p0, p1, p2, p3);
        } catch (java.lang.Throwable th) { __ee_throwable = th; }
      finally { bean.__WL_setMethodState(old_state); }
      try {
         super.postInvoke(wrapper, __ee_throwable);
      } catch (java.lang.Exception e) {
         if (e instanceof javax.ejb.EJBException) {
            throw (javax.ejb.EJBException)e;
         }
         throw new javax.ejb.EJBException(
         "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.etlHierarchies():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), (java.lang.Throwable)e);
      }
   }

   /**
    * Copies from a source hierarchy id using a HierarchyDTO and copy options, and returns the
    * bean's resulting DTO under the same rules as the other returning methods.
    */
   public com.ralnoro.solutions.odcs.client.model.HierarchyDTO copyHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyID p0, com.ralnoro.solutions.odcs.client.model.HierarchyDTO p1, com.ralnoro.solutions.odcs.client.CopyOptions p2, com.ralnoro.solutions.security.dto.SecurityDTO p3)
   {
      HierarchyManager_m1c0ow_LocalHomeImpl h = (HierarchyManager_m1c0ow_LocalHomeImpl)getEJBLocalHome();
      weblogic.ejb20.internal.MethodDescriptor md = h.md_eo_copyHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_HierarchyDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper wrapper = null;
      try {
         wrapper = preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
         wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0,p1,p2,p3}));
      }
      java.lang.Throwable __ee_throwable = null;
      HierarchyManager_m1c0ow_Intf bean = (HierarchyManager_m1c0ow_Intf)wrapper.getBean();
      // Null until the bean's copyHierarchy returns; stays null when the bean throws.
      com.ralnoro.solutions.odcs.client.model.HierarchyDTO retVal = null;
      int old_state = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
            retVal = bean.copyHierarchy(
               p0, p1, p2, p3);
        } catch (java.lang.Throwable th) { __ee_throwable = th; }
      finally { bean.__WL_setMethodState(old_state); }
      try {
         super.postInvoke(wrapper, __ee_throwable);
         // Returned only after postInvoke completes without throwing.
         return retVal;
      } catch (java.lang.Exception e) {
         if (e instanceof javax.ejb.EJBException) {
            throw (javax.ejb.EJBException)e;
         }
         throw new javax.ejb.EJBException(
         "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.copyHierarchy():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), (java.lang.Throwable)e);
      }
   }

   /**
    * Second addMembers overload, taking HierarchyMember[]. A bare null as the second argument
    * matches both overloads and does not compile, so callers must cast it to pick one.
    */
   public void addMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID p0, com.ralnoro.solutions.odcs.data.HierarchyMember[] p1, com.ralnoro.solutions.security.dto.SecurityDTO p2)
   {
      HierarchyManager_m1c0ow_LocalHomeImpl h = (HierarchyManager_m1c0ow_LocalHomeImpl)getEJBLocalHome();
      // A separate descriptor field from the ChildParentDTO overload. The error message below
      // names the same bean method for both overloads, so wrapped errors from the two read alike.
      weblogic.ejb20.internal.MethodDescriptor md = h.md_eo_addMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_data_HierarchyMembercom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper wrapper = null;
      try {
         wrapper = preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
         wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0,p1,p2}));
      }
      java.lang.Throwable __ee_throwable = null;
      HierarchyManager_m1c0ow_Intf bean = (HierarchyManager_m1c0ow_Intf)wrapper.getBean();
      int old_state = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
            bean.addMembers(
               p0, p1, p2);
        } catch (java.lang.Throwable th) { __ee_throwable = th; }
      finally { bean.__WL_setMethodState(old_state); }
      try {
         super.postInvoke(wrapper, __ee_throwable);
      } catch (java.lang.Exception e) {
         if (e instanceof javax.ejb.EJBException) {
            throw (javax.ejb.EJBException)e;
         }
         throw new javax.ejb.EJBException(
         "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.addMembers():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), (java.lang.Throwable)e);
      }
   }

   /**
    * Forwards ETL default-member DTOs for one hierarchy to the bean's etlDefaultMembers, with no
    * options argument.
    */
   public void etlDefaultMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID p0, com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDefaultMemberDTO[] p1, com.ralnoro.solutions.security.dto.SecurityDTO p2)
   {
      HierarchyManager_m1c0ow_LocalHomeImpl h = (HierarchyManager_m1c0ow_LocalHomeImpl)getEJBLocalHome();
      weblogic.ejb20.internal.MethodDescriptor md = h.md_eo_etlDefaultMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_etl_ETLHierarchyDefaultMemberDTOcom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper wrapper = null;
      try {
         wrapper = preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
         // Three arguments on the fallback path: hierarchy id, default-member array, security.
         wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0,p1,p2}));
      }
      java.lang.Throwable __ee_throwable = null;
      HierarchyManager_m1c0ow_Intf bean = (HierarchyManager_m1c0ow_Intf)wrapper.getBean();
      int old_state = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
            bean.etlDefaultMembers(
               p0, p1, p2);
        } catch (java.lang.Throwable th) { __ee_throwable = th; }
      finally { bean.__WL_setMethodState(old_state); }
      try {
         // Last business method; it follows the same postInvoke and wrapping rules as the others.
         super.postInvoke(wrapper, __ee_throwable);
      } catch (java.lang.Exception e) {
         if (e instanceof javax.ejb.EJBException) {
            throw (javax.ejb.EJBException)e;
         }
         throw new javax.ejb.EJBException(
         "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.etlDefaultMembers():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), (java.lang.Throwable)e);
      }
   }

   /**
    * Removes through the inherited remove, using the home's md_eo_remove descriptor. It makes no
    * preInvoke or postInvoke calls here, and a declared RemoveException passes straight to the
    * caller.
    */
   public void remove()
      throws javax.ejb.RemoveException
   {
      HierarchyManager_m1c0ow_LocalHomeImpl h = (HierarchyManager_m1c0ow_LocalHomeImpl)getEJBLocalHome();
      super.remove(h.md_eo_remove);
   }

   /**
    * Serializing this object always fails. The method throws the unchecked EJBException rather
    * than IOException, with a message saying local references are only for clients in the same ear
    * or standalone jar.
    */
   private void writeObject(java.io.ObjectOutputStream stream)
      throws java.io.IOException
   {
      throw new javax.ejb.EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
   }

   /**
    * Deserialization likewise always throws EJBException with the same message, so a stream
    * holding this object cannot be read back.
    */
   private void readObject(java.io.ObjectInputStream stream)
      throws java.io.IOException, java.lang.ClassNotFoundException
   {
      throw new javax.ejb.EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
   }
}
