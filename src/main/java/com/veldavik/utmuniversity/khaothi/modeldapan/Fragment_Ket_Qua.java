package com.veldavik.utmuniversity.khaothi.modeldapan;

import android.support.v4.app.Fragment;

/**
 * Test result page, opened only from the unreachable Fragment_Test. Shows nothing.
 */
public class Fragment_Ket_Qua extends Fragment {
}
