/*
 * Connects a FragmentPagerAdapter to the ViewPager and links the TabLayout to it, so tapping a tab
 * and swiping a page stay in step.
 */
package com.veldavik.utmuniversity.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.fragment.AskQuestionFragment;
import com.veldavik.utmuniversity.fragment.FaqFragment;

/**
 * Q&A screen: page 0 asks a question, page 1 lists answered questions. The int extra
 * key_intent_tab_activity_subtab picks the first page.
 */
public class QuestionActivity extends BaseActivity {
    /**
     * Its length is the page count and its entries are the tab labels, so a new page needs both a
     * title here and a case in getItem.
     */
    private static final String[] TITLES = {"Đặt câu hỏi", "Hỏi đáp"};

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives FaqFragment. FragmentPagerAdapter calls getItem
                // only when it has no fragment for that position yet.
                return position == 0 ? AskQuestionFragment.newInstance() : new FaqFragment();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Builds the tabs from getPageTitle, one tab per page.
        mTabLayout.setupWithViewPager(mViewPager);
        // ViewPager clamps the value to the page range, so an extra of 5 opens page 1 and a
        // missing extra opens page 0.
        mViewPager.setCurrentItem(getIntent().getIntExtra("key_intent_tab_activity_subtab", 0));
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }
}
