/*
 * value is the ordinal, so KARK gives 3, and reordering the constants shifts every rasi lookup.
 */
package x8;

/** The twelve rasis, in the order of R.array.rashi. */
public enum RasiIndex {
    MESH, VRUSHABH, MITHUN, KARK, SINH, KANYA, TULA, VRUSHCHIK, DHANU, MAKAR, KUMBH, MEEN;

    /** The rasi's place, 0 to 11, in R.array.rashi. */
    public int value() {
        return ordinal();
    }
}
