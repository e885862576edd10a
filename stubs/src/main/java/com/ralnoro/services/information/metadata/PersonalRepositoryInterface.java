// Stand-in for the platform's personal repository bean of a user's profile.
package com.ralnoro.services.information.metadata;

public interface PersonalRepositoryInterface extends MetadataInterface {
}
