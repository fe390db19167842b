/*
 * Hosts a ViewPager of month pages covering a fixed run of primary-calendar months, each
 * identified by a "year-month" code with a zero-based month. onCreate parses the starting code and
 * picks Hijri or Gregorian as primary by which year range it falls in, and onCreateView builds the
 * code list and pager adapter, then jumps to that month. Navigation maps codes to pager positions
 * through the adapter, and the update methods ask the adapter to refresh the visible page and its
 * neighbours when settings or the current day change.
 */
package ws.calleren.taqwemee.fragments.month.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Calendar;

import ws.calleren.Hijri.calendar.HijriGregCalendar;
import ws.calleren.taqwemee.R;
import ws.calleren.taqwemee.TaqwemeeApplication;
import ws.calleren.taqwemee.adapter.MonthsPagerAdapter;

public class MonthViewFragmentsHolder extends Fragment {

    /* Constants Area Starts */
    private static final String ARG_INIT_MONTH_CODE = "initMonthCode";
    /* Constants Area Ends */

    /* Member Fields Area Stars */
    private ArrayList<String> mMonthCodes = new ArrayList<>();
    private String mInitMonthCode;
    private int mYear;
    private int mMonth;
    /**
     * The last day seen; updateToday compares against it to act only when the date has changed.
     */
    private HijriGregCalendar mToday;
    private boolean mIsHijriPrimary;
    private int mHijriOffset;
    /**
     * Set in onCreateView; goTo, the next and previous methods, getCurrentVisibleMonth and
     * updateToday use it and the adapter without null checks, so they need the view to exist.
     */
    ViewPager mViewPager;
    /* Member Fields Area Ends */

    MonthViewFragment mMonthViewFragment;

    MonthsPagerAdapter mMonthsPagerAdapter;

    public MonthViewFragmentsHolder() {
        // Required empty public constructor
    }

    public static MonthViewFragmentsHolder newInstance(String initMonthCode) {
        MonthViewFragmentsHolder fragment = new MonthViewFragmentsHolder();
        Bundle args = new Bundle();
        args.putString(ARG_INIT_MONTH_CODE, initMonthCode);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            throw new IllegalArgumentException("Incorrect args.");
        }

        mInitMonthCode = getArguments().getString(ARG_INIT_MONTH_CODE);
        // The code must split on "-" into exactly two parts, such as "1445-3"; a null or
        // differently shaped code throws.
        if (mInitMonthCode == null || mInitMonthCode.split("-").length != 2 ) {
            throw new IllegalArgumentException("Month code must be in format yyyy-m or yyyy-mm.");
        }

        String[] yearMonthCode = mInitMonthCode.split("-");

        int year = Integer.parseInt(yearMonthCode[0]);
        int month = Integer.parseInt(yearMonthCode[1]);

        // Check args.
        boolean argsGood = month >= 0 && month < 12;
        // A year is rejected only when it lies outside both ranges, Hijri 1350..1500 and Gregorian
        // 1950..2100; for example 1700 fails, while 1445 and 2024 pass.
        argsGood = argsGood && !((year > 1500 || year < 1350) && (year > 2100 || year < 1950));
        if (!argsGood) {
            throw new IllegalArgumentException("Incorrect args.");
        }
        this.mIsHijriPrimary = false;
        // The two ranges do not overlap, so the year alone decides which calendar is primary.
        if(year <= 1500 && year >= 1350){
            this.mIsHijriPrimary = true;
        }
        mYear = year;
        mMonth = month;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_pager, container, false);
        mViewPager = view.findViewById(R.id.view_pager);
        // The offset and today's date are set before the pager is built, and goTo needs the
        // adapter that initViewPager creates.
        mHijriOffset = TaqwemeeApplication.getHijriOffset(getContext());
        mToday = new HijriGregCalendar(mHijriOffset);


        initViewPager();
        // Opens on the month given to newInstance, without smooth scrolling.
        goTo(mYear + "-" + mMonth, false);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void goToNextMonth() {

        String currentMonthCode = getCurrentVisibleMonth();
        // Moves one page forward only while the new index is below the adapter's count, so on the
        // last month nothing happens.
        int itemIndex = mMonthsPagerAdapter.getItemByCode(currentMonthCode);
        itemIndex++;
        if (itemIndex < mMonthsPagerAdapter.getCount()) {
            mViewPager.setCurrentItem(itemIndex, true);
        }
    }

    public void goToPreviousMonth() {

        String currentMonthCode = getCurrentVisibleMonth();
        int itemIndex = mMonthsPagerAdapter.getItemByCode(currentMonthCode);
        itemIndex--;
        if (itemIndex >= 0) {
            mViewPager.setCurrentItem(itemIndex, true);
        }
    }

    public void goTo(String monthCode) {
        goTo(monthCode, true);
    }

    public void goTo(String monthCode, boolean isSmoothScroll) {

        int itemIndex = mMonthsPagerAdapter.getItemByCode(monthCode);
        mViewPager.setCurrentItem(itemIndex, isSmoothScroll);
    }

    public String getCurrentVisibleMonth() {
        // Relies on the pager positions matching mMonthCodes indices, since the adapter was built
        // from this same list.
        return mMonthCodes.get(mViewPager.getCurrentItem());
    }

    public void updateVisibleMonths() {
        // Returns quietly before the view exists, so this is the one update method callers can use
        // at any time.
        if (mViewPager == null || mMonthsPagerAdapter == null) {
            return;
        }
        int currentMonth = mViewPager.getCurrentItem();
        mMonthsPagerAdapter.updateMonthAt(currentMonth);
        if (currentMonth > 0) {
            mMonthsPagerAdapter.updateMonthAt(currentMonth - 1);
        }
        if (currentMonth < mMonthCodes.size() - 1) {
            mMonthsPagerAdapter.updateMonthAt(currentMonth + 1);
        }
    }

    /**
     * Refreshes pages only when the date has changed and today's month is the current page or one
     * of its neighbours, so those pages redraw for the new day.
     */
    public void updateToday() {
        HijriGregCalendar newToday = new HijriGregCalendar(mHijriOffset);
        // return if day didn't change.
        if(HijriGregCalendar.isSameDay(mToday, newToday)){
            return;
        }

        // Store to New Today.
        mToday = newToday;
        // Built in the same "year-month" form as the code list so the equals checks below can
        // match it.
        String todayMonthCodePrimary = encodeMonth(newToday, mIsHijriPrimary);

        int currentMonthIndex = mViewPager.getCurrentItem();
        boolean hasNext = currentMonthIndex < mMonthCodes.size() - 1;
        boolean hasPrevious = currentMonthIndex > 0;

        // This may means you are in another month.
        if(mMonthCodes.get(currentMonthIndex).equals(todayMonthCodePrimary)
                || (hasNext && mMonthCodes.get(currentMonthIndex + 1).equals(todayMonthCodePrimary))
                || (hasPrevious && mMonthCodes.get(currentMonthIndex - 1).equals(todayMonthCodePrimary))){

            // Todo I can update only previous and next separately using two functions.

            mMonthsPagerAdapter.updateMonthAt(currentMonthIndex);
            if (hasPrevious) {
                mMonthsPagerAdapter.updateMonthAt(currentMonthIndex - 1);
            }
            if (hasNext) {
                mMonthsPagerAdapter.updateMonthAt(currentMonthIndex + 1);
            }
        }

    }

    private void initViewPager() {
        // The code list has to exist before the adapter is created, because the adapter is given
        // mMonthCodes.
        setupCodeList(mIsHijriPrimary);

        mMonthsPagerAdapter = new MonthsPagerAdapter(getChildFragmentManager(), mMonthCodes);
        mViewPager.setAdapter(mMonthsPagerAdapter);
    }

    /**
     * Get this code forms like these:
     * 1435-0
     * 1435-1
     * ...
     * 1435-11
     * <p>
     * The months start with zero
     *
     * @param isHijiriPrimary true indicate that the primary calendar is Hijri.
     */
    private void setupCodeList(boolean isHijiriPrimary) {
        ArrayList<String> monthCodes = new ArrayList<>();
        // Hijri runs from 1360 to 1500, which is 141 years × 12 = 1692 codes, and Gregorian from
        // 1942 to 2076, which is 135 × 12 = 1620 codes.
        int startingYear = isHijiriPrimary ? 1360 : 1942;
        int endingYear = isHijiriPrimary ? 1500 : 2076;

        for (int year = startingYear; year <= endingYear; year++) {
            for (int month = 0; month < 12; month++) {
                String monthCode = "" + year + "-" + month;
                monthCodes.add(monthCode);
            }
        }

        mMonthCodes = monthCodes;
    }

    private String encodeMonth(HijriGregCalendar hijriGregCalendar, boolean isPrimHijri){
        // Takes the year and month from whichever calendar is primary, so the code compares
        // against that calendar's list.
        int yearCode = 0 , monthCode = 0;
        if(isPrimHijri){
            yearCode = hijriGregCalendar.getHijri(Calendar.YEAR);
            monthCode = hijriGregCalendar.getHijri(Calendar.MONTH);
        } else {
            yearCode = hijriGregCalendar.getGregorian(Calendar.YEAR);
            monthCode = hijriGregCalendar.getGregorian(Calendar.MONTH);
        }
        return yearCode + "-" + monthCode;
    }
}
