/*
 * Receives remote calls for a CPO bean and hands each one, chosen by a numeric method id, to the
 * target object. The first invoke reads each argument from the request's message input in
 * parameter order, calls the matching CPO or EJBObject method, calls
 * BasicServerRef.associateTxContext, then writes the result into the response. The second invoke
 * takes already-built arguments in an array and returns the result directly. Both invoke methods
 * use the same mapping of ids 0 to 9 to methods. The Class objects used for reading and writing
 * are loaded once through classForName and kept in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.finance.POCAssociations;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.ejb.interfaces.CPO;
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

public final class CPO_jvtsa8_EOImpl_WLSkel extends Skeleton {
    /**
     * Returns the same response object it was given, with the result, if any, written into it. A
     * failure while reading arguments becomes an UnmarshalException, and a failure while writing
     * the result becomes a MarshalException. Exceptions thrown by the bean method itself propagate
     * unchanged, and then associateTxContext is not reached.
     */
    public OutboundResponse invoke(int methodId, InboundRequest request, OutboundResponse response, Object target) throws Exception {
        MsgInput input;
        switch(methodId) {
        // Id 9 removes the bean and writes nothing back, so the response carries no return value.
        case 9:
            ((EJBObject)target).remove();
            BasicServerRef.associateTxContext(request, response);
            break;
        case 8:
            EJBObject other;
            try {
                input = request.getMsgInput();
                // The other EJBObject is the only argument; a read error or a class that cannot be
                // loaded is reported as UnmarshalException.
                other = (EJBObject)input.readObject(ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            boolean identical = ((EJBObject)target).isIdentical(other);
            BasicServerRef.associateTxContext(request, response);

            // The break sits inside the try. A successful write leaves the switch, and a failed
            // write throws MarshalException, so control never falls through into case 7.
            try {
                ((DataOutput)response.getMsgOutput()).writeBoolean(identical);
                break;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        case 7: {
            VCubeID cubeId;
            DimensionID[] dimensionIds;
            FactDTO[] facts;
            SecurityDTO security;
            // All arguments come from one sequential stream, so these four reads must stay in the
            // order of getRelationsClosure's parameters: cube id, dimension ids, facts, then
            // security.
            try {
                input = request.getMsgInput();
                // Each ternary loads the Class on first use and stores it in the static field, so
                // later calls reuse it. Strings such as "[L...DimensionID;" are JVM binary names
                // for array types.
                cubeId = (VCubeID)input.readObject(vCubeIdClass == null ? (vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")) : vCubeIdClass);
                dimensionIds = (DimensionID[])input.readObject(dimensionIdArrayClass == null ? (dimensionIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")) : dimensionIdArrayClass);
                facts = (FactDTO[])input.readObject(factDtoArrayClass == null ? (factDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")) : factDtoArrayClass);
                security = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            POCAssociations closure = ((CPO)target).getRelationsClosure(cubeId, dimensionIds, facts, security);
            // Runs only after the bean method has returned normally, and always before the result
            // is written.
            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(closure, pocAssociationsClass == null ? (pocAssociationsClass = classForName("com.ralnoro.solutions.odcs.client.finance.POCAssociations")) : pocAssociationsClass);
                break;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        }
        // Uses the same path as case 7, but calls the getRelationsClosure overload that takes a
        // FactSetID instead of dimension ids and facts.
        case 6: {
            VCubeID cubeId;
            FactSetID factSetId;
            SecurityDTO security;
            try {
                input = request.getMsgInput();
                cubeId = (VCubeID)input.readObject(vCubeIdClass == null ? (vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")) : vCubeIdClass);
                factSetId = (FactSetID)input.readObject(factSetIdClass == null ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass);
                security = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            POCAssociations closure = ((CPO)target).getRelationsClosure(cubeId, factSetId, security);
            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(closure, pocAssociationsClass == null ? (pocAssociationsClass = classForName("com.ralnoro.solutions.odcs.client.finance.POCAssociations")) : pocAssociationsClass);
                break;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        }
        // Id 5 reads no arguments. The key is written with the declared type Object because its
        // concrete type is not fixed here.
        case 5:
            Object primaryKey = ((EJBObject)target).getPrimaryKey();
            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(primaryKey, objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
                break;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        // Id 4 reads two arguments, the cube id then security, and returns POCFactors from
        // getPOCFactors.
        case 4: {
            VCubeID cubeId;
            SecurityDTO security;
            try {
                input = request.getMsgInput();
                cubeId = (VCubeID)input.readObject(vCubeIdClass == null ? (vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")) : vCubeIdClass);
                security = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            POCFactors factors = ((CPO)target).getPOCFactors(cubeId, security);
            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(factors, pocFactorsClass == null ? (pocFactorsClass = classForName("com.ralnoro.solutions.odcs.client.POCFactors")) : pocFactorsClass);
                break;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        }
        // Ids 3 and 2 take no arguments and return the bean's Handle and EJBHome, each written
        // with its interface class.
        case 3:
            Handle handle = ((EJBObject)target).getHandle();
            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(handle, handleClass == null ? (handleClass = classForName("javax.ejb.Handle")) : handleClass);
                break;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        case 2:
            EJBHome home = ((EJBObject)target).getEJBHome();
            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(home, ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass);
                break;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        // Ids 1 and 0 are the two getAssociations overloads. Both return POCFactors, and each
        // reads its arguments in the same order as the matching relations-closure case, 7 or 6.
        case 1: {
            VCubeID cubeId;
            DimensionID[] dimensionIds;
            FactDTO[] facts;
            SecurityDTO security;
            try {
                input = request.getMsgInput();
                cubeId = (VCubeID)input.readObject(vCubeIdClass == null ? (vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")) : vCubeIdClass);
                dimensionIds = (DimensionID[])input.readObject(dimensionIdArrayClass == null ? (dimensionIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")) : dimensionIdArrayClass);
                facts = (FactDTO[])input.readObject(factDtoArrayClass == null ? (factDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")) : factDtoArrayClass);
                security = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            POCFactors associations = ((CPO)target).getAssociations(cubeId, dimensionIds, facts, security);
            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(associations, pocFactorsClass == null ? (pocFactorsClass = classForName("com.ralnoro.solutions.odcs.client.POCFactors")) : pocFactorsClass);
                break;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        }
        case 0: {
            VCubeID cubeId;
            FactSetID factSetId;
            SecurityDTO security;
            try {
                input = request.getMsgInput();
                cubeId = (VCubeID)input.readObject(vCubeIdClass == null ? (vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")) : vCubeIdClass);
                factSetId = (FactSetID)input.readObject(factSetIdClass == null ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass);
                security = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            POCFactors associations = ((CPO)target).getAssociations(cubeId, factSetId, security);
            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(associations, pocFactorsClass == null ? (pocFactorsClass = classForName("com.ralnoro.solutions.odcs.client.POCFactors")) : pocFactorsClass);
                break;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        }
        // Any id outside 0 to 9 is rejected. For example, id 10 gives "Method identifier [10] out
        // of range".
        default:
            throw new UnmarshalException("Method identifier [" + methodId + "] out of range");
        }

        // The result, if any, is written into this response before it is returned.
        return response;
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so that it can be used
     * inside the field-caching expressions. Because that is an Error, it passes through the
     * IOException and ClassNotFoundException catches in invoke.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Runs the method for an id without any marshalling; args must hold the arguments in parameter
     * order. An argument of the wrong type, or an array that is too short, surfaces as
     * ClassCastException or ArrayIndexOutOfBoundsException.
     */
    public Object invoke(int methodId, Object[] args, Object target) throws Exception {
        switch(methodId) {
        case 0:
            return ((CPO)target).getAssociations((VCubeID)args[0], (FactSetID)args[1], (SecurityDTO)args[2]);
        case 1:
            return ((CPO)target).getAssociations((VCubeID)args[0], (DimensionID[])args[1], (FactDTO[])args[2], (SecurityDTO)args[3]);
        case 2:
            return ((EJBObject)target).getEJBHome();
        case 3:
            return ((EJBObject)target).getHandle();
        case 4:
            return ((CPO)target).getPOCFactors((VCubeID)args[0], (SecurityDTO)args[1]);
        case 5:
            return ((EJBObject)target).getPrimaryKey();
        case 6:
            return ((CPO)target).getRelationsClosure((VCubeID)args[0], (FactSetID)args[1], (SecurityDTO)args[2]);
        case 7:
            return ((CPO)target).getRelationsClosure((VCubeID)args[0], (DimensionID[])args[1], (FactDTO[])args[2], (SecurityDTO)args[3]);
        case 8:
            // The boolean is boxed because this method returns Object.
            return new Boolean(((EJBObject)target).isIdentical((EJBObject)args[0]));
        case 9:
            ((EJBObject)target).remove();
            // remove has no result, so null is returned.
            return null;
        default:
            throw new UnmarshalException("Method identifier [" + methodId + "] out of range");
        }
    }

    /**
     * Each of these fields is null until the first call that needs its class, then holds that
     * Class for every later call.
     */
    private static Class factDtoArrayClass;
    private static Class pocAssociationsClass;
    private static Class dimensionIdArrayClass;
    private static Class securityDtoClass;
    private static Class handleClass;
    private static Class vCubeIdClass;
    private static Class ejbObjectClass;
    private static Class objectClass;
    private static Class factSetIdClass;
    private static Class ejbHomeClass;
    private static Class pocFactorsClass;
}
