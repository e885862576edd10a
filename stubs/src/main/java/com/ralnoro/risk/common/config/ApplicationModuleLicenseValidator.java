// Stand-in for the risk platform's licence check of application modules.
package com.ralnoro.risk.common.config;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;

import java.util.List;

public interface ApplicationModuleLicenseValidator {
    List<SoftwareComponentInterface> validateModules(RiskSession session, List<SoftwareComponentInterface> modules) throws Exception;
}
