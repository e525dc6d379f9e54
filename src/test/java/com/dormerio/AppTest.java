/*
 * Robolectric tests that start AppServer on a free port and point NetworkManager.baseUrl at it.
 * They then open IntroductionsActivity in each intro_mode and check what it shows. Loading counts
 * as finished when the latest dialog stops showing. HaamimApplication.categoryId is shared static
 * state that one test changes and restores.
 */
package com.dormerio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.dormerio.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.*;
import java.util.function.BooleanSupplier;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 makes the system pick a free port, which is read and then released so AppServer
        // can bind it.
        ServerSocket socket = new ServerSocket(0);
        String port = String.valueOf(socket.getLocalPort());
        socket.close();
        AppServer.main(new String[]{port, "stubs/server/app.properties"});
        // Set before any activity opens, since NetworkManager reads baseUrl at each request.
        NetworkManager.baseUrl = "http://127.0.0.1:" + port + "/app/";
    }

    @Test
    public void appStartKeepsCategoryAndCourseThree() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HaamimApplication);
        assertEquals(3, HaamimApplication.categoryId);
        assertEquals(3, HaamimApplication.courseId);
    }

    @Test
    public void lessonScreenShowsTheCategory() throws Exception {
        Activity activity = loaded(1);
        assertEquals(View.GONE, activity.findViewById(R.id.instructorImageBox).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lessonTextView).getVisibility());
        assertEquals("Course: Namaz", text(activity.findViewById(R.id.mainTitle)));
        assertEquals(Arrays.asList("Introduction: How to say the daily prayers, step by step.",
                "Apps: Get the Haamim apps of the other courses."), boxes(activity));
        // The image is polled on its own, because the dialog closing does not show that the
        // drawable is set.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.lessonImage)).getDrawable() != null);
    }

    @Test
    public void teacherScreenShowsTheTeacher() throws Exception {
        Activity activity = loaded(null);
        assertEquals(View.GONE, activity.findViewById(R.id.lessonImage).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.teacherTextView).getVisibility());
        assertEquals("Ali Rezaei", text(activity.findViewById(R.id.mainTitle)));
        assertEquals(Arrays.asList("Introduction: Teaches namaz and its rules.", "Courses: Tajvid, Ravankhani"),
                boxes(activity));
        waitFor(() -> ((ImageView) activity.findViewById(R.id.instroctorImage)).getDrawable() != null);
    }

    @Test
    public void failedRequestsHideTheLoadingAndFillNothing() throws Exception {
        // An id the data is expected to lack, so both modes' requests should fail and the screen
        // should stay empty.
        HaamimApplication.categoryId = 99;
        try {
            for (int mode = 0; mode <= 1; mode++) {
                Activity activity = loaded(mode);
                assertEquals("", text(activity.findViewById(R.id.mainTitle)));
                assertEquals(0, boxes(activity).size());
            }
        } finally {
            // Restored in finally so a failed assertion does not leave 99 behind for the other
            // tests, which expect 3.
            HaamimApplication.categoryId = 3;
        }
    }

    @Test
    public void toolbarShowsTheTitleOfTheModeAndGoesBack() {
        Activity other = open(2);
        assertNull(ShadowDialog.getLatestDialog());
        TextView title = other.findViewById(R.id.toolbarTitle);
        assertEquals("The lesson", text(title));
        assertSame(Util.getPrimaryTypeFace(other), title.getTypeface());
        other.findViewById(R.id.toolbarButton).performClick();
        assertTrue(other.isFinishing());
        assertEquals("The teacher", text(open(0).findViewById(R.id.toolbarTitle)));
        assertEquals("The lesson", text(open(1).findViewById(R.id.toolbarTitle)));
    }

    /**
     * A null mode leaves the extra out, so the activity's default mode is what gets tested.
     */
    private static Activity open(Integer mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntroductionsActivity.class);
        if (mode != null)
            intent.putExtra("intro_mode", mode);
        // setup runs create, start, resume and visible, so the screen is fully started before any
        // assertion.
        return Robolectric.buildActivity(IntroductionsActivity.class, intent).setup().get();
    }

    private static Activity loaded(Integer mode) throws InterruptedException {
        Activity activity = open(mode);
        // Assumes a dialog was shown; with none, getLatestDialog gives null and this check throws.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 seconds; each round lets worker threads run, then
        // executes the main-looper tasks they posted.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop so a timeout fails the test.
        assertTrue(done.getAsBoolean());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static List<String> boxes(Activity activity) {
        List<String> boxes = new ArrayList<>();
        ViewGroup boxList = activity.findViewById(R.id.boxList);
        for (int i = 0; i < boxList.getChildCount(); i++) {
            View box = boxList.getChildAt(i);
            boxes.add(text(box.findViewById(R.id.title)) + ": " + text(box.findViewById(R.id.text)));
        }
        return boxes;
    }
}
