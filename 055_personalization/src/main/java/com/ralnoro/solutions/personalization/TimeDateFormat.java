package com.ralnoro.solutions.personalization;

public class TimeDateFormat extends AbstractEnum
{
    private TimeDateFormat(String key) { super(key); }

    /**
     * Each option's US label is used by getTimeDate as a SimpleDateFormat pattern.
     */
    public static final TimeDateFormat  STANDARD = new TimeDateFormat("standard");
    public static final TimeDateFormat  YEARMONTHDATETIME = new TimeDateFormat("yearmonthdatetime");

    /**
     * <p>
     * WARNING, using the OPTIONS is okay, but you should <em>always</em> wrap the indexing
     * with proper boundary checks. You can opt to use
     * <code>AbstractEnum.getInstance(String, AbstractEnum[])</code>.
     *
     * @see AbstractEnum#getInstance(String, AbstractEnum[])
     */
    public static final TimeDateFormat[] OPTIONS = {STANDARD, YEARMONTHDATETIME};

    /**
     * Ordinals follow declaration order and must match OPTIONS for readResolve.
     */
    private static int nextOrdinal = 0;
    private final int ordinal = nextOrdinal++;

    /**
     * Used for serialization. Prevents duplicate but equal objects.
     */
    private Object readResolve() { return(OPTIONS[ordinal]); }
}
