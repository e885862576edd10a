/*
 * Answers financial queries as a stateless session bean. Cube and fact queries are handed to
 * MultiCurrencyQueryHelper or QueryHelper, and checked failures are logged or printed before being
 * rethrown as ODCSException. Elimination-rule queries are dispatched by query type. Type 3 is the
 * reporting-entity query, computed here: it reads three role hierarchies from the vcube, groups
 * organization members by payment currency, and runs one cube query per currency group. It then
 * sums each member's values over the account axis, subtracts the values already held by descendant
 * members in the org hierarchy, and keeps only the non-zero results. The only shared state is the
 * static logger and its cached class; there are no instance fields.
 */
package com.ralnoro.solutions.odcs;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.AxisTupleElement;
import com.ralnoro.solutions.odcs.client.ElimRuleQuery;
import com.ralnoro.solutions.odcs.client.ElimRuleQueryException;
import com.ralnoro.solutions.odcs.client.ElimRuleResultElement;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.InvalidCurrencyException;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.OLAPResultSet;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.VCubesBeanException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.odcs.data.beans.MemberPropertyValue;
import com.ralnoro.solutions.odcs.metadata.HierarchyHelper;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.metadata.MemberPropertyValueHelper;
import com.ralnoro.solutions.odcs.metadata.RelationshipTreeHelper;
import com.ralnoro.solutions.odcs.metadata.VCubesHelper;
import com.ralnoro.solutions.odcs.query.QueryHelper;
import com.ralnoro.solutions.odcs.query.fms.ElimQueryHelper;
import com.ralnoro.solutions.odcs.query.fms.MultiCurrencyQueryHelper;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Concrete <code>SessionBean</code> implementation of the stateless
 * session EJB that handles FMS queries.
 */

public class FMSQueryBean implements SessionBean {

   /**
    * Cached <code>Class</code> of this bean, used for the logger category.
    */
   static Class fmsQueryBeanClass;

   /**
    * The ternary loads the bean class only once and caches it in fmsQueryBeanClass. If the class
    * is not found, loadClass raises NoClassDefFoundError, so the failure shows up while this class
    * is being initialized.
    */
   private static ODCSLogger logger = new ODCSLogger(
      (
         fmsQueryBeanClass == null
         ?
         (fmsQueryBeanClass = loadClass("com.ralnoro.solutions.odcs.FMSQueryBean"))
         :
         fmsQueryBeanClass).getName());

   public ElimRuleResultSet executeQuery(SecurityDTO systemUser, VCubeID vc, ElimRuleQuery query, Locator locator) throws ODCSException {
      // Make sure mandatory fields have non-null values.
      if (!query.verifyRequiredFields()) {
         // handleException always throws, so a query missing a required field never reaches the
         // switch.
         handleException("missing required field", null);
      }
      try {
         // Types 1 and 2 go to ElimQueryHelper with identical arguments. Type 3 is computed
         // locally, and any other value is rejected.
         switch (query.getQueryType()) {
            case 1:
               return ElimQueryHelper.processElimRuleQuery(systemUser, vc, query, locator);

            case 2:
               return ElimQueryHelper.processElimRuleQuery(systemUser, vc, query, locator);

            case 3:
               // reporting entity query
               return reportingEntityQuery(systemUser, vc, query, locator);

            default:
               // Throws an ODCSException with no cause, so control never falls out of the switch
               // here.
               handleException("unknown query type", null);
         }
      } catch (SQLException e) {
         // Only SQLException needs wrapping here. The other failures are already ODCSException or
         // are unchecked.
         throw new ODCSException(e);
      }
      // Unreachable, because every case either returns or throws. The compiler still needs it,
      // since it cannot tell that handleException never returns.
      return null;
   }

   public OLAPResultSet executeCubeQuery(SecurityDTO systemUser, VCubeID vc, SingleDimAxis[] axes, Locator locator) throws VCubesBeanException, NotFoundException, QueryBeanException, ODCSException {
      // Same as the five-argument form, but uses QueryOptions.getDefaultOptions().
      return executeCubeQuery(systemUser, vc, axes, locator, QueryOptions.getDefaultOptions());
   }

   public OLAPResultSet executeCubeQuery(SecurityDTO systemUser, VCubeID vc, SingleDimAxis[] axes, Locator locator, QueryOptions options) throws VCubesBeanException, NotFoundException, QueryBeanException, ODCSException {
      MDVector queryResults = null;

      // The vcube is checked before the axes, so when both are null the message names "vcube".
      if (vc == null) {
         throw new IllegalArgumentException("\"vcube\" is null");
      } else if (axes == null) {
         throw new IllegalArgumentException("\"selectors\" is null");
      } else {
         // Each axis is logged only at debug level, so the loop costs nothing when debug is off.
         if (logger.isDebugEnabled()) {
            logger.debug("Query Request Axes:");
            for (int i = 0; i < axes.length; i++) {
               logger.debug(axes[i].toString());
            }
         }

         try {
            // The multi-currency helper builds the result vector. Its toString is passed to debug
            // logging on every call.
            queryResults = MultiCurrencyQueryHelper.executeQuery(systemUser, vc, axes, locator, options);
            logger.debug(queryResults.toString());
         } catch (VCubesBeanException e) {
            // The three ODCS-specific exceptions are logged and rethrown unchanged, so callers can
            // still catch them by type.
            logger.error("Error executing cube query", e);
            throw e;
         } catch (NotFoundException e) {
            logger.error("Error executing cube query", e);
            throw e;
         } catch (QueryBeanException e) {
            logger.error("Error executing cube query", e);
            throw e;
         } catch (SQLException e) {
            logger.error("Error executing cube query", e);
            // SQLException is not one of the declared types, so it is replaced by an ODCSException
            // built from its message alone.
            throw new ODCSException(e.getMessage());
         }
         // Wraps the raw MDVector so callers receive an OLAPResultSet.
         return new OLAPResultSet(queryResults);
      }
   }

   /**
    * Passes everything straight to QueryHelper. Each checked failure, including an ODCSException,
    * has its stack trace printed and is wrapped in a new ODCSException.
    */
   public FactQueryResults executeNonLeafFactQuery(SecurityDTO systemUser, VCubeID vc, SingleDimAxis[] axes, int sourceSystemId, Locator locator) throws ODCSException {
      try {
         return QueryHelper.executeNonLeafFactQuery(systemUser, vc, axes, sourceSystemId, locator);
      } catch (VCubesBeanException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      } catch (NotFoundException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      } catch (QueryBeanException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      } catch (ODCSException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      } catch (SQLException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      }
   }

   /**
    * Forwards the paging, key and value-range arguments to QueryHelper unchanged. None of them are
    * checked here.
    */
   public FactQueryResults executeFactQuery(SecurityDTO systemUser, VCubeID vc, SingleDimAxis[] axes, int rowStart, int numRows, int keyType, SourceSystemID keyID, double doubleMin, double doubleMax, Locator locator) throws ODCSException {
      try {
         return QueryHelper.executeFactQuery(systemUser, vc, axes, rowStart, numRows, keyType, keyID, doubleMin, doubleMax, locator);
      } catch (VCubesBeanException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      } catch (NotFoundException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      } catch (QueryBeanException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      } catch (ODCSException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      } catch (SQLException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      }
   }

   /**
    * Same delegate-and-wrap pattern as executeNonLeafFactQuery, but for intercompany facts.
    */
   public FactQueryResults executeInterCompanyFactQuery(SecurityDTO systemUser, VCubeID vc, SingleDimAxis[] axes, int sourceSystemId, Locator locator) throws ODCSException {
      try {
         return QueryHelper.executeInterCompanyFactQuery(systemUser, vc, axes, sourceSystemId, locator);
      } catch (VCubesBeanException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      } catch (NotFoundException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      } catch (QueryBeanException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      } catch (ODCSException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      } catch (SQLException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      }
   }

   /**
    * Returns the selector axes produced by QueryHelper, with failures wrapped the same way as the
    * fact queries.
    */
   public SingleDimAxis[] executeFactCoverageQuery(SecurityDTO systemUser, VCubeID vcube, SingleDimAxis[] selectors, Locator locator) throws ODCSException {
      try {
         return QueryHelper.executeFactCoverageQuery(systemUser, vcube, selectors, locator);
      } catch (VCubesBeanException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      } catch (NotFoundException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      } catch (QueryBeanException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      } catch (ODCSException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      } catch (SQLException e) {
         e.printStackTrace();
         throw new ODCSException(e);
      }
   }

   /**
    * Builds per-member elimination results for one vcube. The rows are org members that have the
    * requested property, the columns are the credit and debit accounts summed together, and one
    * result element is produced per org member that ends up with a non-zero value.
    */
   private ElimRuleResultSet reportingEntityQuery(SecurityDTO systemUser, VCubeID vcube, ElimRuleQuery query, Locator locator) throws ODCSException, SQLException {
      DimensionID entityOrderingDim = null;
      int entityOrderingDimIdx = -1;
      HierarchyID entityOrderingHier = null;
      Locator entityOrderingLoc = null;
      DimensionID orgDim = null;
      int orgDimIdx = -1;
      HierarchyID orgHier = null;
      Locator orgLoc = null;
      DimensionID orgPaymentCurDim = null;
      int orgPaymentCurDimIdx = -1;
      HierarchyID orgPaymentCurHier = null;
      Locator orgPaymentCurLoc = null;

      // All three hierarchies are found by role in this vcube's hierarchy list. The index returned
      // by getIndexByRole is used directly as an array index.
      VCubeDTO vcubeDTO = VCubesHelper.getVCubeDTO(vcube, locator);

      VCubeHierarchyDTO[] vch = vcubeDTO.getHierarchies();

      // Get the Entity Ordering dimension and hierarchy from the Entity Ordering role //
      int vchIndex = vcubeDTO.getIndexByRole(1);
      entityOrderingDim = vch[vchIndex].getDimensionID();
      entityOrderingHier = vch[vchIndex].getHierarchyID();
      // The locator comes from the hierarchy's own as-of date, not from the caller's locator. Each
      // role hierarchy is therefore read at the date configured in the vcube.
      entityOrderingLoc = new Locator(vch[vchIndex].getAsOfDate(), null);

      // Get the Org dimension and hierarchy from the Organization role //
      vchIndex = vcubeDTO.getIndexByRole(7);
      orgDim = vch[vchIndex].getDimensionID();
      orgHier = vch[vchIndex].getHierarchyID();
      orgLoc = new Locator(vch[vchIndex].getAsOfDate(), null);

      // Get the Org Payment Currency dimension and hierarchy from the ORG_PAYMENT_CURRENCY role //
      vchIndex = vcubeDTO.getIndexByRole(5);
      orgPaymentCurDim = vch[vchIndex].getDimensionID();
      orgPaymentCurHier = vch[vchIndex].getHierarchyID();
      orgPaymentCurLoc = new Locator(vch[vchIndex].getAsOfDate(), null);

      if (query.getOrgPropertyName() != null &&
         query.getOrgPropertyValue() == null) {
         // A property name with no value is treated as a request for members whose value is
         // "True". This mutates the caller's query object.
         query.setOrgProperty(query.getOrgPropertyName(), "True");
      }

      if (logger.isInfoEnabled()) {
         logger.info("Reporting Entity Query -- " + query.toString());
      }

      long start = 0;
      long queryStart = 0;
      // start is set only when debug logging is on.
      if (isDebugEnabled()) {
         start = System.currentTimeMillis();
      }


      // Get the Default Payment Currency for the organization //
      MemberID paymentMemberID = HierarchyHelper.getHierarchyDefaultMember(orgPaymentCurHier, orgPaymentCurDim, orgPaymentCurLoc);
      // The default member's untyped ID becomes the fallback currency string for org members with
      // no usable FunctionalCurrency.
      String paymentCurrency = paymentMemberID.getUntypedID().toString();

      // ensure that the payment currency is valid
      MemberID[] validCurrencies = HierarchyHelper.getMemberIds(orgPaymentCurHier.intValue(), orgPaymentCurLoc);
      // The list is sorted because binarySearch on it, here and in the grouping loop below, needs
      // sorted input.
      Arrays.sort(validCurrencies);

      // The hierarchy's default currency must itself be a member of the currency hierarchy, or the
      // whole query is rejected.
      if (Arrays.binarySearch(validCurrencies, paymentMemberID) < 0) {
         throw new InvalidCurrencyException(paymentMemberID, orgPaymentCurHier, orgPaymentCurDim);
      }

      SingleDimAxis costCenterPOV = getConcatenatedAxis(entityOrderingDim, entityOrderingHier, query.getCreditAccountMembers(), query.getDebitAccountMembers(), entityOrderingLoc);
      // Axis for all org members that have the requested property value
      SingleDimAxis orgPOV = getDimensionAxis(orgDim, orgHier, query.getOrgPropertyName(), query.getOrgPropertyValue(), orgLoc);

      ElimRuleResultSet results = new ElimRuleResultSet();

      // Starts with an empty array, so callers never receive null results.
      results.setResults(new ElimRuleResultElement[0]);

      if (orgPOV == null)
         // If there are no Elimination Parents, then there are no Elimination recipient entities //
         results.setResults(new ElimRuleResultElement[0]);
      else {
         // Get the payment currency for all the activity input entities that have eliminations //
         FastIntMap paymentCurCodes = MemberPropertyValueHelper.getFastIntMap(orgDim, "FunctionalCurrency", orgLoc, null);

         //
         // Group the members of the row POV by currency
         //

         HashMap membersByCurrency = new HashMap();
         Integer memberCurrency = null;
         String tempCurrency = null;
         //Iterate through each of the org members, add the member to the collection of members by currency //
         for (int i = 0; i < orgPOV.getMemberIDs().length; i++) {
            MemberID orgMember = orgPOV.getMemberIDs()[i];
            // A missing or blank currency falls back to the default. For example, with default 10
            // and valid IDs {10, 20}: blank goes to 10, "20" stays 20, "30" is regrouped under 10
            // at the next check, and "abc" throws.
            if ((tempCurrency = (String) paymentCurCodes.get(orgMember.intValue())) == null || "".equals(tempCurrency.trim())) {
               tempCurrency = paymentCurrency;
            }
            try {
               memberCurrency = new Integer(tempCurrency);
            } catch (NumberFormatException t) {

               // A non-numeric currency aborts the whole query, and the exception names the
               // offending org member by its record key.
               Member member = MemberHelper.getMemberOrThrow(orgDim, orgMember, null);

               throw new InvalidCurrencyException(MemberHelper.getMemberID(member.getRecordKey()), orgPaymentCurHier, orgPaymentCurDim);
            }
            if (Arrays.binarySearch(validCurrencies, MemberHelper.getMemberID(memberCurrency.intValue())) < 0) {
               // Currency IDs that are numeric but not in the hierarchy are quietly moved to the
               // default currency group, with no error raised.
               memberCurrency = paymentMemberID.toInteger();
            }
            // Builds a map from currency Integer to a set of org MemberIDs. Each org member is
            // added to exactly one group.
            Set membersForCurrency = (Set) membersByCurrency.get(memberCurrency);
            if (membersForCurrency == null) {
               membersForCurrency = new HashSet();
               membersByCurrency.put(memberCurrency, membersForCurrency);
            }
            membersForCurrency.add(orgMember);
         }

         SingleDimAxis[] slicers = convertSlicers(query.getSlicers());
         int i = 0;

         // Fixes the axis layout: 0 is the org row, 1 is the currency, 2 is the accounts, and the
         // slicers start at 3. With two slicers the array has length 5.
         final int ROW_POV_IDX = i++;
         final int CURRENCY_POV_IDX = i++;
         final int ACCOUNT_AXIS_IDX = i++;

         // Slicer axes follow the account axis
         SingleDimAxis[] axes = new SingleDimAxis[slicers.length + ACCOUNT_AXIS_IDX + 1];
         // The org and account axes are set once. Only slot 1, the currency, is replaced on each
         // pass of the currency loop.
         axes[ROW_POV_IDX] = orgPOV;
         axes[ACCOUNT_AXIS_IDX] = costCenterPOV;

         // Slicers keep their request order, starting right after the account axis.
         for (i = 0; i < slicers.length; i++) {
            axes[i + ACCOUNT_AXIS_IDX + 1] = slicers[i];
         }

         // Collect the non-zero eliminations for all currencies
         List results2 = new ArrayList();
         MemberID currencyPOVMemberID = null;
         // Runs one cube query per currency group. Iteration order follows the HashMap, so the
         // order of the results is not defined.
         for (Iterator it = membersByCurrency.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            currencyPOVMemberID = MemberHelper.getMemberID((Integer) entry.getKey());
            // The currency axis holds a single member, so the result vector has size 1 along that
            // axis.
            axes[CURRENCY_POV_IDX] = new SingleDimAxis(orgPaymentCurDim, orgPaymentCurHier, new MemberID[]{currencyPOVMemberID});

            Set membersInAxis = (Set) entry.getValue();

            if (isDebugEnabled()) {
               queryStart = System.currentTimeMillis();
            }
            // Each query covers the full org axis, not just this group's members. Members outside
            // the group are filtered out later, at the final add.
            OLAPResultSet queryResults = executeCubeQuery(systemUser, vcube, axes, locator);

            if (isDebugEnabled()) {
               logger.debug("FMSQuery execution required " + (System.currentTimeMillis() - queryStart) + "ms");
               queryStart = System.currentTimeMillis();
            }

            int costCenterCount = costCenterPOV.getMemberIDs().length;
            int orgCount = orgPOV.getMemberIDs().length;
            int[] cellAddr = new int[axes.length];
            // Every axis except the row and the account axis has exactly one member, so those
            // coordinates stay at 0 for every cell read below.
            Arrays.fill(cellAddr, 0);
            HashMap results2ByMemberID = new HashMap();
            // Sums each org member's cells across all account members. For example, account values
            // 5 and -3 give orgVal 2.
            for (int m = 0; m < orgCount; m++) {
               double orgVal = 0;
               cellAddr[ROW_POV_IDX] = m;
               for (int o = 0; o < costCenterCount; o++) {
                  cellAddr[ACCOUNT_AXIS_IDX] = o;
                  orgVal += queryResults.getMdvector().get(cellAddr);
               }
               // Throws before anything is stored when a sum is NaN, for example when one cell has
               // no exchange rate.
               validateReturnValue(orgVal, currencyPOVMemberID);

               MemberID orgMember = orgPOV.getMemberIDs()[m];
               // processRedundantElims looks these entries up with Integer IDs taken from the
               // relationship tree, so these keys must compare equal to those IDs.
               results2ByMemberID.put(orgMember.getUntypedID(),
                  new ElimRuleResultElement(orgMember, null, currencyPOVMemberID, orgVal, 0));
            }

            // Compensate for any redundant elims
            processRedundantElims(orgHier, orgLoc, results2ByMemberID);

            // Add any Elims with non-zero values and for the members in the current set to the results

            for (Iterator itz = results2ByMemberID.values().iterator(); itz.hasNext();) {
               ElimRuleResultElement result = (ElimRuleResultElement) itz.next();
               // Keeps a result only when it is non-zero and belongs to the current currency
               // group. Since each member is in exactly one group, a member appears at most once
               // in the final list.
               if (result.getOrgValue() != 0.0 && membersInAxis.contains(result.getOrgMember())) {
                  results2.add(result);
               }
            }

         }

         // Flattens the accumulated results from every currency group into the result array.
         results.setResults((ElimRuleResultElement[]) results2.toArray(new ElimRuleResultElement[0]));

         if (logger.isInfoEnabled()) {
            // Logs the elapsed time from start and the full result set at info level.
            logger.info("FMSQuery (rep ent) processing required " + (System.currentTimeMillis() - start) + "ms");
            logger.info(results.toString());
         }
      }

      return results;
   }

   /**
    * Adjusts the result map in place so that each org node keeps only its own value, net of its
    * descendants' values.
    */
   private void processRedundantElims(HierarchyID table, Locator locator, HashMap resultElements) throws ODCSException {
      FastRelationshipTree rt = null;
      try {
         rt = RelationshipTreeHelper.getTree(table, locator);
      } catch (SQLException t) {
         // handleException always throws, so rt is non-null whenever the loop below runs.
         handleException("error processing hierarchically related eliminations", t);
      }
      // Starts the recursion from each ID returned by the no-argument getChildren.
      for (Iterator parentIds = rt.getChildren(); parentIds.hasNext();) {
         processRedundantElims((Integer) parentIds.next(), rt, resultElements);
      }
   }

   /**
    * Works depth-first and returns the node's original value if the map has it, or otherwise the
    * sum passed up from its subtree. Example: parent 100, child 30, grandchild 10 gives grandchild
    * 10, child 20 and parent 70. If the child is not in the map, the grandchild's 10 passes
    * through and the parent becomes 90.
    */
   private double processRedundantElims(Integer entityId, FastRelationshipTree rt, HashMap resultElements) {
      double total = 0;
      for (Iterator childIds = rt.getChildren(entityId.intValue()); childIds.hasNext();) {
         total += processRedundantElims((Integer) childIds.next(), rt, resultElements);
      }

      ElimRuleResultElement result = (ElimRuleResultElement) resultElements.get(entityId);
      if (result != null) {
         double originalVal = result.getOrgValue();
         // Subtracts the subtree total from the node's value. Returning the original value
         // afterwards means the parent subtracts this node's full value only once.
         result.setOrgValue(originalVal - total);
         total = originalVal;
      }
      return total;
   }

   /**
    * Rejects NaN sums. The method declares no checked exceptions, so ElimRuleQueryException must
    * be unchecked.
    */
   private void validateReturnValue(double val, MemberID currencyId) {

      if (Double.isNaN(val)) {
         ElimRuleQueryException qExeption = new ElimRuleQueryException(val);
         // When the NaN comes from a missing exchange rate, the currency is attached to the
         // exception so the caller can report which rate is absent.
         if (MDVector.isNaNDueToMissingExchangeRate(val)) {
            qExeption.setCurrencyID(currencyId);
         }
         throw qExeption;
      }
   }

   /**
    * Turns each slicer tuple into a single-member axis, keeping the input order. A null input
    * array fails on its length.
    */
   private SingleDimAxis[] convertSlicers(AxisTupleElement[] slicerCriteria) {
      SingleDimAxis[] axes = new SingleDimAxis[slicerCriteria.length];
      for (int i = 0; i < slicerCriteria.length; i++) {
         axes[i] = new SingleDimAxis(slicerCriteria[i].getDimensionId(),
            slicerCriteria[i].getHierarchyId(),
            new MemberID[]{slicerCriteria[i].getMemberId()});
      }
      return axes;
   }

   /**
    * Returns null rather than an empty axis when no member matches. reportingEntityQuery tests for
    * that null.
    */
   private SingleDimAxis getDimensionAxis(DimensionID orgDimID, HierarchyID orgHierID, String orgPropertyName, String orgPropertyValue, Locator locator) throws ODCSException {

      List mpvList = null;
      try {
         mpvList = MemberPropertyValueHelper.getMemberPropertyValues(orgDimID, orgHierID, orgPropertyName, orgPropertyValue, locator);
      } catch (SQLException t) {
         handleException("error finding members with property " + orgPropertyName, t);
      }

      // mpvList is non-null here, because the catch above always throws.
      if (mpvList.size() > 0)
         return new SingleDimAxis(orgDimID, orgHierID, getMembArray(mpvList));
      else
         return null;

   }

   private MemberID[] getMembArray(List mpvs) {
      // Extracts the member ID of each property value into a pre-sized array, in list order.
      return (MemberID[]) CollectionUtil.toArray(mpvs, MemberPropertyValue.MEMBER_ID_TRANSFORM, new MemberID[mpvs.size()]);
   }

   private SingleDimAxis getConcatenatedAxis(DimensionID dimension, HierarchyID hierarchy, MemberID[] creditAccounts, MemberID[] debitAccounts, Locator locator) throws SQLException {
      // Null credit or debit arrays are treated as empty, so a query with neither gives an axis
      // with no members.
      if (creditAccounts == null)
         creditAccounts = new MemberID[]{};
      if (debitAccounts == null)
         debitAccounts = new MemberID[]{};

      // The axis lists the credit accounts first, then the debit accounts.
      MemberID[] axisMembers = new MemberID[creditAccounts.length + debitAccounts.length];
      System.arraycopy(creditAccounts, 0, axisMembers, 0, creditAccounts.length);
      System.arraycopy(debitAccounts, 0, axisMembers, creditAccounts.length, debitAccounts.length);

      // Validate the MembersIDs against the Member IDs in the requested dimension
      MemberID[] validMembers = HierarchyHelper.getMemberIds(hierarchy.intValue(), locator);

      // The hierarchy's members are sorted so that each requested account can be checked by binary
      // search.
      Arrays.sort(validMembers);
      for (int i = 0; i < axisMembers.length; i++) {
         if (Arrays.binarySearch(validMembers, axisMembers[i]) < 0) {
            // The first account not in the hierarchy aborts the query with an unchecked exception.
            throw new ODCSEJBException("Member not found in hierarchy:" + axisMembers[i]);
         }
      }

      // Now that we have all the members lets concatenate
      return new SingleDimAxis(dimension, hierarchy, axisMembers);
   }

   private String getClassName() {

      // Returned as a fixed string, not read from the runtime class.
      return "com.ralnoro.solutions.odcs.FMSQueryBean";
   }

   /**
    * Builds its greeting from getClassName, so its text does not depend on the runtime class.
    */
   public String hello() {

      return ("Hello from " + getClassName());
   }

   public void throwException() throws ODCSException {

      // Always throws; it returns nothing on any call.
      throw new ODCSException("Test exception thrown by " + getClassName());
   }

   /**
    * The lifecycle callbacks are empty, because the bean keeps no instance state or resources.
    */
   public void ejbCreate() {
   }

   public void ejbActivate() throws EJBException {
   }

   public void ejbPassivate() throws EJBException {
   }

   public void ejbRemove() throws EJBException {
   }

   public void setSessionContext(SessionContext sessionContext) throws EJBException {
   }

   /**
    * Prints the cause's stack trace when there is one, then always throws. Callers rely on this
    * and continue as though the call never returns.
    */
   private void handleException(String message, Exception e) throws ODCSException {

      if (e != null) {
         e.printStackTrace();
      }
      throw new ODCSException(message, e);
   }

   private static boolean isDebugEnabled() {

      // Reads the static logger's debug setting, so the timing code uses the same debug flag as
      // the rest of this bean.
      return logger.isDebugEnabled();
   }

   /**
    * Load the Class for a class given its name.
    * Throws an error if the class is not found.
    *
    * @param clsName an absolute class name.
    * @return the <code>Class</code> with the name passed in
    */
   static Class loadClass(String clsName) {

      // Turns a missing class into NoClassDefFoundError, an Error, so it needs no throws clause on
      // the static initializer.
      try {
         return Class.forName(clsName);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
