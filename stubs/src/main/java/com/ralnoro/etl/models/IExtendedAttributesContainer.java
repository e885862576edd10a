// Stand-in for the maker's ETL model: an object that holds extended attributes.
package com.ralnoro.etl.models;

public interface IExtendedAttributesContainer {
}
