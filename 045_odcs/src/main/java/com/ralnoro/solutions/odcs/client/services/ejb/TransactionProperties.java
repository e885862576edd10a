/*
 * Joins the EJB remote-object interface with the plain contract, adding no methods.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface TransactionProperties extends EJBObject, com.ralnoro.solutions.odcs.client.services.TransactionProperties {
}
