/*
 * Forwards Excel query and metadata requests to a remote ExcelService, which is looked up on first
 * use through ServicesUtils and then reused by every later call on this instance. Each public
 * method passes its arguments and SecurityDTO straight through and returns the service's result
 * unchanged. Callers see no checked exceptions, because any RemoteException is caught and wrapped
 * in an unchecked ODCSRuntimeException.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.services.ExcelService;
import com.ralnoro.solutions.odcs.client.soap.CellTypeRequest;
import com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions;
import com.ralnoro.solutions.odcs.client.soap.FormulaDetails;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;
import com.ralnoro.solutions.odcs.client.soap.VCubeResponse;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

/**
 * The ExcelServiceDelegate is an abstraction layer used to hide all the nitty gritty
 * details of constructing an Excel Service delegate.
 *
 */
public final class ExcelServiceDelegate {

    /**
     * Null until getSvc first runs; every method reaches the service only through getSvc, so the
     * lookup is deferred until a request is actually made.
     */
    private ExcelService svc;

    public ExcelServiceDelegate() {
        super();
    }

    /**
     * Resolves the service by its interface class and caches it; the cast relies on ServicesUtils
     * returning an ExcelService for that class.
     */
    private ExcelService getSvc() {
        if(svc == null) {
            svc = (ExcelService) ServicesUtils.getService(ExcelService.class);
        }
        return svc;
    }

    /**
     * Runs the MDX select string with the given options; a transport failure reaches the caller as
     * ODCSRuntimeException rather than RemoteException.
     */
    public QueryResult executeQuery(String mdxSelect, ExcelQueryOptions options, SecurityDTO securityDTO) {
        try {
            return getSvc().executeQuery(mdxSelect, options, securityDTO);
        } catch (RemoteException re) {
            throw new ODCSRuntimeException(re);
        } 
    }

    /**
     * Passes the credentials and code to the service and returns its array of locale IDs as is.
     */
    public int[] getLocaleIds(String userid, String password, String code, SecurityDTO securityDTO) {
        try {
            return getSvc().getLocaleIds(userid, password, code, securityDTO);
        } catch (RemoteException re) {
            throw new ODCSRuntimeException(re);
        } 
    }

    /**
     * The whole request array and cubeLocales go to the service in a single call, so a batch of
     * requests is answered together.
     */
    public HierarchyMemberPropertyResponse[] getHierarchyMemberProperties(
            HierarchyMemberPropertyRequest[] reqs, int[] cubeLocales,
            SecurityDTO securityDTO) {
        try {
            return getSvc().getHierarchyMemberProperties(reqs, cubeLocales, securityDTO);
        } catch (RemoteException re) {
            throw new ODCSRuntimeException(re);
        } 
    }

    public HierarchyMemberPropertyValueResponse[] getHierarchyMemberPropertyValues(
            HierarchyMemberPropertyValueRequest[] reqs, int[] cubeLocales,
            SecurityDTO securityDTO) {
        try {
            return getSvc().getHierarchyMemberPropertyValues(reqs, cubeLocales, securityDTO);
        } catch (RemoteException re) {
            throw new ODCSRuntimeException(re);
        } 
    }

    /**
     * rows, cols and slicers are handed over for the given cube ID without any check of their
     * lengths or contents.
     */
    public FormulaDetails getFormulaDetails(int cubeID, int[] rows,
            int[] cols, int[] slicers, SecurityDTO securityDTO) {
        try {
            return getSvc().getFormulaDetails(cubeID, rows, cols, slicers, securityDTO);
        } catch (RemoteException re) {
            throw new ODCSRuntimeException(re);
        } 
    }

    public String[] getCellTypes(CellTypeRequest[] req, SecurityDTO securityDTO) {
        try {
            return getSvc().getCellTypes(req, securityDTO);
        } catch (RemoteException re) {
            throw new ODCSRuntimeException(re);
        } 
    }

	/**
	 * Same wrap-and-forward pattern as the other methods, here for VCube detail requests.
	 */
	public VCubeResponse[] getVCubeDetails(VCubeDetailRequest[] reqs,
		int[] cubeLocales, SecurityDTO securityDTO) {
		try {
				return getSvc().getVCubeDetails(reqs, cubeLocales, securityDTO);
		} catch (RemoteException re) {
			throw new ODCSRuntimeException(re);
		}
	}
}
