// Stand-in for the platform user service contract.
package com.ralnoro.services.user;

import com.ralnoro.services.RemoteServiceInterface;

public interface UserServiceInterface extends RemoteServiceInterface {
}
