/*
 * Client-side proxy for the FMQuery remote component: each business or EJBObject method packs its
 * arguments into an Object array and forwards them through the shared RemoteReference, then casts
 * the reply back to the declared return type. The constructor first runs a one-time static setup
 * that builds one RuntimeMethodDescriptor per remote method from the reflected method list, and
 * every later call depends on those static descriptors and the remoteMethods array. Positions 0 to
 * 7 in that array are fixed per operation and match the method numbers used by the server-side
 * skeleton's switch.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.FMQuery;

import java.lang.reflect.Method;

import javax.ejb.EJBObject;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * Client Stub for EJBObject Interface
 */
public final class FMQuery_p39zkg_EOImpl_813_WLStub extends Stub
   implements StubInfoIntf, FMQuery, EJBObject, BaseEJBObjectIntf
{
   
   /**
    * Every remote method routes its call through this reference; it is read from the StubInfo
    * after the static setup has run.
    */
   private final RemoteReference remoteRef;
   private final StubInfo stubinfo;
   /**
    * Shared by all instances and filled once in ensureInitialized; the hard-coded positions (0
    * elimQuery, 1 factQuery, 2 getEJBHome, 3 getHandle, 4 getPrimaryKey, 5 isIdentical, 6 query, 7
    * remove) are the same numbers the skeleton switches on.
    */
   private static Method[] remoteMethods;
   /**
    * Each descriptor pairs one reflected Method with the FMQuery class; being static, they are
    * built by the first constructed stub and reused by every later one.
    */
   private static RuntimeMethodDescriptor removeDescriptor;
   private static RuntimeMethodDescriptor getEJBHomeDescriptor;
   private static RuntimeMethodDescriptor isIdenticalDescriptor;
   private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
   private static RuntimeMethodDescriptor getHandleDescriptor;
   private static RuntimeMethodDescriptor elimQueryDescriptor;
   private static RuntimeMethodDescriptor factQueryDescriptor;
   private static RuntimeMethodDescriptor queryDescriptor;
   /**
    * Becomes true only after all eight descriptors exist, so a setup that fails partway is retried
    * by the next constructor.
    */
   private static boolean initialized;
   /**
    * Lazily cached so the FMQuery class is looked up by name once and then reused by the remaining
    * descriptors.
    */
   private static Class fmQueryClass;

   /**
    *    Constructs Client Stub based on supplied StubInfo descriptor.
    */
   public
   FMQuery_p39zkg_EOImpl_813_WLStub(StubInfo stubinfo)
   {
      super(stubinfo);
      this.stubinfo   = stubinfo;
      // Must run before any remote method is called, since those methods read the static
      // descriptors; it does not depend on remoteRef, so assigning that afterwards is fine.
      FMQuery_p39zkg_EOImpl_813_WLStub.ensureInitialized(stubinfo);
      this.remoteRef = stubinfo.getRemoteRef();
   }

	/**
	 * Returns the StubInfo object associated with this Stub.
	 *
	 * @see StubInfo
	 */
	public StubInfo
      getStubInfo()
	{
		return stubinfo;
	}


   /**
    * Synchronized on the class so concurrent constructors cannot build the descriptors twice; the
    * StubInfo of whichever stub arrives first supplies the interfaces and class loader for all
    * instances.
    */
   private synchronized static void
   ensureInitialized(StubInfo stubinfo)
   {
      if (initialized)
      {
         return;
      }

      // The reflected methods come from the interfaces the StubInfo reports, resolved through its
      // own class loader; every index used below assumes this array holds the eight methods in the
      // positions listed on the field.
      FMQuery_p39zkg_EOImpl_813_WLStub.remoteMethods =
         Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));

      // All eight descriptors are built with the same flag values and differ only in the Method
      // taken from remoteMethods and the one it describes; position 7 is remove.
      removeDescriptor =
         new MethodDescriptor(
            remoteMethods[7],
         	fmQueryClass != null ? fmQueryClass : (fmQueryClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.FMQuery")),
         	false,
         	true,
         	false,
         	false,
         	0);
      getEJBHomeDescriptor =
         new MethodDescriptor(
            remoteMethods[2],
         	fmQueryClass != null ? fmQueryClass : (fmQueryClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.FMQuery")),
         	false,
         	true,
         	false,
         	false,
         	0);
      isIdenticalDescriptor =
         new MethodDescriptor(
            remoteMethods[5],
         	fmQueryClass != null ? fmQueryClass : (fmQueryClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.FMQuery")),
         	false,
         	true,
         	false,
         	false,
         	0);
      getPrimaryKeyDescriptor =
         new MethodDescriptor(
            remoteMethods[4],
         	fmQueryClass != null ? fmQueryClass : (fmQueryClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.FMQuery")),
         	false,
         	true,
         	false,
         	false,
         	0);
      getHandleDescriptor =
         new MethodDescriptor(
            remoteMethods[3],
         	fmQueryClass != null ? fmQueryClass : (fmQueryClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.FMQuery")),
         	false,
         	true,
         	false,
         	false,
         	0);
      elimQueryDescriptor =
         new MethodDescriptor(
            remoteMethods[0],
         	fmQueryClass != null ? fmQueryClass : (fmQueryClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.FMQuery")),
         	false,
         	true,
         	false,
         	false,
         	0);
      factQueryDescriptor =
         new MethodDescriptor(
            remoteMethods[1],
         	fmQueryClass != null ? fmQueryClass : (fmQueryClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.FMQuery")),
         	false,
         	true,
         	false,
         	false,
         	0);
      queryDescriptor =
         new MethodDescriptor(
            remoteMethods[6],
         	fmQueryClass != null ? fmQueryClass : (fmQueryClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.FMQuery")),
         	false,
         	true,
         	false,
         	false,
         	0);

      // Set last so that an error thrown while building descriptors, such as a
      // NoClassDefFoundError from loadClass, leaves the flag false.
      initialized = true;
   }

   /**
    * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, which
    * lets the lookup sit inside the inline conditional expressions above without a try block.
    */
   static Class loadClass( String classname )
   {
      try
      {
         return Class.forName( classname );
      }
	  catch( ClassNotFoundException e )
      {
         throw new NoClassDefFoundError( e.getMessage() );
      }
   }

   /**
    * Sends the three arguments in the order cube, rule query, security DTO, which is the order the
    * skeleton's case 0 reads them back.
    */
   public com.ralnoro.solutions.odcs.client.ElimRuleResultSet
   elimQuery(com.ralnoro.solutions.odcs.client.model.VCubeID aVCube, com.ralnoro.solutions.odcs.client.ElimRuleQuery aElimQuery, com.ralnoro.solutions.security.dto.SecurityDTO userDTO)
      throws java.rmi.RemoteException
   {
      Object ret = null;
      try
      {
         /* CALL BEAN */
         Object[] params = new Object[3];
         params[0] = aVCube;
         params[1] = aElimQuery;
         params[2] = userDTO;

         // The descriptor and the Method at position 0 together tell the remote layer which
         // operation is being called; the first argument is always passed as null by every method
         // here.
         ret = (Object)this.remoteRef.invoke(
            null, elimQueryDescriptor, params, remoteMethods[0]);
         // A reply of any other type fails the cast with a ClassCastException, which is a
         // RuntimeException and so leaves through the matching catch unchanged.
         return (com.ralnoro.solutions.odcs.client.ElimRuleResultSet)ret;
      }
      catch (java.lang.Error e)
      {
         // Errors, runtime exceptions and RemoteExceptions are rethrown as they are, so callers
         // see the original type.
         throw e;
      }
      catch (java.lang.RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (java.lang.Throwable e)
      {
         // Only checked throwables that the interface does not declare reach this point, and they
         // are wrapped in an unchecked RemoteRuntimeException with the original as cause.
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * Four arguments in the order cube, selectors, options, security DTO; the skeleton's case 1
    * unmarshals them in exactly this order.
    */
   public com.ralnoro.solutions.odcs.client.FactQueryResults
   factQuery(com.ralnoro.solutions.odcs.client.model.VCubeID aVCube, com.ralnoro.solutions.odcs.client.query.Selector[] selectors, com.ralnoro.solutions.odcs.client.QueryOptions queryOptions, com.ralnoro.solutions.security.dto.SecurityDTO userDTO)
      throws java.rmi.RemoteException
   {
      Object ret = null;
      try
      {
         /* CALL BEAN */
         Object[] params = new Object[4];
         params[0] = aVCube;
         params[1] = selectors;
         params[2] = queryOptions;
         params[3] = userDTO;

         ret = (Object)this.remoteRef.invoke(
            null, factQueryDescriptor, params, remoteMethods[1]);
         return (com.ralnoro.solutions.odcs.client.FactQueryResults)ret;
      }
      catch (java.lang.Error e)
      {
         throw e;
      }
      catch (java.lang.RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (java.lang.Throwable e)
      {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
      }
   }

	public javax.ejb.EJBHome
	getEJBHome()
		throws java.rmi.RemoteException
	{
		Object ret = null;
		try
		{
			// An empty array rather than null is passed for methods without parameters, matching
			// how the other no-argument calls here are made.
			Object params[] 	= new Object[0];
			ret =	(Object)this.remoteRef.invoke (
			  null, getEJBHomeDescriptor, params, remoteMethods[2]);
 		    // The home reference comes back from the remote layer and is only cast here.
 		    return	(javax.ejb.EJBHome)ret;
		}
		catch (java.lang.Error e)
		{
			throw e;
		}
		catch (java.lang.RuntimeException e)
		{
			throw e;
		}
		catch (java.rmi.RemoteException e)
		{
			throw e;
		}
		catch (java.lang.Throwable e)
		{
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
		}
	}


	
	public javax.ejb.Handle
	getHandle()
		throws java.rmi.RemoteException
	{
        Object ret = null;
        try
        {
            // No arguments; position 3 in remoteMethods identifies getHandle.
            Object params[] =  new Object[0];
            ret =	 (Object)this.remoteRef.invoke (
               null, getHandleDescriptor, params, remoteMethods[3]);
            return	(javax.ejb.Handle)ret;
        }
        catch (java.lang.Error e)
        {
            throw e;
        }
        catch (java.lang.RuntimeException e)
        {
            throw e;
        }
        catch (java.rmi.RemoteException e)
        {
            throw e;
        }
        catch (java.lang.Throwable e)
        {
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
        }
	}

	
	public java.lang.Object
	getPrimaryKey()
		throws java.rmi.RemoteException
	{
        Object ret = null;
        try
        {
            Object params[] =  new Object[0];
            ret =	(Object)this.remoteRef.invoke (
               null, getPrimaryKeyDescriptor, params, remoteMethods[4]);
            // The primary key is returned as a plain Object, so callers must cast it to their key
            // type.
            return	(java.lang.Object)ret;
        }
        catch (java.lang.Error e)
        {
            throw e;
        }
        catch (java.lang.RuntimeException e)
        {
            throw e;
        }
        catch (java.rmi.RemoteException e)
        {
            throw e;
        }
        catch (java.lang.Throwable e)
        {
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
        }
	}


	/**
	 * The other EJBObject is sent as the single argument, so the comparison itself is performed on
	 * the server side.
	 */
	public boolean
	isIdentical(javax.ejb.EJBObject ejbobject)
		throws java.rmi.RemoteException
	{
        Object ret = null;
        try
        {
            Object params[] =  new Object[1];
            params[0] = ejbobject;
            ret =	(Object)this.remoteRef.invoke (
               null, isIdenticalDescriptor, params, remoteMethods[5]);
            // The remote layer must hand back a Boolean wrapper, which is unboxed here into the
            // primitive result.
            return	((Boolean)ret).booleanValue();
        }
        catch (java.lang.Error e)
        {
            throw e;
        }
        catch (java.lang.RuntimeException e)
        {
            throw e;
        }
        catch (java.rmi.RemoteException e)
        {
            throw e;
        }
        catch (java.lang.Throwable e)
        {
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
        }
	}


	
   /**
    * Same argument layout as factQuery but uses position 6 and a different result type; the
    * skeleton's case 6 reads the arguments back in this order.
    */
   public com.ralnoro.solutions.odcs.client.query.QueryResult
   query(com.ralnoro.solutions.odcs.client.model.VCubeID aVCube, com.ralnoro.solutions.odcs.client.query.Selector[] selectors, com.ralnoro.solutions.odcs.client.QueryOptions queryOptions, com.ralnoro.solutions.security.dto.SecurityDTO userDTO)
      throws java.rmi.RemoteException
   {
      Object ret = null;
      try
      {
         /* CALL BEAN */
         Object[] params = new Object[4];
         params[0] = aVCube;
         params[1] = selectors;
         params[2] = queryOptions;
         params[3] = userDTO;

         ret = (Object)this.remoteRef.invoke(
            null, queryDescriptor, params, remoteMethods[6]);
         return (com.ralnoro.solutions.odcs.client.query.QueryResult)ret;
      }
      catch (java.lang.Error e)
      {
         throw e;
      }
      catch (java.lang.RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (java.lang.Throwable e)
      {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   
	public void
	remove()
		throws java.rmi.RemoteException, javax.ejb.RemoveException
	{
		Object ret = null;
		try
		{
			Object params[] = new Object[0];
			// The reply of a void call is not used, so the invoke result is discarded.
			this.remoteRef.invoke (null, removeDescriptor, params, remoteMethods[7]);
		}
		catch (java.lang.Error e)
		{
			throw e;
		}
		catch (java.lang.RuntimeException e)
		{
			throw e;
		}
		catch (java.rmi.RemoteException e)
		{
			throw e;
		}
		catch (javax.ejb.RemoveException e)
		{
			// RemoveException is declared by remove, so it passes through unchanged instead of
			// being wrapped like other checked throwables.
			throw e;
		}
		catch (java.lang.Throwable e)
		{
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	
	public String
	toString()
	{
		// Describes the stub by its StubInfo rather than by object identity.
		return this.stubinfo.toString();
	}

}
