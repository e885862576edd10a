/*
 * Serves remote calls on the TransactionProperties home by dispatching a numeric method id to the
 * target home object. It has two entry points. One receives already-unmarshalled arguments in an
 * array and returns the result. The other reads arguments from the request stream, calls the
 * target, associates the transaction context and writes the result to the response. Both must keep
 * the same id-to-method mapping (0 to 9). The Class objects they need are resolved lazily through
 * loadClass and cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties;
import com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome;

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

public final class TransactionProperties_1lqfzk_HomeImpl_WLSkel extends Skeleton {
   /**
    * Each of these cached Class fields stays null until its first use; the ternaries below fill it
    * on demand, and concurrent first uses simply store the same Class.forName result.
    */
   private static Class homeHandleClass;
   private static Class ejbMetaDataClass;
   private static Class objectClass;
   private static Class stringClass;
   private static Class handleClass;
   private static Class transactionPropertiesClass;
   private static Class ejbObjectClass;

   /**
    * Returns the target's result directly: void operations (ids 6, 7 and 8) yield null, and id 9
    * boxes its boolean because the return type is Object.
    */
   public Object invoke(int methodId, Object[] args, Object target) throws Exception {
      switch(methodId) {
      case 0:
         return ((RemoteHome)target).allocateEJBObject();
      case 1:
         return ((RemoteHome)target).allocateEJBObject(args[0]);
      case 2:
         return ((TransactionPropertiesHome)target).create();
      case 3:
         return ((EJBHome)target).getEJBMetaData();
      case 4:
         return ((EJBHome)target).getHomeHandle();
      case 5:
         // Ids 0, 1, 5, 8 and 9 cast to RemoteHome while 3, 4, 6 and 7 cast to EJBHome, so the
         // target must implement both, plus TransactionPropertiesHome for id 2.
         return ((RemoteHome)target).getIsIdenticalKey();
      case 6:
         ((EJBHome)target).remove(args[0]);
         return null;
      case 7:
         ((EJBHome)target).remove((Handle)args[0]);
         return null;
      case 8:
         ((RemoteHome)target).undeploy();
         return null;
      case 9:
         return new Boolean(((RemoteHome)target).usesBeanManagedTx());
      default:
         // An unknown id such as 12 fails here with the message "Method identifier [12] out of
         // range".
         throw new UnmarshalException((new StringBuffer()).append("Method identifier [").append(methodId).append("] out of range").toString());
      }
   }

   /**
    * Follows a fixed order for every id: unmarshal arguments, call the target, associate the
    * transaction context, then marshal any return value, and finally hand back the same response
    * object it was given.
    */
   public OutboundResponse invoke(int methodId, InboundRequest request, OutboundResponse response, Object target) throws Exception {
      switch(methodId) {
      case 0:
         EJBObject ejbObject = ((RemoteHome)target).allocateEJBObject();
         // Runs only after the target call returns normally; if the call throws, the exception
         // propagates and neither the context association nor the write happens.
         BasicServerRef.associateTxContext(request, response);

         try {
            // The break sits inside the try so that a successful write leaves the switch and
            // reaches the return; a write failure surfaces as MarshalException instead.
            response.getMsgOutput().writeObject(ejbObject, ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 1:
         Object key;
         try {
            // Both stream failures and unknown classes are rethrown as UnmarshalException, so a
            // malformed argument is reported as an unmarshalling error rather than as a call
            // failure.
            key = (Object)request.getMsgInput().readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         EJBObject keyedEjbObject = ((RemoteHome)target).allocateEJBObject(key);
         BasicServerRef.associateTxContext(request, response);

         try {
            response.getMsgOutput().writeObject(keyedEjbObject, ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 2:
         TransactionProperties properties = ((TransactionPropertiesHome)target).create();
         BasicServerRef.associateTxContext(request, response);

         try {
            response.getMsgOutput().writeObject(properties, transactionPropertiesClass == null ? (transactionPropertiesClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties")) : transactionPropertiesClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 3:
         EJBMetaData metaData = ((EJBHome)target).getEJBMetaData();
         BasicServerRef.associateTxContext(request, response);

         try {
            response.getMsgOutput().writeObject(metaData, ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 4:
         HomeHandle homeHandle = ((EJBHome)target).getHomeHandle();
         BasicServerRef.associateTxContext(request, response);

         try {
            response.getMsgOutput().writeObject(homeHandle, homeHandleClass == null ? (homeHandleClass = loadClass("javax.ejb.HomeHandle")) : homeHandleClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 5:
         String isIdenticalKey = ((RemoteHome)target).getIsIdenticalKey();
         BasicServerRef.associateTxContext(request, response);

         try {
            response.getMsgOutput().writeObject(isIdenticalKey, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 6:
         Object primaryKey;
         try {
            primaryKey = (Object)request.getMsgInput().readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         ((EJBHome)target).remove(primaryKey);
         // Removal returns nothing, so after the context association no output is written for ids
         // 6, 7 and 8.
         BasicServerRef.associateTxContext(request, response);
         break;
      case 7:
         Handle handle;
         try {
            handle = (Handle)request.getMsgInput().readObject(handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         ((EJBHome)target).remove(handle);
         BasicServerRef.associateTxContext(request, response);
         break;
      case 8:
         ((RemoteHome)target).undeploy();
         BasicServerRef.associateTxContext(request, response);
         break;
      case 9:
         boolean usesBeanManagedTx = ((RemoteHome)target).usesBeanManagedTx();
         BasicServerRef.associateTxContext(request, response);

         try {
            ((DataOutput)response.getMsgOutput()).writeBoolean(usesBeanManagedTx);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      default:
         throw new UnmarshalException((new StringBuffer()).append("Method identifier [").append(methodId).append("] out of range").toString());
      }

      return response;
   }

   /**
    * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError so lookups
    * can sit inside expressions without a handler.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
