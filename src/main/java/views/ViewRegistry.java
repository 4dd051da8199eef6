package views;

import java.util.WeakHashMap;

/** Views known by weak reference. */
public final class ViewRegistry {

    public static final WeakHashMap weakMap = new WeakHashMap();
}
