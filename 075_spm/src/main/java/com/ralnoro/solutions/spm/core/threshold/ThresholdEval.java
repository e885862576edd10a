/*
 * Decides whether an element column, optionally narrowed to one cell interval, meets its personal
 * threshold, its global threshold or both, and offers a static check of one threshold against one
 * cell. The constructor builds one Operator and one SimpleThresholdEvaluator for the session and
 * hands them to the finder and evaluator factories, so every evaluator made later shares them.
 * Each instance method asks the evaluator factory for a LinkedElementEvaluator for the column and
 * delegates to it. The scope-based methods write their answer into one shared two-slot array.
 */
package com.ralnoro.solutions.spm.core.threshold;

import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.formula.Formula;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;

public class ThresholdEval
{
    private Operator                      _op;
    private SimpleThresholdEvaluator      _simpleEvaluator;
    private LinkedElementFinderFactory    _linkedElementFinderFactory;
    private LinkedElementEvaluatorFactory _linkedElementEvaluatorFactory;

    /**
     * Reused by every scope-based call: each call overwrites and returns this same array, so a
     * caller that keeps an earlier result sees it change.
     */
    private boolean[] _results;


    public ThresholdEval(String sessionEntityKey, String userId, String languageId)
    {
        _op = new Operator(sessionEntityKey);
        _simpleEvaluator = new SimpleThresholdEvaluator(sessionEntityKey, languageId, userId);

        // The finder factory must exist before the evaluator factory, which receives it along with
        // the shared operator and simple evaluator.
        _linkedElementFinderFactory = new LinkedElementFinderFactory(_op);
        _linkedElementEvaluatorFactory = new LinkedElementEvaluatorFactory(_op,
                _simpleEvaluator, _linkedElementFinderFactory);

        _results = new boolean[2];
    }


     /**
      *
      * @param thresholdScope   PERSONAL, GLOBAL or BOTH
      * @return             First element is value for personal, second is value for global
      */
     private boolean[] evalThreshold(EnumEvalThreshold thresholdScope,
                                     LinkedElementEvaluator eval)
     {
         // The scope is compared by identity. For PERSONAL or GLOBAL the other slot is set to
         // false, so no value from an earlier call remains in it.
         if (EnumEvalThreshold.PERSONAL==thresholdScope)
         {
             _results[0] = eval.evalPersonalThreshold();
             _results[1] = false;
         }

         if (EnumEvalThreshold.GLOBAL==thresholdScope)
         {
             _results[0] = false;
             _results[1] = eval.evalGlobalThreshold();
         }

         if (EnumEvalThreshold.BOTH==thresholdScope)
         {
             // For BOTH the personal check runs before the global one.
             _results[0] = eval.evalPersonalThreshold();
             _results[1] = eval.evalGlobalThreshold();
         }

         return _results;
     }


     /**
      *
      * @param thresholdScope   PERSONAL, GLOBAL or BOTH
      * @return             First element is value for personal, second is value for global
      */
     public boolean[] evalThreshold(EnumEvalThreshold thresholdScope,
                                    ElementColumn elementColumn)
     {
         LinkedElementEvaluator eval = getEvaluator(elementColumn);
         return evalThreshold(thresholdScope, eval);
     }


     /**
      *
      * @param thresholdScope   PERSONAL, GLOBAL or BOTH
      * @return             First element is value for personal, second is value for global
      */
     public boolean[] evalThreshold(EnumEvalThreshold thresholdScope,
                                    ElementColumn elementColumn,
                                    String cellIntervalId)
     {
         // The interval id is handed to the factory together with the column, so the evaluator is
         // built for that interval.
         LinkedElementEvaluator eval = getEvaluator(elementColumn, cellIntervalId);
         return evalThreshold(thresholdScope, eval);
     }


     /**
      * Runs only the global check and leaves the shared result array untouched.
      */
     public boolean evalGlobalThreshold(ElementColumn elementColumn)
     {
         LinkedElementEvaluator eval = getEvaluator(elementColumn);
         return eval.evalGlobalThreshold();
     }


     public boolean evalGlobalThreshold(ElementColumn elementColumn, String cellIntervalId)
     {
         LinkedElementEvaluator eval = getEvaluator(elementColumn, cellIntervalId);
         return eval.evalGlobalThreshold();
     }


     public boolean evalPersonalThreshold(ElementColumn elementColumn)
     {
         LinkedElementEvaluator eval = getEvaluator(elementColumn);
         return eval.evalPersonalThreshold();
     }


     public boolean evalPersonalThreshold(ElementColumn elementColumn, String cellIntervalId)
     {
         LinkedElementEvaluator eval = getEvaluator(elementColumn, cellIntervalId);
         return eval.evalPersonalThreshold();
     }


    /**
     * Evaluates a single threshold: "value" thresholds compare the cell value,
     * any other type compares the cell interval against the threshold interval.
     */
    public static boolean evalThreshold(Double cellValue,
                                        String thresholdType,
                                        int thresholdOperator,
                                        double threshold,
                                        String thresholdIntervalId,
                                        String rangeId,
                                        String cellIntervalId)
    {
        // A missing or empty threshold type always counts as not met.
        if ((thresholdType == null) || (thresholdType.length() == 0))
            return false;

        try
        {
            // The match on "value" is exact and case-sensitive; every other non-empty type is
            // treated as an interval threshold.
            if (thresholdType.equals("value"))
            {
                // A null cell, or one that Formula marks as an error value, counts as not met
                // rather than being compared; for example, a null cellValue returns false whatever
                // the threshold.
                if ( (cellValue != null) && (!Formula.isErrorValue(cellValue)) )
                    return ThresholdCompare.compareValueThreshold(cellValue, thresholdOperator, threshold);
                else
                    return false;
            }
            else
            {
                // Interval thresholds ignore cellValue and threshold and compare only the two
                // interval ids through the operator.
                return ThresholdCompare.compareRangeThreshold(cellIntervalId,
                                                      thresholdOperator,
                                                      thresholdIntervalId);
            }
        }
        catch (InvalidThresholdOperatorError e)
        {
            // An unknown operator code surfaces as the unchecked core exception, so callers need
            // no checked handling.
            throw new ExceptionCoreBaseUnchecked(e);
        }
    }


    // the factory creates and initializes the evaluator for the column
    private LinkedElementEvaluator getEvaluator(ElementColumn elementColumn)
    {
        // Shared by all single-argument methods so each builds its evaluator the same way.
        return _linkedElementEvaluatorFactory.getLinkedElementEvaluator(elementColumn);
    }


    private LinkedElementEvaluator getEvaluator(ElementColumn elementColumn, String cellIntervalId)
    {
        return _linkedElementEvaluatorFactory.getLinkedElementEvaluator(elementColumn, cellIntervalId);
    }
}
