/*
 * Serves a list of fragments and their tab titles to a ViewPager through
 * FragmentStatePagerAdapter, matching titles to fragments by index.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public final class FragmentTabAdapter extends FragmentStatePagerAdapter {

    public final List<Fragment> fragments;

    public final List<String> titles;

    /**
     * The given list is stored by reference, so the adapter reads whatever that list holds at call
     * time.
     */
    public FragmentTabAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragmentList, List<String> titles) {
        super(fragmentManager);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titles, "titles");
        fragments = (List<Fragment>) fragmentList;
        this.titles = titles;
    }

    @Override
    public final int getCount() {
        // The page count follows fragments only. titles must be at least as long, or getPageTitle
        // throws IndexOutOfBoundsException.
        return fragments.size();
    }

    // -2 is POSITION_NONE, so pages are rebuilt on every data change.
    @Override
    public final int getItemPosition(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(object, "object");
        return -2;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return titles.get(i);
    }

    @Override
    public final Fragment getItem(int i) {
        // Returns the stored instance for each position instead of creating a new fragment.
        return fragments.get(i);
    }
}
