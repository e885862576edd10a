/*
 * Dispatches calls on a remote home of the dimension manager bean by a numeric method index from 0
 * to 9. The first invoke reads any argument from the request stream, calls the matching method on
 * the target, associates the request's transaction context with the response and writes the return
 * value. The second invoke takes its arguments already in an array and returns the result as an
 * object. Both use the same index numbering and share the lazily filled Class fields that serve as
 * declared marshalling types.
 */
package com.ralnoro.solutions.odcs.ejb;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.BasicServerRef;

/**
 * WebLogic skeleton class for DimensionManager_xlnk0y
 */
public final class DimensionManager_xlnk0y_HomeImpl_WLSkel extends weblogic.rmi.internal.Skeleton
{
  /**
   * These Class objects start null, are filled by classForName the first time a case needs that
   * type, and are reused by every later call.
   */
  static private java.lang.Class stringClass;
  static private java.lang.Class homeHandleClass;
  static private java.lang.Class dimensionManagerClass;
  static private java.lang.Class ejbMetaDataClass;
  static private java.lang.Class handleClass;
  static private java.lang.Class objectClass;
  static private java.lang.Class ejbObjectClass;

  public DimensionManager_xlnk0y_HomeImpl_WLSkel(){
  }

  /**
   * Index map: 0 allocateEJBObject(), 1 allocateEJBObject(Object), 2 create, 3 getEJBMetaData, 4
   * getHomeHandle, 5 getIsIdenticalKey, 6 remove(Object), 7 remove(Handle), 8 undeploy, 9
   * usesBeanManagedTx. The response passed in is the one returned.
   */
  public weblogic.rmi.spi.OutboundResponse invoke(int methodIndex, weblogic.rmi.spi.InboundRequest request, weblogic.rmi.spi.OutboundResponse response, Object target) throws Exception {
    RemoteHome homeTarget;
    javax.ejb.EJBObject result;

    switch (methodIndex) {
      case 0 :
        {

          homeTarget = (RemoteHome) target;
          result = homeTarget.allocateEJBObject();
          // The transaction context is associated only after the target call returns and before
          // the result is written; if the target throws, this line and the write are skipped and
          // the exception leaves invoke.
          BasicServerRef.associateTxContext(request, response);
          try{
            // A failed write becomes a MarshalException with the IOException as its cause.
            response.getMsgOutput().writeObject(result, (ejbObjectClass == null) ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
          } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
          }
          break;
        }
      case 3 :
        {
          javax.ejb.EJBMetaData rvalue = ((javax.ejb.EJBHome) target).getEJBMetaData();
          BasicServerRef.associateTxContext(request, response);
          try{
            response.getMsgOutput().writeObject(rvalue, (ejbMetaDataClass == null) ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
          } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
          }
          break;
        }
      case 4 :
        {
          javax.ejb.HomeHandle rvalue = ((javax.ejb.EJBHome) target).getHomeHandle();
          BasicServerRef.associateTxContext(request, response);
          try{
            response.getMsgOutput().writeObject(rvalue, (homeHandleClass == null) ? (homeHandleClass = classForName("javax.ejb.HomeHandle")) : homeHandleClass);
          } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
          }
          break;
        }
      case 5 :
        {
          java.lang.String rvalue = ((weblogic.ejb20.interfaces.RemoteHome) target).getIsIdenticalKey();
          BasicServerRef.associateTxContext(request, response);
          try{
            response.getMsgOutput().writeObject(rvalue, (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass);
          } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
          }
          break;
        }
      case 2 :
        {

          // create is called through the bean's own home interface, and the result is written with
          // the DimensionManager interface as its declared type.
          com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager result1 = ((com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerHome) target).create();
          BasicServerRef.associateTxContext(request, response);
          try{
            response.getMsgOutput().writeObject(result1, (dimensionManagerClass == null) ? (dimensionManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager")) : dimensionManagerClass);
          } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
          }
          break;
        }
      case 1 :
        {
          Object allocateArg0;
          try{
            // The single argument is read with Object as its declared type; an IOException or
            // ClassNotFoundException while reading becomes an UnmarshalException, and the target
            // is never called.
            allocateArg0 = (Object) request.getMsgInput().readObject((objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass);
          }catch (java.io.IOException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
          } catch (java.lang.ClassNotFoundException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
          }
          homeTarget = (RemoteHome) target;
          result = homeTarget.allocateEJBObject( allocateArg0);
          BasicServerRef.associateTxContext(request, response);
          try{
            response.getMsgOutput().writeObject(result, (ejbObjectClass == null) ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
          } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
          }
          break;
        }
      case 8 :
        {

          (( RemoteHome ) target).undeploy();
          // Cases 6, 7 and 8 return void, so after the transaction context is associated nothing
          // is written to the response.
          BasicServerRef.associateTxContext(request, response);
          break;
        }
      case 9 :
        {

          // The boolean is written as a primitive through DataOutput rather than with writeObject,
          // so the caller reads one boolean value.
          boolean rvalue = ((weblogic.ejb20.interfaces.RemoteHome) target).usesBeanManagedTx();
          BasicServerRef.associateTxContext(request, response);
          try{
            ((java.io.DataOutput) response.getMsgOutput()).writeBoolean(rvalue);
          } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
          }
          break;
        }
      case 6 :
        {
          Object removeArg0;
          try{
            removeArg0 = (Object) request.getMsgInput().readObject((objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass);
          }catch (java.io.IOException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
          } catch (java.lang.ClassNotFoundException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
          }

          ((javax.ejb.EJBHome) target).remove( removeArg0);
          BasicServerRef.associateTxContext(request, response);
          break;
        }
      case 7 :
        {
          javax.ejb.Handle removeArg0;
          try{
            // The argument is read with javax.ejb.Handle as its declared type, so this case calls
            // the Handle overload of remove while case 6 calls the Object overload.
            removeArg0 = (javax.ejb.Handle) request.getMsgInput().readObject((handleClass == null) ? (handleClass = classForName("javax.ejb.Handle")) : handleClass);
          }catch (java.io.IOException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
          } catch (java.lang.ClassNotFoundException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
          }

          ((javax.ejb.EJBHome) target).remove( removeArg0);
          BasicServerRef.associateTxContext(request, response);
          break;
        }
      default:
        // Any other index, such as 10 or -1, fails before any target method is called; for 10 the
        // message is "Method identifier [10] out of range".
        throw new java.rmi.UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
    }

    return response;
  }

  /**
   * A ClassNotFoundException becomes a NoClassDefFoundError carrying its message, an Error that a
   * catch block for Exception does not catch.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Uses the same index map as the stream-based invoke but takes arguments from args and does no
   * marshalling or transaction association; only cases 1, 6 and 7 read args[0], and the void cases
   * 6, 7 and 8 return null.
   */
  public Object invoke(int methodIndex, Object args[], Object target)
    throws Exception {
    Object result = null;

    switch (methodIndex) {
      case 0 :
        result = (((weblogic.ejb20.interfaces.RemoteHome) target).allocateEJBObject());
        break;
      case 1 :
        result = (((weblogic.ejb20.interfaces.RemoteHome) target).allocateEJBObject( (Object)args[0]));
        break;
      case 2 :
        result = (((com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerHome) target).create());
        break;
      case 3 :
        result = (((javax.ejb.EJBHome) target).getEJBMetaData());
        break;
      case 4 :
        result = (((javax.ejb.EJBHome) target).getHomeHandle());
        break;
      case 5 :
        result = (((weblogic.ejb20.interfaces.RemoteHome) target).getIsIdenticalKey());
        break;
      case 6 :
        ((javax.ejb.EJBHome) target).remove( (Object)args[0]);
        break;
      case 7 :
        ((javax.ejb.EJBHome) target).remove( (javax.ejb.Handle)args[0]);
        break;
      case 8 :
        ((weblogic.ejb20.interfaces.RemoteHome) target).undeploy();
        break;
      case 9 :
        // The primitive result is boxed because this method returns Object; true becomes a Boolean
        // holding true.
        result = new java.lang.Boolean(((weblogic.ejb20.interfaces.RemoteHome) target).usesBeanManagedTx());
        break;
      default:
        throw new java.rmi.UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
    }

    return result;
  }

}
