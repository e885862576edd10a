package com.ralnoro.solutions.personalization;

public class EmailType extends AbstractEnum
{
    private EmailType(String key) { super(key); }

    /**
     * Keys are also parts of resource keys, e.g. "Enum.EmailType.text.txt".
     */
    public static final EmailType  TEXT = new EmailType("text");
    public static final EmailType  HTML = new EmailType("html");
    public static final EmailType  DIGESTED = new EmailType("digested");

    /**
     * <p>
     * WARNING, using the OPTIONS is okay, but you should <em>always</em> wrap the indexing
     * with proper boundary checks. You can opt to use
     * <code>AbstractEnum.getInstance(String, AbstractEnum[])</code>.
     *
     * @see AbstractEnum#getInstance(String, AbstractEnum[])
     */
    public static final EmailType[] OPTIONS = {TEXT, HTML, DIGESTED};

    /**
     * Declaration order assigns ordinals 0 to 2, which must equal the positions in OPTIONS.
     */
    private static int nextOrdinal = 0;
    private final int ordinal = nextOrdinal++;

    /**
     * Used for serialization. Prevents duplicate but equal objects.
     */
    private Object readResolve() { return(OPTIONS[ordinal]); }
}
