/*
 * Runs a multiple-choice quiz for one category. showFile parses the category's JSON asset into a
 * Question, fills a drawer list through AnswerAdapter and shows the question at position. Each
 * question goes through showQuestionList, where tapping an option enables Check, and then
 * checkAnswer, which stores the choice on its Sub, scores it, marks the right and wrong options
 * and rewires the same button to Next or, on the last question, to the result dialog. position,
 * numberCorrect and flagFinish are shared by these steps and by the dialog's Try again, which
 * resets them. Once finished, questions can be reopened read-only from the list through
 * onItemClick and showHistory.
 */
package com.lt.englishgrammar.function.practice;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.lt.englishgrammar.R;
import com.lt.englishgrammar.common.baseclass.BaseActivity;
import app.config.AppConfig;
import com.lt.englishgrammar.common.customview.CustomButton;
import com.lt.englishgrammar.common.customview.CustomTextView;
import app.logging.AppLog;
import app.logging.Utils;
import app.translate.TranslateDialogFragment;
import com.lt.englishgrammar.model.Question;
import com.lt.englishgrammar.model.Sub;
import com.lt.englishgrammar.presenter.CategoryPresenter;
import com.lt.englishgrammar.view.CategoryView;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class QuestionV2Activity extends BaseActivity implements CategoryView, NavigationView.OnNavigationItemSelectedListener, AnswerAdapter.IOpenCorrect {
    /**
     * Option the user last tapped, "1" to "5", compared with Sub.getAnswr(); empty until the first
     * tap and again after Try again.
     */
    private String chooseAnswer = "";
    /**
     * Loaded quiz; null until showFile runs, so none of the question methods may run before it.
     */
    private Question arrQuestion;
    private String cateName;
    /**
     * Zero-based index into arrQuestion's Sub list of the question being answered; in this class
     * it is advanced by Next and reset to 0 by Try again, and setPosition sets it directly.
     */
    private int position;
    /**
     * Count of correct checks; the option rows lock after Check, so each question adds at most
     * one.
     */
    private int numberCorrect;
    /**
     * Set when the last question is checked or the history's result button is used; while false,
     * list taps only show a tip instead of opening a question.
     */
    private boolean flagFinish;
    /**
     * Views by id for findCachedViewById; created on the first lookup.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Changing position does not redraw anything; the next showQuestionList call reads it.
     */
    public final void setNumberCorrect(int i) {
        this.numberCorrect = i;
    }

    public final void setPosition(int i) {
        this.position = i;
    }

    public final int getNumberCorrect() {
        return this.numberCorrect;
    }

    public final int getPosition() {
        return this.position;
    }

    /**
     * Shows the question at position for answering. It clears the previous question first, then
     * locks Check until an option is tapped, so a chooseAnswer left over from the last question is
     * never submitted through the button. Each option listener records its number, resets all
     * highlights and selects only its own row. Check passes the Sub captured here to checkAnswer.
     */
    private final void showQuestionList() {
        resetData();
        // position must lie within the Sub list; List.get throws otherwise.
        final Sub sub = this.arrQuestion.getSub().get(this.position);
        CustomButton customButton = (CustomButton) findCachedViewById(R.id.btn_next_question);
        customButton.setEnabled(false);
        CustomButton customButton2 = (CustomButton) findCachedViewById(R.id.btn_next_question);
        customButton2.setText("Check");
        ((CustomButton) findCachedViewById(R.id.btn_next_question)).setBackgroundResource(R.drawable.bg_button_disable);
        ActionBar actionBar = getSupportActionBar();
        StringBuilder sb = new StringBuilder();
        sb.append("Question: ");
        // The title is one-based: position 0 of 10 questions reads "Question: 1/10".
        sb.append(String.valueOf(this.position + 1));
        sb.append("/");
        sb.append(this.arrQuestion.getSub().size());
        actionBar.setTitle(sb.toString());
        CustomTextView customTextView = (CustomTextView) findCachedViewById(R.id.tv_question);
        customTextView.setText(sub.getQuetn());
        // Option texts and row visibility come from the Sub; resetData above does not touch
        // visibility.
        setupStateView(sub);
        ((RelativeLayout) findCachedViewById(R.id.ll_option_1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                QuestionV2Activity.this.chooseAnswer = "1";
                // resetAnswer runs first so only the tapped row keeps the selected background.
                QuestionV2Activity.this.resetAnswer();
                ((RelativeLayout) QuestionV2Activity.this.findCachedViewById(R.id.ll_option_1)).setBackgroundResource(R.drawable.bg_option_select);
                ((CustomButton) QuestionV2Activity.this.findCachedViewById(R.id.btn_next_question)).setBackgroundResource(R.drawable.bg_button);
                CustomButton customButton = (CustomButton) QuestionV2Activity.this.findCachedViewById(R.id.btn_next_question);
                customButton.setEnabled(true);
                CustomTextView customTextView = (CustomTextView) QuestionV2Activity.this.findCachedViewById(R.id.tv_correct_answer);
                // Any earlier correct-answer line is cleared; rows can only be tapped before
                // Check, which disables them.
                customTextView.setText("");
            }
        });
        ((RelativeLayout) findCachedViewById(R.id.ll_option_2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                QuestionV2Activity.this.chooseAnswer = "2";
                QuestionV2Activity.this.resetAnswer();
                ((RelativeLayout) QuestionV2Activity.this.findCachedViewById(R.id.ll_option_2)).setBackgroundResource(R.drawable.bg_option_select);
                ((CustomButton) QuestionV2Activity.this.findCachedViewById(R.id.btn_next_question)).setBackgroundResource(R.drawable.bg_button);
                CustomButton customButton = (CustomButton) QuestionV2Activity.this.findCachedViewById(R.id.btn_next_question);
                customButton.setEnabled(true);
                CustomTextView customTextView = (CustomTextView) QuestionV2Activity.this.findCachedViewById(R.id.tv_correct_answer);
                customTextView.setText("");
            }
        });
        ((RelativeLayout) findCachedViewById(R.id.ll_option_3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                QuestionV2Activity.this.chooseAnswer = "3";
                QuestionV2Activity.this.resetAnswer();
                ((RelativeLayout) QuestionV2Activity.this.findCachedViewById(R.id.ll_option_3)).setBackgroundResource(R.drawable.bg_option_select);
                ((CustomButton) QuestionV2Activity.this.findCachedViewById(R.id.btn_next_question)).setBackgroundResource(R.drawable.bg_button);
                CustomButton customButton = (CustomButton) QuestionV2Activity.this.findCachedViewById(R.id.btn_next_question);
                customButton.setEnabled(true);
                CustomTextView customTextView = (CustomTextView) QuestionV2Activity.this.findCachedViewById(R.id.tv_correct_answer);
                customTextView.setText("");
            }
        });
        ((RelativeLayout) findCachedViewById(R.id.ll_option_4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                QuestionV2Activity.this.chooseAnswer = "4";
                QuestionV2Activity.this.resetAnswer();
                ((RelativeLayout) QuestionV2Activity.this.findCachedViewById(R.id.ll_option_4)).setBackgroundResource(R.drawable.bg_option_select);
                ((CustomButton) QuestionV2Activity.this.findCachedViewById(R.id.btn_next_question)).setBackgroundResource(R.drawable.bg_button);
                CustomButton customButton = (CustomButton) QuestionV2Activity.this.findCachedViewById(R.id.btn_next_question);
                customButton.setEnabled(true);
                CustomTextView customTextView = (CustomTextView) QuestionV2Activity.this.findCachedViewById(R.id.tv_correct_answer);
                customTextView.setText("");
            }
        });
        ((RelativeLayout) findCachedViewById(R.id.ll_option_5)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                QuestionV2Activity.this.chooseAnswer = "5";
                QuestionV2Activity.this.resetAnswer();
                ((RelativeLayout) QuestionV2Activity.this.findCachedViewById(R.id.ll_option_5)).setBackgroundResource(R.drawable.bg_option_select);
                ((CustomButton) QuestionV2Activity.this.findCachedViewById(R.id.btn_next_question)).setBackgroundResource(R.drawable.bg_button);
                CustomButton customButton = (CustomButton) QuestionV2Activity.this.findCachedViewById(R.id.btn_next_question);
                customButton.setEnabled(true);
                CustomTextView customTextView = (CustomTextView) QuestionV2Activity.this.findCachedViewById(R.id.tv_correct_answer);
                customTextView.setText("");
            }
        });
        ((CustomButton) findCachedViewById(R.id.btn_next_question)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // chooseAnswer is read when the button is clicked, while sub is the question that
                // was shown when this listener was set.
                QuestionV2Activity.this.checkAnswer(QuestionV2Activity.this.chooseAnswer, sub);
            }
        });
    }

    /**
     * Plays an asset sound once. Each call makes its own player, which is released when playback
     * ends. The asset file is closed once the player has it. On an error while opening or preparing
     * the file, the player is released and the error printed.
     */
    public final void playSound(@NotNull Context context, @NotNull String str) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try (AssetFileDescriptor openFd = context.getAssets().openFd(str)) {
            mediaPlayer.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(mediaPlayer));
            mediaPlayer.start();
        } catch (Exception e) {
            mediaPlayer.release();
            e.printStackTrace();
        }
    }

    /**
     * Puts every option row back to the plain background; used before a new selection is
     * highlighted and whenever a question is redrawn.
     */
    private final void resetAnswer() {
        ((RelativeLayout) findCachedViewById(R.id.ll_option_1)).setBackgroundResource(R.drawable.bg_option);
        ((RelativeLayout) findCachedViewById(R.id.ll_option_2)).setBackgroundResource(R.drawable.bg_option);
        ((RelativeLayout) findCachedViewById(R.id.ll_option_3)).setBackgroundResource(R.drawable.bg_option);
        ((RelativeLayout) findCachedViewById(R.id.ll_option_4)).setBackgroundResource(R.drawable.bg_option);
        ((RelativeLayout) findCachedViewById(R.id.ll_option_5)).setBackgroundResource(R.drawable.bg_option);
    }

    /**
     * Clears the previous question's option texts, correct-answer line and highlights, and
     * re-enables the rows that checkAnswer or showHistory disabled; row visibility is left to
     * setupStateView.
     */
    private final void resetData() {
        CustomTextView customTextView = (CustomTextView) findCachedViewById(R.id.tv_option_1);
        customTextView.setText("");
        CustomTextView customTextView2 = (CustomTextView) findCachedViewById(R.id.tv_option_2);
        customTextView2.setText("");
        CustomTextView customTextView3 = (CustomTextView) findCachedViewById(R.id.tv_option_3);
        customTextView3.setText("");
        CustomTextView customTextView4 = (CustomTextView) findCachedViewById(R.id.tv_option_4);
        customTextView4.setText("");
        CustomTextView customTextView5 = (CustomTextView) findCachedViewById(R.id.tv_option_5);
        customTextView5.setText("");
        RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(R.id.ll_option_1);
        relativeLayout.setEnabled(true);
        RelativeLayout relativeLayout2 = (RelativeLayout) findCachedViewById(R.id.ll_option_2);
        relativeLayout2.setEnabled(true);
        RelativeLayout relativeLayout3 = (RelativeLayout) findCachedViewById(R.id.ll_option_3);
        relativeLayout3.setEnabled(true);
        RelativeLayout relativeLayout4 = (RelativeLayout) findCachedViewById(R.id.ll_option_4);
        relativeLayout4.setEnabled(true);
        RelativeLayout relativeLayout5 = (RelativeLayout) findCachedViewById(R.id.ll_option_5);
        relativeLayout5.setEnabled(true);
        resetAnswer();
        CustomTextView customTextView6 = (CustomTextView) findCachedViewById(R.id.tv_correct_answer);
        customTextView6.setText("");
    }

    // Marks a wrong choice and highlights the correct option with its text.
    private final void handleOptionCorrect(Sub sub) {
        // No wrong mark is drawn when the choice matches the answer, or when nothing was chosen:
        // TextUtils.equals handles null and the null check then skips the switch.
        if (!TextUtils.equals(sub.getUserChoose(), sub.getAnswr())) {
            String userChoose = sub.getUserChoose();
            if (userChoose != null) {
                // Cases 49 to 53 are the hash codes of the one-character strings "1" to "5"; each
                // equals call confirms the match, and any other value marks nothing.
                switch (userChoose.hashCode()) {
                    case 49:
                        if (userChoose.equals("1")) {
                            ((RelativeLayout) findCachedViewById(R.id.ll_option_1)).setBackgroundResource(R.drawable.bg_option_in_correct);
                            break;
                        } else {
                            break;
                        }
                    case 50:
                        if (userChoose.equals("2")) {
                            ((RelativeLayout) findCachedViewById(R.id.ll_option_2)).setBackgroundResource(R.drawable.bg_option_in_correct);
                            break;
                        } else {
                            break;
                        }
                    case 51:
                        if (userChoose.equals("3")) {
                            ((RelativeLayout) findCachedViewById(R.id.ll_option_3)).setBackgroundResource(R.drawable.bg_option_in_correct);
                            break;
                        } else {
                            break;
                        }
                    case 52:
                        if (userChoose.equals("4")) {
                            ((RelativeLayout) findCachedViewById(R.id.ll_option_4)).setBackgroundResource(R.drawable.bg_option_in_correct);
                            break;
                        } else {
                            break;
                        }
                    case 53:
                        if (userChoose.equals("5")) {
                            ((RelativeLayout) findCachedViewById(R.id.ll_option_5)).setBackgroundResource(R.drawable.bg_option_in_correct);
                            break;
                        } else {
                            break;
                        }
                }
            }
        }
        // The correct row is painted after the wrong one, and its text is read back from the
        // option view, so setupStateView must already have filled it. Example: answer "3" shows
        // "The correct answer is C: " followed by option 3's text. An answer outside "1" to "5"
        // leaves the line and the rows unchanged.
        String answr = sub.getAnswr();
        switch (answr.hashCode()) {
            case 49:
                if (answr.equals("1")) {
                    CustomTextView customTextView = (CustomTextView) findCachedViewById(R.id.tv_correct_answer);
                    StringBuilder sb = new StringBuilder();
                    sb.append("The correct answer is A: ");
                    CustomTextView customTextView2 = (CustomTextView) findCachedViewById(R.id.tv_option_1);
                    sb.append(customTextView2.getText());
                    customTextView.setText(sb.toString());
                    ((RelativeLayout) findCachedViewById(R.id.ll_option_1)).setBackgroundResource(R.drawable.bg_option_correct);
                    return;
                }
                return;
            case 50:
                if (answr.equals("2")) {
                    CustomTextView customTextView3 = (CustomTextView) findCachedViewById(R.id.tv_correct_answer);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("The correct answer is B: ");
                    CustomTextView customTextView4 = (CustomTextView) findCachedViewById(R.id.tv_option_2);
                    sb2.append(customTextView4.getText());
                    customTextView3.setText(sb2.toString());
                    ((RelativeLayout) findCachedViewById(R.id.ll_option_2)).setBackgroundResource(R.drawable.bg_option_correct);
                    return;
                }
                return;
            case 51:
                if (answr.equals("3")) {
                    CustomTextView customTextView5 = (CustomTextView) findCachedViewById(R.id.tv_correct_answer);
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("The correct answer is C: ");
                    CustomTextView customTextView6 = (CustomTextView) findCachedViewById(R.id.tv_option_3);
                    sb3.append(customTextView6.getText());
                    customTextView5.setText(sb3.toString());
                    ((RelativeLayout) findCachedViewById(R.id.ll_option_3)).setBackgroundResource(R.drawable.bg_option_correct);
                    return;
                }
                return;
            case 52:
                if (answr.equals("4")) {
                    CustomTextView customTextView7 = (CustomTextView) findCachedViewById(R.id.tv_correct_answer);
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append("The correct answer is D: ");
                    CustomTextView customTextView8 = (CustomTextView) findCachedViewById(R.id.tv_option_4);
                    sb4.append(customTextView8.getText());
                    customTextView7.setText(sb4.toString());
                    ((RelativeLayout) findCachedViewById(R.id.ll_option_4)).setBackgroundResource(R.drawable.bg_option_correct);
                    return;
                }
                return;
            case 53:
                if (answr.equals("5")) {
                    CustomTextView customTextView9 = (CustomTextView) findCachedViewById(R.id.tv_correct_answer);
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append("The correct answer is E: ");
                    CustomTextView customTextView10 = (CustomTextView) findCachedViewById(R.id.tv_option_5);
                    sb5.append(customTextView10.getText());
                    customTextView9.setText(sb5.toString());
                    ((RelativeLayout) findCachedViewById(R.id.ll_option_5)).setBackgroundResource(R.drawable.bg_option_correct);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Shows str in the given color on the overlay text and fades it in from 0.3 to full opacity
     * over 700 ms; checkAnswer passes "O" in orange for a right answer and "X" in light gray for a
     * wrong one.
     */
    private final void runAnimation(String str, int i) {
        CustomTextView customTextView = (CustomTextView) findCachedViewById(R.id.tv_text_animation);
        customTextView.setText(str);
        ((CustomTextView) findCachedViewById(R.id.tv_text_animation)).setTextColor(i);
        CustomTextView customTextView2 = (CustomTextView) findCachedViewById(R.id.tv_text_animation);
        // The view is never hidden again, only made transparent by the fade-out.
        customTextView2.setVisibility(View.VISIBLE);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat((CustomTextView) findCachedViewById(R.id.tv_text_animation), "alpha", 0.3f, 1.0f);
        ofFloat.setDuration(700L);
        ofFloat.start();
        // Fade the mark out again shortly after it appeared
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Runs on the looper of the thread that called runAnimation. The 650 ms delay
                // starts it 50 ms before the 700 ms fade-in ends, and it fades to 0 over 500 ms.
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat((CustomTextView) QuestionV2Activity.this.findCachedViewById(R.id.tv_text_animation), "alpha", 1.0f, 0.0f);
                fadeOut.setDuration(500L);
                fadeOut.start();
            }
        }, 650L);
    }

    /**
     * Result dialog anchored at the bottom. Close leaves the screen; Try again clears the score and
     * every stored choice and restarts at the first question.
     */
    private final void showTotalResult() {
        final Dialog dialog = new Dialog(this);
        // It has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_result_test);
        Window window3 = dialog.getWindow();
        if (window3 != null) {
            window3.setWindowAnimations(R.style.DialogAnimation);
        }
        // These views belong to the dialog's own layout, so they are looked up on the dialog and
        // not through findCachedViewById, which searches the activity.
        CustomTextView totalQuestionView = (CustomTextView) dialog.findViewById(R.id.tv_total_question);
        CustomTextView scoreView = (CustomTextView) dialog.findViewById(R.id.tv_score);
        CustomTextView testNameView = (CustomTextView) dialog.findViewById(R.id.tv_test_name);
        CustomTextView resultView = (CustomTextView) dialog.findViewById(R.id.btn_caculator);
        CustomTextView closeButton = (CustomTextView) dialog.findViewById(R.id.btn_close);
        CustomTextView tryAgainButton = (CustomTextView) dialog.findViewById(R.id.btn_try_again);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
                QuestionV2Activity.this.finish();
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // With flagFinish false again, list taps show the tip until the new run's last
                // question is checked.
                QuestionV2Activity.this.position = 0;
                QuestionV2Activity.this.numberCorrect = 0;
                QuestionV2Activity.this.chooseAnswer = "";
                QuestionV2Activity.this.flagFinish = false;
                CustomTextView customTextView = (CustomTextView) QuestionV2Activity.this.findCachedViewById(R.id.tv_correct_answer);
                customTextView.setText("");
                // Clearing each Sub's choice lets the adapter draw every row as unanswered; since
                // the whole list changed, the adapter is told with notifyDataSetChanged rather
                // than item by item.
                for (Sub sub : QuestionV2Activity.this.arrQuestion.getSub()) {
                    sub.setUserChoose(null);
                }
                RecyclerView recyclerView = (RecyclerView) QuestionV2Activity.this.findCachedViewById(R.id.rcv_list_question);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                adapter.notifyDataSetChanged();
                // Redraws the first question and sets a fresh Check listener, which replaces the
                // Next or result listener left on the button.
                QuestionV2Activity.this.showQuestionList();
                dialog.dismiss();
            }
        });
        testNameView.setText(this.cateName);
        scoreView.setText(String.valueOf(this.numberCorrect));
        totalQuestionView.setText(String.valueOf(this.arrQuestion.getSub().size()));
        // Percentage of correct answers, rounded to the nearest whole number: 7 of 10 gives 70,
        // and 2 of 3 gives 66.67, shown as "2/3  (67%)".
        float f = (float) this.numberCorrect;
        float size = (f / ((float) this.arrQuestion.getSub().size())) * 100.0f;
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(this.numberCorrect));
        sb.append("/");
        sb.append(String.valueOf(this.arrQuestion.getSub().size()));
        sb.append("  (");
        sb.append(String.valueOf(MathKt.roundToInt(size)));
        sb.append("%)");
        resultView.setText(sb.toString());
        Window window4 = dialog.getWindow();
        if (window4 != null) {
            // Applied after the content view is set.
            window4.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    // Shows an already answered question read-only, with its result.
    private final void showHistory(final int i) {
        // Fills the screen from the Sub at index i and leaves position untouched, so the quiz
        // pointer stays where the run ended.
        resetData();
        final Sub sub = this.arrQuestion.getSub().get(i);
        ActionBar actionBar = getSupportActionBar();
        // Unlike showQuestionList the title has no total: index 4 reads "Question: 5".
        actionBar.setTitle("Question: " + String.valueOf(i + 1));
        CustomTextView customTextView = (CustomTextView) findCachedViewById(R.id.tv_question);
        customTextView.setText(sub.getQuetn());
        // Each reopened question's text is also put on the clipboard.
        Utils.Companion.copyToClipboard(this, sub.getQuetn());
        setupStateView(sub);
        ((CustomTextView) findCachedViewById(R.id.tv_correct_answer)).setTextColor(ContextCompat.getColor(this, R.color.black));
        ((ScrollView) findCachedViewById(R.id.scroll_view)).post(new Runnable() {
            // Posted so the scroll runs after the new texts are laid out and reaches the new
            // bottom.
            @Override
            public final void run() {
                ((ScrollView) QuestionV2Activity.this.findCachedViewById(R.id.scroll_view)).fullScroll(View.FOCUS_DOWN);
            }
        });
        // Paints the stored choice and the correct option; the rows are then locked so the old
        // answer cannot be changed.
        handleOptionCorrect(sub);
        RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(R.id.ll_option_1);
        relativeLayout.setEnabled(false);
        RelativeLayout relativeLayout2 = (RelativeLayout) findCachedViewById(R.id.ll_option_2);
        relativeLayout2.setEnabled(false);
        RelativeLayout relativeLayout3 = (RelativeLayout) findCachedViewById(R.id.ll_option_3);
        relativeLayout3.setEnabled(false);
        RelativeLayout relativeLayout4 = (RelativeLayout) findCachedViewById(R.id.ll_option_4);
        relativeLayout4.setEnabled(false);
        RelativeLayout relativeLayout5 = (RelativeLayout) findCachedViewById(R.id.ll_option_5);
        relativeLayout5.setEnabled(false);
        CustomButton customButton = (CustomButton) findCachedViewById(R.id.btn_next_question);
        // The button becomes a result button. Its listener sets flagFinish, which is already true
        // when this screen is reached through onItemClick, and reopens the totals.
        customButton.setText(getStringRes(R.string.action_show_result));
        ((CustomButton) findCachedViewById(R.id.btn_next_question)).setBackgroundResource(R.drawable.bg_button_green);
        ((CustomButton) findCachedViewById(R.id.btn_next_question)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                QuestionV2Activity.this.flagFinish = true;
                QuestionV2Activity.this.showTotalResult();
            }
        });
    }

    // Fills the option texts and hides options 3 to 5 when a question has none.
    private final void setupStateView(Sub sub) {
        CustomTextView customTextView = (CustomTextView) findCachedViewById(R.id.tv_option_1);
        customTextView.setText(sub.getOption1());
        CustomTextView customTextView2 = (CustomTextView) findCachedViewById(R.id.tv_option_2);
        customTextView2.setText(sub.getOption2());
        // Only null hides a row; an empty string still shows an empty option. Options 1 and 2 are
        // always shown.
        if (sub.getOption3() == null) {
            RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(R.id.ll_option_3);
            relativeLayout.setVisibility(View.GONE);
        } else {
            RelativeLayout relativeLayout2 = (RelativeLayout) findCachedViewById(R.id.ll_option_3);
            relativeLayout2.setVisibility(View.VISIBLE);
            CustomTextView customTextView3 = (CustomTextView) findCachedViewById(R.id.tv_option_3);
            customTextView3.setText(sub.getOption3());
        }
        if (sub.getOption4() == null) {
            RelativeLayout relativeLayout3 = (RelativeLayout) findCachedViewById(R.id.ll_option_4);
            relativeLayout3.setVisibility(View.GONE);
        } else {
            RelativeLayout relativeLayout4 = (RelativeLayout) findCachedViewById(R.id.ll_option_4);
            relativeLayout4.setVisibility(View.VISIBLE);
            CustomTextView customTextView4 = (CustomTextView) findCachedViewById(R.id.tv_option_4);
            customTextView4.setText(sub.getOption4());
        }
        // Same null rule as options 3 and 4, written with the test inverted.
        if (sub.getOption5() != null) {
            RelativeLayout relativeLayout5 = (RelativeLayout) findCachedViewById(R.id.ll_option_5);
            relativeLayout5.setVisibility(View.VISIBLE);
            CustomTextView customTextView5 = (CustomTextView) findCachedViewById(R.id.tv_option_5);
            customTextView5.setText(sub.getOption5());
            return;
        }
        RelativeLayout relativeLayout6 = (RelativeLayout) findCachedViewById(R.id.ll_option_5);
        relativeLayout6.setVisibility(View.GONE);
    }

    /**
     * Locks the five rows, records the choice on the Sub, scores it and marks the options, then
     * turns the button into Next, or into the result button on the last question. The order
     * matters: the choice is stored before the adapter is notified, and handleOptionCorrect reads
     * it back from the Sub.
     */
    private final void checkAnswer(String str, Sub sub) {
        // Logs the chosen and the correct option for this question.
        AppLog.Companion.logTagged("Chooses:", str);
        AppLog.Companion.logTagged("Correct:", sub.getAnswr());
        RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(R.id.ll_option_1);
        relativeLayout.setEnabled(false);
        RelativeLayout relativeLayout2 = (RelativeLayout) findCachedViewById(R.id.ll_option_2);
        relativeLayout2.setEnabled(false);
        RelativeLayout relativeLayout3 = (RelativeLayout) findCachedViewById(R.id.ll_option_3);
        relativeLayout3.setEnabled(false);
        RelativeLayout relativeLayout4 = (RelativeLayout) findCachedViewById(R.id.ll_option_4);
        relativeLayout4.setEnabled(false);
        RelativeLayout relativeLayout5 = (RelativeLayout) findCachedViewById(R.id.ll_option_5);
        relativeLayout5.setEnabled(false);
        sub.setUserChoose(str);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rcv_list_question);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The row index matches position because the adapter was built from the same Sub list.
        adapter.notifyItemChanged(this.position);
        int i = this.position;
        // A full-screen ad is requested after the 8th and the 16th question is checked (positions
        // 7 and 15).
        if (i == 7 || i == 15) {
            showAdsFull();
        }
        // Example: chooseAnswer "2" against answer "2" counts as correct; "2" against "4" does
        // not.
        if (TextUtils.equals(str, sub.getAnswr())) {
            CustomTextView customTextView = (CustomTextView) findCachedViewById(R.id.tv_correct_answer);
            // The correct-answer line is made visible only here; this class never hides it again,
            // it only empties it.
            customTextView.setVisibility(View.VISIBLE);
            runAnimation("O", ContextCompat.getColor(this, R.color.orange));
            this.numberCorrect++;
            // The sound file name is passed unchanged to playSound, which opens it from the app's
            // assets.
            playSound(this, "correct.MP3");
        } else {
            runAnimation("X", ContextCompat.getColor(this, R.color.light_gray));
        }
        handleOptionCorrect(sub);
        // The last index is size - 1, so with 20 questions, position 19 ends the run.
        if (this.position == this.arrQuestion.getSub().size() - 1) {
            this.flagFinish = true;
            // openMenuLeft toggles, so the drawer with the answered list opens if it was closed
            // and closes if it was already open.
            openMenuLeft();
            CustomButton customButton = (CustomButton) findCachedViewById(R.id.btn_next_question);
            customButton.setText(getStringRes(R.string.action_show_result));
            ((CustomButton) findCachedViewById(R.id.btn_next_question)).setBackgroundResource(R.drawable.bg_button_green);
            ((CustomButton) findCachedViewById(R.id.btn_next_question)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    QuestionV2Activity.this.showTotalResult();
                }
            });
            return;
        }
        ((CustomButton) findCachedViewById(R.id.btn_next_question)).setBackgroundResource(R.drawable.bg_button_org);
        CustomButton customButton2 = (CustomButton) findCachedViewById(R.id.btn_next_question);
        customButton2.setText("Next");
        ((CustomButton) findCachedViewById(R.id.btn_next_question)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Advances before redrawing; position cannot pass the end, because this listener
                // is only set when position is below the last index.
                QuestionV2Activity.this.position++;
                CustomTextView customTextView = (CustomTextView) QuestionV2Activity.this.findCachedViewById(R.id.tv_correct_answer);
                customTextView.setText("");
                QuestionV2Activity.this.showQuestionList();
            }
        });
    }

    /**
     * Callback for a tapped list row, with the row index. Before the run is finished it only shows
     * a tip; afterwards it closes the drawer and shows that question read-only.
     */
    @Override
    public void onItemClick(int i) {
        if (this.flagFinish) {
            ((DrawerLayout) findCachedViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
            showHistory(i);
            return;
        }
        Toast.makeText(this, "Tip: Review your answer when finish all question!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    /**
     * Reads the category name from the intent extra stored under AppConfig's category key and asks
     * CategoryPresenter to load it. The quiz itself is built in showFile, so arrQuestion stays
     * null until that runs. Tapping the question text copies it to the clipboard and confirms with
     * a toast.
     */
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        String stringExtra = getIntent().getStringExtra(AppConfig.Companion.getCategoryKey());
        this.cateName = stringExtra;
        String str = this.cateName;
        setTitle(str);
        CategoryPresenter presenter = new CategoryPresenter(this, this);
        String str2 = this.cateName;
        presenter.loadData(str2);
        AdView adView = (AdView) findCachedViewById(R.id.adView);
        Utils.Companion.loadAd(adView, this);
        ((CustomTextView) findCachedViewById(R.id.tv_question)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                CustomTextView customTextView = (CustomTextView) QuestionV2Activity.this.findCachedViewById(R.id.tv_question);
                Utils.Companion.copyToClipboard(QuestionV2Activity.this, customTextView.getText().toString());
                StringBuilder sb = new StringBuilder();
                sb.append("Copy ");
                CustomTextView customTextView2 = (CustomTextView) QuestionV2Activity.this.findCachedViewById(R.id.tv_question);
                sb.append(customTextView2.getText());
                sb.append(" Clipboard !");
                Toast.makeText(QuestionV2Activity.this, sb.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(@NotNull Menu menu) {
        // The items of this menu are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Navigation items only close the drawer; returning true shows the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NotNull MenuItem menuItem) {
        ((DrawerLayout) findCachedViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Returns true for the three items handled here and leaves every other item to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_open_translate:
                new TranslateDialogFragment().show(getSupportFragmentManager(), "translateDialogFragment");
                break;
            case R.id.action_share:
                CustomTextView customTextView = (CustomTextView) findCachedViewById(R.id.tv_question);
                Utils.Companion.shareSms(this, customTextView.getText().toString());
                break;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    // Toggles the drawer that holds the question list.
    public final void openMenuLeft() {
        if (((DrawerLayout) findCachedViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            ((DrawerLayout) findCachedViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        } else {
            ((DrawerLayout) findCachedViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        }
    }

    /**
     * The two list callbacks use the interface's default implementations; this screen builds its
     * quiz only in showFile.
     */
    @Override
    public void showCategories(@NotNull List<String> list) {
        CategoryView.DefaultImpls.showCategories(this, list);
    }

    @Override
    public void showListContent(@NotNull String str, @NotNull List<String> list) {
        CategoryView.DefaultImpls.showListContent(this, str, list);
    }

    /**
     * Builds the quiz from the asset at questions/<cateName>/<str>; for example, category "Tenses"
     * and file "t1.json" read questions/Tenses/t1.json. Only the first object of the top-level
     * array is used: its "Mainhd" string becomes the heading and its "Sub" array the questions. A
     * missing key or an empty array throws JSONException to the caller.
     */
    @Override
    public void showFile(@NotNull String str) throws JSONException {
        StringBuilder sb = new StringBuilder();
        sb.append("questions/");
        String str2 = this.cateName;
        sb.append(str2);
        sb.append('/');
        sb.append(str);
        String sb2 = sb.toString();
        JSONArray jSONArray = new JSONArray(Utils.Companion.readAssetFile(this, sb2));
        String string = jSONArray.getJSONObject(0).getString("Mainhd");
        JSONArray jSONArray2 = jSONArray.getJSONObject(0).getJSONArray("Sub");
        // Gson needs SubListTypeToken to know the list's element type; the result is then passed
        // to Question as a raw List.
        Object fromJson = new Gson().fromJson(jSONArray2.toString(), new SubListTypeToken().getType());
        this.arrQuestion = new Question(string, (List) fromJson);
        CustomTextView customTextView = (CustomTextView) findCachedViewById(R.id.tv_main_hd);
        customTextView.setText(this.arrQuestion.getMainhd());
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rcv_list_question);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findCachedViewById(R.id.rcv_list_question)).setHasFixedSize(true);
        ((RecyclerView) findCachedViewById(R.id.rcv_list_question)).addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.rcv_list_question);
        // The adapter shares the list with this activity, so a choice set on a Sub shows in its
        // row once the adapter is notified.
        recyclerView2.setAdapter(new AnswerAdapter(this.arrQuestion.getSub(), this));
        RecyclerView recyclerView3 = (RecyclerView) findCachedViewById(R.id.rcv_list_question);
        RecyclerView.Adapter adapter = recyclerView3.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Starts at the current position, which is 0 on a new screen.
        showQuestionList();
        ((FloatingActionButton) findCachedViewById(R.id.show_menu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                QuestionV2Activity.this.openMenuLeft();
            }
        });
    }

    /**
     * Returns the view for an id, looking it up once and reusing it afterwards. A lookup that
     * finds nothing stores null, and because a null entry counts as a miss, the next call searches
     * again.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Forgets every cached view, so the next findCachedViewById for each id calls findViewById
     * again.
     */
    public void clearFindViewByIdCache() {
        HashMap<Integer, View> map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }
}
