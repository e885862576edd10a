/*
 * Client-side proxy that forwards each Query operation to a remote service through the inherited
 * executeMethod call. Each call gives the remote method name, its parameter types and its argument
 * values. Parameter types are looked up by name with loadClass and cached in static fields shared
 * by all instances and all five methods, so each type is resolved once per class load.
 * executeMethod may hand back an InvocationTargetException as its result instead of throwing; each
 * method throws it, then unwraps its cause so callers see the remote exception type where the
 * signature allows it. Successful results are cast to the declared return type.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.ElimQueryOptions;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.services.Query;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/**
 * Implementing Serializable lets the proxy travel with objects that hold it. The static type cache
 * is not serialized and is refilled on demand after deserialization.
 */
public class QueryHttpService extends WebServiceBaseDelegate implements Query, Serializable
{
  /**
   * Every instance passes the same two fixed strings to the base delegate, so all instances
   * address the same service.
   */
  public QueryHttpService() {
    super("sas/solutions/odcs/Query",
        "ODCS WebServices");
  }

  /* Parameter types of the remote methods, resolved on first use */
  static Class vCubeIdClass;
  /**
   * Each field starts null and is filled by the first call that needs it. queryOptionsClass is
   * shared by the three query overloads and securityDtoClass by all five methods. vCubeIdClass is
   * used by query, factQuery and elimQuery, and selectorArrayClass by query and factQuery.
   */
  static Class selectorArrayClass;
  static Class queryOptionsClass;
  static Class securityDtoClass;
  static Class mdxCubeClass;
  static Class mdxAxisArrayClass;
  static Class mdxSlicerClass;
  static Class stringClass;
  static Class factQueryOptionsClass;
  static Class elimQueryOptionsClass;

  /**
   * Query keyed by a cube ID and selectors. Three overloads share the remote name query, so the
   * type array, matching the parameter list in order and length, is what tells them apart.
   */
  public  QueryResult query(VCubeID vCubeId, Selector[] selectors, QueryOptions queryOptions, SecurityDTO superUser)
    throws RemoteException
  {
    try {
      // Each ternary reads the cached Class, or loads and stores it in one expression. The array
      // name uses the JVM binary form, so "[L...Selector;" resolves to Selector[].class. A
      // returned InvocationTargetException is thrown into the catch below, so both ways of
      // delivering a failure share one unwrapping path. A result of any other unexpected type
      // fails the cast with ClassCastException.
      Object obj = super.executeMethod("query", new Class[] {((vCubeIdClass == null)?((vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"))):(vCubeIdClass)), ((selectorArrayClass == null)?((selectorArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.Selector;"))):(selectorArrayClass)), ((queryOptionsClass == null)?((queryOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.QueryOptions"))):(queryOptionsClass)), ((securityDtoClass == null)?((securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"))):(securityDtoClass)) }, new Object[] { vCubeId, selectors, queryOptions, superUser }, false);		if(obj instanceof InvocationTargetException)			throw (InvocationTargetException)obj;      return (QueryResult)obj;
    } catch(InvocationTargetException e)
    {
      // The cause is the exception raised by the remote method. The checks below let the declared
      // RemoteException and all unchecked types pass with their own class intact.
      Throwable target = e.getCause();
      if(target instanceof RemoteException)
        throw (RemoteException)target;
      if(target instanceof RuntimeException)
        throw (RuntimeException)target;
      if(target instanceof Error)
        throw (Error)target;
      // Any other checked exception cannot pass the throws clause, so it is logged and wrapped in
      // UnexpectedException with the original kept as its cause.
      if(target instanceof Exception) {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
      } else {
        // A Throwable that is neither Exception nor Error cannot be given as the cause here. Only
        // its message is appended, directly after the fixed text with no separator, so its stack
        // trace survives only in the log.
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
      }
    }
  }

  /**
   * Query built from MDX objects. It uses the same forwarding and unwrapping as the first
   * overload, and mdxCubeClass, mdxAxisArrayClass and mdxSlicerClass are used only here.
   */
  public  QueryResult query(MDXCube cube, MDXAxis[] axes, MDXSlicer slicer, QueryOptions queryOptions, SecurityDTO superUser)
    throws RemoteException
  {
    try {
      // The type array and the argument array must keep the same order: cube, axes, slicer,
      // options, user. The axes parameter is declared as the MDXAxis[] array class.
      Object obj = super.executeMethod("query", new Class[] {((mdxCubeClass == null)?((mdxCubeClass = loadClass("com.ralnoro.solutions.odcs.client.query.MDXCube"))):(mdxCubeClass)), ((mdxAxisArrayClass == null)?((mdxAxisArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.MDXAxis;"))):(mdxAxisArrayClass)), ((mdxSlicerClass == null)?((mdxSlicerClass = loadClass("com.ralnoro.solutions.odcs.client.query.MDXSlicer"))):(mdxSlicerClass)), ((queryOptionsClass == null)?((queryOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.QueryOptions"))):(queryOptionsClass)), ((securityDtoClass == null)?((securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"))):(securityDtoClass)) }, new Object[] { cube, axes, slicer, queryOptions, superUser }, false);		if(obj instanceof InvocationTargetException)			throw (InvocationTargetException)obj;      return (QueryResult)obj;
    } catch(InvocationTargetException e)
    {
      Throwable target = e.getCause();
      if(target instanceof RemoteException)
        throw (RemoteException)target;
      if(target instanceof RuntimeException)
        throw (RuntimeException)target;
      if(target instanceof Error)
        throw (Error)target;
      if(target instanceof Exception) {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
      } else {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
      }
    }
  }

  /**
   * Query given as MDX text. stringClass is loaded by name like the others and is used only by
   * this overload.
   */
  public  QueryResult query(String mdxQuery, QueryOptions queryOptions, SecurityDTO superUser)
    throws RemoteException
  {
    try {
      // A null mdxQuery is still sent as an argument; the String entry in the type array, not the
      // value, selects this overload.
      Object obj = super.executeMethod("query", new Class[] {((stringClass == null)?((stringClass = loadClass("java.lang.String"))):(stringClass)), ((queryOptionsClass == null)?((queryOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.QueryOptions"))):(queryOptionsClass)), ((securityDtoClass == null)?((securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"))):(securityDtoClass)) }, new Object[] { mdxQuery, queryOptions, superUser }, false);		if(obj instanceof InvocationTargetException)			throw (InvocationTargetException)obj;      return (QueryResult)obj;
    } catch(InvocationTargetException e)
    {
      Throwable target = e.getCause();
      if(target instanceof RemoteException)
        throw (RemoteException)target;
      if(target instanceof RuntimeException)
        throw (RuntimeException)target;
      if(target instanceof Error)
        throw (Error)target;
      if(target instanceof Exception) {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
      } else {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
      }
    }
  }

  /**
   * Differs from the first query overload only in remote method name, options type and result
   * cast. It reuses the cached VCubeID, Selector[] and SecurityDTO types.
   */
  public  FactQueryResults factQuery(VCubeID vCubeId, Selector[] selectors, FactQueryOptions factQueryOptions, SecurityDTO superUser)
    throws RemoteException
  {
    try {
      // The result is cast to FactQueryResults; a returned InvocationTargetException goes to the
      // catch first.
      Object obj = super.executeMethod("factQuery", new Class[] {((vCubeIdClass == null)?((vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"))):(vCubeIdClass)), ((selectorArrayClass == null)?((selectorArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.Selector;"))):(selectorArrayClass)), ((factQueryOptionsClass == null)?((factQueryOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.query.FactQueryOptions"))):(factQueryOptionsClass)), ((securityDtoClass == null)?((securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"))):(securityDtoClass)) }, new Object[] { vCubeId, selectors, factQueryOptions, superUser }, false);		if(obj instanceof InvocationTargetException)			throw (InvocationTargetException)obj;      return (FactQueryResults)obj;
    } catch(InvocationTargetException e)
    {
      Throwable target = e.getCause();
      if(target instanceof RemoteException)
        throw (RemoteException)target;
      if(target instanceof RuntimeException)
        throw (RuntimeException)target;
      if(target instanceof Error)
        throw (Error)target;
      if(target instanceof Exception) {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
      } else {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
      }
    }
  }

  /**
   * Forwards to the remote elimQuery with three parameter types; elimQueryOptionsClass is used
   * only here.
   */
  public  ElimRuleResultSet elimQuery(VCubeID vCubeId, ElimQueryOptions esqo, SecurityDTO superUser)
    throws RemoteException
  {
    try {
      // The result is cast to ElimRuleResultSet. Failures follow the same unwrapping order as the
      // other methods: RemoteException, RuntimeException, Error, then wrapping.
      Object obj = super.executeMethod("elimQuery", new Class[] {((vCubeIdClass == null)?((vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"))):(vCubeIdClass)), ((elimQueryOptionsClass == null)?((elimQueryOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.ElimQueryOptions"))):(elimQueryOptionsClass)), ((securityDtoClass == null)?((securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"))):(securityDtoClass)) }, new Object[] { vCubeId, esqo, superUser }, false);		if(obj instanceof InvocationTargetException)			throw (InvocationTargetException)obj;      return (ElimRuleResultSet)obj;
    } catch(InvocationTargetException e)
    {
      Throwable target = e.getCause();
      if(target instanceof RemoteException)
        throw (RemoteException)target;
      if(target instanceof RuntimeException)
        throw (RuntimeException)target;
      if(target instanceof Error)
        throw (Error)target;
      if(target instanceof Exception) {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
      } else {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
      }
    }
  }

  /**
   * Resolves a type from its binary name through Class.forName, which uses the loader of this
   * class.
   */
  static Class loadClass(String name){
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Turns the checked ClassNotFoundException into an Error so the ternaries can call this
      // inline without a throws clause. Only the message is carried over, not the original
      // exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
