/*
 * Receives remote calls for an ExcelService object, decodes each call's arguments, runs the
 * matching method and encodes its result. A numeric method index picks the branch. Indices 0 to 21
 * cover the service's own operations plus the EJBObject operations getEJBHome, getHandle,
 * getPrimaryKey, isIdentical and remove. The stream form of invoke reads arguments from the
 * request's MsgInput and writes the result to the response's MsgOutput, while the Object[] form
 * works on values that are already decoded. Both forms share one numbering, and a set of lazily
 * filled static Class fields names the expected type of every object read or written.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.services.ExcelService;
import com.ralnoro.solutions.odcs.client.soap.CellTypeRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;
import com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions;
import com.ralnoro.solutions.odcs.client.soap.FormulaDetails;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberDescRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberDescResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberNameRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberNameResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.PRateRequest;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.RateRequest;
import com.ralnoro.solutions.odcs.client.soap.RateResponse;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;
import com.ralnoro.solutions.odcs.client.soap.VCubeResponse;
import com.ralnoro.solutions.odcs.client.soap.XRateRequest;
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
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Extends the WebLogic RMI Skeleton and holds no instance state. Each call gets the target object
 * as remoteObj, so one skeleton can serve any number of ExcelService instances. The only shared
 * state is the static Class cache declared below the first invoke.
 */
public final class ExcelService_ez6n0s_EOImpl_WLSkel extends Skeleton
{

    
    /**
    * rmi method identification, method invocation,
    * and server response (marshalled if there are return values)
    *
    * @param methodIndex         index of remote call for lookup in switch().
    * @param request             contains arguments
    * @param response            results of calling remote method.
    * @param remoteObj           Reference to the remote object on which the call is being invoked.
    */
    public OutboundResponse invoke( int methodIndex, InboundRequest request, OutboundResponse response, Object remoteObj) throws Exception
    {
        // The indices run in alphabetical order of the method names, from bogus at 0 to remove at
        // 21. The caller that chose methodIndex must use this same table, because a wrong index
        // makes the branch read the stream with the wrong argument layout. Every branch follows
        // the same steps: read the arguments in declared order, call the method, associate the
        // transaction context, write any result, and return the same response object that was
        // passed in.
        switch (methodIndex) {
         
            // Reads eight objects and writes nothing back, because the method returns void. The
            // response still goes back to the caller, so the client learns that the call finished
            // without error.
            case 0://bogus(XRateRequest, PRateRequest, MemberDescRequest, MemberDescResponse, MemberNameRequest, MemberNameResponse, MemberPropertyRequest, MemberPropertyResponse)
                {
                    // Each argument starts at null or zero and is overwritten in the try block.
                    // Each catch below throws, so the call after the try never runs with these
                    // placeholder values.
                    XRateRequest arg0 = null;
                    PRateRequest arg1 = null;
                    MemberDescRequest arg2 = null;
                    MemberDescResponse arg3 = null;
                    MemberNameRequest arg4 = null;
                    MemberNameResponse arg5 = null;
                    MemberPropertyRequest arg6 = null;
                    MemberPropertyResponse arg7 = null;
                    // Every read for one call sits in a single try, so a failure on any argument
                    // aborts the whole call before the service method runs. No partial call is
                    // ever made.
                    try {
                        // The request carries its arguments as one sequential stream. Each read
                        // consumes the next value, so the read order here must match the order in
                        // which the client wrote them.
                        MsgInput msg = request.getMsgInput();
                        
                        // The ternary looks up the Class once, stores it in the static field, and
                        // reuses it on later calls. readObject is given the declared parameter
                        // type, and the cast turns the decoded Object back into that type.
                        arg0 = (XRateRequest)msg.readObject(xRateRequestClass == null ? (xRateRequestClass = classForName("com.ralnoro.solutions.odcs.client.soap.XRateRequest")) : xRateRequestClass );
                        arg1 = (PRateRequest)msg.readObject(pRateRequestClass == null ? (pRateRequestClass = classForName("com.ralnoro.solutions.odcs.client.soap.PRateRequest")) : pRateRequestClass );
                        // The request and response types are read one after another in the same
                        // order as the method's parameters. Swapping two of these lines would feed
                        // a request object into a response slot and fail the cast or misread the
                        // stream.
                        arg2 = (MemberDescRequest)msg.readObject(memberDescRequestClass == null ? (memberDescRequestClass = classForName("com.ralnoro.solutions.odcs.client.soap.MemberDescRequest")) : memberDescRequestClass );
                        arg3 = (MemberDescResponse)msg.readObject(memberDescResponseClass == null ? (memberDescResponseClass = classForName("com.ralnoro.solutions.odcs.client.soap.MemberDescResponse")) : memberDescResponseClass );
                        arg4 = (MemberNameRequest)msg.readObject(memberNameRequestClass == null ? (memberNameRequestClass = classForName("com.ralnoro.solutions.odcs.client.soap.MemberNameRequest")) : memberNameRequestClass );
                        arg5 = (MemberNameResponse)msg.readObject(memberNameResponseClass == null ? (memberNameResponseClass = classForName("com.ralnoro.solutions.odcs.client.soap.MemberNameResponse")) : memberNameResponseClass );
                        arg6 = (MemberPropertyRequest)msg.readObject(memberPropertyRequestClass == null ? (memberPropertyRequestClass = classForName("com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest")) : memberPropertyRequestClass );
                        // This is the last of the eight reads. After it the stream holds no more
                        // arguments for this call.
                        arg7 = (MemberPropertyResponse)msg.readObject(memberPropertyResponseClass == null ? (memberPropertyResponseClass = classForName("com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse")) : memberPropertyResponseClass );
                    } catch (IOException ioe) { 
                        // IOException from the stream is wrapped in java.rmi.UnmarshalException
                        // with the original exception as cause. The caller therefore sees an RMI
                        // decoding error rather than a raw I/O error.
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", ioe);
                        throw (ue);
                        
                    } catch (ClassNotFoundException cnf) {
                        // classForName never throws ClassNotFoundException because it converts
                        // that into NoClassDefFoundError. This catch therefore handles only a
                        // ClassNotFoundException raised by msg.readObject itself, such as an
                        // unknown class inside the decoded data.
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", cnf);
                        throw (ue);
                    }
                    
                    ((ExcelService)remoteObj).bogus(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
                    // This runs only after the service method returns normally. If the method
                    // throws, the exception leaves invoke directly and the context association and
                    // result writing are both skipped.
                    BasicServerRef.associateTxContext(request, response);
                    // The same response object that came in is returned. A void method adds
                    // nothing to its output.
                    return response;
                }
                
            // The wire layout is an object, then a 4-byte int, then an object. A WritebackDTO
            // array is read first, the int with readInt, and the SecurityDTO last. The int result
            // goes back as 4 bytes.
            case 1://executeBatchWriteback(WritebackDTO[], int, SecurityDTO)
                {
                    WritebackDTO[] arg0 = null;
                    int arg1 = 0;
                    SecurityDTO arg2 = null;
                    try {
                        MsgInput msg = request.getMsgInput();
                        
                        // "[Lcom...WritebackDTO;" is the JVM binary name for WritebackDTO[], which
                        // is the form Class.forName needs for an array type. Its result is cached
                        // in a separate field from the single WritebackDTO class.
                        arg0 = (WritebackDTO[])msg.readObject(writebackDtoArrayClass == null ? (writebackDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.query.WritebackDTO;")) : writebackDtoArrayClass );
                        // Primitives are not read as objects. MsgInput is cast to DataInput and
                        // readInt takes exactly 4 bytes, so the client must have written a raw int
                        // here and not a boxed Integer.
                        arg1 = ((DataInput)msg).readInt();
                        // SecurityDTO is the last argument of most service operations in this
                        // switch. It shares one cached Class field, securityDtoClass, across all
                        // of them.
                        arg2 = (SecurityDTO)msg.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass );
                    } catch (IOException ioe) { 
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", ioe);
                        throw (ue);
                        
                    } catch (ClassNotFoundException cnf) {
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", cnf);
                        throw (ue);
                    }
                    
                    // The service's int return is captured before anything is written. An
                    // exception thrown here leaves no partial result in the response.
                    int ret = ((ExcelService)remoteObj).executeBatchWriteback( arg0,  arg1,  arg2);
                    BasicServerRef.associateTxContext(request, response);
                    // Only encoding failures of the return value are handled here. They become
                    // java.rmi.MarshalException, which separates them from argument decoding
                    // errors that become UnmarshalException.
                    try {
                        // The int result is written with DataOutput.writeInt. The client must read
                        // it back as a raw 4-byte int, matching the readInt used for int
                        // arguments.
                        MsgOutput output = response.getMsgOutput();
                        ((DataOutput)output).writeInt(ret);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // The first argument is a primitive int, read directly. It is followed by three
            // objects: a SingleDimAxis array, the query options and an int array. The SecurityDTO
            // comes last.
            case 2://executeCubeQuery(int, SingleDimAxis[], ExcelQueryOptions, int[], SecurityDTO)
                {
                    int arg0 = 0;
                    SingleDimAxis[] arg1 = null;
                    ExcelQueryOptions arg2 = null;
                    int[] arg3 = null;
                    SecurityDTO arg4 = null;
                    try {
                        MsgInput msg = request.getMsgInput();
                        // Here the int is the first value on the stream, unlike
                        // executeBatchWriteback where the int follows an object. Each branch has
                        // its own layout, fixed by the parameter order.
                        arg0 = ((DataInput)msg).readInt();
                        // Array arguments are decoded as single objects of their array class. The
                        // whole array, with its length and elements, comes from one readObject
                        // call.
                        arg1 = (SingleDimAxis[])msg.readObject(singleDimAxisArrayClass == null ? (singleDimAxisArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.SingleDimAxis;")) : singleDimAxisArrayClass );
                        arg2 = (ExcelQueryOptions)msg.readObject(excelQueryOptionsClass == null ? (excelQueryOptionsClass = classForName("com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions")) : excelQueryOptionsClass );
                        // "[I" is the JVM binary name for int[]. The same intArrayClass field is
                        // shared by every branch that reads or writes an int array.
                        arg3 = (int[])msg.readObject(intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass );
                        arg4 = (SecurityDTO)msg.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass );
                    } catch (IOException ioe) { 
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", ioe);
                        throw (ue);
                        
                    } catch (ClassNotFoundException cnf) {
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", cnf);
                        throw (ue);
                    }
                    
                    // An object result such as QueryResult is written with writeObject against its
                    // declared class, unlike the primitive results that use DataOutput.
                    QueryResult ret = ((ExcelService)remoteObj).executeCubeQuery( arg0,  arg1,  arg2,  arg3,  arg4);
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        MsgOutput output = response.getMsgOutput();
                        // If classForName throws NoClassDefFoundError on this first lookup, the
                        // catch below does not see it because it handles only IOException. The
                        // Error then leaves invoke as is, not as a MarshalException.
                        output.writeObject(ret, queryResultClass == null ? (queryResultClass = classForName("com.ralnoro.solutions.odcs.client.soap.QueryResult")) : queryResultClass);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // This branch has the longest layout: 15 values. In order they are three ints, two
            // doubles, four ints, three int arrays, one int, one int array and the SecurityDTO.
            // Primitives and objects alternate in that exact order on the stream.
            case 3://executeMove(int, int, int, double, double, int, int, int, int, int[], int[], int[], int, int[], SecurityDTO)
                {
                    // Fifteen locals mirror the fifteen parameters, named arg0 to arg14 by
                    // position. The doubles start at 0.0 and the arrays at null.
                    int arg0 = 0;
                    int arg1 = 0;
                    int arg2 = 0;
                    double arg3 = .0d;
                    double arg4 = .0d;
                    int arg5 = 0;
                    int arg6 = 0;
                    int arg7 = 0;
                    int arg8 = 0;
                    int[] arg9 = null;
                    int[] arg10 = null;
                    int[] arg11 = null;
                    int arg12 = 0;
                    int[] arg13 = null;
                    SecurityDTO arg14 = null;
                    try {
                        MsgInput msg = request.getMsgInput();
                        // Three consecutive readInt calls take 12 bytes: arg0, arg1 and arg2 in
                        // that order.
                        arg0 = ((DataInput)msg).readInt();
                        arg1 = ((DataInput)msg).readInt();
                        arg2 = ((DataInput)msg).readInt();
                        // The two doubles are read with readDouble, 8 bytes each, so arg3 and arg4
                        // take 16 bytes between the first three ints and the next four.
                        arg3 = ((DataInput)msg).readDouble();
                        arg4 = ((DataInput)msg).readDouble();
                        arg5 = ((DataInput)msg).readInt();
                        arg6 = ((DataInput)msg).readInt();
                        arg7 = ((DataInput)msg).readInt();
                        arg8 = ((DataInput)msg).readInt();
                        // Three int arrays follow the nine primitives. Each has its own readObject
                        // call, and all three use the same cached int[] Class.
                        arg9 = (int[])msg.readObject(intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass );
                        arg10 = (int[])msg.readObject(intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass );
                        arg11 = (int[])msg.readObject(intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass );
                        // A lone primitive int sits between the third and fourth int arrays. It
                        // must be read with readInt at exactly this point or every later value
                        // shifts.
                        arg12 = ((DataInput)msg).readInt();
                        arg13 = (int[])msg.readObject(intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass );
                        // SecurityDTO again closes the argument list, as it does in every service
                        // branch that takes one.
                        arg14 = (SecurityDTO)msg.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass );
                    } catch (IOException ioe) { 
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", ioe);
                        throw (ue);
                        
                    } catch (ClassNotFoundException cnf) {
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", cnf);
                        throw (ue);
                    }
                    
                    // All fifteen values are passed positionally, so the order of the reads above
                    // maps directly onto the parameter order here.
                    int ret = ((ExcelService)remoteObj).executeMove( arg0,  arg1,  arg2,  arg3,  arg4,  arg5,  arg6,  arg7,  arg8,  arg9,  arg10,  arg11,  arg12,  arg13,  arg14);
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        MsgOutput output = response.getMsgOutput();
                        ((DataOutput)output).writeInt(ret);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // The argument list starts with a String, read as an object rather than with readUTF.
            // The query options and SecurityDTO follow, and the result is a QueryResult like
            // executeCubeQuery's.
            case 4://executeQuery(String, ExcelQueryOptions, SecurityDTO)
                {
                    String arg0 = null;
                    ExcelQueryOptions arg1 = null;
                    SecurityDTO arg2 = null;
                    try {
                        MsgInput msg = request.getMsgInput();
                        
                        // A String goes through readObject with java.lang.String as its declared
                        // class. This keeps it in the same object encoding as the other
                        // non-primitive arguments.
                        arg0 = (String)msg.readObject(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass );
                        arg1 = (ExcelQueryOptions)msg.readObject(excelQueryOptionsClass == null ? (excelQueryOptionsClass = classForName("com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions")) : excelQueryOptionsClass );
                        arg2 = (SecurityDTO)msg.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass );
                    } catch (IOException ioe) { 
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", ioe);
                        throw (ue);
                        
                    } catch (ClassNotFoundException cnf) {
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", cnf);
                        throw (ue);
                    }
                    
                    // This shares its return type and encoding path with case 2, so both write a
                    // QueryResult through the same cached queryResultClass.
                    QueryResult ret = ((ExcelService)remoteObj).executeQuery( arg0,  arg1,  arg2);
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        MsgOutput output = response.getMsgOutput();
                        output.writeObject(ret, queryResultClass == null ? (queryResultClass = classForName("com.ralnoro.solutions.odcs.client.soap.QueryResult")) : queryResultClass);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // This is the single-record form of case 1. It reads one WritebackDTO instead of an
            // array, then the int and the SecurityDTO, and it also returns an int.
            case 5://executeWriteback(WritebackDTO, int, SecurityDTO)
                {
                    WritebackDTO arg0 = null;
                    int arg1 = 0;
                    SecurityDTO arg2 = null;
                    try {
                        MsgInput msg = request.getMsgInput();
                        
                        // writebackDtoClass and writebackDtoArrayClass are separate cache fields.
                        // The single form must not reuse the array Class, or readObject would
                        // expect an array.
                        arg0 = (WritebackDTO)msg.readObject(writebackDtoClass == null ? (writebackDtoClass = classForName("com.ralnoro.solutions.odcs.client.query.WritebackDTO")) : writebackDtoClass );
                        // The int follows the object on the stream in both writeback branches, so
                        // the two share the same object, int, object layout.
                        arg1 = ((DataInput)msg).readInt();
                        arg2 = (SecurityDTO)msg.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass );
                    } catch (IOException ioe) { 
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", ioe);
                        throw (ue);
                        
                    } catch (ClassNotFoundException cnf) {
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", cnf);
                        throw (ue);
                    }
                    
                    // The int result is encoded with writeInt just below, the same way as the
                    // other int-returning branches.
                    int ret = ((ExcelService)remoteObj).executeWriteback( arg0,  arg1,  arg2);
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        MsgOutput output = response.getMsgOutput();
                        ((DataOutput)output).writeInt(ret);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // Reads a CellTypeRequest array and a SecurityDTO, then returns a String array.
            case 6://getCellTypes(CellTypeRequest[], SecurityDTO)
                {
                    CellTypeRequest[] arg0 = null;
                    SecurityDTO arg1 = null;
                    try {
                        MsgInput msg = request.getMsgInput();
                        
                        // The request array is decoded in one readObject call against its array
                        // Class, so an empty array arrives as a zero-length array and not as null.
                        arg0 = (CellTypeRequest[])msg.readObject(cellTypeRequestArrayClass == null ? (cellTypeRequestArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.CellTypeRequest;")) : cellTypeRequestArrayClass );
                        arg1 = (SecurityDTO)msg.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass );
                    } catch (IOException ioe) { 
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", ioe);
                        throw (ue);
                        
                    } catch (ClassNotFoundException cnf) {
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", cnf);
                        throw (ue);
                    }
                    
                    // The String[] result is written as one object. stringArrayClass is shared
                    // with case 17, which reads a String[] argument.
                    String[] ret = ((ExcelService)remoteObj).getCellTypes( arg0,  arg1);
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        MsgOutput output = response.getMsgOutput();
                        // The return value is marshalled against the String[] Class that is looked
                        // up and cached on first use.
                        output.writeObject(ret, stringArrayClass == null ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // This branch takes no arguments, so it has no try block for decoding and the
            // request's MsgInput is never opened.
            case 7:// getCurrentDateTime()
                {
                    
                    
                    // The long result is kept primitive and written with writeLong as 8 bytes, so
                    // no boxing happens on this path.
                    long ret = ((ExcelService)remoteObj).getCurrentDateTime();
                    // Even a call with no arguments still runs the context association before
                    // writing its result, the same as the other branches.
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        // A failure while writing the long becomes a MarshalException, like the
                        // other return paths.
                        MsgOutput output = response.getMsgOutput();
                        ((DataOutput)output).writeLong(ret);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // Reads a DimensionMemberIdRequest array and a SecurityDTO, and returns a
            // DimensionMemberIdResponse array. Separate cache fields hold the request and response
            // array Classes.
            case 8://getDimensionMemberIds(DimensionMemberIdRequest[], SecurityDTO)
                {
                    DimensionMemberIdRequest[] arg0 = null;
                    SecurityDTO arg1 = null;
                    try {
                        MsgInput msg = request.getMsgInput();
                        
                        // The array Class name uses the "[L...;" form that Class.forName requires
                        // for object arrays.
                        arg0 = (DimensionMemberIdRequest[])msg.readObject(dimensionMemberIdRequestArrayClass == null ? (dimensionMemberIdRequestArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;")) : dimensionMemberIdRequestArrayClass );
                        arg1 = (SecurityDTO)msg.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass );
                    } catch (IOException ioe) { 
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", ioe);
                        throw (ue);
                        
                    } catch (ClassNotFoundException cnf) {
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", cnf);
                        throw (ue);
                    }
                    
                    // The result array is written as one object against its array Class.
                    DimensionMemberIdResponse[] ret = ((ExcelService)remoteObj).getDimensionMemberIds( arg0,  arg1);
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        MsgOutput output = response.getMsgOutput();
                        // The response array Class is cached on its first use here, independently
                        // of the request array Class read above.
                        output.writeObject(ret, dimensionMemberIdResponseArrayClass == null ? (dimensionMemberIdResponseArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;")) : dimensionMemberIdResponseArrayClass);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // This and the other EJBObject operations cast remoteObj to EJBObject and not to
            // ExcelService. The same target must therefore implement both types for every index to
            // work.
            case 9:// getEJBHome()
                {
                    
                    
                    // getEJBHome takes no arguments, and its result is written as an object
                    // against javax.ejb.EJBHome.
                    EJBHome ret = ((EJBObject)remoteObj).getEJBHome();
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        MsgOutput output = response.getMsgOutput();
                        // ejbHomeClass is used only by this branch.
                        output.writeObject(ret, ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // The layout is one int, then three int arrays, then the SecurityDTO. The result is a
            // FormulaDetails object.
            case 10://getFormulaDetails(int, int[], int[], int[], SecurityDTO)
                {
                    int arg0 = 0;
                    int[] arg1 = null;
                    int[] arg2 = null;
                    int[] arg3 = null;
                    SecurityDTO arg4 = null;
                    try {
                        MsgInput msg = request.getMsgInput();
                        // The leading int is read with readInt before any object. If the client
                        // wrote it as an object, the following array reads would fail with a
                        // decoding error.
                        arg0 = ((DataInput)msg).readInt();
                        arg1 = (int[])msg.readObject(intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass );
                        arg2 = (int[])msg.readObject(intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass );
                        arg3 = (int[])msg.readObject(intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass );
                        arg4 = (SecurityDTO)msg.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass );
                    } catch (IOException ioe) { 
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", ioe);
                        throw (ue);
                        
                    } catch (ClassNotFoundException cnf) {
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", cnf);
                        throw (ue);
                    }
                    
                    // The three int arrays pass through in their read order as arg1, arg2 and
                    // arg3.
                    FormulaDetails ret = ((ExcelService)remoteObj).getFormulaDetails( arg0,  arg1,  arg2,  arg3,  arg4);
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        MsgOutput output = response.getMsgOutput();
                        output.writeObject(ret, formulaDetailsClass == null ? (formulaDetailsClass = classForName("com.ralnoro.solutions.odcs.client.soap.FormulaDetails")) : formulaDetailsClass);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // Like getEJBHome, this reads nothing and writes the Handle as an object against
            // javax.ejb.Handle.
            case 11:// getHandle()
                {
                    
                    
                    // The cast is to EJBObject because getHandle belongs to that interface, not to
                    // ExcelService.
                    Handle ret = ((EJBObject)remoteObj).getHandle();
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        MsgOutput output = response.getMsgOutput();
                        // handleClass is cached on the first getHandle call and used only by this
                        // branch.
                        output.writeObject(ret, handleClass == null ? (handleClass = classForName("javax.ejb.Handle")) : handleClass);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // Reads a request array, then an int array, then the SecurityDTO. The result is a
            // response array of the matching type.
            case 12://getHierarchyMemberProperties(HierarchyMemberPropertyRequest[], int[], SecurityDTO)
                {
                    HierarchyMemberPropertyRequest[] arg0 = null;
                    int[] arg1 = null;
                    SecurityDTO arg2 = null;
                    try {
                        MsgInput msg = request.getMsgInput();
                        
                        // The request array's Class name is long, but it follows the same
                        // "[L<class>;" pattern as the other object arrays here.
                        arg0 = (HierarchyMemberPropertyRequest[])msg.readObject(hierarchyMemberPropertyRequestArrayClass == null ? (hierarchyMemberPropertyRequestArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;")) : hierarchyMemberPropertyRequestArrayClass );
                        // An int[] argument sits between the request array and the SecurityDTO.
                        // Cases 12, 13, 15 and 19 all use this middle position.
                        arg1 = (int[])msg.readObject(intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass );
                        arg2 = (SecurityDTO)msg.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass );
                    } catch (IOException ioe) { 
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", ioe);
                        throw (ue);
                        
                    } catch (ClassNotFoundException cnf) {
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", cnf);
                        throw (ue);
                    }
                    
                    // The response array is marshalled with its own array Class, cached in
                    // hierarchyMemberPropertyResponseArrayClass.
                    HierarchyMemberPropertyResponse[] ret = ((ExcelService)remoteObj).getHierarchyMemberProperties( arg0,  arg1,  arg2);
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        MsgOutput output = response.getMsgOutput();
                        output.writeObject(ret, hierarchyMemberPropertyResponseArrayClass == null ? (hierarchyMemberPropertyResponseArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;")) : hierarchyMemberPropertyResponseArrayClass);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // This has the same shape as case 12, with value request and response types in place
            // of the property types. The two must not share Class fields.
            case 13://getHierarchyMemberPropertyValues(HierarchyMemberPropertyValueRequest[], int[], SecurityDTO)
                {
                    HierarchyMemberPropertyValueRequest[] arg0 = null;
                    int[] arg1 = null;
                    SecurityDTO arg2 = null;
                    try {
                        MsgInput msg = request.getMsgInput();
                        
                        // The value-request array has its own cache field, separate from the
                        // property-request array in case 12.
                        arg0 = (HierarchyMemberPropertyValueRequest[])msg.readObject(hierarchyMemberPropertyValueRequestArrayClass == null ? (hierarchyMemberPropertyValueRequestArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;")) : hierarchyMemberPropertyValueRequestArrayClass );
                        arg1 = (int[])msg.readObject(intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass );
                        arg2 = (SecurityDTO)msg.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass );
                    } catch (IOException ioe) { 
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", ioe);
                        throw (ue);
                        
                    } catch (ClassNotFoundException cnf) {
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", cnf);
                        throw (ue);
                    }
                    
                    // The result array type matches the value-request type and is written as one
                    // object.
                    HierarchyMemberPropertyValueResponse[] ret = ((ExcelService)remoteObj).getHierarchyMemberPropertyValues( arg0,  arg1,  arg2);
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        MsgOutput output = response.getMsgOutput();
                        output.writeObject(ret, hierarchyMemberPropertyValueResponseArrayClass == null ? (hierarchyMemberPropertyValueResponseArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;")) : hierarchyMemberPropertyValueResponseArrayClass);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // Reads three Strings in a row and then the SecurityDTO, and returns an int array.
            case 14://getLocaleIds(String, String, String, SecurityDTO)
                {
                    String arg0 = null;
                    String arg1 = null;
                    String arg2 = null;
                    SecurityDTO arg3 = null;
                    try {
                        MsgInput msg = request.getMsgInput();
                        
                        // The three String reads share stringClass. Their order on the stream is
                        // the only thing that tells the first, second and third String apart.
                        arg0 = (String)msg.readObject(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass );
                        arg1 = (String)msg.readObject(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass );
                        arg2 = (String)msg.readObject(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass );
                        arg3 = (SecurityDTO)msg.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass );
                    } catch (IOException ioe) { 
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", ioe);
                        throw (ue);
                        
                    } catch (ClassNotFoundException cnf) {
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", cnf);
                        throw (ue);
                    }
                    
                    // The int[] result goes out through writeObject against the cached int[]
                    // Class, not through a loop of writeInt calls.
                    int[] ret = ((ExcelService)remoteObj).getLocaleIds( arg0,  arg1,  arg2,  arg3);
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        MsgOutput output = response.getMsgOutput();
                        // intArrayClass may already be set by an earlier branch that read an int
                        // array, so this lookup often skips Class.forName.
                        output.writeObject(ret, intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // Takes a single MemberInfoRequest object instead of an array, then an int array and
            // the SecurityDTO. It returns one MemberInfoResponse.
            case 15://getMemberInfo(MemberInfoRequest, int[], SecurityDTO)
                {
                    MemberInfoRequest arg0 = null;
                    int[] arg1 = null;
                    SecurityDTO arg2 = null;
                    try {
                        MsgInput msg = request.getMsgInput();
                        
                        // memberInfoRequestClass is used only by this branch.
                        arg0 = (MemberInfoRequest)msg.readObject(memberInfoRequestClass == null ? (memberInfoRequestClass = classForName("com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest")) : memberInfoRequestClass );
                        arg1 = (int[])msg.readObject(intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass );
                        arg2 = (SecurityDTO)msg.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass );
                    } catch (IOException ioe) { 
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", ioe);
                        throw (ue);
                        
                    } catch (ClassNotFoundException cnf) {
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", cnf);
                        throw (ue);
                    }
                    
                    // The single response object is written against its own Class.
                    MemberInfoResponse ret = ((ExcelService)remoteObj).getMemberInfo( arg0,  arg1,  arg2);
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        MsgOutput output = response.getMsgOutput();
                        output.writeObject(ret, memberInfoResponseClass == null ? (memberInfoResponseClass = classForName("com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse")) : memberInfoResponseClass);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // Reads nothing and returns the primary key as a plain Object.
            case 16:// getPrimaryKey()
                {
                    
                    
                    // getPrimaryKey comes from EJBObject, so the cast is to EJBObject.
                    Object ret = ((EJBObject)remoteObj).getPrimaryKey();
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        MsgOutput output = response.getMsgOutput();
                        // The key is written against java.lang.Object, so its actual runtime type
                        // decides how it is encoded.
                        output.writeObject(ret, objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // Reads a String array and a SecurityDTO, and returns an int array. This is the
            // reverse shape of case 6, which returns a String array.
            case 17://getPropertyIds(String[], SecurityDTO)
                {
                    String[] arg0 = null;
                    SecurityDTO arg1 = null;
                    try {
                        MsgInput msg = request.getMsgInput();
                        
                        // The String[] argument shares stringArrayClass with the return value of
                        // case 6.
                        arg0 = (String[])msg.readObject(stringArrayClass == null ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass );
                        arg1 = (SecurityDTO)msg.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass );
                    } catch (IOException ioe) { 
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", ioe);
                        throw (ue);
                        
                    } catch (ClassNotFoundException cnf) {
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", cnf);
                        throw (ue);
                    }
                    
                    // Like getLocaleIds, the int[] result is written as one object.
                    int[] ret = ((ExcelService)remoteObj).getPropertyIds( arg0,  arg1);
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        MsgOutput output = response.getMsgOutput();
                        output.writeObject(ret, intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // Reads a RateRequest array and a SecurityDTO, and returns a RateResponse array.
            case 18://getRates(RateRequest[], SecurityDTO)
                {
                    RateRequest[] arg0 = null;
                    SecurityDTO arg1 = null;
                    try {
                        MsgInput msg = request.getMsgInput();
                        
                        // rateRequestArrayClass is distinct from the single XRateRequest and
                        // PRateRequest classes read in case 0.
                        arg0 = (RateRequest[])msg.readObject(rateRequestArrayClass == null ? (rateRequestArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.RateRequest;")) : rateRequestArrayClass );
                        arg1 = (SecurityDTO)msg.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass );
                    } catch (IOException ioe) { 
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", ioe);
                        throw (ue);
                        
                    } catch (ClassNotFoundException cnf) {
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", cnf);
                        throw (ue);
                    }
                    
                    // The response array type differs from the request array type, so each has its
                    // own cached Class.
                    RateResponse[] ret = ((ExcelService)remoteObj).getRates( arg0,  arg1);
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        MsgOutput output = response.getMsgOutput();
                        output.writeObject(ret, rateResponseArrayClass == null ? (rateResponseArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.RateResponse;")) : rateResponseArrayClass);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // Reads a VCubeDetailRequest array, an int array and a SecurityDTO, and returns a
            // VCubeResponse array.
            case 19://getVCubeDetails(VCubeDetailRequest[], int[], SecurityDTO)
                {
                    VCubeDetailRequest[] arg0 = null;
                    int[] arg1 = null;
                    SecurityDTO arg2 = null;
                    try {
                        MsgInput msg = request.getMsgInput();
                        
                        // The request array Class is cached in vCubeDetailRequestArrayClass.
                        arg0 = (VCubeDetailRequest[])msg.readObject(vCubeDetailRequestArrayClass == null ? (vCubeDetailRequestArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;")) : vCubeDetailRequestArrayClass );
                        arg1 = (int[])msg.readObject(intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass );
                        arg2 = (SecurityDTO)msg.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass );
                    } catch (IOException ioe) { 
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", ioe);
                        throw (ue);
                        
                    } catch (ClassNotFoundException cnf) {
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", cnf);
                        throw (ue);
                    }
                    
                    // The VCubeResponse array is written as one object.
                    VCubeResponse[] ret = ((ExcelService)remoteObj).getVCubeDetails( arg0,  arg1,  arg2);
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        MsgOutput output = response.getMsgOutput();
                        output.writeObject(ret, vCubeResponseArrayClass == null ? (vCubeResponseArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.VCubeResponse;")) : vCubeResponseArrayClass);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // Reads one EJBObject argument and returns a boolean, written with writeBoolean.
            case 20://isIdentical(EJBObject)
                {
                    EJBObject arg0 = null;
                    try {
                        MsgInput msg = request.getMsgInput();
                        
                        // The argument is decoded as an EJBObject reference, cached in
                        // ejbObjectClass, and then compared with the target.
                        arg0 = (EJBObject)msg.readObject(ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass );
                    } catch (IOException ioe) { 
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", ioe);
                        throw (ue);
                        
                    } catch (ClassNotFoundException cnf) {
                        UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", cnf);
                        throw (ue);
                    }
                    
                    // The boolean result stays primitive and is written as a single boolean on the
                    // output.
                    boolean ret = ((EJBObject)remoteObj).isIdentical( arg0);
                    BasicServerRef.associateTxContext(request, response);
                    try {
                        MsgOutput output = response.getMsgOutput();
                        ((DataOutput)output).writeBoolean(ret);
                    } catch(IOException ioe) {
                        throw new MarshalException("error marshalling return", ioe);
                    }
                    return response;
                }
                
            // Reads nothing and writes nothing. Like case 0, it returns the response with only the
            // context association added.
            case 21:// remove()
                {
                    
                    
                    ((EJBObject)remoteObj).remove();
                    // This runs only if remove returns normally. If remove throws, the exception
                    // leaves invoke before this line.
                    BasicServerRef.associateTxContext(request, response);
                    return response;
                }
                
            // Any index outside 0 to 21 is rejected before anything is read from the request, so
            // an unknown call consumes none of the stream.
            default:
                // The message includes the bad index. For example, methodIndex 22 produces "Method
                // identifier [22] out of range". UnmarshalException is used here as well, so the
                // caller gets the same error type as a decoding failure.
                throw new UnmarshalException( new StringBuffer().append("Method identifier [").append(methodIndex).append( "] out of range").toString());
        }
    }
    /**
     * Resolves a class name through Class.forName and caches nothing itself. The caching is done
     * by the ternaries at each call site.
     */
    static Class classForName(String name)
    {
        try 
        {
              // Class.forName accepts both plain names and the JVM array forms such as "[I" and
              // "[Ljava.lang.String;" that are passed in this class.
              return Class.forName(name);
        } 
        catch (ClassNotFoundException cnfe) 
        {
            // ClassNotFoundException is turned into NoClassDefFoundError, an unchecked Error
            // carrying the original message. As a result, classForName never throws a checked
            // exception, and the IOException and ClassNotFoundException catches in invoke never
            // receive its failures.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    
    /**
     * Each field starts null and is filled on the first call that needs it. There is no lock, so
     * two threads making a first call at once may both call Class.forName before one of them
     * stores the result.
     */
    private static Class xRateRequestClass = null;
    private static Class memberInfoRequestClass = null;
    private static Class writebackDtoClass = null;
    private static Class writebackDtoArrayClass = null;
    private static Class pRateRequestClass = null;
    private static Class memberNameRequestClass = null;
    private static Class rateResponseArrayClass = null;
    private static Class ejbObjectClass = null;
    private static Class memberDescRequestClass = null;
    private static Class dimensionMemberIdResponseArrayClass = null;
    private static Class objectClass = null;
    private static Class hierarchyMemberPropertyResponseArrayClass = null;
    private static Class memberPropertyRequestClass = null;
    private static Class cellTypeRequestArrayClass = null;
    private static Class vCubeDetailRequestArrayClass = null;
    private static Class hierarchyMemberPropertyValueRequestArrayClass = null;
    private static Class stringClass = null;
    private static Class queryResultClass = null;
    private static Class memberPropertyResponseClass = null;
    /**
     * intArrayClass is the most widely shared entry. It is used by every branch that reads or
     * returns an int[].
     */
    private static Class intArrayClass = null;
    private static Class singleDimAxisArrayClass = null;
    private static Class hierarchyMemberPropertyValueResponseArrayClass = null;
    private static Class dimensionMemberIdRequestArrayClass = null;
    private static Class formulaDetailsClass = null;
    private static Class memberNameResponseClass = null;
    private static Class rateRequestArrayClass = null;
    private static Class hierarchyMemberPropertyRequestArrayClass = null;
    private static Class memberInfoResponseClass = null;
    private static Class stringArrayClass = null;
    private static Class vCubeResponseArrayClass = null;
    private static Class excelQueryOptionsClass = null;
    private static Class memberDescResponseClass = null;
    /**
     * securityDtoClass is read by every service branch that takes a SecurityDTO, which covers all
     * of them except case 0.
     */
    private static Class securityDtoClass = null;
    private static Class handleClass = null;
    private static Class ejbHomeClass = null;
    /**
     * Runs the same methods from an Object[] of already-decoded arguments, with no streams and no
     * context association. Primitive parameters arrive boxed and are unboxed here, and primitive
     * results are boxed for the caller. args must hold at least as many entries as the chosen
     * method has parameters, or indexing throws ArrayIndexOutOfBoundsException.
     */
    public Object invoke(int methodIndex, Object[] args, Object remoteObj)
        throws Exception
    {
        // returnValue stays null for the void branches, 0 and 21, so those calls return null to
        // the caller.
        Object returnValue = null;
        // The index numbering is the same as in the stream form of invoke, so one index means the
        // same method in both.
        switch (methodIndex) {
         
            // The eight arguments are cast from args positions 0 to 7. A wrong runtime type in any
            // slot throws ClassCastException before bogus runs.
            case 0://bogus(XRateRequest, PRateRequest, MemberDescRequest, MemberDescResponse, MemberNameRequest, MemberNameResponse, MemberPropertyRequest, MemberPropertyResponse)
                {
                    ((ExcelService)remoteObj).bogus( (XRateRequest)args[0],  (PRateRequest)args[1],  (MemberDescRequest)args[2],  (MemberDescResponse)args[3],  (MemberNameRequest)args[4],  (MemberNameResponse)args[5],  (MemberPropertyRequest)args[6],  (MemberPropertyResponse)args[7]);
                    
                    // Returns null, since bogus is void and returnValue was never assigned.
                    return returnValue;
                }
                
            // args[1] must be an Integer. It is unboxed with intValue, and a null there throws
            // NullPointerException before the service method is called.
            case 1://executeBatchWriteback(WritebackDTO[], int, SecurityDTO)
                {
                    // The int result is wrapped in a new Integer, so the caller always gets an
                    // object even for a primitive return.
                    returnValue = new Integer(((ExcelService)remoteObj).executeBatchWriteback( (WritebackDTO[])args[0],  ((Integer)args[1]).intValue(),  (SecurityDTO)args[2]));
                    
                    return returnValue;
                }
                
            // args[0] is cast to Integer and then auto-unboxed into the int parameter, with the
            // same NullPointerException on null as an explicit intValue call.
            case 2://executeCubeQuery(int, SingleDimAxis[], ExcelQueryOptions, int[], SecurityDTO)
                {
                    // The QueryResult is returned as is, without any boxing.
                    returnValue = ((ExcelService)remoteObj).executeCubeQuery( (Integer)args[0],  (SingleDimAxis[])args[1],  (ExcelQueryOptions)args[2],  (int[])args[3],  (SecurityDTO)args[4]);
                    
                    return returnValue;
                }
                
            // Slots 3 and 4 must be Doubles and the other primitive slots Integers. For example,
            // passing an Integer in slot 3 fails the Double cast with ClassCastException.
            case 3://executeMove(int, int, int, double, double, int, int, int, int, int[], int[], int[], int, int[], SecurityDTO)
                {
                    // Fifteen args entries map one-to-one onto the fifteen parameters, and the int
                    // result is boxed as an Integer.
                    returnValue = new Integer(((ExcelService)remoteObj).executeMove( ((Integer)args[0]).intValue(),  ((Integer)args[1]).intValue(),  ((Integer)args[2]).intValue(),  ((Double)args[3]).doubleValue(),  ((Double)args[4]).doubleValue(),  ((Integer)args[5]).intValue(),  ((Integer)args[6]).intValue(),  ((Integer)args[7]).intValue(),  ((Integer)args[8]).intValue(),  (int[])args[9],  (int[])args[10],  (int[])args[11],  ((Integer)args[12]).intValue(),  (int[])args[13],  (SecurityDTO)args[14]));
                    
                    return returnValue;
                }
                
            // All three arguments are objects, so they are cast and passed straight through.
            case 4://executeQuery(String, ExcelQueryOptions, SecurityDTO)
                {
                    // The QueryResult is returned unchanged.
                    returnValue = ((ExcelService)remoteObj).executeQuery( (String)args[0],  (ExcelQueryOptions)args[1],  (SecurityDTO)args[2]);
                    
                    return returnValue;
                }
                
            // This mirrors case 1 with a single WritebackDTO. Slot 1 is unboxed from Integer.
            case 5://executeWriteback(WritebackDTO, int, SecurityDTO)
                {
                    // The int result is boxed the same way as in executeBatchWriteback.
                    returnValue = new Integer(((ExcelService)remoteObj).executeWriteback( (WritebackDTO)args[0],  ((Integer)args[1]).intValue(),  (SecurityDTO)args[2]));
                    
                    return returnValue;
                }
                
            // The String[] result needs no wrapping because arrays are already objects.
            case 6://getCellTypes(CellTypeRequest[], SecurityDTO)
                {
                    returnValue = ((ExcelService)remoteObj).getCellTypes( (CellTypeRequest[])args[0],  (SecurityDTO)args[1]);
                    
                    return returnValue;
                }
                
            // There are no arguments, so args is not read in this branch.
            case 7:// getCurrentDateTime()
                {
                    // The primitive long is boxed as a new Long for the Object return.
                    returnValue = new Long(((ExcelService)remoteObj).getCurrentDateTime( ));
                    
                    return returnValue;
                }
                
            // The response array is returned directly.
            case 8://getDimensionMemberIds(DimensionMemberIdRequest[], SecurityDTO)
                {
                    returnValue = ((ExcelService)remoteObj).getDimensionMemberIds( (DimensionMemberIdRequest[])args[0],  (SecurityDTO)args[1]);
                    
                    return returnValue;
                }
                
            // This casts to EJBObject, like the stream form, because getEJBHome is an EJBObject
            // method.
            case 9:// getEJBHome()
                {
                    // The EJBHome is returned without conversion.
                    returnValue = ((EJBObject)remoteObj).getEJBHome( );
                    
                    return returnValue;
                }
                
            // Slot 0 is unboxed from Integer, and the three int[] slots are passed as arrays.
            case 10://getFormulaDetails(int, int[], int[], int[], SecurityDTO)
                {
                    // The FormulaDetails result is returned as is.
                    returnValue = ((ExcelService)remoteObj).getFormulaDetails( (Integer)args[0],  (int[])args[1],  (int[])args[2],  (int[])args[3],  (SecurityDTO)args[4]);
                    
                    return returnValue;
                }
                
            // This reads no arguments and casts the target to EJBObject.
            case 11:// getHandle()
                {
                    returnValue = ((EJBObject)remoteObj).getHandle( );
                    
                    return returnValue;
                }
                
            // The int[] in slot 1 is passed as an array object, with no unboxing.
            case 12://getHierarchyMemberProperties(HierarchyMemberPropertyRequest[], int[], SecurityDTO)
                {
                    returnValue = ((ExcelService)remoteObj).getHierarchyMemberProperties( (HierarchyMemberPropertyRequest[])args[0],  (int[])args[1],  (SecurityDTO)args[2]);
                    
                    return returnValue;
                }
                
            // This is the same shape as case 12, using the value request type.
            case 13://getHierarchyMemberPropertyValues(HierarchyMemberPropertyValueRequest[], int[], SecurityDTO)
                {
                    returnValue = ((ExcelService)remoteObj).getHierarchyMemberPropertyValues( (HierarchyMemberPropertyValueRequest[])args[0],  (int[])args[1],  (SecurityDTO)args[2]);
                    
                    return returnValue;
                }
                
            // The three String slots are passed in order, and the int[] result is returned
            // directly.
            case 14://getLocaleIds(String, String, String, SecurityDTO)
                {
                    returnValue = ((ExcelService)remoteObj).getLocaleIds( (String)args[0],  (String)args[1],  (String)args[2],  (SecurityDTO)args[3]);
                    
                    return returnValue;
                }
                
            // Slot 0 is a single MemberInfoRequest, not an array.
            case 15://getMemberInfo(MemberInfoRequest, int[], SecurityDTO)
                {
                    returnValue = ((ExcelService)remoteObj).getMemberInfo( (MemberInfoRequest)args[0],  (int[])args[1],  (SecurityDTO)args[2]);
                    
                    return returnValue;
                }
                
            // getPrimaryKey is resolved on EJBObject, and its Object result needs no wrapping.
            case 16:// getPrimaryKey()
                {
                    // Any key object the target returns, including null, is passed back unchanged.
                    returnValue = ((EJBObject)remoteObj).getPrimaryKey( );
                    
                    return returnValue;
                }
                
            // The String[] argument and the int[] result both pass through without conversion.
            case 17://getPropertyIds(String[], SecurityDTO)
                {
                    returnValue = ((ExcelService)remoteObj).getPropertyIds( (String[])args[0],  (SecurityDTO)args[1]);
                    
                    return returnValue;
                }
                
            // The RateRequest array is cast from slot 0 and the RateResponse array is returned
            // directly.
            case 18://getRates(RateRequest[], SecurityDTO)
                {
                    returnValue = ((ExcelService)remoteObj).getRates( (RateRequest[])args[0],  (SecurityDTO)args[1]);
                    
                    return returnValue;
                }
                
            // The VCubeDetailRequest array, the int[] and the SecurityDTO are cast from slots 0 to
            // 2.
            case 19://getVCubeDetails(VCubeDetailRequest[], int[], SecurityDTO)
                {
                    returnValue = ((ExcelService)remoteObj).getVCubeDetails( (VCubeDetailRequest[])args[0],  (int[])args[1],  (SecurityDTO)args[2]);
                    
                    return returnValue;
                }
                
            // The argument is cast to EJBObject and compared with the target.
            case 20://isIdentical(EJBObject)
                {
                    // The boolean result is boxed in a new Boolean.
                    returnValue = new Boolean(((EJBObject)remoteObj).isIdentical( (EJBObject)args[0]));
                    
                    return returnValue;
                }
                
            // remove is void, so nothing is assigned to returnValue.
            case 21:// remove()
                {
                    ((EJBObject)remoteObj).remove( );
                    
                    // Returns null after a remove that completed normally.
                    return returnValue;
                }
                
            // Indices outside 0 to 21 get the same UnmarshalException message as in the stream
            // form, even though nothing is being decoded here.
            default:
                // The message is built with StringBuffer and includes the rejected index. For
                // example, -1 produces "Method identifier [-1] out of range".
                throw new UnmarshalException( new StringBuffer().append("Method identifier [").append(methodIndex).append( "] out of range").toString());
        }
    }
}
