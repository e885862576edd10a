/*
 * Wraps an Integer measure identifier, set only through a constructor.
 */
package com.ralnoro.solutions.metric.client;

public class MeasureID {
    
    private Integer id;
    
    
    /**
     * Leaves id null.
     */
    public MeasureID() {
    }
    
    public MeasureID(Integer id) {
        this.id = id;
    }

}
