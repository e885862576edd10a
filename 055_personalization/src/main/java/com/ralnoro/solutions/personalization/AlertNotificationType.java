package com.ralnoro.solutions.personalization;

public class AlertNotificationType extends AbstractEnum
{
    /**
     * Private so the constants below are the only instances, which readResolve relies on.
     */
    private AlertNotificationType(String key) { super(key); }

    public static final AlertNotificationType  EMAIL = new AlertNotificationType("email");

    public static final AlertNotificationType  PORTAL = new AlertNotificationType("portal");

    /**
     * Keys are matched by getInstance ignoring case and form part of resource keys, so renaming
     * one breaks stored values and labels.
     */
    public static final AlertNotificationType  EMAIL_AND_PORTAL = new AlertNotificationType("emailandportal");

    /**
     * <p>
     * WARNING, using the OPTIONS is okay, but you should <em>always</em> wrap the indexing
     * with proper boundary checks. You can opt to use
     * <code>AbstractEnum.getInstance(String, AbstractEnum[])</code>.
     *
     * @see AbstractEnum#getInstance(String, AbstractEnum[])
     */
    public static final AlertNotificationType[] OPTIONS = {EMAIL, PORTAL, EMAIL_AND_PORTAL};

    /**
     * Must be declared before the constants receive ordinals: static fields initialise in textual
     * order, so this sits after them and is only zero by default when they are created. Each
     * constant then takes 0, 1, 2 in declaration order, matching OPTIONS.
     */
    private static int nextOrdinal = 0;
    private final int ordinal = nextOrdinal++;

    /**
     * Used for serialization. Prevents duplicate but equal objects.
     */
    private Object readResolve() { return(OPTIONS[ordinal]); }
}
