/*
 * Links one language-specific text row to an exchange rate type by its record key. The language
 * key and version start date are held by BaseNLSTable.
 */
package com.ralnoro.solutions.odcs.data.beans;

import java.sql.Timestamp;

public final class ExchangeRateTypeNLS extends BaseNLSTable
{
    private int exchangeRateTypeRecordKey;

    public ExchangeRateTypeNLS(int exchangeRateTypeRecordKey, int languageRecordKey, Timestamp versionStartDate)
    {
        super(languageRecordKey, versionStartDate);
        this.exchangeRateTypeRecordKey = exchangeRateTypeRecordKey;
    }

    public int getExchangeRateTypeRecordKey()
    {
        return this.exchangeRateTypeRecordKey;
    }

    /**
     * This setter skips throwIfLocked, so the type key can change even after the bean is locked.
     */
    public void setExchangeRateTypeRecordKey(int exchangeRateTypeRecordKey)
    {
        //Not locked.
        this.exchangeRateTypeRecordKey = exchangeRateTypeRecordKey;
    }
}
