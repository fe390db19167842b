package ws.calleren.taqwemee;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.calendar.CalendarProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import ws.calleren.taqwemee.databinding.Day4Binding;
import ws.calleren.taqwemee.fragments.FragmentsMainActivity;

/**
 * Starts the app in Robolectric, its host here: the calendar provider stand-in with one calendar
 * and two events this month, then the launcher screen. Prints what the month page shows and
 * writes it to target/screens/main.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp")
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, "me@example.org");
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Personal");
        calendar.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF3949AB);
        long calendarId = Long.parseLong(app.getContentResolver()
                .insert(CalendarContract.Calendars.CONTENT_URI, calendar).getLastPathSegment());
        long now = System.currentTimeMillis();
        addEvent(app, calendarId, "Meeting", now, now + 3600_000L, 0);
        addEvent(app, calendarId, "Trip", now + 2 * 86_400_000L, now + 3 * 86_400_000L, 0xFFE53935);

        FragmentsMainActivity activity = Robolectric.buildActivity(FragmentsMainActivity.class).setup().visible().get();
        RecyclerView grid = activity.findViewById(R.id.monthGrid);
        for (int i = 0; i < 200 && (grid.getAdapter() == null || grid.getChildCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(activity.getMainLooper()).idle();
        }
        Thread.sleep(300);
        shadowOf(activity.getMainLooper()).idle();

        System.out.println("Title: " + text(activity, R.id.txtMonth));
        System.out.println("Secondary months: " + text(activity, R.id.txtFirstMonth) + " | " + text(activity, R.id.txtSecondMonth));
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            Day4Binding cell = Day4Binding.bind(grid.getChildAt(i));
            if (cell.cardView.getVisibility() != View.VISIBLE) {
                cells.append("[  ] ");
                continue;
            }
            cells.append('[').append(cell.textView1.getText()).append('/').append(cell.textView2.getText())
                    .append(cell.eventNotifierView.getColors().length > 0 ? " *" : "").append("] ");
            if ((i + 1) % 7 == 0) {
                cells.append('\n');
            }
        }
        System.out.println("Days (primary/secondary, * has events):\n" + cells);

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File screen = new File("target/screens/main.png");
        screen.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(screen)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getAbsolutePath());
    }

    private static void addEvent(Application app, long calendarId, String title, long start, long end, int color) {
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.EVENT_COLOR, color);
        app.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
    }

    private static String text(FragmentsMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
