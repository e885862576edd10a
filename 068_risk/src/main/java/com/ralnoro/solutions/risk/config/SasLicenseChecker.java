package com.ralnoro.solutions.risk.config;

import com.ralnoro.solutions.risk.RiskSession;

import java.util.List;

/**
 * Interface for implementations that can check whether or not a SAS product code is licensed
 */
public interface SasLicenseChecker {
	/**
	 * Returns a list of the productCodesToCheck that are licensed.
	 * @return a list of the licensed codes.
	 */
	public List<String> validateProductCodes(RiskSession riskSession, List<String> productCodesToCheck) throws Exception;
}
