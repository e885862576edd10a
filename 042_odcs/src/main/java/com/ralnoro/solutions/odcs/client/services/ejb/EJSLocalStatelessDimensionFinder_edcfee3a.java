/*
 * Forwards each lookup on the local dimension-finder interface to a DimensionFinderBean obtained
 * from the inherited container, and returns the bean's result unchanged. Every method follows the
 * same sequence. It borrows an EJSDeployedSupport s and packs the arguments when asked. It calls
 * preInvoke with a fixed method index to get the bean, then calls the bean. Nested finally blocks
 * then call postInvoke with the same index and give s back through putEJSDeployedSupport. Failures
 * from the bean are handed to s with setUncheckedLocalException instead of being thrown directly
 * from this code.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.ejb.DimensionFinderBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.sql.Timestamp;

/**
 * Each method passes one index to both preInvoke and postInvoke, numbered 0 to 5 in declaration
 * order. The two getDimensions overloads differ at these calls only by index 2 versus 3.
 */
public class EJSLocalStatelessDimensionFinder_edcfee3a extends
		EJSLocalWrapper implements DimensionFinderLocal {

	public DimensionDTO[] findDimensions(DimensionID[] ids, Locator locator,
			SecurityContext context) {
		// s is obtained before the try so the outer finally can always return it through
		// putEJSDeployedSupport, even when preInvoke or the bean call fails.
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		DimensionFinderBean beanRef = null;
		Object[] $ejb_parms = null;
		DimensionDTO[] $ejb_rvtemp;
		// Stays null unless the bean call completes, so a failed call leaves null here if control
		// reaches the final return.
		$ejb_rvtemp = null;
		try {
			// The argument array is built only when doesJaccNeedsEJBArguments is true; otherwise
			// preInvoke receives null. Here it holds three entries in parameter order: ids at 0,
			// locator at 1, context at 2.
			if (container.doesJaccNeedsEJBArguments(this)) {
				$ejb_parms = new Object[3];
				$ejb_parms[0] = ids;
				$ejb_parms[1] = locator;
				$ejb_parms[2] = context;
			}
			// Index 0 is passed here and again to postInvoke below, and preInvoke's result is cast
			// to DimensionFinderBean before the call is forwarded to it.
			beanRef = (DimensionFinderBean) container.preInvoke(this, 0, s,
					$ejb_parms);
			$ejb_rvtemp = beanRef.findDimensions(ids, locator, context);
		} catch (RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable t) {
			s.setUncheckedLocalException(t);
		} finally {
			// postInvoke runs whether or not the bean call succeeded, and its own RemoteException
			// also goes to s. The inner finally makes sure s is returned even if postInvoke
			// throws.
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

	public DimensionDTO[] findDimensionsByCode(String[] codes, Locator locator,
			SecurityContext context) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		DimensionFinderBean beanRef = null;
		Object[] $ejb_parms = null;
		DimensionDTO[] $ejb_rvtemp;
		$ejb_rvtemp = null;
		try {
			// Same layout as findDimensions, with codes in slot 0 and index 1 in both container
			// calls.
			if (container.doesJaccNeedsEJBArguments(this)) {
				$ejb_parms = new Object[3];
				$ejb_parms[0] = codes;
				$ejb_parms[1] = locator;
				$ejb_parms[2] = context;
			}
			beanRef = (DimensionFinderBean) container.preInvoke(this, 1, s,
					$ejb_parms);
			$ejb_rvtemp = beanRef.findDimensionsByCode(codes, locator, context);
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
		return $ejb_rvtemp;
	}

	public DimensionDTO[] getDimensions(DimensionTypeID typeId, Locator locator,
			SecurityContext context) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		DimensionFinderBean beanRef = null;
		Object[] $ejb_parms = null;
		DimensionDTO[] $ejb_rvtemp;
		$ejb_rvtemp = null;
		try {
			// Index 2 marks this three-argument getDimensions overload, with typeId in slot 0.
			if (container.doesJaccNeedsEJBArguments(this)) {
				$ejb_parms = new Object[3];
				$ejb_parms[0] = typeId;
				$ejb_parms[1] = locator;
				$ejb_parms[2] = context;
			}
			beanRef = (DimensionFinderBean) container.preInvoke(this, 2, s,
					$ejb_parms);
			$ejb_rvtemp = beanRef.getDimensions(typeId, locator, context);
		} catch (RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable t) {
			s.setUncheckedLocalException(t);
		} finally {
			try {
				container.postInvoke(this, 2, s);
			} catch (RemoteException e) {
				s.setUncheckedLocalException(e);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return $ejb_rvtemp;
	}

	public DimensionDTO[] getDimensions(Locator locator, SecurityContext context) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		DimensionFinderBean beanRef = null;
		Object[] $ejb_parms = null;
		DimensionDTO[] $ejb_rvtemp;
		$ejb_rvtemp = null;
		try {
			// Only two slots here, locator then context, and index 3 separates this overload from
			// the one taking a DimensionTypeID.
			if (container.doesJaccNeedsEJBArguments(this)) {
				$ejb_parms = new Object[2];
				$ejb_parms[0] = locator;
				$ejb_parms[1] = context;
			}
			beanRef = (DimensionFinderBean) container.preInvoke(this, 3, s,
					$ejb_parms);
			$ejb_rvtemp = beanRef.getDimensions(locator, context);
		} catch (RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable t) {
			s.setUncheckedLocalException(t);
		} finally {
			try {
				container.postInvoke(this, 3, s);
			} catch (RemoteException e) {
				s.setUncheckedLocalException(e);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return $ejb_rvtemp;
	}

	public DimensionID[] getDimensionAliases(DimensionID id, Timestamp timestamp,
			SecurityContext context) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		DimensionFinderBean beanRef = null;
		Object[] $ejb_parms = null;
		DimensionID[] $ejb_rvtemp;
		$ejb_rvtemp = null;
		try {
			// Index 4, with timestamp in slot 1 between id and context.
			if (container.doesJaccNeedsEJBArguments(this)) {
				$ejb_parms = new Object[3];
				$ejb_parms[0] = id;
				$ejb_parms[1] = timestamp;
				$ejb_parms[2] = context;
			}
			beanRef = (DimensionFinderBean) container.preInvoke(this, 4, s,
					$ejb_parms);
			$ejb_rvtemp = beanRef.getDimensionAliases(id, timestamp, context);
		} catch (RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable t) {
			s.setUncheckedLocalException(t);
		} finally {
			try {
				container.postInvoke(this, 4, s);
			} catch (RemoteException e) {
				s.setUncheckedLocalException(e);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return $ejb_rvtemp;
	}

	public Localization[] getLocalizations(DimensionID id,
			LocaleID[] localeIds, SecurityContext context) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		DimensionFinderBean beanRef = null;
		Object[] $ejb_parms = null;
		Localization[] $ejb_rvtemp;
		$ejb_rvtemp = null;
		try {
			// Index 5 is the last in this class; localeIds is an array but takes a single slot.
			if (container.doesJaccNeedsEJBArguments(this)) {
				$ejb_parms = new Object[3];
				$ejb_parms[0] = id;
				$ejb_parms[1] = localeIds;
				$ejb_parms[2] = context;
			}
			beanRef = (DimensionFinderBean) container.preInvoke(this, 5, s,
					$ejb_parms);
			$ejb_rvtemp = beanRef.getLocalizations(id, localeIds, context);
		} catch (RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable t) {
			s.setUncheckedLocalException(t);
		} finally {
			try {
				container.postInvoke(this, 5, s);
			} catch (RemoteException e) {
				s.setUncheckedLocalException(e);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return $ejb_rvtemp;
	}
}
