/*
 * Checks that ObjectType maps a file name to a type label by the text after its last dot, and
 * returns "other" when the name has no extension or an unlisted one.
 */
package com.bradetro.hive.udf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ObjectTypeTest {

    private final ObjectType udf = new ObjectType();

    @Test
    public void namesTheTypeFromTheExtension() {
        assertEquals("bitMap", udf.evaluate("photo.png"));
        assertEquals("other", udf.evaluate("README"));
    }

    @Test
    public void matchesTheLastDotExactly() {
        assertEquals("video", udf.evaluate("a.tar.mp4"));
        assertEquals("text", udf.evaluate("data.XML"));
        // Upper-case "XML" still maps to "text", but "JPG" does not map to "bitMap".
        assertEquals("other", udf.evaluate("photo.JPG"));
    }
}
