/*
 * Server-side dispatcher for the Admin bean. A numeric method identifier selects one of nine
 * calls, numbered 0 to 8 in the same way as the client stub's remoteMethods slots. The stream form
 * of invoke reads each argument from the request's MsgInput and calls the bean passed as obj. It
 * then ties the transaction context to the response and writes any result to the MsgOutput before
 * returning that same response. The array form receives arguments already unpacked and returns the
 * result directly, with null for methods that return nothing. Argument and return classes are
 * loaded by name once and cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.Admin;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.net.InetAddress;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.sql.Timestamp;
import java.util.Date;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

public final class Admin_lf7vao_EOImpl_WLSkel
    extends Skeleton
{

    public Admin_lf7vao_EOImpl_WLSkel()
    {
    }

    /**
     * The target is cast to Admin for its own methods and to EJBObject for the container methods,
     * so obj must implement both. Read failures become UnmarshalException and write failures
     * become MarshalException, each keeping the IOException or ClassNotFoundException as its
     * cause. Exceptions thrown by the bean itself are not caught here and leave through the throws
     * clause.
     */
    public OutboundResponse invoke(int i, InboundRequest inboundrequest, OutboundResponse outboundresponse, Object obj)
        throws Exception
    {
        switch (i) {
        case 0: {
            SecurityDTO securitydto;
            try {
                // The expected class is passed to readObject; it is loaded on the first request
                // and reused from securityDTOClass afterwards.
                securitydto = (SecurityDTO)inboundrequest.getMsgInput().readObject(securityDTOClass != null ? securityDTOClass : (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
            }
            catch (IOException ioexception) {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch (ClassNotFoundException classnotfoundexception) {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            Date date = ((Admin)obj).getDateTime(securitydto);
            // Runs after the bean method returns and before the result is written, so an exception
            // from the bean skips both steps.
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                outboundresponse.getMsgOutput().writeObject(date, dateClass != null ? dateClass : (dateClass = loadClass("java.util.Date")));
            }
            catch (IOException ioexception1)
            {
                throw new MarshalException("error marshalling return", ioexception1);
            }
            break;
        }
        // Cases 1 to 3 take no arguments, so nothing is read from the request.
        case 1: {
            EJBHome ejbhome = ((EJBObject)obj).getEJBHome();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                outboundresponse.getMsgOutput().writeObject(ejbhome, ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
            }
            catch (IOException ioexception2)
            {
                throw new MarshalException("error marshalling return", ioexception2);
            }
            break;
        }
        case 2: {
            Handle handle = ((EJBObject)obj).getHandle();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                outboundresponse.getMsgOutput().writeObject(handle, handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
            }
            catch (IOException ioexception3)
            {
                throw new MarshalException("error marshalling return", ioexception3);
            }
            break;
        }
        case 3: {
            Object obj1 = ((EJBObject)obj).getPrimaryKey();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                // The primary key is written as java.lang.Object because its concrete type is not
                // fixed here.
                outboundresponse.getMsgOutput().writeObject(obj1, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
            }
            catch (IOException ioexception4)
            {
                throw new MarshalException("error marshalling return", ioexception4);
            }
            break;
        }
        case 4: {
            SecurityDTO securitydto1;
            try {
                securitydto1 = (SecurityDTO)inboundrequest.getMsgInput().readObject(securityDTOClass != null ? securityDTOClass : (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
            }
            catch (IOException ioexception5) {
                throw new UnmarshalException("error unmarshalling arguments", ioexception5);
            }
            catch (ClassNotFoundException classnotfoundexception1) {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception1);
            }
            Timestamp timestamp = ((Admin)obj).getTimestamp(securitydto1);
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                outboundresponse.getMsgOutput().writeObject(timestamp, timestampClass != null ? timestampClass : (timestampClass = loadClass("java.sql.Timestamp")));
            }
            catch (IOException ioexception6)
            {
                throw new MarshalException("error marshalling return", ioexception6);
            }
            break;
        }
        case 5: {
            EJBObject ejbobject;
            try {
                ejbobject = (EJBObject)inboundrequest.getMsgInput().readObject(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            }
            catch (IOException ioexception7) {
                throw new UnmarshalException("error unmarshalling arguments", ioexception7);
            }
            catch (ClassNotFoundException classnotfoundexception2) {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception2);
            }
            boolean flag = ((EJBObject)obj).isIdentical(ejbobject);
            // The result is written as a primitive boolean through DataOutput, unlike the other
            // return values here, which are written as objects.
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                ((DataOutput)outboundresponse.getMsgOutput()).writeBoolean(flag);
            }
            catch (IOException ioexception8)
            {
                throw new MarshalException("error marshalling return", ioexception8);
            }
            break;
        }
        // Reads four arguments in the exact order the stub packs them: InetAddress, int, Class
        // array, SecurityDTO. Reading them in any other order would misalign the stream.
        case 6: {
            InetAddress inetaddress;
            int j;
            Class aclass[];
            SecurityDTO securitydto2;
            try {
                MsgInput msginput = inboundrequest.getMsgInput();
                inetaddress = (InetAddress)msginput.readObject(inetAddressClass != null ? inetAddressClass : (inetAddressClass = loadClass("java.net.InetAddress")));
                // The int travels as a primitive, so it is read with readInt through the DataInput
                // view of the same stream.
                j = ((DataInput)msginput).readInt();
                // [Ljava.lang.Class; is the JVM name of the Class array type, a form that
                // Class.forName accepts.
                aclass = (Class[])msginput.readObject(classArrayClass != null ? classArrayClass : (classArrayClass = loadClass("[Ljava.lang.Class;")));
                securitydto2 = (SecurityDTO)msginput.readObject(securityDTOClass != null ? securityDTOClass : (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
            }
            catch (IOException ioexception9) {
                throw new UnmarshalException("error unmarshalling arguments", ioexception9);
            }
            catch (ClassNotFoundException classnotfoundexception3) {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception3);
            }
            ((Admin)obj).registerChangeEventListener(inetaddress, j, aclass, securitydto2);
            // The method returns nothing, so only the transaction context is attached and no
            // result is written.
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            break;
        }
        // Reads the arguments in the same sequence as case 6, then dispatches to the vetoable
        // variant.
        case 7: {
            InetAddress inetaddress1;
            int k;
            Class aclass1[];
            SecurityDTO securitydto3;
            try {
                MsgInput msginput = inboundrequest.getMsgInput();
                inetaddress1 = (InetAddress)msginput.readObject(inetAddressClass != null ? inetAddressClass : (inetAddressClass = loadClass("java.net.InetAddress")));
                k = ((DataInput)msginput).readInt();
                aclass1 = (Class[])msginput.readObject(classArrayClass != null ? classArrayClass : (classArrayClass = loadClass("[Ljava.lang.Class;")));
                securitydto3 = (SecurityDTO)msginput.readObject(securityDTOClass != null ? securityDTOClass : (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
            }
            catch (IOException ioexception10) {
                throw new UnmarshalException("error unmarshalling arguments", ioexception10);
            }
            catch (ClassNotFoundException classnotfoundexception4) {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception4);
            }
            ((Admin)obj).registerVetoableChangeEventListener(inetaddress1, k, aclass1, securitydto3);
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            break;
        }
        // remove takes no arguments and returns nothing; a RemoveException from the bean passes
        // out unchanged.
        case 8:
            ((EJBObject)obj).remove();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            break;
        default:
            // Any identifier outside 0 to 8 is rejected. For example, 9 produces the message
            // "Method identifier [9] out of range".
            throw new UnmarshalException((new StringBuffer("Method identifier [")).append(i).append("] out of range").toString());
        }
        return outboundresponse;
    }

    /**
     * Converts the exception in the same way as the stub's loadClass: the checked exception
     * becomes NoClassDefFoundError, so the caching ternaries need no try block.
     */
    static Class loadClass(String classname)
    {
        try {
            return Class.forName(classname);
        }
        catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Array-based dispatch with the same numbering. Arguments are cast from fixed positions in
     * aobj, so the caller must supply them in the stub's order and count. A short array or a wrong
     * type fails with ArrayIndexOutOfBoundsException or ClassCastException.
     */
    public Object invoke(int i, Object aobj[], Object obj)
        throws Exception
    {
        switch (i) {
        case 0:
            return ((Admin)obj).getDateTime((SecurityDTO)aobj[0]);
        case 1:
            return ((EJBObject)obj).getEJBHome();
        case 2:
            return ((EJBObject)obj).getHandle();
        case 3:
            return ((EJBObject)obj).getPrimaryKey();
        case 4:
            return ((Admin)obj).getTimestamp((SecurityDTO)aobj[0]);
        case 5: {
            boolean flag = ((EJBObject)obj).isIdentical((EJBObject)aobj[0]);
            // The primitive result is boxed because this path returns Object.
            return new Boolean(flag);
        }
        case 6: {
            InetAddress inetaddress = (InetAddress)aobj[0];
            // The int arrives boxed as an Integer, as the stub packed it, and is unboxed here.
            int j = ((Integer)aobj[1]).intValue();
            Class aclass[] = (Class[])aobj[2];
            SecurityDTO securitydto = (SecurityDTO)aobj[3];
            ((Admin)obj).registerChangeEventListener(inetaddress, j, aclass, securitydto);
            // Methods with no result return null, so the caller receives no value.
            return null;
        }
        case 7: {
            InetAddress inetaddress1 = (InetAddress)aobj[0];
            int k = ((Integer)aobj[1]).intValue();
            Class aclass1[] = (Class[])aobj[2];
            SecurityDTO securitydto1 = (SecurityDTO)aobj[3];
            ((Admin)obj).registerVetoableChangeEventListener(inetaddress1, k, aclass1, securitydto1);
            return null;
        }
        case 8:
            ((EJBObject)obj).remove();
            return null;
        default:
            throw new UnmarshalException((new StringBuffer("Method identifier [")).append(i).append("] out of range").toString());
        }
    }

    /**
     * Caches the classes passed to readObject and writeObject; each field is set by the first
     * request that needs it and reused afterwards.
     */
    private static Class securityDTOClass;
    private static Class timestampClass;
    private static Class inetAddressClass;
    private static Class classArrayClass;
    private static Class dateClass;
    private static Class handleClass;
    private static Class objectClass;
    private static Class ejbHomeClass;
    private static Class ejbObjectClass;
}
