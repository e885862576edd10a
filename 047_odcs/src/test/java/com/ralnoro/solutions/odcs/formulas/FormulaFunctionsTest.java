package com.ralnoro.solutions.odcs.formulas;

import static org.junit.Assert.assertEquals;

import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.ejb.MetadataServicesTest;
import com.ralnoro.solutions.odcs.formulas.functions.AncestorFF;
import com.ralnoro.solutions.odcs.formulas.functions.ParentFF;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeWrapper;

import org.junit.Test;

/**
 * The formula functions that answer a member code, set up over a vcube of the engine that
 * MetadataServicesTest starts.
 */
public class FormulaFunctionsTest {
	@Test
	public void anAncestorOfANestedFunctionIsTakenOfItsResult() throws Exception {
		MetadataServicesTest.startEngine();
		VCubeDTO cube = MetadataServicesTest.cubeWithOneFact("LINEAGE", 1.0, new Selector[7]);
		QueryCube queryCube = QueryCubeFactory.getInstance().find(cube.getID()).newQueryRuntime(QueryCubeWrapper.CUBE).getQueryCube();
		FormulaSetupEnv setup = new FormulaSetupEnv(queryCube, null);
		setup.setMetadataContext(new CubeFormulaMetadata(queryCube.getDimTypeCount()));
		// ANCESTOR(PARENT(LINEAGE), 0): the member the parent function answers
		AncestorFF ancestor = new AncestorFF(new ParentFF("LINEAGE"), 0);
		ancestor.setup(setup);

		FormulaExecutionEnv atNorth = new FormulaExecutionEnv(queryCube, null, null, null);
		int dim = queryCube.getDimTypeIdx("LINEAGE");
		atNorth.getWriteAddress().set(dim, queryCube.getMemberIdxByCode(dim, "NORTH"));
		assertEquals("ALL", ancestor.execute(atNorth));
	}
}
