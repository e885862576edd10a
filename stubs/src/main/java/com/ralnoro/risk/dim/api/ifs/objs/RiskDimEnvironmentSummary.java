// Stand-in for the risk environment API's summary of an environment.
package com.ralnoro.risk.dim.api.ifs.objs;

public class RiskDimEnvironmentSummary {
}
