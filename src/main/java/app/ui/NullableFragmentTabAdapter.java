package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.y_2;

import java.util.ArrayList;
import java.util.List;

public final class NullableFragmentTabAdapter extends y_2 {

    public final List<Fragment> fragments;

    public final List<String> titles;

    /**
     * Unlike titles, the fragment list is not checked and may be null.
     */
    public NullableFragmentTabAdapter(FragmentManager fragmentManager, ArrayList fragmentList, ArrayList titles) {
        super(fragmentManager);
        ze.j_2.f(fragmentManager, "fm");
        ze.j_2.f(titles, "titles");
        fragments = fragmentList;
        this.titles = titles;
    }

    @Override
    public final int c() {
        Integer num;
        List<Fragment> list = this.fragments;
        // A null list yields a null count rather than zero. That null goes to ze.j_2.c before it
        // is unboxed.
        if (list != null) {
            num = list.size();
        } else {
            num = null;
        }
        ze.j_2.c(num);
        return num;
    }

    // -2 is POSITION_NONE, so pages are rebuilt on every data change.
    @Override
    public final int d(Object object) {
        ze.j_2.f(object, "object");
        return -2;
    }

    @Override
    public final CharSequence e(int i) {
        return titles.get(i);
    }

    @Override
    public final Fragment n(int i) {
        Fragment fragment;
        List<Fragment> list = this.fragments;
        // With a null list the fragment is null too, and it goes through ze.j_2.c just like the
        // count does.
        if (list != null) {
            fragment = list.get(i);
        } else {
            fragment = null;
        }
        ze.j_2.c(fragment);
        return fragment;
    }
}
