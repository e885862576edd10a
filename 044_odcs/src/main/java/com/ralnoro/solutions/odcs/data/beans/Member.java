package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.util.transforms.TransformInterface;

import java.sql.Timestamp;

/**
 * Versioned member row. The transforms map a Member to its code, an Integer key or a MemberID.
 */
public final class Member extends BaseVersionedTable implements ToDTO {
  public static final TransformInterface CODE_TRANSFORM = new TransformInterface() {
    public Object transform(Object object) {
      return ((Member)object).getCode();
    }
  };
  public static final TransformInterface INTEGER_TRANSFORM = new TransformInterface() {
    public Object transform(Object object) {
      return new Integer(((Member)object).getRecordKey());
    }
  };
  public static final TransformInterface ID_TRANSFORM = new TransformInterface() {
    public Object transform(Object object) {
      return new MemberID(((Member)object).getRecordKey());
    }
  };

  private int recordKey;
  private String code;
  private int type;
  private int dimensionInternalRecordKey;
  private boolean hidden;
  private int sourceSystemRecordKey;

  public Member(int id, Timestamp created) {
    super(created);
    this.recordKey = id;
  }

  public int getRecordKey() {
    return recordKey;
  }

  public void setRecordKey(int recordKey) {
    throwIfLocked();
    this.recordKey = recordKey;
  }

  public void setCode(String code) {
    throwIfLocked();
    this.code = code;
  }

  public String getCode() {
    return this.code;
  }

  public void setType(int type) {
    throwIfLocked();
    this.type = type;
  }

  public int getType() {
    return this.type;
  }

  public void setDimensionInternalRecordKey(int dimensionInternalRecordKey) {
    throwIfLocked();
    this.dimensionInternalRecordKey = dimensionInternalRecordKey;
  }

  public int getDimensionInternalRecordKey() {
    return this.dimensionInternalRecordKey;
  }

  public void setHidden(boolean hidden) {
    throwIfLocked();
    this.hidden = hidden;
  }

  public boolean isHidden() {
    return this.hidden;
  }

  public void setSourceSystemRecordKey(int sourceSystemRecordKey) {
    throwIfLocked();
    this.sourceSystemRecordKey = sourceSystemRecordKey;
  }

  public int getSourceSystemRecordKey() {
    return this.sourceSystemRecordKey;
  }

  /**
   * Note the caller needs to set the ordinal.
   */
  public Object toDTO() {
    MemberDTO memberDTO = new MemberDTO(dimensionInternalRecordKey,
                                        new MemberID(getRecordKey()),
                                        type, getCode(),
                                        null, null, null, null);
    memberDTO.setHidden(hidden);
    memberDTO.setRevision(getRevision());
    return memberDTO;
  }

  /**
   * This is the full DTO (with nls). Note that the caller MUST make sure
   * there is an NLS for this member in the locale they want applied to 
   * this member. 
   * @param nls This is the NLS for the locale you want included in this DTO.
   * @return A complete DTO of this member.
   */
  public MemberDTO toDTO(MemberNLS nls) {
    MemberDTO dto = (MemberDTO)toDTO();
    if (nls != null) {
      nls.toDTO(dto);
    }
    return dto;
  }

  /**
   * NOTE: This method does not update the ordinal. Caller should handle that.
   */
  public void update(MemberDTO dto) {
    super.update(dto);

    // A key of zero or less counts as unset, so it is taken from the DTO. Any other key that
    // differs from the DTO's is rejected.
    if (this.recordKey <= 0) {
      this.recordKey = dto.getID().intValue();
    } else if (this.recordKey != dto.getID().intValue()) {
      throw new IllegalStateException();
    }
    // The code comparison is case sensitive. A set code paired with a null DTO code throws.
    if (this.code == null) {
      this.code = dto.getCode();
    }  else if (!this.code.equals(dto.getCode())) {
      throw new IllegalStateException();
    }
    // The hidden flag and the type are always overwritten. They are assigned only after the
    // identity checks pass.
    this.hidden = dto.isHidden();
    this.type = dto.getType();
  }
}
