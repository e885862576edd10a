/*
 * Dispatches remote calls on an EJB home by numeric method identifier, in two paths. The
 * stream-based invoke reads arguments from the inbound request, calls the home, attaches the
 * transaction context and writes the result into the outbound response. The array-based invoke
 * calls the same home methods with ready-made arguments and returns the value directly. Both
 * switches use the same ten identifiers, 0 through 9, and reject any other; marshalling Class
 * objects are loaded lazily and cached in static fields shared by every call.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionManagerHome;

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
 * Has no instance fields; its only state is the static Class caches at the end of the class.
 */
public final class DimensionManager_xlnk0y_HomeImpl_WLSkel extends Skeleton
{
	/**
	 * Handles one call: i picks the home method, arguments come from inboundrequest's message
	 * input and any result goes to outboundresponse's message output. Read failures become
	 * UnmarshalException and write failures become MarshalException, while exceptions from the
	 * home method itself propagate unchanged. home must implement RemoteHome, EJBHome or
	 * DimensionManagerHome, whichever the chosen case casts it to.
	 */
	public OutboundResponse invoke(int i, InboundRequest inboundrequest, OutboundResponse outboundresponse, Object home) throws Exception
	{
		switch(i)
		{
			case 0:
                // The home call runs first, then the transaction context is attached, then the
                // result is written; every case with a return value keeps this order, so an
                // exception from the home call skips both later steps.
                EJBObject ejbobject = ((RemoteHome)home).allocateEJBObject();
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                try
                {
                    // The ternary loads javax.ejb.EJBObject only while ejbObjectClass is null and
                    // stores it there, so later calls reuse the cached Class; the value is written
                    // against that declared type.
                    outboundresponse.getMsgOutput().writeObject(ejbobject, com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.ejbObjectClass == null ? (com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.ejbObjectClass = classForName("javax.ejb.EJBObject")) : com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.ejbObjectClass);
                }
                catch(IOException ioexception)
                {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;

            case 1:
                Object allocateKey;
                try
                {
                    // The single argument is read as a plain Object; a ClassNotFoundException
                    // means its class cannot be loaded here and is reported, like an IOException,
                    // as UnmarshalException.
                    allocateKey = (Object)inboundrequest.getMsgInput().readObject(com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.objectClass == null ? (com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.objectClass = classForName("java.lang.Object")) : com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.objectClass);
                }
                catch(IOException ioexception)
                {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                }
                catch(ClassNotFoundException classnotfoundexception)
                {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                }
                EJBObject keyedEjbObject = ((RemoteHome)home).allocateEJBObject(allocateKey);
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                try
                {
                    outboundresponse.getMsgOutput().writeObject(keyedEjbObject, com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.ejbObjectClass == null ? (com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.ejbObjectClass = classForName("javax.ejb.EJBObject")) : com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.ejbObjectClass);
                }
                catch(IOException ioexception)
                {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;

            case 2:
                // Only this case needs DimensionManagerHome, and its result is written as
                // DimensionManager rather than as the generic EJBObject.
                DimensionManager dimensionmanager = ((DimensionManagerHome)home).create();
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                try
                {
                    outboundresponse.getMsgOutput().writeObject(dimensionmanager, com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.dimensionManagerClass == null ? (com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.dimensionManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager")) : com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.dimensionManagerClass);
                }
                catch(IOException ioexception)
                {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;

            case 3:
                EJBMetaData ejbmetadata = ((EJBHome)home).getEJBMetaData();
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                try
                {
                    outboundresponse.getMsgOutput().writeObject(ejbmetadata, com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.ejbMetaDataClass == null ? (com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) : com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.ejbMetaDataClass);
                }
                catch(IOException ioexception)
                {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;

            case 4:
                HomeHandle homehandle = ((EJBHome)home).getHomeHandle();
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                try
                {
                    outboundresponse.getMsgOutput().writeObject(homehandle, com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.homeHandleClass == null ? (com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.homeHandleClass = classForName("javax.ejb.HomeHandle")) : com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.homeHandleClass);
                }
                catch(IOException ioexception)
                {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;

            case 5:
                // Returns the home's identity key as a String.
                String isIdenticalKey = ((RemoteHome)home).getIsIdenticalKey();
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                try
                {
                    outboundresponse.getMsgOutput().writeObject(isIdenticalKey, com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.stringClass == null ? (com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.stringClass = classForName("java.lang.String")) : com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.stringClass);
                }
                catch(IOException ioexception)
                {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;

            case 6:
                Object removeKey;
                try
                {
                    removeKey = (Object)inboundrequest.getMsgInput().readObject(com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.objectClass == null ? (com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.objectClass = classForName("java.lang.Object")) : com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.objectClass);
                }
                catch(IOException ioexception)
                {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                }
                catch(ClassNotFoundException classnotfoundexception)
                {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                }
                ((EJBHome)home).remove(removeKey);
                // Removal returns nothing, so after the context is attached no output is written.
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                break;

            case 7:
                Handle handle;
                try
                {
                    // The cast to Handle throws ClassCastException, not UnmarshalException, if the
                    // stream holds an object of another class.
                    handle = (Handle)inboundrequest.getMsgInput().readObject(com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.handleClass == null ? (com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.handleClass = classForName("javax.ejb.Handle")) : com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl_WLSkel.handleClass);
                }
                catch(IOException ioexception)
                {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                }
                catch(ClassNotFoundException classnotfoundexception)
                {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                }
                ((EJBHome)home).remove(handle);
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                break;

            case 8:
                ((RemoteHome)home).undeploy();
                // Takes no arguments and writes no result.
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                break;

            case 9:
                boolean usesBeanManagedTx = ((RemoteHome)home).usesBeanManagedTx();
                BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
                // The flag is written as a primitive through DataOutput.writeBoolean rather than
                // through writeObject.
                try
                {
                    ((DataOutput)outboundresponse.getMsgOutput()).writeBoolean(usesBeanManagedTx);
                }
                catch(IOException ioexception)
                {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;

            default:
                // Fails before any home method runs; for i = 12 the message reads Method
                // identifier [12] out of range.
                throw new UnmarshalException((new StringBuffer()).append("Method identifier [").append(i).append("] out of range").toString());

        }
        // The same response object comes back for every handled identifier, whether or not
        // anything was written to it.
        return outboundresponse;
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the inline cache
	 * expressions can call it without a try block.
	 */
	static Class classForName(String s)
	{
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
	}

	/**
	 * In-process path: arguments already arrive as objects, with args[0] read by identifiers 1, 6
	 * and 7, and results are returned instead of written; no transaction context is attached here.
	 */
	public Object invoke(int i, Object args[], Object home) throws Exception
	{
        switch(i)
        {
            case 0:
                return ((RemoteHome)home).allocateEJBObject();

            case 1:
                return ((RemoteHome)home).allocateEJBObject(args[0]);

            case 2:
                return ((DimensionManagerHome)home).create();

            case 3:
                return ((EJBHome)home).getEJBMetaData();

            case 4:
                return ((EJBHome)home).getHomeHandle();

            case 5:
                return ((RemoteHome)home).getIsIdenticalKey();

            case 6:
                ((EJBHome)home).remove(args[0]);
                // The void home methods, identifiers 6, 7 and 8, yield null.
                return null;

            case 7:
                ((EJBHome)home).remove((Handle)args[0]);
                return null;

            case 8:
                ((RemoteHome)home).undeploy();
                return null;

            case 9:
                // The primitive is boxed into a new Boolean because the method returns Object.
                return new Boolean(((RemoteHome)home).usesBeanManagedTx());

            default:
                throw new UnmarshalException((new StringBuffer()).append("Method identifier [").append(i).append("] out of range").toString());

        }
	}

    /**
     * Null means not yet loaded; access is unsynchronized, so two concurrent first calls may both
     * call classForName, and each stores the class that the same name resolves to.
     */
    private static java.lang.Class ejbObjectClass;
    private static java.lang.Class objectClass;
    private static java.lang.Class dimensionManagerClass;
    private static java.lang.Class homeHandleClass;
    private static java.lang.Class ejbMetaDataClass;
    private static java.lang.Class handleClass;
    private static java.lang.Class stringClass;

}
