/*
 * Maps an exchange rate type entity to and from its client DTO. It adds a multi-dimensional flag
 * to the fields that BaseEntityBean handles.
 */
package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID;

import java.sql.Timestamp;

public final class ExchangeRateType extends BaseEntityBean implements ToDTO
{
  private boolean multiDimensional;

  public ExchangeRateType(int recordKey, Timestamp versionStartDate)
  {
    super(recordKey, versionStartDate);
  }

  /**
   * The base update runs first. The flag is then copied through setMultiDimensional, which checks
   * the lock, so a locked bean fails at this step at the latest.
   */
  public void update(ExchangeRateTypeDTO dto)
  {
    super.update(dto);
    setMultiDimensional(dto.isMultiDimensional());
  }

  /**
   * Sets the ID and the flag, then passes the DTO to the inherited toDTO(dto) to fill the shared
   * fields, and returns that call's result.
   */
  public Object toDTO()
  {
    ExchangeRateTypeDTO dto = new ExchangeRateTypeDTO();
    dto.setID(new ExchangeRateTypeID(getRecordKey()));
    dto.setMultiDimensional(isMultiDimensional());
    return toDTO(dto);
  }

  /**
   * The cast depends on toDTO() building an ExchangeRateTypeDTO. Language text is merged only when
   * nls is non-null.
   */
  public ExchangeRateTypeDTO toDTO(ExchangeRateTypeNLS nls)
  {
    ExchangeRateTypeDTO dto = (ExchangeRateTypeDTO)toDTO();
    if( nls != null )
    {
      nls.toDTO(dto);
    }
    return dto;
  }
  
  public boolean isMultiDimensional()
  {
    return this.multiDimensional;
  }

  public void setMultiDimensional(boolean multiDimensional)
  {
    throwIfLocked();
    this.multiDimensional = multiDimensional;
  }
}
