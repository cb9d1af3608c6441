/*
 * Uses reflection to check that every constant in each nested class of R has 0x7f as its top byte,
 * has a next byte shared within its class but distinct across classes, and is unique overall.
 */
package com.sellerex.books23779;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowPackageTypeEntryLayout() throws Exception {
        Set<Integer> ids = new HashSet<>(), types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            assertTrue(type.getSimpleName(), fields.length > 0);
            // The first field sets the class's type byte, e.g. 0x7f030001 gives 0x03.
            int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
            assertTrue("type byte shared: " + type.getSimpleName(), types.add(typeByte));
            for (Field f : fields) {
                int id = f.getInt(null);
                String name = type.getSimpleName() + "." + f.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, id >>> 16 & 0xff);
                // ids spans all classes, so a clash between types also fails.
                assertTrue("repeated id: " + name, ids.add(id));
            }
        }
    }
}
