/*
 * Supplies remote ExcelService references only, by casting what EJSHome's createWrapper returns;
 * there is no local create method. Declared exceptions are rethrown as they are and other
 * throwables are wrapped. In every case createFailure runs first.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSHome;

public class EJSStatelessExcelServiceHomeBean_ef3d2a8e extends EJSHome {
static final long serialVersionUID = 61L;

	public EJSStatelessExcelServiceHomeBean_ef3d2a8e() throws java.rmi.RemoteException {
	    }
	
	 public ExcelService create() throws javax.ejb.CreateException, java.rmi.RemoteException {
       com.ibm.ejs.container.BeanO beanO = null;
       ExcelService result = null;
       boolean createFailure = false;

       try {
           result = (ExcelService) super.createWrapper(null);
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
       // Reached only when the wrapper call and the cast both succeeded; a null wrapper would pass
       // the cast and be returned as null.
       return result;
   }
}
