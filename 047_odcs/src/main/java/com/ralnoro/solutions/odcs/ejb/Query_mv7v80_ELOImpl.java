/*
 * Gives co-located callers the QueryLocal operations by sending each call through the container's
 * invocation protocol to a bean instance. Every business method follows one sequence. It looks up
 * its MethodDescriptor on the local home and calls preInvoke to get an InvocationWrapper that
 * holds the bean. It saves the bean's method state, sets it to 128 for the delegate call and
 * restores it afterwards. It then passes any captured Throwable to postInvoke. The class is
 * Serializable, but writeObject and readObject always throw, so the reference can never be
 * serialized.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.ElimQueryOptions;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.services.ejb.QueryLocal;
import com.ralnoro.solutions.security.dto.SecurityDTO;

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
 * Declares no fields; each call keeps its wrapper, bean, result and saved method state in locals,
 * and takes its descriptor from the local home.
 */
public final class Query_mv7v80_ELOImpl
    extends StatelessEJBLocalObject
    implements QueryLocal, PlatformConstants, Serializable {




    /**
     * Tile query: passes tileQuery, queryOptions and sdto unchanged to the bean's query with the
     * same parameters and returns that result.
     */
    public  com.ralnoro.solutions.odcs.client.query.QueryResult query(
        java.lang.String tileQuery,
        com.ralnoro.solutions.odcs.client.QueryOptions queryOptions,
        com.ralnoro.solutions.security.dto.SecurityDTO sdto) {
        Query_mv7v80_Intf bean = null;
        InvocationWrapper wrapper = null;
        // The cast requires the home to be a Query_mv7v80_LocalHomeImpl; any other home type fails
        // here with ClassCastException before preInvoke runs.
        MethodDescriptor md = ((Query_mv7v80_LocalHomeImpl) this.getEJBLocalHome()).
            md_eo_query_Scom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;
        try {
            // The shared dummy handler is tried first; the container throws
            // NeedRealContextHandlerError when it needs a handler that carries the call's
            // arguments.
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // The retry passes a handler built from the descriptor and the actual arguments in
            // parameter order, so this array must change whenever the signature does.
            wrapper = super.preInvoke(md, new EJBContextHandler(md,new Object[] {tileQuery, queryOptions, sdto}));
        }

       // The wrapper supplies the bean instance for this call; this method uses it only between
       // preInvoke and postInvoke.
       bean = (Query_mv7v80_Intf) wrapper.getBean();
       // set (and save) the method state
       QueryResult jsRetVal  = null;

       // Saved so the finally block can put back whatever state the bean had before this call,
       // rather than a fixed value.
       int methodState = bean.__WL_getMethodState();

       Throwable jsTxn = null;
       try {
           // The value 128 holds only while the delegate call runs; the finally block resets it
           // whether the call returns or throws.
           bean.__WL_setMethodState(128);
           jsRetVal =  bean.query(tileQuery, queryOptions, sdto);

        } catch (Throwable th) {
            // Any Throwable, Errors included, is captured rather than thrown, so postInvoke always
            // runs and sees the outcome of this invocation.
            jsTxn = th;
        } finally {
            // set back the original method state
            bean.__WL_setMethodState(methodState);
        }
        try {
            // postInvoke receives null on success or the captured failure. The return is reached
            // only if postInvoke completes normally, and if the bean call failed, jsRetVal is
            // still null at that point.
            super.postInvoke(wrapper, jsTxn);
            return jsRetVal;
        } catch (Exception ex) {
            // An EJBException passes through unchanged. Any other Exception from postInvoke is
            // wrapped, and Errors are not caught here, so they propagate as they are.
            if (ex instanceof javax.ejb.EJBException) {
                throw ((javax.ejb.EJBException)ex);
            } else {
                // The message is a fixed header naming QueryBean.query(), then EOL, then the stack
                // trace text of ex; ex is also kept as the cause.
                throw new javax.ejb.EJBException(
                    new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.query():").append(EOL).append(weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)).toString(),
                    ex);

            }
        }

    }

    /**
     * Selector query: uses the same wrapper sequence as the tile query and forwards vcID and the
     * selectors array as given, so a null or empty array reaches the bean unchecked.
     */
    public  com.ralnoro.solutions.odcs.client.query.QueryResult query(
        com.ralnoro.solutions.odcs.client.model.VCubeID vcID,
        com.ralnoro.solutions.odcs.client.query.Selector[] selectors,
        com.ralnoro.solutions.odcs.client.QueryOptions queryOptions,
        com.ralnoro.solutions.security.dto.SecurityDTO sdto) {
        Query_mv7v80_Intf bean = null;
        InvocationWrapper wrapper = null;
        MethodDescriptor md = ((Query_mv7v80_LocalHomeImpl) this.getEJBLocalHome()).
            md_eo_query_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;
        try {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // The argument order vcID, selectors, queryOptions, sdto mirrors the parameters, as
            // the handler expects.
            wrapper = super.preInvoke(md, new EJBContextHandler(md,new Object[] {vcID, selectors, queryOptions, sdto}));
        }

       bean = (Query_mv7v80_Intf) wrapper.getBean();
       // set (and save) the method state
       QueryResult jsRetVal  = null;

       int methodState = bean.__WL_getMethodState();

       Throwable jsTxn = null;
       try {
           // Same save, set to 128 and restore pattern as the other methods, so nested state from
           // an earlier call is preserved.
           bean.__WL_setMethodState(128);
           jsRetVal =  bean.query(vcID, selectors, queryOptions, sdto);

        } catch (Throwable th) {
            jsTxn = th;
        } finally {
            // set back the original method state
            bean.__WL_setMethodState(methodState);
        }
        try {
            super.postInvoke(wrapper, jsTxn);
            return jsRetVal;
        } catch (Exception ex) {
            if (ex instanceof javax.ejb.EJBException) {
                throw ((javax.ejb.EJBException)ex);
            } else {
                throw new javax.ejb.EJBException(
                    new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.query():").append(EOL).append(weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)).toString(),
                    ex);

            }
        }

    }

    /**
     * MDX query built from a cube, an axes array and a slicer; no argument is checked here, and
     * all five go to the bean's matching query overload.
     */
    public  com.ralnoro.solutions.odcs.client.query.QueryResult query(
        com.ralnoro.solutions.odcs.client.query.MDXCube cube,
        com.ralnoro.solutions.odcs.client.query.MDXAxis[] axes,
        com.ralnoro.solutions.odcs.client.query.MDXSlicer slicer,
        com.ralnoro.solutions.odcs.client.QueryOptions queryOptions,
        com.ralnoro.solutions.security.dto.SecurityDTO sdto) {
        Query_mv7v80_Intf bean = null;
        InvocationWrapper wrapper = null;
        MethodDescriptor md = ((Query_mv7v80_LocalHomeImpl) this.getEJBLocalHome()).
            md_eo_query_com_ralnoro_solutions_odcs_client_query_MDXCubeAcom_sas_solutions_odcs_client_query_MDXAxiscom_sas_solutions_odcs_client_query_MDXSlicercom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;
        try {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // All five arguments go into the handler, in declaration order.
            wrapper = super.preInvoke(md, new EJBContextHandler(md,new Object[] {cube, axes, slicer, queryOptions, sdto}));
        }

       bean = (Query_mv7v80_Intf) wrapper.getBean();
       // set (and save) the method state
       QueryResult jsRetVal  = null;

       int methodState = bean.__WL_getMethodState();

       Throwable jsTxn = null;
       try {
           bean.__WL_setMethodState(128);
           jsRetVal =  bean.query(cube, axes, slicer, queryOptions, sdto);

        } catch (Throwable th) {
            // A failure here still reaches postInvoke before the caller sees anything.
            jsTxn = th;
        } finally {
            // set back the original method state
            bean.__WL_setMethodState(methodState);
        }
        try {
            super.postInvoke(wrapper, jsTxn);
            return jsRetVal;
        } catch (Exception ex) {
            if (ex instanceof javax.ejb.EJBException) {
                throw ((javax.ejb.EJBException)ex);
            } else {
                throw new javax.ejb.EJBException(
                    new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.query():").append(EOL).append(weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)).toString(),
                    ex);

            }
        }

    }

    /**
     * Elimination query: returns the bean's ElimRuleResultSet. Its descriptor and error header
     * name elimQuery, but the state handling and exception wrapping match the query methods.
     */
    public  com.ralnoro.solutions.odcs.client.ElimRuleResultSet elimQuery(
        com.ralnoro.solutions.odcs.client.model.VCubeID vcID,
        com.ralnoro.solutions.odcs.client.ElimQueryOptions queryOptions,
        com.ralnoro.solutions.security.dto.SecurityDTO sdto) {
        Query_mv7v80_Intf bean = null;
        InvocationWrapper wrapper = null;
        MethodDescriptor md = ((Query_mv7v80_LocalHomeImpl) this.getEJBLocalHome()).
            md_eo_elimQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_ElimQueryOptionscom_sas_solutions_security_dto_SecurityDTO;
        try {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            wrapper = super.preInvoke(md, new EJBContextHandler(md,new Object[] {vcID, queryOptions, sdto}));
        }

       bean = (Query_mv7v80_Intf) wrapper.getBean();
       // set (and save) the method state
       ElimRuleResultSet jsRetVal  = null;

       int methodState = bean.__WL_getMethodState();

       Throwable jsTxn = null;
       try {
           bean.__WL_setMethodState(128);
           jsRetVal =  bean.elimQuery(vcID, queryOptions, sdto);

        } catch (Throwable th) {
            jsTxn = th;
        } finally {
            // set back the original method state
            bean.__WL_setMethodState(methodState);
        }
        try {
            super.postInvoke(wrapper, jsTxn);
            return jsRetVal;
        } catch (Exception ex) {
            if (ex instanceof javax.ejb.EJBException) {
                throw ((javax.ejb.EJBException)ex);
            } else {
                // The header names QueryBean.elimQuery(), which separates these failures from
                // those of the query overloads in logs.
                throw new javax.ejb.EJBException(
                    new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.elimQuery():").append(EOL).append(weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)).toString(),
                    ex);

            }
        }

    }

    /**
     * Fact query: forwards vcID, selectors and FactQueryOptions to the bean's factQuery and
     * returns its FactQueryResults through the same preInvoke and postInvoke pairing.
     */
    public  com.ralnoro.solutions.odcs.client.FactQueryResults factQuery(
        com.ralnoro.solutions.odcs.client.model.VCubeID vcID,
        com.ralnoro.solutions.odcs.client.query.Selector[] selectors,
        com.ralnoro.solutions.odcs.client.query.FactQueryOptions queryOptions,
        com.ralnoro.solutions.security.dto.SecurityDTO sdto) {
        Query_mv7v80_Intf bean = null;
        InvocationWrapper wrapper = null;
        MethodDescriptor md = ((Query_mv7v80_LocalHomeImpl) this.getEJBLocalHome()).
            md_eo_factQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_query_FactQueryOptionscom_sas_solutions_security_dto_SecurityDTO;
        try {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            wrapper = super.preInvoke(md, new EJBContextHandler(md,new Object[] {vcID, selectors, queryOptions, sdto}));
        }

       bean = (Query_mv7v80_Intf) wrapper.getBean();
       // set (and save) the method state
       FactQueryResults jsRetVal  = null;

       int methodState = bean.__WL_getMethodState();

       Throwable jsTxn = null;
       try {
           bean.__WL_setMethodState(128);
           // The bean's factQuery result is held until postInvoke succeeds; only then is it
           // returned.
           jsRetVal =  bean.factQuery(vcID, selectors, queryOptions, sdto);

        } catch (Throwable th) {
            jsTxn = th;
        } finally {
            // set back the original method state
            bean.__WL_setMethodState(methodState);
        }
        try {
            super.postInvoke(wrapper, jsTxn);
            return jsRetVal;
        } catch (Exception ex) {
            if (ex instanceof javax.ejb.EJBException) {
                throw ((javax.ejb.EJBException)ex);
            } else {
                // The header names QueryBean.factQuery(); the cause keeps the original exception
                // for callers that unwrap it.
                throw new javax.ejb.EJBException(
                    new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.factQuery():").append(EOL).append(weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)).toString(),
                    ex);

            }
        }

    }

    /**
     * Removal goes through the superclass with the home's remove descriptor. No bean method state
     * is touched here, and a RemoveException propagates to the caller.
     */
    public void remove()
        throws RemoveException {
        super.remove(((Query_mv7v80_LocalHomeImpl) this.getEJBLocalHome()).md_eo_remove);
    }

    /**
     * Always throws, so any attempt to serialize this reference fails. Because EJBException is
     * unchecked, it escapes even though only IOException is declared.
     */
    private void writeObject(ObjectOutputStream os)
        throws IOException  {
        throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
    }

    /**
     * Does the same on the reading side, so a stream that holds this object can never be
     * deserialized into a working reference.
     */
    private void readObject(ObjectInputStream os)
        throws IOException, ClassNotFoundException {
        throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
    }

}
