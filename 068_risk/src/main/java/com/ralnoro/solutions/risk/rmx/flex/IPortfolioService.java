/*
 * Declares the remote portfolio operations. Each returns loosely typed string-keyed maps, or a
 * list of them, and may throw any checked exception. Portfolios are addressed by numeric id in the
 * current openPortfolio, and by string ids with a version in the lookup methods.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import java.util.List;
import java.util.Map;

/**
 * Service to provide extended detail for portfolios, returns data that is expected to match Flex remote object
 * implementations
 *
 */
public interface IPortfolioService {

    Map<String, Object> openPortfolio(int portfolioId, String stpPath, String programName, String countersAsTaskChars,
            int resetStats)
            throws Exception;
    
	/**
	 * Older form that locates a portfolio by name, group, resource and path rather than by id.
	 */
	@Deprecated
	Map<String, Object> openPortfolio(String portfolioName,
			String portfolioGroup, String portfolioResource,
			String portfolioPath, String progName, int numberSteps)
			throws Exception;
	
    Map<String, Object> getCountersAndPossibleValues(String portfolioId, String versionId, String exportToXMLParams)
    throws Exception;

    Map<String, Object> getColumnsWithPossibleValues(String portfolioId, String versionId, String exportToXMLParams)
    	    throws Exception;

    /**
     * Same parameters as the two methods above, but the result comes back as a list of maps.
     */
    List<Map<String, Object>> getColumnsWithPossibleValuesList(String portfolioId, String versionId, String exportToXMLParams)
	    throws Exception;
}
