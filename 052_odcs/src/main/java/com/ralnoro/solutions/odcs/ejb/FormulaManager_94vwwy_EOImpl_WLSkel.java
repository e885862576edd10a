/*
 * Serves remote calls to the formula manager bean by turning a numeric method id into a call on
 * the target object. The stream form of invoke reads each argument from the request's MsgInput in
 * a fixed order, calls either a FormulaManager business method (ids 0, 1, 7, 8) or an EJBObject
 * method (ids 2 to 6), then writes any result to the response's MsgOutput. The array form of
 * invoke runs the same dispatch on arguments that are already unpacked, so the two switches must
 * map each id to the same method. The Class fields are a shared lazy cache that both reading and
 * writing use.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

public final class FormulaManager_94vwwy_EOImpl_WLSkel extends Skeleton {
    /**
     * Each Class field is null until its first use, when a ternary on that use fills it through
     * classForName; later calls reuse the stored value, so each class name is resolved at most
     * once per successful load.
     */
    private static Class formulaTargetIdArrayClass;
    private static Class stringClass;
    private static Class dimensionIdClass;
    private static Class deleteOptionsClass;
    private static Class formulaTargetDtoClass;
    private static Class createOptionsClass;
    private static Class updateOptionsClass;
    private static Class securityDtoClass;
    private static Class handleClass;
    private static Class formulaTargetDtoArrayClass;
    private static Class ejbObjectClass;
    private static Class objectClass;
    private static Class ejbHomeClass;

    /**
     * Returns the same response object it was given, after writing the result into it; a call that
     * returns nothing leaves the output empty but still returns the response.
     */
    public OutboundResponse invoke(int methodId, InboundRequest request, OutboundResponse response, Object target) throws Exception {
        switch (methodId) {
            case 0:
                CreateOptions createOptions;
                SecurityDTO createSecurity;
                DimensionID dimensionId;
                FormulaTargetDTO[] targetDtos;
                try {
                    // Arguments are read in the order they appear in the method signature, because
                    // MsgInput is a sequential stream and reading out of order would hand one
                    // argument's bytes to another's type.
                    MsgInput input = request.getMsgInput();
                    dimensionId = (DimensionID)input.readObject(dimensionIdClass == null ? (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass);
                    // The name "[L...;" is the JVM binary name for an array of FormulaTargetDTO,
                    // which Class.forName accepts to give the array class itself.
                    targetDtos = (FormulaTargetDTO[])input.readObject(formulaTargetDtoArrayClass == null ? (formulaTargetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")) : formulaTargetDtoArrayClass);
                    createOptions = (CreateOptions)input.readObject(createOptionsClass == null ? (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass);
                    createSecurity = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
                } catch (IOException e) {
                    // An IOException from the stream and a ClassNotFoundException from readObject
                    // are both reported as UnmarshalException, with the original kept as the
                    // cause.
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

                // The bean method runs outside the try blocks, so any exception it throws leaves
                // invoke unwrapped, and the transaction step and result write are skipped.
                FormulaTargetDTO[] createdDtos = ((FormulaManager)target).createFormulaTargets(dimensionId, targetDtos, createOptions, createSecurity);
                // Runs only after the bean method has returned normally and before the result is
                // written, the same order used in every case below.
                BasicServerRef.associateTxContext(request, response);

                try {
                    // The return value uses the same cached array class as the argument read, so
                    // whichever of the two runs first fills the cache for the other.
                    response.getMsgOutput().writeObject(createdDtos, formulaTargetDtoArrayClass == null ? (formulaTargetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")) : formulaTargetDtoArrayClass);
                    return response;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            // Deletion has no return value, so after the transaction step the response goes back
            // with nothing written to it.
            case 1:
                DeleteOptions deleteOptions;
                SecurityDTO deleteSecurity;
                FormulaTargetID[] targetIds;
                try {
                    MsgInput input = request.getMsgInput();
                    targetIds = (FormulaTargetID[])input.readObject(formulaTargetIdArrayClass == null ? (formulaTargetIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetID;")) : formulaTargetIdArrayClass);
                    deleteOptions = (DeleteOptions)input.readObject(deleteOptionsClass == null ? (deleteOptionsClass = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass);
                    deleteSecurity = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

                ((FormulaManager)target).deleteFormulaTarget(targetIds, deleteOptions, deleteSecurity);
                BasicServerRef.associateTxContext(request, response);
                return response;
            case 2:
                // Cases 2 to 6 cast the target to EJBObject rather than FormulaManager and read no
                // arguments except in case 5.
                EJBHome ejbHome = ((EJBObject)target).getEJBHome();
                BasicServerRef.associateTxContext(request, response);

                try {
                    response.getMsgOutput().writeObject(ejbHome, ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass);
                    return response;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 3:
                Handle handle = ((EJBObject)target).getHandle();
                BasicServerRef.associateTxContext(request, response);

                try {
                    response.getMsgOutput().writeObject(handle, handleClass == null ? (handleClass = classForName("javax.ejb.Handle")) : handleClass);
                    return response;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 4:
                Object primaryKey = ((EJBObject)target).getPrimaryKey();
                BasicServerRef.associateTxContext(request, response);

                try {
                    // The primary key is written as java.lang.Object because getPrimaryKey is
                    // declared to return Object, so no narrower type is known here.
                    response.getMsgOutput().writeObject(primaryKey, objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
                    return response;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 5:
                EJBObject other;
                try {
                    // The single argument is the other EJB object to compare against, read with
                    // the EJBObject class as its declared type.
                    other = (EJBObject)request.getMsgInput().readObject(ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

                boolean identical = ((EJBObject)target).isIdentical(other);
                BasicServerRef.associateTxContext(request, response);

                // A primitive boolean goes out through DataOutput.writeBoolean instead of
                // writeObject, so the caller must read a raw boolean, not an object.
                try {
                    ((DataOutput)response.getMsgOutput()).writeBoolean(identical);
                    return response;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            // remove takes no arguments and returns nothing, so this case neither reads the input
            // nor writes the output.
            case 6:
                ((EJBObject)target).remove();
                BasicServerRef.associateTxContext(request, response);
                return response;
            case 7:
                FormulaTargetDTO targetDto;
                UpdateOptions updateOptions;
                SecurityDTO updateSecurity;
                try {
                    MsgInput input = request.getMsgInput();
                    // The three update arguments come as a single DTO, its options and the
                    // security DTO, read in that order.
                    targetDto = (FormulaTargetDTO)input.readObject(formulaTargetDtoClass == null ? (formulaTargetDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO")) : formulaTargetDtoClass);
                    updateOptions = (UpdateOptions)input.readObject(updateOptionsClass == null ? (updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions")) : updateOptionsClass);
                    updateSecurity = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

                FormulaTargetDTO updatedDto = ((FormulaManager)target).updateFormulaTarget(targetDto, updateOptions, updateSecurity);
                BasicServerRef.associateTxContext(request, response);

                try {
                    response.getMsgOutput().writeObject(updatedDto, formulaTargetDtoClass == null ? (formulaTargetDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO")) : formulaTargetDtoClass);
                    return response;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            case 8:
                String formula;
                SecurityDTO validateSecurity;
                try {
                    MsgInput input = request.getMsgInput();
                    // The formula text arrives as a String object read with readObject, so a null
                    // string can come through as well as text.
                    formula = (String)input.readObject(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
                    validateSecurity = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

                boolean valid = ((FormulaManager)target).validateFormula(formula, validateSecurity);
                BasicServerRef.associateTxContext(request, response);

                // As in case 5, the boolean result is written raw with writeBoolean.
                try {
                    ((DataOutput)response.getMsgOutput()).writeBoolean(valid);
                    return response;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            default:
                // Any id outside 0 to 8 ends here; for example id 9 throws UnmarshalException with
                // the message "Method identifier [9] out of range".
                StringBuffer message = (new StringBuffer("Method identifier [")).append(methodId).append("] out of range");
                throw new UnmarshalException(message.toString());
        }
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error,
     * so the inline cache ternaries need no try block of their own and the invoke catch blocks do
     * not intercept it.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Dispatches with arguments already unpacked into args, indexed in signature order, so no
     * stream reading, result writing or transaction step takes place here.
     */
    public Object invoke(int methodId, Object[] args, Object target) throws Exception {
        switch (methodId) {
            case 0:
                // args[0] to args[3] must hold the dimension id, DTO array, options and security
                // DTO in that order, or the casts throw ClassCastException.
                return ((FormulaManager)target).createFormulaTargets((DimensionID)args[0], (FormulaTargetDTO[])args[1], (CreateOptions)args[2], (SecurityDTO)args[3]);
            case 1:
                ((FormulaManager)target).deleteFormulaTarget((FormulaTargetID[])args[0], (DeleteOptions)args[1], (SecurityDTO)args[2]);
                // Methods with no return value give back null so that every branch returns an
                // Object.
                return null;
            case 2:
                return ((EJBObject)target).getEJBHome();
            case 3:
                return ((EJBObject)target).getHandle();
            case 4:
                return ((EJBObject)target).getPrimaryKey();
            case 5:
                EJBObject other = (EJBObject)args[0];
                // The boolean result is boxed into a Boolean because this method must return an
                // Object.
                return new Boolean(((EJBObject)target).isIdentical(other));
            case 6:
                ((EJBObject)target).remove();
                return null;
            case 7:
                return ((FormulaManager)target).updateFormulaTarget((FormulaTargetDTO)args[0], (UpdateOptions)args[1], (SecurityDTO)args[2]);
            case 8:
                // The validation result is boxed the same way as in case 5.
                return new Boolean(((FormulaManager)target).validateFormula((String)args[0], (SecurityDTO)args[1]));
            default:
                StringBuffer message = (new StringBuffer("Method identifier [")).append(methodId).append("] out of range");
                // Out-of-range ids fail here the same way as in the stream form of invoke.
                throw new UnmarshalException(message.toString());
        }
    }
}
