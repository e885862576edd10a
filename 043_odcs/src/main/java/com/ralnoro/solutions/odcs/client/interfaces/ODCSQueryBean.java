/*
 * Remote EJB component interface joining ODCSQueryBeanInterface cube queries,
 * ODCSEJBStatusInterface and the EJBObject contract.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import javax.ejb.EJBObject;

public interface ODCSQueryBean extends ODCSEJBStatusInterface, EJBObject, ODCSQueryBeanInterface {

}
