package com.ralnoro.solutions.hcm.core.format;

import com.ralnoro.util.MissingValueRangeSegment;
import com.ralnoro.util.NumericRangeSegment;
import com.ralnoro.util.RangeSegment;

/**
 * PictureRangeSegment is the class for range segments that will contain a
 * PictureOptions object for the format.
 */
//NON-LOCALIZABLE

public class PictureRangeSegment extends RangeSegment
{
    private PictureOptions options;

    private RangeSegment segment;

    /**
     * Create a numeric range segment
     *
     */
    public PictureRangeSegment(NumericRangeSegment segment) {

        // With no options given, the segment gets a fresh default PictureOptions, so
        // getPictureOptions never returns null for segments built here.
        this(segment, null);
    }

    /**
     * Create a segment with the range specified by the segment and the options
     * specified by the options.
     *
     * @param segment the range over which this segment should be valid
     * @param options the options to be used when formatting using this segment
     */
    public PictureRangeSegment(NumericRangeSegment segment, PictureOptions options) {

        // Ranges, exclusions and values all pass through to the wrapped segment; the wrapper
        // itself adds only the options.
        this.segment = segment;
        this.options = (options == null) ? new PictureOptions() : options;
    }

    /**
     * Create a missing range segment
     *
     */
    public PictureRangeSegment(MissingValueRangeSegment segment) {

        this(segment, null);
    }

    /**
     * Create a missing range segment
     *
     */
    public PictureRangeSegment(MissingValueRangeSegment segment, PictureOptions options) {

        this.segment = segment;
        this.options = (options == null) ? new PictureOptions() : options;
    }
   
    /**
     * Call the set minExclude on the underlying segment
     */
    public void setMinExclude(boolean exclude)
    {
        segment.setMinExclude(exclude);
    }
    
    /**
     * Call the set maxExclude on the underlying segment
     */
    public void setMaxExclude(boolean exclude)
    {
        segment.setMaxExclude(exclude);
    }
    
    /**
     * Call the get minExclude on the underlying segment
     */
    public boolean getMinExclude()
    {
        return segment.getMinExclude();
    }
    
    /**
     * Call the get maxExclude on the underlying segment
     */
    public boolean getMaxExclude()
    {
        return segment.getMaxExclude();
    }
    
    public void setValue(Object value)
    {
        segment.setValue(value);
    }

    public Object getValue(Object obj)
    {
        return segment.getValue(obj);
    }

    public int inRange(Object obj)
    {
        return segment.inRange(obj);
    }

    /**
     * Unlike the constructors, this setter stores null as given.
     */
    public void setPictureOptions(PictureOptions options) {

        this.options = options;
    }

    public PictureOptions getPictureOptions() {

        return options;
    }

    public RangeSegment getSegment() {

        return segment;
    }
}
