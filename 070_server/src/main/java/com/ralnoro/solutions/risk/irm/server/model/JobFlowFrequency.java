/*
 * Named entity whose key, name and id all come from one Frequency value, which defaults to ANNUAL.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

public class JobFlowFrequency extends NamedEntity {
    
    // IMPORTANT: Do not change orders! The ordinal is used as the key.
    public enum Frequency {
        UNKNOWN, QUARTERLY, ANNUAL
    }
    
    private Frequency _frequency = Frequency.ANNUAL;
    
    public JobFlowFrequency() {
        // The default ANNUAL has ordinal 2, so a new instance has key 2.
        setKey(_frequency.ordinal());
    }

    public void copyFrom(JobFlowFrequency rhs) {
        super.copyFrom(rhs);
        // Goes through setFrequency, so key, name and id are rebuilt from rhs's frequency and
        // overwrite what the base copy set.
        setFrequency(rhs._frequency);
    }

    /**
     * Returns the ordinal, for example 1 for QUARTERLY.
     */
    public int getFrequency() {
        return _frequency.ordinal();
    }
    public Frequency getFrequency_() {
        return _frequency;
    }    
    /**
     * For QUARTERLY this sets key 1 and name and id "QUARTERLY".
     */
    public void setFrequency(Frequency value) {
        _frequency = value;
        setKey(_frequency.ordinal());
        setName(_frequency.toString());
        setId(_frequency.toString());
        setKey(_frequency.ordinal());
    }
}
