/*
 * Holds two integer arrays that are filled once, when the class is initialized.
 */
package app.resources;

public abstract class AttrIds {
    public static final int[] attrIds;
    public static final int[] styleableAttrIds;

    static {
        // Seven entries here and fourteen in the next array.
        attrIds = new int[]{2130903088, 2130903356, 2130903357, 2130903973, 2130904047, 2130904048, 2130904342};

        styleableAttrIds = new int[]{16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 2130903691, 2130903692, 2130903693, 2130903750, 2130903755, 2130903756, 2130903757};
    }
}
