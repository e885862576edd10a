/*
 * Exercises the formula engine end to end on an in-memory H2 database. storeFormulas points the
 * jdbc.url property at that database before building the shared engine, creates a RATES lookup
 * table and stores formulas 7001 and 7002 with precompiled byte code. Formula 7001 targets the
 * Price term and reads Cost, which is 7002's target, so any run of both must execute 7002 first.
 * Later tests execute, compile, validate and list formulas, call the built-in table and character
 * functions directly, and check operand storage, the expression state machine and term
 * replacement. Everything stored stays in the one database, so rows added by one test are visible
 * to the others.
 */
package com.ralnoro.solutions.formula;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.formula.compiler.CompilerException;
import com.ralnoro.solutions.formula.compiler.FormulaExpressionStateMachine;
import com.ralnoro.solutions.formula.functions.v11.Compress;
import com.ralnoro.solutions.formula.functions.v11.IndexC;
import com.ralnoro.solutions.formula.functions.v11.Verify;
import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaDefinitionFactory;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.formula.persistence.FormulaNamespace;
import com.ralnoro.solutions.formula.persistence.FormulaOperandFactory;
import com.ralnoro.solutions.formula.persistence.FormulaResultType;
import com.ralnoro.solutions.formula.persistence.FormulaType;
import com.ralnoro.solutions.formula.util.CreateClassFile;
import com.ralnoro.solutions.formula.util.FormulaRegularExpression;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class FormulaEngineTest {

    /**
     * T1 is the Cost term of the Account dimension and T2 the Price term; both serve as formula
     * targets, as keys of target maps and as the address part of each recorded callback entry.
     */
    private static final String T1 = FormulaRegularExpression.constructReplacementString("Account", "Cost", "", true);
    private static final String T2 = FormulaRegularExpression.constructReplacementString("Account", "Price", "", true);

    /** One engine: each Formula hands out ids from its own counter when jdbc.url is set. */
    private static Formula formula;

    /** Records the values the engine sets, in order. */
    static class RecordingCallback extends AbstractCallback {
        /**
         * Raw list of address=value strings that a test compares whole, so both the order and the
         * exact double formatting, such as 2.0, matter.
         */
        final List set = new ArrayList();

        /**
         * Only numeric cell writes are recorded; any other callback the engine makes falls to
         * AbstractCallback.
         */
        public void setCellValueN(String address, double value) {
            set.add(address + "=" + value);
        }
    }

    @BeforeClass
    public static void storeFormulas() throws Exception {
        // Set before the engine below is built and before the first connection opens. INIT runs
        // the classpath schema script when a connection opens, and DB_CLOSE_DELAY=-1 keeps the
        // in-memory database alive after each connection closes, so the rows stored here outlive
        // this method.
        System.setProperty("jdbc.url", "jdbc:h2:mem:formula;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM "
            + "'classpath:com/ralnoro/solutions/formula/persistence/formula.sql'");
        formula = new Formula(new RecordingCallback(), null);
        try (Connection c = DriverManager.getConnection(System.getProperty("jdbc.url"))) {
            // RATES holds EU at 1.5 and US at 2.5 for the table functions: RATE > 2 selects US,
            // and REGION = 'EU' yields 1.5.
            c.createStatement().execute("CREATE TABLE RATES (REGION VARCHAR(8), RATE DOUBLE)");
            c.createStatement().execute("INSERT INTO RATES VALUES ('EU', 1.5), ('US', 2.5)");
        }
        // 7001 writes Price from Cost, and 7002 writes Cost without reading anything; this gives
        // the one-step dependency that the ordering tests rely on.
        store(7001, 7001, T2, "Cost");
        store(7002, 7002, T1, null);
    }

    /** Stores formula id with the byte code of test class Formula(codeOf), at the target, reading the Account member when one is given. */
    private static void store(int id, int codeOf, String target, String reads) throws Exception {
        FormulaDefinition def = new FormulaDefinition();
        def.setId(new FormulaId(id));
        def.setNamespace(FormulaNamespace.TEST);
        def.setTarget(target);
        def.setText("formula " + id);
        def.setFormulaType(FormulaType.ABSOLUTE);
        def.setResultType(FormulaResultType.DOUBLE);
        // codeOf names the class file separately from the id, so several stored formulas can share
        // one compiled body; the cyclic test stores 7003 and 7004 with Formula7001's code.
        try (InputStream in = FormulaEngineTest.class.getResourceAsStream("/Formula" + codeOf + ".class")) {
            def.setByteCode(in.readAllBytes());
        }
        FormulaDefinitionFactory.getInstance().create(def);
        // Only a formula that reads a member gets an operand row; 7002 has none.
        if (reads != null) {
            FormulaOperandFactory.getInstance().create(def.getId(), FormulaNamespace.TEST,
                Collections.singletonList(new FormulaOperand(new String[] {"Account"}, new String[] {reads})),
                new FormulaOption(target, 1.0));
        }
    }

    @Test
    public void executesStoredFormulaThroughCallback() throws Exception {
        // A fresh engine reading the same database runs 7001's stored byte code, which yields
        // 42.0; the zero delta demands an exact result.
        assertEquals(42.0, new Formula(new RecordingCallback(), null).execute("7001", "Test", T2), 0.0);
    }

    @Test
    public void executesDependentFormulasInOrder() throws Exception {
        RecordingCallback cb = new RecordingCallback();
        // HashMap iteration order is arbitrary, so the expected order below can only come from the
        // engine sorting by dependency: 7001 reads Cost, the target of 7002, hence Cost=2.0 is set
        // before Price=42.0.
        HashMap targets = new HashMap();
        targets.put(T2, "7001");
        targets.put(T1, "7002");
        new Formula(cb, null).executeFormulas("Test", cb, targets, new String[] {"Sales"});
        assertEquals(Arrays.asList(T1 + "=2.0", T2 + "=42.0"), cb.set);
    }

    @Test
    public void executesTargetsGivenAsDimensionMembers() throws Exception {
        RecordingCallback cb = new RecordingCallback();
        ArrayList targets = new ArrayList();
        // Each target is given as a member of the Account dimension paired with its formula id;
        // the run must record exactly what the map-based test records.
        targets.add(new String[] {"Price", "7001"});
        targets.add(new String[] {"Cost", "7002"});
        new Formula(cb, null).executeFormulas("Test", cb, new String[] {"Account"}, new HashMap[] {new HashMap()},
            targets, new String[] {"Sales"});
        assertEquals(Arrays.asList(T1 + "=2.0", T2 + "=42.0"), cb.set);
    }

    @Test
    public void refusesCyclicDependencies() throws Exception {
        String tax = FormulaRegularExpression.constructReplacementString("Account", "Tax", "", true);
        String net = FormulaRegularExpression.constructReplacementString("Account", "Net", "", true);
        // Tax reads Net and Net reads Tax, so neither can go first; both reuse 7001's byte code
        // because only the dependency matters here.
        store(7003, 7001, tax, "Net");
        store(7004, 7001, net, "Tax");
        HashMap targets = new HashMap();
        targets.put(tax, "7003");
        targets.put(net, "7004");
        RecordingCallback cb = new RecordingCallback();
        try {
            new Formula(cb, null).executeFormulas("Test", cb, targets, new String[] {"Sales"});
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Cyclic dependency"));
        }
        // An empty record shows the cycle is found before any formula runs, not midway through the
        // run.
        assertEquals(Collections.emptyList(), cb.set);
    }

    @Test
    public void listsOperandsAndDependents() throws Exception {
        List operands = Formula.getFormulaOperands("Test", "7001");
        // 7001 stored a single operand, the Cost member; the dependency lookup on the Cost term is
        // expected to find 7001, the formula that reads it.
        assertEquals(1, operands.size());
        assertArrayEquals(new String[] {"Cost"}, ((FormulaOperand) operands.get(0)).getDimValueArray());
        assertArrayEquals(new String[] {"7001"}, Formula.getFormulaDependency("Test", T1));
    }

    @Test
    public void createClassFileWritesStoredByteCode() throws Exception {
        File dir = Files.createTempDirectory("formula").toFile();
        // The argument after -d is the output directory and the last one a range of ids; only
        // Formula7002.class is checked, byte for byte, against the stored code.
        CreateClassFile.main(new String[] {"-d", dir.getPath(), "7001-7002"});
        byte[] written = Files.readAllBytes(new File(dir, "Formula7002.class").toPath());
        assertArrayEquals(FormulaDefinitionFactory.getInstance().get(new FormulaId(7002)).getByteCode(), written);
    }

    @Test
    public void compilesStoresAndExecutesFormula() throws Exception {
        // Formulas of type D are run through execute for a double, and those of type S through
        // executeC for a string. The result 19 requires ** to bind tighter than * and * tighter
        // than +: 1 + 2 * 9.
        String id = formula.compile("1 + 2 * 3 ** 2", "D", T1, "Test");
        assertEquals("1 + 2 * 3 ** 2", Formula.getFormulaText(id, "Test"));
        assertEquals(19.0, formula.execute(id, "Test", T1), 0.0);
    }

    @Test
    public void validateAcceptsWellFormedAndRejectsMalformed() throws Exception {
        // A syntax error surfaces as CompilerException; the parser reaches the end of input after
        // the dangling plus, hence <EOF> in the message.
        formula.validate("max(1, 2) > 1", "B", null, "Test");
        try {
            formula.validate("(1 + ", "D", null, "Test");
            fail();
        } catch (CompilerException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("<EOF>"));
        }
    }

    @Test
    public void builtInFunctionsInsideFormula() throws Exception {
        // scan('a b c', 2) gives b, translate('aba', 'x', 'a') turns each a into x giving xbx, and
        // tablec returns the REGION of the row with RATE > 2, which is US; concatenated, that is
        // bxbxUS.
        String id = formula.compile("scan('a b c', 2) || translate('aba', 'x', 'a') || tablec('RATES', 'RATE > 2', 'REGION')", "S", null, "Test");
        assertEquals("bxbxUS", formula.executeC(id, "Test", null));
        // The doubled quotes stand for one quote inside the formula's string literal, so the SQL
        // condition is REGION = 'EU'; its RATE of 1.5 times 2 is 3.0.
        id = formula.compile("tablen('RATES', 'REGION = ''EU''', 'RATE') * 2", "D", null, "Test");
        assertEquals(3.0, formula.execute(id, "Test", null), 0.0);
    }

    @Test
    public void characterSetFunctions() {
        // Positions are one-based: the comma in ab,c is the third character, and in aab the first
        // character outside the set a is b, at position 3. compress drops every blank.
        assertEquals(3, new IndexC().indexc("ab,c", ",;"));
        assertEquals(3, new Verify().verify("aab", "a"));
        assertEquals("abc", new Compress().compress(" a b c "));
    }

    @Test
    public void constantAbsoluteAddedToArrayKeepsConstant() throws Exception {
        FormulaExpressionStateMachine sm = new FormulaExpressionStateMachine();
        // Pushes AA then AC, applies the plus-or-minus operator to them, and expects AAC on top of
        // the stack.
        sm.pushStateToStack(sm.AA);
        sm.pushStateToStack(sm.AC);
        sm.updateBinaryOperatorState(sm.plusMinus);
        assertEquals(sm.AAC, sm.popStateFromStack());
    }

    @Test
    public void tablemapReadsColumnsListedWithSpacesAndCommas() throws Exception {
        // With N, the columns may be separated by a blank and come back keyed by their own names;
        // with Y and comma-separated columns, the numeric value is keyed as TableColumnNumeric1.
        java.util.Map unchecked = (java.util.Map) com.ralnoro.solutions.formula.functions.Tablemap.tablemap(
            null, "RATES", "REGION = 'EU'", "REGION RATE", "N");
        assertEquals(1.5, unchecked.get("RATE"));
        assertEquals("EU", unchecked.get("REGION"));
        java.util.Map checked = (java.util.Map) com.ralnoro.solutions.formula.functions.Tablemap.tablemap(
            null, "RATES", "REGION = 'US'", "REGION, RATE", "Y");
        assertEquals(2.5, checked.get("TableColumnNumeric1"));
    }

    @Test
    public void v11TablemapReadsColumnsWhenNotFileCached() {
        // The v11 variant is an instance method and takes no leading argument; the RATE for US is
        // 2.5.
        java.util.Map row = (java.util.Map) new com.ralnoro.solutions.formula.functions.v11.Tablemap().tablemap(
            "RATES", "REGION = 'US'", "RATE", "N");
        assertEquals(2.5, row.get("RATE"));
    }

    @Test
    public void storesOperandsWithoutDimensionPairs() throws Exception {
        // An operand with no dimension pairs may be stored beside a full one, or alone; reading
        // 7005 back must still give Cost first.
        FormulaOperand empty = new FormulaOperand(new String[0], new String[0]);
        FormulaOperandFactory.getInstance().create(new FormulaId(7005), FormulaNamespace.TEST,
            Arrays.asList(new FormulaOperand(new String[] {"Account"}, new String[] {"Cost"}), empty),
            new FormulaOption(T1, 1.0));
        FormulaOperandFactory.getInstance().create(new FormulaId(7006), FormulaNamespace.TEST,
            Collections.singletonList(empty), new FormulaOption(T1, 1.0));
        List operands = FormulaOperandFactory.getInstance().get(new FormulaId(7005), false);
        assertArrayEquals(new String[] {"Cost"}, ((FormulaOperand) operands.get(0)).getDimValueArray());
    }

    @Test
    public void replacingOneMemberKeepsTheRestOfTheTerm() {
        String cost = FormulaRegularExpression.constructRegularExpression("Account", "Cost", true);
        // Both terms match the Cost expression, yet the expected text changes only the first,
        // leaving the second [Account='Cost'] and the rest of the term as they were.
        assertEquals("[Account='Price'] + [Account='Cost'] * 2", FormulaRegularExpression.replace(
            "[Account='Cost'] + [Account='Cost'] * 2", cost, "[Account='Price']", "Account", "Cost", false, true));
    }
}
