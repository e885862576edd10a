/*
 * Dispatches remote calls on the bean's home object by a numeric method index, so one server-side
 * entry point covers ten home operations. The first invoke reads each argument from the inbound
 * stream, calls the home object, then writes the result to the outbound response. The second
 * invoke takes arguments that are already decoded and returns the result as a plain object. Both
 * switches must agree on which index means which operation. The class objects used for stream
 * reads and writes are looked up by name on first use and cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.FactFinder;
import com.ralnoro.solutions.odcs.ejb.interfaces.FactFinderHome;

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

public final class FactFinder_rs1p1o_HomeImpl_WLSkel extends Skeleton {

  /**
   * Stream-based dispatch: obj is cast to whichever home type declares the chosen method, so a
   * target lacking that type fails with ClassCastException before any argument is read. Arguments
   * are read first, then the call runs, then the transaction context is associated, and the return
   * value is written last.
   */
  public OutboundResponse invoke(int methodIndex, InboundRequest in, OutboundResponse out, Object obj) throws Exception {
    EJBObject ret0;
    EJBMetaData ret2;
    HomeHandle ret3;
    // Index map: 0 and 1 allocate an EJB object, 2 creates a FactFinder, 3 and 4 return metadata
    // and the home handle, 5 returns the identity key, 6 and 7 remove by key or handle, 8
    // undeploys, and 9 reports bean-managed transactions.
    switch (methodIndex) {
      case 0:
                RemoteHome obj0 = (RemoteHome) obj;
        ret0 = obj0.allocateEJBObject();
        // Runs only if the call returned normally. An exception from the call propagates without
        // reaching this line or writing any return value.
        BasicServerRef.associateTxContext(in, out);
        try {
          // The declared class is loaded once and kept in ejbObjectClass, so later calls skip the
          // name lookup.
          out.getMsgOutput().writeObject(ret0, ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;

      case 1:
                RemoteHome obj1 = (RemoteHome) obj;
        Object arg_0;
        try {
          // Read and class-resolution failures both surface as UnmarshalException with the cause
          // attached, which keeps decoding errors separate from errors thrown by the bean.
          arg_0 = (Object) in.getMsgInput().readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        } catch (ClassNotFoundException cnf) {
          throw new UnmarshalException("error unmarshalling arguments", cnf);
        }
        ret0 = obj1.allocateEJBObject(arg_0);
        BasicServerRef.associateTxContext(in, out);
        try {
          out.getMsgOutput().writeObject(ret0, ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;

      case 2:
                FactFinderHome obj2 = (FactFinderHome) obj;
        FactFinder ret1 = obj2.create();
        BasicServerRef.associateTxContext(in, out);
        try {
          out.getMsgOutput().writeObject(ret1, factFinderClass == null ? (factFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.FactFinder")) : factFinderClass);
        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;

      case 3:
                EJBHome obj3 = (EJBHome) obj;
        ret2 = obj3.getEJBMetaData();
        BasicServerRef.associateTxContext(in, out);
        try {
          out.getMsgOutput().writeObject(ret2, ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;

      case 4:
                EJBHome obj4 = (EJBHome) obj;
        ret3 = obj4.getHomeHandle();
        BasicServerRef.associateTxContext(in, out);
        try {
          out.getMsgOutput().writeObject(ret3, homeHandleClass == null ? (homeHandleClass = loadClass("javax.ejb.HomeHandle")) : homeHandleClass);
        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;

      case 5:
                RemoteHome obj5 = (RemoteHome) obj;
        String ret4 = obj5.getIsIdenticalKey();
        BasicServerRef.associateTxContext(in, out);
        try {
          out.getMsgOutput().writeObject(ret4, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;

      case 6:
                EJBHome obj6 = (EJBHome) obj;
        Object arg_1;
        try {
          arg_1 = (Object) in.getMsgInput().readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        } catch (ClassNotFoundException cnf) {
          throw new UnmarshalException("error unmarshalling arguments", cnf);
        }
        // Removal returns nothing, so after associating the transaction context this case writes
        // no payload to out.
        obj6.remove(arg_1);
        BasicServerRef.associateTxContext(in, out);
        break;

      case 7:
                EJBHome obj7 = (EJBHome) obj;
        Handle arg_2;
        try {
          arg_2 = (Handle) in.getMsgInput().readObject(handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        } catch (ClassNotFoundException cnf) {
          throw new UnmarshalException("error unmarshalling arguments", cnf);
        }
        obj7.remove(arg_2);
        BasicServerRef.associateTxContext(in, out);
        break;

      case 8:
                RemoteHome obj8 = (RemoteHome) obj;
        obj8.undeploy();
        BasicServerRef.associateTxContext(in, out);
        break;

      case 9:
                RemoteHome obj9 = (RemoteHome) obj;
        // The boolean is written as a primitive through DataOutput rather than as an object, so
        // the reader must read a primitive boolean.
        boolean ret5 = obj9.usesBeanManagedTx();
        BasicServerRef.associateTxContext(in, out);
        try {
          ((DataOutput) out.getMsgOutput()).writeBoolean(ret5);
        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;

      default:
        // For example, methodIndex 10 fails with "Method identifier [10] out of range".
        throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
    }

    return out;
  }

  
  /**
   * Rethrows a missing class as NoClassDefFoundError, an unchecked error, so the cached-lookup
   * expressions need no checked-exception handling.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException cnf) {
      throw new NoClassDefFoundError(cnf.getMessage());
    }
  }

  /**
   * Index map as above. Arguments come from args by position, and removal and undeploy cases leave
   * retVal null.
   */
  public Object invoke(int methodIndex, Object[] args, Object obj) throws Exception {
    Object retVal = null;

    switch (methodIndex) {
      case 0:
                RemoteHome obj0 = (RemoteHome) obj;
        retVal = obj0.allocateEJBObject();

        break;

      case 1:
                RemoteHome obj1 = (RemoteHome) obj;
        retVal = obj1.allocateEJBObject((Object) args[0]);

        break;

      case 2:
                FactFinderHome obj2 = (FactFinderHome) obj;
        retVal = obj2.create();

        break;

      case 3:
                EJBHome obj3 = (EJBHome) obj;
        retVal = obj3.getEJBMetaData();

        break;

      case 4:
                EJBHome obj4 = (EJBHome) obj;
        retVal = obj4.getHomeHandle();

        break;

      case 5:
                RemoteHome obj5 = (RemoteHome) obj;
        retVal = obj5.getIsIdenticalKey();

        break;

      case 6:
                EJBHome obj6 = (EJBHome) obj;
        obj6.remove((Object) args[0]);
        break;

      case 7:
                EJBHome obj7 = (EJBHome) obj;
        obj7.remove((Handle) args[0]);
        break;

      case 8:
                RemoteHome obj8 = (RemoteHome) obj;
        obj8.undeploy();
        break;

      case 9:
                RemoteHome obj9 = (RemoteHome) obj;
        // The primitive result is boxed because this overload returns Object.
        retVal = new Boolean(obj9.usesBeanManagedTx());
        break;

      default:
        throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
    }

    return retVal;
  }

  /**
   * Lazily filled caches for loadClass. Each stays null until the first call that needs that type.
   */
  private static Class stringClass;
  private static Class homeHandleClass;
  private static Class ejbMetaDataClass;
  private static Class handleClass;
  private static Class ejbObjectClass;
  private static Class objectClass;
  private static Class factFinderClass;
}
