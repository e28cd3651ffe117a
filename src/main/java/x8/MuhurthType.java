/*
 * Constant order matters because ShubhMuhurthActivity picks each kind's name by ordinal. Lookups
 * use the value, so property_ourchase still keys "property_purchase".
 */
package x8;

/** The muhurat kinds; the value keys the kind in analytics and in assets/muhurat.json. */
public enum MuhurthType {
    vehicle_purchase("vehicle_purchase"),
    property_ourchase("property_purchase"),
    grih_pravesh("grih_pravesh"),
    marriage_muhurth("marriage_muhurth");

    private final String value;

    MuhurthType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
