/*
 * Takes remote calls on the rate-finder home object and dispatches them by a numeric method index
 * from 0 to 9, with both invoke overloads mapping each index to the same home method. The
 * stream-based invoke reads any argument from the inbound request and calls the home object. It
 * then ties the request's transaction context to the response and writes any result into the
 * response. The array-based invoke takes arguments that are already deserialized and hands the
 * result straight back. Class objects used as declared marshalling types are looked up by name on
 * first use and cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinder;
import com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinderHome;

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

public final class PRateFinder_r5dvjk_HomeImpl_WLSkel extends Skeleton
{
    /**
     * Each cache starts null and is filled by the conditional expression at its first use in
     * invoke, so every class name goes through loadClass once and is reused after that.
     */
    private static Class stringClass;
    private static Class prateFinderClass;
    private static Class homeHandleClass;
    private static Class ejbMetaDataClass;
    private static Class handleClass;
    private static Class ejbObjectClass;
    private static Class objectClass;
    
    /**
     * Returns the same response object it was given. A home call that throws skips the transaction
     * association and the write, and its exception propagates to the caller.
     */
    public OutboundResponse invoke(int methodIndex, InboundRequest request,
                                   OutboundResponse response,
                                   Object object) throws Exception {
        switch (methodIndex) {
            case 0: { 
                // Index 0 calls the no-argument allocateEJBObject on the container-side RemoteHome
                // view of the target.
                EJBObject _WL_return = (EJBObject) ((RemoteHome) object)
                    .allocateEJBObject();
                // This runs after the home call returns and before any result is written, so the
                // response carries the transaction context only for calls that completed.
                BasicServerRef.associateTxContext(request, response);
                try {
                    // The value is written with EJBObject as its declared type rather than its
                    // runtime class.
                    response.getMsgOutput().writeObject(_WL_return, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                }
                catch (IOException ex) {
                    // A write failure is reported as MarshalException, a RemoteException subtype,
                    // keeping the original IOException as its cause.
                    throw new MarshalException("error marshalling return", 
                                               ex);
                }
                break; 
            } 
            case 1: { 
                Object arg0;
                try {
                    // Both read failures become UnmarshalException before the home is touched, so
                    // a bad argument never reaches allocateEJBObject.
                    arg0 = (Object) request.getMsgInput().readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e$) {
                    throw new UnmarshalException("error unmarshalling arguments", 
                                                 e$);
                } catch (ClassNotFoundException e$) {
                    throw new UnmarshalException("error unmarshalling arguments", 
                                                 e$);
                }
                EJBObject _WL_return = (EJBObject) ((RemoteHome) object)
                    .allocateEJBObject(arg0);
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(_WL_return, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", 
                                               ex);
                }
                break; 
            } 
            case 2: { 
                // Index 2 is the only case that uses the bean-specific home interface. Its result
                // is marshalled as the PRateFinder remote interface.
                PRateFinder _WL_return = (PRateFinder) ((PRateFinderHome) object)
                    .create();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(_WL_return, prateFinderClass != null ? prateFinderClass : (prateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinder")));
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", 
                                               ex);
                }
                break; 
            } 
            case 3: { 
                // Index 3 returns the standard EJB metadata of the home.
                EJBMetaData _WL_return = (EJBMetaData) ((EJBHome) object)
                    .getEJBMetaData();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(_WL_return, ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", 
                                               ex);
                }
                break; 
            } 
            case 4: { 
                // Index 4 returns a serializable handle that can later re-obtain this home.
                HomeHandle _WL_return = (HomeHandle) ((EJBHome) object)
                    .getHomeHandle();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(_WL_return, homeHandleClass != null ? homeHandleClass : (homeHandleClass = loadClass("javax.ejb.HomeHandle")));
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", 
                                               ex);
                }
                break; 
            } 
            case 5: { 
                // Index 5 returns the container's key string for identity comparison.
                String _WL_return = (String) ((RemoteHome) object)
                    .getIsIdenticalKey();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(_WL_return, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", 
                                               ex);
                }
                break; 
            } 
            case 6: { 
                // Index 6 reads one argument of declared type Object and removes the bean through
                // EJBHome.remove(Object). Nothing is written, so the response carries no value.
                Object arg0;
                try {
                    arg0 = (Object) request.getMsgInput().readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e$) {
                    throw new UnmarshalException("error unmarshalling arguments", 
                                                 e$);
                } catch (ClassNotFoundException e$) {
                    throw new UnmarshalException("error unmarshalling arguments", 
                                                 e$);
                }
                ((EJBHome) object).remove((Object) arg0);
                BasicServerRef.associateTxContext(request, response);
                break; 
            } 
            case 7: { 
                Handle arg0;
                try {
                    // Index 7 removes by a Handle instead. A stream object that is not a Handle
                    // fails at this cast with ClassCastException, not UnmarshalException.
                    arg0 = (Handle) request.getMsgInput().readObject(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
                } catch (IOException e$) {
                    throw new UnmarshalException("error unmarshalling arguments", 
                                                 e$);
                } catch (ClassNotFoundException e$) {
                    throw new UnmarshalException("error unmarshalling arguments", 
                                                 e$);
                }
                ((EJBHome) object).remove((Handle) arg0);
                BasicServerRef.associateTxContext(request, response);
                break; 
            } 
            // Index 8 undeploys through RemoteHome and takes no arguments and returns nothing.
            case 8: { 
                ((RemoteHome) object).undeploy();
                BasicServerRef.associateTxContext(request, response);
                break; 
            } 
            case 9: { 
                // The boolean is written as a primitive with writeBoolean, not boxed. This relies
                // on the message output also implementing DataOutput, otherwise the cast throws
                // ClassCastException.
                boolean _WL_return = ((RemoteHome) object).usesBeanManagedTx();
                BasicServerRef.associateTxContext(request, response);
                try {
                    DataOutput out = 
                        (DataOutput) response.getMsgOutput();
                    out.writeBoolean(_WL_return);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", 
                                               ex);
                }
                
                break; 
            } 
            default: 
                // An unknown index, for example 10 or -1, calls nothing and fails with "Method
                // identifier [10] out of range".
                throw new UnmarshalException("Method identifier [" + 
                                             methodIndex + "] out of range"); 
        } 
        return response;
    }
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can sit
     * inside an expression. Being an Error, it escapes invoke's IOException handlers.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
 
    /**
     * Uses the same index mapping without any marshalling or transaction association. Void methods
     * (6, 7, 8) return null.
     */
    public Object invoke(int methodIndex, Object[] args, Object object) 
        throws Exception {
        switch (methodIndex) {
            case 0: { 
               return ((RemoteHome) object).allocateEJBObject(); 
            } 
            case 1: { 
               // Indices 1, 6 and 7 read args[0], so a null or empty array throws before the home
               // is called.
               return ((RemoteHome) object).allocateEJBObject( (Object) args[0]); 
            } 
            case 2: { 
               return ((PRateFinderHome) object).create(); 
            } 
            case 3: { 
               return ((EJBHome) object).getEJBMetaData(); 
            } 
            case 4: { 
               return ((EJBHome) object).getHomeHandle(); 
            } 
            case 5: { 
               return ((RemoteHome) object).getIsIdenticalKey(); 
            } 
            case 6: { 
               ((EJBHome) object).remove( (Object) args[0]); 
               return null; 
            } 
            case 7: { 
               ((EJBHome) object).remove( (Handle) args[0]); 
               return null; 
            } 
            case 8: { 
               ((RemoteHome) object).undeploy(); 
               return null; 
            } 
            case 9: { 
               // The primitive result is boxed so it fits the Object return type.
               return new Boolean(((RemoteHome) object).usesBeanManagedTx());
            } 
            default: 
                throw new UnmarshalException("Method identifier [" + 
                                             methodIndex + "] out of range"); 
        } 
    }
    
}
