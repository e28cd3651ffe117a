/*
 * Sent as the "RasiTag" extra to pick the prediction screen's title and date format.
 */
package x8;

/** The period that a rasi prediction covers. */
public enum HoroscopeType {
    DAILY, MONTH, YEAR
}
