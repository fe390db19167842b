/*
 * Supplies the twelve Hijri month names and their short forms as a resource bundle, under the keys
 * "MonthNames" and "MonthAbbreviations".
 */
package ws.calleren.hijri.calendar.text;

import java.util.ListResourceBundle;

/**
 * Hijri month names for HijriDateFormatSymbols, indexed from HijriCalendar.MUHARRAM.
 */
public class HijriFormatData extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        // Both arrays share one order, so index 0 is Muharram and index 11 is Dhu al-Hijjah in
        // each.
        return new Object[][]{
                {"MonthNames", new String[]{"Muharram", "Safar", "Rabi al-Awwal", "Rabi al-Thani",
                        "Jumada al-Ula", "Jumada al-Thani", "Rajab", "Shaaban", "Ramadan", "Shawwal",
                        "Dhu al-Qidah", "Dhu al-Hijjah"}},
                {"MonthAbbreviations", new String[]{"Muh", "Saf", "Rab I", "Rab II", "Jum I", "Jum II",
                        "Raj", "Sha", "Ram", "Shaw", "Dhu Q", "Dhu H"}},
        };
    }
}
