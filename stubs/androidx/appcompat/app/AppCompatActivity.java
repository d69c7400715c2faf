// Stand-in for androidx.appcompat's AppCompatActivity (not served): the callers use only Activity's members.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
