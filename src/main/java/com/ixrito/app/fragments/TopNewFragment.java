/*
 * Builds the tab list for a category pager: an optional leading tab for all categories, then one
 * tab per category. The categories come from the server settings held by the Application, or, when
 * those are null, from the cached JSON parsed with Gson. Every tab uses ViewPagerCardItemFragment
 * as its page class.
 */
package com.ixrito.app.fragments;

import com.google.gson.Gson;
import com.ixrito.app.Application;
import com.ixrito.app.R;
import com.ixrito.app.controller.CardPagerAdapter;
import com.ixrito.app.net.Category;
import com.ixrito.app.net.SettingsResult;
import com.ixrito.app.util.settings.Settings;

import java.util.ArrayList;
import java.util.List;

public class TopNewFragment extends ViewPagerCardFragment
{

    @Override
    public int getIcon()
    {
        return R.drawable.ic_news_pressed;
    }

    @Override
    public int getTitle()
    {
        return R.string.drawer_pictures;
    }

    @Override protected List<CardPagerAdapter.TabInfo> getTabs() {
        List<CardPagerAdapter.TabInfo> tabs = new ArrayList<>();
        if(Settings.useCategoryAll(getActivity())){
            // This tab carries id -1, while each category tab carries its category's id.
            tabs.add(new CardPagerAdapter.TabInfo(getString(R.string.drawer_top_shared_3), -1, 100, ViewPagerCardItemFragment.class));
        }
        try {
            if (getActivity() != null) {
                Application app = (Application) getActivity().getApplication();
                SettingsResult result = app.getServerSettings();
                if (result == null) {
                    String raw = Settings.categories.get();
                    if (raw != null) {
                        Gson g = new Gson();
                        result = g.fromJson(raw, SettingsResult.class);
                    }
                }
                if (result != null) {
                    List<Category> categories = result.getCategories();

                    for(int i = 0; i < categories.size(); i++){
                        Category cat = categories.get(i);
                        tabs.add(new CardPagerAdapter.TabInfo(cat.getName(), cat.getId(), 100, ViewPagerCardItemFragment.class));
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return tabs;
    }
}
