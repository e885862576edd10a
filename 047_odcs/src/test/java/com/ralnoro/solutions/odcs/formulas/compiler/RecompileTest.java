/*
 * Runs the formula recompiler's main entry point against an in-memory H2 database built from the
 * formula and ODCS schemas. Class setup stores three constant formulas with single-byte bytecode,
 * then loads the seed data and ties one of the failing formulas to a member as its target. One
 * test expects a compiled class to replace the stored bytes. The other captures standard output
 * and expects the unreferenced failures to be counted and the referenced failure to be reported
 * with its dimension and member.
 */
package com.ralnoro.solutions.odcs.formulas.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaDefinitionFactory;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.formula.persistence.FormulaNamespace;
import com.ralnoro.solutions.formula.persistence.FormulaResultType;
import com.ralnoro.solutions.formula.persistence.FormulaType;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.sql.Connection;
import java.sql.DriverManager;

import org.h2.tools.RunScript;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The command-line tool that recompiles the stored ODCS formulas, over H2 with the engine's
 * schema.
 */
public class RecompileTest {
	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections. The escaped
	 * semicolon separates the two RUNSCRIPT commands inside INIT.
	 */
	private static final String URL = "jdbc:h2:mem:odcs;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM "
			+ "'classpath:com/ralnoro/solutions/formula/persistence/formula.sql'\\;RUNSCRIPT FROM "
			+ "'classpath:com/ralnoro/solutions/odcs/odcs.sql'";

	@BeforeClass
	public static void storeFormulas() throws Exception {
		System.setProperty("jdbc.url", URL);
		System.setProperty("jdbc.drivers", "org.h2.Driver");
		store(9001, "2 * 21");
		// Neither 9002 nor 9003 compiles. Only 9003 gets a target row below, so 9002 is the one
		// failure with no references out of three formulas, which gives the expected 1/3.
		store(9002, "2 *");
		store(9003, "3 *");
		// 9003 is the formula of the seeded dimension ACCOUNT's member ALL
		try (Connection c = DriverManager.getConnection(URL)) {
			RunScript.execute(c, new InputStreamReader(RecompileTest.class.getResourceAsStream("/com/ralnoro/solutions/odcs/odcs-data.sql")));
			c.createStatement().execute("INSERT INTO SAS_FORMULA_TARGET (FORMULA_TARGET_ID, REVISION, TARGET_INTERNAL_DIMENSION_ID, "
					+ "TARGET_MEMBER_ID, FORMULA_ID, VALID_FROM_DTTM, VALID_TO_DTTM) VALUES (1, 1, -1, 1, 9003, TIMESTAMP '2000-01-01 00:00:00', "
					+ "TIMESTAMP '5999-01-01 00:00:00')");
		}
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
	public void formulasThatNoLongerCompileAreReported() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream report = new ByteArrayOutputStream();
		// Autoflush makes the report complete once main returns. The original stream is restored
		// in finally so that later output is not captured.
		System.setOut(new PrintStream(report, true));
		try {
			Recompile.main(new String[] { URL });
		} finally {
			System.setOut(out);
		}
		assertTrue(report.toString(), report.toString().contains("1/3 formula(s) failed compilation but had no references"));
		assertTrue(report.toString(), report.toString().contains("Formula 9003 (Dimension \"ACCOUNT\", Member \"ALL\"), failed to compile"));
	}
}
