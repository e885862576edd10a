package com.ralnoro.solutions.personalization;

public class CurrencyNumberFormat extends AbstractEnum
{
    private CurrencyNumberFormat(String key) { super(key); }

    /**
     * Compared by identity in getCurrencyValue, which works because readResolve keeps one instance
     * per option.
     */
    public static final CurrencyNumberFormat  PARENTHESIS = new CurrencyNumberFormat("parenthesis");
    public static final CurrencyNumberFormat  NEGSIGN = new CurrencyNumberFormat("negsign");

    /**
     * <p>
     * WARNING, using the OPTIONS is okay, but you should <em>always</em> wrap the indexing
     * with proper boundary checks. You can opt to use
     * <code>AbstractEnum.getInstance(String, AbstractEnum[])</code>.
     *
     * @see AbstractEnum#getInstance(String, AbstractEnum[])
     */
    public static final CurrencyNumberFormat[] OPTIONS = {PARENTHESIS, NEGSIGN};

    /**
     * Ordinals follow declaration order and must match OPTIONS for readResolve to return the right
     * constant.
     */
    private static int nextOrdinal = 0;
    private final int ordinal = nextOrdinal++;

    /**
     * Used for serialization. Prevents duplicate but equal objects.
     */
    private Object readResolve() { return(OPTIONS[ordinal]); }
}
