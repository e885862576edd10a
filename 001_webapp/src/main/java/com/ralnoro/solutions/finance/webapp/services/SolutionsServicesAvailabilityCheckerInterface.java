package com.ralnoro.solutions.finance.webapp.services;

import com.ralnoro.solutions.finance.webapp.exceptions.SolutionsServicesUnavailableException;

/**
 * Lets callers check whether the Solutions services are up before they use them.
 */
public interface SolutionsServicesAvailabilityCheckerInterface
{
    /**
     * @return A flag indicating if the Solutions services are available
     * @throws SolutionsServicesUnavailableException when services cannot be determined to have or not have come on line yet.
     */
    public boolean solutionsServicesAreAvailable() throws SolutionsServicesUnavailableException;
}
