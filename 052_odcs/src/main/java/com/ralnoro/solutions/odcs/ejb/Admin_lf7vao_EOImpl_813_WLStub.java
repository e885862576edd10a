/*
 * Client-side proxy for the Admin remote bean. Each interface method packs its arguments into an
 * Object array and passes them to the RemoteReference taken from the StubInfo, together with a
 * per-method descriptor and the reflected Method. The descriptors and the Method array are static
 * and shared by all instances: the first constructor call builds them under a class-level lock,
 * and later constructions reuse them. Slots 0 to 8 of remoteMethods follow the case numbers in the
 * matching skeleton's dispatch switch, so getDateTime is 0 and remove is 8. Replies come back as
 * Object and are cast to each method's declared return type.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.Admin;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Date;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * Implements Admin and the EJBObject contract, so one stub serves callers that expect either type;
 * StubInfoIntf exposes the StubInfo it was built from.
 */
public final class Admin_lf7vao_EOImpl_813_WLStub
    extends Stub
    implements StubInfoIntf, Admin, EJBObject, BaseEJBObjectIntf
{

    public Admin_lf7vao_EOImpl_813_WLStub(StubInfo stubinfo)
    {
        super(stubinfo);
        this.stubinfo = stubinfo;
        // Every method reads the static descriptors, so they must exist before any call can be
        // made; running this in the constructor means no instance exists before they are set.
        ensureInitialized(stubinfo);
        // The remote reference belongs to each instance, while the descriptors are shared by the
        // whole class.
        remoteRef = stubinfo.getRemoteRef();
    }

    public StubInfo getStubInfo()
    { return stubinfo; }

    /**
     * Builds the nine descriptors once per class. The initialized flag is written last, so if
     * loadClass throws NoClassDefFoundError partway through, the flag stays false and the next
     * constructor call starts over. The static lock keeps two first constructions from building
     * the descriptors at the same time.
     */
    private static synchronized void ensureInitialized(StubInfo stubinfo)
    {
        if (initialized) {
            return;
        }
        // Positions in this array are fixed by the order getRemoteRMIMethods returns. Each
        // descriptor below and each invoke call uses the same index, so the array must hold at
        // least nine entries.
        remoteMethods = (Method[])Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
        // The Admin class is loaded once and cached in adminClass; each following ternary finds it
        // non-null and reuses it.
        Class aclass = adminClass != null ? adminClass : (adminClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.Admin"));
        getDateTimeDescriptor = new MethodDescriptor(remoteMethods[0], aclass, false, true, false, false, 0);
        aclass = adminClass != null ? adminClass : (adminClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.Admin"));
        getEJBHomeDescriptor = new MethodDescriptor(remoteMethods[1], aclass, false, true, false, false, 0);
        aclass = adminClass != null ? adminClass : (adminClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.Admin"));
        getHandleDescriptor = new MethodDescriptor(remoteMethods[2], aclass, false, true, false, false, 0);
        aclass = adminClass != null ? adminClass : (adminClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.Admin"));
        getPrimaryKeyDescriptor = new MethodDescriptor(remoteMethods[3], aclass, false, true, false, false, 0);
        aclass = adminClass != null ? adminClass : (adminClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.Admin"));
        getTimestampDescriptor = new MethodDescriptor(remoteMethods[4], aclass, false, true, false, false, 0);
        aclass = adminClass != null ? adminClass : (adminClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.Admin"));
        isIdenticalDescriptor = new MethodDescriptor(remoteMethods[5], aclass, false, true, false, false, 0);
        aclass = adminClass != null ? adminClass : (adminClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.Admin"));
        registerChangeEventListenerDescriptor = new MethodDescriptor(remoteMethods[6], aclass, false, true, false, false, 0);
        aclass = adminClass != null ? adminClass : (adminClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.Admin"));
        registerVetoableChangeEventListenerDescriptor = new MethodDescriptor(remoteMethods[7], aclass, false, true, false, false, 0);
        aclass = adminClass != null ? adminClass : (adminClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.Admin"));
        removeDescriptor = new MethodDescriptor(remoteMethods[8], aclass, false, true, false, false, 0);
        // Set only after all nine descriptors exist, so any later constructor that sees true can
        // rely on every one of them.
        initialized = true;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, which lets
     * the call sit inside the caching ternaries without a try block. The message is kept, but the
     * original exception is not attached as a cause.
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
     * Sends the SecurityDTO as the only argument and casts the reply to Date. The catch chain
     * passes Error, RuntimeException and RemoteException through unchanged. Any other Throwable,
     * which the method cannot declare, is wrapped in RemoteRuntimeException. Every method below
     * uses the same chain.
     */
    public Date getDateTime(SecurityDTO securitydto)
        throws RemoteException
    {
        Object obj = null;
        try {
            Object aobj[] = new Object[1];
            aobj[0] = securitydto;
            Date date = (Date)remoteRef.invoke(null, getDateTimeDescriptor, aobj, remoteMethods[0]);
            return date;
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch (RemoteException remoteexception) {
            throw remoteexception;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Takes no arguments, so an empty array is sent rather than null.
     */
    public EJBHome getEJBHome()
        throws RemoteException
    {
        Object obj = null;
        try {
            Object aobj[] = new Object[0];
            EJBHome ejbhome = (EJBHome)remoteRef.invoke(null, getEJBHomeDescriptor, aobj, remoteMethods[1]);
            return ejbhome;
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch (RemoteException remoteexception) {
            throw remoteexception;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public Handle getHandle()
        throws RemoteException
    {
        Object obj = null;
        try {
            Object aobj[] = new Object[0];
            Handle handle = (Handle)remoteRef.invoke(null, getHandleDescriptor, aobj, remoteMethods[2]);
            return handle;
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch (RemoteException remoteexception) {
            throw remoteexception;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * The interface does not fix the key's type, so the reply is returned as a plain Object.
     */
    public Object getPrimaryKey()
        throws RemoteException
    {
        Object obj = null;
        try {
            Object aobj[] = new Object[0];
            Object obj1 = (Object)remoteRef.invoke(null, getPrimaryKeyDescriptor, aobj, remoteMethods[3]);
            return obj1;
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch (RemoteException remoteexception) {
            throw remoteexception;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Follows the same path as getDateTime, but uses index 4 and expects a Timestamp reply.
     */
    public Timestamp getTimestamp(SecurityDTO securitydto)
        throws RemoteException
    {
        Object obj = null;
        try {
            Object aobj[] = new Object[1];
            aobj[0] = securitydto;
            Timestamp timestamp = (Timestamp)remoteRef.invoke(null, getTimestampDescriptor, aobj, remoteMethods[4]);
            return timestamp;
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch (RemoteException remoteexception) {
            throw remoteexception;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * The remote side returns the result boxed as a Boolean, which is unwrapped before it is
     * returned.
     */
    public boolean isIdentical(EJBObject ejbobject)
        throws RemoteException
    {
        Object obj = null;
        try {
            Object aobj[] = new Object[1];
            aobj[0] = ejbobject;
            Boolean boolean1 = (Boolean)remoteRef.invoke(null, isIdenticalDescriptor, aobj, remoteMethods[5]);
            return ((Boolean) (boolean1)).booleanValue();
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch (RemoteException remoteexception) {
            throw remoteexception;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * The array holds the arguments in the order InetAddress, int, Class array, SecurityDTO. This
     * must match the order in which the skeleton reads them in case 6.
     */
    public void registerChangeEventListener(InetAddress inetaddress, int i, Class aclass[], SecurityDTO securitydto)
        throws RemoteException
    {
        Object obj = null;
        try {
            Object aobj[] = new Object[4];
            aobj[0] = inetaddress;
            // The int is boxed into an Integer because the argument array holds only objects; the
            // skeleton's array-based invoke unboxes it with intValue.
            aobj[1] = new Integer(i);
            aobj[2] = aclass;
            aobj[3] = securitydto;
            // This method returns nothing, so the reply from invoke is ignored.
            remoteRef.invoke(null, registerChangeEventListenerDescriptor, aobj, remoteMethods[6]);
            return;
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch (RemoteException remoteexception) {
            throw remoteexception;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Works the same way as registerChangeEventListener, except that it uses index 7 and its own
     * descriptor, which case 7 in the skeleton matches.
     */
    public void registerVetoableChangeEventListener(InetAddress inetaddress, int i, Class aclass[], SecurityDTO securitydto)
        throws RemoteException
    {
        Object obj = null;
        try {
            Object aobj[] = new Object[4];
            aobj[0] = inetaddress;
            aobj[1] = new Integer(i);
            aobj[2] = aclass;
            aobj[3] = securitydto;
            remoteRef.invoke(null, registerVetoableChangeEventListenerDescriptor, aobj, remoteMethods[7]);
            return;
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch (RemoteException remoteexception) {
            throw remoteexception;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * A RemoveException catch sits ahead of the generic Throwable branch because remove declares
     * that exception. Without it, a RemoveException would reach the caller wrapped as a
     * RemoteRuntimeException instead of as itself.
     */
    public void remove()
        throws RemoteException, RemoveException
    {
        Object obj = null;
        try {
            Object aobj[] = new Object[0];
            remoteRef.invoke(null, removeDescriptor, aobj, remoteMethods[8]);
            return;
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch (RemoteException remoteexception) {
            throw remoteexception;
        }
        catch (RemoveException removeexception) {
            throw removeexception;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public String toString()
    {
        // Returns the StubInfo's text, so stubs built from the same StubInfo print the same.
        return stubinfo.toString();
    }

    /**
     * Shared by all instances and filled once by ensureInitialized; after that it is only read.
     */
    private static Method remoteMethods[];
    private static RuntimeMethodDescriptor getDateTimeDescriptor;
    private static RuntimeMethodDescriptor getEJBHomeDescriptor;
    private static RuntimeMethodDescriptor getHandleDescriptor;
    private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
    private static RuntimeMethodDescriptor getTimestampDescriptor;
    private static RuntimeMethodDescriptor isIdenticalDescriptor;
    private static RuntimeMethodDescriptor registerChangeEventListenerDescriptor;
    private static RuntimeMethodDescriptor registerVetoableChangeEventListenerDescriptor;
    private static RuntimeMethodDescriptor removeDescriptor;
    /**
     * Caches the Admin interface class, which is set on first use inside ensureInitialized.
     */
    private static Class adminClass;
    private final StubInfo stubinfo;
    private final RemoteReference remoteRef;
    /**
     * Guards ensureInitialized and is read and written only inside that synchronized method.
     */
    private static boolean initialized = false;
}
