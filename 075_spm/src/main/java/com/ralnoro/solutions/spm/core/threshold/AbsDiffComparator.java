package com.ralnoro.solutions.spm.core.threshold;

import java.util.Comparator;

/**
 * Used to sort contributors by their absolute differences.
 */
class AbsDiffComparator implements Comparator
{
    /**
     * When false, the operands are swapped so the same ascending logic yields a descending order.
     */
    private boolean _ascending;

    /**
     * Creates a new AbsDiffComparator.
     * @param ascending If true then sort is ascending.
     */
    public AbsDiffComparator(boolean ascending)
    {
        _ascending = ascending;
    }   

    /**
     * Compares two ThresholdContributors values.
     * @param o1 It should be a ThresholdContributor instance.
     * @param o2 It should be a ThresholdContributor instance.
     * @return Returns a negative integer if o1 < o2.
     *         Returns zero if o1 == o2.
     *         Returns a positive integer if o1 > o2.
     */
    public int compare(Object o1, Object o2)
    {
        ThresholdContributor tc1 = (ThresholdContributor)o1;
        ThresholdContributor tc2 = (ThresholdContributor)o2;
        Double v1 = tc1.getAbsThresholdDiff();
        Double v2 = tc2.getAbsThresholdDiff();
        // Note that we sort ascending as default unless the sort order
        // is set to false.  If the sort order is descending then we
        // swap v1 and v2 so that the sort occurs in the other order.
        if (!_ascending)
        {
            Double vtemp = v1;
            v1 = v2;
            v2 = vtemp;
        }
        // Nulls sort before all values ascending and, because of the swap, after all values
        // descending.
        if (v1 == null && v2 == null)
        {
            return 0;
        }
        if (v1 == null && v2 != null)
        {
            return -1;
        }
        if (v1 != null && v2 == null)
        {
            return 1;
        }
        double d1 = v1.doubleValue();
        double d2 = v2.doubleValue();
        // Explicit comparisons instead of subtraction; NaN compares equal to everything here.
        return (d1 < d2) ? -1 : (d1 > d2) ? 1 : 0;
    }
}
