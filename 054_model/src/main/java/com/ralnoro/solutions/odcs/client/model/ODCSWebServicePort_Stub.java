/*
 * Client-side implementation of ODCSWebServicePort on top of the WebLogic StubImpl base. Each
 * method that has arguments builds a fresh HashMap keyed by parameter name and stores each
 * argument after passing it through the inherited _wrap. It then calls the inherited _invoke with
 * the operation name and that map, and casts or unboxes the result to the declared return type.
 * All failures go through one fixed ladder: the declared checked exception is rethrown as is, and
 * JAXRPCException, SOAPFaultException and any other Throwable become RemoteException. The only
 * shared state is the static portClass handed to the base constructor.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.soap.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.soap.HierarchyInfo;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.soap.VCubeComponentDTOHolder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.soap.SOAPFaultException;
import javax.xml.soap.SOAPException;

import weblogic.webservice.Port;
import weblogic.webservice.core.rpc.StubImpl;

public class ODCSWebServicePort_Stub extends StubImpl implements ODCSWebServicePort {

   /**
    * Holds the Class of ODCSWebServicePort. The first construction fills it through loadClass, and
    * later instances reuse it; being static, it is shared by every stub of this class.
    */
   static Class portClass;

   /**
    * Needs a Port from the enclosing service, which ODCSWebService_Impl gets from _getPort. The
    * conditional assigns and yields portClass in one expression because super must be the first
    * statement, so the lookup cannot run on a line of its own before it.
    */
   public ODCSWebServicePort_Stub(Port port) {
      super(port, portClass == null ? (portClass = loadClass("com.ralnoro.solutions.odcs.client.model.ODCSWebServicePort"))
              : portClass);
   }

   public void throwSoapException() throws SOAPException, RemoteException {
      // Operations without parameters still hand _invoke a map, just an empty one.
      java.util.HashMap _extraContext = new java.util.HashMap();

      try {
         _invoke("throwSoapException", _extraContext);
         // Returns straight from inside the try; a void operation ignores whatever _invoke yields.
         return;
      } catch (SOAPException ex) {
         // SOAPException is the declared checked type, so it reaches the caller unchanged. Without
         // this branch the Throwable branch below would catch and wrap it.
         throw ex;
      } catch (JAXRPCException ex) {
         // Keeps the JAXRPCException's message but records its linked cause, not the exception
         // itself, as the cause of the RemoteException.
         throw new RemoteException(ex.getMessage(), ex.getLinkedCause());
      } catch (SOAPFaultException ex) {
         // Builds the message from the fault's toString and its detail, e.g. "SOAP
         // Fault:<fault>\nDetail:\n<detail>", and keeps the fault attached as the cause.
         throw new RemoteException("SOAP Fault:" + ex + "\nDetail:\n" + ex.getDetail(), ex);
      } catch (Throwable ex) {
         // Catches everything else, Errors included, so no unchecked failure from _invoke or from
         // handling its result escapes as anything but RemoteException.
         throw new RemoteException(ex.getMessage(), ex);
      }
   }

   public QueryResult executeCubeQuery(SecurityDTO securityDTO, int intVal, SingleDimAxis singleDimAxiss[])
           throws SOAPException, RemoteException {
      java.util.HashMap _extraContext = new java.util.HashMap();
      // Keys are the Java parameter names as written, singleDimAxiss included, so renaming a
      // parameter here changes the key that _invoke receives.
      _extraContext.put("securityDTO", _wrap(securityDTO));

      _extraContext.put("intVal", _wrap(intVal));

      _extraContext.put("singleDimAxiss", _wrap(singleDimAxiss));

      try {
         // The cast means a reply of another type throws ClassCastException, which the Throwable
         // branch reports as RemoteException; a null reply is returned as null.
         return (QueryResult) (_invoke("executeCubeQuery", _extraContext));
      } catch (SOAPException ex) {
         throw ex;
      } catch (JAXRPCException ex) {
         throw new RemoteException(ex.getMessage(), ex.getLinkedCause());
      } catch (SOAPFaultException ex) {
         throw new RemoteException("SOAP Fault:" + ex + "\nDetail:\n" + ex.getDetail(), ex);
      } catch (Throwable ex) {
         throw new RemoteException(ex.getMessage(), ex);
      }
   }

   public long getCurrentDateTime() throws SOAPException, RemoteException {
      java.util.HashMap _extraContext = new java.util.HashMap();

      try {
         // Unboxing example: if _invoke yields null, longValue() throws NullPointerException
         // inside the try. The Throwable branch then rethrows it as a RemoteException carrying
         // that exception's message, which may be null.
         return ((Long) _invoke("getCurrentDateTime", _extraContext)).longValue();
      } catch (SOAPException ex) {
         throw ex;
      } catch (JAXRPCException ex) {
         throw new RemoteException(ex.getMessage(), ex.getLinkedCause());
      } catch (SOAPFaultException ex) {
         throw new RemoteException("SOAP Fault:" + ex + "\nDetail:\n" + ex.getDetail(), ex);
      } catch (Throwable ex) {
         throw new RemoteException(ex.getMessage(), ex);
      }
   }

   public double getComplexExchangeRate(SecurityDTO securityDTO, int intVal, String string, String string0,
           int intVal0, int ints[], int ints0[], SOAPLocator sOAPLocator) throws SOAPException, RemoteException {
      java.util.HashMap _extraContext = new java.util.HashMap();
      // Eight arguments make eight entries. The two Strings and two int arrays are told apart only
      // by the keys string/string0 and ints/ints0, so arguments swapped at the call site go
      // through unnoticed.
      _extraContext.put("securityDTO", _wrap(securityDTO));

      _extraContext.put("intVal", _wrap(intVal));

      _extraContext.put("string", _wrap(string));

      _extraContext.put("string0", _wrap(string0));

      _extraContext.put("intVal0", _wrap(intVal0));

      _extraContext.put("ints", _wrap(ints));

      _extraContext.put("ints0", _wrap(ints0));

      _extraContext.put("sOAPLocator", _wrap(sOAPLocator));

      try {
         // Follows the same unboxing rule as getCurrentDateTime: a reply that is not a non-null
         // Double fails the cast or the unboxing and surfaces as RemoteException.
         return ((Double) _invoke("getComplexExchangeRate", _extraContext)).doubleValue();
      } catch (SOAPException ex) {
         throw ex;
      } catch (JAXRPCException ex) {
         throw new RemoteException(ex.getMessage(), ex.getLinkedCause());
      } catch (SOAPFaultException ex) {
         throw new RemoteException("SOAP Fault:" + ex + "\nDetail:\n" + ex.getDetail(), ex);
      } catch (Throwable ex) {
         throw new RemoteException(ex.getMessage(), ex);
      }
   }

   public VCubeComponentDTOHolder getVCubeComponentDTOs(SecurityDTO securityDTO, int intVal, SOAPLocator sOAPLocator)
           throws SOAPException, RemoteException {
      java.util.HashMap _extraContext = new java.util.HashMap();
      _extraContext.put("securityDTO", _wrap(securityDTO));

      _extraContext.put("intVal", _wrap(intVal));

      _extraContext.put("sOAPLocator", _wrap(sOAPLocator));

      try {
         // Returns the holder exactly as _invoke gave it, with no copy and no null check.
         return (VCubeComponentDTOHolder) (_invoke("getVCubeComponentDTOs", _extraContext));
      } catch (SOAPException ex) {
         throw ex;
      } catch (JAXRPCException ex) {
         throw new RemoteException(ex.getMessage(), ex.getLinkedCause());
      } catch (SOAPFaultException ex) {
         throw new RemoteException("SOAP Fault:" + ex + "\nDetail:\n" + ex.getDetail(), ex);
      } catch (Throwable ex) {
         throw new RemoteException(ex.getMessage(), ex);
      }
   }

   public int getHierarchyDefaultMember(SecurityDTO securityDTO, int intVal, int intVal0, SOAPLocator sOAPLocator)
           throws SOAPException, RemoteException {
      java.util.HashMap _extraContext = new java.util.HashMap();
      _extraContext.put("securityDTO", _wrap(securityDTO));

      _extraContext.put("intVal", _wrap(intVal));

      _extraContext.put("intVal0", _wrap(intVal0));

      _extraContext.put("sOAPLocator", _wrap(sOAPLocator));

      try {
         // The int result is unboxed from Integer, so this call returns normally only if the reply
         // is a non-null Integer.
         return ((Integer) _invoke("getHierarchyDefaultMember", _extraContext)).intValue();
      } catch (SOAPException ex) {
         throw ex;
      } catch (JAXRPCException ex) {
         throw new RemoteException(ex.getMessage(), ex.getLinkedCause());
      } catch (SOAPFaultException ex) {
         throw new RemoteException("SOAP Fault:" + ex + "\nDetail:\n" + ex.getDetail(), ex);
      } catch (Throwable ex) {
         throw new RemoteException(ex.getMessage(), ex);
      }
   }

   public double getExchangeRate(SecurityDTO securityDTO, int intVal, String string, int intVal0, int intVal1,
           int intVal2, int intVal3, SOAPLocator sOAPLocator) throws SOAPException, RemoteException {
      java.util.HashMap _extraContext = new java.util.HashMap();
      // HashMap keeps no insertion order, so only the key names tell intVal0 through intVal3
      // apart.
      _extraContext.put("securityDTO", _wrap(securityDTO));

      _extraContext.put("intVal", _wrap(intVal));

      _extraContext.put("string", _wrap(string));

      _extraContext.put("intVal0", _wrap(intVal0));

      _extraContext.put("intVal1", _wrap(intVal1));

      _extraContext.put("intVal2", _wrap(intVal2));

      _extraContext.put("intVal3", _wrap(intVal3));

      _extraContext.put("sOAPLocator", _wrap(sOAPLocator));

      try {
         return ((Double) _invoke("getExchangeRate", _extraContext)).doubleValue();
      } catch (SOAPException ex) {
         throw ex;
      } catch (JAXRPCException ex) {
         throw new RemoteException(ex.getMessage(), ex.getLinkedCause());
      } catch (SOAPFaultException ex) {
         throw new RemoteException("SOAP Fault:" + ex + "\nDetail:\n" + ex.getDetail(), ex);
      } catch (Throwable ex) {
         throw new RemoteException(ex.getMessage(), ex);
      }
   }

   public double getRate(SecurityDTO securityDTO, int intVal, String string, String string0, int ints[], int ints0[],
           SOAPLocator sOAPLocator) throws SOAPException, RemoteException {
      java.util.HashMap _extraContext = new java.util.HashMap();
      // Uses the same keys as getComplexExchangeRate without intVal0; here only the operation name
      // string and that missing key separate the two calls.
      _extraContext.put("securityDTO", _wrap(securityDTO));

      _extraContext.put("intVal", _wrap(intVal));

      _extraContext.put("string", _wrap(string));

      _extraContext.put("string0", _wrap(string0));

      _extraContext.put("ints", _wrap(ints));

      _extraContext.put("ints0", _wrap(ints0));

      _extraContext.put("sOAPLocator", _wrap(sOAPLocator));

      try {
         return ((Double) _invoke("getRate", _extraContext)).doubleValue();
      } catch (SOAPException ex) {
         throw ex;
      } catch (JAXRPCException ex) {
         throw new RemoteException(ex.getMessage(), ex.getLinkedCause());
      } catch (SOAPFaultException ex) {
         throw new RemoteException("SOAP Fault:" + ex + "\nDetail:\n" + ex.getDetail(), ex);
      } catch (Throwable ex) {
         throw new RemoteException(ex.getMessage(), ex);
      }
   }

   public String[] getQualifiedMemberKeys() throws RemoteException {
      java.util.HashMap _extraContext = new java.util.HashMap();

      // This method declares only RemoteException, so its ladder has no SOAPException branch, and
      // a SOAPException from _invoke would arrive wrapped by the Throwable branch.
      try {
         // Cast without copying; a null reply comes back as null, not as an empty array.
         return (String[]) _invoke("getQualifiedMemberKeys", _extraContext);
      } catch (JAXRPCException ex) {
         throw new RemoteException(ex.getMessage(), ex.getLinkedCause());
      } catch (SOAPFaultException ex) {
         throw new RemoteException("SOAP Fault:" + ex + "\nDetail:\n" + ex.getDetail(), ex);
      } catch (Throwable ex) {
         throw new RemoteException(ex.getMessage(), ex);
      }
   }

   public String hello() throws RemoteException {
      java.util.HashMap _extraContext = new java.util.HashMap();

      // Uses the same reduced ladder as getQualifiedMemberKeys, with the reply cast to String.
      try {
         return (String) _invoke("hello", _extraContext);
      } catch (JAXRPCException ex) {
         throw new RemoteException(ex.getMessage(), ex.getLinkedCause());
      } catch (SOAPFaultException ex) {
         throw new RemoteException("SOAP Fault:" + ex + "\nDetail:\n" + ex.getDetail(), ex);
      } catch (Throwable ex) {
         throw new RemoteException(ex.getMessage(), ex);
      }
   }

   public com.ralnoro.solutions.odcs.client.soap.MemberDTO getMember(SecurityDTO securityDTO, int intVal, int intVal0,
           SOAPLocator sOAPLocator) throws SOAPException, RemoteException {
      java.util.HashMap _extraContext = new java.util.HashMap();
      // Uses the same four keys as getHierarchyDefaultMember and getHierarchyInfo; only the
      // operation name and the result cast differ among the three.
      _extraContext.put("securityDTO", _wrap(securityDTO));

      _extraContext.put("intVal", _wrap(intVal));

      _extraContext.put("intVal0", _wrap(intVal0));

      _extraContext.put("sOAPLocator", _wrap(sOAPLocator));

      try {
         return (com.ralnoro.solutions.odcs.client.soap.MemberDTO) (_invoke("getMember", _extraContext));
      } catch (SOAPException ex) {
         throw ex;
      } catch (JAXRPCException ex) {
         throw new RemoteException(ex.getMessage(), ex.getLinkedCause());
      } catch (SOAPFaultException ex) {
         throw new RemoteException("SOAP Fault:" + ex + "\nDetail:\n" + ex.getDetail(), ex);
      } catch (Throwable ex) {
         throw new RemoteException(ex.getMessage(), ex);
      }
   }

   public HierarchyInfo getHierarchyInfo(SecurityDTO securityDTO, int intVal, int intVal0, SOAPLocator sOAPLocator)
           throws SOAPException, RemoteException {
      java.util.HashMap _extraContext = new java.util.HashMap();
      _extraContext.put("securityDTO", _wrap(securityDTO));

      _extraContext.put("intVal", _wrap(intVal));

      _extraContext.put("intVal0", _wrap(intVal0));

      _extraContext.put("sOAPLocator", _wrap(sOAPLocator));

      try {
         return (HierarchyInfo) (_invoke("getHierarchyInfo", _extraContext));
      } catch (SOAPException ex) {
         throw ex;
      } catch (JAXRPCException ex) {
         throw new RemoteException(ex.getMessage(), ex.getLinkedCause());
      } catch (SOAPFaultException ex) {
         throw new RemoteException("SOAP Fault:" + ex + "\nDetail:\n" + ex.getDetail(), ex);
      } catch (Throwable ex) {
         throw new RemoteException(ex.getMessage(), ex);
      }
   }

   public ChildParentDTO[] getChildParentRelationships(SecurityDTO securityDTO, int intVal, int intVal0,
           SOAPLocator sOAPLocator) throws SOAPException, RemoteException {
      java.util.HashMap _extraContext = new java.util.HashMap();
      _extraContext.put("securityDTO", _wrap(securityDTO));

      _extraContext.put("intVal", _wrap(intVal));

      _extraContext.put("intVal0", _wrap(intVal0));

      _extraContext.put("sOAPLocator", _wrap(sOAPLocator));

      try {
         // The array result is cast directly, so an empty or null reply is passed on as is.
         return (ChildParentDTO[]) (_invoke("getChildParentRelationships", _extraContext));
      } catch (SOAPException ex) {
         throw ex;
      } catch (JAXRPCException ex) {
         throw new RemoteException(ex.getMessage(), ex.getLinkedCause());
      } catch (SOAPFaultException ex) {
         throw new RemoteException("SOAP Fault:" + ex + "\nDetail:\n" + ex.getDetail(), ex);
      } catch (Throwable ex) {
         throw new RemoteException(ex.getMessage(), ex);
      }
   }

   public void throwException() throws ODCSException, RemoteException {
      java.util.HashMap _extraContext = new java.util.HashMap();

      try {
         // Here the passthrough branch is ODCSException rather than SOAPException, matching the
         // interface, so a SOAPException would now be wrapped by the Throwable branch.
         _invoke("throwException", _extraContext);
         return;
      } catch (ODCSException ex) {
         throw ex;
      } catch (JAXRPCException ex) {
         throw new RemoteException(ex.getMessage(), ex.getLinkedCause());
      } catch (SOAPFaultException ex) {
         throw new RemoteException("SOAP Fault:" + ex + "\nDetail:\n" + ex.getDetail(), ex);
      } catch (Throwable ex) {
         throw new RemoteException(ex.getMessage(), ex);
      }
   }

   public com.ralnoro.solutions.odcs.client.soap.DimensionMemberDTOSet[] getMembersByCode(SecurityDTO securityDTO,
           DimensionMemberCodeSet dimensionMemberCodeSets[], SOAPLocator sOAPLocator)
           throws SOAPException, RemoteException {
      java.util.HashMap _extraContext = new java.util.HashMap();
      _extraContext.put("securityDTO", _wrap(securityDTO));

      // The whole array goes in under one key after _wrap; its elements are not visited here, so
      // null entries or an empty array reach _invoke as they are.
      _extraContext.put("dimensionMemberCodeSets", _wrap(dimensionMemberCodeSets));

      _extraContext.put("sOAPLocator", _wrap(sOAPLocator));

      try {
         return (com.ralnoro.solutions.odcs.client.soap.DimensionMemberDTOSet[]) (_invoke("getMembersByCode",
                 _extraContext));
      } catch (SOAPException ex) {
         throw ex;
      } catch (JAXRPCException ex) {
         throw new RemoteException(ex.getMessage(), ex.getLinkedCause());
      } catch (SOAPFaultException ex) {
         throw new RemoteException("SOAP Fault:" + ex + "\nDetail:\n" + ex.getDetail(), ex);
      } catch (Throwable ex) {
         throw new RemoteException(ex.getMessage(), ex);
      }
   }

   public String getPropertyValue(SecurityDTO securityDTO, int intVal, int intVal0, String string,
           SOAPLocator sOAPLocator) throws SOAPException, RemoteException {
      java.util.HashMap _extraContext = new java.util.HashMap();
      _extraContext.put("securityDTO", _wrap(securityDTO));

      _extraContext.put("intVal", _wrap(intVal));

      _extraContext.put("intVal0", _wrap(intVal0));

      // A String key sits between the int keys and the locator; being keyed by name, it needs no
      // particular position.
      _extraContext.put("string", _wrap(string));

      _extraContext.put("sOAPLocator", _wrap(sOAPLocator));

      try {
         return (String) _invoke("getPropertyValue", _extraContext);
      } catch (SOAPException ex) {
         throw ex;
      } catch (JAXRPCException ex) {
         throw new RemoteException(ex.getMessage(), ex.getLinkedCause());
      } catch (SOAPFaultException ex) {
         throw new RemoteException("SOAP Fault:" + ex + "\nDetail:\n" + ex.getDetail(), ex);
      } catch (Throwable ex) {
         throw new RemoteException(ex.getMessage(), ex);
      }
   }

   public com.ralnoro.solutions.odcs.client.soap.MemberDTO[] getMembers(SecurityDTO securityDTO, int ints[], int intVal,
           SOAPLocator sOAPLocator) throws SOAPException, RemoteException {
      java.util.HashMap _extraContext = new java.util.HashMap();
      _extraContext.put("securityDTO", _wrap(securityDTO));

      // The map is keyed by name, so putting ints before intVal in the signature does not change
      // what _invoke receives.
      _extraContext.put("ints", _wrap(ints));

      _extraContext.put("intVal", _wrap(intVal));

      _extraContext.put("sOAPLocator", _wrap(sOAPLocator));

      try {
         return (com.ralnoro.solutions.odcs.client.soap.MemberDTO[]) (_invoke("getMembers", _extraContext));
      } catch (SOAPException ex) {
         throw ex;
      } catch (JAXRPCException ex) {
         throw new RemoteException(ex.getMessage(), ex.getLinkedCause());
      } catch (SOAPFaultException ex) {
         throw new RemoteException("SOAP Fault:" + ex + "\nDetail:\n" + ex.getDetail(), ex);
      } catch (Throwable ex) {
         throw new RemoteException(ex.getMessage(), ex);
      }
   }

   public void throwRemoteException() throws SOAPException, RemoteException {
      java.util.HashMap _extraContext = new java.util.HashMap();

      try {
         // Declares SOAPException like throwSoapException and shares the full ladder; a
         // RemoteException raised inside _invoke goes to the Throwable branch and is rewrapped.
         _invoke("throwRemoteException", _extraContext);
         return;
      } catch (SOAPException ex) {
         throw ex;
      } catch (JAXRPCException ex) {
         throw new RemoteException(ex.getMessage(), ex.getLinkedCause());
      } catch (SOAPFaultException ex) {
         throw new RemoteException("SOAP Fault:" + ex + "\nDetail:\n" + ex.getDetail(), ex);
      } catch (Throwable ex) {
         throw new RemoteException(ex.getMessage(), ex);
      }
   }

   /**
    * Turns a missing class into NoClassDefFoundError, an Error, so the calling constructor has no
    * checked exception to declare. Only the message is carried over; the ClassNotFoundException is
    * not kept as the cause.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
