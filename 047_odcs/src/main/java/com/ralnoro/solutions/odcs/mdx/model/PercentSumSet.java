package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.odcs.client.MDVector;

/**
 * Represents <code>TopPercent</code> and <code>BottomPercent</code> infix operators on a set that
 * resolves to @link MDXSet
 * <p>
 * 
 * <code>BottomPercent</code>, <code>TopPercent</code> operator sorts set
 * elements and then select the first elements which reach the given percentage
 * <p>
 * 
 * BottomPercent( set_expression, expression, percentage ) <br/>
 * TopPercent( [Table Top Quarters], [Measures].[Store_Sales], 5 ) <br/>
 */
public class PercentSumSet extends SortedSumSet {

    protected Number percent;

    /**
     * Creates a set ordered by specified order based on numeric expression.
     * 
     * @param set set to order
     * @param expr expression to order set by
     * @param sort sort order
     * @param percent percentage of the total to reach
     */
    public PercentSumSet(MDXSet set, Expression expr, SortOrder sort, Number percent) {
        // The percent is passed to the superclass as the limit and is converted into an absolute
        // amount in limitResults.
        super(set, expr, sort, percent);
        this.percent = percent;
    }

    @Override
    protected MDVector processResultForBalanceType(MDVector solution) {
        
        // For credit accounts that contain a negative value, every value is negated in place, so
        // the caller's vector changes.
        if ( creditAccountUsed ) {
            // only when all values are non-negative is the default handling used
            int size = solution.size();
            boolean allPositive = true;
            for ( int i = 0; i < size; i++) {
                if ( solution.get(i) < 0.0 ) {
                    allPositive = false;
                    break;
                }
            }
            if ( allPositive ) {
                return super.processResultForBalanceType(solution);
            }   
            // otherwise negate every value
            for ( int i = 0; i < size; i++) {
                double value = solution.get(i);
                solution.set(i, -value);
            }
            return solution;
        }
        return solution;
    }

    @Override
    protected void limitResults(MDVector solution,IndexedValue[] sortedResults, VarIntArray validTupleIdxs) {
        // turn the percentage limit into an absolute share of the total before filtering
        double total = total(solution);
        // Example: a total of 2000 with percent 5 gives a new limit of 100. The field is
        // overwritten, but each call starts again from the stored percent.
        double newLimit = total * (percent.doubleValue() / 100);
        limit =  new Double(newLimit);
        super.limitResults(solution, sortedResults, validTupleIdxs);

    }

    private double total(MDVector solution) {
        int tupleCount = solution.size();
        double total = 0.0;
        // NaN cells are left out of the total.
        for (int i = 0; i < tupleCount; i++) {
            double val = solution.get(i);
            if ( ! Double.isNaN(val)) {
                total += val;
            }
        }
        return total;
    }

}
