/*
 * Holds a ViewPager's pages as two parallel lists, fragments and titles, matched by index in the
 * order they were added. Pages added after the pager has this adapter only appear after
 * notifyDataSetChanged.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager, each a fragment with its tab title, in the order they are added.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Both lists are appended together, so they stay the same length and a title index always
     * matches its fragment.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // The list keeps the fragment passed in, and the pager decides when to attach it.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list is indexed the same way as the fragment list, so an out-of-range position
        // fails the same way in both.
        return titles.get(position);
    }
}
