package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * Data transfer object representing ODCS Detail Fact Location entity.
 */
public class DetailFactLocationDTO extends DTO {

    /**
     * The object type name. Equal to 'odcs/detail_fact_location'
     */
    public static final String OBJECT_TYPE_NAME = "odcs/detail_fact_location";

    /**
     * Zero until set, as with the creating constructor.
     */
    private int id;

    private DimensionID dimIds[];
    private String tableName;
    private String dataSource;

    /**
     * default constructor
     */
    public DetailFactLocationDTO() {
    }

    /**
     * Typical constructor for creating a new Detail Fact Location.
     *
     * @param dimIds
     * @param tableName
     */
    public DetailFactLocationDTO(DimensionID dimIds[],
            String tableName) {
        // The array is stored as given, not copied, so later changes by the caller show through
        // this DTO.
        this.dimIds = dimIds;
        this.tableName = tableName;
    }

    /**
     * Typical constructor for updating a Detail Fact Location.
     *
     * @param locationId
     * @param dimIds
     * @param tableName
     * @param dataSource
     */
    public DetailFactLocationDTO(int locationId, DimensionID dimIds[],
            String tableName, String dataSource) {
        this.id = locationId;
        this.dimIds = dimIds;
        this.tableName = tableName;
        this.dataSource = dataSource;
    }

    /**
     * @see com.ralnoro.solutions.odcs.client.model.DTO#affirmValid()
     */
    public void affirmValid() {
        // The id is not checked, so a new location with id zero passes. The two-argument
        // constructor leaves dataSource null, so a DTO built that way fails here until
        // setDataSource is called.
        ObjectUtil.affirmNotNull("dimIds", dimIds);
        ObjectUtil.affirmNotNull("tableName", tableName);
        ObjectUtil.affirmNotNull("dataSource", dataSource);
    }

	/**
	 * @return Returns the id.
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id The id to set.
	 */
	public void setId(int id) {
		this.id = id;
	}

    /**
     * Gets the IDs of the dimensions.
     *
     * @return an array of dimension IDs representing the dimensions.
     */
    public DimensionID[] getDimensionIds() {
        return dimIds;
    }

    /**
     * Sets the dimensions resolved by the Detail Fact Location.
     *
     * @param dimIds the dimension IDs representing the dimensions.
     */
    public void setDimensionIds(DimensionID[] dimIds) {
        this.dimIds = dimIds;
    }

    /**
     * Gets the storage location specified by the Detail Fact Location.
     *
     * @return the storage location.
     */
    public String getTableName() {
        return tableName;
    }

    /**
     * Sets the storage location by the Detail Fact Location.
     *
     * @param tableName the storage location
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Gets the data source of the Detail Fact Location
     *
     * @return the data source
     */
    public String getDataSource() {
        return dataSource;
    }

    /**
     * Sets the data source of the Detail Fact Location
     *
     * @param dataSource the data source
     */
    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * @see java.lang.Object#equals(Object)
     * @see java.util.Set#contains(Object)
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof DetailFactLocationDTO)) {
            return false;
        }
        DetailFactLocationDTO that = (DetailFactLocationDTO) o;
        // Two locations are equal when data source and table name match, so the dimension IDs and
        // id play no part. A null field prints as "null", so two DTOs with both fields unset
        // compare equal.
        String thisLocation = buildConnectionString(this);
        String thatLocation = buildConnectionString(that);
        return thisLocation.equals(thatLocation);
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Built from the same string as equals, so equal locations always hash alike. Changing
        // either field while the object sits in a hash set or map strands it there.
        return buildConnectionString(this).hashCode();
    }

    private String buildConnectionString(DetailFactLocationDTO location) {
        // For example data source "DS1" and table "FACTS" give "DS1.FACTS". No escaping is done,
        // so a dot inside either part can make two different pairs collide.
        return location.getDataSource() + "." + location.getTableName();
    }
}
