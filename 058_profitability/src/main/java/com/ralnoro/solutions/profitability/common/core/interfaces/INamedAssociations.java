/*
 * Looks up the collection associated with any object under a given name. The lookup can fail.
 */
package com.ralnoro.solutions.profitability.common.core.interfaces;

import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import java.util.Collection;

public interface INamedAssociations
{
    Collection getAssociation(Object object, String name) throws ProfitabilityManagementException;
}
