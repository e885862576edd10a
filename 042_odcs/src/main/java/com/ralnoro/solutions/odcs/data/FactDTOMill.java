/*
 * Singleton converter between FactDTO and Fact. Incoming DTOs become Facts with absolute member
 * ids and, in bulk, a given fact set id, with zero and reserved values optionally dropped.
 * Outgoing conversion either copies a Fact's fields or resolves a query result's member indexes to
 * ids through per-dimension-type compressed index trees.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.QueryFact;
import com.ralnoro.solutions.odcs.query.QueryFactWithIds;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class FactDTOMill
  extends AbstractMill
{
  private static final FactDTOMill singleton = new FactDTOMill();

  public static FactDTOMill getInstance()
  {
    return singleton;
  }

  private FactDTOMill()
  {
    super( FactDTO.class, Fact.class );
  }

  /**
   *  Point to note: converts negative member ids to
   *  their positive id value.
   */
  protected Entity toEntity( Object o )
  {
    FactDTO dto = ( FactDTO ) o;
    Fact fact = new Fact();
    fact.objectTypeId = dto.getObjectTypeID();
    fact.objectId = dto.getObjectID();
    fact.value = dto.getValue();

    int [] clientMemberIds = dto.getMemberIds();
    // A new array is filled, so the client's array is left unchanged. Example: [-12, 5] becomes
    // [12, 5].
    fact.memberIds = new int [ clientMemberIds.length ];
    for ( int i = 0; i < fact.memberIds.length; i++ )
      fact.memberIds[ i ] = Math.abs( clientMemberIds[ i ] );
    return fact;
  }

  protected Entity toEntity( Object o, FactSetID factSetID )
  {
    Fact fact = ( Fact ) toEntity( o );
    // Base toEntity leaves factSetId at its default, so it is set here.
    fact.factSetId = factSetID.intValue();
    return fact;
  }

  public Fact[] toEntities( Object[] dtos, FactSetID factSetID )
  {
    return toEntities( dtos, factSetID, false );
  }

  /**
   * Works in two passes: the first counts dropped values so the array is sized exactly, and the
   * second fills it. Both passes must use the same test, or the assert fails or the array
   * overflows. Example: values [0.0, 2.5, reserved, 4.0] with removeZeros give zeros=2 and size 2,
   * holding the facts for 2.5 and 4.0 in input order.
   */
  public Fact[] toEntities( Object[] dtos, FactSetID factSetID, boolean removeZeros )
  {
    int zeros = 0;
    if ( removeZeros )
    {
      for ( int i = 0; i < dtos.length; i++ )
      {
        double d = ((FactDTO) dtos[i]).getValue();
        if ( ( d == 0.0 ) || DoubleUtils.isReservedValue( d ) )
          zeros++;
      }
    }

    // Without removeZeros, every DTO is converted, zeros included.
    int size = removeZeros ? ( dtos.length - zeros ) : dtos.length;
    Fact[] facts = new Fact [ size ];

    int factIdx = 0;
    for ( int i = 0; i < dtos.length; i++ )
    {
      double d = ((FactDTO) dtos[i]).getValue();
      if ( !removeZeros || ( ( d != 0.0 ) && !DoubleUtils.isReservedValue( d ) ) )
        facts[ factIdx++ ] = ( Fact ) toEntity( dtos[ i ], factSetID );
    }

    assert ( factIdx == size );
    return facts;
  }

  protected Object toDTO( Object o )
  {
    if ( o == null )
      return null;
    Fact fact = ( Fact ) o;
    FactDTO dto = new FactDTO();
    dto.setObjectID( fact.getObjectId() );
    dto.setObjectTypeID( fact.getObjectTypeId() );
    dto.setMemberIds( fact.getMemberIds() );
    dto.setValue( fact.getValue() );
    return dto;
  }

  public FactDTO toDTO( QueryFact fact, CompressedIndexTree[] trees, CubeFactInfo factInfo )
  {
    // mappings gives, for each position in the fact's fact set, a dimension type index. That index
    // picks both the tree and the entry of fact.memberIdxs, and tree.id turns the index into a
    // member id. Example: mappings [2,0] gives ids[0]=trees[2].id(memberIdxs[2]) and
    // ids[1]=trees[0].id(memberIdxs[0]). Object fields are not set here.
    short[] mappings = factInfo.getFsDimTypeIdxs()[ fact.factSetIdx ];
    int[] ids = new int [ mappings.length ];
    for ( int i = 0; i < ids.length; i++ )
      ids[ i ] = trees[ mappings[ i ] ].id( fact.memberIdxs[ mappings[ i ] ] );
    FactDTO dto = new FactDTO( ids, fact.getValue() );
    return dto;
  }

  public FactDTO toDTO( QueryFactWithIds fact, CompressedIndexTree[] trees, CubeFactInfo factInfo )
  {
    // Reuses the plain conversion, then adds the object id and type that only this fact variant
    // carries.
    FactDTO dto = toDTO( ( QueryFact ) fact, trees, factInfo );
    dto.setObjectID( fact.getObjectId() );
    dto.setObjectTypeID( fact.getObjectTypeId() );
    return dto;
  }

}
