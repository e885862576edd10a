/*
 * Builds a query cube over the vcube that OLAPEngineMetadataTest creates, sets up a nested formula
 * function against it and checks the member code it evaluates to at one write address. The engine
 * must start first, because the vcube field read for the cube lookup is only set by startEngine.
 */
package com.ralnoro.solutions.odcs.formulas;

import static org.junit.Assert.assertEquals;

import com.ralnoro.solutions.odcs.client.olap.OLAPEngineMetadataTest;
import com.ralnoro.solutions.odcs.formulas.functions.AncestorFF;
import com.ralnoro.solutions.odcs.formulas.functions.ParentFF;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeWrapper;

import org.junit.Test;

/**
 * The formula functions that answer a member code, set up over the vcube that
 * OLAPEngineMetadataTest defines in the engine.
 */
public class FormulaFunctionsTest {
	@Test
	public void anAncestorOfANestedFunctionIsTakenOfItsResult() throws Exception {
		OLAPEngineMetadataTest.startEngine();
		QueryCube queryCube = QueryCubeFactory.getInstance().find(OLAPEngineMetadataTest.vcube.getID()).newQueryRuntime(QueryCubeWrapper.CUBE).getQueryCube();
		FormulaSetupEnv setup = new FormulaSetupEnv(queryCube, null);
		// The metadata context is sized by the cube's number of dimension types and is set on the
		// environment before the function's setup runs against it.
		setup.setMetadataContext(new CubeFormulaMetadata(queryCube.getDimTypeCount()));
		// ANCESTOR(PARENT(TERRITORY), 0): the member the parent function answers
		AncestorFF ancestor = new AncestorFF(new ParentFF("TERRITORY"), 0);
		ancestor.setup(setup);

		FormulaExecutionEnv atNorth = new FormulaExecutionEnv(queryCube, null, null, null);
		int dim = queryCube.getDimTypeIdx("TERRITORY");
		// Only the TERRITORY coordinate is set, to NORTH's member index; NORTH's parent in the
		// tree OLAPEngineMetadataTest defines is ALL, and level 0 of that parent answers ALL
		// itself.
		atNorth.getWriteAddress().set(dim, queryCube.getMemberIdxByCode(dim, "NORTH"));
		assertEquals("ALL", ancestor.execute(atNorth));
	}
}
