// Stand-in for the platform's com.ralnoro.svcs.userinfo.client.UserInfoServiceInterface (svcs.userinfo.client): only the members this program calls.
package com.ralnoro.svcs.userinfo.client;

public interface UserInfoServiceInterface {
}
