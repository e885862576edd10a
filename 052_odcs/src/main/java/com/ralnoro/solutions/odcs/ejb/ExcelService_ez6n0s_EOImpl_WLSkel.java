/*
 * Unpacks remote calls for an ExcelService bean that also acts as an EJBObject, chooses a case by
 * integer method identifier, runs the matching bean method and packs its result. The stream-based
 * invoke reads each argument from the request message in a fixed per-method order, calls the bean,
 * calls BasicServerRef.associateTxContext, then writes any result to the response. The
 * Object[]-based invoke does the same dispatch on arguments that arrive already unpacked, and
 * returns boxed results without touching any stream. Both share the static Class caches, which
 * loadClass fills by name the first time each type is needed.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;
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
import com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService;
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

// WebLogic skeleton that dispatches remote calls by method number to the ExcelService bean
public final class ExcelService_ez6n0s_EOImpl_WLSkel extends Skeleton {  
    /**
     * Each Class field caches one type that readObject or writeObject is given as the declared
     * type; null means not yet resolved, and the first use in invoke fills it through loadClass.
     * There is no locking, so two threads doing the first use at the same moment may each call
     * loadClass, and each stores the Class that Class.forName resolves for that name.
     */
    private static Class singleDimAxisArrayClass;
    private static Class stringArrayClass;
    private static Class rateResponseArrayClass;
    private static Class writebackDtoArrayClass;
    private static Class dimensionMemberIdRequestArrayClass;
    private static Class rateRequestArrayClass;
    private static Class intArrayClass;
    private static Class vCubeDetailRequestArrayClass;
    private static Class xRateRequestClass;
    private static Class pRateRequestClass;
    private static Class memberDescRequestClass;
    private static Class memberDescResponseClass;
    private static Class memberNameRequestClass;
    private static Class memberNameResponseClass;
    private static Class memberPropertyRequestClass;
    private static Class memberPropertyResponseClass;
    private static Class securityDtoClass;
    private static Class dimensionMemberIdResponseArrayClass;
    private static Class ejbHomeClass;
    private static Class handleClass;
    private static Class memberInfoRequestClass;
    private static Class memberInfoResponseClass;
    private static Class objectClass;
    private static Class vCubeResponseArrayClass;
    private static Class queryResultClass;
    private static Class ejbObjectClass;
    private static Class writebackDtoClass;

    
    /**
     * The method number picks one case; every case reads the arguments from req, calls the bean,
     * and writes at most one value to res. The arguments have to be read in exactly the order and
     * with the same primitive or object encoding that the caller wrote them, because all reads
     * advance one shared message stream. An exception thrown by the bean method propagates out
     * before associateTxContext and before anything is written.
     */
    public OutboundResponse invoke(int method, InboundRequest req, OutboundResponse res, Object bean)
        throws Exception
    {
        // The cast runs before the switch, so a bean that does not implement ExcelService fails
        // here with ClassCastException even when the identifier selects an EJBObject case.
        ExcelService wlb =
            (ExcelService) bean;

        // The cases are not in numeric order, which has no effect on a switch; valid identifiers
        // are 0 through 15, each appearing once.
        switch (method) {
        
        // EJBObject #15
        case (15):
        {
            ((EJBObject) bean).remove();
            // remove returns nothing, so this case writes no return value. The transaction context
            // is still associated before the break, as in every other case.
            BasicServerRef.associateTxContext(req, res);
            break;
        }
        
        // EJBObject #14
        case (14):
        {
            EJBObject theObject;
            try {
                MsgInput in =
                    req.getMsgInput();
                // One argument is read with declared type EJBObject. A stream failure and a
                // missing class are both wrapped as UnmarshalException, so the bean is never
                // called with a partly read argument.
                theObject = (EJBObject) in.readObject((ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass));
            } catch (IOException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // The comparison is made by the bean's own isIdentical against the object that was
            // just unmarshalled.
            boolean retVal = ((EJBObject) bean).isIdentical(theObject);

            // In every case this call comes after the bean method has returned and before the
            // result is marshalled, so it never runs for a call that threw.
            BasicServerRef.associateTxContext(req, res);
                
            try {
                DataOutput out = (DataOutput) res.getMsgOutput();
                // A primitive result goes through DataOutput, not writeObject, so the caller has
                // to read exactly one boolean back.
                out.writeBoolean(retVal);
                
            } catch (IOException e) {
                // thrown during marshalling
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        
        // ExcelService #5
        case (5):
        {
            // The long result is written below with writeLong, which takes 8 bytes on the stream
            // and carries no type information.
            long retVal = wlb.getCurrentDateTime();

            BasicServerRef.associateTxContext(req, res);
                
            try {
                DataOutput out = (DataOutput) res.getMsgOutput();
                out.writeLong(retVal);
                
            } catch (IOException e) {
                // thrown during marshalling
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        
        // EJBObject #8
        case (8):
        {
            Handle retVal = ((EJBObject) bean).getHandle();

            BasicServerRef.associateTxContext(req, res);
                
            try {
                MsgOutput out =
                    res.getMsgOutput();
                // The Handle is written with javax.ejb.Handle as its declared type, while the
                // primary key in case 10 uses java.lang.Object, because each writeObject call is
                // given the return type of the method it marshals.
                out.writeObject(retVal, (handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass));
            } catch (IOException e) {
                // thrown during marshalling
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        
        // EJBObject #7
        case (7):
        {
            EJBHome retVal = ((EJBObject) bean).getEJBHome();

            BasicServerRef.associateTxContext(req, res);
                
            try {
                MsgOutput out =
                    res.getMsgOutput();
                // Only case 7 uses ejbHomeClass, so the first getEJBHome call is the one that
                // resolves the class.
                out.writeObject(retVal, (ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass));
            } catch (IOException e) {
                // thrown during marshalling
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        
        // EJBObject #10
        case (10):
        {
            Object retVal = ((EJBObject) bean).getPrimaryKey();

            BasicServerRef.associateTxContext(req, res);
                
            try {
                MsgOutput out =
                    res.getMsgOutput();
                // Object is the widest declared type here, so any primary key value the bean
                // returns fits this write.
                out.writeObject(retVal, (objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass));
            } catch (IOException e) {
                // thrown during marshalling
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        
        // ExcelService #3
        case (3):
        {
            // executeMove takes thirteen arguments: nine primitives followed by three int arrays
            // and a SecurityDTO. The locals are declared outside the try so that the values read
            // inside it stay in scope for the bean call.
            int theInt2;
            int theInt3;
            int theInt4;
            double theDouble3;
            double theDouble4;
            int theInt5;
            int theInt6;
            int theInt7;
            int theInt8;
            int[] theIntArray1;
            int[] theIntArray2;
            int[] theIntArray3;
            SecurityDTO theSecurityDTO1;
            try {
                MsgInput in =
                    req.getMsgInput();
                // MsgInput and DataInput are the same object viewed two ways: primitives go
                // through DataInput and objects through readObject. Both kinds of read advance the
                // same stream, so they can be mixed in any order the wire format needs.
                DataInput din0 =
                        (DataInput) in;
                // The nine primitives take 3 ints, then 2 doubles, then 4 ints. With DataInput
                // sizes that is 12 + 16 + 16 = 44 bytes before the first int array starts.
                theInt2 = din0.readInt();
                theInt3 = din0.readInt();
                theInt4 = din0.readInt();
                // The two doubles sit between the third and fourth ints. Swapping a readInt and a
                // readDouble would misalign every later value without raising an error.
                theDouble3 = din0.readDouble();
                theDouble4 = din0.readDouble();
                theInt5 = din0.readInt();
                theInt6 = din0.readInt();
                theInt7 = din0.readInt();
                theInt8 = din0.readInt();

                // "[I" is the JVM binary name for int[]. Cases 3, 9, 11 and 13 all share this
                // cache field, so whichever of them runs first resolves it.
                theIntArray1 = (int[]) in.readObject((intArrayClass == null ? (intArrayClass = loadClass("[I")) : intArrayClass));
                theIntArray2 = (int[]) in.readObject((intArrayClass == null ? (intArrayClass = loadClass("[I")) : intArrayClass));
                theIntArray3 = (int[]) in.readObject((intArrayClass == null ? (intArrayClass = loadClass("[I")) : intArrayClass));
                // The SecurityDTO is the last argument in every ExcelService case except 0 and 5,
                // so it is always read after every other argument.
                theSecurityDTO1 = (SecurityDTO) in.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
            } catch (IOException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // The int result is sent back with writeInt below.
            int retVal = wlb.executeMove(theInt2, theInt3, theInt4, theDouble3, theDouble4, theInt5, theInt6, theInt7, theInt8, theIntArray1, theIntArray2, theIntArray3, theSecurityDTO1);

            BasicServerRef.associateTxContext(req, res);
                
            try {
                DataOutput out = (DataOutput) res.getMsgOutput();
                // The caller has to read the result with readInt, since no type tag is written.
                out.writeInt(retVal);
                
            } catch (IOException e) {
                // thrown during marshalling
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        
        // ExcelService #2
        case (2):
        {
            int theInt1;
            SingleDimAxis[] theSingleDimAxisArray1;
            int theInt2;
            SecurityDTO theSecurityDTO1;
            try {
                MsgInput in =
                    req.getMsgInput();
                DataInput din0 =
                        (DataInput) in;
                // Case 2 mixes encodings: an int, an object array, another int, then an object.
                // The second readInt below has to come after the array read, or it would consume
                // the array's bytes.
                theInt1 = din0.readInt();

                // The class name uses the JVM array form "[L...;", so the declared type is
                // SingleDimAxis[] and not SingleDimAxis.
                theSingleDimAxisArray1 = (SingleDimAxis[]) in.readObject((singleDimAxisArrayClass == null ? (singleDimAxisArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.SingleDimAxis;")) : singleDimAxisArrayClass));
                theInt2 = din0.readInt();
                theSecurityDTO1 = (SecurityDTO) in.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
            } catch (IOException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // Arguments reach executeCubeQuery in the same order they were read: int, axis array,
            // int, SecurityDTO.
            QueryResult retVal = wlb.executeCubeQuery(theInt1, theSingleDimAxisArray1, theInt2, theSecurityDTO1);

            BasicServerRef.associateTxContext(req, res);
                
            try {
                MsgOutput out =
                    res.getMsgOutput();
                // The result is written as a QueryResult object.
                out.writeObject(retVal, (queryResultClass == null ? (queryResultClass = loadClass("com.ralnoro.solutions.odcs.client.soap.QueryResult")) : queryResultClass));
            } catch (IOException e) {
                // thrown during marshalling
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        
        // ExcelService #13
        case (13):
        {
            VCubeDetailRequest[] theVCubeDetailRequestArray1;
            int[] theIntArray1;
            SecurityDTO theSecurityDTO1;
            try {
                MsgInput in =
                    req.getMsgInput();
                // Every argument in case 13 is an object, so no DataInput view is needed.
                theVCubeDetailRequestArray1 = (VCubeDetailRequest[]) in.readObject((vCubeDetailRequestArrayClass == null ? (vCubeDetailRequestArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;")) : vCubeDetailRequestArrayClass));
                theIntArray1 = (int[]) in.readObject((intArrayClass == null ? (intArrayClass = loadClass("[I")) : intArrayClass));
                theSecurityDTO1 = (SecurityDTO) in.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
            } catch (IOException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // Both the request array and the response array pass through readObject and
            // writeObject, so their lengths travel with the objects themselves.
            VCubeResponse[] retVal = wlb.getVCubeDetails(theVCubeDetailRequestArray1, theIntArray1, theSecurityDTO1);

            BasicServerRef.associateTxContext(req, res);
                
            try {
                MsgOutput out =
                    res.getMsgOutput();
                // The declared type is the VCubeResponse[] array class, matching the return type
                // of getVCubeDetails.
                out.writeObject(retVal, (vCubeResponseArrayClass == null ? (vCubeResponseArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.VCubeResponse;")) : vCubeResponseArrayClass));
            } catch (IOException e) {
                // thrown during marshalling
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        
        // ExcelService #1
        case (1):
        {
            WritebackDTO[] theWritebackDTOArray1;
            int theInt1;
            SecurityDTO theSecurityDTO1;
            try {
                MsgInput in =
                    req.getMsgInput();
                // Case 1 reads the WritebackDTO array first, then one int, then the SecurityDTO.
                // Case 4 keeps the same order but takes a single WritebackDTO instead of an array.
                theWritebackDTOArray1 = (WritebackDTO[]) in.readObject((writebackDtoArrayClass == null ? (writebackDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.WritebackDTO;")) : writebackDtoArrayClass));
                DataInput din0 =
                        (DataInput) in;
                // The DataInput view is taken only after the object read, but it still points at
                // the same stream position, just past the array.
                theInt1 = din0.readInt();
                theSecurityDTO1 = (SecurityDTO) in.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
            } catch (IOException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // The batch call returns an int, which is written with writeInt the same way as in
            // case 4.
            int retVal = wlb.executeBatchWriteback(theWritebackDTOArray1, theInt1, theSecurityDTO1);

            BasicServerRef.associateTxContext(req, res);
                
            try {
                DataOutput out = (DataOutput) res.getMsgOutput();
                out.writeInt(retVal);
                
            } catch (IOException e) {
                // thrown during marshalling
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        
        // ExcelService #4
        case (4):
        {
            WritebackDTO theWritebackDTO1;
            int theInt1;
            SecurityDTO theSecurityDTO1;
            try {
                MsgInput in =
                    req.getMsgInput();
                // The element class WritebackDTO has its own cache field, separate from the array
                // class that case 1 uses, so the two cases resolve different names.
                theWritebackDTO1 = (WritebackDTO) in.readObject((writebackDtoClass == null ? (writebackDtoClass = loadClass("com.ralnoro.solutions.odcs.client.query.WritebackDTO")) : writebackDtoClass));
                DataInput din0 =
                        (DataInput) in;
                // One int sits between the two object reads, so the order object, int, object has
                // to match the sender exactly.
                theInt1 = din0.readInt();
                theSecurityDTO1 = (SecurityDTO) in.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
            } catch (IOException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            int retVal = wlb.executeWriteback(theWritebackDTO1, theInt1, theSecurityDTO1);

            BasicServerRef.associateTxContext(req, res);
                
            try {
                DataOutput out = (DataOutput) res.getMsgOutput();
                out.writeInt(retVal);
                
            } catch (IOException e) {
                // thrown during marshalling
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        
        // ExcelService #6
        case (6):
        {
            DimensionMemberIdRequest[] theDimensionMemberIdRequestArray1;
            SecurityDTO theSecurityDTO1;
            try {
                MsgInput in =
                    req.getMsgInput();
                // Case 6 carries only two objects, the request array and then the SecurityDTO.
                theDimensionMemberIdRequestArray1 = (DimensionMemberIdRequest[]) in.readObject((dimensionMemberIdRequestArrayClass == null ? (dimensionMemberIdRequestArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;")) : dimensionMemberIdRequestArrayClass));
                theSecurityDTO1 = (SecurityDTO) in.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
            } catch (IOException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // The response array returned by getDimensionMemberIds is written whole by a single
            // writeObject.
            DimensionMemberIdResponse[] retVal = wlb.getDimensionMemberIds(theDimensionMemberIdRequestArray1, theSecurityDTO1);

            BasicServerRef.associateTxContext(req, res);
                
            try {
                MsgOutput out =
                    res.getMsgOutput();
                // The array class name in the write has to match the method's return type
                // DimensionMemberIdResponse[].
                out.writeObject(retVal, (dimensionMemberIdResponseArrayClass == null ? (dimensionMemberIdResponseArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;")) : dimensionMemberIdResponseArrayClass));
            } catch (IOException e) {
                // thrown during marshalling
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        
        // ExcelService #9
        case (9):
        {
            MemberInfoRequest theMemberInfoRequest1;
            int[] theIntArray1;
            SecurityDTO theSecurityDTO1;
            try {
                MsgInput in =
                    req.getMsgInput();
                // A single MemberInfoRequest comes first, followed by an int array that shares the
                // "[I" cache with cases 3, 9 and 13.
                theMemberInfoRequest1 = (MemberInfoRequest) in.readObject((memberInfoRequestClass == null ? (memberInfoRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest")) : memberInfoRequestClass));
                // The int array is read as one object and cast to int[], so both its length and
                // its contents come from the stream.
                theIntArray1 = (int[]) in.readObject((intArrayClass == null ? (intArrayClass = loadClass("[I")) : intArrayClass));
                theSecurityDTO1 = (SecurityDTO) in.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
            } catch (IOException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            MemberInfoResponse retVal = wlb.getMemberInfo(theMemberInfoRequest1, theIntArray1, theSecurityDTO1);

            BasicServerRef.associateTxContext(req, res);
                
            try {
                MsgOutput out =
                    res.getMsgOutput();
                out.writeObject(retVal, (memberInfoResponseClass == null ? (memberInfoResponseClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse")) : memberInfoResponseClass));
            } catch (IOException e) {
                // thrown during marshalling
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        
        // ExcelService #11
        case (11):
        {
            String[] theStringArray1;
            SecurityDTO theSecurityDTO1;
            try {
                MsgInput in =
                    req.getMsgInput();
                // "[Ljava.lang.String;" is the JVM binary name for String[].
                theStringArray1 = (String[]) in.readObject((stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass));
                theSecurityDTO1 = (SecurityDTO) in.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
            } catch (IOException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // getPropertyIds takes a String array and returns int[], which is written back using
            // the same cached "[I" class that the argument reads use.
            int[] retVal = wlb.getPropertyIds(theStringArray1, theSecurityDTO1);

            BasicServerRef.associateTxContext(req, res);
                
            try {
                MsgOutput out =
                    res.getMsgOutput();
                out.writeObject(retVal, (intArrayClass == null ? (intArrayClass = loadClass("[I")) : intArrayClass));
            } catch (IOException e) {
                // thrown during marshalling
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        
        // ExcelService #12
        case (12):
        {
            RateRequest[] theRateRequestArray1;
            SecurityDTO theSecurityDTO1;
            try {
                MsgInput in =
                    req.getMsgInput();
                // Case 12 reads a RateRequest array and then the SecurityDTO.
                theRateRequestArray1 = (RateRequest[]) in.readObject((rateRequestArrayClass == null ? (rateRequestArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.RateRequest;")) : rateRequestArrayClass));
                theSecurityDTO1 = (SecurityDTO) in.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
            } catch (IOException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            RateResponse[] retVal = wlb.getRates(theRateRequestArray1, theSecurityDTO1);

            BasicServerRef.associateTxContext(req, res);
                
            try {
                MsgOutput out =
                    res.getMsgOutput();
                // The RateResponse[] result is marshalled with the array class name resolved on
                // first use.
                out.writeObject(retVal, (rateResponseArrayClass == null ? (rateResponseArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.RateResponse;")) : rateResponseArrayClass));
            } catch (IOException e) {
                // thrown during marshalling
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        
        // ExcelService #0
        case (0):
        {
            XRateRequest theXRateRequest1;
            PRateRequest thePRateRequest1;
            MemberDescRequest theMemberDescRequest1;
            MemberDescResponse theMemberDescResponse1;
            MemberNameRequest theMemberNameRequest1;
            MemberNameResponse theMemberNameResponse1;
            MemberPropertyRequest theMemberPropertyRequest1;
            MemberPropertyResponse theMemberPropertyResponse1;
            try {
                MsgInput in =
                    req.getMsgInput();
                // Case 0 reads eight objects, one per parameter, each with its own declared class,
                // and it is the only ExcelService case here that has no SecurityDTO argument.
                theXRateRequest1 = (XRateRequest) in.readObject((xRateRequestClass == null ? (xRateRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.XRateRequest")) : xRateRequestClass));
                thePRateRequest1 = (PRateRequest) in.readObject((pRateRequestClass == null ? (pRateRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.PRateRequest")) : pRateRequestClass));
                theMemberDescRequest1 = (MemberDescRequest) in.readObject((memberDescRequestClass == null ? (memberDescRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberDescRequest")) : memberDescRequestClass));
                theMemberDescResponse1 = (MemberDescResponse) in.readObject((memberDescResponseClass == null ? (memberDescResponseClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberDescResponse")) : memberDescResponseClass));
                theMemberNameRequest1 = (MemberNameRequest) in.readObject((memberNameRequestClass == null ? (memberNameRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberNameRequest")) : memberNameRequestClass));
                theMemberNameResponse1 = (MemberNameResponse) in.readObject((memberNameResponseClass == null ? (memberNameResponseClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberNameResponse")) : memberNameResponseClass));
                theMemberPropertyRequest1 = (MemberPropertyRequest) in.readObject((memberPropertyRequestClass == null ? (memberPropertyRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest")) : memberPropertyRequestClass));
                theMemberPropertyResponse1 = (MemberPropertyResponse) in.readObject((memberPropertyResponseClass == null ? (memberPropertyResponseClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse")) : memberPropertyResponseClass));
            } catch (IOException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                // thrown during unmarshalling
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // bogus returns nothing, so after it returns the case only associates the transaction
            // context and writes no output.
            wlb.bogus(theXRateRequest1, thePRateRequest1, theMemberDescRequest1, theMemberDescResponse1, theMemberNameRequest1, theMemberNameResponse1, theMemberPropertyRequest1, theMemberPropertyResponse1);

            // Even a call with no result passes through associateTxContext before the break.
            BasicServerRef.associateTxContext(req, res);
                
            break;
        }
        
        // An identifier outside the handled cases fails before any argument is read, so the
        // request stream is left unread.
        default:
            throw new UnmarshalException("Method identifier ["
                                         + method + "] out of range");
        }

         // The same response object that came in is returned, whether or not a result was written
         // to it.
         return res;
    }
    
    /**
     * Turns a class name into a Class so the caches can be filled lazily. The name strings in
     * invoke use the JVM binary form, for example "[I" for int[].
     */
    static Class loadClass(String name) {
         try {
              return Class.forName(name);
         } catch(ClassNotFoundException e) {
              // The checked ClassNotFoundException becomes an Error that carries only the message,
              // not the cause. Being an Error, it escapes the catch blocks in invoke that wrap
              // ClassNotFoundException from readObject.
              throw new NoClassDefFoundError(e.getMessage());
         }
    }

/**
 * The same dispatch as the stream-based invoke, but args arrive already unpacked, with primitives
 * boxed as Integer or Double. Nothing is marshalled and associateTxContext is not called. A wrong
 * wrapper type throws ClassCastException, and an args array that is too short throws
 * ArrayIndexOutOfBoundsException.
 */
public Object invoke(int method, Object[] args, Object bean)
        throws Exception
    {
        // As in the other invoke, the cast comes before the switch, so it applies to the EJBObject
        // cases as well.
        ExcelService wlb =
            (ExcelService) bean;

        switch (method) {
        
        // EJBObject #15
        case (15):
        {
            ((EJBObject) bean).remove();
            // Methods that return void, here remove and bogus, produce null as their result.
            return null;
        }
        
        // EJBObject #14
        case (14):
        {
            // The boolean is boxed in a new Boolean, because this method's results are always
            // objects.
            return new Boolean(((EJBObject) bean).isIdentical((EJBObject)args[0]));
        }
        
        // ExcelService #5
        case (5):
        {
            // The long time value comes back boxed as a Long, not as 8 raw bytes.
            return new Long(wlb.getCurrentDateTime());
        }
        
        // EJBObject #8
        case (8):
        {
            // Object results such as the Handle are returned as they are, with no boxing.
            return ((EJBObject) bean).getHandle();
        }
        
        // EJBObject #7
        case (7):
        {
            return ((EJBObject) bean).getEJBHome();
        }
        
        // EJBObject #10
        case (10):
        {
            // The primary key is returned exactly as the bean supplies it.
            return ((EJBObject) bean).getPrimaryKey();
        }
        
        // ExcelService #3
        case (3):
        {
            // The args indices follow the stream order: 0 to 2 are Integer, 3 and 4 are Double, 5
            // to 8 are Integer, 9 to 11 are int[], and 12 is the SecurityDTO. For example, passing
            // an Integer at index 3 throws ClassCastException.
            return new Integer(wlb.executeMove(((Integer)args[0]).intValue(), ((Integer)args[1]).intValue(), ((Integer)args[2]).intValue(), ((Double)args[3]).doubleValue(), ((Double)args[4]).doubleValue(), ((Integer)args[5]).intValue(), ((Integer)args[6]).intValue(), ((Integer)args[7]).intValue(), ((Integer)args[8]).intValue(), (int[])args[9], (int[])args[10], (int[])args[11], (SecurityDTO)args[12]));
        }
        
        // ExcelService #2
        case (2):
        {
            // args[0] and args[2] are unboxed from Integer. The axis array and the SecurityDTO are
            // passed through with only a cast.
            return wlb.executeCubeQuery(((Integer)args[0]).intValue(), (SingleDimAxis[])args[1], ((Integer)args[2]).intValue(), (SecurityDTO)args[3]);
        }
        
        // ExcelService #13
        case (13):
        {
            return wlb.getVCubeDetails((VCubeDetailRequest[])args[0], (int[])args[1], (SecurityDTO)args[2]);
        }
        
        // ExcelService #1
        case (1):
        {
            // The Integer at args[1] is unboxed, and the int result is boxed again as a new
            // Integer.
            return new Integer(wlb.executeBatchWriteback((WritebackDTO[])args[0], (int)((Integer)args[1]).intValue(), (SecurityDTO)args[2]));
        }
        
        // ExcelService #4
        case (4):
        {
            // Same layout as case 1, except that args[0] is a single WritebackDTO rather than an
            // array.
            return new Integer(wlb.executeWriteback((WritebackDTO)args[0], (int)((Integer)args[1]).intValue(), (SecurityDTO)args[2]));
        }
        
        // ExcelService #6
        case (6):
        {
            // Both arguments are passed through with only a cast, and the response array is
            // returned unchanged.
            return wlb.getDimensionMemberIds((DimensionMemberIdRequest[])args[0], (SecurityDTO)args[1]);
        }
        
        // ExcelService #9
        case (9):
        {
            return wlb.getMemberInfo((MemberInfoRequest)args[0], (int[])args[1], (SecurityDTO)args[2]);
        }
        
        // ExcelService #11
        case (11):
        {
            // The String array and the SecurityDTO are cast, and the resulting int[] is returned
            // as an Object.
            return wlb.getPropertyIds((String[])args[0], (SecurityDTO)args[1]);
        }
        
        // ExcelService #12
        case (12):
        {
            return wlb.getRates((RateRequest[])args[0], (SecurityDTO)args[1]);
        }
        
        // ExcelService #0
        case (0):
        {
            // All eight arguments are cast to their declared types in order. If any cast fails,
            // bogus is not called.
            wlb.bogus((XRateRequest)args[0], (PRateRequest)args[1], (MemberDescRequest)args[2], (MemberDescResponse)args[3], (MemberNameRequest)args[4], (MemberNameResponse)args[5], (MemberPropertyRequest)args[6], (MemberPropertyResponse)args[7]);
            // Returns null, as the remove case does, since bogus has no result.
            return null;
        }
        
        // An unknown identifier is rejected with the same message as in the stream-based invoke.
        default:
            throw new UnmarshalException("Method identifier ["
                                         + method + "] out of range");
        }
    }
}
