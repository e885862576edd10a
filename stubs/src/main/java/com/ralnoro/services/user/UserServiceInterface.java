// Stand-in for the platform's user service.
package com.ralnoro.services.user;

public interface UserServiceInterface {
}
