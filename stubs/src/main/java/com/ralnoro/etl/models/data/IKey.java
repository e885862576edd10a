// Stand-in for the designer's table key (its column changes come to the table's listeners; no keys are made here).
package com.ralnoro.etl.models.data;

public interface IKey extends com.ralnoro.etl.models.IComplexPersistableObject {
}
