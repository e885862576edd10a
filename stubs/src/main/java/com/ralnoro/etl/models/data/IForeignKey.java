// Stand-in for the designer's table foreign key (its column changes come to the table's listeners; no foreign keys are made here).
package com.ralnoro.etl.models.data;

public interface IForeignKey extends com.ralnoro.etl.models.IComplexPersistableObject {
}
