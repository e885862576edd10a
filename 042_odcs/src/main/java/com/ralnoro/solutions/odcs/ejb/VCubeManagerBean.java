/*
 * Validates and persists virtual cube definitions (VCubeDTO) together with their child records:
 * localized text, fact sets, hierarchies, exchange-rate groups, price-rate groups and property
 * values. Create and update both run validate(VCubeDTO) first. It checks each hierarchy against
 * the dimension data and fills in missing IDs on the DTO, then confirms that fact sets and rate
 * groups only use dimension types the cube has. After the cube entity is written, VCubeMill turns
 * the DTO into child entities that carry the cube's ID. addInternalDims appends the price-rate,
 * exchange-rate and frequency hierarchies, plus a to-currency hierarchy when a currency hierarchy
 * is present, after the caller's hierarchies. Deletion removes the cube and its children by ID and
 * fires a change event.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.event.VCubeChangeEvent;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.PropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.odcs.data.ChangeManager;
import com.ralnoro.solutions.odcs.data.DefineOptions;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.Property;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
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
import com.ralnoro.solutions.odcs.event.VCubeEventManager;
import com.ralnoro.solutions.odcs.util.AnalysisUtil;
import com.ralnoro.solutions.odcs.util.CurrencyUtil;
import com.ralnoro.solutions.odcs.util.DimensionTypeUtil;
import com.ralnoro.solutions.odcs.util.DimensionUtil;
import com.ralnoro.solutions.odcs.util.FrequencyUtil;
import com.ralnoro.solutions.odcs.util.PRateTypeUtil;
import com.ralnoro.solutions.odcs.util.ToCurrencyUtil;
import com.ralnoro.solutions.odcs.util.XRateTypeUtil;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VCubeManagerBean extends AbstractStatelessSessionBean {

  /**
   * Checks one hierarchy DTO against the dimension data as of its asof and fills in missing fields
   * on the DTO itself: the dimension's default hierarchy, the dimension's type, and the type's
   * role when the role is 0. Later mill conversions therefore see complete values. It returns the
   * dimension's type ID, which validate(VCubeDTO) collects for the fact-set and rate-group checks.
   * A future asof, a hierarchy from another dimension, or a mismatched type or role throws
   * IllegalArgumentException.
   */
  private int validate(final VCubeHierarchyDTO dto) {
    final java.sql.Timestamp asof = getTimestamp(dto.getAsof());
    if (asof.after(com.ralnoro.solutions.data.transaction.Now.getTimestamp()))
      throw new IllegalArgumentException(
          "the asof \"" + asof + "\" is in the future (now=\"" + com.ralnoro.solutions.data.transaction.Now.getTimestamp() + "\")");
    final DimensionFactory df = DimensionFactory.getInstance();
    final Dimension dim = df.get(dto.getDimensionID(), asof);
    if (dto.getHierarchyID() == null) {
      final int hierId = DimensionUtil.getDefaultHierarchyId(dim, asof);
      dto.setHierarchyID(new HierarchyID(hierId));
    } else {
      final Hierarchy hier = HierarchyFactory.getInstance().get(dto.getHierarchyID(), asof);
      // Membership is decided by comparing internal dimension IDs, not the public IDs held in the
      // DTO.
      if (dim.getIntDimId() != hier.getIntDimId()) {
        throw new IllegalArgumentException("hier " + dto.getHierarchyID() + " is not in dim " + dto.getDimensionID());
      }
    }
    if (dto.getDimensionType() == null) {
      dto.setDimensionType(new DimensionTypeID(dim.getDimTypeId()));
    } else if (dto.getDimensionType().intValue() != dim.getDimTypeId()) {
      throw new IllegalArgumentException("dim " + dim.getId() + " is not in dim type " + dto.getDimensionType());
    }
    final DimensionType dt = DimensionTypeFactory.getInstance().get(dto.getDimensionType(), asof);
    // A role of 0 means "unset" and is replaced by the dimension type's role; any other value must
    // equal that role exactly.
    if (dto.getRole() == 0)
      dto.setRole(dt.getRole());
    else if (dto.getRole() != dt.getRole())
      throw new IllegalArgumentException();
    return dim.getDimTypeId();
  }

  /**
   * The fact set's dimension types must match the cube's: the counts must be equal and each
   * fact-set type must be found in the cube. sortedDimTypeIds must be sorted ascending because
   * Arrays.binarySearch is used. For example, cube types {1,4,7} against fact-set types {4,7} fail
   * on the count check (2 vs 3).
   */
  private void validate(final FactSetID fsId, final int[] sortedDimTypeIds) {
    final int[] dts = factSetDimTypeFactory.find(fsId);
    if (dts.length != sortedDimTypeIds.length) {
      throw new IllegalArgumentException(
          "FactSet " + fsId + " is inappropriate, the VCube has " + sortedDimTypeIds.length + " DimTypes but the FactSet has " + dts.length);
    }
    for (int i = 0; i < dts.length; i++) {
      if (Arrays.binarySearch(sortedDimTypeIds, dts[i]) < 0) {
        throw new IllegalArgumentException("FactSet " + fsId + " is inappropriate, DimType " + dts[i] + " is not in the " + "VCube (sorted DimTypes: "
            + ArrayUtil.toString(sortedDimTypeIds, ",") + ")");
      }
    }
  }

  /**
   * The rate's analysis member must belong to the cube's analysis hierarchy. Both arrays must be
   * sorted ascending for Arrays.binarySearch.
   */
  private void validate(final VCubePRateDTO dto, final int[] sortedDimTypeIds, final int[] sortedAnalysisMbrIds) {
    final int id = dto.getAnalysisMember().intValue();
    if (Arrays.binarySearch(sortedAnalysisMbrIds, id) < 0) {
      throw new IllegalArgumentException("the analysis mbrId " + id + " isn't in the analysis hierarchy");
    }
    final int[] dts = prateGroupPrecedenceFactory.getDimTypeIds(dto.getPRateGroupId());
    // Starting at 1 leaves entry 0 of the group's precedence list unchecked; entries from 1 on
    // must each be a dimension type of the cube.
    for (int i = 1; i < dts.length; i++) {
      if (Arrays.binarySearch(sortedDimTypeIds, dts[i]) < 0) {
        throw new IllegalArgumentException("PRateGroup " + dto.getPRateGroupId() + " is inappropriate, DimType " + dts[i] + " is not in the "
            + "VCube (sorted DimTypes: " + ArrayUtil.toString(sortedDimTypeIds, ",") + ")");
      }
    }
  }

  /**
   * @param dto  a VCubeExchangeRateDTO
   * @param sortedDimTypeIds  the sorted dimTypeIDs of the VCube being vetted
   * @param sortedAnalysisMbrIds  the sorted member IDs of the cube's analysis hierarchy
   */
  private void validate(final VCubeExchangeRateDTO dto, final int[] sortedDimTypeIds, final int[] sortedAnalysisMbrIds) {
    final int id = dto.getAnalysisMember().intValue();
    if (Arrays.binarySearch(sortedAnalysisMbrIds, id) < 0) {
      throw new IllegalArgumentException("the analysis mbrId " + id + " isn't in the analysis hierarchy");
    }
    final int[] dts = xrateGroupPrecedenceFactory.getDimTypeIds(dto.getExchangeRateGroupId());
    // Starting at 1 skips entry 0, so together with the check below only entries 1, 3, 4 and so on
    // are matched against the cube.
    for (int i = 1; i < dts.length; i++) {
      // the precedence entry at index 2 is not checked against the cube
      if (i == 2)
        continue;
      if (Arrays.binarySearch(sortedDimTypeIds, dts[i]) < 0) {
        throw new IllegalArgumentException("ExchangeRateGroup " + dto.getExchangeRateGroupId() + " is inappropriate, DimType " + dts[i] + " is not in the "
            + "VCube (sorted DimTypes: " + ArrayUtil.toString(sortedDimTypeIds, ",") + ")");
      }
    }
  }

  /**
   * Runs every check before anything is written, and changes the DTO only through the hierarchy
   * checks, which fill in missing IDs, types and roles. An empty hierarchy array leaves dtIds
   * empty and no analysis hierarchy, so any fact set with dimension types fails the count check,
   * and any assigned rate group is rejected.
   */
  private void validate(final VCubeDTO dto) {
    // The returned value is not used; the call is made only for its lookup of the given fact-set
    // IDs.
    factSetFactory.get(dto.getFactSetIDs());
    VCubeHierarchyDTO analysis = null;
    final VCubeHierarchyDTO[] vhs = dto.getHierarchies();
    final int[] dtIds = new int[vhs.length];
    for (int i = 0; i < vhs.length; i++) {
      // When several hierarchies have the analysis type, the last one wins.
      dtIds[i] = validate(vhs[i]);
      if (dtIds[i] == AnalysisUtil.getDimTypeId().intValue())
        analysis = vhs[i];
    }
    // The rate and frequency hierarchies are validated, but their types are not added to dtIds, so
    // fact sets and rate groups are matched only against the regular hierarchies.
    if (dto.getExchangeRateHierarchy() != null) {
      validate(dto.getExchangeRateHierarchy());
    }
    if (dto.getPRateHierarchy() != null) {
      validate(dto.getPRateHierarchy());
    }
    if (dto.getFrequencyHierarchy() != null) {
      validate(dto.getFrequencyHierarchy());
    }
    // Sorting is required before any of the binarySearch checks below.
    Arrays.sort(dtIds);
    final FactSetID[] fsIds = dto.getFactSetIDs();
    for (int i = 0; i < fsIds.length; i++) {
      validate(fsIds[i], dtIds);
    }
    // Stays empty when there is no analysis hierarchy; any rate groups are then rejected below
    // before this array is used.
    int[] analysisMbrIds = new int[]{};
    if (analysis != null) {
      final java.sql.Timestamp asof = getTimestamp(analysis.getAsof());
      // Members are read as of the analysis hierarchy's own asof, not the current time.
      analysisMbrIds = hierMbrFactory.getMemberIds(analysis.getHierarchyID(), asof);
      Arrays.sort(analysisMbrIds);
    }
    final VCubeExchangeRateDTO[] xrates = dto.getExchangeRates();
    // A null array and an empty array are treated the same: no exchange-rate checks and no
    // analysis hierarchy required.
    if (xrates != null && xrates.length > 0) {
      if (analysis == null) {
        throw new IllegalArgumentException("one or more XRateGroups are assigned, but there is no ANALYSIS dimension in the cube");
      }
      for (int i = 0; i < xrates.length; i++) {
        validate(xrates[i], dtIds, analysisMbrIds);
      }
    }
    final VCubePRateDTO[] vps = dto.getPRates();
    if (vps != null && vps.length > 0) {
      if (analysis == null) {
        throw new IllegalArgumentException("one or more PRateGroups are assigned, but there is no ANALYSIS dimension in the cube");
      }
      for (int i = 0; i < vps.length; i++) {
        validate(vps[i], dtIds, analysisMbrIds);
      }
    }
    if (dto.getPOCFactSet() != null) {
      factSetFactory.get(dto.getPOCFactSet());
    }
  }

  /**
   * Authorizes once, then handles each DTO in order: validate, create the cube, then its children.
   * Each DTO is filled in place with its new ID, revision, NLS revision and locale, and may gain
   * default rate and frequency hierarchies. The cube has to exist first because the children and
   * addInternalDims read the ID set on the DTO. A DTO that fails validation throws after earlier
   * DTOs in the array were already created in this call.
   */
  public com.ralnoro.solutions.odcs.client.model.VCubeDTO[] createVCubes(com.ralnoro.solutions.odcs.client.model.VCubeDTO[] dtos,
      com.ralnoro.solutions.odcs.client.CreateOptions options, final com.ralnoro.svcs.authentication.client.SecurityContext sec) {
    authorizeCreate(sec, "odcs/vcube", VCUBE_ROLES);
    final VCubeMill mill = new VCubeMill();
    for (int i = 0; i < dtos.length; i++) {
      final VCubeDTO dto = dtos[i];
      validate(dto);
      VCube cube;
      cube = (VCube) mill.toEntity(dtos[i]);
      vcubeFactory.create(Collections.singleton(cube), sec);
      // This ID must be set before addInternalDims runs, because it reads dto.getID() for every
      // hierarchy it appends.
      dto.setID(new VCubeID(cube.getId()));
      dto.setRevision(cube.getRevision());
      final VCubeNLS nls = (VCubeNLS) mill.toNLSEntity(dto);
      // No NLS row is written when the mill returns null, and the DTO's NLS revision and locale
      // are then left unchanged.
      if (nls != null) {
        vcubeNLSFactory.create(nls);
        dto.setNLSRevision(nls.getRevision());
        dto.setLocaleID(new LocaleID(nls.getLocaleId()));
      }
      // create the VCubeFactSet children from the DTO's FactSetIDs
      final VCubeFactSet[] vfss = mill.toVCubeFactSets(dto);
      vcubeFactSetFactory.create(vfss);
      // create the VCubeHierarchy children
      final ArrayList vhs = mill.toVCubeHierarchies(dto);
      // Appends the internal hierarchies to vhs after the caller's ones and may set default rate
      // and frequency hierarchies on the DTO, so it must run before vhs is persisted.
      addInternalDims(vhs, dto);
      vcubeHierFactory.create(vhs);
      // create the exchange rate and price rate group children
      final VCubeXRateGroup[] vxrss = mill.toVCubeXRateGroups(dto);
      vcubeXRateGroupFactory.create(vxrss);
      final VCubePRateGroup[] vprss = mill.toVCubePRateGroups(dto);
      vcubePRateGroupFactory.create(vprss);
    }
    // A null options value means the filled-in DTOs are returned.
    if (options == null || options.returnDTOs())
      return dtos;
    else
      return null;
  }

  /**
   * Rejects any caller hierarchy of an internal type (to-currency, price-rate type, exchange-rate
   * type, frequency) with IllegalArgumentException, and remembers the last currency hierarchy. It
   * then appends, in this order, the price-rate, exchange-rate and frequency hierarchies, and
   * finally the to-currency hierarchy when a currency hierarchy exists. Each position is
   * vhs.size() at the moment of appending, so positions continue the list. For example, three
   * caller hierarchies including currency give positions 3, 4 and 5 for price rate, exchange rate
   * and frequency, and 6 for to-currency.
   */
  private void addInternalDims(final ArrayList vhs, final com.ralnoro.solutions.odcs.client.model.VCubeDTO dto) {
    VCubeHierarchy currency = null;
    final DimensionFactory df = DimensionFactory.getInstance();
    for (int i = 0; i < vhs.size(); i++) {
      final VCubeHierarchy vh = (VCubeHierarchy) vhs.get(i);
      final int dt = vh.getDimTypeId();
      if (dt == CurrencyUtil.getDimTypeId().intValue()) {
        currency = vh;
      } else if (dt == ToCurrencyUtil.getDimTypeId().intValue()) {
        // this is an internal dimtype that will be auto-created
        throw new IllegalArgumentException();
      } else if (dt == PRateTypeUtil.getDimTypeId().intValue()) {
        // this is an internal dimtype that will be auto-created
        throw new IllegalArgumentException();
      } else if (dt == XRateTypeUtil.getDimTypeId().intValue()) {
        // this is an internal dimtype that will be auto-created
        throw new IllegalArgumentException();
      } else if (dt == FrequencyUtil.getDimTypeId().intValue()) {
        // this is an internal dimtype that will be auto-created
        throw new IllegalArgumentException();
      }
    }
    // generate any required internal dims for the cube, always last
    final java.sql.Timestamp now = com.ralnoro.solutions.data.transaction.Now.getTimestamp();
    // Requires the DTO's ID to be set already; a null ID fails here.
    final int vcubeId = dto.getID().intValue();
    final VCubeMill mill = new VCubeMill();
    VCubeHierarchyDTO vhd = dto.getPRateHierarchy();
    if (vhd == null) {
      // Without a caller-supplied hierarchy, the dimension type's default dimension and that
      // dimension's default hierarchy as of now are used.
      final Dimension dim = DimensionTypeUtil.getDefaultDimension(PRateTypeUtil.getDimTypeId(), now);
      final int hierId = DimensionUtil.getDefaultHierarchyId(dim, now);
      final VCubeHierarchy vh = new VCubeHierarchy(vcubeId, vhs.size(), PRateTypeUtil.getDimTypeId().intValue(), dim.getId(), hierId, null);
      vhs.add(vh);
      // The generated hierarchy is written back to the DTO, so the returned DTO shows it, and a
      // later update sees it as caller-supplied.
      dto.setPRateHierarchy(mill.toVCubeHierarchyDTO(vh, 15));
    } else {
      // A supplied hierarchy is used as given, with a null asof, so its own asof is not carried
      // over.
      vhs.add(new VCubeHierarchy(vcubeId, vhs.size(), vhd.getDimensionType().intValue(), vhd.getDimensionID().intValue(), vhd.getHierarchyID().intValue(),
          null));
    }
    vhd = dto.getExchangeRateHierarchy();
    if (vhd == null) {
      final Dimension dim = DimensionTypeUtil.getDefaultDimension(XRateTypeUtil.getDimTypeId(), now);
      final int hierId = DimensionUtil.getDefaultHierarchyId(dim, now);
      final VCubeHierarchy vh = new VCubeHierarchy(vcubeId, vhs.size(), XRateTypeUtil.getDimTypeId().intValue(), dim.getId(), hierId, null);
      vhs.add(vh);
      dto.setExchangeRateHierarchy(mill.toVCubeHierarchyDTO(vh, 17));
    } else {
      vhs.add(new VCubeHierarchy(vcubeId, vhs.size(), vhd.getDimensionType().intValue(), vhd.getDimensionID().intValue(), vhd.getHierarchyID().intValue(),
          null));
    }
    vhd = dto.getFrequencyHierarchy();
    if (vhd == null) {
      final Dimension dim = DimensionTypeUtil.getDefaultDimension(FrequencyUtil.getDimTypeId(), now);
      final int hierId = DimensionUtil.getDefaultHierarchyId(dim, now);
      final VCubeHierarchy vh = new VCubeHierarchy(vcubeId, vhs.size(), FrequencyUtil.getDimTypeId().intValue(), dim.getId(), hierId, null);
      vhs.add(vh);
      dto.setFrequencyHierarchy(mill.toVCubeHierarchyDTO(vh, 18));
    } else {
      vhs.add(new VCubeHierarchy(vcubeId, vhs.size(), vhd.getDimensionType().intValue(), vhd.getDimensionID().intValue(), vhd.getHierarchyID().intValue(),
          null));
    }
    // The to-currency hierarchy uses the currency hierarchy's hierarchy ID and asof. Its dimension
    // is the single to-currency alias of the currency dimension; having zero aliases or more than
    // one throws IllegalStateException.
    if (currency != null) {
      final java.sql.Timestamp asof = getTimestamp(currency.getAsOf());
      final int dimTypeId = ToCurrencyUtil.getDimTypeId().intValue();
      // Aliases are looked up by the internal dimension ID as of the currency hierarchy's asof.
      final int intDimId = df.getIntDimId(new DimensionID(currency.getDimensionId()), asof);
      final java.util.ArrayList aliases = df.findAliases(dimTypeId, intDimId, asof);
      if (aliases.size() == 0) {
        throw new IllegalStateException("the CURRENCY Dimension " + currency.getDimensionId() + " has no TO_CURRENCY alias");
      }
      if (aliases.size() > 1) {
        throw new IllegalStateException("the CURRENCY Dimension " + currency.getDimensionId() + " has more than one " + "TO_CURRENCY alias");
      }
      final Dimension toCur = (Dimension) aliases.get(0);
      final VCubeHierarchy vh = new VCubeHierarchy(vcubeId, vhs.size(), dimTypeId, toCur.getId(), currency.getHierarchyId(), currency.getAsOf());
      vhs.add(vh);
    }
  }

  /**
   * Same flow as createVCubes, but each DTO must already carry its ID, and the children are
   * written through update calls keyed by that ID. The locale is not set on the DTO here. Because
   * addInternalDims throws on hierarchies of internal types, the DTO's ordinary hierarchy list
   * must not include them.
   */
  public com.ralnoro.solutions.odcs.client.model.VCubeDTO[] updateVCubes(com.ralnoro.solutions.odcs.client.model.VCubeDTO[] dtos,
      com.ralnoro.solutions.odcs.client.UpdateOptions options, final com.ralnoro.svcs.authentication.client.SecurityContext sec) {
    authorizeUpdate(sec, "odcs/vcube", VCUBE_ROLES);
    final VCubeMill mill = new VCubeMill();
    for (int i = 0; i < dtos.length; i++) {
      final VCubeDTO dto = dtos[i];
      validate(dto);
      VCube cube;
      cube = (VCube) mill.toEntity(dtos[i]);
      vcubeFactory.update(cube, sec);
      // The revision is taken from the entity after the update so the caller can send it back on
      // the next change.
      dto.setRevision(cube.getRevision());
      // update the VCubeNLS child
      final VCubeNLS nls = (VCubeNLS) mill.toNLSEntity(dto);
      if (nls != null) {
        vcubeNLSFactory.update(nls, sec);
        dto.setNLSRevision(nls.getRevision());
      }
      // update the VCubeFactSet children
      final VCubeFactSet[] vfss = mill.toVCubeFactSets(dto);
      // The DTO's full set of fact sets is passed together with the cube ID; the same pattern is
      // used below for the hierarchies and rate groups.
      vcubeFactSetFactory.update(dto.getID(), vfss, sec);
      // get a copy of the model component's VCubeHierarchies
      final ArrayList vhs = mill.toVCubeHierarchies(dto);
      // if PRate | XRate | Freq hiers are not defined,
      // generate any required internal dims for the cube
      addInternalDims(vhs, dto);
      // persist the hierarchies
      vcubeHierFactory.update(dto.getID(), vhs, sec);
      // update the exchange rate and price rate group children
      final VCubeXRateGroup[] vxrss = mill.toVCubeXRateGroups(dto);
      vcubeXRateGroupFactory.update(dto.getID(), vxrss, sec);
      final VCubePRateGroup[] vprss = mill.toVCubePRateGroups(dto);
      vcubePRateGroupFactory.update(dto.getID(), vprss, sec);
    }
    if (options == null || options.returnDTOs())
      return dtos;
    else
      return null;
  }

  /**
   * Deletes the cube rows first, then each child table for the same IDs. A change event of type 3
   * carrying the IDs is fired only when at least one ID was given, so an empty array deletes
   * nothing and notifies no one.
   */
  public void deleteVCubes(com.ralnoro.solutions.odcs.client.model.VCubeID[] vcubeIds, com.ralnoro.solutions.odcs.client.DeleteOptions options,
      final com.ralnoro.svcs.authentication.client.SecurityContext sec) {
    // options is otherwise unused by this method.
    ObjectUtil.touch(options);
    authorizeDelete(sec, "odcs/vcube", VCUBE_ROLES);
    final List ids = Arrays.asList(vcubeIds);
    // delete model component children
    vcubeFactory.delete(ids, sec);
    vcubeNLSFactory.deleteById(ids);
    vcpvFactory.deleteByVCube(ids);
    vcubeFactSetFactory.deleteById(ids);
    vcubeHierFactory.deleteById(ids);
    vcubeXRateGroupFactory.deleteById(ids);
    vcubePRateGroupFactory.deleteById(ids);
    // notify listeners of the deleted cubes
    if (ids.size() > 0)
      VCubeEventManager.getInstance().fireChangeEvent(new VCubeChangeEvent(3, ids));
  }

  /**
   * Every value is checked against its property before any conversion or write, so one invalid
   * value throws IllegalArgumentException and nothing is written for the cube.
   */
  public void setPropertyValues(final VCubeID vcubeId, final PropertyValueDTO[] dtos, final com.ralnoro.svcs.authentication.client.SecurityContext sec) {
    authorizeUpdate(sec, "odcs/vcube", VCUBE_ROLES);
    final PropertyFactory pf = PropertyFactory.getInstance();
    // check valid prop IDs and values
    for (int i = 0; i < dtos.length; i++) {
      final PropertyValueDTO dto = dtos[i];
      final Property prop = pf.get(dto.getPropertyID());
      if (!prop.isValidValue(dto.getPropertyValue())) {
        throw new IllegalArgumentException();
      }
    }
    // convert and write
    final VCubePropertyValue[] es = (VCubePropertyValue[])vcpvDTOMill.toEntities(dtos);
    // All converted values are written for the cube in a single call.
    vcpvFactory.set(vcubeId, es, sec);
  }

  /**
   * Replaces or adds localized text for one cube. The cube is looked up first and the result is
   * discarded; the call is made for its lookup of the ID. The Localization entries are then
   * converted to NLS entities and defined through a new ChangeManager with a null argument.
   */
  public void updateVCube(final VCubeID cubeId, final Localization[] l10ns, final UpdateOptions opts, final SecurityContext sec) {
    authorizeUpdate(sec, "odcs/vcube", VCUBE_ROLES);
    ObjectUtil.touch(opts);
    VCubeFactory.getInstance().get(cubeId);
    final List dnlss = new VCubeMill().toNLSEntities(cubeId.intValue(), l10ns);
    final ChangeManager cm = new ChangeManager(null);
    VCubeNLSFactory.getInstance().define(dnlss, cm, new DefineOptions(true, true, false), sec);
  }

}
