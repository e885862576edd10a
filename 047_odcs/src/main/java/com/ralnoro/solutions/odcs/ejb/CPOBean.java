/*
 * Computes ownership coefficients between members over time from holding facts whose three members
 * are holder, held and time. The public entry points take either explicit FactDTOs or a stored
 * fact set. They check that the dimension types are ORG, TRADER and TIME in that order, and use
 * prep to load the vcube's time hierarchy. getAssociations builds one negated holding matrix per
 * time period, accumulates the matrices across periods and inverts each with Gauss-Jordan;
 * getRelationsClosure accumulates raw holdings and takes a Warshall transitive closure. Both
 * return per-period results in a POCAssociations indexed by period, holder and held.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.algebra.GaussJordan;
import com.ralnoro.solutions.odcs.client.InvalidPOCModelException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.finance.POCAssociations;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.util.SingularMatrixException;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.Fact;
import com.ralnoro.solutions.odcs.data.FactFactory;
import com.ralnoro.solutions.odcs.data.VCubeHierarchy;
import com.ralnoro.solutions.odcs.ejb.interfaces.CPOInterface;
import com.ralnoro.solutions.odcs.finance.CPOFactorsFactory;
import com.ralnoro.solutions.odcs.finance.CPOHelper;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeWrapper;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.util.ObjectTypeUtil;
import com.ralnoro.solutions.odcs.util.OrgUtil;
import com.ralnoro.solutions.odcs.util.TimeUtil;
import com.ralnoro.solutions.odcs.util.TraderUtil;
import com.ralnoro.solutions.odcs.util.ZeroOneMatrix;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Scope("singleton")
@Service("odcs.cpoService")
@Transactional(propagation = Propagation.REQUIRED, timeout = 600, rollbackFor = Exception.class)
public class CPOBean extends ODCSBaseBean implements CPOInterface
{
  private static final long serialVersionUID = 1L;


  /**
   * Finds the vcube's hierarchies, maps them to dimension types, takes the one whose type is TIME,
   * and loads that hierarchy's relationship tree as of its as-of value. Indexing vchiers with x
   * relies on dtIds coming back in the same order as the hierarchies; a vcube without a time
   * dimension throws IllegalArgumentException.
   */
  private FastRelationshipTree prep(VCubeID vcubeId)
  {
    ArrayList vchiers = vcubeHierFactory.find(vcubeId);

    DimensionID[] dimIds = new DimensionID[vchiers.size()];
    CollectionUtil.toArray(vchiers, VCubeHierarchy.TO_DIM_ID_TRANSFORM, dimIds);

    DimensionFactory df = DimensionFactory.getInstance();
    DimensionTypeID[] dtIds = df.getDimTypeIds(dimIds);
    int x = Arrays.asList(dtIds).indexOf(TimeUtil.getDimTypeId());

    if (x < 0)
    {
      throw new IllegalArgumentException("the vcube doesn't have a time dimension");
    }

    VCubeHierarchy vch = (VCubeHierarchy) vchiers.get(x);
    Timestamp asof = getTimestamp(vch.getAsOf());
    FastRelationshipTree frt = hierTreeFactory.getFRT(new HierarchyID(vch.getHierarchyId()), asof);

    return frt;
  }

  public POCFactors getAssociations(VCubeID vcubeId, DimensionID[] dimIds, FactDTO[] facts)
  {
    DimensionFactory df = DimensionFactory.getInstance();
    DimensionTypeID[] dtIds = df.getDimTypeIds(dimIds);
    // The dimension types of the supplied dimIds are checked before the vcube's time hierarchy is
    // loaded and the DTOs are converted to facts.
    validate(BaseEntityID.toIntArray(dtIds));

    FastRelationshipTree frt = prep(vcubeId);
    return getAssociations(Arrays.asList(factDTOMill.toEntities(facts)), frt);
  }

  public POCFactors getAssociations(VCubeID vcubeId, FactSetID factSetId)
  {
    // Here prep runs first, so a vcube without a time dimension fails before the fact set's
    // dimension types are checked.
    FastRelationshipTree frt = prep(vcubeId);
    int[] dtIds = factSetDimTypeFactory.find(factSetId);
    validate(dtIds);

    FactFactory factFactory = FactFactory.getInstance(factSetId);
    Collection facts = factFactory.get(factSetId);

    return getAssociations(facts, frt);
  }

  /**
   * Computes the ownership coefficients per time period by inverting the
   * accumulated holding matrices.
   */
  private POCAssociations getAssociations(Collection facts, FastRelationshipTree timeHierarchy)
  {
    // Positions 0 and 1 are the holder and held members, and 2 is the time member. The holding map
    // gives each member a row and column index. Several time ids can share one period index, so
    // the period count is the number of distinct indexes, not the number of ids.
    HashMap holdingMemberHashMap = CPOHelper.getHoldingMemberMap(facts, 0, 1);
    FastIntMap idsToMatrixIndexesFast = FastIntMap.create(holdingMemberHashMap);

    HashMap timeIdsToMatrixIndexes = CPOHelper.getTimeMemberMap(facts, timeHierarchy, 2);
    FastIntMap timeIdsToMatrixIndexesFast = FastIntMap.create(timeIdsToMatrixIndexes);

    int matSize = holdingMemberHashMap.size();
    // For example, time ids {10→0, 11→0, 12→1} give timeSize 2.
    int timeSize = uniqueValuesCount(timeIdsToMatrixIndexes.values());


    double[][][] percentages = new double[timeSize][matSize][matSize];

    // explicitly setting the diagonal to 1.0 to avoid a
    // singular matrix
    for (int i = 0; i < matSize; i++)
    {
      // Only period 0 gets the identity; the accumulation below carries the 1.0 diagonal into
      // every later period.
      percentages[0][i][i] = 1.0;
    }

    int holdingObjTypeId = ObjectTypeUtil.getHoldingObjectTypeId();

    for (Iterator iter = facts.iterator(); iter.hasNext();)
    {
      Fact fact = (Fact) iter.next();

      int[] membs = fact.getMemberIds();

      if (fact.getObjectTypeId() == holdingObjTypeId)
      {
        int holderID = membs[0];
        int heldID = membs[1];
        int timeID = membs[2];

        Integer holderIndex = (Integer) idsToMatrixIndexesFast.get(holderID);
        Integer heldIndex = (Integer) idsToMatrixIndexesFast.get(heldID);
        Integer timeIndex = (Integer) timeIdsToMatrixIndexesFast.get(timeID);

        // Ownership is stored negated, so after accumulation each period holds I - P. Only facts
        // of the holding object type count, and a later fact for the same cell and period
        // overwrites an earlier one.
        percentages[timeIndex.intValue()][holderIndex.intValue()][heldIndex.intValue()] = -fact.getValue();
      }
    }

    // accumulate percentages over time
    for (int i = 0; i < matSize; i++)
    {
      for (int j = 0; j < matSize; j++)
      {
        for (int k = 1; k < timeSize; k++)
        {
          // Running sum over periods, so facts act as changes: holding facts 0.3 in period 0 and
          // 0.2 in period 1 give cells -0.3 and -0.5, an ownership of 0.5 in period 1.
          percentages[k][i][j] += percentages[k - 1][i][j];
        }
      }
    }


    double[][][] coefficients = new double[timeSize][][];
    GaussJordan gj = new GaussJordan();

    for (int k = 0; k < timeSize; k++)
    {
      try
      {
        // The inverse of I - P is I + P + P² + … when that series converges, which combines direct
        // and indirect ownership.
        coefficients[k] = gj.invert(percentages[k]);

        // adjust the inverse when the holdings form a cycle
        if (gj.isCyclic(coefficients[k]))
        {
          coefficients[k] = gj.adjustForCycles(percentages[k], coefficients[k]);
        }
      } catch (SingularMatrixException e)
      {
        // A singular matrix in any single period aborts the whole computation.
        throw new InvalidPOCModelException("Invalid POC data model");
      }
    }

    POCAssociations poc = new POCAssociations(timeIdsToMatrixIndexes, timeSize,holdingMemberHashMap, matSize);

    for (int i = 0; i < matSize; i++)
    {
      for (int j = 0; j < matSize; j++)
      {
        for (int k = 0; k < timeSize; k++)
        {
          // k is the period, i the holder index and j the held index, the same layout as
          // percentages.
          poc.setFactorByIndex(k, i, j, coefficients[k][i][j]);
        }
      }
    }

    return poc;
  }

  public POCAssociations getRelationsClosure(VCubeID vcubeId, DimensionID[] dimIds, FactDTO[] factDTOs) {

    DimensionFactory df = DimensionFactory.getInstance();
    DimensionTypeID[] dtIds = df.getDimTypeIds(dimIds);
    validate(BaseEntityID.toIntArray(dtIds));

    FastRelationshipTree frt = prep(vcubeId);
    return getRelationsClosure(Arrays.asList(factDTOMill.toEntities(factDTOs)), frt);
  }

  public POCAssociations getRelationsClosure(VCubeID vcubeId, FactSetID factSetId) {
    FastRelationshipTree frt = prep(vcubeId);
    int[] dtIds = factSetDimTypeFactory.find(factSetId);
    validate(dtIds);

    FactFactory factFactory = FactFactory.getInstance(factSetId);
    Collection facts = factFactory.get(factSetId);

    return getRelationsClosure(facts, frt);
  }

  public POCFactors getPOCFactors(VCubeID vcubeId) {
    // TODO shouldn't be the default but for
    // now...
    QueryCubeWrapper qcw = QueryCubeFactory.getInstance().find(vcubeId);
    // Builds a runtime with argument 1 only to reach the query cube that CPOFactorsFactory reads.
    QueryRuntime rt = qcw.newQueryRuntime(1);

    return CPOFactorsFactory.getInstance().getFactors(rt.getQueryCube());
  }

  /**
   * validate fact set according to certain rules
   */
  private void validate(int[] dtIds)
  {
    // Order matters: ORG at 0, TRADER at 1 and TIME at 2 match the holder, held and time member
    // positions the loops read.
    if (dtIds.length != 3)
    {
      throw new ODCSRuntimeException("Wrong number of dimensions in POC fact data");
    }

    if (dtIds[0] != OrgUtil.getDimTypeId().intValue())
    {
      throw new IllegalArgumentException("FactSet DimType at index 0 is not ORG");
    }

    if (dtIds[1] != TraderUtil.getDimTypeId().intValue())
    {
      throw new IllegalArgumentException("FactSet DimType at index 1 is not TRADER");
    }

    if (dtIds[2] != TimeUtil.getDimTypeId().intValue())
    {
      throw new IllegalArgumentException("FactSet DimType at index 2 is not TIME");
    }
  }

  /**
   * Counts distinct values: [0, 0, 1] gives 2.
   */
  public static int uniqueValuesCount(Collection c)
  {
    HashSet set = new HashSet();
    set.addAll(c);
    return set.size();
  }


  /**
   * Uses the same index mapping as getAssociations but stores raw holding values, with no identity
   * diagonal and no negation.
   */
  private POCAssociations getRelationsClosure(Collection facts, FastRelationshipTree timeHierarchy) {

    HashMap holdingMemberHashMap = CPOHelper.getHoldingMemberMap(facts, 0, 1);
    FastIntMap idsToMatrixIndexesFast = FastIntMap.create(holdingMemberHashMap);
    
    HashMap timeIdsToMatrixIndexes = CPOHelper.getTimeMemberMap(facts, timeHierarchy, 2);
    FastIntMap timeIdsToMatrixIndexesFast = FastIntMap.create(timeIdsToMatrixIndexes);
    
    int matSize = holdingMemberHashMap.size();
    int timeSize = uniqueValuesCount(timeIdsToMatrixIndexes.values());
    
    double[][][] relations = new double[timeSize][matSize][matSize];

    int holdingObjTypeId = ObjectTypeUtil.getHoldingObjectTypeId();

    for (Iterator itr = facts.iterator(); itr.hasNext();) {

      Fact fact = (Fact) itr.next();
      int[] membs = fact.getMemberIds();

      if (fact.getObjectTypeId() == holdingObjTypeId) {
        int holderID = membs[0];
        int heldID = membs[1];
        int timeID = membs[2];

        Integer holderIndex = (Integer) idsToMatrixIndexesFast.get(holderID);
        Integer heldIndex   = (Integer) idsToMatrixIndexesFast.get(heldID);
        Integer timeIndex   = (Integer) timeIdsToMatrixIndexesFast.get(timeID);  
        
        relations[timeIndex.intValue()][holderIndex.intValue()][heldIndex.intValue()] = fact.getValue();
      }
    }
     
    for (int i = 0; i < matSize; i++)
    {
      for (int j = 0; j < matSize; j++)
      {
        // Diagonal cells are not accumulated, so period k keeps only its own self-holding value;
        // for example, 0.1 in period 0 does not carry into period 1.
        if( i != j)
        {
          for (int k = 1; k < timeSize; k++)
          {
            relations[k][i][j] += relations[k-1][i][j];
          }
        }
        
      }
    }

    ZeroOneMatrix zom = new ZeroOneMatrix();

    double[][][] transClosure = new double[timeSize][][];

    for (int k = 0; k < timeSize; k++)
    {
       // Each period's closure is computed independently from that period's accumulated matrix.
       transClosure[k] = zom.transitiveClosureWarshall(relations[k]);
    }

    POCAssociations pocRelations = new POCAssociations(timeIdsToMatrixIndexes, timeSize, holdingMemberHashMap, matSize );

    for (int i = 0; i < matSize; i++)
    {
      for (int j = 0; j < matSize; j++)
      {
        for (int k = 0; k < timeSize; k++)
        {
          pocRelations.setFactorByIndex(k, i, j, transClosure[k][i][j]);
        }
      }
    }

    return pocRelations;
  }
}
