// Stand-in for the platform's group of named attributes (parameters of a stored process).
package com.ralnoro.entities;

public interface AttributeGroupInterface {
}
