package com.ralnoro.solutions.odcs.formulas.compiler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaDefinitionFactory;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.formula.persistence.FormulaNamespace;
import com.ralnoro.solutions.formula.persistence.FormulaResultType;
import com.ralnoro.solutions.formula.persistence.FormulaType;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The command-line tool that recompiles the stored ODCS formulas, over H2 with the engine's
 * schema.
 */
public class RecompileTest {
	private static final String URL = "jdbc:h2:mem:odcs;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM "
			+ "'classpath:com/ralnoro/solutions/formula/persistence/formula.sql'\\;RUNSCRIPT FROM "
			+ "'classpath:com/ralnoro/solutions/odcs/odcs.sql'";

	@BeforeClass
	public static void storeFormulas() {
		System.setProperty("jdbc.url", URL);
		System.setProperty("jdbc.drivers", "org.h2.Driver");
		store(9001, "2 * 21");
		store(9002, "2 *");
	}

	private static void store(int id, String text) {
		FormulaDefinition def = new FormulaDefinition();
		def.setId(new FormulaId(id));
		def.setNamespace(FormulaNamespace.ODCS);
		def.setText(text);
		def.setFormulaType(FormulaType.CONSTANT);
		def.setResultType(FormulaResultType.DOUBLE);
		// stale code, as an older compiler left it
		def.setByteCode(new byte[] { 0 });
		FormulaDefinitionFactory.getInstance().create(def);
	}

	@Test
	public void storedFormulasAreRecompiled() throws Exception {
		Recompile.main(new String[] { URL });
		byte[] code = FormulaDefinitionFactory.getInstance().get(new FormulaId(9001)).getByteCode();
		// a class file now
		assertEquals(0xCAFEBABE, ByteBuffer.wrap(code).getInt());
	}

	@Test
	public void aFormulaThatNoLongerCompilesIsReportedWithoutItsTarget() {
		List retired = new ArrayList();
		List active = new ArrayList();
		List norefs = new ArrayList();
		Recompile.recompile(retired, active, norefs);
		assertArrayEquals(new Object[] { new FormulaId(9002) }, norefs.toArray());
		assertEquals(0, active.size() + retired.size());
	}
}
