/*
 * Builds a ColorStateList from a color selector XML resource, using the optional theme to resolve
 * attributes. inflate moves forward to the first start tag and hands the parser to parseItems,
 * which walks the direct item children of the selector. Each item yields one color, with its alpha
 * scaled by an optional multiplier, and one state spec made from its other boolean attributes.
 * Colors and specs are gathered in parallel growable arrays and trimmed to the item count at the
 * end, so the list keeps document order.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import com.pellafen.susanin.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListInflater {
    public static ColorStateList parseItems(Resources resources, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme)
    throws IOException, XmlPullParserException {
        String tagName = xmlResourceParser.getName();
        // The root tag must be selector; any other tag fails with the parser's position in the
        // message.
        if (!tagName.equals("selector")) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(xmlResourceParser.getPositionDescription());
            stringBuilder.append(": invalid color state list tag ");
            stringBuilder.append(tagName);
            throw new XmlPullParserException(stringBuilder.toString());
        }
        // Only elements exactly one level below the selector count as items, and an end tag above
        // that depth closes the selector.
        int innerDepth = xmlResourceParser.getDepth() + 1;
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        do {
            int type = xmlResourceParser.next();
            // Event codes follow XmlPullParser: 1 is END_DOCUMENT, 2 is START_TAG and 3 is
            // END_TAG.
            if (type == 1) break;
            int depth = xmlResourceParser.getDepth();
            if (depth < innerDepth && type == 3) break;
            // Text, other tags and nested elements are skipped without ending the loop.
            if (type != 2 || depth > innerDepth || !xmlResourceParser.getName().equals("item")) continue;
            float f;
            int[] attrs = StyleableAttrs.colorStateListItem;
            // With a theme, theme attribute references in the item are resolved; without one, only
            // the plain resources are used.
            TypedArray typedArray = theme == null ? resources.obtainAttributes(attributeSet, attrs) : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
            int color = typedArray.getColor(0, -65281);
            // The alpha multiplier comes from index 1, else index 2, else 1.0, which leaves the
            // color's own alpha unchanged.
            if (typedArray.hasValue(1)) {
                f = typedArray.getFloat(1, 1.0f);
            } else if (typedArray.hasValue(2)) {
                f = typedArray.getFloat(2, 1.0f);
            } else {
                f = 1.0f;
            }
            typedArray.recycle();
            int attributeCount = attributeSet.getAttributeCount();
            int[] stateSpec = new int[attributeCount];
            int stateCount = 0;
            for (int i = 0; i < attributeCount; ++i) {
                int nextStateCount;
                int attributeNameResource = attributeSet.getAttributeNameResource(i);
                // Skip android:color, android:alpha and app:alpha; the rest are state flags
                if (attributeNameResource != 16843173 && attributeNameResource != 16843551 && attributeNameResource != R.attr.alpha) {
                    nextStateCount = stateCount + 1;
                    // A state written as true is stored as its positive attribute id, and one
                    // written as false as the negated id, following the StateSet convention for
                    // required and excluded states.
                    boolean checked = attributeSet.getAttributeBooleanValue(i, false);
                    int stateValue = attributeNameResource;
                    if (!checked) {
                        stateValue = -attributeNameResource;
                    }
                    stateSpec[stateCount] = stateValue;
                } else {
                    nextStateCount = stateCount;
                }
                stateCount = nextStateCount;
            }
            // Only the first stateCount entries are kept, because skipped attributes leave unused
            // slots at the end.
            int[] trimmedStateSpec = StateSet.trimStateSet(stateSpec, stateCount);
            // Example: a color with alpha 200 and a multiplier of 0.5 gets alpha round(100.0) =
            // 100. The low 24 bits are kept, and the new alpha goes into the top byte.
            int alpha = Math.round((float)Color.alpha((int)color) * f);
            color = color & 16777215 | alpha << 24;
            ++count;
            // Both arrays start at 20 slots. When the 21st item arrives, count - 1 is 20, so they
            // grow to 40, and each later overflow doubles the size again.
            if (count > colors.length) {
                int[] newColors;
                int newLength = count - 1 <= 4 ? 8 : (count - 1) * 2;
                newColors = new int[newLength];
                System.arraycopy(colors, 0, newColors, 0, count - 1);
                colors = newColors;
            }
            colors[count - 1] = color;
            if (count > stateSpecs.length) {
                Class<?> componentType = stateSpecs.getClass().getComponentType();
                int newSpecsLength = count - 1 <= 4 ? 8 : (count - 1) * 2;
                int[][] newStateSpecs = (int[][])Array.newInstance(componentType, newSpecsLength);
                System.arraycopy(stateSpecs, 0, newStateSpecs, 0, count - 1);
                stateSpecs = newStateSpecs;
            }
            stateSpecs[count - 1] = trimmedStateSpec;
        } while (true);

        // Copying into arrays of exactly count entries drops unused slots; a selector with no
        // items gives an empty list.
        int[] colorList = new int[count];
        int[][] stateSpecList = new int[count][];
        System.arraycopy(colors, 0, colorList, 0, count);
        System.arraycopy(stateSpecs, 0, stateSpecList, 0, count);
        return new ColorStateList(stateSpecList, colorList);
    }

    public static ColorStateList inflate(Resources resources, XmlResourceParser xmlResourceParser, Resources.Theme theme)
    throws IOException, XmlPullParserException {
        // The attribute set reads from the parser itself, so while the parser sits on an item's
        // start tag it returns that item's attributes.
        AttributeSet attributeSet = Xml.asAttributeSet(xmlResourceParser);
        int type;
        do {
            if ((type = xmlResourceParser.next()) == 2) break;
        } while (type != 1);
        if (type == 2) {
            return ColorStateListInflater.parseItems(resources, xmlResourceParser, attributeSet, theme);
        }
        // Reached only when the document ends before any start tag.
        throw new XmlPullParserException("No start tag found");
    }
}
