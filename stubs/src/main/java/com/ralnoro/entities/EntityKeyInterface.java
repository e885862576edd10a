// Stand-in for the platform's key of an entity.
package com.ralnoro.entities;

public interface EntityKeyInterface {
}
