package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.ElimFactQueryResults;
import com.ralnoro.solutions.odcs.client.ElimRuleSpecificationError;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.VCubesBeanException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.odcs.data.beans.Property;
import com.ralnoro.solutions.odcs.data.beans.StaticFact;
import com.ralnoro.solutions.odcs.metadata.DimensionHelper;
import com.ralnoro.solutions.odcs.metadata.DimensionTypeHelper;
import com.ralnoro.solutions.odcs.metadata.HierarchyHelper;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.metadata.MemberPropertyValueHelper;
import com.ralnoro.solutions.odcs.metadata.PropertyHelper;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.query.base.BaseQuery;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;
import com.ralnoro.solutions.odcs.query.base.VCubeInfo;
import com.ralnoro.solutions.odcs.query.base.VCubeQueryInfo;
import com.ralnoro.solutions.odcs.util.StaticIntIntMap;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Supports calculating FMS-style Intercompany currency elimination.
 * This Query accepts and returns data in different currencies.
 **/
public class ElimFactQuery extends BaseQuery
{
   // Index of other dimensions within the fact.
   private int factOrgIndex;
   /**
    * Fact-record column indexes found by dimension role: 7 org, 12 trader, 1 account, 5 currency.
    * processRelevantFactRecord reads each fact's member keys at these positions.
    */
   private int factTraderIndex;
   private int factAccountIndex;
   private int factCurrencyIndex;

   /**
    * Maps a member key to its position in the hierarchy's member list. orgMap gives the row and
    * traderMap gives the column of the credits and debits vectors.
    */
   private StaticIntIntMap orgMap;
   private StaticIntIntMap traderMap;
   /**
    * Maps every account key under a credit or debit account to CREDIT or DEBIT. An account under
    * both gets DEBIT, because debits are written after credits.
    */
   private StaticIntIntMap accountMap;

   private ElimFactQueryResults results;

   private CurrencyConversionWrapper currencyWrapper;

   private int xRateType;

   // Vectors for holding accumulated debits and credits
   private MDVector credits;
   private MDVector debits;

   private static final int CREDIT=0;
   private static final int DEBIT=1;

   /**
    * Ensure selectors are valid for an Elim Query, build missing selectors,
    * and try to get an ElimFactQuery.
    *
    * @param cube A VCube.
    * @param selectors An array of SingleDimAxis objects.
    * @param creditIds An array of MemberIDs specifying credit accounts.
    * @param debitIds An array of MemberIDs specifying debit accounts.
    *
    * @return An ElimFactQuery.
    **/
   protected static ElimFactQuery construct(SecurityDTO secDTO,
                                            BaseVCube cube,
                                            SingleDimAxis[] selectors,
                                            MemberID[] creditIds,
                                            MemberID[] debitIds)
   {
      // Ensure the client requests only allowed selectors.
      int dimIndex = getDimTypeIndex(selectors,
                                     7 /* organization */);
      // Org, trader, account and currency selectors are built below from the cube and the account
      // lists. A client selector on those dimensions would clash with them, so it is rejected.
      if (dimIndex >= 0)
      {
         throw new ODCSEJBException("Org selectors not allowed in ElimFactQuery");
      }
      dimIndex = getDimTypeIndex(selectors,
                                 12 /* trader */);
      if (dimIndex >= 0)
      {
         throw new ODCSEJBException("Trader selectors not allowed in ElimFactQuery");
      }
      dimIndex = getDimTypeIndex(selectors,
                                 1 /* account */);
      if (dimIndex >= 0)
      {
         throw new ODCSEJBException("Account selectors not allowed in ElimFactQuery");
      }
      dimIndex = getDimTypeIndex(selectors,
                                 5 /* currency */);
      if (dimIndex >= 0)
      {
         throw new ODCSEJBException("Currency selectors not allowed in ElimFactQuery");
      }
      // Only one analysis member allowed.
      dimIndex = getDimTypeIndex(selectors,
                                 3 /* analysis */);
      // Only the first analysis member is passed to currency conversion, so more than one would be
      // ignored without notice.
      if (dimIndex >= 0 &&
          selectors[dimIndex].getMemberIDs().length > 1)
      {
         throw new ODCSEJBException("Only single analysis member allowed in ElimFactQuery");
      }
      // Time selector required.
      dimIndex = getDimTypeIndex(selectors,
                                 11 /* time */);
      // Currency conversion and the balance-period expansion below both read the time selector's
      // first member.
      if (dimIndex == -1) throw new ODCSEJBException("Time selector required in ElimFactQuery");

      // create Axes necessary for Query
      VCubeInfo vcubeInfo = cube.getVCubeInfo();

      // Create Org Selector
      int orgFactIndex = vcubeInfo.getFactIndexForRole(7);
      FastRelationshipTree orgFrt = vcubeInfo.getFRTForFactIndex(orgFactIndex);

      // Create a selector for the bases of all Orgs in the FRT.
      List orgIntIds = orgFrt.getRootList();
      // Uses the roots of the org tree as the org selector members, so every org under a root
      // falls in scope.
      MemberID[] orgIds = new MemberID[orgIntIds.size()];
      for (int i=0; i<orgIds.length; i++)
      {
         orgIds[i] = MemberHelper.getMemberID((Integer)orgIntIds.get(i));
      }
      SingleDimAxis orgSelector = new SingleDimAxis(vcubeInfo.getDimIDForFactIndex(orgFactIndex),
                                                    vcubeInfo.getHierIDForFactIndex(orgFactIndex),
                                                    orgIds);

      // Create Trader Selector
      int traderFactIndex = vcubeInfo.getFactIndexForRole(12);
      FastRelationshipTree traderFrt = vcubeInfo.getFRTForFactIndex(traderFactIndex);

      // Create a selector for the bases of all Traders in the FRT.
      List traderIntIds = traderFrt.getRootList();
      MemberID[] traderIds = new MemberID[traderIntIds.size()];
      for (int i=0; i<traderIds.length; i++)
      {
         traderIds[i] = MemberHelper.getMemberID((Integer)traderIntIds.get(i));
      }
      SingleDimAxis traderSelector = new SingleDimAxis(vcubeInfo.getDimIDForFactIndex(traderFactIndex),
                                                       vcubeInfo.getHierIDForFactIndex(traderFactIndex),
                                                       traderIds);

      // Create Account Selector
      // NOTE: Use the AccountBehavior type property to determine if all accounts
      // in the VCube are specified as Balance or Flow.
      // All accounts must be one or the other - no mixing them or an exception will
      // be thrown.
      // The rateType property is checked to ensure all specified accounts share the
      // same rate type.
      int accountFactIndex = vcubeInfo.getFactIndexForRole(1);
      MemberID[] accountIds;
      boolean statAccount = true;
      String behaviorType = "Balance";
      String rateType;
      // Currencies are not restricted. Every currency member is selected so that facts in any
      // currency are read and then converted.
      int currencyFactIndex = vcubeInfo.getFactIndexForRole(5);
      MemberID[] currencyIds;
      try
      {
         // Collect all the currencies in the VCube
         Member[] currencies = MemberHelper.getMembers(vcubeInfo.getDimIDForFactIndex(currencyFactIndex),
                                                       vcubeInfo.getLocatorForFactIndex(currencyFactIndex));
         currencyIds = new MemberID[currencies.length];
         for (int i=0; i<currencies.length; i++)
         {
            currencyIds[i] = MemberHelper.getMemberID(currencies[i].getRecordKey());
         }


         Property behaviorTypeProp;
         Property rateTypeProp;
         String value;
         MemberID selectedMember = null;
         int numSelectedAccounts = 0;
         if (creditIds != null
             &&
             creditIds.length > 0)
         {
            // The behavior and rate type are taken from one selected account, the first debit if
            // there is one, otherwise the first credit. Every other account must then match it.
            selectedMember = creditIds[0];
            numSelectedAccounts = numSelectedAccounts + creditIds.length;
         }
         if (debitIds != null
             &&
             debitIds.length > 0)
         {
            selectedMember = debitIds[0];
            // Duplicate IDs are counted twice and also appear twice in accountIds.
            numSelectedAccounts = numSelectedAccounts + debitIds.length;
         }
         if (selectedMember == null)
         {
            throw new ODCSEJBException("No credit or debit members specified for ElimFactQuery");
         }
         accountIds = new MemberID[numSelectedAccounts];

         behaviorTypeProp = PropertyHelper.getProperty("AccountBehavior",
                                                       null);
         value = MemberPropertyValueHelper.getMemberPropertyValueOrThrow(vcubeInfo.getDimIDForFactIndex(accountFactIndex),
                                                       selectedMember,
                                                       PropertyHelper.getPropertyID(behaviorTypeProp.getRecordKey()),
                                                       vcubeInfo.getLocatorForFactIndex(accountFactIndex)).getValue();
         // Any behavior value other than "Flow" is treated as Balance. An account whose value is
         // neither will then fail the equality check in the loops below.
         if ("Flow".equals(value))
         {
            statAccount = false;
            behaviorType = "Flow";
         }

         rateTypeProp = PropertyHelper.getProperty("ExchangeRateType",
                                                       null);
         value = MemberPropertyValueHelper.getMemberPropertyValueOrThrow(vcubeInfo.getDimIDForFactIndex(accountFactIndex),
                                                       selectedMember,
                                                       PropertyHelper.getPropertyID(rateTypeProp.getRecordKey()),
                                                       vcubeInfo.getLocatorForFactIndex(accountFactIndex)).getValue();
         rateType = value;

         int index = 0;
         if (creditIds != null)
         {
            for (int i=0; i<creditIds.length; i++)
            {
               // verify that behaviorType is the same
               String mpv = MemberPropertyValueHelper.getMemberPropertyValueOrThrow(vcubeInfo.getDimIDForFactIndex(accountFactIndex),
                                                             creditIds[i],
                                                             PropertyHelper.getPropertyID(behaviorTypeProp.getRecordKey()),
                                                             vcubeInfo.getLocatorForFactIndex(accountFactIndex)).getValue();
               if (!behaviorType.equals(mpv))
               {
                  // The flags passed to ElimRuleSpecificationError are (rate type mismatch,
                  // behavior mismatch), in contrast to the check below.
                  throw new ElimRuleSpecificationError(false, true);
               }
               // verify rateType is all the same.
               // If this weren't the case, then we couldn't properly convert the fact
               // record amount to its final currency.
               mpv = MemberPropertyValueHelper.getMemberPropertyValueOrThrow(vcubeInfo.getDimIDForFactIndex(accountFactIndex),
                                                             creditIds[i],
                                                             PropertyHelper.getPropertyID(rateTypeProp.getRecordKey()),
                                                             vcubeInfo.getLocatorForFactIndex(accountFactIndex)).getValue();
               // Objects.equals is used because the rate type value may be null. Two null values
               // count as a match.
               if (!Objects.equals(mpv, rateType))
               {
                  throw new ElimRuleSpecificationError(true, false);
               }
               accountIds[index++] = creditIds[i];
            }
         }
         if (debitIds != null)
         {
            for (int i=0; i<debitIds.length; i++)
            {
               // verify that behaviorType is the same
               String mpv = MemberPropertyValueHelper.getMemberPropertyValueOrThrow(vcubeInfo.getDimIDForFactIndex(accountFactIndex),
                                                             debitIds[i],
                                                             PropertyHelper.getPropertyID(behaviorTypeProp.getRecordKey()),
                                                             vcubeInfo.getLocatorForFactIndex(accountFactIndex)).getValue();
               if (!behaviorType.equals(mpv))
               {
                  throw new ElimRuleSpecificationError(false, true);
               }
               // verify rateType is all the same.
               // If this weren't the case, then we couldn't properly convert the fact
               // record amount to its final currency.
               mpv = MemberPropertyValueHelper.getMemberPropertyValueOrThrow(vcubeInfo.getDimIDForFactIndex(accountFactIndex),
                                                             debitIds[i],
                                                             PropertyHelper.getPropertyID(rateTypeProp.getRecordKey()),
                                                             vcubeInfo.getLocatorForFactIndex(accountFactIndex)).getValue();
               if (!Objects.equals(mpv, rateType))
               {
                  throw new ElimRuleSpecificationError(true, false);
               }
               accountIds[index++] = debitIds[i];
            }
         }
      } catch (NotFoundException nfe) {
         throw new ODCSEJBException("Error checking account dim in ElimFactQuery", nfe);
      } catch (SQLException sqle) {
         throw new ODCSEJBException("Error checking account dim in ElimFactQuery", sqle);
      }


      SingleDimAxis accountSelector = new SingleDimAxis(vcubeInfo.getDimIDForFactIndex(accountFactIndex),
                                                        vcubeInfo.getHierIDForFactIndex(accountFactIndex),
                                                        accountIds);

      SingleDimAxis currencySelector = new SingleDimAxis(vcubeInfo.getDimIDForFactIndex(currencyFactIndex),
                                                         vcubeInfo.getHierIDForFactIndex(currencyFactIndex),
                                                         currencyIds);

      // masking time the client specified on their selector.
      // time should be specified at Month level in FMS.
      if (statAccount)
      {
         dimIndex = getDimTypeIndex(selectors,
                                    11 /* time */);
         if (dimIndex == -1) throw new ODCSEJBException("Missing time selector in ElimFactQuery");
         MemberID[] timeIds = selectors[dimIndex].getMemberIDs();
         // Only allow a single member on the time selector.
         if (timeIds.length > 1)
         {
            // The expansion below starts from one member, and the constructor reads only element
            // 0.
            throw new ODCSEJBException("Only single time member allowed in ElimFactQuery");
         }

         int timeFactIndex = vcubeInfo.getFactIndexForRole(11);
         FastRelationshipTree frt = vcubeInfo.getFRTForFactIndex(timeFactIndex);
         int mbrKey = timeIds[0].intValue();
         int rowPtr = frt.getParent(mbrKey);
         Iterator iter;
         ArrayList mbrKeys = new ArrayList();
         Integer currMbr;
         // Add the leaf.
         mbrKeys.add(new Integer(mbrKey));
         // Add the rest of the members in the hierarchy.
         while (rowPtr != -1)
         {
            // This stops at the current node, so only siblings ordered before it are added.
            for (iter=frt.getChildren(rowPtr);
                 iter.hasNext();)
            {
               currMbr = (Integer)iter.next();
               if (currMbr.intValue() == mbrKey)
               {
                  break;
               }
               mbrKeys.add(currMbr);
            }
            mbrKey = rowPtr;
            rowPtr = frt.getParent(mbrKey);
         }
         // The root is handled a bit differently.
         for (iter=frt.getRootList().iterator();
              iter.hasNext();)
         {
            currMbr = (Integer)iter.next();
            if (currMbr.intValue() == mbrKey)
            {
               break;
            }
            mbrKeys.add(currMbr);
         }
         MemberID[] epTimeIds = new MemberID[mbrKeys.size()];
         for (int i=0; i<epTimeIds.length; i++)
         {
            epTimeIds[i] = MemberHelper.getMemberID((Integer)mbrKeys.get(i));
         }
         // This changes the caller's selector array in place.
         selectors[dimIndex].setMemberIDs(epTimeIds);
      }

      // add complete member selectors for missing dims to the query
      SingleDimAxis[] newSelectors = new SingleDimAxis[selectors.length + 4];
      newSelectors[0] = orgSelector;
      newSelectors[1] = traderSelector;
      newSelectors[2] = accountSelector;
      newSelectors[3] = currencySelector;
      System.arraycopy(selectors, 0, newSelectors, 4, selectors.length);

      ElimFactQuery query;
      try
      {
         query = new ElimFactQuery(secDTO, cube, newSelectors, creditIds, debitIds, rateType);
      } catch (SQLException sqle) {
         throw new ODCSEJBException("Error constructing ElimFactQuery", sqle);
      }

      return query;
   }

   /**
    * Constructor.
    *
    * @param creditIds the credit account member IDs
    * @param debitIds the debit account member IDs
    *
    **/
   public ElimFactQuery(SecurityDTO secDTO,
                        BaseVCube cube,
                        SingleDimAxis[] selectors,
                        MemberID[] creditIds,
                        MemberID[] debitIds,
                        String exchangeRateType) throws SQLException
   {
      super(secDTO, cube, selectors);

      // get fact indices
      VCubeInfo vcubeInfo = cube.getVCubeInfo();
      factOrgIndex = vcubeInfo.getFactIndexForRole(7);
      factTraderIndex = vcubeInfo.getFactIndexForRole(12);
      factAccountIndex = vcubeInfo.getFactIndexForRole(1);
      int factTimeIndex = vcubeInfo.getFactIndexForRole(11);
      int factAnalysisIndex = vcubeInfo.getFactIndexForRole(3);
      factCurrencyIndex = vcubeInfo.getFactIndexForRole(5);

      // get map from orgs to result vec rows
      MemberID[] memberIds = HierarchyHelper.getMemberIds(vcubeInfo.getHierForFactIndex(factOrgIndex),
                                                          vcubeInfo.getLocatorForFactIndex(factOrgIndex));
      HashMap tempMap = new HashMap();
      for (int i = 0; i < memberIds.length; i++)
      {
         // The row index is the member's position in the org hierarchy list. The vectors are sized
         // from these lists, so every org in a fact must map into this range.
         tempMap.put(memberIds[i].toInteger(), new Integer(i));
      }
      orgMap = StaticIntIntMap.create(tempMap);

      // get map from traders to result vec columns
      MemberID[] traderMemberIds = HierarchyHelper.getMemberIds(vcubeInfo.getHierForFactIndex(factTraderIndex),
                                               vcubeInfo.getLocatorForFactIndex(factTraderIndex));
      // tempMap is reused for each map. It must be cleared between maps so that keys do not carry
      // over into the next one.
      tempMap.clear();
      for (int i = 0; i < traderMemberIds.length; i++)
      {
         tempMap.put(traderMemberIds[i].toInteger(), new Integer(i));
      }
      traderMap = StaticIntIntMap.create(tempMap);
      tempMap.clear();

      // get hash map from account to credit or debit
      FastRelationshipTree frt = vcubeInfo.getFRTForFactIndex(factAccountIndex);
      if (creditIds != null)
      {
         Iterator iter;
         for (int i=0; i<creditIds.length; i++)
         {
            // Passing true includes the credit account itself as well as its descendants.
            for (iter=frt.getDescendants(creditIds[i].intValue(), true);
                 iter.hasNext();)
            {
               tempMap.put((Integer)iter.next(), new Integer(CREDIT));
            }
         }
      }
      if (debitIds != null)
      {
         Iterator iter;
         for (int i=0; i<debitIds.length; i++)
         {
            for (iter=frt.getDescendants(debitIds[i].intValue(), true);
                 iter.hasNext();)
            {
               // This overwrites any CREDIT entry for the same key, so overlapping accounts count
               // as debits.
               tempMap.put((Integer)iter.next(), new Integer(DEBIT));
            }
         }
      }
      accountMap = StaticIntIntMap.create(tempMap);
      // Create the result vectors.
      credits = new MDVector(vcubeInfo.getVCubeDTO().getID(),
                             new int[] {memberIds.length, traderMemberIds.length});
      debits = new MDVector(vcubeInfo.getVCubeDTO().getID(),
                            new int[] {memberIds.length, traderMemberIds.length});

      // Pick the selected time and analysis members for currency conversion.
      int timeID = -1;
      int analysisID = -1;
      DimensionID timeDimID = vcubeInfo.getDimIDForFactIndex(factTimeIndex);
      DimensionID analysisDimID = vcubeInfo.getDimIDForFactIndex(factAnalysisIndex);
      SingleDimAxis[] axes = getSelectors(true);
      for (int i = 0; i < axes.length; i++)
      {
         if (axes[i].getDimensionID().equals(timeDimID))
         {
            // After the Balance expansion, element 0 is still the client's original time member,
            // because it is added first.
            timeID = axes[i].getMemberIDs()[0].intValue();
         }
         else if (axes[i].getDimensionID().equals(analysisDimID))
         {
            analysisID = axes[i].getMemberIDs()[0].intValue();
         }
      }
      // The currencyConversionWrapper is tied to FMS VCube dims.
      VCubeID vcubeID = cube.getVCubeDTO().getID();
      FMSVCube fmsCube=null;
      try
      {
         fmsCube = (FMSVCube)FMSQueryFactory.getInstance().getVCube(vcubeID);
         // The rate-type name is resolved through the cube into an int before the wrapper is
         // built.
         xRateType = fmsCube.getExchangeRateType(exchangeRateType);
         currencyWrapper = new CurrencyConversionWrapper(fmsCube, timeID, analysisID, xRateType);
      } catch (NotFoundException nfe) {
         throw new ODCSEJBException("Error fetching FMSVCube ElimFactQuery", nfe);
      } catch (VCubesBeanException vcbe) {
         throw new ODCSEJBException("Error fetching FMSVCube ElimFactQuery", vcbe);
      } catch (ODCSException odcse) {
         throw new ODCSEJBException("Error fetching FMSVCube ElimFactQuery", odcse);
      } catch (SQLException sqle) {
         throw new ODCSEJBException("Error fetching FMSVCube ElimFactQuery", sqle);
      } finally {
         // The cube handle is released on both success and failure. The wrapper built from it is
         // kept.
         if (fmsCube != null) fmsCube.release();
      }

      // create the result object
      results = new ElimFactQueryResults();
      results.setCredits(credits);
      results.setDebits(debits);
      results.setOrgMap(orgMap);
      results.setTraderMap(traderMap);
      results.setCurrencyWrapper(currencyWrapper);
      results.setXRateType(xRateType);
      setUserSolution(results);
   }

   /**
    * Empty result cube.
    *
    * @return The empty resultant cube.
    **/
   protected MDVector createCube()
   {
      // Returns null because the credit and debit vectors are built in the constructor, and facts
      // are written to them directly.
      return null; /* The result vectors are created in the constructor */
   }

   /**
    * Fetch the selectors and massage them into axes.
    *
    **/
   protected Axis[] createAxes()
      throws NotFoundException, ODCSException, QueryBeanException, SQLException
   {
      SingleDimAxis[] selectors = getSelectors(true);
      createFactToQueryIndexMap(selectors);   // initialize map
      return convertAxes(selectors);
   }


   /**
    * Process the query parameters into the local state.
    *
    * @return The parameters with which to query servers.
    **/
   public Map getQueryParameters()
   {
      return new TreeMap();  // nothing needed for base query
   }

   /**
    * Maps this query's selectors to a fact
    *
    **/
   protected void setup()
      throws NotFoundException, ODCSException, QueryBeanException, SQLException
   {
      // create axes
      queryAxes = createAxes();

      // map from selectors to fact from which we're going to retrieve results
      SingleDimAxis[] axes = getSelectors(true);
      // The fact mapping is built from the converted selectors, including the org, trader, account
      // and currency axes added in construct.
      vcubeQueryInfo = new VCubeQueryInfo(vcube.getVCubeInfo(), convertAxes(axes));

      // create a result site
      selectedIndices = new int[queryAxes.length];

      // create result cube
      querySolution = createCube();

      // create the query ops
      createFactHandlers();

      // collect query parameters
      postInit();
   }

   /**
    * Does nothing; no rollup is done for this query.
    *
    **/
   protected void rollupSolution()
      throws NotFoundException, ODCSException, SQLException
   {

   }

   /**
    * Fetch the data from the server.
    *
    * @return The result cube.
    **/
   public MDVector execute()
      throws NotFoundException, ODCSException, QueryBeanException, SQLException
   {
      super.execute();
      return getSolution();
   }

   /**
    * Does nothing since no formula resolution applies to ElimQuery.
    *
    * @return desire status regarding pruning by the base class
    **/
   protected boolean formulaResolution()
      throws NotFoundException, QueryBeanException, SQLException
   {
      // Returning false leaves pruning by the base class off. prune below does nothing anyway.
      return false;
   }

   /**
    * Process a single relevant fact.
    *
    * @param fact The fact to process.
    * @param sumLocation The location in the result cube.
    **/
   public double processRelevantFactRecord(StaticFact fact,
                                           int[] sumLocation,
                                           int factID,
                                           MDVector sometimesUnused,
                                           Axis[] alsoNotUsed)
      throws QueryBeanException
   {
      int[] factRecord = fact.getMembers();
      double amt;

      // Determine whether we should add the amount to the credits or debits vector.
      MDVector vec = null;
      // Any account that is not mapped to DEBIT goes to credits.
      if (accountMap.get(factRecord[factAccountIndex]) == DEBIT)
      {
         vec = debits;
      }
      else
      {
         vec = credits;
      }

      double rate = currencyWrapper.getRateForSource(factRecord[factCurrencyIndex]);
      // A missing rate is recorded in the results, but the NaN still flows into the amount and the
      // vector cell.
      if (Double.isNaN(rate))
      {
         results.addMissingRate(factRecord[factCurrencyIndex], currencyWrapper.getDefaultCurrency());
      }

      // Converts the fact into the default currency. For example, a measure of 100 with a rate of
      // 1.25 adds 125.
      amt = rate * fact.getMeasure();
      // Add the amount into the vector.  The rows of the vectors are orgs, the columns are traders.
      vec.add(new int[] { orgMap.get(factRecord[factOrgIndex]),
                          traderMap.get(factRecord[factTraderIndex])}, amt);
      // The same converted amount that was added to the vector is also returned to the caller.
      return amt;
   }

   protected void prune(MDVector vec, Axis[] axes)
   {
      //no pruning accomplished
      return;
   }

   /**
    * Returns the index of the selector whose dimension has the given type role.
    * @param querySelectors The selectors specified on the query.
    * @param dimTypeRole The dimension type role to look for.
    * @return Index of the matching selector, or -1 if not found.
    **/
   private static int getDimTypeIndex(SingleDimAxis[] querySelectors,
                                      int dimTypeRole)
   {
      try
      {
          for (int i=0; i<querySelectors.length; i++)
          {
              // Looks up each selector's dimension type and compares its role. The first match
              // wins.
              if (DimensionTypeHelper.getDimensionType(DimensionHelper.getDimension(querySelectors[i].getDimensionID(), null)
                                                               .getDimensionTypeRecordKey(),
                                                       Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS).getRole() == dimTypeRole)
              {
                 return i;
              }
          }
       } catch (SQLException e) {
          // a failed lookup counts as not found
       }
       // A SQLException is reported as -1, the same as a missing dimension. Callers then treat the
       // dimension as absent.
       return -1;
   }
}
