package com.ralnoro.solutions.itms.gm.util;

import com.ralnoro.solutions.itms.gm.core.Gallery;
import com.ralnoro.solutions.itms.gm.core.GalleryGroup;
import com.ralnoro.solutions.itms.gm.core.GalleryObject;

import java.util.Comparator;

/**
 * Comparator for public folder objects: groups are ordered before galleries.
 * In order to re use the logic of the base comparator( default compare ) we are delegating
 * the groups and galleries of the common kind to default compare for comparison
 */
class PublicFolderGalleryObjectComparator implements Comparator<GalleryObject> {

	public int compare(GalleryObject obj1, GalleryObject obj2){
		
			// Groups sort before galleries, so the result is never 0 for a mixed pair.
			if(obj1 instanceof GalleryGroup &&  obj2 instanceof Gallery){
				// The objects are of different types; we need the groups to come before galleries
				// in the list, so compare the objects as groups are less than galleries.
				return -1;
			}else if(obj1 instanceof Gallery &&  obj2 instanceof GalleryGroup){
				// The mirror case of the one above, which keeps the order antisymmetric as
				// Comparator requires.
				return 1;
			}
		
			// The objects are of common kind. So delegate it to default comparator for comparison
			
			return GMObjectComparator.defaultCompare(obj1,obj2);
	}

}
