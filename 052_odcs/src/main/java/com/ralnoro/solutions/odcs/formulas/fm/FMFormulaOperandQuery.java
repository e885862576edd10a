/*
 * FM query used to fetch formula operands: it runs the fact pass of FMQuery, makes every formula
 * stage a no-op and supplies no result cache. Each fact can be fed to a fact accreter before
 * normal processing, and the accreter is told when the pass ends. A relevance bit array shared
 * through the QueryRuntime is filled by an operand query that finds it flagged for initialization,
 * then reused by later ones once the flag is cleared.
 */
package com.ralnoro.solutions.odcs.formulas.fm;

import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.formulas.AbstractFactAccreter;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.ResultCache;
import com.ralnoro.solutions.odcs.query.fm.FMQuery;
import com.ralnoro.solutions.odcs.util.BitArray;
import com.ralnoro.solutions.security.dto.SecurityDTO;

public final class FMFormulaOperandQuery extends FMQuery
{
   /**
    * One default options object is shared by every instance of this class.
    */
   protected final static QueryOptions options =
         QueryOptions.getDefaultOptions();
   //
   private final AbstractFactAccreter factAccreter;
   private final boolean useFactAccreter;

   public FMFormulaOperandQuery(SecurityDTO securityDto,
                                int solutionCubeIdx,
                                Axis[] fmAxes,
                                QueryRuntime queryRuntime,
                                AbstractFactAccreter factAccreter,
                                String label)
   {
      super(securityDto, solutionCubeIdx, fmAxes, queryRuntime, options, label,
            false, false);
      this.factAccreter = factAccreter;
      // Decided once here: the accreter is fed only when it is present, valid and not already
      // loaded, so a loaded accreter is left untouched for the whole query.
      this.useFactAccreter = (factAccreter != null && factAccreter.isValid() &&
                              !factAccreter.isLoaded());
   }

   protected final boolean processFactRecord(final CompressedFact fact,
                                             final int recordCounter)
   {
      // The accreter sees each fact before the base class processes it, whatever the base result
      // is.
      if (useFactAccreter)
         factAccreter.encounter(fact);

      return super.processFactRecord(fact, recordCounter);
   }

   protected final ResultCache getResultCache()
   {
      // Returns null, so the base query gets no result cache object for operand queries.
      return null;
   }

   protected final void postProcess()
   {
      fmSolution.postProcess(true, true);
   }

   /**
    * This stage and the three after it are empty, so an operand query never resolves or runs
    * formulas of its own.
    */
   protected final void formulaResolution()
   {
      return;
   }

   protected final void basicFormulaExecution()
   {
      return;
   }

   protected final void reportingFormulaExecution()
   {
      return;
   }

   protected final void formulaOperandQuery()
   {
      return;
   }

   protected final void finalProcessing()
   {
      // Pairs with the per-fact encounter calls and fires only when the accreter was being fed.
      if (useFactAccreter)
         factAccreter.factPassComplete();
   }

   protected final boolean initializeRelevantFacts()
   {
      // Initializing and using the array are exclusive through the runtime flag: while the flag is
      // set the array is to be filled, and after markRelevantInitialized clears it, queries read
      // the array instead. With no array, both checks return false.
      return (queryRuntime.getSubqueryRelevantArray() != null &&
              queryRuntime.isInitializeSubqueryRelevantArray());
   }

   protected final boolean useRelevantArray()
   {
      return (queryRuntime.getSubqueryRelevantArray() != null &&
              !queryRuntime.isInitializeSubqueryRelevantArray());
   }

   protected final BitArray getRelevantArray()
   {
      return queryRuntime.getSubqueryRelevantArray();
   }

   protected final void markRelevantInitialized()
   {
      queryRuntime.setInitializeSubqueryRelevantArray(false);
   }
}
