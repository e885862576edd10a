package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.data.beans.StaticFact;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.query.base.FactHandlerInterface;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;

/**
 * This is a variation of the FMSQuery class that defers rollup for complex 
 * dims like position and formula until its necessary to resolve the FORMULAS. 
 * If there are no formulas then it acts like a straight FMSQuery. 
 * 
 */
public class FMSFormulaQuery extends FMSQuery {

	/**
	 * @param securityDTO required for ODCS security
	 * @param vCube the vcube to query
	 * @param slicers the slicers
	 * @throws QueryBeanException
	 */
	public FMSFormulaQuery(SecurityDTO securityDTO, FMSVCube vCube, SingleDimAxis[] slicers)
		throws QueryBeanException {
		super(securityDTO, vCube, slicers);
	}

	/**
	 * Formula resolution is disabled; always returns false.
	 */
	protected boolean formulaResolution() 
		throws NotFoundException, QueryBeanException, SQLException {
		return false;
	}
	
	/**
	* Process a single fact cursor (triplet).
	* Loop over all fact rows, process each row.
	* @return the applied count, currently always 0.
	* @throws ODCSException in case of a problem.
	*/
   protected int addQueryFactsAndRollup2(StaticFact[] facts, int op, MDVector preExisting, Axis[] targetAxis)
	   throws NotFoundException, ODCSException, SQLException
   {
	   int applied = 0;
	   // The scratch vector is reallocated only when its shape differs from preExisting; otherwise
	   // it is reused and zeroed.
	   if (!preExisting.isStructureEqual(tempSolution)) {
		   tempSolution = new MDVector(preExisting.getVCubeID(), preExisting.getDimCardinalities());
	   } else {
		   tempSolution.clear();
	   }
	   // loop over fact records
	   if (facts != null && facts.length> 0) {
		   for (int i = 0; i < facts.length; i++) {
		   		processFactRecord2(facts[i], op, tempSolution, targetAxis);
		   }
		   // now perform rollup on the tempSolution and add to pre-existing.
		   if (op == 1) {
			   rollupSolution(tempSolution, targetAxis);
			   preExisting.add(tempSolution);
		   }
		   else if (op == 0) {
			   // need to mask the pre-existing to avoid undue rollup.
			   if (tempSolutionHits == null || tempSolutionHits.length< tempSolution.size()) {
				   tempSolutionHits = new boolean[tempSolution.size()];
			   }
			   // In set mode the raw facts overwrite the cells they hit in preExisting before rollup
			   // so leaf cells hold exactly the fact values.
			   for (int i = 0; i < tempSolution.size(); i++) {
				   double value = tempSolution.get(i);
				   tempSolutionHits[i] = value != 0.0? true: false;
				   if (tempSolutionHits[i]) preExisting.set(i, value);
			   }		   
			   rollupSolution(tempSolution, targetAxis);
			   for (int i = 0; i < tempSolution.size(); i++) {
				   // Cells set directly by a fact are zeroed after rollup so the later add does
				   // not double them; only derived parent cells are added.
				   if (tempSolutionHits[i]) tempSolution.set(i, 0.0);
			   }		   
			   preExisting.add(tempSolution);
		   } else {
			   // Operations other than set (0) and add (1) are rejected here, but only when at
			   // least one fact is given.
			   throw new QueryBeanException("Unsupported fact operation: "+ op);
		   }
	   }
	   return applied;
   }

	/**
	 * Process a working unpacked fact record.
	 * @return true if applied. 
	 */
	protected boolean processFactRecord2(StaticFact stat, int op, MDVector solution, Axis[] targetAxis) 
		throws QueryBeanException {
		boolean applied = false;
		// Counted before the relevance check because facts reaching here are already filtered.
		queryStats.getValues().filteredFacts++; // all filtered already
		// check if the fact is within the working set
		applied = isFactRelevant(stat, targetAxis);
		if (applied) {
			queryStats.getValues().relevantFacts++;
			// see if we have a special handler for this fact.
			FactHandlerInterface handler = getFactHandler(stat, selectedIndices, solution);
			stat.getMeasure();
			if (handler == null) {
				processRelevantFactRecord2(stat, selectedIndices, op, solution, targetAxis);
			} else {
				handler.processFact(stat, selectedIndices, op, solution, targetAxis);
			}
		}
		return applied;
	}
	
	/**
	 * Global process a fact. performs the set/add/subtract/multiply/divide operation
	 * and returns the fact's measure.
	 */
	protected double processRelevantFactRecord2(StaticFact stat, int[] indices, int op, MDVector solution, Axis[] targetAxis) throws QueryBeanException
	{
		// op codes: 0 set, 1 add, 2 subtract, 3 multiply, 4 divide.
		switch (op) {
			case 0: {
				solution.set(indices, stat.getMeasure());
				break;
			}
			case 1: {
				solution.add(indices, stat.getMeasure());
				break;
			}
			case 2: {
				solution.subtract(indices, stat.getMeasure());
				break;
			}
			case 3: {
			   solution.multiply(indices, stat.getMeasure());
			   break;
		    }
		    case 4: {
			   solution.divide(indices, stat.getMeasure());
			   break;
		    }
			default: {
				throw new QueryBeanException("Invalid fact operation "+op);
			}
		}
		return stat.getMeasure();
	}	

}
