/*
 * Builds client DTOs for virtual cubes and their parts from stored rows and their localized text,
 * read as of each record's own timestamp. Each public method first passes the security context to
 * ObjectUtil.touch. It then reads per-cube results from several factories, keyed by the same id
 * array or cube list, and passes them together to a mill that turns them into DTOs.
 * findVCubeComponentHolders instead walks each cube's hierarchy rows itself. It builds a dimension
 * type, dimension and hierarchy DTO per row. getDimTypes gives the three VCubeDTO builders the
 * dimension type for each hierarchy row.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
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
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VCubeFinderBean extends AbstractStatelessSessionBean {

  public VCubeFinderBean() {}

  public VCubeComponentDTOHolder[] findVCubeComponentHolders(
    VCubeID[] vcubeIds, Locator loc, SecurityContext sec) {
    // The security context goes only to ObjectUtil.touch; this method does nothing else with it.
    ObjectUtil.touch(sec);
    // vhs holds one list of VCubeHierarchy rows per requested cube. Slot i of dtos is filled from
    // vhs[i], so results follow the position of the ids.
    ArrayList[] vhs = vcubeHierFactory.find(Arrays.asList(vcubeIds));

    VCubeComponentDTOHolder[] dtos = new VCubeComponentDTOHolder[vcubeIds.length];
    // dimId and hierId are shared by every row and reset with setId just before each lookup,
    // rather than built anew per row.
    DimensionID dimId = new DimensionID();
    HierarchyID hierId = new HierarchyID();
    LocaleID[] localeIds = LocatorUtil.getLocaleIds(loc);

    DimensionTypeMill dtmill = new DimensionTypeMill();
    DimensionTypeFactory dtf =
      DimensionTypeFactory.getInstance();
    DimensionTypeNLSFactory dtnf =
      DimensionTypeNLSFactory.getInstance();

    DimensionMill dmill = new DimensionMill();
    DimensionFactory df = DimensionFactory.getInstance();
    DimensionNLSFactory dnf = DimensionNLSFactory.getInstance();

    HierarchyMill hmill = new HierarchyMill();
    HierarchyFactory hf = HierarchyFactory.getInstance();
    HierarchyNLSFactory hnf = HierarchyNLSFactory.getInstance();

    for (int i = 0; i < vhs.length; i++) {
      dtos[i] = new VCubeComponentDTOHolder();
      ArrayList list = vhs[i];
      DimensionTypeDTO[] dts = new DimensionTypeDTO[list.size()];
      DimensionDTO[] dimDTOs = new DimensionDTO[list.size()];
      HierarchyDTO[] hierDTOs = new HierarchyDTO[list.size()];
      // The empty arrays are attached to the holder first and filled in place by the inner loop.
      // The holder therefore ends with one entry per hierarchy row, in row order.
      dtos[i].setDimensionTypeDTOs(dts);
      dtos[i].setDimensionDTOs(dimDTOs);
      dtos[i].setHierarchyDTOs(hierDTOs);
      for (int j = 0; j < list.size(); j++) {
        VCubeHierarchy vh = (VCubeHierarchy)list.get(j);
        // Each hierarchy row has its own as-of time, so the type, dimension and hierarchy for one
        // row are all read at the same point in time.
        Timestamp asof = getTimestamp(vh.getAsOf());

        //---- DIMENSIONTYPE
        DimensionTypeID dtId = new DimensionTypeID(vh.getDimTypeId());
        DimensionType dt = (DimensionType)dtf.get(dtId, asof);
        // The localized text is searched over the locale ids taken from the Locator, at the same
        // as-of time as the base record. The mill then merges the two into one DTO.
        DimensionTypeNLS dtnls =
          (DimensionTypeNLS)dtnf.find(dtId, localeIds, asof);
        dts[j] = (DimensionTypeDTO)dtmill.toDTO(dt, dtnls);

        //---- DIMENSION
        dimId.setId(vh.getDimensionId());
        Dimension dim = (Dimension)df.get(dimId, asof);
        DimensionNLS dnls = (DimensionNLS)dnf.find(dimId, localeIds, asof);
        dimDTOs[j] = (DimensionDTO)dmill.toDTO(dim, dnls);

        //---- HIERARCHY
        hierId.setId(vh.getHierarchyId());
        Hierarchy hier = (Hierarchy)hf.get(hierId, asof);
        HierarchyNLS hnls = (HierarchyNLS)hnf.find(hierId, localeIds, asof);
        hierDTOs[j] = (HierarchyDTO)hmill.toDTO(hier, hnls);
      }
    }
    return dtos;
  }

  public VCubeDTO[] findVCubes(VCubeID[] vCubeIds, Locator loc, SecurityContext sec){
    ObjectUtil.touch(sec);
    // The one id list keys the cube, fact set, hierarchy, exchange-rate group and P-rate group
    // lookups alike.
    List ids = Arrays.asList(vCubeIds);
    VCube[] vCubes = vcubeFactory.findById(ids);
    VCubeNLS[] nlss = (VCubeNLS[])vcubeNLSFactory.find(vCubeIds, LocatorUtil.getLocaleIds(loc));
    ArrayList[] factSets = vcubeFactSetFactory.find(ids);
    ArrayList[] hiers = vcubeHierFactory.find(ids);
    ArrayList[] xrates = vcubeXRateGroupFactory.find(ids);
    ArrayList[] prates = vcubePRateGroupFactory.find(ids);

    //--- get dimension types
    ArrayList[] dts = getDimTypes(hiers);

    VCubeDTO[] dtos = new VCubeMill().toDTOs(
      Arrays.asList(vCubes),
      nlss,
      hiers,
      dts,
      factSets,
      xrates,
      prates
      );

    return dtos;
  }

  /**
   * Returns an array shaped like hiers. dts[i].get(j) is the dimension type of the dimension named
   * by hiers[i].get(j), read as of that row's timestamp. For example, hiers = [[h1, h2], []] gives
   * [[t1, t2], []]. An empty inner list gives an empty list, and an empty outer array gives an
   * empty array.
   */
  private ArrayList[] getDimTypes(ArrayList[] hiers) {
    ArrayList[] dts = new ArrayList[hiers.length];
    DimensionID dimId = new DimensionID();
    DimensionTypeID dtId = new DimensionTypeID();
    DimensionFactory df = DimensionFactory.getInstance();
    DimensionTypeFactory dtf =
      DimensionTypeFactory.getInstance();


    for (int i=0;i < hiers.length;i++) {
      ArrayList x = hiers[i];
      dts[i] = new ArrayList(x.size());
      for (int j=0;j < x.size();j++) {
        VCubeHierarchy vh = (VCubeHierarchy)x.get(j);
        dimId.setId(vh.getDimensionId());
        Timestamp asof = getTimestamp(vh.getAsOf());
        Dimension dim = (Dimension)df.get(dimId, asof);
        // The type id is read from the dimension found at that as-of time, so the type follows
        // that dimension's state.
        dtId.setId(dim.getDimTypeId());
        dts[i].add(dtf.get(dtId,asof));
      }
    }

    return dts;
  }

  public VCubeDTO[] findVCubesByCode(String[] codes, Locator loc, SecurityContext sec){
    ObjectUtil.touch(sec);
    // Codes are turned into cube objects first. Every later lookup is keyed by this cube list
    // rather than by ids.
    List vcubes = vcubeFactory.findForced(codes);
    VCubeNLS[] nlss = (VCubeNLS[])vcubeNLSFactory.find(vcubes, LocatorUtil.getLocaleIds(loc));
    ArrayList[] factSets = vcubeFactSetFactory.find(vcubes);
    ArrayList[] hiers = vcubeHierFactory.find(vcubes);
    ArrayList[] xrates = vcubeXRateGroupFactory.find(vcubes);
    ArrayList[] prates = vcubePRateGroupFactory.find(vcubes);
    ArrayList[] dts = getDimTypes(hiers);

    VCubeDTO[] dtos = new VCubeMill().toDTOs(
      vcubes,
      nlss,
      hiers,
      dts,
      factSets,
      xrates,
      prates
      );
    return dtos;
  }

  public java.util.Set getActiveVCubeCodes(SecurityContext sec){
    ObjectUtil.touch(sec);
    // The HashSet drops any duplicate codes and does not keep the list's order.
    java.util.ArrayList vcubeCodes = vcubeFactory.getCodes();
    return new java.util.HashSet(vcubeCodes);
  }

  /**
   * Reads every cube returned by vcubeFactory.find(), which is given no filter. They go through
   * the same lookups and mill as findVCubesByCode.
   */
  public VCubeDTO[] getVCubes(Locator loc, SecurityContext sec){
    ObjectUtil.touch(sec);
    ArrayList vCubes = vcubeFactory.find();
    VCubeNLS[] nlss = (VCubeNLS[])vcubeNLSFactory.find(vCubes, LocatorUtil.getLocaleIds(loc));
    ArrayList[] factSets = vcubeFactSetFactory.find(vCubes);
    ArrayList[] hiers = vcubeHierFactory.find(vCubes);
    ArrayList[] xrates = vcubeXRateGroupFactory.find(vCubes);
    ArrayList[] prates = vcubePRateGroupFactory.find(vCubes);
    ArrayList[] dts = getDimTypes(hiers);

    VCubeDTO[] dtos = new VCubeMill().toDTOs(
      vCubes,
      nlss,
      hiers,
      dts,
      factSets,
      xrates,
      prates
      );
    return dtos;
  }

  public VCubePropertyValueDTO[] getPropertyValues(
    VCubeID vcubeId, Locator loc, SecurityContext sec) {
    ObjectUtil.touch(sec);
    // The property lookup below runs only once this call has returned normally.
    vcubeFactory.get(vcubeId);//--- to validate
    // Property values are matched against the locale ids derived from the Locator. They are then
    // converted to DTOs by the vcpvDTOMill field.
    VCubePropertyValue[] pvs = vcpvFactory.find(vcubeId, LocatorUtil.getLocaleIds(loc));
    return (VCubePropertyValueDTO[])vcpvDTOMill.toDTOs(pvs);
  }

  /**
   * Takes locale ids directly, unlike the other methods, which derive them from a Locator.
   */
  public Localization[] getLocalizations(VCubeID cubeId, LocaleID[] localeIds, SecurityContext sec) {
    ObjectUtil.touch(sec);
    VCubeNLSFactory vnf = VCubeNLSFactory.getInstance();

    // Collects the cube's NLS rows for the given locales, and VCubeMill turns them into
    // Localization objects.
    ArrayList list = vnf.findNLSs(cubeId,localeIds);
    return new VCubeMill().toLocalizations(list);
  }
}
