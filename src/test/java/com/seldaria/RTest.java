/*
 * Checks by reflection that every constant in each nested class of R has top byte 0x7f and one
 * type byte per class, that no type byte or id repeats, and that there are six classes.
 */
package com.seldaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsKeepTheirPackageTypeAndAreUnique() throws Exception {
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Field[] fields = type.getDeclaredFields();
      assertTrue(type.getSimpleName(), fields.length > 0);
      // Shift binds tighter than mask, so 0x7f020001 yields 0x02.
      int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
      assertTrue("type byte shared: " + type.getSimpleName(), types.add(typeByte));
      for (Field field : fields) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        // The unsigned shift keeps the top byte positive.
        assertEquals(name, 0x7f, id >>> 24);
        assertEquals(name, typeByte, id >>> 16 & 0xff);
        assertTrue("repeated id: " + name, ids.add(id));
      }
    }
    assertEquals(6, types.size());
  }
}
