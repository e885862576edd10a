package com.ralnoro.solutions.finance.webapp.services;

import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.dto.IFormSetDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lookups of form sets and their hierarchies that are shared by the web layer.
 */
public interface FormsetService
{
	/**
	 * Maps each form set to the hierarchy tree of its target hierarchy.
	 */
	public Map<IFormSetDtoDecorator, HierarchyTree> getIFormSetDTOtoHierarchyTreeMap(
	        Set<IFormSetDTO> iFormSetDTOs,
	        SecurityContext securityContext)
	        throws RemoteException;

	/**
	 * Groups the given forms by their form set.
	 */
	public Map<IFormSetDTO, List<IFormIDODecorator>> getIFormSetDTOtoIFormIDOsMap(
	        List<IFormIDODecorator> allForms,
	        SecurityContext securityContext)
	        throws FinanceServerException, RemoteException;
}
