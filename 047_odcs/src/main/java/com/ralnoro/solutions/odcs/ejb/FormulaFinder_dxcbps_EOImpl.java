/*
 * Serves calls on the server side for a stateless bean that finds formula target DTOs by target
 * IDs, by dimension arrays, or by one dimension and member. Each business method fetches its
 * descriptor from the home object and calls preInvoke to get an invocation wrapper and bean
 * instance. It then runs the bean method under a temporary method state and hands any caught
 * throwable to postInvoke. Exceptions out of postInvoke reach the caller as RemoteException,
 * either as thrown or wrapped in UnexpectedException.
 */
package com.ralnoro.solutions.odcs.ejb;

/**
 * The EOL constant used in the error messages below comes from the PlatformConstants interface
 * implemented here.
 */
final public class FormulaFinder_dxcbps_EOImpl extends weblogic.ejb20.internal.StatelessEJBObject implements com.ralnoro.solutions.odcs.client.services.ejb.FormulaFinder,weblogic.utils.PlatformConstants
{
    // SKELETON

    /************************************************************************************************/
    // Start Skeleton method that pushes the beans in/out of transaction context and handles exceptions
    /************************************************************************************************/

    public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] findFormulaTargets(com.ralnoro.solutions.odcs.client.model.FormulaTargetID[] ids,com.ralnoro.solutions.odcs.client.model.Locator locator,com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
   throws java.rmi.RemoteException        {
      // Each method reads its own descriptor field from the home object, so getEJBHome must return
      // a FormulaFinder_dxcbps_HomeImpl or a ClassCastException is raised before any work starts.
      weblogic.ejb20.internal.MethodDescriptor md = ((FormulaFinder_dxcbps_HomeImpl)this.getEJBHome()).md_eo_findFormulaTargets_Acom_sas_solutions_odcs_client_model_FormulaTargetIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper inv = null;
      try {
         // The shared dummy context handler is tried first, so no argument array is built. Only
         // when preInvoke throws NeedRealContextHandlerError is it called again, with a handler
         // that holds the actual arguments.
         inv = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError err) {
         inv = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new java.lang.Object[]{ ids, locator, securityDTO}));
      }
      FormulaFinder_dxcbps_Intf bean = (FormulaFinder_dxcbps_Intf) inv.getBean();
      com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO rvalue[] = null;
      Throwable db_throwable = null;
      // The previous method state is saved so the finally block can restore it whether the bean
      // returns or throws; 128 is held only for the length of the bean call.
      int db_oldState = bean.__WL_getMethodState();
      try {
            bean.__WL_setMethodState(128);
            rvalue = bean.findFormulaTargets(ids, locator, securityDTO);
      } catch (Throwable db_t) {
            // Catching Throwable here means postInvoke runs whether the bean returned or threw;
            // the throwable is handed to postInvoke rather than rethrown at this point.
            db_throwable = db_t;
      } finally {
            bean.__WL_setMethodState(db_oldState);
      }
      try {
        super.postInvoke(inv, db_throwable);
      } catch(java.lang.Exception ex) {
        // A RemoteException from postInvoke passes through unchanged; any other exception is
        // wrapped in UnexpectedException, whose message names the bean method and carries the full
        // stack trace text after a line break.
        if (ex instanceof java.rmi.RemoteException) {
           throw (java.rmi.RemoteException)ex;
        } else {
           throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaFinderBean.findFormulaTargets():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
        }
      }
      // If postInvoke returns normally, the bean's result is returned; rvalue is still null when
      // the bean call threw.
      return rvalue;
   }

    /**
     * Follows the same preInvoke, bean call and postInvoke sequence as findFormulaTargets,
     * returning the bean's two-dimensional DTO array.
     */
    public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[][] findFormulaTargetsByDimension(com.ralnoro.solutions.odcs.client.model.DimensionID[] dimensions,com.ralnoro.solutions.odcs.client.model.Locator locator,com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
    throws java.rmi.RemoteException        {
        weblogic.ejb20.internal.MethodDescriptor md = ((FormulaFinder_dxcbps_HomeImpl)this.getEJBHome()).md_eo_findFormulaTargetsByDimension_Acom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
        weblogic.ejb20.internal.InvocationWrapper inv = null;
        try {
            inv = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError err) {
            inv = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new java.lang.Object[]{ dimensions, locator, securityDTO}));
        }
        FormulaFinder_dxcbps_Intf bean = (FormulaFinder_dxcbps_Intf) inv.getBean();
        com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO rvalue[][] = null;
        Throwable db_throwable = null;
        int db_oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            rvalue = bean.findFormulaTargetsByDimension(dimensions, locator, securityDTO);
        } catch (Throwable db_t) {
            db_throwable = db_t;
        } finally {
            bean.__WL_setMethodState(db_oldState);
        }
        try {
            super.postInvoke(inv, db_throwable);
        } catch(java.lang.Exception ex) {
            if (ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaFinderBean.findFormulaTargetsByDimension():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
            }
        }
        return rvalue;
    }

    /**
     * Same sequence for the overload keyed by a single dimension and member; its context handler
     * array holds four arguments instead of three.
     */
    public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] findFormulaTargets(com.ralnoro.solutions.odcs.client.model.DimensionID dimension,com.ralnoro.solutions.odcs.client.model.MemberID member,com.ralnoro.solutions.odcs.client.model.Locator locator,com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
    throws java.rmi.RemoteException        {
        weblogic.ejb20.internal.MethodDescriptor md = ((FormulaFinder_dxcbps_HomeImpl)this.getEJBHome()).md_eo_findFormulaTargets_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
        weblogic.ejb20.internal.InvocationWrapper inv = null;
        try {
            inv = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError err) {
            inv = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new java.lang.Object[]{ dimension, member, locator, securityDTO}));
        }
        FormulaFinder_dxcbps_Intf bean = (FormulaFinder_dxcbps_Intf) inv.getBean();
        com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO rvalue[] = null;
        Throwable db_throwable = null;
        int db_oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            rvalue = bean.findFormulaTargets(dimension, member, locator, securityDTO);
        } catch (Throwable db_t) {
            db_throwable = db_t;
        } finally {
            bean.__WL_setMethodState(db_oldState);
        }
        try {
            super.postInvoke(inv, db_throwable);
        } catch(java.lang.Exception ex) {
            if (ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaFinderBean.findFormulaTargets():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
            }
        }
        return rvalue;
    }

    public void remove()
    throws javax.ejb.RemoveException, java.rmi.RemoteException {
    // No bean method is called here; the superclass handles removal using the home's remove
    // descriptor.
    super.remove(((FormulaFinder_dxcbps_HomeImpl)this.getEJBHome()).md_eo_remove);
    }
}
