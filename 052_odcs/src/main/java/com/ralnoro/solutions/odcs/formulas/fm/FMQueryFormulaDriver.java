/*
 * Formula driver for FM queries that supplies FM-specific parts to the base QueryFormulaDriver. It
 * builds execution environments on the FM query and operand queries whose axes start from the FM
 * solution's axes, with the leading ones replaced by the operand axes.
 */
package com.ralnoro.solutions.odcs.formulas.fm;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.QueryFormulaDriver;
import com.ralnoro.solutions.odcs.formulas.VCubeFormula;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.Query;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.SolutionCube;
import com.ralnoro.solutions.odcs.query.fm.FMQuery;

public final class FMQueryFormulaDriver extends QueryFormulaDriver
{
   //
   private final FMQuery query;

   public FMQueryFormulaDriver(QueryRuntime queryRuntime,
                               SolutionCube solutionCube,
                               FMQuery query)
   {
      super(queryRuntime, solutionCube, query.getSecurityDTO());
      this.query = query;
      // Runs only after query is assigned, since both factory methods below read that field.
      buildFormulas();
   }

   protected final FormulaExecutionEnv
         makeQueryFormulaEnvironment(VCubeFormula formula)
   {
      return new FMFormulaExecutionEnv(queryCube, qdi, formula, pRateCube,
                                       xRateCube, query);
   }

   protected final Query makeOperandQuery(int solutionCubeIdx,
                                          Axis[] axes,
                                          QueryRuntime queryRuntime,
                                          String label)
   {
      // replace all of the operand axes with the passed operand Axes
      Axis[] fmAxes = (Axis[])query.getFMSolution().getAxes().clone();
      for (int i = 0; i < axes.length; i++)
         fmAxes[i] = axes[i];

      // Each operand query receives the driver's fact accreter and feeds it only if that accreter
      // is valid and not yet loaded.
      return new FMFormulaOperandQuery(query.getSecurityDTO(), solutionCubeIdx,
                                       fmAxes, queryRuntime, getFactAccreter(),
                                       label);
   }
}
