/*
 * Builds the lookup maps used to show form sets: one from each form set, wrapped with its target
 * dimension type, to the hierarchy tree of its target hierarchy, and one from each form set to the
 * forms belonging to it. Both methods keep a map local to the call so repeated keys reach the
 * remote services once: trees are cached by hierarchy id plus locator, form sets by their id. Form
 * sets are loaded from one of two injected managers chosen by the form's FormType, so both setters
 * must run before getIFormSetDTOtoIFormIDOsMap is used.
 */
package com.ralnoro.solutions.finance.webapp.services;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.models.BaseEntityID;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.FormSetID;
import com.ralnoro.solutions.finance.models.planning.OPFormSetID;
import com.ralnoro.solutions.finance.models.planning.dto.IFormSetDTO;
import com.ralnoro.solutions.finance.models.planning.ejb.interfaces.OPFormSetManager;
import com.ralnoro.solutions.finance.models.planning.ejb.interfaces.FormSetManager;
import com.ralnoro.solutions.finance.webapp.util.LocatorFactoryImpl;
import com.ralnoro.solutions.odcs.client.DimensionTypeDelegate;
import com.ralnoro.solutions.odcs.client.HierarchyDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.security.AccessDeniedException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class FormsetServiceImpl implements FormsetService
{
	private FormSetManager fmFormSetManager;

	private OPFormSetManager opFormSetManager;

	/**
	 * Created with the service and reused by every call.
	 */
	private final HierarchyDelegate hierachyDelegate = new HierarchyDelegate();

	private final DimensionTypeDelegate dimensionTypeDelegate = new DimensionTypeDelegate();

	private static final float LOAD_FACTOR = 0.75f;

	private static final int INITIAL_CAPACITY = 32;

	public Map<IFormSetDtoDecorator, HierarchyTree> getIFormSetDTOtoHierarchyTreeMap(Set<IFormSetDTO> iFormSetDTOs,
	        SecurityContext securityContext)
	{
		/*
		 * This call might retrieve many forms for which the same hierarchy tree has already been returned.<br>
		 */
		Map<IFormSetDtoDecorator, HierarchyTree> formSetIDToChildParentDTOMap = new HashMap<IFormSetDtoDecorator, HierarchyTree>(INITIAL_CAPACITY,
		        LOAD_FACTOR);

		// Cache local to this call; each call starts empty and nothing persists between calls.
		Map<HierachyIdAndLocatorKey, HierarchyTree> hierarchyTreeMap = new HashMap<HierachyIdAndLocatorKey, HierarchyTree>(INITIAL_CAPACITY,
		        LOAD_FACTOR);

		// Read once; every locator built in this call uses the same locale.
		Locale locale = LocaleHolder.getLocale();

		for (IFormSetDTO iFormSetDTO : iFormSetDTOs)
		{
			/*
			 * The following returns a key that implements the hashCode method
			 */
			HierarchyID targetHierarchyId = iFormSetDTO.getTargetHierarchyId();
			Locator locator = new LocatorFactoryImpl().newInstance(iFormSetDTO.getTargetHierarchyDate(), locale);
			// Form sets whose hierarchy id and locator make equal keys share one fetched tree;
			// e.g. three sets on one hierarchy and date cost a single getTreeAndMembers call.
			HierachyIdAndLocatorKey hierachyIdAndLocatorKey = new HierachyIdAndLocatorKey(targetHierarchyId, locator);

			HierarchyTree treeAndMembers = hierarchyTreeMap.get(hierachyIdAndLocatorKey);

			if (null == treeAndMembers)
			{
				/*
				 * Retrieve the HierarchyTree through the hierarchy delegate
				 */
				treeAndMembers = hierachyDelegate.getTreeAndMembers(targetHierarchyId, locator, securityContext);
				/*
				 * Put it in the map so that it can be reused without retrieving it again.
				 */
				hierarchyTreeMap.put(hierachyIdAndLocatorKey, treeAndMembers);
			}

			// Unlike the tree, the dimension type is fetched anew for every form set.
			formSetIDToChildParentDTOMap.put(new IFormSetDtoDecorator(iFormSetDTO, getTargetDimensionType(iFormSetDTO)), treeAndMembers);
		}

		return formSetIDToChildParentDTOMap;
	}

	private DimensionTypeDTO getTargetDimensionType(IFormSetDTO formSetDTO)
	{
		return dimensionTypeDelegate.getDimensionType(formSetDTO.getTargetDimensionId());
	}

	public Map<IFormSetDTO, List<IFormIDODecorator>> getIFormSetDTOtoIFormIDOsMap(List<IFormIDODecorator> allForms,
	        SecurityContext securityContext)
	        throws FinanceServerException, RemoteException
	{
		Map<IFormSetDTO, List<IFormIDODecorator>> iFormSetDTOsToIFormIDOsMap = new HashMap<IFormSetDTO, List<IFormIDODecorator>>(INITIAL_CAPACITY,
		        LOAD_FACTOR);

		Map<BaseEntityID, IFormSetDTO> baseEntityIDtoIFormSetDTOmap = new HashMap<BaseEntityID, IFormSetDTO>(INITIAL_CAPACITY, LOAD_FACTOR);

		// Example: forms A and C in set S1 and B in set S2 cause two form set lookups and give
		// {S1: [A, C], S2: [B]}, each list keeping input order.
		for (IFormIDODecorator iFormIDO : allForms)
		{
			BaseEntityID formSetId = iFormIDO.getGenericFormSetId();
			IFormSetDTO iFormSetDTO = baseEntityIDtoIFormSetDTOmap.get(formSetId);

			if (null != iFormSetDTO)
			{
				// The list always exists here because a form set enters the id map only together
				// with its new list below.
				iFormSetDTOsToIFormIDOsMap.get(iFormSetDTO).add(iFormIDO);
			}
			else
			{
				// Only Finance and OperationalPlanning load a form set, casting the id to that
				// manager's id type; an id of another class throws ClassCastException.
				switch (FormType.typeOf(iFormIDO))
				{
				case Finance:
				{
					try
					{
						iFormSetDTO = fmFormSetManager.getFormSet((FormSetID) formSetId, securityContext);
					} catch (AccessDeniedException e)
					{
						throw new FinanceServerException(e);
					}
				}
					break;
				case OperationalPlanning:
				{
					try
					{
						iFormSetDTO = opFormSetManager.getFormSet((OPFormSetID) formSetId, securityContext);
					} catch (AccessDeniedException e)
					{
						throw new FinanceServerException(e);
					}
				}
					break;
				}// End switch

				// Both maps are filled in the same step, the invariant the cached branch above
				// relies on.
				baseEntityIDtoIFormSetDTOmap.put(formSetId, iFormSetDTO);

				List<IFormIDODecorator> iFormIDOs = new ArrayList<IFormIDODecorator>();
				iFormIDOs.add(iFormIDO);

				iFormSetDTOsToIFormIDOsMap.put(iFormSetDTO, iFormIDOs);
			}// End else
		}// End for

		return iFormSetDTOsToIFormIDOsMap;
	}

	public void setFmFormSetManager(FormSetManager fmFormSetManager)
	{
		this.fmFormSetManager = fmFormSetManager;
	}

	public void setOpFormSetManager(OPFormSetManager opFormSetManager)
	{
		this.opFormSetManager = opFormSetManager;
	}
}
