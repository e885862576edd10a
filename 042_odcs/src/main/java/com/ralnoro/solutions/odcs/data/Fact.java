/*
 * One stored fact value, addressed by member ids within a fact set, plus an object type/id pair
 * and an optional table index. Its HasId id is the fact set id, so every fact in one set reports
 * the same id. hasChanged compares the value, the object fields and the member ids, but not the
 * table index.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.Utils;

//WARNING must add any new fields to hasChanged()!!!
public class Fact
  extends UncompressedFact
  implements HasId
{
  public int factSetId;
  public int objectTypeId;
  public int objectId;
  public int tableIdx; // -1 when not given

  public Fact()
  {
  }

  /**
   * Passes -1 as the table index.
   */
  public Fact( int factSetId, int[] memberIds, double value, int objectTypeId, int objectId )
  {
    this( factSetId, memberIds, value, objectTypeId, objectId, -1 );
  }

  public Fact( int factSetId, int[] memberIds, double value, int objectTypeId, int objectId, int tableIdx )
  {
    this.factSetId = factSetId;
    // The member id array is stored as given, not copied.
    this.memberIds = memberIds;
    this.value = value;
    this.objectTypeId = objectTypeId;
    this.objectId = objectId;
    this.tableIdx = tableIdx;
  }

  public int getFactSetId()
  {
    return factSetId;
  }

  public int[] getMemberIds()
  {
    return memberIds;
  }

  public int getObjectId()
  {
    return objectId;
  }

  public int getObjectTypeId()
  {
    return objectTypeId;
  }

  public double getValue()
  {
    return value;
  }

  public int getTableIdx()
  {
    return tableIdx;
  }

  /**
   * The asserts check the preconditions of a same fact set and an equal member count, but only
   * when assertions are enabled. Example: with equal values and object fields, members [3,7]
   * against [3,8] return true at i=1. Because != is used on doubles, two NaN values count as
   * changed.
   */
  public boolean hasChanged( Fact that )
  {
    assert this.factSetId == that.factSetId;
    assert this.memberIds.length == that.memberIds.length;

    if ( this.value != that.value )
      return true;

    if ( this.objectId != that.objectId )
      return true;

    if ( this.objectTypeId != that.objectTypeId )
      return true;

    for ( int i = 0; i < memberIds.length; i++ )
    {
      if ( this.memberIds[ i ] != that.memberIds[ i ] )
        return true;
    }
    return false;
  }

  /**
   * Returns the fact set id, not a per-fact id.
   */
  public int getId()
  {
    return factSetId;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append( "FactSetId=" ).append( factSetId );
    sb.append( ", Value=" ).append( value );
    sb.append( ", MemberIds=[" ).append( Utils.toString( memberIds ) );
    sb.append( "], ObjectTypeId=" ).append( objectTypeId );
    sb.append( ", ObjectId=" ).append( objectId );
    // The label "FactIdx" prints tableIdx.
    sb.append( ", FactIdx=" ).append( tableIdx );
    return sb.toString();
  }
}
