/*
 * Shows a lesson introduction or a teacher introduction, picked by the intro_mode extra. Some
 * flavors first get a fixed string resource in a text view, while the others get the box list made
 * visible. Either way, a loading view is shown and NetworkManager fetches the category or teacher
 * for HaamimApplication.categoryId. On success, the HTML fields become IntroBox entries, which
 * setBoxes inflates into boxList. The toolbar is set up last, with its title chosen by mode.
 */
package com.dormerio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dormerio.custom.CustomLoading;
import com.dormerio.structure.Category;
import com.dormerio.structure.Teacher;
import com.dormerio.util.HaamimApps;
import com.dormerio.util.IntroBox;
import com.dormerio.util.NetworkManager;
import com.dormerio.util.ToolBar;
import com.dormerio.util.Util;

import java.util.LinkedList;
import java.util.List;

public class IntroductionsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introductions);


        // 1 = lesson introduction, 0 = teacher introduction
        int mode = getIntent().getIntExtra("intro_mode", 0);

        final TextView mainTitle = findViewById(R.id.mainTitle);
        mainTitle.setTypeface(Util.getPrimaryTypeFace(this));


        // A mode other than 0 or 1 runs neither branch. Only the toolbar is set up, with the
        // lesson title, because mode is not 0.
        if (mode == 1) {

            // Lesson mode never uses the instructor image, so it is hidden.
            findViewById(R.id.instructorImageBox).setVisibility(View.GONE);

            if (BuildConfig.FLAVOR.equals(HaamimApps.namaz)){

                TextView lessonTextView = findViewById(R.id.lessonTextView);
                lessonTextView.setVisibility(View.VISIBLE);
                lessonTextView.setText(getResources().getString(R.string.namaz_intro_lesson));

            } else if (BuildConfig.FLAVOR.equals(HaamimApps.tajvidq)){

                TextView lessonTextView = findViewById(R.id.lessonTextView);
                lessonTextView.setVisibility(View.VISIBLE);
                lessonTextView.setText(getResources().getString(R.string.tajvid_intro_lesson));

            } else if (BuildConfig.FLAVOR.equals(HaamimApps.ravankhani)){

                TextView lessonTextView = findViewById(R.id.lessonTextView);
                lessonTextView.setVisibility(View.VISIBLE);
                lessonTextView.setText(getResources().getString(R.string.ravankhani_intro_lesson));

            } else if (BuildConfig.FLAVOR.equals(HaamimApps.soutvalahnq)){

                TextView lessonTextView = findViewById(R.id.lessonTextView);
                lessonTextView.setVisibility(View.VISIBLE);
                lessonTextView.setText(getResources().getString(R.string.soutolahn_intro_lesson));

            } else {
                findViewById(R.id.boxList).setVisibility(View.VISIBLE);
            }

            final CustomLoading loading = new CustomLoading();
            loading.showLoading(this);


            // This request runs for every flavor, including those that already showed a fixed
            // lesson text, and its boxes are always appended to boxList.
            NetworkManager.getCategory(HaamimApplication.categoryId, new NetworkManager.OnCategoryCallback() {
                @Override
                public void onSuccess(Category category) {

                    // The loading view is hidden before the views are filled in.
                    loading.hideLoading();

                    // Builds three boxes of one item each: introduction, related courses and
                    // application. If a converted text is null or empty, setBoxes leaves that box
                    // out.
                    List<IntroBox> boxes = new LinkedList<>();

                    List<String> items = new LinkedList<>();
                    items.add(Util.convertHtmlToString(category.introduction));
                    boxes.add(new IntroBox(getString(R.string.intro), items));

                    items = new LinkedList<>();
                    items.add(Util.convertHtmlToString(category.related));
                    boxes.add(new IntroBox(getString(R.string.relative_cource), items));

                    items = new LinkedList<>();
                    items.add(Util.convertHtmlToString(category.application));
                    boxes.add(new IntroBox(getString(R.string.download_app), items));

                    setBoxes(boxes);

                    // The course title resource is a prefix joined directly to the category title,
                    // with no separator added here.
                    mainTitle.setText(getString(R.string.course_title) + category.title);

                    // The image URL is baseUrl plus "category_image/" plus the file name from the
                    // category.
                    Util.setImage(findViewById(R.id.lessonImage), NetworkManager.baseUrl + "category_image/" + category.image);

                }

                @Override
                public void onError() {

                    // On error only the loading view is removed, and the title and boxes stay as
                    // the layout defines them.
                    loading.hideLoading();

                }
            });

        } else if (mode == 0) {

            // Teacher mode never uses the lesson image, so it is hidden.
            findViewById(R.id.lessonImage).setVisibility(View.GONE);


            if (BuildConfig.FLAVOR.equals(HaamimApps.namaz)){

                TextView teacherTextView = findViewById(R.id.teacherTextView);
                teacherTextView.setVisibility(View.VISIBLE);
                teacherTextView.setText(getResources().getString(R.string.Introteacher_namaz));

                }else if (BuildConfig.FLAVOR.equals(HaamimApps.tajvidq)){

                TextView teacherTextView = findViewById(R.id.teacherTextView);
                teacherTextView.setVisibility(View.VISIBLE);
                teacherTextView.setText(getResources().getString(R.string.Introteacher_tajvid));


            } else if (BuildConfig.FLAVOR.equals(HaamimApps.ravankhani)){

                TextView teacherTextView = findViewById(R.id.teacherTextView);
                teacherTextView.setVisibility(View.VISIBLE);
                teacherTextView.setText(getResources().getString(R.string.Introteacher_ravankhani));


            } else if (BuildConfig.FLAVOR.equals(HaamimApps.soutvalahnq)){

                TextView teacherTextView = findViewById(R.id.teacherTextView);
                teacherTextView.setVisibility(View.VISIBLE);
                teacherTextView.setText(getResources().getString(R.string.Introteacher_soutolahn));

            } else {
                findViewById(R.id.boxList).setVisibility(View.VISIBLE);
            }

            final CustomLoading loading = new CustomLoading();
            loading.showLoading(this);


            // The teacher is fetched by categoryId, not courseId.
            NetworkManager.getTeacher(HaamimApplication.categoryId, new NetworkManager.OnTeacherCallback() {
                @Override
                public void onSuccess(Teacher teacher) {

                    // Builds two boxes of one item each: the teacher description and the teacher's
                    // other courses.
                    List<IntroBox> boxes = new LinkedList<>();

                    List<String> items = new LinkedList<>();
                    items.add(Util.convertHtmlToString(teacher.description));
                    boxes.add(new IntroBox(getString(R.string.intro), items));

                    items = new LinkedList<>();
                    items.add(Util.convertHtmlToString(teacher.other_courses));
                    boxes.add(new IntroBox(getString(R.string.cources), items));

                    setBoxes(boxes);

                    Util.setImage(findViewById(R.id.instroctorImage), NetworkManager.baseUrl + "teacher_image/" + teacher.image);

                    mainTitle.setText(teacher.name);

                    // Here the loading view is hidden after the content is filled, unlike in the
                    // lesson branch.
                    loading.hideLoading();

                }

                @Override
                public void onFailed() {
                    loading.hideLoading();
                }
            });

        }


        // The toolbar is set up after both branches, so it is configured for every mode. Mode 0
        // gets the teacher title, and any other value gets the lesson title.
        new ToolBar()
                .grab(this, findViewById(R.id.toolbar))
                .setDrawer(findViewById(R.id.drawer_layout))
                .setTitle(getString(mode == 0 ? R.string.intro_teacher : R.string.intro_less))
                .setSecondary();
    }

    /**
     * For each box, inflates intro_box, sets its title, and adds one intro_box_item for each
     * non-empty item. The box is appended to boxList only if at least one item was added. For
     * example, a box whose items are [null, ""] adds nothing and is left out, while [null, "text"]
     * shows one item.
     */
    private void setBoxes(List<IntroBox> boxes) {
        final LayoutInflater inflater = getLayoutInflater();
        final LinearLayout boxList = findViewById(R.id.boxList);

        for (IntroBox box : boxes) {
            final View itemBox = inflater.inflate(R.layout.intro_box, null);
            final TextView titleView = itemBox.findViewById(R.id.title);
            titleView.setTypeface(Util.getPrimaryTypeFace(this));

            final LinearLayout items_list = itemBox.findViewById(R.id.items_list);
            titleView.setText(box.getTitle());

            // Starts true and is cleared by the first item that is not null and not empty.
            boolean hide = true;

            for (String content : box.getItems()) {
                // Null and zero-length strings are skipped, so they neither add a row nor make the
                // box visible.
                if (content == null || content.length() < 1)
                    continue;

                hide = false;

                final View itemLayout = inflater.inflate(R.layout.intro_box_item, null);
                final TextView contentView = itemLayout.findViewById(R.id.text);
                contentView.setTypeface(Util.getPrimaryTypeFace(this));
                contentView.setText(content);


                items_list.addView(itemLayout);
            }

            // Boxes without any non-empty item are not shown
            if (!hide)
                boxList.addView(itemBox);

        }
    }
}
