/*
 * Local home that hands out OperationalPlanningManagerLocal through create(), with COMP_NAME for
 * the component environment and JNDI_NAME for the global lookup.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public interface OperationalPlanningManagerLocalHome extends javax.ejb.EJBLocalHome {

  String COMP_NAME = "java:comp/env/ejb/OperationalPlanningManagerLocal";

  String JNDI_NAME = "sas/solutions/odcs/OperationalPlanningManagerLocal";

  com.ralnoro.solutions.odcs.client.services.ejb.OperationalPlanningManagerLocal create() throws javax.ejb.CreateException;

}
