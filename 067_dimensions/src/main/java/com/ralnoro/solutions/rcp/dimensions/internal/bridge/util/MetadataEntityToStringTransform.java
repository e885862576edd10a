/*
 * Formats an OLAP metadata entity as code plus name. It uses the same collapse rule as the
 * display-string transform, but takes the name from the name transform instead of the display-name
 * transform. The static getCodeNameLabel applies that rule to any code and name pair that a caller
 * already holds.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToNameTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.storage.olap.MetadataEntityInterface;

public class MetadataEntityToStringTransform extends InOutTransform
{
   public MetadataEntityToStringTransform()
   {
      super(MetadataEntityInterface.class, String.class);
   }

   public static final MetadataEntityToStringTransform CODE_NAME_TRANSFORM = new MetadataEntityToStringTransform();

   public Object transform(Object object)
   {
      if (object instanceof MetadataEntityInterface)
      {
         MetadataEntityInterface entity = (MetadataEntityInterface)object;
         String code = MetadataEntityToCodeTransform.getInstance().transform(entity);
         String name = MetadataEntityToNameTransform.getInstance().transform(entity);

         // Returns the code alone when the name is null, empty or equal to it; getCodeNameLabel
         // below applies the same test and gets the same result.
         if (code == name || name == null || name.length() == 0 || (code != null && code.equals(name)))
         {
            return code;
         }

         return getCodeNameLabel(code, name);
      }
      return null;
   }

   /**
    * For example, ("A1", "") gives "A1", ("A1", "A1") gives "A1", and ("A1", "Alpha") gives the
    * template filled with both values.
    */
   public static final String getCodeNameLabel(String code, String name)
   {
      if (code == name || name == null || name.length() == 0 || (code != null && code.equals(name)))
      {
         return code;
      }

      return Resources.getNameDescriptionTemplateFmtTxt(code, name);
   }
}
