/*
 * Acts as the server-side dispatcher for the property manager's remote home: given a method index,
 * it calls the matching operation on the target object. The streamed invoke reads any argument
 * from the request, calls the target, associates the request's transaction context with the
 * response, and only then writes the result. The direct invoke takes arguments from an array and
 * returns the value itself, with no marshalling or transaction step. Indices 0 to 9 map to the
 * same operations as the stub's method array, and any other index raises UnmarshalException. Class
 * objects used for reading and writing are loaded on first use and cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager;
import com.ralnoro.solutions.odcs.client.services.ejb.PropertyManagerHome;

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

public final class PropertyManager_7gsv68_HomeImpl_WLSkel extends Skeleton {
   /**
    * Lazily filled caches of the declared types used to read arguments and write results; they are
    * not synchronized, so a race only repeats the Class.forName lookup.
    */
   private static Class propertyManagerClass;
   private static Class stringClass;
   private static Class homeHandleClass;
   private static Class ejbMetaDataClass;
   private static Class handleClass;
   private static Class ejbObjectClass;
   private static Class objectClass;

   /**
    * Turns ClassNotFoundException into NoClassDefFoundError so lookups can be written inline
    * inside the marshalling calls.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * The target is cast to whichever interface declares the requested method (RemoteHome,
    * PropertyManagerHome or EJBHome); an exception thrown by the target propagates before anything
    * is written to the response.
    */
   public OutboundResponse invoke(int methodIndex, InboundRequest req, OutboundResponse res, Object target) throws Exception {
      switch (methodIndex) {
         case 0:
            EJBObject return0 = ((RemoteHome)target).allocateEJBObject();
            // Runs only after the target call has returned normally and before the result is
            // written.
            BasicServerRef.associateTxContext(req, res);

            try {
               // Written with the declared type EJBObject; an IOException here becomes a
               // MarshalException.
               res.getMsgOutput().writeObject(return0, ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
               return res;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 1: {
            Object p0;
            try {
               // Both IOException and ClassNotFoundException while reading the key end as
               // UnmarshalException, and the target is never called.
               p0 = req.getMsgInput().readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            EJBObject return1 = ((RemoteHome)target).allocateEJBObject(p0);
            BasicServerRef.associateTxContext(req, res);

            try {
               res.getMsgOutput().writeObject(return1, ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
               return res;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 2:
            // The only case that needs the application's own home interface rather than a
            // container or standard EJB interface.
            PropertyManager return2 = ((PropertyManagerHome)target).create();
            BasicServerRef.associateTxContext(req, res);

            try {
               res.getMsgOutput().writeObject(return2, propertyManagerClass == null ? (propertyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager")) : propertyManagerClass);
               return res;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 3:
            EJBMetaData return3 = ((EJBHome)target).getEJBMetaData();
            BasicServerRef.associateTxContext(req, res);

            try {
               res.getMsgOutput().writeObject(return3, ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
               return res;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 4:
            HomeHandle return4 = ((EJBHome)target).getHomeHandle();
            BasicServerRef.associateTxContext(req, res);

            try {
               res.getMsgOutput().writeObject(return4, homeHandleClass == null ? (homeHandleClass = loadClass("javax.ejb.HomeHandle")) : homeHandleClass);
               return res;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 5:
            String return5 = ((RemoteHome)target).getIsIdenticalKey();
            BasicServerRef.associateTxContext(req, res);

            try {
               res.getMsgOutput().writeObject(return5, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
               return res;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 6: {
            Object p0;
            try {
               p0 = req.getMsgInput().readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((EJBHome)target).remove(p0);
            // Void operation: after the transaction association the response is returned with no
            // payload written.
            BasicServerRef.associateTxContext(req, res);
            return res;
         }
         case 7: {
            Handle p0;
            try {
               // The argument is read with Handle as its declared type, then cast for the
               // remove(Handle) overload.
               p0 = (Handle)req.getMsgInput().readObject(handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((EJBHome)target).remove(p0);
            BasicServerRef.associateTxContext(req, res);
            return res;
         }
         case 8:
            ((RemoteHome)target).undeploy();
            BasicServerRef.associateTxContext(req, res);
            return res;
         case 9:
            boolean return9 = ((RemoteHome)target).usesBeanManagedTx();
            BasicServerRef.associateTxContext(req, res);

            // The result is written as a primitive through DataOutput rather than as an object,
            // matching the stub's unboxing of index 9.
            try {
               ((DataOutput)res.getMsgOutput()).writeBoolean(return9);
               return res;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         default:
            // For example, index 10 yields the message "Method identifier [10] out of range".
            throw new UnmarshalException(new StringBuffer("Method identifier [").append(methodIndex).append("] out of range").toString());
      }
   }

   /**
    * Uses the same index mapping without streams: cases 1, 6 and 7 read args[0], so the array
    * needs at least one element there, and void operations return null.
    */
   public Object invoke(int methodIndex, Object[] args, Object target) throws Exception {
      switch (methodIndex) {
         case 0:
            return ((RemoteHome)target).allocateEJBObject();
         case 1:
            return ((RemoteHome)target).allocateEJBObject(args[0]);
         case 2:
            return ((PropertyManagerHome)target).create();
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
            // Boxes the primitive result, since this path returns Object.
            return new Boolean(((RemoteHome)target).usesBeanManagedTx());
         default:
            throw new UnmarshalException(new StringBuffer("Method identifier [").append(methodIndex).append("] out of range").toString());
      }
   }
}
