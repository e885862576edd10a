/*
 * Holds the SessionContext the container passes in and gives the other life-cycle callbacks empty
 * bodies, so subclasses override only what they need.
 */
package com.ralnoro.solutions.j2ee.ejb;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Base of the solutions session beans: keeps the session context the container hands in, and has the
 * life-cycle methods a stateless bean does nothing in.
 */
public abstract class BaseSessionBean implements SessionBean {

    private static final long serialVersionUID = 1L;

    /**
     * Null until the container calls setSessionContext, which it does before ejbCreate and before
     * any business method.
     */
    private SessionContext sessionContext;

    public void ejbCreate() {
    }

    public void setSessionContext(SessionContext context) throws EJBException {
        this.sessionContext = context;
    }

    protected SessionContext getSessionContext() {
        return sessionContext;
    }

    public void ejbRemove() throws EJBException {
    }

    public void ejbActivate() throws EJBException {
    }

    public void ejbPassivate() throws EJBException {
    }
}
