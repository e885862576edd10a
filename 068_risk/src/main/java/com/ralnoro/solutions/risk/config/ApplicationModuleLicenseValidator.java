package com.ralnoro.solutions.risk.config;

import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.solutions.risk.RiskSession;

import java.util.List;

/**
 * Interface that returns a new list containing only the SoftwareComponentInterface instances 
 * for which there is a license.
 */
public interface ApplicationModuleLicenseValidator {
	/**
	 * Must return a new list; the input list of modules is left as it was.
	 */
	public List<SoftwareComponentInterface> validateModules(RiskSession riskSession, List<SoftwareComponentInterface> modules) throws Exception;
}
