package com.ralnoro.solutions.hcm.publicapi.models;

import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;

/**
 * This custom table model is used by the profile/category details user
 * interface to render the tabular category data that is displayed for the
 * selected employeee/employee category.
 */
public class PublicAPITableModel extends HcmDefaultTableModel {

    /**
     * Default serial version UID.
     */
    private static final long serialVersionUID = 3099068745014727333L;

    /**
     * Constructor for the User Profile (category details) table model. Copies
     * the data, column identifiers, column info names, session context, data
     * source, column names, column attribute model and search id of the given
     * table model.
     * 
     * @param tabeModel A HcmDefaultTableModel
     */
    public PublicAPITableModel(HcmDefaultTableModel tabeModel) {

        // The superclass receives the data vector, identifiers, info names and session context;
        // the remaining state is copied through setters. A null tabeModel fails here with a
        // NullPointerException before any copying takes place.
        super(tabeModel.getDataVector(), tabeModel.getColumnIdentifiers(), tabeModel.getColumnInfoNames(),
                tabeModel.getSessionContext());
        // Datasource, column names, attribute model and search id are not constructor arguments,
        // so they must be set afterwards to make this model match the source model.
        this.setDatasource(tabeModel.getDatasource());
        this.setColumnNameVector(tabeModel.getColumnNameVector());
        this.setColumnAttrModel(tabeModel.getColumnAttrModel());
        this.setSearchId(tabeModel.getSearchId());

    }

}
