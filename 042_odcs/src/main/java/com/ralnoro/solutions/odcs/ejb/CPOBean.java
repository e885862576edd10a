/*
 * Computes, per time period, matrices of factors between holder and held members from holding
 * facts whose three member ids are ordered ORG, TRADER, TIME. Each public entry point takes facts
 * either as DTOs or by fact set id, checks their dimension types with validate, and calls prep to
 * load the vcube's time hierarchy as of its as-of date. The private getAssociations fills one
 * matrix per period, carries earlier periods forward and inverts each with GaussJordan.
 * getRelationsClosure builds the same cumulative matrices and takes a Warshall transitive closure
 * instead, and both wrap their results in a POCAssociations keyed by the member and time index
 * maps.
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
import com.ralnoro.solutions.odcs.data.VCubeHierarchy;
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
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class CPOBean extends AbstractStatelessSessionBean {
	
	/**
	 * Relies on getDimTypeIds returning types in the order of its input, because the index found
	 * in dtIds is used to pick the entry from vchiers. If there are several time dimensions,
	 * indexOf takes the first.
	 */
	private FastRelationshipTree prep(VCubeID vcubeId) {
		
		ArrayList vchiers = vcubeHierFactory.find(vcubeId);
		
		DimensionID[] dimIds = new DimensionID[vchiers.size()];
		
		CollectionUtil.toArray(
			vchiers,
			VCubeHierarchy.TO_DIM_ID_TRANSFORM,
			dimIds);
			
		DimensionFactory df = DimensionFactory.getInstance();
		
		DimensionTypeID[] dtIds = df.getDimTypeIds(dimIds);
		
		int x = Arrays.asList(dtIds).indexOf(TimeUtil.getDimTypeId());
		
		// Every entry point needs this tree to map time members to periods, so a vcube without a
		// time dimension is rejected before any fact is converted or loaded.
		if (x < 0) {
			
			throw new IllegalArgumentException(
				"the vcube doesn't have a time dimension");
			
		}
		
		VCubeHierarchy vch = (VCubeHierarchy)vchiers.get(x);
		
		Timestamp asof = getTimestamp(vch.getAsOf());
		
		FastRelationshipTree frt =
			hierTreeFactory.getFRT(
				new HierarchyID(vch.getHierarchyId()),
				false,
				asof);
				
		return frt;
				
	}

	public POCFactors getAssociations(
		VCubeID vcubeId,
		DimensionID[] dimIds,
		FactDTO[] facts,
		SecurityContext sec)
	{
		ObjectUtil.touch(sec);
		
		DimensionFactory df = DimensionFactory.getInstance();
		
		DimensionTypeID[] dtIds = df.getDimTypeIds(dimIds);
		
		// This overload checks the caller's dimension list before prep, and that list must
		// describe the positions of every DTO's member ids. The fact-set overload checks the set's
		// stored dimension types instead, and only after prep.
		validate(BaseEntityID.toIntArray(dtIds));

		FastRelationshipTree frt = prep(vcubeId);
		
		return getAssociations(
			Arrays.asList(factDTOMill.toEntities(facts)),
			frt);
			
	}

	public POCFactors getAssociations(
		VCubeID vcubeId,
		FactSetID factSetId,
		SecurityContext sec)
	{
		ObjectUtil.touch(sec);

		FastRelationshipTree frt = prep(vcubeId);

		int[] dtIds = factSetDimTypeFactory.find(factSetId); // FactSet
		
		validate(dtIds);
		
		Collection facts = factFactory.get(factSetId);
		
		return getAssociations(facts, frt);
		
	}
	
	private POCAssociations getAssociations(
		Collection facts,
		FastRelationshipTree timeHierarchy)
	{

		// Positions 0 and 1 share one index map, so a member that appears both as holder and as
		// held gets one row and one matching column.
		HashMap holdingMemberHashMap = CPOHelper.getHoldingMemberMap(facts, 0, 1);
		FastIntMap idsToMatrixIndexesFast = FastIntMap.create(holdingMemberHashMap);
		HashMap timeIdsToMatrixIndexes = CPOHelper.getTimeMemberMap(facts, timeHierarchy, 2);
		FastIntMap timeIdsToMatrixIndexesFast = FastIntMap.create(timeIdsToMatrixIndexes);

		int matSize = holdingMemberHashMap.size();
		// timeSize counts distinct indexes, not time ids, in case several time ids map to the same
		// index: {a→0, b→1, c→1} gives 2. The indexes must run from 0 to timeSize − 1, or the
		// array writes below go out of bounds.
		int timeSize = uniqueValuesCount(timeIdsToMatrixIndexes.values());

		// Setup a few arrays to store relations in (time = 0, now + 1, now + 2 etc. )
		double[][][] percentages = new double[timeSize][matSize][matSize];

		// Set diags to 1
		for (int i = 0; i < matSize; i++) {
			// Only period 0 gets the identity here. The carry-forward loop copies the diagonal
			// into every later period, so each period ends up holding I − P, where P is the
			// accumulated holdings.
			percentages[0][i][i] = 1;
		}

		int holdingObjTypeId = ObjectTypeUtil.getHoldingObjectTypeId();

		Iterator iter = facts.iterator();
		while (iter.hasNext()) {
			Fact fact = (Fact) iter.next();
			int[] membs = fact.getMemberIds();
			// Facts of any other object type are skipped. The value is stored negated, and a later
			// fact with the same holder, held member and period overwrites an earlier one.
			if (fact.getObjectTypeId() == holdingObjTypeId) {
				// Store relations in appropriate matricies
				int holderID = membs[0];
				int heldID = membs[1];
				int timeID = membs[2];
				Integer holderIndex = (Integer) idsToMatrixIndexesFast.get(holderID);
				Integer heldIndex = (Integer) idsToMatrixIndexesFast.get(heldID);
				Integer timeIndex = (Integer) timeIdsToMatrixIndexesFast.get(timeID);
				percentages[timeIndex.intValue()][holderIndex.intValue()][heldIndex.intValue()] = -fact.getValue();
			}
		}

		// Adjust all matrixes (except for the zero time period one)
		// by adding relations from previous time sustitution
		for (int i = 0; i < matSize; i++) {
			for (int j = 0; j < matSize; j++) {
				for (int k = 1; k < timeSize; k++) {
					// Because k ascends, period k − 1 is already accumulated when it is added, so
					// each period holds a running total: entries −0.1, −0.2 and −0.3 in periods 0
					// to 2 become −0.1, −0.3 and −0.6.
					percentages[k][i][j] += percentages[k - 1][i][j];
				}
			}
		}

		double[][][] coefficients = new double[timeSize][][];
		
		GaussJordan gj = new GaussJordan();
		
		for (int k = 0; k < timeSize; k++) {
			// By now we have all relations stored in a matrix
			// Now we will apply GaussJordan algorithm to invert this array
			try {
				// Inverting I − P folds in indirect holdings: if A holds 0.5 of B and B holds 0.4
				// of C, the inverse has 0.5 at A,B and 0.2 at A,C. A singular matrix in any one
				// period fails the whole call.
				coefficients[k] = gj.invert(percentages[k]);
				if (gj.isCyclic(coefficients[k])) {
					coefficients[k] = gj.adjustForCycles(percentages[k], coefficients[k]);
				}
			} catch (SingularMatrixException sme) {
				throw new InvalidPOCModelException("Invalid POC data model");
			}
		}

		POCAssociations poc = new POCAssociations(timeIdsToMatrixIndexes, timeSize, holdingMemberHashMap, matSize);
		// Restore results to dense factors
		for (int i = 0; i < matSize; i++) {
			for (int j = 0; j < matSize; j++) {
				for (int k = 0; k < timeSize; k++) {
					poc.setFactorByIndex(k, i, j, coefficients[k][i][j]);
				}
			}
		}

		return poc;
		
	}
	
	public POCAssociations getRelationsClosure(
		VCubeID vcubeId,
		DimensionID[] dimIds,
		FactDTO[] factDTOs,
		SecurityContext sec)
	{
		ObjectUtil.touch(sec);

		DimensionFactory df = DimensionFactory.getInstance();
		
		DimensionTypeID[] dtIds = df.getDimTypeIds(dimIds);
		
		validate(BaseEntityID.toIntArray(dtIds));

		FastRelationshipTree frt = prep(vcubeId);

		return getRelationsClosure(Arrays.asList(factDTOMill.toEntities(factDTOs)), frt);
		
	}


	public POCAssociations getRelationsClosure(
		VCubeID vcubeId,
		FactSetID factSetId,
		SecurityContext sec)
	{
		ObjectUtil.touch(sec);
		
		FastRelationshipTree frt =
				prep(vcubeId);

		int[] dtIds = factSetDimTypeFactory.find(factSetId); // FactSet
		
		validate(dtIds);
		
		Collection facts = factFactory.get(factSetId);
		
		return getRelationsClosure(facts, frt);
		
	}
	
	public POCFactors getPOCFactors(
		VCubeID vcubeId,
		SecurityContext sec)
	{

		ObjectUtil.touch(sec);

		// Skips validate and prep entirely; the factors come from CPOFactorsFactory applied to the
		// query cube of a new runtime for the vcube.
		QueryCubeWrapper qcw = QueryCubeFactory.getInstance().find(vcubeId); 

		QueryRuntime rt = qcw.newQueryRuntime(1);

		return CPOFactorsFactory.getInstance().getFactors(rt.getQueryCube());

	}
	
	/**
	 * Requires exactly three dimension types in the order ORG, TRADER, TIME, which matches how
	 * both workers read member ids 0, 1 and 2. A wrong count throws ODCSRuntimeException, and a
	 * wrong type throws IllegalArgumentException naming its position.
	 */
	private void validate(int[] dtIds) {
		
		if (dtIds.length == 3) {
			
			if (dtIds[0] == OrgUtil.getDimTypeId().intValue()) {
				
				if (dtIds[1] == TraderUtil.getDimTypeId().intValue()) {
					
					if (dtIds[2] == TimeUtil.getDimTypeId().intValue()) {
						
						return;
						
					}
					else {
						
						throw new IllegalArgumentException(
							"FactSet DimType at index 2 is not TIME");
						
					}
					
				}
				else {
					
					throw new IllegalArgumentException(
						"FactSet DimType at index 1 is not TRADER");
					
				}
				
			}
			else {
				
				throw new IllegalArgumentException(
					"FactSet DimType at index 0 is not ORG");
					
			}
		
		}		
		else {
			
			throw new ODCSRuntimeException("Wrong number of dimensions in POC fact data");
			
		}

	}

	/**
	 * Counts by equals and hashCode, so Integer indexes {0, 1, 1} give 2 and an empty collection
	 * gives 0.
	 */
	public static int uniqueValuesCount(Collection c) {
		HashSet set = new HashSet();
		set.addAll(c);

		return set.size();
	}

	private POCAssociations getRelationsClosure(
		Collection facts,
		FastRelationshipTree timeHierarchy)
	{

		HashMap holdingMemberHashMap = CPOHelper.getHoldingMemberMap(facts, 0, 1);
		FastIntMap idsToMatrixIndexesFast = FastIntMap.create(holdingMemberHashMap);
		HashMap timeIdsToMatrixIndexes = CPOHelper.getTimeMemberMap(facts, timeHierarchy, 2);
		FastIntMap timeIdsToMatrixIndexesFast = FastIntMap.create(timeIdsToMatrixIndexes);

		int matSize = holdingMemberHashMap.size();
		int timeSize = uniqueValuesCount(timeIdsToMatrixIndexes.values());

		// Setup a few arrays to store relations in (time = 0, now + 1, now + 2 etc. )
		double[][][] relations = new double[timeSize][matSize][matSize];
		
		// Unlike getAssociations, no identity is set and values are stored positive, so a diagonal
		// entry is nonzero only where a fact names the same member as holder and held.
		int holdingObjTypeId = ObjectTypeUtil.getHoldingObjectTypeId();

		Iterator itr = facts.iterator();
		while (itr.hasNext()) {
			Fact fact = (Fact) itr.next();
			int[] membs = fact.getMemberIds();
			if (fact.getObjectTypeId() == holdingObjTypeId) {
				// Store relations in appropriate matricies
				int holderID = membs[0];
				int heldID = membs[1];
				int timeID = membs[2];
				Integer holderIndex = (Integer) idsToMatrixIndexesFast.get(holderID);
				Integer heldIndex = (Integer) idsToMatrixIndexesFast.get(heldID);
				Integer timeIndex = (Integer) timeIdsToMatrixIndexesFast.get(timeID);
				relations[timeIndex.intValue()][holderIndex.intValue()][heldIndex.intValue()] = fact.getValue();
			}
		}

		// Adjust all matrixes (except for the zero time period one)
		for (int i = 0; i < matSize; i++) {
			for (int j = 0; j < matSize; j++) {
				// The diagonal is left out of the carry-forward, so each period keeps only its own
				// diagonal value while off-diagonal entries accumulate as in getAssociations.
				if (i != j) {
					// by adding relations from previous time sustitution
					for (int k = 1; k < timeSize; k++) {
						relations[k][i][j] += relations[k - 1][i][j];
					}
				}
			}
		}

		ZeroOneMatrix zom = new ZeroOneMatrix();
		double[][][] transClosure = new double[timeSize][][];

		// By now we have all relations stored in a matrix
		// Now we will apply Warshall algorithm to calculate transitive closure
		for (int k = 0; k < timeSize; k++) {
			// Each period's closure is computed on its own accumulated matrix, and unlike the
			// inversion path no exception is caught here.
			transClosure[k] = zom.transitiveClosureWarshall(relations[k]);
		}

		POCAssociations pocRelations = new POCAssociations(timeIdsToMatrixIndexes, timeSize, holdingMemberHashMap, matSize);

		// Restore results to dense factors
		for (int i = 0; i < matSize; i++) {
			for (int j = 0; j < matSize; j++) {
				for (int k = 0; k < timeSize; k++) {
					pocRelations.setFactorByIndex(k, i, j, transClosure[k][i][j]);
				}
			}
		}

		return pocRelations;
	}
		
}
