// Stand-in for the platform's com.ralnoro.svcs.userinfo.client.IdentityDetails (svcs.userinfo.client): only the members this program calls.
package com.ralnoro.svcs.userinfo.client;

public class IdentityDetails {
}
