/*
 * Client-side remote stub for a VCube finder. Each business or EJB-object method packs its
 * arguments into an Object array and forwards them through a RemoteReference, then casts the reply
 * to its declared return type. The constructor runs a synchronized static initialization that
 * resolves the remote interface methods and builds one runtime method descriptor per method, and
 * every instance shares these tables. Each call pairs a descriptor with the Method at the same
 * array index, so the index order set in ensureInitialized must match the index each method passes
 * to invoke. Errors, runtime exceptions and RemoteExceptions reach the caller unchanged, while any
 * other throwable is wrapped in a RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.StubInfoIntf;

// Class that implements the Remote Interface.
public final class VCubeFinder_oyegxc_EOImpl_813_WLStub extends Stub implements StubInfoIntf, com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinder, javax.ejb.EJBObject, weblogic.ejb20.interfaces.BaseEJBObjectIntf {
   /**
    * Per-instance handle that carries out every remote call; it is taken from the StubInfo once
    * the static tables are ready.
    */
   private final weblogic.rmi.extensions.server.RemoteReference remoteReference;
   /**
    * Kept so getStubInfo and toString can return or describe the same StubInfo the stub was built
    * from.
    */
   private final weblogic.rmi.internal.StubInfo stubinfo;
   /**
    * Guards the static tables below; it is set only after every descriptor has been assigned, so a
    * failure partway through leaves it false and the next construction retries the whole setup.
    */
   static private boolean initialized;
   /**
    * Remote methods resolved from the stub's interfaces; each invoke call passes one of these by
    * fixed index alongside the matching descriptor.
    */
   static private java.lang.reflect.Method[] methods;
   /**
    * One descriptor per remote method, all static and shared by every stub instance; each is built
    * from methods[i] at a fixed index i.
    */
   static private weblogic.rmi.extensions.server.RuntimeMethodDescriptor findVCubeComponentHoldersDescriptor;
   static private weblogic.rmi.extensions.server.RuntimeMethodDescriptor findVCubesByIdDescriptor;
   static private weblogic.rmi.extensions.server.RuntimeMethodDescriptor findVCubesByNameDescriptor;
   static private weblogic.rmi.extensions.server.RuntimeMethodDescriptor getEJBHomeDescriptor;
   static private weblogic.rmi.extensions.server.RuntimeMethodDescriptor getHandleDescriptor;
   static private weblogic.rmi.extensions.server.RuntimeMethodDescriptor getPrimaryKeyDescriptor;
   static private weblogic.rmi.extensions.server.RuntimeMethodDescriptor getPropertyValuesDescriptor;
   static private weblogic.rmi.extensions.server.RuntimeMethodDescriptor getVCubesDescriptor;
   static private weblogic.rmi.extensions.server.RuntimeMethodDescriptor isIdenticalDescriptor;
   static private weblogic.rmi.extensions.server.RuntimeMethodDescriptor removeDescriptor;
   /**
    * Lazily filled cache of the finder interface Class, loaded through class$ on first use and
    * reused for every descriptor after that.
    */
   private static Class class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder; 

   public VCubeFinder_oyegxc_EOImpl_813_WLStub(weblogic.rmi.internal.StubInfo stubInfo) {
      super(stubInfo);
      stubinfo = stubInfo;
      // Must run before any invoke, since every call reads the static descriptors and methods; it
      // uses the stubInfo argument directly because the instance fields may not be set yet.
      ensureInitialized(stubInfo);
      remoteReference = stubInfo.getRemoteRef();
   }

   /**
    * Exposes the StubInfo passed to the constructor, as StubInfoIntf requires.
    */
   public weblogic.rmi.internal.StubInfo getStubInfo() {
      return stubinfo;
   }

   /**
    * Synchronized on the class, so concurrent constructions build the shared tables once; every
    * later caller sees initialized as true and returns at once.
    */
   static synchronized private void ensureInitialized(weblogic.rmi.internal.StubInfo stubInfo) {
      if(initialized) return;
      Class interfaces[] = stubInfo.getInterfaces(stubInfo.getClassLoader());
      // Interfaces are loaded through the StubInfo's class loader, and the resulting array fixes
      // the index each descriptor and invoke call below relies on.
      methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(interfaces);
      // Index 0 is tied to findVCubeComponentHolders, which must pass methods[0] to invoke; the
      // same pairing holds for indexes 1 through 9 in the lines that follow.
      findVCubeComponentHoldersDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[0], class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder == null?(class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinder")):class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder, false, true, false, false, 0);
      findVCubesByIdDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[1], class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder == null?(class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinder")):class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder, false, true, false, false, 0);
      findVCubesByNameDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[2], class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder == null?(class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinder")):class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder, false, true, false, false, 0);
      getEJBHomeDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[3], class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder == null?(class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinder")):class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder, false, true, false, false, 0);
      getHandleDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[4], class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder == null?(class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinder")):class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder, false, true, false, false, 0);
      getPrimaryKeyDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[5], class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder == null?(class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinder")):class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder, false, true, false, false, 0);
      getPropertyValuesDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[6], class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder == null?(class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinder")):class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder, false, true, false, false, 0);
      getVCubesDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[7], class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder == null?(class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinder")):class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder, false, true, false, false, 0);
      isIdenticalDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[8], class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder == null?(class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinder")):class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder, false, true, false, false, 0);
      removeDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[9], class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder == null?(class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinder")):class$com$sas$solutions$odcs$ejb$interfaces$VCubeFinder, false, true, false, false, 0);
      // Set last, so the flag is true only once all ten descriptors exist.
      initialized = true;
   }

   /*
    * @see javax.ejb.EJBObject#getEJBHome()
    */
   public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException
    {
      Object result = null;

      try {
         // No arguments are sent, so an empty array is passed instead of null.
         Object params[] = new Object[0];

         // Descriptor and methods[3] must name the same remote method for the call to be
         // dispatched correctly.
         result = remoteReference.invoke(null, getEJBHomeDescriptor, params, methods[3]);

         return (javax.ejb.EJBHome)result;

      }
      catch (Error e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (RuntimeException e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (Throwable t) {
         // Reached only by checked throwables that are not RemoteExceptions, since getEJBHome
         // declares no others; they are wrapped unchecked with the original kept as the cause.
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
      }

   }

   /*
    * @see javax.ejb.EJBObject#getHandle()
    */
   public javax.ejb.Handle getHandle() throws java.rmi.RemoteException
    {
      Object result = null;

      try {
         Object params[] = new Object[0];

         // Uses index 4, matching getHandleDescriptor's construction.
         result = remoteReference.invoke(null, getHandleDescriptor, params, methods[4]);

         return (javax.ejb.Handle)result;

      }
      catch (Error e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (RuntimeException e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (Throwable t) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
      }

   }

   /*
    * @see javax.ejb.EJBObject#getPrimaryKey()
    */
   public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException
    {
      Object result = null;

      try {
         Object params[] = new Object[0];

         // Index 5 pairs with getPrimaryKeyDescriptor; the returned key is passed back as a plain
         // Object.
         result = remoteReference.invoke(null, getPrimaryKeyDescriptor, params, methods[5]);

         return (java.lang.Object)result;

      }
      catch (Error e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (RuntimeException e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (Throwable t) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
      }

   }

   /*
    * @see javax.ejb.EJBObject#isIdentical(EJBObject)
    */
   public boolean isIdentical(javax.ejb.EJBObject obj) throws java.rmi.RemoteException
    {
      Object result = null;

      try {
         Object params[] = new Object[1];
         // The other EJB object travels as the single argument, and the comparison happens on the
         // remote side.
         params[0] = obj;

         result = remoteReference.invoke(null, isIdenticalDescriptor, params, methods[8]);

         // The remote reply arrives boxed and is unboxed to the primitive boolean the interface
         // declares.
         return ((Boolean)result).booleanValue();

      }
      catch (Error e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (RuntimeException e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (Throwable t) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
      }

   }

   /*
    * @see javax.ejb.EJBObject#remove()
    */
   public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
      Object result = null;

      try {
         Object params[] = new Object[0];

         result = remoteReference.invoke(null, removeDescriptor, params, methods[9]);

         // The void method returns without reading the invoke result.
         return;

      }
      catch (Error e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (RuntimeException e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (javax.ejb.RemoveException e) {
         // RemoveException is declared by remove, so unlike the other methods it is rethrown as is
         // instead of being wrapped in the Throwable branch below.
         throw e;
      }
      catch (Throwable t) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
      }

   }

   /**
    * Overload chosen by the VCubeID array type; it uses the by-id descriptor, while the String
    * array overload below uses the by-name one.
    */
   public VCubeDTO[] findVCubes(VCubeID ids[], Locator locator, SecurityDTO securityDTO) throws java.rmi.RemoteException
    {
      Object result = null;

      try {
         Object params[] = new Object[3];
         params[0] = ids;
         params[1] = locator;
         params[2] = securityDTO;

         // Index 1 belongs to the id lookup; swapping it with index 2 would send the ids to the
         // name lookup.
         result = remoteReference.invoke(null, findVCubesByIdDescriptor, params, methods[1]);

         return (com.ralnoro.solutions.odcs.client.model.VCubeDTO[])result;

      }
      catch (Error e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (RuntimeException e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (Throwable t) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
      }

   }

   /**
    * Name-based overload; the same Locator and SecurityDTO travel with the names in the same
    * argument positions as the id overload.
    */
   public VCubeDTO[] findVCubes(String names[], Locator locator, SecurityDTO securityDTO) throws java.rmi.RemoteException
    {
      Object result = null;

      try {
         Object params[] = new Object[3];
         params[0] = names;
         params[1] = locator;
         params[2] = securityDTO;

         // Index 2 pairs with findVCubesByNameDescriptor, keeping the two findVCubes overloads
         // apart at the remote end.
         result = remoteReference.invoke(null, findVCubesByNameDescriptor, params, methods[2]);

         return (com.ralnoro.solutions.odcs.client.model.VCubeDTO[])result;

      }
      catch (Error e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (RuntimeException e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (Throwable t) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
      }

   }

   /**
    * Looks up component holders for the given ids, passing arguments in the same order as
    * findVCubes.
    */
   public VCubeComponentDTOHolder[] findVCubeComponentHolders(VCubeID ids[], Locator locator, SecurityDTO securityDTO) throws java.rmi.RemoteException
    {
      Object result = null;

      try {
         Object params[] = new Object[3];
         params[0] = ids;
         params[1] = locator;
         params[2] = securityDTO;

         // Index 0 is the first descriptor built in ensureInitialized.
         result = remoteReference.invoke(null, findVCubeComponentHoldersDescriptor, params, methods[0]);

         return (com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder[])result;

      }
      catch (Error e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (RuntimeException e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (Throwable t) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
      }

   }

   /**
    * Takes no ids or names, so only the Locator and SecurityDTO are sent, in a two-element array.
    */
   public VCubeDTO[] getVCubes(Locator locator, SecurityDTO securityDTO) throws java.rmi.RemoteException
    {
      Object result = null;

      try {
         Object params[] = new Object[2];
         params[0] = locator;
         params[1] = securityDTO;

         // Index 7 pairs with getVCubesDescriptor.
         result = remoteReference.invoke(null, getVCubesDescriptor, params, methods[7]);

         return (com.ralnoro.solutions.odcs.client.model.VCubeDTO[])result;

      }
      catch (Error e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (RuntimeException e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (Throwable t) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
      }

   }

   /**
    * Single VCubeID, unlike the array-based finders, sent as the first of three arguments.
    */
   public VCubePropertyValueDTO[] getPropertyValues(VCubeID vCubeID, Locator locator, SecurityDTO securityDTO) throws java.rmi.RemoteException
    {
      Object result = null;

      try {
         Object params[] = new Object[3];
         params[0] = vCubeID;
         params[1] = locator;
         params[2] = securityDTO;

         // Index 6 pairs with getPropertyValuesDescriptor, and the reply is cast to a property
         // value array.
         result = remoteReference.invoke(null, getPropertyValuesDescriptor, params, methods[6]);

         return (com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO[])result;

      }
      catch (Error e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (RuntimeException e) {     //Pass throwable thru to client.
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (Throwable t) {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
      }

   }

   public String toString() {
      // Delegates to the StubInfo, so the text describes the remote binding and not this object's
      // identity.
      return stubinfo.toString();
   }


   /**
    * Loads a class by name for the cached interface field; called only when that cache is still
    * null.
    */
   static Class class$(String className) {                                                                                                       
      try {
         return Class.forName(className);
      }
      catch(ClassNotFoundException e) {
         // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError
         // carrying the same message, so static initialization can call it without a throws
         // clause.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
