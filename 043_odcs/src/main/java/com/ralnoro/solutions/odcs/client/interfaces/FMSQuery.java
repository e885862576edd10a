package com.ralnoro.solutions.odcs.client.interfaces;

import javax.ejb.EJBObject;

/**
 * <p>
 * Description: EJB Object Definition
 * </p>
 * <p>
 * FMSQuery component definition Home: FMSQueryHome Object: FMSQuery
 * Description: A component which allows the user to query facts applying
 * elimination rules to the values.
 * </p>
 * @see com.ralnoro.solutions.odcs.client.interfaces.FMSQueryBeanInterface
 * @see com.ralnoro.solutions.odcs.client.interfaces.FMSQueryHome
 */

public interface FMSQuery
    extends EJBObject, FMSQueryBeanInterface {
}
