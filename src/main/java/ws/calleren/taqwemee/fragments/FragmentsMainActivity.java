/*
 * Hosts a MonthViewFragmentsHolder in the container and routes month navigation to it: next and
 * previous come from the month pages, and a jump comes from the month picker dialog. On start it
 * opens the holder on today's primary month, starts the time update service, schedules the
 * provider-change job and asks for calendar permissions. Month positions are exchanged as
 * "year-month" codes built in monthCode.
 */
package ws.calleren.taqwemee.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import ws.calleren.Hijri.calendar.HijriGregCalendar;
import ws.calleren.taqwemee.R;
import ws.calleren.taqwemee.TaqwemeeApplication;
import ws.calleren.taqwemee.databinding.FragmentsMainActivityBinding;
import ws.calleren.taqwemee.dialog.MonthSelectionDialogFragment;
import ws.calleren.taqwemee.fragments.month.view.MonthViewFragment;
import ws.calleren.taqwemee.fragments.month.view.MonthViewFragmentsHolder;
import ws.calleren.taqwemee.service.ProviderChangedReceiverAsJob;
import ws.calleren.taqwemee.service.UpdateTimeService;
import ws.calleren.taqwemee.util.PrimSecCalendar;
import ws.calleren.taqwemee.util.TaqwemeeSettings;

/**
 * The launcher screen: the month pages of the primary calendar, opened on today's month.
 */
public class FragmentsMainActivity extends AppCompatActivity implements
        MonthViewFragment.OnFragmentInteractionListener,
        MonthSelectionDialogFragment.MonthSelectionDialogListener {

    private static final int CALENDAR_PERMISSIONS_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FragmentsMainActivityBinding.inflate(getLayoutInflater()).getRoot());
        // After recreation the fragment manager restores the holder, so only a first start adds
        // one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, MonthViewFragmentsHolder.newInstance(monthCode(new PrimSecCalendar(this))))
                    .commit();
        }
        startService(new Intent(this, UpdateTimeService.class));
        ProviderChangedReceiverAsJob.schedule(this);
        // Read and write access are requested together whenever read access is missing.
        if (checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR}, CALENDAR_PERMISSIONS_REQUEST);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first, so the holder's updateToday
        // sees each resume.
        getHolder().updateToday();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Visible months are redrawn whatever the answer and whatever the request code.
        getHolder().updateVisibleMonths();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_go_to_month) {
            // Slot 0 equal to 1 selects the Hijri calendar, and slots 1 and 2 give the year and
            // month; the dialog opens on day 1 of that month.
            int[] month = PrimSecCalendar.decodeMonth(getHolder().getCurrentVisibleMonth());
            new MonthSelectionDialogFragment(new HijriGregCalendar(month[0] == 1, month[1], month[2], 1,
                    TaqwemeeApplication.getHijriOffset(this))).show(getSupportFragmentManager(), "month");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Moves to the primary month holding the picked day.
     */
    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // The dialog shown from the menu is a MonthSelectionDialogFragment, which the cast relies
        // on; the picked day is placed in the primary calendar from settings before its code is
        // taken.
        getHolder().goTo(monthCode(new PrimSecCalendar(this, ((MonthSelectionDialogFragment) dialog).getDate(),
                TaqwemeeSettings.getInstance(this).isHijriPrimaryCalendar())));
    }

    @Override
    public void goToNextMonth() {
        getHolder().goToNextMonth();
    }

    @Override
    public void goToPreviousMonth() {
        getHolder().goToPreviousMonth();
    }

    /**
     * The pager's code "year-month" of the primary month holding day.
     */
    private static String monthCode(PrimSecCalendar day) {
        // Example: primary year 1445 and month 8 give "1445-8"; MonthsPagerAdapter finds a page
        // only by this exact form.
        return day.getPrimYear() + "-" + day.getPrimMonth();
    }

    private MonthViewFragmentsHolder getHolder() {
        // Returns the holder added in onCreate or restored by the fragment manager; every
        // navigation call goes through this lookup.
        return (MonthViewFragmentsHolder) getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
