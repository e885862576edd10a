package com.ralnoro.solutions.personalization;

public class CurrencyDisplay extends AbstractEnum
{
    private CurrencyDisplay(String key) { super(key); }

    /**
     * SYMBOL and ISOCODE choose what getCurrencyValue puts beside the amount.
     */
    public static final CurrencyDisplay  SYMBOL = new CurrencyDisplay("symbol");
    public static final CurrencyDisplay  ISOCODE = new CurrencyDisplay("isocode");

    /**
     * <p>
     * WARNING, using the OPTIONS is okay, but you should <em>always</em> wrap the indexing
     * with proper boundary checks. You can opt to use
     * <code>AbstractEnum.getInstance(String, AbstractEnum[])</code>.
     *
     * @see AbstractEnum#getInstance(String, AbstractEnum[])
     */
    public static final CurrencyDisplay[] OPTIONS = {SYMBOL, ISOCODE};

    /**
     * Ordinals follow declaration order and must match the order of OPTIONS for readResolve.
     */
    private static int nextOrdinal = 0;
    private final int ordinal = nextOrdinal++;

    /**
     * Used for serialization. Prevents duplicate but equal objects.
     */
    private Object readResolve() { return(OPTIONS[ordinal]); }
}
