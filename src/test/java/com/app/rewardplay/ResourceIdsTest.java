/*
 * Compares, by reflection, each generated R id with the constant of the same name in the app.res
 * id classes, across six resource types.
 */
package com.app.rewardplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.RawIds;
import app.res.StringIds;
import app.res.ViewIds;

/**
 * The code reads resource ids from app.res.*Ids instead of R, so every resource aapt builds under
 * one of those names must carry the same number (res/values/public.xml pins them).
 */
public class ResourceIdsTest {

    private static int compare(Class<?> r, Class<?> ids) throws Exception {
        int compared = 0;
        // getFields returns the public static id constants of each R nested class.
        for (Field field : r.getFields()) {
            Field fixed;
            try {
                fixed = ids.getField(field.getName());
            } catch (NoSuchFieldException notFixed) {
                continue; // a library resource the code never names
            }
            // The message reads like "id.spinBtn", so a failure names the resource whose number
            // moved.
            assertEquals(r.getSimpleName() + "." + field.getName(), fixed.getInt(null), field.getInt(null));
            compared++;
        }
        return compared;
    }

    @Test
    public void shippedResourcesKeepTheFixedIds() throws Exception {
        int compared = compare(R.color.class, ColorIds.class)
                + compare(R.drawable.class, DrawableIds.class)
                + compare(R.id.class, ViewIds.class)
                + compare(R.layout.class, LayoutIds.class)
                + compare(R.raw.class, RawIds.class)
                + compare(R.string.class, StringIds.class);
        // Guards against a vacuous pass: if no name matched, every compare would return 0 and no
        // id would be checked.
        assertTrue("only " + compared + " resources compared", compared > 100);
    }
}
