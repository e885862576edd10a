/*
 * Describes a fact set entity: its physical table name and a type bit field in which bit 1 marks a
 * rate set and bit 2 marks read optimization. toDTO picks the DTO class from the rate-set bit, so
 * the same bean yields either a PRateSetDTO or a FactSetDTO. It then adds the read-optimized flag
 * and the shared entity fields. The two-argument toDTO can also add language text and dimension
 * type IDs.
 */
package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetBaseDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;

import java.sql.Timestamp;

public final class FactSet extends BaseEntityBean implements ToDTO
{
    /**
     * These two bits in type are independent, so type 3 means a read-optimized rate set.
     */
    public static final int TYPE_BITMASK = 1;
    public static final int READ_WRITE_BITMASK = 2;
    
    /**
     * Starts as an empty string, not null, and is passed unchanged to both DTO constructors.
     */
    private String physicalTableName = "";
    private int type;

    public FactSet(int recordKey, Timestamp versionStartDate)
    {
        super(recordKey, versionStartDate);
    }

    public String getPhysicalTableName()
    {
        return this.physicalTableName;
    }

    public void setPhysicalTableName(String physicalTableName)
    {
        throwIfLocked();
        this.physicalTableName = physicalTableName;
    }

    public boolean isRateSet()
    {
      return (type & TYPE_BITMASK) != 0;
    }
    public void setRateSet(boolean rateSet)
    {
      throwIfLocked();
      if(rateSet)
      {
        // Changes only its own bit. For example, type 2 becomes 3 with setRateSet(true) and goes
        // back to 2 with setRateSet(false).
        type |= TYPE_BITMASK;
      }
      else
      {
        type &= ~TYPE_BITMASK;
      }
    }

    public boolean isReadOptimized()
    {
      return (type & READ_WRITE_BITMASK) != 0;
    }
    public void setReadOptimized(boolean readOptimized)
    {
      throwIfLocked();
      if(readOptimized)
      {
        type |= READ_WRITE_BITMASK;
      }
      else
      {
        type &= ~READ_WRITE_BITMASK;
      }
    }
    
    public void update(FactSetBaseDTO dto)
    {
        super.update(dto);
    }

    public Object toDTO()
    {
      Object dto = null;
      FactSetBaseDTO base = null;
      
      // A type with the low bit set, such as 1 or 3, gives a PRateSetDTO; a type of 0 or 2 gives a
      // FactSetDTO.
      if(isRateSet())
      {
        base = new PRateSetDTO(physicalTableName);
        ((PRateSetDTO)base).setID(new PRateSetID(getRecordKey()));
      }
      else
      {
        base = new FactSetDTO(physicalTableName);
        ((FactSetDTO)base).setID(new FactSetID(getRecordKey()));
      }
      // The read-optimized flag is set on whichever DTO class was chosen, before the shared fields
      // are filled.
      base.setReadOptimized(isReadOptimized());
      super.toDTO(base);
      
      dto = base;

      return dto;
    }

    /**
     * A null nls skips the language text. A null dimTypeIDs leaves the DTO's dimension types as
     * the DTO constructor set them.
     */
    public FactSetBaseDTO toDTO(FactSetNLS nls, DimensionTypeID[] dimTypeIDs)
    {
        FactSetBaseDTO dto = (FactSetBaseDTO)toDTO();
        if( nls != null )
        {
            nls.toDTO(dto);
        }
        if( dimTypeIDs != null)
        {
            dto.setDimensionTypeIDs(dimTypeIDs);
        }
        return dto;
    }

    public int getType()
    {
      return type;
    }
    
    /**
     * Replaces the whole bit field at once. Unlike setRateSet and setReadOptimized, it does not
     * call throwIfLocked.
     */
    public void setType(int aType)
    {
      type = aType;
    }

}
