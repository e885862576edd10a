package com.ralnoro.solutions.odcs.client.interfaces;

import javax.ejb.EJBObject;

/**
 * an ODCS runtime.
 */
public interface ODCSVCubesBean extends EJBObject, VCubesBeanInterface, ODCSEJBStatusInterface {}
