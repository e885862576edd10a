// Stand-in for the designer's fixed-width external file: whether its columns may overlap.
package com.ralnoro.etl.models.data.externalfile;

public interface IFixedWidthExternalFile extends IExternalFile {
    boolean isOverlapEnabled();
    void setOverlapEnabled(boolean enabled);
}
