package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for androidx's FragmentActivity (androidx is not served as a jar):
 * the layout given to the constructor becomes the content in onCreate.
 */
public class FragmentActivity extends Activity {
    private final int contentLayoutId;

    public FragmentActivity(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike androidx, this runs even when the layout id is 0.
        setContentView(contentLayoutId);
    }
}
