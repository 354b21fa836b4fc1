// Stand-in for the shrunk support-library activity base class: the app calls only
// android.app.Activity members on it.
package b.b.k;

import android.app.Activity;

public class h extends Activity {
}
