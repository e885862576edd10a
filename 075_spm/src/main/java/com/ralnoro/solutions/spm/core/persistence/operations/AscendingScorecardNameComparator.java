package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;

import java.util.Locale;

public class AscendingScorecardNameComparator extends
    AscendingNameComparator {

    /**
     * Constructor for AscendingScorecardNameComparator.
     *
     * @param cultureId
     */
    public AscendingScorecardNameComparator(String cultureId) {
        super(cultureId);
    }

    /**
     * Constructor for AscendingScorecardNameComparator.
     *
     * @param cultureId
     * @param locale
     */
    public AscendingScorecardNameComparator(String cultureId, Locale locale) {
        super(cultureId, locale);
    }

    /**
     * @see java.util.Comparator#compare(Object, Object)
     */
    public int compare(Object first, Object second) {
        // Two scorecards sort by level first, lower levels ahead; equal levels or other objects
        // fall through to name order.
        if (first instanceof Scorecard &&
          second instanceof Scorecard) {  //now we know the level

            // group the scorecard by the level.
            int level0 = ((Scorecard) first).getLevel();
            int level1 = ((Scorecard) second).getLevel();

            if (level0 < level1) {
                return -1;
            } else if (level0 > level1) {
                return 1;
            }
        }

        // Reached for equal levels or when either argument is not a Scorecard.
        return super.compare(first, second);
    }
}
