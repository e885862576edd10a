// Stand-in for the platform's com.ralnoro.svcs.userinfo.client.UserInfoServiceInterface (svcs.userinfo.client): only the members this program calls.
package com.ralnoro.svcs.userinfo.client;

import java.util.List;
import java.util.Locale;

public interface UserInfoServiceInterface {
    default UserContactInfo getContactInfo(String userId) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getContactInfo");
    }

    default Locale getPreferredLocale(String userId) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getPreferredLocale");
    }

    default List searchIdentities(String name) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold searchIdentities");
    }

    default List getMembersUserDetails(String group) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getMembersUserDetails");
    }
}
