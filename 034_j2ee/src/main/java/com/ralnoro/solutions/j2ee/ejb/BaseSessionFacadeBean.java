/*
 * Adds nothing to BaseSessionBean; its subclasses inherit the stored context and the empty
 * life-cycle callbacks.
 */
package com.ralnoro.solutions.j2ee.ejb;

/**
 * Base of the solutions session facades: stateless session beans whose methods other beans and
 * clients call through their local or remote views.
 */
public abstract class BaseSessionFacadeBean extends BaseSessionBean {

    private static final long serialVersionUID = 1L;
}
