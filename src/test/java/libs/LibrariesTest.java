/*
 * Checks two library pieces without the amplifier link. AppStore.saveToFile appends one framed
 * JSON line per call to a file under FileUtils.getBasePath(). LongClickButton repeats while held
 * and still clicks once when released.
 */
package libs;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import CustomView.LongClickButton;
import app.model.Group;
import app.model.Item;
import app.service.AppStore;
import app.storage.FileUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibrariesTest {

    @Test
    public void saveToFileAppendsOneJsonRecordPerGroup() throws Exception {
        Group group = new Group();
        group.name = "Rock";
        Item item = new Item();
        item.index = 3;
        item.label = "Highway.mp3";
        group.items.add(item);
        AppStore.saveToFile(group);
        AppStore.saveToFile(null);

        File file = new File(FileUtils.getBasePath() + "musicology", "musicixEL_PA6_8Info.txt");
        List<String> lines = Files.readAllLines(file.toPath());
        assertEquals(2, lines.size());
        // Each line is seven dashes, the group's Gson JSON, then six '>'. substring(7, length - 6)
        // strips the frame, and a null group is written as the literal null.
        assertTrue(lines.get(0).startsWith("-------") && lines.get(0).endsWith(">>>>>>"));
        Group back = new Gson().fromJson(lines.get(0).substring(7, lines.get(0).length() - 6), Group.class);
        assertEquals("Rock", back.name);
        assertEquals("Highway.mp3", back.items.get(0).label);
        assertEquals("-------null>>>>>>", lines.get(1));
    }

    @Test
    public void heldLongClickButtonRepeatsAndStillClicksOnRelease() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LongClickButton button = new LongClickButton(activity, null);
        activity.setContentView(button);
        AtomicInteger repeats = new AtomicInteger();
        AtomicInteger clicks = new AtomicInteger();
        button.setLongClickRepeatListener(repeats::incrementAndGet);
        button.setOnClickListener(v -> clicks.incrementAndGet());
        // Under Robolectric the repeat thread does not sleep: let go once its first repeat is queued.
        button.setPressed(true);
        try {
            // Under Robolectric the long click reports false.
            assertFalse(button.performLongClick());
            long end = System.currentTimeMillis() + 5000;
            // Waits up to 5 s for the first queued repeat (message 1); the finally drops the press
            // even if the assert or the wait fails.
            while (!button.handler.hasMessages(1) && System.currentTimeMillis() < end) {
                Thread.yield();
            }
        } finally {
            button.setPressed(false);
        }
        Thread.sleep(20);
        // Delivers the queued repeats to the listener before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(repeats.get() >= 1);
        ((Button) button).performClick();
        assertEquals(1, clicks.get());
    }
}
