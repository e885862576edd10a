/*
 * Passes validation requests to a Validator service and returns its ValidationResult. Each request
 * names a dimension by id or by code and may narrow it to some hierarchies. The service is looked
 * up on the first call and reused afterwards. Each overload without a SecurityContext uses the one
 * given to the constructor, which is null for the no-argument constructor. Every RemoteException
 * is rethrown as ODCSRuntimeException.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.services.Validator;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;

/**
 * Provides access to ODCS Validator services
 */
public final class ValidatorDelegate {
	
	private final SecurityContext security;
	private Validator ejb;
	
	/**
	 * ctor
	 */
	public ValidatorDelegate() {
		this(null);
	}
	
	/**
	 * ctor
	 *
	 * @param sec the delegate-level security context
	 */
	public ValidatorDelegate(SecurityContext sec) {
		security = sec;
	}
	
	public ValidationResult validate(DimensionID dimId, Collection hierIds,
	ValidateOptions options) {
		
		return validate(dimId, hierIds, options, security);
	}
	
	public ValidationResult validate(DimensionID dimId,
	Collection hierIds, ValidateOptions options,
	SecurityContext sec) {
		
		try {
			// The collection is copied into a HierarchyID array sized to it. A null collection
			// throws NullPointerException, and an element of another type throws
			// ArrayStoreException; both happen before the service is contacted.
			HierarchyID[] hierIdsArray =
			(HierarchyID[])hierIds.toArray(new HierarchyID[hierIds.size()]);
			
			return getEJB().validate(dimId, hierIdsArray, options, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	public ValidationResult validate(String dimCd,
	String[] hierCds, ValidateOptions options) {
		
		return validate(dimCd, hierCds, options, security);
	}
	
	public ValidationResult validate(String dimCd,
	String[] hierCds, ValidateOptions options, SecurityContext sec) {
		
		try {
			return getEJB().validate(dimCd, hierCds, options, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	public ValidationResult validate(DimensionID dimId, ValidateOptions options) {
		return validate(dimId, options, security);
	}
	
	public ValidationResult validate(DimensionID dimId,
	ValidateOptions options, SecurityContext sec) {
		
		try {
			return getEJB().validate(dimId, options, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	public ValidationResult validate(String dimCd,
	ValidateOptions options) {
		
		return validate(dimCd, options, security);
	}
	
	public ValidationResult validate(String dimCd,
	ValidateOptions options, SecurityContext sec) {
		
		try {
			return getEJB().validate(dimCd, options, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	private Validator getEJB() {
		// Only the first call performs the lookup; later calls return the cached service.
		if (ejb == null) {
			ejb = (Validator)ServicesUtils.getService(Validator.class);
		}
		
		return ejb;
	}
}
