// Stand-in for the designer's ETL model: an object stored in the metadata server.
package com.ralnoro.etl.models;

public interface IOMRPersistable {
}
