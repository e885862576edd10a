/*
 * Exposes a remote Excel query service over RMI-IIOP by turning each incoming CORBA request into a
 * plain Java call on a container wrapper object, then writing the result back onto the reply
 * stream. _invoke picks a private handler from the operation name. Each handler reads its
 * arguments from the input stream in a fixed order, calls the matching method on target, and
 * marshals the return value or a declared exception. The ORB must attach a delegate through
 * orb(ORB) or _set_delegate, and setTarget must run before requests arrive. The argument and
 * result classes are loaded once into static fields that every instance shares.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;
import com.ralnoro.solutions.odcs.client.soap.FormulaDetails;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.RateResponse;
import com.ralnoro.solutions.odcs.client.soap.VCubeResponse;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * Acts as both the CORBA servant (through ObjectImpl) and the RMI-IIOP Tie, so the ORB hands
 * requests straight to _invoke with no extra servant object between them.
 */
public class _EJSRemoteStatelessExcelService_ef3d2a8e_Tie extends ObjectImpl implements Tie {

   /**
    * Receives every business and EJBObject call. It stays null until setTarget runs, so a request
    * that arrives before then fails with a NullPointerException, which _invoke reports to the
    * client as an UnknownException.
    */
   private EJSRemoteStatelessExcelService_ef3d2a8e target = null;

   /**
    * Copy of the delegate's ORB, kept in step by _set_delegate. deactivate tests it to decide
    * whether this object is still connected.
    */
   private ORB orb = null;

   /**
    * Repository ids returned by _ids, naming the remote interfaces this object answers to. The
    * client and ORB match a narrowed reference against these, so a new remote interface has to be
    * listed here as well.
    */
   private static final String _type_ids[] =
         { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.ExcelService:0000000000000000",
               "RMI:javax.ejb.EJBObject:0000000000000000",
               "RMI:com.ralnoro.solutions.odcs.client.services.ExcelService:0000000000000000",
               "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
               "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

   public _EJSRemoteStatelessExcelService_ef3d2a8e_Tie() {
   }

   /**
    * The Tie is itself the CORBA object, so it returns itself rather than a separate servant.
    */
   public org.omg.CORBA.Object thisObject() {
      return this;
   }

   /**
    * Only a connected object is disconnected. Clearing the delegate runs the _set_delegate
    * override, which nulls orb, so a second call does nothing.
    */
   public void deactivate() {
      if (orb != null) {
         orb.disconnect(this);
         _set_delegate(null);
      }
   }

   /**
    * Reads the ORB from the current delegate rather than from the cached field.
    */
   public ORB orb() {
      return _orb();
   }

   /**
    * Connecting gives this object a delegate. The _set_delegate override then caches the ORB in
    * the orb field; the parameter itself is never stored.
    */
   public void orb(ORB orb) {
      orb.connect(this);
   }

   /**
    * The cast fails with ClassCastException for any Remote that is not the expected wrapper type,
    * so only that wrapper can be installed.
    */
   public void setTarget(Remote target) {
      this.target = (EJSRemoteStatelessExcelService_ef3d2a8e) target;
   }

   public Remote getTarget() {
      return target;
   }

   /**
    * Hands out the shared static array itself, not a copy, so callers must not modify it.
    */
   public String[] _ids() {
      return _type_ids;
   }

   /**
    * Entry point for every remote request on this object. It returns the reply stream that a
    * handler filled, or throws a CORBA system exception that the ORB sends to the client.
    */
   public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler reply)
         throws SystemException {
      try {
         // The CORBA 2.3 stream type is needed because the handlers use read_value for value types
         // and arrays.
         org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _in;
         // Switching on the name length first limits the string comparisons to a few names. For
         // example, "getRates" has 8 characters, so only case 8 and the cases after it are
         // compared.
         switch (method.length()) {
         // The cases have no break, so a name whose length matches but whose text does not falls
         // through into the comparisons of every later case. It finally reaches case 5, breaks,
         // and ends in BAD_OPERATION. A length of 7, for instance, matches no case and goes
         // straight to default.
         case 28:
            if (method.equals("getHierarchyMemberProperties")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this.getHierarchyMemberProperties(in, reply);
            }
         case 32:
            if (method.equals("getHierarchyMemberPropertyValues")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this.getHierarchyMemberPropertyValues(in, reply);
            }
         case 13:
            if (method.equals("getMemberInfo")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this.getMemberInfo(in, reply);
            }
         case 14:
            if (method.equals("getPropertyIds")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this.getPropertyIds(in, reply);
            }
         case 6:
            if (method.equals("remove")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this.remove(in, reply);
            }
         case 11:
            // Names starting with _get_ are attribute reads from the EJBObject view. They map to
            // getter calls on the wrapper.
            if (method.equals("_get_handle")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this._get_handle(in, reply);
            }
            if (method.equals("isIdentical")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this.isIdentical(in, reply);
            }
            if (method.equals("executeMove")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this.executeMove(in, reply);
            }
         case 20:
            if (method.equals("_get_currentDateTime")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this._get_currentDateTime(in, reply);
            }
         case 17:
            if (method.equals("getFormulaDetails")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this.getFormulaDetails(in, reply);
            }
         case 8:
            if (method.equals("getRates")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this.getRates(in, reply);
            }
         case 21:
            if (method.equals("executeBatchWriteback")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this.executeBatchWriteback(in, reply);
            }
            if (method.equals("getDimensionMemberIds")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this.getDimensionMemberIds(in, reply);
            }
         case 12:
            if (method.equals("executeQuery")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this.executeQuery(in, reply);
            }
            if (method.equals("getLocaleIds")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this.getLocaleIds(in, reply);
            }
            if (method.equals("getCellTypes")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this.getCellTypes(in, reply);
            }
            if (method.equals("_get_EJBHome")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this._get_EJBHome(in, reply);
            }
         case 16:
            if (method.equals("executeCubeQuery")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this.executeCubeQuery(in, reply);
            }
            if (method.equals("executeWriteback")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this.executeWriteback(in, reply);
            }
         case 15:
            if (method.equals("_get_primaryKey")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this._get_primaryKey(in, reply);
            }
            if (method.equals("getVCubeDetails")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this.getVCubeDetails(in, reply);
            }
         case 5:
            if (method.equals("bogus")) {
               return _EJSRemoteStatelessExcelService_ef3d2a8e_Tie.this.bogus(in, reply);
            }
            // Any name that falls through to here matched nothing, so the request is rejected
            // below with BAD_OPERATION.
            break;
         // Lengths with no case reject the request at once.
         default:
            throw new BAD_OPERATION();
         }
         throw new BAD_OPERATION();
      } catch (SystemException ex) {
         throw ex;
      } catch (Throwable ex) {
         throw new UnknownException(ex);
      }
   }

   /**
    * Keeps the cached orb field in line with the delegate: it is set when a delegate is attached
    * and cleared when one is removed, which is the state deactivate relies on.
    */
   public void _set_delegate(Delegate del) {
      super._set_delegate(del);
      if (del != null) {
         orb = _orb();
      } else {
         orb = null;
      }
   }

   /**
    * Reads the request array, the core element id array and the security data in that order, which
    * must match the order the client stub writes them. It then returns the response array as a
    * single value.
    */
   private OutputStream getHierarchyMemberProperties(InputStream in, ResponseHandler reply) throws Throwable {
      HierarchyMemberPropertyResponse ret[];
      org.omg.CORBA_2_3.portable.OutputStream out;
      // Each class lookup fills its static cache on first use and reuses it afterwards. A null
      // cache means the class has not been loaded yet, so a failed load is simply retried on the
      // next request.
      com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest _arg_requests[] = (com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest[]) in
            .read_value(hierarchyMemberPropertyRequestArrayClass != null ? hierarchyMemberPropertyRequestArrayClass
                  : (hierarchyMemberPropertyRequestArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;")));
      int _arg_coreElementId[] = (int[]) in.read_value(intArrayClass != null ? intArrayClass
            : (intArrayClass = loadClass("[I")));
      SecurityDTO _arg_securityDto = (SecurityDTO) in
            .read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
      ret = target.getHierarchyMemberProperties(_arg_requests, _arg_coreElementId, _arg_securityDto);
      out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
      // Arrays are Serializable, so cast_array only changes the static type so the result fits
      // write_value's parameter. The array class passed with it is the declared type the client
      // expects.
      out.write_value((Serializable) cast_array(ret),
            hierarchyMemberPropertyResponseArrayClass != null ? hierarchyMemberPropertyResponseArrayClass
                  : (hierarchyMemberPropertyResponseArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;")));
      return out;
   }

   /**
    * Follows the same pattern as getHierarchyMemberProperties: a request array, a core element id
    * array and security data in, and a response array out.
    */
   private OutputStream getHierarchyMemberPropertyValues(InputStream in, ResponseHandler reply) throws Throwable {
      HierarchyMemberPropertyValueResponse ret[];
      org.omg.CORBA_2_3.portable.OutputStream out;
      com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest _arg_requests[] = (com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest[]) in
            .read_value(hierarchyMemberPropertyValueRequestArrayClass != null ? hierarchyMemberPropertyValueRequestArrayClass
                  : (hierarchyMemberPropertyValueRequestArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;")));
      int _arg_coreElementId[] = (int[]) in.read_value(intArrayClass != null ? intArrayClass
            : (intArrayClass = loadClass("[I")));
      SecurityDTO _arg_securityDto = (SecurityDTO) in
            .read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
      ret = target.getHierarchyMemberPropertyValues(_arg_requests, _arg_coreElementId, _arg_securityDto);
      out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
      out.write_value((Serializable) cast_array(ret),
            hierarchyMemberPropertyValueResponseArrayClass != null ? hierarchyMemberPropertyValueResponseArrayClass
                  : (hierarchyMemberPropertyValueResponseArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;")));
      return out;
   }

   /**
    * Reads a single request object rather than an array, but the same core id array and security
    * data follow it in the same order.
    */
   private OutputStream getMemberInfo(InputStream in, ResponseHandler reply) throws Throwable {
      MemberInfoResponse ret;
      org.omg.CORBA_2_3.portable.OutputStream out;
      com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest _arg_target = (com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest) in
            .read_value(memberInfoRequestClass != null ? memberInfoRequestClass
                  : (memberInfoRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest")));
      int _arg_coreElementId[] = (int[]) in.read_value(intArrayClass != null ? intArrayClass
            : (intArrayClass = loadClass("[I")));
      SecurityDTO _arg_securityDto = (SecurityDTO) in
            .read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
      ret = target.getMemberInfo(_arg_target, _arg_coreElementId, _arg_securityDto);
      out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
      // MemberInfoResponse is written directly, with no cast, because it is already accepted as a
      // Serializable value.
      out.write_value(ret,
            memberInfoResponseClass != null ? memberInfoResponseClass : (memberInfoResponseClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse")));
      return out;
   }

   /**
    * Takes property names and security data and answers with an int array, so the cached int[]
    * class serves for both reading and writing.
    */
   private OutputStream getPropertyIds(InputStream in, ResponseHandler reply) throws Throwable {
      int ret[];
      org.omg.CORBA_2_3.portable.OutputStream out;
      java.lang.String _arg_props[] = (java.lang.String[]) in
            .read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
      SecurityDTO _arg_securityDto = (SecurityDTO) in
            .read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
      ret = target.getPropertyIds(_arg_props, _arg_securityDto);
      out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
      out.write_value((Serializable) cast_array(ret), intArrayClass != null ? intArrayClass
            : (intArrayClass = loadClass("[I")));
      return out;
   }

   /**
    * The arguments are ignored, since remove takes none. Removal is done through the container
    * wrapper rather than a business method.
    */
   private OutputStream remove(InputStream in, ResponseHandler reply) throws Throwable {
      try {
         ((EJSWrapper) target).remove();
      } catch (RemoveException ex) {
         // The repository id is written before the exception value so the client stub can tell
         // which declared exception follows and unmarshal it.
         java.lang.String repId = "IDL:javax/ejb/RemoveEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
         out.write_string(repId);
         out.write_value(ex,
               removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
         return out;
      }
      // On success the reply carries no body, because remove returns nothing.
      return reply.createReply();
   }

   /**
    * Reads eight values in the fixed order p0 to p7, calls target with them and sends an empty
    * reply. Each of the eight types has its own cache, used nowhere else in this file.
    */
   private OutputStream bogus(InputStream in, ResponseHandler reply) throws Throwable {
      OutputStream out;
      com.ralnoro.solutions.odcs.client.soap.XRateRequest p0 = (com.ralnoro.solutions.odcs.client.soap.XRateRequest) in
            .read_value(xRateRequestClass != null ? xRateRequestClass : (xRateRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.XRateRequest")));
      com.ralnoro.solutions.odcs.client.soap.PRateRequest p1 = (com.ralnoro.solutions.odcs.client.soap.PRateRequest) in
            .read_value(pRateRequestClass != null ? pRateRequestClass : (pRateRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.PRateRequest")));
      com.ralnoro.solutions.odcs.client.soap.MemberDescRequest p2 = (com.ralnoro.solutions.odcs.client.soap.MemberDescRequest) in
            .read_value(memberDescRequestClass != null ? memberDescRequestClass
                  : (memberDescRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberDescRequest")));
      com.ralnoro.solutions.odcs.client.soap.MemberDescResponse p3 = (com.ralnoro.solutions.odcs.client.soap.MemberDescResponse) in
            .read_value(memberDescResponseClass != null ? memberDescResponseClass
                  : (memberDescResponseClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberDescResponse")));
      com.ralnoro.solutions.odcs.client.soap.MemberNameRequest p4 = (com.ralnoro.solutions.odcs.client.soap.MemberNameRequest) in
            .read_value(memberNameRequestClass != null ? memberNameRequestClass
                  : (memberNameRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberNameRequest")));
      com.ralnoro.solutions.odcs.client.soap.MemberNameResponse p5 = (com.ralnoro.solutions.odcs.client.soap.MemberNameResponse) in
            .read_value(memberNameResponseClass != null ? memberNameResponseClass
                  : (memberNameResponseClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberNameResponse")));
      com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest p6 = (com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest) in
            .read_value(memberPropertyRequestClass != null ? memberPropertyRequestClass
                  : (memberPropertyRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest")));
      com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse p7 = (com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse) in
            .read_value(memberPropertyResponseClass != null ? memberPropertyResponseClass
                  : (memberPropertyResponseClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse")));
      target.bogus(p0, p1, p2, p3, p4, p5, p6, p7);
      // This is a plain reply with no body, so the base OutputStream type is enough here.
      out = (OutputStream) reply.createReply();
      return out;
   }

   /**
    * Sends back a String array for an array of cell type requests, using the shared String[] cache
    * for the reply.
    */
   private OutputStream getCellTypes(InputStream in, ResponseHandler reply) throws Throwable {
      java.lang.String ret[];
      org.omg.CORBA_2_3.portable.OutputStream out;
      com.ralnoro.solutions.odcs.client.soap.CellTypeRequest _arg_requests[] = (com.ralnoro.solutions.odcs.client.soap.CellTypeRequest[]) in
            .read_value(cellTypeRequestArrayClass != null ? cellTypeRequestArrayClass
                  : (cellTypeRequestArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.CellTypeRequest;")));
      SecurityDTO _arg_securityDto = (SecurityDTO) in
            .read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
      ret = target.getCellTypes(_arg_requests, _arg_securityDto);
      out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
      out.write_value((Serializable) cast_array(ret),
            stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
      return out;
   }

   /**
    * No arguments are read. The long result is written with write_longlong because a CORBA long is
    * only 32 bits and would cut a Java long.
    */
   private OutputStream _get_currentDateTime(InputStream in, ResponseHandler reply) throws Throwable {
      long ret;
      OutputStream out;
      ret = target.getCurrentDateTime();
      out = (OutputStream) reply.createReply();
      out.write_longlong(ret);
      return out;
   }

   /**
    * Reads a request array and security data, and returns a response array through the same
    * cast_array step as the other array-returning handlers.
    */
   private OutputStream getDimensionMemberIds(InputStream in, ResponseHandler reply) throws Throwable {
      DimensionMemberIdResponse ret[];
      org.omg.CORBA_2_3.portable.OutputStream out;
      com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest _arg_requests[] = (com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest[]) in
            .read_value(dimensionMemberIdRequestArrayClass != null ? dimensionMemberIdRequestArrayClass
                  : (dimensionMemberIdRequestArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;")));
      SecurityDTO _arg_securityDto = (SecurityDTO) in
            .read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
      ret = target.getDimensionMemberIds(_arg_requests, _arg_securityDto);
      out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
      out.write_value((Serializable) cast_array(ret),
            dimensionMemberIdResponseArrayClass != null ? dimensionMemberIdResponseArrayClass
                  : (dimensionMemberIdResponseArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;")));
      return out;
   }

   /**
    * All three locale strings are read with read_value rather than read_string, as String value
    * types, matching how the client stub writes them. The order desired, alternate, fallback must
    * be kept.
    */
   private OutputStream getLocaleIds(InputStream in, ResponseHandler reply) throws Throwable {
      int ret[];
      org.omg.CORBA_2_3.portable.OutputStream out;
      java.lang.String _arg_desiredLocale = (java.lang.String) in
            .read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
      java.lang.String _arg_alternateLocale = (java.lang.String) in
            .read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
      java.lang.String _arg_fallbackLocale = (java.lang.String) in
            .read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
      SecurityDTO _arg_securityDto = (SecurityDTO) in
            .read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
      ret = target.getLocaleIds(_arg_desiredLocale, _arg_alternateLocale, _arg_fallbackLocale, _arg_securityDto);
      out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
      out.write_value((Serializable) cast_array(ret), intArrayClass != null ? intArrayClass
            : (intArrayClass = loadClass("[I")));
      return out;
   }

   /**
    * A Handle can travel either as a remote reference or as a serializable value, so
    * writeAbstractObject is used and chooses the encoding at run time.
    */
   private OutputStream _get_handle(InputStream in, ResponseHandler reply) throws Throwable {
      Handle ret;
      OutputStream out;
      ret = ((EJSWrapper) target).getHandle();
      out = (OutputStream) reply.createReply();
      Util.writeAbstractObject(out, ret);
      return out;
   }

   /**
    * Reads a rate request array and security data, and returns a rate response array.
    */
   private OutputStream getRates(InputStream in, ResponseHandler reply) throws Throwable {
      RateResponse ret[];
      org.omg.CORBA_2_3.portable.OutputStream out;
      com.ralnoro.solutions.odcs.client.soap.RateRequest _arg_requests[] = (com.ralnoro.solutions.odcs.client.soap.RateRequest[]) in
            .read_value(rateRequestArrayClass != null ? rateRequestArrayClass
                  : (rateRequestArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.RateRequest;")));
      SecurityDTO _arg_securityDto = (SecurityDTO) in
            .read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
      ret = target.getRates(_arg_requests, _arg_securityDto);
      out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
      out.write_value((Serializable) cast_array(ret),
            rateResponseArrayClass != null ? rateResponseArrayClass : (rateResponseArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.RateResponse;")));
      return out;
   }

   /**
    * Reads the rule id as a 32-bit CORBA long, then three int arrays and the security data. The
    * three arrays share one class cache, so only their order tells them apart on the wire.
    */
   private OutputStream getFormulaDetails(InputStream in, ResponseHandler reply) throws Throwable {
      FormulaDetails ret;
      org.omg.CORBA_2_3.portable.OutputStream out;
      int _arg_formulaRuleId = in.read_long();
      int _arg_memberIds[] = (int[]) in.read_value(intArrayClass != null ? intArrayClass
            : (intArrayClass = loadClass("[I")));
      int _arg_dimIds[] = (int[]) in.read_value(intArrayClass != null ? intArrayClass
            : (intArrayClass = loadClass("[I")));
      int _arg_sheetIndices[] = (int[]) in.read_value(intArrayClass != null ? intArrayClass
            : (intArrayClass = loadClass("[I")));
      SecurityDTO _arg_securityDto = (SecurityDTO) in
            .read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
      ret = target.getFormulaDetails(_arg_formulaRuleId, _arg_memberIds, _arg_dimIds, _arg_sheetIndices,
            _arg_securityDto);
      out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
      out.write_value(ret, formulaDetailsClass != null ? formulaDetailsClass
            : (formulaDetailsClass = loadClass("com.ralnoro.solutions.odcs.client.soap.FormulaDetails")));
      return out;
   }

   /**
    * The other EJB object arrives as an object reference, not a value. read_Object narrows it
    * using the EJBObject class before the wrapper compares identity.
    */
   private OutputStream isIdentical(InputStream in, ResponseHandler reply) throws Throwable {
      boolean ret;
      OutputStream out;
      javax.ejb.EJBObject obj = (javax.ejb.EJBObject) in
            .read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
      ret = ((EJSWrapper) target).isIdentical(obj);
      out = (OutputStream) reply.createReply();
      out.write_boolean(ret);
      return out;
   }

   /**
    * The sheet index is a 32-bit CORBA long. The int result goes back with write_long, the
    * matching 32-bit write.
    */
   private OutputStream executeWriteback(InputStream in, ResponseHandler reply) throws Throwable {
      int ret = 0;
      OutputStream out;
      WritebackDTO _arg_writebackDto = (WritebackDTO) in
            .read_value(writebackDtoClass != null ? writebackDtoClass : (writebackDtoClass = loadClass("com.ralnoro.solutions.odcs.client.query.WritebackDTO")));
      int _arg_sheetIndex = 0;
      _arg_sheetIndex = (int) in.read_long();
      SecurityDTO _arg_securityDto = (SecurityDTO) in
            .read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
      ret = target.executeWriteback(_arg_writebackDto, _arg_sheetIndex, _arg_securityDto);
      out = (OutputStream) reply.createReply();
      out.write_long(ret);
      return out;
   }

   /**
    * The home is a remote object, so writeRemoteObject sends its reference rather than a copy.
    */
   private OutputStream _get_EJBHome(InputStream in, ResponseHandler reply) throws Throwable {
      EJBHome ret;
      OutputStream out;
      ret = ((EJSWrapper) target).getEJBHome();
      out = (OutputStream) reply.createReply();
      Util.writeRemoteObject(out, ret);
      return out;
   }

   /**
    * Like executeWriteback, but it takes a WritebackDTO array and a 32-bit query count in place of
    * a single DTO and sheet index.
    */
   private OutputStream executeBatchWriteback(InputStream in, ResponseHandler reply)
         throws Throwable {
      int ret = 0;
      OutputStream out;
      WritebackDTO _arg_writebackDtoArray[] = (WritebackDTO[]) in
            .read_value(writebackDtoArrayClass != null ? writebackDtoArrayClass : (writebackDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.WritebackDTO;")));
      int _arg_queryCount = 0;
      _arg_queryCount = (int) in.read_long();
      SecurityDTO _arg_securityDto = (SecurityDTO) in
            .read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
      ret = target.executeBatchWriteback(_arg_writebackDtoArray, _arg_queryCount, _arg_securityDto);
      out = (OutputStream) reply.createReply();
      out.write_long(ret);
      return out;
   }

   /**
    * Reads fifteen arguments in a fixed order: three ints, two doubles, four ints, three int
    * arrays, yearPeriodId, a fourth int array and the security data. yearPeriodId comes between
    * rowIdxs and fixRowIndices. Moving any read out of that order would misread every argument
    * after it.
    */
   private OutputStream executeMove(InputStream in, ResponseHandler reply) throws Throwable {
      int ret = 0;
      OutputStream out;
      int _arg_cellSetAreaStart = 0;
      _arg_cellSetAreaStart = (int) in.read_long();
      int _arg_cellSetAreaEnd = 0;
      _arg_cellSetAreaEnd = (int) in.read_long();
      int _arg_axisId = 0;
      _arg_axisId = (int) in.read_long();
      // The two positions are 64-bit doubles, while the int arguments around them each take 32
      // bits on the stream.
      double position = 0;
      position = (double) in.read_double();
      double scaledPosition = 0;
      scaledPosition = (double) in.read_double();
      int _arg_fixManualRows = 0;
      _arg_fixManualRows = (int) in.read_long();
      int _arg_fixManualColumns = 0;
      _arg_fixManualColumns = (int) in.read_long();
      int _arg_mergeRowLevels = 0;
      _arg_mergeRowLevels = (int) in.read_long();
      int _arg_mergeColumnLevels = 0;
      _arg_mergeColumnLevels = (int) in.read_long();
      // The four int arrays are told apart only by their position on the stream.
      int sheetIndices[] = (int[]) in.read_value(intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
      int fixColumnIndices[] = (int[]) in.read_value(intArrayClass != null ? intArrayClass
            : (intArrayClass = loadClass("[I")));
      int rowIdxs[] = (int[]) in.read_value(intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
      int yearPeriodId = 0;
      yearPeriodId = (int) in.read_long();
      int fixRowIndices[] = (int[]) in.read_value(intArrayClass != null ? intArrayClass
            : (intArrayClass = loadClass("[I")));
      SecurityDTO _arg_securityDto = (SecurityDTO) in
            .read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
      ret = target.executeMove(_arg_cellSetAreaStart, _arg_cellSetAreaEnd, _arg_axisId, position, scaledPosition,
            _arg_fixManualRows, _arg_fixManualColumns, _arg_mergeRowLevels, _arg_mergeColumnLevels, sheetIndices,
            fixColumnIndices, rowIdxs, yearPeriodId, fixRowIndices, _arg_securityDto);
      out = (OutputStream) reply.createReply();
      out.write_long(ret);
      return out;
   }

   /**
    * The query text is read as a String value, followed by the query options and the security
    * data.
    */
   private OutputStream executeQuery(InputStream in, ResponseHandler reply) throws Throwable {
      QueryResult ret;
      org.omg.CORBA_2_3.portable.OutputStream out;
      java.lang.String mdx = (java.lang.String) in
            .read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
      com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions _arg_queryOptions = (com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions) in
            .read_value(excelQueryOptionsClass != null ? excelQueryOptionsClass
                  : (excelQueryOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions")));
      SecurityDTO _arg_securityDto = (SecurityDTO) in
            .read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
      ret = target.executeQuery(mdx, _arg_queryOptions, _arg_securityDto);
      out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
      out.write_value(ret,
            queryResultClass != null ? queryResultClass : (queryResultClass = loadClass("com.ralnoro.solutions.odcs.client.soap.QueryResult")));
      return out;
   }

   /**
    * The query type is a 32-bit CORBA long and is read before the axis array, the options, the
    * worksheet id array and the security data, in that order.
    */
   private OutputStream executeCubeQuery(InputStream in, ResponseHandler reply) throws Throwable {
      QueryResult ret;
      org.omg.CORBA_2_3.portable.OutputStream out;
      int _arg_queryType = 0;
      _arg_queryType = (int) in.read_long();
      com.ralnoro.solutions.odcs.client.soap.SingleDimAxis _arg_querySettings[] = (com.ralnoro.solutions.odcs.client.soap.SingleDimAxis[]) in
            .read_value(singleDimAxisArrayClass != null ? singleDimAxisArrayClass
                  : (singleDimAxisArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.SingleDimAxis;")));
      com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions _arg_queryOptions = (com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions) in
            .read_value(excelQueryOptionsClass != null ? excelQueryOptionsClass
                  : (excelQueryOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions")));
      int worksheetIds[] = (int[]) in.read_value(intArrayClass != null ? intArrayClass
            : (intArrayClass = loadClass("[I")));
      SecurityDTO _arg_securityDto = (SecurityDTO) in
            .read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
      ret = target.executeCubeQuery(_arg_queryType, _arg_querySettings, _arg_queryOptions, worksheetIds, _arg_securityDto);
      out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
      // Returns the same QueryResult type as executeQuery, so both handlers share one class cache.
      out.write_value(ret,
            queryResultClass != null ? queryResultClass : (queryResultClass = loadClass("com.ralnoro.solutions.odcs.client.soap.QueryResult")));
      return out;
   }

   /**
    * Reads a request array, the core element id array and the security data, and returns a
    * VCubeResponse array.
    */
   private OutputStream getVCubeDetails(InputStream in, ResponseHandler reply) throws Throwable {
      VCubeResponse ret[];
      org.omg.CORBA_2_3.portable.OutputStream out;
      com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest _arg_request[] = (com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest[]) in
            .read_value(vCubeDetailRequestArrayClass != null ? vCubeDetailRequestArrayClass
                  : (vCubeDetailRequestArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;")));
      int _arg_coreElementId[] = (int[]) in.read_value(intArrayClass != null ? intArrayClass
            : (intArrayClass = loadClass("[I")));
      SecurityDTO _arg_securityDto = (SecurityDTO) in
            .read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
      ret = target.getVCubeDetails(_arg_request, _arg_coreElementId, _arg_securityDto);
      out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
      out.write_value((Serializable) cast_array(ret),
            vCubeResponseArrayClass != null ? vCubeResponseArrayClass : (vCubeResponseArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.VCubeResponse;")));
      return out;
   }

   /**
    * The key is typed only as Object, so writeAny sends it with its run-time type encoded as a
    * CORBA any.
    */
   private OutputStream _get_primaryKey(InputStream in, ResponseHandler reply) throws Throwable {
      Object ret;
      OutputStream out;
      ret = ((EJSWrapper) target).getPrimaryKey();
      out = (OutputStream) reply.createReply();
      Util.writeAny(out, ret);
      return out;
   }

   /**
    * Only the static type changes; the same array object is returned.
    */
   private java.io.Serializable cast_array(Object obj) {
      return (java.io.Serializable) obj;
   }

   /**
    * Each cache below starts null and is filled by the first handler that needs it. After that it
    * is shared by all instances of this class.
    */
   static Class removeExceptionClass;

   static Class ejbObjectClass;

   static Class hierarchyMemberPropertyRequestArrayClass;

   /**
    * Shared by every handler that reads or writes an int array, including executeMove, which reads
    * four of them.
    */
   static Class intArrayClass;

   /**
    * Read as the last argument by every handler that calls target, apart from bogus and
    * _get_currentDateTime.
    */
   static Class securityDtoClass;

   static Class hierarchyMemberPropertyResponseArrayClass;

   static Class hierarchyMemberPropertyValueRequestArrayClass;

   static Class hierarchyMemberPropertyValueResponseArrayClass;

   static Class vCubeDetailRequestArrayClass;

   static Class vCubeResponseArrayClass;

   /**
    * Used for each String argument read as a value: the query text and the three locale strings.
    */
   static Class stringClass;

   static Class excelQueryOptionsClass;

   static Class queryResultClass;

   static Class singleDimAxisArrayClass;

   static Class writebackDtoArrayClass;

   static Class writebackDtoClass;

   static Class rateRequestArrayClass;

   static Class rateResponseArrayClass;

   static Class memberInfoRequestClass;

   static Class memberInfoResponseClass;

   static Class stringArrayClass;

   static Class dimensionMemberIdRequestArrayClass;

   static Class dimensionMemberIdResponseArrayClass;

   static Class formulaDetailsClass;

   static Class cellTypeRequestArrayClass;

   /**
    * This cache and the seven after it are used only by bogus.
    */
   static Class xRateRequestClass;

   static Class pRateRequestClass;

   static Class memberDescRequestClass;

   static Class memberDescResponseClass;

   static Class memberNameRequestClass;

   static Class memberNameResponseClass;

   static Class memberPropertyRequestClass;

   static Class memberPropertyResponseClass;

   /**
    * Resolves a class or array descriptor such as "[I" for int[]. A missing class is turned into
    * NoClassDefFoundError. Inside a handler, _invoke wraps that error as an UnknownException, and
    * the cache stays null, so later requests try the load again.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
}
