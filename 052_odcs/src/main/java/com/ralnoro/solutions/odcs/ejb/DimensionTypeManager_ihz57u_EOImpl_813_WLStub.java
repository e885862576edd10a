/*
 * Client-side proxy that makes DimensionTypeManager and EJBObject calls run on a remote server
 * through a WebLogic RemoteReference. The constructor takes a StubInfo and runs a one-time static
 * setup that builds a RuntimeMethodDescriptor for each of eleven remote methods, then caches the
 * remote reference. Each interface method packs its arguments into an Object array in parameter
 * order, calls invoke with the matching descriptor and Method from the shared static tables, and
 * casts the result. Errors, runtime exceptions and RemoteExceptions pass through unchanged, and
 * any other throwable is wrapped in RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * One object serves both the dimension-type business calls and the EJB lifecycle calls
 * (getEJBHome, getHandle, getPrimaryKey, isIdentical, remove), and every one of them is sent
 * through the same remote reference.
 */
public final class DimensionTypeManager_ihz57u_EOImpl_813_WLStub extends Stub implements StubInfoIntf, DimensionTypeManager, EJBObject, BaseEJBObjectIntf
{
   /**
    * Descriptor fields are static and shared by every instance; descriptor N always pairs with
    * methods[N] in the invoke calls below.
    */
   private static RuntimeMethodDescriptor methodDescriptor6;
   private static RuntimeMethodDescriptor methodDescriptor2;
   private static RuntimeMethodDescriptor methodDescriptor1;
   /**
    * Remote methods of the stub's interfaces, indexed by position: the code assumes index 0 is
    * createDimensionType through index 10 updateDimensionType, so the order returned by
    * getRemoteRMIMethods must line up with these hard-coded indexes.
    */
   private static Method[] methods;
   private static RuntimeMethodDescriptor methodDescriptor4;
   /**
    * Per-instance handle to the server object, taken from the StubInfo once in the constructor and
    * used by every remote call.
    */
   private final RemoteReference remoteReference;
   private static RuntimeMethodDescriptor methodDescriptor10;
   private static RuntimeMethodDescriptor methodDescriptor9;
   private static RuntimeMethodDescriptor methodDescriptor3;
   /**
    * Guard for the static setup, read and written only inside the synchronized ensureInitialized.
    */
   private static boolean initialized;
   private static RuntimeMethodDescriptor methodDescriptor0;
   private static RuntimeMethodDescriptor methodDescriptor8;
   private static RuntimeMethodDescriptor methodDescriptor5;
   /**
    * Kept so getStubInfo and toString can return it without a remote call.
    */
   private final StubInfo stubinfo;
   /**
    * Lazily loaded DimensionTypeManager interface class, cached so loadClass runs at most once
    * across the descriptor setup.
    */
   private static Class dimensionTypeManagerClass;
   private static RuntimeMethodDescriptor methodDescriptor7;

   /**
    * Order matters here: the static tables must be filled before the remote reference is used, so
    * ensureInitialized runs before any business method can be called on this instance.
    */
   public DimensionTypeManager_ihz57u_EOImpl_813_WLStub(StubInfo stubinfo)
   {
      super(stubinfo);
      this.stubinfo = stubinfo;
      // Every constructor passes through this synchronized method, so a thread that gets an
      // instance also sees the filled static fields.
      ensureInitialized(this.stubinfo);
      this.remoteReference = this.stubinfo.getRemoteRef();
   }

   public StubInfo getStubInfo()
   {
      return this.stubinfo;
   }

   /**
    * Static synchronized, so it locks the class: when two stubs are built at once, only one does
    * the setup and the other then returns at the flag check.
    */
   private static synchronized void ensureInitialized(StubInfo stubInfo)
   {
      if (initialized) {
         return;
      }
      // Method lookup goes through the StubInfo's own class loader; the tables built from the
      // first StubInfo are reused by all later instances.
      methods = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces(stubInfo.getClassLoader()));

      // Each descriptor ties one Method to the DimensionTypeManager class with the same flag
      // values for all eleven; the conditional loads the class on the first line and the later
      // lines reuse the cached value.
      methodDescriptor0 = new MethodDescriptor(methods[0], (dimensionTypeManagerClass != null ? dimensionTypeManagerClass : (dimensionTypeManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManager"))), false, true, false, false, 0);
      methodDescriptor1 = new MethodDescriptor(methods[1], (dimensionTypeManagerClass != null ? dimensionTypeManagerClass : (dimensionTypeManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManager"))), false, true, false, false, 0);
      methodDescriptor2 = new MethodDescriptor(methods[2], (dimensionTypeManagerClass != null ? dimensionTypeManagerClass : (dimensionTypeManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManager"))), false, true, false, false, 0);
      methodDescriptor3 = new MethodDescriptor(methods[3], (dimensionTypeManagerClass != null ? dimensionTypeManagerClass : (dimensionTypeManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManager"))), false, true, false, false, 0);
      methodDescriptor4 = new MethodDescriptor(methods[4], (dimensionTypeManagerClass != null ? dimensionTypeManagerClass : (dimensionTypeManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManager"))), false, true, false, false, 0);
      methodDescriptor5 = new MethodDescriptor(methods[5], (dimensionTypeManagerClass != null ? dimensionTypeManagerClass : (dimensionTypeManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManager"))), false, true, false, false, 0);
      methodDescriptor6 = new MethodDescriptor(methods[6], (dimensionTypeManagerClass != null ? dimensionTypeManagerClass : (dimensionTypeManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManager"))), false, true, false, false, 0);
      methodDescriptor7 = new MethodDescriptor(methods[7], (dimensionTypeManagerClass != null ? dimensionTypeManagerClass : (dimensionTypeManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManager"))), false, true, false, false, 0);
      methodDescriptor8 = new MethodDescriptor(methods[8], (dimensionTypeManagerClass != null ? dimensionTypeManagerClass : (dimensionTypeManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManager"))), false, true, false, false, 0);
      methodDescriptor9 = new MethodDescriptor(methods[9], (dimensionTypeManagerClass != null ? dimensionTypeManagerClass : (dimensionTypeManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManager"))), false, true, false, false, 0);
      methodDescriptor10 = new MethodDescriptor(methods[10], (dimensionTypeManagerClass != null ? dimensionTypeManagerClass : (dimensionTypeManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManager"))), false, true, false, false, 0);

      // Set only after all eleven descriptors exist, so if loadClass throws partway the flag stays
      // false and the next construction redoes the whole setup.
      initialized = true;
   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so it can be
    * called inside the descriptor expressions without a throws clause; Class.forName resolves
    * through the loader of this stub class.
    */
   static Class loadClass(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Sends the array, options and security context as one remote call and returns the DTO array
    * the server sends back.
    */
   public DimensionTypeDTO[] createDimensionType(DimensionTypeDTO[] dimensionTypes, CreateOptions options, SecurityDTO security)
      throws RemoteException
   {
      Object _RUIO_iObj = null;
      try
      {
         // Array slots follow the remote method's parameter order; swapping two entries would send
         // values to the wrong parameters.
         Object[] parameters = new Object[3];
         parameters[0] = dimensionTypes;
         parameters[1] = options;
         parameters[2] = security;

         // A null reply passes the cast and comes back as null.
         return (DimensionTypeDTO[])this.remoteReference.invoke(null, methodDescriptor0, parameters, methods[0]);
      }
      catch (Error localError)
      {
         throw localError;
      }
      catch (RuntimeException localRuntimeException)
      {
         throw localRuntimeException;
      }
      catch (RemoteException localRemoteException)
      {
         throw localRemoteException;
      }
      catch (Throwable localThrowable)
      {
         // Turns checked exceptions the interface does not declare into an unchecked
         // RemoteRuntimeException that keeps the original as its cause.
         throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
      }
   }


   /**
    * Sends four arguments, with the source type's ID first and the alias DTO second, through
    * descriptor 1.
    */
   public DimensionTypeDTO createDimensionTypeAlias(DimensionTypeID dimensionTypeId, DimensionTypeDTO alias, CreateOptions options, SecurityDTO security)
      throws RemoteException
   {
      Object _RUIO_iObj = null;
      try
      {
         Object[] parameters = new Object[4];
         parameters[0] = dimensionTypeId;
         parameters[1] = alias;
         parameters[2] = options;
         parameters[3] = security;

         return (DimensionTypeDTO)this.remoteReference.invoke(null, methodDescriptor1, parameters, methods[1]);
      }
      catch (Error localError)
      {
         throw localError;
      }
      catch (RuntimeException localRuntimeException)
      {
         throw localRuntimeException;
      }
      catch (RemoteException localRemoteException)
      {
         throw localRemoteException;
      }
      catch (Throwable localThrowable)
      {
         throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
      }
   }


   /**
    * Sends nine arguments in one remote call; the nested property-value array and the two int
    * index arrays are passed as they are, nulls included, with no checks on this side.
    */
   public void defineDimensionType(DimensionTypeDTO dimensionType, DimensionDTO dimension, MemberDTO[] members, MemberPropertyValueDTO[][] memberPropertyValues, HierarchyDTO hierarchy, int[] firstIndexes, int[] secondIndexes, CreateOptions options, SecurityDTO security)
      throws RemoteException
   {
      Object _RUIO_iObj = null;
      try
      {
         Object[] parameters = new Object[9];
         parameters[0] = dimensionType;
         parameters[1] = dimension;
         parameters[2] = members;
         parameters[3] = memberPropertyValues;
         parameters[4] = hierarchy;
         parameters[5] = firstIndexes;
         parameters[6] = secondIndexes;
         parameters[7] = options;
         parameters[8] = security;

         // Void method, so whatever invoke returns is ignored and only exceptions reach the
         // caller.
         this.remoteReference.invoke(null, methodDescriptor2, parameters, methods[2]);

         return;
      }
      catch (Error localError)
      {
         throw localError;
      }
      catch (RuntimeException localRuntimeException)
      {
         throw localRuntimeException;
      }
      catch (RemoteException localRemoteException)
      {
         throw localRemoteException;
      }
      catch (Throwable localThrowable)
      {
         throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
      }
   }


   /**
    * Deletion by ID only; the options and security context go in slots 1 and 2.
    */
   public void deleteDimensionType(DimensionTypeID dimensionTypeId, DeleteOptions options, SecurityDTO security)
      throws RemoteException
   {
      Object _RUIO_iObj = null;
      try
      {
         Object[] parameters = new Object[3];
         parameters[0] = dimensionTypeId;
         parameters[1] = options;
         parameters[2] = security;

         this.remoteReference.invoke(null, methodDescriptor3, parameters, methods[3]);

         return;
      }
      catch (Error localError)
      {
         throw localError;
      }
      catch (RuntimeException localRuntimeException)
      {
         throw localRuntimeException;
      }
      catch (RemoteException localRemoteException)
      {
         throw localRemoteException;
      }
      catch (Throwable localThrowable)
      {
         throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
      }
   }


   /**
    * Sends the whole ETL array in one remote call, using descriptor 4 and methods[4].
    */
   public void etlDimensionTypes(ETLDimensionTypeDTO[] dimensionTypes, CreateOptions options, SecurityDTO security)
      throws RemoteException
   {
      Object _RUIO_iObj = null;
      try
      {
         Object[] parameters = new Object[3];
         parameters[0] = dimensionTypes;
         parameters[1] = options;
         parameters[2] = security;

         this.remoteReference.invoke(null, methodDescriptor4, parameters, methods[4]);

         return;
      }
      catch (Error localError)
      {
         throw localError;
      }
      catch (RuntimeException localRuntimeException)
      {
         throw localRuntimeException;
      }
      catch (RemoteException localRemoteException)
      {
         throw localRemoteException;
      }
      catch (Throwable localThrowable)
      {
         throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
      }
   }


   /**
    * EJBObject methods go to the server too, here with a zero-length argument array.
    */
   public EJBHome getEJBHome()
      throws RemoteException
   {
      Object _RUIO_iObj = null;
      try
      {
         Object[] parameters = new Object[0];

         return (EJBHome)this.remoteReference.invoke(null, methodDescriptor5, parameters, methods[5]);
      }
      catch (Error localError)
      {
         throw localError;
      }
      catch (RuntimeException localRuntimeException)
      {
         throw localRuntimeException;
      }
      catch (RemoteException localRemoteException)
      {
         throw localRemoteException;
      }
      catch (Throwable localThrowable)
      {
         throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
      }
   }


   /**
    * The handle comes from the server, not from the local StubInfo.
    */
   public Handle getHandle()
      throws RemoteException
   {
      Object _RUIO_iObj = null;
      try
      {
         Object[] parameters = new Object[0];

         return (Handle)this.remoteReference.invoke(null, methodDescriptor6, parameters, methods[6]);
      }
      catch (Error localError)
      {
         throw localError;
      }
      catch (RuntimeException localRuntimeException)
      {
         throw localRuntimeException;
      }
      catch (RemoteException localRemoteException)
      {
         throw localRemoteException;
      }
      catch (Throwable localThrowable)
      {
         throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
      }
   }


   /**
    * The cast to Object changes nothing; the key type depends on the server's reply.
    */
   public Object getPrimaryKey()
      throws RemoteException
   {
      Object _RUIO_iObj = null;
      try
      {
         Object[] parameters = new Object[0];

         return (Object)this.remoteReference.invoke(null, methodDescriptor7, parameters, methods[7]);
      }
      catch (Error localError)
      {
         throw localError;
      }
      catch (RuntimeException localRuntimeException)
      {
         throw localRuntimeException;
      }
      catch (RemoteException localRemoteException)
      {
         throw localRemoteException;
      }
      catch (Throwable localThrowable)
      {
         throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
      }
   }


   /**
    * The reply is cast to Boolean and then unboxed, so a null reply would throw
    * NullPointerException here.
    */
   public boolean isIdentical(EJBObject object)
      throws RemoteException
   {
      Object _RUIO_iObj = null;
      try
      {
         Object[] parameters = new Object[1];
         parameters[0] = object;

         // The other EJBObject is sent as the only argument, so the comparison happens on the
         // server.
         return (Boolean)this.remoteReference.invoke(null, methodDescriptor8, parameters, methods[8]);
      }
      catch (Error localError)
      {
         throw localError;
      }
      catch (RuntimeException localRuntimeException)
      {
         throw localRuntimeException;
      }
      catch (RemoteException localRemoteException)
      {
         throw localRemoteException;
      }
      catch (Throwable localThrowable)
      {
         throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
      }
   }


   /**
    * Only method with a second checked exception in its throws clause.
    */
   public void remove()
      throws RemoteException, RemoveException
   {
      Object _RUIO_iObj = null;
      try
      {
         Object[] parameters = new Object[0];

         this.remoteReference.invoke(null, methodDescriptor9, parameters, methods[9]);

         return;
      }
      catch (Error localError)
      {
         throw localError;
      }
      catch (RuntimeException localRuntimeException)
      {
         throw localRuntimeException;
      }
      catch (RemoteException localRemoteException)
      {
         throw localRemoteException;
      }
      catch (RemoveException localRemoveException)
      {
         throw localRemoveException;
      }
      catch (Throwable localThrowable)
      {
         throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
      }
   }


   /**
    * Returns the DTO the server sends back after the update, which can differ from the one passed
    * in.
    */
   public DimensionTypeDTO updateDimensionType(DimensionTypeDTO dimensionType, UpdateOptions options, SecurityDTO security)
      throws RemoteException
   {
      Object _RUIO_iObj = null;
      try
      {
         Object[] parameters = new Object[3];
         parameters[0] = dimensionType;
         parameters[1] = options;
         parameters[2] = security;

         // Uses the last table entry, index 10, matching the last descriptor built in
         // ensureInitialized.
         return (DimensionTypeDTO)this.remoteReference.invoke(null, methodDescriptor10, parameters, methods[10]);
      }
      catch (Error localError)
      {
         throw localError;
      }
      catch (RuntimeException localRuntimeException)
      {
         throw localRuntimeException;
      }
      catch (RemoteException localRemoteException)
      {
         throw localRemoteException;
      }
      catch (Throwable localThrowable)
      {
         throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
      }
   }

   /**
    * Purely local: describes the stub through its StubInfo and never makes a remote call.
    */
   public String toString()
   {
      return this.stubinfo.toString();
   }
}
