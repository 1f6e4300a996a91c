package com.veldavik.utmuniversity.fragment;

import android.support.v4.app.Fragment;

/**
 * TabActivity section that no caller opens (nothing sends its subtab key). Shows nothing.
 */
public class UTMMapFragment extends Fragment {
}
