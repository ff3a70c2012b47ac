// Stand-in for the support library's activity base (AppCompatActivity): the game's
// screens need nothing beyond android.app.Activity.
package ui;

import android.app.Activity;

public class BaseActivity extends Activity {
}
