/*
 * Looks up VCubes and their components and turns the stored records into DTOs, using locale ids
 * derived from the passed Locator. The bulk lookups (by id, by code, or all cubes) each gather
 * several per-cube results from the factories: NLS text, fact sets, hierarchies, and xrate and
 * prate groups. They derive a dimension type for each hierarchy through getDimTypes and hand
 * everything to VCubeMill to assemble. The single-item and get* methods wrap the bulk ones, either
 * taking element zero or throwing NotFoundRuntimeException when a result is null. Component
 * holders resolve a dimension type, dimension and hierarchy for each VCubeHierarchy at that
 * hierarchy's own as-of time.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.NotFoundRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionMill;
import com.ralnoro.solutions.odcs.data.DimensionNLS;
import com.ralnoro.solutions.odcs.data.DimensionNLSFactory;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypeMill;
import com.ralnoro.solutions.odcs.data.DimensionTypeNLS;
import com.ralnoro.solutions.odcs.data.DimensionTypeNLSFactory;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMill;
import com.ralnoro.solutions.odcs.data.HierarchyNLS;
import com.ralnoro.solutions.odcs.data.HierarchyNLSFactory;
import com.ralnoro.solutions.odcs.data.VCube;
import com.ralnoro.solutions.odcs.data.VCubeHierarchy;
import com.ralnoro.solutions.odcs.data.VCubeMill;
import com.ralnoro.solutions.odcs.data.VCubeNLS;
import com.ralnoro.solutions.odcs.data.VCubeNLSFactory;
import com.ralnoro.solutions.odcs.data.VCubePropertyValue;
import com.ralnoro.solutions.odcs.data.VCubePropertyValueFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinderInterface;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.odcs.util.SecurityChecker;
import com.ralnoro.solutions.util.ArrayUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * This class is the bean for looking up VCubes and their components.
 * 
 */
@Scope("singleton")
@Service("odcs.vcubeFinderService")
@Transactional(propagation=Propagation.REQUIRED, timeout=600, rollbackFor = Exception.class)
public class VCubeFinderBean extends ODCSBaseBean implements
		VCubeFinderInterface {
	private static final long serialVersionUID = 1L;

	/**
	 * Builds one holder per requested id, each with three parallel arrays sized by that cube's
	 * hierarchy list, so that entry j of each array describes the j-th VCubeHierarchy. Every
	 * lookup for an entry uses the timestamp derived from that hierarchy's as-of value, so the
	 * components are read as they stood at that time.
	 */
	public VCubeComponentDTOHolder[] findVCubeComponentHolders(
			VCubeID[] vcubeIds, Locator loc) {
		// retrieve the array lists
		ArrayList[] vhs = vcubeHierFactory.find(Arrays.asList(vcubeIds));

		// build the return objects
		VCubeComponentDTOHolder[] dtos = new VCubeComponentDTOHolder[vcubeIds.length];
		// These two ids are created once and reused on every pass, with setId called before each
		// get/find pair; dtId, by contrast, is built fresh for each hierarchy.
		DimensionID dimId = new DimensionID();
		HierarchyID hierId = new HierarchyID();
		// The locale ids are computed once from loc and shared by all three NLS lookups in every
		// iteration.
		LocaleID[] localeIds = LocatorUtil.getLocaleIds(loc);
		DimensionTypeMill dtmill = new DimensionTypeMill();
		DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
		DimensionTypeNLSFactory dtnf = DimensionTypeNLSFactory.getInstance();
		DimensionMill dmill = new DimensionMill();
		DimensionFactory df = DimensionFactory.getInstance();
		DimensionNLSFactory dnf = DimensionNLSFactory.getInstance();
		HierarchyMill hmill = new HierarchyMill();
		HierarchyFactory hf = HierarchyFactory.getInstance();
		HierarchyNLSFactory hnf = HierarchyNLSFactory.getInstance();

		for (int i = 0; i < vhs.length; i++) {
			dtos[i] = new VCubeComponentDTOHolder();

			// allocate the needed arrays
			ArrayList list = vhs[i];
			// All three arrays share the list's size, which keeps index j aligned across type,
			// dimension and hierarchy.
			DimensionTypeDTO[] dts = new DimensionTypeDTO[list.size()];
			DimensionDTO[] dimDTOs = new DimensionDTO[list.size()];
			HierarchyDTO[] hierDTOs = new HierarchyDTO[list.size()];
			dtos[i].setDimensionTypeDTOs(dts);
			dtos[i].setDimensionDTOs(dimDTOs);
			dtos[i].setHierarchyDTOs(hierDTOs);

			for (int j = 0; j < list.size(); j++) {

				VCubeHierarchy vh = (VCubeHierarchy) list.get(j);

				// what date do we need to use for this?
				Timestamp asof = getTimestamp(vh.getAsOf());

				// get the dimension type
				DimensionTypeID dtId = new DimensionTypeID(vh.getDimTypeId());
				// first look up the base information
				DimensionType dt = dtf.get(dtId, asof);
				// search for dimension type NLS data
				DimensionTypeNLS dtnls = (DimensionTypeNLS) dtnf.find(dtId, localeIds, asof);
				// Combines the base record with its localized record for the first matching locale
				// id.
				dts[j] = dtmill.toDTO(dt, dtnls);

				// get the dimension
				dimId.setId(vh.getDimensionId());
				Dimension dim = df.get(dimId, asof);
				DimensionNLS dnls = (DimensionNLS) dnf.find(dimId, localeIds, asof);
				dimDTOs[j] = dmill.toDTO(dim, dnls);

				// get the hierarchy
				hierId.setId(vh.getHierarchyId());
				Hierarchy hier = hf.get(hierId, asof);
				HierarchyNLS hnls = (HierarchyNLS) hnf.find(hierId, localeIds, asof);
				hierDTOs[j] = hmill.toDTO(hier, hnls);
			}
		}
		return dtos;
	}

	/**
	 * {@inheritDoc}
	 */
	public VCubeDTO[] findVCubes(VCubeID[] vCubeIds, Locator loc) {
		// Both the base lookup and the list-taking component factories use this list, while the
		// NLS factory takes the raw id array instead.
		List ids = Arrays.asList(vCubeIds);
		VCube[] vCubes = vcubeFactory
				.findById(ids);

		// get the rest
		VCubeNLS[] nlss = (VCubeNLS[]) vcubeNLSFactory.find(vCubeIds, LocatorUtil.getLocaleIds(loc));
		ArrayList[] factSets = vcubeFactSetFactory.find(ids);
		// Yields one ArrayList of VCubeHierarchy per id, and getDimTypes relies on that structure.
		ArrayList[] hiers = vcubeHierFactory.find(ids);
		ArrayList[] xrates = vcubeXRateGroupFactory.find(ids);
		ArrayList[] prates = vcubePRateGroupFactory.find(ids);
		// get the dimension types
		ArrayList[] dts = getDimTypes(hiers);

		// The mill receives parallel per-cube structures, so each index across nlss, hiers, dts
		// and the other arrays must refer to the same cube.
		VCubeDTO[] dtos = new VCubeMill().toDTOs(Arrays.asList(vCubes), nlss,
				hiers, dts, factSets, xrates, prates);
		return dtos;
	}

	/**
	 * This method goes through the double nested ArrayLists of hierarchies to
	 * get a parallel structure of dimension types. The hiers array has one
	 * ArrayList for every passed in VCube Id, with each ArrayList containing
	 * VCubeHierarchy objects. We map these to DimensionType elements in the
	 * result array.
	 * 
	 * @param hiers the VCubeHierarchy lists, one per VCube
	 * @return the DimensionType lists, parallel to hiers
	 */
	private ArrayList[] getDimTypes(ArrayList[] hiers) {
		// The dimension type is reached indirectly here: the Dimension is looked up from the
		// hierarchy's dimension id, and its own type id then selects the DimensionType, both at
		// the same as-of time. findVCubeComponentHolders instead uses the type id stored on the
		// VCubeHierarchy.
		ArrayList[] dts = new ArrayList[hiers.length];
		DimensionID dimId = new DimensionID();
		DimensionTypeID dtId = new DimensionTypeID();
		DimensionFactory df = DimensionFactory.getInstance();
		DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();

		for (int i = 0; i < hiers.length; i++) {
			ArrayList x = hiers[i];
			// Presized to the hierarchy count, because exactly one type is added per hierarchy.
			dts[i] = new ArrayList(x.size());

			for (int j = 0; j < x.size(); j++) {
				VCubeHierarchy vh = (VCubeHierarchy) x.get(j);

				// get the dimension
				dimId.setId(vh.getDimensionId());
				Timestamp asof = getTimestamp(vh.getAsOf());
				Dimension dim = df.get(dimId, asof);

				// get the dimension type
				dtId.setId(dim.getDimTypeId());
				// Types are appended in hierarchy order, so dts[i].get(j) corresponds to
				// hiers[i].get(j).
				dts[i].add(dtf.get(dtId, asof));
			}

		}
		return dts;
	}

	/**
	 * {@inheritDoc}
	 */
	public VCubeDTO findVCubeByCode(String code, Locator loc) {
		// Wraps the code in a one-element array and returns the only result.
		return findVCubesByCode(new String[] { code }, loc)[0];
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public VCubeDTO[] findVCubesByCode(String[] codes, Locator loc) {
		// get the core data first
		List vcubes = vcubeFactory.findForced(codes);

		// get the rest
		VCubeNLS[] nlss = (VCubeNLS[]) vcubeNLSFactory.find(vcubes, LocatorUtil.getLocaleIds(loc));
		// From here on the factories are keyed by the VCube records returned by findForced, not by
		// codes or ids.
		ArrayList[] factSets = vcubeFactSetFactory.find(vcubes);
		ArrayList[] hiers = vcubeHierFactory.find(vcubes);
		ArrayList[] xrates = vcubeXRateGroupFactory.find(vcubes);
		ArrayList[] prates = vcubePRateGroupFactory.find(vcubes);

		// get the dimension types
		ArrayList[] dts = getDimTypes(hiers);

		// mill together
		VCubeDTO[] dtos = new VCubeMill().toDTOs(vcubes, nlss, hiers, dts,
				factSets, xrates, prates);
		return dtos;
	}

	/**
	 * {@inheritDoc}
	 */
	public Set getActiveVCubeCodes() {
		ArrayList vcubeCodes = vcubeFactory.getCodes();
		// The HashSet drops duplicate codes and does not keep the factory's order.
		return new HashSet(vcubeCodes);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public VCubeDTO getVCube(VCubeID vcubeId, Locator loc) {
		// Delegates to findVCube and turns a null result into NotFoundRuntimeException carrying
		// the id text.
		VCubeDTO dto = findVCube(vcubeId, loc);

		if (dto == null) {
			throw new NotFoundRuntimeException(vcubeId.toString());
		}

		return dto;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public VCubeDTO findVCube(VCubeID vCubeId) {
		// Delegates with a null Locator, leaving the locale choice to LocatorUtil.
		return findVCube(vCubeId, null);
	}

	/**
	 * {@inheritDoc}
	 */
	public VCubeDTO findVCube(VCubeID vCubeId, Locator loc) {
		// Runs the bulk path for a single id and returns element zero, which may be null.
		return findVCubes(new VCubeID[] { vCubeId }, loc)[0];
	}

	/**
	 * {@inheritDoc}
	 */
	public VCubeDTO[] getVCubes(VCubeID[] vCubeIds, Locator loc) {
		VCubeDTO[] dtos = findVCubes(vCubeIds, loc);
		// A negative x means every DTO was found. Otherwise the id at that same position is
		// reported; for example, a null at index 2 reports vCubeIds[2].
		int x = ArrayUtil.indexOfNull(dtos);

		if (x >= 0) {
			throw new NotFoundRuntimeException(vCubeIds[x].toString());
		}

		return dtos;
	}

	/**
	 * {@inheritDoc}
	 */
	public VCubeDTO[] getVCubes(Locator loc) {
		// Loads every VCube from the factory and then runs the same enrichment and milling steps
		// as findVCubesByCode.
		ArrayList vCubes = vcubeFactory.find();

		// get the rest
		VCubeNLS[] nlss = (VCubeNLS[]) vcubeNLSFactory.find(vCubes, LocatorUtil.getLocaleIds(loc));
		ArrayList[] factSets = vcubeFactSetFactory.find(vCubes);
		ArrayList[] hiers = vcubeHierFactory.find(vCubes);
		ArrayList[] xrates = vcubeXRateGroupFactory.find(vCubes);
		ArrayList[] prates = vcubePRateGroupFactory.find(vCubes);

		// get the dimension types
		ArrayList[] dts = getDimTypes(hiers);

		// mill together
		VCubeDTO[] dtos = new VCubeMill().toDTOs(vCubes, nlss, hiers, dts,
				factSets, xrates, prates);
		return dtos;
	}

	/**
	 * {@inheritDoc}
	 */
	public MemberDimensionTypeIdSet[] getDeniedMembers(VCubeID vCubeId,
			int permissionType) {
		// Permission resolution is delegated entirely to SecurityChecker for this cube and
		// permission type.
		return SecurityChecker.resolvePermission(vCubeId, permissionType);
	}

	/**
	 * {@inheritDoc}
	 */
	public VCubePropertyValueDTO[] getPropertyValues(VCubeID vcubeId,
			Locator loc) {
		vcubeFactory.get(vcubeId);
		// Property values are filtered by the locale ids derived from loc and then converted by
		// vcpvDTOMill.
		VCubePropertyValue[] pvs = VCubePropertyValueFactory.getInstance().find(vcubeId, LocatorUtil.getLocaleIds(loc));

		return vcpvDTOMill.toDTOs(pvs);
	}

	/**
	 * Unlike the other lookups, this method takes locale ids directly rather than deriving them
	 * from a Locator, and it returns the raw NLS entries converted by VCubeMill.
	 */
	public Localization[] getLocalizations(VCubeID cubeId, LocaleID[] localeIds) {
		VCubeNLSFactory vnf = VCubeNLSFactory.getInstance();
		ArrayList list = vnf.findNLSs(cubeId, localeIds);
		return new VCubeMill().toLocalizations(list);
	}

	/**
	 * {@inheritDoc}
	 */
	public VCubePropertyValueDTO getPropertyValue(
			VCubePropertyValueDTO[] values, PropertyID propId) {
		// look through the array for the matching property
		for (int i = 0; i < values.length; i++) {
			// A linear scan that returns the first value whose property id equals propId. It
			// returns null when there is no match or when the array is empty.
			if (values[i].getPropertyID().equals(propId)) {
				return values[i];
			}
		}

		return null;
	}
}
