/*
 * Uses reflection to inflate, under the app theme, every binding class whose source file lies in
 * the app's databinding folder. For each one it checks that every public final field holds a view,
 * or a nested binding's root, that sits inside the binding's root view.
 */
package ws.calleren.taqwemee;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    @Test
    public void everyBindingInflatesItsLayoutWithAllItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String[] sources = new File("src/main/java/ws/calleren/taqwemee/databinding").list();
        // File.list() gives null when the folder is not found from the working directory, and the
        // count check fails if fewer than 21 files are listed.
        assertTrue(sources.length > 20);
        for (String source : sources) {
            Class<?> type = Class.forName("ws.calleren.taqwemee.databinding." + source.replace(".java", ""));
            // ColorPickerSwatchBinding is inflated through the overload that takes a parent, given
            // a fresh FrameLayout; every other class goes through inflate(LayoutInflater).
            ViewBinding binding = type.getSimpleName().equals("ColorPickerSwatchBinding")
                    ? (ViewBinding) type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class)
                    .invoke(null, inflater, new FrameLayout(inflater.getContext()))
                    : (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(type.getSimpleName(), binding.getRoot());
            for (Field field : type.getFields()) {
                if (Modifier.isFinal(field.getModifiers())) {
                    Object value = field.get(binding);
                    View view = value instanceof ViewBinding ? ((ViewBinding) value).getRoot() : (View) value;
                    // Climbing the parents ends at the root, or at null when the view is outside
                    // the layout, and the assertion reports the null case.
                    while (view != null && view != binding.getRoot()) {
                        view = (View) view.getParent();
                    }
                    assertNotNull(type.getSimpleName() + "." + field.getName() + " is not in its layout", view);
                }
            }
        }
    }
}
