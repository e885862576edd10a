/*
 * Serves remote calls on a dimension-type manager bean by turning each incoming request into a
 * direct call on the target object. The method index picks the operation, and it uses the same
 * numbering in both entry points. Indexes 0 to 4 and 10 are dimension-type operations, and 5 to 9
 * are the standard EJBObject methods. The stream-based entry point reads the arguments in a fixed
 * order, calls the target, calls associateTxContext, and then writes any return value to the
 * response. The array-based entry point casts pre-built arguments and returns the result directly.
 * Both entry points share lazily cached Class objects that supply the declared types for reading
 * and writing.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManager;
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

/**
 * Final subclass of the WebLogic Skeleton. The two invoke overloads are its whole behavior, and
 * each new remote operation needs a matching case in both with the same index.
 */
public final class DimensionTypeManager_ihz57u_EOImpl_WLSkel extends Skeleton {
    /**
     * Each Class field below starts as null and is filled by classForName the first time a case
     * needs that type. Later reads and writes reuse the cached value, and several cases share the
     * same field, such as the SecurityDTO one.
     */
    private static Class intArrayClass;
    private static Class ejbHomeClass;
    private static Class memberDtoArrayClass;
    private static Class dimensionTypeDtoArrayClass;
    private static Class etlDimensionTypeDtoArrayClass;
    private static Class handleClass;
    private static Class securityDtoClass;
    private static Class dimensionTypeIdClass;
    private static Class createOptionsClass;
    private static Class objectClass;
    private static Class deleteOptionsClass;
    private static Class updateOptionsClass;
    private static Class dimensionTypeDtoClass;
    private static Class ejbObjectClass;
    private static Class hierarchyDtoClass;
    private static Class dimensionDtoClass;
    private static Class memberPropertyValueDtoArrayArrayClass;

    /**
     * Handles one wire request. The arguments are read from inboundRequest's MsgInput in the same
     * order the caller wrote them, and the result goes into outboundResponse's MsgOutput. The same
     * outboundResponse is returned. Exceptions thrown by the target method are not caught here and
     * propagate to the caller of invoke.
     */
    public OutboundResponse invoke(int methodIndex, InboundRequest inboundRequest, OutboundResponse outboundResponse, Object targetObject) throws Exception {
        switch (methodIndex) {
            // Index 10 is updateDimensionType: it reads three arguments and returns the updated
            // DimensionTypeDTO to the caller.
            case 10: {
                DimensionTypeDTO dimensionType;
                UpdateOptions updateOptions;
                SecurityDTO security;
                try {
                    MsgInput msgInput = inboundRequest.getMsgInput();
                    // Arguments must be read in declaration order: dimension type, then update
                    // options, then security. Reading them out of order would hand the wrong
                    // stream object to a cast and fail with ClassCastException.
                    dimensionType = (DimensionTypeDTO) msgInput.readObject(dimensionTypeDtoClass == null ? (dimensionTypeDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO")) : dimensionTypeDtoClass);
                    updateOptions = (UpdateOptions) msgInput.readObject(updateOptionsClass == null ? (updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions")) : updateOptionsClass);
                    security = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
                } catch (IOException ioException) {
                    // Stream failures while reading arguments are reported as UnmarshalException,
                    // which keeps the I/O cause. The target method has not run at this point.
                    throw new UnmarshalException("error unmarshalling arguments", ioException);
                } catch (ClassNotFoundException notFoundException) {
                    // This handler sees ClassNotFoundException only from readObject. A missing
                    // class inside classForName surfaces as NoClassDefFoundError instead.
                    throw new UnmarshalException("error unmarshalling arguments", notFoundException);
                }
                // The business call runs only after every argument has been read successfully.
                DimensionTypeDTO result = ((DimensionTypeManager) targetObject).updateDimensionType(dimensionType, updateOptions, security);
                // associateTxContext runs after the target returns and before the result is
                // written. If the target throws, this step and the write are both skipped.
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                try {
                    // The result is written using DimensionTypeDTO as its declared type, which
                    // mirrors how the argument was read.
                    outboundResponse.getMsgOutput().writeObject(result, dimensionTypeDtoClass == null ? (dimensionTypeDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO")) : dimensionTypeDtoClass);
                } catch (IOException ioException) {
                    // A failure while writing the reply becomes MarshalException. By then the
                    // update has already run on the target.
                    throw new MarshalException("error marshalling return", ioException);
                }
                break;
            }
            // Index 9 is EJBObject.remove. It takes no arguments and writes nothing back, so the
            // response carries no return value.
            case 9:
                ((EJBObject) targetObject).remove();
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                break;
            // Index 8 is EJBObject.isIdentical, with one EJBObject read from the request as the
            // argument.
            case 8: {
                EJBObject other;
                try {
                    other = (EJBObject) inboundRequest.getMsgInput().readObject(ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
                } catch (IOException ioException) {
                    throw new UnmarshalException("error unmarshalling arguments", ioException);
                } catch (ClassNotFoundException notFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", notFoundException);
                }
                // The comparison is delegated entirely to the target. This case only moves the
                // argument and the answer across the wire.
                boolean identical = ((EJBObject) targetObject).isIdentical(other);
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                // The boolean is written as a primitive through the DataOutput interface rather
                // than with writeObject, so the caller must read a primitive boolean.
                try {
                    ((DataOutput) outboundResponse.getMsgOutput()).writeBoolean(identical);
                } catch (IOException ioException) {
                    throw new MarshalException("error marshalling return", ioException);
                }
                break;
            }
            // Index 7 returns the bean's primary key. It is written with java.lang.Object as its
            // declared type because its concrete class is not fixed here.
            case 7: {
                Object primaryKey = ((EJBObject) targetObject).getPrimaryKey();
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                try {
                    outboundResponse.getMsgOutput().writeObject(primaryKey, objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
                } catch (IOException ioException) {
                    throw new MarshalException("error marshalling return", ioException);
                }
                break;
            }
            // Index 6 returns the bean's Handle, written with javax.ejb.Handle as its declared
            // type.
            case 6: {
                Handle handle = ((EJBObject) targetObject).getHandle();
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                try {
                    outboundResponse.getMsgOutput().writeObject(handle, handleClass == null ? (handleClass = classForName("javax.ejb.Handle")) : handleClass);
                } catch (IOException ioException) {
                    throw new MarshalException("error marshalling return", ioException);
                }
                break;
            }
            // Index 5 returns the bean's EJBHome, written with javax.ejb.EJBHome as its declared
            // type.
            case 5: {
                EJBHome ejbHome = ((EJBObject) targetObject).getEJBHome();
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                try {
                    outboundResponse.getMsgOutput().writeObject(ejbHome, ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass);
                } catch (IOException ioException) {
                    throw new MarshalException("error marshalling return", ioException);
                }
                break;
            }
            // Index 4 is etlDimensionTypes: it reads an array of ETL DTOs plus create options and
            // security. The method has no return value, so only associateTxContext follows the
            // call.
            case 4: {
                ETLDimensionTypeDTO[] etlDimensionTypes;
                CreateOptions createOptions;
                SecurityDTO security;
                try {
                    MsgInput msgInput = inboundRequest.getMsgInput();
                    // The JVM array descriptor names ETLDimensionTypeDTO[], so the whole array is
                    // read as one object.
                    etlDimensionTypes = (ETLDimensionTypeDTO[]) msgInput.readObject(etlDimensionTypeDtoArrayClass == null ? (etlDimensionTypeDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.etl.ETLDimensionTypeDTO;")) : etlDimensionTypeDtoArrayClass);
                    createOptions = (CreateOptions) msgInput.readObject(createOptionsClass == null ? (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass);
                    security = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
                } catch (IOException ioException) {
                    throw new UnmarshalException("error unmarshalling arguments", ioException);
                } catch (ClassNotFoundException notFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", notFoundException);
                }
                ((DimensionTypeManager) targetObject).etlDimensionTypes(etlDimensionTypes, createOptions, security);
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                break;
            }
            // Index 3 is deleteDimensionType. It reads an ID, delete options and security in that
            // order and writes no return value.
            case 3: {
                DimensionTypeID dimensionTypeId;
                DeleteOptions deleteOptions;
                SecurityDTO security;
                try {
                    MsgInput msgInput = inboundRequest.getMsgInput();
                    dimensionTypeId = (DimensionTypeID) msgInput.readObject(dimensionTypeIdClass == null ? (dimensionTypeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")) : dimensionTypeIdClass);
                    deleteOptions = (DeleteOptions) msgInput.readObject(deleteOptionsClass == null ? (deleteOptionsClass = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass);
                    security = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
                } catch (IOException ioException) {
                    throw new UnmarshalException("error unmarshalling arguments", ioException);
                } catch (ClassNotFoundException notFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", notFoundException);
                }
                ((DimensionTypeManager) targetObject).deleteDimensionType(dimensionTypeId, deleteOptions, security);
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                break;
            }
            // Index 2 is defineDimensionType, which reads nine arguments, the most of any case.
            // The order is type, dimension, members, property values, hierarchy, two int arrays,
            // options, and security.
            case 2: {
                DimensionTypeDTO dimensionType;
                DimensionDTO dimension;
                MemberDTO[] members;
                MemberPropertyValueDTO[][] memberPropertyValues;
                HierarchyDTO hierarchy;
                int[] firstIndexes;
                int[] secondIndexes;
                CreateOptions createOptions;
                SecurityDTO security;
                try {
                    MsgInput msgInput = inboundRequest.getMsgInput();
                    dimensionType = (DimensionTypeDTO) msgInput.readObject(dimensionTypeDtoClass == null ? (dimensionTypeDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO")) : dimensionTypeDtoClass);
                    dimension = (DimensionDTO) msgInput.readObject(dimensionDtoClass == null ? (dimensionDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionDTO")) : dimensionDtoClass);
                    members = (MemberDTO[]) msgInput.readObject(memberDtoArrayClass == null ? (memberDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : memberDtoArrayClass);
                    // The two-dimensional descriptor reads MemberPropertyValueDTO[][] as one
                    // object, an array of arrays.
                    memberPropertyValues = (MemberPropertyValueDTO[][]) msgInput.readObject(memberPropertyValueDtoArrayArrayClass == null ? (memberPropertyValueDtoArrayArrayClass = classForName("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")) : memberPropertyValueDtoArrayArrayClass);
                    hierarchy = (HierarchyDTO) msgInput.readObject(hierarchyDtoClass == null ? (hierarchyDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")) : hierarchyDtoClass);
                    // The two int arrays are read one after another and share the intArrayClass
                    // cache. Their order on the wire decides which one becomes the sixth parameter
                    // and which the seventh.
                    firstIndexes = (int[]) msgInput.readObject(intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass);
                    secondIndexes = (int[]) msgInput.readObject(intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass);
                    createOptions = (CreateOptions) msgInput.readObject(createOptionsClass == null ? (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass);
                    security = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
                } catch (IOException ioException) {
                    throw new UnmarshalException("error unmarshalling arguments", ioException);
                } catch (ClassNotFoundException notFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", notFoundException);
                }
                ((DimensionTypeManager) targetObject).defineDimensionType(dimensionType, dimension, members, memberPropertyValues, hierarchy, firstIndexes, secondIndexes, createOptions, security);
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                break;
            }
            // Index 1 is createDimensionTypeAlias. It reads an ID, a DimensionTypeDTO, create
            // options and security, and returns a single DimensionTypeDTO.
            case 1: {
                DimensionTypeID dimensionTypeId;
                DimensionTypeDTO dimensionType;
                CreateOptions createOptions;
                SecurityDTO security;
                try {
                    MsgInput msgInput = inboundRequest.getMsgInput();
                    dimensionTypeId = (DimensionTypeID) msgInput.readObject(dimensionTypeIdClass == null ? (dimensionTypeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")) : dimensionTypeIdClass);
                    dimensionType = (DimensionTypeDTO) msgInput.readObject(dimensionTypeDtoClass == null ? (dimensionTypeDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO")) : dimensionTypeDtoClass);
                    createOptions = (CreateOptions) msgInput.readObject(createOptionsClass == null ? (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass);
                    security = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
                } catch (IOException ioException) {
                    throw new UnmarshalException("error unmarshalling arguments", ioException);
                } catch (ClassNotFoundException notFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", notFoundException);
                }
                DimensionTypeDTO result = ((DimensionTypeManager) targetObject).createDimensionTypeAlias(dimensionTypeId, dimensionType, createOptions, security);
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                try {
                    outboundResponse.getMsgOutput().writeObject(result, dimensionTypeDtoClass == null ? (dimensionTypeDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO")) : dimensionTypeDtoClass);
                } catch (IOException ioException) {
                    throw new MarshalException("error marshalling return", ioException);
                }
                break;
            }
            // Index 0 is createDimensionType. It takes an array of DTOs and returns an array, both
            // using the DimensionTypeDTO[] class cache.
            case 0: {
                DimensionTypeDTO[] dimensionTypes;
                CreateOptions createOptions;
                SecurityDTO security;
                try {
                    MsgInput msgInput = inboundRequest.getMsgInput();
                    dimensionTypes = (DimensionTypeDTO[]) msgInput.readObject(dimensionTypeDtoArrayClass == null ? (dimensionTypeDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")) : dimensionTypeDtoArrayClass);
                    createOptions = (CreateOptions) msgInput.readObject(createOptionsClass == null ? (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass);
                    security = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
                } catch (IOException ioException) {
                    throw new UnmarshalException("error unmarshalling arguments", ioException);
                } catch (ClassNotFoundException notFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", notFoundException);
                }
                DimensionTypeDTO[] result = ((DimensionTypeManager) targetObject).createDimensionType(dimensionTypes, createOptions, security);
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                try {
                    // The returned array is written as one object with the array descriptor type,
                    // not element by element.
                    outboundResponse.getMsgOutput().writeObject(result, dimensionTypeDtoArrayClass == null ? (dimensionTypeDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")) : dimensionTypeDtoArrayClass);
                } catch (IOException ioException) {
                    throw new MarshalException("error marshalling return", ioException);
                }
                break;
            }
            default:
                // Any index outside 0 to 10 is rejected before anything is read. For example,
                // index 11 produces the message "Method identifier [11] out of range".
                throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
        }

        // Void operations return the response with nothing written after associateTxContext.
        return outboundResponse;
    }

    /**
     * Loads a class by name, including JVM array descriptors. It turns the checked
     * ClassNotFoundException into NoClassDefFoundError so it can be used inline in the
     * cache-filling expressions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException notFoundException) {
            // Only the message is kept; the original exception is not attached as a cause.
            throw new NoClassDefFoundError(notFoundException.getMessage());
        }
    }

    /**
     * Calls the same operations with arguments that are already built, with no stream reading, no
     * associateTxContext, and no marshalling. The args array must hold the arguments in parameter
     * order. A short array throws ArrayIndexOutOfBoundsException, and a wrongly typed element
     * throws ClassCastException.
     */
    public Object invoke(int index, Object[] args, Object targetObject) throws Exception {
        switch (index) {
            case 0:
                // Index 0 maps args[0] to args[2] onto createDimensionType and returns its array
                // directly.
                return ((DimensionTypeManager) targetObject).createDimensionType((DimensionTypeDTO[]) args[0], (CreateOptions) args[1], (SecurityDTO) args[2]);
            case 1:
                return ((DimensionTypeManager) targetObject).createDimensionTypeAlias((DimensionTypeID) args[0], (DimensionTypeDTO) args[1], (CreateOptions) args[2], (SecurityDTO) args[3]);
            case 2:
                ((DimensionTypeManager) targetObject).defineDimensionType((DimensionTypeDTO) args[0], (DimensionDTO) args[1], (MemberDTO[]) args[2], (MemberPropertyValueDTO[][]) args[3], (HierarchyDTO) args[4], (int[]) args[5], (int[]) args[6], (CreateOptions) args[7], (SecurityDTO) args[8]);
                // Methods with no return value yield null here, so a null return can mean a
                // completed void call.
                return null;
            case 3:
                ((DimensionTypeManager) targetObject).deleteDimensionType((DimensionTypeID) args[0], (DeleteOptions) args[1], (SecurityDTO) args[2]);
                // After deleteDimensionType returns, the caller receives null.
                return null;
            case 4:
                ((DimensionTypeManager) targetObject).etlDimensionTypes((ETLDimensionTypeDTO[]) args[0], (CreateOptions) args[1], (SecurityDTO) args[2]);
                // After etlDimensionTypes returns, the caller receives null.
                return null;
            case 5:
                // Indexes 5 to 7 return the EJBObject results unchanged.
                return ((EJBObject) targetObject).getEJBHome();
            case 6:
                return ((EJBObject) targetObject).getHandle();
            case 7:
                return ((EJBObject) targetObject).getPrimaryKey();
            case 8:
                boolean r = ((EJBObject) targetObject).isIdentical((EJBObject) args[0]);
                // The primitive result is boxed into a new Boolean because this method returns
                // Object.
                return new Boolean(r);
            case 9:
                ((EJBObject) targetObject).remove();
                return null;
            case 10:
                // Index 10 returns the updated DimensionTypeDTO exactly as the target produced it.
                return ((DimensionTypeManager) targetObject).updateDimensionType((DimensionTypeDTO) args[0], (UpdateOptions) args[1], (SecurityDTO) args[2]);
            default:
                // Out-of-range indexes fail the same way as in the stream-based overload, with an
                // UnmarshalException naming the index.
                throw new UnmarshalException("Method identifier [" + index + "] out of range");
        }
    }
}
