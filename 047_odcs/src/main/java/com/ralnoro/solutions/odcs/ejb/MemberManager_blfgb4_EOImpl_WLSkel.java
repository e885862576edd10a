/*
 * Receives remote calls for a member-management service object and routes each one to the matching
 * method by a numeric method identifier. The stream-based invoke reads the arguments from the
 * request's message input in a fixed order, calls the method on the target object, associates the
 * transaction context with the response, and writes any return value to the response's message
 * output. The array-based invoke takes arguments that are already unmarshalled, casts them in the
 * same order, and returns the result directly. Identifiers 0–2 and 8–10 go to MemberManager
 * methods, 3–7 go to EJBObject methods, and any other value raises UnmarshalException. The stream
 * path looks up argument and return types through static Class fields that are filled lazily and
 * shared by every call.
 */
package com.ralnoro.solutions.odcs.ejb;

// Skeleton that dispatches calls on remote objects to the actual server
// implementation class (remote object).

public final class MemberManager_blfgb4_EOImpl_WLSkel
  extends weblogic.rmi.internal.Skeleton
{

  //------------------------------------------    
  // Constructors
  //------------------------------------------

  /**
   * Primary constructor used to create the skeleton associated with the
   * implementation remote object.
   */
    public MemberManager_blfgb4_EOImpl_WLSkel()
  {
    // Only the superclass constructor runs here; the class keeps no per-instance state, so all the
    // dispatch data lives in the static Class fields.
    super();
      
  }

  //------------------------------------------    
  // Core dispatch methods
  //------------------------------------------

  /**
   * Dispatches remote method calls to the unmarshalled invocation methods
   * of the remote server implementation class.
   *
   *
   * @param methodID Identifes the correct method to invoke on the
   *                 remote object.
   *
   * @param request Request whose input contains the marshalled method parameters.
   *
   * @param response Response whose output must contain the marshalled result.
   * 
   * @param obj is the implementation for the object whose method to call.
   *
   */
  public weblogic.rmi.spi.OutboundResponse 
    invoke(int methodID, weblogic.rmi.spi.InboundRequest request, weblogic.rmi.spi.OutboundResponse response, Object obj) 
    throws Exception
  {

    // dispatch to method
    switch (methodID) {
    // copyMembers takes five arguments: source dimension, member IDs, target dimension, copy
    // options and security object. MsgInput is read sequentially, so the reads below must keep the
    // caller's write order. Since nothing is written back, the response carries no result.
    case 0: {
      // The input stays null until it is fetched inside the try, so every failure while reading
      // arguments goes through the same catch blocks.
      weblogic.rmi.spi.MsgInput in = null;
      // unmarshal arguments
      com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId = null;
      com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds = null;
      com.ralnoro.solutions.odcs.client.model.DimensionID targetDimensionId = null;
      com.ralnoro.solutions.odcs.client.CopyOptions copyOptions = null;
      com.ralnoro.solutions.security.dto.SecurityDTO securityDTO = null;
      try {
        in = request.getMsgInput();
        // The ternary loads the Class on first use and stores it in the static field. For example,
        // the first case 0 call loads DimensionID, and then the read of the target dimension and
        // the reads in cases 1, 2, 8 and 9 find the field already set.
        dimensionId = (com.ralnoro.solutions.odcs.client.model.DimensionID)in.readObject(
          (dimensionIDClass == null) ? 
          (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")) 
          : dimensionIDClass
        );
        // An array type is named in JVM binary form, a leading bracket plus "L", the element class
        // and ";". Class.forName accepts that form and returns the array class.
        memberIds = (com.ralnoro.solutions.odcs.client.model.MemberID[])in.readObject(
          (memberIDArrayClass == null) ? 
          (memberIDArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")) 
          : memberIDArrayClass
        );
        // The target dimension is the third value on the stream and has the same type as the
        // first, so it reuses the cache filled two reads earlier.
        targetDimensionId = (com.ralnoro.solutions.odcs.client.model.DimensionID)in.readObject(
          (dimensionIDClass == null) ? 
          (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")) 
          : dimensionIDClass
        );
        copyOptions = (com.ralnoro.solutions.odcs.client.CopyOptions)in.readObject(
          (copyOptionsClass == null) ? 
          (copyOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")) 
          : copyOptionsClass
        );
        // The security object is the last argument of every MemberManager method dispatched here.
        // It is therefore always the final value read.
        securityDTO = (com.ralnoro.solutions.security.dto.SecurityDTO)in.readObject(
          (securityDTOClass == null) ? 
          (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) 
          : securityDTOClass
        );


      } catch (java.io.IOException $ex) {
        // A stream failure is rethrown as java.rmi.UnmarshalException so the caller sees a
        // RemoteException subtype. The server method is not called in this case.
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", $ex); 
      } catch (java.lang.ClassNotFoundException $ex) {
        // This covers a class missing while an object graph is deserialized. A miss inside
        // loadClass itself arrives as NoClassDefFoundError, which these catch blocks do not
        // intercept.
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", $ex); 
      }

      // apply method to server object
      ((com.ralnoro.solutions.odcs.client.services.MemberManager)obj).copyMembers(dimensionId,memberIds,targetDimensionId,copyOptions,securityDTO);
      // This runs only after the server method returns normally. If the method throws, the
      // exception leaves invoke before any transaction association or output.
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      return response;
    }
    // createMembers reads a dimension, a MemberDTO array, a two-dimensional property-value array,
    // create options and the security object. It is one of two cases here that write a result.
    case 1: {
      weblogic.rmi.spi.MsgInput in = null;
      // unmarshal arguments
      com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId = null;
      com.ralnoro.solutions.odcs.client.model.MemberDTO[] members = null;
      com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] propertyValues = null;
      com.ralnoro.solutions.odcs.client.CreateOptions createOptions = null;
      com.ralnoro.solutions.security.dto.SecurityDTO securityDTO = null;
      try {
        in = request.getMsgInput();
        dimensionId = (com.ralnoro.solutions.odcs.client.model.DimensionID)in.readObject(
          (dimensionIDClass == null) ? 
          (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")) 
          : dimensionIDClass
        );
        members = (com.ralnoro.solutions.odcs.client.model.MemberDTO[])in.readObject(
          (memberDTOArrayClass == null) ? 
          (memberDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) 
          : memberDTOArrayClass
        );
        // Two leading brackets name a two-dimensional array. This Class is cached separately from
        // the one-dimensional form used in case 8.
        propertyValues = (com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][])in.readObject(
          (memberPropertyValueDTO2DArrayClass == null) ? 
          (memberPropertyValueDTO2DArrayClass = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")) 
          : memberPropertyValueDTO2DArrayClass
        );
        createOptions = (com.ralnoro.solutions.odcs.client.CreateOptions)in.readObject(
          (createOptionsClass == null) ? 
          (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")) 
          : createOptionsClass
        );
        securityDTO = (com.ralnoro.solutions.security.dto.SecurityDTO)in.readObject(
          (securityDTOClass == null) ? 
          (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) 
          : securityDTOClass
        );


      } catch (java.io.IOException $ex) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", $ex); 
      } catch (java.lang.ClassNotFoundException $ex) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", $ex); 
      }

      // apply method to server object
      com.ralnoro.solutions.odcs.client.model.MemberDTO[] result = ((com.ralnoro.solutions.odcs.client.services.MemberManager)obj).createMembers(dimensionId,members,propertyValues,createOptions,securityDTO);
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      try {
        // The same cached MemberDTO[] Class serves both the argument read and the return write.
        // Whichever happens first fills the field.
        response.getMsgOutput().writeObject(result, (memberDTOArrayClass == null) ? (memberDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : memberDTOArrayClass);
      } catch (java.io.IOException $ex) {
        // A write failure becomes MarshalException rather than UnmarshalException. At this point
        // the server method has already run and any changes it made have taken effect.
        throw new java.rmi.MarshalException("error marshalling return", $ex); 
      }
      return response;
    }
    // deleteMembers takes four arguments: dimension, member IDs, delete options and security
    // object. No result is written.
    case 2: {
      weblogic.rmi.spi.MsgInput in = null;
      // unmarshal arguments
      com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId = null;
      com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds = null;
      com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions = null;
      com.ralnoro.solutions.security.dto.SecurityDTO securityDTO = null;
      try {
        in = request.getMsgInput();
        dimensionId = (com.ralnoro.solutions.odcs.client.model.DimensionID)in.readObject(
          (dimensionIDClass == null) ? 
          (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")) 
          : dimensionIDClass
        );
        memberIds = (com.ralnoro.solutions.odcs.client.model.MemberID[])in.readObject(
          (memberIDArrayClass == null) ? 
          (memberIDArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")) 
          : memberIDArrayClass
        );
        deleteOptions = (com.ralnoro.solutions.odcs.client.DeleteOptions)in.readObject(
          (deleteOptionsClass == null) ? 
          (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")) 
          : deleteOptionsClass
        );
        securityDTO = (com.ralnoro.solutions.security.dto.SecurityDTO)in.readObject(
          (securityDTOClass == null) ? 
          (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) 
          : securityDTOClass
        );


      } catch (java.io.IOException $ex) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", $ex); 
      } catch (java.lang.ClassNotFoundException $ex) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", $ex); 
      }

      // apply method to server object
      ((com.ralnoro.solutions.odcs.client.services.MemberManager)obj).deleteMembers(dimensionId,memberIds,deleteOptions,securityDTO);
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      return response;
    }
    // The EJBObject cases take no arguments, except isIdentical, so the message input is never
    // fetched for them.
    case 3: {
      // apply method to server object
      javax.ejb.EJBHome result = ((javax.ejb.EJBObject)obj).getEJBHome();
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      try {
        // The home object is written with EJBHome as its declared type.
        response.getMsgOutput().writeObject(result, (ejbHomeClass == null) ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
      } catch (java.io.IOException $ex) {
        throw new java.rmi.MarshalException("error marshalling return", $ex); 
      }
      return response;
    }
    case 4: {
      // apply method to server object
      javax.ejb.Handle result = ((javax.ejb.EJBObject)obj).getHandle();
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      try {
        // The handle is written with Handle as its declared type.
        response.getMsgOutput().writeObject(result, (handleClass == null) ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
      } catch (java.io.IOException $ex) {
        throw new java.rmi.MarshalException("error marshalling return", $ex); 
      }
      return response;
    }
    case 5: {
      // apply method to server object
      java.lang.Object result = ((javax.ejb.EJBObject)obj).getPrimaryKey();
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      try {
        // The primary key has no narrower static type, so java.lang.Object is used as the declared
        // type when it is written.
        response.getMsgOutput().writeObject(result, (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
      } catch (java.io.IOException $ex) {
        throw new java.rmi.MarshalException("error marshalling return", $ex); 
      }
      return response;
    }
    case 6: {
      weblogic.rmi.spi.MsgInput in = null;
      // unmarshal arguments
      javax.ejb.EJBObject other = null;
      try {
        in = request.getMsgInput();
        // This is the only argument of isIdentical: the other bean reference to compare with the
        // target.
        other = (javax.ejb.EJBObject)in.readObject(
          (ejbObjectClass == null) ? 
          (ejbObjectClass = loadClass("javax.ejb.EJBObject")) 
          : ejbObjectClass
        );

      } catch (java.io.IOException $ex) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", $ex); 
      } catch (java.lang.ClassNotFoundException $ex) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", $ex); 
      }

      // apply method to server object
      boolean result = ((javax.ejb.EJBObject)obj).isIdentical(other);
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      java.io.DataOutput out = null;
      try {
        // The output is cast to DataOutput so the result is written as a primitive boolean instead
        // of through writeObject.
        out = (java.io.DataOutput)response.getMsgOutput();
        out.writeBoolean(result);
      } catch (java.io.IOException $ex) {
        throw new java.rmi.MarshalException("error marshalling return", $ex); 
      }
      return response;
    }
    case 7: {
      // apply method to server object
      ((javax.ejb.EJBObject)obj).remove();
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      return response;
    }
    // setPropertyValue reads a one-dimensional property-value array, unlike the two-dimensional
    // array in case 1, and it has its own cache field.
    case 8: {
      weblogic.rmi.spi.MsgInput in = null;
      // unmarshal arguments
      com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId = null;
      com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[] propertyValues = null;
      com.ralnoro.solutions.security.dto.SecurityDTO securityDTO = null;
      try {
        in = request.getMsgInput();
        dimensionId = (com.ralnoro.solutions.odcs.client.model.DimensionID)in.readObject(
          (dimensionIDClass == null) ? 
          (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")) 
          : dimensionIDClass
        );
        propertyValues = (com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[])in.readObject(
          (memberPropertyValueDTOArrayClass == null) ? 
          (memberPropertyValueDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")) 
          : memberPropertyValueDTOArrayClass
        );
        securityDTO = (com.ralnoro.solutions.security.dto.SecurityDTO)in.readObject(
          (securityDTOClass == null) ? 
          (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) 
          : securityDTOClass
        );


      } catch (java.io.IOException $ex) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", $ex); 
      } catch (java.lang.ClassNotFoundException $ex) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", $ex); 
      }

      // apply method to server object
      ((com.ralnoro.solutions.odcs.client.services.MemberManager)obj).setPropertyValue(dimensionId,propertyValues,securityDTO);
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      return response;
    }
    // updateMember reads a single MemberID through memberIDClass, which is separate from the array
    // Class used in cases 0 and 2. A localization array follows it.
    case 9: {
      weblogic.rmi.spi.MsgInput in = null;
      // unmarshal arguments
      com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId = null;
      com.ralnoro.solutions.odcs.client.model.MemberID memberId = null;
      com.ralnoro.solutions.odcs.client.model.Localization[] localizations = null;
      com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions = null;
      com.ralnoro.solutions.security.dto.SecurityDTO securityDTO = null;
      try {
        in = request.getMsgInput();
        dimensionId = (com.ralnoro.solutions.odcs.client.model.DimensionID)in.readObject(
          (dimensionIDClass == null) ? 
          (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")) 
          : dimensionIDClass
        );
        memberId = (com.ralnoro.solutions.odcs.client.model.MemberID)in.readObject(
          (memberIDClass == null) ? 
          (memberIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")) 
          : memberIDClass
        );
        localizations = (com.ralnoro.solutions.odcs.client.model.Localization[])in.readObject(
          (localizationArrayClass == null) ? 
          (localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")) 
          : localizationArrayClass
        );
        updateOptions = (com.ralnoro.solutions.odcs.client.UpdateOptions)in.readObject(
          (updateOptionsClass == null) ? 
          (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")) 
          : updateOptionsClass
        );
        securityDTO = (com.ralnoro.solutions.security.dto.SecurityDTO)in.readObject(
          (securityDTOClass == null) ? 
          (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) 
          : securityDTOClass
        );


      } catch (java.io.IOException $ex) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", $ex); 
      } catch (java.lang.ClassNotFoundException $ex) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", $ex); 
      }

      // apply method to server object
      ((com.ralnoro.solutions.odcs.client.services.MemberManager)obj).updateMember(dimensionId,memberId,localizations,updateOptions,securityDTO);
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      return response;
    }
    // updateMembers reads no DimensionID, so the first value on the stream is the MemberDTO array.
    // Its updated array is written back like the result of case 1.
    case 10: {
      weblogic.rmi.spi.MsgInput in = null;
      // unmarshal arguments
      com.ralnoro.solutions.odcs.client.model.MemberDTO[] members = null;
      com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions = null;
      com.ralnoro.solutions.security.dto.SecurityDTO securityDTO = null;
      try {
        in = request.getMsgInput();
        members = (com.ralnoro.solutions.odcs.client.model.MemberDTO[])in.readObject(
          (memberDTOArrayClass == null) ? 
          (memberDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) 
          : memberDTOArrayClass
        );
        updateOptions = (com.ralnoro.solutions.odcs.client.UpdateOptions)in.readObject(
          (updateOptionsClass == null) ? 
          (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")) 
          : updateOptionsClass
        );
        securityDTO = (com.ralnoro.solutions.security.dto.SecurityDTO)in.readObject(
          (securityDTOClass == null) ? 
          (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) 
          : securityDTOClass
        );


      } catch (java.io.IOException $ex) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", $ex); 
      } catch (java.lang.ClassNotFoundException $ex) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", $ex); 
      }

      // apply method to server object
      com.ralnoro.solutions.odcs.client.model.MemberDTO[] result = ((com.ralnoro.solutions.odcs.client.services.MemberManager)obj).updateMembers(members,updateOptions,securityDTO);
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      try {
        response.getMsgOutput().writeObject(result, (memberDTOArrayClass == null) ? (memberDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : memberDTOArrayClass);
      } catch (java.io.IOException $ex) {
        throw new java.rmi.MarshalException("error marshalling return", $ex); 
      }
      return response;
    }
    default:
        // Identifiers outside 0..10 are rejected before anything is read from the request.
        throw new java.rmi.UnmarshalException("Method identifier [" + methodID + "] out of range"); 
    }
  }

  /**
   * Each field caches the Class for one argument or return type, and stays null until a call first
   * needs it. The fields are static and assigned without synchronization, so concurrent first
   * calls may each load the class; Class.forName returns the same Class for the same loader.
   */
  private static Class copyOptionsClass;
  private static Class memberDTOArrayClass;
  private static Class memberIDArrayClass;
  private static Class dimensionIDClass;
  private static Class deleteOptionsClass;
  private static Class createOptionsClass;
  private static Class memberPropertyValueDTO2DArrayClass;
  private static Class updateOptionsClass;
  private static Class securityDTOClass;
  private static Class localizationArrayClass;
  private static Class memberIDClass;
  private static Class handleClass;
  private static Class ejbObjectClass;
  private static Class memberPropertyValueDTOArrayClass;
  private static Class objectClass;
  private static Class ejbHomeClass;

    // load classes helper
  static Class loadClass( String name ) {
    // Class.forName with one argument resolves the name through the class loader that defined this
    // class.
    try {
      return Class.forName(name);
    } catch (java.lang.ClassNotFoundException cnf) {
      // A ClassNotFoundException is turned into an Error, so loadClass needs no throws clause and
      // can sit inside the inline ternary expressions in invoke.
      throw new java.lang.NoClassDefFoundError( cnf.getMessage() );
    }
  }

  //------------------------------------------    
  // Core reflection dispatch method
  //------------------------------------------

  /**
   * Dispatches remote method call directly on the specified object.
   *
   *
   * @param methodID Identifes the correct method to invoke on the
   *                 remote object.
   * 
   * @param args Array of objects to pass as arguments to
   *             the remote call.
   * 
   * @param obj Object to perform the invocation on.
   *
   * 
   */
  public Object invoke(int methodID, Object[] args, Object obj)
    throws Exception
  {
    // dispatch to method
    switch (methodID) {
    // The args array must hold values in the same order and of the same types as the stream reads
    // in the matching case. A wrong type raises ClassCastException and a short array raises
    // ArrayIndexOutOfBoundsException.
    case 0:
      // invoke method on object
      ((com.ralnoro.solutions.odcs.client.services.MemberManager)obj).copyMembers((com.ralnoro.solutions.odcs.client.model.DimensionID)args[0],(com.ralnoro.solutions.odcs.client.model.MemberID[])args[1],(com.ralnoro.solutions.odcs.client.model.DimensionID)args[2],(com.ralnoro.solutions.odcs.client.CopyOptions)args[3],(com.ralnoro.solutions.security.dto.SecurityDTO)args[4]);
      // A method with no return value answers null, which is indistinguishable from a method that
      // returns null.
      return null;
    // The created MemberDTO array is returned as is; nothing is marshalled on this path.
    case 1:
      // invoke method on object
      return ((com.ralnoro.solutions.odcs.client.services.MemberManager)obj).createMembers((com.ralnoro.solutions.odcs.client.model.DimensionID)args[0],(com.ralnoro.solutions.odcs.client.model.MemberDTO[])args[1],(com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][])args[2],(com.ralnoro.solutions.odcs.client.CreateOptions)args[3],(com.ralnoro.solutions.security.dto.SecurityDTO)args[4]);
    case 2:
      // invoke method on object
      ((com.ralnoro.solutions.odcs.client.services.MemberManager)obj).deleteMembers((com.ralnoro.solutions.odcs.client.model.DimensionID)args[0],(com.ralnoro.solutions.odcs.client.model.MemberID[])args[1],(com.ralnoro.solutions.odcs.client.DeleteOptions)args[2],(com.ralnoro.solutions.security.dto.SecurityDTO)args[3]);
      return null;
    case 3:
      // invoke method on object
      return ((javax.ejb.EJBObject)obj).getEJBHome();
    case 4:
      // invoke method on object
      return ((javax.ejb.EJBObject)obj).getHandle();
    case 5:
      // invoke method on object
      return ((javax.ejb.EJBObject)obj).getPrimaryKey();
    // isIdentical returns a primitive, so it is boxed into a Boolean to fit the Object return
    // type.
    case 6:
      // invoke method on object
      return new Boolean(((javax.ejb.EJBObject)obj).isIdentical((javax.ejb.EJBObject)args[0]));
    case 7:
      // invoke method on object
      ((javax.ejb.EJBObject)obj).remove();
      return null;
    case 8:
      // invoke method on object
      ((com.ralnoro.solutions.odcs.client.services.MemberManager)obj).setPropertyValue((com.ralnoro.solutions.odcs.client.model.DimensionID)args[0],(com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[])args[1],(com.ralnoro.solutions.security.dto.SecurityDTO)args[2]);
      return null;
    // The arguments match case 9 of the stream path: dimension, single member ID, localizations,
    // update options and security object.
    case 9:
      // invoke method on object
      ((com.ralnoro.solutions.odcs.client.services.MemberManager)obj).updateMember((com.ralnoro.solutions.odcs.client.model.DimensionID)args[0],(com.ralnoro.solutions.odcs.client.model.MemberID)args[1],(com.ralnoro.solutions.odcs.client.model.Localization[])args[2],(com.ralnoro.solutions.odcs.client.UpdateOptions)args[3],(com.ralnoro.solutions.security.dto.SecurityDTO)args[4]);
      return null;
    // args[0] is the MemberDTO array here because updateMembers takes no dimension. Every index is
    // therefore one lower than in the other MemberManager cases.
    case 10:
      // invoke method on object
      return ((com.ralnoro.solutions.odcs.client.services.MemberManager)obj).updateMembers((com.ralnoro.solutions.odcs.client.model.MemberDTO[])args[0],(com.ralnoro.solutions.odcs.client.UpdateOptions)args[1],(com.ralnoro.solutions.security.dto.SecurityDTO)args[2]);
    default:
        // Out-of-range identifiers get the same UnmarshalException as in the stream-based
        // dispatch, even though nothing was unmarshalled.
        throw new java.rmi.UnmarshalException("Method identifier [" + methodID + "] out of range"); 
    }
  }
}
