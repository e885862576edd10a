/*
 * Defines the fixed set of short date format choices as shared constant instances of AbstractEnum,
 * each identified only by its key string. The label looked up for a key is what PreferredFormat
 * passes to SimpleDateFormat as the pattern, and getInstance finds a constant from a stored key,
 * ignoring case. Each instance records its creation position, and deserialization maps it back to
 * the matching shared constant.
 */
package com.ralnoro.solutions.personalization;

public class ShortDateFormat extends AbstractEnum
{
    /**
     * Private, so the constants below are the only instances and reference comparison with them
     * holds.
     */
    private ShortDateFormat(String key) { super(key); }

    /**
     * The key becomes part of every resource key, e.g. the label of this constant is read from
     * Enum.ShortDateFormat.ddmmmyyyy.txt.
     */
    public static final ShortDateFormat  DDMMMYYYY = new ShortDateFormat("ddmmmyyyy");
    /**
     * A dotted key just extends the resource key, giving Enum.ShortDateFormat.ddmmmyyyy.dot.txt
     * for the label.
     */
    public static final ShortDateFormat  DDMMMYYYY_DOT = new ShortDateFormat("ddmmmyyyy.dot");
    public static final ShortDateFormat  DDMMMYYYY_DASH = new ShortDateFormat("ddmmmyyyy.dash");
    public static final ShortDateFormat  DDMMMYYYY_SLASH = new ShortDateFormat("ddmmmyyyy.slash");

    public static final ShortDateFormat  DDMMYYYY_DOT = new ShortDateFormat("ddmmyyyy.dot");
    public static final ShortDateFormat  DDMMYYYY_DASH = new ShortDateFormat("ddmmyyyy.dash");
    public static final ShortDateFormat  DDMMYYYY_SLASH = new ShortDateFormat("ddmmyyyy.slash");

    public static final ShortDateFormat  MMMDDYYYY = new ShortDateFormat("mmmddyyyy");
    public static final ShortDateFormat  MMDDYYYY_DOT = new ShortDateFormat("mmddyyyy.dot");
    public static final ShortDateFormat  MMDDYYYY_DASH = new ShortDateFormat("mmddyyyy.dash");
    public static final ShortDateFormat  MMDDYYYY_SLASH = new ShortDateFormat("mmddyyyy.slash");

    public static final ShortDateFormat  YYYYMMDD_DOT = new ShortDateFormat("yyyymmdd.dot");
    public static final ShortDateFormat  YYYYMMDD_DASH = new ShortDateFormat("yyyymmdd.dash");
    public static final ShortDateFormat  YYYYMMDD_SLASH = new ShortDateFormat("yyyymmdd.slash");

    public static final ShortDateFormat  YYYYMMMDD_DOT = new ShortDateFormat("yyyymmmdd.dot");
    public static final ShortDateFormat  YYYYMMMDD_DASH = new ShortDateFormat("yyyymmmdd.dash");
    public static final ShortDateFormat  YYYYMMMDD_SLASH = new ShortDateFormat("yyyymmmdd.slash");

    /**
     * <p>
     * WARNING, using the OPTIONS is okay, but you should <em>always</em> wrap the indexing
     * with proper boundary checks. You can opt to use
     * <code>AbstractEnum.getInstance(String, AbstractEnum[])</code>.
     *
     * @see AbstractEnum#getInstance(String, AbstractEnum[])
     */
    public static final ShortDateFormat[] OPTIONS = {DDMMMYYYY,
                                                 DDMMMYYYY_DOT,
                                                 DDMMMYYYY_DASH,
                                                 DDMMMYYYY_SLASH,
                                                 DDMMYYYY_DOT,
                                                 DDMMYYYY_DASH,
                                                 DDMMYYYY_SLASH,
                                                 MMMDDYYYY,
                                                 MMDDYYYY_DOT,
                                                 MMDDYYYY_DASH,
                                                 MMDDYYYY_SLASH,
                                                 YYYYMMDD_DOT,
                                                 YYYYMMDD_DASH,
                                                 YYYYMMDD_SLASH,
                                                 YYYYMMMDD_DOT,
                                                 YYYYMMMDD_DASH,
                                                 YYYYMMMDD_SLASH
                                                 };

    /**
     * The constants above are built before this initializer runs, so they count from the default 0
     * up to 17; this assignment then sets the counter back to 0 afterwards.
     */
    private static int nextOrdinal = 0;
    /**
     * Numbers the constants 0 to 16 in declaration order, which must match their positions in
     * OPTIONS for readResolve to return the same constant, e.g. MMMDDYYYY gets 7.
     */
    private final int ordinal = nextOrdinal++;

    /**
     * Used for serialization. Prevents duplicate but equal objects.
     */
    private Object readResolve() { return(OPTIONS[ordinal]); }
}
