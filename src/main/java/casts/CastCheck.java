package casts;

/** Casts a pending row to its holder type. */
public final class CastCheck {

    // No type here is a row holder, so the cast always fails.
    public static void check(Object row) {
        throw new ClassCastException(row.getClass().getName() + " is not a row holder");
    }
}
