/* Stand-in for SmartTabLayout's FragmentPagerItem, which no registry serves: a page title and the
 * fragment class that the page shows. The page's position travels in the fragment's arguments. */
package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class FragmentPagerItem {
    private static final String KEY_POSITION = "FragmentPagerItem:Position";

    private final CharSequence title;
    private final String className;

    private FragmentPagerItem(CharSequence title, String className) {
        this.title = title;
        this.className = className;
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz) {
        return new FragmentPagerItem(title, clazz.getName());
    }

    public static int getPosition(Bundle args) {
        return args == null ? -1 : args.getInt(KEY_POSITION, -1);
    }

    public CharSequence getTitle() {
        return title;
    }

    Fragment instantiate(Context context, int position) {
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        return Fragment.instantiate(context, className, args);
    }
}
