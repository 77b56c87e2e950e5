// Stand-in for zxinglib (not on Maven Central): a placeholder scanner screen; the host delivers the scan result.
package com.skateboard.zxinglib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    /** Result extra holding the scanned text. */
    public static final String KEY_DATA = "key_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("The camera scanner is not available here.");
        message.setTextColor(Color.rgb(0x22, 0x22, 0x22));
        message.setBackgroundColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setGravity(Gravity.CENTER);
        setContentView(message);
    }
}
