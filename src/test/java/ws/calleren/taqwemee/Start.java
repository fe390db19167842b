/*
 * Calls Fixtures.provider(), adds one calendar with a one-hour meeting starting now and a trip
 * crossing from the month's first day into its second, and only then creates and shows the main
 * activity. Two polling waits follow: first until the month grid has one child per adapter item,
 * then until some cell shows an event colour. It then prints the title, the two secondary month
 * labels and every cell, and draws the whole window into a PNG file.
 */
package ws.calleren.taqwemee;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import ws.calleren.taqwemee.util.PrimSecCalendar;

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
        Fixtures.provider();
        long calendarId = Fixtures.addCalendar("me@example.org", "Personal", 0xFF3949AB);
        long now = System.currentTimeMillis();
        Fixtures.addEvent(calendarId, "Meeting", now, now + Fixtures.HOUR, false, 0);
        // A trip over the first two days of the month.
        long first = new PrimSecCalendar(RuntimeEnvironment.getApplication()).getFirstDayOfPrim()
                .getHijriGregCalendar().getTimeInMillis();
        Fixtures.addEvent(calendarId, "Trip", first + 10 * Fixtures.HOUR, first + 34 * Fixtures.HOUR, false, 0xFFE53935);

        FragmentsMainActivity activity = Robolectric.buildActivity(FragmentsMainActivity.class).setup().visible().get();
        RecyclerView grid = activity.findViewById(R.id.monthGrid);
        // getAdapter() is checked for null first so the item count is never read from a missing
        // adapter. The loops below see only bound children, so they need one child per item.
        Fixtures.await(() -> grid.getAdapter() != null && grid.getChildCount() == grid.getAdapter().getItemCount());
        // Today's meeting marks a cell once the events are loaded.
        Fixtures.await(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                // Binding each child again with Day4Binding.bind reads its existing views, and a
                // non-empty getColors() array counts as a cell marked with events.
                if (Day4Binding.bind(grid.getChildAt(i)).eventNotifierView.getColors().length > 0) {
                    return true;
                }
            }
            return false;
        });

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
            // A line break goes after every seventh cell, at i = 6, 13, 20 and so on, giving one
            // printed row per week.
            if ((i + 1) % 7 == 0) {
                cells.append('\n');
            }
        }
        System.out.println("Days (primary/secondary, * has events):\n" + cells);

        View root = activity.getWindow().getDecorView();
        // The decor view has its size from setup().visible(), and Bitmap.createBitmap throws on a
        // width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File screen = new File("target/screens/main.png");
        screen.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(screen)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getAbsolutePath());
    }

    private static String text(FragmentsMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
