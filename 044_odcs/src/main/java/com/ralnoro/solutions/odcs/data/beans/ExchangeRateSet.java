/*
 * Maps an exchange rate set entity to its client DTO and back. BaseEntityBean holds the record
 * key, the version date and the shared fields.
 */
package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.sql.Timestamp;

public final class ExchangeRateSet extends BaseEntityBean implements ToDTO
{
    public ExchangeRateSet(int recordKey, Timestamp versionStartDate)
    {
        super(recordKey, versionStartDate);
    }

    /**
     * Copies only what BaseEntityBean.update handles, because this class declares no fields of its
     * own.
     */
    public void update(ExchangeRateSetDTO dto)
    {
        super.update(dto);
    }
    
    public Object toDTO()
    {
        ExchangeRateSetDTO dto = new ExchangeRateSetDTO();
        dto.setID(new ExchangeRateSetID(getRecordKey()));
        return toDTO(dto);
    }

    /**
     * Builds the DTO through toDTO() and merges language text only when nls is non-null. The base
     * currency is then set from member in every case, even when member is null.
     */
    public ExchangeRateSetDTO toDTO(ExchangeRateSetNLS nls, MemberID member)
    {
        ExchangeRateSetDTO dto = (ExchangeRateSetDTO)toDTO();
        if( nls != null )
        {
            nls.toDTO(dto);
        }
        dto.setBaseCurrency(member);
        return dto;
    }
}
