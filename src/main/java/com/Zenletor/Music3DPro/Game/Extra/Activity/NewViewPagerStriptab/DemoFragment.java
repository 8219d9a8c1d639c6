/*
 * Placeholder page that inflates a simple layout and shows its own tab index as text.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.JokerN.BestMusicPlayer3D.R;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

public class DemoFragment extends Fragment
{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_demo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The pager helper keeps the tab index in the fragment arguments; for the third tab this
        // reads 2, so the title shows "2".
        int position = FragmentPagerItem.getPosition(getArguments());

        final TextView item_title = (TextView) view.findViewById(R.id.item_title);
        item_title.setText(String.valueOf(position));
    }

}
