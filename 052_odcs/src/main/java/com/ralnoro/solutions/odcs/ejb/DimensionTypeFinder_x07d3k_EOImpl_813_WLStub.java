/*
 * Acts as the client-side proxy for the DimensionTypeFinder bean: each interface method packs its
 * arguments into an Object array and passes them to the RemoteReference taken from the StubInfo,
 * together with a descriptor and a reflected Method, then casts the reply to its declared return
 * type. A static method table and ten descriptors are shared by every instance and are built once,
 * under a class-wide lock, by the first constructor that runs. Each call relies on index i of that
 * table naming the same method as the descriptor it is paired with. Errors, runtime exceptions and
 * RemoteException (plus RemoveException for remove) pass through unchanged, and any other
 * throwable comes back wrapped in RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

/**
 * Stub for bean: DimensionTypeFinder, interface: com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinder
 *
 */
public final class DimensionTypeFinder_x07d3k_EOImpl_813_WLStub
   extends weblogic.rmi.extensions.server.Stub
   implements weblogic.rmi.internal.StubInfoIntf, DimensionTypeFinder, javax.ejb.EJBObject, weblogic.ejb20.interfaces.BaseEJBObjectIntf
{
   // ---- The following code is included for the RMI runtime ----

   private static java.lang.reflect.Method[] methods;

   /**
    * Set only as the last step of ensureInitialized, so a failure partway through leaves it false
    * and the next constructor rebuilds the whole table.
    */
   private static boolean initialized = false;

   /**
    * Kept for getStubInfo and toString, and it is also where the remote reference and the class
    * loader come from.
    */
   private final weblogic.rmi.internal.StubInfo stubinfo;

   /**
    * Fixed per instance at construction; every remote call in this class goes through it.
    */
   private final weblogic.rmi.extensions.server.RemoteReference remoteReference;

   public DimensionTypeFinder_x07d3k_EOImpl_813_WLStub(weblogic.rmi.internal.StubInfo stubInfo)
   {
      super(stubInfo);
      // Assigned before ensureInitialized runs, because that method builds the table from this
      // stub's interfaces and class loader.
      stubinfo = stubInfo;

      // guarantee initialization
      ensureInitialized(stubinfo);

      // Read once the static table is ready, so by the time any call can be made both the
      // descriptors and this reference are set.
      remoteReference = stubinfo.getRemoteRef();
   }

   /**
    * Returns the same StubInfo that was handed to the constructor.
    */
   public weblogic.rmi.internal.StubInfo getStubInfo()
   {
      return this.stubinfo;
   }

   /**
    * Initialize the method table.  This is done once per class.
    */
   private static synchronized void ensureInitialized(weblogic.rmi.internal.StubInfo stubinfo)
   {
     // Later constructors return here at once; because the method is synchronized, a second
     // constructor running at the same time waits until the first has filled every descriptor.
     if (initialized) return;
     // Reflected methods of the remote interfaces, resolved through the stub's class loader;
     // positions 0 to 9 are read below, so the list must hold at least ten entries in the order
     // the descriptors assume.
     methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
     // The interface class is loaded while this first descriptor is built and reused by the other
     // nine; each descriptor takes the same method index that its public method later passes to
     // invoke, and all ten use identical flag values.
     findByDimensionIDDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[0],interfaceClass == null?( interfaceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinder") ):interfaceClass,false,true,false,false,0);
     findByDimensionTypeIDDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[1],interfaceClass == null?( interfaceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinder") ):interfaceClass,false,true,false,false,0);
     findByNamesDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[2],interfaceClass == null?( interfaceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinder") ):interfaceClass,false,true,false,false,0);
     getByIntDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[3],interfaceClass == null?( interfaceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinder") ):interfaceClass,false,true,false,false,0);
     getAllDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[4],interfaceClass == null?( interfaceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinder") ):interfaceClass,false,true,false,false,0);
     getEJBHomeDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[5],interfaceClass == null?( interfaceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinder") ):interfaceClass,false,true,false,false,0);
     getHandleDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[6],interfaceClass == null?( interfaceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinder") ):interfaceClass,false,true,false,false,0);
     getPrimaryKeyDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[7],interfaceClass == null?( interfaceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinder") ):interfaceClass,false,true,false,false,0);
     isIdenticalDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[8],interfaceClass == null?( interfaceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinder") ):interfaceClass,false,true,false,false,0);
     removeDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[9],interfaceClass == null?( interfaceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinder") ):interfaceClass,false,true,false,false,0);
     // Marked only after all ten descriptors exist.
     initialized = true;
   }

   /**
    * Filled lazily inside ensureInitialized, so it is only touched under that method's lock.
    */
   private static java.lang.Class interfaceClass;
   /**
    * One descriptor per remote method, written once by ensureInitialized and afterwards only read;
    * the declaration order here differs from the table indices, so match a descriptor to its
    * method by the index used in each call, not by its position in this list.
    */
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getByIntDescriptor;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getAllDescriptor;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor findByNamesDescriptor;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor findByDimensionIDDescriptor;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor findByDimensionTypeIDDescriptor;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getEJBHomeDescriptor;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getHandleDescriptor;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getPrimaryKeyDescriptor;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor isIdenticalDescriptor;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor removeDescriptor;

   /**
    * Class.forName resolves the name through the loader that defined this class; the checked
    * ClassNotFoundException becomes NoClassDefFoundError, so a missing interface surfaces as an
    * Error out of ensureInitialized and the constructor, leaving initialized false.
    */
   static java.lang.Class loadClass(java.lang.String name)
   {
      try
      {
         return java.lang.Class.forName(name);
      }
      catch (java.lang.ClassNotFoundException cnfe)
      {
         throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
      }
   }


   /**
    * Implementation of EJB: DimensionTypeFinder, method: findDimensionTypes
    */
   public DimensionTypeDTO[] findDimensionTypes(DimensionID[] dimensionId, Locator locator, SecurityDTO securityContext)
     throws java.rmi.RemoteException
   {
      java.lang.Throwable throwable = null;
      try
      {
         // The order of the slots must match the remote method's parameter order; the DimensionID
         // array in slot 0 is what separates this overload from the DimensionTypeID and String
         // forms, which use their own descriptor and index.
         java.lang.Object[] _arg_array = new java.lang.Object[3];
         _arg_array[0] = dimensionId;
         _arg_array[1] = locator;
         _arg_array[2] = securityContext;
         // Descriptor and methods[0] must name the same method; a reply of any other type fails
         // the cast with ClassCastException, which the RuntimeException branch passes on.
         return (DimensionTypeDTO[]) remoteReference.invoke(null, findByDimensionIDDescriptor, _arg_array, methods[0]);
      }
      catch (java.lang.Error _ex)
      {
         throw _ex;
      }
      catch (java.lang.RuntimeException _rtex)
      {
         throw _rtex;
      }
      catch (java.rmi.RemoteException _ex)
      {
         throw _ex;
      }
      catch (java.lang.Throwable _ex)
      {
         // Reached only by checked throwables other than RemoteException, which this method does
         // not declare; wrapping them lets them leave through the existing throws clause, with the
         // original passed along.
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _ex);
      }
   }

   /**
    * Implementation of EJB: DimensionTypeFinder, method: findDimensionTypes
    */
   public DimensionTypeDTO[] findDimensionTypes(DimensionTypeID[] dimensionTypeId, Locator locator, SecurityDTO securityContext)
     throws java.rmi.RemoteException
   {
      java.lang.Throwable throwable = null;
      try
      {
         java.lang.Object[] _arg_array = new java.lang.Object[3];
         _arg_array[0] = dimensionTypeId;
         _arg_array[1] = locator;
         _arg_array[2] = securityContext;
         // Same pattern as the DimensionID overload but paired with index 1, so the descriptor and
         // methods entry must move together if the table order changes.
         return (DimensionTypeDTO[]) remoteReference.invoke(null, findByDimensionTypeIDDescriptor, _arg_array, methods[1]);
      }
      catch (java.lang.Error _ex)
      {
         throw _ex;
      }
      catch (java.lang.RuntimeException _rtex)
      {
         throw _rtex;
      }
      catch (java.rmi.RemoteException _ex)
      {
         throw _ex;
      }
      catch (java.lang.Throwable _ex)
      {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _ex);
      }
   }

   /**
    * Implementation of EJB: DimensionTypeFinder, method: findDimensionTypes
    */
   public DimensionTypeDTO[] findDimensionTypes(String[] names, Locator locator, SecurityDTO securityContext)
     throws java.rmi.RemoteException
   {
      java.lang.Throwable throwable = null;
      try
      {
         java.lang.Object[] _arg_array = new java.lang.Object[3];
         _arg_array[0] = names;
         _arg_array[1] = locator;
         _arg_array[2] = securityContext;
         // Index 2 is the String-name overload; the names array is passed as given, including a
         // null or empty array.
         return (DimensionTypeDTO[]) remoteReference.invoke(null, findByNamesDescriptor, _arg_array, methods[2]);
      }
      catch (java.lang.Error _ex)
      {
         throw _ex;
      }
      catch (java.lang.RuntimeException _rtex)
      {
         throw _rtex;
      }
      catch (java.rmi.RemoteException _ex)
      {
         throw _ex;
      }
      catch (java.lang.Throwable _ex)
      {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _ex);
      }
   }

   /**
    * Implementation of EJB: DimensionTypeFinder, method: getDimensionTypes
    */
   public DimensionTypeDTO[] getDimensionTypes(int po, Locator locator, SecurityDTO securityContext)
     throws java.rmi.RemoteException
   {
      java.lang.Throwable throwable = null;
      try
      {
         java.lang.Object[] _arg_array = new java.lang.Object[3];
         // The int is boxed because the argument array holds only objects; for example, po = 5
         // travels as Integer 5.
         _arg_array[0] = new java.lang.Integer(po);
         _arg_array[1] = locator;
         _arg_array[2] = securityContext;
         // Index 3, the only overload here whose first argument is a primitive.
         return (DimensionTypeDTO[]) remoteReference.invoke(null, getByIntDescriptor, _arg_array, methods[3]);
      }
      catch (java.lang.Error _ex)
      {
         throw _ex;
      }
      catch (java.lang.RuntimeException _rtex)
      {
         throw _rtex;
      }
      catch (java.rmi.RemoteException _ex)
      {
         throw _ex;
      }
      catch (java.lang.Throwable _ex)
      {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _ex);
      }
   }

   /**
    * Implementation of EJB: DimensionTypeFinder, method: getDimensionTypes
    */
   public DimensionTypeDTO[] getDimensionTypes(Locator locator, SecurityDTO securityContext)
     throws java.rmi.RemoteException
   {
      java.lang.Throwable throwable = null;
      try
      {
         // Only two slots: with no leading filter argument, the locator and security context move
         // to positions 0 and 1.
         java.lang.Object[] _arg_array = new java.lang.Object[2];
         _arg_array[0] = locator;
         _arg_array[1] = securityContext;
         // Index 4, the same DTO array cast as the filtered lookups.
         return (DimensionTypeDTO[]) remoteReference.invoke(null, getAllDescriptor, _arg_array, methods[4]);
      }
      catch (java.lang.Error _ex)
      {
         throw _ex;
      }
      catch (java.lang.RuntimeException _rtex)
      {
         throw _rtex;
      }
      catch (java.rmi.RemoteException _ex)
      {
         throw _ex;
      }
      catch (java.lang.Throwable _ex)
      {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _ex);
      }
   }

   /**
    * Implementation of EJB: DimensionTypeFinder, method: getEJBHome
    */
   public javax.ejb.EJBHome getEJBHome()
     throws java.rmi.RemoteException
   {
      java.lang.Throwable throwable = null;
      try
      {
         // Calls with no parameters pass an empty array rather than null.
         java.lang.Object[] _arg_array = new java.lang.Object[0];
         // Index 5; the reply is cast to EJBHome.
         return (javax.ejb.EJBHome) remoteReference.invoke(null, getEJBHomeDescriptor, _arg_array, methods[5]);
      }
      catch (java.lang.Error _ex)
      {
         throw _ex;
      }
      catch (java.lang.RuntimeException _rtex)
      {
         throw _rtex;
      }
      catch (java.rmi.RemoteException _ex)
      {
         throw _ex;
      }
      catch (java.lang.Throwable _ex)
      {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _ex);
      }
   }

   /**
    * Implementation of EJB: DimensionTypeFinder, method: getHandle
    */
   public javax.ejb.Handle getHandle()
     throws java.rmi.RemoteException
   {
      java.lang.Throwable throwable = null;
      try
      {
         java.lang.Object[] _arg_array = new java.lang.Object[0];
         // Index 6; the reply is cast to Handle.
         return (javax.ejb.Handle) remoteReference.invoke(null, getHandleDescriptor, _arg_array, methods[6]);
      }
      catch (java.lang.Error _ex)
      {
         throw _ex;
      }
      catch (java.lang.RuntimeException _rtex)
      {
         throw _rtex;
      }
      catch (java.rmi.RemoteException _ex)
      {
         throw _ex;
      }
      catch (java.lang.Throwable _ex)
      {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _ex);
      }
   }

   /**
    * Implementation of EJB: DimensionTypeFinder, method: getPrimaryKey
    */
   public java.lang.Object getPrimaryKey()
     throws java.rmi.RemoteException
   {
      java.lang.Throwable throwable = null;
      try
      {
         java.lang.Object[] _arg_array = new java.lang.Object[0];
         // Index 7; the cast to Object changes nothing, so the key comes back exactly as the
         // remote side returned it.
         return (java.lang.Object) remoteReference.invoke(null, getPrimaryKeyDescriptor, _arg_array, methods[7]);
      }
      catch (java.lang.Error _ex)
      {
         throw _ex;
      }
      catch (java.lang.RuntimeException _rtex)
      {
         throw _rtex;
      }
      catch (java.rmi.RemoteException _ex)
      {
         throw _ex;
      }
      catch (java.lang.Throwable _ex)
      {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _ex);
      }
   }

   /**
    * Implementation of EJB: DimensionTypeFinder, method: isIdentical
    */
   public boolean isIdentical(javax.ejb.EJBObject obj)
     throws java.rmi.RemoteException
   {
      java.lang.Throwable throwable = null;
      try
      {
         java.lang.Object[] _arg_array = new java.lang.Object[1];
         _arg_array[0] = obj;
         // Index 8; the Boolean reply is unboxed to boolean on return.
         return (java.lang.Boolean) remoteReference.invoke(null, isIdenticalDescriptor, _arg_array, methods[8]);
      }
      catch (java.lang.Error _ex)
      {
         throw _ex;
      }
      catch (java.lang.RuntimeException _rtex)
      {
         throw _rtex;
      }
      catch (java.rmi.RemoteException _ex)
      {
         throw _ex;
      }
      catch (java.lang.Throwable _ex)
      {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _ex);
      }
   }

   /**
    * Implementation of EJB: DimensionTypeFinder, method: remove
    */
   public void remove()
     throws java.rmi.RemoteException, javax.ejb.RemoveException
   {
      java.lang.Throwable throwable = null;
      try
      {
         java.lang.Object[] _arg_array = new java.lang.Object[0];
         // Index 9; the reply is discarded because remove returns nothing.
         remoteReference.invoke(null, removeDescriptor, _arg_array, methods[9]);
      }
      catch (java.lang.Error _ex)
      {
         throw _ex;
      }
      catch (java.lang.RuntimeException _rtex)
      {
         throw _rtex;
      }
      catch (java.rmi.RemoteException _ex)
      {
         throw _ex;
      }
      catch (javax.ejb.RemoveException _ex)
      {
         // RemoveException is declared by remove, so in this method alone it passes through
         // instead of reaching the wrapping catch below.
         throw _ex;
      }
      catch (java.lang.Throwable _ex)
      {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _ex);
      }
   }


   /**
    * Returns a string representation of the stub.
    */
   public String toString()
   {
      // Delegates entirely to the StubInfo, so two stubs built from the same StubInfo print the
      // same text.
      return stubinfo.toString();
   }
}
