package com.ralnoro.solutions.itms.models.utils;

import com.ralnoro.workspace.WAdminResource;

import javax.swing.Icon;

/**
 * A class for accessing and storing icons for transformation types.
 *
 */
public class TransformationImagesUtil {

	/**
	 * The resource bundle to use for image icons
	 */
	private static final WAdminResource bundle = WAdminResource.getBundle(TransformationImagesUtil.class);

	/** Returns an aggregation trans image
	* @return An aggregation trans image
	*/
	public static Icon getAggregationTransImage() {
		// The key must exist in this class's resource bundle.
		return bundle.getIcon("TransformationImagesUtil.AggregationTrans.Icon.image");
	}

	/** 
	* Returns a staging trans image
	* @return An staging trans image
	*/
	public static Icon getStagingTransImage() {
		return bundle.getIcon("TransformationImagesUtil.StagingTrans.Icon.image");
	}

	/** Returns a gallery trans image
	* @return A gallery trans image
	*/
	public static Icon getGalleryTransImage() {
		return bundle.getIcon("TransformationImagesUtil.GalleryTrans.Icon.image");
	}

	/** Returns an infomap trans image
	* @return An infomap trans image
	*/
	public static Icon getInfoMapTransImage() {
		return bundle.getIcon("TransformationImagesUtil.InfoMapTrans.Icon.image");
	}

	/**
	 * Returns a user written trans image
	 * @return A user written trans image
	 */
	public static Icon getUserWrittenTransImage() {
		return bundle.getIcon("TransformationImagesUtil.UserWrittenTrans.Icon.image");
	}

}
