// Stand-in for the designer's external file of an external table.
package com.ralnoro.etl.models.data.externalfile;

public interface IExternalFile {
}
