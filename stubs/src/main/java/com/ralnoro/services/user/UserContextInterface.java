// Stand-in for the maker platform class com.ralnoro.services.user.UserContextInterface (members the project calls only).
package com.ralnoro.services.user;

public interface UserContextInterface {
    public default com.ralnoro.services.information.ServerInterface getAuthServer() { return null; }
}
