/*
 * Client-side RMI stub that lets callers use the remote MemberManager bean as an ordinary local
 * object, forwarding each of its twelve remote methods, business and EJBObject alike, through a
 * WebLogic RemoteReference. The first constructor call fills static shared state: the remote
 * method array and one RuntimeMethodDescriptor per method, reused by every later instance. Each
 * method then packs its arguments into an Object array and hands them to the reference with its
 * matching descriptor and Method. It returns the cast result and sorts any failure into rethrown
 * or wrapped exceptions.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.etl.ETLMemberPropertyValue;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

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
 * Declared final and implementing StubInfoIntf so the runtime can read back the StubInfo it was
 * built from, alongside the MemberManager and EJB contracts callers see.
 */
public final class MemberManager_blfgb4_EOImpl_813_WLStub extends Stub implements
        StubInfoIntf, MemberManager, EJBObject, BaseEJBObjectIntf {
    /**
     * Remote methods of the stub's interfaces, filled once in ensureInitialized; each forwarding
     * method reads its entry at a fixed index, so index and descriptor must stay paired.
     */
    private static Method[] methods;
    /**
     * Guards the one-time static setup; set to true only after every descriptor is built.
     */
    private static boolean initialized;
    /**
     * Each of these descriptors is built once from the Method at the same position in methods and
     * passed to invoke by the matching forwarding method; none is written after initialization.
     */
    private static RuntimeMethodDescriptor copyMembersDesc;
    private static RuntimeMethodDescriptor createMembersDesc;
    private static RuntimeMethodDescriptor deleteMembersDesc;
    private static RuntimeMethodDescriptor etlMembersDesc;
    private static RuntimeMethodDescriptor etlPropertyValuesDesc;
    private static RuntimeMethodDescriptor getEJBHomeDesc;
    private static RuntimeMethodDescriptor getHandleDesc;
    private static RuntimeMethodDescriptor getPrimaryKeyDesc;
    private static RuntimeMethodDescriptor isIdenticalDesc;
    private static RuntimeMethodDescriptor removeDesc;
    private static RuntimeMethodDescriptor setPropertyValueDesc;
    private static RuntimeMethodDescriptor updateMembersDesc;
    /**
     * Lazily cached Class for the MemberManager interface, loaded on first need inside
     * ensureInitialized and then reused for the remaining descriptors.
     */
    private static Class memberManagerClass;
    /**
     * Reference that carries every call to the remote object; it is taken from stubinfo after
     * static setup, and it is final, so an instance never switches target.
     */
    private final RemoteReference remoteRef;
    private final StubInfo stubinfo;

    /**
     * Order matters: the static descriptors must exist before any forwarding method runs, so
     * initialization happens here before the instance is handed out.
     */
    public MemberManager_blfgb4_EOImpl_813_WLStub(final StubInfo si) {
        super(si);
        this.stubinfo = si;
        // Runs the shared one-time setup; later instances return at once because initialized is
        // already true.
        ensureInitialized(this.stubinfo);
        this.remoteRef = this.stubinfo.getRemoteRef();
    }

    /**
     * Lets the runtime recover the StubInfo this stub wraps, for example to rebuild or pass on the
     * reference.
     */
    public StubInfo getStubInfo() {
        return this.stubinfo;
    }

    /**
     * Synchronized on the class so that concurrent first constructions build the shared arrays and
     * descriptors only once. If any step throws, initialized stays false and the next constructor
     * retries the whole setup from the start.
     */
    private static synchronized void ensureInitialized(final StubInfo si) {
        if (MemberManager_blfgb4_EOImpl_813_WLStub.initialized) {
            return;
        }

        // Loads the interfaces through the StubInfo's own class loader, so the Method objects
        // match the classes that stubinfo itself describes.
        final Class[] i = si.getInterfaces(si.getClassLoader());
        // The descriptor assignments below pair positions 0 through 11 with copyMembers through
        // updateMembers, so they rely on this array listing the methods in that order; a
        // reordering would send calls with the wrong descriptor.
        MemberManager_blfgb4_EOImpl_813_WLStub.methods = Utilities
                .getRemoteRMIMethods(i);

        // Each descriptor takes the Method at its index and the MemberManager Class; the ternary
        // loads that Class on the first use and reads the cached field on the others, here and in
        // the eleven statements below.
        MemberManager_blfgb4_EOImpl_813_WLStub.copyMembersDesc = new MethodDescriptor(
                MemberManager_blfgb4_EOImpl_813_WLStub.methods[0],
                ((MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass == null)
                        ? (MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager"))
                        : MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass),
                false, true, false, false, 0);

        MemberManager_blfgb4_EOImpl_813_WLStub.createMembersDesc = new MethodDescriptor(
                MemberManager_blfgb4_EOImpl_813_WLStub.methods[1],
                ((MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass == null)
                        ? (MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager"))
                        : MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass),
                false, true, false, false, 0);

        MemberManager_blfgb4_EOImpl_813_WLStub.deleteMembersDesc = new MethodDescriptor(
                MemberManager_blfgb4_EOImpl_813_WLStub.methods[2],
                ((MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass == null)
                        ? (MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager"))
                        : MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass),
                false, true, false, false, 0);

        MemberManager_blfgb4_EOImpl_813_WLStub.etlMembersDesc = new MethodDescriptor(
                MemberManager_blfgb4_EOImpl_813_WLStub.methods[3],
                ((MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass == null)
                        ? (MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager"))
                        : MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass),
                false, true, false, false, 0);

        MemberManager_blfgb4_EOImpl_813_WLStub.etlPropertyValuesDesc = new MethodDescriptor(
                MemberManager_blfgb4_EOImpl_813_WLStub.methods[4],
                ((MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass == null)
                        ? (MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager"))
                        : MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass),
                false, true, false, false, 0);

        MemberManager_blfgb4_EOImpl_813_WLStub.getEJBHomeDesc = new MethodDescriptor(
                MemberManager_blfgb4_EOImpl_813_WLStub.methods[5],
                ((MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass == null)
                        ? (MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager"))
                        : MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass),
                false, true, false, false, 0);

        MemberManager_blfgb4_EOImpl_813_WLStub.getHandleDesc = new MethodDescriptor(
                MemberManager_blfgb4_EOImpl_813_WLStub.methods[6],
                ((MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass == null)
                        ? (MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager"))
                        : MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass),
                false, true, false, false, 0);

        MemberManager_blfgb4_EOImpl_813_WLStub.getPrimaryKeyDesc = new MethodDescriptor(
                MemberManager_blfgb4_EOImpl_813_WLStub.methods[7],
                ((MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass == null)
                        ? (MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager"))
                        : MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass),
                false, true, false, false, 0);

        MemberManager_blfgb4_EOImpl_813_WLStub.isIdenticalDesc = new MethodDescriptor(
                MemberManager_blfgb4_EOImpl_813_WLStub.methods[8],
                ((MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass == null)
                        ? (MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager"))
                        : MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass),
                false, true, false, false, 0);

        MemberManager_blfgb4_EOImpl_813_WLStub.removeDesc = new MethodDescriptor(
                MemberManager_blfgb4_EOImpl_813_WLStub.methods[9],
                ((MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass == null)
                        ? (MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager"))
                        : MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass),
                false, true, false, false, 0);

        MemberManager_blfgb4_EOImpl_813_WLStub.setPropertyValueDesc = new MethodDescriptor(
                MemberManager_blfgb4_EOImpl_813_WLStub.methods[10],
                ((MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass == null)
                        ? (MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager"))
                        : MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass),
                false, true, false, false, 0);

        MemberManager_blfgb4_EOImpl_813_WLStub.updateMembersDesc = new MethodDescriptor(
                MemberManager_blfgb4_EOImpl_813_WLStub.methods[11],
                ((MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass == null)
                        ? (MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager"))
                        : MemberManager_blfgb4_EOImpl_813_WLStub.memberManagerClass),
                false, true, false, false, 0);

        // Set last so that a partial setup never counts as finished.
        MemberManager_blfgb4_EOImpl_813_WLStub.initialized = true;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers in
     * the static setup need no try block; the original message is kept but not the cause.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    /**
     * Fire-and-forget from the caller's view: the five arguments travel in declared order and the
     * invoke result is ignored.
     */
    public final void copyMembers(final DimensionID dimension,
            final MemberID[] membersToCopy,
            final DimensionID targetDimension, final CopyOptions options,
            final SecurityDTO securityInfo) throws RemoteException {
        final Throwable tmp = null;

        try {
            // The array order must match the remote method's parameter order, because the
            // reference passes the arguments on by position.
            final Object[] arg = new Object[] { dimension, membersToCopy,
                targetDimension, options, securityInfo };
            // The descriptor and methods[0] must both be the copyMembers entries set in
            // ensureInitialized.
            this.remoteRef.invoke(null,
                    MemberManager_blfgb4_EOImpl_813_WLStub.copyMembersDesc,
                    arg, MemberManager_blfgb4_EOImpl_813_WLStub.methods[0]);
        } catch (Error e0) {
            // Errors pass through unchanged, so the broader Throwable handler below never wraps
            // them.
            throw e0;
        } catch (RuntimeException e1) {
            // Unchecked exceptions from the call or the remote side also pass through unchanged.
            throw e1;
        } catch (RemoteException e2) {
            // RemoteException is declared by the method, so the caller receives it as is.
            throw e2;
        } catch (final Throwable tmp_wrappee) {
            // Any other checked Throwable is not declared here, so it is wrapped with its cause in
            // RemoteRuntimeException; the throws clause only compiles because that type is
            // unchecked.
            throw new RemoteRuntimeException("Unexpected Exception",
                    tmp_wrappee);
        }
    }

    /**
     * The remote result is cast to MemberDTO[]; a null reply stays null and a reply of another
     * type fails with ClassCastException, which the RuntimeException handler passes on unchanged.
     */
    public final MemberDTO[] createMembers(final DimensionID dimension,
            final MemberDTO[] collection,
            final MemberPropertyValueDTO[][] memberPropValues,
            final CreateOptions options, final SecurityDTO securityInfo)
            throws RemoteException {
        final Throwable tmp = null;

        try {
            final Object[] arg = new Object[] { dimension, collection,
                memberPropValues, options, securityInfo };
            // Uses index 1, the createMembers pair; the nested array of property values is sent as
            // one element of the argument array.
            final MemberDTO[] returnValue = (MemberDTO[]) this.remoteRef
                    .invoke(null,
                            MemberManager_blfgb4_EOImpl_813_WLStub.createMembersDesc,
                            arg,
                            MemberManager_blfgb4_EOImpl_813_WLStub.methods[1]);

            return returnValue;
        } catch (Error e0) {
            throw e0;
        } catch (RuntimeException e1) {
            throw e1;
        } catch (RemoteException e2) {
            throw e2;
        } catch (final Throwable tmp_wrappee) {
            throw new RemoteRuntimeException("Unexpected Exception",
                    tmp_wrappee);
        }
    }

    /**
     * Same shape as copyMembers: four arguments in declared order, no result, and the same
     * exception sorting.
     */
    public final void deleteMembers(final DimensionID dimension,
            final MemberID[] members, final DeleteOptions options,
            final SecurityDTO securityInfo) throws RemoteException {
        final Throwable tmp = null;

        try {
            final Object[] arg = new Object[] { dimension, members, options,
                securityInfo };
            this.remoteRef.invoke(null,
                    MemberManager_blfgb4_EOImpl_813_WLStub.deleteMembersDesc,
                    arg,
                    MemberManager_blfgb4_EOImpl_813_WLStub.methods[2]);
        } catch (Error e0) {
            throw e0;
        } catch (RuntimeException e1) {
            throw e1;
        } catch (RemoteException e2) {
            throw e2;
        } catch (final Throwable tmp_wrappee) {
            throw new RemoteRuntimeException("Unexpected Exception",
                    tmp_wrappee);
        }
    }

    /**
     * Sends the ETLMember array with its options and security data in one remote call, using the
     * pair at index 3.
     */
    public final void etlMembers(final DimensionID dimension,
            final ETLMember[] members, final CreateOptions options,
            final SecurityDTO securityInfo) throws RemoteException {
        final Throwable tmp = null;

        try {
            final Object[] arg = new Object[] { dimension, members, options,
                securityInfo };
            this.remoteRef.invoke(null,
                    MemberManager_blfgb4_EOImpl_813_WLStub.etlMembersDesc,
                    arg, MemberManager_blfgb4_EOImpl_813_WLStub.methods[3]);
        } catch (Error e0) {
            throw e0;
        } catch (RuntimeException e1) {
            throw e1;
        } catch (RemoteException e2) {
            throw e2;
        } catch (final Throwable tmp_wrappee) {
            throw new RemoteRuntimeException("Unexpected Exception",
                    tmp_wrappee);
        }
    }

    /**
     * Same forwarding as etlMembers, but with the property value array and the pair at index 4.
     */
    public final void etlPropertyValues(final DimensionID dimension,
            final ETLMemberPropertyValue[] memberProps,
            final CreateOptions options, final SecurityDTO securityInfo)
            throws RemoteException {
        final Throwable tmp = null;

        try {
            final Object[] arg = new Object[] { dimension, memberProps,
                options, securityInfo };
            this.remoteRef.invoke(null,
                    MemberManager_blfgb4_EOImpl_813_WLStub.etlPropertyValuesDesc,
                    arg, MemberManager_blfgb4_EOImpl_813_WLStub.methods[4]);
        } catch (Error e0) {
            throw e0;
        } catch (RuntimeException e1) {
            throw e1;
        } catch (RemoteException e2) {
            throw e2;
        } catch (final Throwable tmp_wrappee) {
            throw new RemoteRuntimeException("Unexpected Exception",
                    tmp_wrappee);
        }
    }

    /**
     * EJBObject method answered by the remote side rather than locally; the reply is cast to
     * EJBHome.
     */
    public final EJBHome getEJBHome() throws RemoteException {
        final Throwable tmp = null;

        try {
            // An empty array, not null, stands for the method having no parameters.
            final Object[] arg = new Object[0];
            final EJBHome returnValue = (EJBHome) this.remoteRef.invoke(null,
                    MemberManager_blfgb4_EOImpl_813_WLStub.getEJBHomeDesc,
                    arg, MemberManager_blfgb4_EOImpl_813_WLStub.methods[5]);

            return returnValue;
        } catch (Error e0) {
            throw e0;
        } catch (RuntimeException e1) {
            throw e1;
        } catch (RemoteException e2) {
            throw e2;
        } catch (final Throwable tmp_wrappee) {
            throw new RemoteRuntimeException("Unexpected Exception",
                    tmp_wrappee);
        }
    }

    /**
     * Fetches the handle remotely with the index 6 pair; the reply is cast to Handle.
     */
    public final Handle getHandle() throws RemoteException {
        final Throwable tmp = null;

        try {
            final Object[] arg = new Object[0];
            final Handle returnValue = (Handle) this.remoteRef.invoke(null,
                    MemberManager_blfgb4_EOImpl_813_WLStub.getHandleDesc,
                    arg, MemberManager_blfgb4_EOImpl_813_WLStub.methods[6]);

            return returnValue;
        } catch (Error e0) {
            throw e0;
        } catch (RuntimeException e1) {
            throw e1;
        } catch (RemoteException e2) {
            throw e2;
        } catch (final Throwable tmp_wrappee) {
            throw new RemoteRuntimeException("Unexpected Exception",
                    tmp_wrappee);
        }
    }

    /**
     * The reply needs no real cast, since invoke already yields an Object; whatever key the remote
     * side sends is returned as is.
     */
    public final Object getPrimaryKey() throws RemoteException {
        final Throwable tmp = null;

        try {
            final Object[] arg = new Object[0];
            final Object returnValue = (Object) this.remoteRef
                    .invoke(null,
                            MemberManager_blfgb4_EOImpl_813_WLStub.getPrimaryKeyDesc,
                            arg,
                            MemberManager_blfgb4_EOImpl_813_WLStub.methods[7]);

            return returnValue;
        } catch (Error e0) {
            throw e0;
        } catch (RuntimeException e1) {
            throw e1;
        } catch (RemoteException e2) {
            throw e2;
        } catch (final Throwable tmp_wrappee) {
            throw new RemoteRuntimeException("Unexpected Exception",
                    tmp_wrappee);
        }
    }

    /**
     * The parameter is named arg, so the argument array is called arg$ to avoid a clash.
     */
    public final boolean isIdentical(final EJBObject arg) throws RemoteException {
        final Throwable tmp = null;

        try {
            final Object[] arg$ = new Object[] { arg, };
            final Boolean returnValue = (Boolean) this.remoteRef
                    .invoke(null,
                            MemberManager_blfgb4_EOImpl_813_WLStub.isIdenticalDesc,
                            arg$,
                            MemberManager_blfgb4_EOImpl_813_WLStub.methods[8]);

            // The reply comes back as a boxed Boolean and is unboxed here for the primitive return
            // type.
            return returnValue.booleanValue();
        } catch (Error e0) {
            throw e0;
        } catch (RuntimeException e1) {
            throw e1;
        } catch (RemoteException e2) {
            throw e2;
        } catch (final Throwable tmp_wrappee) {
            throw new RemoteRuntimeException("Unexpected Exception",
                    tmp_wrappee);
        }
    }

    /**
     * Declares RemoveException as well, so it gets its own handler.
     */
    public final void remove() throws RemoteException, RemoveException {
        final Throwable tmp = null;

        try {
            final Object[] arg = new Object[0];
            this.remoteRef.invoke(null,
                    MemberManager_blfgb4_EOImpl_813_WLStub.removeDesc, arg,
                    MemberManager_blfgb4_EOImpl_813_WLStub.methods[9]);
        } catch (Error e0) {
            throw e0;
        } catch (RuntimeException e1) {
            throw e1;
        } catch (RemoteException e2) {
            throw e2;
        } catch (RemoveException e3) {
            // RemoveException is checked but declared, so it is rethrown as is instead of being
            // wrapped like other checked exceptions.
            throw e3;
        } catch (final Throwable tmp_wrappee) {
            throw new RemoteRuntimeException("Unexpected Exception",
                    tmp_wrappee);
        }
    }

    /**
     * Sends three arguments using the index 10 pair; it has no options object, unlike the other
     * member-changing methods.
     */
    public final void setPropertyValue(final DimensionID dimID,
            final MemberPropertyValueDTO[] propertyValues,
            final SecurityDTO sdto) throws RemoteException {
        final Throwable tmp = null;

        try {
            // Order dimID, propertyValues, sdto must match the remote parameter order.
            final Object[] arg = new Object[] { dimID, propertyValues, sdto };
            this.remoteRef.invoke(null,
                    MemberManager_blfgb4_EOImpl_813_WLStub.setPropertyValueDesc,
                    arg, MemberManager_blfgb4_EOImpl_813_WLStub.methods[10]);
        } catch (Error e0) {
            throw e0;
        } catch (RuntimeException e1) {
            throw e1;
        } catch (RemoteException e2) {
            throw e2;
        } catch (final Throwable tmp_wrappee) {
            throw new RemoteRuntimeException("Unexpected Exception",
                    tmp_wrappee);
        }
    }

    /**
     * Takes no dimension argument; the array, options and security data are forwarded with the
     * index 11 pair, and the reply is cast to MemberDTO[].
     */
    public final MemberDTO[] updateMembers(final MemberDTO[] updatedMembers,
            final UpdateOptions options, final SecurityDTO securityInfo)
            throws RemoteException {
        final Throwable tmp = null;

        try {
            // Three arguments in declared order; the updated array returned by the remote side is
            // handed back to the caller as its result.
            final Object[] arg = new Object[] { updatedMembers, options,
                securityInfo };
            final MemberDTO[] returnValue = (MemberDTO[]) this.remoteRef
                    .invoke(null,
                            MemberManager_blfgb4_EOImpl_813_WLStub.updateMembersDesc,
                            arg,
                            MemberManager_blfgb4_EOImpl_813_WLStub.methods[11]);

            return returnValue;
        } catch (Error e0) {
            throw e0;
        } catch (RuntimeException e1) {
            throw e1;
        } catch (RemoteException e2) {
            throw e2;
        } catch (final Throwable tmp_wrappee) {
            throw new RemoteRuntimeException("Unexpected Exception",
                    tmp_wrappee);
        }
    }

    /**
     * Describes the stub through its StubInfo, so two stubs built from equal StubInfo objects
     * print alike.
     */
    public String toString() {
        return this.stubinfo.toString();
    }
}
