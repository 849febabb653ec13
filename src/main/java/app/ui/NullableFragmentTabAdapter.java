package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class NullableFragmentTabAdapter extends FragmentStatePagerAdapter {

    public final List<Fragment> fragments;

    public final List<String> titles;

    /**
     * Unlike titles, the fragment list is not checked and may be null.
     */
    public NullableFragmentTabAdapter(FragmentManager fragmentManager, ArrayList fragmentList, ArrayList titles) {
        super(fragmentManager);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titles, "titles");
        fragments = fragmentList;
        this.titles = titles;
    }

    @Override
    public final int getCount() {
        Integer num;
        List<Fragment> list = this.fragments;
        // A null list yields a null count rather than zero. That null goes to Intrinsics.checkNotNull before it
        // is unboxed.
        if (list != null) {
            num = list.size();
        } else {
            num = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(num);
        return num;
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
        Fragment fragment;
        List<Fragment> list = this.fragments;
        // With a null list the fragment is null too, and it goes through Intrinsics.checkNotNull just like the
        // count does.
        if (list != null) {
            fragment = list.get(i);
        } else {
            fragment = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(fragment);
        return fragment;
    }
}
