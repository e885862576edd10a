package com.ralnoro.solutions.spm.core.threshold;

/**
 * Used to define different alert profiles at a cell.
 */
public final class EnumEvalThreshold
{
    /**
     * Private constructor limits the type to the three constants below, compared by identity.
     */
    private EnumEvalThreshold() {}

    /** personal only */
    public static final EnumEvalThreshold PERSONAL  = new EnumEvalThreshold();
    
    /** global only */
    public static final EnumEvalThreshold GLOBAL    = new EnumEvalThreshold();

    /** both (OR of personal and global) */
    public static final EnumEvalThreshold BOTH      = new EnumEvalThreshold();
}
