/*
 * Declares one lookup of the risk factor curves available in a playpen for a session. Unlike most
 * interfaces here, it declares no checked exception.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.RiskFactorCurve;

import java.util.List;

public interface RiskFactorCurveOrganizer
{
    List<RiskFactorCurve> getAvailableRiskFactorCurves(RiskSession riskSession, Playpen playpen);
}
