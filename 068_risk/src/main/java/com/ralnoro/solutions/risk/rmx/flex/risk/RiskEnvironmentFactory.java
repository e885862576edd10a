/*
 * Declares how a Session is obtained from a RiskSession and how an Environment is created and
 * named for a Playpen. newRiskEnvironment takes a Session, the type getSession returns, together
 * with the playpen.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Session;
import com.ralnoro.solutions.risk.rmx.Playpen;

public abstract interface RiskEnvironmentFactory {

	public abstract Session getSession(RiskSession sas) throws Exception;

	public abstract Environment newRiskEnvironment(Session paramSession,
			Playpen riskPlaypen) throws Exception;

	public abstract String getEnvironmentName(Playpen riskPlaypen);
}
