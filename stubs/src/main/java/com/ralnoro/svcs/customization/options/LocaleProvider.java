// Stand-in for the platform's com.ralnoro.svcs.customization.options.LocaleProvider (svcs.customization.options): only the members this program calls.
package com.ralnoro.svcs.customization.options;

public class LocaleProvider {
}
