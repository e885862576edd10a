/*
 * Checks that SASBooleanToBooleanTransform turns Character flags into Booleans and rejects other
 * types, and that EnumerationTransform applies a transform to each element as it is read.
 */
package com.ralnoro.util.transforms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class TransformsTest {

    @Test
    public void sasFlagBecomesBoolean() throws TransformException {
        assertEquals(Boolean.TRUE, SASBooleanToBooleanTransform.defaultInstance.transform(Character.valueOf('Y')));
        assertEquals(Boolean.FALSE, SASBooleanToBooleanTransform.defaultInstance.transform(Character.valueOf('N')));
    }

    @Test(expected = TransformException.class)
    public void flagGivenAsTextIsRejected() throws TransformException {
        // The flag as a String, not a Character, makes the transform throw.
        SASBooleanToBooleanTransform.defaultInstance.transform("Y");
    }

    @Test
    public void enumerationTransformGivesNullForAnElementThatFails() {
        EnumerationTransform e = new EnumerationTransform(
                Collections.enumeration(Arrays.asList('N', 'x')), SASBooleanToBooleanTransform.defaultInstance);
        assertEquals(Boolean.FALSE, e.nextElement());
        // 'x' is no flag, so the transform fails and nextElement gives null instead of throwing.
        assertNull(e.nextElement());
    }
}
