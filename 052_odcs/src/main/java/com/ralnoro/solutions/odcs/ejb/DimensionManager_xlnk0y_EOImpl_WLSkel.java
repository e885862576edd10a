/*
 * Receives remote calls aimed at a dimension-managing EJB object and turns each one into a plain
 * Java call on the target. The stream form of invoke picks a branch by method number, reads that
 * method's arguments from the request in a fixed order, calls the target, then writes any return
 * value to the response. The array form makes the same calls with arguments that are already
 * decoded. Numbers 0–4 and 10 go to DimensionManager operations, 5–9 go to the standard EJBObject
 * operations, and any other number is rejected. Both forms share the lazily filled Class fields
 * through loadClass.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager;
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
 * The two invoke overloads must agree on method numbering, since the same number selects the same
 * operation in each.
 */
public final class DimensionManager_xlnk0y_EOImpl_WLSkel extends Skeleton {
    /**
     * Class objects used as the expected types when reading and writing objects. Each is filled on
     * first use by an inline null check and reused by every later call. The checks are
     * unsynchronized, so two threads may both call loadClass, which stores the same lookup result
     * either way.
     */
    private static Class etlDimensionDtoArrayClass;
    private static Class handleClass;
    private static Class memberDtoArrayClass;
    private static Class updateOptionsClass;
    private static Class objectClass;
    private static Class copyOptionsClass;
    private static Class memberPropertyValueDtoArrayClass;
    private static Class dimensionDtoClass;
    private static Class dimensionIdClass;
    private static Class dimensionTypeIdClass;
    private static Class deleteOptionsClass;
    private static Class ejbObjectClass;
    private static Class ejbHomeClass;
    private static Class createOptionsClass;
    private static Class securityDtoClass;

    /**
     * Returns the same response object it was given. Exceptions thrown by the target method are
     * not caught here, so they leave before the transaction context is associated or anything is
     * written. Only stream failures are wrapped: UnmarshalException while reading arguments,
     * MarshalException while writing the result.
     */
    public OutboundResponse invoke(int methodId, InboundRequest request, OutboundResponse response, Object target) throws Exception {
        switch(methodId) {
            case 0: {
                DimensionID id;
                DimensionDTO dto;
                CopyOptions options;
                SecurityDTO securityDto;
                try {
                    // Reads must follow the order the sending side writes the arguments, which is
                    // copyDimension's parameter order: id, dimension, copy options, security data.
                    // Any other order would cast a value to the wrong type.
                    MsgInput input = request.getMsgInput();
                    id = (DimensionID)input.readObject(dimensionIdClass == null ? (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass);
                    dto = (DimensionDTO)input.readObject(dimensionDtoClass == null ? (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")) : dimensionDtoClass);
                    options = (CopyOptions)input.readObject(copyOptionsClass == null ? (copyOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")) : copyOptionsClass);
                    // For every DimensionManager method handled here, the security data is the
                    // last argument read.
                    securityDto = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
                } catch (IOException e) {
                    // IOException and ClassNotFoundException both become the same
                    // UnmarshalException with the original as cause, and in either case the target
                    // is never called.
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                DimensionDTO result = ((DimensionManager)target).copyDimension(id, dto, options, securityDto);
                // Runs only after the target returned normally and before the return value is
                // written; every branch that returns a value keeps this order.
                BasicServerRef.associateTxContext(request, response);
                try {
                    // The DimensionDTO Class serves as the declared return type, and the result
                    // goes to writeObject as the target returned it, null included.
                    response.getMsgOutput().writeObject(result, dimensionDtoClass == null ? (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")) : dimensionDtoClass);
                    break;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            // Method 1 takes an array of members and a two-dimensional array of property values
            // along with the dimension, the options and the security data.
            case 1: {
                DimensionDTO dto;
                MemberDTO[] members;
                MemberPropertyValueDTO[][] propertyValues;
                CreateOptions options;
                SecurityDTO securityDto;
                try {
                    MsgInput input = request.getMsgInput();
                    dto = (DimensionDTO)input.readObject(dimensionDtoClass == null ? (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")) : dimensionDtoClass);
                    // A name of the form "[L...;" is the JVM binary name of an array type, which
                    // Class.forName needs for arrays; the plain class name would load the element
                    // type instead.
                    members = (MemberDTO[])input.readObject(memberDtoArrayClass == null ? (memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : memberDtoArrayClass);
                    // Two leading brackets name a two-dimensional array type, matching the
                    // MemberPropertyValueDTO[][] cast.
                    propertyValues = (MemberPropertyValueDTO[][])input.readObject(memberPropertyValueDtoArrayClass == null ? (memberPropertyValueDtoArrayClass = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")) : memberPropertyValueDtoArrayClass);
                    options = (CreateOptions)input.readObject(createOptionsClass == null ? (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass);
                    securityDto = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                // Both arrays reach createDimension exactly as read; nothing here checks their
                // lengths against each other.
                DimensionDTO result = ((DimensionManager)target).createDimension(dto, members, propertyValues, options, securityDto);
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(result, dimensionDtoClass == null ? (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")) : dimensionDtoClass);
                    break;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            // Method 2 has the same four-argument shape as method 0, but its third read expects
            // CreateOptions instead of CopyOptions.
            case 2: {
                DimensionID id;
                DimensionDTO dto;
                CreateOptions options;
                SecurityDTO securityDto;
                try {
                    MsgInput input = request.getMsgInput();
                    id = (DimensionID)input.readObject(dimensionIdClass == null ? (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass);
                    dto = (DimensionDTO)input.readObject(dimensionDtoClass == null ? (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")) : dimensionDtoClass);
                    options = (CreateOptions)input.readObject(createOptionsClass == null ? (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass);
                    securityDto = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                DimensionDTO result = ((DimensionManager)target).createDimensionAlias(id, dto, options, securityDto);
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(result, dimensionDtoClass == null ? (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")) : dimensionDtoClass);
                    break;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 3: {
                DimensionID id;
                DeleteOptions options;
                SecurityDTO securityDto;
                try {
                    MsgInput input = request.getMsgInput();
                    id = (DimensionID)input.readObject(dimensionIdClass == null ? (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass);
                    options = (DeleteOptions)input.readObject(deleteOptionsClass == null ? (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass);
                    securityDto = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((DimensionManager)target).deleteDimension(id, options, securityDto);
                // deleteDimension is void, so after the transaction association nothing is written
                // and the response carries no return value.
                BasicServerRef.associateTxContext(request, response);
                break;
            }
            // Method 4 also returns nothing; its second argument is an array of ETL dimension
            // records read with the array-type Class.
            case 4: {
                DimensionTypeID typeId;
                ETLDimensionDTO[] dimensions;
                CreateOptions options;
                SecurityDTO securityDto;
                try {
                    MsgInput input = request.getMsgInput();
                    typeId = (DimensionTypeID)input.readObject(dimensionTypeIdClass == null ? (dimensionTypeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")) : dimensionTypeIdClass);
                    dimensions = (ETLDimensionDTO[])input.readObject(etlDimensionDtoArrayClass == null ? (etlDimensionDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.etl.ETLDimensionDTO;")) : etlDimensionDtoArrayClass);
                    options = (CreateOptions)input.readObject(createOptionsClass == null ? (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass);
                    securityDto = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((DimensionManager)target).etlDimensions(typeId, dimensions, options, securityDto);
                BasicServerRef.associateTxContext(request, response);
                break;
            }
            case 5: {
                // Methods 5 to 7 take no arguments, so they skip reading the request and go
                // straight to the EJBObject call.
                EJBHome home = ((EJBObject)target).getEJBHome();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(home, ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
                    break;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 6: {
                Handle handle = ((EJBObject)target).getHandle();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(handle, handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
                    break;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 7: {
                Object primaryKey = ((EJBObject)target).getPrimaryKey();
                BasicServerRef.associateTxContext(request, response);
                try {
                    // Object is the declared type, so a primary key of any class can be written.
                    response.getMsgOutput().writeObject(primaryKey, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
                    break;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 8: {
                EJBObject other;
                try {
                    // The single argument is itself an EJB object reference read from the stream,
                    // compared with the target below.
                    other = (EJBObject)request.getMsgInput().readObject(ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

                boolean identical = ((EJBObject)target).isIdentical(other);
                BasicServerRef.associateTxContext(request, response);
                // The result goes out as a raw primitive boolean through DataOutput, not as an
                // object, so the reading side must read a boolean rather than an object.
                try {
                    ((DataOutput)response.getMsgOutput()).writeBoolean(identical);
                    break;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            // Method 9 has neither arguments nor a return value; it removes the target and then
            // associates the transaction context.
            case 9:
                ((EJBObject)target).remove();
                BasicServerRef.associateTxContext(request, response);
                break;
            // Method 10 reads three arguments and, like methods 0–2, writes back the DimensionDTO
            // the target returns.
            case 10: {
                DimensionDTO dto;
                UpdateOptions options;
                SecurityDTO securityDto;
                try {
                    MsgInput input = request.getMsgInput();
                    dto = (DimensionDTO)input.readObject(dimensionDtoClass == null ? (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")) : dimensionDtoClass);
                    options = (UpdateOptions)input.readObject(updateOptionsClass == null ? (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")) : updateOptionsClass);
                    securityDto = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                DimensionDTO result = ((DimensionManager)target).updateDimension(dto, options, securityDto);
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(result, dimensionDtoClass == null ? (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")) : dimensionDtoClass);
                    break;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            default:
                // Any number outside 0–10 ends here, negative ones included. For example, 11 gives
                // the message "Method identifier [11] out of range".
                throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
        }

        // Reached through each break above; a branch that throws never gets here.
        return response;
    }

    /**
     * Class.forName resolves the name with the class loader of this class.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class becomes NoClassDefFoundError, an Error rather than a checked
            // exception. It therefore passes the catch blocks in invoke instead of turning into an
            // UnmarshalException.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * args must already hold decoded objects in parameter order. A wrong type gives
     * ClassCastException and too short an array gives ArrayIndexOutOfBoundsException. This form
     * neither reads nor writes a stream and never calls associateTxContext.
     */
    public Object invoke(int methodId, Object[] args, Object target) throws Exception {
        switch(methodId) {
            case 0:
                // args[0] is the first parameter, so indexes match the order the stream form
                // reads.
                return ((DimensionManager)target).copyDimension((DimensionID)args[0], (DimensionDTO)args[1], (CopyOptions)args[2], (SecurityDTO)args[3]);
            case 1:
                return ((DimensionManager)target).createDimension((DimensionDTO)args[0], (MemberDTO[])args[1], (MemberPropertyValueDTO[][])args[2], (CreateOptions)args[3], (SecurityDTO)args[4]);
            case 2:
                return ((DimensionManager)target).createDimensionAlias((DimensionID)args[0], (DimensionDTO)args[1], (CreateOptions)args[2], (SecurityDTO)args[3]);
            case 3:
                ((DimensionManager)target).deleteDimension((DimensionID)args[0], (DeleteOptions)args[1], (SecurityDTO)args[2]);
                // Void operations return null, so this null cannot be told apart from a null
                // result of a method that returns a value.
                return null;
            case 4:
                ((DimensionManager)target).etlDimensions((DimensionTypeID)args[0], (ETLDimensionDTO[])args[1], (CreateOptions)args[2], (SecurityDTO)args[3]);
                return null;
            case 5:
                return ((EJBObject)target).getEJBHome();
            case 6:
                return ((EJBObject)target).getHandle();
            case 7:
                return ((EJBObject)target).getPrimaryKey();
            case 8:
                // The primitive result is boxed so it fits the Object return type.
                return new Boolean(((EJBObject)target).isIdentical((EJBObject)args[0]));
            case 9:
                ((EJBObject)target).remove();
                return null;
            case 10:
                return ((DimensionManager)target).updateDimension((DimensionDTO)args[0], (UpdateOptions)args[1], (SecurityDTO)args[2]);
            default:
                // Same rejection and message as the stream form, e.g. "Method identifier [-1] out
                // of range" for -1.
                throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
        }
    }
}
