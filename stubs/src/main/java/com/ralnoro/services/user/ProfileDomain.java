// Stand-in for the platform's profile domain type.
package com.ralnoro.services.user;

public interface ProfileDomain {
}
