/*
 * Converts between VCube persistence entities and the VCubeDTO transfer objects, including the
 * cube's localized names, hierarchies, fact sets, exchange-rate groups and p-rate groups. When
 * reading, the caller passes the cube entities along with NLS rows and child-entity lists in
 * parallel arrays, and toDTOs assembles one DTO per cube. When writing, the to... methods that
 * take a VCubeDTO split it back into child entity arrays or lists. Each child entity is stamped
 * with the DTO's cube id, so the DTO must already carry a non-null ID.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class VCubeMill extends BaseEntityMill {
  public VCubeMill()
  {
    super(VCubeDTO.class,VCube.class,VCubeNLS.class);
  }

  /**
   * Builds one VCubeNLS per localization, in input order, all tied to cubeId; an empty array gives
   * an empty list, and the list from Arrays.asList has a fixed size, so callers cannot add to or
   * remove from it.
   */
  public List toNLSEntities(int cubeId, Localization[] l10ns)
  {
    Object[] entities = new Object[l10ns.length];
    for (int i=0;i<l10ns.length;i++) {
      entities[i] = toNLSEntity(cubeId,l10ns[i]);
    }
    return Arrays.asList(entities);
  }
  private VCubeNLS toNLSEntity(int id,Localization l10n)
  {
    return new VCubeNLS(id,l10n.getLocaleId().intValue(),l10n.getName(),l10n.getDescription(),l10n.getRevision());
  }

  /**
   * Copies only the scalar cube columns; the NLS fields and child collections are filled in by the
   * overload below and by toDTOs.
   */
  protected Object toDTO(Object entity) {
    if (entity == null) return null;
    VCube vCube = (VCube)entity;
    VCubeDTO dto = new VCubeDTO();
    dto.setID(new VCubeID(vCube.id));
    dto.setCode(vCube.code);
    dto.setServerId(new ServerID(vCube.serverId));
    dto.setDriverFormulaOnly(vCube.driverFormulaOnly);
    // A pocFactSetId of zero or less leaves the POC fact set unset on the DTO instead of wrapping
    // it in a FactSetID.
    if (vCube.pocFactSetId>0) {
      dto.setPOCFactSet(new FactSetID(vCube.pocFactSetId));
    }
    return dto;
  }

  /**
   * Builds the scalar DTO first, then passes it with the NLS row to the inherited toDTO to fill in
   * the localized fields.
   */
  public BaseEntityDTO toDTO(Object entity,VersionedNLSEntity nls)
  {
    VCubeDTO dto = (VCubeDTO)toDTO(entity);
    toDTO((VCube)entity,nls,dto);
    return dto;
  }

  /**
   * The inherited toEntity runs first, and the cube-specific fields are assigned after it, so they
   * override anything it set.
   */
  public Entity toEntity(Object dto) {
    VCube vCube = new VCube();
    VCubeDTO vCubeDTO = (VCubeDTO)dto;
    toEntity(vCubeDTO,vCube);
    vCube.id = BaseEntityID.toInt(vCubeDTO.getID());
    vCube.code = vCubeDTO.getCode();
    vCube.pocFactSetId = BaseEntityID.toInt(vCubeDTO.getPOCFactSet());
    vCube.serverId = BaseEntityID.toInt(vCubeDTO.getServerId());
    vCube.driverFormulaOnly = vCubeDTO.getDriverFormulaOnly();
    return vCube;
  }

  /**
   * All six arrays are read at the same index as cubes, so each must hold at least cubes.size()
   * entries in the same cube order; for example, hiers[2] and dts[2] must both describe the third
   * cube.
   */
  public VCubeDTO[] toDTOs(List cubes,
                    VCubeNLS[] nlss,
                    ArrayList[] hiers,
                    ArrayList[] dts,
                    ArrayList[] factSets,
                    ArrayList[] xrates,
                    ArrayList[] prates)
  {
    VCubeDTO[] dtos = new VCubeDTO[cubes.size()];
    for (int i=0;i<dtos.length;i++) {
      dtos[i] = (VCubeDTO)toDTO(cubes.get(i),nlss[i]);
      // A cube whose DTO came back null gets no hierarchies, fact sets or rates attached, and its
      // slot in the result stays null.
      if (dtos[i]!=null) {
        toVCubeHierarchyDTOs(dtos[i], hiers[i], dts[i]);
        dtos[i].setFactSetIDs(toFactSetIds(factSets[i]));
        dtos[i].setExchangeRates(toVCubeXRateDTOs(xrates[i]));
        dtos[i].setPRates(toVCubePRateDTOs(prates[i]));
      }
    }
    return dtos;
  }

  /**
   * Produces one VCubeFactSet link per FactSetID in the DTO, each pairing the DTO's cube id with
   * that fact set.
   */
  public VCubeFactSet[] toVCubeFactSets(VCubeDTO dto)
  {
    int vcubeId = dto.getID().intValue();
    FactSetID[] fsIds = dto.getFactSetIDs();
    VCubeFactSet[] entities = new VCubeFactSet[fsIds.length];
    for (int i=0;i<fsIds.length;i++) {
      entities[i] = new VCubeFactSet(vcubeId,fsIds[i].intValue());
    }
    return entities;
  }
  /**
   * Converts each VCubeFactSet into its FactSetID through the class's transform, filling an array
   * sized to the list.
   */
  public FactSetID[] toFactSetIds(ArrayList entities)
  {
    FactSetID[] ids = new FactSetID[entities.size()];
    CollectionUtil.toArray(entities,VCubeFactSet.toFactSetIdTransform,ids);
    return ids;
  }


  /**
   * Each hierarchy's ordinal is its index in the DTO array, so the stored order follows the DTO
   * order.
   */
  public ArrayList toVCubeHierarchies(VCubeDTO dto)
  {
    int vcubeId = dto.getID().intValue();
    VCubeHierarchyDTO[] dtos = dto.getHierarchies();
    ArrayList entities = new ArrayList(dtos.length + 4);
    for (int i=0;i<dtos.length;i++) {
      entities.add(toEntity(vcubeId,i,dtos[i]));
    }
    return entities;
  }
  public VCubeHierarchy toEntity(int vcubeId,int ordinal,VCubeHierarchyDTO dto)
  {
    return new VCubeHierarchy(vcubeId,
                              ordinal,
                              dto.getDimensionType().intValue(),
                              dto.getDimensionID().intValue(),
                              dto.getHierarchyID().intValue(),
                              dto.getAsof());
  }
  /**
   * entities and dts are parallel lists, and dts.get(i) supplies the dimension type for
   * entities.get(i); the dimension type's role decides where each hierarchy goes on the DTO.
   */
  public void toVCubeHierarchyDTOs(VCubeDTO dto,ArrayList entities, ArrayList dts)
  {
    ArrayList list = new ArrayList(entities.size());
    VCubeHierarchy e;
    DimensionType dt;
    for (int i =0;i<entities.size();i++) {
      e = (VCubeHierarchy)entities.get(i);
      dt = (DimensionType)dts.get(i);
      // Roles 15, 17 and 18 each fill a single slot, so a later hierarchy with the same role
      // overwrites an earlier one; role 16 is dropped, and every other role is appended to the
      // general list. For example, roles [15, 3, 16, 7] set the p-rate hierarchy and leave two
      // entries, in that order.
      if (dt.role==15) {
        dto.setPRateHierarchy(toVCubeHierarchyDTO(e,dt.role));
      } else if (dt.role==17) {
        dto.setExchangeRateHierarchy(toVCubeHierarchyDTO(e,dt.role));
      } else if (dt.role==18) {
        dto.setFrequencyHierarchy(toVCubeHierarchyDTO(e,dt.role));
      } else if (dt.role==16) {
        // role 16 hierarchies are left out
      } else {
        list.add(toVCubeHierarchyDTO(e,dt.getRole()));
      }
    }
    // The general hierarchies array is always set, even when empty, so its getter does not return
    // null after this call.
    VCubeHierarchyDTO[] vhds = new VCubeHierarchyDTO[list.size()];
    list.toArray(vhds);
    dto.setHierarchies(vhds);
  }
  /**
   * The role is not read from the entity; it comes from the dimension type the caller passes in.
   */
  public VCubeHierarchyDTO toVCubeHierarchyDTO(VCubeHierarchy e,int role)
  {
    VCubeHierarchyDTO dto = new VCubeHierarchyDTO(new DimensionID(e.dimensionId),
                                                  new HierarchyID(e.hierarchyId),
                                                  e.asOf);
    dto.setDimensionType(new DimensionTypeID(e.getDimTypeId()));
    dto.setRole(role);
    return dto;
  }


  public VCubeXRateGroup[] toVCubeXRateGroups(VCubeDTO dto)
  {
    int vcubeId = dto.getID().intValue();
    VCubeExchangeRateDTO[] dtos = dto.getExchangeRates();
    // A null or empty rate list returns the shared EMPTY_ARRAY rather than a new array.
    if (dtos==null||dtos.length==0) {
      return VCubeXRateGroup.EMPTY_ARRAY;
    }
    VCubeXRateGroup[] entities = new VCubeXRateGroup[dtos.length];
    for (int i=0;i<entities.length;i++) {
      VCubeExchangeRateDTO d = dtos[i];
      VCubeXRateGroup e = new VCubeXRateGroup();
      entities[i] = e;
      e.vcubeId = vcubeId;
      e.analysisMbrId = d.getAnalysisMember().intValue();
      e.rateGroupId = d.getExchangeRateGroupId().intValue();
    }
    return entities;
  }

  /**
   * Only the analysis member and rate group are copied to the DTO; the cube id is left out because
   * the DTO is attached to its cube's VCubeDTO.
   */
  public VCubeExchangeRateDTO[] toVCubeXRateDTOs(ArrayList entities)
  {
    VCubeExchangeRateDTO[] dtos = new VCubeExchangeRateDTO[entities.size()];
    for (int i=0;i<dtos.length;i++) {
      VCubeXRateGroup e = (VCubeXRateGroup)entities.get(i);
      dtos[i] = new VCubeExchangeRateDTO(new MemberID(e.analysisMbrId),
                                         new ExchangeRateGroupID(e.rateGroupId));
    }
    return dtos;
  }


  /**
   * Same as toVCubeXRateGroups but for p-rate groups, and it also returns the shared EMPTY_ARRAY
   * for a null or empty list.
   */
  public VCubePRateGroup[] toVCubePRateGroups(VCubeDTO dto)
  {
    int vcubeId = dto.getID().intValue();
    VCubePRateDTO[] dtos = dto.getPRates();
    if (dtos==null||dtos.length==0) {
      return VCubePRateGroup.EMPTY_ARRAY;
    }
    VCubePRateGroup[] entities = new VCubePRateGroup[dtos.length];
    for (int i=0;i<entities.length;i++) {
      VCubePRateDTO d = dtos[i];
      VCubePRateGroup e = new VCubePRateGroup();
      entities[i] = e;
      e.vcubeId = vcubeId;
      e.analysisMbrId = d.getAnalysisMember().intValue();
      e.rateGroupId = d.getPRateGroupId().intValue();
    }
    return entities;
  }
  /**
   * Converts each VCubePRateGroup into a DTO holding its analysis member and p-rate group id.
   */
  public VCubePRateDTO[] toVCubePRateDTOs(ArrayList entities)
  {
    VCubePRateDTO[] dtos = new VCubePRateDTO[entities.size()];
    for (int i=0;i<dtos.length;i++) {
      VCubePRateGroup e = (VCubePRateGroup)entities.get(i);
      dtos[i] = new VCubePRateDTO(new MemberID(e.analysisMbrId),
                                  new PRateGroupID(e.rateGroupId));
    }
    return dtos;
  }

}
