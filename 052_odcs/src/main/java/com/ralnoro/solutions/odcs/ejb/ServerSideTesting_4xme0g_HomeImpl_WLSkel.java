/*
 * Serves remote calls on the ServerSideTesting home by dispatching on an integer method id from 0
 * to 9. The stream form of invoke reads any argument from the request, calls the home target,
 * calls BasicServerRef.associateTxContext and then writes any result to the response. The Object[]
 * form makes the same calls on arguments that are already unpacked and returns the result
 * directly. Both forms share the lazily loaded Class fields and the loadClass helper.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.ServerSideTesting;
import com.ralnoro.solutions.odcs.ejb.interfaces.ServerSideTestingHome;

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

public final class ServerSideTesting_4xme0g_HomeImpl_WLSkel extends Skeleton {
   /**
    * Each Class field is null until the first case that needs it loads it through loadClass. Later
    * calls reuse the loaded value, and because the fields are static every skeleton instance
    * shares them.
    */
   private static Class ejbObjectClass;
   private static Class serverSideTestingClass;
   private static Class homeHandleClass;
   private static Class ejbMetaDataClass;
   private static Class handleClass;
   private static Class objectClass;
   private static Class stringClass;

   /**
    * Returns the same response object it was given. Cases 6, 7 and 8 write nothing to it because
    * the target methods they call are void.
    */
   public OutboundResponse invoke(int methodId, InboundRequest request, OutboundResponse response, Object target) throws Exception {
      switch (methodId) {
         case 0: {
            // Id 0 reads no argument from the request.
            EJBObject ejbObject = ((RemoteHome)target).allocateEJBObject();
            // In every case this call comes after the target method returns and before any result
            // is written. If the target throws, it is never reached.
            BasicServerRef.associateTxContext(request, response);
            try {
               // A write failure surfaces as a MarshalException. If the Class cannot be loaded,
               // loadClass throws a NoClassDefFoundError instead.
               response.getMsgOutput().writeObject(ejbObject, ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
            break;
         }
         case 1: {
            Object key;
            try {
               // Both read failures become an UnmarshalException before the target is called, so a
               // bad argument never reaches allocateEJBObject.
               key = (Object)request.getMsgInput().readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            EJBObject ejbObject = ((RemoteHome)target).allocateEJBObject(key);
            BasicServerRef.associateTxContext(request, response);
            try {
               response.getMsgOutput().writeObject(ejbObject, ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
            break;
         }
         case 2: {
            // Only this case casts to ServerSideTestingHome. Other cases cast to RemoteHome or
            // EJBHome, so a target has to implement all three to serve every id.
            ServerSideTesting testing = ((ServerSideTestingHome)target).create();
            BasicServerRef.associateTxContext(request, response);
            try {
               response.getMsgOutput().writeObject(testing, serverSideTestingClass == null ? (serverSideTestingClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ServerSideTesting")) : serverSideTestingClass);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
            break;
         }
         case 3: {
            EJBMetaData metaData = ((EJBHome)target).getEJBMetaData();
            BasicServerRef.associateTxContext(request, response);
            try {
               response.getMsgOutput().writeObject(metaData, ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
            break;
         }
         case 4: {
            HomeHandle homeHandle = ((EJBHome)target).getHomeHandle();
            BasicServerRef.associateTxContext(request, response);
            try {
               response.getMsgOutput().writeObject(homeHandle, homeHandleClass == null ? (homeHandleClass = loadClass("javax.ejb.HomeHandle")) : homeHandleClass);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
            break;
         }
         case 5: {
            String identicalKey = ((RemoteHome)target).getIsIdenticalKey();
            BasicServerRef.associateTxContext(request, response);
            try {
               response.getMsgOutput().writeObject(identicalKey, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
            break;
         }
         case 6: {
            Object primaryKey;
            try {
               // This is the same Object argument read as in case 1, but it is passed to
               // EJBHome.remove.
               primaryKey = (Object)request.getMsgInput().readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((EJBHome)target).remove(primaryKey);
            BasicServerRef.associateTxContext(request, response);
            break;
         }
         case 7: {
            Handle handle;
            try {
               // The argument is read as a Handle, so it goes to the Handle overload of remove
               // rather than the Object one.
               handle = (Handle)request.getMsgInput().readObject(handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((EJBHome)target).remove(handle);
            BasicServerRef.associateTxContext(request, response);
            break;
         }
         case 8:
            ((RemoteHome)target).undeploy();
            // Undeploy takes no argument and returns nothing, so the response stays empty apart
            // from the transaction association.
            BasicServerRef.associateTxContext(request, response);
            break;
         case 9: {
            boolean usesBeanManagedTx = ((RemoteHome)target).usesBeanManagedTx();
            BasicServerRef.associateTxContext(request, response);
            // The boolean is written as a primitive through the DataOutput cast, not through
            // writeObject. This relies on the message output also implementing DataOutput.
            try {
               ((DataOutput)response.getMsgOutput()).writeBoolean(usesBeanManagedTx);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         default:
            // For example, id 10 fails with the message "Method identifier [10] out of range".
            throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
      }

      return response;
   }

   /**
    * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError. The inline
    * lookups in invoke therefore need no catch, and a missing class escapes as an Error rather
    * than a Marshal or UnmarshalException.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Uses the same id mapping as the stream form, but reads nothing from and writes nothing to any
    * stream, and does not call associateTxContext. Ids 1, 6 and 7 take their single argument from
    * args[0]. The void operations return null.
    */
   public Object invoke(int methodId, Object[] args, Object target) throws Exception {
      switch (methodId) {
         case 0:
            return ((RemoteHome)target).allocateEJBObject();
         case 1:
            return ((RemoteHome)target).allocateEJBObject(args[0]);
         case 2:
            return ((ServerSideTestingHome)target).create();
         case 3:
            return ((EJBHome)target).getEJBMetaData();
         case 4:
            return ((EJBHome)target).getHomeHandle();
         case 5:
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
            // The primitive result is boxed because this form returns Object.
            return new Boolean(((RemoteHome)target).usesBeanManagedTx());
         default:
            throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
      }
   }
}
