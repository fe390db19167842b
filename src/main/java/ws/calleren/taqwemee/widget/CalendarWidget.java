/*
 * Draws the month grid of an Android home-screen calendar widget: each day of the current
 * primary-calendar month, with its secondary-calendar date, a highlight for today and marks for
 * days with events. updateTime draws the widget. It loads settings, resources and a layout into
 * fields, then fillDate fills the grid and setupWidget adds the click intents, and the views are
 * pushed to every instance of this provider. onEnabled schedules a repeating alarm, which goes to
 * CalendarWidgetAlarmReceiver; that receiver sends an update broadcast back here, so onUpdate
 * redraws. onDisabled cancels the alarm. Grid cells are addressed by an index from 0 to 41 (row
 * times 7 plus column).
 */
package ws.calleren.taqwemee.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.widget.RemoteViews;

import com.android.calendar.Event;

import java.util.Arrays;
import java.util.Calendar;

import ws.calleren.Hijri.calendar.HijriGregCalendar;
import ws.calleren.taqwemee.R;
import ws.calleren.taqwemee.TaqwemeeApplication;
import ws.calleren.taqwemee.fragments.FragmentsMainActivity;
import ws.calleren.taqwemee.service.UpdateTimeService;
import ws.calleren.taqwemee.util.AndroidHijriFormater;
import ws.calleren.taqwemee.util.PrimSecCalendar;
import ws.calleren.taqwemee.util.TaqwemeeSettings;

public class CalendarWidget extends AppWidgetProvider implements
        UpdateTimeService.UpdateTime {

    private static final String ACTION_CLICK = "ACTION_CLICK";
    /**
     * The current date, set in updateTime just before fillDate runs; fillDate compares each drawn
     * day against it to choose the today background.
     */
    private PrimSecCalendar today;
    /**
     * Column shift added to the first day's week day when placing day 1. updateTime resets it to 0
     * on every call, so the placement comes only from getDayOfWeek.
     */
    private static int fistDayOfWeek;
    AndroidHijriFormater mHijriFormater;
    /**
     * Assigned in getAlarmIntent and stopWidgetAlarm; startWidgetAlarm uses it after
     * getAlarmIntent has set it.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    /**
     * These fields are filled by updateTime and read by fillDate, clearViewData and setupWidget,
     * so those methods may only run after updateTime has set them.
     */
    Context context;
    RemoteViews remoteViews;
    Resources resources;
    TaqwemeeSettings mTaqwemeeSettings;
    String dateSprateorWithSpace;
    String[] hijri_months_name;
    String[] gregorian_months_name;

    /**
     * Redraws through updateTime. The appWidgetIds are not used, because updateTime pushes the
     * same views to every instance of the provider. Only the alarm intent is built here; the
     * repeating alarm itself is scheduled in onEnabled.
     */
    @Override
    public void onUpdate(final Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d("Widget", "onUpdated called");
        updateTime(context);
        if (alarmIntent == null)
            alarmIntent = getAlarmIntent(context);

    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    /**
     * Gives the day cells with index 0 through 40 one shared PendingIntent that opens
     * FragmentsMainActivity, so a tap on a day opens the app rather than a particular date. It
     * works on the same remoteViews that fillDate filled, so the click handlers go out in the same
     * update.
     */
    private void setupWidget() {

        Intent intent = new Intent(context, FragmentsMainActivity.class);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, TaqwemeeSettings.PENDING_INTENT_FLAG);
        for (int i = 0; i < 41; i++) {
            remoteViews.setOnClickPendingIntent(getDayViewId(i), pIntent);

        }
    }

    /**
     * Fills the grid for the primary month that contains date. It picks colors and drawables for
     * the light or dark style, writes the month and year header, and colors the one or two
     * secondary month names. It then writes each primary day i into cell realFstDayOfWeek + i - 1,
     * together with that day's secondary date, its color and its background.
     */
    private void fillDate(final PrimSecCalendar date) {

        final int oddMonthColorRes = mTaqwemeeSettings.isCalendarWidgetStyleLight() ? R.color.oddMonthColor : R.color.oddMonthColor_dark;
        final int evenMonthColorRes = mTaqwemeeSettings.isCalendarWidgetStyleLight() ? R.color.evenMonthColor : R.color.evenMonthColor_dark;
        final int todayColorRes;
        if(mTaqwemeeSettings.isCalendarWidgetStyleLight())
            todayColorRes = R.color.background_today;
        else
            todayColorRes = R.color.background_today_dark;
        final int todayWithEventColorRes = mTaqwemeeSettings.isCalendarWidgetStyleLight() ? R.drawable.background_today_with_event : R.drawable.background_today_with_event_dark;

        // setTextColor takes a color value, not a resource id, so the chosen color resources are
        // resolved to ARGB ints here.
        final int oddMonthColor = resources.getColor(oddMonthColorRes);
        final int evenMonthColor = resources.getColor(evenMonthColorRes);
        int weekDay;

        // first and last bound the primary month. last.getPrimDate() is the number of days in the
        // month; it sizes the event array and ends the day loop.
        PrimSecCalendar first = date.getFirstDayOfPrim();
        PrimSecCalendar last = date.getLastDayOfPrim();

        // The transparent style takes precedence; the light and dark card backgrounds apply only
        // when it is off.
        if (mTaqwemeeSettings.isCalendarWidgetStyleTransparent()) {
            remoteViews.setInt(R.id.widgetCalendar,
                    "setBackgroundResource",
                    android.R.color.transparent);
        } else {
            if(mTaqwemeeSettings.isCalendarWidgetStyleLight())
                remoteViews.setInt(R.id.widgetCalendar,
                        "setBackgroundResource",
                        R.drawable.background_card);
            else
                remoteViews.setInt(R.id.widgetCalendar,
                        "setBackgroundResource",
                        R.drawable.background_card_dark);
        }

        // Must run before txtSecondMonth is set below, because it blanks that header. When the
        // month stays inside one secondary month, the blank is left in place.
        clearViewData();
        final String monthName;
        if (mTaqwemeeSettings.shouldShowMonthNumber()) {
            monthName = first.getPrimMonthName();
        } else
            monthName = first.getPrimMonthNameNoNumber();
        // Header text: the month name, then the weekday separator followed by a space, then the
        // year formatted by mHijriFormater.
        remoteViews.setTextViewText(R.id.txtMonth,
                monthName +
                        dateSprateorWithSpace +
                        mHijriFormater.getFormattedNumber(first.getPrimYear()));

        remoteViews.setTextViewText(R.id.txtFirstMonth, first.getSecMonthNameNoNumber());
        // The second name appears only when the first and last days of the primary month fall in
        // different secondary months.
        if (!(first.getSecMonth() == last.getSecMonth()))
            remoteViews.setTextViewText(
                    R.id.txtSecondMonth,
                    last.getSecMonthNameNoNumber());

        // colors of the first and second secondary month, swapped on even months
        int[] myCol = {
                (first.getSecMonth() + 1) % 2 == 0 ? evenMonthColor: oddMonthColor,
                (first.getSecMonth() + 1) % 2 == 0 ? oddMonthColor: evenMonthColor
        };

        // Example: first.getSecMonth() of 4 gives (4+1)%2 = 1, so the first name gets the odd
        // color; 5 gives 6%2 = 0, so it gets the even color. Adjacent secondary months therefore
        // always alternate colors.
        remoteViews.setTextColor(R.id.txtFirstMonth, myCol[0]);
        remoteViews.setTextColor(R.id.txtSecondMonth, myCol[1]);

        // loads events in this month.
        boolean[] eventDays = new boolean[last.getPrimDate()];
        Arrays.fill(eventDays, false);
        // Marks days with events, starting at the Julian day of the first primary day and covering
        // last.getPrimDate() days. Entry i-1 belongs to primary day i.
        Event.loadEventDays(context, eventDays, first.getJulianDay(),
                last.getPrimDate(), 0, null);

        // The same offset is passed into every HijriGregCalendar rebuilt in the loop, so all
        // secondary dates use one adjustment.
        int offset = TaqwemeeApplication.getHijriOffset(context);
        // Chooses whether each day is rebuilt from the Hijri fields or the Gregorian fields of
        // first's HijriGregCalendar, and passes the same flag on to PrimSecCalendar.
        boolean isPrimaryHijri = TaqwemeeSettings.getInstance(
                context).isHijriPrimaryCalendar();
        HijriGregCalendar greg = null;

        // Example: getDayOfWeek() of 3 with fistDayOfWeek 0 gives (3-1+0)%7 = 2. Day 1 goes to
        // cell 2, the third cell of the first row, and day 30 to cell 31 (row 4, column 3, which
        // is aDay44).
        int realFstDayOfWeek = (first.getDayOfWeek() - 1 + fistDayOfWeek) % 7;
        PrimSecCalendar currentDate;
        HijriGregCalendar currentHijriGregCalendar;

        weekDay = realFstDayOfWeek;
        // weekDay only ever increases, and rows wrap because the cell index is row*7 + column. The
        // highest index reached is a start of 6 plus 31 days minus 1, which is 36, inside the 0–41
        // range.
        for (int i = 1; i <= last.getPrimDate(); i++) {
            remoteViews.setTextViewText(
                    getPrimaryTextViewId(weekDay),
                    mHijriFormater.getFormattedNumber(i));
            // Each day is rebuilt from the first day's year and month plus day i. This gives the
            // secondary date that falls on that day, including days after the secondary month
            // changes.
            if (isPrimaryHijri) {
                currentHijriGregCalendar = first.getHijriGregCalendar();
                greg = new HijriGregCalendar(true, currentHijriGregCalendar.getHijri(Calendar.YEAR), currentHijriGregCalendar.getHijri(Calendar.MONTH), i, offset);
                currentDate = new PrimSecCalendar(context, greg, isPrimaryHijri);
            } else {
                currentHijriGregCalendar = first.getHijriGregCalendar();
                greg = new HijriGregCalendar(false, currentHijriGregCalendar.getGregorian(Calendar.YEAR), currentHijriGregCalendar.getGregorian(Calendar.MONTH), i, offset);
                currentDate = new PrimSecCalendar(context, greg, isPrimaryHijri);
            }

            remoteViews.setTextViewText(
                    getSecondaryTextViewId(weekDay),
                    mHijriFormater.getFormattedNumber(currentDate.getSecDate()));
            // A secondary date takes the first header color until the secondary month changes,
            // then the second one, so each date matches the color of its month name.
            if (first.getSecMonth() == currentDate.getSecMonth())
                remoteViews.setTextColor(getSecondaryTextViewId(weekDay), myCol[0]);
            else
                remoteViews.setTextColor(getSecondaryTextViewId(weekDay), myCol[1]);

            // event dots
            boolean haveEvent = eventDays[i - 1];

            // Both branches set a background, so a highlight or event mark left from an earlier
            // draw on the same cell is always replaced.
            if (PrimSecCalendar.isSameDay(currentDate, today)) {
                int resourceId = haveEvent ? todayWithEventColorRes
                        : todayColorRes;
                remoteViews.setInt(getDayViewId(weekDay),
                        "setBackgroundResource",resourceId);
            } else {
                int resourceId = haveEvent ? R.drawable.background_normal_day_with_event: android.R.color.transparent;
                remoteViews.setInt(getDayViewId(weekDay),
                        "setBackgroundResource",
                        resourceId);
            }

            weekDay++;
        }

    }

    /**
     * Blanks the first row (cells 0–6), the last two rows (cells 28–41) and txtSecondMonth. Cells
     * 7–27 are not reset here, but fillDate overwrites them for any month of at least 28 days
     * whose day 1 lands in cells 0–6. Example: a 29-day month starting at cell 0 fills cells 0–28,
     * so cells 29–41 keep the blanks set here.
     */
    private void clearViewData() {
        remoteViews.setTextViewText(
                R.id.txtSecondMonth, "");
        for (int i = 0; i < 7; i++) {
            remoteViews.setTextViewText(
                    getPrimaryTextViewId(i),
                    "");
            remoteViews.setTextViewText(
                    getSecondaryTextViewId(i),
                    "");
            remoteViews.setInt(getDayViewId(i),
                    "setBackgroundResource",
                    android.R.color.transparent);
            remoteViews.setTextViewText(
                    getPrimaryTextViewId(i+28),
                    "");
            remoteViews.setTextViewText(
                    getSecondaryTextViewId(i+28),
                    "");
            remoteViews.setInt(getDayViewId(i+28),
                    "setBackgroundResource",
                    android.R.color.transparent);
            remoteViews.setTextViewText(
                    getPrimaryTextViewId(i+35),
                    "");
            remoteViews.setTextViewText(
                    getSecondaryTextViewId(i+35),
                    "");
            remoteViews.setInt(getDayViewId(i+35),
                    "setBackgroundResource",
                    android.R.color.transparent);
        }
    }

    /**
     * Runs in this order: settings and locale refresh, resources and formatter into fields, layout
     * choice, a fresh RemoteViews, today, fillDate, setupWidget, then the push to
     * AppWidgetManager. Any exception is printed and swallowed, so nothing is pushed and the
     * widget keeps whatever it last received.
     */
    @Override
    public void updateTime(Context context) {
        try {
            mTaqwemeeSettings = TaqwemeeSettings.getInstance(context);
            TaqwemeeApplication taqwemeeApplication = (TaqwemeeApplication) context.getApplicationContext();
            TaqwemeeApplication.refreshLocale(context, false);
            this.context = context;
            fistDayOfWeek = 0;
            resources = context.getApplicationContext().getResources();
            hijri_months_name = resources.getStringArray(R.array.hijri_months_name_short);
            gregorian_months_name = resources.getStringArray(R.array.gregorian_months_name_short);
            dateSprateorWithSpace = resources.getString(R.string.weekday_saparator) + " ";
            mHijriFormater = AndroidHijriFormater.getInstance(context);

            int widgetLayout;

            // With the default language setting, the system language decides between the Arabic
            // and English layouts; otherwise the selected language decides. The light or dark
            // style then picks the variant.
            if (mTaqwemeeSettings.isSelectedLanguageDefault()) {
                if (!mTaqwemeeSettings.isSystemLanguageArabic()) {
                    if(mTaqwemeeSettings.isCalendarWidgetStyleLight())
                        widgetLayout = R.layout.widget_calendar_en_light;
                    else
                        widgetLayout = R.layout.widget_calendar_en_dark;
                } else {
                    if(mTaqwemeeSettings.isCalendarWidgetStyleLight())
                        widgetLayout = R.layout.widget_calendar_ar_light;
                    else
                        widgetLayout = R.layout.widget_calendar_ar_dark;
                }
            } else {
                if (!mTaqwemeeSettings.isSelectedLanguageArabic()) {
                    if(mTaqwemeeSettings.isCalendarWidgetStyleLight())
                        widgetLayout = R.layout.widget_calendar_en_light;
                    else
                        widgetLayout = R.layout.widget_calendar_en_dark;
                } else {
                    if(mTaqwemeeSettings.isCalendarWidgetStyleLight())
                        widgetLayout = R.layout.widget_calendar_ar_light;
                    else
                        widgetLayout = R.layout.widget_calendar_ar_dark;
                }
            }

            // A new RemoteViews is built from the layout on each call, so every update redraws the
            // whole widget rather than patching the previous one.
            remoteViews = new RemoteViews(context.getPackageName(), widgetLayout);
            today = new PrimSecCalendar(context);
            fillDate(today);

            setupWidget();
            ComponentName watchWidget = new ComponentName(context,
                    CalendarWidget.class);
            AppWidgetManager appWidgetManager = AppWidgetManager
                    .getInstance(context);
            // Updating by ComponentName replaces the views of every placed instance of
            // CalendarWidget at once.
            appWidgetManager.updateAppWidget(watchWidget, remoteViews);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also assigns alarmMgr as a side effect. The broadcast targets CalendarWidgetAlarmReceiver
     * with the action APPWIDGET_UPDATE and request code 0; stopWidgetAlarm builds an equal
     * PendingIntent in the same way.
     */
    private PendingIntent getAlarmIntent(Context context) {

        alarmMgr = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, CalendarWidgetAlarmReceiver.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                intent, TaqwemeeSettings.PENDING_INTENT_FLAG);

        return pendingIntent;

    }

    private void startWidgetAlarm(Context context) {

        if (alarmIntent == null)
            alarmIntent = getAlarmIntent(context);

        // RTC with the first trigger at the current time and an interval of 1000*60 = 60,000 ms,
        // one minute. Inexact repeating lets the system shift deliveries, and RTC alarms do not
        // wake a sleeping device.
        alarmMgr.setInexactRepeating(AlarmManager.RTC,
                System.currentTimeMillis(),
                1000 * 60,
                alarmIntent);

    }

    /**
     * Builds a PendingIntent equal to the scheduled one instead of reading alarmIntent. Same
     * target, action and request code make cancel match, even on an instance that never scheduled
     * the alarm.
     */
    private void stopWidgetAlarm(Context context) {

        alarmMgr = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, CalendarWidgetAlarmReceiver.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                intent, TaqwemeeSettings.PENDING_INTENT_FLAG);

        alarmMgr.cancel(pendingIntent);
    }

    /**
     * Called when the first instance of the widget is placed, so only one repeating alarm is
     * started for all instances.
     */
    @Override
    public void onEnabled(Context context) {
        startWidgetAlarm(context);
    }

    /**
     * Called when the last instance is removed; only then is the shared alarm cancelled.
     */
    @Override
    public void onDisabled(Context context) {
        stopWidgetAlarm(context);
    }

    /**
     * Maps a cell index to the id of its day container. Row r = dayNum/7 and column c = dayNum%7
     * give aDay followed by r and c+1; for example, 9 gives aDay13. Any out-of-range index,
     * negative ones included, falls to the default and returns aDay01.
     */
    private int getDayViewId(int dayNum) {
        switch (dayNum) {
            case 0:
            default:
                return R.id.aDay01;
            case 1:
                return R.id.aDay02;
            case 2:
                return R.id.aDay03;
            case 3:
                return R.id.aDay04;
            case 4:
                return R.id.aDay05;
            case 5:
                return R.id.aDay06;
            case 6:
                return R.id.aDay07;
            case 7:
                return R.id.aDay11;
            case 8:
                return R.id.aDay12;
            case 9:
                return R.id.aDay13;
            case 10:
                return R.id.aDay14;
            case 11:
                return R.id.aDay15;
            case 12:
                return R.id.aDay16;
            case 13:
                return R.id.aDay17;
            case 14:
                return R.id.aDay21;
            case 15:
                return R.id.aDay22;
            case 16:
                return R.id.aDay23;
            case 17:
                return R.id.aDay24;
            case 18:
                return R.id.aDay25;
            case 19:
                return R.id.aDay26;
            case 20:
                return R.id.aDay27;
            case 21:
                return R.id.aDay31;
            case 22:
                return R.id.aDay32;
            case 23:
                return R.id.aDay33;
            case 24:
                return R.id.aDay34;
            case 25:
                return R.id.aDay35;
            case 26:
                return R.id.aDay36;
            case 27:
                return R.id.aDay37;
            case 28:
                return R.id.aDay41;
            case 29:
                return R.id.aDay42;
            case 30:
                return R.id.aDay43;
            case 31:
                return R.id.aDay44;
            case 32:
                return R.id.aDay45;
            case 33:
                return R.id.aDay46;
            case 34:
                return R.id.aDay47;
            case 35:
                return R.id.aDay51;
            case 36:
                return R.id.aDay52;
            case 37:
                return R.id.aDay53;
            case 38:
                return R.id.aDay54;
            case 39:
                return R.id.aDay55;
            case 40:
                return R.id.aDay56;
            case 41:
                return R.id.aDay57;
        }
    }
    /**
     * Uses the same index scheme as getDayViewId, but returns the primary-date text view (aDayH);
     * an out-of-range index gives aDayH01.
     */
    private int getPrimaryTextViewId(int dayNum) {
        switch (dayNum) {
            case 0:
            default:
                return R.id.aDayH01;
            case 1:
                return R.id.aDayH02;
            case 2:
                return R.id.aDayH03;
            case 3:
                return R.id.aDayH04;
            case 4:
                return R.id.aDayH05;
            case 5:
                return R.id.aDayH06;
            case 6:
                return R.id.aDayH07;
            case 7:
                return R.id.aDayH11;
            case 8:
                return R.id.aDayH12;
            case 9:
                return R.id.aDayH13;
            case 10:
                return R.id.aDayH14;
            case 11:
                return R.id.aDayH15;
            case 12:
                return R.id.aDayH16;
            case 13:
                return R.id.aDayH17;
            case 14:
                return R.id.aDayH21;
            case 15:
                return R.id.aDayH22;
            case 16:
                return R.id.aDayH23;
            case 17:
                return R.id.aDayH24;
            case 18:
                return R.id.aDayH25;
            case 19:
                return R.id.aDayH26;
            case 20:
                return R.id.aDayH27;
            case 21:
                return R.id.aDayH31;
            case 22:
                return R.id.aDayH32;
            case 23:
                return R.id.aDayH33;
            case 24:
                return R.id.aDayH34;
            case 25:
                return R.id.aDayH35;
            case 26:
                return R.id.aDayH36;
            case 27:
                return R.id.aDayH37;
            case 28:
                return R.id.aDayH41;
            case 29:
                return R.id.aDayH42;
            case 30:
                return R.id.aDayH43;
            case 31:
                return R.id.aDayH44;
            case 32:
                return R.id.aDayH45;
            case 33:
                return R.id.aDayH46;
            case 34:
                return R.id.aDayH47;
            case 35:
                return R.id.aDayH51;
            case 36:
                return R.id.aDayH52;
            case 37:
                return R.id.aDayH53;
            case 38:
                return R.id.aDayH54;
            case 39:
                return R.id.aDayH55;
            case 40:
                return R.id.aDayH56;
            case 41:
                return R.id.aDayH57;
        }
    }
    /**
     * Uses the same index scheme, but returns the secondary-date text view (aDayG); an
     * out-of-range index gives aDayG01.
     */
    private int getSecondaryTextViewId(int dayNum) {
        switch (dayNum) {
            case 0:
            default:
                return R.id.aDayG01;
            case 1:
                return R.id.aDayG02;
            case 2:
                return R.id.aDayG03;
            case 3:
                return R.id.aDayG04;
            case 4:
                return R.id.aDayG05;
            case 5:
                return R.id.aDayG06;
            case 6:
                return R.id.aDayG07;
            case 7:
                return R.id.aDayG11;
            case 8:
                return R.id.aDayG12;
            case 9:
                return R.id.aDayG13;
            case 10:
                return R.id.aDayG14;
            case 11:
                return R.id.aDayG15;
            case 12:
                return R.id.aDayG16;
            case 13:
                return R.id.aDayG17;
            case 14:
                return R.id.aDayG21;
            case 15:
                return R.id.aDayG22;
            case 16:
                return R.id.aDayG23;
            case 17:
                return R.id.aDayG24;
            case 18:
                return R.id.aDayG25;
            case 19:
                return R.id.aDayG26;
            case 20:
                return R.id.aDayG27;
            case 21:
                return R.id.aDayG31;
            case 22:
                return R.id.aDayG32;
            case 23:
                return R.id.aDayG33;
            case 24:
                return R.id.aDayG34;
            case 25:
                return R.id.aDayG35;
            case 26:
                return R.id.aDayG36;
            case 27:
                return R.id.aDayG37;
            case 28:
                return R.id.aDayG41;
            case 29:
                return R.id.aDayG42;
            case 30:
                return R.id.aDayG43;
            case 31:
                return R.id.aDayG44;
            case 32:
                return R.id.aDayG45;
            case 33:
                return R.id.aDayG46;
            case 34:
                return R.id.aDayG47;
            case 35:
                return R.id.aDayG51;
            case 36:
                return R.id.aDayG52;
            case 37:
                return R.id.aDayG53;
            case 38:
                return R.id.aDayG54;
            case 39:
                return R.id.aDayG55;
            case 40:
                return R.id.aDayG56;
            case 41:
                return R.id.aDayG57;
        }
    }


}
