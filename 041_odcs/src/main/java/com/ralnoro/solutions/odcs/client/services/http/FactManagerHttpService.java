/*
 * Delegates each fact and fact-set operation to the inherited executeMethod by passing a method
 * name, an array of parameter types and the boxed arguments. The parameter types are Class objects
 * resolved on first use through loadClass and cached in static fields, which all instances and all
 * methods share. Every method then follows the same path. A returned InvocationTargetException is
 * rethrown into the method's own catch block, which unwraps its cause and rethrows it as a
 * RemoteException, runtime exception or Error, or logs it and wraps it in an UnexpectedException.
 * Methods with a result cast whatever remains to their declared return type.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.services.FactManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/**
 * Implements FactManager purely by delegation and declares no instance fields, so an instance's
 * behaviour comes from the superclass set up in the constructor. The Class caches are static, so
 * Java serialization does not write them. A deserialized instance uses whatever this class has
 * already loaded, or loads the types again on its first call.
 */
public class FactManagerHttpService extends WebServiceBaseDelegate
  implements FactManager, Serializable  {

  // Lazily loaded parameter types used to look up the remote methods
  static Class factSetIdClass;
  /**
   * Parameter type for the String argument of importFacts and of the four-argument deleteFacts
   * overload that takes a String.
   */
  static Class stringClass;
  static Class createOptionsClass;
  /**
   * All thirteen operations list SecurityDTO as their last parameter type, so every method reads
   * and fills this one cache.
   */
  static Class securityDtoClass;
  static Class deleteOptionsClass;
  /**
   * Holds the MemberID[] array type. It is loaded from its JVM descriptor form, with a leading [L
   * and a trailing semicolon, because Class.forName names array types that way.
   */
  static Class memberIdArrayClass;
  /**
   * FactDTO[] type, shared by createFacts, setFacts and the FactDTO overload of deleteFacts.
   */
  static Class factDtoArrayClass;
  /**
   * FactSetDTO[] type, used by createFactSets and updateFactSets as their first parameter.
   */
  static Class factSetDtoArrayClass;
  static Class copyOptionsClass;
  static Class updateOptionsClass;
  /**
   * int[] type, loaded from the descriptor [I. updateFactObjectIds and updateFactMemberIds each
   * list it twice, once for each int array argument.
   */
  static Class intArrayClass;
  /**
   * FactSetID[] type, used only by deleteFactSets.
   */
  static Class factSetIdArrayClass;

  /**
   * Passes two fixed strings to WebServiceBaseDelegate and sets up nothing else, since the type
   * caches are static and are filled lazily by the methods.
   */
  public FactManagerHttpService()
  {
    super("sas/solutions/odcs/FactManager", "ODCS WebServices");
  }

  /**
   * Calls the operation named importFacts with the target fact set, a String, create options and
   * the security context. Nothing is returned, so success means only that no exception was thrown.
   */
  public void importFacts(FactSetID paramFactSetID, String paramString, CreateOptions paramCreateOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    try
    {
      // Each ternary reads its static cache and calls loadClass only while the cache is still
      // null, assigning inside the expression. The Class array must follow the remote method's
      // parameter order, because the name together with this list is what selects the method.
      Object localObject = super.executeMethod("importFacts", new Class[] { factSetIdClass == null ? (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, createOptionsClass == null ? (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { paramFactSetID, paramString, paramCreateOptions, paramSecurityDTO }, false);

      // executeMethod can hand back an InvocationTargetException as its result. Throwing it here
      // sends it into the catch below, so a returned failure and a thrown one are unwrapped the
      // same way.
      if ((localObject instanceof InvocationTargetException)) {
        throw ((InvocationTargetException)localObject);
      }
    }
    catch (InvocationTargetException localInvocationTargetException)
    {
      // The cause is the exception raised by the invoked method. RemoteException is tested first
      // because it is the only checked type this method may declare and rethrow unchanged.
      Throwable localThrowable = localInvocationTargetException.getCause();
      if ((localThrowable instanceof RemoteException))
        throw ((RemoteException)localThrowable);
      if ((localThrowable instanceof RuntimeException))
        throw ((RuntimeException)localThrowable);
      if ((localThrowable instanceof Error))
        throw ((Error)localThrowable);
      // Any other checked exception cannot pass the throws clause. It is logged with its stack and
      // wrapped as the cause of an UnexpectedException, which is itself a RemoteException.
      if ((localThrowable instanceof Exception))
      {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)localThrowable);
      }
      // Reached only by a Throwable that is neither an Exception nor an Error. UnexpectedException
      // takes only an Exception as its cause, so only the message is kept, appended directly after
      // the fixed text.
      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

      throw new UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(localThrowable.getMessage()).toString());
    }
  }

  /**
   * One of four overloads that share the operation name deleteFacts. The Class array built below
   * is the only thing that tells them apart.
   */
  public void deleteFacts(FactSetID paramFactSetID, String paramString, DeleteOptions paramDeleteOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    try
    {
      // A String as the second parameter type separates this overload from the FactDTO[] overload,
      // which also takes four parameters.
      Object localObject = super.executeMethod("deleteFacts", new Class[] { factSetIdClass == null ? (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, deleteOptionsClass == null ? (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { paramFactSetID, paramString, paramDeleteOptions, paramSecurityDTO }, false);

      if ((localObject instanceof InvocationTargetException)) {
        throw ((InvocationTargetException)localObject);
      }
    }
    catch (InvocationTargetException localInvocationTargetException)
    {
      // The unwrapping is written out the same way in every method. Changing the order of the
      // tests here alone would make this overload report failures differently from the others.
      Throwable localThrowable = localInvocationTargetException.getCause();
      if ((localThrowable instanceof RemoteException))
        throw ((RemoteException)localThrowable);
      if ((localThrowable instanceof RuntimeException))
        throw ((RuntimeException)localThrowable);
      if ((localThrowable instanceof Error))
        throw ((Error)localThrowable);
      if ((localThrowable instanceof Exception))
      {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)localThrowable);
      }
      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

      throw new UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(localThrowable.getMessage()).toString());
    }
  }

  /**
   * The only deleteFacts overload that returns a value: the int result of the call.
   */
  public int deleteFacts(FactSetID paramFactSetID, MemberID[] paramArrayOfMemberID, int paramInt1, int paramInt2, DeleteOptions paramDeleteOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    try
    {
      // The two int arguments are declared as Integer.TYPE, the primitive int class, and sent
      // boxed. For example, paramInt1 = 3 travels as new Integer(3) and is matched to an int
      // parameter, not an Integer one.
      Object localObject = super.executeMethod("deleteFacts", new Class[] { factSetIdClass == null ? (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass, memberIdArrayClass == null ? (memberIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")) : memberIdArrayClass, Integer.TYPE, Integer.TYPE, deleteOptionsClass == null ? (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { paramFactSetID, paramArrayOfMemberID, new Integer(paramInt1), new Integer(paramInt2), paramDeleteOptions, paramSecurityDTO }, false);

      if ((localObject instanceof InvocationTargetException)) {
        throw ((InvocationTargetException)localObject);
      }
      // The result is expected to be a boxed Integer and is unboxed. A result of Integer 12
      // becomes the return value 12.
      return ((Integer)(Integer)localObject).intValue();
    }
    catch (InvocationTargetException localInvocationTargetException)
    {
      Throwable localThrowable = localInvocationTargetException.getCause();
      if ((localThrowable instanceof RemoteException))
        throw ((RemoteException)localThrowable);
      if ((localThrowable instanceof RuntimeException))
        throw ((RuntimeException)localThrowable);
      if ((localThrowable instanceof Error))
        throw ((Error)localThrowable);
      if ((localThrowable instanceof Exception))
      {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)localThrowable);
      }
      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

      throw new UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(localThrowable.getMessage()).toString());
    }
  }

  /**
   * Deletes by an array of FactDTO. The array type comes from factDtoArrayClass, so the lookup
   * matches FactDTO[] rather than FactDTO.
   */
  public void deleteFacts(FactSetID paramFactSetID, FactDTO[] paramArrayOfFactDTO, DeleteOptions paramDeleteOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object localObject = super.executeMethod("deleteFacts", new Class[] { factSetIdClass == null ? (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass, factDtoArrayClass == null ? (factDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")) : factDtoArrayClass, deleteOptionsClass == null ? (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { paramFactSetID, paramArrayOfFactDTO, paramDeleteOptions, paramSecurityDTO }, false);

      if ((localObject instanceof InvocationTargetException))
        throw ((InvocationTargetException)localObject);
    }
    catch (InvocationTargetException localInvocationTargetException)
    {
      // Example: an IllegalStateException cause fails the RemoteException test, matches
      // RuntimeException and is rethrown unchanged, so the caller sees it as if it had been thrown
      // locally.
      Throwable localThrowable = localInvocationTargetException.getCause();
      if ((localThrowable instanceof RemoteException))
        throw ((RemoteException)localThrowable);
      if ((localThrowable instanceof RuntimeException))
        throw ((RuntimeException)localThrowable);
      if ((localThrowable instanceof Error))
        throw ((Error)localThrowable);
      if ((localThrowable instanceof Exception))
      {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)localThrowable);
      }
      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

      throw new UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(localThrowable.getMessage()).toString());
    }
  }

  /**
   * Three-parameter overload that carries only the fact set, the options and the security context.
   * Its shorter type list alone distinguishes it from the other deleteFacts overloads.
   */
  public void deleteFacts(FactSetID paramFactSetID, DeleteOptions paramDeleteOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object localObject = super.executeMethod("deleteFacts", new Class[] { factSetIdClass == null ? (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass, deleteOptionsClass == null ? (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { paramFactSetID, paramDeleteOptions, paramSecurityDTO }, false);

      if ((localObject instanceof InvocationTargetException))
        throw ((InvocationTargetException)localObject);
    }
    catch (InvocationTargetException localInvocationTargetException)
    {
      Throwable localThrowable = localInvocationTargetException.getCause();
      if ((localThrowable instanceof RemoteException))
        throw ((RemoteException)localThrowable);
      if ((localThrowable instanceof RuntimeException))
        throw ((RuntimeException)localThrowable);
      if ((localThrowable instanceof Error))
        throw ((Error)localThrowable);
      if ((localThrowable instanceof Exception))
      {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)localThrowable);
      }
      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

      throw new UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(localThrowable.getMessage()).toString());
    }
  }

  /**
   * Returns the FactDTO array from the call, cast straight from the Object result. A result of any
   * other type fails that cast with ClassCastException.
   */
  public FactDTO[] createFacts(FactSetID paramFactSetID, FactDTO[] paramArrayOfFactDTO, CreateOptions paramCreateOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object localObject = super.executeMethod("createFacts", new Class[] { factSetIdClass == null ? (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass, factDtoArrayClass == null ? (factDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")) : factDtoArrayClass, createOptionsClass == null ? (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { paramFactSetID, paramArrayOfFactDTO, paramCreateOptions, paramSecurityDTO }, false);

      if ((localObject instanceof InvocationTargetException)) {
        throw ((InvocationTargetException)localObject);
      }
      return ((FactDTO[])(FactDTO[])localObject);
    }
    catch (InvocationTargetException localInvocationTargetException)
    {
      // Example: a checked java.io.IOException cause passes the first three tests, reaches the
      // Exception branch and arrives at the caller as an UnexpectedException whose detail is that
      // IOException.
      Throwable localThrowable = localInvocationTargetException.getCause();
      if ((localThrowable instanceof RemoteException))
        throw ((RemoteException)localThrowable);
      if ((localThrowable instanceof RuntimeException))
        throw ((RuntimeException)localThrowable);
      if ((localThrowable instanceof Error))
        throw ((Error)localThrowable);
      if ((localThrowable instanceof Exception))
      {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)localThrowable);
      }
      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

      throw new UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(localThrowable.getMessage()).toString());
    }
  }

  /**
   * Takes no FactSetID. Its first parameter type is FactSetDTO[], and the call returns a
   * FactSetDTO array.
   */
  public FactSetDTO[] createFactSets(FactSetDTO[] paramArrayOfFactSetDTO, CreateOptions paramCreateOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object localObject = super.executeMethod("createFactSets", new Class[] { factSetDtoArrayClass == null ? (factSetDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")) : factSetDtoArrayClass, createOptionsClass == null ? (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { paramArrayOfFactSetDTO, paramCreateOptions, paramSecurityDTO }, false);

      if ((localObject instanceof InvocationTargetException)) {
        throw ((InvocationTargetException)localObject);
      }
      return ((FactSetDTO[])(FactSetDTO[])localObject);
    }
    catch (InvocationTargetException localInvocationTargetException)
    {
      // Example: an OutOfMemoryError cause stops at the Error test and is rethrown unchanged,
      // without any logging.
      Throwable localThrowable = localInvocationTargetException.getCause();
      if ((localThrowable instanceof RemoteException))
        throw ((RemoteException)localThrowable);
      if ((localThrowable instanceof RuntimeException))
        throw ((RuntimeException)localThrowable);
      if ((localThrowable instanceof Error))
        throw ((Error)localThrowable);
      if ((localThrowable instanceof Exception))
      {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)localThrowable);
      }
      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

      throw new UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(localThrowable.getMessage()).toString());
    }
  }

  /**
   * Both identifiers have the same type, so the type list cannot catch them being swapped at a
   * call site. The first argument is always sent first and the second second.
   */
  public void copyFacts(FactSetID paramFactSetID1, FactSetID paramFactSetID2, CopyOptions paramCopyOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    try
    {
      // factSetIdClass appears twice. The second ternary finds the cache already filled by the
      // first, so loadClass runs at most once for it here.
      Object localObject = super.executeMethod("copyFacts", new Class[] { factSetIdClass == null ? (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass, factSetIdClass == null ? (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass, copyOptionsClass == null ? (copyOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")) : copyOptionsClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { paramFactSetID1, paramFactSetID2, paramCopyOptions, paramSecurityDTO }, false);

      if ((localObject instanceof InvocationTargetException)) {
        throw ((InvocationTargetException)localObject);
      }
    }
    catch (InvocationTargetException localInvocationTargetException)
    {
      Throwable localThrowable = localInvocationTargetException.getCause();
      if ((localThrowable instanceof RemoteException))
        throw ((RemoteException)localThrowable);
      if ((localThrowable instanceof RuntimeException))
        throw ((RuntimeException)localThrowable);
      if ((localThrowable instanceof Error))
        throw ((Error)localThrowable);
      if ((localThrowable instanceof Exception))
      {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)localThrowable);
      }
      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

      throw new UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(localThrowable.getMessage()).toString());
    }
  }

  /**
   * Sends an array of FactSetDTO with update options and returns the FactSetDTO array from the
   * call, cast from the Object result.
   */
  public FactSetDTO[] updateFactSets(FactSetDTO[] paramArrayOfFactSetDTO, UpdateOptions paramUpdateOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object localObject = super.executeMethod("updateFactSets", new Class[] { factSetDtoArrayClass == null ? (factSetDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")) : factSetDtoArrayClass, updateOptionsClass == null ? (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")) : updateOptionsClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { paramArrayOfFactSetDTO, paramUpdateOptions, paramSecurityDTO }, false);

      if ((localObject instanceof InvocationTargetException)) {
        throw ((InvocationTargetException)localObject);
      }
      return ((FactSetDTO[])(FactSetDTO[])localObject);
    }
    catch (InvocationTargetException localInvocationTargetException)
    {
      // Logging happens only in the two wrapping branches. RemoteException, runtime and Error
      // causes pass through without being logged, which leaves logging them to the callers.
      Throwable localThrowable = localInvocationTargetException.getCause();
      if ((localThrowable instanceof RemoteException))
        throw ((RemoteException)localThrowable);
      if ((localThrowable instanceof RuntimeException))
        throw ((RuntimeException)localThrowable);
      if ((localThrowable instanceof Error))
        throw ((Error)localThrowable);
      if ((localThrowable instanceof Exception))
      {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)localThrowable);
      }
      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

      throw new UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(localThrowable.getMessage()).toString());
    }
  }

  /**
   * Same parameter shape as createFacts except for the options type, so the type list uses
   * updateOptionsClass where createFacts uses createOptionsClass. It has no result.
   */
  public void setFacts(FactSetID paramFactSetID, FactDTO[] paramArrayOfFactDTO, UpdateOptions paramUpdateOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object localObject = super.executeMethod("setFacts", new Class[] { factSetIdClass == null ? (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass, factDtoArrayClass == null ? (factDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")) : factDtoArrayClass, updateOptionsClass == null ? (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")) : updateOptionsClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { paramFactSetID, paramArrayOfFactDTO, paramUpdateOptions, paramSecurityDTO }, false);

      if ((localObject instanceof InvocationTargetException)) {
        throw ((InvocationTargetException)localObject);
      }
    }
    catch (InvocationTargetException localInvocationTargetException)
    {
      Throwable localThrowable = localInvocationTargetException.getCause();
      if ((localThrowable instanceof RemoteException))
        throw ((RemoteException)localThrowable);
      if ((localThrowable instanceof RuntimeException))
        throw ((RuntimeException)localThrowable);
      if ((localThrowable instanceof Error))
        throw ((Error)localThrowable);
      if ((localThrowable instanceof Exception))
      {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)localThrowable);
      }
      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

      throw new UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(localThrowable.getMessage()).toString());
    }
  }

  /**
   * The single int is boxed and matched to Integer.TYPE. The two int arrays are already objects,
   * so they are passed as they are, and both are typed int[] through intArrayClass.
   */
  public void updateFactObjectIds(FactSetID paramFactSetID, int paramInt, int[] paramArrayOfInt1, int[] paramArrayOfInt2, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object localObject = super.executeMethod("updateFactObjectIds", new Class[] { factSetIdClass == null ? (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass, Integer.TYPE, intArrayClass == null ? (intArrayClass = loadClass("[I")) : intArrayClass, intArrayClass == null ? (intArrayClass = loadClass("[I")) : intArrayClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { paramFactSetID, new Integer(paramInt), paramArrayOfInt1, paramArrayOfInt2, paramSecurityDTO }, false);

      if ((localObject instanceof InvocationTargetException)) {
        throw ((InvocationTargetException)localObject);
      }
    }
    catch (InvocationTargetException localInvocationTargetException)
    {
      Throwable localThrowable = localInvocationTargetException.getCause();
      if ((localThrowable instanceof RemoteException))
        throw ((RemoteException)localThrowable);
      if ((localThrowable instanceof RuntimeException))
        throw ((RuntimeException)localThrowable);
      if ((localThrowable instanceof Error))
        throw ((Error)localThrowable);
      if ((localThrowable instanceof Exception))
      {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)localThrowable);
      }
      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

      throw new UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(localThrowable.getMessage()).toString());
    }
  }

  /**
   * Two ints come before the two arrays. The two Integer.TYPE entries must stay in step with
   * paramInt1 and paramInt2 in the argument array, which sends them boxed in that order.
   */
  public void updateFactMemberIds(FactSetID paramFactSetID, int paramInt1, int paramInt2, int[] paramArrayOfInt1, int[] paramArrayOfInt2, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object localObject = super.executeMethod("updateFactMemberIds", new Class[] { factSetIdClass == null ? (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass, Integer.TYPE, Integer.TYPE, intArrayClass == null ? (intArrayClass = loadClass("[I")) : intArrayClass, intArrayClass == null ? (intArrayClass = loadClass("[I")) : intArrayClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { paramFactSetID, new Integer(paramInt1), new Integer(paramInt2), paramArrayOfInt1, paramArrayOfInt2, paramSecurityDTO }, false);

      if ((localObject instanceof InvocationTargetException)) {
        throw ((InvocationTargetException)localObject);
      }
    }
    catch (InvocationTargetException localInvocationTargetException)
    {
      // An InvocationTargetException with no cause makes every instanceof test false, so control
      // reaches the final branch below.
      Throwable localThrowable = localInvocationTargetException.getCause();
      if ((localThrowable instanceof RemoteException))
        throw ((RemoteException)localThrowable);
      if ((localThrowable instanceof RuntimeException))
        throw ((RuntimeException)localThrowable);
      if ((localThrowable instanceof Error))
        throw ((Error)localThrowable);
      if ((localThrowable instanceof Exception))
      {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)localThrowable);
      }
      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

      throw new UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(localThrowable.getMessage()).toString());
    }
  }

  /**
   * Deletes several fact sets in one call, passing the FactSetID array unchanged with the options
   * and the security context.
   */
  public void deleteFactSets(FactSetID[] paramArrayOfFactSetID, DeleteOptions paramDeleteOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    try
    {
      // The first parameter type is FactSetID[], taken from factSetIdArrayClass, the only place
      // that cache is used.
      Object localObject = super.executeMethod("deleteFactSets", new Class[] { factSetIdArrayClass == null ? (factSetIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")) : factSetIdArrayClass, deleteOptionsClass == null ? (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { paramArrayOfFactSetID, paramDeleteOptions, paramSecurityDTO }, false);

      if ((localObject instanceof InvocationTargetException))
        throw ((InvocationTargetException)localObject);
    }
    catch (InvocationTargetException localInvocationTargetException)
    {
      Throwable localThrowable = localInvocationTargetException.getCause();
      if ((localThrowable instanceof RemoteException))
        throw ((RemoteException)localThrowable);
      if ((localThrowable instanceof RuntimeException))
        throw ((RuntimeException)localThrowable);
      if ((localThrowable instanceof Error))
        throw ((Error)localThrowable);
      if ((localThrowable instanceof Exception))
      {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)localThrowable);
      }
      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", localThrowable);

      throw new UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(localThrowable.getMessage()).toString());
    }
  }

  /**
   * Resolves a type by name with Class.forName, which uses the class loader that loaded this
   * class. Array types need the JVM descriptor form, for example "[I" for int[].
   */
  static Class loadClass(String paramString)
  {
    try
    {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException) {
      // ClassNotFoundException is checked, so it is turned into NoClassDefFoundError and only its
      // message is kept. Being an Error, it passes through the InvocationTargetException catch in
      // the calling method and reaches that method's caller.
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
}
