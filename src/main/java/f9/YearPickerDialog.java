/*
 * Only declares the callback by which a year picker returns its choice and reaches native ads.
 */
package f9;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public class YearPickerDialog {

    /** Receives the year that the user picks. */
    public interface OnYearSelectedListener {
        void setYear(String year);

        List<NativeAd> getNativeAds();
    }
}
