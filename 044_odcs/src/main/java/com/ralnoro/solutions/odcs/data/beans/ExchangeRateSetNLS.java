/*
 * Links one language-specific text row to an exchange rate set by its record key. The language key
 * and version start date are held by BaseNLSTable.
 */
package com.ralnoro.solutions.odcs.data.beans;

import java.sql.Timestamp;

public final class ExchangeRateSetNLS extends BaseNLSTable
{
    private int exchangeRateSetRecordKey;

    public ExchangeRateSetNLS(int exchangeRateSetRecordKey, int languageRecordKey, Timestamp versionStartDate)
    {
        super(languageRecordKey, versionStartDate);
        this.exchangeRateSetRecordKey = exchangeRateSetRecordKey;
    }

    public int getExchangeRateSetRecordKey()
    {
        return this.exchangeRateSetRecordKey;
    }

    /**
     * This setter skips throwIfLocked, so the set key can be reassigned even after the bean is
     * locked.
     */
    public void setExchangeRateSetRecordKey(int exchangeRateSetRecordKey)
    {
        //Not locked.
        this.exchangeRateSetRecordKey = exchangeRateSetRecordKey;
    }
}
