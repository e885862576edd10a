/*
 * Client-side proxy for the PropertyManager home. Every home method packs its arguments into an
 * Object array and forwards them through the RemoteReference taken from the StubInfo, along with a
 * per-method descriptor and the matching reflected Method. The descriptors and the methods array
 * are static and shared by all instances. The constructor calls ensureInitialized before any
 * method can run, so the first stub constructed builds them once. Each call rethrows Errors,
 * RuntimeExceptions and its declared checked exceptions unchanged, and wraps any other Throwable
 * in a RemoteRuntimeException, so callers only see what the interface signatures allow.
 */
package com.ralnoro.solutions.odcs.ejb;

public final class PropertyManager_7gsv68_HomeImpl_813_WLStub
   extends weblogic.rmi.extensions.server.Stub
   implements javax.ejb.EJBHome,weblogic.ejb20.interfaces.RemoteHome,com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManagerHome,weblogic.rmi.internal.StubInfoIntf
{
   /**
    * Set only as the last step of ensureInitialized. If building a descriptor throws part way, the
    * flag stays false and the next constructor retries the whole build.
    */
   private static boolean initialized;

   /**
    * Filled by the first ternary in ensureInitialized that finds it null; the later descriptors
    * reuse it instead of calling loadClass again.
    */
   private static Class propertyManagerHomeClass;
   /**
    * Reflected remote methods. Slot i is paired with the descriptor built from methods[i] and is
    * also passed as the last argument of invoke in the matching stub method, so slots 0 to 9 must
    * keep the order used below, which is also the order of the skeleton's case numbers.
    */
   private static java.lang.reflect.Method [] methods;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor allocateEJBObjectDescriptor;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor allocateEJBObjectWithArgDescriptor;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor createDescriptor;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getEJBMetaDataDescriptor;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getHomeHandleDescriptor;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor removeByPrimaryKeyDescriptor;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor removeByHandleDescriptor;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor undeployDescriptor;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor usesBeanManagedTxDescriptor;

   private final weblogic.rmi.internal.StubInfo stubinfo;
   /**
    * Read from stubinfo once in the constructor; every remote call goes through it with a null
    * first argument.
    */
   private final weblogic.rmi.extensions.server.RemoteReference remoteReference;

   /**
    * super(stubinfo) runs first, then ensureInitialized fills the shared descriptors before
    * remoteReference is read, so once construction returns no method can meet a null descriptor.
    */
   public PropertyManager_7gsv68_HomeImpl_813_WLStub (weblogic.rmi.internal.StubInfo stubinfo) {
      super(stubinfo);
      this.stubinfo = stubinfo;
      ensureInitialized(this.stubinfo);
      this.remoteReference = this.stubinfo.getRemoteRef();
   }

   public weblogic.rmi.internal.StubInfo getStubInfo() {
      return this.stubinfo;
   }

   // Builds the shared method descriptors once, indexed in the order of the remote interface methods.
   private synchronized static void ensureInitialized(weblogic.rmi.internal.StubInfo stubinfo_) {
      if (initialized) return;

      // The steps below read methods[0] through methods[9], so this array needs at least ten
      // entries; a shorter result throws ArrayIndexOutOfBoundsException and leaves initialized
      // false.
      methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(stubinfo_.getInterfaces(stubinfo_.getClassLoader()));

      // All ten descriptors use the same home interface class and the same trailing flag values;
      // only the Method slot differs from one to the next.
      allocateEJBObjectDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[0], (propertyManagerHomeClass == null ? propertyManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManagerHome") : propertyManagerHomeClass), false, true, false, true, 0);

      allocateEJBObjectWithArgDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[1], (propertyManagerHomeClass == null ? propertyManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManagerHome") : propertyManagerHomeClass), false, true, false, true, 0);

      createDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[2], (propertyManagerHomeClass == null ? propertyManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManagerHome") : propertyManagerHomeClass), false, true, false, true, 0);

      getEJBMetaDataDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[3], (propertyManagerHomeClass == null ? propertyManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManagerHome") : propertyManagerHomeClass), false, true, false, true, 0);

      getHomeHandleDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[4], (propertyManagerHomeClass == null ? propertyManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManagerHome") : propertyManagerHomeClass), false, true, false, true, 0);

      getIsIdenticalKeyDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[5], (propertyManagerHomeClass == null ? propertyManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManagerHome") : propertyManagerHomeClass), false, true, false, true, 0);

      removeByPrimaryKeyDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[6], (propertyManagerHomeClass == null ? propertyManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManagerHome") : propertyManagerHomeClass), false, true, false, true, 0);

      removeByHandleDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[7], (propertyManagerHomeClass == null ? propertyManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManagerHome") : propertyManagerHomeClass), false, true, false, true, 0);

      undeployDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[8], (propertyManagerHomeClass == null ? propertyManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManagerHome") : propertyManagerHomeClass), false, true, false, true, 0);

      usesBeanManagedTxDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[9], (propertyManagerHomeClass == null ? propertyManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManagerHome") : propertyManagerHomeClass), false, true, false, true, 0);

      initialized=true;
   }

   /**
    * Turns the checked ClassNotFoundException into a NoClassDefFoundError, which is an Error, so
    * the lazy ternaries can call it inline without try blocks.
    */
   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Sends an empty argument array with slot 0 and casts the returned value to EJBObject; a value
    * of another type surfaces as a ClassCastException, which the RuntimeException clause passes on
    * unchanged.
    */
   public javax.ejb.EJBObject allocateEJBObject()
      throws java.rmi.RemoteException 
   {
      try {
         Object [] args = new Object[0];
         return (javax.ejb.EJBObject) remoteReference.invoke(null, allocateEJBObjectDescriptor, args, methods[0]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (java.rmi.RemoteException e) {
         throw e;
      } catch (Throwable e) {
         // Reached only for a checked Throwable this method does not declare; wrapping it keeps
         // the interface's throws clause intact.
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e); 
      }
   }

   /**
    * The one argument travels as args[0], and this overload uses slot 1, the one-parameter
    * variant, rather than slot 0.
    */
   public javax.ejb.EJBObject allocateEJBObject(java.lang.Object arg0)
      throws java.rmi.RemoteException 
   {
      try {
         Object [] args = new Object[1];
         args[0] = arg0;
         return (javax.ejb.EJBObject) remoteReference.invoke(null, allocateEJBObjectWithArgDescriptor, args, methods[1]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (java.rmi.RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e); 
      }
   }

   /**
    * Slot 2. CreateException has its own clause because create declares it, so it must reach the
    * caller unwrapped rather than fall into the Throwable clause.
    */
   public com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager create()
      throws javax.ejb.CreateException, java.rmi.RemoteException 
   {
      try {
         Object [] args = new Object[0];
         return (com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager) remoteReference.invoke(null, createDescriptor, args, methods[2]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (javax.ejb.CreateException e) {
         throw e;
      } catch (java.rmi.RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e); 
      }
   }

   public javax.ejb.EJBMetaData getEJBMetaData()
      throws java.rmi.RemoteException 
   {
      try {
         Object [] args = new Object[0];
         return (javax.ejb.EJBMetaData) remoteReference.invoke(null, getEJBMetaDataDescriptor, args, methods[3]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (java.rmi.RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e); 
      }
   }

   public javax.ejb.HomeHandle getHomeHandle()
      throws java.rmi.RemoteException 
   {
      try {
         Object [] args = new Object[0];
         return (javax.ejb.HomeHandle) remoteReference.invoke(null, getHomeHandleDescriptor, args, methods[4]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (java.rmi.RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e); 
      }
   }

   /**
    * Slot 5. The String cast also accepts null, so a null result from the remote side is returned
    * as null.
    */
   public java.lang.String getIsIdenticalKey()
      throws java.rmi.RemoteException 
   {
      try {
         Object [] args = new Object[0];
         return (java.lang.String) remoteReference.invoke(null, getIsIdenticalKeyDescriptor, args, methods[5]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (java.rmi.RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e); 
      }
   }

   /**
    * Removes by primary key through slot 6. The value returned by invoke is discarded because the
    * method is void, and RemoveException passes through unchanged.
    */
   public void remove(java.lang.Object arg0)
      throws java.rmi.RemoteException, javax.ejb.RemoveException 
   {
      try {
         Object [] args = new Object[1];
         args[0] = arg0;
         remoteReference.invoke(null, removeByPrimaryKeyDescriptor, args, methods[6]);
         return;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (java.rmi.RemoteException e) {
         throw e;
      } catch (javax.ejb.RemoveException e) {
         throw e;
      } catch (Throwable e) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e); 
      }
   }

   /**
    * Overload for a Handle, dispatched through slot 7. Java picks it over remove(Object) at
    * compile time whenever the argument's static type is Handle.
    */
   public void remove(javax.ejb.Handle arg0)
      throws java.rmi.RemoteException, javax.ejb.RemoveException 
   {
      try {
         Object [] args = new Object[1];
         args[0] = arg0;
         remoteReference.invoke(null, removeByHandleDescriptor, args, methods[7]);
         return;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (java.rmi.RemoteException e) {
         throw e;
      } catch (javax.ejb.RemoveException e) {
         throw e;
      } catch (Throwable e) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e); 
      }
   }

   /**
    * Slot 8, with no arguments and no result, so only the exception handling remains.
    */
   public void undeploy()
      throws java.rmi.RemoteException 
   {
      try {
         Object [] args = new Object[0];
         remoteReference.invoke(null, undeployDescriptor, args, methods[8]);
         return;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (java.rmi.RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e); 
      }
   }

   /**
    * Slot 9. The result arrives as an Object, so it is cast to Boolean and unboxed; a null result
    * would throw NullPointerException, which the RuntimeException clause rethrows.
    */
   public boolean usesBeanManagedTx()
      throws java.rmi.RemoteException 
   {
      try {
         Object [] args = new Object[0];
         return ((Boolean) remoteReference.invoke(null, usesBeanManagedTxDescriptor, args, methods[9])).booleanValue();
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (java.rmi.RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e); 
      }
   }

   /**
    * Delegates to the StubInfo, so two stubs built over the same StubInfo print the same text.
    */
   public String toString() {
         return this.stubinfo.toString();
   }
}
