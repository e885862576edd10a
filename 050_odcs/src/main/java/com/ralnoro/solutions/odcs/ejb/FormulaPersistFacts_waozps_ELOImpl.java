/*
 * Acts as the local object for the formula fact persistence bean: each business method forwards
 * its arguments to a bean instance inside the container's invocation protocol. The three
 * generateFormulaFacts overloads follow the same order. Each fetches its own method descriptor
 * from the local home, then calls preInvoke to get a wrapper holding the bean. It marks the bean's
 * method state while the business call runs, restores that state, and then calls postInvoke with
 * whatever the bean threw. remove() uses the home's removal descriptor, and the serialization
 * hooks reject any attempt to write or read this object.
 */
package com.ralnoro.solutions.odcs.ejb;

import weblogic.utils.PlatformConstants;

/**
 * Although the class is declared Serializable, any actual write or read of an instance fails in
 * the hooks at the end of the class.
 */
public final class FormulaPersistFacts_waozps_ELOImpl
   extends weblogic.ejb20.internal.StatelessEJBLocalObject
   implements com.ralnoro.solutions.odcs.client.services.ejb.FormulaPersistFactsLocal, weblogic.utils.PlatformConstants, java.io.Serializable
{
    /**
     * Array form: facts1 is an array of FactDTO. Its own home descriptor keeps this overload
     * distinct from the single-FactDTO form below.
     */
    public void generateFormulaFacts(com.ralnoro.solutions.odcs.client.model.VCubeID virtualCube , com.ralnoro.solutions.odcs.client.model.FactDTO [] facts1 , com.ralnoro.solutions.odcs.client.model.FactSetID factSet , com.ralnoro.solutions.odcs.client.model.FactDTO [] facts2 , com.ralnoro.solutions.odcs.client.model.MemberID [] memberIDs , int factSetSize , com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
    {
        weblogic.ejb20.internal.InvocationWrapper wrapper = null;
        java.lang.Throwable th = null;
        // The descriptor is read from the home on every call. The cast to the concrete home class
        // is needed because the descriptor fields exist only there, and a home of another class
        // would raise ClassCastException before any container work starts.
        weblogic.ejb20.internal.MethodDescriptor md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOAcom_sas_solutions_odcs_client_model_MemberIDicom_sas_solutions_security_dto_SecurityDTO = ((FormulaPersistFacts_waozps_LocalHomeImpl)this.getEJBLocalHome()).md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOAcom_sas_solutions_odcs_client_model_MemberIDicom_sas_solutions_security_dto_SecurityDTO;
        try
        {
            // The first attempt uses the shared dummy context handler, which carries no arguments,
            // so no argument array is built on this path.
            wrapper = super.preInvoke(md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOAcom_sas_solutions_odcs_client_model_MemberIDicom_sas_solutions_security_dto_SecurityDTO, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch(weblogic.ejb20.internal.NeedRealContextHandlerError e)
        {
            // When the container signals that it needs the real arguments, the call is retried
            // with a handler that holds the descriptor and the arguments in declaration order. The
            // int is boxed, so a factSetSize of 5 becomes Integer 5 at index 5 of the
            // seven-element array.
            wrapper = super.preInvoke(md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOAcom_sas_solutions_odcs_client_model_MemberIDicom_sas_solutions_security_dto_SecurityDTO,
                                       new weblogic.ejb20.internal.EJBContextHandler(md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOAcom_sas_solutions_odcs_client_model_MemberIDicom_sas_solutions_security_dto_SecurityDTO,
                                                                   new java.lang.Object [] {virtualCube, facts1, factSet, facts2, memberIDs, new java.lang.Integer(factSetSize), securityDTO}));
        }
        // The bean comes from whichever preInvoke succeeded. If preInvoke threw anything else, the
        // method has already exited and no bean state was touched.
        FormulaPersistFacts_waozps_Intf bean = (FormulaPersistFacts_waozps_Intf)wrapper.getBean();
        // Saved so the state set below can be undone even if the business call throws.
        int __WL_wls_prevMethodState = bean.__WL_getMethodState();
        try
        {
            // mark the bean as running a business method
            bean.__WL_setMethodState(128);
            // Any Throwable, Errors included, is captured instead of rethrown, so postInvoke runs
            // after the business call whether or not it failed.
            bean.generateFormulaFacts(virtualCube, facts1, factSet, facts2, memberIDs, factSetSize, securityDTO);
        }
        catch(Throwable t)
        {
            th = t;
        }
        finally
        {
            // Restoring in finally returns the bean to its saved state: whatever value was read
            // before, say 0, replaces 128 here.
            bean.__WL_setMethodState(__WL_wls_prevMethodState);
        }

        try
        {
            // postInvoke receives the captured Throwable, or null on success. A failure from the
            // bean reaches the caller only through what postInvoke throws, because th is not
            // rethrown here.
            super.postInvoke(wrapper, th);
        }
        catch (Exception e)
        {
            // EJBException passes through unchanged. Any other Exception is wrapped in one whose
            // message names the bean method, followed by a line break and the stack trace text,
            // and the exception is also kept as the cause.
            if(e instanceof javax.ejb.EJBException)
            {
                throw (javax.ejb.EJBException)e;
            }
            else
            {
                throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaPersistFactsBean.generateFormulaFacts():" +PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
            }
        }
    }

    /**
     * Same flow as the overload above, but facts1 is a single FactDTO, so a different home
     * descriptor is used. Java picks this overload when the second argument's static type is
     * FactDTO rather than FactDTO[].
     */
    public void generateFormulaFacts(com.ralnoro.solutions.odcs.client.model.VCubeID virtualCube , com.ralnoro.solutions.odcs.client.model.FactDTO facts1 , com.ralnoro.solutions.odcs.client.model.FactSetID factSet , com.ralnoro.solutions.odcs.client.model.FactDTO [] facts2 , com.ralnoro.solutions.odcs.client.model.MemberID [] memberIDs , int factSetSize , com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
    {
        weblogic.ejb20.internal.InvocationWrapper wrapper = null;
        java.lang.Throwable th = null;
        weblogic.ejb20.internal.MethodDescriptor md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOAcom_sas_solutions_odcs_client_model_MemberIDicom_sas_solutions_security_dto_SecurityDTO = ((FormulaPersistFacts_waozps_LocalHomeImpl)this.getEJBLocalHome()).md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOAcom_sas_solutions_odcs_client_model_MemberIDicom_sas_solutions_security_dto_SecurityDTO;
        try
        {
            wrapper = super.preInvoke(md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOAcom_sas_solutions_odcs_client_model_MemberIDicom_sas_solutions_security_dto_SecurityDTO, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch(weblogic.ejb20.internal.NeedRealContextHandlerError e)
        {
            // The argument array mirrors this parameter list, with the single FactDTO at index 1
            // in place of an array.
            wrapper = super.preInvoke(md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOAcom_sas_solutions_odcs_client_model_MemberIDicom_sas_solutions_security_dto_SecurityDTO,
                                       new weblogic.ejb20.internal.EJBContextHandler(md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOAcom_sas_solutions_odcs_client_model_MemberIDicom_sas_solutions_security_dto_SecurityDTO,
                                                                   new java.lang.Object [] {virtualCube, facts1, factSet, facts2, memberIDs, new java.lang.Integer(factSetSize), securityDTO}));
        }
        FormulaPersistFacts_waozps_Intf bean = (FormulaPersistFacts_waozps_Intf)wrapper.getBean();
        int __WL_wls_prevMethodState = bean.__WL_getMethodState();
        try
        {
            // mark the bean as running a business method
            bean.__WL_setMethodState(128);
            bean.generateFormulaFacts(virtualCube, facts1, factSet, facts2, memberIDs, factSetSize, securityDTO);
        }
        catch(Throwable t)
        {
            th = t;
        }
        finally
        {
            // The saved state is restored here as in the first overload, before postInvoke sees
            // the outcome.
            bean.__WL_setMethodState(__WL_wls_prevMethodState);
        }

        try
        {
            super.postInvoke(wrapper, th);
        }
        catch (Exception e)
        {
            if(e instanceof javax.ejb.EJBException)
            {
                throw (javax.ejb.EJBException)e;
            }
            else
            {
                throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaPersistFactsBean.generateFormulaFacts():" +PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
            }
        }
    }

    /**
     * Map-based overload: it takes a map, a dimension type and two int sizes in place of fact
     * arrays, and uses its own descriptor from the home.
     */
    public void generateFormulaFacts(com.ralnoro.solutions.odcs.client.model.VCubeID virtualCube , java.util.Map fctSet , com.ralnoro.solutions.odcs.client.model.DimensionTypeID dimType , com.ralnoro.solutions.odcs.client.model.FactSetID factSet , int dataSize1 , int dataSize2 , com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
    {
        weblogic.ejb20.internal.InvocationWrapper wrapper = null;
        java.lang.Throwable th = null;
        weblogic.ejb20.internal.MethodDescriptor md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDjava_util_Mapcom_sas_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_FactSetIDiicom_sas_solutions_security_dto_SecurityDTO = ((FormulaPersistFacts_waozps_LocalHomeImpl)this.getEJBLocalHome()).md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDjava_util_Mapcom_sas_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_FactSetIDiicom_sas_solutions_security_dto_SecurityDTO;
        try
        {
            wrapper = super.preInvoke(md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDjava_util_Mapcom_sas_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_FactSetIDiicom_sas_solutions_security_dto_SecurityDTO, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch(weblogic.ejb20.internal.NeedRealContextHandlerError e)
        {
            // Both ints are boxed separately: a dataSize1 of 3 and a dataSize2 of 7 land as
            // Integer 3 at index 4 and Integer 7 at index 5.
            wrapper = super.preInvoke(md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDjava_util_Mapcom_sas_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_FactSetIDiicom_sas_solutions_security_dto_SecurityDTO,
                                       new weblogic.ejb20.internal.EJBContextHandler(md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDjava_util_Mapcom_sas_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_FactSetIDiicom_sas_solutions_security_dto_SecurityDTO,
                                                                   new java.lang.Object [] {virtualCube, fctSet, dimType, factSet, new java.lang.Integer(dataSize1), new java.lang.Integer(dataSize2), securityDTO}));
        }
        FormulaPersistFacts_waozps_Intf bean = (FormulaPersistFacts_waozps_Intf)wrapper.getBean();
        int __WL_wls_prevMethodState = bean.__WL_getMethodState();
        try
        {
            // mark the bean as running a business method
            bean.__WL_setMethodState(128);
            // Both sizes reach the bean in their original order. Since both are int, the compiler
            // would not catch a swap here.
            bean.generateFormulaFacts(virtualCube, fctSet, dimType, factSet, dataSize1, dataSize2, securityDTO);
        }
        catch(Throwable t)
        {
            th = t;
        }
        finally
        {
            bean.__WL_setMethodState(__WL_wls_prevMethodState);
        }

        try
        {
            super.postInvoke(wrapper, th);
        }
        catch (Exception e)
        {
            if(e instanceof javax.ejb.EJBException)
            {
                throw (javax.ejb.EJBException)e;
            }
            else
            {
                throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaPersistFactsBean.generateFormulaFacts():" +PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
            }
        }
    }

    /**
     * Removal goes through the home's md_eo_remove descriptor, so, like the business methods, it
     * relies on the home being this concrete class.
     */
    public void remove()
         throws javax.ejb.RemoveException
    {
        super.remove(((FormulaPersistFacts_waozps_LocalHomeImpl)getEJBLocalHome()).md_eo_remove);
    }

    /**
     * Throws on any write attempt, so serializing any object graph that contains this reference
     * fails.
     */
    private   void writeObject(java.io.ObjectOutputStream out)
        throws java.io.IOException
    {
        throw new javax.ejb.EJBException("Attempt to pass a reference to an EJBLocalObject " +
                "to a remote client.  A local EJB component may only be accessed by clients " +
                "co-located in the same ear or standalone jar file.");
    }

    /**
     * Mirrors writeObject on the read side, so a stream holding this object cannot be read back
     * either.
     */
    private   void readObject(java.io.ObjectInputStream in)
        throws java.io.IOException, ClassNotFoundException
    {
        throw new javax.ejb.EJBException("Attempt to pass a reference to an EJBLocalObject " +
                "to a remote client.  A local EJB component may only be accessed by clients " +
                "co-located in the same ear or standalone jar file.");
    }
}
