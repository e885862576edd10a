// Stand-in for the risk platform's resolver of application properties.
package com.ralnoro.risk.common.config;

import com.ralnoro.risk.common.RiskSession;

import java.util.Properties;

public interface ConfigurationResolver {
    Properties getApplicationProperties(RiskSession session) throws Exception;
}
