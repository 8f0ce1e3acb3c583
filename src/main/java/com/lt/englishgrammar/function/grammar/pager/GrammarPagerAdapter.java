/*
 * Supplies a ViewPager with a list of fragments, one page per list entry, and labels the first two
 * pages; page count and content come from the list, while titles come from position alone.
 */
package com.lt.englishgrammar.function.grammar.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class GrammarPagerAdapter extends FragmentPagerAdapter {
    /**
     * Constructor
     *
     * @param fm           : fragment manager
     * @param listFragment : list fragment
     */
    public GrammarPagerAdapter(@Nullable FragmentManager fm, @NotNull List<? extends Fragment> listFragment) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(listFragment, "listFragment");
        this.fragments = listFragment;
    }

    @Override
    @NotNull
    public CharSequence getPageTitle(int position) {
        // Titles do not depend on the list: positions past 1 get an empty title even when more
        // fragments exist.
        switch (position) {
            case 0: {
                return "Category";
            }
            case 1: {
                return "Content";
            }
            default: {
                return "";
            }
        }
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        Intrinsics.checkParameterIsNotNull(object, "object");
        // Reporting POSITION_NONE makes the pager treat every page as removed on each
        // notifyDataSetChanged, so current pages are rebuilt instead of kept.
        return POSITION_NONE;
    }

    private List<? extends Fragment> fragments;
}
