package com.ralnoro.solutions.personalization;

public class LongDateFormat extends AbstractEnum
{
    private LongDateFormat(String key) { super(key); }

    /**
     * The US label of each option is used by PreferredFormat as a SimpleDateFormat pattern, so the
     * label text must be a valid pattern.
     */
    public static final LongDateFormat  EEEMMMDDYYYY = new LongDateFormat("eeemmmddyyyy");
    public static final LongDateFormat  MMMMDDYYYY = new LongDateFormat("mmmmddyyyy");
    public static final LongDateFormat  DDMMMMYYYY = new LongDateFormat("ddmmmmyyyy");

    /**
     * <p>
     * WARNING, using the OPTIONS is okay, but you should <em>always</em> wrap the indexing
     * with proper boundary checks. You can opt to use
     * <code>AbstractEnum.getInstance(String, AbstractEnum[])</code>.
     *
     * @see AbstractEnum#getInstance(String, AbstractEnum[])
     */
    public static final LongDateFormat[] OPTIONS = {EEEMMMDDYYYY, MMMMDDYYYY, DDMMMMYYYY};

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
