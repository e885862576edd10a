/*
 * Remote EJB component interface that gives clients MetaDataBeanInterface operations through the
 * container's EJBObject contract.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import javax.ejb.EJBObject;

public interface ODCSMetaDataBean extends EJBObject, MetaDataBeanInterface {

}
