/*
 * Saves a formula on a new account member through the formula model and reads it back with
 * FormulaUtils, comparing its text, type, scopes and default operand references. It also checks
 * that a formula which does not compile is refused with the compiler error as cause, and that the
 * refused save leaves the member with no formulas.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.odcs.client.FormulaCompilerException;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MutableDimensionInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPEntity;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.solutions.rcp.client.LocalServers;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A member's formulas through the formula editor's model, against the ODCS engine run in this JVM:
 * a formula with a scope and a default operand saved on an account member and read back; one that does not
 * compile refused.
 */
public class MemberFormulasEngineTest {

	@BeforeClass
	public static void signOn() throws Exception {
		// Signs on to the ODCS engine running in this JVM before the core starts.
		LocalServers.signOn();
		new DimensionsCoreActivator();
	}

	@Test
	public void aFormulaIsSavedOnAMemberAndReadBackWithItsScopeAndOperandsAndAFormulaThatDoesNotCompileIsRefused() throws Exception {
		MetadataInterface metadata = DimensionsCore.getCurrentMetadata();
		DimensionType account = DimensionType.getAccount(metadata);
		// A fresh account dimension holds the members, so the scope and operand refer to the
		// account type.
		MutableDimensionInterface accounts = (MutableDimensionInterface) new FinancialEditingRules().createDimension(account,
				new OLAPEntity("FORMULA_ACCOUNTS", "Formula accounts", "", new LocaleID(1)));
		MemberInterface units = accounts.createMember("UNITS", "Units", "");
		MemberInterface doubled = accounts.createMember("DOUBLED", "Doubled units", "");

		Formula first = new Formula();
		first.setDescription("Twice the units");
		first.setFormulaType(Formula.TYPE_MODELING);
		first.setFormulaText("2");
		// The scope names the UNITS member of the account type.
		LHS scope = new LHS(account, "UNITS");
		scope.setIncludeByFormulaType(Formula.TYPE_MODELING);
		first.getFormulaScopes().add(scope);
		// The default operand reference also points at UNITS.
		first.getDefaultMemberReferences().add(new DefaultMemberReference(account, "UNITS"));
		// save builds the FormulaTargetDTO, and it is written on DOUBLED, not on UNITS.
		OLAPUtilities.setFormulaTargets(doubled, new FormulaTargetDTO[] { first.save() });

		List formulas = FormulaUtils.getFormulas(doubled);
		assertEquals(1, formulas.size());
		Formula read = (Formula) formulas.get(0);
		assertEquals("Twice the units", read.getDescription());
		assertEquals("2", read.getFormulaText());
		assertEquals(Formula.TYPE_MODELING, read.getFormulaType());
		// Scopes and operands are compared by equality after the round trip through the engine.
		assertEquals(first.getFormulaScopes(), read.getFormulaScopes());
		// The include was never set directly; after setIncludeByFormulaType with the modelling
		// type, the read scope is expected to hold INCLUDE_LEAVES.
		assertEquals(LHS.INCLUDE_LEAVES, ((LHS) read.getFormulaScopes().get(0)).getInclude());
		assertEquals(first.getDefaultMemberReferences(), read.getDefaultMemberReferences());
		// The formula belongs only to its target, so UNITS still has none.
		assertEquals(0, FormulaUtils.getFormulas(units).size());

		Formula broken = new Formula();
		broken.setDescription("Unfinished");
		broken.setFormulaType(Formula.TYPE_MODELING);
		// A trailing operator makes the text fail to compile.
		broken.setFormulaText("2 +");
		broken.getFormulaScopes().add(scope);
		try {
			OLAPUtilities.setFormulaTargets(units, new FormulaTargetDTO[] { broken.save() });
			fail("a formula that does not compile");
		} catch (OLAPException expected) {
			// The engine's compiler error arrives as the cause of the OLAPException.
			assertTrue(expected.getCause() instanceof FormulaCompilerException);
		}
		// The refused save stores nothing on UNITS.
		assertEquals(0, FormulaUtils.getFormulas(units).size());
	}
}
