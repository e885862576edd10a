/*
 * Resolves a period type qualifier by name, trying the period-to-date lookup first and using the
 * activity period lookup only when that returns null.
 */
package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.framework.commons.time.ActivityPeriod;
import com.ralnoro.framework.commons.time.PeriodToDate;
import com.ralnoro.framework.commons.time.PeriodTypeQualifier;

public final class FrequencyUtils
{

    public static PeriodTypeQualifier lookupQualifier(String name)
    {
        PeriodTypeQualifier pEnt = null;
        PeriodToDate pTD = PeriodToDate.getPeriodToDate(name);

        if(pTD == null)
        {
            pEnt = ActivityPeriod.getActivityPeriod(name);
        } else
        {
            pEnt = pTD;
        }

        return pEnt;
    }
}
