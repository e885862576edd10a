package com.ralnoro.solutions.personalization;

public class CalendarStartDay extends AbstractEnum
{
    private CalendarStartDay(String key) { super(key); }

    /**
     * Keys are the numeric strings "0" and "1"; they name resource keys such as
     * "Enum.CalendarStartDay.0.txt".
     */
    public static final CalendarStartDay  SUNDAY = new CalendarStartDay("0");
    public static final CalendarStartDay  MONDAY = new CalendarStartDay("1");

    /**
     * <p>
     * WARNING, using the OPTIONS is okay, but you should <em>always</em> wrap the indexing
     * with proper boundary checks. You can opt to use
     * <code>AbstractEnum.getInstance(String, AbstractEnum[])</code>.
     *
     * @see AbstractEnum#getInstance(String, AbstractEnum[])
     */
    public static final CalendarStartDay[] OPTIONS = {SUNDAY, MONDAY};

    /**
     * Ordinals follow declaration order, SUNDAY 0 and MONDAY 1, and must line up with OPTIONS for
     * readResolve.
     */
    private static int nextOrdinal = 0;
    private final int ordinal = nextOrdinal++;

    /**
     * Used for serialization. Prevents duplicate but equal objects.
     */
    private Object readResolve() { return(OPTIONS[ordinal]); }
}
