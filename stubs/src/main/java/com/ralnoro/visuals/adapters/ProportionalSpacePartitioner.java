// Stand-in for the platform's layout helper that shares a grid's width among its columns by proportion.
package com.ralnoro.visuals.adapters;

public class ProportionalSpacePartitioner {
    private final double[] m_proportions;
    /** A proportion for each column; a negative one keeps the column at its preferred size. */
    public ProportionalSpacePartitioner(double[] proportions) { m_proportions = proportions; }
    /** The sizes of the columns within the total, given their preferred sizes. */
    public int[] partition(int total, int[] preferred) {
        int[] sizes = preferred.clone();
        int rest = total;
        double shares = 0;
        for (int i = 0; i < sizes.length && i < m_proportions.length; i++) {
            if (m_proportions[i] < 0) rest -= sizes[i]; else shares += m_proportions[i];
        }
        for (int i = 0; i < sizes.length && i < m_proportions.length; i++) {
            if (m_proportions[i] >= 0 && shares > 0) sizes[i] = (int) Math.max(0, rest * m_proportions[i] / shares);
        }
        return sizes;
    }
}
