/*
 * Runs the app's main navigation screen: a left drawer picks a section, and that section's
 * fragments appear in one container while also being recorded in a back stack kept per section. On
 * start, intent extras choose the first section. Drawer handlers then set mCurrentMenuTab before
 * calling pushFragment. onBackPressed walks back through the current section's stack until only
 * one entry is left. Each resume reads the login flags from preferences, which decide the drawer
 * header and which drawer items are enabled. In the online-training section the toolbar can turn
 * into a search field, whose text is debounced and posted on the EventBus as a MessageEvent.
 */
package com.veldavik.utmuniversity.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.common.MenuType;
import com.veldavik.utmuniversity.common.OnlineTrainingState;
import com.veldavik.utmuniversity.fragment.AutoSystemFragment;
import com.veldavik.utmuniversity.fragment.CheckMarkFragment;
import com.veldavik.utmuniversity.fragment.ContactFragment;
import com.veldavik.utmuniversity.fragment.ContestScheduleFragment;
import com.veldavik.utmuniversity.fragment.EntranceFragment;
import com.veldavik.utmuniversity.fragment.FanpageFragment;
import com.veldavik.utmuniversity.fragment.FeeFragment;
import com.veldavik.utmuniversity.fragment.IntroFragment;
import com.veldavik.utmuniversity.fragment.NewsFragment;
import com.veldavik.utmuniversity.fragment.OnlineTrainingFragment;
import com.veldavik.utmuniversity.fragment.ScheduleFragment;
import com.veldavik.utmuniversity.fragment.ScheduleTabFragment;
import com.veldavik.utmuniversity.fragment.UTMMapFragment;
import com.veldavik.utmuniversity.fragment.VideoFragment;
import com.veldavik.utmuniversity.khaothi.Fragment_ChonPhongThi;
import com.veldavik.utmuniversity.model.MessageEvent;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;
import com.veldavik.utmuniversity.util.KeyboardUtil;
import com.veldavik.utmuniversity.widget.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

public class TabActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.layout_nav_schedule)
    FrameLayout mBtnNavSchedule;

    @BindView(R.id.layout_nav_student)
    FrameLayout mBtnNavStudent;

    @BindView(R.id.layout_nav_contest_result)
    FrameLayout mBtnContestResult;

    @BindView(R.id.layout_nav_fee)
    FrameLayout mBtnNavFee;

    @BindView(R.id.layout_nav_notification)
    FrameLayout mBtnNotification;
    @BindView(R.id.layout_nav_examination)
    FrameLayout mBtnNavExamination;
    @BindView(R.id.layout_nav_student_files)
    FrameLayout mBtnStudentFiles;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_user_fullname)
    TextView mTvUserFullName;

    @BindView(R.id.layout_nav_log_in)
    View mLayoutNavLogIn;
    @BindView(R.id.layout_nav_log_out)
    View mLayoutNavLogOut;
    @BindView(R.id.btn_edit_account)
    View mBtnEditAccount;
    /**
     * Counts taps on the student drawer item. Its parity decides whether the contest-result and
     * fee entries are shown: odd shows them, even hides them.
     */
    int click_curent_student = 0;

    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    
    @BindView(R.id.btn_close_search)
    View mBtnSearchClose;

    @BindView(R.id.btn_search_open)
    View mBtnSearchOpen;

    @BindView(R.id.edt_search_video)
    EditText mEdtSearchVideo;

    @BindView(R.id.video_category_spinner)
    Spinner mVideoCategorySpinner;

    /**
     * Stays null until the end of onCreate, which is why both text-change callbacks check it
     * before use.
     */
    Handler mHandler;

    /**
     * Posted by handeAfter with a delay. When it runs, it sends the current search text to any
     * EventBus subscriber as a MessageEvent keyword.
     */
    Runnable mSearchVideosTraining = new Runnable() {
        @Override
        public void run() {
            // Trimming makes a whitespace-only entry post an empty keyword, and "  math " post
            // "math".
            String keyword = mEdtSearchVideo.getEditableText().toString().trim();
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.keyword = keyword;
            EventBus.getDefault().post(messageEvent);
        }
    };

    /**
     * This is the key into mStackMap for every push, pop and back press, so a section handler must
     * update it before calling pushFragment.
     */
    protected MenuType mCurrentMenuTab = MenuType.SCHEDULE; // default

    /**
     * Holds one Stack per MenuType. The entry on top of a stack is the fragment last shown for
     * that section. Stacks are not cleared when the user switches section, so going back to a
     * section pushes onto its old stack.
     */
    public Map<MenuType, Stack<Fragment>> mStackMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        // Fills in every @BindView field; until this runs those fields are null, so all view
        // access below must come after it.
        ButterKnife.bind(this);

        // Must run before getSelectedMenu, because pushFragment reads
        // mStackMap.get(mCurrentMenuTab) and needs a stack ready for every section.
        initStackFragments();
        // Hiding the soft keyboard on both open and close keeps a keyboard raised by the video
        // search field from staying over the drawer or the new section.
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                KeyboardUtil.hideSoftKeyboard(TabActivity.this);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                KeyboardUtil.hideSoftKeyboard(TabActivity.this);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // Picks the starting section and pushes its first fragment, so every launch begins with a
        // stack of size one for that section.
        getSelectedMenu();
        // A Handler built here with no arguments is tied to the main thread, so the search
        // runnable runs where it may read the EditText.
        mHandler = new Handler();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume rather than once, so login, logout or profile changes made in
        // LoginActivity or EditUserInfoActivity appear when the user returns.
        initViews();
    }

    @OnTextChanged(value = R.id.edt_search_video, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    protected void handleBefore(Editable s) {
        // Cancels a pending search as soon as the text starts to change, so only the timer set
        // after the final edit survives.
        if (mHandler != null) {
            mHandler.removeCallbacks(mSearchVideosTraining);
        }
    }

    /**
     * debounce video search: post the keyword 800 ms after the last edit
     */
    @OnTextChanged(value = R.id.edt_search_video, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void handeAfter(Editable s) {
        if (mHandler != null) {
            mHandler.removeCallbacks(mSearchVideosTraining);
            // Example: typing "a" at 0 ms and "b" at 300 ms cancels the first timer, so the search
            // for "ab" is posted once, at 1100 ms.
            mHandler.postDelayed(mSearchVideosTraining, 800);
        }
    }

    /**
     * init nav menu info
     */
    private void initViews() {
        // Defaults to logged out when the flag was never written.
        boolean isLoggedIn = PreferenceUtils.getBoolean(PrefsKey.KEY_IS_LOGGED_IN, false);
        if (isLoggedIn) {
            mLayoutNavLogOut.setVisibility(View.VISIBLE);
            mLayoutNavLogIn.setVisibility(View.GONE);

            String fullName = PreferenceUtils.getString(PrefsKey.KEY_USER_FULL_NAME, "");
            // An empty stored name falls back to the fixed app label that is also used when logged
            // out.
            mTvUserFullName.setText(TextUtils.isEmpty(fullName) ? "UTM Mobile" : fullName);
            mBtnEditAccount.setVisibility(View.VISIBLE);

            String avatarUrl = PreferenceUtils.getString(PrefsKey.KEY_USER_AVATAR, "");
            // Loads the avatar only for a non-empty, valid URL; otherwise the image view keeps
            // whatever it showed before. Picasso crops the picture to a circle and shows the
            // vector avatar while loading and on error.
            if (!TextUtils.isEmpty(avatarUrl) && URLUtil.isValidUrl(avatarUrl)) {
                Picasso.with(this).load(avatarUrl).transform(new CircleTransform())
                        .placeholder(R.drawable.ic_avatar_vector)
                        .error(R.drawable.ic_avatar_vector)
                        .into(mIvAvatar);
            }

            // Logged-in users get every account-bound drawer item; logged-out users see the same
            // items greyed out and disabled.
            setEnableMenu(true);
        } else {
            mLayoutNavLogOut.setVisibility(View.GONE);
            mLayoutNavLogIn.setVisibility(View.VISIBLE);

            mTvUserFullName.setText("UTM Mobile");
            mBtnEditAccount.setVisibility(View.GONE);
            // Resets the avatar so a picture loaded for a previous user does not stay after
            // logout.
            mIvAvatar.setImageResource(R.drawable.ic_intro_white);

            setEnableMenu(false);
        }
    }

    /**
     * Toggles the seven account-bound drawer items together. Disabled items ignore clicks, and
     * their foreground overlay marks them as unavailable.
     */
    private void setEnableMenu(boolean enable) {
        mBtnNavSchedule.setEnabled(enable);
        mBtnStudentFiles.setEnabled(enable);
        mBtnContestResult.setEnabled(enable);
        mBtnNavFee.setEnabled(enable);
        mBtnNavExamination.setEnabled(enable);
        mBtnNotification.setEnabled(enable);
        mBtnNavStudent.setEnabled(enable);

        if (enable) {
            // A fully transparent foreground (alpha 00) removes any grey-out overlay left from a
            // logged-out state.
            mBtnNavSchedule.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            mBtnStudentFiles.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            mBtnNavStudent.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            mBtnContestResult.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            mBtnNavFee.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            mBtnNavExamination.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            mBtnNotification.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
        } else {
            // Alpha 0x33, about 20 percent, lays translucent white over each disabled item.
            mBtnNavSchedule.setForeground(new ColorDrawable(Color.parseColor("#33FFFFFF")));
            mBtnStudentFiles.setForeground(new ColorDrawable(Color.parseColor("#33FFFFFF")));
            mBtnNavStudent.setForeground(new ColorDrawable(Color.parseColor("#33FFFFFF")));
            mBtnContestResult.setForeground(new ColorDrawable(Color.parseColor("#33FFFFFF")));
            mBtnNavFee.setForeground(new ColorDrawable(Color.parseColor("#33FFFFFF")));
            mBtnNavExamination.setForeground(new ColorDrawable(Color.parseColor("#33FFFFFF")));
            mBtnNotification.setForeground(new ColorDrawable(Color.parseColor("#33FFFFFF")));
        }
    }

    /**
     * select the initial menu tab and fragment from the intent extras
     */
    private void getSelectedMenu() {
        // These defaults hold when the intent has no subtab extra or an unknown key: a
        // ScheduleFragment under the SCHEDULE section, whose value comes from the field
        // initialiser.
        Fragment fragment = new ScheduleFragment();
        mTvTitle.setText(R.string.string_main_schedule);

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("key_intent_tab_activity_subtab")) {
            String subTabKey = intent.getStringExtra("key_intent_tab_activity_subtab");

            switch (subTabKey) {
                case "key_subtab_schedule":
                    // The inner tab key defaults to the subtab key itself, so ScheduleTabFragment
                    // gets "key_subtab_schedule" when no inner extra is given. The fee case below
                    // follows the same rule.
                    String innerTabKey = "key_subtab_schedule";
                    if (intent != null && intent.hasExtra("key_intent_tab_activity_inner_tab")) {
                        innerTabKey = intent.getStringExtra("key_intent_tab_activity_inner_tab");
                    }
                    mCurrentMenuTab = MenuType.SCHEDULE;
                    fragment = ScheduleTabFragment.newInstance(innerTabKey);
                    mTvTitle.setText("Lịch");
                    break;
                case "key_introduction":
                    mCurrentMenuTab = MenuType.INTRO;
                    fragment = new IntroFragment();
                    mTvTitle.setText("Giới thiệu");
                    break;
                case "key_subtab_mark":
                    mCurrentMenuTab = MenuType.CHECK_MARK;
                    fragment = new CheckMarkFragment();
                    mTvTitle.setText(R.string.string_main_check_mark);
                    break;
                case "key_subtab_contest_schedule":
                    mCurrentMenuTab = MenuType.CONTEST_SCHEDULE;
                    fragment = new ContestScheduleFragment();
                    mTvTitle.setText(R.string.string_main_contest_schedule);
                    break;
                case "key_subtab_fee":
                    innerTabKey = "key_subtab_fee";
                    if (intent != null && intent.hasExtra("key_intent_tab_activity_inner_tab")) {
                        innerTabKey = intent.getStringExtra("key_intent_tab_activity_inner_tab");
                    }
                    mCurrentMenuTab = MenuType.FEE;
                    fragment = FeeFragment.newInstance(innerTabKey);
                    mTvTitle.setText(R.string.string_main_fee);
                    break;
                case "key_subtab_news":
                    mCurrentMenuTab = MenuType.NEWS;
                    fragment = new NewsFragment();
                    mTvTitle.setText(R.string.string_main_news);
                    break;
                case "key_subtab_online_training":
                    mCurrentMenuTab = MenuType.ONLINE_TRAINING;
                    fragment = new OnlineTrainingFragment();
                    ((OnlineTrainingFragment) fragment).setSpinner(mVideoCategorySpinner);
                    mTvTitle.setText(R.string.string_main_online_study);
                    // Only this starting section shows the search-open button; every other case
                    // leaves the toolbar as laid out.
                    showOnlineTrainingActionbar(OnlineTrainingState.IN_TAB_NOT_SEARCH);
                    break;
                case "key_subtab_system_auto":
                    mCurrentMenuTab = MenuType.AUTO_SYSTEM;
                    fragment = new AutoSystemFragment();
                    mTvTitle.setText(R.string.string_main_auto);
                    break;
                case "key_subtab_map":
                    mCurrentMenuTab = MenuType.MAP;
                    fragment = new UTMMapFragment();
                    mTvTitle.setText(R.string.string_main_map);
                    break;
                case "key_subtab_contact":
                    mCurrentMenuTab = MenuType.CONTACT;
                    fragment = new ContactFragment();
                    mTvTitle.setText(R.string.string_main_contact);
                    break;
                case "key_subtab_video":
                    mCurrentMenuTab = MenuType.VIDEO;
                    fragment = new VideoFragment();
                    mTvTitle.setText(R.string.string_main_video);
                    break;
                case "key_subtab_fanpage":
                    mCurrentMenuTab = MenuType.FAN_PAGE;
                    fragment = new FanpageFragment();
                    mTvTitle.setText(R.string.string_main_fanpage);
                    break;
                // Sets no fragment of its own, so the default ScheduleFragment is pushed onto the
                // SHARE stack with the share title.
                case "key_subtab_share":
                    mCurrentMenuTab = MenuType.SHARE;
                    mTvTitle.setText(R.string.string_main_share);
                    break;
                case "key_subtab_entrance":
                    mCurrentMenuTab = MenuType.ENTRANCE;
                    fragment = new EntranceFragment();
                    mTvTitle.setText(R.string.string_main_entrance);
                    break;
                // Here the examination section opens Fragment_ChonPhongThi, while the drawer's
                // examination item only shows a dialog.
                case "key_examination":
                    mCurrentMenuTab = MenuType.EXAMNINATION;
                    fragment = new Fragment_ChonPhongThi();
                    mTvTitle.setText("Khảo Thí");
                    break;
            }
        }

        // Pushes onto the stack of whichever section the switch chose, because mCurrentMenuTab was
        // updated first.
        pushFragment(fragment, true);
    }

    @OnClick(R.id.btn_search_open)
    public void onOpenSearchVideo() {
        // Swaps the title for the search field, the category spinner and a close button.
        showOnlineTrainingActionbar(OnlineTrainingState.IN_TAB_OPEN_SEARCH);
    }

    @OnClick(R.id.btn_close_search)
    public void onCloseSearchVideo() {
        // Brings back the title and the search-open button and hides the field and spinner; the
        // text in the field is kept.
        showOnlineTrainingActionbar(OnlineTrainingState.IN_TAB_NOT_SEARCH);
    }

    @OnClick(R.id.btn_edit_account)
    public void onEditAccountActivity() {
        startActivity(new Intent(TabActivity.this, EditUserInfoActivity.class));
    }

    /**
     * init stack fragment
     */
    private void initStackFragments() {
        // Creates one empty stack for every MenuType value, so mStackMap.get never returns null
        // for a section.
        mStackMap = new HashMap<>();
        for (MenuType tabItem : MenuType.values()) {
            mStackMap.put(tabItem, new Stack<Fragment>());
        }
    }

    /**
     * Changes only the section key used by later pushes and pops; the title, toolbar state and
     * shown fragment stay as they are.
     */
    public void setCurrentMenuOrTab(MenuType type) {
        mCurrentMenuTab = type;
    }

    /**
     * With addToStack false the fragment is shown but not recorded, so a later back press returns
     * to the entry below it rather than to the fragment that was visible before.
     */
    public void pushFragment(Fragment fragment, boolean addToStack) {
        if (addToStack) {
            mStackMap.get(mCurrentMenuTab).push(fragment);
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Slides the new fragment in from the left and the old one out to the right.
        ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // The fragment's simple class name is used as its tag, so it can be looked up with
        // findFragmentByTag by class name.
        ft.replace(R.id.fragment_tab_container, fragment, fragment.getClass().getSimpleName());
        // commitAllowingStateLoss does not throw if the activity state was already saved, but that
        // transaction may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * Does nothing when the current section has one entry or none, so the root fragment is never
     * removed here.
     */
    public void popFragment() {
        Stack<Fragment> stack = mStackMap.get(mCurrentMenuTab);
        if (stack.size() > 1) {
            // Reads the entry below the top before popping. Example: stack [A, B, C] has size 3,
            // so index 1 gives B; C is popped, B is shown, and the stack becomes [A, B].
            Fragment preFragment = stack.elementAt(stack.size() - 2);
            stack.pop();

            if (preFragment != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                ft.replace(R.id.fragment_tab_container, preFragment, preFragment.getClass().getSimpleName());
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Same pop as above, but first hands the revealed fragment a new arguments Bundle when one is
     * given. This version sets no slide animations.
     */
    public void popFragment(Bundle arguments) {
        Stack<Fragment> stack = mStackMap.get(mCurrentMenuTab);
        if (stack.size() > 1) {
            Fragment preFragment = stack.elementAt(stack.size() - 2);
            stack.pop();

            if (preFragment != null) {
                // A null bundle leaves the earlier fragment's existing arguments untouched.
                if (arguments != null) {
                    preFragment.setArguments(arguments);
                }

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.fragment_tab_container, preFragment, preFragment.getClass().getSimpleName());
                ft.commitAllowingStateLoss();
            }
        }
    }

    @OnClick(R.id.home_page)
    public void onHomePageClick() {
        // Closing this activity returns to whatever screen started it.
        finish();
    }

    @OnClick(R.id.introduce)
    public void onIntroClick() {
        // Tapping the section already shown only closes the drawer, so no duplicate fragment is
        // pushed onto its stack.
        if (mCurrentMenuTab == MenuType.INTRO) {
            closeDrawer();
            return;
        }

        IntroFragment fragment = new IntroFragment();
        // The section key is set before pushFragment so the new fragment lands on the INTRO stack;
        // every drawer handler below keeps this order.
        mCurrentMenuTab = MenuType.INTRO;
        mTvTitle.setText("Giới thiệu");
        pushFragment(fragment, true);
        // Leaving the online-training section hides its search controls again.
        showOnlineTrainingActionbar(OnlineTrainingState.NOT_IN_TAB);
        closeDrawer();
    }

    @OnClick(R.id.btn_hamberger_tab)
    public void onHamburgerClick() {
        // Opens only when closed, so repeated taps are harmless.
        if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    @OnClick(R.id.nav_schedule)
    public void onScheduleClick() {
        if (mCurrentMenuTab == MenuType.SCHEDULE) {
            closeDrawer();
            return;
        }

        // Opens the schedule section at its default inner tab, whatever inner tab the launch
        // intent asked for.
        ScheduleTabFragment fragment = ScheduleTabFragment.newInstance("key_subtab_schedule");
        mCurrentMenuTab = MenuType.SCHEDULE;
        mTvTitle.setText("Lịch");
        pushFragment(fragment, true);
        showOnlineTrainingActionbar(OnlineTrainingState.NOT_IN_TAB);
        closeDrawer();
    }

    @OnClick(R.id.nav_contest_result)
    public void onContestResult() {
        if (mCurrentMenuTab == MenuType.CHECK_MARK) {
            closeDrawer();
            return;
        }

        CheckMarkFragment fragment = new CheckMarkFragment();
        mCurrentMenuTab = MenuType.CHECK_MARK;
        mTvTitle.setText("Điểm Thi");
        pushFragment(fragment, true);
        showOnlineTrainingActionbar(OnlineTrainingState.NOT_IN_TAB);
        closeDrawer();
    }

    /**
     * toggle visibility of the student sub-menu items
     */
    @OnClick(R.id.nav_student)
    public void onClickStudent() {
        // Example: the first tap makes the count 1 and shows both entries; the second makes it 2
        // and hides them again.
        click_curent_student++;
        if (click_curent_student % 2 == 1) {
            mBtnContestResult.setVisibility(View.VISIBLE);
            mBtnNavFee.setVisibility(View.VISIBLE);
        } else {
            mBtnContestResult.setVisibility(View.GONE);
            mBtnNavFee.setVisibility(View.GONE);
        }
    }

    /*
        FOR NOTIFICATION
     */
    /*-----------------------------------------------------------------------------*/
    @OnClick(R.id.nav_notification)
    public void onNavNotification() {
        // Opens a separate activity; the section, the stacks and the title stay unchanged.
        startActivity(new Intent(this, NotificationListActivity.class));
        closeDrawer();
    }
    /*-----------------------------------------------------------------------------*/

    @OnClick(R.id.nav_student_files)
    public void onStudentFiles() {
        startActivity(new Intent(this, StudentFileActivity.class));
        closeDrawer();
    }

    @OnClick(R.id.nav_examination)
    public void onExaminationClick() {
        // Shows a dialog only; the Đóng button has no listener, so tapping it just dismisses the
        // dialog.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Khảo Thí");
        alert.setMessage("Chức năng Khảo Thí đang được xây dựng, sẽ được cập nhật nhanh nhất có thể!");
        alert.setNeutralButton("Đóng", null);
        alert.show();
        closeDrawer();
    }

    @OnClick(R.id.nav_fee)
    public void onFeeClick() {
        if (mCurrentMenuTab == MenuType.FEE) {
            closeDrawer();
            return;
        }

        // Always starts the fee section at "key_subtab_fee", whatever inner tab the launch intent
        // gave.
        FeeFragment fragment = FeeFragment.newInstance("key_subtab_fee");
        mCurrentMenuTab = MenuType.FEE;
        mTvTitle.setText(R.string.string_main_fee);
        pushFragment(fragment, true);
        showOnlineTrainingActionbar(OnlineTrainingState.NOT_IN_TAB);
        closeDrawer();
    }

    @OnClick(R.id.nav_news)
    public void onNewsClick() {
        if (mCurrentMenuTab == MenuType.NEWS) {
            closeDrawer();
            return;
        }

        NewsFragment fragment = new NewsFragment();
        mCurrentMenuTab = MenuType.NEWS;
        mTvTitle.setText(R.string.string_main_news);
        pushFragment(fragment, true);
        showOnlineTrainingActionbar(OnlineTrainingState.NOT_IN_TAB);
        closeDrawer();
    }

    @OnClick(R.id.nav_online_training)
    public void onOnlineTrainingClick() {
        if (mCurrentMenuTab == MenuType.ONLINE_TRAINING) {
            closeDrawer();
            return;
        }

        OnlineTrainingFragment fragment = new OnlineTrainingFragment();
        // As in the launch path, the spinner is passed before the push so the fragment can fill
        // it.
        fragment.setSpinner(mVideoCategorySpinner);
        mCurrentMenuTab = MenuType.ONLINE_TRAINING;
        mTvTitle.setText(R.string.string_main_online_study);
        pushFragment(fragment, true);
        // Unlike the other sections, this one shows the search-open button.
        showOnlineTrainingActionbar(OnlineTrainingState.IN_TAB_NOT_SEARCH);
        closeDrawer();
    }

    @OnClick(R.id.nav_contact)
    public void onContactClick() {
        if (mCurrentMenuTab == MenuType.CONTACT) {
            closeDrawer();
            return;
        }

        ContactFragment fragment = new ContactFragment();
        mCurrentMenuTab = MenuType.CONTACT;
        mTvTitle.setText(R.string.string_main_contact);
        pushFragment(fragment, true);
        showOnlineTrainingActionbar(OnlineTrainingState.NOT_IN_TAB);
        closeDrawer();
    }

    @OnClick(R.id.nav_share)
    public void onShareClick() {
        // The drawer is closed first so it is already shut when the chooser returns.
        closeDrawer();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The shared text is a store listing address built from this app's package name.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "UTM Mobile:\nhttps://play.google.com/" + "store/apps/details?id=" + getPackageName());
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.string_share_utm)));
    }

    @OnClick(R.id.nav_log_in)
    public void onLogInClick() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The extra tells LoginActivity it was opened from inside the app. The nav header is
        // refreshed by onResume after the user returns.
        intent.putExtra("start_from", "in_app");
        startActivity(intent);
    }

    @OnClick(R.id.nav_log_out)
    public void onLogOutClick() {
        // Clears the stored session, then redraws the drawer at once, since no resume follows a
        // tap inside this activity.
        PreferenceUtils.logOut();
        initViews();
    }

    /**
     * Closes the left drawer only when it is open.
     */
    private void closeDrawer() {
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first, so one back closes it and a second one
        // navigates.
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            return;
        }

        // With one entry or none in the current section's stack, back press goes to the default
        // handling; otherwise it steps back inside the section.
        if (mStackMap.get(mCurrentMenuTab).size() <= 1) {
            super.onBackPressed();
        } else {
            popFragment();
        }
    }

    /**
     * Sets the toolbar to one of three states. In NOT_IN_TAB only the title shows.
     * IN_TAB_NOT_SEARCH adds the search-open button. IN_TAB_OPEN_SEARCH hides the title and shows
     * the search field, the category spinner and the close button.
     */
    private void showOnlineTrainingActionbar(OnlineTrainingState state) {
        switch (state) {
            case NOT_IN_TAB:
                mTvTitle.setVisibility(View.VISIBLE);
                mBtnSearchClose.setVisibility(View.GONE);
                mBtnSearchOpen.setVisibility(View.GONE);
                mEdtSearchVideo.setVisibility(View.GONE);
                mVideoCategorySpinner.setVisibility(View.GONE);
                break;

            case IN_TAB_NOT_SEARCH:
                mTvTitle.setVisibility(View.VISIBLE);
                mBtnSearchClose.setVisibility(View.GONE);
                mBtnSearchOpen.setVisibility(View.VISIBLE);
                mEdtSearchVideo.setVisibility(View.GONE);
                mVideoCategorySpinner.setVisibility(View.GONE);
                break;

            // The title is hidden so the search field and spinner can take its place in the
            // toolbar.
            case IN_TAB_OPEN_SEARCH:
                mTvTitle.setVisibility(View.GONE);
                mBtnSearchClose.setVisibility(View.VISIBLE);
                mBtnSearchOpen.setVisibility(View.GONE);
                mEdtSearchVideo.setVisibility(View.VISIBLE);
                mVideoCategorySpinner.setVisibility(View.VISIBLE);
                break;
        }
    }
}
