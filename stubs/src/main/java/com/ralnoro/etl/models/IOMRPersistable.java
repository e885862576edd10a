// Stand-in for the maker platform class com.ralnoro.etl.models.IOMRPersistable (members the project calls only).
package com.ralnoro.etl.models;

public interface IOMRPersistable {
}
