package com.lt.englishgrammar.function.main;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.config.AppConfig;

import com.lt.englishgrammar.R;
import com.lt.englishgrammar.common.baseclass.BaseActivity;
import com.lt.englishgrammar.function.firebase.BootReceiver;
import com.lt.englishgrammar.function.grammar.CategoryFragment;
import com.lt.englishgrammar.function.grammar.pager.GrammarPagerAdapter;
import com.lt.englishgrammar.function.our.OurDictionariesActivity;
import com.lt.englishgrammar.function.practice.QuestionV2Activity;
import com.lt.englishgrammar.presenter.CategoryPresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collections;

/**
 * The start: the category grid, a menu to practise or to see the maker's other apps, and the
 * daily reminder.
 */
public final class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new GrammarPagerAdapter(getSupportFragmentManager(),
                Collections.singletonList(new CategoryFragment())));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(AppConfig.Companion.getPackageName(),
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        BootReceiver.Companion.scheduleReminder(this);
    }

    @Override
    public boolean onCreateOptionsMenu(@NotNull Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        if (item.getItemId() == R.id.action_practice) {
            choosePracticeCategory();
            return true;
        }
        if (item.getItemId() == R.id.action_our_apps) {
            startActivity(new Intent(this, OurDictionariesActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The user picks one of the folders of questions/, whose test then opens. */
    private void choosePracticeCategory() {
        final String[] categories = CategoryPresenter.listAssets(this, "questions").toArray(new String[0]);
        new AlertDialog.Builder(this)
                .setTitle(R.string.choose_category)
                .setItems(categories, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(MainActivity.this, QuestionV2Activity.class)
                                .putExtra(AppConfig.Companion.getCategoryKey(), categories[which]));
                    }
                })
                .show();
    }
}
