/*
 * Links a fact set at a given ordinal to a dimension type; its HasId id is the fact set id, so
 * every row of one set shares it.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;

public final class FactSetDimType
  extends SetDimType
  implements HasId
{
  // Package-private
  FactSetDimType()
  {
  }

  public FactSetDimType( int setId, int ordinal, int dimTypeId )
  {
    super( setId, ordinal, dimTypeId );
  }

  public int getId()
  {
    return setId;
  }

}
