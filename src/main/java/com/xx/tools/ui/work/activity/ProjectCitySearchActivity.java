package com.xx.tools.ui.work.activity;

import com.xx.tools.ui.mine.activity.UserCitySearchActivity;

/**
 * 项目所在城市选择。Join, don't copy: the city picker already exists as
 * {@link UserCitySearchActivity} (located city + area.json list, posts
 * {@code UpdateProjectRegionEvent(name)} and finishes), so this name only reuses it. Callers:
 * UserDataActivity, ProjectManagerActivity and TeamManagerActivity, which all receive the event.
 * Its views are bound through UserCitySearchActivity_ViewBinding (ButterKnife looks the binding up
 * along the superclass chain).
 */
public class ProjectCitySearchActivity extends UserCitySearchActivity {
}
