/*
 * Dispatches remote calls, each identified by a method index from 0 to 16, to a bean object. The
 * bean is cast to PRateManager for the business calls and to EJBObject for cases 9 to 13. The
 * stream-based invoke reads each argument from the request's MsgInput in parameter order, then
 * calls the bean, then passes request and response to BasicServerRef.associateTxContext, and last
 * writes any return value to the response's MsgOutput. The array-based invoke skips the stream and
 * only casts already decoded arguments. Both switches must keep the same mapping from index to
 * method. The only state shared across calls is the set of static Class fields, which loadClass
 * fills on first use.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager;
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
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Requests arrive through one of the two invoke overloads. Neither keeps per-call data in fields,
 * so the cached Class objects below are the only thing one call leaves for the next. Each starts
 * null and is set the first time a case needs it.
 */
public final class PRateManager_m13ad2_EOImpl_WLSkel extends Skeleton {
    /**
     * Array class for PRateGroupDTO[], loaded by its JVM descriptor name that begins with [L and
     * ends with a semicolon, since Class.forName names array types that way. Cases 3 and 14 use it
     * both to read their argument and to write their result.
     */
    private static Class pRateGroupDtoArrayClass;
    /**
     * Used only in case 0, for its single LocaleID argument.
     */
    private static Class localeIdClass;
    /**
     * Shared by cases 1, 5, 8 and 16. Case 1 reads two values of this type, one right after the
     * other.
     */
    private static Class pRateSetIdClass;
    /**
     * Used three times: to write the result of case 0, and both to read the first argument and to
     * write the result of case 2.
     */
    private static Class pRateGroupDtoClass;
    /**
     * Used only in case 0, for the first argument read there.
     */
    private static Class pRateGroupIdClass;
    /**
     * Shared by the four create cases, 2 to 5, where CreateOptions is always the second-to-last
     * argument.
     */
    private static Class createOptionsClass;
    /**
     * Used only in case 12, to read the object that isIdentical compares against.
     */
    private static Class ejbObjectClass;
    /**
     * Used only to write the result of case 11, because getPrimaryKey is typed to return Object.
     */
    private static Class objectClass;
    /**
     * Class for a one-dimensional PRateDTO[]. Cases 8 and 16 read it as an argument, and case 5
     * uses it both to read its argument and to write its result.
     */
    private static Class pRateDtoArrayClass;
    /**
     * Used only in case 0, where two String arguments are read back to back. The second read finds
     * the field already set by the first.
     */
    private static Class stringClass;
    /**
     * Shared by the two copy cases, 0 and 1.
     */
    private static Class copyOptionsClass;
    /**
     * Used only in case 6, for the array of group IDs.
     */
    private static Class pRateGroupIdArrayClass;
    /**
     * Shared by the three delete cases, 6 to 8.
     */
    private static Class deleteOptionsClass;
    /**
     * Class for PRateDTO[][], named with two leading [ characters. Cases 2 and 4 each read it as
     * one object, right after a PRateSetDTO[].
     */
    private static Class pRateDtoArray2DClass;
    /**
     * Used only in case 7, for the array of set IDs.
     */
    private static Class pRateSetIdArrayClass;
    /**
     * Shared by case 2 as an argument, and by cases 4 and 15 both as an argument and as the
     * written result.
     */
    private static Class pRateSetDtoArrayClass;
    /**
     * Shared by the three update cases, 14 to 16.
     */
    private static Class updateOptionsClass;
    /**
     * Used by every case that calls PRateManager, since each of them reads a SecurityDTO as its
     * last argument. The EJBObject cases 9 to 13 never touch it.
     */
    private static Class securityDtoClass;
    /**
     * handleClass and ejbHomeClass are each used only to write a result: the Handle in case 10 and
     * the EJBHome in case 9.
     */
    private static Class handleClass;
    private static Class ejbHomeClass;

    // Resolves a class by name for the lazily cached class fields above.
    static Class loadClass(String s) {
        // Class.forName with a single argument resolves through the class loader of this class, so
        // every model type named in the strings must be visible to it. Array names such as the
        // ones with [L or [[L resolve to the array class, not the element class.
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException becomes NoClassDefFoundError, which is an Error.
            // It therefore passes by the catch (ClassNotFoundException) blocks in invoke and
            // leaves invoke unwrapped. Only the original message is carried over, not the
            // exception itself. The cache field is never assigned when this throws, so the next
            // call tries the lookup again.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Stream path: decodes the arguments for methodIndex from the request, runs the matching bean
     * method and encodes its result into the same response that is returned. For example,
     * methodIndex 5 reads a PRateSetID, a PRateDTO[], a CreateOptions and a SecurityDTO in that
     * order, calls createPRates and writes the returned PRateDTO[]. Exceptions thrown by the bean
     * itself are not caught here and leave invoke unchanged.
     */
    public OutboundResponse invoke(int methodIndex, InboundRequest request,
            OutboundResponse response, Object bean) throws Exception {
        // Indices 0 to 16 use the same numbering as the switch in the array-based invoke below.
        // Renumbering one without the other would route a call to the wrong method, and the
        // argument reads would then decode the wrong types.
        switch (methodIndex) {
        // copyPRateGroup: six arguments, the most of any case, with one PRateGroupDTO sent back.
        case 0:
            {
                // The locals are declared outside the try so that the values read inside it stay
                // in scope for the bean call after the catch blocks. Java's definite-assignment
                // rule accepts that later use because every catch block ends by throwing.
                PRateGroupDTO pRateGroupDTO;
                PRateGroupID pRateGroupID;
                String string;
                String string_50_;
                LocaleID localeID;
                CopyOptions copyOptions;
                SecurityDTO securityDTO;
                try {
                    // All arguments come off one sequential stream, so they must be read in
                    // exactly the order of the bean method's parameters. Reading one too many or
                    // one too few would shift every later value.
                    MsgInput msgInput = request.getMsgInput();
                    // Each read passes the expected Class, which loadClass loads once and the
                    // cached field supplies afterwards. The result is then cast. A value of
                    // another type raises ClassCastException, which is neither an IOException nor
                    // a ClassNotFoundException and so leaves invoke unwrapped.
                    pRateGroupID = ((PRateGroupID)
                                    msgInput.readObject(((pRateGroupIdClass
                                                          != null)
                                                         ? pRateGroupIdClass
                                                         : (pRateGroupIdClass
                                                            = loadClass("com.ralnoro.solutions.odcs.client.model.PRateGroupID")))));
                    // The two String reads feed the second and third parameters, in this order.
                    // Swapping these assignments would swap what the bean receives, and no error
                    // would be raised because both values have the same type.
                    string
                        = ((String)
                           msgInput.readObject(((stringClass != null)
                                                ? stringClass
                                                : (stringClass
                                                   = loadClass("java.lang.String")))));
                    string_50_
                        = ((String)
                           msgInput.readObject(((stringClass != null)
                                                ? stringClass
                                                : (stringClass
                                                   = loadClass("java.lang.String")))));
                    localeID
                        = ((LocaleID)
                           msgInput.readObject(((localeIdClass != null)
                                                ? localeIdClass
                                                : (localeIdClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.model.LocaleID")))));
                    copyOptions
                        = ((CopyOptions)
                           msgInput.readObject(((copyOptionsClass != null)
                                                ? copyOptionsClass
                                                : (copyOptionsClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")))));
                    // SecurityDTO is read last, as in every PRateManager case. Nothing in this
                    // class inspects it; it is only forwarded to the bean.
                    securityDTO
                        = ((SecurityDTO)
                           msgInput.readObject(((securityDtoClass != null)
                                                ? securityDtoClass
                                                : (securityDtoClass
                                                   = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")))));
                } catch (IOException e) {
                    // A stream failure while reading any one of the arguments becomes a single
                    // UnmarshalException with the original exception as its cause, and the bean is
                    // not called.
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    // Raised when the stream names a class that cannot be resolved while an
                    // argument is decoded. It is reported the same way as an I/O failure, so both
                    // reach the caller as the same exception type.
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                // Reached only when all six reads have succeeded. Values are passed on exactly as
                // read, nulls included. If the bean throws, the exception leaves invoke here,
                // before associateTxContext runs and before anything is written to the response.
                pRateGroupDTO
                    = ((PRateManager) bean).copyPRateGroup(pRateGroupID,
                                                           string, string_50_,
                                                           localeID,
                                                           copyOptions,
                                                           securityDTO);
                // In every case that completes, this runs after the bean method returns and before
                // the result is encoded. The void cases call it too, even though they write
                // nothing afterwards.
                BasicServerRef.associateTxContext(request, response);
                try {
                    // The return value goes through the response's own output, so the response
                    // object returned at the end of invoke carries it.
                    MsgOutput msgOutput = response.getMsgOutput();
                    msgOutput.writeObject
                        (pRateGroupDTO,
                         ((pRateGroupDtoClass != null)
                          ? pRateGroupDtoClass
                          : (pRateGroupDtoClass
                             = loadClass("com.ralnoro.solutions.odcs.client.model.PRateGroupDTO"))));
                } catch (IOException e) {
                    // A failure while encoding the result surfaces as MarshalException. The bean
                    // method has already run by this point, and nothing here undoes its effects.
                    throw new MarshalException("error marshalling return", e);
                }
            }
            // Every case ends with break and falls through to the single return of response after
            // the switch.
            break;
        // copyPRates takes two PRateSetID values read back to back, and the first value read
        // becomes the first parameter. The method returns nothing, so no output is written.
        case 1:
            {
                PRateSetID pRateSetID;
                PRateSetID pRateSetID_51_;
                CopyOptions copyOptions;
                SecurityDTO securityDTO;
                try {
                    MsgInput msgInput = request.getMsgInput();
                    pRateSetID
                        = ((PRateSetID)
                           msgInput.readObject(((pRateSetIdClass != null)
                                                ? pRateSetIdClass
                                                : (pRateSetIdClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")))));
                    pRateSetID_51_
                        = ((PRateSetID)
                           msgInput.readObject(((pRateSetIdClass != null)
                                                ? pRateSetIdClass
                                                : (pRateSetIdClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")))));
                    copyOptions
                        = ((CopyOptions)
                           msgInput.readObject(((copyOptionsClass != null)
                                                ? copyOptionsClass
                                                : (copyOptionsClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")))));
                    securityDTO
                        = ((SecurityDTO)
                           msgInput.readObject(((securityDtoClass != null)
                                                ? securityDtoClass
                                                : (securityDtoClass
                                                   = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")))));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((PRateManager) bean).copyPRates(pRateSetID, pRateSetID_51_,
                                                 copyOptions, securityDTO);
                // Nothing is written to the MsgOutput in this case, unlike case 0, so the caller
                // receives the response with no encoded result.
                BasicServerRef.associateTxContext(request, response);
            }
            break;
        // createPRateGroup reads a PRateGroupDTO, a PRateSetDTO[] and a PRateDTO[][], then the
        // options and the SecurityDTO. It returns a PRateGroupDTO.
        case 2:
            {
                PRateGroupDTO pRateGroupDTO;
                PRateSetDTO[] pRateSetDTOs;
                PRateDTO[][] pRateDTOs;
                CreateOptions createOptions;
                SecurityDTO securityDTO;
                try {
                    MsgInput msgInput = request.getMsgInput();
                    pRateGroupDTO
                        = ((PRateGroupDTO)
                           msgInput.readObject(((pRateGroupDtoClass != null)
                                                ? pRateGroupDtoClass
                                                : (pRateGroupDtoClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.model.PRateGroupDTO")))));
                    // Each array argument arrives as one object. Its length and elements are not
                    // checked here, so an empty or null array reaches the bean as it is.
                    pRateSetDTOs
                        = ((PRateSetDTO[])
                           msgInput.readObject((pRateSetDtoArrayClass != null)
                                               ? pRateSetDtoArrayClass
                                               : (pRateSetDtoArrayClass
                                                  = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;"))));
                    // The two-dimensional array is read in a single readObject call as
                    // PRateDTO[][]. The inner arrays travel inside it, so there is no separate
                    // read per inner array.
                    pRateDTOs
                        = ((PRateDTO[][])
                           msgInput.readObject((pRateDtoArray2DClass != null)
                                               ? pRateDtoArray2DClass
                                               : (pRateDtoArray2DClass
                                                  = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;"))));
                    createOptions
                        = ((CreateOptions)
                           msgInput.readObject(((createOptionsClass != null)
                                                ? createOptionsClass
                                                : (createOptionsClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")))));
                    securityDTO
                        = ((SecurityDTO)
                           msgInput.readObject(((securityDtoClass != null)
                                                ? securityDtoClass
                                                : (securityDtoClass
                                                   = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")))));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                // The local pRateGroupDTO is reused: it held the argument and now holds the bean's
                // return value, which is what gets written below. The argument reference is not
                // needed after the call.
                pRateGroupDTO
                    = ((PRateManager) bean).createPRateGroup(pRateGroupDTO,
                                                             pRateSetDTOs,
                                                             pRateDTOs,
                                                             createOptions,
                                                             securityDTO);
                BasicServerRef.associateTxContext(request, response);
                try {
                    MsgOutput msgOutput = response.getMsgOutput();
                    // Written with the same cached PRateGroupDTO class used to read the argument,
                    // so one loadClass call serves both reading and writing.
                    msgOutput.writeObject
                        (pRateGroupDTO,
                         ((pRateGroupDtoClass != null)
                          ? pRateGroupDtoClass
                          : (pRateGroupDtoClass
                             = loadClass("com.ralnoro.solutions.odcs.client.model.PRateGroupDTO"))));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            break;
        // createPRateGroups is the batch form: a PRateGroupDTO[] goes in and a PRateGroupDTO[]
        // comes back, with CreateOptions and SecurityDTO after the array.
        case 3:
            {
                PRateGroupDTO[] pRateGroupDTOs;
                CreateOptions createOptions;
                SecurityDTO securityDTO;
                try {
                    MsgInput msgInput = request.getMsgInput();
                    pRateGroupDTOs
                        = ((PRateGroupDTO[])
                           msgInput.readObject((pRateGroupDtoArrayClass != null)
                                               ? pRateGroupDtoArrayClass
                                               : (pRateGroupDtoArrayClass
                                                  = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;"))));
                    createOptions
                        = ((CreateOptions)
                           msgInput.readObject(((createOptionsClass != null)
                                                ? createOptionsClass
                                                : (createOptionsClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")))));
                    securityDTO
                        = ((SecurityDTO)
                           msgInput.readObject(((securityDtoClass != null)
                                                ? securityDtoClass
                                                : (securityDtoClass
                                                   = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")))));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                // As in case 2, the array variable is overwritten by the bean's result before that
                // result is written back.
                pRateGroupDTOs
                    = ((PRateManager) bean).createPRateGroups(pRateGroupDTOs,
                                                              createOptions,
                                                              securityDTO);
                BasicServerRef.associateTxContext(request, response);
                try {
                    MsgOutput msgOutput = response.getMsgOutput();
                    msgOutput.writeObject
                        (pRateGroupDTOs,
                         ((pRateGroupDtoArrayClass != null)
                          ? pRateGroupDtoArrayClass
                          : (pRateGroupDtoArrayClass
                             = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;"))));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            break;
        // createPRateSets takes the same PRateSetDTO[] and PRateDTO[][] pair as case 2, but with
        // no group DTO in front. It returns the PRateSetDTO[] produced by the bean.
        case 4:
            {
                PRateSetDTO[] pRateSetDTOs;
                PRateDTO[][] pRateDTOs;
                CreateOptions createOptions;
                SecurityDTO securityDTO;
                try {
                    MsgInput msgInput = request.getMsgInput();
                    pRateSetDTOs
                        = ((PRateSetDTO[])
                           msgInput.readObject((pRateSetDtoArrayClass != null)
                                               ? pRateSetDtoArrayClass
                                               : (pRateSetDtoArrayClass
                                                  = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;"))));
                    pRateDTOs
                        = ((PRateDTO[][])
                           msgInput.readObject((pRateDtoArray2DClass != null)
                                               ? pRateDtoArray2DClass
                                               : (pRateDtoArray2DClass
                                                  = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;"))));
                    createOptions
                        = ((CreateOptions)
                           msgInput.readObject(((createOptionsClass != null)
                                                ? createOptionsClass
                                                : (createOptionsClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")))));
                    securityDTO
                        = ((SecurityDTO)
                           msgInput.readObject(((securityDtoClass != null)
                                                ? securityDtoClass
                                                : (securityDtoClass
                                                   = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")))));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                pRateSetDTOs
                    = ((PRateManager) bean).createPRateSets(pRateSetDTOs,
                                                            pRateDTOs,
                                                            createOptions,
                                                            securityDTO);
                BasicServerRef.associateTxContext(request, response);
                try {
                    MsgOutput msgOutput = response.getMsgOutput();
                    msgOutput.writeObject
                        (pRateSetDTOs,
                         ((pRateSetDtoArrayClass != null)
                          ? pRateSetDtoArrayClass
                          : (pRateSetDtoArrayClass
                             = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;"))));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            break;
        // createPRates names its target with a PRateSetID and passes a one-dimensional PRateDTO[].
        // The result is also a PRateDTO[], written with the same cached array class.
        case 5:
            {
                PRateSetID pRateSetID;
                PRateDTO[] pRateDTOs;
                CreateOptions createOptions;
                SecurityDTO securityDTO;
                try {
                    MsgInput msgInput = request.getMsgInput();
                    pRateSetID
                        = ((PRateSetID)
                           msgInput.readObject(((pRateSetIdClass != null)
                                                ? pRateSetIdClass
                                                : (pRateSetIdClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")))));
                    pRateDTOs
                        = ((PRateDTO[])
                           msgInput.readObject((pRateDtoArrayClass != null)
                                               ? pRateDtoArrayClass
                                               : (pRateDtoArrayClass
                                                  = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;"))));
                    createOptions
                        = ((CreateOptions)
                           msgInput.readObject(((createOptionsClass != null)
                                                ? createOptionsClass
                                                : (createOptionsClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")))));
                    securityDTO
                        = ((SecurityDTO)
                           msgInput.readObject(((securityDtoClass != null)
                                                ? securityDtoClass
                                                : (securityDtoClass
                                                   = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")))));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                // The PRateDTO[] that was read as the argument is replaced by the array the bean
                // returns. Only that returned array is encoded into the response.
                pRateDTOs
                    = ((PRateManager) bean).createPRates(pRateSetID, pRateDTOs,
                                                         createOptions,
                                                         securityDTO);
                BasicServerRef.associateTxContext(request, response);
                try {
                    MsgOutput msgOutput = response.getMsgOutput();
                    msgOutput.writeObject
                        (pRateDTOs,
                         ((pRateDtoArrayClass != null)
                          ? pRateDtoArrayClass
                          : (pRateDtoArrayClass
                             = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;"))));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            break;
        // deletePRateGroups takes a PRateGroupID[] plus DeleteOptions and SecurityDTO and returns
        // nothing, so only input is decoded.
        case 6:
            {
                PRateGroupID[] pRateGroupIDs;
                DeleteOptions deleteOptions;
                SecurityDTO securityDTO;
                try {
                    MsgInput msgInput = request.getMsgInput();
                    pRateGroupIDs
                        = ((PRateGroupID[])
                           msgInput.readObject((pRateGroupIdArrayClass != null)
                                               ? pRateGroupIdArrayClass
                                               : (pRateGroupIdArrayClass
                                                  = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupID;"))));
                    deleteOptions
                        = ((DeleteOptions)
                           msgInput.readObject(((deleteOptionsClass != null)
                                                ? deleteOptionsClass
                                                : (deleteOptionsClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")))));
                    securityDTO
                        = ((SecurityDTO)
                           msgInput.readObject(((securityDtoClass != null)
                                                ? securityDtoClass
                                                : (securityDtoClass
                                                   = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")))));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((PRateManager) bean).deletePRateGroups(pRateGroupIDs,
                                                        deleteOptions,
                                                        securityDTO);
                BasicServerRef.associateTxContext(request, response);
            }
            break;
        // deletePRateSets has the same shape as case 6, with a PRateSetID[] in place of the group
        // IDs.
        case 7:
            {
                PRateSetID[] pRateSetIDs;
                DeleteOptions deleteOptions;
                SecurityDTO securityDTO;
                try {
                    MsgInput msgInput = request.getMsgInput();
                    pRateSetIDs
                        = ((PRateSetID[])
                           msgInput.readObject((pRateSetIdArrayClass != null)
                                               ? pRateSetIdArrayClass
                                               : (pRateSetIdArrayClass
                                                  = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetID;"))));
                    deleteOptions
                        = ((DeleteOptions)
                           msgInput.readObject(((deleteOptionsClass != null)
                                                ? deleteOptionsClass
                                                : (deleteOptionsClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")))));
                    securityDTO
                        = ((SecurityDTO)
                           msgInput.readObject(((securityDtoClass != null)
                                                ? securityDtoClass
                                                : (securityDtoClass
                                                   = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")))));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((PRateManager) bean).deletePRateSets(pRateSetIDs,
                                                      deleteOptions,
                                                      securityDTO);
                BasicServerRef.associateTxContext(request, response);
            }
            break;
        // deletePRates differs from the other two deletes: after the PRateSetID it reads full
        // PRateDTO objects rather than IDs.
        case 8:
            {
                PRateSetID pRateSetID;
                PRateDTO[] pRateDTOs;
                DeleteOptions deleteOptions;
                SecurityDTO securityDTO;
                try {
                    MsgInput msgInput = request.getMsgInput();
                    pRateSetID
                        = ((PRateSetID)
                           msgInput.readObject(((pRateSetIdClass != null)
                                                ? pRateSetIdClass
                                                : (pRateSetIdClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")))));
                    pRateDTOs
                        = ((PRateDTO[])
                           msgInput.readObject((pRateDtoArrayClass != null)
                                               ? pRateDtoArrayClass
                                               : (pRateDtoArrayClass
                                                  = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;"))));
                    deleteOptions
                        = ((DeleteOptions)
                           msgInput.readObject(((deleteOptionsClass != null)
                                                ? deleteOptionsClass
                                                : (deleteOptionsClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")))));
                    securityDTO
                        = ((SecurityDTO)
                           msgInput.readObject(((securityDtoClass != null)
                                                ? securityDtoClass
                                                : (securityDtoClass
                                                   = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")))));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((PRateManager) bean).deletePRates(pRateSetID, pRateDTOs,
                                                   deleteOptions, securityDTO);
                BasicServerRef.associateTxContext(request, response);
            }
            break;
        // Cases 9 to 11 take no arguments, so the request's MsgInput is never opened for them, and
        // the bean is cast to EJBObject rather than PRateManager.
        case 9:
            // Declared directly in the switch body rather than inside the block, so its scope runs
            // to the end of the switch and no later case may declare another local named ejbHome.
            EJBHome ejbHome;
            {
                ejbHome = ((EJBObject) bean).getEJBHome();
                BasicServerRef.associateTxContext(request, response);
                try {
                    MsgOutput msgOutput = response.getMsgOutput();
                    msgOutput.writeObject
                        (ejbHome, ((ejbHomeClass != null)
                                   ? ejbHomeClass
                                   : (ejbHomeClass
                                      = loadClass("javax.ejb.EJBHome"))));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            break;
        case 10:
            Handle handle;
            {
                // Like case 9, this reads nothing from the request, and the Handle returned by the
                // bean is the only thing written.
                handle = ((EJBObject) bean).getHandle();
                BasicServerRef.associateTxContext(request, response);
                try {
                    MsgOutput msgOutput = response.getMsgOutput();
                    msgOutput.writeObject
                        (handle, ((handleClass != null)
                                  ? handleClass
                                  : (handleClass
                                     = loadClass("javax.ejb.Handle"))));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            break;
        case 11:
            // Typed Object because getPrimaryKey returns Object. It is written with the
            // java.lang.Object class rather than a specific key type.
            Object object;
            {
                object = ((EJBObject) bean).getPrimaryKey();
                BasicServerRef.associateTxContext(request, response);
                try {
                    MsgOutput msgOutput = response.getMsgOutput();
                    msgOutput.writeObject
                        (object, ((objectClass != null)
                                  ? objectClass
                                  : (objectClass
                                     = loadClass("java.lang.Object"))));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            break;
        // isIdentical is the only case that reads an EJBObject argument, and the only one whose
        // result is a primitive.
        case 12:
            boolean isidentical;
            {
                EJBObject ejbObject;
                try {
                    MsgInput msgInput = request.getMsgInput();
                    ejbObject
                        = ((EJBObject)
                           msgInput.readObject(((ejbObjectClass != null)
                                                ? ejbObjectClass
                                                : (ejbObjectClass
                                                   = loadClass("javax.ejb.EJBObject")))));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                // The comparison is left to the bean. No null check is made here on the EJBObject
                // that was read.
                isidentical = (((EJBObject) bean).isIdentical(ejbObject));
                BasicServerRef.associateTxContext(request, response);
                try {
                    // A boolean has no object form to hand to writeObject, so the output is cast
                    // to DataOutput and the value goes out through writeBoolean as a primitive.
                    MsgOutput msgOutput = response.getMsgOutput();
                    ((DataOutput) msgOutput).writeBoolean(isidentical);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            break;
        // remove takes no arguments and returns nothing, so this case touches neither MsgInput nor
        // MsgOutput. It is also the only case written without its own block.
        case 13:
            ((EJBObject) bean).remove();
            BasicServerRef.associateTxContext(request, response);
            break;
        // updatePRateGroups: a PRateGroupDTO[] and UpdateOptions go in, and the PRateGroupDTO[]
        // returned by the bean is written back using the same cached array class.
        case 14:
            {
                PRateGroupDTO[] pRateGroupDTOs;
                UpdateOptions updateOptions;
                SecurityDTO securityDTO;
                try {
                    MsgInput msgInput = request.getMsgInput();
                    pRateGroupDTOs
                        = ((PRateGroupDTO[])
                           msgInput.readObject((pRateGroupDtoArrayClass != null)
                                               ? pRateGroupDtoArrayClass
                                               : (pRateGroupDtoArrayClass
                                                  = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;"))));
                    updateOptions
                        = ((UpdateOptions)
                           msgInput.readObject(((updateOptionsClass != null)
                                                ? updateOptionsClass
                                                : (updateOptionsClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")))));
                    securityDTO
                        = ((SecurityDTO)
                           msgInput.readObject(((securityDtoClass != null)
                                                ? securityDtoClass
                                                : (securityDtoClass
                                                   = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")))));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                pRateGroupDTOs
                    = ((PRateManager) bean).updatePRateGroups(pRateGroupDTOs,
                                                              updateOptions,
                                                              securityDTO);
                BasicServerRef.associateTxContext(request, response);
                try {
                    MsgOutput msgOutput = response.getMsgOutput();
                    msgOutput.writeObject
                        (pRateGroupDTOs,
                         ((pRateGroupDtoArrayClass != null)
                          ? pRateGroupDtoArrayClass
                          : (pRateGroupDtoArrayClass
                             = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;"))));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            break;
        // updatePRateSets follows case 14, with PRateSetDTO[] in place of PRateGroupDTO[].
        case 15:
            {
                PRateSetDTO[] pRateSetDTOs;
                UpdateOptions updateOptions;
                SecurityDTO securityDTO;
                try {
                    MsgInput msgInput = request.getMsgInput();
                    pRateSetDTOs
                        = ((PRateSetDTO[])
                           msgInput.readObject((pRateSetDtoArrayClass != null)
                                               ? pRateSetDtoArrayClass
                                               : (pRateSetDtoArrayClass
                                                  = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;"))));
                    updateOptions
                        = ((UpdateOptions)
                           msgInput.readObject(((updateOptionsClass != null)
                                                ? updateOptionsClass
                                                : (updateOptionsClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")))));
                    securityDTO
                        = ((SecurityDTO)
                           msgInput.readObject(((securityDtoClass != null)
                                                ? securityDtoClass
                                                : (securityDtoClass
                                                   = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")))));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                pRateSetDTOs
                    = ((PRateManager) bean).updatePRateSets(pRateSetDTOs,
                                                            updateOptions,
                                                            securityDTO);
                BasicServerRef.associateTxContext(request, response);
                try {
                    MsgOutput msgOutput = response.getMsgOutput();
                    msgOutput.writeObject
                        (pRateSetDTOs,
                         ((pRateSetDtoArrayClass != null)
                          ? pRateSetDtoArrayClass
                          : (pRateSetDtoArrayClass
                             = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;"))));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            break;
        // updatePRates is the only update with no result. Like createPRates and deletePRates, it
        // reads a PRateSetID followed by a PRateDTO[].
        case 16:
            {
                PRateSetID pRateSetID;
                PRateDTO[] pRateDTOs;
                UpdateOptions updateOptions;
                SecurityDTO securityDTO;
                try {
                    MsgInput msgInput = request.getMsgInput();
                    pRateSetID
                        = ((PRateSetID)
                           msgInput.readObject(((pRateSetIdClass != null)
                                                ? pRateSetIdClass
                                                : (pRateSetIdClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")))));
                    pRateDTOs
                        = ((PRateDTO[])
                           msgInput.readObject((pRateDtoArrayClass != null)
                                               ? pRateDtoArrayClass
                                               : (pRateDtoArrayClass
                                                  = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;"))));
                    updateOptions
                        = ((UpdateOptions)
                           msgInput.readObject(((updateOptionsClass != null)
                                                ? updateOptionsClass
                                                : (updateOptionsClass
                                                   = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")))));
                    securityDTO
                        = ((SecurityDTO)
                           msgInput.readObject(((securityDtoClass != null)
                                                ? securityDtoClass
                                                : (securityDtoClass
                                                   = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")))));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((PRateManager) bean).updatePRates(pRateSetID, pRateDTOs,
                                                   updateOptions, securityDTO);
                // As in the other void cases, nothing is written after this call.
                BasicServerRef.associateTxContext(request, response);
            }
            break;
        // An index outside 0 to 16 is rejected before anything is read. For example, methodIndex
        // 17 produces the message Method identifier [17] out of range, and a negative index is
        // reported the same way.
        default:
            throw new UnmarshalException(("Method identifier [" + methodIndex
                                          + "] out of range"));
        }
        // The response passed in is the one returned. For the void methods it carries no encoded
        // result.
        return response;
    }

    /**
     * Array path: the arguments are already decoded objects, so this overload only casts the
     * elements of args to the parameter types and calls the bean. It does no stream reads, no
     * MsgOutput writes and no associateTxContext call. For example, methodIndex 7 casts args[0] to
     * PRateSetID[], args[1] to DeleteOptions and args[2] to SecurityDTO, calls deletePRateSets and
     * returns null.
     */
    public Object invoke(int methodIndex, Object[] args, Object bean)
        throws Exception {
        // Every case assigns this before break, so the return after the switch always has a value;
        // it is null for the void methods.
        Object result;
        // Each index, and the argument order for that index, must match the stream-based invoke
        // above. An element of the wrong type raises ClassCastException, and an array that is too
        // short raises ArrayIndexOutOfBoundsException; neither is wrapped.
        switch (methodIndex) {
        case 0:
            // args[1] and args[2] are the two Strings, in the same order in which the stream path
            // reads them.
            result
                = ((PRateManager) bean).copyPRateGroup((PRateGroupID)
                                                       args[0],
                                                       (String) args[1],
                                                       (String) args[2],
                                                       (LocaleID) args[3],
                                                       (CopyOptions) args[4],
                                                       (SecurityDTO) args[5]);
            break;
        case 1:
            ((PRateManager) bean).copyPRates((PRateSetID) args[0],
                                             (PRateSetID) args[1],
                                             (CopyOptions) args[2],
                                             (SecurityDTO) args[3]);
            // copyPRates returns nothing, so null stands in as the result. Cases 6, 7, 8, 13 and
            // 16 do the same.
            result = null;
            break;
        case 2:
            result
                = ((PRateManager) bean).createPRateGroup((PRateGroupDTO)
                                                         args[0],
                                                         (PRateSetDTO[]) args[1],
                                                         (PRateDTO[][]) args[2],
                                                         (CreateOptions)
                                                         args[3],
                                                         (SecurityDTO)
                                                         args[4]);
            break;
        case 3:
            result
                = ((PRateManager) bean).createPRateGroups((PRateGroupDTO[])
                                                          args[0],
                                                          (CreateOptions) args[1],
                                                          (SecurityDTO) args[2]);
            break;
        case 4:
            result
                = ((PRateManager) bean).createPRateSets((PRateSetDTO[])
                                                        args[0],
                                                        (PRateDTO[][]) args[1],
                                                        (CreateOptions) args[2],
                                                        (SecurityDTO) args[3]);
            break;
        case 5:
            result
                = ((PRateManager) bean).createPRates((PRateSetID) args[0],
                                                     (PRateDTO[]) args[1],
                                                     (CreateOptions) args[2],
                                                     (SecurityDTO) args[3]);
            break;
        case 6:
            ((PRateManager) bean).deletePRateGroups((PRateGroupID[]) args[0],
                                                    (DeleteOptions) args[1],
                                                    (SecurityDTO) args[2]);
            result = null;
            break;
        case 7:
            ((PRateManager) bean).deletePRateSets((PRateSetID[]) args[0],
                                                  (DeleteOptions) args[1],
                                                  (SecurityDTO) args[2]);
            result = null;
            break;
        case 8:
            ((PRateManager) bean).deletePRates((PRateSetID) args[0],
                                               (PRateDTO[]) args[1],
                                               (DeleteOptions) args[2],
                                               (SecurityDTO) args[3]);
            result = null;
            break;
        case 9:
            // Cases 9 to 11 never read args, so for them the array may be empty or even null.
            result = ((EJBObject) bean).getEJBHome();
            break;
        case 10:
            result = ((EJBObject) bean).getHandle();
            break;
        case 11:
            result = ((EJBObject) bean).getPrimaryKey();
            break;
        case 12:
            // The primitive from isIdentical is boxed into a Boolean because this overload returns
            // Object. The stream path writes the same value as a raw boolean instead.
            result = new Boolean(((EJBObject) bean)
                                     .isIdentical((EJBObject) args[0]));
            break;
        case 13:
            ((EJBObject) bean).remove();
            result = null;
            break;
        case 14:
            result
                = ((PRateManager) bean).updatePRateGroups((PRateGroupDTO[])
                                                          args[0],
                                                          (UpdateOptions) args[1],
                                                          (SecurityDTO) args[2]);
            break;
        case 15:
            result
                = ((PRateManager) bean).updatePRateSets((PRateSetDTO[])
                                                        args[0],
                                                        (UpdateOptions) args[1],
                                                        (SecurityDTO) args[2]);
            break;
        case 16:
            ((PRateManager) bean).updatePRates((PRateSetID) args[0],
                                               (PRateDTO[]) args[1],
                                               (UpdateOptions) args[2],
                                               (SecurityDTO) args[3]);
            result = null;
            break;
        // Out-of-range indices are rejected with the same exception type and message format as in
        // the stream path.
        default:
            throw new UnmarshalException(("Method identifier [" + methodIndex
                                          + "] out of range"));
        }
        // Returns the bean's result unchanged. Nothing here converts it or copies it.
        return result;
    }
}
