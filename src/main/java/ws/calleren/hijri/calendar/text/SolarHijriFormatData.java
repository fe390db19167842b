/*
 * Supplies the twelve Solar Hijri month names and their short forms as a resource bundle, keyed
 * like the Hijri one.
 */
package ws.calleren.hijri.calendar.text;

import java.util.ListResourceBundle;

/**
 * Solar Hijri month names for SolarHijriDateFormatSymbols, indexed from SolarHijriCalendar.MIZAN.
 */
public class SolarHijriFormatData extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        // Index 0 is Mizan in both arrays, so lookups start from that month, not from Hamal.
        return new Object[][]{
                {"MonthNames", new String[]{"Mizan", "Aqrab", "Qaws", "Jadi", "Dalw", "Hut", "Hamal",
                        "Thaur", "Jawza", "Saratan", "Asad", "Sonbola"}},
                {"MonthAbbreviations", new String[]{"Miz", "Aqr", "Qaw", "Jad", "Dal", "Hut", "Ham",
                        "Tha", "Jaw", "Sar", "Asa", "Son"}},
        };
    }
}
