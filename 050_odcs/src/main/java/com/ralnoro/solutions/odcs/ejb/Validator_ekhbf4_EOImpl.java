package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.services.ejb.Validator;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 *  This is the <code>EJBOImpl</code> class for:
 *  <p/>
 *  <UL>
 *  <LI>Remote Intf: com.ralnoro.solutions.odcs.client.services.ejb.Validator
 *  </UL>
 */
@SuppressWarnings("serial")
public final class Validator_ekhbf4_EOImpl
        extends StatelessEJBObject
        implements Validator, PlatformConstants {

    /**
     * This method is inherited from the <code>com.ralnoro.solutions.odcs.client.services.ejb.Validator</code> ejb remote intf.
     *
     * @param gridId         standard argument.
     * @param dimensionNames standard argument.
     * @param options        standard argument.
     * @param securityDto    standard argument.
     * @return com.ralnoro.solutions.odcs.client.ValidationResult standard return type.
     */
    public ValidationResult validate(java.lang.String gridId, java.lang.String[] dimensionNames, com.ralnoro.solutions.odcs.client.ValidateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
            throws java.rmi.RemoteException {

        Throwable throwable = null;
        ValidationResult retVal = null;
        // Holds the bean's method state from before this call, so the finally block can put it
        // back even if the bean throws.
        int previousState = 0;

        // The method descriptor is cached in the Home...
        Validator_ekhbf4_HomeImpl theHome =
                (Validator_ekhbf4_HomeImpl) super.getEJBHome();
        // Each overload uses its own descriptor field from the home, keyed by the full parameter
        // signature. Choosing the wrong field would apply another overload's transaction and
        // security settings.
        MethodDescriptor mDesc = theHome.md_eo_validate_SAScom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;

        InvocationWrapper wrapper = null;
        // A real EJBContextHandler is built only when preInvoke signals that it needs the call
        // arguments. The common path reuses the shared dummy handler and avoids allocating the
        // argument array.
        try {
            // Pre invoke with the dummy context handler first...
            wrapper = super.preInvoke(
                    mDesc,
                    DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ex) {
            // Retry with a real EJBContextHandler:
            wrapper =
                    super.preInvoke(
                            mDesc,
                            new EJBContextHandler(
                                    mDesc,
                                    new Object[]{
                                            gridId,
                                            dimensionNames,
                                            options,
                                            securityDto
                                    }));
        }

        // The enclosed Validator_ekhbf4_Intf ...
        Validator_ekhbf4_Intf bean =
                (Validator_ekhbf4_Intf) wrapper.getBean();

        // Remember the current method state; it is restored after the call
        previousState = bean.__WL_getMethodState();
        try {
            // Marks the bean as running a business method for the length of the call. The previous
            // value is restored afterwards, so a nested or reentrant call does not leave the bean
            // in this state.
            bean.__WL_setMethodState(128);

            // Invoke the method
            retVal = bean.validate(gridId, dimensionNames, options, securityDto);
        } catch (Throwable th) {
            // Munch 'em all!
            throwable = th;
        } finally {
            // Runs on every path, including a Throwable from the bean, so the state is reset
            // before postInvoke sees the bean.
            bean.__WL_setMethodState(previousState);
        }


        // Finish the invocation, handing over any throwable from the bean call:
        try {
            // postInvoke always runs, with null after a normal return or with the captured
            // Throwable. It decides what reaches the client, so retVal is returned only when
            // postInvoke completes without throwing.
            super.postInvoke(wrapper, throwable);
            return retVal;
        } catch (Exception pex) {
            // A RemoteException from postInvoke passes through unchanged. Any other checked or
            // runtime exception is wrapped, because this remote method can only declare
            // RemoteException.
            if (pex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) pex;
            } else {
                // Puts the full stack trace into the message so it survives serialization to a
                // remote client, and keeps pex as the cause.
                throw new java.rmi.UnexpectedException(
                        "Unexpected exception in "
                                + "com.ralnoro.solutions.odcs.ejb.ValidatorBean.validate():"
                                + EOL + StackTraceUtils.throwable2StackTrace(pex),
                        pex);
            }
        }
    }

    /**
     * This method is inherited from the <code>com.ralnoro.solutions.odcs.client.services.ejb.Validator</code> ejb remote intf.
     *
     * @param dimensionId   standard argument.
     * @param options       standard argument.
     * @param securityDto   standard argument.
     * @return com.ralnoro.solutions.odcs.client.ValidationResult standard return type.
     */
    public ValidationResult validate(DimensionID dimensionId, com.ralnoro.solutions.odcs.client.ValidateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
            throws java.rmi.RemoteException {

        Throwable throwable = null;
        ValidationResult retVal = null;
        int previousState = 0;

        // The method descriptor is cached in the Home...
        Validator_ekhbf4_HomeImpl theHome =
                (Validator_ekhbf4_HomeImpl) super.getEJBHome();
        // Same invocation pattern as the first overload, with the descriptor for the DimensionID
        // and ValidateOptions signature.
        MethodDescriptor mDesc = theHome.md_eo_validate_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;

        // The retry passes exactly this method's three arguments, in declaration order, to the
        // context handler.
        InvocationWrapper wrapper = null;
        try {
            // Pre invoke with the dummy context handler first...
            wrapper = super.preInvoke(
                    mDesc,
                    DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ex) {
            // Retry with a real EJBContextHandler:
            wrapper =
                    super.preInvoke(
                            mDesc,
                            new EJBContextHandler(
                                    mDesc,
                                    new Object[]{
                                            dimensionId,
                                            options,
                                            securityDto
                                    }));
        }

        // The enclosed Validator_ekhbf4_Intf ...
        Validator_ekhbf4_Intf bean =
                (Validator_ekhbf4_Intf) wrapper.getBean();

        // Remember the current method state; it is restored after the call
        previousState = bean.__WL_getMethodState();
        try {
            // The same method state value is used in every overload, so all of them mark the bean
            // the same way.
            bean.__WL_setMethodState(128);

            // Invoke the method
            retVal = bean.validate(dimensionId, options, securityDto);
        } catch (Throwable th) {
            // Munch 'em all!
            throwable = th;
        } finally {
            bean.__WL_setMethodState(previousState);
        }


        // Finish the invocation, handing over any throwable from the bean call:
        try {
            // Same contract as the first overload: any bean failure goes through postInvoke rather
            // than being rethrown here.
            super.postInvoke(wrapper, throwable);
            return retVal;
        } catch (Exception pex) {
            if (pex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) pex;
            } else {
                throw new java.rmi.UnexpectedException(
                        "Unexpected exception in "
                                + "com.ralnoro.solutions.odcs.ejb.ValidatorBean.validate():"
                                + EOL + StackTraceUtils.throwable2StackTrace(pex),
                        pex);
            }
        }
    }

    /**
     * This method is inherited from the <code>com.ralnoro.solutions.odcs.client.services.ejb.Validator</code> ejb remote intf.
     *
     * @param dimensionId   standard argument.
     * @param hierarchyIds  standard argument.
     * @param options       standard argument.
     * @param securityDto   standard argument.
     * @return com.ralnoro.solutions.odcs.client.ValidationResult standard return type.
     */
    public ValidationResult validate(DimensionID dimensionId, HierarchyID[] hierarchyIds, com.ralnoro.solutions.odcs.client.ValidateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
            throws java.rmi.RemoteException {

        Throwable throwable = null;
        ValidationResult retVal = null;
        int previousState = 0;

        // The method descriptor is cached in the Home...
        Validator_ekhbf4_HomeImpl theHome =
                (Validator_ekhbf4_HomeImpl) super.getEJBHome();
        // The descriptor for the overload that takes an array of HierarchyID.
        MethodDescriptor mDesc = theHome.md_eo_validate_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;

        // The hierarchyIds array itself is placed in the argument list, so the handler sees the
        // caller's reference, not a copy.
        InvocationWrapper wrapper = null;
        try {
            // Pre invoke with the dummy context handler first...
            wrapper = super.preInvoke(
                    mDesc,
                    DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ex) {
            // Retry with a real EJBContextHandler:
            wrapper =
                    super.preInvoke(
                            mDesc,
                            new EJBContextHandler(
                                    mDesc,
                                    new Object[]{
                                            dimensionId,
                                            hierarchyIds,
                                            options,
                                            securityDto
                                    }));
        }

        // The enclosed Validator_ekhbf4_Intf ...
        Validator_ekhbf4_Intf bean =
                (Validator_ekhbf4_Intf) wrapper.getBean();

        // Remember the current method state; it is restored after the call
        previousState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);

            // Invoke the method
            retVal = bean.validate(dimensionId, hierarchyIds, options, securityDto);
        } catch (Throwable th) {
            // Munch 'em all!
            throwable = th;
        } finally {
            bean.__WL_setMethodState(previousState);
        }


        // Finish the invocation, handing over any throwable from the bean call:
        try {
            // postInvoke decides how a bean Throwable captured above reaches the caller.
            super.postInvoke(wrapper, throwable);
            return retVal;
        } catch (Exception pex) {
            if (pex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) pex;
            } else {
                throw new java.rmi.UnexpectedException(
                        "Unexpected exception in "
                                + "com.ralnoro.solutions.odcs.ejb.ValidatorBean.validate():"
                                + EOL + StackTraceUtils.throwable2StackTrace(pex),
                        pex);
            }
        }
    }

    /**
     * This method is inherited from the <code>com.ralnoro.solutions.odcs.client.services.ejb.Validator</code> ejb remote intf.
     *
     * @param gridId        standard argument.
     * @param options       standard argument.
     * @param securityDto   standard argument.
     * @return com.ralnoro.solutions.odcs.client.ValidationResult standard return type.
     */
    public ValidationResult validate(java.lang.String gridId, com.ralnoro.solutions.odcs.client.ValidateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
            throws java.rmi.RemoteException {

        Throwable throwable = null;
        ValidationResult retVal = null;
        int previousState = 0;

        // The method descriptor is cached in the Home...
        Validator_ekhbf4_HomeImpl theHome =
                (Validator_ekhbf4_HomeImpl) super.getEJBHome();
        // The descriptor for the overload taking a grid id without dimension names. It is a
        // different field from the one used by the String[] overload.
        MethodDescriptor mDesc = theHome.md_eo_validate_Scom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;

        InvocationWrapper wrapper = null;
        try {
            // Pre invoke with the dummy context handler first...
            wrapper = super.preInvoke(
                    mDesc,
                    DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ex) {
            // Retry with a real EJBContextHandler:
            wrapper =
                    super.preInvoke(
                            mDesc,
                            new EJBContextHandler(
                                    mDesc,
                                    new Object[]{
                                            gridId,
                                            options,
                                            securityDto
                                    }));
        }

        // The enclosed Validator_ekhbf4_Intf ...
        Validator_ekhbf4_Intf bean =
                (Validator_ekhbf4_Intf) wrapper.getBean();

        // Remember the current method state; it is restored after the call
        previousState = bean.__WL_getMethodState();
        try {
            // Same method state handling as the other overloads.
            bean.__WL_setMethodState(128);

            // Invoke the method
            retVal = bean.validate(gridId, options, securityDto);
        } catch (Throwable th) {
            // Munch 'em all!
            throwable = th;
        } finally {
            bean.__WL_setMethodState(previousState);
        }


        // Finish the invocation, handing over any throwable from the bean call:
        try {
            // Same postInvoke and exception mapping as the other overloads.
            super.postInvoke(wrapper, throwable);
            return retVal;
        } catch (Exception pex) {
            if (pex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) pex;
            } else {
                throw new java.rmi.UnexpectedException(
                        "Unexpected exception in "
                                + "com.ralnoro.solutions.odcs.ejb.ValidatorBean.validate():"
                                + EOL + StackTraceUtils.throwable2StackTrace(pex),
                        pex);
            }
        }
    }

    /**
     * Remove method.
     */
    public void remove()
            throws javax.ejb.RemoveException, java.rmi.RemoteException {
        // Pass this client's request along through...
        Validator_ekhbf4_HomeImpl theHome = (Validator_ekhbf4_HomeImpl)
                super.getEJBHome();
        // Delegates to the base class with the remote interface's remove descriptor. The
        // RemoveException and RemoteException it throws propagate unchanged.
        super.remove(theHome.md_eo_remove);
    }
}
