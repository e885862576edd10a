// Stand-in for the platform's promotion helpers: the information-services object of a metadata object (the server stand-in holds none).
package com.ralnoro.metadata.promotion;

public class PromotionUtil {
    public static com.ralnoro.services.information.metadata.MetadataInterface getSmartObject(com.ralnoro.services.information.ServerInterface server, String id, String type) { return null; }
}
