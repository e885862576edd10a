/*
 * Carries one exchange rate: the rate from one member to another for a time member, within a rate
 * set and a rate type, tagged with a source system. The constructor fills only the record, set and
 * type keys. The member keys, the rate and the source system start at 0 and are filled through
 * setters, and each setter calls throwIfLocked first so a locked bean rejects changes. toString
 * gives a one-line text form of the keys and rate.
 */
package com.ralnoro.solutions.odcs.data.beans;

public final class ExchangeRate extends BaseBean
{
    private int recordKey;
    private int exchangeRateSetRecordKey;
    private int exchangeRateTypeRecordKey;
    private int fromMemberRecordKey;
    private int toMemberRecordKey;
    private int timeMemberRecordKey;
    /**
     * Stays 0.0 until setRate is called.
     */
    private double rate;
    private int sourceSystemRecordKey;

    /**
     * The parameter names differ from the fields: setRecordKey goes into exchangeRateSetRecordKey
     * and typeRecordKey into exchangeRateTypeRecordKey. No lock check runs in the constructor.
     */
    public ExchangeRate(int recordKey, int setRecordKey, int typeRecordKey)
    {
        this.recordKey = recordKey;
        this.exchangeRateSetRecordKey = setRecordKey;
        this.exchangeRateTypeRecordKey = typeRecordKey;
    }

    public int getRecordKey()
    {
        return this.recordKey;
    }

    public void setRecordKey(int recordKey)
    {
        // The lock check runs before the assignment, so a failed check leaves the field unchanged;
        // every setter below follows the same order.
        throwIfLocked();
        this.recordKey = recordKey;
    }

    public int getExchangeRateSetRecordKey()
    {
        return this.exchangeRateSetRecordKey;
    }

    public void setExchangeRateSetRecordKey(int setRecordKey)
    {
        throwIfLocked();
        this.exchangeRateSetRecordKey = setRecordKey;
    }

    public int getExchangeRateTypeRecordKey()
    {
        return this.exchangeRateTypeRecordKey;
    }

    public void setExchangeRateTypeRecordKey(int typeRecordKey)
    {
        throwIfLocked();
        this.exchangeRateTypeRecordKey = typeRecordKey;
    }

    public int getFromMemberRecordKey()
    {
        return this.fromMemberRecordKey;
    }

    public void setFromMemberRecordKey(int memberRecordKey)
    {
        throwIfLocked();
        this.fromMemberRecordKey = memberRecordKey;
    }

    public int getToMemberRecordKey()
    {
        return this.toMemberRecordKey;
    }

    public void setToMemberRecordKey(int memberRecordKey)
    {
        throwIfLocked();
        this.toMemberRecordKey = memberRecordKey;
    }

    public void setTimeMemberRecordKey(int memberRecordKey)
    {
        throwIfLocked();
        this.timeMemberRecordKey = memberRecordKey;
    }

    public int getTimeMemberRecordKey()
    {
        return this.timeMemberRecordKey;
    }

    public double getRate()
    {
        return this.rate;
    }

    public void setRate(double rate)
    {
        throwIfLocked();
        this.rate = rate;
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

    /**
     * Writes the key fields and the rate in a fixed order, for example "ExchangeRate rk=5 set=2
     * type=1 from=10 to=11 time=20 rate=1.25". The source system key is left out.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();

        buf.append("ExchangeRate");
        buf.append(" rk=").append(recordKey);
        buf.append(" set=").append(exchangeRateSetRecordKey);
        buf.append(" type=").append(exchangeRateTypeRecordKey);
        buf.append(" from=").append(fromMemberRecordKey);
        buf.append(" to=").append(toMemberRecordKey);
        buf.append(" time=").append(timeMemberRecordKey);
        buf.append(" rate=").append(rate);

        return buf.toString();
    }


}
