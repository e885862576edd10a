/*
 * Builds a display string for an OLAP metadata entity from its code and display name. It returns
 * the code alone when the name adds nothing, and otherwise fills both into a localized template
 * from the resource bundle. A public constant also gives the largest length such a string can
 * reach, based on the member code and name limits and the template length.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToDisplayNameTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.storage.olap.MetadataEntityInterface;

public class MetadataEntityToDisplayStringTransform extends InOutTransform
{
   /**
    * Read from the resource bundle when the class initialises, so a missing key makes class
    * initialisation fail.
    */
   private static final String NAME_DESC_TEMPLATE_FORMAT = Resources.getResourceBundle().getString("NameDescriptionTemplate.fmt.txt");

   // Template length minus the length of its two placeholders
   public static final int MAX_DISPLAY_STRING_LENGTH = MemberDTO.getMaxCodeLen() +
                                                       MemberDTO.getMaxNameLen() +
                                                       NAME_DESC_TEMPLATE_FORMAT.length() - 6;

   /**
    * Shared instance; the constructor is public, so callers may still create others.
    */
   public static final MetadataEntityToDisplayStringTransform CODE_NAME_TRANSFORM = new MetadataEntityToDisplayStringTransform();

   public MetadataEntityToDisplayStringTransform()
   {
      super(MetadataEntityInterface.class, String.class);
   }

   public Object transform(Object object)
   {
      if (object instanceof MetadataEntityInterface)
      {
         return transform((MetadataEntityInterface)object);
      }
      // Non-entity input yields null.
      return null;
   }

   public String transform(MetadataEntityInterface entity)
   {
      if (entity == null)
      {
         return null;
      }

      String code = MetadataEntityToCodeTransform.getInstance().transform(entity);
      String name = MetadataEntityToDisplayNameTransform.getInstance().transform(entity);

      // The code alone is returned when code and name are the same reference (including both
      // null), the name is null or empty, or the two are equal. For example, code "100" with name
      // "100" or "" returns "100", while "100" with "Sales" goes to the template.
      if (code == name || name == null || name.length() == 0 || (code != null && code.equals(name)))
      {
         return code;
      }
      // Reached only with a non-empty name that differs from the code; the code may still be null
      // here.
      return Resources.getNameDescriptionTemplateFmtTxt(code, name);
   }
}
