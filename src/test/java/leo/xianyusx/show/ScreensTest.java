/*
 * Robolectric tests that walk the app's screens the way a user would: launcher entries, the text
 * screen's colour boxes and buttons, the clock and the cheer board. Each test clicks a view, takes
 * the intent that click started with next, and opens its target with open or buildActivity, so
 * extras travel between screens as on a device. The helpers background and assertBoard are static
 * so ShakeTest can reuse them.
 */
package leo.xianyusx.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    // Starts the activity the given intent names, as the launcher or another screen would.
    static <T extends Activity> T open(Intent intent) throws Exception {
        // The class comes from the intent's component name; the cast is unchecked, so a caller
        // that picks the wrong T gets a ClassCastException at its own assignment.
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs the screen through create, start and resume with this intent, so it reads the
        // extras the previous screen put in.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent next(Activity from) {
        // Robolectric hands out started intents oldest first and removes each one it returns,
        // giving null when none is left.
        return shadowOf(from).getNextStartedActivity();
    }

    static int background(android.view.View view) {
        // Only a plain ColorDrawable background can be read this way; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    // A board fills the screen: no action bar, full screen, kept on.
    static void assertBoard(AppCompatActivity board) {
        assertNull(board.getSupportActionBar());
        // Both flags are bits of one mask, so each is tested on its own.
        int flags = board.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void launcherEntriesOpenTheThreeScreens() throws Exception {
        // The package filter keeps launcher entries of other installed apps out of the query.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Set<String> names = new HashSet<>();
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            // An explicit class name is needed because open resolves the screen from the
            // component.
            Intent launch = new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            AppCompatActivity screen = open(launch);
            // Launcher screens keep their action bar, unlike the boards checked by assertBoard.
            assertTrue(screen.getSupportActionBar() != null);
            names.add(screen.getClass().getSimpleName());
        }
        // Set equality demands exactly these three screens; a screen listed twice collapses into
        // one name.
        assertEquals(Set.of("TextActivity", "CallActivity", "TimeActivity"), names);
    }

    @Test
    public void colourBoxesRecolourThePreview() {
        TextActivity text = Robolectric.setupActivity(TextActivity.class);
        EditText back = text.findViewById(R.id.textBackColor);
        EditText fore = text.findViewById(R.id.textTextColor);
        TextView sample = text.findViewById(R.id.textShowText);
        back.setText("1E88E5");
        fore.setText("FFEB3B");
        assertEquals(Color.parseColor("#1E88E5"), background(text.findViewById(R.id.textShowBack)));
        assertEquals(Color.parseColor("#FFEB3B"), sample.getCurrentTextColor());
        // Three digits is no colour here: the background falls back to black and the text to
        // white.
        back.setText("1E8");
        fore.setText("FF");
        assertEquals(Color.BLACK, background(text.findViewById(R.id.textShowBack)));
        assertEquals(Color.WHITE, sample.getCurrentTextColor());
        // A seventh digit or a non-hex character is no colour: the defaults again, here and on Start.
        back.setText("1E88E5F");
        fore.setText("FFEB3G");
        assertEquals(Color.BLACK, background(text.findViewById(R.id.textShowBack)));
        assertEquals(Color.WHITE, sample.getCurrentTextColor());
        text.findViewById(R.id.textStart).performClick();
        Intent intent = next(text);
        // The fallback colours are sent with a leading #, as a valid entry is.
        assertEquals("#000000", intent.getStringExtra("backColor"));
        assertEquals("#FFFFFF", intent.getStringExtra("textColor"));
    }

    @Test
    public void startShowsTheWordsOnAFullScreenBoard() throws Exception {
        TextActivity text = Robolectric.setupActivity(TextActivity.class);
        ((EditText) text.findViewById(R.id.textBackColor)).setText("1E88E5");
        ((EditText) text.findViewById(R.id.textTextColor)).setText("FF");
        ((EditText) text.findViewById(R.id.textWords)).setText("Go team");
        text.findViewById(R.id.textStart).performClick();
        Intent intent = next(text);
        assertEquals("#1E88E5", intent.getStringExtra("backColor"));
        assertEquals("#FFFFFF", intent.getStringExtra("textColor"));

        TextShow show = open(intent);
        TextView words = show.findViewById(R.id.textShowTextWords);
        assertEquals("Go team", words.getText().toString());
        assertEquals(Color.WHITE, words.getCurrentTextColor());
        assertEquals(Color.parseColor("#1E88E5"), background(show.findViewById(R.id.textShowBackground)));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, show.getRequestedOrientation());
        assertBoard(show);
    }

    @Test
    public void colourToolOpensTheColourSite() {
        TextActivity text = Robolectric.setupActivity(TextActivity.class);
        text.findViewById(R.id.textColorTool).performClick();
        Intent intent = next(text);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The intent is only recorded, so no browser has to exist for this to pass.
        assertEquals(Uri.parse("http://www.matools.com/color"), intent.getData());
    }

    @Test
    public void clockRowOpensTheClock() throws Exception {
        TimeActivity time = Robolectric.setupActivity(TimeActivity.class);
        time.findViewById(R.id.timeOnlyTime).performClick();
        // The controller is kept so the clock can be destroyed at the end.
        ActivityController<TimeOnlyTime> screen = Robolectric.buildActivity(TimeOnlyTime.class, next(time)).setup();
        TimeOnlyTime clock = screen.get();
        assertBoard(clock);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, clock.getRequestedOrientation());
        // A real second passes, then the main looper runs whatever the clock posted meanwhile.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        String shown = ((TextView) clock.findViewById(R.id.timeOnlyTime)).getText().toString();
        long now = System.currentTimeMillis();
        // Two answers are allowed because the minute may turn between the update and this check,
        // for example text written at 12:59:59.6 and read at 13:00:00.1 still shows 12:59.
        assertTrue(shown.equals(DateFormat.format("HH:mm", now).toString())
                || shown.equals(DateFormat.format("HH:mm", now - 1000).toString()));
        // Leaving the clock ends its ticking thread.
        screen.destroy();
        // Threads are matched by being nested in TimeOnlyTime; if none exists the loop checks
        // nothing.
        for (Thread ticker : Thread.getAllStackTraces().keySet()) {
            if (ticker.getClass().getEnclosingClass() == TimeOnlyTime.class) {
                // Each match gets up to two seconds to stop before it must be dead.
                ticker.join(2000);
                assertFalse(ticker.isAlive());
            }
        }
    }

    @Test
    public void callRowOpensTheCheerBoard() throws Exception {
        CallActivity call = Robolectric.setupActivity(CallActivity.class);
        call.findViewById(R.id.callBilibili).performClick();
        callBili board = open(next(call));
        assertBoard(board);
    }
}
