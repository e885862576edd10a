package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.services.LocaleFinder;
import com.ralnoro.solutions.odcs.client.services.LocaleManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Locale;

/**
 * Provides access to locale-related services.
 */

public final class LocaleDelegate {

    private LocaleManager manager;
    private LocaleFinder finder;
    private SecurityContext security;

    /** Constructs a new instance with no security context. */

    public LocaleDelegate() {
        this(null);
    }

    /**
     * Constructs a new instance with the supplied security context for use
     * with subsequent operations that do not themselves supply a context.
     *
     * @param security security context (may be <code>null</code>)
     */

    public LocaleDelegate(final SecurityContext security) {
        this.security = security;
    }

    /**
     * @see #setLocales(DataLocale[],boolean,SecurityContext)
     */

    public void setLocales(final DataLocale[] locales, final SecurityContext security) {
        setLocales(locales, false, security);
    }

    /**
     * Sets the active locales.
     *
     * @param locales    new locales
     * @param purge      purge flag passed on to the locale manager
     * @param security   security context
     */

    public void setLocales(
        final DataLocale[] locales, final boolean purge, final SecurityContext security) {
        try {
            // The security context comes from the caller here, not from the one held by this
            // delegate, so the constructor's context does not apply to this operation.
            getManager().setLocales(locales, purge, security);
        } catch (RemoteException x) {
            // Remote failures are wrapped in an unchecked exception so callers need not declare
            // RemoteException; the same wrapping is used in every service call below.
            throw new ODCSRuntimeException(x);
        }
    }

    /** @see #getDefaultLocale() */

    public LocaleID getServerDefaultLocaleId() {
        return getDefaultLocale().getLocaleId();
    }

    /** @see #getDefaultLocale() */

    public String getServerDefaultLocaleCode() {
        // Makes one remote call per invocation; the result is not cached, so each call reflects
        // the server's current default.
        return getDefaultLocale().getLocale().toString();
    }

    /** Returns all locales known to the server. */

    public DataLocale[] getAllLocales() {
        try {
            return getFinder().getAllLocales(security);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    /** Returns the server default locale. */

    public DataLocale getDefaultLocale() {
        try {
            return getFinder().getDefaultLocale(security);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    /** Returns the ids of the locales applicable to the given locale. */

    public LocaleID[] getApplicableLocaleIds(final Locale locale) {
        try {
            // The locale is split into language, country and variant for the remote call; a null
            // locale fails with NullPointerException before any call is made.
            return getFinder().getApplicableLocaleIds(
                locale.getLanguage(), locale.getCountry(), locale.getVariant(), security);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }
    
    /**
     * Returns an instance of the LocaleFinder service interface.
     *
     * @return locale finder
     */

    private LocaleFinder getFinder() {
        // Looked up lazily on first use and cached; the check is not synchronized, so concurrent
        // first calls may each perform the lookup.
        if (finder == null)
            finder = (LocaleFinder)ServicesUtils.getService(LocaleFinder.class);
        return finder;
    }

    /**
     * Returns an instance of the LocaleManager service interface.
     *
     * @return locale manager
     */

    private LocaleManager getManager() {
        // Cached lazily like the finder; setLocales is the only caller, so the manager is never
        // looked up if locales are only read.
        if (manager == null)
            manager = (LocaleManager)ServicesUtils.getService(LocaleManager.class);
        return manager;
    }
}
