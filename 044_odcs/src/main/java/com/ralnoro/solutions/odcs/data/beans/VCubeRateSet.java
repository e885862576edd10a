package com.ralnoro.solutions.odcs.data.beans;

/**
 * Bean used to store data about a rate set associated with a vcube.
 */
public final class VCubeRateSet
    extends BaseBean
{
    /**
     * Same layout as the exchange rate set bean, but for plain rate sets.
     */
    private int vcubeRecordKey;
    private int analysisMemberRecordKey;
    private int rateSetRecordKey;
    /**
     * Order number of this rate set within the vcube's list, stored as given with no range or
     * duplicate check.
     */
    private int orderNo;
    /**
     * Stays 0 unless set, because the constructor does not take it.
     */
    private int sourceSystemRecordKey;

    /**
     * Constructor.
     * @param vcRecordKey Vcube record ID.
     * @param anRecordKey Analysis member record ID.
     * @param rsRecordKey RateSet record ID.
     */
    public VCubeRateSet(int vcRecordKey, int anRecordKey, int rsRecordKey)
    {
        // The constructor sets keys directly and skips the lock check.
        vcubeRecordKey = vcRecordKey;
        analysisMemberRecordKey = anRecordKey;
        rateSetRecordKey = rsRecordKey;
    }

    /**
     * Get the vcube's record key.
     *
     * @return vcube record key.
     */
    public int getVCubeRecordKey()
    {
        return vcubeRecordKey;
    }

    /**
     * Set the vcube's record key.
     *
     * @param vcRecordKey vcube record key.
     */
    public void setVCubeRecordKey(int vcRecordKey)
    {
        // Every setter in this bean refuses changes once the bean is locked.
        throwIfLocked();
        this.vcubeRecordKey = vcRecordKey;
    }

    /**
     * Set the analysis membership's record key.
     *
     * @param anRecordKey analysis membership record key.
     */
    public void setAnalysisMemberRecordKey(int anRecordKey)
    {
        throwIfLocked();
        this.analysisMemberRecordKey = anRecordKey;
    }

    /**
     * Get the analysis membership's record key.
     *
     * @return analysis membership record key.
     */
    public int getAnalysisMemberRecordKey()
    {
        return analysisMemberRecordKey;
    }

    /**
     * Set the RateSet's record ID.
     *
     * @param rsRecordKey RateSet record ID.
     */
    public void setRateSetRecordKey(int rsRecordKey)
    {
        throwIfLocked();
        this.rateSetRecordKey = rsRecordKey;
    }

    /**
     * Get the RateSet's record ID.
     *
     * @return RateSet record ID.
     */
    public int getRateSetRecordKey()
    {
        return rateSetRecordKey;
    }

    /**
     * Set the order number for this RateSet.
     *
     * @param orderNo order number.
     */
    public void setRateSetOrder(int orderNo)
    {
        throwIfLocked();
        this.orderNo = orderNo;
    }

    /**
     * Get the RateSet's order number.
     *
     * @return RateSet's order number.
     */
    public int getRateSetOrder()
    {
        return orderNo;
    }

    /**
     * Get the source system record id.
     *
     * @return Source system record id.
     */
    public int getSourceSystemRecordKey()
    {
        return sourceSystemRecordKey;
    }

    /**
     * Set the source system record id.
     *
     * @param ssRecordKey Source system record id.
     */
    public void setSourceSystemRecordKey(int ssRecordKey)
    {
        throwIfLocked();
        this.sourceSystemRecordKey = ssRecordKey;
    }

    /**
     * To Print format.
     * @return vcube Rate set as string.
     */
    public String toString()
    {
        // Output looks like "Rate vcube=1 anal=2 set=3 order=0 source=0", and the leading word
        // tells it apart from the exchange rate set bean's output.
        StringBuffer buffer = new StringBuffer();
        buffer.append("Rate");
        buffer.append(" vcube=").append(vcubeRecordKey);
        buffer.append(" anal=").append(analysisMemberRecordKey);
        buffer.append(" set=").append(rateSetRecordKey);
        buffer.append(" order=").append(orderNo);
        buffer.append(" source=").append(sourceSystemRecordKey);
        return buffer.toString();
    }
}
