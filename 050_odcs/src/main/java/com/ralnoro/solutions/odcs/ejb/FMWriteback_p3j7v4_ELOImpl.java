/*
 * Forwards local calls for a writeback service to a bean instance supplied by the container, using
 * the same fixed sequence in every business method. Each method takes its method descriptor from
 * the local home and calls preInvoke to get a wrapper holding the bean. It switches the bean's
 * method state while the bean method runs, then passes any thrown error to postInvoke, which
 * decides what the caller sees. Exceptions that escape postInvoke reach the caller as
 * EJBException. Serializing or deserializing the object is refused, so a reference cannot be
 * passed to another client.
 */
package com.ralnoro.solutions.odcs.ejb;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.NeedRealContextHandlerError;

/**
 * Although the class is declared Serializable, the private writeObject and readObject below throw
 * on every call, so an instance can never be written to or read from a stream.
 */
public final class FMWriteback_p3j7v4_ELOImpl extends weblogic.ejb20.internal.StatelessEJBLocalObject implements com.ralnoro.solutions.odcs.client.services.ejb.FMWritebackLocal, weblogic.utils.PlatformConstants, java.io.Serializable
{

    /**
     * Returns the bean's int result only if postInvoke completes normally; otherwise the caller
     * gets the exception raised from postInvoke.
     */
    public int executeWriteback(com.ralnoro.solutions.odcs.client.query.WritebackDTO p1, int p2, com.ralnoro.solutions.security.dto.SecurityDTO p3) {
        com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_LocalHomeImpl home = (com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_LocalHomeImpl) getEJBLocalHome();
        weblogic.ejb20.internal.InvocationWrapper wrapper = null;
        Throwable appException = null;
        int  retVal = 0;
        // Each overload has its own descriptor field on the home, keyed by method name and
        // parameter types, so preInvoke and postInvoke work with the right method.
        weblogic.ejb20.internal.MethodDescriptor md = home.md_eo_executeWriteback_com_ralnoro_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;
        try
        {
            // The first attempt uses the shared dummy handler, so no argument array is built on
            // the common path.
            wrapper = super.preInvoke(md,DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError e)
        {
            // If the container signals that it needs the real call context, preInvoke is retried
            // with a handler holding the arguments in parameter order, with int p2 boxed as an
            // Integer.
            wrapper = super.preInvoke(md,new EJBContextHandler(md,new Object[]{p1, new Integer(p2), p3}));
        }
        com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf bean = (com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf) wrapper.getBean();
        // The prior state is saved so it can be restored whether the bean method returns or
        // throws.
        int oldState = bean.__WL_getMethodState();
        try
        {
            bean.__WL_setMethodState(128);
            retVal = bean.executeWriteback(p1 , p2 , p3 );
        }
        catch(java.lang.Throwable t)
        {
            // Any Throwable, Errors included, is held instead of rethrown, so that postInvoke
            // still runs with the wrapper from preInvoke.
            appException = t;
        }
        finally
        {
            // This runs in finally, so the bean's state returns to oldState even when the call
            // threw.
            bean.__WL_setMethodState(oldState);
        }
        try
        {
        // appException is null on success. If the bean threw and postInvoke still returns
        // normally, retVal keeps its initial value and the method returns 0.
        super.postInvoke(wrapper, appException);
        return retVal;
        }
        catch(java.lang.Exception re)
        {
            // An EJBException passes through unchanged. Any other Exception is wrapped with a
            // message naming the bean method, a line separator and the stack trace text, and it is
            // kept as the cause. An Error thrown by postInvoke is not caught here.
            if(re instanceof javax.ejb.EJBException)
                throw (javax.ejb.EJBException)re;
            throw(new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMWritebackBean.executeWriteback():"+weblogic.utils.PlatformConstants.EOL+weblogic.utils.StackTraceUtils.throwable2StackTrace(re),re));
        }
    }
    /**
     * Follows the same sequence as executeWriteback. The DTO array reference itself, not a copy
     * made here, goes into the handler's argument list.
     */
    public int executeBatchWriteback(com.ralnoro.solutions.odcs.client.query.WritebackDTO[] p1, int p2, com.ralnoro.solutions.security.dto.SecurityDTO p3) {
        com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_LocalHomeImpl home = (com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_LocalHomeImpl) getEJBLocalHome();
        weblogic.ejb20.internal.InvocationWrapper wrapper = null;
        Throwable appException = null;
        int  retVal = 0;
        weblogic.ejb20.internal.MethodDescriptor md = home.md_eo_executeBatchWriteback_Acom_sas_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;
        try
        {
            wrapper = super.preInvoke(md,DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError e)
        {
            // The array is the first element of the three-element argument list, and p2 is boxed.
            wrapper = super.preInvoke(md,new EJBContextHandler(md,new Object[]{p1, new Integer(p2), p3}));
        }
        com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf bean = (com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf) wrapper.getBean();
        int oldState = bean.__WL_getMethodState();
        try
        {
            bean.__WL_setMethodState(128);
            retVal = bean.executeBatchWriteback(p1 , p2 , p3 );
        }
        catch(java.lang.Throwable t)
        {
            appException = t;
        }
        finally
        {
            bean.__WL_setMethodState(oldState);
        }
        try
        {
        super.postInvoke(wrapper, appException);
        return retVal;
        }
        catch(java.lang.Exception re)
        {
            if(re instanceof javax.ejb.EJBException)
                throw (javax.ejb.EJBException)re;
            throw(new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMWritebackBean.executeBatchWriteback():"+weblogic.utils.PlatformConstants.EOL+weblogic.utils.StackTraceUtils.throwable2StackTrace(re),re));
        }
    }
    /**
     * This is the thirteen-parameter overload of executeMove. It has a separate descriptor from
     * the fifteen-parameter one, so each overload is tracked on its own.
     */
    public int executeMove(int p1, int p2, int p3, double p4, double p5, int p6, int p7, int p8, int p9, int[] p10, int[] p11, int[] p12, com.ralnoro.solutions.security.dto.SecurityDTO p13) {
        com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_LocalHomeImpl home = (com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_LocalHomeImpl) getEJBLocalHome();
        weblogic.ejb20.internal.InvocationWrapper wrapper = null;
        Throwable appException = null;
        int  retVal = 0;
        weblogic.ejb20.internal.MethodDescriptor md = home.md_eo_executeMove_iiiddiiiiAiAiAicom_sas_solutions_security_dto_SecurityDTO;
        try
        {
            wrapper = super.preInvoke(md,DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError e)
        {
            // For the context handler, each int is boxed to Integer and p4 and p5 to Double, while
            // the three int arrays go in as they are. That gives thirteen elements in parameter
            // order.
            wrapper = super.preInvoke(md,new EJBContextHandler(md,new Object[]{new Integer(p1), new Integer(p2), new Integer(p3), new Double(p4), new Double(p5), new Integer(p6), new Integer(p7), new Integer(p8), new Integer(p9), p10, p11, p12, p13}));
        }
        com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf bean = (com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf) wrapper.getBean();
        int oldState = bean.__WL_getMethodState();
        try
        {
            bean.__WL_setMethodState(128);
            // The state change, capture of the Throwable and restore work as in executeWriteback.
            retVal = bean.executeMove(p1 , p2 , p3 , p4 , p5 , p6 , p7 , p8 , p9 , p10 , p11 , p12 , p13 );
        }
        catch(java.lang.Throwable t)
        {
            appException = t;
        }
        finally
        {
            bean.__WL_setMethodState(oldState);
        }
        try
        {
        super.postInvoke(wrapper, appException);
        return retVal;
        }
        catch(java.lang.Exception re)
        {
            if(re instanceof javax.ejb.EJBException)
                throw (javax.ejb.EJBException)re;
            throw(new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMWritebackBean.executeMove():"+weblogic.utils.PlatformConstants.EOL+weblogic.utils.StackTraceUtils.throwable2StackTrace(re),re));
        }
    }
    /**
     * This overload adds int p13 and int[] p14 ahead of the SecurityDTO, and it uses its own
     * descriptor.
     */
    public int executeMove(int p1, int p2, int p3, double p4, double p5, int p6, int p7, int p8, int p9, int[] p10, int[] p11, int[] p12, int p13, int[] p14, com.ralnoro.solutions.security.dto.SecurityDTO p15) {
        com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_LocalHomeImpl home = (com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_LocalHomeImpl) getEJBLocalHome();
        weblogic.ejb20.internal.InvocationWrapper wrapper = null;
        Throwable appException = null;
        int  retVal = 0;
        weblogic.ejb20.internal.MethodDescriptor md = home.md_eo_executeMove_iiiddiiiiAiAiAiiAicom_sas_solutions_security_dto_SecurityDTO;
        try
        {
            wrapper = super.preInvoke(md,DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError e)
        {
            // The fifteen-element argument array keeps the boxed int p13 between the array p12 and
            // the array p14, matching the parameter order.
            wrapper = super.preInvoke(md,new EJBContextHandler(md,new Object[]{new Integer(p1), new Integer(p2), new Integer(p3), new Double(p4), new Double(p5), new Integer(p6), new Integer(p7), new Integer(p8), new Integer(p9), p10, p11, p12, new Integer(p13), p14, p15}));
        }
        com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf bean = (com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf) wrapper.getBean();
        int oldState = bean.__WL_getMethodState();
        try
        {
            bean.__WL_setMethodState(128);
            retVal = bean.executeMove(p1 , p2 , p3 , p4 , p5 , p6 , p7 , p8 , p9 , p10 , p11 , p12 , p13 , p14 , p15 );
        }
        catch(java.lang.Throwable t)
        {
            appException = t;
        }
        finally
        {
            bean.__WL_setMethodState(oldState);
        }
        try
        {
        super.postInvoke(wrapper, appException);
        // Returns 0 if the bean threw and postInvoke did not raise an exception.
        return retVal;
        }
        catch(java.lang.Exception re)
        {
            if(re instanceof javax.ejb.EJBException)
                throw (javax.ejb.EJBException)re;
            throw(new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMWritebackBean.executeMove():"+weblogic.utils.PlatformConstants.EOL+weblogic.utils.StackTraceUtils.throwable2StackTrace(re),re));
        }
    }
    /**
     * Has no result to carry, so there is no retVal. Success means postInvoke completed without
     * throwing.
     */
    public void executeFormulas(com.ralnoro.solutions.odcs.client.model.VCubeID p1, java.util.Map p2, com.ralnoro.solutions.odcs.client.model.DimensionTypeID p3, com.ralnoro.solutions.odcs.client.model.FactSetID p4, int p5, com.ralnoro.solutions.security.dto.SecurityDTO p6) {
        com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_LocalHomeImpl home = (com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_LocalHomeImpl) getEJBLocalHome();
        weblogic.ejb20.internal.InvocationWrapper wrapper = null;
        Throwable appException = null;
        weblogic.ejb20.internal.MethodDescriptor md = home.md_eo_executeFormulas_com_ralnoro_solutions_odcs_client_model_VCubeIDjava_util_Mapcom_sas_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_FactSetIDicom_sas_solutions_security_dto_SecurityDTO;
        try
        {
            wrapper = super.preInvoke(md,DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError e)
        {
            // p5 is the only primitive, so it alone is boxed. The five object arguments go in as
            // they are, in order.
            wrapper = super.preInvoke(md,new EJBContextHandler(md,new Object[]{p1, p2, p3, p4, new Integer(p5), p6}));
        }
        com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf bean = (com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf) wrapper.getBean();
        int oldState = bean.__WL_getMethodState();
        try
        {
            bean.__WL_setMethodState(128);
            bean.executeFormulas(p1 , p2 , p3 , p4 , p5 , p6 );
        }
        catch(java.lang.Throwable t)
        {
            appException = t;
        }
        finally
        {
            bean.__WL_setMethodState(oldState);
        }
        try
        {
        // Nothing follows a normal postInvoke, so the method simply ends. Its failures are
        // converted exactly as in the other methods.
        super.postInvoke(wrapper, appException);
        }
        catch(java.lang.Exception re)
        {
            if(re instanceof javax.ejb.EJBException)
                throw (javax.ejb.EJBException)re;
            throw(new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMWritebackBean.executeFormulas():"+weblogic.utils.PlatformConstants.EOL+weblogic.utils.StackTraceUtils.throwable2StackTrace(re),re));
        }
    }

    /**
     * Delegates removal to the superclass with the home's remove descriptor. Any RemoveException
     * comes from that call.
     */
    public void remove() throws javax.ejb.RemoveException {
        super.remove(((com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_LocalHomeImpl) getEJBLocalHome()).md_eo_remove);
    }

    /**
     * Throws EJBException, a runtime exception, on every write attempt, so serialization fails
     * before any state is written.
     */
    private void writeObject(java.io.ObjectOutputStream os)
        throws java.io.IOException
    {
        throw new javax.ejb.EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  " +
        "A local EJB component may only be accessed by clients co-located in the same ear " +
        "or standalone jar file.");
    }

    /**
     * Throws on every read attempt as well, so a stream that claims to hold this object can never
     * rebuild it.
     */
    private void readObject(java.io.ObjectInputStream os)
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        throw new javax.ejb.EJBException( "Attempt to pass a reference to an EJBLocalObject to a remote client.  " +
        "A local EJB component may only be accessed by clients co-located in the same ear " +
        "or standalone jar file.");
    }

}
