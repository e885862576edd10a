// Stand-in for the platform's AttributeGroupInterface (com.ralnoro.entities).
package com.ralnoro.entities;

public interface AttributeGroupInterface {
}
