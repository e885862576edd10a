package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converts between PRateGroupDTO and PRateGroup data structures.
 */
public final class PRateGroupDTOMill
  extends BaseEntityDTOMill
{

  private static final PRateGroupDTOMill singleton = new PRateGroupDTOMill();


  /**
   * @return a shared instance of this class
   */
  public static PRateGroupDTOMill getInstance ()
  {
    return singleton;
  }


  private PRateGroupDTOMill ()
  {
    super( PRateGroupDTO.class, PRateGroup.class, PRateGroupNLS.class );
  }


  /*
   * @see BaseDTOMill#toDTO(Object)
   */
  protected Object toDTO (final Object obj)
  {
    PRateGroup pojo = (PRateGroup)obj;
    final PRateGroupDTO dto = new PRateGroupDTO();
    dto.setId( new PRateGroupID( pojo.id ) );
    dto.setCode( pojo.code );
    return dto;
  }


  /**
   * Converts a PRateGroupDTO to a PRateGroup entity.
   * @param obj the PRateGroupDTO
   * @return the new PRateGroup
   */
  public Entity toEntity (final Object obj)
  {
    final PRateGroup pojo = new PRateGroup();
    final PRateGroupDTO dto = (PRateGroupDTO)obj;
    // Base fields are copied first, then the id and code are set from the DTO.
    super.toEntity( dto, pojo );
    pojo.id = BaseEntityID.toInt( dto.getId() );
    pojo.code = dto.getCode();
    return pojo;
  }


  /*
   * @see BaseDTOMill#toDTO(Object, VersionedNLSEntity)
   */
  public BaseEntityDTO toDTO (final Object basePojo, final VersionedNLSEntity nls)
  {
    // A null entity yields a null DTO, which toDTOs skips over.
    if (basePojo == null)
      return null;

    PRateGroupDTO dto = (PRateGroupDTO)toDTO( basePojo );
    super.toDTO( (PRateGroup)basePojo, nls, dto );

    return dto;
  }


  /**
   * Creates an array of DTOs from a List of PRateGroup entities.  Converts the
   * given input ArrayLists as well.
   * @param basePojos a List of PRateGroup instances
   * @param nlsPojos PRateGroupNLS entity pojos
   * @param rateSetOpts lookthru entities per group, giving the rate set ids
   * @param dimTypeOpts precedence entities per group, giving the dimension type ids
   */
  public PRateGroupDTO[] toDTOs (final java.util.List basePojos,
                                 final PRateGroupNLS[] nlsPojos,
                                 final java.util.ArrayList[] rateSetOpts,
                                 final java.util.ArrayList[] dimTypeOpts)
  {
    // All four inputs are parallel by index, entry i of each describing the same group.
    assert basePojos.size() == nlsPojos.length;
    assert nlsPojos.length == rateSetOpts.length;
    assert rateSetOpts.length == dimTypeOpts.length;

    PRateGroupDTO[] ret = new PRateGroupDTO[basePojos.size()];

    for (int i=0; i<ret.length; i++)
    {
      ret[i] = (PRateGroupDTO)this.toDTO( basePojos.get(i), nlsPojos[i] );

      // Skipped groups keep a null slot in the result, and their lookthrus and precedences are
      // left unconverted.
      if (ret[i] == null)
        continue;

      // Dimension types are copied in list order, which carries their precedence.
      DimensionTypeID[] dimTypeID = new DimensionTypeID[dimTypeOpts[i].size()];
      CollectionUtil.toArray( dimTypeOpts[i],
                              RateGroupPrecedence.dimTypeIdTransform,
                              dimTypeID );
      ret[i].setDimTypeIds( dimTypeID );

      PRateSetID[] setID = new PRateSetID[rateSetOpts[i].size()];
      CollectionUtil.toArray( rateSetOpts[i],
                              PRateGroupLookthru.rateSetIdTransform,
                              setID );
      ret[i].setPrateSetIds( setID );
    }

    return ret;
  }


  /**
   * Converts rate set ids in a PRateGroupDTO to persistable entities.
   * @param groupId the persistable PRateGroup id
   * @param dto contains rate set ids associated to PRateGroup
   * @return a List new PRateGroupLookthru instances.
   */
  public List toLookthrus (
    final int groupId, final PRateGroupDTO dto)
  {
    final PRateSetID[] setIDs = dto.getPrateSetIds();
    // A DTO without rate set ids yields the shared immutable empty list, so callers must not add
    // to it.
    if (setIDs == null) return Collections.EMPTY_LIST;
    final ArrayList ret = new ArrayList( setIDs.length );

    for (int i = 0; i < setIDs.length; i++)
      ret.add( new PRateGroupLookthru( groupId, i, setIDs[i].intValue() ) );

    return ret;
  }


  /**
   * Converts dimension type ids in a PRateGroupDTO to persistable entities.
   * @param groupId the persistable PRateGroup id
   * @param dto contains dimension type ids associated to PRateGroup
   * @return a List new PRateGroupPrecedence instances.
   */
  public ArrayList toPrecedences (
    final int groupId, final PRateGroupDTO dto)
  {
    // map PRateGroupPrecedence entities
    final DimensionTypeID[] dimTypeIDs = dto.getDimTypeIds();
    // Like toLookthrus, a DTO without dimension type ids yields an empty list.
    if (dimTypeIDs == null) return new ArrayList();
    final ArrayList ret = new ArrayList( dimTypeIDs.length );

    for (int i = 0; i < dimTypeIDs.length; i++)
      ret.add( new PRateGroupPrecedence( groupId, i, dimTypeIDs[i].intValue() ) );

    return ret;
  }

} // end PRateGroupDTOMill
