/*
 * Acts as the client-side proxy for DimensionManagerHome. Each home method packs its arguments
 * into an Object array and hands it to the RemoteReference taken from the StubInfo, together with
 * a RuntimeMethodDescriptor and the matching reflected Method. The descriptors and the methods
 * array are static and shared by all instances. ensureInitialized fills them once under the class
 * lock, called from the constructor, so they exist before any remote call. Results return as
 * Object and are cast to each method's type. Errors, runtime exceptions and declared checked
 * exceptions pass through, and any other Throwable becomes a RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

public final class DimensionManager_xlnk0y_HomeImpl_813_WLStub   extends weblogic.rmi.extensions.server.Stub   implements weblogic.rmi.internal.StubInfoIntf ,com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerHome ,javax.ejb.EJBHome ,weblogic.ejb20.interfaces.RemoteHome 
{
   //==========================================================================
   // Declarations of MethodDescriptors
   //==========================================================================
   private static
   weblogic.rmi.extensions.server.RuntimeMethodDescriptor createDescriptor;
   private static
   weblogic.rmi.extensions.server.RuntimeMethodDescriptor removeHandleDescriptor;
   private static
   weblogic.rmi.extensions.server.RuntimeMethodDescriptor allocateDescriptor;
   private static
   weblogic.rmi.extensions.server.RuntimeMethodDescriptor allocateNoArgDescriptor;
   private static
   weblogic.rmi.extensions.server.RuntimeMethodDescriptor getEJBMetaDataDescriptor;
   private static
   weblogic.rmi.extensions.server.RuntimeMethodDescriptor getHomeHandleDescriptor;
   private static
   weblogic.rmi.extensions.server.RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
   private static
   weblogic.rmi.extensions.server.RuntimeMethodDescriptor removeObjectDescriptor;
   private static
   weblogic.rmi.extensions.server.RuntimeMethodDescriptor undeployDescriptor;
   private static
   weblogic.rmi.extensions.server.RuntimeMethodDescriptor usesBeanManagedTxDescriptor;

   /**
    * Holds the reflected remote methods in the order getRemoteRMIMethods returns them. Each call
    * below uses a fixed index into this array, and that index must match the descriptor built from
    * the same index.
    */
   private static java.lang.reflect.Method[] methods;
   /**
    * Set only after every descriptor has been built. If initialization fails partway, this stays
    * false and the next constructor call repeats all of it.
    */
   private static boolean initialized;
   /**
    * Resolved once, on the first descriptor built in ensureInitialized, and reused for the other
    * nine.
    */
   private static Class dimensionManagerHomeClass;

   /**
    * Bound once in the constructor and used by every remote call, so each stub stays tied to one
    * reference.
    */
   private final weblogic.rmi.extensions.server.RemoteReference remoteRef;
   private final weblogic.rmi.internal.StubInfo stubinfo;

   public DimensionManager_xlnk0y_HomeImpl_813_WLStub(weblogic.rmi.internal.StubInfo stubinfo){
      super(stubinfo);
      // Must be stored before ensureInitialized, which reads the stub's interfaces and class
      // loader from it.
      this.stubinfo = stubinfo;
      // ensure that method descriptors are initialized.
      ensureInitialized(this.stubinfo);




      // Any exception from ensureInitialized aborts construction before this line, so a stub never
      // exists with uninitialized descriptors.
      remoteRef =  this.stubinfo.getRemoteRef();
   }

   /**
    * Satisfies StubInfoIntf by returning the same StubInfo the stub was built with.
    */
   public weblogic.rmi.internal.StubInfo getStubInfo(){
      return this.stubinfo;
   }

   //==========================================================================
   // Initialization of MethodDescriptors.
   //==========================================================================

   private static synchronized void ensureInitialized(weblogic.rmi.internal.StubInfo stubinfo){
      // Later constructions return here at once. Because the method is static synchronized, a
      // thread that arrives during the first initialization waits for it to finish.
      if (initialized) 
         return;

      // Loads the interfaces through the stub's own class loader. Indices 0 to 9 below assume this
      // array holds the home methods in exactly this order: allocateEJBObject with and without a
      // key, create, getEJBMetaData, getHomeHandle, getIsIdenticalKey, both removes, undeploy and
      // usesBeanManagedTx.
      methods =
         weblogic.rmi.utils.Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
          

      // Every descriptor gets the DimensionManagerHome class and the same flag values; only the
      // method index differs.
      allocateNoArgDescriptor
         = new weblogic.rmi.internal.MethodDescriptor(methods[0], dimensionManagerHomeClass != null?dimensionManagerHomeClass:(dimensionManagerHomeClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerHome")), false, true, false, true, 0);

      allocateDescriptor
         = new weblogic.rmi.internal.MethodDescriptor(methods[1], dimensionManagerHomeClass != null?dimensionManagerHomeClass:(dimensionManagerHomeClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerHome")), false, true, false, true, 0);

      createDescriptor
         = new weblogic.rmi.internal.MethodDescriptor(methods[2], dimensionManagerHomeClass != null?dimensionManagerHomeClass:(dimensionManagerHomeClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerHome")), false, true, false, true, 0);

      getEJBMetaDataDescriptor
         = new weblogic.rmi.internal.MethodDescriptor(methods[3], dimensionManagerHomeClass != null?dimensionManagerHomeClass:(dimensionManagerHomeClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerHome")), false, true, false, true, 0);

      getHomeHandleDescriptor
         = new weblogic.rmi.internal.MethodDescriptor(methods[4], dimensionManagerHomeClass != null?dimensionManagerHomeClass:(dimensionManagerHomeClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerHome")), false, true, false, true, 0);

      getIsIdenticalKeyDescriptor
         = new weblogic.rmi.internal.MethodDescriptor(methods[5], dimensionManagerHomeClass != null?dimensionManagerHomeClass:(dimensionManagerHomeClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerHome")), false, true, false, true, 0);

      removeObjectDescriptor
         = new weblogic.rmi.internal.MethodDescriptor(methods[6], dimensionManagerHomeClass != null?dimensionManagerHomeClass:(dimensionManagerHomeClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerHome")), false, true, false, true, 0);

      removeHandleDescriptor
         = new weblogic.rmi.internal.MethodDescriptor(methods[7], dimensionManagerHomeClass != null?dimensionManagerHomeClass:(dimensionManagerHomeClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerHome")), false, true, false, true, 0);

      undeployDescriptor
         = new weblogic.rmi.internal.MethodDescriptor(methods[8], dimensionManagerHomeClass != null?dimensionManagerHomeClass:(dimensionManagerHomeClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerHome")), false, true, false, true, 0);

      usesBeanManagedTxDescriptor
         = new weblogic.rmi.internal.MethodDescriptor(methods[9], dimensionManagerHomeClass != null?dimensionManagerHomeClass:(dimensionManagerHomeClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerHome")), false, true, false, true, 0);

      // Reached only when all ten descriptors exist.
      initialized = true;
   }

   static Class classForName(String className){
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException cnfe){
         // A NoClassDefFoundError thrown here propagates out of ensureInitialized and the
         // constructor, leaving initialized false.
         throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
    }
   }


   //==========================================================================
   // Remote Method Implementations
   // Note: This code is executed on the client
   //==========================================================================

   public javax.ejb.EJBObject allocateEJBObject()
            throws java.rmi.RemoteException
   {
      java.lang.Object[] args;
      java.lang.reflect.Method method;
      try{
         
         args = new java.lang.Object[]{
         };
         // The first invoke argument is null in every call of this stub. allocateNoArgDescriptor
         // and methods[0] must both describe the no-argument allocateEJBObject.
         return (javax.ejb.EJBObject) this.remoteRef.invoke (null,
                 allocateNoArgDescriptor,
                 args,
                 methods[0]);

      } catch (java.lang.Error err){
         // Errors, runtime exceptions and RemoteException are rethrown unchanged, so only
         // undeclared checked throwables reach the last catch.
         throw err;
      } catch (java.lang.RuntimeException re) {
         throw re;
      } catch (java.rmi.RemoteException re) {
         throw re;
      } catch (java.lang.Throwable th) {
         // Wraps an undeclared checked Throwable in the unchecked RemoteRuntimeException, with the
         // original as its cause.
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",th);
      }
   }

   public javax.ejb.EJBObject allocateEJBObject( java.lang.Object pk)
            throws java.rmi.RemoteException
   {
      java.lang.Object[] args;
      java.lang.reflect.Method method;
      try{
         
         // The primary key is the only element in args. Index 1 and allocateDescriptor select this
         // overload instead of the no-argument one at index 0.
         args = new java.lang.Object[]{
         pk};
         return (javax.ejb.EJBObject) this.remoteRef.invoke (null,
                 allocateDescriptor,
                 args,
                 methods[1]);

      } catch (java.lang.Error err){
         throw err;
      } catch (java.lang.RuntimeException re) {
         throw re;
      } catch (java.rmi.RemoteException re) {
         throw re;
      } catch (java.lang.Throwable th) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",th);
      }
   }

   public com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager create()
            throws javax.ejb.CreateException, java.rmi.RemoteException
   {
      java.lang.Object[] args;
      java.lang.reflect.Method method;
      try{
         
         args = new java.lang.Object[]{
         };
         // Casts the remote result to DimensionManager. A result of another type raises
         // ClassCastException, which the RuntimeException catch rethrows unchanged.
         return (com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager) this.remoteRef.invoke (null,
                 createDescriptor,
                 args,
                 methods[2]);

      } catch (java.lang.Error err){
         throw err;
      } catch (java.lang.RuntimeException re) {
         throw re;
      } catch (javax.ejb.CreateException re) {
         // create declares CreateException, so it is passed through here instead of being wrapped.
         throw re;
      } catch (java.rmi.RemoteException re) {
         throw re;
      } catch (java.lang.Throwable th) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",th);
      }
   }

   public javax.ejb.EJBMetaData getEJBMetaData()
            throws java.rmi.RemoteException
   {
      java.lang.Object[] args;
      java.lang.reflect.Method method;
      try{
         
         args = new java.lang.Object[]{
         };
         // Uses the same path as the other no-argument calls, with index 3 and its descriptor.
         return (javax.ejb.EJBMetaData) this.remoteRef.invoke (null,
                 getEJBMetaDataDescriptor,
                 args,
                 methods[3]);

      } catch (java.lang.Error err){
         throw err;
      } catch (java.lang.RuntimeException re) {
         throw re;
      } catch (java.rmi.RemoteException re) {
         throw re;
      } catch (java.lang.Throwable th) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",th);
      }
   }

   public javax.ejb.HomeHandle getHomeHandle()
            throws java.rmi.RemoteException
   {
      java.lang.Object[] args;
      java.lang.reflect.Method method;
      try{
         
         args = new java.lang.Object[]{
         };
         return (javax.ejb.HomeHandle) this.remoteRef.invoke (null,
                 getHomeHandleDescriptor,
                 args,
                 methods[4]);

      } catch (java.lang.Error err){
         throw err;
      } catch (java.lang.RuntimeException re) {
         throw re;
      } catch (java.rmi.RemoteException re) {
         throw re;
      } catch (java.lang.Throwable th) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",th);
      }
   }

   public java.lang.String getIsIdenticalKey()
            throws java.rmi.RemoteException
   {
      java.lang.Object[] args;
      java.lang.reflect.Method method;
      try{
         
         args = new java.lang.Object[]{
         };
         // Returns the remote String unchanged after the cast, using index 5.
         return (java.lang.String) this.remoteRef.invoke (null,
                 getIsIdenticalKeyDescriptor,
                 args,
                 methods[5]);

      } catch (java.lang.Error err){
         throw err;
      } catch (java.lang.RuntimeException re) {
         throw re;
      } catch (java.rmi.RemoteException re) {
         throw re;
      } catch (java.lang.Throwable th) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",th);
      }
   }

   public void remove( java.lang.Object pk)
            throws java.rmi.RemoteException, 
                   javax.ejb.RemoveException
   {
      java.lang.Object[] args;
      java.lang.reflect.Method method;
      try{
         
         args = new java.lang.Object[]{
         pk};
         // The value from invoke is discarded because remove has no result. Index 6 selects the
         // primary-key overload.
         this.remoteRef.invoke (null,
                 removeObjectDescriptor,
                 args,
                 methods[6]);
         return ;
      } catch (java.lang.Error err){
         throw err;
      } catch (java.lang.RuntimeException re) {
         throw re;
      } catch (java.rmi.RemoteException re) {
         throw re;
      } catch (javax.ejb.RemoveException re) {
         // RemoveException is declared, so like RemoteException it reaches the caller unwrapped.
         throw re;
      } catch (java.lang.Throwable th) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",th);
      }
   }

   public void remove( javax.ejb.Handle handle)
            throws java.rmi.RemoteException, 
                   javax.ejb.RemoveException
   {
      java.lang.Object[] args;
      java.lang.reflect.Method method;
      try{
         
         args = new java.lang.Object[]{
         handle};
         // Same flow as remove by key, but index 7 and removeHandleDescriptor select the Handle
         // overload.
         this.remoteRef.invoke (null,
                 removeHandleDescriptor,
                 args,
                 methods[7]);
         return ;
      } catch (java.lang.Error err){
         throw err;
      } catch (java.lang.RuntimeException re) {
         throw re;
      } catch (java.rmi.RemoteException re) {
         throw re;
      } catch (javax.ejb.RemoveException re) {
         throw re;
      } catch (java.lang.Throwable th) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",th);
      }
   }

   public void undeploy()
            throws java.rmi.RemoteException
   {
      java.lang.Object[] args;
      java.lang.reflect.Method method;
      try{
         
         args = new java.lang.Object[]{
         };
         // Index 8; any value from invoke is discarded.
         this.remoteRef.invoke (null,
                 undeployDescriptor,
                 args,
                 methods[8]);
         return ;
      } catch (java.lang.Error err){
         throw err;
      } catch (java.lang.RuntimeException re) {
         throw re;
      } catch (java.rmi.RemoteException re) {
         throw re;
      } catch (java.lang.Throwable th) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",th);
      }
   }

   public boolean usesBeanManagedTx()
            throws java.rmi.RemoteException
   {
      java.lang.Object[] args;
      java.lang.reflect.Method method;
      try{
         
         args = new java.lang.Object[]{
         };
         // The remote result must be a Boolean, which booleanValue unboxes. A null result would
         // throw NullPointerException, and the RuntimeException catch would pass it on.
         return ((java.lang.Boolean)this.remoteRef.invoke (null,
                 usesBeanManagedTxDescriptor,
                 args,
                 methods[9])).booleanValue();

      } catch (java.lang.Error err){
         throw err;
      } catch (java.lang.RuntimeException re) {
         throw re;
      } catch (java.rmi.RemoteException re) {
         throw re;
      } catch (java.lang.Throwable th) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",th);
      }
   }

   public String toString(){
      // Takes the text from stubinfo instead of Object's default identity string.
      return this.stubinfo.toString();
   }
}
