/*
 * Serves month pages to a ViewPager from a fixed list of month codes and tracks which page
 * fragments currently exist, so that a single page can be told to redraw. Fragments are recorded
 * in instantiateItem and dropped in destroyItem.
 */
package ws.calleren.taqwemee.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import ws.calleren.taqwemee.fragments.month.view.MonthViewFragment;

/**
 * One MonthViewFragment page per month code "year-month".
 */
public class MonthsPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<String> mMonthCodes;
    private final SparseArray<MonthViewFragment> mLivePages = new SparseArray<>();

    public MonthsPagerAdapter(FragmentManager fragmentManager, ArrayList<String> monthCodes) {
        // Only the page on screen reaches the resumed state; the others stay created but paused.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mMonthCodes = monthCodes;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return MonthViewFragment.newInstance(mMonthCodes.get(position));
    }

    @Override
    public int getCount() {
        return mMonthCodes.size();
    }

    /**
     * The page index of the code, or -1.
     */
    public int getItemByCode(String monthCode) {
        // Matches the exact string, so a code must be built the same way as the list's entries.
        return mMonthCodes.indexOf(monthCode);
    }

    /**
     * Redraws the page at position when it is live.
     */
    public void updateMonthAt(int position) {
        MonthViewFragment page = mLivePages.get(position);
        // A recorded page may have no view yet, or none any more, so it is redrawn only while it
        // has one.
        if (page != null && page.getView() != null) {
            page.updateMonth();
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MonthViewFragment page = (MonthViewFragment) super.instantiateItem(container, position);
        mLivePages.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mLivePages.remove(position);
        super.destroyItem(container, position, object);
    }
}
