/*
 * Client-side RMI stub for the FormulaFinder EJB object. Each method, business or EJBObject, packs
 * its arguments into an Object array and forwards them through the RemoteReference taken from the
 * StubInfo. Every call passes a RuntimeMethodDescriptor and a reflective Method from static tables
 * shared by all instances; the constructor fills these tables once through
 * initializeMethodDescriptors. Descriptor and Method are paired by fixed array index, so the two
 * must stay in step. Errors, runtime exceptions and RemoteExceptions (plus RemoveException for
 * remove) reach the caller unchanged, and any other throwable becomes a RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaFinder;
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

public final class FormulaFinder_dxcbps_EOImpl_813_WLStub
    extends Stub
    implements StubInfoIntf , FormulaFinder , EJBObject , BaseEJBObjectIntf
    {
    /**
     * The descriptors are static, so every stub instance shares them; they stay null until the
     * first stub is constructed.
     */
    private static RuntimeMethodDescriptor md_findFormulaTarget = null;
    /**
     * Serves the DimensionID[] overload of findFormulaTargets, while md_findFormulaTargets serves
     * the FormulaTargetID[] overload.
     */
    private static RuntimeMethodDescriptor md_findFormulaTargetsByDimension = null;
    private static RuntimeMethodDescriptor md_findFormulaTargets = null;
    private static RuntimeMethodDescriptor md_getEJBHome = null;
    private static RuntimeMethodDescriptor md_getHandle = null;
    private static RuntimeMethodDescriptor md_getPrimaryKey = null;
    private static RuntimeMethodDescriptor md_isIdentical = null;
    private static RuntimeMethodDescriptor md_remove = null;
    /**
     * Guards initializeMethodDescriptors so that the tables are built once per loaded class.
     */
    private static boolean methodTableInitialized = false;
    /**
     * Reflective remote methods: the descriptor at index i is built from methods[i], and each stub
     * method passes both of them.
     */
    private static Method[] methods;
    /**
     * Caches the Class object for FormulaFinder once class$ has first loaded it.
     */
    private static Class class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder;
    // The Remote Reference for this object
    private final RemoteReference remoteRef;

    /**
     * Kept for getStubInfo and toString; the remote reference is read from it once, in the
     * constructor.
     */
    final private StubInfo stubinfo;

    /**
    * Returns the <code>weblogic.rmi.internal.StubInfo</code> object
    * associated with this stub.
    *
    * @return the stubinfo object associated with this stub
    */
    public StubInfo getStubInfo()
        {
        return stubinfo;
        }

    /**
     * Synchronized and static, so concurrent constructors build the tables only once. If anything
     * throws before the flag is set, the next construction retries from the start.
     */
    private static synchronized void initializeMethodDescriptors( StubInfo stubInfo )
        {
        if ( methodTableInitialized )
            return;
        // The fixed indexes below assume this call lists the remote methods as findFormulaTarget,
        // the dimension and then the id overload of findFormulaTargets, getEJBHome, getHandle,
        // getPrimaryKey, isIdentical and remove.
        methods = Utilities.getRemoteRMIMethods( stubInfo.getInterfaces( stubInfo.getClassLoader() ) );
        // The conditional loads the FormulaFinder interface class through class$ only while the
        // cache is empty, and the later lines reuse the cached value.
        md_findFormulaTarget = new MethodDescriptor( methods[0] , ( class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder != null ) ? class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder : ( class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder = FormulaFinder_dxcbps_EOImpl_813_WLStub.class$( "com.ralnoro.solutions.odcs.ejb.interfaces.FormulaFinder" ) ) , false , true , false , false , 0 );
        md_findFormulaTargetsByDimension = new MethodDescriptor( methods[1] , ( class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder != null ) ? class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder : ( class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder = FormulaFinder_dxcbps_EOImpl_813_WLStub.class$( "com.ralnoro.solutions.odcs.ejb.interfaces.FormulaFinder" ) ) , false , true , false , false , 0 );
        md_findFormulaTargets = new MethodDescriptor( methods[2] , ( class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder != null ) ? class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder : ( class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder = FormulaFinder_dxcbps_EOImpl_813_WLStub.class$( "com.ralnoro.solutions.odcs.ejb.interfaces.FormulaFinder" ) ) , false , true , false , false , 0 );
        md_getEJBHome = new MethodDescriptor( methods[3] , ( class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder != null ) ? class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder : ( class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder = FormulaFinder_dxcbps_EOImpl_813_WLStub.class$( "com.ralnoro.solutions.odcs.ejb.interfaces.FormulaFinder" ) ) , false , true , false , false , 0 );
        md_getHandle = new MethodDescriptor( methods[4] , ( class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder != null ) ? class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder : ( class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder = FormulaFinder_dxcbps_EOImpl_813_WLStub.class$( "com.ralnoro.solutions.odcs.ejb.interfaces.FormulaFinder" ) ) , false , true , false , false , 0 );
        md_getPrimaryKey = new MethodDescriptor( methods[5] , ( class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder != null ) ? class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder : ( class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder = FormulaFinder_dxcbps_EOImpl_813_WLStub.class$( "com.ralnoro.solutions.odcs.ejb.interfaces.FormulaFinder" ) ) , false , true , false , false , 0 );
        md_isIdentical = new MethodDescriptor( methods[6] , ( class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder != null ) ? class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder : ( class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder = FormulaFinder_dxcbps_EOImpl_813_WLStub.class$( "com.ralnoro.solutions.odcs.ejb.interfaces.FormulaFinder" ) ) , false , true , false , false , 0 );
        md_remove = new MethodDescriptor( methods[7] , ( class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder != null ) ? class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder : ( class$com$sas$solutions$odcs$ejb$interfaces$FormulaFinder = FormulaFinder_dxcbps_EOImpl_813_WLStub.class$( "com.ralnoro.solutions.odcs.ejb.interfaces.FormulaFinder" ) ) , false , true , false , false , 0 );
        // Set last, so the flag is true only once all eight descriptors exist.
        methodTableInitialized = true;
        }

    /**
    * Creates the stub from its stub info and takes the remote reference from it.
    */
    public FormulaFinder_dxcbps_EOImpl_813_WLStub( StubInfo stubInfo )
        {
        super( stubInfo );
        this.stubinfo = stubInfo;
        // The descriptors are set up before the remote reference is stored, and both must be in
        // place before any remote method runs.
        FormulaFinder_dxcbps_EOImpl_813_WLStub.initializeMethodDescriptors( this.stubinfo );
        remoteRef = this.stubinfo.getRemoteRef();
        }

    public EJBHome getEJBHome() throws RemoteException
        {
        Object $result = null;

        try
            {
            Object[] param = new Object[0];
            // Each remote call sends a parameter array together with the descriptor and the Method
            // at the matching index; here the array is empty because getEJBHome takes no
            // arguments.
            $result = ( EJBHome ) this.remoteRef.invoke( null , md_getEJBHome , param , methods[3] );
            return ( EJBHome ) $result;
            }
        catch ( Error e )
            {
            // Errors, runtime exceptions and RemoteExceptions are rethrown as they are, and only
            // other throwables get wrapped.
            throw e;
            }
        catch ( RuntimeException e )
            {
            throw e;
            }
        catch ( RemoteException e )
            {
            throw e;
            }
        catch ( Throwable e )
            {
            // Any other checked throwable is wrapped in the unchecked RemoteRuntimeException,
            // since the method declares only RemoteException.
            throw new RemoteRuntimeException( "Unexpected Exception" , e );
            }
        }

    public Handle getHandle() throws RemoteException
        {
        Object $result = null;

        try
            {
            Object[] param = new Object[0];
            $result = ( Handle ) this.remoteRef.invoke( null , md_getHandle , param , methods[4] );
            return ( Handle ) $result;
            }
        catch ( Error e )
            {
            throw e;
            }
        catch ( RuntimeException e )
            {
            throw e;
            }
        catch ( RemoteException e )
            {
            throw e;
            }
        catch ( Throwable e )
            {
            throw new RemoteRuntimeException( "Unexpected Exception" , e );
            }
        }

    public Object getPrimaryKey() throws RemoteException
        {
        Object $result = null;

        try
            {
            Object[] param = new Object[0];
            $result = this.remoteRef.invoke( null , md_getPrimaryKey , param , methods[5] );
            return $result;
            }
        catch ( Error e )
            {
            throw e;
            }
        catch ( RuntimeException e )
            {
            throw e;
            }
        catch ( RemoteException e )
            {
            throw e;
            }
        catch ( Throwable e )
            {
            throw new RemoteRuntimeException( "Unexpected Exception" , e );
            }
        }

    public boolean isIdentical( EJBObject arg0 ) throws RemoteException
        {
        boolean $result = false;

        try
            {
            Object[] param = new Object[1];
            param[0] = arg0;
            Object av = this.remoteRef.invoke( null , md_isIdentical , param , methods[6] );
            // The boolean result arrives as a Boolean and is unwrapped here.
            $result = ( ( Boolean ) av ).booleanValue();
            return $result;
            }
        catch ( Error e )
            {
            throw e;
            }
        catch ( RuntimeException e )
            {
            throw e;
            }
        catch ( RemoteException e )
            {
            throw e;
            }
        catch ( Throwable e )
            {
            throw new RemoteRuntimeException( "Unexpected Exception" , e );
            }
        }

    public void remove() throws RemoteException, RemoveException
        {
        try
            {
            Object[] param = new Object[0];
            this.remoteRef.invoke( null , md_remove , param , methods[7] );
            }
        catch ( Error e )
            {
            throw e;
            }
        catch ( RuntimeException e )
            {
            throw e;
            }
        catch ( RemoteException e )
            {
            throw e;
            }
        catch ( RemoveException e )
            {
            // RemoveException is caught before Throwable so that, being declared by remove, it
            // reaches the caller unwrapped.
            throw e;
            }
        catch ( Throwable e )
            {
            throw new RemoteRuntimeException( "Unexpected Exception" , e );
            }
        }

    public FormulaTargetDTO findFormulaTarget( final DimensionID arg0 , final MemberID arg1 , final Locator arg2 , final SecurityDTO arg3 ) throws RemoteException
        {
        Object $result = null;
        try
            {
            // Arguments are packed in parameter order into a four-slot array.
            Object $params[] = new Object[4];
            $params[0] = arg0;
            $params[1] = arg1;
            $params[2] = arg2;
            $params[3] = arg3;
            $result = this.remoteRef.invoke( null , md_findFormulaTarget , $params , methods[0] );
            return ( FormulaTargetDTO ) $result;
            }
        catch ( Error e )
            {
            throw e;
            }
        catch ( RuntimeException e )
            {
            throw e;
            }
        catch ( RemoteException e )
            {
            throw e;
            }
        catch ( Throwable e )
            {
            throw new RemoteRuntimeException( "Unexpected Exception" , e );
            }
        }

    public FormulaTargetDTO[][] findFormulaTargets( final DimensionID[] arg0 , final Locator arg1 , final SecurityDTO arg2 ) throws RemoteException
        {
        Object $result = null;
        try
            {
            Object $params[] = new Object[3];
            $params[0] = arg0;
            $params[1] = arg1;
            $params[2] = arg2;
            // Java picks this overload by its DimensionID[] parameter type, and it must use index
            // 1 and its own descriptor, not those of the FormulaTargetID[] overload.
            $result = this.remoteRef.invoke( null , md_findFormulaTargetsByDimension , $params , methods[1] );
            return ( FormulaTargetDTO[][] ) $result;
            }
        catch ( Error e )
            {
            throw e;
            }
        catch ( RuntimeException e )
            {
            throw e;
            }
        catch ( RemoteException e )
            {
            throw e;
            }
        catch ( Throwable e )
            {
            throw new RemoteRuntimeException( "Unexpected Exception" , e );
            }
        }

    public FormulaTargetDTO[] findFormulaTargets( final FormulaTargetID[] arg0 , final Locator arg1 , final SecurityDTO arg2 ) throws RemoteException
        {
        Object $result = null;
        try
            {
            Object $params[] = new Object[3];
            $params[0] = arg0;
            $params[1] = arg1;
            $params[2] = arg2;
            // Index 2 and md_findFormulaTargets belong to the FormulaTargetID[] overload.
            $result = this.remoteRef.invoke( null , md_findFormulaTargets , $params , methods[2] );
            return ( FormulaTargetDTO[] ) $result;
            }
        catch ( Error e )
            {
            throw e;
            }
        catch ( RuntimeException e )
            {
            throw e;
            }
        catch ( RemoteException e )
            {
            throw e;
            }
        catch ( Throwable e )
            {
            throw new RemoteRuntimeException( "Unexpected Exception" , e );
            }
        }

    public String toString()
        {
        // Delegates to the stub info.
        return stubinfo.toString();
        }

    /**
     * Wraps Class.forName and turns the checked ClassNotFoundException into a
     * NoClassDefFoundError, so the descriptor setup need not declare it.
     */
    static Class class$( String className )
        {
        try
            {
            return Class.forName( className );
            }
        catch ( ClassNotFoundException e )
            {
            throw new NoClassDefFoundError( e.getMessage() );
            }
        }
    }
