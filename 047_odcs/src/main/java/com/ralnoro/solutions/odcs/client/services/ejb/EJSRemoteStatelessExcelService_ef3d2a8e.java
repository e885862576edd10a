/*
 * Forwards each call on the remote ExcelService interface to an ExcelServiceBean through the EJB
 * container. Every method follows the same sequence: borrow an EJSDeployedSupport from the
 * container, optionally pack the arguments into an Object array, get the bean from preInvoke, call
 * the bean method of the same name, then run postInvoke and hand the support object back. The
 * inherited container field is the only state the methods share. A fixed integer index identifies
 * each method to the container. Indexes run from 0 through 20 in declaration order, and each
 * method passes its own index to both preInvoke and postInvoke.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.soap.CellTypeRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedPRateRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedRateRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedXRateRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;
import com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions;
import com.ralnoro.solutions.odcs.client.soap.FormulaDetails;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberDescRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberDescResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberNameRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberNameResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberSelectionHierarchyRule;
import com.ralnoro.solutions.odcs.client.soap.PRateRequest;
import com.ralnoro.solutions.odcs.client.soap.PropertyDetails;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.RateRequest;
import com.ralnoro.solutions.odcs.client.soap.RateResponse;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;
import com.ralnoro.solutions.odcs.client.soap.VCubeResponse;
import com.ralnoro.solutions.odcs.client.soap.WritebackOrderRequest;
import com.ralnoro.solutions.odcs.client.soap.XRateRequest;
import com.ralnoro.solutions.odcs.ejb.ExcelServiceBean;

/**
 * Declares no fields of its own, so all per-call state lives in the local EJSDeployedSupport and
 * parameter array. The container reference used everywhere comes from EJSWrapper.
 */
public class EJSRemoteStatelessExcelService_ef3d2a8e
   extends EJSWrapper
   implements ExcelService
{
   /**
    * Takes no arguments and leaves all initialization to EJSWrapper; the throws clause carries
    * RemoteException from that construction.
    */
   public EJSRemoteStatelessExcelService_ef3d2a8e()
      throws java.rmi.RemoteException
   {
      super();
   }

   public DimensionMemberIdResponse[] getDimensionMemberIds(DimensionMemberIdRequest[] requests, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      // Each call borrows its own support object. It travels from preInvoke through postInvoke and
      // must be returned by putEJSDeployedSupport on every path, including failures.
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      // Stays null unless the container asks for arguments, so the array is only allocated when
      // authorization needs to inspect them.
      Object[] parms = null;
      DimensionMemberIdResponse[] result = null;
      try {
         // When JACC authorization needs the call's arguments, they are packed in the method's own
         // parameter order: requests at 0, context at 1.
         if (container.doesJaccNeedsEJBArguments(this)) {
            parms = new Object[2];
            parms[0] = requests;
            parms[1] = context;
         }
         // The cast holds because preInvoke hands back the bean instance registered for this
         // wrapper. Index 0 is repeated in postInvoke so both calls refer to the same method.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 0, s, parms);
         // The bean does the real work; this wrapper only frames the call with container
         // bookkeeping.
         result = beanRef.getDimensionMemberIds(requests, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         // The failure is recorded on s before wrapping, so it is already on the support object
         // when postInvoke runs in the finally block.
         s.setUncheckedException(ex);
         // Any Throwable that is not a RemoteException reaches the remote caller as a
         // RemoteException, with the original kept as its cause.
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         // The nested finally makes putEJSDeployedSupport run even if postInvoke itself throws, so
         // the borrowed support object is never lost.
         try {
            container.postInvoke(this, 0, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Uses index 1 with five arguments. The scalar id must be boxed for the Object array, while the
    * three int arrays go in as they are.
    */
   public FormulaDetails getFormulaDetails(int id, int[] firstIds, int[] secondIds, int[] thirdIds, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      FormulaDetails result = null;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            parms = new Object[5];
            // An int cannot be stored in an Object array directly, so it is wrapped as an Integer.
            // For example, id 7 becomes Integer 7 at position 0.
            parms[0] = new Integer(id);
            parms[1] = firstIds;
            parms[2] = secondIds;
            parms[3] = thirdIds;
            parms[4] = context;
         }
         // Index 1 here and in postInvoke below pairs the two container calls for
         // getFormulaDetails.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 1, s, parms);
         result = beanRef.getFormulaDetails(id, firstIds, secondIds, thirdIds, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 1, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Uses index 2 and passes requests, ids and context in that order. No boxing is needed because
    * all three are already objects.
    */
   public HierarchyMemberPropertyResponse[] getHierarchyMemberProperties(HierarchyMemberPropertyRequest[] requests, int[] ids, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      HierarchyMemberPropertyResponse[] result = null;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            parms = new Object[3];
            parms[0] = requests;
            parms[1] = ids;
            parms[2] = context;
         }
         // The bean reference is obtained fresh for this call and is not kept after the method
         // returns.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 2, s, parms);
         result = beanRef.getHierarchyMemberProperties(requests, ids, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 2, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Has the same argument shape as getHierarchyMemberProperties; only the request and response
    * types and index 3 differ.
    */
   public HierarchyMemberPropertyValueResponse[] getHierarchyMemberPropertyValues(HierarchyMemberPropertyValueRequest[] requests, int[] ids, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      HierarchyMemberPropertyValueResponse[] result = null;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            parms = new Object[3];
            parms[0] = requests;
            parms[1] = ids;
            parms[2] = context;
         }
         // Index 3 must stay in step with the postInvoke call in this method's finally block.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 3, s, parms);
         result = beanRef.getHierarchyMemberPropertyValues(requests, ids, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 3, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Uses index 4. It takes a single request rather than an array, and the packed order is
    * request, ids, context.
    */
   public MemberInfoResponse getMemberInfo(MemberInfoRequest request, int[] ids, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      MemberInfoResponse result = null;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            parms = new Object[3];
            parms[0] = request;
            parms[1] = ids;
            parms[2] = context;
         }
         // If preInvoke throws, the bean method is never reached, but the finally block still runs
         // postInvoke and returns s.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 4, s, parms);
         result = beanRef.getMemberInfo(request, ids, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 4, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Uses index 5 with two arguments. The names array is handed to the container and the bean
    * unchanged.
    */
   public PropertyDetails[] getPropertyDetails(String[] names, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      PropertyDetails[] result = null;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            parms = new Object[2];
            parms[0] = names;
            parms[1] = context;
         }
         // Index 5 identifies getPropertyDetails; getPropertyIds takes the same arguments but uses
         // index 16.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 5, s, parms);
         result = beanRef.getPropertyDetails(names, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 5, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Uses index 6 with five arguments. Only id is boxed; axes, options, ids and context are
    * already objects.
    */
   public QueryResult executeCubeQuery(int id, SingleDimAxis[] axes, ExcelQueryOptions options, int[] ids, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      QueryResult result = null;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            parms = new Object[5];
            // Boxing keeps id at position 0 so the array lines up with the parameter list: 0 id, 1
            // axes, 2 options, 3 ids, 4 context.
            parms[0] = new Integer(id);
            parms[1] = axes;
            parms[2] = options;
            parms[3] = ids;
            parms[4] = context;
         }
         // Index 6 appears again in postInvoke below; both must change together if the method
         // order changes.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 6, s, parms);
         result = beanRef.executeCubeQuery(id, axes, options, ids, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 6, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Uses index 7. The query string and options are passed through to the bean as given, along
    * with the caller's context.
    */
   public QueryResult executeQuery(String query, ExcelQueryOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      QueryResult result = null;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            parms = new Object[3];
            parms[0] = query;
            parms[1] = options;
            parms[2] = context;
         }
         // The bean returned by preInvoke is the one that runs the query; this wrapper does not
         // look at the query text.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 7, s, parms);
         result = beanRef.executeQuery(query, options, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 7, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Uses index 8 with two arguments, packed as requests then context.
    */
   public RateResponse[] getRates(RateRequest[] requests, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      RateResponse[] result = null;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            parms = new Object[2];
            parms[0] = requests;
            parms[1] = context;
         }
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 8, s, parms);
         // The bean's response array is returned to the caller as is.
         result = beanRef.getRates(requests, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 8, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Returns the same RateResponse array type as getRates but takes compressed requests and uses
    * index 9.
    */
   public RateResponse[] getRatesCompressed(CompressedRateRequest[] requests, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      RateResponse[] result = null;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            parms = new Object[2];
            parms[0] = requests;
            parms[1] = context;
         }
         // Index 9 separates this entry point from getRates at index 8, even though both produce
         // RateResponse arrays.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 9, s, parms);
         result = beanRef.getRatesCompressed(requests, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 9, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Uses index 10 with requests, ids and context. The ids array is forwarded to the bean as
    * given.
    */
   public VCubeResponse[] getVCubeDetails(VCubeDetailRequest[] requests, int[] ids, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      VCubeResponse[] result = null;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            parms = new Object[3];
            parms[0] = requests;
            parms[1] = ids;
            parms[2] = context;
         }
         // Index 10 appears in both preInvoke and postInvoke for getVCubeDetails.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 10, s, parms);
         result = beanRef.getVCubeDetails(requests, ids, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 10, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Uses index 11 with seven arguments. Three primitives (id, flag, value) are boxed, and the
    * arrays and strings are placed at their parameter positions.
    */
   public int executeBatchWriteback(String name, int id, boolean flag, WritebackDTO[] writebacks, int value, SingleDimAxis[] axes, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      // An int result cannot be null, so it starts at 0. The bean's return value overwrites it
      // when the call completes.
      int result = 0;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            parms = new Object[7];
            parms[0] = name;
            parms[1] = new Integer(id);
            // A boolean must become a Boolean to fit in the Object array; for example, flag true
            // is stored as Boolean.TRUE's value at position 2.
            parms[2] = new Boolean(flag);
            parms[3] = writebacks;
            parms[4] = new Integer(value);
            parms[5] = axes;
            parms[6] = context;
         }
         // Index 11 pairs this call with the postInvoke in the finally block below.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 11, s, parms);
         result = beanRef.executeBatchWriteback(name, id, flag, writebacks, value, axes, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 11, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Uses index 12 and has the largest argument list, eighteen parameters, all copied into the
    * array in declaration order.
    */
   public int executeChildWriteback(String name, int id, int value1, int value2, int value3, double amount1, double amount2, int value4, int value5, int value6, int value7, int value8, int[] ids1, int[] ids2, int[] ids3, int value9, int[] ids4, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      // Starts at 0 for the same reason as the other int results: the primitive needs a defined
      // value before the bean call assigns it.
      int result = 0;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            // The array size must equal the parameter count. Eighteen slots hold positions 0 to
            // 17, with context last at 17.
            parms = new Object[18];
            parms[0] = name;
            parms[1] = new Integer(id);
            parms[2] = new Integer(value1);
            parms[3] = new Integer(value2);
            parms[4] = new Integer(value3);
            // The two doubles are boxed as Double at positions 5 and 6, between the int values at
            // 2 to 4 and 7 to 11.
            parms[5] = new Double(amount1);
            parms[6] = new Double(amount2);
            parms[7] = new Integer(value4);
            parms[8] = new Integer(value5);
            parms[9] = new Integer(value6);
            parms[10] = new Integer(value7);
            parms[11] = new Integer(value8);
            // The int arrays are stored without boxing at positions 12 to 14 and at 16, on either
            // side of value9 at 15.
            parms[12] = ids1;
            parms[13] = ids2;
            parms[14] = ids3;
            parms[15] = new Integer(value9);
            parms[16] = ids4;
            parms[17] = context;
         }
         // Index 12 must match the postInvoke call below.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 12, s, parms);
         // Argument order here must match the bean method's signature exactly. Swapping two int
         // parameters would still compile but pass the wrong values.
         result = beanRef.executeChildWriteback(name, id, value1, value2, value3, amount1, amount2, value4, value5, value6, value7, value8, ids1, ids2, ids3, value9, ids4, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 12, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Uses index 13 for a single WritebackDTO, unlike executeBatchWriteback, which takes an array
    * and an extra boolean.
    */
   public int executeWriteback(String name, int id, WritebackDTO writeback, int value, SingleDimAxis[] axes, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      int result = 0;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            // Six slots: name, boxed id, writeback, boxed value, axes, context.
            parms = new Object[6];
            parms[0] = name;
            parms[1] = new Integer(id);
            parms[2] = writeback;
            parms[3] = new Integer(value);
            parms[4] = axes;
            parms[5] = context;
         }
         // Index 13 pairs this call with its postInvoke in the finally block.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 13, s, parms);
         result = beanRef.executeWriteback(name, id, writeback, value, axes, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 13, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Uses index 14. It takes an array of ChildWritebackDTO and returns an int array from the bean.
    */
   public int[] executeBatchChildWriteback(String name, int id, ChildWritebackDTO[] writebacks, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      // A reference result can start as null, unlike the int results of the single writeback
      // methods.
      int[] result = null;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            parms = new Object[4];
            parms[0] = name;
            parms[1] = new Integer(id);
            parms[2] = writebacks;
            parms[3] = context;
         }
         // Index 14 identifies executeBatchChildWriteback to the container in both preInvoke and
         // postInvoke.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 14, s, parms);
         result = beanRef.executeBatchChildWriteback(name, id, writebacks, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 14, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Uses index 15. The three locale strings are packed in order, with language at 0, country at 1
    * and variant at 2, followed by context.
    */
   public int[] getLocaleIds(String language, String country, String variant, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      int[] result = null;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            parms = new Object[4];
            parms[0] = language;
            parms[1] = country;
            parms[2] = variant;
            parms[3] = context;
         }
         // The bean, not this wrapper, turns the locale strings into ids; the wrapper only frames
         // the call.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 15, s, parms);
         result = beanRef.getLocaleIds(language, country, variant, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 15, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Takes the same arguments as getPropertyDetails but uses index 16 and returns an int array.
    */
   public int[] getPropertyIds(String[] names, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      int[] result = null;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            parms = new Object[2];
            parms[0] = names;
            parms[1] = context;
         }
         // Index 16 is repeated in postInvoke below for this method.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 16, s, parms);
         result = beanRef.getPropertyIds(names, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 16, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Uses index 17 with a single request object and the context, packed in that order.
    */
   public int[] getWritebackOrder(WritebackOrderRequest request, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      int[] result = null;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            parms = new Object[2];
            parms[0] = request;
            parms[1] = context;
         }
         // Index 17 pairs the container calls for getWritebackOrder.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 17, s, parms);
         result = beanRef.getWritebackOrder(request, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 17, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Uses index 18. The requests array and context are forwarded, and the bean's string array is
    * returned.
    */
   public String[] getCellTypes(CellTypeRequest[] requests, com.ralnoro.svcs.authentication.client.SecurityContext context)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      String[] result = null;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            parms = new Object[2];
            parms[0] = requests;
            parms[1] = context;
         }
         // Index 18 identifies getCellTypes in both container calls.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 18, s, parms);
         result = beanRef.getCellTypes(requests, context);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 18, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Uses index 19. It is the only method without a security context parameter, so only the
    * container framing surrounds the bean call.
    */
   public long getCurrentDateTime()
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      // The long result starts at 0L and holds the bean's value once the call succeeds.
      long result = 0L;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            // When the container wants arguments, a zero-length array is passed instead of null,
            // so the two cases stay distinct.
            parms = new Object[0];
         }
         // Index 19 matches the postInvoke call below.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 19, s, parms);
         result = beanRef.getCurrentDateTime();
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            container.postInvoke(this, 19, s);
         }
         finally {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   }

   /**
    * Uses index 20 and returns nothing, so there is no result variable. Its eleven arguments are
    * packed in declaration order.
    */
   public void bogus(XRateRequest xRateRequest, PRateRequest pRateRequest, CompressedXRateRequest compressedXRateRequest, CompressedPRateRequest compressedPRateRequest, MemberDescRequest memberDescRequest, MemberDescResponse memberDescResponse, MemberNameRequest memberNameRequest, MemberNameResponse memberNameResponse, MemberPropertyRequest memberPropertyRequest, MemberPropertyResponse memberPropertyResponse, MemberSelectionHierarchyRule rule)
      throws java.rmi.RemoteException
   {
      EJSDeployedSupport s =
         container.getEJSDeployedSupport(this);
      Object[] parms = null;
      try {
         if (container.doesJaccNeedsEJBArguments(this)) {
            // Eleven slots for eleven object parameters; none need boxing, with rule last at
            // position 10.
            parms = new Object[11];
            parms[0] = xRateRequest;
            parms[1] = pRateRequest;
            parms[2] = compressedXRateRequest;
            parms[3] = compressedPRateRequest;
            parms[4] = memberDescRequest;
            parms[5] = memberDescResponse;
            parms[6] = memberNameRequest;
            parms[7] = memberNameResponse;
            parms[8] = memberPropertyRequest;
            parms[9] = memberPropertyResponse;
            parms[10] = rule;
         }
         // Index 20 is the highest index in this class and is repeated in postInvoke below.
         ExcelServiceBean beanRef = (ExcelServiceBean)container.preInvoke(this, 20, s, parms);
         // The bean's bogus method is called with all eleven arguments in the same order as this
         // method's parameters.
         beanRef.bogus(xRateRequest, pRateRequest, compressedXRateRequest, compressedPRateRequest, memberDescRequest, memberDescResponse, memberNameRequest, memberNameResponse, memberPropertyRequest, memberPropertyResponse, rule);
      }
      catch(java.rmi.RemoteException ex) {
         s.setUncheckedException(ex);
      }
      catch(Throwable ex) {
         // As elsewhere, the Throwable is recorded on s before it is wrapped, so the container has
         // it when postInvoke runs.
         s.setUncheckedException(ex);
         throw(new java.rmi.RemoteException("bean method raised unchecked exception", ex));
      }
      finally {
         try {
            // postInvoke still runs for this void method and closes the invocation opened by
            // preInvoke with the same index 20.
            container.postInvoke(this, 20, s);
         }
         finally {
            // The support object goes back to the container last, even if postInvoke throws.
            container.putEJSDeployedSupport(s);
         }
      }
   }
}
