/*
 * Dispatches remote calls on an ExchangeRateFinder bean object by a numeric method index from 0 to
 * 18, each index bound to one method or overload. The stream-based invoke reads each argument from
 * the request's MsgInput in parameter order, casts the target and calls the method. It then
 * associates the transaction context and writes the result to the response's MsgOutput. The
 * array-based invoke takes arguments that are already objects and returns the result directly,
 * boxing primitives. Both overloads fill a shared set of static Class fields through loadClass, so
 * each type name is resolved once and then reused.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Holds no instance state. The only shared state is the static Class cache at the bottom, which
 * both dispatch methods read and fill through loadClass.
 */
public final class ExchangeRateFinder_spl9uq_EOImpl_WLSkel
    extends Skeleton
{
    /**
     * Serves one call read off the wire: methodIndex picks the case, request supplies the
     * serialized arguments, and obj is the bean object the method runs on. The response passed in
     * is returned once any result has been written to it. Read failures surface as
     * UnmarshalException and write failures as MarshalException, each with the original exception
     * as cause. Anything the business method throws is not caught here and leaves invoke before
     * the transaction context is associated or any result is written.
     */
    public OutboundResponse invoke(int methodIndex,
        InboundRequest request,
        OutboundResponse response,
        Object obj) throws Exception
    {
        // Every case that reads arguments follows the same four steps in the same order: read the
        // arguments, cast obj and call the method, associate the transaction context, write the
        // result. Only the argument types, the method called and the return type differ.
        switch (methodIndex)
        {
            // The Locator must be read before the SecurityDTO because readObject takes values off
            // the stream one after another. Swapping the two reads would pair each value with the
            // wrong expected class.
            case 0:
                // findExchangeRateGroups(Locator, SecurityDTO)
                com.ralnoro.solutions.odcs.client.model.Locator _wl_arg0;
                com.ralnoro.solutions.security.dto.SecurityDTO _wl_arg1;
                try
                {
                    // The MsgInput is fetched once per case and supplies the arguments in call
                    // order; nothing else in the case reads from it.
                    MsgInput _wl_stub_in = request.getMsgInput();
                    // The ternary fills locatorClass through loadClass on first use and reuses it
                    // afterwards, so the Class.forName lookup runs once rather than on every call.
                    // The Class passed in tells readObject which type to expect, and the cast
                    // narrows the returned Object to that type.
                    _wl_arg0 = (com.ralnoro.solutions.odcs.client.model.Locator)_wl_stub_in.readObject(
                        locatorClass == null
                            ? locatorClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.Locator")
                            : locatorClass);
                    // securityDtoClass is read for the last argument of every business method
                    // here, so whichever case runs first fills it for all of them.
                    _wl_arg1 = (com.ralnoro.solutions.security.dto.SecurityDTO)_wl_stub_in.readObject(
                        securityDtoClass == null
                            ? securityDtoClass = loadClass(
                                "com.ralnoro.solutions.security.dto.SecurityDTO")
                            : securityDtoClass);
                }
                catch (IOException ex)
                {
                    // An IOException from either read is wrapped so the caller sees a java.rmi
                    // exception with the I/O failure attached as its cause.
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }
                catch (ClassNotFoundException ex)
                {
                    // This ClassNotFoundException comes from readObject itself. A missing class
                    // inside loadClass raises NoClassDefFoundError instead, which is an Error and
                    // is not caught by this handler.
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }

                // The cast throws ClassCastException if obj does not implement ExchangeRateFinder;
                // that exception is not caught and leaves invoke directly.
                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder wl_target_obj0 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                // The business call sits outside any try block, so its exceptions, checked or not,
                // propagate to the caller of invoke and the two steps below are skipped.
                com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] wl_retval0
                    = wl_target_obj0.findExchangeRateGroups(_wl_arg0, _wl_arg1);
                // Runs only once the call has returned normally, and before anything is written to
                // the response.
                BasicServerRef.associateTxContext(request, response);
                try
                {
                    // The MsgOutput comes from the same response object that invoke returns at the
                    // end.
                    MsgOutput _wl_stub_out = response.getMsgOutput();
                    // The result array is written together with the cached Class for
                    // ExchangeRateGroupDTO[]. Cases 1 and 2 return the same type and share this
                    // slot.
                    _wl_stub_out.writeObject(wl_retval0,
                        exchangeRateGroupDtoArrayClass == null
                            ? exchangeRateGroupDtoArrayClass = loadClass(
                                "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")
                            : exchangeRateGroupDtoArrayClass);
                }
                catch (IOException ex)
                {
                    // Write failures use MarshalException rather than UnmarshalException, so a
                    // caller can tell a failed argument read from a failed result write.
                    throw new MarshalException("error marshalling return", ex);
                }

                // break leads to the single return at the end of invoke, which hands back the
                // response just written.
                break;

            // Same shape as case 0 with an ExchangeRateGroupID array read first. All three of
            // cases 0, 1 and 2 call a method of the same name, so only the index picks this
            // overload.
            case 1:
                // findExchangeRateGroups(ExchangeRateGroupID[], Locator, SecurityDTO)
                com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID[] _wl_arg2;
                com.ralnoro.solutions.odcs.client.model.Locator _wl_arg3;
                com.ralnoro.solutions.security.dto.SecurityDTO _wl_arg4;
                try
                {
                    MsgInput _wl_stub_in = request.getMsgInput();
                    // The name uses the JVM descriptor form [L...; for a one-dimensional array of
                    // ExchangeRateGroupID, which Class.forName resolves to the array class. A
                    // plain class name would name the element class instead.
                    _wl_arg2 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID[])_wl_stub_in.readObject(
                        exchangeRateGroupIdArrayClass == null
                            ? exchangeRateGroupIdArrayClass = loadClass(
                                "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;")
                            : exchangeRateGroupIdArrayClass);
                    _wl_arg3 = (com.ralnoro.solutions.odcs.client.model.Locator)_wl_stub_in.readObject(
                        locatorClass == null
                            ? locatorClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.Locator")
                            : locatorClass);
                    _wl_arg4 = (com.ralnoro.solutions.security.dto.SecurityDTO)_wl_stub_in.readObject(
                        securityDtoClass == null
                            ? securityDtoClass = loadClass(
                                "com.ralnoro.solutions.security.dto.SecurityDTO")
                            : securityDtoClass);
                }
                catch (IOException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }
                catch (ClassNotFoundException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }

                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder wl_target_obj1 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                // Returns the same ExchangeRateGroupDTO[] type as case 0, so the write below
                // shares exchangeRateGroupDtoArrayClass with it.
                com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] wl_retval1
                    = wl_target_obj1.findExchangeRateGroups(_wl_arg2, _wl_arg3,
                        _wl_arg4);
                BasicServerRef.associateTxContext(request, response);
                try
                {
                    MsgOutput _wl_stub_out = response.getMsgOutput();
                    _wl_stub_out.writeObject(wl_retval1,
                        exchangeRateGroupDtoArrayClass == null
                            ? exchangeRateGroupDtoArrayClass = loadClass(
                                "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")
                            : exchangeRateGroupDtoArrayClass);
                }
                catch (IOException ex)
                {
                    throw new MarshalException("error marshalling return", ex);
                }

                break;

            // This overload takes its first argument as a String array. The C-style declaration
            // String x[] used below has the same type as String[].
            case 2:
                // findExchangeRateGroups(String[], Locator, SecurityDTO)
                java.lang.String _wl_arg5[];
                com.ralnoro.solutions.odcs.client.model.Locator _wl_arg6;
                com.ralnoro.solutions.security.dto.SecurityDTO _wl_arg7;
                try
                {
                    MsgInput _wl_stub_in = request.getMsgInput();
                    // [Ljava.lang.String; is the descriptor of String[]. stringArrayClass is
                    // shared with cases 4 and 6, which read the same first argument type.
                    _wl_arg5 = (java.lang.String[])_wl_stub_in.readObject(
                        stringArrayClass == null
                            ? stringArrayClass = loadClass(
                                "[Ljava.lang.String;")
                            : stringArrayClass);
                    _wl_arg6 = (com.ralnoro.solutions.odcs.client.model.Locator)_wl_stub_in.readObject(
                        locatorClass == null
                            ? locatorClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.Locator")
                            : locatorClass);
                    _wl_arg7 = (com.ralnoro.solutions.security.dto.SecurityDTO)_wl_stub_in.readObject(
                        securityDtoClass == null
                            ? securityDtoClass = loadClass(
                                "com.ralnoro.solutions.security.dto.SecurityDTO")
                            : securityDtoClass);
                }
                catch (IOException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }
                catch (ClassNotFoundException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }

                // Calls the String-array overload; Java picks it at compile time from the static
                // type of the cast first argument.
                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder wl_target_obj2 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] wl_retval2
                    = wl_target_obj2.findExchangeRateGroups(_wl_arg5, _wl_arg6,
                        _wl_arg7);
                BasicServerRef.associateTxContext(request, response);
                try
                {
                    MsgOutput _wl_stub_out = response.getMsgOutput();
                    _wl_stub_out.writeObject(wl_retval2,
                        exchangeRateGroupDtoArrayClass == null
                            ? exchangeRateGroupDtoArrayClass = loadClass(
                                "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")
                            : exchangeRateGroupDtoArrayClass);
                }
                catch (IOException ex)
                {
                    throw new MarshalException("error marshalling return", ex);
                }

                break;

            // Reads ExchangeRateSetID[] then Locator then SecurityDTO and returns
            // ExchangeRateSetDTO[]. exchangeRateSetIdArrayClass is used by this case only.
            case 3:
                // findExchangeRateSets(ExchangeRateSetID[], Locator, SecurityDTO)
                com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID[] _wl_arg8;
                com.ralnoro.solutions.odcs.client.model.Locator _wl_arg9;
                com.ralnoro.solutions.security.dto.SecurityDTO _wl_arg10;
                try
                {
                    MsgInput _wl_stub_in = request.getMsgInput();
                    _wl_arg8 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID[])_wl_stub_in.readObject(
                        exchangeRateSetIdArrayClass == null
                            ? exchangeRateSetIdArrayClass = loadClass(
                                "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;")
                            : exchangeRateSetIdArrayClass);
                    _wl_arg9 = (com.ralnoro.solutions.odcs.client.model.Locator)_wl_stub_in.readObject(
                        locatorClass == null
                            ? locatorClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.Locator")
                            : locatorClass);
                    _wl_arg10 = (com.ralnoro.solutions.security.dto.SecurityDTO)_wl_stub_in.readObject(
                        securityDtoClass == null
                            ? securityDtoClass = loadClass(
                                "com.ralnoro.solutions.security.dto.SecurityDTO")
                            : securityDtoClass);
                }
                catch (IOException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }
                catch (ClassNotFoundException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }

                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder wl_target_obj3 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                // The ExchangeRateSetDTO[] result shares its cache slot with cases 4 and 10.
                com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] wl_retval3
                    = wl_target_obj3.findExchangeRateSets(_wl_arg8, _wl_arg9,
                        _wl_arg10);
                BasicServerRef.associateTxContext(request, response);
                try
                {
                    MsgOutput _wl_stub_out = response.getMsgOutput();
                    _wl_stub_out.writeObject(wl_retval3,
                        exchangeRateSetDtoArrayClass == null
                            ? exchangeRateSetDtoArrayClass = loadClass(
                                "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")
                            : exchangeRateSetDtoArrayClass);
                }
                catch (IOException ex)
                {
                    throw new MarshalException("error marshalling return", ex);
                }

                break;

            // The String-keyed counterpart of case 3: same method name and return type, separated
            // only by index 4.
            case 4:
                // findExchangeRateSets(String[], Locator, SecurityDTO)
                java.lang.String _wl_arg11[];
                com.ralnoro.solutions.odcs.client.model.Locator _wl_arg12;
                com.ralnoro.solutions.security.dto.SecurityDTO _wl_arg13;
                try
                {
                    MsgInput _wl_stub_in = request.getMsgInput();
                    _wl_arg11 = (java.lang.String[])_wl_stub_in.readObject(
                        stringArrayClass == null
                            ? stringArrayClass = loadClass(
                                "[Ljava.lang.String;")
                            : stringArrayClass);
                    _wl_arg12 = (com.ralnoro.solutions.odcs.client.model.Locator)_wl_stub_in.readObject(
                        locatorClass == null
                            ? locatorClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.Locator")
                            : locatorClass);
                    _wl_arg13 = (com.ralnoro.solutions.security.dto.SecurityDTO)_wl_stub_in.readObject(
                        securityDtoClass == null
                            ? securityDtoClass = loadClass(
                                "com.ralnoro.solutions.security.dto.SecurityDTO")
                            : securityDtoClass);
                }
                catch (IOException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }
                catch (ClassNotFoundException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }

                // Same call as case 3 except for the String[] first argument, which makes Java
                // bind the other findExchangeRateSets overload.
                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder wl_target_obj4 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] wl_retval4
                    = wl_target_obj4.findExchangeRateSets(_wl_arg11, _wl_arg12,
                        _wl_arg13);
                BasicServerRef.associateTxContext(request, response);
                try
                {
                    MsgOutput _wl_stub_out = response.getMsgOutput();
                    _wl_stub_out.writeObject(wl_retval4,
                        exchangeRateSetDtoArrayClass == null
                            ? exchangeRateSetDtoArrayClass = loadClass(
                                "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")
                            : exchangeRateSetDtoArrayClass);
                }
                catch (IOException ex)
                {
                    throw new MarshalException("error marshalling return", ex);
                }

                break;

            // Reads a MemberID array as the first argument and returns MemberDTO[].
            // memberIdArrayClass is also filled by case 8, whose second argument has the same
            // type.
            case 5:
                // findExchangeRateTypes(MemberID[], Locator, SecurityDTO)
                com.ralnoro.solutions.odcs.client.model.MemberID[] _wl_arg14;
                com.ralnoro.solutions.odcs.client.model.Locator _wl_arg15;
                com.ralnoro.solutions.security.dto.SecurityDTO _wl_arg16;
                try
                {
                    MsgInput _wl_stub_in = request.getMsgInput();
                    _wl_arg14 = (com.ralnoro.solutions.odcs.client.model.MemberID[])_wl_stub_in.readObject(
                        memberIdArrayClass == null
                            ? memberIdArrayClass = loadClass(
                                "[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")
                            : memberIdArrayClass);
                    _wl_arg15 = (com.ralnoro.solutions.odcs.client.model.Locator)_wl_stub_in.readObject(
                        locatorClass == null
                            ? locatorClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.Locator")
                            : locatorClass);
                    _wl_arg16 = (com.ralnoro.solutions.security.dto.SecurityDTO)_wl_stub_in.readObject(
                        securityDtoClass == null
                            ? securityDtoClass = loadClass(
                                "com.ralnoro.solutions.security.dto.SecurityDTO")
                            : securityDtoClass);
                }
                catch (IOException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }
                catch (ClassNotFoundException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }

                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder wl_target_obj5 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                // MemberDTO[] is also the return type of cases 6 and 11, so all three write with
                // memberDtoArrayClass.
                com.ralnoro.solutions.odcs.client.model.MemberDTO[] wl_retval5
                    = wl_target_obj5.findExchangeRateTypes(_wl_arg14, _wl_arg15,
                        _wl_arg16);
                BasicServerRef.associateTxContext(request, response);
                try
                {
                    MsgOutput _wl_stub_out = response.getMsgOutput();
                    _wl_stub_out.writeObject(wl_retval5,
                        memberDtoArrayClass == null
                            ? memberDtoArrayClass = loadClass(
                                "[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")
                            : memberDtoArrayClass);
                }
                catch (IOException ex)
                {
                    throw new MarshalException("error marshalling return", ex);
                }

                break;

            // Same method name as case 5 but keyed by a String array, reusing stringArrayClass
            // from cases 2 and 4.
            case 6:
                // findExchangeRateTypes(String[], Locator, SecurityDTO)
                java.lang.String _wl_arg17[];
                com.ralnoro.solutions.odcs.client.model.Locator _wl_arg18;
                com.ralnoro.solutions.security.dto.SecurityDTO _wl_arg19;
                try
                {
                    MsgInput _wl_stub_in = request.getMsgInput();
                    _wl_arg17 = (java.lang.String[])_wl_stub_in.readObject(
                        stringArrayClass == null
                            ? stringArrayClass = loadClass(
                                "[Ljava.lang.String;")
                            : stringArrayClass);
                    _wl_arg18 = (com.ralnoro.solutions.odcs.client.model.Locator)_wl_stub_in.readObject(
                        locatorClass == null
                            ? locatorClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.Locator")
                            : locatorClass);
                    _wl_arg19 = (com.ralnoro.solutions.security.dto.SecurityDTO)_wl_stub_in.readObject(
                        securityDtoClass == null
                            ? securityDtoClass = loadClass(
                                "com.ralnoro.solutions.security.dto.SecurityDTO")
                            : securityDtoClass);
                }
                catch (IOException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }
                catch (ClassNotFoundException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }

                // The result type matches case 5, so the write below uses the same
                // memberDtoArrayClass slot.
                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder wl_target_obj6 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                com.ralnoro.solutions.odcs.client.model.MemberDTO[] wl_retval6
                    = wl_target_obj6.findExchangeRateTypes(_wl_arg17, _wl_arg18,
                        _wl_arg19);
                BasicServerRef.associateTxContext(request, response);
                try
                {
                    MsgOutput _wl_stub_out = response.getMsgOutput();
                    _wl_stub_out.writeObject(wl_retval6,
                        memberDtoArrayClass == null
                            ? memberDtoArrayClass = loadClass(
                                "[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")
                            : memberDtoArrayClass);
                }
                catch (IOException ex)
                {
                    throw new MarshalException("error marshalling return", ex);
                }

                break;

            // Takes no arguments, so the request's MsgInput is never read and there is no
            // ClassNotFoundException handler. The target is cast to EJBObject rather than
            // ExchangeRateFinder because getEJBHome is declared by that interface.
            case 7:
                // getEJBHome()
                javax.ejb.EJBObject wl_target_obj7 = (javax.ejb.EJBObject)
                    obj;
                javax.ejb.EJBHome wl_retval7 = wl_target_obj7.getEJBHome();
                BasicServerRef.associateTxContext(request, response);
                try
                {
                    MsgOutput _wl_stub_out = response.getMsgOutput();
                    // The home reference is written with javax.ejb.EJBHome as the expected class,
                    // cached in ejbHomeClass on first use.
                    _wl_stub_out.writeObject(wl_retval7,
                        ejbHomeClass == null
                            ? ejbHomeClass = loadClass("javax.ejb.EJBHome")
                            : ejbHomeClass);
                }
                catch (IOException ex)
                {
                    throw new MarshalException("error marshalling return", ex);
                }

                break;

            // Four arguments are read in exactly this order: a VCubeID, a MemberID array, a single
            // MemberID, then the SecurityDTO.
            case 8:
                // getExchangeRate(VCubeID, MemberID[], MemberID, SecurityDTO)
                com.ralnoro.solutions.odcs.client.model.VCubeID _wl_arg20;
                com.ralnoro.solutions.odcs.client.model.MemberID[] _wl_arg21;
                com.ralnoro.solutions.odcs.client.model.MemberID _wl_arg22;
                com.ralnoro.solutions.security.dto.SecurityDTO _wl_arg23;
                try
                {
                    MsgInput _wl_stub_in = request.getMsgInput();
                    _wl_arg20 = (com.ralnoro.solutions.odcs.client.model.VCubeID)_wl_stub_in.readObject(
                        vCubeIdClass == null
                            ? vCubeIdClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.VCubeID")
                            : vCubeIdClass);
                    // memberIdArrayClass and memberIdClass are separate slots because the array
                    // descriptor and the plain element name resolve to different Class objects.
                    _wl_arg21 = (com.ralnoro.solutions.odcs.client.model.MemberID[])_wl_stub_in.readObject(
                        memberIdArrayClass == null
                            ? memberIdArrayClass = loadClass(
                                "[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")
                            : memberIdArrayClass);
                    _wl_arg22 = (com.ralnoro.solutions.odcs.client.model.MemberID)_wl_stub_in.readObject(
                        memberIdClass == null
                            ? memberIdClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.MemberID")
                            : memberIdClass);
                    _wl_arg23 = (com.ralnoro.solutions.security.dto.SecurityDTO)_wl_stub_in.readObject(
                        securityDtoClass == null
                            ? securityDtoClass = loadClass(
                                "com.ralnoro.solutions.security.dto.SecurityDTO")
                            : securityDtoClass);
                }
                catch (IOException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }
                catch (ClassNotFoundException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }

                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder wl_target_obj8 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                // The result is a primitive double, so there is no object to write and no Class to
                // cache for it.
                double wl_retval8 = wl_target_obj8.getExchangeRate(_wl_arg20,
                    _wl_arg21, _wl_arg22, _wl_arg23);
                BasicServerRef.associateTxContext(request, response);
                try
                {
                    // The primitive goes out through DataOutput.writeDouble, which writes eight
                    // bytes. If the MsgOutput does not implement DataOutput, the cast throws
                    // ClassCastException, which the IOException handler below does not catch.
                    MsgOutput _wl_stub_out = response.getMsgOutput();
                    ((DataOutput)_wl_stub_out).writeDouble(wl_retval8);
                }
                catch (IOException ex)
                {
                    throw new MarshalException("error marshalling return", ex);
                }

                break;

            // Takes a two-dimensional MemberID array and returns a two-dimensional ExchangeRateDTO
            // array, each resolved from a [[L...; descriptor.
            case 9:
                // getExchangeRateConversions(ExchangeRateSetID, MemberID[][], SecurityDTO)
                com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID _wl_arg24;
                com.ralnoro.solutions.odcs.client.model.MemberID[][] _wl_arg25;
                com.ralnoro.solutions.security.dto.SecurityDTO _wl_arg26;
                try
                {
                    MsgInput _wl_stub_in = request.getMsgInput();
                    _wl_arg24 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID)_wl_stub_in.readObject(
                        exchangeRateSetIdClass == null
                            ? exchangeRateSetIdClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")
                            : exchangeRateSetIdClass);
                    // [[L...MemberID; names MemberID[][], and memberIdArray2dClass is used only
                    // here. A one-level descriptor would name MemberID[] instead.
                    _wl_arg25 = (com.ralnoro.solutions.odcs.client.model.MemberID[][])_wl_stub_in.readObject(
                        memberIdArray2dClass == null
                            ? memberIdArray2dClass = loadClass(
                                "[[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")
                            : memberIdArray2dClass);
                    _wl_arg26 = (com.ralnoro.solutions.security.dto.SecurityDTO)_wl_stub_in.readObject(
                        securityDtoClass == null
                            ? securityDtoClass = loadClass(
                                "com.ralnoro.solutions.security.dto.SecurityDTO")
                            : securityDtoClass);
                }
                catch (IOException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }
                catch (ClassNotFoundException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }

                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder wl_target_obj9 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                // Each dimension of the returned array is whatever the bean builds; nothing here
                // checks its shape against the MemberID[][] passed in.
                com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[][] wl_retval9
                    = wl_target_obj9.getExchangeRateConversions(_wl_arg24,
                        _wl_arg25, _wl_arg26);
                BasicServerRef.associateTxContext(request, response);
                try
                {
                    MsgOutput _wl_stub_out = response.getMsgOutput();
                    // exchangeRateDtoArray2dClass is kept apart from exchangeRateDtoArrayClass,
                    // used by cases 12 to 14, because ExchangeRateDTO[][] and ExchangeRateDTO[]
                    // are different classes.
                    _wl_stub_out.writeObject(wl_retval9,
                        exchangeRateDtoArray2dClass == null
                            ? exchangeRateDtoArray2dClass = loadClass(
                                "[[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")
                            : exchangeRateDtoArray2dClass);
                }
                catch (IOException ex)
                {
                    throw new MarshalException("error marshalling return", ex);
                }

                break;

            // Reads Locator then SecurityDTO, the same input as cases 0 and 11; only the index
            // decides which of the three methods runs.
            case 10:
                // getExchangeRateSets(Locator, SecurityDTO)
                com.ralnoro.solutions.odcs.client.model.Locator _wl_arg27;
                com.ralnoro.solutions.security.dto.SecurityDTO _wl_arg28;
                try
                {
                    MsgInput _wl_stub_in = request.getMsgInput();
                    _wl_arg27 = (com.ralnoro.solutions.odcs.client.model.Locator)_wl_stub_in.readObject(
                        locatorClass == null
                            ? locatorClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.Locator")
                            : locatorClass);
                    _wl_arg28 = (com.ralnoro.solutions.security.dto.SecurityDTO)_wl_stub_in.readObject(
                        securityDtoClass == null
                            ? securityDtoClass = loadClass(
                                "com.ralnoro.solutions.security.dto.SecurityDTO")
                            : securityDtoClass);
                }
                catch (IOException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }
                catch (ClassNotFoundException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }

                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder wl_target_obj10 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                // Returns ExchangeRateSetDTO[], the same type as cases 3 and 4, so the write
                // shares their cache slot.
                com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] wl_retval10
                    = wl_target_obj10.getExchangeRateSets(_wl_arg27,
                        _wl_arg28);
                BasicServerRef.associateTxContext(request, response);
                try
                {
                    MsgOutput _wl_stub_out = response.getMsgOutput();
                    _wl_stub_out.writeObject(wl_retval10,
                        exchangeRateSetDtoArrayClass == null
                            ? exchangeRateSetDtoArrayClass = loadClass(
                                "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")
                            : exchangeRateSetDtoArrayClass);
                }
                catch (IOException ex)
                {
                    throw new MarshalException("error marshalling return", ex);
                }

                break;

            // Same input as case 10, but calls getExchangeRateTypes and writes MemberDTO[].
            case 11:
                // getExchangeRateTypes(Locator, SecurityDTO)
                com.ralnoro.solutions.odcs.client.model.Locator _wl_arg29;
                com.ralnoro.solutions.security.dto.SecurityDTO _wl_arg30;
                try
                {
                    MsgInput _wl_stub_in = request.getMsgInput();
                    _wl_arg29 = (com.ralnoro.solutions.odcs.client.model.Locator)_wl_stub_in.readObject(
                        locatorClass == null
                            ? locatorClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.Locator")
                            : locatorClass);
                    _wl_arg30 = (com.ralnoro.solutions.security.dto.SecurityDTO)_wl_stub_in.readObject(
                        securityDtoClass == null
                            ? securityDtoClass = loadClass(
                                "com.ralnoro.solutions.security.dto.SecurityDTO")
                            : securityDtoClass);
                }
                catch (IOException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }
                catch (ClassNotFoundException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }

                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder wl_target_obj11 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                com.ralnoro.solutions.odcs.client.model.MemberDTO[] wl_retval11
                    = wl_target_obj11.getExchangeRateTypes(_wl_arg29,
                        _wl_arg30);
                BasicServerRef.associateTxContext(request, response);
                try
                {
                    MsgOutput _wl_stub_out = response.getMsgOutput();
                    _wl_stub_out.writeObject(wl_retval11,
                        memberDtoArrayClass == null
                            ? memberDtoArrayClass = loadClass(
                                "[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")
                            : memberDtoArrayClass);
                }
                catch (IOException ex)
                {
                    throw new MarshalException("error marshalling return", ex);
                }

                break;

            // Five arguments: an ExchangeRateSetID, three MemberIDs in a row, and the SecurityDTO.
            // The three MemberIDs share one type, so reading them in the wrong order would not
            // fail. The values would silently reach the wrong parameters.
            case 12:
                // getExchangeRates(ExchangeRateSetID, MemberID, MemberID, MemberID, SecurityDTO)
                com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID _wl_arg31;
                com.ralnoro.solutions.odcs.client.model.MemberID _wl_arg32;
                com.ralnoro.solutions.odcs.client.model.MemberID _wl_arg33;
                com.ralnoro.solutions.odcs.client.model.MemberID _wl_arg34;
                com.ralnoro.solutions.security.dto.SecurityDTO _wl_arg35;
                try
                {
                    MsgInput _wl_stub_in = request.getMsgInput();
                    _wl_arg31 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID)_wl_stub_in.readObject(
                        exchangeRateSetIdClass == null
                            ? exchangeRateSetIdClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")
                            : exchangeRateSetIdClass);
                    // All three MemberID reads use memberIdClass: the first fills it if it is
                    // empty and the next two reuse it.
                    _wl_arg32 = (com.ralnoro.solutions.odcs.client.model.MemberID)_wl_stub_in.readObject(
                        memberIdClass == null
                            ? memberIdClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.MemberID")
                            : memberIdClass);
                    _wl_arg33 = (com.ralnoro.solutions.odcs.client.model.MemberID)_wl_stub_in.readObject(
                        memberIdClass == null
                            ? memberIdClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.MemberID")
                            : memberIdClass);
                    _wl_arg34 = (com.ralnoro.solutions.odcs.client.model.MemberID)_wl_stub_in.readObject(
                        memberIdClass == null
                            ? memberIdClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.MemberID")
                            : memberIdClass);
                    _wl_arg35 = (com.ralnoro.solutions.security.dto.SecurityDTO)_wl_stub_in.readObject(
                        securityDtoClass == null
                            ? securityDtoClass = loadClass(
                                "com.ralnoro.solutions.security.dto.SecurityDTO")
                            : securityDtoClass);
                }
                catch (IOException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }
                catch (ClassNotFoundException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }

                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder wl_target_obj12 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                // The MemberIDs are passed in read order, so the first one on the stream becomes
                // the second parameter of getExchangeRates.
                com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] wl_retval12
                    = wl_target_obj12.getExchangeRates(_wl_arg31, _wl_arg32,
                        _wl_arg33, _wl_arg34, _wl_arg35);
                BasicServerRef.associateTxContext(request, response);
                try
                {
                    MsgOutput _wl_stub_out = response.getMsgOutput();
                    _wl_stub_out.writeObject(wl_retval12,
                        exchangeRateDtoArrayClass == null
                            ? exchangeRateDtoArrayClass = loadClass(
                                "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")
                            : exchangeRateDtoArrayClass);
                }
                catch (IOException ex)
                {
                    throw new MarshalException("error marshalling return", ex);
                }

                break;

            // This getExchangeRates overload takes two MemberIDs instead of three. Index 13 alone
            // separates it from cases 12 and 14, all of which return ExchangeRateDTO[].
            case 13:
                // getExchangeRates(ExchangeRateSetID, MemberID, MemberID, SecurityDTO)
                com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID _wl_arg36;
                com.ralnoro.solutions.odcs.client.model.MemberID _wl_arg37;
                com.ralnoro.solutions.odcs.client.model.MemberID _wl_arg38;
                com.ralnoro.solutions.security.dto.SecurityDTO _wl_arg39;
                try
                {
                    MsgInput _wl_stub_in = request.getMsgInput();
                    _wl_arg36 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID)_wl_stub_in.readObject(
                        exchangeRateSetIdClass == null
                            ? exchangeRateSetIdClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")
                            : exchangeRateSetIdClass);
                    _wl_arg37 = (com.ralnoro.solutions.odcs.client.model.MemberID)_wl_stub_in.readObject(
                        memberIdClass == null
                            ? memberIdClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.MemberID")
                            : memberIdClass);
                    _wl_arg38 = (com.ralnoro.solutions.odcs.client.model.MemberID)_wl_stub_in.readObject(
                        memberIdClass == null
                            ? memberIdClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.MemberID")
                            : memberIdClass);
                    _wl_arg39 = (com.ralnoro.solutions.security.dto.SecurityDTO)_wl_stub_in.readObject(
                        securityDtoClass == null
                            ? securityDtoClass = loadClass(
                                "com.ralnoro.solutions.security.dto.SecurityDTO")
                            : securityDtoClass);
                }
                catch (IOException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }
                catch (ClassNotFoundException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }

                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder wl_target_obj13 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] wl_retval13
                    = wl_target_obj13.getExchangeRates(_wl_arg36, _wl_arg37,
                        _wl_arg38, _wl_arg39);
                BasicServerRef.associateTxContext(request, response);
                try
                {
                    MsgOutput _wl_stub_out = response.getMsgOutput();
                    _wl_stub_out.writeObject(wl_retval13,
                        exchangeRateDtoArrayClass == null
                            ? exchangeRateDtoArrayClass = loadClass(
                                "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")
                            : exchangeRateDtoArrayClass);
                }
                catch (IOException ex)
                {
                    throw new MarshalException("error marshalling return", ex);
                }

                break;

            // The shortest getExchangeRates overload, taking only the set identifier and the
            // SecurityDTO, and still writing through exchangeRateDtoArrayClass.
            case 14:
                // getExchangeRates(ExchangeRateSetID, SecurityDTO)
                com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID _wl_arg40;
                com.ralnoro.solutions.security.dto.SecurityDTO _wl_arg41;
                try
                {
                    MsgInput _wl_stub_in = request.getMsgInput();
                    _wl_arg40 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID)_wl_stub_in.readObject(
                        exchangeRateSetIdClass == null
                            ? exchangeRateSetIdClass = loadClass(
                                "com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")
                            : exchangeRateSetIdClass);
                    _wl_arg41 = (com.ralnoro.solutions.security.dto.SecurityDTO)_wl_stub_in.readObject(
                        securityDtoClass == null
                            ? securityDtoClass = loadClass(
                                "com.ralnoro.solutions.security.dto.SecurityDTO")
                            : securityDtoClass);
                }
                catch (IOException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }
                catch (ClassNotFoundException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }

                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder wl_target_obj14 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] wl_retval14
                    = wl_target_obj14.getExchangeRates(_wl_arg40, _wl_arg41);
                BasicServerRef.associateTxContext(request, response);
                try
                {
                    MsgOutput _wl_stub_out = response.getMsgOutput();
                    _wl_stub_out.writeObject(wl_retval14,
                        exchangeRateDtoArrayClass == null
                            ? exchangeRateDtoArrayClass = loadClass(
                                "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")
                            : exchangeRateDtoArrayClass);
                }
                catch (IOException ex)
                {
                    throw new MarshalException("error marshalling return", ex);
                }

                break;

            // No arguments, like case 7. The result is written with javax.ejb.Handle as the
            // expected class.
            case 15:
                // getHandle()
                javax.ejb.EJBObject wl_target_obj15 = (javax.ejb.EJBObject)
                    obj;
                javax.ejb.Handle wl_retval15 = wl_target_obj15.getHandle();
                BasicServerRef.associateTxContext(request, response);
                try
                {
                    MsgOutput _wl_stub_out = response.getMsgOutput();
                    _wl_stub_out.writeObject(wl_retval15,
                        handleClass == null
                            ? handleClass = loadClass("javax.ejb.Handle")
                            : handleClass);
                }
                catch (IOException ex)
                {
                    throw new MarshalException("error marshalling return", ex);
                }

                break;

            // getPrimaryKey is typed to return Object, so the write uses java.lang.Object as the
            // expected class, cached in objectClass.
            case 16:
                // getPrimaryKey()
                javax.ejb.EJBObject wl_target_obj16 = (javax.ejb.EJBObject)
                    obj;
                java.lang.Object wl_retval16 = wl_target_obj16.getPrimaryKey();
                BasicServerRef.associateTxContext(request, response);
                try
                {
                    MsgOutput _wl_stub_out = response.getMsgOutput();
                    _wl_stub_out.writeObject(wl_retval16,
                        objectClass == null
                            ? objectClass = loadClass("java.lang.Object")
                            : objectClass);
                }
                catch (IOException ex)
                {
                    throw new MarshalException("error marshalling return", ex);
                }

                break;

            // The only EJBObject method here with an argument: another EJBObject, read with
            // ejbObjectClass as the expected class.
            case 17:
                // isIdentical(EJBObject)
                javax.ejb.EJBObject _wl_arg42;
                try
                {
                    MsgInput _wl_stub_in = request.getMsgInput();
                    _wl_arg42 = (javax.ejb.EJBObject)_wl_stub_in.readObject(
                        ejbObjectClass == null
                            ? ejbObjectClass = loadClass("javax.ejb.EJBObject")
                            : ejbObjectClass);
                }
                catch (IOException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }
                catch (ClassNotFoundException ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                        ex);
                }

                javax.ejb.EJBObject wl_target_obj17 = (javax.ejb.EJBObject)
                    obj;
                // The boolean result is primitive, so it is written with DataOutput.writeBoolean
                // as a single byte rather than through writeObject.
                boolean wl_retval17 = wl_target_obj17.isIdentical(_wl_arg42);
                BasicServerRef.associateTxContext(request, response);
                try
                {
                    MsgOutput _wl_stub_out = response.getMsgOutput();
                    ((DataOutput)_wl_stub_out).writeBoolean(wl_retval17);
                }
                catch (IOException ex)
                {
                    throw new MarshalException("error marshalling return", ex);
                }

                break;

            // remove returns nothing, so once the transaction context is associated the case
            // breaks without touching MsgOutput; the response is still returned.
            case 18:
                // remove()
                javax.ejb.EJBObject wl_target_obj18 = (javax.ejb.EJBObject)
                    obj;
                wl_target_obj18.remove();
                BasicServerRef.associateTxContext(request, response);
                break;

            default:
                // Any index outside 0 to 18 lands here before any argument has been read. For
                // example, methodIndex 19 gives the message "Method identifier [19] out of range",
                // and -1 gives "Method identifier [-1] out of range".
                throw new UnmarshalException(
                    "Method identifier [" + methodIndex + "] out of range");
        }

        // Every case that completes normally reaches this line, so the caller gets back the same
        // response object it passed in.
        return response;
    }

    /**
     * Resolves a class by name through Class.forName, which uses the loader that defined this
     * class. A missing class becomes NoClassDefFoundError carrying only the original message, not
     * the ClassNotFoundException as cause. Each call site stores the result in its static field,
     * so a given name is looked up once unless two callers reach the empty field at the same time.
     */
    static Class loadClass(String classname)
    {
        try
        {
            return Class.forName(classname);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Serves a call whose arguments are already objects, so nothing is read or written and no
     * transaction context is associated. args must hold the arguments in parameter order with the
     * types the casts expect. A wrong type throws ClassCastException and a short array throws
     * ArrayIndexOutOfBoundsException. The case numbers match those of the stream-based invoke one
     * for one.
     */
    public Object invoke(final int methodIndex, final Object[] args,
        final Object obj) throws Exception
    {
        switch (methodIndex)
        {
            // args[0] is the Locator and args[1] the SecurityDTO, the same order in which case 0
            // of the stream-based invoke reads them.
            case 0:
                // findExchangeRateGroups(Locator, SecurityDTO)
                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder target0 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                return target0.findExchangeRateGroups(
                    (com.ralnoro.solutions.odcs.client.model.Locator)args[0],
                    (com.ralnoro.solutions.security.dto.SecurityDTO)args[1]);

            case 1:
                // findExchangeRateGroups(ExchangeRateGroupID[], Locator, SecurityDTO)
                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder target1 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                return target1.findExchangeRateGroups(
                    (com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID[])args[0],
                    (com.ralnoro.solutions.odcs.client.model.Locator)args[1],
                    (com.ralnoro.solutions.security.dto.SecurityDTO)args[2]);

            case 2:
                // findExchangeRateGroups(String[], Locator, SecurityDTO)
                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder target2 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                return target2.findExchangeRateGroups(
                    (java.lang.String[])args[0],
                    (com.ralnoro.solutions.odcs.client.model.Locator)args[1],
                    (com.ralnoro.solutions.security.dto.SecurityDTO)args[2]);

            case 3:
                // findExchangeRateSets(ExchangeRateSetID[], Locator, SecurityDTO)
                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder target3 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                return target3.findExchangeRateSets(
                    (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID[])args[0],
                    (com.ralnoro.solutions.odcs.client.model.Locator)args[1],
                    (com.ralnoro.solutions.security.dto.SecurityDTO)args[2]);

            case 4:
                // findExchangeRateSets(String[], Locator, SecurityDTO)
                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder target4 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                return target4.findExchangeRateSets((java.lang.String[])args[0],
                    (com.ralnoro.solutions.odcs.client.model.Locator)args[1],
                    (com.ralnoro.solutions.security.dto.SecurityDTO)args[2]);

            case 5:
                // findExchangeRateTypes(MemberID[], Locator, SecurityDTO)
                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder target5 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                return target5.findExchangeRateTypes(
                    (com.ralnoro.solutions.odcs.client.model.MemberID[])args[0],
                    (com.ralnoro.solutions.odcs.client.model.Locator)args[1],
                    (com.ralnoro.solutions.security.dto.SecurityDTO)args[2]);

            // Same target method name as case 5; the String[] cast on args[0] is what selects this
            // overload.
            case 6:
                // findExchangeRateTypes(String[], Locator, SecurityDTO)
                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder target6 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                return target6.findExchangeRateTypes(
                    (java.lang.String[])args[0],
                    (com.ralnoro.solutions.odcs.client.model.Locator)args[1],
                    (com.ralnoro.solutions.security.dto.SecurityDTO)args[2]);

            // No element of args is read for this index, so args is never dereferenced here.
            case 7:
                // getEJBHome()
                javax.ejb.EJBObject target7 = (javax.ejb.EJBObject)obj;
                return target7.getEJBHome();

            case 8:
                // getExchangeRate(VCubeID, MemberID[], MemberID, SecurityDTO)
                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder target8 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                // The primitive double is boxed because this method returns Object; a rate of
                // 1.25, for example, comes back as a Double holding 1.25.
                Double wl_retVal8 = new Double(target8.getExchangeRate(
                            (com.ralnoro.solutions.odcs.client.model.VCubeID)args[0],
                            (com.ralnoro.solutions.odcs.client.model.MemberID[])args[1],
                            (com.ralnoro.solutions.odcs.client.model.MemberID)args[2],
                            (com.ralnoro.solutions.security.dto.SecurityDTO)args[3]));
                return wl_retVal8;

            case 9:
                // getExchangeRateConversions(ExchangeRateSetID, MemberID[][], SecurityDTO)
                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder target9 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                return target9.getExchangeRateConversions(
                    (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID)args[0],
                    (com.ralnoro.solutions.odcs.client.model.MemberID[][])args[1],
                    (com.ralnoro.solutions.security.dto.SecurityDTO)args[2]);

            case 10:
                // getExchangeRateSets(Locator, SecurityDTO)
                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder target10 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                // Takes the same two arguments as cases 0 and 11, in the same positions.
                return target10.getExchangeRateSets(
                    (com.ralnoro.solutions.odcs.client.model.Locator)args[0],
                    (com.ralnoro.solutions.security.dto.SecurityDTO)args[1]);

            case 11:
                // getExchangeRateTypes(Locator, SecurityDTO)
                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder target11 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                return target11.getExchangeRateTypes(
                    (com.ralnoro.solutions.odcs.client.model.Locator)args[0],
                    (com.ralnoro.solutions.security.dto.SecurityDTO)args[1]);

            case 12:
                // getExchangeRates(ExchangeRateSetID, MemberID, MemberID, MemberID, SecurityDTO)
                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder target12 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                // args[1] to args[3] map straight onto the three MemberID parameters in order, so
                // their order in args decides which MemberID fills which parameter.
                return target12.getExchangeRates(
                    (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID)args[0],
                    (com.ralnoro.solutions.odcs.client.model.MemberID)args[1],
                    (com.ralnoro.solutions.odcs.client.model.MemberID)args[2],
                    (com.ralnoro.solutions.odcs.client.model.MemberID)args[3],
                    (com.ralnoro.solutions.security.dto.SecurityDTO)args[4]);

            // Same as case 12 without the third MemberID, so args must have at least four elements
            // here.
            case 13:
                // getExchangeRates(ExchangeRateSetID, MemberID, MemberID, SecurityDTO)
                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder target13 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                return target13.getExchangeRates(
                    (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID)args[0],
                    (com.ralnoro.solutions.odcs.client.model.MemberID)args[1],
                    (com.ralnoro.solutions.odcs.client.model.MemberID)args[2],
                    (com.ralnoro.solutions.security.dto.SecurityDTO)args[3]);

            case 14:
                // getExchangeRates(ExchangeRateSetID, SecurityDTO)
                com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder target14 = (com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder)
                    obj;
                return target14.getExchangeRates(
                    (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID)args[0],
                    (com.ralnoro.solutions.security.dto.SecurityDTO)args[1]);

            case 15:
                // getHandle()
                javax.ejb.EJBObject target15 = (javax.ejb.EJBObject)obj;
                return target15.getHandle();

            case 16:
                // getPrimaryKey()
                javax.ejb.EJBObject target16 = (javax.ejb.EJBObject)obj;
                return target16.getPrimaryKey();

            case 17:
                // isIdentical(EJBObject)
                javax.ejb.EJBObject target17 = (javax.ejb.EJBObject)obj;
                // Boxed into a Boolean for the Object return, the counterpart of writeBoolean in
                // the stream-based invoke.
                return new Boolean(target17.isIdentical(
                        (javax.ejb.EJBObject)args[0]));

            case 18:
                // remove()
                javax.ejb.EJBObject target18 = (javax.ejb.EJBObject)obj;
                target18.remove();
                // remove has no result, so null is returned; from the return value alone this
                // cannot be told apart from a method that returned null.
                return null;

            default:
                // Same message and exception type as the out-of-range branch of the stream-based
                // invoke.
                throw new UnmarshalException(
                    "Method identifier [" + methodIndex + "] out of range");
        }
    }

    /**
     * Each cache slot stays null until the first call that needs its type and is then kept for the
     * life of the class. This one serves the ExchangeRateDTO[] results of cases 12, 13 and 14.
     */
    private static Class exchangeRateDtoArrayClass;
    /**
     * Used for the Locator argument of cases 0 to 6, 10 and 11.
     */
    private static Class locatorClass;
    /**
     * Used only for the first argument of case 3.
     */
    private static Class exchangeRateSetIdArrayClass;
    /**
     * Used for the MemberDTO[] results of cases 5, 6 and 11.
     */
    private static Class memberDtoArrayClass;
    /**
     * Used for single MemberID arguments in cases 8, 12 and 13.
     */
    private static Class memberIdClass;
    /**
     * Used only for the argument of isIdentical in case 17.
     */
    private static Class ejbObjectClass;
    /**
     * Used only for the getPrimaryKey result in case 16.
     */
    private static Class objectClass;
    /**
     * Used for the String[] first argument of cases 2, 4 and 6.
     */
    private static Class stringArrayClass;
    /**
     * Used for the single ExchangeRateSetID argument of cases 9, 12, 13 and 14.
     */
    private static Class exchangeRateSetIdClass;
    /**
     * Used only for the two-dimensional result of case 9.
     */
    private static Class exchangeRateDtoArray2dClass;
    /**
     * Used for the MemberID[] arguments of cases 5 and 8.
     */
    private static Class memberIdArrayClass;
    /**
     * Used for the ExchangeRateGroupDTO[] results of cases 0, 1 and 2.
     */
    private static Class exchangeRateGroupDtoArrayClass;
    /**
     * Used for the ExchangeRateSetDTO[] results of cases 3, 4 and 10.
     */
    private static Class exchangeRateSetDtoArrayClass;
    /**
     * Every business case reads a SecurityDTO last, so this slot serves cases 0 to 6 and 8 to 14.
     */
    private static Class securityDtoClass;
    /**
     * Used only for the first argument of case 8.
     */
    private static Class vCubeIdClass;
    /**
     * Used only for the getHandle result in case 15.
     */
    private static Class handleClass;
    /**
     * Used only for the first argument of case 1.
     */
    private static Class exchangeRateGroupIdArrayClass;
    /**
     * Used only for the getEJBHome result in case 7.
     */
    private static Class ejbHomeClass;
    /**
     * Used only for the two-dimensional MemberID argument of case 9.
     */
    private static Class memberIdArray2dClass;
}
