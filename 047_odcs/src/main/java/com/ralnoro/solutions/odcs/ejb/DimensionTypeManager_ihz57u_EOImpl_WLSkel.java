/*
 * Receives remote calls for a DimensionTypeManager bean on the server side of WebLogic RMI and
 * routes each one to the matching method on the target object invObj, chosen by a numeric method
 * index. The stream-based invoke reads the arguments from the request's MsgInput in parameter
 * order, calls the target, ties the response to the request's transaction context, and writes any
 * return value to the MsgOutput. The Object[]-based invoke skips all marshalling and takes
 * arguments that are already decoded. Both overloads use one index numbering, and the stream
 * overload fills a set of static Class fields lazily through loadClass on first use.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionType;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.DimensionTypeManager;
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
 * Indices 0 to 4 and 10 to 11 go to DimensionTypeManager methods, while 5 to 9 go to the standard
 * EJBObject methods getEJBHome, getHandle, getPrimaryKey, isIdentical and remove.
 */
public final class DimensionTypeManager_ihz57u_EOImpl_WLSkel extends Skeleton {
    /**
     * Each static Class field starts null and is filled the first time a case needs it, through
     * the pattern field == null ? (field = loadClass(name)) : field; later calls reuse the cached
     * Class. Array types are looked up by their binary names, such as "[L...;" for an object
     * array.
     */
    private static Class etlDimensionTypeArrayClass;
    private static Class memberDtoArrayClass;
    private static Class createOptionsClass;
    private static Class memberPropertyValueDtoArrayClass;
    private static Class etlOptionsClass;
    private static Class ejbObjectClass;
    private static Class objectClass;
    private static Class dimensionTypeDtoArrayClass;
    private static Class hierarchyDtoClass;
    private static Class dimensionTypeDtoClass;
    private static Class dimensionDtoClass;
    /**
     * Shared by both int[] arguments of defineDimensionType, so the second read in case 2 always
     * finds it already set.
     */
    private static Class intArrayClass;
    private static Class deleteOptionsClass;
    private static Class updateOptionsClass;
    /**
     * Read last in every business-method case, because each DimensionTypeManager call here takes
     * the SecurityDTO as its final argument.
     */
    private static Class securityDtoClass;
    private static Class localizationArrayClass;
    private static Class handleClass;
    private static Class dimensionTypeIdClass;
    private static Class ejbHomeClass;


    /**
     * Decodes and runs one remote call. Each case must read its arguments in exactly the order and
     * with the types the caller wrote them, because MsgInput is a sequential stream. Read failures
     * become UnmarshalException and write failures become MarshalException. An exception thrown by
     * the target method itself passes through unchanged and skips associateTxContext.
     */
    public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object invObj) throws Exception {
        // The cases are not in index order. Each one ends in a return or a throw, so no case falls
        // through into the next.
        switch (methodIndex) {
        // isIdentical: takes one EJBObject argument and returns a boolean.
        case 8:
            EJBObject obj;

            try {
                MsgInput inputStream = request.getMsgInput();
                // loadClass is called inside the try, but the NoClassDefFoundError it can throw is
                // an Error. These handlers do not catch it, so it propagates as it is.
                obj = (EJBObject) inputStream.readObject(ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            boolean ret = ((EJBObject) invObj).isIdentical(obj);

            // Runs only after the target call has returned normally, so the response is tied to
            // the request's transaction context before any result is written. Every case that
            // reaches a return does this at the same point.
            BasicServerRef.associateTxContext(request, response);

            // Written as a primitive through DataOutput rather than as an object, so no Class
            // lookup is needed for the boolean.
            try {
                ((DataOutput)response.getMsgOutput()).writeBoolean(ret);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }

            return response;

        // getPrimaryKey: no arguments are read. The key is written with java.lang.Object as its
        // declared type, whatever its runtime class is.
        case 7:
            Object ret9 = ((EJBObject) invObj).getPrimaryKey();

            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(ret9, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            } 

            return response;

        // getEJBHome: takes no arguments, and the home reference is written with EJBHome as its
        // declared type.
        case 5:
            EJBHome ret10 = ((EJBObject) invObj).getEJBHome();

            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(ret10, ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }

            return response;

        // getHandle: same shape as the getEJBHome case, with Handle as the declared type.
        case 6:
            Handle ret11 = ((EJBObject) invObj).getHandle();

            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(ret11, handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }

            return response;

        // remove: has no arguments and no return value, so nothing is written to the response
        // after the transaction context is set.
        case 9:
            ((EJBObject) invObj).remove();

            BasicServerRef.associateTxContext(request, response);

            return response;

        // etlDimensionTypes: reads an ETLDimensionType array, the ETLOptions and the SecurityDTO,
        // then writes back an array of the same declared type.
        case 4:
            ETLDimensionType[] types;
            ETLOptions etlOptions;
            SecurityDTO sec;

            try {
                MsgInput inputStream = request.getMsgInput();
                // The field set here is reused when the return value is written below, so that
                // second lookup finds it already cached.
                types = (ETLDimensionType[]) inputStream.readObject(etlDimensionTypeArrayClass == null ? (etlDimensionTypeArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.etl.ETLDimensionType;")) : etlDimensionTypeArrayClass);
                etlOptions = (ETLOptions) inputStream.readObject(etlOptionsClass == null ? (etlOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.etl.ETLOptions")) : etlOptionsClass);
                sec = (SecurityDTO) inputStream.readObject( securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // Reached only when all three arguments were read without error.
            ETLDimensionType[]  ret12 = ((DimensionTypeManager) invObj).etlDimensionTypes(types, etlOptions, sec);

            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(ret12, etlDimensionTypeArrayClass == null ?  (etlDimensionTypeArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.etl.ETLDimensionType;")) : etlDimensionTypeArrayClass);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            } 

            return response;

        // deleteDimensionType: reads three arguments and writes nothing back.
        case 3:
            DimensionTypeID id;
            DeleteOptions options;
            SecurityDTO security;

            try {
                MsgInput inputStream = request.getMsgInput();
                id = (DimensionTypeID) inputStream.readObject(dimensionTypeIdClass == null ? (dimensionTypeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")) : dimensionTypeIdClass);
                options = (DeleteOptions) inputStream.readObject(deleteOptionsClass == null ? (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass);
                security = (SecurityDTO) inputStream.readObject(securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((DimensionTypeManager) invObj).deleteDimensionType(id, options, security);

            BasicServerRef.associateTxContext(request, response);

            return response;

        // createDimensionTypeAlias: reads a DimensionTypeID, a DimensionTypeDTO, CreateOptions and
        // SecurityDTO in that order, and returns the DTO the target produces.
        case 1:
            DimensionTypeID ano;
            DimensionTypeDTO orig;
            CreateOptions opts6;
            SecurityDTO sec6;

            try {
                MsgInput inputStream = request.getMsgInput();
                ano = (DimensionTypeID) inputStream.readObject(dimensionTypeIdClass == null ? (dimensionTypeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")) : dimensionTypeIdClass);
                orig = (DimensionTypeDTO) inputStream.readObject(dimensionTypeDtoClass == null ? (dimensionTypeDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO")) : dimensionTypeDtoClass);
                opts6 = (CreateOptions) inputStream.readObject(createOptionsClass == null ? (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass);
                sec6 = (SecurityDTO) inputStream.readObject(securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            DimensionTypeDTO result6 = ((DimensionTypeManager) invObj).createDimensionTypeAlias(ano, orig, opts6, sec6);

            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(result6, dimensionTypeDtoClass == null ? (dimensionTypeDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO")) : dimensionTypeDtoClass);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            } 

            return response;

        // defineDimensionType: takes nine arguments, the most of any case, and returns nothing.
        case 2:
            DimensionTypeDTO typeDto;
            DimensionDTO dimension;
            MemberDTO[] mbrs;
            MemberPropertyValueDTO[][] vals;
            HierarchyDTO hier;
            int[] positions;
            int[] levels;
            CreateOptions opts7;
            SecurityDTO sec7;

            try {
                MsgInput inputStream = request.getMsgInput();
                typeDto = (DimensionTypeDTO) inputStream.readObject(dimensionTypeDtoClass == null ? (dimensionTypeDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO")) : dimensionTypeDtoClass);
                dimension = (DimensionDTO) inputStream.readObject(dimensionDtoClass == null ? (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")) : dimensionDtoClass);
                mbrs = (MemberDTO[]) inputStream.readObject(memberDtoArrayClass == null ? (memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : memberDtoArrayClass);
                // The "[[L" name resolves to a two-dimensional MemberPropertyValueDTO array, which
                // matches the declared type of vals.
                vals = (MemberPropertyValueDTO[][]) inputStream.readObject(memberPropertyValueDtoArrayClass == null ? (memberPropertyValueDtoArrayClass = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")) : memberPropertyValueDtoArrayClass);
                hier = (HierarchyDTO) inputStream.readObject(hierarchyDtoClass == null ? (hierarchyDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")) : hierarchyDtoClass);
                // positions and levels are read one after the other with the same int[] type. If
                // the caller swapped the two writes, they would be swapped here without any error.
                positions = (int[]) inputStream.readObject(intArrayClass == null ? (intArrayClass = loadClass("[I")) : intArrayClass);
                levels = (int[]) inputStream.readObject(intArrayClass == null ? (intArrayClass = loadClass("[I")) : intArrayClass);
                opts7 = (CreateOptions) inputStream.readObject(createOptionsClass == null ? (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass);
                sec7 = (SecurityDTO) inputStream.readObject(securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((DimensionTypeManager) invObj).defineDimensionType(typeDto, dimension, mbrs, vals, hier, positions, levels, opts7, sec7);

            BasicServerRef.associateTxContext(request, response);

            return response;

        // createDimensionType: takes an array of DimensionTypeDTO plus options, and returns an
        // array of the same type.
        case 0:
            DimensionTypeDTO[] dtos;
            CreateOptions opts;
            SecurityDTO sec2;

            try {
                MsgInput inputStream = request.getMsgInput();
                dtos = (DimensionTypeDTO[]) inputStream.readObject(dimensionTypeDtoArrayClass == null ? (dimensionTypeDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")) : dimensionTypeDtoArrayClass);
                opts = (CreateOptions) inputStream.readObject(createOptionsClass == null ? (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass);
                sec2 = (SecurityDTO) inputStream.readObject(securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // The returned array is written with the same cached array Class that was used to read
            // the argument.
            DimensionTypeDTO[] ret2 = ((DimensionTypeManager) invObj).createDimensionType(dtos, opts, sec2);

            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(ret2, dimensionTypeDtoArrayClass == null ? (dimensionTypeDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")) : dimensionTypeDtoArrayClass);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            } 

            return response;

        // This updateDimensionType overload takes a DimensionTypeID with a Localization array and
        // returns nothing, unlike the DTO overload at index 10.
        case 11:
            DimensionTypeID tid;
            Localization[] loc;
            UpdateOptions uo;
            SecurityDTO sec8;

            try {
                MsgInput inputStream = request.getMsgInput();
                tid = (DimensionTypeID) inputStream.readObject(dimensionTypeIdClass == null ? (dimensionTypeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")) : dimensionTypeIdClass);
                loc = (Localization[]) inputStream.readObject(localizationArrayClass == null ? (localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")) : localizationArrayClass);
                uo = (UpdateOptions) inputStream.readObject(updateOptionsClass == null ? (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")) : updateOptionsClass);
                sec8 = (SecurityDTO) inputStream.readObject(securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((DimensionTypeManager) invObj).updateDimensionType(tid, loc, uo, sec8);

            BasicServerRef.associateTxContext(request, response);

            return response;

        // This updateDimensionType overload takes a whole DimensionTypeDTO. The index, not the
        // argument types, decides which overload runs.
        case 10:
            DimensionTypeDTO typeDto2;
            UpdateOptions opts9;
            SecurityDTO sec9;

            try {
                MsgInput inputStream = request.getMsgInput();
                typeDto2 = (DimensionTypeDTO) inputStream.readObject(dimensionTypeDtoClass == null ? (dimensionTypeDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO")) : dimensionTypeDtoClass);
                opts9 = (UpdateOptions) inputStream.readObject(updateOptionsClass == null ? (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")) : updateOptionsClass);
                sec9 = (SecurityDTO) inputStream.readObject(securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // Unlike index 11, this overload returns a DTO, so a result write follows.
            DimensionTypeDTO ret13 = ((DimensionTypeManager) invObj).updateDimensionType(typeDto2, opts9, sec9);

            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(ret13, dimensionTypeDtoClass == null ? (dimensionTypeDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO")) : dimensionTypeDtoClass);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            } 

            return response;

        // Any index outside 0 to 11 lands here. For example, index 12 gives the message "Method
        // identifier [12] out of range".
        default:
            throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
        }
    }


    /**
     * Resolves a class by name with Class.forName and turns the checked ClassNotFoundException
     * into NoClassDefFoundError. This lets the lazy field initializers call it inside expressions
     * without declaring a checked exception.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        } 
    }


    /**
     * Local counterpart of the stream invoke: the arguments arrive already as objects in args, in
     * the method's parameter order, and the result is returned as an Object. No marshalling and no
     * associateTxContext call happen here. An args array that is too short raises
     * ArrayIndexOutOfBoundsException, and an element of the wrong type raises ClassCastException.
     */
    public Object invoke(int methodIndex, Object[] args, Object invObj) throws Exception {
        switch (methodIndex) {
        // Uses the same index numbering as the stream invoke, only with the cases in a different
        // order.
        case 1:
            DimensionTypeID ano;
            DimensionTypeDTO orig;
            CreateOptions opts;
            SecurityDTO sec;

            ano = (DimensionTypeID) args[0];
            orig = (DimensionTypeDTO) args[1];
            opts = (CreateOptions) args[2];
            sec = (SecurityDTO) args[3];

            DimensionTypeDTO ret1 = ((DimensionTypeManager) invObj).createDimensionTypeAlias(ano, orig, opts, sec);

            return ret1;

        case 3:
            DimensionTypeID id;
            DeleteOptions options;
            SecurityDTO security;

            id = (DimensionTypeID) args[0];
            options = (DeleteOptions) args[1];
            security = (SecurityDTO) args[2];

            ((DimensionTypeManager) invObj).deleteDimensionType(id, options, security);

            // Methods with a void result return null to the caller.
            return null;

        case 0:
            DimensionTypeDTO[] dtos;
            CreateOptions opts2;
            SecurityDTO sec2;

            dtos = (DimensionTypeDTO[]) args[0];
            opts2 = (CreateOptions) args[1];
            sec2 = (SecurityDTO) args[2];

            DimensionTypeDTO[] ret2 = ((DimensionTypeManager) invObj).createDimensionType(dtos, opts2, sec2);

            return ret2;

        // args must hold nine elements; args[5] and args[6] are the positions and levels arrays,
        // in that order.
        case 2:
            DimensionTypeDTO typeDto;
            DimensionDTO dimension;
            MemberDTO[] mbrs;
            MemberPropertyValueDTO[][] vals;
            HierarchyDTO hier;
            int[] positions;
            int[] levels;
            CreateOptions opts7;
            SecurityDTO sec7;

            typeDto = (DimensionTypeDTO) args[0];
            dimension = (DimensionDTO) args[1];
            mbrs = (MemberDTO[]) args[2];
            vals = (MemberPropertyValueDTO[][]) args[3];
            hier = (HierarchyDTO) args[4];
            positions = (int[]) args[5];
            levels = (int[]) args[6];
            opts7 = (CreateOptions) args[7];
            sec7 = (SecurityDTO) args[8];

            ((DimensionTypeManager) invObj).defineDimensionType(typeDto, dimension, mbrs, vals, hier, positions, levels, opts7, sec7);

            return null;

        case 4:
            ETLDimensionType[] types;
            ETLOptions etlOptions;
            SecurityDTO sec4;

            types = (ETLDimensionType[]) args[0];
            etlOptions = (ETLOptions) args[1];
            sec4 = (SecurityDTO) args[2];

            ETLDimensionType[] ret4 = ((DimensionTypeManager) invObj).etlDimensionTypes(types, etlOptions, sec4);

            return ret4;

        case 11:
            DimensionTypeID tid;
            Localization[] loc;
            UpdateOptions uo;
            SecurityDTO sec8;

            tid = (DimensionTypeID) args[0];
            loc = (Localization[]) args[1];
            uo = (UpdateOptions) args[2];
            sec8 = (SecurityDTO) args[3];

            ((DimensionTypeManager) invObj).updateDimensionType(tid, loc, uo, sec8);

            return null;

        case 10:
            DimensionTypeDTO typeDto2;
            UpdateOptions opts9;
            SecurityDTO sec9;

            typeDto2 = (DimensionTypeDTO) args[0];
            opts9 = (UpdateOptions) args[1];
            sec9 = (SecurityDTO) args[2];

            DimensionTypeDTO ret9 = ((DimensionTypeManager) invObj).updateDimensionType(typeDto2, opts9, sec9);

            return ret9;

        // The EJBObject cases cast invObj to EJBObject rather than DimensionTypeManager, so the
        // target must satisfy both casts for every index to work.
        case 5:
            EJBHome ret10 = ((EJBObject) invObj).getEJBHome();

            return ret10;

        case 7:
            Object ret11 = ((EJBObject) invObj).getPrimaryKey();

            return ret11;

        case 9:
            ((EJBObject) invObj).remove();

            return null;

        // The boolean result is boxed because this overload returns Object.
        case 8:
            EJBObject obj;

            obj = (EJBObject) args[0];

            boolean ret13 = ((EJBObject) invObj).isIdentical(obj);

            return new Boolean(ret13);

        case 6:
            Handle ret14 = ((EJBObject) invObj).getHandle();

            return ret14;

        // Same out-of-range message as in the stream invoke, for example "Method identifier [-1]
        // out of range" for index -1.
        default:
            throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
        } 
    }
}
