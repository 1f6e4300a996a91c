// Stand-in for AndroidX's FragmentActivity (utilcode 1.30.7's transitive androidx.fragment is excluded): only so
// that utilcode's ActivityUtils loads (it checks for this type); the app itself uses the support library's.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
