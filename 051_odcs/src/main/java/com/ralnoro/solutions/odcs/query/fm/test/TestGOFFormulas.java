/*
 * Tests account formulas on a virtual cube by running each formula over a small grid of monthly
 * facts and comparing the queried cells with a hand-computed table. Every test method follows the
 * same path: build a fact set of usd inputs for Dec2004 through Mar2005, define a formula on a
 * target account member, optionally build an exchange-rate group bound to actuals, assemble a
 * cube, then query ten frequency members by five time members with one member on each other
 * dimension. The resulting 50 cells go to QueryResultsChecker with a fixed tolerance. Fact sets,
 * formulas and cubes are appended to the inherited temp lists as soon as they exist, and static
 * counters gather cell totals across methods for main. The account member fields used by every
 * test are filled only in findAccountDim.
 */
package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.query.test.QueryResultsChecker;
import com.ralnoro.solutions.util.NaNConstants;

import java.text.NumberFormat;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * A class to test GOF formulas.
 */
public final class TestGOFFormulas extends FMQueryFixture {

   /**
    * Construct with the name of the test
    *
    * @param methodName the test method name to run
    */
   public TestGOFFormulas(String methodName) {
      // JUnit 3 runs the method whose name equals methodName, which is how suite(String[]) builds
      // a one-test suite from a command-line argument.
      super(methodName);
   }

   /**
    * Builds a resource path from the fully qualified class name with dots turned into slashes,
    * giving com/ralnoro/solutions/odcs/query/fm/test/TestGOFFormulas_setup.xml; both suite methods
    * pass it to BaseFixture.getSuiteWrapper. The field is static and not final, so code in the
    * package can change it before a suite is built.
    */
   static String fileName = TestGOFFormulas.class.getName().replace('.', '/') + "_setup.xml";

   /**
    * Expected marker for cells where the frequency member does not apply; in every table it fills
    * the fifth time slot, Q1Y2005, of the fifth and tenth frequency groups and nowhere else.
    */
   private static final double FNaN = NaNConstants.INVALID_FREQUENCY_NAN;
   /**
    * Passed to every QueryResultsChecker; it lets the tables give repeating ratios as rounded
    * decimals, such as .272727273 for 3/11 or 4.7272 for 26/5.5, and still match the computed
    * cells.
    */
   private static final double TEST_TOLERANCE = 0.001;
   /**
    * Static so the totals survive across the separate TestCase instance JUnit creates for each
    * test method; each test adds its checker's counts and main reads the sums after the run. Being
    * doubles keeps main's error-rate division in floating point.
    */
   private static double totalCellsTested = 0;
   /**
    * Added to before each test's assertion, so a method that fails still contributes its errors
    * here.
    */
   private static double totalCellErrors = 0;

   // Variables for Account members
   private MemberDTO Sales;
   /**
    * Like Sales above, each of these fields is assigned in findAccountDim from getMember with a
    * string equal to the field name, and holds null until that runs; the tests use them both as
    * fact keys and, through getCode, to build formula text.
    */
   private MemberDTO Units;
   private MemberDTO PricePerUnit;
   private MemberDTO HealthInsuranceExpenses;
   private MemberDTO EndingHeadcount;
   private MemberDTO HealthInsuranceExpPerEmployee;
   private MemberDTO NewHireTrainingExpenses;
   private MemberDTO NewHires;
   private MemberDTO TrainingCostPerNewHire;
   private MemberDTO Inventory;
   private MemberDTO EndingUnits;
   private MemberDTO AverageCostPerUnit;
   private MemberDTO DebtToEquityRatio;
   private MemberDTO Debt;
   private MemberDTO Equity;
   private MemberDTO AdditionalPIC;
   private MemberDTO CommonStockAtParValue;
   private MemberDTO ProjectedAvgACCR;
   private MemberDTO DividendDistributions;
   private MemberDTO OutstandingShares;
   private MemberDTO ProjectedAvgDYR;
   private MemberDTO AccountsReceivable;
   private MemberDTO Revenue;
   private MemberDTO TotalLiabilitiesAndEquity;
   private MemberDTO Liabilities;
   private MemberDTO NetIncome;
   private MemberDTO Revenues;
   private MemberDTO Expenses;
   private MemberDTO InventoryReserves;
   private MemberDTO InventoryHigherTurns;
   private MemberDTO InventoryLowerTurns;
   private MemberDTO Salaries;
   private MemberDTO FringeExpenses;
   private MemberDTO DividendYieldRatio;
   private MemberDTO DividendsPerShare;
   private MemberDTO SharePrice;
   private MemberDTO CostPerHour;
   private MemberDTO LaborCostPerHour;
   private MemberDTO OverheadCostPerHour;
   private MemberDTO SalesToAssetRatio;
   private MemberDTO TotalAssets;
   private MemberDTO InventoryTurnsRatio;
   private MemberDTO COGS;

   /**
    * Test the cube health insurance expenses equation
    */
   public void testHealthExpenses() throws Exception{
      // Code for the running test; it is the first argument to createFactSet and createVCube and
      // is handed to the checker, tying the created objects and the report to this one method.
      String code = this.getCodeForRunningTestCase();
      // Blank finals: the compiler requires each to be assigned exactly once before use, so a
      // skipped or doubled step in the sequence below fails to compile.
      final FactSetDTO fs1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // Eight facts, each a member array listed in the same order as the type array (analysis,
      // account, org, time, currency, source) plus a value: EndingHeadcount 1, 2, 3, 4 and
      // HealthInsuranceExpPerEmployee 2, 2, 3, 3 for Dec2004 to Mar2005, all actuals at orgParent
      // in usd from sourceBase. The target account itself gets no fact, so every queried cell
      // comes from the formula.
      fs1 = createFactSet(
          code,
          new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
          new Object[][] {
              {new MemberDTO[]{actuals, EndingHeadcount, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
              {new MemberDTO[]{actuals, EndingHeadcount, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
              {new MemberDTO[]{actuals, EndingHeadcount, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
              {new MemberDTO[]{actuals, EndingHeadcount, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
              {new MemberDTO[]{actuals, HealthInsuranceExpPerEmployee, orgParent, Dec2004, usd, sourceBase}, new Double(2)},
              {new MemberDTO[]{actuals, HealthInsuranceExpPerEmployee, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
              {new MemberDTO[]{actuals, HealthInsuranceExpPerEmployee, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
              {new MemberDTO[]{actuals, HealthInsuranceExpPerEmployee, orgParent, Mar2005, usd, sourceBase}, new Double(3)},
          });
      // Recorded on the inherited list straight after creation, before the formula and cube steps
      // that might throw.
      tempFactSetDTOs.add(fs1);
      // One row per dimension of the fact set, each naming the hierarchy the cube uses for it;
      // frequency has no row here yet is still queried below through dFrequency.
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource},
      };
      // createVCube takes two further mapping arrays; this test has no exchange rates, so both are
      // null, while the currency tests pass an {actuals, rate group} row as the third.
      Object[][] dadObjs2 = null;
      Object[][] dadObjs3 = null;
      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + EndingHeadcount.getCode() + "'] * "
                   + "[" + dtAccount.getCode() + "='" + HealthInsuranceExpPerEmployee.getCode() + "']";
      // Defines HealthInsuranceExpenses in dAccount as the product of the two input accounts, with
      // the leaf formula type. Each operand in the text is a bracket holding the account
      // dimension-type code and a quoted member code. Per month the product is 1×2=2, 2×2=4, 3×3=9
      // and 4×3=12.
      ft1 = createFormula(dAccount, HealthInsuranceExpenses, formText, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      // The cube joins the hierarchy rows and the one fact set; it is recorded like the fact set
      // and formula before any query runs.
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      // Five time members, the inner order within each group: Dec2004, the three 2005 months, then
      // Q1Y2005 last, which is where the FNaN entries fall.
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      // Only the formula's target account is selected, so all 10 × 5 × 1 × 1 × 1 × 1 × 1 = 50
      // cells are formula results.
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {HealthInsuranceExpenses});
      // sourceTotal is queried although the facts were loaded at sourceBase.
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      // Analysis, currency and org each fix one member; usd matches the facts, so no exchange rate
      // is involved.
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      // The grid is logged before checking, so the actual values are on record even when the
      // assertion below fails.
      log(resVec.formatForPrinting());
      // Checker tied to this test's code, the result vector and the shared tolerance.
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // Fifty values in ten groups of five, one group per frequency member in selector order, each
      // running over the five time members. The fifth group 2, 4, 9, 12 is the monthly product;
      // the sixth ends with 25 = 4+9+12 for Q1Y2005; the first ends with 54 = 6+18+30, the sum of
      // its own Jan to Mar values.
      checker.checkValues(new double[] {
         2,6,18,30,54,2,6,18,30,30,2,6,18,30,30,2,6,18,30,30,2,6,18,30,FNaN,2,4,9,12,25,2,6,18,30,30,2,4,15,27,27,2,4,15,27,27,2,4,9,12,FNaN
      });
      // Reports this test's own counts before they are folded into the static totals.
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      // Accumulates into the static totals that main prints after TestRunner.run returns.
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      // Fails with the checker's own text as the message if the checker recorded any error.
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * Test the cube sales equation with no currency conversion
    */
   public void testSales()throws Exception {
      // Same sequence as testHealthExpenses with Sales as the target; only the account members,
      // the formula target and the expected table differ.
      String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // Units 1, 2, 3, 4 and PricePerUnit 2, 2, 3, 3 for Dec2004 to Mar2005, the same numbers
      // testHealthExpenses loads on other accounts.
      fs1 = createFactSet(
        code,
        new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
        new Object[][] {
            {new MemberDTO[]{actuals, Units, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
            {new MemberDTO[]{actuals, Units, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, Units, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, Units, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
            {new MemberDTO[]{actuals, PricePerUnit, orgParent, Dec2004, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, PricePerUnit, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, PricePerUnit, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, PricePerUnit, orgParent, Mar2005, usd, sourceBase}, new Double(3)},
        });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      // No exchange rates here, so both extra mappings stay null.
      Object[][] dadObjs2 = null;
      Object[][] dadObjs3 = null;
      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + Units.getCode() + "'] * "
                   + "[" + dtAccount.getCode() + "='" + PricePerUnit.getCode() + "']";
      // Sales becomes Units × PricePerUnit as a leaf formula, giving 2, 4, 9, 12 month by month.
      ft1 = createFormula(dAccount, Sales, formText, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      // Selecting Sales, the target, rather than its inputs, so the cells hold formula values.
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {Sales});
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
      // orgParent is both where the facts were loaded and what is queried.
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // The figures match Units summed to date times that period's price: the second group 2, 6,
      // 18, 30 is 1×2, 3×2, 6×3 and 10×3; the third restarts in 2005, with Jan 2×2=4, Feb
      // (2+3)×3=15 and Mar (2+3+4)×3=27, which Q1Y2005 repeats.
      checker.checkValues(new double[] {
         2,4,9,12,25,2,6,18,30,30,2,4,15,27,27,2,4,15,27,27,2,4,9,12,FNaN,2,4,9,12,25,2,6,18,30,30,2,4,15,27,27,2,4,15,27,27,2,4,9,12,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * Test the cube sales equation with currency conversion
    */
   public void testSalesCurrency() throws Exception {
     // Repeats testSales' inputs and formula but adds an exchange-rate group for actuals and
     // queries in cad.
     String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final ExchangeRateGroupDTO xg1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // Same eight usd facts as testSales.
      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
            new Object[][] {
                {new MemberDTO[]{actuals, Units, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
                {new MemberDTO[]{actuals, Units, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
                {new MemberDTO[]{actuals, Units, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
                {new MemberDTO[]{actuals, Units, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
                {new MemberDTO[]{actuals, PricePerUnit, orgParent, Dec2004, usd, sourceBase}, new Double(2)},
                {new MemberDTO[]{actuals, PricePerUnit, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
                {new MemberDTO[]{actuals, PricePerUnit, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
                {new MemberDTO[]{actuals, PricePerUnit, orgParent, Mar2005, usd, sourceBase}, new Double(3)},
            });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      // Rate key types: rate type, from currency, to currency and time; without dtAccount in the
      // key, these rows name no account, unlike the Historic rows in later tests.
      DimensionTypeDTO[] dtxg = new DimensionTypeDTO[] {dtXrateType, dtCurrency, dtToCurrency, dtTime};
      // PeriodAverage rates from usd to cad of 2, 3, 4 and 5 for Dec2004 to Mar2005, one row per
      // month.
      Object[][] xrs = new Object[][] {
          {new MemberDTO[] {PeriodAverage, usd, cad, Dec2004}, new Double(2)},
          {new MemberDTO[] {PeriodAverage, usd, cad, Jan2005}, new Double(3)},
          {new MemberDTO[] {PeriodAverage, usd, cad, Feb2005}, new Double(4)},
          {new MemberDTO[] {PeriodAverage, usd, cad, Mar2005}, new Double(5)},
      };
      xg1 = createXRates(code, dtxg, usd, xrs);
      Object[][] dadObjs2 = null;

      // Binds the rate group to the actuals analysis member; this is passed as createVCube's third
      // mapping argument.
      Object[][] dadObjs3 = {
          {actuals, xg1}
      };


      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + Units.getCode() + "'] * "
                   + "[" + dtAccount.getCode() + "='" + PricePerUnit.getCode() + "']";
      // Same leaf formula text and target as testSales.
      ft1 = createFormula(dAccount, Sales, formText, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {Sales});
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      // cad, the to-currency of every rate row, while every fact is in usd.
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {cad});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // Value for value the same table as testSales.
      checker.checkValues(new double[] {
         2,4,9,12,25,2,6,18,30,30,2,4,15,27,27,2,4,15,27,27,2,4,9,12,FNaN,2,4,9,12,25,2,6,18,30,30,2,4,15,27,27,2,4,15,27,27,2,4,9,12,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * Test the cube New Hire Training expenses equation
    */
   public void testNewHireTrainingExpenses() throws Exception{
      // Another product formula on the same input numbers, here NewHires × TrainingCostPerNewHire
      // into NewHireTrainingExpenses.
      String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // NewHires 1, 2, 3, 4 and TrainingCostPerNewHire 2, 2, 3, 3 for Dec2004 to Mar2005.
      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
         new Object[][] {
            {new MemberDTO[]{actuals, NewHires, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
            {new MemberDTO[]{actuals, NewHires, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, NewHires, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, NewHires, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
            {new MemberDTO[]{actuals, TrainingCostPerNewHire, orgParent, Dec2004, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, TrainingCostPerNewHire, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, TrainingCostPerNewHire, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, TrainingCostPerNewHire, orgParent, Mar2005, usd, sourceBase}, new Double(3)},
         });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      Object[][] dadObjs2 = null;
      Object[][] dadObjs3 = null;
      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + NewHires.getCode() + "'] * "
                   + "[" + dtAccount.getCode() + "='" + TrainingCostPerNewHire.getCode() + "']";
      // Leaf product into NewHireTrainingExpenses: 2, 4, 9, 12 by month.
      ft1 = createFormula(dAccount, NewHireTrainingExpenses, formText, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      // The target is the only account selected.
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {NewHireTrainingExpenses});
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // Identical to testSales's table; the fifth and tenth groups stop at 12 and leave Q1Y2005 as
      // FNaN.
      checker.checkValues(new double[] {
         2,4,9,12,25,2,6,18,30,30,2,4,15,27,27,2,4,15,27,27,2,4,9,12,FNaN,2,4,9,12,25,2,6,18,30,30,2,4,15,27,27,2,4,15,27,27,2,4,9,12,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * Test the cube Inventory equation
    */
   public void testInventory()throws Exception {
      // Product formula EndingUnits × AverageCostPerUnit into Inventory, with the same input
      // numbers as the tests above.
      String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // EndingUnits 1, 2, 3, 4 and AverageCostPerUnit 2, 2, 3, 3.
      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
         new Object[][] {
            {new MemberDTO[]{actuals, EndingUnits, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
            {new MemberDTO[]{actuals, EndingUnits, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, EndingUnits, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, EndingUnits, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
            {new MemberDTO[]{actuals, AverageCostPerUnit, orgParent, Dec2004, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, AverageCostPerUnit, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, AverageCostPerUnit, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, AverageCostPerUnit, orgParent, Mar2005, usd, sourceBase}, new Double(3)},
         });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      Object[][] dadObjs2 = null;
      Object[][] dadObjs3 = null;
      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + EndingUnits.getCode() + "'] * "
                   + "[" + dtAccount.getCode() + "='" + AverageCostPerUnit.getCode() + "']";
      // Inventory as a leaf product: 2, 4, 9, 12 per month.
      ft1 = createFormula(dAccount, Inventory, formText, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      // Inventory is the formula target here but an input member in testInventoryTurns.
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {Inventory});
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // Unlike testSales, the first five groups all read 2, 6, 18, 30 and then 30 (FNaN in the
      // fifth) for Q1Y2005, while the sixth group keeps the monthly products and ends with 25 =
      // 4+9+12.
      checker.checkValues(new double[] {
         2,6,18,30,30,2,6,18,30,30,2,6,18,30,30,2,6,18,30,30,2,6,18,30,FNaN,2,4,9,12,25,2,6,18,30,30,2,4,15,27,27,2,4,15,27,27,2,4,9,12,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * Test the Cube Debt To Equity leaf formula equation
    */
   public void testDebtToEquityLeaf()throws Exception {
      // Ratio formula with the leaf type, loaded and queried at orgLLChild and sourceBase;
      // testDebtToEquityAll runs the same ratio with the all-members type at orgParent, and the
      // two tables show how the type changes aggregated cells.
      String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // Debt 1, 2, 3, 4 and Equity 5, 6, 7, 8, both at orgLLChild instead of orgParent.
      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
         new Object[][] {
            {new MemberDTO[]{actuals, Debt, orgLLChild, Dec2004, usd, sourceBase}, new Double(1)},
            {new MemberDTO[]{actuals, Debt, orgLLChild, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, Debt, orgLLChild, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, Debt, orgLLChild, Mar2005, usd, sourceBase}, new Double(4)},
            {new MemberDTO[]{actuals, Equity, orgLLChild, Dec2004, usd, sourceBase}, new Double(5)},
            {new MemberDTO[]{actuals, Equity, orgLLChild, Jan2005, usd, sourceBase}, new Double(6)},
            {new MemberDTO[]{actuals, Equity, orgLLChild, Feb2005, usd, sourceBase}, new Double(7)},
            {new MemberDTO[]{actuals, Equity, orgLLChild, Mar2005, usd, sourceBase}, new Double(8)},
         });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      Object[][] dadObjs2 = null;
      Object[][] dadObjs3 = null;
      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + Debt.getCode() + "'] / "
                   + "[" + dtAccount.getCode() + "='" + Equity.getCode() + "']";
      // Leaf-type division of Debt by Equity: 1/5=.2, 2/6=.333, 3/7=.4286, 4/8=.5 per month.
      ft1 = createFormula(dAccount, DebtToEquityRatio, formText, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {DebtToEquityRatio});
      // sourceBase, where the facts sit, rather than the sourceTotal most tests query.
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceBase });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
      // orgLLChild, matching the facts.
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgLLChild});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // The sixth group is the monthly ratios and ends with 1.2619 = .3333+.4286+.5: with the leaf
      // type the Q1Y2005 cell adds up the month ratios. The first group's .272727273 is 3/11, Debt
      // 1+2 over Equity 5+6.
      checker.checkValues(new double[] {
         .2,.272727273,.333333333,.384615385,.99,.2,.272727273,.333333333,.384615385,.99,.2,.272727273,.333333333,.384615385,.99,.2,.272727273,.333333333,.384615385,.99,.2,.272727273,.333333333,.384615385,FNaN,.2,.333333333,.42857,.5,1.2619,.2,.272727273,.333333333,.384615385,.99,.2,.333333333,.384615385,.42857,1.14652,.2,.333333333,.384615385,.42857,1.14652,.2,.333333333,.42857,.5,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * Test the Cube Additional PIC no currency conversion equation
    */
   public void testAdditionalPICNomix()throws Exception {
      // Formula with a numeric constant and a single input account.
      String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // Only four facts: CommonStockAtParValue 1, 2, 3, 4.
      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
         new Object[][] {
            {new MemberDTO[]{actuals, CommonStockAtParValue, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
            {new MemberDTO[]{actuals, CommonStockAtParValue, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, CommonStockAtParValue, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, CommonStockAtParValue, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
         });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      Object[][] dadObjs2 = null;
      Object[][] dadObjs3 = null;
      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + CommonStockAtParValue.getCode() + "'] * 0.3 ";
      // AdditionalPIC is CommonStockAtParValue × 0.3, so .3, .6, .9, 1.2 by month; the trailing
      // space is part of the formula text.
      ft1 = createFormula(dAccount, AdditionalPIC, formText, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      // The formula target is the one account queried.
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {AdditionalPIC});
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // Sixth group .3, .6, .9, 1.2 and 2.7 = .6+.9+1.2 for Q1Y2005; the second group .3, .9, 1.8,
      // 3 is 0.3 times the running stock 1, 3, 6, 10.
      checker.checkValues(new double[] {
         .3,.9,1.8,3,3,.3,.9,1.8,3,3,.3,.9,1.8,3,3,.3,.9,1.8,3,3,.3,.9,1.8,3,FNaN,.3,.6,.9,1.2,2.7,.3,.9,1.8,3,3,.3,.6,1.5,2.7,2.7,.3,.6,1.5,2.7,2.7,.3,.6,.9,1.2,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * Test the Cube Additional PIC no mix with currency conversion equation
    */
   public void testAdditionalPICNomixCurrency()throws Exception {
      // Same formula and facts as testAdditionalPICNomix, plus Historic rates keyed to
      // CommonStockAtParValue and a cad query.
      String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final ExchangeRateGroupDTO xg1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // Four usd facts, CommonStockAtParValue 1 to 4.
      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
         new Object[][] {
            {new MemberDTO[]{actuals, CommonStockAtParValue, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
            {new MemberDTO[]{actuals, CommonStockAtParValue, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, CommonStockAtParValue, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, CommonStockAtParValue, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
         });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      Object[][] dadObjs2 = null;
      // Key types now include dtAccount, so each rate row names an account member as well as rate
      // type, currencies and month.
      DimensionTypeDTO[] dtxg = new DimensionTypeDTO[] {dtXrateType, dtCurrency, dtToCurrency, dtTime, dtAccount};
      // Historic rates usd to cad of 1.5, 1.6, 1.7, 1.8 by month, all on CommonStockAtParValue,
      // the formula's input rather than its target.
      Object[][] xrs = new Object[][] {
          {new MemberDTO[] {Historic, usd, cad, Dec2004, CommonStockAtParValue}, new Double(1.5)},
          {new MemberDTO[] {Historic, usd, cad, Jan2005, CommonStockAtParValue}, new Double(1.6)},
          {new MemberDTO[] {Historic, usd, cad, Feb2005, CommonStockAtParValue}, new Double(1.7)},
          {new MemberDTO[] {Historic, usd, cad, Mar2005, CommonStockAtParValue}, new Double(1.8)},
      };
      xg1 = createXRates(code, dtxg, usd, xrs);
      // Binds the rates to actuals as createVCube's third mapping array.
      Object[][] dadObjs3 = {
          {actuals, xg1}
      };

      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + CommonStockAtParValue.getCode() + "'] * 0.3 ";
      ft1 = createFormula(dAccount, AdditionalPIC, formText, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {AdditionalPIC});
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      // cad, the rate rows' to-currency.
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {cad});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // Each sixth-group value matches 0.3 × stock × that month's rate: .45 = .3×1.5, .96 =
      // .6×1.6, 1.53 = .9×1.7, 2.16 = 1.2×1.8, and Q1Y2005 4.65 = .96+1.53+2.16.
      checker.checkValues(new double[] {
         .45,1.41,2.94,5.1,5.1,.45,1.41,2.94,5.1,5.1,.45,1.41,2.94,5.1,5.1,.45,1.41,2.94,5.1,5.1,.45,1.41,2.94,5.1,FNaN,.45,.96,1.53,2.16,4.65,.45,1.41,2.94,5.1,5.1,.45,.96,2.49,4.65,4.65,.45,.96,2.49,4.65,4.65,.45,.96,1.53,2.16,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * Test the Cube Additional PIC mix no currency conversion equation
    */
   public void testAdditionalPICMix()throws Exception {
      // Replaces the 0.3 constant of testAdditionalPICNomix with a second account,
      // ProjectedAvgACCR, that varies by month.
      String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // CommonStockAtParValue 1, 2, 3, 4 and ProjectedAvgACCR .2, .2, .3, .3.
      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
         new Object[][] {
            {new MemberDTO[]{actuals, CommonStockAtParValue, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
            {new MemberDTO[]{actuals, CommonStockAtParValue, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, CommonStockAtParValue, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, CommonStockAtParValue, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
            {new MemberDTO[]{actuals, ProjectedAvgACCR, orgParent, Dec2004, usd, sourceBase}, new Double(.2)},
            {new MemberDTO[]{actuals, ProjectedAvgACCR, orgParent, Jan2005, usd, sourceBase}, new Double(.2)},
            {new MemberDTO[]{actuals, ProjectedAvgACCR, orgParent, Feb2005, usd, sourceBase}, new Double(.3)},
            {new MemberDTO[]{actuals, ProjectedAvgACCR, orgParent, Mar2005, usd, sourceBase}, new Double(.3)},
         });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      Object[][] dadObjs2 = null;
      Object[][] dadObjs3 = null;
      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + CommonStockAtParValue.getCode() + "'] * "
                   + "[" + dtAccount.getCode() + "='" + ProjectedAvgACCR.getCode() + "']";
      // AdditionalPIC = CommonStockAtParValue × ProjectedAvgACCR: .2, .4, .9, 1.2 by month.
      ft1 = createFormula(dAccount, AdditionalPIC, formText, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {AdditionalPIC});
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // Sixth group .2, .4, .9, 1.2 with 2.5 = .4+.9+1.2; in the third group Feb 1.5 matches (2+3)
      // × .3 and Mar 2.7 matches (2+3+4) × .3.
      checker.checkValues(new double[] {
         .2,.6,1.8,3,3,.2,.6,1.8,3,3,.2,.6,1.8,3,3,.2,.6,1.8,3,3,.2,.6,1.8,3,FNaN,.2,.4,.9,1.2,2.5,.2,.6,1.8,3,3,.2,.4,1.5,2.7,2.7,.2,.4,1.5,2.7,2.7,.2,.4,.9,1.2,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * Test the Cube Additional PIC mix with currency conversion equation
    */
   public void testAdditionalPICMixCurrency()throws Exception {
      // testAdditionalPICMix with the same Historic rate rows as testAdditionalPICNomixCurrency
      // and a cad query.
      String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final ExchangeRateGroupDTO xg1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
         new Object[][] {
            {new MemberDTO[]{actuals, CommonStockAtParValue, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
            {new MemberDTO[]{actuals, CommonStockAtParValue, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, CommonStockAtParValue, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, CommonStockAtParValue, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
            {new MemberDTO[]{actuals, ProjectedAvgACCR, orgParent, Dec2004, usd, sourceBase}, new Double(.2)},
            {new MemberDTO[]{actuals, ProjectedAvgACCR, orgParent, Jan2005, usd, sourceBase}, new Double(.2)},
            {new MemberDTO[]{actuals, ProjectedAvgACCR, orgParent, Feb2005, usd, sourceBase}, new Double(.3)},
            {new MemberDTO[]{actuals, ProjectedAvgACCR, orgParent, Mar2005, usd, sourceBase}, new Double(.3)},
         });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      Object[][] dadObjs2 = null;
      // Account-keyed rate rows, as in testAdditionalPICNomixCurrency.
      DimensionTypeDTO[] dtxg = new DimensionTypeDTO[] {dtXrateType, dtCurrency, dtToCurrency, dtTime, dtAccount};
      // Rates 1.5 to 1.8 on CommonStockAtParValue only; ProjectedAvgACCR has no rate row.
      Object[][] xrs = new Object[][] {
          {new MemberDTO[] {Historic, usd, cad, Dec2004, CommonStockAtParValue}, new Double(1.5)},
          {new MemberDTO[] {Historic, usd, cad, Jan2005, CommonStockAtParValue}, new Double(1.6)},
          {new MemberDTO[] {Historic, usd, cad, Feb2005, CommonStockAtParValue}, new Double(1.7)},
          {new MemberDTO[] {Historic, usd, cad, Mar2005, CommonStockAtParValue}, new Double(1.8)},
      };
      xg1 = createXRates(code, dtxg, usd, xrs);
      // Same binding of the rate group to actuals.
      Object[][] dadObjs3 = {
          {actuals, xg1}
      };


      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + CommonStockAtParValue.getCode() + "'] * "
                   + "[" + dtAccount.getCode() + "='" + ProjectedAvgACCR.getCode() + "']";
      ft1 = createFormula(dAccount, AdditionalPIC, formText, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {AdditionalPIC});
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      // cad, the to-currency of the rate rows.
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {cad});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // Sixth group: .3 = .2×1.5, .64 = .4×1.6, 1.53 = .9×1.7, 2.16 = 1.2×1.8, with Q1Y2005 4.33 =
      // .64+1.53+2.16.
      checker.checkValues(new double[] {
         .3,.94,2.94,5.1,5.1,.3,.94,2.94,5.1,5.1,.3,.94,2.94,5.1,5.1,.3,.94,2.94,5.1,5.1,.3,.94,2.94,5.1,FNaN,.3,.64,1.53,2.16,4.33,.3,.94,2.94,5.1,5.1,.3,.64,2.49,4.65,4.65,.3,.64,2.49,4.65,4.65,.3,.64,1.53,2.16,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * Test the Cube Dividend Distributions equation  with currency conversion equation
    */
   public void testDividendDistribCurrency()throws Exception {
      // Product formula under two rate types in one group, showing which rate reaches the cad
      // results.
      String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final ExchangeRateGroupDTO xg1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // OutstandingShares 1, 2, 3, 4 and ProjectedAvgDYR .2, .2, .3, .3.
      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
         new Object[][] {
            {new MemberDTO[]{actuals, OutstandingShares, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
            {new MemberDTO[]{actuals, OutstandingShares, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, OutstandingShares, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, OutstandingShares, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
            {new MemberDTO[]{actuals, ProjectedAvgDYR, orgParent, Dec2004, usd, sourceBase}, new Double(.2)},
            {new MemberDTO[]{actuals, ProjectedAvgDYR, orgParent, Jan2005, usd, sourceBase}, new Double(.2)},
            {new MemberDTO[]{actuals, ProjectedAvgDYR, orgParent, Feb2005, usd, sourceBase}, new Double(.3)},
            {new MemberDTO[]{actuals, ProjectedAvgDYR, orgParent, Mar2005, usd, sourceBase}, new Double(.3)},
         });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      Object[][] dadObjs2 = null;
      // Account-keyed rate rows again.
      DimensionTypeDTO[] dtxg = new DimensionTypeDTO[] {dtXrateType, dtCurrency, dtToCurrency, dtTime, dtAccount};
      // Two rate sets in one group: Historic 1.5 to 1.8 on DividendDistributions, the formula
      // target, and Derived 1.1 to 1.4 on ProjectedAvgDYR, one of its inputs.
      Object[][] xrs = new Object[][] {
          {new MemberDTO[] {Historic, usd, cad, Dec2004, DividendDistributions}, new Double(1.5)},
          {new MemberDTO[] {Historic, usd, cad, Jan2005, DividendDistributions}, new Double(1.6)},
          {new MemberDTO[] {Historic, usd, cad, Feb2005, DividendDistributions}, new Double(1.7)},
          {new MemberDTO[] {Historic, usd, cad, Mar2005, DividendDistributions}, new Double(1.8)},
          {new MemberDTO[] {Derived, usd, cad, Dec2004, ProjectedAvgDYR}, new Double(1.1)},
          {new MemberDTO[] {Derived, usd, cad, Jan2005, ProjectedAvgDYR}, new Double(1.2)},
          {new MemberDTO[] {Derived, usd, cad, Feb2005, ProjectedAvgDYR}, new Double(1.3)},
          {new MemberDTO[] {Derived, usd, cad, Mar2005, ProjectedAvgDYR}, new Double(1.4)},
      };
      // One group holds all eight rows.
      xg1 = createXRates(code, dtxg, usd, xrs);
      // Bound to actuals as the third mapping array.
      Object[][] dadObjs3 = {
          {actuals, xg1}
      };

      // Create formula
      String formText = "[" + dtAccount.getCode() + "='"
            + ProjectedAvgDYR.getCode() + "'] * "
            + "[" + dtAccount.getCode() + "='"
            + OutstandingShares.getCode() + "']";
      // DividendDistributions = ProjectedAvgDYR × OutstandingShares, usd values .2, .4, .9, 1.2 by
      // month.
      ft1 = createFormula(dAccount, DividendDistributions, formText, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {DividendDistributions});
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      // cad, the to-currency of every rate row.
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {cad});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // The sixth group matches the Derived rates, not the Historic ones: .22 = .2×1.1, .48 =
      // .4×1.2, 1.17 = .9×1.3, 1.68 = 1.2×1.4, and Q1Y2005 3.33 = .48+1.17+1.68; with the 1.5
      // Historic rate Dec would be .3.
      checker.checkValues(new double[] {
         .22,.72,2.34,4.2,4.2,.22,.72,2.34,4.2,4.2,.22,.72,2.34,4.2,4.2,.22,.72,2.34,4.2,4.2,.22,.72,2.34,4.2,FNaN,.22,.48,1.17,1.68,3.33,.22,.72,2.34,4.2,4.2,.22,.48,1.95,3.78,3.78,.22,.48,1.95,3.78,3.78,.22,.48,1.17,1.68,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
     * Test the Cube Accounts Receivable equation
     */
   public void testAccountsReceivable()throws Exception {
     // Formula that reaches into the previous time period.
     String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // Four Revenue facts only, 1 to 4.
      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
         new Object[][] {
            {new MemberDTO[]{actuals, Revenue, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
            {new MemberDTO[]{actuals, Revenue, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, Revenue, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, Revenue, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
         });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      Object[][] dadObjs2 = null;
      Object[][] dadObjs3 = null;
      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + Revenue.getCode() + "'] + "
                   + "[" + dtAccount.getCode() + "='" + Revenue.getCode() + "']"
                   + "[" + dtTime.getCode() + "=Previous('" + dtTime.getCode() + "')]";
      // AccountsReceivable = Revenue + Revenue one period earlier; the second operand chains two
      // brackets, the account filter followed by a time filter using Previous on the time
      // dimension-type code.
      ft1 = createFormula(dAccount, AccountsReceivable, formText, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      // The target account, which has no facts of its own.
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {AccountsReceivable});
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // Fifth group: Dec 1 (no earlier Revenue, so that term adds nothing), Jan 2+1=3, Feb 3+2=5,
      // Mar 4+3=7. The second group uses running totals 1, 3, 6, 10: 1+0, 3+1, 6+3, 10+6 = 1, 4,
      // 9, 16. The sixth ends with 15 = 3+5+7.
      checker.checkValues(new double[] {
         1,3,5,7,7,1,4,9,16,16,1,3,7,14,14,1,3,7,14,14,1,3,5,7,FNaN,1,3,5,7,15,1,4,9,16,16,1,3,7,14,14,1,3,7,14,14,1,3,5,7,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
     * Test the Cube Total Liabilities and Equity equation
     */
   public void testTotalLiabilitiesAndEquity()throws Exception {
     // Sum of two accounts.
     String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // Liabilities 1, 2, 3, 4 and Equity 2, 2, 3, 3.
      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
         new Object[][] {
            {new MemberDTO[]{actuals, Liabilities, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
            {new MemberDTO[]{actuals, Liabilities, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, Liabilities, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, Liabilities, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
            {new MemberDTO[]{actuals, Equity, orgParent, Dec2004, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, Equity, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, Equity, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, Equity, orgParent, Mar2005, usd, sourceBase}, new Double(3)},
         });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      Object[][] dadObjs2 = null;
      Object[][] dadObjs3 = null;
      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + Liabilities.getCode() + "'] + "
                   + "[" + dtAccount.getCode() + "='" + Equity.getCode() + "']";
      // Leaf sum: 3, 4, 6, 7 by month.
      ft1 = createFormula(dAccount, TotalLiabilitiesAndEquity, formText, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {TotalLiabilitiesAndEquity});
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // Sixth group 3, 4, 6, 7 and 17 = 4+6+7; the first four groups instead run 3, 7, 13, 20 and
      // repeat 20 for Q1Y2005.
      checker.checkValues(new double[] {
         3,7,13,20,20,3,7,13,20,20,3,7,13,20,20,3,7,13,20,20,3,7,13,20,FNaN,3,4,6,7,17,3,7,13,20,20,3,4,10,17,17,3,4,10,17,17,3,4,6,7,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * Test the Cube Net Income equation
    */
   public void testNetIncome()throws Exception {
     // Sum formula where one input is negative, so results cross zero.
     String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // Revenues 1, 2, 3, 4 and Expenses -2, -2, -3, -3; expenses are stored negative so a plain
      // sum nets them.
      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
         new Object[][] {
            {new MemberDTO[]{actuals, Revenues, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
            {new MemberDTO[]{actuals, Revenues, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, Revenues, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, Revenues, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
            {new MemberDTO[]{actuals, Expenses, orgParent, Dec2004, usd, sourceBase}, new Double(-2)},
            {new MemberDTO[]{actuals, Expenses, orgParent, Jan2005, usd, sourceBase}, new Double(-2)},
            {new MemberDTO[]{actuals, Expenses, orgParent, Feb2005, usd, sourceBase}, new Double(-3)},
            {new MemberDTO[]{actuals, Expenses, orgParent, Mar2005, usd, sourceBase}, new Double(-3)},
         });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      Object[][] dadObjs2 = null;
      Object[][] dadObjs3 = null;
      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + Revenues.getCode() + "'] + "
                   + "[" + dtAccount.getCode() + "='" + Expenses.getCode() + "']";
      // NetIncome = Revenues + Expenses: -1, 0, 0, 1 by month.
      ft1 = createFormula(dAccount, NetIncome, formText, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {NetIncome});
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // The second group uses running totals: Revenues 1, 3, 6, 10 plus Expenses -2, -4, -7, -10
      // gives -1, -1, -1, 0; the third restarts in 2005: Jan 2-2=0, Feb 5-5=0, Mar 9-8=1.
      checker.checkValues(new double[] {
         -1,0,0,1,1,-1,-1,-1,0,0,-1,0,0,1,1,-1,0,0,1,1,-1,0,0,1,FNaN,-1,0,0,1,1,-1,-1,-1,0,0,-1,0,0,1,1,-1,0,0,1,1,-1,0,0,1,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * Test the Cube Inventory Reserves equation
    */
   public void testInventoryReserves()throws Exception {
     // Weighted, parenthesised formula with a sign flip.
     String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // InventoryHigherTurns 1, 2, 3, 4 and InventoryLowerTurns 2, 2, 3, 3.
      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
         new Object[][] {
            {new MemberDTO[]{actuals, InventoryHigherTurns, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
            {new MemberDTO[]{actuals, InventoryHigherTurns, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, InventoryHigherTurns, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, InventoryHigherTurns, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
            {new MemberDTO[]{actuals, InventoryLowerTurns, orgParent, Dec2004, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, InventoryLowerTurns, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, InventoryLowerTurns, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, InventoryLowerTurns, orgParent, Mar2005, usd, sourceBase}, new Double(3)},
         });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      Object[][] dadObjs2 = null;
      Object[][] dadObjs3 = null;
      // Create formula
      String formText = "(([" + dtAccount.getCode() + "='" + InventoryHigherTurns.getCode() + "'] * 0.1) + "
                   + "([" + dtAccount.getCode() + "='" + InventoryLowerTurns.getCode() + "'] * 0.3) ) * -1";
      // InventoryReserves = -(0.1 × higher + 0.3 × lower), via nested parentheses and a final *
      // -1: Dec -(.1+.6) = -.7, Jan -(.2+.6) = -.8, Feb -(.3+.9) = -1.2, Mar -(.4+.9) = -1.3.
      ft1 = createFormula(dAccount, InventoryReserves, formText, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {InventoryReserves});
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // The sixth group is those monthly values with -3.3 = -.8-1.2-1.3; the first four groups
      // accumulate -.7, -1.5, -2.7, -4.
      checker.checkValues(new double[] {
         -.7,-1.5,-2.7,-4,-4,-.7,-1.5,-2.7,-4,-4,-.7,-1.5,-2.7,-4,-4,-.7,-1.5,-2.7,-4,-4,-.7,-1.5,-2.7,-4,FNaN,-.7,-.8,-1.2,-1.3,-3.3,-.7,-1.5,-2.7,-4,-4,-.7,-.8,-2,-3.3,-3.3,-.7,-.8,-2,-3.3,-3.3,-.7,-.8,-1.2,-1.3,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * Test the Cube Fringe Expenses equation
    */
   public void testFringeExpenses()throws Exception {
     // Single account times a constant.
     String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // Salaries 1, 2, 3, 4 only.
      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
         new Object[][] {
            {new MemberDTO[]{actuals, Salaries, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
            {new MemberDTO[]{actuals, Salaries, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, Salaries, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, Salaries, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
         });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      Object[][] dadObjs2 = null;
      Object[][] dadObjs3 = null;
      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + Salaries.getCode() + "'] * 0.2";
      // FringeExpenses = Salaries × 0.2: .2, .4, .6, .8.
      ft1 = createFormula(dAccount, FringeExpenses, formText, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {FringeExpenses});
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // The first group ends with 1.8 = .4+.6+.8; the second is 0.2 × running salaries 1, 3, 6, 10
      // = .2, .6, 1.2, 2.0; the 2.0 literal is simply the double 2.
      checker.checkValues(new double[] {
         .2,.4,.6,.8,1.8,.2,.6,1.2,2.0,2.0,.2,.4,1.0,1.8,1.8,.2,.4,1.0,1.8,1.8,.2,.4,.6,.8,FNaN,.2,.4,.6,.8,1.8,.2,.6,1.2,2.0,2.0,.2,.4,1.0,1.8,1.8,.2,.4,1.0,1.8,1.8,.2,.4,.6,.8,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * Test the Cube Debt To Equity all members formula equation
    */
   public void testDebtToEquityAll()throws Exception {
      // Same ratio as testDebtToEquityLeaf with the all-members formula type at orgParent and
      // sourceTotal.
      String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // Same Debt and Equity numbers as the leaf variant, now at orgParent.
      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
         new Object[][] {
            {new MemberDTO[]{actuals, Debt, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
            {new MemberDTO[]{actuals, Debt, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, Debt, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, Debt, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
            {new MemberDTO[]{actuals, Equity, orgParent, Dec2004, usd, sourceBase}, new Double(5)},
            {new MemberDTO[]{actuals, Equity, orgParent, Jan2005, usd, sourceBase}, new Double(6)},
            {new MemberDTO[]{actuals, Equity, orgParent, Feb2005, usd, sourceBase}, new Double(7)},
            {new MemberDTO[]{actuals, Equity, orgParent, Mar2005, usd, sourceBase}, new Double(8)},
         });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      Object[][] dadObjs2 = null;
      Object[][] dadObjs3 = null;
      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + Debt.getCode() + "'] / "
                   + "[" + dtAccount.getCode() + "='" + Equity.getCode() + "']";
      // The all-members type is the only formula difference from testDebtToEquityLeaf.
      ft1 = createFormula(dAccount, DebtToEquityRatio, formText, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {DebtToEquityRatio});
      // sourceTotal and orgParent, unlike the leaf variant.
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // Q1Y2005 in the sixth group is .428571429 = (2+3+4)/(6+7+8) = 9/21, a ratio of the summed
      // inputs, where the leaf variant gives the sum of month ratios 1.2619; the first group's
      // Q1Y2005 cell repeats its Mar value .384615385 instead of the leaf's .99.
      checker.checkValues(new double[] {
         .2,.272727273,.333333333,.384615385,.384615385,.2,.272727273,.333333333,.384615385,.384615385,.2,.272727273,.333333333,.384615385,.384615385,.2,.272727273,.333333333,.384615385,.384615385,.2,.272727273,.333333333,.384615385,FNaN,.2,.333333333,.428571429,.5,.428571429,.2,.272727273,.333333333,.384615385,.384615385,.2,.333333333,.384615385,.428571429,.428571429,.2,.333333333,.384615385,.428571429,.428571429,.2,.333333333,.428571429,.5,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * Test the Cube Calculation for Dividend yield ratio
    */
   public void testDividendYield()throws Exception {
      // All-members ratio of DividendsPerShare to SharePrice.
      String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // DividendsPerShare 1, 2, 3, 4 and SharePrice 5, 6, 7, 8.
      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
         new Object[][] {
            {new MemberDTO[]{actuals, DividendsPerShare, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
            {new MemberDTO[]{actuals, DividendsPerShare, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, DividendsPerShare, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, DividendsPerShare, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
            {new MemberDTO[]{actuals, SharePrice, orgParent, Dec2004, usd, sourceBase}, new Double(5)},
            {new MemberDTO[]{actuals, SharePrice, orgParent, Jan2005, usd, sourceBase}, new Double(6)},
            {new MemberDTO[]{actuals, SharePrice, orgParent, Feb2005, usd, sourceBase}, new Double(7)},
            {new MemberDTO[]{actuals, SharePrice, orgParent, Mar2005, usd, sourceBase}, new Double(8)},
         });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      Object[][] dadObjs2 = null;
      Object[][] dadObjs3 = null;
      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + DividendsPerShare.getCode() + "'] / "
                   + "[" + dtAccount.getCode() + "='" + SharePrice.getCode() + "']";
      // Ratio by month .2, .333, .4286, .5.
      ft1 = createFormula(dAccount, DividendYieldRatio, formText, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {DividendYieldRatio});
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // All ten groups are the same apart from FNaN in the fifth and tenth: month ratios 1/5, 2/6,
      // 3/7, 4/8 and 9/21 for Q1Y2005, written as .42857142.
      checker.checkValues(new double[] {
         .2,.333333333,.428571429,.5,.42857142,.2,.333333333,.428571429,.5,.42857142,.2,.333333333,.428571429,.5,.42857142,.2,.333333333,.428571429,.5,.42857142,.2,.333333333,.428571429,.5,FNaN,.2,.333333333,.428571429,.5,.42857142,.2,.333333333,.428571429,.5,.42857142,.2,.333333333,.428571429,.5,.42857142,.2,.333333333,.428571429,.5,.42857142,.2,.333333333,.428571429,.5,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * Test the cube cost per hour equation
    */
   public void testCostPerHour()throws Exception {
     // All-members sum of two per-hour accounts.
     String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // LaborCostPerHour 40, 41, 41, 42 and OverheadCostPerHour 5, 6, 7, 8.
      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
         new Object[][] {
            {new MemberDTO[]{actuals, LaborCostPerHour, orgParent, Dec2004, usd, sourceBase}, new Double(40)},
            {new MemberDTO[]{actuals, LaborCostPerHour, orgParent, Jan2005, usd, sourceBase}, new Double(41)},
            {new MemberDTO[]{actuals, LaborCostPerHour, orgParent, Feb2005, usd, sourceBase}, new Double(41)},
            {new MemberDTO[]{actuals, LaborCostPerHour, orgParent, Mar2005, usd, sourceBase}, new Double(42)},
            {new MemberDTO[]{actuals, OverheadCostPerHour, orgParent, Dec2004, usd, sourceBase}, new Double(5)},
            {new MemberDTO[]{actuals, OverheadCostPerHour, orgParent, Jan2005, usd, sourceBase}, new Double(6)},
            {new MemberDTO[]{actuals, OverheadCostPerHour, orgParent, Feb2005, usd, sourceBase}, new Double(7)},
            {new MemberDTO[]{actuals, OverheadCostPerHour, orgParent, Mar2005, usd, sourceBase}, new Double(8)},
         });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      Object[][] dadObjs2 = null;
      Object[][] dadObjs3 = null;
      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + LaborCostPerHour.getCode() + "'] + "
                   + "[" + dtAccount.getCode() + "='" + OverheadCostPerHour.getCode() + "']";
      // CostPerHour sum: 45, 47, 48, 50.
      ft1 = createFormula(dAccount, CostPerHour, formText, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {CostPerHour});
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // Every group is 45, 47, 48, 50 with 145 = 47+48+50 for Q1Y2005, except FNaN in the fifth
      // and tenth; the trailing comma after the last FNaN adds no element, so the array still has
      // 50 values.
      checker.checkValues(new double[] {
         45,47,48,50,145,45,47,48,50,145,45,47,48,50,145,45,47,48,50,145,45,47,48,50,FNaN,45,47,48,50,145,45,47,48,50,145,45,47,48,50,145,45,47,48,50,145,45,47,48,50,FNaN,
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * Test the cube sales to total assests ratio equation
    */
   public void testSalesToAssetRatio()throws Exception {
     // All-members ratio of Sales to TotalAssets; Sales is an input here, whereas testSales and
     // testSalesCurrency compute it.
     String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // Sales 1, 2, 3, 4 and TotalAssets 5, 6, 7, 8.
      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
         new Object[][] {
            {new MemberDTO[]{actuals, Sales, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
            {new MemberDTO[]{actuals, Sales, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, Sales, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, Sales, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
            {new MemberDTO[]{actuals, TotalAssets, orgParent, Dec2004, usd, sourceBase}, new Double(5)},
            {new MemberDTO[]{actuals, TotalAssets, orgParent, Jan2005, usd, sourceBase}, new Double(6)},
            {new MemberDTO[]{actuals, TotalAssets, orgParent, Feb2005, usd, sourceBase}, new Double(7)},
            {new MemberDTO[]{actuals, TotalAssets, orgParent, Mar2005, usd, sourceBase}, new Double(8)},
         });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      Object[][] dadObjs2 = null;
      Object[][] dadObjs3 = null;
      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + Sales.getCode() + "'] / "
                   + "[" + dtAccount.getCode() + "='" + TotalAssets.getCode() + "']";
      // SalesToAssetRatio = Sales / TotalAssets with the all-members type.
      ft1 = createFormula(dAccount, SalesToAssetRatio, formText, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {SalesToAssetRatio});
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // The sixth group matches the month ratios and 9/21 for Q1Y2005, like testDividendYield, but
      // the first group differs: Jan .181818182 = 2/11 and Q1Y2005 .346153846 = 9/26, Jan to Mar
      // Sales 2+3+4 over TotalAssets 5+6+7+8.
      checker.checkValues(new double[] {
         .2,.181818182,.166666667,.153846154,.346153846,.2,.272727273,.333333333,.384615385,.384615385,.2,.181818182,.277777778,.346153846,.346153846,.2,.181818182,.277777778,.346153846,.346153846,.2,.181818182,.166666667,.153846154,FNaN,.2,.333333333,.428571429,.5,.428571429,.2,.272727273,.333333333,.384615385,.384615385,.2,.333333333,.384615385,.428571429,.428571429,.2,.333333333,.384615385,.428571429,.428571429,.2,.333333333,.428571429,.5,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * Test the cube inventory turns ratio equation
    */
   public void testInventoryTurns()throws Exception {
     // Ratio whose denominator averages the current Inventory with the prior year's closing
     // Inventory.
     String code = this.getCodeForRunningTestCase();
      final FactSetDTO fs1;
      final FormulaTargetDTO ft1;
      final VCubeDTO vc1;
      final Selector freqSel;
      final Selector timeSel;
      final Selector accountSel;
      final Selector sourceSel;
      final Selector analysisSel;
      final Selector currencySel;
      final Selector orgSel;

      // Inventory 1, 2, 3, 4 and COGS 5, 6, 7, 8.
      fs1 = createFactSet(
            code,
            new DimensionTypeDTO[]{dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource},
         new Object[][] {
            {new MemberDTO[]{actuals, Inventory, orgParent, Dec2004, usd, sourceBase}, new Double(1)},
            {new MemberDTO[]{actuals, Inventory, orgParent, Jan2005, usd, sourceBase}, new Double(2)},
            {new MemberDTO[]{actuals, Inventory, orgParent, Feb2005, usd, sourceBase}, new Double(3)},
            {new MemberDTO[]{actuals, Inventory, orgParent, Mar2005, usd, sourceBase}, new Double(4)},
            {new MemberDTO[]{actuals, COGS, orgParent, Dec2004, usd, sourceBase}, new Double(5)},
            {new MemberDTO[]{actuals, COGS, orgParent, Jan2005, usd, sourceBase}, new Double(6)},
            {new MemberDTO[]{actuals, COGS, orgParent, Feb2005, usd, sourceBase}, new Double(7)},
            {new MemberDTO[]{actuals, COGS, orgParent, Mar2005, usd, sourceBase}, new Double(8)},
         });
      tempFactSetDTOs.add(fs1);
      Object[][] dadObjs1 = new Object[][]{
         //  Dimension type            Hierarchy
         {dAnalysis,                  hAnalysis},
         {dAccount,                   hAccount},
         {dOrg,                       hOrg},
         {dTime,                      hTime},
         {dCurrency,                  hCurrency},
         {dSource,                    hSource}
      };
      Object[][] dadObjs2 = null;
      Object[][] dadObjs3 = null;
      // Create formula
      String formText = "[" + dtAccount.getCode() + "='" + COGS.getCode() + "'] / "
                   + "( ( [" + dtAccount.getCode() + "='" + Inventory.getCode() + "'] + "
                   + "[" + dtTime.getCode() + "=ClosingPeriod(Ancestor('" + dtTime.getCode() + "','Year',-1))]"
                   + "[" + dtAccount.getCode() + "='" + Inventory.getCode() + "'] ) /2 )";

      // InventoryTurnsRatio = COGS / ((Inventory + Inventory at ClosingPeriod(Ancestor(time,
      // 'Year', -1))) / 2) with the all-members type. The second Inventory operand puts the time
      // bracket before the account bracket, the reverse of testAccountsReceivable.
      ft1 = createFormula(dAccount, InventoryTurnsRatio, formText, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
      tempFormulaTargetDTOs.add(ft1);
      // create vcubeDTO
      vc1 = createVCube(code, dadObjs1, new FactSetDTO[] {fs1}, dadObjs2, dadObjs3);
      tempVCubeDTOs.add(vc1);
      // Create Selectors
      freqSel = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD, LTD, YTD, QTD, MTD, PA, LA, YA, QA, MA});
      timeSel = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005, Q1Y2005});
      accountSel = getSelector(dAccount, hAccount, new MemberDTO[] {InventoryTurnsRatio});
      sourceSel = getSelector(dSource, hSource, new MemberDTO[] { sourceTotal });
      analysisSel = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
      currencySel = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
      orgSel = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
      // Do the query
      MDVector resVec = fmquery(
          vc1,
          new Selector[] {freqSel, timeSel, accountSel, sourceSel, analysisSel, currencySel, orgSel}
          );
      log(resVec.formatForPrinting());
      QueryResultsChecker checker = new QueryResultsChecker(code, resVec, TEST_TOLERANCE);
      // Sixth group: Dec 5/((1+0)/2) = 10 with no earlier year facts, Jan 6/((2+1)/2) = 4, Feb
      // 7/((3+1)/2) = 3.5, Mar 8/((4+1)/2) = 3.2, Q1Y2005 21/((9+1)/2) = 4.2, the 1 coming from
      // Dec2004; in the second group Mar 4.7272 matches 26/((10+1)/2).
      checker.checkValues(new double[] {
         10,3,2,1.4545,3.8181,10,5.5,5.1428,4.7272,4.7272,10,3,3.7142,3.8181,3.8181,10,3,3.7142,3.8181,3.8181,10,3,2,1.4545,FNaN,10,4,3.5,3.2,4.2,10,5.5,5.1428,4.7272,4.7272,10,4,4.3333,4.2,4.2,10,4,4.3333,4.2,4.2,10,4,3.5,3.2,FNaN
      });
      log("test completed with " + checker.errorCount() + " errors out of "
         + checker.testCount() + " test cells.");
      totalCellsTested = totalCellsTested + checker.testCount();
      totalCellErrors = totalCellErrors + checker.errorCount();
      Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
   }

   /**
    * The main testing method
    */
   public static void main(String[] args) {
     // Reset so the totals cover only this run's tests.
     totalCellsTested = 0;
     totalCellErrors = 0;
     // Runs the suite built from args in the text runner and returns when it finishes; the
     // returned TestResult is not kept, so the summary below relies on the static totals.
     TestRunner.run(suite(args) );
     // Both totals are doubles, so with zero cells the division yields NaN instead of throwing;
     // the default-locale percent format shows whole percents, so 2 errors in 1000 cells print as
     // 0%.
     String errorRate = NumberFormat.getPercentInstance().format(totalCellErrors/totalCellsTested);
     // The doubles print with a decimal part, for example "2.0 errors (0%) out of 1000.0 test
     // cells".
     System.out.println("TestGOFFormulas" + " completed with " + totalCellErrors + " errors (" + errorRate + ")" + " out of " + totalCellsTested + " test cells.");
   }

   /**
    * Builds the wrapped suite of all tests in this class.
    */
   public static Test suite() {
      // A static suite() is what JUnit 3 runners look up; it wraps every test in this class
      // together with the setup file path.
      return BaseFixture.getSuiteWrapper(TestGOFFormulas.class, fileName);
   }

   /**
    * Builds the wrapped suite, running only the named test if one is given.
    */
   public static Test suite(String[] args) {
      // Builds an unwrapped suite first, then wraps it the same way suite() does.
      TestSuite suite = null;
      // With no arguments every public test method found by reflection runs; otherwise only
      // args[0] is used as a method name and any further arguments are ignored.
      if (args.length == 0) {
         suite = new TestSuite(TestGOFFormulas.class);
      } else {
         suite = new TestSuite();
         // A name with no matching method still creates the test; JUnit 3 reports the missing
         // method as a failure when it runs.
         suite.addTest(new TestGOFFormulas(args[0]));
      }
      return BaseFixture.getSuiteWrapper(suite, fileName);
   }

   /*
    * (non-Javadoc)
    * @see junit.framework.TestCase#setUp()
    */
   protected void setUp() throws Exception {
      // Delegates so the inherited fixture setup runs before every test.
      super.setUp();
   }

   /*
    * (non-Javadoc)
    * @see junit.framework.TestCase#tearDown()
    */
   protected void tearDown() throws Exception {
      // Delegates to the inherited teardown; this class holds nothing of its own to release.
      super.tearDown();
   }

   /**
    * Method findAccountDim
    * 
    * @throws Exception
    */
   protected void findAccountDim() throws Exception {
      // Runs the inherited dimension lookup first, then resolves every account member this class
      // uses.
      super.findAccountDim();
      // Each lookup string equals its field name; a new formula test needs a new field and a line
      // here before its members can be used. Sales is a formula target in testSales and
      // testSalesCurrency but an input in testSalesToAssetRatio.
      Sales = getMember("Sales");
      Units = getMember("Units");
      PricePerUnit = getMember("PricePerUnit");
      HealthInsuranceExpenses = getMember("HealthInsuranceExpenses");
      EndingHeadcount = getMember("EndingHeadcount");
      HealthInsuranceExpPerEmployee = getMember("HealthInsuranceExpPerEmployee");
      NewHireTrainingExpenses = getMember("NewHireTrainingExpenses");
      NewHires = getMember("NewHires");
      TrainingCostPerNewHire = getMember("TrainingCostPerNewHire");
      // Inventory is the target of testInventory and an input of testInventoryTurns.
      Inventory = getMember("Inventory");
      EndingUnits = getMember("EndingUnits");
      AverageCostPerUnit = getMember("AverageCostPerUnit");
      DebtToEquityRatio = getMember("DebtToEquityRatio");
      Debt = getMember("Debt");
      // Equity feeds both debt-to-equity tests and testTotalLiabilitiesAndEquity.
      Equity = getMember("Equity");
      AdditionalPIC = getMember("AdditionalPIC");
      CommonStockAtParValue = getMember("CommonStockAtParValue");
      ProjectedAvgACCR = getMember("ProjectedAvgACCR");
      DividendDistributions = getMember("DividendDistributions");
      OutstandingShares = getMember("OutstandingShares");
      ProjectedAvgDYR = getMember("ProjectedAvgDYR");
      AccountsReceivable = getMember("AccountsReceivable");
      // Revenue feeds testAccountsReceivable, while the separate Revenues member two lookups below
      // feeds testNetIncome.
      Revenue = getMember("Revenue");
      TotalLiabilitiesAndEquity = getMember("TotalLiabilitiesAndEquity");
      Liabilities = getMember("Liabilities");
      NetIncome = getMember("NetIncome");
      Revenues = getMember("Revenues");
      Expenses = getMember("Expenses");
      InventoryReserves = getMember("InventoryReserves");
      InventoryHigherTurns = getMember("InventoryHigherTurns");
      InventoryLowerTurns = getMember("InventoryLowerTurns");
      Salaries = getMember("Salaries");
      FringeExpenses = getMember("FringeExpenses");
      DividendYieldRatio = getMember("DividendYieldRatio");
      DividendsPerShare = getMember("DividendsPerShare");
      SharePrice = getMember("SharePrice");
      CostPerHour = getMember("CostPerHour");
      LaborCostPerHour = getMember("LaborCostPerHour");
      OverheadCostPerHour = getMember("OverheadCostPerHour");
      SalesToAssetRatio = getMember("SalesToAssetRatio");
      TotalAssets = getMember("TotalAssets");
      InventoryTurnsRatio = getMember("InventoryTurnsRatio");
      // COGS, the last lookup, is used only by testInventoryTurns.
      COGS = getMember("COGS");
   }
}
