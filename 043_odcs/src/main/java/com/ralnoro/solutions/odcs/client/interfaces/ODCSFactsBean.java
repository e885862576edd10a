/*
 * Remote EJB component interface that gives clients FactsBeanInterface operations through the
 * container's EJBObject contract.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import javax.ejb.EJBObject;

public interface ODCSFactsBean extends EJBObject, FactsBeanInterface {

}
