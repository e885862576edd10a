/*
 * Serves remote calls on a DimensionTypeFinder bean for the WebLogic RMI layer, picking the target
 * method by a numeric index. The stream-based invoke reads the arguments for that index from the
 * request in a fixed order, calls the bean, lets BasicServerRef.associateTxContext link request
 * and response, then writes the result to the response. Indices 0 to 4 and 7 reach finder methods,
 * and 5, 6, 8, 9 and 10 reach the standard EJBObject methods. The second invoke does the same
 * dispatch on an argument array that is already built and returns the result directly. Class
 * objects needed for marshalling are looked up by name on first use and cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBObject;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

public final class DimensionTypeFinder_x07d3k_EOImpl_WLSkel extends Skeleton
{
  /**
   * Declared types passed to readObject and writeObject. Each starts null, is filled by loadClass
   * the first time a case needs it, and is reused after that; reading them through this still
   * reaches the one static field.
   */
  private static Class localeIdArrayClass;
  private static Class stringArrayClass;
  private static Class dimensionTypeDtoArrayClass;
  private static Class locatorClass;
  private static Class dimensionTypeIdArrayClass;
  private static Class dimensionIdArrayClass;
  private static Class securityDtoClass;
  private static Class localizationArrayClass;
  private static Class handleClass;
  private static Class ejbObjectClass;
  private static Class objectClass;
  private static Class dimensionTypeIdClass;
  private static Class ejbHomeClass;

  /**
   * Returns the same response object it was given, with the result written into its output for
   * every case except 10.
   */
  public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object instance)
    throws Exception
  {
    // Valid indices run from 0 to 10; the index fixes both the argument layout read below and the
    // bean method called.
    switch (methodIndex)
    {
    default:
      // For example, index 11 fails here with the message "Method identifier [11] out of range"
      // before anything is read.
      throw new UnmarshalException(new StringBuffer("Method identifier [").append(methodIndex).append("] out of range").toString());
    case 0:
    {
      MsgInput msgInput;
      DimensionTypeID[] arg0;
      Locator arg1;
      SecurityDTO arg2;
      // Arguments must be read in the same order and with the same types the sender wrote them, or
      // the casts and later reads fail. Stream and class-resolution errors from readObject become
      // UnmarshalException. A NoClassDefFoundError from loadClass is an Error, so neither catch
      // clause sees it.
      try
      {
        msgInput = request.getMsgInput();
        arg0 = (DimensionTypeID[])msgInput.readObject(this.dimensionTypeIdArrayClass == null ? (this.dimensionTypeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeID;")) : this.dimensionTypeIdArrayClass);
        arg1 = (Locator)msgInput.readObject(this.locatorClass == null ? (this.locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")) : this.locatorClass);
        arg2 = (SecurityDTO)msgInput.readObject(this.securityDtoClass == null ? (this.securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : this.securityDtoClass);
      }
      catch (java.io.IOException localIOException0)
      {
        throw new UnmarshalException("error unmarshalling arguments", localIOException0);
      }
      catch (java.lang.ClassNotFoundException localClassNotFoundException0)
      {
        throw new UnmarshalException("error unmarshalling arguments", localClassNotFoundException0);
      }
      // The bean call sits outside any try, so any exception it throws leaves invoke unchanged,
      // and the transaction step and the result write below are skipped.
      DimensionTypeDTO[] retVal = ((DimensionTypeFinder)instance).findDimensionTypes(arg0, arg1, arg2);
      // This runs only after the bean method returns normally, and always before the result is
      // written.
      BasicServerRef.associateTxContext(request, response);
      try
      {
        // An IOException while writing the result becomes MarshalException, which is distinct from
        // the UnmarshalException used for argument errors.
        response.getMsgOutput().writeObject(retVal, this.dimensionTypeDtoArrayClass == null ? (this.dimensionTypeDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")) : this.dimensionTypeDtoArrayClass);
      }
      catch (java.io.IOException localIOException1)
      {
        throw new MarshalException("error marshalling return", localIOException1);
      }
      break;
    }
    case 1:
    {
      MsgInput msgInput;
      String[] arg0;
      Locator arg1;
      SecurityDTO arg2;
      try
      {
        msgInput = request.getMsgInput();
        arg0 = (String[])msgInput.readObject(this.stringArrayClass == null ? (this.stringArrayClass = loadClass("[Ljava.lang.String;")) : this.stringArrayClass);
        arg1 = (Locator)msgInput.readObject(this.locatorClass == null ? (this.locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")) : this.locatorClass);
        arg2 = (SecurityDTO)msgInput.readObject(this.securityDtoClass == null ? (this.securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : this.securityDtoClass);
      }
      catch (java.io.IOException localIOException2)
      {
        throw new UnmarshalException("error unmarshalling arguments", localIOException2);
      }
      catch (java.lang.ClassNotFoundException localClassNotFoundException1)
      {
        throw new UnmarshalException("error unmarshalling arguments", localClassNotFoundException1);
      }
      // Lookup by a String array, with the same Locator and SecurityDTO tail as case 0.
      DimensionTypeDTO[] retVal = ((DimensionTypeFinder)instance).findDimensionTypesByCode(arg0, arg1, arg2);
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(retVal, this.dimensionTypeDtoArrayClass == null ? (this.dimensionTypeDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")) : this.dimensionTypeDtoArrayClass);
      }
      catch (java.io.IOException localIOException3)
      {
        throw new MarshalException("error marshalling return", localIOException3);
      }
      break;
    }
    case 2:
    {
      MsgInput msgInput;
      DimensionID[] arg0;
      Locator arg1;
      SecurityDTO arg2;
      try
      {
        msgInput = request.getMsgInput();
        arg0 = (DimensionID[])msgInput.readObject(this.dimensionIdArrayClass == null ? (this.dimensionIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")) : this.dimensionIdArrayClass);
        arg1 = (Locator)msgInput.readObject(this.locatorClass == null ? (this.locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")) : this.locatorClass);
        arg2 = (SecurityDTO)msgInput.readObject(this.securityDtoClass == null ? (this.securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : this.securityDtoClass);
      }
      catch (java.io.IOException localIOException4)
      {
        throw new UnmarshalException("error unmarshalling arguments", localIOException4);
      }
      catch (java.lang.ClassNotFoundException localClassNotFoundException2)
      {
        throw new UnmarshalException("error unmarshalling arguments", localClassNotFoundException2);
      }
      // Lookup by DimensionID array; the result type is the same DimensionTypeDTO array as in
      // cases 0 and 1.
      DimensionTypeDTO[] retVal = ((DimensionTypeFinder)instance).findDimensionTypesByDimension(arg0, arg1, arg2);
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(retVal, this.dimensionTypeDtoArrayClass == null ? (this.dimensionTypeDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")) : this.dimensionTypeDtoArrayClass);
      }
      catch (java.io.IOException localIOException5)
      {
        throw new MarshalException("error marshalling return", localIOException5);
      }
      break;
    }
    case 3:
    {
      MsgInput msgInput;
      int arg0;
      Locator arg1;
      SecurityDTO arg2;
      try
      {
        msgInput = request.getMsgInput();
        // The int is read as a primitive with readInt, so no Class lookup is needed for it.
        arg0 = msgInput.readInt();
        arg1 = (Locator)msgInput.readObject(this.locatorClass == null ? (this.locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")) : this.locatorClass);
        arg2 = (SecurityDTO)msgInput.readObject(this.securityDtoClass == null ? (this.securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : this.securityDtoClass);
      }
      catch (java.io.IOException localIOException6)
      {
        throw new UnmarshalException("error unmarshalling arguments", localIOException6);
      }
      catch (java.lang.ClassNotFoundException localClassNotFoundException3)
      {
        throw new UnmarshalException("error unmarshalling arguments", localClassNotFoundException3);
      }
      // This getDimensionTypes overload takes the int first, which is what sets it apart from case
      // 4.
      DimensionTypeDTO[] retVal = ((DimensionTypeFinder)instance).getDimensionTypes(arg0, arg1, arg2);
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(retVal, this.dimensionTypeDtoArrayClass == null ? (this.dimensionTypeDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")) : this.dimensionTypeDtoArrayClass);
      }
      catch (java.io.IOException localIOException7)
      {
        throw new MarshalException("error marshalling return", localIOException7);
      }
      break;
    }
    case 4:
    {
      MsgInput msgInput;
      Locator arg0;
      SecurityDTO arg1;
      try
      {
        msgInput = request.getMsgInput();
        arg0 = (Locator)msgInput.readObject(this.locatorClass == null ? (this.locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")) : this.locatorClass);
        arg1 = (SecurityDTO)msgInput.readObject(this.securityDtoClass == null ? (this.securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : this.securityDtoClass);
      }
      catch (java.io.IOException localIOException8)
      {
        throw new UnmarshalException("error unmarshalling arguments", localIOException8);
      }
      catch (java.lang.ClassNotFoundException localClassNotFoundException4)
      {
        throw new UnmarshalException("error unmarshalling arguments", localClassNotFoundException4);
      }
      // Two-argument overload of getDimensionTypes; only Locator and SecurityDTO are on the wire
      // for this index.
      DimensionTypeDTO[] retVal = ((DimensionTypeFinder)instance).getDimensionTypes(arg0, arg1);
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(retVal, this.dimensionTypeDtoArrayClass == null ? (this.dimensionTypeDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")) : this.dimensionTypeDtoArrayClass);
      }
      catch (java.io.IOException localIOException9)
      {
        throw new MarshalException("error marshalling return", localIOException9);
      }
      break;
    }
    case 5:
    {
      // Cases 5, 6, 8, 9 and 10 cast the instance to EJBObject rather than DimensionTypeFinder,
      // and all but 9 read no arguments.
      javax.ejb.EJBHome retVal = ((javax.ejb.EJBObject)instance).getEJBHome();
      BasicServerRef.associateTxContext(request, response);
      try
      {
        // The home is written with EJBHome as its declared type.
        response.getMsgOutput().writeObject(retVal, this.ejbHomeClass == null ? (this.ejbHomeClass = loadClass("javax.ejb.EJBHome")) : this.ejbHomeClass);
      }
      catch (java.io.IOException localIOException10)
      {
        throw new MarshalException("error marshalling return", localIOException10);
      }
      break;
    }
    case 6:
    {
      javax.ejb.Handle retVal = ((javax.ejb.EJBObject)instance).getHandle();
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(retVal, this.handleClass == null ? (this.handleClass = loadClass("javax.ejb.Handle")) : this.handleClass);
      }
      catch (java.io.IOException localIOException11)
      {
        throw new MarshalException("error marshalling return", localIOException11);
      }
      break;
    }
    case 7:
    {
      MsgInput msgInput;
      DimensionTypeID arg0;
      LocaleID[] arg1;
      SecurityDTO arg2;
      try
      {
        msgInput = request.getMsgInput();
        // The order here differs from the finder cases: a single DimensionTypeID comes first, then
        // a LocaleID array, then the SecurityDTO.
        arg0 = (DimensionTypeID)msgInput.readObject(this.dimensionTypeIdClass == null ? (this.dimensionTypeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")) : this.dimensionTypeIdClass);
        arg1 = (LocaleID[])msgInput.readObject(this.localeIdArrayClass == null ? (this.localeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")) : this.localeIdArrayClass);
        arg2 = (SecurityDTO)msgInput.readObject(this.securityDtoClass == null ? (this.securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : this.securityDtoClass);
      }
      catch (java.io.IOException localIOException12)
      {
        throw new UnmarshalException("error unmarshalling arguments", localIOException12);
      }
      catch (java.lang.ClassNotFoundException localClassNotFoundException5)
      {
        throw new UnmarshalException("error unmarshalling arguments", localClassNotFoundException5);
      }
      Localization[] retVal = ((DimensionTypeFinder)instance).getLocalizations(arg0, arg1, arg2);
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(retVal, this.localizationArrayClass == null ? (this.localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")) : this.localizationArrayClass);
      }
      catch (java.io.IOException localIOException13)
      {
        throw new MarshalException("error marshalling return", localIOException13);
      }
      break;
    }
    case 8:
    {
      java.lang.Object retVal = ((javax.ejb.EJBObject)instance).getPrimaryKey();
      BasicServerRef.associateTxContext(request, response);
      try
      {
        // The primary key's type is not fixed by the interface, so Object is the declared type.
        response.getMsgOutput().writeObject(retVal, this.objectClass == null ? (this.objectClass = loadClass("java.lang.Object")) : this.objectClass);
      }
      catch (java.io.IOException localIOException14)
      {
        throw new MarshalException("error marshalling return", localIOException14);
      }
      break;
    }
    case 9:
    {
      MsgInput msgInput;
      EJBObject arg0;
      try
      {
        msgInput = request.getMsgInput();
        // The object to compare against arrives as an EJBObject argument.
        arg0 = (EJBObject)msgInput.readObject(this.ejbObjectClass == null ? (this.ejbObjectClass = loadClass("javax.ejb.EJBObject")) : this.ejbObjectClass);
      }
      catch (java.io.IOException localIOException15)
      {
        throw new UnmarshalException("error unmarshalling arguments", localIOException15);
      }
      catch (java.lang.ClassNotFoundException localClassNotFoundException6)
      {
        throw new UnmarshalException("error unmarshalling arguments", localClassNotFoundException6);
      }
      boolean retVal = ((javax.ejb.EJBObject)instance).isIdentical(arg0);
      BasicServerRef.associateTxContext(request, response);
      try
      {
        // The boolean result is written as a primitive with writeBoolean, so no Class object is
        // involved.
        response.getMsgOutput().writeBoolean(retVal);
      }
      catch (java.io.IOException localIOException16)
      {
        throw new MarshalException("error marshalling return", localIOException16);
      }
      break;
    }
    case 10:
      ((javax.ejb.EJBObject)instance).remove();
      BasicServerRef.associateTxContext(request, response);
    }

    return response;
  }

  /**
   * Resolves a class by its binary name, including array names such as "[Ljava.lang.String;",
   * through Class.forName.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError that keeps
      // only the message, so callers need no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Works on arguments that are already unmarshalled, with args indexed by parameter position. A
   * wrong element type fails with ClassCastException at the cast, and a result comes back as a
   * plain Object instead of being written to a stream.
   */
  public java.lang.Object invoke(int methodIndex, java.lang.Object[] args, java.lang.Object instance)
    throws Exception
  {
    switch (methodIndex)
    {
    default:
      // Out-of-range indices fail the same way as in the stream-based invoke.
      throw new UnmarshalException(new StringBuffer("Method identifier [").append(methodIndex).append("] out of range").toString());
    case 0:
      // retVal is declared in case 0, but the whole switch body is one scope, so cases 1 to 4
      // reuse the name; each of them assigns it before returning.
      DimensionTypeDTO[] retVal = ((DimensionTypeFinder)instance).findDimensionTypes((DimensionTypeID[])args[0], (Locator)args[1], (SecurityDTO)args[2]);
      return retVal;
    case 1:
      retVal = ((DimensionTypeFinder)instance).findDimensionTypesByCode((String[])args[0], (Locator)args[1], (SecurityDTO)args[2]);
      return retVal;
    case 2:
      retVal = ((DimensionTypeFinder)instance).findDimensionTypesByDimension((DimensionID[])args[0], (Locator)args[1], (SecurityDTO)args[2]);
      return retVal;
    case 3:
      // The int parameter arrives boxed as an Integer and is unboxed here.
      retVal = ((DimensionTypeFinder)instance).getDimensionTypes(((Integer)args[0]).intValue(), (Locator)args[1], (SecurityDTO)args[2]);
      return retVal;
    case 4:
      retVal = ((DimensionTypeFinder)instance).getDimensionTypes((Locator)args[0], (SecurityDTO)args[1]);
      return retVal;
    case 5:
    {
      javax.ejb.EJBHome home = ((javax.ejb.EJBObject)instance).getEJBHome();
      return home;
    }
    case 6:
    {
      javax.ejb.Handle handle = ((javax.ejb.EJBObject)instance).getHandle();
      return handle;
    }
    case 7:
    {
      Localization[] localizations = ((DimensionTypeFinder)instance).getLocalizations((DimensionTypeID)args[0], (LocaleID[])args[1], (SecurityDTO)args[2]);
      return localizations;
    }
    case 8:
    {
      java.lang.Object primaryKey = ((javax.ejb.EJBObject)instance).getPrimaryKey();
      return primaryKey;
    }
    case 9:
    {
      boolean identical = ((javax.ejb.EJBObject)instance).isIdentical((EJBObject)args[0]);
      // The primitive result is boxed so it can be returned as an Object.
      return new Boolean(identical);
    }
    case 10:
      ((javax.ejb.EJBObject)instance).remove();
    }

    // Only case 10 gets here, since every other case either returns or throws.
    return null;
  }
}
