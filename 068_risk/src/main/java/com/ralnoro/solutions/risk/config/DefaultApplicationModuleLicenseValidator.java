package com.ralnoro.solutions.risk.config;

import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.util.ComponentFilter;
import com.ralnoro.solutions.risk.util.Filter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * This module doesn't care whether or not the current user can use those products.  
 * A product is valid if the site has it licensed.
 */
public class DefaultApplicationModuleLicenseValidator implements ApplicationModuleLicenseValidator {
	/**
	 * Required before validateModules is called; it is only set through setSasLicenseChecker.
	 */
	private SasLicenseChecker _sasLicenseChecker;
	
	static Logger log = Logger.getLogger(DefaultApplicationModuleLicenseValidator.class);
	private static ResourceBundle RB = ResourceBundle.getBundle("com/ralnoro/solutions/risk/config/resources");

	/**
	 * {@inheritDoc}
	 */
	public List<SoftwareComponentInterface> validateModules(RiskSession riskSession, List<SoftwareComponentInterface> modules) throws Exception {
		// construct list of prodnums for all modules
		List<String> prodnumsToCheck = new ArrayList<String>(modules.size());
		// Every module's product identifier goes into a single request so the license check runs
		// once for the whole list.
		for (SoftwareComponentInterface module : modules) {
			String prodnum = module.getProductIdentifier();
			prodnumsToCheck.add(prodnum);
		}
		
		// get the valid productnums
		List<String> validProdnums = _sasLicenseChecker.validateProductCodes(riskSession, prodnumsToCheck);
		
		// convenience
		Filter<SoftwareComponentInterface> filter = new ComponentFilter(validProdnums);
		
		// now return a new List of just valid modules
		List<SoftwareComponentInterface> filtered = new ArrayList<SoftwareComponentInterface>();
		// Keeps the input order; each unlicensed module is logged and dropped rather than failing
		// the call.
		for (SoftwareComponentInterface module : modules) {
			if (!filter.accept(module)) {
				String msg = RB.getString("warnings.component.notlicensed.fmt.txt");
				msg = MessageFormat.format(msg, module.getName());
				log.warn(msg);
			} else {
				filtered.add(module);
			}
		}
		
		return filtered;
	}
	
	public void setSasLicenseChecker(SasLicenseChecker licenseChecker) {
		_sasLicenseChecker = licenseChecker;
	}
}
