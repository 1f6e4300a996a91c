/*
 * Shows two toggle buttons above a child container and puts either the timetable or the exam
 * schedule into it, restyling the buttons to mark the active one. newInstance stores the starting
 * tab key as an argument, and onViewCreated reads it. Each button tap calls showTab, which
 * replaces the child with a newly built fragment.
 */
package com.veldavik.utmuniversity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldavik.utmuniversity.R;

/**
 * The schedule section of TabActivity: two inner tabs, the timetable (ScheduleFragment) and the
 * exam schedule (ContestScheduleFragment), swapped in a child container.
 */
public class ScheduleTabFragment extends Fragment {
    View mBtnTabSchedule;
    View mBtnTabContestSchedule;

    /**
     * The framework re-creates fragments through this no-argument constructor, so the tab key
     * travels in the arguments rather than as a constructor parameter.
     */
    public ScheduleTabFragment() {
    }

    /**
     * innerTabKey selects the starting tab: "key_subtab_contest_schedule" opens the exam schedule,
     * anything else the timetable.
     */
    public static ScheduleTabFragment newInstance(String innerTabKey) {
        ScheduleTabFragment f = new ScheduleTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_intent_tab_activity_inner_tab", innerTabKey);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_tab, container, false);
        mBtnTabSchedule = view.findViewById(R.id.btn_tab_schedule);
        mBtnTabContestSchedule = view.findViewById(R.id.btn_tab_contest_schedule);
        mBtnTabSchedule.setOnClickListener(v -> showTab(false));
        mBtnTabContestSchedule.setOnClickListener(v -> showTab(true));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only on a fresh start. After re-creation the child fragment manager restores its
        // previous child itself, so replacing it here would switch back to the argument's tab.
        if (savedInstanceState == null) {
            // When there are no arguments, innerTab is null, and null selects the timetable.
            String innerTab = getArguments() != null ? getArguments().getString("key_intent_tab_activity_inner_tab") : null;
            showTab("key_subtab_contest_schedule".equals(innerTab));
        }
    }

    private void showTab(boolean contestSchedule) {
        // For the timetable the left button takes the focused background and the right one the
        // plain one; for the exam schedule it is the other way round.
        mBtnTabSchedule.setBackground(getResources().getDrawable(contestSchedule ? R.drawable.left_round_bg : R.drawable.bg_left_round_focus));
        mBtnTabContestSchedule.setBackground(getResources().getDrawable(contestSchedule ? R.drawable.right_round_bg_focus : R.drawable.right_round_bg));
        Fragment fragment = contestSchedule ? ContestScheduleFragment.newInstance() : ScheduleFragment.newInstance();
        // replace removes whatever child was there, so even tapping the active tab again builds a
        // fresh child. commitAllowingStateLoss lets the swap run even after state has been saved,
        // but a swap made then is not kept on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.schedule_tab_container, fragment).commitAllowingStateLoss();
    }
}
