package com.ralnoro.solutions.odcs.query.fm.account;

/**
 * The RTAMultiStorage is the abstract base class for a rolling totals account storage structure.
 */

public abstract class RTAMultiStorage {
    /**
     * Sizes fixed at construction; subclasses derive their array layouts from them.
     */
    protected int nCrossings;
    protected int nPPSegs;
    protected int nEPSegs;
    protected int nCurrencies;
    /**
     * Set by subclass constructors to 1; setAccumulatorCount changes it.
     */
    protected int accumulatorCount;


    /**
     * Constructs a multi currency structure for use in a (multi) rolling total account PP/EP crossings.
     * @param nCrossings number of PP+EP crossings
     * @param nPPSegs number of periods in prior period part of accumulator
     * @param nEPSegs number of periods in entry point part of accumulator
     * @param nCurrencies number of different currencies in this structure
     */
    public RTAMultiStorage(int nCrossings, int nPPSegs, int nEPSegs, int nCurrencies) {
        this.nCrossings = nCrossings;
        this.nPPSegs = nPPSegs;
        this.nEPSegs = nEPSegs;
        this.nCurrencies = nCurrencies;
    }

    /**
     * get an entrypoint value (single accumulator version)
     * @param xing crossing index
     * @param seg segment index
     * @param curr currency index
     * @return entrypoint value at crossing xing and segment seg in currency curr.
     */
    public abstract double getEP(int xing, int seg, int curr);

    /**
     * add a value to an entrypoint cell (single accumulator version)
     * @param xing crossing index
     * @param seg segment index
     * @param curr currency index
     * @param value entrypoint value to be added at crossing xing and segment seg in currency curr.
     */
    public abstract void addEP(int xing, int seg, int curr, double value);

    /**
     * get a prior period value from the specified cell
     * @param xing index for PP part of RTA cell
     * @param seg index for PP part of RTA cell
     * @return priorperiod value at crossing xing and segment seg, no currency.
     */
    public abstract double getPP(int xing, int seg);

    /**
     * add a value to a prior period cell (single accumulator version)
     * @param xing index for PP part of RTA cell
     * @param seg index for PP part of RTA cell
     * @param value priorperiod value to be added at crossing xing and segment seg, no currency.
     */
    public abstract void addPP(int xing, int seg, double value);

    /**
     * add a value to an entrypoint cell (Multi accumulator version)
     * @param accum accumulator to use for this add operation
     * @param xing index for EP part of RTA cell
     * @param seg index for EP part of RTA cell
     * @param curr currency index
     * @param value entrypoint value to be added at accumulator accum crossing xing and segment seg
     *               in currency curr.
     */
    public abstract void addEP(int accum, int xing, int seg, int curr, double value);

    /**
     * gets the entrypoint value for a specific accumulator
     * @param accum accumulator to use for this get operation
     * @param xing index for EP part of RTA cell
     * @param seg index for EP part of RTA cell
     * @param curr currency index
     * @return entrypoint value at accumulator accum crossing xing and segment seg
     *          in currency curr.
     */
    public abstract double getEP(int accum, int xing, int seg, int curr);

    /**
     * set accumulator count on this storage unit.
     * @param accumulatorCount number of accumulators
     */
    public void setAccumulatorCount(int accumulatorCount) {
        // Only records the count; subclasses rebuild their storage after calling this.
        this.accumulatorCount = accumulatorCount;
    }

}
