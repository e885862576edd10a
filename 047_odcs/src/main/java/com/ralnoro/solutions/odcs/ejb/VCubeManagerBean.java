/*
 * Validates, creates, updates and deletes virtual cube definitions together with their dependent
 * rows (localizations, fact set links, hierarchies, exchange-rate and PRate groups, property
 * values). It also pins and releases hierarchy snapshots for the query cube, builds query
 * runtimes, and checks whether time and frequency selections fit together. Create and update
 * follow the same pipeline: validate the DTO and fill in its defaults, convert it through
 * VCubeMill, store the cube, copy its revision (and, on create, its id) back into the DTO, then
 * store the child rows. addInternalDims appends the internal hierarchies before they are stored.
 * Every create, update, delete and property-setting path passes through authorizedToWrite for
 * DimensionAdmin or ModelAdmin.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VCubeChangeEvent;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.ChangeManager;
import com.ralnoro.solutions.odcs.data.CubeSnapshot;
import com.ralnoro.solutions.odcs.data.DefineOptions;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.Property;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.data.TypicalVersionedEntityFactory;
import com.ralnoro.solutions.odcs.data.VCube;
import com.ralnoro.solutions.odcs.data.VCubeFactSet;
import com.ralnoro.solutions.odcs.data.VCubeFactory;
import com.ralnoro.solutions.odcs.data.VCubeHierarchy;
import com.ralnoro.solutions.odcs.data.VCubeMill;
import com.ralnoro.solutions.odcs.data.VCubeNLS;
import com.ralnoro.solutions.odcs.data.VCubeNLSFactory;
import com.ralnoro.solutions.odcs.data.VCubePRateGroup;
import com.ralnoro.solutions.odcs.data.VCubePropertyValue;
import com.ralnoro.solutions.odcs.data.VCubeXRateGroup;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.VCubeManagerInterface;
import com.ralnoro.solutions.odcs.event.VCubeEventManager;
import com.ralnoro.solutions.odcs.query.QueryCubeWrapper;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.util.AnalysisUtil;
import com.ralnoro.solutions.odcs.util.CurrencyUtil;
import com.ralnoro.solutions.odcs.util.DimensionTypeUtil;
import com.ralnoro.solutions.odcs.util.DimensionUtil;
import com.ralnoro.solutions.odcs.util.FrequencyUtil;
import com.ralnoro.solutions.odcs.util.PRateTypeUtil;
import com.ralnoro.solutions.odcs.util.SecurityChecker;
import com.ralnoro.solutions.odcs.util.ToCurrencyUtil;
import com.ralnoro.solutions.odcs.util.XRateTypeUtil;
import com.ralnoro.solutions.security.client.CapabilityUtil;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Singleton Spring service. Its methods run in the caller's transaction or in a new one, with an
 * 1800 second timeout, and roll back on RuntimeException; the two snapshot methods override this
 * with their own transaction.
 */
@Scope("singleton")
@Service("odcs.vcubeManagerService")
@Transactional(propagation = Propagation.REQUIRED, timeout = 1800, rollbackFor = RuntimeException.class)
public class VCubeManagerBean extends ODCSBaseBean implements VCubeManagerInterface {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = Logger.getLogger(VCubeManagerBean.class);

	/**
	 * The three finders are used only by validateTimeFrequencyPairs.
	 */
	@Autowired
	private VCubeFinderInterface vcubeFinder;

	@Autowired
	private MemberFinderInterface memberFinder;

	@Autowired
	private HierarchyFinderInterface hierFinder;

	/**
	 * Ordinal scale from the finest period (day = 0) up to ALL_LEVEL = 6 and PERIOD_LEVEL = 7.
	 * Time member levels and frequency codes are both mapped onto it, so a pair can be checked
	 * with a plain set lookup.
	 */
	private static final int DAY_LEVEL = 0;
	private static final int WEEK_LEVEL = DAY_LEVEL + 1;
	private static final int MONTH_LEVEL = WEEK_LEVEL + 1;
	private static final int QUARTER_LEVEL = MONTH_LEVEL + 1;
	private static final int HALF_LEVEL = QUARTER_LEVEL + 1;
	private static final int YEAR_LEVEL = HALF_LEVEL + 1;
	private static final int ALL_LEVEL = YEAR_LEVEL + 1;
	private static final int PERIOD_LEVEL = ALL_LEVEL + 1;

	/**
	 * Checks one hierarchy entry and fills in its blanks, so the DTO is changed in place. A null
	 * hierarchy id becomes the dimension's default hierarchy, a null dimension type becomes the
	 * dimension's type, and role 0 becomes the type's role. Values that are given must match what
	 * the dimension says, or IllegalArgumentException is thrown. Every lookup uses the entry's
	 * asof, which must not be later than now. Returns the dimension type id so the caller can
	 * collect the cube's types.
	 */
	private int validate(final VCubeHierarchyDTO dto)
	{
		final Timestamp asof = getTimestamp(dto.getAsof());
		if (asof.after(Now.getTimestamp()))
		{
			throw new IllegalArgumentException(
					"the asof \"" + asof + "\" is in the future (now=\"" +
					Now.getTimestamp() + "\")"
				);
		}

		final DimensionFactory df = DimensionFactory.getInstance();

		final Dimension dim = df.get(dto.getDimensionID(), asof);

		if (dto.getHierarchyID() == null)
		{
			final int hierId = DimensionUtil.getDefaultHierarchyId(dim, asof);
			dto.setHierarchyID(new HierarchyID(hierId));
		}
		else
		{
			final Hierarchy hier = HierarchyFactory.getInstance().get(
				dto.getHierarchyID(), asof
			);

			// The check compares internal dimension ids, not the public ids in the DTO.
			if (dim.getIntDimId() != hier.getIntDimId())
				throw new IllegalArgumentException(
					"hier " + dto.getHierarchyID() + " is not in dim " + dto.getDimensionID()
				);
		}

		if (dto.getDimensionType() == null)
		{
			dto.setDimensionType(new DimensionTypeID(dim.getDimTypeId()));
		}
		else if (dto.getDimensionType().intValue() != dim.getDimTypeId())
		{
			throw new IllegalArgumentException(
					"dim " + dim.getId() + " is not in dim type " +
					dto.getDimensionType()
				);
		}

		final DimensionType dt =
			DimensionTypeFactory.getInstance().get(dto.getDimensionType(), asof);

		// Role 0 counts as unset; any other value must equal the dimension type's role.
		if (dto.getRole() == 0)
		{
			dto.setRole(dt.getRole());
		}
		else
		{
			if (dto.getRole() != dt.getRole())
			{
				throw new IllegalArgumentException();
			}
		}

		return dim.getDimTypeId();
	}

	/**
	 * sortedDimTypeIds must be sorted ascending for binarySearch. The fact set passes when it has
	 * as many dimension types as the cube and each of its types is among the cube's. Example: a
	 * cube with {3,5,9} and a fact set with {5,9} fails on count, 2 against 3.
	 */
	private void validate(
		final FactSetID fsId,
		final int[] sortedDimTypeIds
	)
	{
		final int[] dts = factSetDimTypeFactory.find(fsId);

		if (dts.length != sortedDimTypeIds.length)
			throw new IllegalArgumentException(
					"FactSet " + fsId + " is inappropriate, the VCube has " +
					sortedDimTypeIds.length + " DimTypes but the FactSet has " + dts.length
				);

		for (int i = 0; i < dts.length; ++i)
		{
			if (Arrays.binarySearch(sortedDimTypeIds, dts[i]) < 0)
				throw new IllegalArgumentException(
						"FactSet " + fsId + " is inappropriate, DimType " + dts[i] +
						" is not in the VCube (sorted DimTypes: " +
						ArrayUtil.toString(sortedDimTypeIds, ",") + ")"
					);
		}
	}

	/**
	 * The analysis member must be in the sorted analysis member ids. Then every precedence
	 * dimension type of the PRate group except the one at index 0 must be among the cube's sorted
	 * types.
	 */
	private void validate(
		final VCubePRateDTO dto,
		final int[] sortedDimTypeIds,
		final int[] sortedAnalysisMbrIds
	)
	{
		final int id = dto.getAnalysisMember().intValue();

		if (Arrays.binarySearch(sortedAnalysisMbrIds, id) < 0)
			throw new IllegalArgumentException(
				"the analysis mbrId " + id + " isn't in the analysis hierarchy"
			);

		final int[] dts = prateGroupPrecedenceFactory.getDimTypeIds(dto.getPRateGroupId());

		// The loop starts at 1, so the type at index 0 is never checked against the cube.
		for (int i = 1; i < dts.length; ++i)
		{
			if (Arrays.binarySearch(sortedDimTypeIds, dts[i]) < 0)
				throw new IllegalArgumentException(
						"PRateGroup " + dto.getPRateGroupId() +
						" is inappropriate, DimType " + dts[i] +
						" is not in the VCube (sorted DimTypes: " +
						ArrayUtil.toString(sortedDimTypeIds, ",") + ")"
					);
		}
	}

	/**
	 * Same checks as the PRate variant, using the exchange-rate group's precedence types; indexes
	 * 0 and 2 are skipped.
	 */
	private void validate(
		final VCubeExchangeRateDTO dto,
		final int[] sortedDimTypeIds,
		final int[] sortedAnalysisMbrIds
	)
	{
		final int id = dto.getAnalysisMember().intValue();

		if (Arrays.binarySearch(sortedAnalysisMbrIds, id) < 0)
			throw new IllegalArgumentException(
				"the analysis mbrId " + id + " isn't in the analysis hierarchy"
			);

		final int[] dts = xrateGroupPrecedenceFactory.getDimTypeIds(
			dto.getExchangeRateGroupId()
		);

		for (int i = 1; i < dts.length; ++i)
		{
			// the dim type at index 2 is not checked against the VCube
			if (i == 2)
				continue;

			if (Arrays.binarySearch(sortedDimTypeIds, dts[i]) < 0)
				throw new IllegalArgumentException(
						"ExchangeRateGroup " + dto.getExchangeRateGroupId() +
						" is inappropriate, DimType " + dts[i] +
						" is not in the VCube (sorted DimTypes: " +
						ArrayUtil.toString(sortedDimTypeIds, ",") + ")"
					);
		}
	}

	/**
	 * Runs all checks for one cube DTO and fills in defaults on its hierarchy entries. The order
	 * matters: hierarchies are validated first to collect dimension type ids and find the ANALYSIS
	 * entry, then the ids are sorted for the fact set, rate group and analysis member lookups. If
	 * more than one entry has the ANALYSIS type, the last one found is used.
	 */
	private void validate(final VCubeDTO dto)
	{
		factSetFactory.get(dto.getFactSetIDs());

		VCubeHierarchyDTO analysis = null;

		final VCubeHierarchyDTO[] vhs = dto.getHierarchies();
		final int[] dtIds = new int[vhs.length];
		for (int i = 0; i < vhs.length; ++i)
		{
			// Besides validating the entry, this records its type; the first entry whose type is
			// ANALYSIS is remembered for member checks.
			dtIds[i] = validate(vhs[i]);

			if (dtIds[i] == AnalysisUtil.getDimTypeId().intValue())
				analysis = vhs[i];
		}

		// the internal hierarchies are validated as well, when given
		if (dto.getExchangeRateHierarchy() != null)
			validate(dto.getExchangeRateHierarchy());

		if (dto.getPRateHierarchy() != null)
			validate(dto.getPRateHierarchy());

		if (dto.getFrequencyHierarchy() != null)
			validate(dto.getFrequencyHierarchy());

		// Sorting comes after the loop on purpose. It breaks the index pairing with vhs, which is
		// no longer needed, and the binarySearch calls below depend on it.
		Arrays.sort(dtIds);

		final FactSetID[] fsIds = dto.getFactSetIDs();
		for (int i = 0; i < fsIds.length; ++i)
			validate(fsIds[i], dtIds);

		// This stays empty when there is no ANALYSIS hierarchy; any exchange-rate or PRate group
		// then fails before the array is searched.
		int[] analysisMbrIds = new int[0];
		if (analysis != null)
		{
			// The analysis members are read as of the analysis hierarchy's own asof and sorted for
			// binarySearch.
			final Timestamp asof = getTimestamp(analysis.getAsof());
			analysisMbrIds =
				hierMbrFactory.getMemberIds(analysis.getHierarchyID(), asof);
			Arrays.sort(analysisMbrIds);
		}

		VCubeExchangeRateDTO[] xrates = dto.getExchangeRates();
		if (xrates != null  &&  xrates.length > 0)
		{
			if (analysis == null)
				throw new IllegalArgumentException(
						"one or more XRateGroups are assigned, but there is no "+
						"ANALYSIS dimension in the cube"
					);

			for (int i = 0; i < xrates.length; ++i)
				validate(xrates[i], dtIds, analysisMbrIds);
		}

		VCubePRateDTO[] vps = dto.getPRates();
		if (vps != null  &&  vps.length > 0)
		{
			if (analysis == null)
			{
				throw new IllegalArgumentException(
						"one or more PRateGroups are assigned, but there is no "+
						"ANALYSIS dimension in the cube"
					);
			}

			for (int i = 0; i < vps.length; ++i)
				validate(vps[i], dtIds, analysisMbrIds);
		}

		if (dto.getPOCFactSet() != null)
			((TypicalVersionedEntityFactory)factSetFactory).get(dto.getPOCFactSet());
	}

	/**
	 * Wraps the single DTO in an array and returns its first element, or null when the options ask
	 * for no DTOs.
	 */
	public VCubeDTO createVCube(VCubeDTO cube, CreateOptions options)
	{
		throwIfNotMaster();

		VCubeDTO[] dtos = createVCubes(new VCubeDTO[] { cube }, options);

		return dtos == null  ?  null  :  dtos[0];
	}

	/**
	 * Processes each DTO in turn within one transaction, mutating it as it goes, and returns the
	 * same array. A failure on a later DTO throws RuntimeException, which rolls back the earlier
	 * ones as well.
	 */
	public VCubeDTO[] createVCubes(VCubeDTO[] dtos, CreateOptions options)
	{
		authorizedToWrite(
			CapabilityUtil.FMCapability.DimensionAdmin,
			CapabilityUtil.FMCapability.ModelAdmin
		);

		final VCubeMill mill = new VCubeMill();

		for (int i = 0; i < dtos.length; ++i)
		{
			VCubeDTO dto = dtos[i];
			// validate fills in defaults that toEntity and the hierarchy rows below then read.
			validate(dto);

			VCube cube = mill.toEntity(dtos[i]);
			vcubeFactory.createWithAudit(Collections.singleton(cube));
			// The generated id must be in the DTO before addInternalDims, which reads dto.getID()
			// to tag every appended hierarchy.
			dto.setID(new VCubeID(cube.getId()));
			dto.setRevision(cube.getRevision());

			// create the vcube nls entity, if any, and copy its revision
			// and locale into the dto
			VCubeNLS nls = mill.toNLSEntity(dto);
			if (nls != null)
			{
				vcubeNLSFactory.create(nls);

				dto.setNLSRevision(nls.getRevision());
				dto.setLocaleID(new LocaleID(nls.getLocaleId()));
			}

			final VCubeFactSet[] vfss = mill.toVCubeFactSets(dto);
			vcubeFactSetFactory.create(vfss);

			final List<VCubeHierarchy> vhs = mill.toVCubeHierarchies(dto);
			// Appends the internal PRate, exchange-rate, frequency and, when a CURRENCY hierarchy
			// is present, TO_CURRENCY hierarchies. It also writes default internal hierarchy DTOs
			// back into dto.
			addInternalDims(vhs, dto);
			vcubeHierFactory.create(vhs);

			final VCubeXRateGroup[] vxrss =
				mill.toVCubeXRateGroups(dto);
			vcubeXRateGroupFactory.create(vxrss);

			final VCubePRateGroup[] vprss =
					mill.toVCubePRateGroups(dto);
			vcubePRateGroupFactory.create(vprss);

		}

		// Null options count as asking for the DTOs back.
		if (options != null  &&  !options.returnDTOs())
			return null;

		return dtos;
	}

	/**
	 * Rejects user hierarchies whose type is one of the internal types (TO_CURRENCY, PRate type,
	 * exchange-rate type, frequency) and remembers the CURRENCY one. It then appends the internal
	 * hierarchies to vhs. Each new entry takes vhs.size() as its position, so with four user
	 * hierarchies the PRate one gets 4, exchange-rate 5, frequency 6 and TO_CURRENCY 7.
	 */
	private void addInternalDims(final List<VCubeHierarchy> vhs, VCubeDTO dto)
	{
		VCubeHierarchy currency = null;
		final DimensionFactory df = DimensionFactory.getInstance();

		for (int i = 0; i < vhs.size(); ++i)
		{
			final VCubeHierarchy vh = vhs.get(i);
			final int dt = vh.getDimTypeId();

			if (dt == CurrencyUtil.getDimTypeId().intValue())
			{
				currency = vh;
			}
			else if (dt == ToCurrencyUtil.getDimTypeId().intValue())
			{
				throw new IllegalArgumentException();
			}
			else if (dt == PRateTypeUtil.getDimTypeId().intValue())
			{
				throw new IllegalArgumentException();
			}
			else if (dt == XRateTypeUtil.getDimTypeId().intValue())
			{
				throw new IllegalArgumentException();
			}
			else if (dt == FrequencyUtil.getDimTypeId().intValue())
			{
				throw new IllegalArgumentException();
			}
		}

		final Timestamp now = Now.getTimestamp();
		final int vcubeId = dto.getID().intValue();
		final VCubeMill mill = new VCubeMill();

		// With no PRate hierarchy in the DTO, the default dimension and hierarchy of the PRate
		// type as of now are used, and the result is stored back into the DTO. Otherwise the DTO's
		// ids are used. In both cases the entry is built with a null asof.
		VCubeHierarchyDTO vhd = dto.getPRateHierarchy();
		if (vhd == null)
		{
			final Dimension dim =
				DimensionTypeUtil.getDefaultDimension(PRateTypeUtil.getDimTypeId(), now);

			final int hierId = DimensionUtil.getDefaultHierarchyId(dim, now);

			final VCubeHierarchy vh = new VCubeHierarchy(
					vcubeId, vhs.size(), PRateTypeUtil.getDimTypeId().intValue(), dim.getId(), hierId, null
				);

			vhs.add(vh);

			dto.setPRateHierarchy(mill.toVCubeHierarchyDTO(vh, 15));
		}
		else
		{
			vhs.add(
				new VCubeHierarchy(
					vcubeId, vhs.size(), vhd.getDimensionType().intValue(), vhd.getDimensionID().intValue(),
					vhd.getHierarchyID().intValue(), null
				)
			);
		}

		// Same defaulting for the exchange-rate hierarchy.
		vhd = dto.getExchangeRateHierarchy();
		if (vhd == null)
		{
			final Dimension dim =
				DimensionTypeUtil.getDefaultDimension(
					XRateTypeUtil.getDimTypeId(), now
				);

			final int hierId = DimensionUtil.getDefaultHierarchyId(dim, now);

			final VCubeHierarchy vh = new VCubeHierarchy(
					vcubeId, vhs.size(), XRateTypeUtil.getDimTypeId().intValue(), dim.getId(),
					hierId, null
				);

			vhs.add(vh);

			dto.setExchangeRateHierarchy(mill.toVCubeHierarchyDTO(vh, 17));
		}
		else
		{
			vhs.add(
				new VCubeHierarchy(
					vcubeId, vhs.size(), vhd.getDimensionType().intValue(),
					vhd.getDimensionID().intValue(), vhd.getHierarchyID().intValue(), null
				)
			);
		}

		// Same defaulting for the frequency hierarchy.
		vhd = dto.getFrequencyHierarchy();
		if (vhd == null)
		{
			final Dimension dim =
				DimensionTypeUtil.getDefaultDimension(
					FrequencyUtil.getDimTypeId(), now
				);

			final int hierId = DimensionUtil.getDefaultHierarchyId(dim, now);

			final VCubeHierarchy vh = new VCubeHierarchy(
					vcubeId, vhs.size(), FrequencyUtil.getDimTypeId().intValue(), dim.getId(), hierId, null
				);

			vhs.add(vh);

			dto.setFrequencyHierarchy(mill.toVCubeHierarchyDTO(vh, 18));
		}
		else
		{
			vhs.add(
				new VCubeHierarchy(
					vcubeId, vhs.size(), vhd.getDimensionType().intValue(),
					vhd.getDimensionID().intValue(), vhd.getHierarchyID().intValue(), null
				)
			);
		}
		
		// The TO_CURRENCY hierarchy reuses the CURRENCY entry's hierarchy id and asof, but points
		// at the one dimension of TO_CURRENCY type that is an alias of the currency dimension.
		// Zero or several aliases raise IllegalStateException.
		if (currency != null)
		{
			final Timestamp asof = getTimestamp(currency.getAsOf());
			final int dimTypeId = ToCurrencyUtil.getDimTypeId().intValue();
			final int intDimId = df.getIntDimId(new DimensionID(currency.getDimensionId()), asof);
			final List aliases = df.findAliases(dimTypeId, intDimId, asof);
			if (aliases.size() == 0)
				throw new IllegalStateException(
						"the CURRENCY Dimension " + currency.getDimensionId() +
						" has no TO_CURRENCY alias"
					);
			if (aliases.size() > 1)
				throw new IllegalStateException(
						"the CURRENCY Dimension " + currency.getDimensionId() +
						" has more than one TO_CURRENCY alias"
					);
			final Dimension toCur = (Dimension) aliases.get(0);

			final VCubeHierarchy vh = new VCubeHierarchy(
					vcubeId, vhs.size(), dimTypeId, toCur.getId(), currency.getHierarchyId(), currency.getAsOf()
				);

			vhs.add(vh);
		}
	}

	/**
	 * Releases the query cube's snapshot and unpins the cube's hierarchies by storing them with a
	 * null asof. Returns whether the snapshot reports a change; it returns true when the snapshot
	 * is null, in which case storage is left untouched. When no query cube wrapper is found,
	 * snapshot is called with null hierarchies and the result is true.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW, timeout = 6000, rollbackFor = Exception.class)
	public boolean releaseSnapshot(VCubeID vcubeId)
	{
		QueryCubeWrapper queryCubeWrapper = queryCubeFactory.find(vcubeId,false);
		boolean changed = true;
		Collection<VCubeHierarchy> snapshotHiers = null;

		if(queryCubeWrapper != null){
			CubeSnapshot cubeSnapshot = queryCubeWrapper.releaseSnapshot();

			if (logger.isDebugEnabled()) {
				logger.debug("releaseSnapshot: " + cubeSnapshot);
			}

			if(cubeSnapshot == null)
				return changed;

			changed = cubeSnapshot.isCubeChanged();
			snapshotHiers = cubeSnapshot.getVCubeHierarchies();

			if(snapshotHiers != null){
				// Clearing asOf puts the hierarchies back to following current data before they
				// are stored.
				for(VCubeHierarchy hier : snapshotHiers){
					hier.setAsOf(null);
				}
			}
		}
		vcubeHierFactory.snapshot(vcubeId, snapshotHiers, null);

		return changed;
	}

	/**
	 * Pins every cube hierarchy that has no asof to a single timestamp taken at the start;
	 * hierarchies already pinned keep theirs. Returns the distinct ids of the newly pinned
	 * hierarchies, or an empty array when none were unpinned. The set merges two entries that
	 * share a hierarchy id into one result.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW, timeout = 6000, rollbackFor = Exception.class)
	public HierarchyID[] createSnapshot(VCubeID vcubeId)
	{
		final Timestamp asOf = Now.getTimestamp();
		final List<VCubeHierarchy> cubeHiers =
			vcubeHierFactory.find(vcubeId);
		final int hierCount = cubeHiers.size();
		final List<VCubeHierarchy> snapshotHiers = new ArrayList<VCubeHierarchy>(hierCount);

		final Set<HierarchyID> hierIdSet = new HashSet<HierarchyID>(hierCount);

		for (final VCubeHierarchy vcubeHier : cubeHiers)
		{
			if (vcubeHier.getAsOf() == null)
			{
				vcubeHier.setAsOf(asOf);
				snapshotHiers.add(vcubeHier);
				hierIdSet.add(new HierarchyID(vcubeHier.getHierarchyId()));
			}
		}

		// initialize the query cube before the snapshot is stored
		final QueryCubeWrapper queryCubeWrapper = queryCubeFactory.find(vcubeId);
		queryCubeWrapper.getInit();

		// The timestamp passed here is a separate reading of Now, distinct from the asOf given to
		// the hierarchies.
		vcubeHierFactory.snapshot(vcubeId, snapshotHiers, Now.getTimestamp());

		return hierIdSet.toArray(new HierarchyID[hierIdSet.size()]);
	}

	/**
	 * Returns false when no cube has this code; otherwise the result of building a query runtime
	 * for its id.
	 */
	public boolean loadVCube(String vcubeCode)
	{
		VCube vCube = vcubeFactory.findByCode(vcubeCode);

		if(vCube == null)
			return false;

		return loadQueryRuntime(new VCubeID(vCube.getId()));
	}

	/**
	 * Returns false when the cube id is not found; otherwise builds a query runtime.
	 */
	public boolean loadVCube(VCubeID vcubeId)
	{
		VCube vCube = vcubeFactory.find(vcubeId);

		if(vCube == null)
			return false;

		return loadQueryRuntime(vcubeId);
	}

	/**
	 * Returns true exactly when the wrapper yields a non-null runtime.
	 */
	private boolean loadQueryRuntime(VCubeID vcubeId)
	{
		QueryCubeWrapper queryCubeWrapper = queryCubeFactory.find(vcubeId);

		// query configuration flags for the new runtime
		int mask = 191;
		QueryRuntime queryRuntime = queryCubeWrapper.newQueryRuntime(mask);

		if(queryRuntime != null)
			return true;
		else
			return false;
	}

	/**
	 * Mirrors createVCubes but updates rows: each DTO must already carry its id, because the child
	 * factories and addInternalDims are keyed by it. Unlike create, only the NLS revision is
	 * copied back; the locale is not.
	 */
	public VCubeDTO[] updateVCubes(VCubeDTO[] dtos, UpdateOptions options)
	{
		authorizedToWrite(
			CapabilityUtil.FMCapability.DimensionAdmin,
			CapabilityUtil.FMCapability.ModelAdmin
		);

		final VCubeMill mill = new VCubeMill();

		for (int i = 0; i < dtos.length; ++i)
		{
			final VCubeDTO dto = dtos[i];

			validate(dto);

			final VCube cube = mill.toEntity(dtos[i]);
			vcubeFactory.update(cube);
			dto.setRevision(cube.getRevision());

			// update the vcube nls entity, if any, and copy its revision
			// into the dto
			VCubeNLS nls = mill.toNLSEntity(dto);
			if (nls != null)
			{
				vcubeNLSFactory.update(nls);
				dto.setNLSRevision(nls.getRevision());
			}

			final VCubeFactSet[] vfss = mill.toVCubeFactSets(dto);
			vcubeFactSetFactory.update(dto.getID(), vfss);

			final List<VCubeHierarchy> vhs = mill.toVCubeHierarchies(dto);
			addInternalDims(vhs, dto);
			// The hierarchy list, internal entries included, is passed as a whole for this cube
			// id.
			vcubeHierFactory.update(dto.getID(), vhs);

			final VCubeXRateGroup[] vxrss =
				mill.toVCubeXRateGroups(dto);
			vcubeXRateGroupFactory.update(dto.getID(), vxrss);

			final VCubePRateGroup[] vprss =
					mill.toVCubePRateGroups(dto);
			vcubePRateGroupFactory.update(dto.getID(), vprss);
		}

		if (options != null && !options.returnDTOs())
			return null;

		return dtos;
	}

	public void deleteVCube(VCubeID vcubeId, DeleteOptions options)
	{
		deleteVCubes(new VCubeID[]{ vcubeId }, options);
	}

	/**
	 * The options are not used. The same fixed-size list of ids is passed to the cube factory, to
	 * every dependent row factory, and to the delete event. The event is fired only when at least
	 * one id was given.
	 */
	public void deleteVCubes(VCubeID[] vcubeIds, DeleteOptions options)
	{
		ObjectUtil.touch(options);

		authorizedToWrite(
			CapabilityUtil.FMCapability.DimensionAdmin,
			CapabilityUtil.FMCapability.ModelAdmin
		);

		final List ids = Arrays.asList(vcubeIds);

		vcubeFactory.delete(ids);

		vcubeNLSFactory.deleteById(ids);
		vcpvFactory.deleteByVCube(ids);
		vcubeFactSetFactory.deleteById(ids);
		vcubeHierFactory.deleteById(ids);
		vcubeXRateGroupFactory.deleteById(ids);
		vcubePRateGroupFactory.deleteById(ids);

		if (ids.size() > 0)
			VCubeEventManager.getInstance().fireChangeEvent(new VCubeChangeEvent(ODCSChangeEvent.TYPE_DELETE, ids));
	}

	/**
	 * Returns the DTO it was given, after storing it for the cube the DTO names.
	 */
	public VCubePropertyValueDTO setPropertyValue(VCubePropertyValueDTO pv)
	{
		throwIfNotMaster();

		setPropertyValues(pv.getVCubeID(), new VCubePropertyValueDTO[] { pv });

		return pv;
	}

	/**
	 * Copies the collection into an array for the array form and returns the same collection.
	 */
	public Collection setPropertyValues(VCubeID vcubeId, Collection pvs)
	{
		throwIfNotMaster();

		VCubePropertyValueDTO[] a = new VCubePropertyValueDTO[pvs.size()];
		pvs.toArray(a);

		setPropertyValues(vcubeId, a);

		return pvs;
	}

	/**
	 * Every value is checked against its Property before any is converted. One invalid value
	 * throws IllegalArgumentException before this method writes anything. All values are stored
	 * under vcubeId, whatever cube each DTO names.
	 */
	public void setPropertyValues(
		VCubeID vcubeId,
		VCubePropertyValueDTO[] dtos
	)
	{
		authorizedToWrite(
			CapabilityUtil.FMCapability.DimensionAdmin,
			CapabilityUtil.FMCapability.ModelAdmin
		);

		final PropertyFactory pf = PropertyFactory.getInstance();

		for (int i = 0; i < dtos.length; ++i)
		{
			final PropertyValueDTO dto = dtos[i];
			final Property prop = pf.get(dto.getPropertyID());

			if (!prop.isValidValue(dto.getPropertyValue()))
				throw new IllegalArgumentException();
		}

		final VCubePropertyValue[] es =
			vcpvDTOMill.toEntities(dtos);

		vcpvFactory.set(vcubeId, es);
	}

	public VCubeDTO updateVCube(VCubeDTO dto, UpdateOptions options)
	{
		throwIfNotMaster();

		VCubeDTO[] dtos = updateVCubes(new VCubeDTO[] { dto }, options);

		return dtos == null  ?  null  :  dtos[0];
	}

	/**
	 * Replaces the cube's localizations through VCubeNLSFactory.define. The options are not used.
	 */
	public void updateVCube(VCubeID cubeId, Localization[] l10ns, UpdateOptions opts)
	{
		authorizedToWrite(
			CapabilityUtil.FMCapability.DimensionAdmin,
			CapabilityUtil.FMCapability.ModelAdmin
		);

		ObjectUtil.touch(opts);

		// Make sure the cube exists
		final VCubeFactory vcf = VCubeFactory.getInstance();
		vcf.get(cubeId);

		final List dnlss = new VCubeMill().toNLSEntities(cubeId.intValue(), l10ns);

		final ChangeManager cm = new ChangeManager(null);
		final VCubeNLSFactory dnf = VCubeNLSFactory.getInstance();
		dnf.define(dnlss, cm, new DefineOptions(true, true, false));
	}

	/**
	 * Returns true only when every selected time member fits every selected frequency member. A
	 * frequency fits a time member when its level equals the level of that member or of one of its
	 * ancestors, or is ALL or PERIOD. Example: a month whose ancestors are a quarter, a year and
	 * the all-years root yields {2,3,5,6,7}. A 'Q' frequency (3) fits, while 'W' (1) or 'H' (4)
	 * makes the method return false. A missing time or frequency selector is replaced by the
	 * default member of the cube's hierarchy.
	 */
	@Override
	public boolean validateTimeFrequencyPairs(VCubeID vcubeId, Selector[] selectors) {
		DimensionID[] dimIds = new DimensionID[selectors.length];
		for (int i=0; i<selectors.length; i++)
			dimIds[i] = selectors[i].getDimensionID();

		Timestamp currentAsOf = Now.getTimestamp();
		DimensionFactory dimFactory = DimensionFactory.getInstance();
		Dimension[] dims = dimFactory.find(dimIds, currentAsOf);

		DimensionTypeID[] dimTypeIds = new DimensionTypeID[dims.length];
		ArrayUtil.transform(dims, Dimension.dtIdTransform, dimTypeIds);

		DimensionTypeFactory dimTypeFactory = DimensionTypeFactory.getInstance();
		DimensionType[] dimTypes = dimTypeFactory.find(dimTypeIds, currentAsOf);

		MemberID[] timeMbrs = null;
		DimensionID timeDimensionID = null;
		HierarchyID timeHierarchyID = null;

		MemberID[] freqMbrs = null;
		DimensionID freqDimensionID = null;
		HierarchyID freqHierarchyID = null;

		// Collects the time and frequency dimension types that were selected, for the
		// read-permission check below.
		List<DimensionTypeID> selDimTypeIds = new ArrayList<DimensionTypeID>();

		// role 11 is time, role 18 is frequency
		for (int i=0; i<dimTypes.length; i++){
			if (dimTypes[i].getRole() == DimensionTypeRole.TIME)
			{
				timeDimensionID = selectors[i].getDimensionID();
				timeHierarchyID = selectors[i].getHierarchyID();
				timeMbrs = selectors[i].getMemberIDs();
				selDimTypeIds.add(new DimensionTypeID(dimTypes[i].getId()));
			}
			else if (dimTypes[i].getRole() == DimensionTypeRole.FREQUENCY)
			{
				freqDimensionID = selectors[i].getDimensionID();
				freqHierarchyID = selectors[i].getHierarchyID();
				freqMbrs = selectors[i].getMemberIDs();
				selDimTypeIds.add(new DimensionTypeID(dimTypes[i].getId()));
			}
		}

		SecurityChecker.getAccessibleDimensionTypes(
				selDimTypeIds.toArray(new DimensionTypeID[selDimTypeIds.size()]), 
				SecurityChecker.READ_PERMISSION, true
				);
		
		VCubeDTO vcubeDTO = vcubeFinder.findVCube(vcubeId);

		Locator timeLocator = Locator.CURRENT_TIME_NO_NLS;
		Timestamp timeAsOf = currentAsOf;

		// When the cube pins its time hierarchy, the default member, the tree and the Level values
		// are all read as of that date instead of now.
		VCubeHierarchyDTO timeHier = vcubeDTO.getVCubeHierarchyByRole(DimensionTypeRole.TIME);

		if(timeHier.getAsOfDate() != null) {
			timeAsOf = timeHier.getAsof();
			timeLocator = new Locator(timeHier.getAsOfDate());
		}

		if (timeMbrs == null){
			timeDimensionID = vcubeDTO.getDimensionIdByRole(DimensionTypeRole.TIME);
			timeHierarchyID = vcubeDTO.getHierarchyIdByRole(DimensionTypeRole.TIME);
			MemberID defaultMember =
				hierFinder.getDefaultMember(
					timeDimensionID, timeHierarchyID, timeLocator
				);
			timeMbrs = new MemberID[]{defaultMember};
		}
		Locator freqLocator = Locator.CURRENT_TIME_NO_NLS;

		// The frequency default is always read at the current time without NLS.
		if (freqMbrs == null){
			freqDimensionID = vcubeDTO.getDimensionIdByRole(DimensionTypeRole.FREQUENCY);
			freqHierarchyID = vcubeDTO.getHierarchyIdByRole(DimensionTypeRole.FREQUENCY);
			MemberID defaultMember =
				hierFinder.getDefaultMember(freqDimensionID, freqHierarchyID, freqLocator);
			freqMbrs = new MemberID[]{defaultMember};
		}

		ArrayList<MemberID> allTimeMembersList = new ArrayList<MemberID>();
		// The tree is built for whichever time hierarchy applies, selected or default, so both the
		// level lookup and the ancestor walk use the same hierarchy.
		FastRelationshipTree timeTree = hierTreeFactory.getFRT(timeHierarchyID, timeAsOf);

		// Gathers the members under every root so that the Level property can be fetched in one
		// call.
		Iterator rootIterator = timeTree.getRootList().iterator();
		
		while (rootIterator.hasNext()) {
			int root = ((Integer)rootIterator.next()).intValue();
			Iterator descendantIterator = timeTree.getDescendants(root, true);
			while (descendantIterator.hasNext()) {
				Integer desc = (Integer)descendantIterator.next();
				allTimeMembersList.add(new MemberID(desc.intValue()));
			}
		}

        MemberID[] allTimeMembersArray = allTimeMembersList.toArray(new MemberID[0]);
		
		MemberIdSet[] mbrIdSets = {(new MemberIdSet(timeDimensionID, allTimeMembersArray))};
		String[] props = {"Level"};
		MemberPropertyValueDTO[] timeLevelMPVs = memberFinder.findPropertyValues(mbrIdSets, props, timeLocator);

		Map<MemberID, Integer> timeLevelMap = new HashMap<MemberID, Integer>(timeLevelMPVs.length);
		// Level values other than the seven listed period names get no entry in the map.
		for (int i=0; i<timeLevelMPVs.length; i++)
		{
			String level = timeLevelMPVs[i].getValue();
			if (level.equals(PeriodTypeName.DAY.getKey())) {
				timeLevelMap.put(timeLevelMPVs[i].getMemberID(), DAY_LEVEL);
			}
			else if (level.equals(PeriodTypeName.WEEK.getKey())){
				timeLevelMap.put(timeLevelMPVs[i].getMemberID(), WEEK_LEVEL);
			}
			else if (level.equals(PeriodTypeName.MONTH.getKey())){
				timeLevelMap.put(timeLevelMPVs[i].getMemberID(), MONTH_LEVEL);
			}
			else if (level.equals(PeriodTypeName.QUARTER_YEAR.getKey())){
				timeLevelMap.put(timeLevelMPVs[i].getMemberID(), QUARTER_LEVEL);
			}
			else if (level.equals(PeriodTypeName.HALF_YEAR.getKey())){
				timeLevelMap.put(timeLevelMPVs[i].getMemberID(), HALF_LEVEL);
			}
			else if (level.equals(PeriodTypeName.YEAR.getKey())){
				timeLevelMap.put(timeLevelMPVs[i].getMemberID(), YEAR_LEVEL);
			}
			else if (level.equals(PeriodTypeName.ALL_YEARS.getKey())){
				timeLevelMap.put(timeLevelMPVs[i].getMemberID(), ALL_LEVEL);
			}
		}
		
		MemberDTO[] members = memberFinder.getMembers(freqDimensionID, freqMbrs, freqLocator);

		Map<MemberID, Integer> freqLevelMap =
				new HashMap<MemberID, Integer>();

		for (int i=0; i< members.length; i++ )
		{
			String code = members[i].getCode();
			// Only the first character of the frequency member's code decides its level, for
			// example "M..." maps to MONTH_LEVEL; codes starting with any other letter get no
			// entry.
			switch(code.charAt(0))
			{
			case 'P':
				freqLevelMap.put(freqMbrs[i], PERIOD_LEVEL);
				break;
			case 'Y':
				freqLevelMap.put(freqMbrs[i], YEAR_LEVEL);
				break;
			case 'H':
				freqLevelMap.put(freqMbrs[i], HALF_LEVEL);
				break;
			case 'Q':
				freqLevelMap.put(freqMbrs[i], QUARTER_LEVEL);
				break;
			case 'M':
				freqLevelMap.put(freqMbrs[i], MONTH_LEVEL);
				break;
			case 'W':
				freqLevelMap.put(freqMbrs[i], WEEK_LEVEL);
				break;
			case 'D':
				freqLevelMap.put(freqMbrs[i], DAY_LEVEL);
				break;
			case 'L':
				freqLevelMap.put(freqMbrs[i], ALL_LEVEL);
				break;
			}
		}

		HashMap<MemberID, HashSet<Integer>> timeMemberValidFrequencies =
				new HashMap<MemberID, HashSet<Integer>>();

		// For each time member this builds the set of acceptable frequency levels from the
		// member's own level plus those of all its ancestors.
		for (int i=0; i<timeMbrs.length; i++){

			MemberID timeMemberID = timeMbrs[i];
			HashSet<Integer> validFrequencyLevels = new HashSet<Integer>();

			timeMemberValidFrequencies.put(timeMemberID, validFrequencyLevels);

			int level = timeLevelMap.get(timeMemberID).intValue();
			validFrequencyLevels.add(level);
			
			int timeMemberOrAncestor = timeMemberID.getId();

			// getParent returns a negative value once the root is passed, which ends the walk.
			while((timeMemberOrAncestor = timeTree.getParent(timeMemberOrAncestor)) >= 0 ){
				timeMemberID = new MemberID(timeMemberOrAncestor);
				level = timeLevelMap.get(timeMemberID).intValue();
				validFrequencyLevels.add(level);						
			}

			// These two are always accepted even if they are out of the range of the time selection
			validFrequencyLevels.add(ALL_LEVEL);
			validFrequencyLevels.add(PERIOD_LEVEL);

		}


		// Every time/frequency pair is tested, and the first level that is not in the set returns
		// false.
		for (int t = 0; t< timeMbrs.length; t++){

			for (int f=0; f<freqMbrs.length; f++){
				int freqLevel = freqLevelMap.get(freqMbrs[f]).intValue();
				if(!timeMemberValidFrequencies.get(timeMbrs[t]).contains(freqLevel))
					return false;
			}

		}

		return true;
	}
}
