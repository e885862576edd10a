/*
 * Holds a versioned hierarchy record with its key, code, internal dimension key, hidden flag and
 * source system; the setters refuse changes once the bean is locked. ID_TRANSFORM maps a Hierarchy
 * to its HierarchyID. toDTO builds the client DTO, taking the revision from BaseVersionedTable.
 * update merges a DTO back and refuses to change a key or code that is already set.
 */
package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.util.transforms.TransformInterface;

import java.sql.Timestamp;

public final class Hierarchy extends BaseVersionedTable implements ToDTO
{
    /**
     * Casts its input, so anything other than a Hierarchy throws ClassCastException.
     */
    public static final TransformInterface ID_TRANSFORM = new TransformInterface()
    {
        public Object transform(Object object)
        {
            return new HierarchyID(((Hierarchy)object).getRecordKey());
        }
    };
    
  private int recordKey;
  private String code;
  private int dimensionInternalRecordKey;
  private boolean hidden;
  private int sourceSystemRecordKey;

  public Hierarchy(int recordKey, Timestamp versionStartDate)
  {
    super(versionStartDate);
    this.recordKey = recordKey;
  }

  public int getRecordKey()
  {
    return this.recordKey;
  }

  public void setRecordKey(int recordKey)
  {
    throwIfLocked();
    this.recordKey = recordKey;
  }
  
  public void setCode(String code)
  {
    throwIfLocked();
    this.code = code;
  }

  public String getCode()
  {
    return this.code;
  }

  public void setDimensionInternalRecordKey(int dimensionInternalRecordKey)
  {
    throwIfLocked();
    this.dimensionInternalRecordKey = dimensionInternalRecordKey;
  }

  public int getDimensionInternalRecordKey()
  {
    return this.dimensionInternalRecordKey;
  }

  public void setHidden(boolean hidden)
  {
    throwIfLocked();
    this.hidden = hidden;
  }

  public boolean isHidden()
  {
    return this.hidden;
  }

  public void setSourceSystemRecordKey(int sourceSystemRecordKey)
  {
    throwIfLocked();
    this.sourceSystemRecordKey = sourceSystemRecordKey;
  }

  public int getSourceSystemRecordKey()
  {
    return this.sourceSystemRecordKey;
  }

  public Object toDTO()
  {
    // Only the ID, the code and the hidden flag go through the constructor, and its other slots
    // are left null. The internal dimension key and the revision are set afterward. The source
    // system key is not carried into the DTO.
    HierarchyDTO dto = new HierarchyDTO(new HierarchyID(this.getRecordKey()), this.getCode(), null, null, null, this.hidden, null);
    dto.setDimInternalId(this.dimensionInternalRecordKey);
    dto.setRevision(this.getRevision());

    return dto;
  }
  
  public HierarchyDTO toDTO(HierarchyNLS nls)
  {
    HierarchyDTO dto = (HierarchyDTO)toDTO();

    if( nls != null )
    {
      nls.toDTO(dto);
    }

    return dto;
  }

  public void update(HierarchyDTO dto)
  {
    super.update(dto);

    // A key of 0 or below counts as unset and is taken from the DTO, so 0 becomes the DTO's 42. A
    // positive key must equal the DTO's key, or the update throws. dto.getID() must be non-null
    // here.
    if( recordKey <= 0 )
    {
      recordKey = dto.getID().intValue();
    }
    else if( recordKey != dto.getID().intValue() )
    {
      throw new IllegalStateException();
    }

    // A null code is filled from the DTO. A code that is already set may only meet a null or equal
    // DTO code: "A" against "B" throws, while "A" against null keeps "A".
    if( code == null )
    {
      code = dto.getCode();
    }
    else if( dto.getCode() != null && !code.equals(dto.getCode()) )
    {
      throw new IllegalStateException();
    }

    // Written directly, like the key and code above, so these assignments do not go through
    // throwIfLocked.
    this.hidden = dto.isHidden();
  }

}
