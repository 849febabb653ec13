package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.y_2;

import java.util.List;

public final class FragmentTabAdapter extends y_2 {

    /**
     * The list is kept by reference, not copied, so later changes by the caller show up in the
     * page count.
     */
    public final List<Fragment> fragments;

    public final List<String> titles;

    public FragmentTabAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragmentList, List<String> titles) {
        super(fragmentManager);
        ze.j_2.f(fragmentManager, "fm");
        ze.j_2.f(fragmentList, "fragmentList");
        ze.j_2.f(titles, "titles");
        fragments = (List<Fragment>) fragmentList;
        this.titles = titles;
    }

    @Override
    public final int c() {
        return fragments.size();
    }

    // -2 is POSITION_NONE, so pages are rebuilt on every data change.
    @Override
    public final int d(Object object) {
        ze.j_2.f(object, "object");
        return -2;
    }

    @Override
    public final CharSequence e(int i) {
        // titles needs at least as many entries as fragments, or this throws
        // IndexOutOfBoundsException.
        return titles.get(i);
    }

    @Override
    public final Fragment n(int i) {
        return fragments.get(i);
    }
}
