/*
 * Maps each member of a query cube's analysis dimension to a shared rate for fast per-cell
 * lookups, leaving the concrete rate source to subclasses. The constructor lays out the driver
 * dimension types ahead of the query cube's own dimension types. It finds the VCube's rate groups
 * through the given factory and records their IDs, analysis members and rate set IDs. It then
 * builds one MappedQuickRate per rate group through the abstract getQuickRate. lookup reads the
 * analysis position out of a coordinate in that same layout and delegates to the mapped rate, or
 * returns the missing value.
 */
package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.RateGroupLookthru;
import com.ralnoro.solutions.odcs.data.RateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.VCubeRateGroup;
import com.ralnoro.solutions.odcs.data.VCubeRateGroupFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.AnalysisUtil;
import com.ralnoro.solutions.odcs.util.SimpleIntList;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.NaNConstants;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;

abstract class RateCube
  {
  
  //==================================================================
  //
  // static variables
  // 
  //==================================================================
  static Class rateCubeClass;

  //==================================================================
  //
  // per-class logger
  //
  //==================================================================
  private static final Logger logger
    = Logger.getLogger(rateCubeClass == null ?
      (rateCubeClass = classForName ("com.ralnoro.solutions.odcs.rates.RateCube"))
      : rateCubeClass);
  
  //==================================================================
  //
  // instance variables
  //
  //==================================================================
  protected final int vCubeId;
  /**
   * Indexed by a member's position in the analysis dimension; entries stay null for members
   * without a rate group, which makes lookup return missingValue.
   */
  private final MappedQuickRate[] analysisIdxToMappedQuickRate;
  private final short analysisDimTypeIdx;
  /**
   * Query cube indexes of the driver dimension types, in the order they were passed in; their
   * count sizes the driver prefix of coordinates, and debug logging uses them to print member
   * codes.
   */
  private final short[] driverDimTypeIdxs;
  private final QueryCube queryCube;
  private final double missingValue;
  
  /**
   * rateGroupIds and rateGroupAnalysisMemberIds are parallel: entry i of each comes from the i-th
   * VCubeRateGroup found for the VCube.
   */
  private final int[] rateGroupIds;
  private final int[] rateGroupAnalysisMemberIds;
  /**
   * Rate set IDs gathered across the lookthrus of all this VCube's rate groups.
   */
  private final int[] rateSetIds;

  //==================================================================
  //
  // constructors
  //
  //==================================================================
  protected RateCube (QueryCube queryCube, final int[] driverDimTypeIds,
                      double missingValue,
                      VCubeRateGroupFactory vcubeRateGroupFactory,
                      RateGroupLookthruFactory rateGroupLookthruFactory)
    {
    this.queryCube = queryCube;
    this.vCubeId = queryCube.getVCubeId();
    this.missingValue = missingValue;
    
    if (queryCube != null)
      {
      //
      // Save driver DimType idx with the RateCube for DEBUG mode
      //
      driverDimTypeIdxs = new short [driverDimTypeIds.length];

      //
      // Set up the DimType IDs and Member IDs arrays for quick
      // rate lookups
      //
      int[] dimTypeIds = new int[driverDimTypeIds.length
                                 + queryCube.getDimTypeCount()];
      // dimTypeIds and memberIds share one layout: driver dimension types first, then the query
      // cube's dimension types in cube order. With two drivers and a four-dimension cube,
      // positions 0-1 hold the drivers and 2-5 hold the cube dimensions; lookup assumes
      // coordinates follow this layout.
      int[][] memberIds = new int[driverDimTypeIds.length
                                  + queryCube.getDimTypeCount()][];

      for (int i = 0; i < driverDimTypeIds.length; i++)
        {
        dimTypeIds[i] = driverDimTypeIds[i];
        driverDimTypeIdxs[i] = queryCube.getDimTypeIdx(dimTypeIds[i]);
        memberIds[i] = queryCube.getMemberIds(driverDimTypeIdxs[i]);
        }

      for (int i = 0; i < queryCube.getDimTypeCount(); i++)
        {
        int dimTypeId = queryCube.getDimTypeIds()[i];
        dimTypeIds[i + driverDimTypeIds.length] = dimTypeId;
        memberIds[i + driverDimTypeIds.length] = queryCube.getMemberIds(dimTypeId);
        }

      // This index is within the query cube, not within the combined layout, which is why lookup
      // adds the driver count to it.
      analysisDimTypeIdx = queryCube.getDimTypeIdx(AnalysisUtil.getDimTypeId().intValue());
      // Sized by the analysis dimension's cardinality so that any analysis coordinate value can
      // index it directly.
      analysisIdxToMappedQuickRate
        = new MappedQuickRate[(queryCube.getCardinalities())[analysisDimTypeIdx]];
  
      //
      // Set up a Rate per VCubeRateGroup, so that multiple members can share
      // an entry, then set the analysisIdx to map to the real OR missing rate
      //

      HashMap mappedRates = new HashMap();

      // Find all the Rate Groups and member IDs for this VCube
      ArrayList rateGroups = vcubeRateGroupFactory
        .find(new VCubeID(queryCube.getVCubeId()));

      // Set up all the Rate Group information into this class
      if (rateGroups != null && rateGroups.size() != 0)
        {
        rateGroupIds = new int[rateGroups.size()];
        rateGroupAnalysisMemberIds = new int[rateGroups.size()];
        SimpleIntList rateSetIds = new SimpleIntList(true);
        
        for (int i = 0; i < rateGroups.size(); i++)
          {
          VCubeRateGroup vcubeRateGroup = (VCubeRateGroup)rateGroups.get(i);
          rateGroupIds[i] = vcubeRateGroup.getRateGroupId();
          rateGroupAnalysisMemberIds[i] = vcubeRateGroup.getAnalysisMbrId();
          
          // Collect the Rate Set IDs of the Rate Group
          ArrayList lookthrus = rateGroupLookthruFactory
            .find(getRateGroupID(vcubeRateGroup.getRateGroupId()));
          for (Iterator j = lookthrus.iterator(); j.hasNext(); )
            {
            RateGroupLookthru rgl = (RateGroupLookthru)j.next();
            rateSetIds.add(rgl.getSetId());
            }
          }

        this.rateSetIds = rateSetIds.toArray();
        }
      else
        {
        // When no groups are found the arrays are empty rather than null, so the getters return
        // empty arrays.
        rateGroupIds = new int[0];
        rateGroupAnalysisMemberIds = new int[0];
        rateSetIds = new int[0];
        
        logger.warn(new StringBuffer().append("No Rate Group found for VCube ")
          .append(queryCube.getVCubeId()).append(" in Rate Group Factory ")
          .append(vcubeRateGroupFactory.getClass().getName())
          .append(", all Rate lookups of this type will return ")
          .append(NaNConstants.MISSING_EXCHANGE_RATE_NAN).toString());
        }

      // Keyed by the MemberID that VCubeRateGroup.analysisMbrIdTransform takes from each group, so
      // the loop below can match analysis members by ID.
      HashMap vcubeRateGroupByAnalysisMemberID = new HashMap();
      CollectionUtil.toMap(vcubeRateGroupByAnalysisMemberID, rateGroups,
                           VCubeRateGroup.analysisMbrIdTransform);

      int[] analysisMemberIds = queryCube.getMemberIds(analysisDimTypeIdx);
      // Position i in the analysis member list is the value later read from a coordinate, so the
      // rate for member i is stored at slot i.
      for (int i = 0; i < analysisMemberIds.length; ++i)
        {
        Object obj
          = vcubeRateGroupByAnalysisMemberID.get(new MemberID(analysisMemberIds[i]));
        if (obj != null)
          {
          VCubeRateGroup vcubeRateGroup = (VCubeRateGroup)obj;
          Integer rateGroupId = new Integer(vcubeRateGroup.getRateGroupId());
          // mappedRates holds one MappedQuickRate per rate group ID, so analysis members in the
          // same group share an instance and getQuickRate runs once per group; if members 0 and 3
          // both belong to group 12, they point to the same object.
          MappedQuickRate rate = (MappedQuickRate) mappedRates.get(rateGroupId);
          if (rate == null)
            {
            rate = new MappedQuickRate(dimTypeIds, memberIds,
              getQuickRate(rateGroupId));
            mappedRates.put(rateGroupId, rate);
            }
          analysisIdxToMappedQuickRate[i] = rate;
          }
        }
      }
    else
      {
      // Without a query cube nothing is mapped, and the index fields are left null or -1.
      driverDimTypeIdxs = null;
      analysisDimTypeIdx = -1;
      analysisIdxToMappedQuickRate = null;
      rateGroupIds = null;
      rateGroupAnalysisMemberIds = null;
      rateSetIds = null;
      }
    }
    
  //==================================================================
  //
  // instance methods
  //
  //==================================================================

  /* Must be fast...
   * THIS METHOD ASSUMES THAT ALL THE DRIVER DIMTYPES APPEAR
   * FIRST IN THE COORDINATE ARRAY!
   */
  public double lookup(short[] coordinate,
                    int[] dimTypeIds, int[] selectMemberIds)
    {
    // The analysis coordinate sits after the driver prefix: with two drivers and the analysis
    // dimension at cube index 1, it is coordinate[3], and its value selects the slot filled by the
    // constructor.
    final MappedQuickRate rate = analysisIdxToMappedQuickRate[
      coordinate[analysisDimTypeIdx + driverDimTypeIdxs.length]];
    if (rate != null)
      {
      double value = rate.lookup(coordinate, dimTypeIds, selectMemberIds);

      // Building the message costs a StringBuffer on every call, so it is gated by the static
      // config flag to keep the normal path cheap.
      if (ODCSConfig.ODCS_DEBUG_XRATE_LOGGING)
        {
        StringBuffer sb = new StringBuffer(128);
        sb.append("  looked up rate ")
          .append(value).append(" for ");
        // Driver positions are decoded with their cube indexes from driverDimTypeIdxs, while each
        // later position i maps back to cube dimension index i minus the driver count.
        for (int i = 0; i < driverDimTypeIdxs.length; i++)
          {
          if (i > 0) sb.append(",");
          sb.append(coordinate[i]);
          sb.append("/");
          sb.append(queryCube.getMemberCode(
                            driverDimTypeIdxs[i], coordinate[i]));
          }
        sb.append(" at coord [");
        for (int i = driverDimTypeIdxs.length;
             i < coordinate.length; i++)
          {
          sb.append(coordinate[i]);
          sb.append("/");
          sb.append(queryCube.getMemberCode((short)(i - driverDimTypeIdxs.length),
                                            coordinate[i]));
          if (i != coordinate.length - 1)
            sb.append(",");
          }
        sb.append("]");
        logger.debug(sb.toString());
        }
      
      return value;
      }
    // Reached for analysis members that have no rate group mapping.
    return missingValue;
    }
  
  public String toString()
    {
    return ObjectUtil.dump(this).toString();
    }

  /**
   * Called once per rate group from this constructor, before the subclass constructor body runs,
   * so implementations must not depend on subclass fields.
   */
  public abstract QuickRate getQuickRate(int rateGroupId);

  /**
   * Builds the entity ID used to query the lookthru factory for a rate group's rate sets.
   */
  public abstract BaseEntityID getRateGroupID(int rateGroupId);

  /**
   * These getters return the internal arrays directly, so a caller that modifies one changes this
   * cube's state.
   */
  public int[] getRateGroupIds() { return rateGroupIds; }

  public int[] getRateGroupAnalysisMemberIds() { return rateGroupAnalysisMemberIds; }

  public int[] getRateSetIds() { return rateSetIds; }
 
  //==================================================================
  //
  // static helper methods
  // 
  //==================================================================
  static Class classForName (String className)
    {
    try
      {
      // Turns the checked ClassNotFoundException into an error so that it can be thrown from the
      // static logger initializer.
      return Class.forName (className);
      }
    catch (ClassNotFoundException cnfe)
      {
      throw new NoClassDefFoundError (cnfe.getMessage());
      }
    }
    
  }
