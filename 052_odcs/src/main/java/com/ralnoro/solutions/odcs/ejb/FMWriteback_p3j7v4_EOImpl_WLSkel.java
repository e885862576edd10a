/*
 * Serves as the server-side dispatcher for remote calls on the writeback bean, selecting the
 * target method by an integer identifier. The stream-based `invoke` reads the arguments from the
 * inbound message in a fixed order and calls the bean. It then attaches the transaction context to
 * the response and writes the return value into it. The array-based `invoke` uses the same
 * identifier mapping for calls whose arguments are already objects. Both paths share the lazily
 * filled static `Class` caches, which are resolved through `classForName`.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.ejb.interfaces.FMWriteback;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.DataInput;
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

public final class FMWriteback_p3j7v4_EOImpl_WLSkel
        extends Skeleton {
    /**
     * Each of these class caches stays null until the first read or write that needs it, and is
     * then reused by later calls.
     */
    private static Class writebackDtoClass;
    private static Class intArrayClass;
    private static Class writebackDtoArrayClass;
    private static Class securityDtoClass;
    private static Class handleClass;
    private static Class ejbObjectClass;
    private static Class objectClass;
    private static Class ejbHomeClass;

    /**
     * Identifiers 0 to 2 are the bean's own business methods, and 3 to 7 are the standard
     * `EJBObject` operations; `o` must implement whichever interface the chosen case casts it to.
     */
    @Override
    public OutboundResponse invoke(final int methodId,
                                   final InboundRequest inboundRequest,
                                   final OutboundResponse outboundResponse,
                                   final Object o) throws Exception {
        // Locals for every method's arguments are declared up front, and only the ones belonging
        // to the selected case are filled.
        WritebackDTO[] writebackDTOs = null;
        WritebackDTO writebackDTO = null;
        int result = 0;
        int intArg = 0;
        SecurityDTO batchSecurityDTO = null;
        int moveResult = 0;
        SecurityDTO writebackSecurityDTO = null;
        boolean identical = false;
        Object primaryKey;
        Handle handle = null;
        EJBHome home = null;
        int moveInt1 = 0;
        int moveInt2 = 0;
        int moveInt3 = 0;
        double moveDouble1 = 0.0;
        double moveDouble2 = 0.0;
        int moveInt4 = 0;
        int moveInt5 = 0;
        int moveInt6 = 0;
        int moveInt7 = 0;
        int[] moveArray1 = null;
        int[] moveArray2 = null;
        int[] moveArray3 = null;
        SecurityDTO moveSecurityDTO = null;
        dispatch:
        switch (methodId) {
            case 0: {
                try {
                    final MsgInput msgInput = inboundRequest.getMsgInput();
                    // Arguments must be read in exactly the order the caller wrote them: the DTO
                    // array, then the int, then the `SecurityDTO`. Objects are read with their
                    // expected class, while primitives go through `DataInput`.
                    writebackDTOs = (WritebackDTO[]) msgInput.readObject((FMWriteback_p3j7v4_EOImpl_WLSkel.writebackDtoArrayClass == null) ?
                        (FMWriteback_p3j7v4_EOImpl_WLSkel.writebackDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.query.WritebackDTO;")) :
                        FMWriteback_p3j7v4_EOImpl_WLSkel.writebackDtoArrayClass);
                    intArg = ((DataInput) msgInput).readInt();
                    batchSecurityDTO = (SecurityDTO) msgInput.readObject((FMWriteback_p3j7v4_EOImpl_WLSkel.securityDtoClass == null) ?
                        (FMWriteback_p3j7v4_EOImpl_WLSkel.securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) :
                        FMWriteback_p3j7v4_EOImpl_WLSkel.securityDtoClass);
                } catch (final IOException ex) {
                    // Both stream failures and unknown classes become `UnmarshalException`, a
                    // `RemoteException`, so the caller sees one remote failure type for bad
                    // arguments.
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                } catch (final ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
                // The bean call sits outside the try blocks, so an exception it throws leaves
                // `invoke` unwrapped instead of being reported as a marshalling error.
                result = ((FMWriteback) o).executeBatchWriteback(writebackDTOs, intArg, batchSecurityDTO);
                // The request's transaction context is attached to the response after the bean
                // runs and before any return value is written; every case except the default does
                // this.
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                try {
                    ((DataOutput) outboundResponse.getMsgOutput()).writeInt(result);
                    break;
                } catch (IOException ex) {
                    // A failure while writing the int result is reported as `MarshalException`
                    // rather than `UnmarshalException`, which separates return errors from
                    // argument errors.
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            // `executeMove` takes 13 arguments read in this order: three ints, two doubles, four
            // ints, three `int[]` and a `SecurityDTO`.
            case 1: {
                try {
                    final MsgInput msgInput = inboundRequest.getMsgInput();
                    moveInt1 = ((DataInput) msgInput).readInt();
                    moveInt2 = ((DataInput) msgInput).readInt();
                    moveInt3 = ((DataInput) msgInput).readInt();
                    moveDouble1 = ((DataInput) msgInput).readDouble();
                    moveDouble2 = ((DataInput) msgInput).readDouble();
                    moveInt4 = ((DataInput) msgInput).readInt();
                    moveInt5 = ((DataInput) msgInput).readInt();
                    moveInt6 = ((DataInput) msgInput).readInt();
                    moveInt7 = ((DataInput) msgInput).readInt();
                    // All three array reads share the `int[]` class cache; the first read fills it
                    // and the next two reuse it.
                    moveArray1 = (int[]) msgInput.readObject((FMWriteback_p3j7v4_EOImpl_WLSkel.intArrayClass == null) ?
                        (FMWriteback_p3j7v4_EOImpl_WLSkel.intArrayClass = classForName("[I")) :
                        FMWriteback_p3j7v4_EOImpl_WLSkel.intArrayClass);
                    moveArray2 = (int[]) msgInput.readObject((FMWriteback_p3j7v4_EOImpl_WLSkel.intArrayClass == null) ?
                        (FMWriteback_p3j7v4_EOImpl_WLSkel.intArrayClass = classForName("[I")) :
                        FMWriteback_p3j7v4_EOImpl_WLSkel.intArrayClass);
                    moveArray3 = (int[]) msgInput.readObject((FMWriteback_p3j7v4_EOImpl_WLSkel.intArrayClass == null) ?
                        (FMWriteback_p3j7v4_EOImpl_WLSkel.intArrayClass = classForName("[I")) :
                        FMWriteback_p3j7v4_EOImpl_WLSkel.intArrayClass);
                    moveSecurityDTO = (SecurityDTO) msgInput.readObject((FMWriteback_p3j7v4_EOImpl_WLSkel.securityDtoClass == null) ?
                        (FMWriteback_p3j7v4_EOImpl_WLSkel.securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) :
                        FMWriteback_p3j7v4_EOImpl_WLSkel.securityDtoClass);
                } catch (final IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                } catch (final ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
                moveResult = ((FMWriteback) o).executeMove(moveInt1, moveInt2, moveInt3, moveDouble1, moveDouble2, moveInt4, moveInt5, moveInt6, moveInt7, moveArray1, moveArray2, moveArray3, moveSecurityDTO);
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                try {
                    ((DataOutput) outboundResponse.getMsgOutput()).writeInt(moveResult);
                    break;
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            // Mirrors case 0 for a single `WritebackDTO`, with its own `SecurityDTO` local but the
            // shared `intArg`.
            case 2: {
                try {
                    final MsgInput msgInput = inboundRequest.getMsgInput();
                    writebackDTO = (WritebackDTO) msgInput.readObject((FMWriteback_p3j7v4_EOImpl_WLSkel.writebackDtoClass == null) ?
                        (FMWriteback_p3j7v4_EOImpl_WLSkel.writebackDtoClass = classForName("com.ralnoro.solutions.odcs.client.query.WritebackDTO")) :
                        FMWriteback_p3j7v4_EOImpl_WLSkel.writebackDtoClass);
                    intArg = ((DataInput) msgInput).readInt();
                    writebackSecurityDTO = (SecurityDTO) msgInput.readObject((FMWriteback_p3j7v4_EOImpl_WLSkel.securityDtoClass == null) ?
                        (FMWriteback_p3j7v4_EOImpl_WLSkel.securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) :
                        FMWriteback_p3j7v4_EOImpl_WLSkel.securityDtoClass);
                } catch (final IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                } catch (final ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
                result = ((FMWriteback) o).executeWriteback(writebackDTO, intArg, writebackSecurityDTO);
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                try {
                    ((DataOutput) outboundResponse.getMsgOutput()).writeInt(result);
                    break;
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            // Cases 3 to 5 read no arguments and write their object result using the declared
            // return type as the expected class.
            case 3: {
                home = ((EJBObject) o).getEJBHome();
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                try {
                    outboundResponse.getMsgOutput().writeObject(home, (FMWriteback_p3j7v4_EOImpl_WLSkel.ejbHomeClass == null) ?
                        (FMWriteback_p3j7v4_EOImpl_WLSkel.ejbHomeClass = classForName("javax.ejb.EJBHome")) :
                        FMWriteback_p3j7v4_EOImpl_WLSkel.ejbHomeClass);
                    break;
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 4: {
                handle = ((EJBObject) o).getHandle();
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                try {
                    outboundResponse.getMsgOutput().writeObject(handle, (FMWriteback_p3j7v4_EOImpl_WLSkel.handleClass == null) ?
                        (FMWriteback_p3j7v4_EOImpl_WLSkel.handleClass = classForName("javax.ejb.Handle")) :
                        FMWriteback_p3j7v4_EOImpl_WLSkel.handleClass);
                    break dispatch;
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            // The primary key is written with `Object` as its class because its concrete type is
            // not fixed here.
            case 5: {
                primaryKey = ((EJBObject) o).getPrimaryKey();
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                try {
                    outboundResponse.getMsgOutput().writeObject(primaryKey, (FMWriteback_p3j7v4_EOImpl_WLSkel.objectClass == null) ?
                        (FMWriteback_p3j7v4_EOImpl_WLSkel.objectClass = classForName("java.lang.Object")) :
                        FMWriteback_p3j7v4_EOImpl_WLSkel.objectClass);
                    break;
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            // Reads the single `EJBObject` to compare against and writes the boolean answer as a
            // primitive.
            case 6: {
                EJBObject ejbObject = null;
                try {
                    ejbObject = (EJBObject) inboundRequest.getMsgInput().readObject((FMWriteback_p3j7v4_EOImpl_WLSkel.ejbObjectClass == null) ?
                        (FMWriteback_p3j7v4_EOImpl_WLSkel.ejbObjectClass = classForName("javax.ejb.EJBObject")) :
                        FMWriteback_p3j7v4_EOImpl_WLSkel.ejbObjectClass);
                } catch (final IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                } catch (final ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
                identical = ((EJBObject) o).isIdentical(ejbObject);
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                try {
                    ((DataOutput) outboundResponse.getMsgOutput()).writeBoolean(identical);
                    break dispatch;
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            // `remove` has no return value, so nothing is written and the response goes back with
            // only the transaction context attached.
            case 7: {
                ((EJBObject) o).remove();
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                break;
            }
            // Any identifier outside 0 to 7 fails here; for example, 8 produces "Method identifier
            // [8] out of range".
            default: {
                throw new UnmarshalException("Method identifier [" + methodId + "] out of range");
            }
        }
        return outboundResponse;
    }

    /**
     * Turns the checked `ClassNotFoundException` into `NoClassDefFoundError`, an unchecked
     * `Error`, so the cache-filling expressions can call it inline without a catch.
     */
    static Class classForName(final String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * The identifier mapping is the same as in the stream `invoke`, but there is no transaction
     * association and no marshalling. Each element of `array` must already hold the right type at
     * the positions the stream path reads.
     */
    @Override
    public Object invoke(final int methodId,
                         final Object[] array,
                         final Object o) throws Exception {
        switch (methodId) {
            case 0: {
                // `(int) array[1]` unboxes through an `Integer` cast, so a null or non-`Integer`
                // element throws instead of converting; the int result is boxed back into an
                // `Integer`.
                return new Integer(((FMWriteback) o)
                    .executeBatchWriteback((WritebackDTO[]) array[0], (int) array[1], (SecurityDTO) array[2]));
            }
            case 1: {
                // Positions 0 to 8 must be boxed `Integer` and `Double` values in the same order
                // as case 1 of the stream path, followed by three `int[]` values and the
                // `SecurityDTO` at index 12.
                return new Integer(((FMWriteback) o)
                    .executeMove((int) array[0], (int) array[1], (int) array[2], (double) array[3], (double) array[4], (int) array[5], (int) array[6],
                        (int) array[7], (int) array[8], (int[]) array[9],
                        (int[]) array[10],
                        (int[]) array[11], (SecurityDTO) array[12]));
            }
            case 2: {
                return new Integer(((FMWriteback) o).executeWriteback((WritebackDTO) array[0], (int) array[1], (SecurityDTO) array[2]));
            }
            case 3: {
                return ((EJBObject) o).getEJBHome();
            }
            case 4: {
                return ((EJBObject) o).getHandle();
            }
            case 5: {
                return ((EJBObject) o).getPrimaryKey();
            }
            case 6: {
                // Boolean results are boxed the same way the int results are.
                return new Boolean(((EJBObject) o).isIdentical((EJBObject) array[0]));
            }
            // Returns null because `remove` produces no value.
            case 7: {
                ((EJBObject) o).remove();
                return null;
            }
            default: {
                throw new UnmarshalException("Method identifier [" + methodId + "] out of range");
            }
        }
    }
}
