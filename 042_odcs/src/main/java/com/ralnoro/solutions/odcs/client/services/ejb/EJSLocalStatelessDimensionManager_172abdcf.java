/*
 * Forwards the write and ETL operations of the local dimension-manager interface to a
 * DimensionManagerBean obtained through the inherited container. Each method borrows an
 * EJSDeployedSupport s and packs its arguments when doesJaccNeedsEJBArguments asks for them. It
 * calls preInvoke with a fixed index and then calls the bean. It then calls postInvoke with the
 * same index and releases s, in nested finally blocks. The five value-returning methods hand back
 * the bean's result, and the four void methods only forward. Failures from the bean are handed to
 * s instead of being thrown here.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.ejb.DimensionManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Indexes 0 through 8 follow declaration order. The two updateDimension overloads use 4 and 8, so
 * at the container calls the index is the only thing that separates them.
 */
public class EJSLocalStatelessDimensionManager_172abdcf extends
		EJSLocalWrapper implements DimensionManagerLocal {

	public ETLDimension etlDimension(ETLDimension dimension, ETLOptions options,
			SecurityContext context) {
		// s is obtained before the try so both finally blocks can rely on it being set when they
		// release it.
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		DimensionManagerBean beanRef = null;
		Object[] $ejb_parms = null;
		ETLDimension $ejb_rvtemp;
		// Holds null until the bean returns; only a completed bean call replaces it.
		$ejb_rvtemp = null;
		try {
			// Three slots in parameter order: dimension, options, context. When the check is
			// false, preInvoke gets a null array instead.
			if (container.doesJaccNeedsEJBArguments(this)) {
				$ejb_parms = new Object[3];
				$ejb_parms[0] = dimension;
				$ejb_parms[1] = options;
				$ejb_parms[2] = context;
			}
			// Index 0 is passed here and again to postInvoke below, and the returned object is
			// cast to DimensionManagerBean before use.
			beanRef = (DimensionManagerBean) container.preInvoke(this, 0, s,
					$ejb_parms);
			$ejb_rvtemp = beanRef.etlDimension(dimension, options, context);
		} catch (RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable t) {
			s.setUncheckedLocalException(t);
		} finally {
			// postInvoke runs after success or failure. The inner finally returns s to the
			// container even when postInvoke throws a RemoteException.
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

	public DimensionDTO copyDimension(DimensionID id, DimensionDTO dimension,
			CopyOptions options, SecurityContext context) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		DimensionManagerBean beanRef = null;
		Object[] $ejb_parms = null;
		DimensionDTO $ejb_rvtemp;
		$ejb_rvtemp = null;
		try {
			// Four slots, id, dimension, options and context, with index 1 in both container
			// calls.
			if (container.doesJaccNeedsEJBArguments(this)) {
				$ejb_parms = new Object[4];
				$ejb_parms[0] = id;
				$ejb_parms[1] = dimension;
				$ejb_parms[2] = options;
				$ejb_parms[3] = context;
			}
			beanRef = (DimensionManagerBean) container.preInvoke(this, 1, s,
					$ejb_parms);
			$ejb_rvtemp = beanRef.copyDimension(id, dimension, options, context);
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

	public DimensionDTO createDimension(DimensionDTO dimension,
			MemberDTO[] members, MemberPropertyValueDTO[][] propertyValues,
			CreateOptions options, SecurityContext context) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		DimensionManagerBean beanRef = null;
		Object[] $ejb_parms = null;
		DimensionDTO $ejb_rvtemp;
		$ejb_rvtemp = null;
		try {
			// propertyValues is a two-dimensional array but occupies one slot, so the array has
			// length 5: dimension 0, members 1, propertyValues 2, options 3, context 4.
			if (container.doesJaccNeedsEJBArguments(this)) {
				$ejb_parms = new Object[5];
				$ejb_parms[0] = dimension;
				$ejb_parms[1] = members;
				$ejb_parms[2] = propertyValues;
				$ejb_parms[3] = options;
				$ejb_parms[4] = context;
			}
			beanRef = (DimensionManagerBean) container.preInvoke(this, 2, s,
					$ejb_parms);
			$ejb_rvtemp = beanRef.createDimension(dimension, members, propertyValues, options, context);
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

	public DimensionDTO createDimensionAlias(DimensionID id,
			DimensionDTO alias, CreateOptions options, SecurityContext context) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		DimensionManagerBean beanRef = null;
		Object[] $ejb_parms = null;
		DimensionDTO $ejb_rvtemp;
		$ejb_rvtemp = null;
		try {
			// Index 3; alias sits in slot 1 between the source id and options.
			if (container.doesJaccNeedsEJBArguments(this)) {
				$ejb_parms = new Object[4];
				$ejb_parms[0] = id;
				$ejb_parms[1] = alias;
				$ejb_parms[2] = options;
				$ejb_parms[3] = context;
			}
			beanRef = (DimensionManagerBean) container.preInvoke(this, 3, s,
					$ejb_parms);
			$ejb_rvtemp = beanRef.createDimensionAlias(id, alias, options, context);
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

	public DimensionDTO updateDimension(DimensionDTO dimension,
			UpdateOptions options, SecurityContext context) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		DimensionManagerBean beanRef = null;
		Object[] $ejb_parms = null;
		DimensionDTO $ejb_rvtemp;
		$ejb_rvtemp = null;
		try {
			// Index 4 belongs to this overload, which returns the updated DimensionDTO. The void
			// overload at the end of the class uses 8.
			if (container.doesJaccNeedsEJBArguments(this)) {
				$ejb_parms = new Object[3];
				$ejb_parms[0] = dimension;
				$ejb_parms[1] = options;
				$ejb_parms[2] = context;
			}
			beanRef = (DimensionManagerBean) container.preInvoke(this, 4, s,
					$ejb_parms);
			$ejb_rvtemp = beanRef.updateDimension(dimension, options, context);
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

	/**
	 * The bean method is void, so no result variable is kept and nothing is returned.
	 */
	public void defineDimension(Integer id, DimensionDTO dimension,
			MemberDTO[] members, MemberPropertyValueDTO[][] propertyValues,
			HierarchyDTO hierarchy, int[] firstIndexes, int[] secondIndexes,
			CreateOptions options, SecurityContext context) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		DimensionManagerBean beanRef = null;
		Object[] $ejb_parms = null;
		try {
			// This is the largest argument array, with nine slots in parameter order. firstIndexes
			// lands in slot 5 and secondIndexes in slot 6, each int array stored as a single
			// object.
			if (container.doesJaccNeedsEJBArguments(this)) {
				$ejb_parms = new Object[9];
				$ejb_parms[0] = id;
				$ejb_parms[1] = dimension;
				$ejb_parms[2] = members;
				$ejb_parms[3] = propertyValues;
				$ejb_parms[4] = hierarchy;
				$ejb_parms[5] = firstIndexes;
				$ejb_parms[6] = secondIndexes;
				$ejb_parms[7] = options;
				$ejb_parms[8] = context;
			}
			beanRef = (DimensionManagerBean) container.preInvoke(this, 5, s,
					$ejb_parms);
			// The call passes all nine parameters in the same order as the packed array, under
			// index 5.
			beanRef.defineDimension(id, dimension, members, propertyValues, hierarchy, firstIndexes, secondIndexes,
					options, context);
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
	}

	public void delete(DimensionTypeID typeId, DeleteOptions options,
			SecurityContext context) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		DimensionManagerBean beanRef = null;
		Object[] $ejb_parms = null;
		try {
			// Index 6, with typeId, options and context filling the three slots.
			if (container.doesJaccNeedsEJBArguments(this)) {
				$ejb_parms = new Object[3];
				$ejb_parms[0] = typeId;
				$ejb_parms[1] = options;
				$ejb_parms[2] = context;
			}
			beanRef = (DimensionManagerBean) container.preInvoke(this, 6, s,
					$ejb_parms);
			beanRef.delete(typeId, options, context);
		} catch (RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable t) {
			s.setUncheckedLocalException(t);
		} finally {
			try {
				container.postInvoke(this, 6, s);
			} catch (RemoteException e) {
				s.setUncheckedLocalException(e);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	public void deleteDimension(DimensionID id, DeleteOptions options,
			SecurityContext context) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		DimensionManagerBean beanRef = null;
		Object[] $ejb_parms = null;
		try {
			// Index 7, using the same slot layout as delete but with a DimensionID in slot 0.
			if (container.doesJaccNeedsEJBArguments(this)) {
				$ejb_parms = new Object[3];
				$ejb_parms[0] = id;
				$ejb_parms[1] = options;
				$ejb_parms[2] = context;
			}
			beanRef = (DimensionManagerBean) container.preInvoke(this, 7, s,
					$ejb_parms);
			beanRef.deleteDimension(id, options, context);
		} catch (RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable t) {
			s.setUncheckedLocalException(t);
		} finally {
			try {
				container.postInvoke(this, 7, s);
			} catch (RemoteException e) {
				s.setUncheckedLocalException(e);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	public void updateDimension(DimensionID id,
			Localization[] localizations, UpdateOptions options, SecurityContext context) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		DimensionManagerBean beanRef = null;
		Object[] $ejb_parms = null;
		try {
			// Index 8 separates this void overload from the earlier updateDimension at index 4;
			// localizations sits in slot 1.
			if (container.doesJaccNeedsEJBArguments(this)) {
				$ejb_parms = new Object[4];
				$ejb_parms[0] = id;
				$ejb_parms[1] = localizations;
				$ejb_parms[2] = options;
				$ejb_parms[3] = context;
			}
			beanRef = (DimensionManagerBean) container.preInvoke(this, 8, s,
					$ejb_parms);
			beanRef.updateDimension(id, localizations, options, context);
		} catch (RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable t) {
			s.setUncheckedLocalException(t);
		} finally {
			try {
				container.postInvoke(this, 8, s);
			} catch (RemoteException e) {
				s.setUncheckedLocalException(e);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}
}
