package com.ralnoro.solutions.personalization;

public class TimeFormat extends AbstractEnum
{
    private TimeFormat(String key) { super(key); }

    /**
     * Keys differ only in case here, but getInstance ignores case, so "hhmmssaa" always finds
     * HHMMSSAA_1 first.
     */
    public static final TimeFormat  HHMMSSAA_1 = new TimeFormat("HHmmssaa");
    public static final TimeFormat  HHMMSSAA_2 = new TimeFormat("hhmmssaa");
    public static final TimeFormat  HMMSSAA = new TimeFormat("hmmssaa");
    /**
     * Likewise "hhmmssaaz" resolves to HHMMSSAAZ_1 through getInstance, not HHMMSSAAZ_2.
     */
    public static final TimeFormat  HHMMSSAAZ_1 = new TimeFormat("HHmmssaaZ");
    public static final TimeFormat  HHMMSSAAZ_2 = new TimeFormat("hhmmssaaz");

    /**
     * <p>
     * WARNING, using the OPTIONS is okay, but you should <em>always</em> wrap the indexing
     * with proper boundary checks. You can opt to use
     * <code>AbstractEnum.getInstance(String, AbstractEnum[])</code>.
     *
     * @see AbstractEnum#getInstance(String, AbstractEnum[])
     */
    public static final TimeFormat[] OPTIONS = {HHMMSSAA_1, HHMMSSAA_2, HMMSSAA, HHMMSSAAZ_1, HHMMSSAAZ_2};

    /**
     * Ordinals 0 to 4 in declaration order must match positions in OPTIONS for readResolve.
     */
    private static int nextOrdinal = 0;
    private final int ordinal = nextOrdinal++;

    /**
     * Used for serialization. Prevents duplicate but equal objects.
     */
    private Object readResolve() { return(OPTIONS[ordinal]); }
}
