/*
 * Drives the quiz screen QuestionV2Activity by taps: pick an option, press btn_next_question to
 * check, then press it again to move on. After the last question is checked, the button reads
 * "Show result" and opens a score dialog. The helpers build the activity from an intent carrying a
 * category and lay it out so the question list binds its rows. The tests cover scoring and retry,
 * how a check marks options, hiding of unused options, when the review list may open, and copying
 * and sharing the question.
 */
package com.lt.englishgrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;

import com.lt.englishgrammar.function.main.MainActivity;
import com.lt.englishgrammar.function.practice.QuestionV2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Index n-1 holds option n, so answer(activity, 1) taps ll_option_1.
     */
    private static final int[] OPTIONS = {R.id.ll_option_1, R.id.ll_option_2, R.id.ll_option_3, R.id.ll_option_4, R.id.ll_option_5};

    private static QuestionV2Activity open(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionV2Activity.class)
                .putExtra(AppConfig.Companion.getCategoryKey(), category);
        return start(intent);
    }

    private static QuestionV2Activity start(Intent intent) {
        QuestionV2Activity activity = Robolectric.buildActivity(QuestionV2Activity.class, intent).setup().get();
        // Without this layout rcv_list_question creates no rows, and questionList would have no
        // children to tap or read.
        TestViews.layout(activity.getWindow().getDecorView());
        return activity;
    }

    /** Picks option n (1 to 5) and presses Check. */
    private static void answer(QuestionV2Activity activity, int n) {
        // n must be 1 to 5; anything else throws ArrayIndexOutOfBoundsException before any tap.
        activity.findViewById(OPTIONS[n - 1]).performClick();
        activity.findViewById(R.id.btn_next_question).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String title(QuestionV2Activity activity) {
        // The action bar title holds the "Question: i/n" progress, while activity.getTitle keeps
        // the category name.
        return activity.getSupportActionBar().getTitle().toString();
    }

    private static RecyclerView questionList(QuestionV2Activity activity) {
        return TestViews.layout(activity.getWindow().getDecorView()).findViewById(R.id.rcv_list_question);
    }

    @Test
    public void wholeQuizFromTheHomeMenuScoresAndTriesAgain() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // action_practice opens a category picker; position 1 is Tenses, as the title check below
        // expects.
        shadowOf(home).clickMenuItem(R.id.action_practice);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        TestViews.layout(picker.getWindow().getDecorView());
        // Simulates a tap on the second list row (position 1, id 1); the view argument is unused
        // here.
        picker.getListView().performItemClick(null, 1, 1);
        QuestionV2Activity activity = start(shadowOf(home).getNextStartedActivity());

        assertEquals("Tenses", activity.getTitle().toString());
        assertEquals("Question: 1/3", title(activity));
        assertEquals("She ___ to school every day.", text(activity.getWindow().getDecorView(), R.id.tv_question));
        // After a check the button reads "Next", and only the second click moves to the next
        // question.
        answer(activity, 2);
        assertEquals("Next", text(activity.getWindow().getDecorView(), R.id.btn_next_question));
        activity.findViewById(R.id.btn_next_question).performClick();
        assertEquals("Question: 2/3", title(activity));
        answer(activity, 2);
        activity.findViewById(R.id.btn_next_question).performClick();
        answer(activity, 5);
        assertEquals("Show result", text(activity.getWindow().getDecorView(), R.id.btn_next_question));
        // The click on "Show result" opens the result dialog, read below as the latest dialog.
        activity.findViewById(R.id.btn_next_question).performClick();

        Dialog result = ShadowDialog.getLatestDialog();
        View dialogView = result.getWindow().getDecorView();
        assertEquals("Tenses", text(dialogView, R.id.tv_test_name));
        assertEquals("2", text(dialogView, R.id.tv_score));
        assertEquals("3", text(dialogView, R.id.tv_total_question));
        // Two right out of 3 gives 2/3 = 0.667, shown as 67% after two spaces; the retry below
        // gets 1/3 = 33%.
        assertEquals("2/3  (67%)", text(dialogView, R.id.btn_caculator));

        // Try again closes the dialog, returns to question 1 and clears each row's answer state to
        // empty text.
        dialogView.findViewById(R.id.btn_try_again).performClick();
        assertFalse(result.isShowing());
        assertEquals("Question: 1/3", title(activity));
        assertEquals(Arrays.asList("", "", ""), TestViews.texts(questionList(activity), R.id.tv_answer_state));

        // The second attempt counts only its own right answers.
        answer(activity, 2);
        activity.findViewById(R.id.btn_next_question).performClick();
        answer(activity, 3);
        activity.findViewById(R.id.btn_next_question).performClick();
        answer(activity, 4);
        activity.findViewById(R.id.btn_next_question).performClick();
        // After the last answer the button already reads "Show result", so this click opens the
        // new dialog.
        assertEquals("1/3  (33%)", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_caculator));
    }

    @Test
    public void checkMarksTheWrongPickAndTheCorrectAnswer() {
        QuestionV2Activity activity = open("Tenses");
        // Option 1 is wrong for the first Tenses question, and the check paints it with the
        // incorrect background. It paints the right option 2 (B) with the correct one, shows "X"
        // and disables the options.
        answer(activity, 1);

        View root = activity.getWindow().getDecorView();
        assertEquals(R.drawable.bg_option_in_correct, shadowOf(root.findViewById(R.id.ll_option_1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_option_correct, shadowOf(root.findViewById(R.id.ll_option_2).getBackground()).getCreatedFromResId());
        assertEquals("The correct answer is B: goes", text(root, R.id.tv_correct_answer));
        assertEquals("X", text(root, R.id.tv_text_animation));
        assertFalse(root.findViewById(R.id.ll_option_2).isEnabled());

        activity.findViewById(R.id.btn_next_question).performClick();
        answer(activity, 1);
        // Option 1 is right for the second question: "O" shows and the count is 1. The rows then
        // read Wrong, Right and empty for the unanswered third.
        assertEquals("O", text(root, R.id.tv_text_animation));
        assertEquals(1, activity.getNumberCorrect());
        assertEquals(Arrays.asList("Wrong", "Right", ""), TestViews.texts(questionList(activity), R.id.tv_answer_state));
    }

    @Test
    public void optionsThreeToFiveHideWhenTheQuestionHasNone() {
        QuestionV2Activity activity = open("Articles");
        // The first Articles question has only two options, so options 3 to 5 are gone; the second
        // has three.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_option_3).getVisibility());

        answer(activity, 2);
        activity.findViewById(R.id.btn_next_question).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_option_3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_option_4).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_option_5).getVisibility());
    }

    @Test
    public void reviewOpensOnlyAfterTheLastQuestion() {
        QuestionV2Activity activity = open("Articles");
        // A row tap before the quiz ends only shows a toast and keeps the current question.
        questionList(activity).getChildAt(0).performClick();
        assertEquals("Tip: Review your answer when finish all question!!", ShadowToast.getTextOfLatestToast());
        assertEquals("Question: 1/2", title(activity));

        answer(activity, 1);
        activity.findViewById(R.id.btn_next_question).performClick();
        answer(activity, 3);
        // Once the last of the 2 questions is checked, a row tap opens question 1 for review. Its
        // title drops the total, the correct answer shows, the options are disabled and the button
        // still reads "Show result".
        questionList(activity).getChildAt(0).performClick();
        assertEquals("Question: 1", title(activity));
        assertEquals("The correct answer is B: an", text(activity.getWindow().getDecorView(), R.id.tv_correct_answer));
        assertFalse(activity.findViewById(R.id.ll_option_1).isEnabled());
        assertEquals("Show result", text(activity.getWindow().getDecorView(), R.id.btn_next_question));
    }

    @Test
    public void questionIsCopiedOnTapAndSharedFromTheMenu() {
        QuestionV2Activity activity = open("Tenses");
        // A tap on the question text copies it to the clipboard and toasts; the share item sends
        // the same text inside a chooser.
        activity.findViewById(R.id.tv_question).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("She ___ to school every day.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copy She ___ to school every day. Clipboard !", ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("She ___ to school every day.", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
