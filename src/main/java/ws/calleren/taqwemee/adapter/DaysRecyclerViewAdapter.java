/*
 * Binds month-grid cells to day views. Each day shows its primary and secondary day numbers, a
 * highlight for today and its event colour marks, and a tap opens EventsListActivity for that day.
 * Blank cells keep their grid slot but hide their card. Cell height is set when a view is created,
 * from the size of the pager page around the grid.
 */
package ws.calleren.taqwemee.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.stream.IntStream;

import ws.calleren.taqwemee.EventsListActivity;
import ws.calleren.taqwemee.R;
import ws.calleren.taqwemee.databinding.Day4Binding;
import ws.calleren.taqwemee.util.AndroidHijriFormater;
import ws.calleren.taqwemee.util.MonthMetadata;
import ws.calleren.taqwemee.util.PrimSecCalendar;

/**
 * The cells of a month grid; a tap on a day opens its events.
 */
public class DaysRecyclerViewAdapter extends RecyclerView.Adapter<DaysRecyclerViewAdapter.DayViewHolder> {

    /**
     * The page height is split into six rows of cells whatever number of weeks the month spans.
     */
    private static final int ROWS = 6;
    private final Context mContext;
    private final int mLayout;
    private final MonthMetadata mMonthMetadata;
    private final ArrayList<DayModelView> mDays;
    private final int mHeaderHeight;
    private final AndroidHijriFormater mFormater;

    public DaysRecyclerViewAdapter(Context context, int layout, MonthMetadata monthMetadata,
                                   ArrayList<DayModelView> days, int headerHeight) {
        mContext = context;
        mLayout = layout;
        mMonthMetadata = monthMetadata;
        mDays = days;
        mHeaderHeight = headerHeight;
        mFormater = AndroidHijriFormater.getInstance(context);
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        // The month page less its header rows, shared by six rows of cells.
        int height = (((View) parent.getParent()).getHeight() - mHeaderHeight) / ROWS;
        // Before layout the page height can be 0, which gives 0 or less; the layout's own height
        // is kept in that case.
        if (height > 0) {
            view.getLayoutParams().height = height;
        }
        return new DayViewHolder(Day4Binding.bind(view));
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        DayModelView day = mDays.get(position);
        Day4Binding binding = holder.mBinding;
        if (day.isSpaceDay()) {
            // INVISIBLE, not GONE, so the blank still fills its place in the grid; the listener is
            // cleared because a recycled holder may have shown a day before.
            binding.cardView.setVisibility(View.INVISIBLE);
            binding.getRoot().setOnClickListener(null);
            return;
        }
        PrimSecCalendar date = day.getmPrimSecCalendar();
        binding.cardView.setVisibility(View.VISIBLE);
        binding.textView1.setText(mFormater.getFormattedNumber(date.getPrimDate()));
        binding.textView2.setText(mFormater.getFormattedNumber(date.getSecDate()));
        // Secondary day numbers in the metadata's s1Month take the first colour, and those of any
        // other month take the second.
        binding.textView2.setTextColor(date.getSecMonth() == mMonthMetadata.s1Month
                ? mMonthMetadata.firstMonthColor : mMonthMetadata.secondMonthColor);
        // Today is matched only on the primary day-of-month number against the metadata's
        // pTodayDate.
        binding.cardView.setCardBackgroundColor(mContext.getResources().getColor(
                date.getPrimDate() == mMonthMetadata.pTodayDate ? R.color.background_today : R.color.background_day));
        // All-day colours come first, then the colours of timed events.
        binding.eventNotifierView.setColors(IntStream.concat(IntStream.of(day.getAllDayColors()),
                IntStream.of(day.getArrEventColors())).toArray());
        binding.getRoot().setOnClickListener(view -> mContext.startActivity(
                new Intent(mContext, EventsListActivity.class)
                        .putExtra("UNIXTIME", date.getHijriGregCalendar().getTimeInMillis())));
    }

    @Override
    public int getItemCount() {
        return mDays.size();
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {
        final Day4Binding mBinding;

        DayViewHolder(Day4Binding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
