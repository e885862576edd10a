// Stand-in for the platform's com.ralnoro.framework.personalization.PreferredFormat (framework.personalization): only the members this program calls.
package com.ralnoro.framework.personalization;

public class PreferredFormat {
}
