/*
 * Shows one month as a seven-column grid of day cells, titled with the primary calendar's month
 * and year and with the secondary-calendar months that this primary month overlaps. The factory
 * arguments pick the month, onCreateView resolves theme colours, settings and views, and each
 * onResume calls fillDays. fillDays sets the title on the calling thread, builds the day cells on
 * a worker thread, then posts back to install a new adapter and start event loading. When the
 * loader calls back, fillDayModelView attaches up to three timed and three all-day event colours
 * to each day and the adapter is refreshed.
 */
package ws.calleren.taqwemee.fragments.month.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.calendar.Event;
import com.android.calendar.EventLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import ws.calleren.Hijri.calendar.HijriGregCalendar;
import ws.calleren.taqwemee.R;
import ws.calleren.taqwemee.TaqwemeeApplication;
import ws.calleren.taqwemee.adapter.DayModelView;
import ws.calleren.taqwemee.adapter.DaysRecyclerViewAdapter;
import ws.calleren.taqwemee.util.AndroidHijriFormater;
import ws.calleren.taqwemee.util.MonthMetadata;
import ws.calleren.taqwemee.util.PrimSecCalendar;
import ws.calleren.taqwemee.util.TaqwemeeSettings;

public class MonthViewFragment extends Fragment {

    /* Constants Area Starts */
    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";
    private static final String ARG_IS_HIJRI_PRIMARY = "isHijriPrimary";
    /**
     * Added to the count of leading blank cells before taking it modulo 7 in fillDays; with 0 the
     * count is just the first day's day-of-week minus one.
     */
    private static final int FIRST_DAY_OF_WEEK = 0;
    /* Constants Area Ends */

    /* Member Fields Area Stars */
    private static int mHeaderHeight;
    /**
     * Resolved from the theme in onCreateView; fillDays gives one of the pair to the first
     * overlapping secondary month and the other to the next, so neighbouring secondary months
     * alternate.
     */
    int ODD_MONTH_COLOR;
    int EVEN_MONTH_COLOR;
    private TableRow mMonthControllerRow;
    private TableRow mWeekRow;
    private RecyclerView mGridView;
    /**
     * Replaced as a whole on the UI thread after each fillDays worker run; fillDayModelView walks
     * this list, so it has to be the same list the current adapter was built with.
     */
    private ArrayList<DayModelView> mDays;
    private ImageButton btnNextMonth;
    private TextView txtMonth;
    private TextView txtFirstMonth;
    private TextView txtSecondMonth;
    private ImageButton btnPrevMonth;
    private LinearLayout monthLayout;
    private TaqwemeeSettings mTaqwemeeSettings;
    /**
     * Read from the arguments in onCreate, then replaced in onCreateView by the value from user
     * settings.
     */
    private boolean mIsHijriPrimary;
    /**
     * Set in onAttach and cleared in onDetach; the month buttons call it with no null check.
     */
    private OnFragmentInteractionListener mListener;
    private int mYear;
    private int mMonth;
    /**
     * Read from the application in onCreateView and passed to every calendar, day cell and
     * metadata object built here.
     */
    private int mHijriOffset;
    private EventLoader mEventLoader;
    private Context mContext;
    private Resources mRes;
    /**
     * Locale-specific separator plus a space, placed between the month name and the year in the
     * title.
     */
    private String dateSprateorWithSpace;
    private AndroidHijriFormater mHijriFormater;
    private DaysRecyclerViewAdapter mDaysRecyclerViewAdapter;
    /* Member Fields Area Ends */

    public MonthViewFragment() {
        // Required empty public constructor
    }

    /**
     * Factory method to create a new instance of
     * this fragment with args.
     *
     * @param isHijriPrimary param to check whether
     *                       Hijri is primary or not.
     * @param year           Year of the month.
     * @param month          Which month you to display.
     * @return A new instance of fragment MonthViewFragment.
     */
    public static MonthViewFragment newInstance(boolean isHijriPrimary, int year, int month) {

        // Check args.
        boolean argsGood = month >= 0 && month < 12;
        // Hijri years must fall in 1350..1500 and Gregorian years in 1950..2100, both inclusive,
        // and months are zero-based 0..11; for example (true, 1445, 0) passes while (false, 1445,
        // 0) throws because 1445 is below 1950.
        argsGood = argsGood && !(isHijriPrimary && (year > 1500 || year < 1350));
        argsGood = argsGood && !(!isHijriPrimary && (year > 2100 || year < 1950));
        if (!argsGood) {
            throw new IllegalArgumentException("Incorrect args.");
        }

        // Extract args and store to fragment
        MonthViewFragment fragment = new MonthViewFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_HIJRI_PRIMARY, isHijriPrimary);
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, month);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Factory method to create a new instance of
     * this fragment with args.
     *
     * @param encodedMonth param to check whether
     *                     Hijri is primary or not,
     *                     year and month.
     * @return A new instance of fragment MonthViewFragment.
     */
    public static MonthViewFragment newInstance(String encodedMonth) {

        // The decoded array holds the primary flag (1 means Hijri), the year and the zero-based
        // month, in that order; they are stored as decoded.
        int[] primSecMonth = PrimSecCalendar.decodeMonth(encodedMonth);

        boolean isHijriPrimary = primSecMonth[0] == 1;
        int year = primSecMonth[1];
        int month = primSecMonth[2];

        MonthViewFragment fragment = new MonthViewFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_HIJRI_PRIMARY, isHijriPrimary);
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, month);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDays = new ArrayList<>();
        // With no arguments the year and month stay 0 and the Hijri flag stays false.
        if (getArguments() != null) {
            mIsHijriPrimary = getArguments().getBoolean(ARG_IS_HIJRI_PRIMARY);
            mYear = getArguments().getInt(ARG_YEAR);
            mMonth = getArguments().getInt(ARG_MONTH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.month_view1, container, false);
        mContext = getContext();

        mRes = getResources();

        mHijriOffset = TaqwemeeApplication.getHijriOffset(mContext);

        mTaqwemeeSettings = TaqwemeeSettings.getInstance(mContext);
        mHijriFormater = AndroidHijriFormater.getInstance(mContext);
        TypedValue oddColorTypeValue = new TypedValue();
        TypedValue evenColorTypeValue = new TypedValue();
        // Both attributes are resolved with references followed, and the resulting data is used
        // directly as a colour int.
        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.oddMonthColor, oddColorTypeValue, true);
        theme.resolveAttribute(R.attr.evenMonthColor, evenColorTypeValue, true);
        ODD_MONTH_COLOR = oddColorTypeValue.data;
        EVEN_MONTH_COLOR = evenColorTypeValue.data;

        //Create eventloader obj
        mEventLoader = new EventLoader(mContext);

        // setViews has to run first because setClickListener attaches to the buttons it finds, and
        // setupResources supplies the title separator that fillDays needs in onResume.
        setViews(view);
        setClickListener();
        setupResources();
        // fillDays and loadEvents read this field, so the settings value rather than the argument
        // decides the primary calendar for titles, metadata and event loading.
        mIsHijriPrimary = mTaqwemeeSettings.isHijriPrimaryCalendar();

        PreferenceManager.getDefaultSharedPreferences(mContext);

        return view;
    }

    //setting up resources needed with different locale
    private void setupResources() {
        //setting up date sprater according to the locale
        Resources res = TaqwemeeApplication.refreshLocale(mContext, false).getResources();
        // Taken from locale-refreshed resources so the separator matches the app's chosen
        // language.
        dateSprateorWithSpace = res.getString(R.string.weekday_saparator) + " ";
    }

    private void setViews(View view) {
        mMonthControllerRow = view.findViewById(R.id.tableRow8);
        mWeekRow = view.findViewById(R.id.tableRow1);
        btnNextMonth = view.findViewById(R.id.btnNextMonth);
        txtMonth = view.findViewById(R.id.txtMonth);
        txtFirstMonth = view.findViewById(R.id.txtFirstMonth);
        txtSecondMonth = view.findViewById(R.id.txtSecondMonth);
        btnPrevMonth = view.findViewById(R.id.btnPrevMonth);
        monthLayout = view.findViewById(R.id.monthLayout);
        mGridView = view.findViewById(R.id.monthGrid);

        // Seven columns, one per weekday; vertical scrolling is switched off so the grid itself
        // never scrolls.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mGridView.setLayoutManager(gridLayoutManager);
    }

    private void setClickListener() {
        // The lambdas read mListener when clicked, so a click after onDetach would find it null.
        btnNextMonth.setOnClickListener(viewArg -> mListener.goToNextMonth());
        btnPrevMonth.setOnClickListener(viewArg -> mListener.goToPreviousMonth());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement the callbacks; any other host fails at attach time with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context +
                    " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The grid is rebuilt on each resume, so a change to the month-number setting shows up on
        // return.
        fillDays(true, mIsHijriPrimary, mYear, mMonth);
        this.mEventLoader.startBackgroundThread();
    }

    @Override
    public void onPause() {
        super.onPause();
        mEventLoader.startBackgroundThread();
    }

    /**
     * Same rebuild as onResume, for callers that need the visible month redrawn, without
     * restarting the loader thread.
     */
    public void updateMonth() {
        this.fillDays(true, mIsHijriPrimary, mYear, mMonth);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Touches views before starting its worker, so it has to be called on the UI thread; the
     * parameters drive the first-day calendar and the day cells, while the metadata and title
     * calendar use the fragment's fields.
     */
    public void fillDays(final boolean forceUpdate, final boolean isHijriPrimary, final int year, final int month) {

        // Day 1 of the requested month, from which the first and last days of the primary month
        // are derived.
        HijriGregCalendar month1Calendar = new HijriGregCalendar(isHijriPrimary, year, month, 1, mHijriOffset);
        PrimSecCalendar calendar = new PrimSecCalendar(mContext, month1Calendar, mIsHijriPrimary);

        final MonthMetadata monthMetadata = MonthMetadata.newInstance(mContext, mHijriOffset,
                mIsHijriPrimary, mYear, mMonth);

        boolean showMonthNumber = mTaqwemeeSettings.shouldShowMonthNumber();
        PrimSecCalendar firstDayOfPrimMonth = calendar.getFirstDayOfPrim();
        PrimSecCalendar lastDayOfPrimMonth = calendar.getLastDayOfPrim();

        String primMonthName = showMonthNumber ? firstDayOfPrimMonth.getPrimMonthName() : firstDayOfPrimMonth.getPrimMonthNameNoNumber();
        String calendarTitle = primMonthName
                + dateSprateorWithSpace
                + mHijriFormater.getFormattedNumber(firstDayOfPrimMonth.getPrimYear());
        txtMonth.setText(calendarTitle);

        String startingSecMonthName = showMonthNumber ? firstDayOfPrimMonth.getSecMonthName() : firstDayOfPrimMonth.getSecMonthNameNoNumber();
        int startingSecMonthNum = firstDayOfPrimMonth.getSecMonth();
        int endingSecMonthNum = lastDayOfPrimMonth.getSecMonth();
        int startingSecYear = firstDayOfPrimMonth.getSecYear();
        int endingSecYear = lastDayOfPrimMonth.getSecYear();

        int monthColor1;
        int monthColor2;
        // The secondary month number is zero-based, so n=0 gives (0+1)%2=1 and the first label
        // gets the odd colour, while n=3 gives 4%2=0 and it gets the even colour.
        if ((startingSecMonthNum + 1) % 2 != 0) {
            monthColor1 = ODD_MONTH_COLOR;
            monthColor2 = EVEN_MONTH_COLOR;

        } else {
            monthColor1 = EVEN_MONTH_COLOR;
            monthColor2 = ODD_MONTH_COLOR;
        }
        monthMetadata.firstMonthColor = monthColor1;
        monthMetadata.secondMonthColor = monthColor2;
        // Counts secondary-month boundaries inside the primary month; for example a start in month
        // 11 of year Y and an end in month 0 of Y+1 gives 0-11+12=1, and the same month on both
        // ends gives 0.
        int totalFullSecMonths = endingSecMonthNum - startingSecMonthNum
                + ((endingSecYear - startingSecYear > 0) ? 12 : 0);

        // A positive count means the primary month spans more than one secondary month, so the
        // second label names the last one.
        if (totalFullSecMonths > 0) {

            String oneFullSecMonth = "";
            // With two boundaries crossed, the wholly contained middle month is named first,
            // without a number, followed by " / ".
            if (totalFullSecMonths > 1) {
                oneFullSecMonth = firstDayOfPrimMonth.getFirstDateOfNextMonthOfSec().getSecMonthNameNoNumber() + " / ";
            }
            String endingSecMonthName = showMonthNumber ? lastDayOfPrimMonth.getSecMonthName() : lastDayOfPrimMonth.getSecMonthNameNoNumber();
            oneFullSecMonth += endingSecMonthName
                    + " "
                    + mHijriFormater.getFormattedNumberTwoDigits(endingSecYear);

            // The starting year is added only when it differs from the ending year; otherwise the
            // year appears once, on the second label.
            if (startingSecYear != endingSecYear) {
                startingSecMonthName += " "
                        + mHijriFormater.getFormattedNumberTwoDigits(startingSecYear);
            }

            txtSecondMonth.setText(oneFullSecMonth);

        } else { // The whole primary month lies within a single secondary month
            // The single label carries the year, and the second label is emptied so text from an
            // earlier fill does not remain.
            startingSecMonthName += " "
                    + mHijriFormater.getFormattedNumberTwoDigits(startingSecYear);
            txtSecondMonth.setText("");
        }
        txtFirstMonth.setText(startingSecMonthName);

        txtFirstMonth.setTextColor(monthColor1);
        txtSecondMonth.setTextColor(monthColor2);
        /* Title part is over here */

        new Thread(() -> {
            // Each run fills its own list, which replaces mDays on the UI thread.
            ArrayList<DayModelView> days = new ArrayList<>();

            /* Add the space before start date */
            int saparatorDay = firstDayOfPrimMonth.getDayOfWeek() - 1;
            // Leading blank cells line day 1 up with its weekday column; a first day with
            // day-of-week 4 gives (3+0)%7 = 3 blanks.
            for (int i = 0; i < (saparatorDay + FIRST_DAY_OF_WEEK) % 7; i++) {
                days.add(DayModelView.newSpaceInstance());
            }

            // One cell per primary date, from 1 up to the last date of the primary month.
            for (int i = 1; i <= lastDayOfPrimMonth.getPrimDate(); i++) {
                DayModelView cellDay = DayModelView.newInstance(mContext, mHijriOffset, isHijriPrimary, year, month, i);
                days.add(cellDay);
            }

            // Views may only be touched on the UI thread, so the adapter work is posted to the grid,
            // which drops it when the page is gone.
            mGridView.post(() -> {
                mDays = days;
                // A new adapter is built on each run, using the cached header height for cell
                // sizing.
                mDaysRecyclerViewAdapter = new DaysRecyclerViewAdapter(mContext, R.layout.day4, monthMetadata, mDays, calculateTableHeaderHeight());
                mGridView.setAdapter(mDaysRecyclerViewAdapter);
                // Event loading starts only once the adapter exists, because its callback updates
                // mDays and notifies mDaysRecyclerViewAdapter.
                loadEvents();

            });

        }).start();

    }

    /**
     * mHeaderHeight is static, so it is measured once and shared by every instance; measure(0,0)
     * measures both rows unconstrained, and a result of 0 causes them to be measured again on the
     * next call.
     */
    private int calculateTableHeaderHeight() {
        if (mHeaderHeight == 0) {
            mMonthControllerRow.measure(0,0);
            mWeekRow.measure(0,0);
            mHeaderHeight = mMonthControllerRow.getMeasuredHeight() + mWeekRow.getMeasuredHeight();
        }
        return mHeaderHeight;
    }

    /**
     * Loads events for lastDay days starting at the Julian day of day 1 of the month; eventsList
     * is filled in the background, and the callback copies the colours onto the days and refreshes
     * the grid.
     */
    private void loadEvents() {
        final ArrayList<Event> eventsList = new ArrayList<>();
        HijriGregCalendar month1Calendar = new HijriGregCalendar(mIsHijriPrimary, mYear, mMonth, 1, mHijriOffset);
        PrimSecCalendar calendar = new PrimSecCalendar(mContext, month1Calendar, mIsHijriPrimary);
        int lastDay = calendar.getLastDayOfPrim().getPrimDate();
        mEventLoader.loadEventDaysWithColorsInBackground(lastDay, eventsList, calendar.getJulianDay(), () -> {
            fillDayModelView(eventsList);
            mDaysRecyclerViewAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Blank cells are skipped; each real day is matched to events by its Julian day.
     */
    private void fillDayModelView(ArrayList<Event> eventsList) {
        for (DayModelView dayModelView : mDays) {
            if (dayModelView.isSpaceDay()) {
                continue;
            }
            int julianDay = dayModelView.getmPrimSecCalendar().getJulianDay();

            // An event covers a day when the day's Julian number lies within its start and end
            // days, inclusive; timed and all-day events go into separate lists, each sorted by
            // Event's natural order and cut to three.
            List<Event> eventsForThisDay = eventsList.stream().filter(eventl -> {
                //Condition for split the event to events in diferent days
                return (!eventl.allDay) &&
                        ((eventl.startDay == julianDay) ||
                                (eventl.endDay == julianDay) ||
                                (julianDay >= eventl.startDay && julianDay <= eventl.endDay));
            }).sorted(Comparator.naturalOrder()).limit(3).collect(Collectors.toList());

            List<Event> allDayEventsForThisDay = eventsList.stream().filter(eventl -> {
                //Condition for split the event to events in diferent days
                return eventl.allDay &&
                        ((eventl.startDay == julianDay) ||
                                (eventl.endDay == julianDay) ||
                                (julianDay >= eventl.startDay && julianDay <= eventl.endDay));
            }).sorted(Comparator.naturalOrder()).limit(3).collect(Collectors.toList());

            // The colours keep the sorted order, so the cell shows at most three of each kind.
            int[] eventColors = eventsForThisDay.stream().mapToInt(eventx -> eventx.color).toArray();
            int[] allDayColors = allDayEventsForThisDay.stream().mapToInt(eventx -> eventx.color).toArray();
            dayModelView.setArrEventColors(eventColors);
            dayModelView.setAllDayColors(allDayColors);
        }
    }

    /**
     * Implemented by the host activity and checked in onAttach; the month buttons forward to it.
     */
    public interface OnFragmentInteractionListener {
        void goToNextMonth();

        void goToPreviousMonth();
    }

}
