/*
 * Serves remote calls on a dimension-lookup bean by turning a numbered method identifier into a
 * call on the target object. The stream form of invoke reads each argument from the request in a
 * fixed order, calls DimensionFinder or EJBObject on the target, binds the transaction context to
 * the response and then writes the result. The array form makes the same calls on arguments that
 * are already unpacked. Both forms share the numbering 0 to 9 and a set of lazily resolved Class
 * fields that serve as type hints for reading and writing.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.sql.Timestamp;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

public final class DimensionFinder_chsvxs_EOImpl_WLSkel extends Skeleton {
    /**
     * Each Class field is resolved by name the first time a case needs it and is reused on later
     * calls; a null field only means it has not been resolved yet.
     */
    private static Class handleClass;
    private static Class dimensionIdArrayClass;
    private static Class securityDtoClass;
    private static Class timestampClass;
    private static Class locatorClass;
    private static Class objectClass;
    private static Class dimensionTypeIdClass;
    private static Class ejbObjectClass;
    private static Class dimensionIdClass;
    private static Class stringArrayClass;
    private static Class dimensionDtoArrayClass;
    private static Class ejbHomeClass;

    // Dispatches a remote call by its method identifier: reads the arguments, invokes the bean and writes the result.
    public OutboundResponse invoke(int methodId, InboundRequest request, OutboundResponse response, Object target) throws Exception {
        // Identifiers map as follows: 0 and 1 find dimensions by ID array or by name array, 2
        // fetches aliases, 3 lists by type and 4 lists all. Identifiers 5 to 9 are the EJBObject
        // operations home, handle, primary key, identity test and removal. The array-based invoke
        // below must keep the same numbers.
        switch(methodId) {
        case 0:
            DimensionID ids[];
            Locator locator;
            SecurityDTO security;
            try {
                // Arguments are read one after another from a single stream, so the order ID
                // array, Locator, SecurityDTO must match the order the caller wrote them; swapping
                // two reads would hand the wrong object to a cast.
                MsgInput input = request.getMsgInput();
                // The array class is named in descriptor form, which Class.forName resolves to
                // DimensionID[].
                ids = (DimensionID[])input.readObject(dimensionIdArrayClass == null ? (dimensionIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")) : dimensionIdArrayClass);
                locator = (Locator)input.readObject(locatorClass == null ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass);
                security = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
            } catch(IOException e) {
                // A read failure, whether I/O or an unknown class in the stream, is reported as
                // UnmarshalException before the bean is called. A failure inside classForName is a
                // NoClassDefFoundError instead and is not caught here.
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            // An exception thrown by the bean leaves invoke as it is, and no result is written.
            DimensionDTO found[] = ((DimensionFinder)target).findDimensions(ids, locator, security);
            // The transaction context is attached after the bean returns and before any bytes of
            // the result are written. Every case that calls the target does this, including
            // removal, which writes nothing.
            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(found, dimensionDtoArrayClass == null ? (dimensionDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionDTO;")) : dimensionDtoArrayClass);
            } catch(IOException e) {
                // Write failures become MarshalException, which keeps them distinct from argument
                // failures.
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 1:
            String names[];
            Locator nameLocator;
            SecurityDTO nameSecurity;
            try {
                MsgInput input = request.getMsgInput();
                // This case has the same three-argument shape as case 0 but takes a String array,
                // so the static type of names selects the name-based findDimensions overload.
                names = (String[])input.readObject(stringArrayClass == null ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass);
                nameLocator = (Locator)input.readObject(locatorClass == null ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass);
                nameSecurity = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
            } catch(IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            DimensionDTO foundByName[] = ((DimensionFinder)target).findDimensions(names, nameLocator, nameSecurity);
            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(foundByName, dimensionDtoArrayClass == null ? (dimensionDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionDTO;")) : dimensionDtoArrayClass);
            } catch(IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 2:
            DimensionID dimensionId;
            Timestamp timestamp;
            SecurityDTO aliasSecurity;
            try {
                MsgInput input = request.getMsgInput();
                // Reads a single DimensionID and a Timestamp. The result is written as a
                // DimensionID array rather than DimensionDTO.
                dimensionId = (DimensionID)input.readObject(dimensionIdClass == null ? (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass);
                timestamp = (Timestamp)input.readObject(timestampClass == null ? (timestampClass = classForName("java.sql.Timestamp")) : timestampClass);
                aliasSecurity = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
            } catch(IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            DimensionID aliases[] = ((DimensionFinder)target).getDimensionAliases(dimensionId, timestamp, aliasSecurity);
            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(aliases, dimensionIdArrayClass == null ? (dimensionIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")) : dimensionIdArrayClass);
            } catch(IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 3:
            DimensionTypeID typeId;
            Locator typeLocator;
            SecurityDTO typeSecurity;
            try {
                MsgInput input = request.getMsgInput();
                // A DimensionTypeID comes first, which selects the type-filtered getDimensions
                // overload.
                typeId = (DimensionTypeID)input.readObject(dimensionTypeIdClass == null ? (dimensionTypeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")) : dimensionTypeIdClass);
                typeLocator = (Locator)input.readObject(locatorClass == null ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass);
                typeSecurity = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
            } catch(IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            DimensionDTO typeDimensions[] = ((DimensionFinder)target).getDimensions(typeId, typeLocator, typeSecurity);
            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(typeDimensions, dimensionDtoArrayClass == null ? (dimensionDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionDTO;")) : dimensionDtoArrayClass);
            } catch(IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 4:
            Locator allLocator;
            SecurityDTO allSecurity;
            try {
                MsgInput input = request.getMsgInput();
                // Only two arguments are read, matching the two-parameter getDimensions overload.
                allLocator = (Locator)input.readObject(locatorClass == null ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass);
                allSecurity = (SecurityDTO)input.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
            } catch(IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            DimensionDTO allDimensions[] = ((DimensionFinder)target).getDimensions(allLocator, allSecurity);
            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(allDimensions, dimensionDtoArrayClass == null ? (dimensionDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionDTO;")) : dimensionDtoArrayClass);
            } catch(IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 5:
            // Cases 5 to 7 read no arguments and treat the target as an EJBObject rather than a
            // DimensionFinder.
            EJBHome ejbHome = ((EJBObject)target).getEJBHome();
            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(ejbHome, ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass);
            } catch(IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 6:
            Handle handle = ((EJBObject)target).getHandle();
            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(handle, handleClass == null ? (handleClass = classForName("javax.ejb.Handle")) : handleClass);
            } catch(IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 7:
            Object primaryKey = ((EJBObject)target).getPrimaryKey();
            BasicServerRef.associateTxContext(request, response);
            try {
                // getPrimaryKey returns Object, so Object is the declared type given to
                // writeObject.
                response.getMsgOutput().writeObject(primaryKey, objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
            } catch(IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 8:
            EJBObject other;
            try {
                MsgInput input = request.getMsgInput();
                other = (EJBObject)input.readObject(ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
            } catch(IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            // The result is written as a raw boolean through DataOutput, not as an object; the
            // array form returns it boxed instead.
            boolean identical = ((EJBObject)target).isIdentical(other);
            BasicServerRef.associateTxContext(request, response);
            try {
                ((DataOutput)response.getMsgOutput()).writeBoolean(identical);
            } catch(IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 9:
            ((EJBObject)target).remove();
            // remove returns void, so only the transaction context is set and the response carries
            // no value.
            BasicServerRef.associateTxContext(request, response);
            break;

        default:
            // For example, identifier 10 fails here with the message Method identifier [10] out of
            // range, raised as UnmarshalException because the request cannot be decoded.
            throw new UnmarshalException((new StringBuffer()).append("Method identifier [").append(methodId).append("] out of range").toString());
        }
        // The same response object that was passed in is returned, now holding any written result.
        return response;
    }

    /**
     * Accepts plain class names and array descriptors such as [Ljava.lang.String; and turns
     * ClassNotFoundException into NoClassDefFoundError. That lets it sit inside field-initializing
     * expressions without a checked exception.
     */
    static Class classForName(String s) {
        Class type;
        try {
            type = Class.forName(s);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return type;
    }

    /**
     * Performs the same dispatch for calls whose arguments arrive already unmarshalled in args,
     * with no streams and no transaction binding. Each element is cast to its parameter type, so
     * args must have the right length and order. For identifier 0, for example, args[0] must be a
     * DimensionID[], or a ClassCastException or ArrayIndexOutOfBoundsException results.
     */
    public Object invoke(int methodId, Object args[], Object target) throws Exception {
        switch(methodId) {
        case 0:
            DimensionDTO found[] = ((DimensionFinder)target).findDimensions((DimensionID[])args[0], (Locator)args[1], (SecurityDTO)args[2]);
            return found;

        case 1:
            DimensionDTO foundByName[] = ((DimensionFinder)target).findDimensions((String[])args[0], (Locator)args[1], (SecurityDTO)args[2]);
            return foundByName;

        case 2:
            DimensionID aliases[] = ((DimensionFinder)target).getDimensionAliases((DimensionID)args[0], (Timestamp)args[1], (SecurityDTO)args[2]);
            return aliases;

        case 3:
            DimensionDTO typeDimensions[] = ((DimensionFinder)target).getDimensions((DimensionTypeID)args[0], (Locator)args[1], (SecurityDTO)args[2]);
            return typeDimensions;

        case 4:
            DimensionDTO allDimensions[] = ((DimensionFinder)target).getDimensions((Locator)args[0], (SecurityDTO)args[1]);
            return allDimensions;

        case 5:
            return ((EJBObject)target).getEJBHome();

        case 6:
            return ((EJBObject)target).getHandle();

        case 7:
            return ((EJBObject)target).getPrimaryKey();

        case 8:
            // The boolean from isIdentical is boxed into a Boolean so it fits the Object return.
            return new Boolean(((EJBObject)target).isIdentical((EJBObject)args[0]));

        case 9:
            ((EJBObject)target).remove();
            // Removal produces no value, so null is returned as the result.
            return null;
        }
        // There is no default case, so any identifier outside 0 to 9 falls through to the same
        // out-of-range UnmarshalException.
        throw new UnmarshalException((new StringBuffer()).append("Method identifier [").append(methodId).append("] out of range").toString());
    }
}
