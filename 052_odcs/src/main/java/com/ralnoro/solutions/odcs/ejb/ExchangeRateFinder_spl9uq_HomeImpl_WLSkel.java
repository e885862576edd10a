/*
 * Receives remote calls made on the ExchangeRateFinder home and turns a numeric method identifier
 * into a call on the local home object. The first invoke takes its arguments from an Object array
 * and returns the result. The second reads arguments from the request's message input, calls the
 * home, associates the transaction context, and then writes any result to the response's message
 * output. Both overloads use the same identifiers, 0 through 9. The Class objects passed to
 * readObject and writeObject are looked up by name on first use and kept in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder;
import com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinderHome;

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

public final class ExchangeRateFinder_spl9uq_HomeImpl_WLSkel extends Skeleton
{
  /**
   * Each Class field stays null until the first call that needs it, then lookupClass fills it and
   * later calls reuse it.
   */
  private static Class exchangeRateFinderClass;
  private static Class ejbMetaDataClass;
  private static Class homeHandleClass;
  private static Class stringClass;
  private static Class objectClass;
  private static Class handleClass;
  private static Class ejbObjectClass;
  /**
   * Only cases 1, 6 and 7 read params, and only index 0. The void cases (6, 7 and 8) return null,
   * and case 9 boxes the boolean. For example, i = 7 casts params[0] to Handle, so any other
   * object there throws ClassCastException before remove runs.
   */
  public Object invoke(int i, Object[] params, Object localRef)
    throws Exception
  {
    switch (i) {
    case 0:
      return ((RemoteHome)localRef).allocateEJBObject();
    case 1:
      return ((RemoteHome)localRef).allocateEJBObject(params[0]);
    case 2:
      return ((ExchangeRateFinderHome)localRef).create();
    case 3:
      return ((EJBHome)localRef).getEJBMetaData();
    case 4:
      return ((EJBHome)localRef).getHomeHandle();
    case 5:
      return ((RemoteHome)localRef).getIsIdenticalKey();
    case 6:
      ((EJBHome)localRef).remove(params[0]);
      return null;
    case 7:
      ((EJBHome)localRef).remove((Handle)params[0]);
      return null;
    case 8:
      ((RemoteHome)localRef).undeploy();
      return null;
    case 9:
      return new Boolean(((RemoteHome)localRef).usesBeanManagedTx());
    }
    // Reached only when no case matched, so i = 10 or i = -1 gives the message "Method identifier
    // [10] out of range" or "[-1]".
    throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(i).append("] out of range").toString());
  }

  /**
   * Returns the same outputStream it was given, once the result has been written into it. Argument
   * decoding runs before the home is called, so a decoding failure means the home is never
   * invoked.
   */
  public OutboundResponse invoke(int i, InboundRequest inputStream, OutboundResponse outputStream, Object localRef)
    throws Exception
  {
    switch (i) {
    case 0:
      EJBObject stub0 = ((RemoteHome)localRef).allocateEJBObject();
      // For every identifier the transaction context is associated after the home call returns and
      // before anything is written to the response.
      BasicServerRef.associateTxContext(inputStream, outputStream);

      try
      {
        // The return value is written with the declared type EJBObject. Failures while writing
        // become MarshalException, while failures while reading arguments become
        // UnmarshalException, so the caller can tell which side failed.
        outputStream.getMsgOutput().writeObject(stub0, (ejbObjectClass == null) ? (ejbObjectClass = lookupClass("javax.ejb.EJBObject")) : ejbObjectClass);
      }
      catch (IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
      }break;
    case 1:
      Object arg0;
      try
      {
        // The argument is read with declared type Object. Both IOException and
        // ClassNotFoundException are wrapped in the same UnmarshalException message.
        arg0 = (Object)inputStream.getMsgInput().readObject((objectClass == null) ? (objectClass = lookupClass("java.lang.Object")) : objectClass);
      }
      catch (IOException ioe) {
        throw new UnmarshalException("error unmarshalling arguments", ioe);
      }
      catch (ClassNotFoundException ce) {
        throw new UnmarshalException("error unmarshalling arguments", ce);
      }

      EJBObject stub1 = ((RemoteHome)localRef).allocateEJBObject(arg0);
      BasicServerRef.associateTxContext(inputStream, outputStream);

      try
      {
        outputStream.getMsgOutput().writeObject(stub1, (ejbObjectClass == null) ? (ejbObjectClass = lookupClass("javax.ejb.EJBObject")) : ejbObjectClass);
      }
      catch (IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
      }break;
    case 2:
      ExchangeRateFinder stub2 = ((ExchangeRateFinderHome)localRef).create();
      BasicServerRef.associateTxContext(inputStream, outputStream);

      try
      {
        // The create result is written with the bean's remote interface type rather than plain
        // EJBObject.
        outputStream.getMsgOutput().writeObject(stub2, (exchangeRateFinderClass == null) ? (exchangeRateFinderClass = lookupClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass);
      }
      catch (IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 3:
      EJBMetaData stub3 = ((EJBHome)localRef).getEJBMetaData();
      BasicServerRef.associateTxContext(inputStream, outputStream);

      try
      {
        outputStream.getMsgOutput().writeObject(stub3, (ejbMetaDataClass == null) ? (ejbMetaDataClass = lookupClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
      }
      catch (IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
      }break;
    case 4:
      HomeHandle stub4 = ((EJBHome)localRef).getHomeHandle();
      BasicServerRef.associateTxContext(inputStream, outputStream);

      try
      {
        outputStream.getMsgOutput().writeObject(stub4, (homeHandleClass == null) ? (homeHandleClass = lookupClass("javax.ejb.HomeHandle")) : homeHandleClass);
      }
      catch (IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
      }break;
    case 5:
      String stub5 = ((RemoteHome)localRef).getIsIdenticalKey();
      BasicServerRef.associateTxContext(inputStream, outputStream);

      try
      {
        outputStream.getMsgOutput().writeObject(stub5, (stringClass == null) ? (stringClass = lookupClass("java.lang.String")) : stringClass);
      }
      catch (IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
      }break;
    case 6:
      Object arg6;
      try
      {
        arg6 = (Object)inputStream.getMsgInput().readObject((objectClass == null) ? (objectClass = lookupClass("java.lang.Object")) : objectClass);
      }
      catch (IOException ioe) {
        throw new UnmarshalException("error unmarshalling arguments", ioe);
      }
      catch (ClassNotFoundException ce) {
        throw new UnmarshalException("error unmarshalling arguments", ce);
      }

      ((EJBHome)localRef).remove(arg6);
      // Void operations write no return value. The response carries only what associateTxContext
      // adds.
      BasicServerRef.associateTxContext(inputStream, outputStream);

      break;
    case 7:
      Handle arg7;
      try
      {
        // A decoded object that is not a Handle fails the cast with ClassCastException, which
        // neither catch clause handles.
        arg7 = (Handle)inputStream.getMsgInput().readObject((handleClass == null) ? (handleClass = lookupClass("javax.ejb.Handle")) : handleClass);
      }
      catch (IOException ioe) {
        throw new UnmarshalException("error unmarshalling arguments", ioe);
      }
      catch (ClassNotFoundException ce) {
        throw new UnmarshalException("error unmarshalling arguments", ce);
      }

      ((EJBHome)localRef).remove(arg7);
      BasicServerRef.associateTxContext(inputStream, outputStream);

      break;
    case 8:
      ((RemoteHome)localRef).undeploy();
      BasicServerRef.associateTxContext(inputStream, outputStream);

      break;
    case 9:
      boolean stub9 = ((RemoteHome)localRef).usesBeanManagedTx();
      BasicServerRef.associateTxContext(inputStream, outputStream);

      try
      {
        // The boolean goes out as a single primitive through the DataOutput view of the message
        // output, not as an object.
        DataOutput objOutput = (DataOutput)outputStream.getMsgOutput();
        objOutput.writeBoolean(stub9);
      }
      catch (IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
      }break;
    default:
      // The same out-of-range message as the array variant, so an unknown identifier fails alike
      // on both paths.
      throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(i).append("] out of range").toString());
    }

    return outputStream;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError and keeps its message.
   * Because of this, the lazy field expressions can call it without a throws clause or a try
   * block.
   */
  static Class lookupClass(String name)
  {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
