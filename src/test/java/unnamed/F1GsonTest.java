package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** JSON read and written through the bundled Gson factories (reflective, collection, map, excluder). */
public class F1GsonTest {
    static class Icon {
        String name;
        int size;
        List<String> tags;
        Map<String, Double> offsets;
        transient int cached = 7;
    }

    @Test
    public void readsListsOfObjectsAndWritesThemBack() {
        GsonContext gson = new GsonContext();
        List<Icon> icons = gson.fromJson("[{\"name\":\"camp\",\"size\":24,\"tags\":[\"a\",\"b\"],"
                + "\"offsets\":{\"x\":0.5},\"extra\":{\"skip\":[1,2]},\"cached\":1},null]",
                new TypeToken<ArrayList<Icon>>() { }.type);

        assertEquals(2, icons.size());
        Icon icon = icons.get(0);
        assertEquals("camp", icon.name);
        assertEquals(24, icon.size);
        assertEquals(Arrays.asList("a", "b"), icon.tags);
        assertEquals(0.5, icon.offsets.get("x"), 0);
        assertEquals(7, icon.cached);
        assertNull(icons.get(1));
        assertEquals("{\"name\":\"camp\",\"size\":24,\"tags\":[\"a\",\"b\"],\"offsets\":{\"x\":0.5}}", gson.toJson(icon));
    }

    @Test
    public void rejectsDuplicateMapKeysAndMalformedJson() {
        GsonContext gson = new GsonContext();
        try {
            gson.fromJson("{\"offsets\":{\"x\":1,\"x\":2}}", Icon.class);
            fail("duplicate key accepted");
        } catch (JsonFormatException expected) {
            assertEquals("duplicate key: x", expected.getMessage());
        }
        try {
            gson.fromJson("{\"name\":\"camp\",", Icon.class);
            fail("truncated JSON accepted");
        } catch (JsonParseException expected) {
            // reported as a JSON error
        }
    }
}
