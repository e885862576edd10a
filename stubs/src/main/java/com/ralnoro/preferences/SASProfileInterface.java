// Stand-in for the platform preferences profile contract.
package com.ralnoro.preferences;

import com.ralnoro.services.user.ProfileInterface;

public interface SASProfileInterface extends ProfileInterface {
}
