/*
 * Server-side dispatcher for remote calls on the MemberManager home. The first invoke picks a home
 * method by index, reads any argument from the request stream, calls the target and attaches the
 * transaction context to the response. It then writes the result back into that response. The
 * second invoke does the same dispatch for arguments already held in an array and returns the
 * result instead of marshalling it. Both switches map each index to the same home method, so a
 * change to one must be made to the other. Class objects used for marshalling are looked up by
 * name once and then cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerHome;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

final public class MemberManager_blfgb4_HomeImpl_WLSkel extends Skeleton
{

/**
 * Class caches filled by loadClass the first time a case needs them, where null means not yet
 * looked up; objectClass is shared by cases 1 and 6.
 */
private static Class objectClass = null;

private static Class homeHandleClass = null;

private static Class ejbObjectClass = null;

private static Class stringClass = null;

private static Class handleClass = null;

private static Class memberManagerClass = null;

private static Class ejbMetaDataClass = null;

public OutboundResponse invoke(int method_index, InboundRequest req, OutboundResponse res, Object target)
    throws Exception
{
    // Cases are not listed in index order; only indexes 0 to 9 are handled.
    switch (method_index) {
      case 8:
        ((RemoteHome) target) .undeploy();
        // The transaction context is attached only after the home call returns; if the call
        // throws, the exception leaves invoke before this point and nothing is written to the
        // response.
        BasicServerRef.associateTxContext(req, res);
        break;

      case 2:
        {
           MemberManager __WL_return_obj = ((MemberManagerHome) target) .create();
           BasicServerRef.associateTxContext(req, res);
           try {
             // The result is written under the declared type MemberManager, whose Class is loaded
             // on the first create call and reused afterwards.
             res.getMsgOutput().writeObject(__WL_return_obj,memberManagerClass==null?(memberManagerClass=loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager")):memberManagerClass);
           } catch (IOException ioe) {
             // Errors while writing a result become MarshalException, whereas errors while reading
             // arguments become UnmarshalException.
             throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;

      case 3:
        {
           EJBMetaData __WL_return_obj = ((EJBHome) target) .getEJBMetaData();
           BasicServerRef.associateTxContext(req, res);
           try {
             res.getMsgOutput().writeObject(__WL_return_obj,ejbMetaDataClass==null?(ejbMetaDataClass=loadClass("javax.ejb.EJBMetaData")):ejbMetaDataClass);
           } catch (IOException ioe) {
             throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;

      case 4:
        {
           HomeHandle __WL_return_obj = ((EJBHome) target) .getHomeHandle();
           BasicServerRef.associateTxContext(req, res);
           try {
             res.getMsgOutput().writeObject(__WL_return_obj,homeHandleClass==null?(homeHandleClass=loadClass("javax.ejb.HomeHandle")):homeHandleClass);
           } catch (IOException ioe) {
             throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;

      case 5:
        {
           String __WL_return_obj = ((RemoteHome) target) .getIsIdenticalKey();
           BasicServerRef.associateTxContext(req, res);
           try {
             res.getMsgOutput().writeObject(__WL_return_obj,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
           } catch (IOException ioe) {
             throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;

      case 7:
        {
           Handle arg1 = null;
           try {
             // The single argument is read as javax.ejb.Handle; a stream error and an unknown
             // class both surface as UnmarshalException with the original as cause.
             arg1=(Handle) req.getMsgInput().readObject(handleClass==null?(handleClass=loadClass("javax.ejb.Handle")):handleClass);
           } catch (IOException ioe) {
             throw new UnmarshalException("error unmarshalling arguments", ioe);
           } catch (ClassNotFoundException cnfe) {
             throw new UnmarshalException("error unmarshalling arguments", cnfe);
           }

           ((EJBHome) target) .remove(arg1);
           BasicServerRef.associateTxContext(req, res);
        }
        break;

      case 6:
        {
           Object arg1 = null;
           try {
             // arg1 is declared Object, so the remove call below binds to remove(Object) rather
             // than remove(Handle) as in case 7.
             arg1=(Object) req.getMsgInput().readObject(objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass);
           } catch (IOException ioe) {
             throw new UnmarshalException("error unmarshalling arguments", ioe);
           } catch (ClassNotFoundException cnfe) {
             throw new UnmarshalException("error unmarshalling arguments", cnfe);
           }

           ((EJBHome) target) .remove(arg1);
           BasicServerRef.associateTxContext(req, res);
        }
        break;

      case 0:
        {
           EJBObject __WL_return_obj = ((RemoteHome) target) .allocateEJBObject();
           BasicServerRef.associateTxContext(req, res);
           try {
             res.getMsgOutput().writeObject(__WL_return_obj,ejbObjectClass==null?(ejbObjectClass=loadClass("javax.ejb.EJBObject")):ejbObjectClass);
           } catch (IOException ioe) {
             throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;

      case 1:
        {
           Object arg1 = null;
           try {
             arg1=(Object) req.getMsgInput().readObject(objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass);
           } catch (IOException ioe) {
             throw new UnmarshalException("error unmarshalling arguments", ioe);
           } catch (ClassNotFoundException cnfe) {
             throw new UnmarshalException("error unmarshalling arguments", cnfe);
           }

           // Unlike case 0, this allocateEJBObject takes the decoded argument; both cases write
           // their result under the EJBObject type.
           EJBObject __WL_return_obj = ((RemoteHome) target) .allocateEJBObject(arg1);
           BasicServerRef.associateTxContext(req, res);
           try {
             res.getMsgOutput().writeObject(__WL_return_obj,ejbObjectClass==null?(ejbObjectClass=loadClass("javax.ejb.EJBObject")):ejbObjectClass);
           } catch (IOException ioe) {
             throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;

      case 9:
        {
           boolean __WL_return_obj = ((RemoteHome) target) .usesBeanManagedTx();
           BasicServerRef.associateTxContext(req, res);
           // The boolean goes out as a raw primitive through DataOutput rather than through
           // writeObject, so no type information accompanies it.
           try {
             ((DataOutput) res.getMsgOutput()).writeBoolean(__WL_return_obj);
           } catch (IOException ioe) {
             throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;

      default:
        // Any other index fails here, e.g. 10 gives the message "Method identifier [10] out of
        // range".
        throw new UnmarshalException("Method identifier ["+method_index+"] out of range");
    }

    // The response object passed in is returned, now carrying any written result.
    return res;
}

/**
 * Resolves a class with Class.forName; a missing class becomes NoClassDefFoundError, an unchecked
 * Error, so the callers need no catch for it.
 */
static Class loadClass(String className) { try { return Class.forName(className); } catch (ClassNotFoundException cnfe) { throw new NoClassDefFoundError(cnfe.getMessage()); } }

/**
 * In this counterpart nothing is read from or written to a stream and no transaction context is
 * attached; void methods return null.
 */
public Object invoke(int method_index, Object[] args, Object target)throws Exception
{
    switch (method_index) {
      case 0:
        {
           return ((RemoteHome) target) .allocateEJBObject();
        }
      case 1:
        {
           // Only cases 1, 6 and 7 read args[0]; the other cases never touch args.
           return ((RemoteHome) target) .allocateEJBObject((Object) args[0]);
        }
      case 2:
        {
           return ((MemberManagerHome) target) .create();
        }
      case 3:
        {
           return ((EJBHome) target) .getEJBMetaData();
        }
      case 4:
        {
           return ((EJBHome) target) .getHomeHandle();
        }
      case 5:
        {
           return ((RemoteHome) target) .getIsIdenticalKey();
        }
      case 6:
        {
           ((EJBHome) target) .remove((Object) args[0]);
           return null;
        }
      case 7:
        {
           ((EJBHome) target) .remove((Handle) args[0]);
           return null;
        }
      case 8:
        {
           ((RemoteHome) target) .undeploy();
           return null;
        }
      case 9:
        {
           // The boolean result is boxed with new Boolean, so each call returns a fresh wrapper
           // object.
           return new Boolean(((RemoteHome) target) .usesBeanManagedTx());
        }
      default:
        throw new UnmarshalException("Method identifier ["+method_index+"] out of range");
    }
}

}
