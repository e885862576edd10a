package com.ralnoro.solutions.odcs.data.beans;

/**
 * Bean used to store data about an exchange rate set associated with a vcube.
 */
public final class VCubeExchangeRateSet
    extends BaseBean
{
    /**
     * All keys default to 0 until set, including the order and source system, which the
     * constructor leaves out.
     */
    private int vcubeRecordKey;
    private int analysisMemberRecordKey;
    private int exchangeRateSetRecordKey;
    /**
     * Order number of this exchange rate set within the vcube's list, held as given with no range
     * check.
     */
    private int orderNo;
    /**
     * Source system key is only set through its setter, so it stays 0 unless assigned.
     */
    private int sourceSystemRecordKey;

    /**
     * Constructor.
     * @param vcRecordKey Vcube record ID.
     * @param anRecordKey Analysis member record ID.
     * @param rsRecordKey RateSet record ID.
     */
    public VCubeExchangeRateSet(int vcRecordKey, int anRecordKey, int rsRecordKey)
    {
        // The constructor skips throwIfLocked, so the three keys can be set before any lock
        // applies.
        vcubeRecordKey = vcRecordKey;
        analysisMemberRecordKey = anRecordKey;
        exchangeRateSetRecordKey = rsRecordKey;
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
    public void setExchangeRateSetRecordKey(int rsRecordKey)
    {
        throwIfLocked();
        this.exchangeRateSetRecordKey = rsRecordKey;
    }

    /**
     * Get the RateSet's record ID.
     *
     * @return RateSet record ID.
     */
    public int getExchangeRateSetRecordKey()
    {
        return exchangeRateSetRecordKey;
    }

    /**
     * Set the order number for this RateSet.
     *
     * @param orderNo order number.
     */
    public void setExchangeRateSetOrder(int orderNo)
    {
        // No check for duplicate or negative order numbers is made here.
        throwIfLocked();
        this.orderNo = orderNo;
    }

    /**
     * Get the RateSet's order number.
     *
     * @return RateSet's order number.
     */
    public int getExchangeRateSetOrder()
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
     * @return vcube exchange rate set as string.
     */
    public String toString()
    {
        // Output looks like "ExchangeRate vcube=1 anal=2 set=3 order=0 source=0", and the leading
        // word tells it apart from the rate set bean's output.
        StringBuffer buffer = new StringBuffer();
        buffer.append("ExchangeRate");
        buffer.append(" vcube=").append(vcubeRecordKey);
        buffer.append(" anal=").append(analysisMemberRecordKey);
        buffer.append(" set=").append(exchangeRateSetRecordKey);
        buffer.append(" order=").append(orderNo);
        buffer.append(" source=").append(sourceSystemRecordKey);
        return buffer.toString();
    }
}
