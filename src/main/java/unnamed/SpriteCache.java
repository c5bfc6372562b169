package unnamed;

import java.util.HashMap;

/**
 * Uploaded textures: by (resource, scaleX, scaleY, flags) with the pixel size of the bitmap they
 * were made from, or by resource alone. A lookup that finds nothing gives -1.
 */
public class SpriteCache {

    private static final HashMap<String, int[]> entries = new HashMap<String, int[]>();
    private static final HashMap<Integer, Integer> simpleEntries = new HashMap<Integer, Integer>();

    private static String key(int resId, float scaleX, float scaleY, int flags) {
        return resId + "/" + scaleX + "/" + scaleY + "/" + flags;
    }

    private static int get(int resId, float scaleX, float scaleY, int flags, int index) {
        int[] entry = entries.get(key(resId, scaleX, scaleY, flags));
        return entry == null ? -1 : entry[index];
    }

    /** The texture id. */
    public static int getFirst(int resId, float scaleX, float scaleY, int flags) {
        return get(resId, scaleX, scaleY, flags, 0);
    }

    /** The bitmap width. */
    public static int getSecond(int resId, float scaleX, float scaleY, int flags) {
        return get(resId, scaleX, scaleY, flags, 1);
    }

    /** The bitmap height. */
    public static int getThird(int resId, float scaleX, float scaleY, int flags) {
        return get(resId, scaleX, scaleY, flags, 2);
    }

    public static void putEntry(int resId, float scaleX, float scaleY, int flags, int textureId,
            int width, int height) {
        entries.put(key(resId, scaleX, scaleY, flags), new int[] {textureId, width, height});
    }

    public static int getFirstSimple(int resId) {
        Integer textureId = simpleEntries.get(resId);
        return textureId == null ? -1 : textureId;
    }

    public static void putSimple(int resId, int textureId) {
        simpleEntries.put(resId, textureId);
    }
}
