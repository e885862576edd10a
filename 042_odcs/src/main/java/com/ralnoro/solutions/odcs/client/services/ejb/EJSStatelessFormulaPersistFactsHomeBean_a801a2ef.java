/*
 * Supplies only local FormulaPersistFactsLocal references; this home has no remote create method.
 * create_Local casts the object returned by EJSHome's createWrapper_Local. On failure it calls
 * createFailure before rethrowing, and unexpected throwables are wrapped in
 * CreateFailureException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSHome;

public class EJSStatelessFormulaPersistFactsHomeBean_a801a2ef extends EJSHome {
    static final long serialVersionUID = 61L;

	public EJSStatelessFormulaPersistFactsHomeBean_a801a2ef() throws java.rmi.RemoteException {
	    }
    
    public FormulaPersistFactsLocal create_Local() throws javax.ejb.CreateException, java.rmi.RemoteException {
        // Never assigned, so createFailure is always given null.
        com.ibm.ejs.container.BeanO beanO = null;
        FormulaPersistFactsLocal result = null;
        boolean createFailure = false;
        boolean createSuccess = false;

        try {
            result = (FormulaPersistFactsLocal) super.createWrapper_Local(null);
        }
        catch (javax.ejb.CreateException cex) {
            createFailure = true;
            throw cex;
        }
        catch (java.rmi.RemoteException rex) {
            createFailure = true;
            throw rex;
        }
        catch (Throwable t) {
            createFailure = true;
            throw new com.ibm.ejs.container.CreateFailureException(t);
        }
        finally {
            if (createFailure) {
                super.createFailure(beanO);
            }
        }
        return result;
    }
}
