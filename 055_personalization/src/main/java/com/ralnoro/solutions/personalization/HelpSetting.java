package com.ralnoro.solutions.personalization;

public class HelpSetting extends AbstractEnum
{
    private HelpSetting(String key) { super(key); }

    /**
     * Keys "off", "on" and "alwayson" are what getInstance matches, ignoring case.
     */
    public static final HelpSetting  OFF = new HelpSetting("off");
    public static final HelpSetting  ON = new HelpSetting("on");
    public static final HelpSetting  ALWAYS_ON = new HelpSetting("alwayson");

    /**
     * <p>
     * WARNING, using the OPTIONS is okay, but you should <em>always</em> wrap the indexing
     * with proper boundary checks. You can opt to use
     * <code>AbstractEnum.getInstance(String, AbstractEnum[])</code>.
     *
     * @see AbstractEnum#getInstance(String, AbstractEnum[])
     */
    public static final HelpSetting[] OPTIONS = {OFF, ON, ALWAYS_ON};

    /**
     * Ordinals come from declaration order and index OPTIONS in readResolve; reordering either
     * breaks deserialisation.
     */
    private static int nextOrdinal = 0;
    private final int ordinal = nextOrdinal++;

    /**
     * Used for serialization. Prevents duplicate but equal objects.
     */
    private Object readResolve() { return(OPTIONS[ordinal]); }
}
