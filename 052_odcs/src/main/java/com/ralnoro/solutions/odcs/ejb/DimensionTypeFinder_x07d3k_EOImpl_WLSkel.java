/*
 * Dispatches incoming remote calls on a dimension-type finder bean object by numeric method index.
 * The stream-based invoke reads the arguments from the request in declaration order, calls the
 * bean, associates the transaction context with the response and then writes the return value. The
 * Object[] overload performs the same calls on arguments that are already objects, with no stream
 * I/O or transaction step. Both overloads share one numbering: 0 to 4 are the finder operations
 * and 5 to 9 are the EJBObject methods. The static Class fields are lookup caches filled on first
 * use through classForName and shared by every call.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

final public class DimensionTypeFinder_x07d3k_EOImpl_WLSkel extends Skeleton
{

  /**
   * Cache of the String[] class, used as the expected type when reading case 2's first argument;
   * null means it has not been looked up yet.
   */
  private static Class stringArrayClass= null;

  /**
   * Cache of the DimensionTypeDTO[] class, used as the declared type when writing the result of
   * cases 0 to 4.
   */
  private static Class dimensionTypeDTOArrayClass= null;

  /**
   * Cache of the Locator class, read in each of cases 0 to 4.
   */
  private static Class locatorClass= null;

  /**
   * Cache of the DimensionTypeID[] class, read as case 1's first argument.
   */
  private static Class dimensionTypeIDArrayClass= null;

  /**
   * Cache of the DimensionID[] class, read as case 0's first argument.
   */
  private static Class dimensionIDArrayClass= null;

  /**
   * Cache of the SecurityDTO class, read last in cases 0 to 3 and second in case 4.
   */
  private static Class securityDTOClass= null;

  /**
   * Cache of the EJBObject class, used to read the single argument of case 8.
   */
  private static Class ejbObjectClass= null;

  /**
   * Cache of the Handle class, used to write the result of case 6.
   */
  private static Class handleClass= null;

  /**
   * Cache of the EJBHome class, used to write the result of case 5.
   */
  private static Class ejbHomeClass= null;

  /**
   * Cache of the Object class, used to write the primary key in case 7.
   */
  private static Class objectClass= null;

  /**
   * Returns the same response it was given, after the result (if any) has been written into its
   * output stream. Exceptions thrown by the bean method are not caught here, so they propagate to
   * the caller unchanged rather than being wrapped as marshalling errors.
   */
  public OutboundResponse invoke(int methodIndex,
                                 InboundRequest request,
                                 OutboundResponse response,
                                 Object object)
      throws Exception
  {
    // The index must match the caller's numbering exactly; a mismatch would read the stream with
    // the wrong argument types.
    switch (methodIndex) 
    {

    // to invoke:
    // public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] findDimensionTypes(com.ralnoro.solutions.odcs.client.model.DimensionID[] , com.ralnoro.solutions.odcs.client.model.Locator , com.ralnoro.solutions.security.dto.SecurityDTO )
    case 0:
      {
        // The target must implement DimensionTypeFinder, otherwise the cast throws
        // ClassCastException before anything is read.
        DimensionTypeFinder bean= (DimensionTypeFinder) object;
        DimensionID[] arg0;
        Locator arg1;
        SecurityDTO arg2;
        try
        {
          MsgInput input= request.getMsgInput();
          // Arguments must be read in the order the caller wrote them (DimensionID[], Locator,
          // SecurityDTO); reading them in another order would misalign the stream. The ternary
          // resolves and stores the class on first use and reuses the cached value afterwards.
          arg0= (DimensionID[]) input.readObject((dimensionIDArrayClass == null) ? (dimensionIDArrayClass= classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")) : dimensionIDArrayClass);
          arg1= (Locator) input.readObject((locatorClass == null) ? (locatorClass= classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass);
          arg2= (SecurityDTO) input.readObject((securityDTOClass == null) ? (securityDTOClass= classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass);
        }
        catch (IOException ex)
        {
          // Both I/O and missing-class failures are wrapped as UnmarshalException, so the caller
          // sees a java.rmi argument error.
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        catch (ClassNotFoundException ex)
        {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // The bean call sits outside the try blocks, so its own failures are not reported as
        // unmarshalling or marshalling errors.
        DimensionTypeDTO[] result= bean.findDimensionTypes(arg0, arg1, arg2);
        // This runs only if the bean returned normally, and it runs before the result is written
        // to the response.
        BasicServerRef.associateTxContext(request,response);

        try
        {
          MsgOutput oo= (MsgOutput) response.getMsgOutput();
          oo.writeObject(result, (dimensionTypeDTOArrayClass == null) ? (dimensionTypeDTOArrayClass= classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")) : dimensionTypeDTOArrayClass);
        }
        catch (IOException ex)
        {
          // MarshalException separates a failure to write the result from a failure to read the
          // arguments.
          throw new MarshalException("error marshalling return", ex);
        }
        break;
      }

    // to invoke:
    // public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] findDimensionTypes(com.ralnoro.solutions.odcs.client.model.DimensionTypeID[] , com.ralnoro.solutions.odcs.client.model.Locator , com.ralnoro.solutions.security.dto.SecurityDTO )
    case 1:
      {
        DimensionTypeFinder bean= (DimensionTypeFinder) object;
        DimensionTypeID[] arg0;
        Locator arg1;
        SecurityDTO arg2;
        try
        {
          MsgInput input= request.getMsgInput();
          // This case is identical to case 0 except that the first argument is a
          // DimensionTypeID[]; the static type of arg0 selects the findDimensionTypes overload.
          arg0= (DimensionTypeID[]) input.readObject((dimensionTypeIDArrayClass == null) ? (dimensionTypeIDArrayClass= classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeID;")) : dimensionTypeIDArrayClass);
          arg1= (Locator) input.readObject((locatorClass == null) ? (locatorClass= classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass);
          arg2= (SecurityDTO) input.readObject((securityDTOClass == null) ? (securityDTOClass= classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass);
        }
        catch (IOException ex)
        {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        catch (ClassNotFoundException ex)
        {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        DimensionTypeDTO[] result= bean.findDimensionTypes(arg0, arg1, arg2);
        BasicServerRef.associateTxContext(request,response);

        try
        {
          MsgOutput oo= (MsgOutput) response.getMsgOutput();
          oo.writeObject(result, (dimensionTypeDTOArrayClass == null) ? (dimensionTypeDTOArrayClass= classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")) : dimensionTypeDTOArrayClass);
        }
        catch (IOException ex)
        {
          throw new MarshalException("error marshalling return", ex);
        }
        break;
      }

    // to invoke:
    // public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] findDimensionTypes(java.lang.String[] , com.ralnoro.solutions.odcs.client.model.Locator , com.ralnoro.solutions.security.dto.SecurityDTO )
    case 2:
      {
        DimensionTypeFinder bean= (DimensionTypeFinder) object;
        String[] arg0;
        Locator arg1;
        SecurityDTO arg2;
        try
        {
          MsgInput input= request.getMsgInput();
          // This case reads a String[] as the first argument, which selects the third
          // findDimensionTypes overload.
          arg0= (String[]) input.readObject((stringArrayClass == null) ? (stringArrayClass= classForName("[Ljava.lang.String;")) : stringArrayClass);
          arg1= (Locator) input.readObject((locatorClass == null) ? (locatorClass= classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass);
          arg2= (SecurityDTO) input.readObject((securityDTOClass == null) ? (securityDTOClass= classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass);
        }
        catch (IOException ex)
        {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        catch (ClassNotFoundException ex)
        {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        DimensionTypeDTO[] result= bean.findDimensionTypes(arg0, arg1, arg2);
        BasicServerRef.associateTxContext(request,response);

        try
        {
          MsgOutput oo= (MsgOutput) response.getMsgOutput();
          oo.writeObject(result, (dimensionTypeDTOArrayClass == null) ? (dimensionTypeDTOArrayClass= classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")) : dimensionTypeDTOArrayClass);
        }
        catch (IOException ex)
        {
          throw new MarshalException("error marshalling return", ex);
        }
        break;
      }

    // to invoke:
    // public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] getDimensionTypes(int , com.ralnoro.solutions.odcs.client.model.Locator , com.ralnoro.solutions.security.dto.SecurityDTO )
    case 3:
      {
        DimensionTypeFinder bean= (DimensionTypeFinder) object;
        int arg0;
        Locator arg1;
        SecurityDTO arg2;
        try
        {
          MsgInput input= request.getMsgInput();
          // The primitive int is read directly through DataInput rather than readObject, so it is
          // four raw bytes with no object header; the caller must write it the same way, before
          // the Locator.
          arg0= ((DataInput) input).readInt();
          arg1= (Locator) input.readObject((locatorClass == null) ? (locatorClass= classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass);
          arg2= (SecurityDTO) input.readObject((securityDTOClass == null) ? (securityDTOClass= classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass);
        }
        catch (IOException ex)
        {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        catch (ClassNotFoundException ex)
        {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        DimensionTypeDTO[] result= bean.getDimensionTypes(arg0, arg1, arg2);
        BasicServerRef.associateTxContext(request,response);

        try
        {
          MsgOutput oo= (MsgOutput) response.getMsgOutput();
          oo.writeObject(result, (dimensionTypeDTOArrayClass == null) ? (dimensionTypeDTOArrayClass= classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")) : dimensionTypeDTOArrayClass);
        }
        catch (IOException ex)
        {
          throw new MarshalException("error marshalling return", ex);
        }
        break;
      }

    // to invoke:
    // public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] getDimensionTypes(com.ralnoro.solutions.odcs.client.model.Locator , com.ralnoro.solutions.security.dto.SecurityDTO )
    case 4:
      {
        DimensionTypeFinder bean= (DimensionTypeFinder) object;
        Locator arg0;
        SecurityDTO arg1;
        try
        {
          MsgInput input= request.getMsgInput();
          // Only two arguments are read here, Locator then SecurityDTO, which matches the
          // two-argument getDimensionTypes.
          arg0= (Locator) input.readObject((locatorClass == null) ? (locatorClass= classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass);
          arg1= (SecurityDTO) input.readObject((securityDTOClass == null) ? (securityDTOClass= classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass);
        }
        catch (IOException ex)
        {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        catch (ClassNotFoundException ex)
        {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        DimensionTypeDTO[] result= bean.getDimensionTypes(arg0, arg1);
        BasicServerRef.associateTxContext(request,response);

        try
        {
          MsgOutput oo= (MsgOutput) response.getMsgOutput();
          oo.writeObject(result, (dimensionTypeDTOArrayClass == null) ? (dimensionTypeDTOArrayClass= classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")) : dimensionTypeDTOArrayClass);
        }
        catch (IOException ex)
        {
          throw new MarshalException("error marshalling return", ex);
        }
        break;
      } 
    // to invoke:
    // javax.ejb.EJBHome getEJBHome()
    case 5:
      {
        // Cases 5 to 9 need only the EJBObject interface. Cases 5 to 7 read no arguments from the
        // request.
        EJBObject bean= (EJBObject) object;

        EJBHome result= bean.getEJBHome();

        BasicServerRef.associateTxContext(request,response);

        try
        {
          MsgOutput oo= (MsgOutput) response.getMsgOutput();
          oo.writeObject(result, (ejbHomeClass == null) ? (ejbHomeClass= classForName("javax.ejb.EJBHome")) : ejbHomeClass);
        }
        catch (IOException ex)
        {
          throw new MarshalException("error marshalling return", ex);
        }
        break;
      }
    case 6:
      {
        EJBObject bean= (EJBObject) object;

        Handle result= bean.getHandle();

        BasicServerRef.associateTxContext(request,response);

        try
        {
          MsgOutput oo= (MsgOutput) response.getMsgOutput();
          oo.writeObject(result, (handleClass == null) ? (handleClass= classForName("javax.ejb.Handle")) : handleClass);
        }
        catch (IOException ex)
        {
          throw new MarshalException("error marshalling return", ex);
        }
        break;
      }
    case 7:
      {
        EJBObject bean= (EJBObject) object;
        // The primary key is written with Object as its declared type, because its concrete type
        // is not fixed here.
        Object result= bean.getPrimaryKey();

        BasicServerRef.associateTxContext(request,response);

        try
        {
          MsgOutput oo= (MsgOutput) response.getMsgOutput();
          oo.writeObject(result, (objectClass == null) ? (objectClass= classForName("java.lang.Object")) : objectClass);
        }
        catch (IOException ex)
        {
          throw new MarshalException("error marshalling return", ex);
        }
        break;
      }

    // to invoke:
    // boolean isIdentical(javax.ejb.EJBObject)
    case 8:
      {
        EJBObject bean= (EJBObject) object;
        EJBObject obj;
        try
        {
          MsgInput input= request.getMsgInput();
          // The other EJBObject to compare against is the only argument of case 8.
          obj= (EJBObject) input.readObject((ejbObjectClass == null) ? (ejbObjectClass= classForName("javax.ejb.EJBObject")) : ejbObjectClass);
        }
        catch (IOException ex)
        {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        catch (ClassNotFoundException ex)
        {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        boolean result= bean.isIdentical(obj);
        BasicServerRef.associateTxContext(request,response);

        try
        {
          // The boolean result is written as a primitive through DataOutput, not as an object.
          MsgOutput oo= (MsgOutput) response.getMsgOutput();
          ((DataOutput) oo).writeBoolean(result);
        }
        catch (IOException ex)
        {
          throw new MarshalException("error marshalling return", ex);
        }
        break;

      }
    case 9:
      {
        EJBObject bean= (EJBObject) object;
        // remove returns nothing, so no result is written and the response goes back without a
        // payload.
        bean.remove();
        BasicServerRef.associateTxContext(request,response);
        break;
      }
 
    default:
      // For example, index 10 or -1 falls here and is reported as an argument-unmarshalling error.
      throw new UnmarshalException("Method identifier ["+methodIndex+"] out of range");
    }
    return response;
  }

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, so lookups can sit
   * inside the ternary expressions above without their own try blocks.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError (ex.getMessage());
    }
  }

  /**
   * Uses the same index numbering as the stream overload, but the arguments arrive as objects.
   * Primitives are boxed, so case 3 expects an Integer and case 8 returns a Boolean.
   */
  public Object invoke(int methodIndex, Object[] args, Object object)
      throws Exception
  {
    switch (methodIndex) 
    {
    // to invoke:
    // public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] findDimensionTypes(com.ralnoro.solutions.odcs.client.model.DimensionID[] , com.ralnoro.solutions.odcs.client.model.Locator , com.ralnoro.solutions.security.dto.SecurityDTO )
    case 0:
      {
        DimensionTypeFinder bean= (DimensionTypeFinder) object;
        // args must hold at least three elements of the cast types; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        return bean.findDimensionTypes((DimensionID[]) args[0], (Locator) args[1], (SecurityDTO) args[2]);     
      }

    // to invoke:
    // public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] findDimensionTypes(com.ralnoro.solutions.odcs.client.model.DimensionTypeID[] , com.ralnoro.solutions.odcs.client.model.Locator , com.ralnoro.solutions.security.dto.SecurityDTO )
    case 1:
      {
        DimensionTypeFinder bean= (DimensionTypeFinder) object;
        return bean.findDimensionTypes((DimensionTypeID[]) args[0], (Locator) args[1], (SecurityDTO) args[2]);     
      }

    // to invoke:
    // public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] findDimensionTypes(java.lang.String[] , com.ralnoro.solutions.odcs.client.model.Locator , com.ralnoro.solutions.security.dto.SecurityDTO )
    case 2:
      {
        DimensionTypeFinder bean= (DimensionTypeFinder) object;
        return bean.findDimensionTypes((String[]) args[0], (Locator) args[1], (SecurityDTO) args[2]);     
      }

    // to invoke:
    // public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] getDimensionTypes(int , com.ralnoro.solutions.odcs.client.model.Locator , com.ralnoro.solutions.security.dto.SecurityDTO )
    case 3:
      {
        DimensionTypeFinder bean= (DimensionTypeFinder) object;
        // Unboxing through intValue throws NullPointerException if args[0] is null.
        return bean.getDimensionTypes(((Integer) args[0]).intValue(), (Locator) args[1], (SecurityDTO) args[2]);     
      }

    // to invoke:
    // public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] getDimensionTypes(com.ralnoro.solutions.odcs.client.model.Locator , com.ralnoro.solutions.security.dto.SecurityDTO )
    case 4:
      {
        DimensionTypeFinder bean= (DimensionTypeFinder) object;
        return bean.getDimensionTypes((Locator) args[0], (SecurityDTO) args[1]);     
      } 
    // to invoke:
    // javax.ejb.EJBHome getEJBHome()
    case 5:
      {
        EJBObject bean= (EJBObject) object;
        return bean.getEJBHome();
      }

    case 6:
      {
        EJBObject bean= (EJBObject) object;
        return bean.getHandle();
      }

    case 7:
      {
        EJBObject bean= (EJBObject) object;
        return bean.getPrimaryKey();
      }
    // to invoke:
    // boolean isIdentical(javax.ejb.EJBObject)
    case 8:
      {
        EJBObject bean= (EJBObject) object;
        // The primitive result is boxed because this overload returns Object.
        return new Boolean(bean.isIdentical((EJBObject) args[0]));
      }

    case 9:
      {
        EJBObject bean= (EJBObject) object;
        bean.remove();
        // remove is void, so null is returned as the result.
        return null;
      }

     
    default:
      // Unknown indices are rejected with the same exception and message as the stream overload.
      throw new UnmarshalException("Method identifier ["+methodIndex+"] out of range");
    }
  }
}
