// Stand-in for the platform's com.ralnoro.svcs.authentication.helper.TrustedUserFactory (svcs.authentication.helper): only the members this program calls.
package com.ralnoro.svcs.authentication.helper;

public class TrustedUserFactory {
}
