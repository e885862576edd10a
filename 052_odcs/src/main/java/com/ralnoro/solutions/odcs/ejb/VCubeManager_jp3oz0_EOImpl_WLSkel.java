/*
 * Serves remote and local calls on a VCube manager bean by mapping an integer method identifier to
 * one bean call. The remote invoke reads the arguments from the request message in a fixed order,
 * calls the target, associates the transaction context with the response, and then writes any
 * return value. The local invoke makes the same call from an argument array that is already built.
 * Both switches must map each identifier to the same method. The static class fields are shared by
 * all calls and filled on first use through classForName.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.PropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.ejb.interfaces.VCubeManager;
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

public final class VCubeManager_jp3oz0_EOImpl_WLSkel
        extends Skeleton {

    // Lazily resolved classes of the marshalled argument and return types.
    private static Class vcubeIdArrayClass;
    private static Class deleteOptionsClass;
    private static Class propertyValueDtoArrayClass;
    private static Class createOptionsClass;
    private static Class updateOptionsClass;
    private static Class securityDtoClass;
    private static Class vcubeIdClass;
    private static Class handleClass;
    private static Class vcubeDtoArrayClass;
    private static Class ejbObjectClass;
    private static Class objectClass;
    private static Class ejbHomeClass;

    /**
     * Dispatches a remote call by method identifier: reads the arguments from the request,
     * invokes the bean and writes the result to the response.
     */
    public OutboundResponse invoke(int i, InboundRequest inboundrequest, OutboundResponse outboundresponse, Object target)
            throws Exception {
        // Each branch that has arguments fetches the request input itself; branches with no
        // arguments never touch the request input.
        MsgInput msginput;
        // Stays null for void methods; only the create and update branches store their array
        // result here before writing it back.
        Object result = null;
        // Identifiers: 0 createVCubes, 1 deleteVCubes, 2 getEJBHome, 3 getHandle, 4 getPrimaryKey,
        // 5 isIdentical, 6 remove, 7 setPropertyValues, 8 updateVCubes. The cases are not in
        // numeric order, so match them by label, not by position.
        switch (i) {
            case 0: {
                VCubeDTO[] dtos = null;
                CreateOptions createoptions = null;
                SecurityDTO security = null;
                try {
                    // The three arguments are read in the order the bean method declares them: the
                    // array, then the options, then the security object. Reading them in any other
                    // order would pair values with the wrong casts.
                    msginput = inboundrequest.getMsgInput();
                    // The class hint is built on first use and kept in the static field, so later
                    // calls skip the Class.forName lookup; every argument and return type below
                    // follows this pattern.
                    dtos =
                            (VCubeDTO[]) msginput.readObject(
                                    (vcubeDtoArrayClass == null ?
                                            vcubeDtoArrayClass =
                                            classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;") :
                                            vcubeDtoArrayClass));
                    createoptions =
                            (CreateOptions) msginput.readObject(
                                    (createOptionsClass == null ?
                                            createOptionsClass =
                                            classForName("com.ralnoro.solutions.odcs.client.CreateOptions") :
                                            createOptionsClass));
                    security =
                            (SecurityDTO) msginput.readObject((securityDtoClass == null ?
                                    securityDtoClass =
                                    classForName("com.ralnoro.solutions.security.dto.SecurityDTO") :
                                    securityDtoClass));
                } catch (IOException e) {
                    // Stream failures and unknown classes in the incoming data both reach the
                    // caller as UnmarshalException with the original as cause. A class missing
                    // during the hint lookup instead escapes as NoClassDefFoundError from
                    // classForName, which these catches do not intercept.
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                // Any exception the bean throws leaves invoke unwrapped, before the transaction
                // context is associated and before anything is written.
                result = ((VCubeManager) target).createVCubes(dtos, createoptions, security);
                // Every branch makes this call after the target returns and before it writes any
                // result; keep that order when adding a case.
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                try {
                    outboundresponse.getMsgOutput()
                            .writeObject(result, (vcubeDtoArrayClass == null ?
                                    vcubeDtoArrayClass =
                                    classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;") :
                                    vcubeDtoArrayClass));
                } catch (IOException e) {
                    // A failure while writing the result is reported as MarshalException, which
                    // sets it apart from the UnmarshalException used for argument reading.
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            case 1: {
                VCubeID ids[] = null;
                DeleteOptions deleteoptions = null;
                SecurityDTO security = null;
                try {
                    msginput = inboundrequest.getMsgInput();
                    ids =
                            (VCubeID[]) msginput.readObject(
                                    (vcubeIdArrayClass == null ?
                                            vcubeIdArrayClass =
                                            classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeID;") :
                                            vcubeIdArrayClass));
                    deleteoptions =
                            (DeleteOptions) msginput.readObject(
                                    (deleteOptionsClass == null ?
                                            deleteOptionsClass =
                                            classForName("com.ralnoro.solutions.odcs.client.DeleteOptions") :
                                            deleteOptionsClass));
                    security =
                            (SecurityDTO) msginput.readObject((securityDtoClass == null ?
                                    securityDtoClass =
                                    classForName("com.ralnoro.solutions.security.dto.SecurityDTO") :
                                    securityDtoClass));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((VCubeManager) target).deleteVCubes(ids, deleteoptions, security);
                // deleteVCubes returns nothing, so no result is written and the response goes back
                // without a body from this branch.
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                break;
            }

            // Update mirrors create, with UpdateOptions as the middle argument and the updated
            // VCubeDTO array as the return value.
            case 8: {
                VCubeDTO[] dtos = null;
                UpdateOptions updateoptions = null;
                SecurityDTO security = null;
                try {
                    msginput = inboundrequest.getMsgInput();
                    dtos =
                            (VCubeDTO[]) msginput.readObject(
                                    (vcubeDtoArrayClass == null ?
                                            vcubeDtoArrayClass =
                                            classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;") :
                                            vcubeDtoArrayClass));
                    updateoptions =
                            (UpdateOptions) msginput.readObject(
                                    (updateOptionsClass == null ?
                                            updateOptionsClass =
                                            classForName("com.ralnoro.solutions.odcs.client.UpdateOptions") :
                                            updateOptionsClass));
                    security =
                            (SecurityDTO) msginput.readObject((securityDtoClass == null ?
                                    securityDtoClass =
                                    classForName("com.ralnoro.solutions.security.dto.SecurityDTO") :
                                    securityDtoClass));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                // The returned array is written with the same cached VCubeDTO array class that was
                // used to read the input.
                result = ((VCubeManager) target).updateVCubes(dtos, updateoptions, security);
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                try {
                    outboundresponse.getMsgOutput()
                            .writeObject(result, (vcubeDtoArrayClass == null ?
                                    vcubeDtoArrayClass =
                                    classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;") :
                                    vcubeDtoArrayClass));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            // Takes a single VCubeID rather than an array, followed by the PropertyValueDTO array
            // and the security object, and returns nothing.
            case 7: {
                VCubeID id = null;
                PropertyValueDTO propertyValues[] = null;
                SecurityDTO security = null;
                try {
                    msginput = inboundrequest.getMsgInput();
                    id =
                            (VCubeID) msginput.readObject(
                                    (vcubeIdClass == null ?
                                            vcubeIdClass =
                                            classForName("com.ralnoro.solutions.odcs.client.model.VCubeID") :
                                            vcubeIdClass));
                    propertyValues =
                            (PropertyValueDTO[]) msginput.readObject(
                                    (propertyValueDtoArrayClass == null ?
                                            propertyValueDtoArrayClass =
                                            classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyValueDTO;") :
                                            propertyValueDtoArrayClass));
                    security =
                            (SecurityDTO) msginput.readObject((securityDtoClass == null ?
                                    securityDtoClass =
                                    classForName("com.ralnoro.solutions.security.dto.SecurityDTO") :
                                    securityDtoClass));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((VCubeManager) target).setPropertyValues(id, propertyValues,
                        security);
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                break;
            }

            // Cases 2 to 6 serve the standard EJBObject methods; 2 to 4 take no arguments and only
            // write their return value.
            case 2: {
                // getEJBHome is declared on EJBObject, so the target is cast to that interface
                // rather than to VCubeManager.
                EJBHome ejbhome = ((EJBObject) target).getEJBHome();
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                try {
                    outboundresponse.getMsgOutput()
                            .writeObject(ejbhome, (ejbHomeClass == null ?
                                    ejbHomeClass =
                                    classForName("javax.ejb.EJBHome") :
                                    ejbHomeClass));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            case 3: {
                Handle handle = ((EJBObject) target).getHandle();
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                try {
                    outboundresponse.getMsgOutput()
                            .writeObject(handle, (handleClass == null ?
                                    handleClass =
                                    classForName("javax.ejb.Handle") :
                                    handleClass));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            case 4: {
                // The key is written with java.lang.Object as its declared type, because
                // getPrimaryKey returns a plain Object.
                Object primaryKey = ((EJBObject) target).getPrimaryKey();
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                try {
                    outboundresponse.getMsgOutput()
                            .writeObject(primaryKey, (objectClass == null ?
                                    objectClass =
                                    classForName("java.lang.Object") :
                                    objectClass));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            case 5: {
                EJBObject ejbobject = null;
                try {
                    // The single argument is the other EJBObject to compare against the target.
                    ejbobject =
                            (EJBObject) inboundrequest.getMsgInput()
                                    .readObject((ejbObjectClass == null ?
                                            ejbObjectClass =
                                            classForName("javax.ejb.EJBObject") :
                                            ejbObjectClass));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                boolean identical = ((EJBObject) target).isIdentical(ejbobject);
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                // The result is written as a primitive through DataOutput rather than with
                // writeObject, so it goes out as a single boolean value.
                try {
                    ((DataOutput) outboundresponse.getMsgOutput()).writeBoolean(identical);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }

            // remove takes no arguments and returns nothing, so only the context call follows it.
            case 6: {
                ((EJBObject) target).remove();
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                break;
            }

            default: {
                // An unknown identifier fails here; for example, 9 gives an UnmarshalException
                // with the message "Method identifier [9] out of range".
                throw new UnmarshalException(
                        (new StringBuffer("Method identifier [")).append(i).append("] out of range").toString());
            }
        }
        // The response object passed in is returned, now holding any result that was written.
        return outboundresponse;
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error. Callers then need no
     * checked-exception handling, and the failure passes through catch blocks meant for Exception
     * subtypes.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public VCubeManager_jp3oz0_EOImpl_WLSkel() {
    }

    /**
     * Dispatches a local call by method identifier with already unmarshalled arguments.
     */
    public Object invoke(int i, Object args[], Object target)
            throws Exception {
        // Arguments are taken by position from args and cast to the declared parameter types. An
        // array that is too short raises ArrayIndexOutOfBoundsException, and a wrong type raises
        // ClassCastException, before the bean is reached.
        switch (i) {
            case 0: {
                return ((VCubeManager) target).createVCubes((VCubeDTO[]) args[0], (CreateOptions) args[1],
                        (SecurityDTO) args[2]);
            }

            case 1: {
                ((VCubeManager) target).deleteVCubes((VCubeID[]) args[0], (DeleteOptions) args[1], (SecurityDTO) args[2]);
                // Void bean methods map to a null return value.
                return null;
            }

            case 2: {
                return ((EJBObject) target).getEJBHome();
            }

            case 3: {
                return ((EJBObject) target).getHandle();
            }

            case 4: {
                return ((EJBObject) target).getPrimaryKey();
            }

            case 5: {
                // The primitive result is boxed so that it fits the Object return type.
                return new Boolean(((EJBObject) target).isIdentical((EJBObject) args[0]));
            }

            case 6: {
                ((EJBObject) target).remove();
                return null;
            }

            case 7: {
                ((VCubeManager) target).setPropertyValues((VCubeID) args[0], (PropertyValueDTO[]) args[1],
                        (SecurityDTO) args[2]);
                return null;
            }

            case 8: {
                return ((VCubeManager) target).updateVCubes((VCubeDTO[]) args[0], (UpdateOptions) args[1],
                        (SecurityDTO) args[2]);
            }
        }
        // Reached only when no case matched, because every case returns; the message has the same
        // form as in the remote invoke.
        throw new UnmarshalException(
                (new StringBuffer("Method identifier [")).append(i).append("] out of range").toString());
    }
}
