/*
 * Server-side dispatcher for the PropertyManager home. The first invoke overload serves wire
 * requests: it reads the arguments from the request, calls the home method that methodIndex
 * selects on target, and writes the result to the response. The second overload takes an argument
 * array that is already unpacked and returns the result directly. Case numbers 0 to 9 name the
 * same methods, in the same order, as the stub's descriptor slots, and any other index is rejected
 * with an UnmarshalException. The Class fields are loaded lazily on first use and are shared by
 * every case that marshals that type.
 */
package com.ralnoro.solutions.odcs.ejb;

public final class PropertyManager_7gsv68_HomeImpl_WLSkel
   extends weblogic.rmi.internal.Skeleton
{
   /**
    * Class tokens used for marshalling, each filled on first use by a ternary below. objectClass
    * serves both case 1 and case 6, and eJBObjectClass serves both case 0 and case 1.
    */
   private static Class eJBObjectClass;
   private static Class objectClass;
   private static Class propertyManagerClass;
   private static Class eJBMetaDataClass;
   private static Class homeHandleClass;
   private static Class stringClass;
   private static Class handleClass;

   public PropertyManager_7gsv68_HomeImpl_WLSkel () {
      super();
   }

   /**
    * target must implement every interface the cases cast it to (RemoteHome, PropertyManagerHome
    * and EJBHome), or the cast throws ClassCastException. Exceptions thrown by the home method
    * itself are not caught here, so they leave invoke before associateTxContext runs or anything
    * is written.
    */
   public weblogic.rmi.spi.OutboundResponse invoke(int methodIndex, weblogic.rmi.spi.InboundRequest request, weblogic.rmi.spi.OutboundResponse response, java.lang.Object target) throws java.lang.Exception {
      switch (methodIndex) {
         case 0 : {
            javax.ejb.EJBObject o1 = null;
            /* invoke the method */
            o1 = ((weblogic.ejb20.interfaces.RemoteHome)target).allocateEJBObject();
            /* place return result on the wire */
            weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
            // associateTxContext has already run after the home method returned, so it happens
            // before any part of the return value is written. The write passes the declared type
            // EJBObject rather than the runtime class of o1.
            try {
               /* set return stream */
               weblogic.rmi.spi.MsgOutput out = response.getMsgOutput();
               /* write return value */
out.writeObject(o1, (eJBObjectClass == null ? eJBObjectClass = loadClass("javax.ejb.EJBObject") : eJBObjectClass));
            } catch (java.io.IOException e1) {
                // The home method has already run by this point, so an IOException while writing
                // is reported as a failure to send the return, and nothing here undoes the call.
                throw new java.rmi.MarshalException("error marshalling return", e1);
            }
           return response;
         }
         // Arguments are read before the home method is called, so a request that cannot be read
         // never reaches allocateEJBObject(Object).
         case 1 : {
            java.lang.Object o2;
            javax.ejb.EJBObject o3 = null;
            /* read method arguments */
            try {
               /* set arguement stream */
               weblogic.rmi.spi.MsgInput in = request.getMsgInput();
               /* read in the argument value */
               o2 = (java.lang.Object)in.readObject((objectClass == null ? objectClass = loadClass("java.lang.Object") : objectClass));
            } catch (java.io.IOException e2) {
                // A stream error and a class missing on this side both map to UnmarshalException
                // with the same message; only the attached cause tells them apart.
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e2);
            } catch (java.lang.ClassNotFoundException e2) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e2);
            }
            /* invoke the method */
            o3 = ((weblogic.ejb20.interfaces.RemoteHome)target).allocateEJBObject(o2);
            /* place return result on the wire */
            weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
            try {
               /* set return stream */
               weblogic.rmi.spi.MsgOutput out = response.getMsgOutput();
               /* write return value */
out.writeObject(o3, (eJBObjectClass == null ? eJBObjectClass = loadClass("javax.ejb.EJBObject") : eJBObjectClass));
            } catch (java.io.IOException e1) {
                throw new java.rmi.MarshalException("error marshalling return", e1);
            }
           return response;
         }
         // create is reached through PropertyManagerHome rather than RemoteHome, and its result is
         // written with the PropertyManager interface type.
         case 2 : {
            com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager o4 = null;
            /* invoke the method */
            o4 = ((com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManagerHome)target).create();
            /* place return result on the wire */
            weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
            try {
               /* set return stream */
               weblogic.rmi.spi.MsgOutput out = response.getMsgOutput();
               /* write return value */
out.writeObject(o4, (propertyManagerClass == null ? propertyManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager") : propertyManagerClass));
            } catch (java.io.IOException e1) {
                throw new java.rmi.MarshalException("error marshalling return", e1);
            }
           return response;
         }
         // getEJBMetaData and getHomeHandle are reached through EJBHome; apart from that cast and
         // the type written, these cases follow case 0 step for step.
         case 3 : {
            javax.ejb.EJBMetaData o5 = null;
            /* invoke the method */
            o5 = ((javax.ejb.EJBHome)target).getEJBMetaData();
            /* place return result on the wire */
            weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
            try {
               /* set return stream */
               weblogic.rmi.spi.MsgOutput out = response.getMsgOutput();
               /* write return value */
out.writeObject(o5, (eJBMetaDataClass == null ? eJBMetaDataClass = loadClass("javax.ejb.EJBMetaData") : eJBMetaDataClass));
            } catch (java.io.IOException e1) {
                throw new java.rmi.MarshalException("error marshalling return", e1);
            }
           return response;
         }
         case 4 : {
            javax.ejb.HomeHandle o6 = null;
            /* invoke the method */
            o6 = ((javax.ejb.EJBHome)target).getHomeHandle();
            /* place return result on the wire */
            weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
            try {
               /* set return stream */
               weblogic.rmi.spi.MsgOutput out = response.getMsgOutput();
               /* write return value */
out.writeObject(o6, (homeHandleClass == null ? homeHandleClass = loadClass("javax.ejb.HomeHandle") : homeHandleClass));
            } catch (java.io.IOException e1) {
                throw new java.rmi.MarshalException("error marshalling return", e1);
            }
           return response;
         }
         // The String result goes through writeObject like the object results, so a null value is
         // written as null rather than rejected.
         case 5 : {
            java.lang.String o7 = null;
            /* invoke the method */
            o7 = ((weblogic.ejb20.interfaces.RemoteHome)target).getIsIdenticalKey();
            /* place return result on the wire */
            weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
            try {
               /* set return stream */
               weblogic.rmi.spi.MsgOutput out = response.getMsgOutput();
               /* write return value */
out.writeObject(o7, (stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass));
            } catch (java.io.IOException e1) {
                throw new java.rmi.MarshalException("error marshalling return", e1);
            }
           return response;
         }
         // Removal by primary key: the key is read as a plain Object, the home method runs, and
         // nothing is written back.
         case 6 : {
            java.lang.Object o8;
            /* read method arguments */
            try {
               /* set arguement stream */
               weblogic.rmi.spi.MsgInput in = request.getMsgInput();
               /* read in the argument value */
               o8 = (java.lang.Object)in.readObject((objectClass == null ? objectClass = loadClass("java.lang.Object") : objectClass));
            } catch (java.io.IOException e2) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e2);
            } catch (java.lang.ClassNotFoundException e2) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e2);
            }
            /* invoke the method */
            ((javax.ejb.EJBHome)target).remove(o8);
            // associateTxContext is still called for void methods, after the home method returns,
            // even though no return value follows.
            weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
           return response;
         }
         // The value is read with the Handle class token and then cast. The catch clauses cover
         // only IOException and ClassNotFoundException, so a ClassCastException from the cast is
         // not turned into an UnmarshalException.
         case 7 : {
            javax.ejb.Handle o9;
            /* read method arguments */
            try {
               /* set arguement stream */
               weblogic.rmi.spi.MsgInput in = request.getMsgInput();
               /* read in the argument value */
               o9 = (javax.ejb.Handle)in.readObject((handleClass == null ? handleClass = loadClass("javax.ejb.Handle") : handleClass));
            } catch (java.io.IOException e2) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e2);
            } catch (java.lang.ClassNotFoundException e2) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e2);
            }
            /* invoke the method */
            ((javax.ejb.EJBHome)target).remove(o9);
            weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
           return response;
         }
         // undeploy takes and returns nothing, so only the call and the transaction association
         // happen.
         case 8 : {
            /* invoke the method */
            ((weblogic.ejb20.interfaces.RemoteHome)target).undeploy();
            weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
           return response;
         }
         // The boolean is written as a primitive through DataOutput instead of writeObject, so out
         // must also implement DataOutput or the cast throws ClassCastException.
         case 9 : {
            boolean b10 = false;
            /* invoke the method */
            b10 = ((weblogic.ejb20.interfaces.RemoteHome)target).usesBeanManagedTx();
            /* place return result on the wire */
            weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
            try {
               /* set return stream */
               weblogic.rmi.spi.MsgOutput out = response.getMsgOutput();
              /* write return value */
  ((java.io.DataOutput)out).writeBoolean(b10);
            } catch (java.io.IOException e1) {
                throw new java.rmi.MarshalException("error marshalling return", e1);
            }
           return response;
         }
         // Any index outside 0 to 9 names no method of this home; the offending number is placed
         // in the message.
         default : {
            throw new java.rmi.UnmarshalException("Method identifier [" + methodIndex + "] out of range");
         }
      }
   }

    /**
     * Same conversion as in the stub: ClassNotFoundException becomes NoClassDefFoundError, so the
     * inline lazy loads need no try blocks.
     */
    static Class loadClass(String name) {
        try {
                return Class.forName(name);
        } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
        }
        
    }




    /**
     * Dispatch for an argument array that is already unpacked: no stream is touched and
     * associateTxContext is not called. Cases 1, 6 and 7 read args[0], so args needs at least one
     * element there, while the other cases ignore args entirely. Void methods return null, so a
     * null result cannot tell a void call from a method that returned null.
     */
    public java.lang.Object invoke(int methodIndex, java.lang.Object[] args, java.lang.Object target) throws java.lang.Exception {
      switch (methodIndex) {
         case 0 : {
            javax.ejb.EJBObject ret_val = null;
            /* invoke the bean method */
            ret_val = ((weblogic.ejb20.interfaces.RemoteHome)target).allocateEJBObject();
            return ret_val;
         }
         case 1 : {
            javax.ejb.EJBObject ret_val = null;
            /* invoke the bean method */
            ret_val = ((weblogic.ejb20.interfaces.RemoteHome)target).allocateEJBObject((java.lang.Object)args[0]);
            return ret_val;
         }
         case 2 : {
            com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager ret_val = null;
            /* invoke the bean method */
            ret_val = ((com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManagerHome)target).create();
            return ret_val;
         }
         case 3 : {
            javax.ejb.EJBMetaData ret_val = null;
            /* invoke the bean method */
            ret_val = ((javax.ejb.EJBHome)target).getEJBMetaData();
            return ret_val;
         }
         case 4 : {
            javax.ejb.HomeHandle ret_val = null;
            /* invoke the bean method */
            ret_val = ((javax.ejb.EJBHome)target).getHomeHandle();
            return ret_val;
         }
         case 5 : {
            java.lang.String ret_val = null;
            /* invoke the bean method */
            ret_val = ((weblogic.ejb20.interfaces.RemoteHome)target).getIsIdenticalKey();
            return ret_val;
         }
         case 6 : {
            /* invoke the bean method */
            ((javax.ejb.EJBHome)target).remove((java.lang.Object)args[0]);
            return null;
         }
         // The cast to Handle selects the remove(Handle) overload; a non-Handle in args[0] throws
         // ClassCastException before the home method is reached.
         case 7 : {
            /* invoke the bean method */
            ((javax.ejb.EJBHome)target).remove((javax.ejb.Handle)args[0]);
            return null;
         }
         case 8 : {
            /* invoke the bean method */
            ((weblogic.ejb20.interfaces.RemoteHome)target).undeploy();
            return null;
         }
         // The primitive result is boxed into a new Boolean because this overload returns Object.
         case 9 : {
            boolean ret_val = false;
            /* invoke the bean method */
            ret_val = ((weblogic.ejb20.interfaces.RemoteHome)target).usesBeanManagedTx();
            return new java.lang.Boolean(ret_val);
         }
         default : {
            throw new java.rmi.UnmarshalException("Method identifier [" + methodIndex + "] out of range");
         }
      }
   }

}
