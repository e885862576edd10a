/*
 * Exposes create and remove on the dimension manager's local home by forwarding each to an
 * EJSStatelessDimensionManagerHomeBean_172abdcf returned by preInvoke, using index 0 for create
 * and 1 for remove. Both methods bracket the bean call with getEJSDeployedSupport, preInvoke,
 * postInvoke and putEJSDeployedSupport. Declared checked exceptions are recorded on s with
 * setCheckedException and rethrown to the caller; any other failure goes to
 * setUncheckedLocalException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessDimensionManagerHome_172abdcf extends
		EJSLocalWrapper implements DimensionManagerLocalHome {

	public DimensionManagerLocal create() throws CreateException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		EJSStatelessDimensionManagerHomeBean_172abdcf beanRef = null;
		Object[] $ejb_parms = null;
		DimensionManagerLocal $ejb_rvtemp;
		$ejb_rvtemp = null;
		try {
			// With no parameters, the array is empty rather than null when
			// doesJaccNeedsEJBArguments is true.
			if (container.doesJaccNeedsEJBArguments(this))
				$ejb_parms = new Object[0];
			beanRef = (EJSStatelessDimensionManagerHomeBean_172abdcf) container
					.preInvoke(this, 0, s, $ejb_parms);
			// The bean's create_Local produces the DimensionManagerLocal returned to the caller.
			$ejb_rvtemp = beanRef.create_Local();
		} catch (CreateException e) {
			s.setCheckedException(e);
			throw e;
		} catch (RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable t) {
			s.setUncheckedLocalException(t);
		} finally {
			try {
				container.postInvoke(this, 0, s);
			} catch (RemoteException e) {
				s.setUncheckedLocalException(e);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return $ejb_rvtemp;
	}

	public void remove(Object primaryKey) throws RemoveException, EJBException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		EJSStatelessDimensionManagerHomeBean_172abdcf beanRef = null;
		Object[] $ejb_parms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				$ejb_parms = new Object[1];
				$ejb_parms[0] = primaryKey;
			}
			beanRef = (EJSStatelessDimensionManagerHomeBean_172abdcf) container
					.preInvoke(this, 1, s, $ejb_parms);
			beanRef.remove(primaryKey);
		} catch (RemoveException e) {
			s.setCheckedException(e);
			throw e;
		} catch (EJBException e) {
			s.setUncheckedLocalException(e);
		} catch (RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable t) {
			s.setUncheckedLocalException(t);
		} finally {
			try {
				container.postInvoke(this, 1, s);
			} catch (RemoteException e) {
				s.setUncheckedLocalException(e);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}
}
