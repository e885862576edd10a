/*
 * Routes remote calls on the DimensionTypeManager home to the target object by an integer method
 * index, over two paths. The request-based invoke reads any argument from the inbound message,
 * calls the home, associates the transaction context, writes any return value and hands back the
 * same response. The array-based invoke takes arguments already decoded in a params array and
 * returns the result directly, with no message handling or transaction association. Both paths use
 * the same index mapping, 0 through 9. The static Class fields are shared by every call and are
 * filled lazily through loadClass.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManagerHome;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Skeleton for the ejb DimensionTypeManager home.
 */
public final class DimensionTypeManager_ihz57u_HomeImpl_WLSkel extends Skeleton
{
    /**
     * Each of these fields starts null and is filled by loadClass the first time a case needs that
     * type for readObject or writeObject. It is then reused by all later calls; the array-based
     * invoke never touches them.
     */
    private static Class stringClass;
    private static Class homeHandleClass;
    private static Class ejbMetaDataClass;
    private static Class handleClass;
    private static Class ejbObjectClass;
    private static Class dimensionTypeManagerClass;
    private static Class objectClass;

    /**
     * For each index, the target is cast to the interface that declares the method (RemoteHome,
     * EJBHome or DimensionTypeManagerHome), so a target lacking that interface fails with
     * ClassCastException before anything is read or written.
     */
    public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object object) throws Exception
    {
        switch(methodIndex) {
        case 0 : 
            {
                // If this call throws, the exception leaves invoke before associateTxContext runs
                // and before any return value is written.
                EJBObject eJBObject = ((RemoteHome) object).allocateEJBObject();
                // Runs only after the home call has returned normally, and before the result is
                // marshalled.
                BasicServerRef.associateTxContext(request, response);
                // An IOException while writing the result becomes a MarshalException, which is a
                // RemoteException, carrying the original as its cause.
                try { response.getMsgOutput().writeObject( eJBObject, ejbObjectClass == null ? ( ejbObjectClass = loadClass( "javax.ejb.EJBObject") ) : ejbObjectClass ); } catch(IOException e) {throw new MarshalException("error marshalling return", e );}
        		return response;
            }
        case 1 : 
            {
                Object eJBKey;
                // The key is read before the home is called, so a failed read, whether IOException
                // or ClassNotFoundException, surfaces as UnmarshalException and the home is never
                // invoked.
                try { eJBKey = ( (Object) request.getMsgInput().readObject( objectClass == null ? ( objectClass = loadClass( "java.lang.Object") ) : objectClass ) ); } catch(IOException e) {  throw new UnmarshalException("error unmarshalling arguments", e ); } catch(ClassNotFoundException e) {  throw new UnmarshalException("error unmarshalling arguments", e ); }
                EJBObject eJBObject = ((RemoteHome) object).allocateEJBObject(eJBKey);
                BasicServerRef.associateTxContext(request, response);
                try { response.getMsgOutput().writeObject( eJBObject, ejbObjectClass == null ? ( ejbObjectClass = loadClass( "javax.ejb.EJBObject") ) : ejbObjectClass ); } catch(IOException e) {throw new MarshalException("error marshalling return", e );}
        		return response;
            }
        case 2 : 
            {
                // The create result is written using the DimensionTypeManager remote interface as
                // its declared type, not EJBObject.
                DimensionTypeManager dimensionTypeManager = ((DimensionTypeManagerHome)object).create();
                BasicServerRef.associateTxContext(request, response);
                try { response.getMsgOutput().writeObject( dimensionTypeManager, dimensionTypeManagerClass == null ? ( dimensionTypeManagerClass = loadClass( "com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManager") ) : dimensionTypeManagerClass ); } catch(IOException e) {throw new MarshalException("error marshalling return", e );}
        		return response;
            }
        case 3 : 
            {
                EJBMetaData eJBMetaData = ((EJBHome)object).getEJBMetaData();
                BasicServerRef.associateTxContext(request, response);
                try { response.getMsgOutput().writeObject( eJBMetaData, ejbMetaDataClass == null ? ( ejbMetaDataClass = loadClass( "javax.ejb.EJBMetaData") ) : ejbMetaDataClass ); } catch(IOException e) {throw new MarshalException("error marshalling return", e );}
        		return response;
            }
        case 4 : 
            {
                HomeHandle homeHandle = ((EJBHome)object).getHomeHandle();
                BasicServerRef.associateTxContext(request, response);
                try { response.getMsgOutput().writeObject( homeHandle, homeHandleClass == null ? ( homeHandleClass = loadClass( "javax.ejb.HomeHandle") ) : homeHandleClass ); } catch(IOException e) {throw new MarshalException("error marshalling return", e );}
        		return response;
            }
        case 5 : 
            {
                // The string is written as an object, so null passes through the writeObject call.
                String isIdenticalKey = ((RemoteHome) object).getIsIdenticalKey();
                BasicServerRef.associateTxContext(request, response);
                try { response.getMsgOutput().writeObject( isIdenticalKey, stringClass == null ? ( stringClass = loadClass( "java.lang.String") ) : stringClass ); } catch(IOException e) {throw new MarshalException("error marshalling return", e );}
        		return response;
            }
        case 6 : 
            {
                Object objPrimaryKey;
                // Removal by primary key returns nothing, so after the transaction association the
                // response goes back with no payload written.
                try { objPrimaryKey = ( (Object) request.getMsgInput().readObject( objectClass == null ? ( objectClass = loadClass( "java.lang.Object") ) : objectClass ) ); } catch(IOException e) {  throw new UnmarshalException("error unmarshalling arguments", e ); } catch(ClassNotFoundException e) {  throw new UnmarshalException("error unmarshalling arguments", e ); }
                ((EJBHome)object).remove(objPrimaryKey);
                BasicServerRef.associateTxContext(request, response);
        		return response;
            }
        case 7 : 
            {
                Handle handle;
                // The argument is read with Handle as its declared type and cast to Handle.
                try { handle = ( (Handle) request.getMsgInput().readObject( handleClass == null ? ( handleClass = loadClass( "javax.ejb.Handle") ) : handleClass ) ); } catch(IOException e) {  throw new UnmarshalException("error unmarshalling arguments", e ); } catch(ClassNotFoundException e) {  throw new UnmarshalException("error unmarshalling arguments", e ); }
                ((EJBHome)object).remove(handle);
                BasicServerRef.associateTxContext(request, response);
        		return response;
            }
        case 8 : 
            {
                ((RemoteHome) object).undeploy();
                // undeploy returns nothing, so no result is written; the transaction context is
                // still associated.
                BasicServerRef.associateTxContext(request, response);
        		return response;
            }
        case 9 : 
            {
                boolean usesBeanManagedTx = ((RemoteHome) object).usesBeanManagedTx();
                BasicServerRef.associateTxContext(request, response);
                // The flag is written as a primitive boolean, not an object, which requires the
                // message output to implement DataOutput; otherwise the cast throws
                // ClassCastException.
                try { ((DataOutput)response.getMsgOutput()).writeBoolean( usesBeanManagedTx ); } catch(IOException e) {throw new MarshalException("error marshalling return", e );}
        		return response;
            }
        default : 
            // Any index outside 0 to 9 ends here; for example, index 10 gives "Method identifier
            // [10] out of range".
            throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
        }
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy
     * lookups inline in invoke need no handler of their own. Class.forName resolves the name
     * through this class's own loader.
     */
    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Unlike the request-based path, arguments come from params already decoded, and results are
     * returned as plain objects. Cases 6, 7 and 8 return null, and case 9 boxes its boolean.
     */
    public Object invoke(int methodIndex, Object[] params, Object object) throws Exception
    {
        switch(methodIndex) {
        case 0 : 
            {
                EJBObject eJBObject = ((RemoteHome) object).allocateEJBObject();
                return eJBObject;
            }
        case 1 : 
            {
                // Cases 1, 6 and 7 read params[0] without a length check, so params must hold at
                // least one element for them.
                Object eJBKey = (Object)params[0];
                EJBObject eJBObject = ((RemoteHome) object).allocateEJBObject(eJBKey);
                return eJBObject;
            }
        case 2 : 
            {
                DimensionTypeManager dimensionTypeManager = ((DimensionTypeManagerHome)object).create();
                return dimensionTypeManager;
            }
        case 3 : 
            {
                EJBMetaData eJBMetaData = ((EJBHome)object).getEJBMetaData();
                return eJBMetaData;
            }
        case 4 : 
            {
                HomeHandle homeHandle = ((EJBHome)object).getHomeHandle();
                return homeHandle;
            }
        case 5 : 
            {
                String isIdenticalKey = ((RemoteHome) object).getIsIdenticalKey();
                return isIdenticalKey;
            }
        case 6 : 
            {
                // The element is passed to remove as an Object, so the primary-key overload is
                // chosen even when it holds a Handle.
                Object objPrimaryKey = (Object)params[0];
                ((EJBHome)object).remove(objPrimaryKey);
                return null;
            }
        case 7 : 
            {
                // The cast fails with ClassCastException if params[0] is not a Handle, before
                // remove is called.
                Handle handle = (Handle)params[0];
                ((EJBHome)object).remove(handle);
                return null;
            }
        case 8 : 
            {
                ((RemoteHome) object).undeploy();
                return null;
            }
        case 9 : 
            {
                boolean usesBeanManagedTx = ((RemoteHome) object).usesBeanManagedTx();
                // Boxing is required because this path returns Object; the request-based path
                // writes the primitive instead.
                return new Boolean(usesBeanManagedTx);
            }
        default : 
            // Same error and message as the request-based path for an unknown index.
            throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
        }
    }
}
