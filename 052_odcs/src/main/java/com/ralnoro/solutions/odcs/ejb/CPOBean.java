/*
 * Computes, for a virtual cube and a set of holding facts, one holdings-by-holdings matrix per
 * time index and returns them as POCAssociations. Each public entry point takes facts either as
 * DTOs with their dimension IDs or as a stored FactSetID. It checks that the fact dimensions are
 * ORG, TRADER and TIME in that order, and it loads the relationship tree of the cube's time
 * hierarchy through prep. getAssociations inverts identity-minus-cumulative-holdings matrices,
 * while getRelationsClosure takes a transitive closure of the cumulative holdings. getPOCFactors
 * instead asks CPOFactorsFactory for factors built from the cube's query runtime.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.algebra.GaussJordan;
import com.ralnoro.solutions.odcs.client.InvalidPOCModelException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.finance.POCAssociations;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.util.SingularMatrixException;
import com.ralnoro.solutions.odcs.data.Fact;
import com.ralnoro.solutions.odcs.data.VCubeHierarchy;
import com.ralnoro.solutions.odcs.finance.CPOFactorsFactory;
import com.ralnoro.solutions.odcs.finance.CPOHelper;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.util.ObjectTypeUtil;
import com.ralnoro.solutions.odcs.util.OrgUtil;
import com.ralnoro.solutions.odcs.util.TimeUtil;
import com.ralnoro.solutions.odcs.util.TraderUtil;
import com.ralnoro.solutions.odcs.util.ZeroOneMatrix;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class CPOBean extends AbstractStatelessSessionBean {

	/**
	 * Finds the first hierarchy whose dimension type is the time type. timeIdx is a position in
	 * the type-ID array and is reused as a position in vcubeHiers, so both must be in the same
	 * order. The tree is taken as of the hierarchy's as-of date, or as of now when that date is
	 * null.
	 */
	private FastRelationshipTree prep(VCubeID vcubeId) {
		// 1. get time dimension hierarchy id out of vcube, as well as its effective date
		ArrayList vcubeHiers = vcubeHierFactory.find(vcubeId);
		DimensionID[] dimIds = new DimensionID[vcubeHiers.size()];
		CollectionUtil.toArray(vcubeHiers, VCubeHierarchy.TO_DIM_ID_TRANSFORM, dimIds);
		int timeIdx = Arrays.asList(dimFactory.getDimTypeIds(dimIds)).indexOf(TimeUtil.getDimTypeId());
		if (timeIdx < 0)
			throw new IllegalArgumentException("the vcube doesn't have a time dimension");
		VCubeHierarchy timeHier = (VCubeHierarchy) vcubeHiers.get(timeIdx);
		Timestamp date = timeHier.getAsOf();
		if (date == null)
			date = Now.getTimestamp();
		// 2. get FRT for existing vc hier
		return hierTreeFactory.getFRT(new HierarchyID(timeHier.getHierarchyId()), false, date);
	}

	public POCFactors getAssociations(
		VCubeID vcubeId, DimensionID[] factSetDimIds, FactDTO[] factDTOs, SecurityDTO userCredentials)
	{
		ObjectUtil.touch(userCredentials);
		// Validation runs before prep here, so a bad dimension layout fails before the vcube is
		// read; the FactSetID overload does it in the other order.
		validate(BaseEntityID.toIntArray(dimFactory.getDimTypeIds(factSetDimIds)));
		FastRelationshipTree frt = prep(vcubeId);
		Collection facts = Arrays.asList(factDTOMill.toEntities(factDTOs));
		return getAssociations(facts, frt);
	}

	public POCFactors getAssociations(VCubeID vcubeId, FactSetID factSetID, SecurityDTO userCredentials) {
		ObjectUtil.touch(userCredentials);
		FastRelationshipTree frt = prep(vcubeId);
		int[] factSetDimTypeIds = factSetDimTypeFactory.find(factSetID);
		validate(factSetDimTypeIds);
		// fill FactSet
		Collection facts = factFactory.get(factSetID);
		return getAssociations(facts, frt);
	}

	private POCAssociations getAssociations(Collection facts, FastRelationshipTree frt) {
		// create index for holdings and time for O(1) access to associations
                 // create index for holdings
        HashMap hMbrIdToIdx = CPOHelper.getHoldingMemberMap(facts, 0, 1);
        FastIntMap hIdx = FastIntMap.create(hMbrIdToIdx);

	// create index for unique times from T-Dim
        HashMap tMbrIdToIdx = CPOHelper.getTimeMemberMap(facts, frt, 2);
        FastIntMap tIdx = FastIntMap.create(tMbrIdToIdx);

		int holdingsNum = hMbrIdToIdx.size();
                // Several time member IDs can share one index, so the slice count is the number of
                // distinct index values, not the map size. Indices are used directly as array
                // positions and must lie in 0..timesNum-1.
                int timesNum = uniqueValuesCount(tMbrIdToIdx.values());
		// one holdings x holdings matrix per time member
		double[][][] R = new double[timesNum][holdingsNum][holdingsNum];
		// Only slice 0 gets an identity diagonal; the running sum below carries those ones into
		// every later slice.
		for (int h=0;h<holdingsNum;h++) {
			R[0][h][h] = 1;
		}
		int holdingObjectTypeId = ObjectTypeUtil.getHoldingObjectTypeId();
		for (Iterator it = facts.iterator();it.hasNext();) {
			Fact fact = (Fact) it.next();
			int[] mbrIds = fact.getMemberIds();
			if (fact.getObjectTypeId() == holdingObjectTypeId) {
				int orgMId = mbrIds[0];
				int traderMId = mbrIds[1];
				int timeMId = mbrIds[2];
				// Every holding fact's members are assumed present in the indexes. The cell is
				// assigned rather than added, so a later fact for the same cell and time replaces
				// an earlier one.
				int holdingFromIdx = ((Integer) hIdx.get(orgMId)).intValue();
				int holdingToIdx = ((Integer) hIdx.get(traderMId)).intValue();
				int timeIdx = ((Integer) tIdx.get(timeMId)).intValue();
				// holdings are stored negated
				R[timeIdx][holdingFromIdx][holdingToIdx] = -fact.getValue();
			}
		}
		// k must rise so each slice adds an already summed predecessor, making R[k] the identity
		// minus all holdings up to k. Example: A->B 0.3 at t0 and 0.2 at t1 give R[1][A][B] = -0.5
		// and R[1][A][A] = 0 + 1 = 1, whose inverse holds 0.5 at [A][B].
		for (int i=0;i<holdingsNum;i++) {
			for (int j=0;j<holdingsNum;j++) {
				for (int k=1;k<timesNum;k++) {
					R[k][i][j] += R[k-1][i][j];
				}
			}
		}

		// invert holdingsNum x holdngsNum matrix timesNum times
		double[][][] res = new double[timesNum][][];
		GaussJordan gj = new GaussJordan();
		try {
			for (int t=0;t<timesNum;t++) {
				// Each slice is inverted on its own; when isCyclic flags the inverse,
				// adjustForCycles recomputes it from both the original and the inverse.
				res[t] = gj.invert(R[t]);
				if (gj.isCyclic(res[t]))
					res[t] = gj.adjustForCycles(R[t], res[t]);
			}
		} catch (SingularMatrixException e) {
			// One singular slice aborts the whole call and no partial result is returned.
			throw new InvalidPOCModelException("Invalid POC data model");
		}

		//create POCAssociations class from res and return
		POCAssociations ret = new POCAssociations(tIdx, timesNum, hIdx, holdingsNum);
		for (int i=0;i<holdingsNum;i++) {
			for (int j=0;j<holdingsNum;j++) {
				for (int k=0;k<timesNum; k++) {
					ret.setFactorByIndex(k, i, j, res[k][i][j]);
				}
			}
		}
		return ret;
	}

	public POCAssociations getRelationsClosure(
		VCubeID vcubeId, DimensionID[] factSetDimIds, FactDTO[] factDTOs, SecurityDTO userCredentials)
	{
		ObjectUtil.touch(userCredentials);
		validate(BaseEntityID.toIntArray(dimFactory.getDimTypeIds(factSetDimIds)));
		FastRelationshipTree frt = prep(vcubeId);
		Collection facts = Arrays.asList(factDTOMill.toEntities(factDTOs));
		return getRelationsClosure(facts, frt);
	}

	public POCAssociations getRelationsClosure(VCubeID vcubeId, FactSetID factSetID, SecurityDTO userCredentials) {
		ObjectUtil.touch(userCredentials);
		FastRelationshipTree frt = prep(vcubeId);
		int[] factSetDimTypeIds = factSetDimTypeFactory.find(factSetID);
		validate(factSetDimTypeIds);
		// fill FactSet
		Collection facts = factFactory.get(factSetID);
		return getRelationsClosure(facts, frt);
	}

        public POCFactors getPOCFactors(VCubeID vcubeId, SecurityDTO userCredentials) {
            ObjectUtil.touch(userCredentials);
            QueryRuntime runtime = QueryCubeFactory.getInstance().find(vcubeId).newQueryRuntime(1);
            CPOFactorsFactory factory = CPOFactorsFactory.getInstance();
            return factory.getFactors(runtime.getQueryCube());
        }

	/**
	 * Needs exactly three dimension types in the order ORG, TRADER, TIME, matching member
	 * positions 0, 1 and 2 read from each fact. A wrong count raises ODCSEJBException; a wrong
	 * type raises IllegalArgumentException.
	 */
	private void validate(int[] factSetDimTypeIds) {
		if (factSetDimTypeIds.length != 3)
			throw new ODCSEJBException("Wrong number of dimensions in POC fact data");
		if (factSetDimTypeIds[0] != OrgUtil.getDimTypeId().intValue())
			throw new IllegalArgumentException("FactSet DimType at index 0 is not ORG");
		if (factSetDimTypeIds[1] != TraderUtil.getDimTypeId().intValue())
			throw new IllegalArgumentException("FactSet DimType at index 1 is not TRADER");
		if (factSetDimTypeIds[2] != TimeUtil.getDimTypeId().intValue())
			throw new IllegalArgumentException("FactSet DimType at index 2 is not TIME");
	}

        /**
         * Counts distinct elements by equals and hashCode; an empty collection gives 0.
         */
        public static int uniqueValuesCount(Collection values) {
            HashSet s = new HashSet();
            s.addAll(values);
            return s.size();
        }

    /**
     * Same indexing as getAssociations, but holdings keep their sign and no identity diagonal is
     * seeded.
     */
    private POCAssociations getRelationsClosure(Collection facts, FastRelationshipTree frt) {
		// create index for holdings and time for O(1) access to associations
                 // create index for holdings
        HashMap hMbrIdToIdx = CPOHelper.getHoldingMemberMap(facts, 0, 1);
        FastIntMap hIdx = FastIntMap.create(hMbrIdToIdx);

	// create index for unique times from T-Dim
        HashMap tMbrIdToIdx = CPOHelper.getTimeMemberMap(facts, frt, 2);
        FastIntMap tIdx = FastIntMap.create(tMbrIdToIdx);

		int holdingsNum = hMbrIdToIdx.size();
                int timesNum = uniqueValuesCount(tMbrIdToIdx.values());
		// one holdings x holdings matrix per time member
		double[][][] R = new double[timesNum][holdingsNum][holdingsNum];
		int holdingObjectTypeId = ObjectTypeUtil.getHoldingObjectTypeId();
		for (Iterator it = facts.iterator();it.hasNext();) {
			Fact fact = (Fact) it.next();
			int[] mbrIds = fact.getMemberIds();
			if (fact.getObjectTypeId() == holdingObjectTypeId) {
				int orgMId = mbrIds[0];
				int traderMId = mbrIds[1];
				int timeMId = mbrIds[2];
				int holdingFromIdx = ((Integer) hIdx.get(orgMId)).intValue();
				int holdingToIdx = ((Integer) hIdx.get(traderMId)).intValue();
				int timeIdx = ((Integer) tIdx.get(timeMId)).intValue();
				R[timeIdx][holdingFromIdx][holdingToIdx] = fact.getValue();
			}
		}

		// incorporate 1-0 (time lapse) matrices
		for (int i=0;i<holdingsNum;i++) {
			for (int j=0;j<holdingsNum;j++) {
				// Diagonal cells are not summed, so each slice keeps only its own period's
				// self-holding, while off-diagonal links carry forward. Example: A->B at t0 and
				// B->C at t1 leave both links in R[1], so slice 1's closure can connect A to C.
				if (i==j)
					continue;	// skip main diagonal
				for (int k=1;k<timesNum;k++) {
					R[k][i][j] += R[k-1][i][j];
				}
			}
		}
		ZeroOneMatrix zoMp = new ZeroOneMatrix();
		double[][][] trClos = new double[timesNum][][];
		for (int t=0;t<timesNum;t++) {
			// Each slice's closure is computed independently from its summed matrix.
			double[][] tempR = zoMp.transitiveClosureWarshall(R[t]);
			trClos[t] = tempR;
		}

		//create POCAssociations class from trClos and return
		POCAssociations ret = new POCAssociations(tIdx, timesNum, hIdx, holdingsNum);
		for (int i=0;i<holdingsNum;i++) {
			for (int j=0;j<holdingsNum;j++) {
				for (int k=0;k<timesNum; k++) {
					ret.setFactorByIndex(k, i, j, trClos[k][i][j]);
				}
			}
		}
		return ret;
    }
}
